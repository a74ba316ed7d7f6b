/*
 * A dialog for editing one end of a UmlVerbindung. The start end gets only multiplicity and role,
 * while the far end also picks a diamond (EndungRaute) or an arrow (EndungPfeil) with its fill or
 * closed style. The constructor builds the GridBagLayout form, fills the combo boxes and then
 * copies the connection's current values in through setFields. Changing the end-type box fires
 * actionPerformed, which swaps the style panel under it. Pressing "Schliessen" writes a newly
 * built end object into the connection and hides the dialog. Combogefüllt exists only after a
 * diamond selection event has run.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.Endung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.UmlKomponente;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EndungEditieren extends JDialog implements ActionListener {

 
    //Verbindunsgobjekt
    UmlVerbindung verbindung;

  // Attribute...
  UmlKomponente Schatten;
  //Panels 
  JPanel MainPanel, EndungsPanel;
  /**
   * Holds whichever style panel create built last, so actionPerformed can remove exactly that
   * panel before adding the next.
   */
  JPanel ComboPanel;
  /**
   * Lists "Raute" and "Pfeil". Its selection decides which style panel is shown and which end
   * class is built on close.
   */
  JComboBox Endungsbox;

  //GBCs
  private GridBagConstraints myGBC,myGBCEndung;
  /**
   * True when the start end is edited. In that case no end-type panel, style panel or Combogefüllt
   * is built.
   */
  boolean Start;
   /**
    * Set by seteditiert. It is true only for the far end of a connection that already has one, so
    * initCombo leaves the selection to setFields.
    */
   boolean editiert=false;
   boolean editiertPfeil=false;
  JComboBox ComboMulti, ComboPfeil, Combogefüllt;
  JTextField TextRolle;
  
  /**
   * seteditiert runs before the widgets are built, because initCombo reads editiert to decide
   * whether to make a default selection.
   */
  public EndungEditieren (Dialog Editframe, boolean modal, boolean start, UmlVerbindung verbindung) {
    super(Editframe, modal);
    this.verbindung = verbindung;
    Start = start;

    if (Start) {
      setTitle("Endung vom Start editieren");
    } else {
      setTitle("Endung vom Ende editieren");
    }

    //Editieren oder Start, damit der Dialog korrekt angezeigt wird
    seteditiert();

    //initialisiere die Components
    MainPanel = new JPanel();
    MainPanel.setLayout(new GridBagLayout());


    
    myGBC = new GridBagConstraints();
    

    // der Schließenbutton
    JButton ButtonSchliessen = new JButton("Schliessen");
    // The button text doubles as its action command, which actionPerformed matches to write the
    // values back.
    ButtonSchliessen.addActionListener (this);
    add (MainPanel, ButtonSchliessen, myGBC,
         GridBagConstraints.HORIZONTAL, 0, 7, 2, 1, 100, 0);
  
    //Multiplizität mit Text und ComboBox, sowie..
    myGBC.anchor = GridBagConstraints.SOUTH;
    JLabel LabelMulti = new JLabel ("Multiplitzität");
    add(MainPanel, LabelMulti, myGBC,
      GridBagConstraints.HORIZONTAL, 0, 2, 1, 1, 100, 100);
    ComboMulti = new JComboBox();
    add (MainPanel, ComboMulti, myGBC,
         GridBagConstraints.HORIZONTAL, 1, 2, 1, 1, 100, 100);
    initComboMulti();
    //..Rolle mit Textfeld
    ComboPfeil = new JComboBox();
    JLabel LabelRolle = new JLabel ("Rolle");
    add(MainPanel, LabelRolle, myGBC,
      GridBagConstraints.HORIZONTAL, 0, 3, 1, 1, 100, 100);
    TextRolle = new JTextField();
    add (MainPanel, TextRolle, myGBC,
         GridBagConstraints.HORIZONTAL, 1, 3, 1, 1, 100, 100);
    
   //ComboBox mit Endung
    Endungsbox = new JComboBox();
    // The end-type box also reports to actionPerformed. Selecting an entry there is what builds
    // the matching style panel.
    Endungsbox.addActionListener (this);
    
   //Bei Start keine Endungsauswahl
    if(!start){
    // This sub-panel spans both columns of row 0. It holds the end-type label, the box and the
    // swappable style panel.
    EndungsPanel = new JPanel();
	    EndungsPanel.setLayout(new GridBagLayout());
	    myGBCEndung = new GridBagConstraints();
	    add(MainPanel, EndungsPanel, myGBCEndung,
        GridBagConstraints.BOTH, 0, 0, 2, 1, 100, 0);
   
       //Endungsauswahl 
	    JLabel LabelEndungstyp = new JLabel ("Endungstyp");
	    add(EndungsPanel, LabelEndungstyp, myGBC,
	        GridBagConstraints.BOTH, 0, 0, 1, 1, 100, 0);
	    ComboPfeil = new JComboBox();
	    initComboPfeil();
	    add(MainPanel, Endungsbox, myGBC,
        GridBagConstraints.BOTH, 1, 0, 1, 1, 100, 0);
	    Endungsbox.addActionListener (this);

       //Wenn später die Auswahl einer Endung getroffen wurde, öffnet sich eine ComboBox mit 
       //den mögliche Auswahlen von "gefüllt, offen, etc... 
	    add(EndungsPanel, Endungsbox, myGBCEndung,
	        GridBagConstraints.BOTH, 1, 0, 1, 1, 100, 0);
    
    // An empty placeholder from create(0) goes in first, so ComboPanel is set before the first
    // selection event removes it.
    add(EndungsPanel, create(0), myGBCEndung,
        GridBagConstraints.BOTH, 0, 5, 2, 2, 100, 100);
    // This runs after the placeholder exists, because its default selection fires actionPerformed
    // at once and replaces that panel with the diamond options.
    initCombo();
    
    }
    
    getContentPane().add(MainPanel);
    
    // editiertPfeil records that an existing arrow end is being edited.
    if(editiert){
    	if(!start)if(verbindung.getEnde() instanceof EndungPfeil)editiertPfeil = true;
    }
    
    // Stored values are loaded only after every widget exists. For the far end, its selections
    // fire actionPerformed and rebuild the style panel.
    setFields();
    
    addWindowListener(
      new WindowAdapter() {
         public void windowClosed(WindowEvent e) {
              killYourself();}
      }
    );

  }


  /**
   * Insertion order fixes the indices used elsewhere: 0 is "Raute" and 1 is "Pfeil", as setFields
   * relies on.
   */
  private void initCombo() {
	  
    String[] comboInhalt = {"Raute", "Pfeil"};

    for (int i=0; i<comboInhalt.length; i++) {
        Endungsbox.insertItemAt(comboInhalt[i], i);}
    
    // insertItemAt leaves nothing selected, so a new end gets "Raute" here. That selection change
    // triggers actionPerformed.
    if (!editiert){
    Endungsbox.setSelectedIndex(0);}
  }
 
  
  // 1: Auswahl für Raute, 2: Auswahl für Pfeil, sonst leeres Panel
  public JPanel create(int typ){
	  
  // Every call replaces ComboPanel. Type 1 builds a fresh Combogefüllt, so an earlier diamond
  // choice resets to "Raute gefüllt". Type 2 reuses the single ComboPfeil, whose selection
  // survives switching. Any other value, such as the constructor's 0, gives an empty panel.
  if (typ==1) {
	  
	 
   ComboPanel = new JPanel(new GridBagLayout());
   
   GridBagConstraints myGBC2 = new GridBagConstraints();

     Combogefüllt = new JComboBox();
     add(ComboPanel, Combogefüllt, myGBC2,
       GridBagConstraints.BOTH, 0, 1, 1, 1, 100, 0);
   initCombogefüllt();
   
   return ComboPanel;}
  else if (typ==2){
	  
	  
	   ComboPanel = new JPanel(new GridBagLayout());
	   
	   GridBagConstraints myGBC2 = new GridBagConstraints();
   add(ComboPanel, ComboPfeil, myGBC2,
	           GridBagConstraints.HORIZONTAL, 0, 0, 1, 1, 100, 0);
	   return ComboPanel;
   
	  }
  else {
	  ComboPanel = new JPanel();
	 return ComboPanel; }
	  }





