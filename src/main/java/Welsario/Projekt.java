/*
 * Holds the diagram model: one list of GUIObjekt elements for the class and object view, a
 * separate list for the use-case view, and one Pflichtenheft. Elements are addressed by their list
 * index, which the mouse handler keeps as its selection, so removing or reordering shifts the
 * indices of later elements. Both lists follow the same add, get, count, delete and unselect
 * pattern.
 */
package Welsario;

import Welsario.GUIObjekt.GUIObjekt;
import Welsario.Komponenten.Pflichtenheft;

import java.io.Serializable;
import java.util.Vector;

public class Projekt implements Serializable{
	Vector guiObjekt = new Vector();
	Vector UCguiObjekt = new Vector();
	Pflichtenheft PH = new Pflichtenheft("Neues Pflichtenheft");
	
	
	public void addGUIObjekt(GUIObjekt go){
		guiObjekt.add(go);
	}
	
	
	public GUIObjekt getGUIObjekt(int index){
		return (GUIObjekt) guiObjekt.get(index);
	}
	
	
	public int getGUIObjektAnzahl(){
		return guiObjekt.size();
	}
	
	/**
	 * Moves the element to the end of the list, where backward hit testing finds it first; every
	 * element after the old index moves down one place.
	 */
	public void toFront(int index){
		Object tmp = guiObjekt.get(index);
		guiObjekt.remove(index);
		guiObjekt.add(tmp);
	}

	/**
	 * Only the upper bound is checked: an index at or past the size prints a message, while a
	 * negative index reaches Vector.remove and throws.
	 */
	public void delGUIObjekt(int select) {
		//Ueberkuckt ob index > als Size
		if (guiObjekt.size() > select) {
			guiObjekt.remove(select);
		}else{
			System.out.println("Fehler beim GuiObjekt entfernen: Index ist ungültig!");
		}

	}

	/**
	 * Clears selection marks in the class view only; the use-case list uses UCunselectAll.
	 */
	public void unselectAll() {
		for (int i = 0; i < this.getGUIObjektAnzahl(); i++){
			getGUIObjekt(i).getGeo().setSelected(false);
		}
	}

	public Pflichtenheft getPH() {
		return PH;
	}
	
	public void addUCGUIObjekt(GUIObjekt go){
		UCguiObjekt.add(go);
	}
	
	
	public GUIObjekt getUCGUIObjekt(int index){
		return (GUIObjekt) UCguiObjekt.get(index);
	}
	
	
	public int getUCGUIObjektAnzahl(){
		return UCguiObjekt.size();
	}
	
	public void delUCGUIObjekt(int select) {
		//Ueberkuckt ob index > als Size
		if (UCguiObjekt.size() > select) {
			UCguiObjekt.remove(select);
		}else{
			System.out.println("Fehler beim GuiObjekt entfernen: Index ist ungültig!");
		}

	}

	public void UCunselectAll() {
		for (int i = 0; i < this.getUCGUIObjektAnzahl(); i++){
			getUCGUIObjekt(i).getGeo().setSelected(false);
		}
	}

	public void setPH(Pflichtenheft ph) {
		PH = ph;		
	}
}
