package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.LinienTyp;
import Welsario.Komponenten.UmlAssoziation;
import Welsario.Komponenten.UmlEinfacheVerbindung;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Komponenten.UmlVererbung;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditVb extends JDialog implements ActionListener{
	//GUI Objekt dem die Verbindung gehoert
	GUIObjekt GUIOb; 
	
	//topGUI
	TopGUIFrame parent;
	
	static EditVb Editframe;
	
	//Dimension des Bildschirms
	static Dimension dim;
	
	// Die entsprechende Verbindung, wird bei Instanzierung einer neuen ver_
	//bindung angezogen
	UmlVerbindung verbindung;
	//ComboBox fuer die Auswahl der verbindung
	JComboBox Verbindungsbox;
	
	//Label --> "Verbindungstyp "
	JLabel LabelCombo; 
	
	//das Textfeld fuer den Namen der Verbindung
	JTextField TextName;
	
	// CheckBox fuer den Linientyp (nicht genutzt, stattdessen ComboDurchgezogen)
	JCheckBoxMenuItem CheckDurchgezogen;
	
	//Textfeld fuer die Zusicherungen
	JTextField TextZusicherung;
	
	//MainPanel
	JPanel MainPanel;
	//Zum Positionieren gebraucht
	private GridBagConstraints myGBC;
	//Panel das ggfs. ausgetauscht wird
	JPanel ComboPanel;

		//Textfeld fuer die Leserichtung (nicht genutzt)
		JTextField TextLeseRichtung;
		
	//Stereotyp der Assoziation
	JTextField TextStereoTypAsso;
		
	//Stereotyp der Vererbung
	JTextField TextStereoTypVererb;
	
	//Leserichtung der einfachen Verbindung (nicht genutzt)
		JTextField TextLeseRichtungVerbindung;
	
	//Vererbung
		JTextField TextDiskriminator;
		
		//Textfeld fuer die Dicke (nicht genutzt)
		JTextField TextDicke;
		
	//ComboBox fuer die Auswahl der Leserichtung
	JComboBox ComboLeseRichtung;
	JComboBox ComboDurchgezogen;
	
	//true, wenn eine bestehende Verbindung editiert wird
		boolean editiert = false;
	
	//true, wenn die Linienart aus der bestehenden Verbindung uebernommen wird
		boolean editiertcheckbox = false; 
	
	
	//Konstruktor
	public EditVb(TopGUIFrame frame, boolean modal, GUIObjekt go){
	
	super(frame, "Verbindung editieren", modal);
	//Uebergebenes GUI Objekt merken
	this.GUIOb = go;
	
	//Die entsprechende Verbindung anziehen
	this.verbindung =(UmlVerbindung) GUIOb.getKomp();
	
	//Das TopGUIFrame Objekt Parent um 
	//evtl. Aenderungen bekanntzumachen
	this.parent = frame; 
	
	//Titel des Dialogs setzen
	setTitle(verbindung.getKompTyp()+" editieren");
	
	//Dimension des Bildschirms holen
	dim = Toolkit.getDefaultToolkit().getScreenSize();
	
	System.out.println("Edit Vb"+verbindung.getKompTyp());
	System.out.println("EditVb Name"+verbindung.getName());
	
	//Pruefen, ob eine bestehende Verbindung editiert wird
	seteditiert();
	
	
	//Mainpanel setzen
	MainPanel = new JPanel();
	MainPanel.setLayout(new GridBagLayout());
	myGBC = new GridBagConstraints();
	
	//Label fuer den Namen Titel Name
	JLabel LabelName = new JLabel("Name");
	add(MainPanel, LabelName, 
			myGBC, GridBagConstraints.BOTH, 0,1,1,1,100,0);
	//Textfeld fuer den Namen 
	TextName = new JTextField();
	add(MainPanel, TextName, 
			myGBC, GridBagConstraints.BOTH, 1,1,1,1,100,0);
	
	
	//Label fuer die Zusicherungen
	JLabel LabelZusicherung = new JLabel("Zusicherung");
	add(MainPanel, LabelZusicherung, 
			myGBC, GridBagConstraints.BOTH, 0,3,1,1,100,0);
	//Textfeld fuer die Zusicherung
	TextZusicherung = new JTextField();
	add(MainPanel, TextZusicherung, 
			myGBC, GridBagConstraints.BOTH, 1,3,1,1,100,0);
	
	//Linienart Label
	JLabel LabelDurchgezogen = new JLabel("Linientyp");
	add(MainPanel, LabelDurchgezogen, 
			myGBC, GridBagConstraints.BOTH, 0,4,1,1,100,0);
	
	//Linienart zum Aendern, zwei Alternativen
	ComboDurchgezogen = new JComboBox();
	add(MainPanel, ComboDurchgezogen, 
			myGBC, GridBagConstraints.BOTH, 1,4,1,1,100,0);
	//Combo fuellen
	initComboDurch();
	
	//ComboVerbindung Box
	Verbindungsbox = new JComboBox();
	add(MainPanel, Verbindungsbox, 
			myGBC, GridBagConstraints.BOTH, 1,0,1,1,100,0);
	LabelCombo = new JLabel("Verbindungstyp");
	add(MainPanel, LabelCombo, 
			myGBC, GridBagConstraints.BOTH, 0,0,1,1,100,0);
	//Combo Verbindung fuellen
	initCombo();
	
	// Registered after initCombo, so the initial selection made there fires no event. It also
	// means the panel stays empty for a new connection until a type is chosen.
	Verbindungsbox.addActionListener(this);
	
	//Button zum Editieren des Startpunkts
	JButton StartButton = new JButton("Start editieren");
	add(MainPanel, StartButton, 
			myGBC, GridBagConstraints.NONE, 0,6,1,1,100,0);
	StartButton.addActionListener(this);
	//Button zum Editieren des Endpunkts
	JButton EndeButton = new JButton("Ende editieren");
	add(MainPanel, EndeButton, 
			myGBC, GridBagConstraints.NONE, 1,6,1,1,100,0);
	EndeButton.addActionListener(this);
	JButton OKButton = new JButton("OK");
	OKButton.addActionListener(this);
	add(MainPanel, OKButton, 
			myGBC, GridBagConstraints.NONE, 0,7,1,1,100,0);
	JButton CancelButton = new JButton("Cancel");
	CancelButton.addActionListener(this);
	add(MainPanel, CancelButton, 
			myGBC, GridBagConstraints.NONE, 1,7,1,1,100,0);
	
	// Row 2 spans both columns and holds the type-specific panel. actionPerformed swaps it using
	// the same constraints.
	add(MainPanel, create(0), 
			myGBC, GridBagConstraints.BOTH, 0,2,2,1,100,30);
	
	
	getContentPane().add(MainPanel);
	
	setFields();
	
	System.out.println("EditVb Name nach setFields "+verbindung.getName());
	
	//Beim Schliessen des Fensters aufraeumen
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	addWindowListener(new WindowAdapter() { 
		// Closing via the window also repaints the parent, the same as OK and Cancel do.
		public void windowClosed(WindowEvent e) { killYourself(); }
	});     

} //Konstruktor done

private void initCombo(){
	//Verbindungen fuellen
	String comboInhalt[] = {"Assoziation", "Einfache Verbindung", "Vererbung"};
	// The insert order fixes the indices 0, 1, 2 that setFields selects for each connection type.
	for(int i = 0; i<comboInhalt.length; i++){
		Verbindungsbox.insertItemAt(comboInhalt[i], i);
	}
	//Es wird keine bestehende Verbindung editiert:
	//standardmaessig eine neue Assoziation anlegen (Index 0)
	
	if(editiert == false){
	Verbindungsbox.setSelectedIndex(0);
	verbindung = new UmlAssoziation();
	create(0);
	}
	
}

// Bei selektierter spezieller Verbindung, wird das Panel mit diesen Daten
// ueberschrieben
// 0 --> keine ausgewaehlt 
// 1 --> Assoziation
// 2 --> Einfache Verbindung
// 3 --> Vererbung

private JPanel create(int typ){
	if(typ == 1){
		//Assoziation
		ComboPanel = new JPanel(new GridBagLayout());
		GridBagConstraints myGBC2 = new GridBagConstraints();
		
		JLabel LabelLeseRichtung = new JLabel("Leserichtung");
		add(ComboPanel, LabelLeseRichtung, 
				myGBC2, GridBagConstraints.BOTH, 0,0,1,1,50,0);
		// The anchor stays NORTH for every later component in this panel, because myGBC2 is reused
		// and add never resets anchor.
		myGBC2.anchor = GridBagConstraints.NORTH;
		//Combofeld Leserichtung uebereinstimmend mit dem als Integer angegebenen
		// Wert in der Verbindung, ein Index aus einem Array mit Leserichtungen als Strings
		ComboLeseRichtung = new JComboBox();
		add(ComboPanel, ComboLeseRichtung, 
				myGBC2, GridBagConstraints.HORIZONTAL, 1,0,1,1,100,0);
		initComboLese();
		
		//LabelStereotyp
		JLabel LabelStereoTypAsso = new JLabel("Stereotyp");
		add(ComboPanel, LabelStereoTypAsso, 
				myGBC2, GridBagConstraints.BOTH, 0,1,1,1,100,0);
		//Stereotyp ist ein String Wert in der Verbindung
		TextStereoTypAsso = new JTextField();
		add(ComboPanel, TextStereoTypAsso, 
				myGBC2, GridBagConstraints.BOTH, 1,1,1,1,100,0);
		
		return ComboPanel;
	}
	else if(typ == 2){
		ComboPanel = new JPanel(new GridBagLayout());
		GridBagConstraints myGBC2 = new GridBagConstraints();
	
		JLabel LabelLeseRichtungVerbindung = new JLabel("Leserichtung");
		add(ComboPanel, LabelLeseRichtungVerbindung, 
				myGBC2, GridBagConstraints.HORIZONTAL, 0,0,1,1,100,0);
		//Leserichtung ist ebenfalls ein Index wie bei der Assoziation
		ComboLeseRichtung = new JComboBox();
		add(ComboPanel, ComboLeseRichtung, 
				myGBC2, GridBagConstraints.HORIZONTAL, 1,0,1,1,100,0);
		initComboLese();
		
		return ComboPanel;
	}
	else if(typ == 3){ 
		ComboPanel = new JPanel(new GridBagLayout());
		GridBagConstraints myGBC2 = new GridBagConstraints();
		
		JLabel LabelStereoTypVererb = new JLabel("Stereotyp");
		add(ComboPanel, LabelStereoTypVererb, 
				myGBC2, GridBagConstraints.HORIZONTAL, 0,0,1,1,100,0);
		//Stereotyp als Textfeld
		TextStereoTypVererb = new JTextField();
		add(ComboPanel, TextStereoTypVererb, 
				myGBC2, GridBagConstraints.HORIZONTAL, 1,0,1,1,100,0);
		//Diskriminator auch noch
		JLabel LabelDiskriminator = new JLabel("Diskriminator");
		add(ComboPanel, LabelDiskriminator, 
				myGBC2, GridBagConstraints.HORIZONTAL, 0,1,1,1,100,0);
		//ebenfalls als Textfeld
		TextDiskriminator = new JTextField();
		add(ComboPanel, TextDiskriminator, 
				myGBC2, GridBagConstraints.HORIZONTAL, 1,1,1,1,100,0);
		
		return ComboPanel;
	}
	else{
		//leeres Panel
		ComboPanel = new JPanel();
		return ComboPanel;
	}
	
}

//Mit den Moeglichen Leseinstellungen fuellen
private void initComboLese(){
	// The order fixes the indices: 0 = keine, 1 = vorwärts, 2 = rückwärts. These are the ints
	// stored via setLeseRichtung.
	String comboInhaltLese[] = {"keine", "vorwärts", "rückwärts"};
	for(int i = 0; i<comboInhaltLese.length; i++){
		ComboLeseRichtung.insertItemAt(comboInhaltLese[i], i);
	}
	//voreingestellt ist die "keine" Leserichtung
	ComboLeseRichtung.setSelectedIndex(0);
}

private void initComboDurch(){
	//durchgezogen (Index0)
	//nichtdurchgezogen(Index1)
	String comboInhaltDurch[] = {"durchgezogen", "nicht durchgezogen"};
	for(int i = 0; i<comboInhaltDurch.length; i++){
		ComboDurchgezogen.insertItemAt(comboInhaltDurch[i], i);
	}
	ComboDurchgezogen.setSelectedIndex(0);
}


//Schliessen des Dialogs, wird auch beim windowClosed Event aufgerufen
final void killYourself() {
	//Das TopGui neu zeichnen, weil moegliche Aenderungen
	//gemacht wurden
	parent.repaint();
	setVisible(false);
	hide(); 
}

//Oeffnet den Dialog zum Editieren der Endung (Start oder Ende)

public void EndeFensteraufrufen(boolean start)
   {

   	// The child dialog gets the object held at this moment. After a type switch that is the fresh
   	// object, not the one stored in GUIOb.
   	EndungEditieren EndungEdit = new EndungEditieren(this, true, start, verbindung);
   	//Eigenschaften des Fensters (Location, Size, etc.)
   	
   	EndungEdit.setLocation((dim.width-400)/2, (dim.height-500)/2);
	EndungEdit.setSize(300, 300);
	
   	// The child dialog is modal, so this call returns only after it closes.
   	EndungEdit.setVisible (true);

   }


public void actionPerformed(ActionEvent event) {
	// Buttons send their label as the command, while the combo sends "comboBoxChanged". So combo
	// selections skip the button branches and reach the type checks at the end.
	String command = event.getActionCommand();
	if(command.equals("OK")){ 
		
	// Values are written only when the held object's type matches the selection. On a mismatch the
	// object goes to the GUI object with its old values.
	if(Verbindungsbox.getSelectedItem().equals("Assoziation")){
		if(verbindung.getKompTyp().equals("UmlAssoziation")){
			//Die Werte entsprechend setzen
			((UmlAssoziation) verbindung).setLeseRichtung(ComboLeseRichtung.getSelectedIndex());
			((UmlAssoziation) verbindung).setStereotyp(TextStereoTypAsso.getText());
			
			//Name, Zusicherung und Linie allgemein setzen
			buildallgemein();
		}	
		
		
            	    }
		else if(Verbindungsbox.getSelectedItem().equals("Einfache Verbindung")){
			System.out.println("neue Umleinfache verbindung angewaehlt");
			if(verbindung.getKompTyp().equals("UmlEinfacheVerbindung")){
				//Die Werte entsprechend setzen
				((UmlEinfacheVerbindung) verbindung).setLeseRichtung(ComboLeseRichtung.getSelectedIndex());

				buildallgemein();
			}	
			
			
              	    }
			else if(Verbindungsbox.getSelectedItem().equals("Vererbung")){
				if(verbindung.getKompTyp().equals("UmlVererbung")){
					System.out.println("neue UmlVererb angelegt");
					//Die Werte entsprechend setzen
					((UmlVererbung) verbindung).setStereotyp(TextStereoTypVererb.getText());
					((UmlVererbung) verbindung).setDiskriminator(TextDiskriminator.getText());

					buildallgemein();
				}	
			}
		
	
	//Jetzt Verbindung ins GUI Objekt
	GUIOb.setKomp(verbindung);
	
	//Dem Parent bekannt machen, dass diese
	//Komponente editiert wurde
	parent.setEdited(true);
		
	//OK ist gedrueckt worden --> Dialog wegmachen
	killYourself();
	}
	else if(command.equals("Cancel")){
	killYourself();
	}
			
	else if(command.equals("Start editieren")){
		EndeFensteraufrufen(true);
	}
	else if(command.equals("Ende editieren")){
		EndeFensteraufrufen(false);
	}
	// Reselecting the type whose panel is already shown keeps the connection and the fields.
	else if(editiert == false && ComboPanel.getComponentCount() > 0 && verbindung.getKompTyp().equals(
			new String[] {"UmlAssoziation", "UmlEinfacheVerbindung", "UmlVererbung"}[Verbindungsbox.getSelectedIndex()])){
	}
	else if(Verbindungsbox.getSelectedItem() == "Assoziation"){
		// Remove the old panel before create overwrites ComboPanel. Otherwise the old panel can no
		// longer be reached and stays in MainPanel.
		MainPanel.remove(ComboPanel);
		add(MainPanel, this.create(1), 
			this.myGBC, GridBagConstraints.BOTH, 0,2,2,1,100,30);
		//Beim Editieren einer bestehenden Verbindung keine neue
		//erzeugen, sonst werden die Daten der Verbindung nicht uebernommen,
		// denn nun existiert eine neue Verbindung.
		if(editiert == false)
		verbindung = new UmlAssoziation();
		// Only the first type event after opening an existing connection keeps it, and that event
		// is the one fired from setFields. Any later switch to another type creates a fresh object
		// of the new type, dropping the edited one.
		editiert = false;
		// Lay out again so the swapped panel in row 2 appears.
		validate();
	
	}
	else if(Verbindungsbox.getSelectedItem() == "Einfache Verbindung"){
		MainPanel.remove(ComboPanel);
		add(MainPanel, this.create(2), 
			this.myGBC, GridBagConstraints.BOTH, 0,2,2,1,100,30);
		//Es wurde eine andere Verbindungsform gewaehlt --> neue Verbindung,
		//ausser beim Editieren einer bestehenden Verbindung
		if(editiert == false)
		verbindung = new UmlEinfacheVerbindung();
		editiert = false;
		validate();
		
	}
	else if(Verbindungsbox.getSelectedItem() == "Vererbung"){
		MainPanel.remove(ComboPanel);
		add(MainPanel, this.create(3), 
			this.myGBC, GridBagConstraints.BOTH, 0,2,2,1,100,30);
		//Beim Editieren einer bestehenden Verbindung keine neue
		//erzeugen, sonst werden die Daten der Verbindung nicht uebernommen,
		// denn nun existiert eine neue Verbindung.
		if(editiert == false)
		verbindung = new UmlVererbung();
		editiert = false;
		validate();
		
		
	}
	

}

public void buildallgemein(){
	//Erzeugen der Linie
	verbindung.setLinie(new LinienTyp());
	verbindung.setZusicherung(TextZusicherung.getText());
	verbindung.setName(TextName.getText());
	
	//Setzen der Linie
	//index 0 durchgezogen, index 1 nicht durchgezogen
	
	if(ComboDurchgezogen.getSelectedIndex() == 0){
		verbindung.getLinie().setDurchgezogen(true);
	}
	else if(ComboDurchgezogen.getSelectedIndex() == 1){
		verbindung.getLinie().setDurchgezogen(false);
	}
		
	
	System.out.println("Name der Verbindung bei buildallgemein "+verbindung.getName());

}

public void setallgemein(){
	TextZusicherung.setText(verbindung.getZusicherung());
	TextName.setText(verbindung.getName());
	System.out.println("setallgemein ausgefuehrt");
	System.out.println("EditVb Name bei setallgemein"+verbindung.getName());
	
	//Linienstil in der Combo anzeigen
	
	if(editiertcheckbox == true){
	// The existing connection's line must not be null here.
	if(verbindung.getLinie().getDurchgezogen() == true){
		//Index im ComboBox anpassen
		ComboDurchgezogen.setSelectedIndex(0);
	}
	else{
		//Index im ComboBox anpassen
		ComboDurchgezogen.setSelectedIndex(1);
	}
	}
	else
	{
		// A new connection is shown as "nicht durchgezogen", overriding the index 0 preset by
		// initComboDurch.
		ComboDurchgezogen.setSelectedIndex(1);
	}
}



//setzt die Werte in den Feldern
public void setFields(){
	if(verbindung.getKompTyp().equals("UmlAssoziation")){
		// Selecting the type here fires actionPerformed, because the combo listener is already
		// registered and JComboBox fires on every selection. That handler builds the matching
		// panel and its fields, so the selection must come before ComboLeseRichtung or the
		// Stereotyp fields are read below.
		Verbindungsbox.setSelectedIndex(0);
		//Die Werte entsprechend setzen
		//Leserichtung ist ein Index von keine = 0,vorwaerts = 1
		//ruckwaerts = 2
		ComboLeseRichtung.setSelectedIndex(((UmlAssoziation) verbindung).getLeseRichtung());
		TextStereoTypAsso.setText(((UmlAssoziation) verbindung).getStereotyp());
		
		//Angleichen der allgemeinen Daten 
		this.setallgemein();
		
		
	}
	else if(verbindung.getKompTyp().equals("UmlEinfacheVerbindung")){
		Verbindungsbox.setSelectedIndex(1);
		//Die Werte entsprechend setzen
		//Leserichtung ist ein Index von keine = 0,vorwaerts = 1
		//ruckwaerts = 2
		ComboLeseRichtung.setSelectedIndex(((UmlEinfacheVerbindung) verbindung).getLeseRichtung());
		this.setallgemein();
	}
	else if(verbindung.getKompTyp().equals("UmlVererbung")){
		//Die Werte entsprechend setzen
		Verbindungsbox.setSelectedIndex(2);
		//Stereotyp ist ein String
		TextStereoTypVererb.setText(((UmlVererbung) verbindung).getStereotyp());
		TextDiskriminator.setText(((UmlVererbung) verbindung).getDiskriminator());
		//Angleichen der allgemeinen Daten
		this.setallgemein();
	}
	else if(editiert == false){
	}
	
}

 private void integerüberprüfen(){
 	
 }

 // Setzt editiert, wenn das GUIObjekt bereits eine Verbindung enthaelt
 private void seteditiert(){
 	if(verbindung.getKompTyp().equals("UmlAssoziation")){
 		editiert = true;
 		editiertcheckbox = editiert;
 		System.out.println("seteditiert ausgefuehrt");
	
		}
		else if(verbindung.getKompTyp().equals("UmlEinfacheVerbindung")){
			editiert = true;
			editiertcheckbox = editiert;
	
		}
		else if(verbindung.getKompTyp().equals("UmlVererbung")) {
			editiert = true;
			editiertcheckbox = editiert;
		}
		//else keine Verbindung vorhanden ---> default Dialog  
	
 }

// "Helper Method"

public void add(Container con, Component c,
		GridBagConstraints gbc, int filling, int x, int y, int w, int h, int wx, int wy)
{
		  // Every call overwrites these fields on the shared constraints object. Fields not set
		  // here, such as anchor or insets, carry over between calls.
		  gbc.gridx = x;
		  gbc.gridy = y;
		  gbc.gridwidth = w;
		  gbc.gridheight = h;
		  gbc. weightx = wx;
		  gbc. weighty = wy;
		  gbc. fill = filling;
		  con.add(c, gbc);
}


}
