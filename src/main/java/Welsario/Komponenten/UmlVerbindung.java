/*
 * Models a connection between diagram elements as a name, a constraint text zusicherung, a
 * LinienTyp and two Endung objects for start and end. UmlVererbung extends it with further text
 * fields.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlVerbindung extends UmlKomponente implements Serializable
{
	String zusicherung;
	LinienTyp linie;
	Endung start;
	Endung ende;

	
	/**
	 * Fresh Endung objects make getStart and getEnde return non-null, while linie and zusicherung
	 * stay null.
	 */
	public UmlVerbindung() 
	{
		start = new Endung();
		ende = new Endung();
	}
	
	/**
	 * The ends are stored exactly as passed, with no copy, and null stays null.
	 */
	public UmlVerbindung(String n, String zu, LinienTyp lt, Endung s, Endung e)
	{
		name = n;
		zusicherung = zu;
		linie = lt;
		start = s;
		ende = e;
	}
	
	public String getZusicherung() 
	{
		return zusicherung;
	}
	
	public LinienTyp getLinie() 
	{
		return linie;
	}
	
	public Endung getStart() 
	{
		return start;
	}
	
	public Endung getEnde() 
	{
		return ende;
	}
	
	public void setZusicherung(String zu) 
	{
		zusicherung = zu;
	}
	
	public void setLinie(LinienTyp lin) 
	{
		linie = lin;
	}
	
	public void setStart(Endung s) 
	{
		start = s;	
	}
	
	public void setEnde(Endung e) 
	{
		ende = e;
	}

    public String getKompTyp() { return "UmlVerbindung"; }
}
