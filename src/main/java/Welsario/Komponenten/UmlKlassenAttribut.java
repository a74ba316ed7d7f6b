/*
 * Attribute of a class: the name from UmlAttribut plus a type text, a visibility number and a
 * static flag, with getters and setters. getString formats it as a declaration line.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlKlassenAttribut extends UmlAttribut implements Serializable
{
  String typ;
  int visibility;
  boolean statisch;

  public UmlKlassenAttribut()
  {
  }

  public UmlKlassenAttribut(String inname, String intyp, int vis, boolean stat)
  {
    this.name = inname;
    this.typ = intyp;
    this.visibility = vis;
    this.statisch = stat;
  }

  public void setTyp(String inTyp)
  {
    this.typ = inTyp;
  }

  public void setVisibility(int vis)
  {
    this.visibility = vis;
  }

  public void setStatisch(boolean stat)
  {
    this.statisch = stat;
  }

  public void setName(String inname)
  {
    this.name = inname;
  }

  public String getTyp()
  {
    return this.typ;
  }

  public int getVisibility()
  {
    return this.visibility;
  }

    public boolean getStatisch()
  {
    return this.statisch;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Visibility 0, 1 and 2 become public, protected and private. Any other number adds no word, so
   * visibility 5 with type int and name x yields "int x;".
   */
  public String getString()
  {
    String att = "";
    switch (visibility)
    {
      case 0: att= "public "; break;
      case 1: att ="protected "; break;
      case 2: att = "private "; break;
    }
    // static follows the visibility word: ("attribut2","bool",1,true) gives "protected static
    // bool attribut2;".
    if (this.statisch)
      att +="static ";
    return att+this.typ+" "+this.name+";";
  }
  public String getKompTyp()
  {
    return "UmlKlassenAttribut";
  }

}
