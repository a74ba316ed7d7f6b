/*
 * Models a UML object as a name from UmlKomponente, the name of its class, multi and aktiv flags,
 * and a list of UmlObjektAttribut name/value pairs. Attributes are either appended one at a time
 * with setAttribute(UmlObjektAttribut) or replaced as a whole with setAttribute(Vector).
 */
package Welsario.Komponenten;

import java.io.Serializable;
import java.util.Vector;

public class UmlObjekt extends UmlKomponente implements Serializable
{
	/**
	 * Starts empty so the single-attribute setAttribute can append; the five-argument constructor
	 * and setAttribute(Vector) store the caller's Vector itself, so its later changes show up
	 * here.
	 */
	Vector attribute = new Vector();
	String klassenname;
	boolean multi;
	boolean aktiv;
	
	public UmlObjekt()
	{
	}
	public UmlObjekt(String inname, Vector att, String kname, boolean mult, boolean akt)
	{
		name = inname;
		attribute = att;
		klassenname = kname;
		multi = mult;
		aktiv = akt;
	}

	public void setAttribute(Vector att)
	{
		attribute = att;
	}
	public void setAttribute(UmlObjektAttribut att)
	{
		attribute.addElement(att);
	}
	
	public void setKlassenname(String kn)
	{
		klassenname = kn; 
	}
	public void setMulti(boolean mult)
	{
		multi = mult;
	}
	public void setAktiv(boolean akt)
	{
		aktiv = akt;
	}
	
	public int getAttributAnzahl() 
	{
		return attribute.size();
	}
	
	public Vector getAttribute()
	{
		return attribute;
	}
	public UmlObjektAttribut getAttribute(int index)
	{
		 // The cast throws ClassCastException if a list passed through setAttribute(Vector) holds
		 // other element types.
		 return ((UmlObjektAttribut) attribute.elementAt(index));
	}
	
	public String getKlassenname()
	{
		return klassenname;
	}
	
	public boolean getMulti()
	{
		return multi;
	}
	public boolean getAktiv()
	{
		return aktiv;
	}

    public String getKompTyp() { return "UmlObjekt"; }
}
