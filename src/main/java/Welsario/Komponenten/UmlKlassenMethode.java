/*
 * Models one method of a UML class as a name, a return type, a visibility code, a static flag and
 * an ordered list of UmlKlassenParameter. getString renders these as a one-line Java-style
 * signature and takes each parameter's text from UmlKlassenParameter.getString.
 */
package Welsario.Komponenten;

import java.io.Serializable;
import java.util.Vector;

public class UmlKlassenMethode implements Serializable
{
	String name;
	String rückgabewert;
	/**
	 * Starts empty so that setParameter(UmlKlassenParameter) can append at once; the five-argument
	 * constructor and setParameter(Vector) store the caller's own Vector here, so later changes
	 * made by either side are seen by both.
	 */
	Vector parameter = new Vector();
	/**
	 * Codes 0, 1 and 2 print as public, protected and private in getString; any other value prints
	 * no modifier.
	 */
	int visibility;
	boolean statisch;
	
	public UmlKlassenMethode() 
	{
	}
	
	public UmlKlassenMethode(String inname, String rück, Vector para, int vis, boolean stat)
	{
		name = inname;
		rückgabewert = rück;
		parameter = para;
		visibility = vis;
		statisch = stat;
	}
	
	public void setName(String inname) 
	{
		name = inname;
	}
	
	public void setRückgabewert(String inrück)
	{
		rückgabewert = inrück;
	}
	
	public void setParameter(Vector para) 
	{
		parameter = para;
	}
	/**
	 * Appends rather than replaces; after setParameter(Vector) it adds to the caller's Vector.
	 */
	public void setParameter(UmlKlassenParameter para)
	{
		parameter.addElement(para);
	}
	
	public void setVisibility(int vis) 
	{
		visibility = vis;
	}
	
	public void setStatisch(boolean stat) 
	{
		statisch = stat;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public String getRückgabewert() 
	{
		return rückgabewert;
	}
	
	public Vector getParameter() 
	{
		return parameter;
	}
	
	public UmlKlassenParameter getParameter(int index)
	{
		 return ((UmlKlassenParameter) parameter.elementAt(index));
	}
	
	public int getVisibility() 
	{
		return visibility;
	}
	
	public boolean getStatisch() 
	{
		return statisch;
	}
	
	public int getParameterAnzahl()
	{
		return parameter.size();
	}
	
	/**
	 * Example: visibility 2, statisch true, return type int, name f and parameters (int a),(int b)
	 * give "private static int f(int a,int b)".
	 */
	public String getString()
	{
		String para = "";
		switch(visibility)
		{
			case 0: // public
				para = "public ";
				break;
			case 1: // protected
				para = "protected ";
				break;
			case 2: // private
				para = "private ";
				break;
		}
		
		if(statisch)
			para += "static ";
			
		para += rückgabewert + " " + name + "(";
		
		// Parameters are separated by commas, with none after the last: "f(int a,int b)".
		for(int i = 0; i < parameter.size(); i++)
			para += (i > 0 ? "," : "") + ((UmlKlassenParameter) parameter.get(i)).getString();
		para += ")";
		
		return para;
	}


    public String getKompTyp() { return "UmlKlassenMethode"; }
}
