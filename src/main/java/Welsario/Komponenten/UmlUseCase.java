/*
 * A named, numbered use case whose written description is held as 13 text entries in uc, each read
 * and written by index.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlUseCase extends UmlKomponente implements Serializable
{
	int nummer;
	String[] uc = new String[13]; // enthält die Ausformulierung des Use Cases
	
	public UmlUseCase(String inName)
	{
		name = inName;
	}
	
	public void setNummer(int nr)
	{
		nummer = nr;
	}
	/**
	 * The index must lie in 0 to 12, or the array access throws ArrayIndexOutOfBoundsException;
	 * entries never set read back as null.
	 */
	public void setUC(int index, String eintrag)
	{
		uc[index] = eintrag;
	}
	
	public int getNummer()
	{
		return nummer;
	}
	
	public String getUC(int index)
	{
		return uc[index];
	}
	
	public String getKompTyp() { return "UmlUseCase"; }
}
