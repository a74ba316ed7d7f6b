/*
 * Model of a diagram class: package, constraint, stereotype, abstract flag, a visibility number,
 * and two Vectors of methods and attributes. The Vector setters replace a list wholesale, while
 * the single-element overloads append to it. getString joins everything into one text block with
 * dashed separators.
 */
package Welsario.Komponenten;

import java.io.Serializable;
import java.util.Vector;

public class UmlKlasse extends UmlKomponente implements Serializable
{

  String packet;
  /**
   * These start as empty Vectors, but the 8-argument constructor and the Vector setters replace
   * them with whatever is passed, including null. With null, the adding, counting and getString
   * calls throw NullPointerException.
   */
  Vector methoden = new Vector();
  Vector attribute = new Vector();
  String zusicherung;
  String stereotyp;
  boolean abstrakt;
  int visibility;



  public UmlKlasse()
  {
  }

  public UmlKlasse(String inname)
  {
    this.name = inname;
  }

  public UmlKlasse(String inname, String pack, Vector met, Vector att, String zu, String stereo, boolean abst, int vis)
  {
    this.name = inname;
    this.packet = pack;
    this.methoden = met;
    this.attribute = att;
    this.zusicherung = zu;
    this.stereotyp = stereo;
    this.abstrakt = abst;
    this.visibility = vis;
  }

  /**
   * Leaves methoden and attribute as the empty Vectors from the field initialisers.
   */
  public UmlKlasse(String inname, String pack, String zu, String stereo, boolean abst, int vis)
  {
    this.name = inname;
    this.packet = pack;
    this.zusicherung = zu;
    this.stereotyp = stereo;
    this.abstrakt = abst;
    this.visibility = vis;
  }

  public void setPacket(String inpacket)
  {
    this.packet = inpacket;
  }

  public void setMethoden(Vector meth)
  {
    this.methoden = meth;
  }

  /**
   * Despite the setter name, this overload appends one method instead of replacing the list.
   */
  public void setMethoden(UmlKlassenMethode meth)
  {
    this.methoden.addElement(meth);
  }

  public void setAttribute(Vector att)
  {
    this.attribute = att;
  }

  public void setAttribute(UmlKlassenAttribut att)
  {
    this.attribute.addElement(att);
  }

  public void setZusicherung(String zu)
  {
    this.zusicherung = zu;
  }

  public void setStereotyp(String st)
  {
    this.stereotyp = st;
  }

  public void setAbstrakt(boolean abst)
  {
    this.abstrakt = abst;
  }

  public void setVisibility(int vis)
  {
    this.visibility = vis;
  }

  public String getPacket()
  {
    return this.packet;
  }

  public Vector getMethoden()
  {
    return this.methoden;
  }

  /**
   * Casts the stored element. An index out of range throws ArrayIndexOutOfBoundsException from
   * Vector.elementAt.
   */
  public UmlKlassenMethode getMethoden(int index)
  {
    return (UmlKlassenMethode)this.methoden.elementAt(index);
  }

  public Vector getAttribute()
  {
    return this.attribute;
  }

  public UmlKlassenAttribut getAttribute(int index)
  {
    return (UmlKlassenAttribut)this.attribute.elementAt(index);
  }

  public String getZusicherung()
  {
    return this.zusicherung;
  }

  public String getStereotyp()
  {
    return this.stereotyp;
  }

  public int getVisibility()
  {
    return this.visibility;
  }

  public boolean getAbstrakt()
  {
    return this.abstrakt;
  }

  /**
   * Removing an element shifts later elements down by one, so any indices held elsewhere move.
   */
  public void delAttribut(int index)
  {
    this.attribute.removeElementAt(index);
  }

  public void delMethode(int index)
  {
    this.methoden.removeElementAt(index);
  }

  public int getAttributAnzahl()
  {
    return this.attribute.size();
  }

  public int getMethodenAnzahl()
  {
    return this.methoden.size();
  }

  /**
   * Null fields print as "null", and package and name are joined by a colon, e.g.
   * "Packet:Klasse1". Methods come before attributes, each line from the element's own getString.
   * An element of another type throws ClassCastException.
   */
  public String getString()
  {
    String klasse = "";
    klasse += "-------------------------------------------------------------------------\n";
    klasse += this.packet+":"+this.name+"\n";
    klasse += this.zusicherung+"\n";
    klasse += this.stereotyp+"\n";
    klasse += this.abstrakt+"\n";
    klasse += this.visibility+"\n";
    klasse += "-------------------------------------------------------------------------\n";
    for (int i=0;i<methoden.size();i++)
      klasse += ((UmlKlassenMethode)methoden.get(i)).getString()+"\n";
    klasse += "-------------------------------------------------------------------------\n";
    for (int i=0;i<attribute.size();i++)
      klasse += ((UmlKlassenAttribut)attribute.get(i)).getString()+"\n";
    return klasse;
  }
  public String getKompTyp()
  {
    return "UmlKlasse";
  }

}
