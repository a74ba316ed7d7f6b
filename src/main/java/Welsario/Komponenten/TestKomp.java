/*
 * Console check for the component classes. It builds sample objects of each kind and prints some
 * of them through their getters.
 */
package Welsario.Komponenten;

import java.util.Vector;

public class TestKomp
{
  public static void main(String [] args)
  {
    System.out.println("TEST PFLICHTENHEFT");
    Pflichtenheft ph = new Pflichtenheft("PH1");
    ph.setPHeft(0,"zielbest");
    ph.setPHeft(2,"wunschbest");
    // Slot 1 was never set, so the middle entry prints as the placeholder nütz.
    System.out.println(ph.getName()+" "+ph.getPHeft(0)+" "+ph.getPHeft(1)+" "+ph.getPHeft(2));

    System.out.println("TEST USECASE");
    UmlUseCase uuc = new UmlUseCase("UC1");
    uuc.setUC(0,"akteur");
    uuc.setUC(1,"vorbed");
    System.out.println(uuc.getName()+" "+uuc.getUC(0)+" "+uuc.getUC(1)+" "+uuc.getUC(2));

    System.out.println("TEST KLASSENATTRIBUTE");
    // The visibility codes 0, 1 and 2 become public, protected and private in
    // UmlKlassenAttribut.getString.
    UmlKlassenAttribut uka1 = new UmlKlassenAttribut("attribut1","int",0,false);
    UmlKlassenAttribut uka2 = new UmlKlassenAttribut("attribut2","bool",1,true);
    UmlKlassenAttribut uka3 = new UmlKlassenAttribut("attribut3","Klasse",2,false);
    Vector uka = new Vector();
    uka.addElement(uka1);
    uka.addElement(uka2);
    uka.addElement(uka3);

    System.out.println("TEST KLASSENPARAMETER");
    UmlKlassenParameter ukp1 = new UmlKlassenParameter("test1","int");
    UmlKlassenParameter ukp2 = new UmlKlassenParameter("test2","void");
    UmlKlassenParameter ukp3 = new UmlKlassenParameter("test3","String");
    Vector ukp = new Vector();
    ukp.addElement(ukp1);
    ukp.addElement(ukp2);
    ukp.addElement(ukp3);

    System.out.println("TEST KLASSENMETHODEN");
    UmlKlassenMethode ukm1 = new UmlKlassenMethode("meth1","int",ukp,0,false);
    UmlKlassenMethode ukm2 = new UmlKlassenMethode("meth2","double",ukp,0,true);
    Vector ukm = new Vector();
    ukm.addElement(ukm1);
    ukm.addElement(ukm2);

    System.out.println("TEST KLASSE");
    // UmlKlasse stores the passed Vectors themselves, so later changes to ukm or uka show up in
    // uk.
    UmlKlasse uk = new UmlKlasse("Klasse1","Packet",ukm,uka,"Zusicherung","Stereo",false,0);
    // The attribute lines print as "public int attribut1;", "protected static bool attribut2;" and
    // "private Klasse attribut3;".
    System.out.println(uk.getString());

    System.out.println("TEST OBJEKT");
    UmlObjektAttribut uoa1 = new UmlObjektAttribut("radius","2");
    UmlObjektAttribut uoa2 = new UmlObjektAttribut("umfang","5.8");
    Vector uoa = new Vector();
    uoa.addElement(uoa1);
    uoa.addElement(uoa2);
    // From here on, the objects are only constructed and never printed.
    new UmlObjekt("einKreis",uoa,"Kreis",false,false);

    System.out.println("TEST VERBINDUNG");
    LinienTyp standardLinie = new LinienTyp(1,true);
    Endung leerEndung = new Endung("","",uuc);
    new Endung("1..*","Rolle A",uk);
    EndungRaute aggregationRaute = new EndungRaute("1..*","Rolle A",uk,false);
    new EndungRaute("1..*","Rolle A",uk,true);
    // This arrow is closed but unfilled, so it is drawn as an outlined triangle; assoPfeil is open
    // and drawn as two strokes plus a shaft.
    EndungPfeil vererbungPfeil = new EndungPfeil("1..*","Rolle A",uk,false,true);
    EndungPfeil assoPfeil = new EndungPfeil("1..*","Rolle A",uk,false,false);
    // leerEndung, with its empty texts, serves as the plain end in each connection, and the same
    // standardLinie instance is passed to all three.
    new UmlEinfacheVerbindung("meinLink","keine Zusicherung",standardLinie,aggregationRaute,leerEndung,0);
    new UmlVererbung("meineVererbung","keine Zusicherung",standardLinie, vererbungPfeil, leerEndung, "Stereo","disk");
    new UmlAssoziation("meineAssoziation","x=1", standardLinie, leerEndung, assoPfeil,2,"Stereo");
  }

}
