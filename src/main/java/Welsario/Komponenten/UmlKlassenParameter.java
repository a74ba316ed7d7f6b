/*
 * Holds one parameter's name and type for UmlKlassenMethode and renders them as text for that
 * class's signature.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlKlassenParameter implements Serializable
{
	String name;
	String typ;
	
	public UmlKlassenParameter() 
	{
	}
	
	public UmlKlassenParameter(String inname, String intyp)
	{
		name = inname;
		typ = intyp;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public String getTyp() 
	{
		return typ;
	}
	
	public void setName(String inname) 
	{
		name = inname;
	}
	
	public void setTyp(String intyp) 
	{
		typ = intyp;
	}

    /**
     * Type comes before name, so typ int and name a give "int a".
     */
    public String getString() { return typ + " " + name; }

    public String getKompTyp() { return "UmlKlassenParameter"; }
}
