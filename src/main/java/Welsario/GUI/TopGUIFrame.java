/*
 * Main editor window that shows one shared Projekt (refpro) as a class diagram, a use-case diagram
 * or a specification panel, chosen by the ansicht field. Menu commands create new diagram elements
 * at a fixed point, add them to the project's class or use-case list, switch views, and load, save
 * or replace the project by Java serialization. The mouse adapter and popup handler hold their own
 * reference to the same project, so whenever refpro is replaced, setRefPro must pass the new one
 * on. paint, getDock, getGeoAt and getUCGeoAt read the list that matches the current view. Drawing
 * runs from first to last entry, and hit tests run from last to first, so the element drawn on top
 * is the one found.
 */
package Welsario.GUI;

import Welsario.GUIObjekt.GUIObjekt;
import Welsario.GUIObjekt.GeoAkteur;
import Welsario.GUIObjekt.GeoKlasse;
import Welsario.GUIObjekt.GeoObjekt;
import Welsario.GUIObjekt.GeoUseCase;
import Welsario.GUIObjekt.GeoVerbindung;
import Welsario.GUIObjekt.Geometrie;
import Welsario.GUIObjekt.ShowPH;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlUseCase;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Projekt;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//////////////////////////////////////////////////////////////////
/**
TopGUIFrame ermöglicht die gesamt Anzeige und Bearbeitung der GUIObjekt Komponenten

*/
public class TopGUIFrame extends JFrame implements ActionListener 
{
	JPanel contentPane;
	/**
	 * Computed once in jbInit from the initial frame size; each new element gets its own copy
	 * through new Point(framecenter), so moving an element never moves this point.
	 */
	Point framecenter = new Point(); //Fuer erzeugte Objekte
	Projekt refpro;
	Point mouseClick; //Savepoint für Mausaktion
	ShowPH SPH;
	JPanel PHPanel;
	MyMouseInputAdapter MausAbfrage;
	JMenu komp; //Komponeten Objekt
	JMenu kompUC; /**UseCase Komponeten Objekt */
	TopPopup popupMenuVerwaltung;
	
