package Welsario.GUI;

import Welsario.GUIObjekt.GUIObjekt;
import Welsario.GUIObjekt.GeoAkteur;
import Welsario.GUIObjekt.GeoKlasse;
import Welsario.GUIObjekt.GeoObjekt;
import Welsario.GUIObjekt.GeoUseCase;
import Welsario.GUIObjekt.GeoVerbindung;
import Welsario.GUIObjekt.Geometrie;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlUseCase;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Projekt;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

// Listet alle Popup Menus im Toplevel auf und es wird verwaltet was
// bei der Selektion eines Menueinträges geschehen soll

public class TopPopup extends JPopupMenu implements MouseListener, ActionListener
{

  SwingUtilities su;
  JPopupMenu popup; // Popup an einem Objekt, einer Klasse
  JPopupMenu popupEndung; // Popup an einer Verbindungslinie
  JPopupMenu popupEndungUC; // Popup an einer Verbindung im UseCase Diagramm
  JPopupMenu popupVerbindung; // Popupmenu für eine Verbindungslinie
  JPopupMenu popupVerbindungUC; // Popup für eine UseCaseverbindungslinie
  JPopupMenu komp; // Popup am leeren Swingdrawingsurface
  JPopupMenu kompUC; // Popup an leeren UseCase Swingdrawingsurface
  JPopupMenu popupUseCase; // Popup am Usecase
  JPopupMenu popupAkteur; // Popup am Akteur

  JMenuItem menuItem;
  TopGUIFrame tgf; // Hier werden die Swingupdates/Refreshes gestartet
  Projekt refpro; // Referenz zum Projekt, in dem die GUIObjekte drin stehen
  /**
   * Shared by both views: an index into the class list in view 0 and into the UseCase list in view
   * 1. It is set only by a right-click that hits a geometry.
   */
  int select = -1; // Index vom selektierten GUIObjekt in der Objektliste
  /**
   * This is updated on every click before a popup is shown, so it is never null when a menu action
   * runs.
   */
  Point mp; // Position des letzten Mausklicks
  JMenuItem GestrichelteLinie = new JMenuItem( "Gestrichelte Linie" ); // Popup-MenueItem aendert die Linie auf gestrichelt
  JMenuItem DurchgezogeneLinie = new JMenuItem( "Durchgezogene Linie" ); // Popup-MenueItem aendert die Linie auf durchgezogen
  JMenuItem BeschriftungAnzeigen = new JMenuItem( "Beschriftung anzeigen" ); // Linie soll Beschriftung zeigen
  JMenuItem BeschriftungAusblenden = new JMenuItem( "Beschriftung ausblenden" ); // Beschriftung bei der Linie nicht mehr anzeigen
  /**
   * Reset on each click.
   */
  boolean gepopt = false;

