/*
 * Association connection: fills the inherited name, constraint, line and both ends, and adds a
 * reading-direction number and a stereotype text. The no-argument constructor delegates with empty
 * texts, null line and ends, and direction 0. Code reading these parts therefore has to expect
 * null.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlAssoziation extends UmlVerbindung implements Serializable
{
  int leseRichtung;
  String stereotyp;

  public UmlAssoziation()
  {
    this("","",null,null,null,0,"");
  }

  public UmlAssoziation(String n, String zu, LinienTyp lt, Endung s, Endung e, int lr, String stereo)
  {
    this.name = n;
    this.zusicherung = zu;
    this.linie = lt;
    this.start = s;
    this.ende = e;
    this.leseRichtung = lr;
    this.stereotyp = stereo;
  }

  public int getLeseRichtung()
  {
    return this.leseRichtung;
  }

  public void setLeseRichtung(int lr)
  {
    this.leseRichtung = lr;
  }

  public String getStereotyp()
  {
    return this.stereotyp;
  }

  public void setStereotyp(String st)
  {
    this.stereotyp = st;
  }

  public String getKompTyp()
  {
    return "UmlAssoziation";
  }
}
