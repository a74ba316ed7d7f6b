/*
 * Base for attributes, holding only a name. Subclasses set the field directly and override the
 * type string.
 */
package Welsario.Komponenten;

import java.io.Serializable;

public class UmlAttribut implements Serializable
{

  String name;

  public UmlAttribut()
  {
  }

  public UmlAttribut(String inName)
  {
    this.name = inName;
  }

  public String getKompTyp()
  {
    return "UmlAttribut";
  }
}
