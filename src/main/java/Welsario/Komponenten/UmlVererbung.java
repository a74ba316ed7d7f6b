/*
 * An inheritance connection, a UmlVerbindung extended by stereotype and discriminator text.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlVererbung extends UmlVerbindung implements Serializable
{
	String stereotyp;
	String diskriminator;
	
	public UmlVererbung() 
	{
		// Passes empty strings and null line type and ends, so unlike UmlVerbindung's no-argument
		// constructor, getStart and getEnde return null here.
		this("","",null,null,null,"","");
	}
	
	public UmlVererbung(String n, String zu, LinienTyp lt, Endung s, Endung e, String stereo, String disk)
	{
		name = n;
		zusicherung = zu;
		linie = lt;
		// The implicit super() first builds Endung objects, but these assignments replace them
		// with s and e, even when those are null.
		start = s;
		ende = e;
		stereotyp = stereo;
		diskriminator = disk;
	}
	
	public String getStereotyp() 
	{ 
		return stereotyp;
	}
	
	public void setStereotyp(String st) 
	{
		stereotyp = st;
	}
	
	public String getDiskriminator() 
	{
		return diskriminator;
	}
	
	public void setDiskriminator(String d) 
	{
		diskriminator = d;
	}

    public String getKompTyp() { return "UmlVererbung"; }
}
