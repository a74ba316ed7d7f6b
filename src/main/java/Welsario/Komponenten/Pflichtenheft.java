/*
 * Named component holding up to 20 text entries by index. getPHeft returns the fixed text "nütz"
 * for unset slots, and an index outside 0..19 throws ArrayIndexOutOfBoundsException.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class Pflichtenheft extends UmlKomponente implements Serializable
{

  String [] pheft = new String[20];

  public Pflichtenheft (String inName)
  {
    this.name = inName;
  }

  public void setPHeft (int index, String eintrag)
  {
    this.pheft[index] = eintrag;
  }

  public String getPHeft (int index)
  {
    if (this.pheft[index] != null)
      return pheft[index];
    else return "nütz";
  }

  public String getKompTyp()
  {
    return "Pflichtenheft";
  }
}
