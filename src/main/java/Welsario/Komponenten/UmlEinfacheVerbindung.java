/*
 * Plain connection holding the inherited name, constraint, line and two ends, plus a
 * reading-direction number. The no-argument constructor delegates with empty texts, null parts and
 * direction 0.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlEinfacheVerbindung extends UmlVerbindung implements Serializable
{
  int leseRichtung;

  public UmlEinfacheVerbindung()
  {
    this("","",null,null,null,0);
  }

  public UmlEinfacheVerbindung(String n,String zu, LinienTyp lt, Endung s, Endung e, int lr)
  {
    this.name = n;
    this.zusicherung = zu;
    this.linie = lt;
    this.start = s;
    this.ende = e;
    this.leseRichtung = lr;
  }

  public int getLeseRichtung()
  {
    return this.leseRichtung;
  }

  public void setLeseRichtung(int lr)
  {
    this.leseRichtung = lr;
  }

  public String getKompTyp()
  {
    return "UmlEinfacheVerbindung";
  }
}
