/*
 * Edits one UmlKlasse in a dialog with three tabs: general data (package, name, stereotype,
 * constraints), methods with return type, visibility, static flag and ordered parameters, and
 * attributes with type, visibility and static flag. The constructor picks the first method and
 * attribute as current, then jbInit builds a fixed-position layout and loads every tab from the
 * model. actMethode and actAttribut mark the item each tab shows; the form is written back to it
 * before another item is loaded. OK on any tab applies all three tabs and disposes the dialog,
 * while each Cancel only reloads its own tab. Creating, renaming and deleting methods or
 * attributes change KL at once.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKlassenAttribut;
import Welsario.Komponenten.UmlKlassenMethode;
import Welsario.Komponenten.UmlKlassenParameter;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

  /**
   * Writes every change into the KL object it was given rather than returning a result.
   */
  public class EditKLB extends JDialog {
    /**
     * Owner frame; also owns the parameter dialogs and is flagged through setEdited when general
     * data is applied.
     */
    TopGUIFrame parent;
    JPanel contentPane;
  JTabbedPane jTabbedPane1= new JTabbedPane();
  /**
   * Shared by both visibility panels, the one on the Methoden tab and the one on the Attribute
   * tab.
   */
  TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    Border border1;
    /**
     * Display rows for actualParameters, one per parameter in the same order; each parameter
     * handler changes both at the same index so row i always names element i.
     */
    DefaultListModel parameterListModel=new DefaultListModel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    UmlKlasse KL; // Modell KL
    /**
     * Method the Methoden tab currently shows, or null when KL has no methods.
     */
    UmlKlassenMethode actMethode;
    /**
     * Attribute the Attribute tab currently shows, or null when KL has no attributes.
     */
    UmlKlassenAttribut actAttribut;
    /**
     * Replaced by each loadMethodenData, so parameter changes not yet applied are dropped when
     * another method is loaded.
     */
    Vector actualParameters; // Arbeitskopie der Parameter von actMethode, damit Abbrechen möglich ist

    JPanel jPanel1=new JPanel();

    JPanel parameterPanel=new JPanel();
  JButton parameterEditierenButton=new JButton();
  JTextField rückgabetypFeld=new JTextField();
  JButton downButton=new JButton();
  JButton upButton=new JButton();
  /**
   * AWT Choice with the method names in KL order; its selected index is used directly as an index
   * into KL.getMethoden().
   */
  Choice methodenChoice=new Choice();
  JButton neuerParameterButton=new JButton();
  JButton CancelButton=new JButton();
  JPanel methodenPanel=new JPanel();
  JButton OKButton=new JButton();
  JButton parameterLöschenButton=new JButton();
  JList parameterList=new JList();
  JButton neueMethodeButton=new JButton();
  JButton methodenNameÄndernButton=new JButton();
  JButton methodeLöschenButton=new JButton();
  JLabel jLabel2=new JLabel();
  JLabel jLabel1=new JLabel();
  JPanel zugriffsstatusPanel=new JPanel();
  JPanel rückgabePanel=new JPanel();

  JPanel attributePanel=new JPanel();
  JButton OKButton1=new JButton();
  JPanel zugriffsstatusPanel1=new JPanel();

  JPanel rückgabePanel1=new JPanel();
  /**
   * Same as methodenChoice for attributes: its index is used as an index into KL.getAttribute().
   */
  Choice attributeChoice=new Choice();
  JButton CancelButton1=new JButton();
  JButton neuesAttributButton=new JButton();
  JButton attributNameÄndernButton=new JButton();
  JLabel jLabel3=new JLabel();
  JButton attributLöschenButton=new JButton();
  JButton klassenNameÄndernButton=new JButton();
  JTextField paketField=new JTextField();
  JLabel jLabel4=new JLabel();
  JLabel jLabel5=new JLabel();
  JLabel jLabel6=new JLabel();
  JLabel jLabel7=new JLabel();
  JTextField klasseField=new JTextField();
  JTextField stereotypeField=new JTextField();
  JTextField zusicherungenField=new JTextField();
  JButton OKButton2=new JButton();
  JButton CancelButton2=new JButton();
  JLabel jLabel8=new JLabel();
  JTextField typField=new JTextField();
  /**
   * Entries are public, protected, private, so the selected index is the visibility value itself;
   * zugriffsstatusBox1 has the same order for attributes.
   */
  JComboBox zugriffsstatusBox=new JComboBox();
  JComboBox zugriffsstatusBox1=new JComboBox();
  /**
   * Index 0 is non-static and index 1 static; staticBox1 mirrors this for attributes.
   */
  JComboBox staticBox=new JComboBox();
  JComboBox staticBox1=new JComboBox();







  //Construct the dialog
  public EditKLB(TopGUIFrame frame, boolean modal,UmlKlasse KL) {
    super(frame, "Edit UmlKlasse", modal);
    this.KL=KL;
    parent=frame;
    //Hole  erste Methode bzw. Attribut
    if(!KL.getMethoden().isEmpty())
      actMethode=(UmlKlassenMethode)KL.getMethoden().firstElement();
    // As with methods, firstElement would throw on an empty Vector, so actAttribut stays null when
    // KL has no attributes and that tab loads empty.
    if(!KL.getAttribute().isEmpty())
      actAttribut=(UmlKlassenAttribut)KL.getAttribute().firstElement();

    // Any exception from jbInit is caught and printed, so the dialog is shown as far as jbInit
    // got.
    try {
      // Must run after actMethode and actAttribut are set, because its last steps fill the form
      // from them.
      jbInit();
    }

    catch (Exception e) {
      e.printStackTrace();
    }
    
    


  }

  //Component initialization
  private  void jbInit() throws Exception  {
    // titledBorder1 frames both visibility panels; titledBorder2 frames the parameter list.
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Zugriffsstatus");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Parameter");
    attributLöschenButton.setText("Löschen");
    attributLöschenButton.setBounds(new Rectangle(254, 49, 85, 27));
    attributLöschenButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        attributLöschenButton_actionPerformed(e);
      }
    });
    jLabel3.setText("Attribut");
    jLabel3.setBounds(new Rectangle(3, 0, 89, 17));
    attributNameÄndernButton.setMargin(new Insets(0, 0, 0, 0));
    attributNameÄndernButton.setText("Name ändern");
    attributNameÄndernButton.setBounds(new Rectangle(144, 14, 98, 27));
    attributNameÄndernButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        attributNameÄndernButton_actionPerformed(e);
      }
    });
    neuesAttributButton.setText("Neu");
    neuesAttributButton.setBounds(new Rectangle(254, 14, 85, 27));
    neuesAttributButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        neuesAttributButton_actionPerformed(e);
      }
    });
    CancelButton1.setMargin(new Insets(0, 0, 0, 0));
    CancelButton1.setText("Cancel");
    CancelButton1.setBounds(new Rectangle(220, 302, 51, 27));
    CancelButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CancelButton1_actionPerformed(e);
      }
    });
    attributeChoice.setBounds(new Rectangle(4, 20, 125, 21));
    attributeChoice.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        attributeChoice_focusGained(e);
      }
    });
    attributeChoice.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        attributeChoice_itemStateChanged(e);
      }
    });
    rückgabePanel1.setBounds(new Rectangle(6, 5, 444, 99));
    // Panels inside the tabs use null layout, so every child needs the explicit bounds set here; a
    // child added without bounds keeps a zero size and does not appear.
    rückgabePanel1.setLayout(null);
    zugriffsstatusPanel1.setBounds(new Rectangle(10, 108, 152, 52));
    zugriffsstatusPanel1.setBorder(titledBorder1);
    zugriffsstatusPanel1.setLayout(null);
  
    OKButton1.setText("OK");
    OKButton1.setBounds(new Rectangle(161, 302, 51, 27));
    OKButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OKButton1_actionPerformed(e);
      }
    });
    attributePanel.setLayout(null);
    rückgabePanel.setLayout(null);
   
    zugriffsstatusPanel.setLayout(null);
    zugriffsstatusPanel.setBorder(titledBorder1);
    zugriffsstatusPanel.setBounds(new Rectangle(13, 101, 148, 49));
    jLabel1.setBounds(new Rectangle(7, 41, 147, 17));
    jLabel1.setText("Rückgabetyp");
    jLabel2.setBounds(new Rectangle(5, 3, 89, 17));
    jLabel2.setText("Methode");
    methodeLöschenButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        methodeLöschenButton_actionPerformed(e);
      }
    });
    methodeLöschenButton.setBounds(new Rectangle(254, 49, 85, 27));
    methodeLöschenButton.setText("Löschen");
    methodenNameÄndernButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        methodenNameÄndernButton_actionPerformed(e);
      }
    });
    methodenNameÄndernButton.setBounds(new Rectangle(144, 14, 98, 27));
    methodenNameÄndernButton.setText("Name ändern");
    methodenNameÄndernButton.setMargin(new Insets(0, 0, 0, 0));
    neueMethodeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        neueMethodeButton_actionPerformed(e);
      }
    });
    neueMethodeButton.setBounds(new Rectangle(254, 14, 85, 27));
    neueMethodeButton.setText("Neu");
    // Single selection keeps getSelectedIndex meaningful for the move, delete and edit handlers.
    parameterList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    parameterList.setBounds(new Rectangle(9, 21, 240, 85));
    parameterList.setVisibleRowCount(5);

    parameterList.setModel(parameterListModel);
    parameterLöschenButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        parameterLöschenButton_actionPerformed(e);
      }
    });
    parameterLöschenButton.setBounds(new Rectangle(356, 25, 82, 27));
    parameterLöschenButton.setText("Löschen");
    OKButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OKButton_actionPerformed(e);
      }
    });
    OKButton.setText("OK");
    OKButton.setBounds(new Rectangle(161, 302, 51, 27));
    methodenPanel.setLayout(null);
    CancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CancelButton_actionPerformed(e);
      }
    });
    CancelButton.setText("Cancel");
    CancelButton.setBounds(new Rectangle(220, 302, 51, 27));
    CancelButton.setMargin(new Insets(0, 0, 0, 0));
    neuerParameterButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        neuerParameterButton_actionPerformed(e);
      }
    });
    neuerParameterButton.setBounds(new Rectangle(357, 86, 82, 27));
    neuerParameterButton.setText("Neu");
    methodenChoice.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        methodenChoice_itemStateChanged(e);
      }
    });
    methodenChoice.setBounds(new Rectangle(4, 20, 125, 21));
    methodenChoice.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        methodenChoice_focusGained(e);
      }
    });
    upButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        upButton_actionPerformed(e);
      }
    });
    upButton.setBounds(new Rectangle(258, 25, 44, 27));
    upButton.setText("Auf");
    upButton.setMargin(new Insets(0, 0, 0, 0));
    downButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        downButton_actionPerformed(e);
      }
    });
    downButton.setBounds(new Rectangle(258, 52, 44, 27));
    downButton.setText("Ab");
    downButton.setMargin(new Insets(0, 0, 0, 0));
    rückgabetypFeld.setBounds(new Rectangle(6, 63, 160, 21));
    // Placeholder text; loadMethodenData at the end of jbInit overwrites it, as it does for
    // typField below.
    rückgabetypFeld.setText("                          ");
    parameterEditierenButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        parameterEditierenButton_actionPerformed(e);
      }
    });
    parameterEditierenButton.setBounds(new Rectangle(356, 52, 82, 27));
    parameterEditierenButton.setText("Editieren");
    parameterEditierenButton.setMargin(new Insets(0, 0, 0, 0));


    parameterPanel.setLayout(null);
    parameterPanel.setBorder(titledBorder2);
    parameterPanel.setBounds(new Rectangle(5, 183, 444, 118));
    contentPane = (JPanel) this.getContentPane();
    border1 = BorderFactory.createLineBorder(Color.black,2);
    contentPane.setLayout(gridBagLayout1);
    this.setSize(new Dimension(460, 361));
    // Replaces the title passed to super in the constructor.
    this.setTitle("Frame Title");
    jLabel8.setText("Typ");
    jLabel8.setBounds(new Rectangle(7, 41, 147, 17));
    typField.setBounds(new Rectangle(6, 63, 160, 21));
    typField.setText("                          ");
    // Each tab panel reports when the tabbed pane shows it; the handlers toggle which of the two
    // AWT choices is visible.
    methodenPanel.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        methodenPanel_componentShown(e);
      }
    });
    jPanel1.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        jPanel1_componentShown(e);
      }
    });
    attributePanel.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        attributePanel_componentShown(e);
      }
    });
    staticBox1.setBounds(new Rectangle(21, 170, 125, 21));
    // Item order fixes the mapping used by getZugriffsstatus and setZugriffsstatus: index 0
    // public, 1 protected, 2 private.
    zugriffsstatusBox.addItem("public");
            zugriffsstatusBox.addItem("protected");
            zugriffsstatusBox.addItem("private");
            zugriffsstatusBox1.addItem("public");
            zugriffsstatusBox1.addItem("protected");
            zugriffsstatusBox1.addItem("private");
            staticBox.addItem("non-static");
            staticBox.addItem("static");
            staticBox1.addItem("non-static");
            staticBox1.addItem("static");
              klassenNameÄndernButton.setMargin(new Insets(0, 0, 0, 0));
              klassenNameÄndernButton.setText("Name Ändern");
              klassenNameÄndernButton.setBounds(new Rectangle(315, 63, 79, 27));
              // Placeholder; loadAllgemeinData fills all four general fields from KL before the
              // dialog can be shown by the caller.
              paketField.setText("jTextField1");
              paketField.setBounds(new Rectangle(112, 39, 105, 21));
              jLabel4.setText("Paketname");
              jLabel4.setBounds(new Rectangle(15, 39, 76, 17));
              jLabel5.setText("Klassenname");
              jLabel5.setBounds(new Rectangle(15, 72, 86, 17));
              jLabel6.setText("Stereotype");
              jLabel6.setBounds(new Rectangle(15, 106, 76, 17));
              jLabel7.setText("Zusicherungen");
              jLabel7.setBounds(new Rectangle(15, 139, 91, 17));
              jPanel1.setLayout(null);
              klasseField.setBounds(new Rectangle(112, 72, 105, 21));
              klasseField.setText("jTextField1");
                stereotypeField.setBounds(new Rectangle(112, 106, 321, 21));
                stereotypeField.setText("jTextField1");
                zusicherungenField.setBounds(new Rectangle(112, 139, 321, 21));
                zusicherungenField.setText("jTextField1");
                OKButton2.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                    OKButton2_actionPerformed(e);
                  }
                });
                OKButton2.setBounds(new Rectangle(161, 302, 51, 27));
                OKButton2.setText("OK");
                CancelButton2.setMargin(new Insets(0, 0, 0, 0));
                CancelButton2.setText("Cancel");
                CancelButton2.setBounds(new Rectangle(220, 302, 51, 27));
                CancelButton2.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                    CancelButton2_actionPerformed(e);
                  }
                });


                zugriffsstatusBox1.setBounds(new Rectangle(11, 23, 125, 21));
                staticBox.setBounds(new Rectangle(22, 156, 125, 21));
                rückgabePanel.setBounds(new Rectangle(7, 3, 436, 96));
                zugriffsstatusBox.setBounds(new Rectangle(9, 22, 125, 21));
                jPanel1.add(jLabel4, null);
                jPanel1.add(jLabel5, null);
                jPanel1.add(jLabel6, null);
                jPanel1.add(jLabel7, null);
                jPanel1.add(paketField, null);
                jPanel1.add(klasseField, null);
                jPanel1.add(stereotypeField, null);
                jPanel1.add(zusicherungenField, null);
                jPanel1.add(OKButton2, null);
                jPanel1.add(CancelButton2, null);

                // The tabbed pane spans two columns and four rows with no fill; its size comes
                // mostly from the internal padding of 440 by 298.
                contentPane.add(jTabbedPane1, new GridBagConstraints(0, 0, 2, 4, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 440, 298));

                // Tab order gives the indices 0 Allgemein, 1 Methoden, 2 Attribute that the
                // componentShown handlers test.
                jTabbedPane1.add(jPanel1,  "Allgemein");
                jTabbedPane1.add(methodenPanel,"Methoden");
                  methodenPanel.add(rückgabePanel, null);
                  rückgabePanel.add(rückgabetypFeld, null);
                    rückgabePanel.add(jLabel1, null);
                    rückgabePanel.add(jLabel2, null);
                    rückgabePanel.add(methodenChoice, null);
                    rückgabePanel.add(neueMethodeButton, null);
                    rückgabePanel.add(methodeLöschenButton, null);
                    rückgabePanel.add(methodenNameÄndernButton, null);

                    methodenPanel.add(parameterPanel, null);
                    parameterPanel.add(parameterLöschenButton, null);
                    parameterPanel.add(upButton, null);
                    parameterPanel.add(downButton, null);
                    parameterPanel.add(parameterEditierenButton, null);
                    parameterPanel.add(neuerParameterButton, null);
                    parameterPanel.add(parameterList, null);

                  methodenPanel.add(zugriffsstatusPanel, null);
                  zugriffsstatusPanel.add(zugriffsstatusBox, null);

                  // staticBox and staticBox1 sit directly on their tab panels with their own
                  // bounds, outside the visibility panels.
                  methodenPanel.add(staticBox,null);
                  methodenPanel.add(CancelButton, null);
                  methodenPanel.add(OKButton, null);
                jTabbedPane1.add(attributePanel,"Attribute");
                  attributePanel.add(rückgabePanel1, null);
                    rückgabePanel1.add(attributeChoice, null);
                    rückgabePanel1.add(neuesAttributButton, null);
                    rückgabePanel1.add(attributLöschenButton, null);
                    rückgabePanel1.add(attributNameÄndernButton, null);
                    rückgabePanel1.add(jLabel3, null);
                    rückgabePanel1.add(typField, null);
                    rückgabePanel1.add(jLabel8, null);
                  attributePanel.add(zugriffsstatusPanel1, null);
                    zugriffsstatusPanel1.add(zugriffsstatusBox1, null);
                  attributePanel.add(OKButton1, null);
                  attributePanel.add(CancelButton1, null);
                  attributePanel.add(staticBox1,null);


                   // Loading runs only after all components exist; loadMethodenData already
                   // refills methodenChoice, so the next call rebuilds it again with the same
                   // selection.
                   loadMethodenData(actMethode);
                   fillMethodenChoice(actMethode);
                   fillAttributeChoice(actAttribut);
                   loadAllgemeinData();
                   loadAttributeData(actAttribut);

                   // Both choices start hidden; the componentShown handlers reveal the one
                   // belonging to the tab being shown.
                   methodenChoice.setVisible(false);
                   attributeChoice.setVisible(false);



  } // end of jbInit

  /**
   * Copies the four general fields from KL into the form; CancelButton2 reuses it to discard
   * unapplied edits on that tab.
   */
  void loadAllgemeinData(){
     paketField.setText(KL.getPacket());
     klasseField.setText(KL.getName());
     stereotypeField.setText(KL.getStereotyp());
     zusicherungenField.setText(KL.getZusicherung());
  } // end of loadAll...



  //Overridden so the dialog is hidden when the window is closed
  protected  void processWindowEvent(WindowEvent e) {
    // Let the default close handling run first, then hide and dispose.
    super.processWindowEvent(e);
    // Closing through the window frame applies nothing from the form; only changes already written
    // to KL, such as new, renamed or deleted methods, remain.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      killYourself();
    }
  }
  /**
   * hide repeats setVisible(false); dispose then releases the dialog's native window resources.
   */
  private void killYourself(){
    this.setVisible(false);
    this.hide();
    this.dispose();
  } // end of killYourself

  /**
   * The choice index equals the method's position in KL.getMethoden() because fillMethodenChoice
   * adds names in that order. Edits to the previous method are written back by
   * methodenChoice_focusGained, not here.
   */
  void methodenChoice_itemStateChanged(ItemEvent e) {
    actMethode=(UmlKlassenMethode)KL.getMethoden().get(methodenChoice.getSelectedIndex());
    loadMethodenData(actMethode);
  } // end of methodenChoice_itemStateChange

  /**
   * Returns null when the choice is empty; applyMethodenDataChanges takes the method's name from
   * here, so the choice must show the current method's name.
   */
  String getMethodenName(){
    return methodenChoice.getSelectedItem();
  }

  String getAttributName(){
    return attributeChoice.getSelectedItem();
  } // ende atrributName


  /**
   * Rebuilds the choice from KL on every call so renames, additions and deletions appear.
   * select(String) picks the first entry with that name, so of two methods with the same name the
   * first is selected. With no methods the choice stays empty.
   */
  void fillMethodenChoice(UmlKlassenMethode methode){
    UmlKlassenMethode m;
    int j=KL.getMethoden().size();
    methodenChoice.removeAll();
    if(j!=0){

      for (int i=0; i<j; i++){
        m=(UmlKlassenMethode)KL.getMethoden().get(i);
        methodenChoice.addItem(m.getName());
      }
     if (methode==null){
       methodenChoice.select(0); // Selektiert automatisch auch erstes item
     }
     else
      methodenChoice.select(methode.getName());
    }
  } // end fillMethodenChoice


  String getRückgabetyp(){
    return rückgabetypFeld.getText();
  } // end RückgabeTyp

  /**
   * A null method clears the field.
   */
  void setRückgabetyp(UmlKlassenMethode methode){
    if (methode==null)
      rückgabetypFeld.setText("");
    else
      rückgabetypFeld.setText(methode.getRückgabewert());
  } // end setRückgabetyp

  /**
   * Selected index cast to byte: public 0, protected 1, private 2; -1 if the selection was cleared
   * by a null method.
   */
  byte getZugriffsstatus(){
    return (byte)zugriffsstatusBox.getSelectedIndex();
  }

  byte getZugriffsstatus1(){
      return (byte)zugriffsstatusBox1.getSelectedIndex();
    }

  /**
   * setSelectedItem(null) clears the box so no visibility shows for an absent method; otherwise
   * the visibility value is used as the index, so it must lie between 0 and 2.
   */
  void setZugriffsstatus(UmlKlassenMethode methode){
    if(methode==null)
      zugriffsstatusBox.setSelectedItem(null);
    else
    zugriffsstatusBox.setSelectedIndex(methode.getVisibility());
  } // end setZugriffsstatus

  /**
   * Same as for methods, on zugriffsstatusBox1.
   */
  void setZugriffsstatus(UmlKlassenAttribut attribut){
        if(attribut==null)
          zugriffsstatusBox1.setSelectedItem(null);
        else
        zugriffsstatusBox1.setSelectedIndex(attribut.getVisibility());

      }
  /**
   * True only when the second entry, static, is selected; a cleared box gives -1 and therefore
   * false.
   */
  boolean getStatisch(){
    return(staticBox.getSelectedIndex()==1);
  }

 boolean getStatisch1(){
    return(staticBox1.getSelectedIndex()==1);
  }

  /**
   * Maps the attribute's boolean to index 1 for true and 0 for false; a null attribute clears
   * staticBox1.
   */
  void setStatisch(UmlKlassenAttribut attribut){
    if (attribut==null)
      staticBox1.setSelectedItem(null);
    else{
      if ( attribut.getStatisch() )
        staticBox1.setSelectedIndex(1);
      else
        staticBox1.setSelectedIndex(0);
    }
  }

  void setStatisch(UmlKlassenMethode methode){
    if (methode==null)
      staticBox.setSelectedItem(null);
    else{
      if( methode.getStatisch() )
        staticBox.setSelectedIndex(1);
      else
        staticBox.setSelectedIndex(0);
    }
  }

  /**
   * Rebuilds the list from v in order, each row as type, three spaces and name, so list index i
   * shows element i of v.
   */
  void fillParameterList(Vector v){
    int j=v.size();
    UmlKlassenParameter p;
    parameterListModel.clear() ;
    for (int i=0;i<j;i++){
      p=(UmlKlassenParameter)v.elementAt(i);
      parameterListModel.addElement(p.getTyp()+"   "+p.getName());
     }
  }

  /**
   * Leaves the dialog open; actualParameters is cloned again from the method, dropping parameter
   * changes not yet applied. Methods added, renamed or deleted meanwhile stay in KL.
   */
  void CancelButton_actionPerformed(ActionEvent e) {
    loadMethodenData(actMethode); // wird wieder auf Daten von akMethode zurückgesetzt
  }

  /**
   * Reloads type, visibility and static flag of the current attribute, keeping the dialog open.
   */
  void CancelButton1_actionPerformed(ActionEvent e) {
    loadAttributeData(actAttribut);
  } // end of CanelButton1





  /**
   * OKButton1 and OKButton2 call this as well, so OK on any tab applies all three tabs, each
   * skipped when its item is absent, before the dialog is disposed.
   */
  void OKButton_actionPerformed(ActionEvent e) {
    // Achtung!! Attribute Daten bei allen angewendet!!!
     if(actAttribut!=null)
       applyAttributeDataChanges(actAttribut);
     applyAllgemeinDataChanges();
     if(actMethode!=null)
      applyMethodenDataChanges(actMethode);
     dispose(); // Jetzt wird der Dialog abgeschlossen
} // end of OKButton

  /**
   * Fills every field of the Methoden tab from methode; with null the fields are cleared and the
   * parameter list is empty.
   */
  void loadMethodenData(UmlKlassenMethode methode){
    // Daten Methodenname,RückgabeTyp, Parameter, Zugriffsstatus fuellen
    fillMethodenChoice(methode);
    setRückgabetyp(methode);
    setZugriffsstatus(methode);
    // clone copies only the Vector: adding, removing and reordering stay in the copy until
    // applied, but the parameter objects inside are the method's own, so edits made through
    // EditPara change them directly.
    if(methode==null)
      actualParameters=new Vector();
    else
      actualParameters=(Vector)methode.getParameter().clone();
    fillParameterList(actualParameters);
    setStatisch(methode);

  }

  /**
   * The name comes from methodenChoice's selected item, so it is only right when methode is the
   * selected entry, as loadMethodenData ensures.
   */
  void applyMethodenDataChanges(UmlKlassenMethode methode){
     methode.setName(getMethodenName());
     methode.setRückgabewert(getRückgabetyp());
     methode.setStatisch(getStatisch());
     methode.setVisibility(getZugriffsstatus());
     methode.setParameter(actualParameters);
  }

  void methodenNameÄndernButton_actionPerformed(ActionEvent e) {
    // Aktueller selektierter Methodenname wird geändert
    String name;
    if(actMethode==null)
      JOptionPane.showMessageDialog(this,"Kein Methode ausgewählt.");
    else{
      name=JOptionPane.showInputDialog(this,"Geänderter Name der Methode "+actMethode.getName()+" :");
      if(name!=null) //Wenn auf Cancel gedrückt wurde, gescheh gar nix
        actMethode.setName(name);
      // Refilling is needed after a rename: applyMethodenDataChanges reads the name from the
      // choice and would otherwise write the old name back on OK.
      fillMethodenChoice(actMethode);
    }
  } // end of methodenNameÄndern

  void neueMethodeButton_actionPerformed(ActionEvent e) {
    String name;
    name=JOptionPane.showInputDialog(this,"Name der neuen Methode:");
    // The new method goes to KL via setMethoden immediately. Cancel or closing the dialog does not
    // take it back. A null reply means the input dialog was cancelled, and no method is created.
    if(name != null){
    // Eingaben der aktuellen Methode übernehmen, bevor die neue geladen wird
    if(actMethode!=null)
      applyMethodenDataChanges(actMethode);
    actMethode=new UmlKlassenMethode();
    actMethode.setName(name);
    KL.setMethoden(actMethode);
    // Reloading selects the new name in the rebuilt choice, so later applies and OK write to the
    // new method.
    loadMethodenData(actMethode);
    }
  } // end of neueMethode

  void methodeLöschenButton_actionPerformed(ActionEvent e) {
    if(KL.getMethoden().size()==0)
      JOptionPane.showMessageDialog(this,"Kein Methode zu löschen.");
    else
      if( JOptionPane.showConfirmDialog(this,"Methode "+actMethode.getName()+" wirklich löschen?")==JOptionPane.YES_OPTION){
        // The removal goes to KL at once and Cancel cannot restore it; the first remaining method,
        // or null when none is left, becomes current.
        KL.getMethoden().removeElement(actMethode);
        if (KL.getMethoden().size()==0)
          actMethode=null;
        else
          actMethode=(UmlKlassenMethode)KL.getMethoden().elementAt(0);
        loadMethodenData(actMethode);
      }
  } // end of methodeLöschen

  void neuerParameterButton_actionPerformed(ActionEvent e) {
    UmlKlassenParameter p=new UmlKlassenParameter();

    // A blank parameter is handed to the modal parameter dialog, which fills it in place.
    JDialog EditKLPara=new EditPara(parent,true,p);
    // Offset by half the size difference to the 300 by 200 parameter dialog: with this dialog at
    // 460 by 361 that gives (80, 80).
    EditKLPara.setLocation( (this.getSize().width-300)/2,(this.getSize().height-200)/2);
    EditKLPara.setSize(300,200);
    EditKLPara.setTitle("Neuen Parameter editieren");
    // setVisible blocks here because the dialog was created modal, so the check below runs only
    // after the user closed it.
    EditKLPara.setVisible(true);

    // p is appended only when OK in the parameter dialog stored a name in it. It reaches the
    // method only through OK in this dialog.
    if(p.getName() != null){
    // Appended at the end of both lists so row i still matches element i of actualParameters.
    actualParameters.add(p);
    parameterListModel.addElement(p.getTyp()+"    "+p.getName());
    }
  } // end of neuerParameter

  void parameterLöschenButton_actionPerformed(ActionEvent e) {
    if(parameterList.isSelectionEmpty())
      JOptionPane.showMessageDialog(this,"Kein Parameter aus Liste gewählt.");
    else{
      // The Vector entry is removed first: the selected index is read again on the next line and
      // still names the same row only while the list model is unchanged.
      actualParameters.remove(parameterList.getSelectedIndex());
      parameterListModel.removeElementAt(parameterList.getSelectedIndex());
    }
  } // end of ParameterLöschen

  void upButton_actionPerformed(ActionEvent e) {
    int i;
    if(parameterList.isSelectionEmpty())
      JOptionPane.showMessageDialog(this,"Kein Parameter aus Liste gewählt.");
    else{
      i=parameterList.getSelectedIndex();
      if(i==0)
        JOptionPane.showMessageDialog(this,"Zu verschiebender Parameter ist bereits an erster Stelle");
      else{
        // Example with i = 2: remove takes element 2 out and add reinserts it at 1, swapping it
        // with its predecessor; the list model gets the same move so rows stay parallel.
        actualParameters.add(i-1,actualParameters.remove(i));
        parameterListModel.add(i-1,parameterListModel.remove(i));
        // Reselecting the moved row lets repeated clicks keep moving the same parameter.
        parameterList.setSelectedIndex(i-1);
      }
    }
  } // end of UpButton

  void downButton_actionPerformed(ActionEvent e) {
    int i;
    if(parameterList.isSelectionEmpty())
      JOptionPane.showMessageDialog(this,"Kein Parameter aus Liste gewählt.");
    else{
      i=parameterList.getSelectedIndex();
      // With three parameters the last index is 2, and a selected row 2 cannot move further down.
      if(i==parameterListModel.size()-1)
        JOptionPane.showMessageDialog(this,"Zu verschiebender Parameter ist bereits an letzter Stelle");
      else{
        actualParameters.add(i+1,actualParameters.remove(i));
        parameterListModel.add(i+1,parameterListModel.remove(i));
        parameterList.setSelectedIndex(i+1);
      }
    }
  } // end of down button

  synchronized void attributeChoice_itemStateChanged(ItemEvent e) {
   synchronized(actAttribut){
    // Same index correspondence as for methods: fillAttributeChoice adds names in
    // KL.getAttribute() order.
    actAttribut=(UmlKlassenAttribut)KL.getAttribute().get(attributeChoice.getSelectedIndex());
    loadAttributeData(actAttribut);
   }
  } // end of attributeChoice..

  /**
   * Delegates so OK on the Attribute tab applies all three tabs.
   */
  void OKButton1_actionPerformed(ActionEvent e) {
     OKButton_actionPerformed(e);
  }

  void neuesAttributButton_actionPerformed(ActionEvent e) {
    String name;
    name=JOptionPane.showInputDialog(this,"Name des neuen Attributs:");
    if(name != null){
      // Eingaben des aktuellen Attributs übernehmen, bevor das neue geladen wird
      if(actAttribut!=null)
        applyAttributeDataChanges(actAttribut);
      actAttribut=new UmlKlassenAttribut();
      actAttribut.setName(name);
      // Handed to KL at once; neither Cancel nor closing the dialog removes it, only Löschen does.
      KL.setAttribute(actAttribut);
      loadAttributeData(actAttribut);
    }
  } // end of neuesAttribu

  void attributNameÄndernButton_actionPerformed(ActionEvent e) {
    // Aktueller selektierter Attributname wird geändert
    String name;
    if(actAttribut==null)
      JOptionPane.showMessageDialog(this,"Kein Methode ausgewählt.");
    else{
      name=JOptionPane.showInputDialog(this,"Geänderter Name des Attributs "+actAttribut.getName()+" :");
      if(name!=null)
        actAttribut.setName(name);
      // As for methods, the choice must show the new name because applyAttributeDataChanges reads
      // the name from it.
      fillAttributeChoice(actAttribut);
    }

  } // end of attributNameÄndern



  /**
   * Writes the Attribute tab back to attribut; the name is taken from attributeChoice, so attribut
   * must be the selected entry.
   */
  void applyAttributeDataChanges(UmlKlassenAttribut attribut){
     attribut.setName(getAttributName());
     attribut.setStatisch(getStatisch1());
     attribut.setVisibility(getZugriffsstatus1());
     attribut.setTyp(typField.getText());
  }

  /**
   * Writes the four general fields to KL and flags the parent through setEdited(true) whether or
   * not anything changed.
   */
  void applyAllgemeinDataChanges(){
     KL.setName(klasseField.getText());
     KL.setPacket(paketField.getText());
     KL.setZusicherung(zusicherungenField.getText());
     KL.setStereotyp(stereotypeField.getText());
     parent.setEdited(true);
  }

  /**
   * With a null attribute the type field is cleared and both boxes lose their selection.
   */
  void loadAttributeData(UmlKlassenAttribut attribut){
    fillAttributeChoice(attribut);
    setZugriffsstatus(attribut);
    setStatisch(attribut);
    if (attribut==null)
      typField.setText("");
    else
      typField.setText(attribut.getTyp() );
  }

  /**
   * Rebuilds attributeChoice from KL on every call; select(String) picks the first attribute with
   * that name, and with no attributes the choice stays empty.
   */
  void fillAttributeChoice(UmlKlassenAttribut attribut){
    UmlKlassenAttribut m;
    int j=KL.getAttribute().size();
    attributeChoice.removeAll();
    if(j!=0){

      for (int i=0; i<j; i++){
        m=(UmlKlassenAttribut)KL.getAttribute().get(i);
        attributeChoice.addItem(m.getName());
      }
      if (attribut==null)
        attributeChoice.select(0);
      else
        attributeChoice.select(attribut.getName());
    }
  } // end of fillAttribute..

  /**
   * The removal goes to KL at once; the first remaining attribute, or null when none is left,
   * becomes current and is loaded.
   */
  void attributLöschenButton_actionPerformed(ActionEvent e) {
    if(KL.getAttribute().size()==0)
      JOptionPane.showMessageDialog(this,"Kein Attribut zu löschen.");
    else
      if( JOptionPane.showConfirmDialog(this,"Attribut "+actAttribut.getName()+" wirklich löschen?")==JOptionPane.YES_OPTION){
        KL.getAttribute().removeElement(actAttribut);
        if (KL.getAttribute().size()==0)
          actAttribut=null;
        else
          actAttribut=(UmlKlassenAttribut)KL.getAttribute().elementAt(0);
        loadAttributeData(actAttribut);
      }
  } // end of attributLöschen

  void parameterEditierenButton_actionPerformed(ActionEvent e) {
    UmlKlassenParameter p;
    int i;
    // Aktueller selektierter Parameter wird geändert
        if(actMethode==null)
          JOptionPane.showMessageDialog(parent,"Keine Methode ausgewählt.");
        else
          if (parameterList.isSelectionEmpty())
            JOptionPane.showMessageDialog(parent,"Kein Parameter ausgewählt.");
          else{
            // The index is valid in actualParameters because the list rows mirror it element by
            // element.
            i=parameterList.getSelectedIndex();
            p=(UmlKlassenParameter)actualParameters.get(i);
            JDialog EditKLPara=new EditPara(parent,true,p);
            EditKLPara.setLocation( (this.getSize().width-300)/2,(this.getSize().height-200)/2);
            EditKLPara.setSize(300,200);
            EditKLPara.setTitle("Neuen Parameter editieren");
            EditKLPara.setVisible(true);
            // The row is rebuilt from p however the parameter dialog was closed, showing whatever
            // that dialog left in p.
            parameterListModel.set(i,p.getTyp()+"    "+p.getName());
          }
  } // end of EditParameter

  /**
   * Delegates so OK on the Allgemein tab applies all three tabs.
   */
  void OKButton2_actionPerformed(ActionEvent e) {
    OKButton_actionPerformed(e);
  } // end of OKButton 2

  /**
   * Reloads only the general fields, keeping the dialog open.
   */
  void CancelButton2_actionPerformed(ActionEvent e) {
    loadAllgemeinData();
  } // end of cancel2

  /**
   * Index 1 is the Methoden tab by the order tabs were added in jbInit; only that tab's choice is
   * shown.
   */
  void methodenPanel_componentShown(ComponentEvent e) {
    if (jTabbedPane1.getSelectedIndex()==1){
    methodenChoice.setVisible(true);
    attributeChoice.setVisible(false);
    }
  } //end of componentShown

  /**
   * On the Allgemein tab neither choice is shown.
   */
  void jPanel1_componentShown(ComponentEvent e) {
    if(jTabbedPane1.getSelectedIndex()==0){
      methodenChoice.setVisible(false);
      attributeChoice.setVisible(false);
    }
  } // end of jPanel1..

  /**
   * Index 2 is the Attribute tab; only attributeChoice is shown.
   */
  void attributePanel_componentShown(ComponentEvent e) {
    if(jTabbedPane1.getSelectedIndex()==2){
      methodenChoice.setVisible(false);
      attributeChoice.setVisible(true);
    }
  } // end of attributPanel

  /**
   * Applying here writes to KL directly, so a later CancelButton1 reloads these applied values
   * rather than the state before.
   */
  void attributeChoice_focusGained(FocusEvent e) {
    // Eingaben des aktuellen Attributs übernehmen, bevor ein anderes gewählt wird
    if(actAttribut!=null)
      applyAttributeDataChanges(actAttribut);
  } //end of attributeChoice_focus

  /**
   * Like the attribute case, applied values are in KL afterwards, so CancelButton reloads them
   * rather than the earlier ones.
   */
  void methodenChoice_focusGained(FocusEvent e) {
    // Eingaben der aktuellen Methode übernehmen, bevor eine andere gewählt wird
    if(actMethode!=null)
      applyMethodenDataChanges(actMethode);
  } // end of methodenChoice_focus
} // end of EditKLB

//
// Modell KL mit MethodenVector,
//   Methoden mit Parametervector, Name,Zugriffsstatus
