/*
 * Line style of a connection: a thickness and a solid-or-dashed flag. The drawing code reads only
 * the flag, drawing solid when it is true. The no-argument constructor leaves both at 0 and false.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class LinienTyp implements Serializable
{

  int dicke;
  boolean durchgezogen;

  public LinienTyp()
  {
  }

  public LinienTyp(int dick, boolean durch)
  {
    this.dicke = dick;
    this.durchgezogen = durch;
  }

  public int getDicke()
  {
    return this.dicke;
  }

  public boolean getDurchgezogen()
  {
    return this.durchgezogen;
  }

  public void setDicke(int d)
  {
    this.dicke = d;
  }

  public void setDurchgezogen(boolean d)
  {
    this.durchgezogen = d;
  }

  public String getKompTyp()
  {
    return "LinienTyp";
  }
}
