/*
 * Base for named UML diagram elements; subclasses such as UmlObjekt add their own data and
 * override getKompTyp with their type tag.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlKomponente implements Serializable
{
	String name;
	
	public UmlKomponente()
	{
		name ="";
	}
	public UmlKomponente(String inName)
	{
		name = inName;
	}
		
	public String getName()
	{
		return name;
	}
	
	public void setName(String n)
	{
		name = n;
	}

	public String getKompTyp() { return "UmlKomponente"; }
}