/**
 * Handles both the close button and the end-type box. The close branch builds the new end from the
 * widgets. Afterwards, on every event for the far end, the style panel is swapped to match the
 * current type.
 */
public void actionPerformed (ActionEvent event) {
    //Als eine Aktion ausgeführt wird kommen hier die Reaktionen
    
	String command = event.getActionCommand();
    // Schließen-Button
    if (command.equals("Schliessen")) {
      // The start end is always a plain Endung carrying only multiplicity and role.
      if(Start){System.out.println("schliessen: start==true");
      verbindung.setStart(new Endung()); 
      verbindung.getStart().setMulti((String)ComboMulti.getSelectedItem());
      verbindung.getStart().setRolle(TextRolle.getText());}
      //Standardmäßig..
      else if(!Start){
       //Hier wird getestet welche Endung in der Combobox als selektiert angezeigt wird und
    	//im Anschluss daran wird  verbindung Endung mit der entsprechenden Endung auch 
    	//instanziiert
    if (Endungsbox.getSelectedItem() == "Raute"){
    // The earlier check compares by reference. It matches because the box holds the same string
    // literals used in initCombo, and Java interns literals.
    verbindung.setEnde(new EndungRaute());
    verbindung.getEnde().setMulti((String)ComboMulti.getSelectedItem());
    verbindung.getEnde().setRolle(TextRolle.getText());
    // Index 0 is "Raute gefüllt" from initCombogefüllt. Any other index means unfilled.
    if (Combogefüllt.getSelectedIndex() == 0) {
    	((EndungRaute)verbindung.getEnde()).setGefüllt(true);
    }
    else {
    	((EndungRaute)verbindung.getEnde()).setGefüllt(false);}
     }

    
    
    
    if (Endungsbox.getSelectedItem() == "Pfeil"){
    verbindung.setEnde(new EndungPfeil());
    verbindung.getEnde().setMulti((String)ComboMulti.getSelectedItem());
    verbindung.getEnde().setRolle(TextRolle.getText());
    // Arrow styles map as follows: "Pfeil gefüllt" sets filled and closed, index 1 ("Pfeil
    // geschlossen") sets closed only, and "Pfeil offen" sets neither.
    if (ComboPfeil.getSelectedItem() == "Pfeil gefüllt") {
    	((EndungPfeil)verbindung.getEnde()).setGefüllt(true);
        ((EndungPfeil)verbindung.getEnde()).setGeschlossen(true);
    }
    
    else if (ComboPfeil.getSelectedIndex() == 1){
    	((EndungPfeil)verbindung.getEnde()).setGeschlossen(true);
        ((EndungPfeil)verbindung.getEnde()).setGefüllt(false);
    }
    else {
    	((EndungPfeil)verbindung.getEnde()).setGefüllt(false);
    	((EndungPfeil)verbindung.getEnde()).setGeschlossen(false);
    	}
    }
   
    
    }killYourself();}
    
    //Entsprechend an welche Auswahl, wird 
    //die entsprechende Endung beschrieben
    if(Endungsbox.getSelectedItem() == "Raute"){
   if(Start){
	   System.out.println("ICH war drin!");
	  }
   else if (!Start){
	  
   // The previous style panel in row 5 is removed before the diamond one goes in, so only one is
   // shown. validate then lays out the dialog again.
   EndungsPanel.remove(ComboPanel);
   
    add(EndungsPanel,  create(1), myGBCEndung, 
   	    GridBagConstraints.BOTH, 0, 5, 2, 2, 100, 30); 
   validate();
   }
    }
   if (!Start){
	   
   if(Endungsbox.getSelectedItem() == "Pfeil"){
      if(Start){
	   System.out.println("ICH war drin!");
      }
      
     
      else if (!Start){
	   EndungsPanel.remove(ComboPanel);
       // The same swap for the arrow panel, which shows the shared ComboPfeil.
       add(EndungsPanel, create(2), myGBCEndung, 
               GridBagConstraints.BOTH, 0, 5, 2, 2, 100, 30);
   validate();
      }
   }
   }
      
}

    
    
       /**
        * Copies the stored end into the widgets. For the far end, the type box is selected first,
        * since that selection builds the style panel. An arrow that is neither filled nor closed
        * keeps the default "Pfeil offen".
        */
       private void setFields(){
    
    	   if(Start){
    		   System.out.println("Start==true");
    		   if(verbindung.getStart()!=null){
    			   System.out.println("StartEndung != null");
    			   TextRolle.setText(verbindung.getStart().getRolle());
    			   // A multiplicity string not in the list leaves the non-editable box on its
    			   // current choice.
    			   ComboMulti.setSelectedItem(verbindung.getStart().getMulti());
    		   }
    	   }
    	   if(!Start){
    	   if(verbindung.getEnde() instanceof EndungPfeil){
    	   Endungsbox.setSelectedIndex(1);
    	   TextRolle.setText(verbindung.getEnde().getRolle());
    	   ComboMulti.setSelectedItem(verbindung.getEnde().getMulti());
    	   if (Endungsbox.getSelectedIndex() == 1){
    		   
    		   // Filled is checked first because a filled arrow is also closed. Only a closed,
    		   // unfilled arrow maps to index 1.
    		   if(((EndungPfeil) verbindung.getEnde()).getGefüllt()){
    			   ComboPfeil.setSelectedIndex(0);
    			   }
    		   else if (((EndungPfeil) verbindung.getEnde()).	getGeschlossen()){
    			   if(!((EndungPfeil) verbindung.getEnde()).	getGefüllt()){
    				   ComboPfeil.setSelectedIndex(1);
    				   }
    			   }
    		   
    		   }
    	   }
    	   else if (verbindung.getEnde() instanceof EndungRaute){
    		   // This selection must come first: it creates Combogefüllt through actionPerformed
    		   // before it is used below.
    		   Endungsbox.setSelectedIndex(0);
    		   ComboMulti.setSelectedItem(verbindung.getEnde().getMulti());
    	       
    		   TextRolle.setText(verbindung.getEnde().getRolle());
    		   if(((EndungRaute)verbindung.getEnde()).getGefüllt())Combogefüllt.setSelectedIndex(0);
    			   else Combogefüllt.setSelectedIndex(1);

    		   
    	   }
    	   }
         }
     
  /**
   * Index 0 means filled, matching the checks in actionPerformed and setFields, so a new diamond
   * starts filled.
   */
  private void initCombogefüllt(){
	    String[] comboInhaltgefüllt = {"Raute gefüllt", "Raute nicht gefüllt"};
	    for (int i=0; i< comboInhaltgefüllt.length; i++) {
	       Combogefüllt.insertItemAt(comboInhaltgefüllt[i], i);}
	    Combogefüllt.setSelectedIndex(0);
	  }
  
