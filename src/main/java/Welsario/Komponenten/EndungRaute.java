/*
 * Diamond end of a connection, adding a filled flag that starts false by default. The drawing code
 * outlines the diamond when the flag is false and fills it when it is true.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class EndungRaute extends Endung implements Serializable
{

  boolean gefüllt;

  public EndungRaute()
  {
    super();
    this.gefüllt = false;
  }

  public EndungRaute(String m, String r, UmlKomponente a, boolean g)
  {
    this.multiplizität = m;
    this.rolle = r;
    this.anker = a;
    this.gefüllt = g;
  }

  public boolean getGefüllt()
  {
    return this.gefüllt;
  }

  public void setGefüllt(boolean g)
  {
    this.gefüllt = g;
  }

  public String getKompTyp()
  {
    return "EndungRaute";
  }
}