  /**
   * Every menu item registers this object as its listener, so all selections arrive in
   * actionPerformed.
   */
  public TopPopup(TopGUIFrame tgfin, Projekt projekt ) // Konstruktor an den aktuellen TopGUIFrame und die Projektreferenz gekoppelt
  {

    tgf = tgfin;

    refpro = projekt;

//------------------------------------- Popups bauen ---------------------------------------------

    popup = new JPopupMenu(); // Popup für ein Objekt, eine Klasse

  menuItem = new JMenuItem( "Vollständige Darstellung" ); // Neuer Menu-Eintrag für vollständige Darstellung
  menuItem.addActionListener( this );
  popup.add( menuItem );
  menuItem = new JMenuItem( "Reduzierte Darstellung" ); // Nur ein Teil der Eigenschaften soll angezeigt werden
  menuItem.addActionListener( this );
  popup.add( menuItem );
  menuItem = new JMenuItem( "Minimale Darstellung" );
  menuItem.addActionListener( this );
  popup.add( menuItem );
  popup.addSeparator();
  menuItem = new JMenuItem( "Nach vorne" ); // Objekt wird nach vorne gesetzt
  menuItem.addActionListener( this );
  popup.add( menuItem );
  popup.addSeparator();
  menuItem = new JMenuItem( "Löschen" ); // Selektierte Objekte / Klassen loeschen
  menuItem.addActionListener( this );
  popup.add( menuItem );

    popupEndung = new JPopupMenu(); // Dieses Popupmenu ist fuer Verbindungslinien mit ihren Linienendungen

  menuItem = new JMenuItem( "Gezeichnete Raute" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  menuItem = new JMenuItem( "Gefüllte Raute" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  menuItem = new JMenuItem( "Offener Pfeil" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  menuItem = new JMenuItem( "Geschlossener Pfeil" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  menuItem = new JMenuItem( "Gefüllter Pfeil" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  menuItem = new JMenuItem( "Kein Endstück" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );
  popupEndung.addSeparator();
  menuItem = new JMenuItem( "Löschen" );
  menuItem.addActionListener( this );
  popupEndung.add( menuItem );

    popupEndungUC = new JPopupMenu(); // Popup fuer eine UseCase Verbindung


  menuItem = new JMenuItem( "Offener Pfeil" );
  menuItem.addActionListener( this );
  popupEndungUC.add( menuItem );
  menuItem = new JMenuItem( "Geschlossener Pfeil" );
  menuItem.addActionListener( this );
  popupEndungUC.add( menuItem );
  menuItem = new JMenuItem( "Gefüllter Pfeil" );
  menuItem.addActionListener( this );
  popupEndungUC.add( menuItem );
  menuItem = new JMenuItem( "Kein Endstück" );
  menuItem.addActionListener( this );
  popupEndungUC.add( menuItem );
  popupEndungUC.addSeparator();
  menuItem = new JMenuItem( "Löschen" );
  menuItem.addActionListener( this );
  popupEndungUC.add( menuItem );

    popupVerbindung = new JPopupMenu(); // Popup fuer die Verbindungslinie selbst

    BeschriftungAnzeigen.addActionListener( this );
    BeschriftungAusblenden.addActionListener( this );
    DurchgezogeneLinie.addActionListener( this );
    GestrichelteLinie.addActionListener( this );
    popupVerbindung.add( BeschriftungAnzeigen );
    popupVerbindung.addSeparator();
    popupVerbindung.add( DurchgezogeneLinie );
    popupVerbindung.addSeparator();
    menuItem = new JMenuItem( "Andere Richtung" );
    menuItem.addActionListener( this );
    popupVerbindung.add( menuItem );
    popupVerbindung.addSeparator();
    menuItem = new JMenuItem( "Löschen" );
    menuItem.addActionListener( this );
    popupVerbindung.add( menuItem );

  popupVerbindungUC = new JPopupMenu(); // UseCaseVerbindung

  // Swing lets a component sit in only one container, so adding DurchgezogeneLinie here takes it
  // out of popupVerbindung. The right-click handler inserts the matching line-style item into
  // whichever connection popup it is about to show.
  popupVerbindungUC.add( DurchgezogeneLinie );
  popupVerbindungUC.addSeparator();
  menuItem = new JMenuItem( "<<include>>" );
  menuItem.addActionListener( this );
  popupVerbindungUC.add( menuItem );
  menuItem = new JMenuItem( "<<extend>>" );
  menuItem.addActionListener( this );
  popupVerbindungUC.add( menuItem );
  menuItem = new JMenuItem( "Keine Beschriftung" );
  menuItem.addActionListener( this );
  popupVerbindungUC.add( menuItem );
  popupVerbindungUC.addSeparator();
  menuItem = new JMenuItem( "Löschen" );
  menuItem.addActionListener( this );
  popupVerbindungUC.add( menuItem );

    komp = new JPopupMenu(); // Popupmenu für einen freien Fleck im SwingDrawingSurface

  menuItem = new JMenuItem( "Neue Klasse" );
  menuItem.addActionListener( this );
  komp.add( menuItem );
  menuItem = new JMenuItem( "Neues Objekt" );
  menuItem.addActionListener( this );
  komp.add( menuItem );
  menuItem = new JMenuItem( "Neue Verbindung" );
  menuItem.addActionListener( this );
  komp.add( menuItem );

    kompUC = new JPopupMenu(); // Popupmenu fuer einen freien Fleck im Swingdrawingsurface des UseCases


  menuItem = new JMenuItem( "Neuer UseCase" );
  menuItem.addActionListener( this );
  kompUC.add( menuItem );
  menuItem = new JMenuItem( "Neuer Akteur" );
  menuItem.addActionListener( this );
  kompUC.add( menuItem );
  menuItem = new JMenuItem( "Neue Verbindung" );
  menuItem.addActionListener( this );
  kompUC.add( menuItem );

    popupUseCase = new JPopupMenu(); // UseCase Popup

  menuItem = new JMenuItem( "Löschen" );
  menuItem.addActionListener( this );
  popupUseCase.add( menuItem );

    popupAkteur = new JPopupMenu(); // Akteur Popup

  menuItem = new JMenuItem( "Löschen" );
  menuItem.addActionListener( this );
  popupAkteur.add( menuItem );

}

/**
 * Dispatch goes by the exact menu label, so a label and its string comparison must change
 * together. Labels such as "Löschen" and "Neue Verbindung" appear in several popups. The current
 * view and the select index decide what they act on.
 */
public void actionPerformed( ActionEvent e ) // bei einer Aktion auf einen Titel wird sie zur Bearbeitung dem Projekt übergeben
{

  tgf.setEdited( true );

  String s = e.getActionCommand();

  if ( tgf.getAnsicht() == 0 ) // wenn die Standardansicht an ist
  {

// ------------------------------------------- Bearbeitung der Klassen ---------------------------------


    if ( refpro.getGUIObjektAnzahl() > 0 ) // gibts ueberhaupt was zum bearbeiten

      if ( ( select >= 0 ) && ( select < refpro.getGUIObjektAnzahl() ) ) // Index muss gueltig sein
    {

      if ( s.equals( "Minimale Darstellung" ) ) refpro.getGUIObjekt( select ).getGeo().setDetail(0);

	  if ( s.equals( "Reduzierte Darstellung" ) ) refpro.getGUIObjekt( select ).getGeo().setDetail(1);

	  if ( s.equals( "Vollständige Darstellung" ) ) refpro.getGUIObjekt( select ).getGeo().setDetail(2);


	        if ( s.equals( "Nach vorne" ) )
        refpro.toFront( select );

      if ( s.equals( "Löschen" ) )
      {

        String typ = "";
        Geometrie geo = refpro.getGUIObjekt( select ).getGeo();
        if ( geo instanceof GeoVerbindung ) typ = "die Verbindung";
        if ( geo instanceof GeoKlasse ) typ = "die Klasse";
        if ( geo instanceof GeoObjekt ) typ = "das Objekt";
        String name = refpro.getGUIObjekt( select ).getKomp().getName();
        int answer = JOptionPane.showConfirmDialog( this, "Möchten Sie wirklich " + typ + " " + name + " löschen?", "Achtung", JOptionPane.YES_NO_OPTION );

        if ( answer == JOptionPane.YES_OPTION )
        {

          refpro.unselectAll();

          refpro.delGUIObjekt( select );

          tgf.repaint();

        }

        // Returning here skips the connection block and the final repaint, whether or not the user
        // confirmed. On "yes", the repaint above has already run.
        return; // auf jeden Fall weg das Dings
      }

      Geometrie geo = refpro.getGUIObjekt( select ).getGeo();

      if ( geo instanceof GeoVerbindung )
      {

        GeoVerbindung verb = ( GeoVerbindung ) geo;
        // Creation code always pairs a GeoVerbindung with an UmlVerbindung, and this cast depends
        // on that.
        UmlVerbindung uv = ( UmlVerbindung ) refpro.getGUIObjekt( select ).getKomp();

        if ( s.equals( "Gezeichnete Raute" ) ) verb.setEndung( 0, uv );
        if ( s.equals( "Gefüllte Raute" ) ) verb.setEndung( 1, uv );
        if ( s.equals( "Offener Pfeil" ) ) verb.setEndung( 2, uv );
		// The ending codes do not follow menu order: "Geschlossener Pfeil" is 4 and "Gefüllter
		// Pfeil" is 3. The UseCase branch uses the same mapping.
		if ( s.equals( "Geschlossener Pfeil" ) ) verb.setEndung( 4, uv );
		if ( s.equals( "Gefüllter Pfeil" ) ) verb.setEndung( 3, uv );
        if ( s.equals( "Kein Endstück" ) ) verb.setEndung( 5, uv );
        if ( s.equals( "Durchgezogene Linie" ) ) verb.setDurchgezogen( true, uv );
        if ( s.equals( "Gestrichelte Linie" ) ) verb.setDurchgezogen( false, uv );
        if ( s.equals( "Andere Richtung" ) ) verb.andereRichtung();
        // For connections, detail 1 shows the label and 0 hides it. The right-click handler uses
        // the same value to choose which label item to show.
        if ( s.equals( "Beschriftung anzeigen" ) ) verb.setDetail( 1 );
        if ( s.equals( "Beschriftung ausblenden" ) ) verb.setDetail( 0 );

      }

    }

    // New elements are placed at the point of the click that opened the popup.
    if ( s.equals( "Neue Klasse" ) ) refpro.addGUIObjekt
                      ( new GUIObjekt( new UmlKlasse( "Neu", "Packet", "Zusicherung", "Stereotyp", false, 0 ), new GeoKlasse( mp, 2 ) ) );

    if ( s.equals( "Neues Objekt" ) ) refpro.addGUIObjekt
                      ( new GUIObjekt( new UmlObjekt( "Neu", new Vector(), "Klasse", false, false ), new GeoObjekt( mp, 2 ) ) );

    if ( s.equals( "Neue Verbindung" ) )
    {

      UmlVerbindung neu = new UmlVerbindung();
      neu.setName( "Neu" );
      GeoVerbindung gv = new GeoVerbindung( mp, 2 );
      gv.setSelected( true );
      refpro.addGUIObjekt( new GUIObjekt( neu, gv ) );

    }

  } // Ende des Bearbeitungs-ifs

// ------------------------------------------------- Hier gehts mit UseCases weiter  ------------------------

  if ( tgf.getAnsicht() == 1 ) // wenn die UseCase-Ansicht an ist
  {

       // In this view "Löschen" sits outside the connection block, so it handles use cases, actors
       // and connections alike.
       if ( refpro.getUCGUIObjektAnzahl() > 0 )
          if ( ( select >= 0 ) && ( select < refpro.getUCGUIObjektAnzahl() ) )
          {

        Geometrie geo = refpro.getUCGUIObjekt( select ).getGeo();

        if ( geo instanceof GeoVerbindung )
        {

          GeoVerbindung verb = ( GeoVerbindung ) geo;
          UmlVerbindung uv = ( UmlVerbindung ) refpro.getUCGUIObjekt( select ).getKomp();

		  if ( s.equals( "Offener Pfeil" ) ) verb.setEndung( 2, uv );
		  if ( s.equals( "Geschlossener Pfeil" ) ) verb.setEndung( 4, uv );
		  if ( s.equals( "Gefüllter Pfeil" ) ) verb.setEndung( 3, uv );
		  if ( s.equals( "Kein Endstück" ) ) verb.setEndung( 5, uv );
		  if ( s.equals( "Durchgezogene Linie" ) ) verb.setDurchgezogen( true, uv );
		  if ( s.equals( "Gestrichelte Linie" ) ) verb.setDurchgezogen( false, uv );
		  if ( s.equals( "Andere Richtung" ) ) verb.andereRichtung();
		  // A UseCase connection's label is the name of its component. An empty name means no
		  // label, the same as a new connection.
		  if ( s.equals( "<<extend>>" ) ) refpro.getUCGUIObjekt( select ).getKomp().setName("<<extend>>");
		  if ( s.equals( "<<include>>" ) ) refpro.getUCGUIObjekt( select ).getKomp().setName("<<include>>");
          if ( s.equals( "Keine Beschriftung" ) ) refpro.getUCGUIObjekt( select ).getKomp().setName("");

              }

              if ( s.equals( "Löschen" ) )
              {

                String typ = "";
        String name = "";
        // Actors are created without a Uml component, so the name is read only when one exists.
        // For actors the name comes from the geometry instead.
        if (refpro.getUCGUIObjekt( select ).getKomp() != null) name = refpro.getUCGUIObjekt( select ).getKomp().getName();
        // Connections are shown in the dialog without a name.
        if ( geo instanceof GeoVerbindung )
                {
          typ = "die Verbindung";
          name = "";
        }
        if ( geo instanceof GeoUseCase ) typ = "der UseCase";
                if ( geo instanceof GeoAkteur )
                {
                  typ = "den Akteur";
                  GeoAkteur ga = ( GeoAkteur ) geo;
          name = ga.getName();
        }

                int answer = JOptionPane.showConfirmDialog( this, "Möchten Sie wirklich " + typ + " " + name + " löschen?", "Achtung", JOptionPane.YES_NO_OPTION );

                if ( answer == JOptionPane.YES_OPTION )
                {

                  refpro.unselectAll();

                  refpro.delUCGUIObjekt( select );

                  tgf.repaint();

                }

                return; // auf jeden Fall weg das Dings
              }

          }


        if ( s.equals( "Neuer Akteur" ) )
        {

      // Actors carry no Uml component (null). Their displayed name lives in GeoAkteur.
      GeoAkteur ga = new GeoAkteur( new Point( mp ), "Neuer Akteur" );
          ga.setSelected( true );
          refpro.addUCGUIObjekt( new GUIObjekt( null, ga ) );

        }

        if ( s.equals( "Neuer UseCase" ) )
        {

          UmlUseCase neu = new UmlUseCase( "Neuer UseCase" );
          GeoUseCase gu = new GeoUseCase( new Point(mp), 2 );
          gu.setSelected( true );
          refpro.addUCGUIObjekt( new GUIObjekt( neu, gu ) );


        }

        if ( s.equals( "Neue Verbindung" ) )
        {

          UmlVerbindung neu = new UmlVerbindung();
          neu.setName( "" ); // keine Beschriftung
          GeoVerbindung gv = new GeoVerbindung( new Point(mp), 1 );
          gv.setSelected( true );
          refpro.addUCGUIObjekt( new GUIObjekt( neu, gv ) );

        }


  }

  // This repaint covers creations and style changes. Deletions return before reaching it.
  tgf.repaint();

}

public void mouseClicked( MouseEvent me ) // zeigt beim Rechtsklick das passende Popup an
{

  gepopt = false;

  mp = me.getPoint(); // das Popup braucht MausX und MausY

  if ( SwingUtilities.isRightMouseButton( me ) )
  {

    if ( tgf.ansicht == 0 ) // ist die Ansicht Standard?
    {

      int i = tgf.getGeoAt( me.getPoint() ); // Index der Geometrie unter der Maus, sonst -1

      if ( i != -1 ) // wenn auf einer Geometrie geklickt wurde
      {

        select = i;
        Geometrie geo = refpro.getGUIObjekt( i ).getGeo();

        // Classes and objects share one popup. For a connection a popup appears only when
        // checkDragBoxes accepts the click point.
        if ( ( geo instanceof GeoKlasse ) || ( geo instanceof GeoObjekt ) )
          popup.show( tgf, me.getX(), me.getY() );
        else if ( geo instanceof GeoVerbindung )
        {

          GeoVerbindung verb = ( GeoVerbindung ) geo;
          UmlVerbindung uv = ( UmlVerbindung ) refpro.getGUIObjekt( i ).getKomp();

          if ( verb.checkDragBoxes( mp, uv ) )
          {

            // Selection states 0 and -2 open the line-end popup. Any other state opens the popup
            // for the line itself.
            if ( ( verb.getSelected() != 0 ) && ( verb.getSelected() != -2 ) )
            {

              // The label item sits at 0, the line-style item after the separator. The style items
              // are removed by name, because the UseCase popup may have taken one of them. The new
              // style item goes in at 1 before the label item goes back to 0.
              popupVerbindung.remove( 0 );
              popupVerbindung.remove( GestrichelteLinie );
              popupVerbindung.remove( DurchgezogeneLinie );
              if ( verb.getDurchgezogen( uv ) ) popupVerbindung.insert( GestrichelteLinie, 1 );
              else popupVerbindung.insert( this.DurchgezogeneLinie, 1 );

              if ( verb.getDetail() == 1 ) popupVerbindung.insert( BeschriftungAusblenden, 0 );
              else popupVerbindung.insert( BeschriftungAnzeigen, 0 );

              popupVerbindung.show( tgf, me.getX(), me.getY() );

            } else popupEndung.show( tgf, me.getX(), me.getY() );

          }

        }

      } else
      {

        // A click on empty space leaves select unchanged. The creation actions offered here do not
        // use it.
        komp.show( tgf, me.getX(), me.getY() );

      }
    }

// ------------------------------------------------ auch das kann man noch showen -------------------------

     if ( tgf.getAnsicht() == 1 ) // Nur wenn der UseCase gerade gezeigt wird
    {

      int i = tgf.getUCGeoAt( me.getPoint() ); // Index der Geometrie unter der Maus, sonst -1

      if ( i != -1 ) // wenn auf einer Geometrie geklickt wurde
      {

        select = i;
        Geometrie geo = refpro.getUCGUIObjekt( i ).getGeo();

        if ( geo instanceof GeoVerbindung )
        {

          GeoVerbindung verb = ( GeoVerbindung ) geo;
          UmlVerbindung uv = ( UmlVerbindung ) refpro.getUCGUIObjekt( i ).getKomp();

          if ( verb.checkDragBoxes( mp, uv ) )
          {

            if ( ( verb.getSelected() != 0 ) && ( verb.getSelected() != -2 ) )
            {

              // Slot 0 of popupVerbindungUC holds the line-style item. The two popups share the same
              // JMenuItem objects, so the style items are removed by name: the class popup may have
              // taken one of them.
              popupVerbindungUC.remove( GestrichelteLinie );
              popupVerbindungUC.remove( DurchgezogeneLinie );

              if ( !verb.getDurchgezogen( uv ) ) popupVerbindungUC.insert( this.DurchgezogeneLinie, 0 );
              else popupVerbindungUC.insert( GestrichelteLinie, 0 );

              popupVerbindungUC.show( tgf, me.getX(), me.getY() );

            } else popupEndungUC.show( tgf, me.getX(), me.getY() );

          }

        }

        // These checks are separate ifs. A connection geometry matches neither, so at most one of
        // them shows a popup.
        if ( geo instanceof GeoUseCase )
          popupUseCase.show( tgf, me.getX(), me.getY() );

        if ( geo instanceof GeoAkteur )
          popupAkteur.show( tgf, me.getX(), me.getY() );

      }
      else
      {

        kompUC.show( tgf, me.getX(), me.getY() );

      }


  }

  }

}

/**
 * The remaining MouseListener methods only print to stdout. Popups are opened only in
 * mouseClicked.
 */
public void mousePressed( MouseEvent me )
{

System.out.println( "Mouse pressed X: " + me.getX() + " Y: " + me.getY() );

}

public void mouseReleased( MouseEvent me )
{

System.out.println( "Mouse released X: " + me.getX() + " Y: " + me.getY() );

}

public void mouseEntered( MouseEvent me )
{

System.out.println( "Mouse entered" );

}

public void mouseExited( MouseEvent me )
{

System.out.println( "Mouse exited" );

}

/**
 * The old select index is not reset here. actionPerformed bounds-checks it against the new
 * project's lists.
 */
public void setRefPro( Projekt p )
{

refpro = p;

}


}// ===============================> Ende Klasse TopPopup ===============================