/**
 * Hides the dialog without disposing it. The constructor's window listener also calls this when
 * the window is closed.
 */
final void killYourself() {
 this.hide();
}


/**
 * The far end is treated as edited only when the connection already has one. The start end never
 * is.
 */
private void seteditiert(){
	 if(verbindung.getEnde()!=null&&!Start)editiert = true;
	 else editiert = false;
	 System.out.println(editiert);
	 }

/**
 * Four multiplicities. "1..*" stays selected when nothing stored is loaded.
 */
private void initComboMulti() {

	    String[] comboInhaltMulti = {"1..*", "0..*", "0..1", "1"};

	    for (int i=0; i<comboInhaltMulti.length; i++) {
	        ComboMulti.insertItemAt(comboInhaltMulti[i], i);}

	    ComboMulti.setSelectedIndex(0);
	  }

/**
 * The index order matches the mapping in actionPerformed. "Pfeil offen" (index 2) is the default.
 */
private void initComboPfeil() {

    String[] comboInhaltPfeil = {"Pfeil gefüllt", "Pfeil geschlossen", "Pfeil offen"};

    for (int i=0; i<comboInhaltPfeil.length; i++) {
       ComboPfeil.insertItemAt(comboInhaltPfeil[i], i);}

    ComboPfeil.setSelectedIndex(2);
  }

/**
 * Writes position, span, weights and fill into the shared constraints object before adding. Fields
 * it does not set, such as the SOUTH anchor set earlier on myGBC, carry over to later calls.
 * Example: x 1, y 3, w 1, h 1 puts the role field in the second column of row 3.
 */
private void add (Container con, Component c, GridBagConstraints gbc,
                      int filling, int x, int y, int w, int h, int wx, int wy) {
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;
    gbc.weightx = wx;
    gbc.weighty = wy;
    gbc.fill = filling;
    con.add(c, gbc);
  }

}
