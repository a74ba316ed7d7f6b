/*
 * Stores one attribute of a UmlObjekt as a name, which is inherited rather than declared here, and
 * a value wert.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlObjektAttribut extends UmlAttribut implements Serializable
{
	/**
	 * The value is kept as text whatever the attribute's type.
	 */
	String wert;
	
	public UmlObjektAttribut()
	{
	}
	public UmlObjektAttribut(String inname, String inwert)
	{
		name = inname;
		wert = inwert;
	}
		
	public String getName()
	{
		return name;
	}
	
	public void setName(String n)
	{
		name = n;
	}
	
	public String getWert()
	{
		return wert;
	}
	public void setWert(String inwert)
	{
		wert = inwert;
	}

    public String getKompTyp() { return "UmlObjektAttribut"; }
}