	/**
	 * Set by the creation commands and by setEdited, and cleared only after a successful load or
	 * save or a new project; load, new and quit ask for confirmation while it is true.
	 */
	boolean edited = false; //Wahr wenn etwas geändert wurde
	int ansicht = 0; /* Wert der die Ansicht festlegt:
	0 -> Klassendiagramm ; 1 -> UseCase-Diagramm ; 2 -> Pflichtenheft */
	//Konstruktor
	//////////////////////////////////////////////////////////////////
	public TopGUIFrame(String name,Projekt pro) 
	{
		refpro = pro;
		// Required so that processWindowEvent below receives the window events.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Any failure during setup is only printed; the frame is then still returned, possibly
		// without menus or listeners.
		try 
		{
			MausAbfrage = new MyMouseInputAdapter(this,refpro);
			// The specification panel must exist before jbInit, because jbInit adds it to the
			// content pane.
			SPH = new ShowPH(refpro.getPH(),MausAbfrage);
			PHPanel = SPH.getPanel();
			jbInit(name);
			// Both handlers listen on the frame itself and work on the same project as refpro.
			this.addMouseListener(MausAbfrage);
			popupMenuVerwaltung = new TopPopup(this,refpro);
			this.addMouseListener(popupMenuVerwaltung);
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void jbInit(String name) throws Exception 
	{
		contentPane = (JPanel) this.getContentPane();
		contentPane.add(PHPanel);
		// The window starts in the class-diagram view (ansicht 0), so the specification panel
		// stays hidden.
		PHPanel.setVisible(false);
		this.setSize(800,600);
		this.setTitle(name);
		//Point für neue Objekt wird im Bildschirmmitte angelegt
		framecenter.setLocation((this.getWidth()/2)-40,(this.getHeight()/2)-50);
		System.out.println(framecenter);
		//Menubar wird initialisiert
		JMenuBar MainMenuBar= new JMenuBar();
		JMenu projekt = new JMenu("Projekt");
		JMenuItem item;
		projekt.add(item= new JMenuItem("Neu"));  item.addActionListener(this);
		projekt.add(item= new JMenuItem("Laden"));  item.addActionListener(this);
		projekt.add(item= new JMenuItem("Speichern"));  item.addActionListener(this);
		projekt.add(item= new JMenuItem("Welsario beenden"));  item.addActionListener(this);
		
		MainMenuBar.add(projekt);
		JMenu ansicht = new JMenu("Ansicht");
		ansicht.add(item= new JMenuItem("Pflichtenheft"));  item.addActionListener(this);
		ansicht.add(item= new JMenuItem("Klassen-Diagramm"));  item.addActionListener(this);
		ansicht.add(item= new JMenuItem("UseCase-Diagramm"));  item.addActionListener(this);
		MainMenuBar.add(ansicht);
		komp = new JMenu("Komponenten");
		komp.add(item= new JMenuItem("Neue Klasse"));  item.addActionListener(this);
		komp.add(item= new JMenuItem("Neue Verbindung"));  item.addActionListener(this);
		komp.add(item= new JMenuItem("Neues Objekt"));  item.addActionListener(this);
		MainMenuBar.add(komp);
		kompUC = new JMenu("Komponenten");
		kompUC.add(item= new JMenuItem("Neuer UseCase"));  item.addActionListener(this);
		kompUC.add(item= new JMenuItem("Neuer Akteur"));  item.addActionListener(this);
		kompUC.add(item= new JMenuItem("Neue Verbindung"));  item.addActionListener(this);
		MainMenuBar.add(kompUC);
		// Both component menus carry the title Komponenten; only the one for the current view is
		// visible, and the specification view hides both.
		kompUC.setVisible(false);
		this.setJMenuBar(MainMenuBar);
		
	}
	//////////////////////////////////////////////////////////////////
	//ActionListener fuer das Menu
	public void actionPerformed(ActionEvent event)
	{
		int anzahlKlassen = 0,
			anzahlObjekte = 0;
		String command = event.getActionCommand();
		// Before any command, the selection in the current diagram is cleared; in the
		// specification view nothing is cleared.
		if(ansicht == 0) refpro.unselectAll();
		if(ansicht == 1) refpro.UCunselectAll();
		if(command.equals("Neue Klasse"))
		{
			edited = true;
			// The class is always added to the class-diagram list, but this menu item is only
			// visible in that view.
			refpro.addGUIObjekt(new GUIObjekt((new UmlKlasse("Neu","Packet", "Zusicherung", "Stereotyp",false,0)),(new GeoKlasse(new Point(framecenter),2))));
			System.out.println(framecenter);
		}
		if(command.equals("Neues Objekt"))
		{
			edited = true;
			refpro.addGUIObjekt(new GUIObjekt((new UmlObjekt("Neu", new Vector(),"Klasse",false,false)),(new GeoObjekt(new Point(framecenter),2))));
		}
		if(command.equals("Neue Verbindung"))
		{
			edited = true;
			// Both component menus send the same command text, so ansicht decides the list. Class
			// diagrams get a connection labelled Neu with second argument 2; use-case diagrams get
			// an unlabelled one with argument 1.
			if(ansicht == 0)
			{
				UmlVerbindung neu = new UmlVerbindung();
				neu.setName("Neu");
				GeoVerbindung gv = new GeoVerbindung(new Point(framecenter),2);
				gv.setSelected(true);
				refpro.addGUIObjekt(new GUIObjekt(neu,gv));
			}
			if(ansicht == 1)
			{
				UmlVerbindung neu = new UmlVerbindung();
				neu.setName(""); // keine Beschriftung
				GeoVerbindung gv = new GeoVerbindung(new Point(framecenter),1);
				gv.setSelected(true);
				refpro.addUCGUIObjekt(new GUIObjekt(neu,gv));
			}
		}
		if(command.equals("Neuer UseCase"))
		{
			edited = true;
			UmlUseCase neu = new UmlUseCase("Neuer UseCase");
			GeoUseCase gu = new GeoUseCase(new Point(framecenter),2);
			gu.setSelected(true);
			refpro.addUCGUIObjekt(new GUIObjekt(neu,gu));
		}
		if(command.equals("Neuer Akteur"))
		{
			edited = true;
			GeoAkteur ga = new GeoAkteur(new Point(framecenter),"Neuer Akteur");
			ga.setSelected(true);
			// An actor has no UML component, only geometry; getUCGeoAt finds actors by their
			// geometry alone.
			refpro.addUCGUIObjekt(new GUIObjekt(null,ga));
		}
			
		if(command.equals("Pflichtenheft"))
		{
			ansicht = 2;
			PHPanel.setVisible(true);
			komp.setVisible(false);
			kompUC.setVisible(false);
		}
		if(command.equals("UseCase-Diagramm"))
		{
			ansicht = 1;
			PHPanel.setVisible(false);
			kompUC.setVisible(true);
			komp.setVisible(false);
		}
		if(command.equals("Klassen-Diagramm"))
		{
			PHPanel.setVisible(false);
			kompUC.setVisible(false);
			komp.setVisible(true);
			ansicht = 0;
		}
		if(command.equals("Laden"))
		{
			loadInstance();
		}
		if(command.equals("Speichern"))
		{
			saveMethod();
		}
		if(command.equals("Neu"))
		{
			newInstance();
		}
		if(command.equals("Welsario beenden"))
		{
			killYourself();
		}

		// Repaints after every command, so new elements and view changes appear at once.
		this.repaint();
	}
	//////////////////////////////////////////////////////////////////
	/**
	 refpro entscheidet welche Komponente für die aktuelle Ansicht gewählt werden und
	 zeichnet sie dann in das Fenster.
	 */
	public void paint(Graphics g)
	{
		// super.paint draws the child components, including the specification panel in view 2;
		// diagram elements are then drawn over them, and view 2 draws nothing extra.
		super.paint(g);
		int i;
		//Klassen-Ansicht
		if(ansicht == 0)
		{
			// List order is drawing order, so later entries cover earlier ones.
			for(i=0;i<refpro.getGUIObjektAnzahl();i++)
			{
				GUIObjekt tempguiObjekt = refpro.getGUIObjekt(i);
				tempguiObjekt.paint(this,g);
			}
		}
		//UseCase-Ansicht
		if(ansicht == 1)
		{
			for(i=0;i<refpro.getUCGUIObjektAnzahl();i++)
			{
				GUIObjekt tempguiObjekt = refpro.getUCGUIObjekt(i);
				tempguiObjekt.paint(this,g);
			}
		}
	}
	//////////////////////////////////////////////////////////////////
	/**
	Methode zur Unterstützung beim Dock Manoever
	
	@param dp Koordinaten auf denen das Objekt abgesetzt werden sollen
	@return p Koordinaten der Position an der die Connector an das 
	Objekt Docken kann
	*/
	public Point getDock(Point dp)
	{
		if(ansicht == 0)
		{
			// Walks backwards so the topmost class or object under dp is used; connections and
			// other types are ignored.
			for(int i=refpro.getGUIObjektAnzahl() - 1;i>=0;i--)
			{
				GUIObjekt tempguiObjekt = refpro.getGUIObjekt(i);
				if((tempguiObjekt.getGeo() instanceof GeoKlasse) || (tempguiObjekt.getGeo() instanceof GeoObjekt))
				{
					if(tempguiObjekt.isIn(dp))
					{
						// Picks the edge of the bounds nearest to dp and returns a point one pixel
						// outside it. Example: bounds x 100..200, y 100..150, dp (190,120): bottom
						// distance 30, top 20, right 10, left 90, so the result is (201,120). Ties
						// keep the edge checked first, because each test uses strict less-than.
						Rectangle R = tempguiObjekt.getGeo().getBounds();
						int x=(int) dp.getX(),
							y=(int) dp.getY(),
							delta ;
							Point p=new Point(x,(int) R.getMaxY() +1);
							delta = (int) R.getMaxY() - y;
							if((y-(int) R.getMinY()) < delta)
							{
								p.setLocation( x , (int) R.getMinY() -1 );
								delta = y-(int) R.getMinY() ;
							}
							if(((int) R.getMaxX()-x) < delta)
							{
								p.setLocation((int) R.getMaxX() + 1, y );
								delta = (int) R.getMaxX() - x;
							}
							if((x-(int) R.getMinX()) < delta)
							{
								p.setLocation((int) R.getMinX() -1 , y);
							}
						return p;
					 }
				}
			}
		}
		// With no hit, or outside the class view, a copy of dp comes back unchanged.
		return new Point(dp);
	}
	//////////////////////////////////////////////////////////////////
	/**
	Bestimmt den Index des GUIObjekt des GeoObjektes das sich auf der 
	übergebenen Postion befindet
	@param p Koordinaten auf denen das Objekt abgesetzt werden soll
	@return Wert der Index des Objektes im GUIObjektVektor von refpro,
	-1 wenn kein Objekt gefunden wurde
	*/
	public int getGeoAt(Point p)
	{
		for(int i=refpro.getGUIObjektAnzahl()-1;i>=0;i--)
		{
			// Connections are hit only on their drag boxes, and all other elements by isIn. The
			// cast relies on every GeoVerbindung entry carrying an UmlVerbindung, as both creation
			// sites in this class do.
			Geometrie geo=refpro.getGUIObjekt(i).getGeo();
			if(geo instanceof GeoVerbindung)
			{
				GeoVerbindung geov=(GeoVerbindung)geo;
				UmlVerbindung uv = (UmlVerbindung)refpro.getGUIObjekt(i).getKomp();
				if(geov.checkDragBoxes(p, uv))
				{
					return i;
				}
			}
			else
			{
				if(refpro.getGUIObjekt(i).isIn(p))
					return i;
			}
		}
		return -1;
	}
	/**
	Bestimmt den Index des GUIObjekt des GeoObjektes das sich auf der 
	übergebenen Postion befindet für UseCase-Diagramm
	@param p Koordinaten auf denen das Objekt abgesetzt werden soll
	@return Wert der Index des Objektes im GUIObjektVektor von refpro,
	-1 wenn kein Objekt gefunden wurde
	*/
	public int getUCGeoAt(Point p)
	{
		// Same backward search over the use-case list; only connections, actors and use cases can
		// be hit here, and any other geometry type is skipped.
		for(int i=refpro.getUCGUIObjektAnzahl()-1;i>=0;i--)
		{
			Geometrie geo=refpro.getUCGUIObjekt(i).getGeo();
			if(geo instanceof GeoVerbindung)
			{
				GeoVerbindung geov=(GeoVerbindung)geo;
				UmlVerbindung uv = (UmlVerbindung)refpro.getUCGUIObjekt(i).getKomp();
				if(geov.checkDragBoxes(p, uv))
				{
					return i;
				}
			}
			if(geo instanceof GeoAkteur)
			{
				GeoAkteur ga = (GeoAkteur)geo;
				if(ga.isIn(p))
				{
					return i;
				}
			}
			if(geo instanceof GeoUseCase)
			{
				GeoUseCase ga = (GeoUseCase)geo;
				if(ga.isIn(p))
				{
					return i;
				}
			}
		}
		return -1;
	}
	//////////////////////////////////////////////////////////////////
	//Overridden so we can exit when window is closed
	//Bearbeitung der WindowsEvent
	protected void processWindowEvent(WindowEvent e) 
	{
		super.processWindowEvent(e);
		// Closing the window ends the process directly, without the unsaved-changes question that
		// killYourself asks.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) 
		{
			System.exit(0);
		}
	}
	/**
	Liefert Wert der Ansicht in die gerade gezeichnet wird.
	
	@return Wert der die Ansicht festlegt:
	0 -> Klassendiagramm ; 1 -> UseCase-Diagramm ; 2 -> Pflichtenheft
	*/
	public int getAnsicht()
	{
		return ansicht;
	}
	/**
	Neuer Aufbau des Pflichtenheftdialog für eine änderung des Pflichtenheft
	Es wird empfohlen dies immer anzuwanden sobald das ShowPH Element verändert wurde
	*/
	public void PHDialogAktualisieren()
	{
		// Builds a new panel from the current project's specification and replaces everything in
		// the content pane with it; the old panel is dropped.
		SPH = new ShowPH(refpro.getPH(),MausAbfrage);
		PHPanel = SPH.getPanel();
		contentPane.removeAll();
		contentPane.add(PHPanel);
		contentPane.updateUI();
		repaint();
	}
	
	private void loadInstance()
	{
		if(edited)
		{
			// The question is asked only when there are unsaved changes; answering no leaves the
			// current project untouched.
			int Auswahl = JOptionPane.showConfirmDialog(this,"Soll wirklich ein Projekt geladen werden?\n(Das Alte wurde noch nicht gespeichert)", "Achtung" , JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
			if (Auswahl == JOptionPane.YES_OPTION)
			{
				loadMethod();
			}
		}
		else
		{
			loadMethod();
		}
	}
	private void loadMethod()
	{
		JFileChooser chooser = new JFileChooser();
		// The start folder is relative to the working directory.
		chooser.setCurrentDirectory(new File(".\\Welsario"));
		int returnVal=chooser.showOpenDialog(this);
		if(returnVal==JFileChooser.APPROVE_OPTION)
		{
			File Path=chooser.getSelectedFile();
			try(FileInputStream fs = new FileInputStream(Path);
				ObjectInputStream is = new ObjectInputStream(fs))
			{		
				// If reading fails, the assignment never happens, so refpro and the handlers keep
				// the old project.
				refpro = (Projekt) is.readObject();
				is.close();
				// Passes the loaded project to the handlers and resets the view; without this they
				// would keep editing the old project.
				setRefPro();
				edited = false;
			}
			catch(IOException e)
			{
				System.out.println("IOException");
			}
		    catch(ClassNotFoundException e){
		            System.out.println("ClassNotFoundException");
		    }
		}
	}
	private void saveMethod()
	{
		// Without unsaved changes the command does nothing and no dialog opens.
		if(edited)
		{
			JFileChooser chooser = new JFileChooser();
			chooser.setCurrentDirectory(new File(".\\Welsario"));
			int returnVal=chooser.showSaveDialog(this);
			if(returnVal==JFileChooser.APPROVE_OPTION)
			{
				File Path=chooser.getSelectedFile();
				try(FileOutputStream fs = new FileOutputStream(Path);
				    ObjectOutputStream os = new ObjectOutputStream(fs)){
				    os.writeObject(refpro);
				    os.close();
				    // Cleared only after writeObject finished without an IOException.
				    edited = false;
				}
				catch(IOException e)
				{
					System.out.println("Fehler beim Speichern");
					JOptionPane.showMessageDialog(this, "Fehler beim Speichern", "Achtung", JOptionPane.ERROR_MESSAGE);
				}
			}
			
		}
	}
	private void setRefPro()
	{
		// Handlers get the new project first, then the panel is rebuilt from it. The rebuilt panel
		// is visible by default, so it is hidden again and the view is reset to the class diagram.
		MausAbfrage.setRefPro(refpro);
		this.popupMenuVerwaltung.setRefPro(refpro);
		this.PHDialogAktualisieren();
		//Ansicht zurück setzen
		this.PHPanel.setVisible(false);
		this.kompUC.setVisible(false);
		this.komp.setVisible(true);
		ansicht=0;
		
	}
	private void newInstance()
	{
		if(edited)
		{
			int Auswahl = JOptionPane.showConfirmDialog(this,"Soll wirklich ein neues Projekt angelegt werden?\n(Das Alte wurde noch nicht gespeichert)", "Achtung" , JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
			if (Auswahl == JOptionPane.YES_OPTION)
			{
				refpro = new Projekt();
				setRefPro();
				edited = false;
			}
		}
		else
		{
			refpro = new Projekt();
			setRefPro();
			edited = false;
		}
	}
	/**
	 * Lets code outside this class mark the project as changed or unchanged.
	 */
	public void setEdited(boolean e)
	{
		edited = e;
	}
	private void killYourself()
	{
		// Hides and disposes only this frame, without calling System.exit, and only after
		// confirmation when changes are unsaved.
		if(edited)
		{
			int Auswahl = JOptionPane.showConfirmDialog(this,"Wollen Sie das Programm wirklich beenden?\n(Das Projekt wurde noch nicht gespeichert)", "Achtung" , JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
			if (Auswahl == JOptionPane.YES_OPTION)
			{
				this.setVisible(false);
				this.hide();
				this.dispose();
			}
		}
		else
		{
			this.setVisible(false);
			this.hide();
			this.dispose();
		}
	}

}
