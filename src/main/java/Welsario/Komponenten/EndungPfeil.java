/*
 * Arrow end of a connection, adding a filled flag and a closed flag to the inherited end data;
 * both start false in the no-argument constructor. UmlVerbindungZeigen draws an open arrow when it
 * is not closed. Otherwise it draws an outlined or filled triangle, so the filled flag only
 * matters once the arrow is closed.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class EndungPfeil extends Endung implements Serializable
{

  boolean gefüllt;
  boolean geschlossen;

  public EndungPfeil()
  {
    super();
    this.gefüllt = false;
    this.geschlossen = false;
  }

  public EndungPfeil(String m, String r, UmlKomponente a, boolean gf, boolean gs)
  {
    this.multiplizität = m;
    this.rolle = r;
    this.anker = a;
    this.gefüllt = gf;
    this.geschlossen = gs;
  }

  public boolean getGefüllt()
  {
    return this.gefüllt;
  }

  public void setGefüllt(boolean g)
  {
    this.gefüllt = g;
  }

  public boolean getGeschlossen()
  {
    return this.geschlossen;
  }

  public void setGeschlossen(boolean g)
  {
    this.geschlossen = g;
  }

  public String getKompTyp()
  {
    return "EndungPfeil";
  }
}
