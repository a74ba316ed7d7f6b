/*
 * Holds one end of a connection: a multiplicity text, a role text and the component it is anchored
 * to. getKompTyp returns a type string that subclasses override, and the drawing code compares it
 * to pick the end symbol.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class Endung implements Serializable
{

  String multiplizität;
  String rolle;
  UmlKomponente anker;

  public Endung()
  {
  }


  public Endung(String m, String r, UmlKomponente a)
  {
    this.multiplizität = m;
    this.rolle = r;
    this.anker = a;
  }

  public String getMulti()
  {
    return this.multiplizität;
  }

  public String getRolle()
  {
    return this.rolle;
  }


  public UmlKomponente getAnker()
  {
    return this.anker;
  }

  public void setMulti(String m)
  {
    this.multiplizität = m;
  }

  public void setRolle(String r)
  {
    this.rolle = r;
  }


  public void setAnker(UmlKomponente a)
  {
    this.anker = a;
  }

  public String getKompTyp()
  {
    return "Endung";
  }

}
