/*
 * Pairs a UML model component with the Geometrie that places and draws it, and serializes both
 * together. Hit tests use the geometry's bounds. paint checks the geometry's concrete type and
 * hands the component to that geometry's own paint.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKomponente;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class GUIObjekt implements Serializable{

	/**
	 * Starts as an empty UmlKomponente, so an object made with the no-argument constructor still
	 * has one.
	 */
	UmlKomponente komp=new UmlKomponente();
	Geometrie geo;
	
	
public 	GUIObjekt(){}
	
	public GUIObjekt(UmlKomponente k , Geometrie g)
	{	komp = k;
		geo = g;
	}
	public void setKomp(UmlKomponente uk)
	{	komp = uk;
	}
	public void setGeo(Geometrie g)
	{	geo = g;
	}
	public Geometrie getGeo(){return geo;}
	public UmlKomponente getKomp(){
		return komp;}
	public boolean isIn(Point p){
		return geo.getBounds().contains(p);
	}
	/**
	 * Grows the bounds by abstand on each side, so points near the edge count too. For example,
	 * bounds at (10,20) of size 30x40 with abstand 5 become (5,15) of size 40x50.
	 */
	public boolean isInEnv(Point p, int abstand){
		Rectangle R = new Rectangle(geo.getBounds());
		Rectangle R2 = new Rectangle((int)R.getLocation().getX()-abstand,(int)R.getLocation().getY()-abstand, (int)R.getWidth()+2*abstand ,(int)R.getHeight()+2*abstand);
			return R2.contains(p);
	}
	
	public void paint(TopGUIFrame TGFrame, Graphics g)
	{
		
		// The type checks are independent ifs. A geometry of none of these types draws nothing.
		if (geo instanceof GeoKlasse){
			((GeoKlasse)geo).paint(TGFrame, g, komp);}
		if (geo instanceof GeoObjekt){
			((GeoObjekt)geo).paint(TGFrame, g, komp);}
		if (geo instanceof GeoVerbindung){
			((GeoVerbindung)geo).paint(TGFrame, g, komp);}
		if (geo instanceof GeoUseCase){
			((GeoUseCase)geo).paint(TGFrame, g, komp);}
		if (geo instanceof GeoAkteur){
			((GeoAkteur)geo).paint(TGFrame, g, komp);}

	}
	
	
}
