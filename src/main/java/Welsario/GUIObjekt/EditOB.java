/*
 * Lets the user edit one UmlObjekt in a modal dialog: class name, object name, the two flags and
 * an ordered list of name/value attributes. The constructor builds the components and then loads
 * the object, which fills the fields and makes a working copy of the attributes. All list actions
 * change only that copy and the list model, always at the same index, so the two stay aligned.
 * Only OK writes fields and copy back to the object, marks the frame as edited and repaints it;
 * Zurücksetzen reloads from the object and drops everything since the last OK.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlObjektAttribut;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * erzeugt einen Dialog, in dem man das markierte UmlObjekt editieren kann, also verschiedene Attribute
 */
public class EditOB extends JDialog {
    /**
     * Display strings "name : wert", one per entry of actualAttributs at the same index.
     */
    DefaultListModel attributListModel=new DefaultListModel();
    /**
     * Working copy of the attributes; replaced by a new Vector on every load and handed to the
     * object on OK.
     */
    Vector actualAttributs=new Vector();

    UmlObjekt actObjekt; // aktuell zu editierendes Objekt
    UmlObjektAttribut actAttribut;
    JPanel jPanel1 = new JPanel();
  JCheckBox multiBox = new JCheckBox();
  JCheckBox aktivBox = new JCheckBox();
  JTextField klassenNameField = new JTextField();
  JTextField objektNameField = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JButton attributEditierenButton = new JButton();
  JPanel attributPanel = new JPanel();
  JButton neuerAttributButton = new JButton();
  JButton attributLöschenButton = new JButton();
  JList attributList = new JList();
  JButton OKButton1 = new JButton();
  JButton CancelButton1 = new JButton();
  /**
   * Owner of the attribute dialogs, and the frame that is repainted and marked as edited on OK.
   */
  TopGUIFrame parent;
  JLabel jLabel3 = new JLabel();
  JTextField typField = new JTextField();
  JButton upButton = new JButton();
  JButton downButton = new JButton();

    public EditOB(TopGUIFrame frame, boolean modal,UmlObjekt objekt) {
        super(frame, "Edit UmlKlasse", modal);
        actObjekt=objekt;
        parent=frame;
        try {
            // jbInit must run before loadObjektData, because loading writes into the components
            // and the list model it sets up.
            jbInit();
        }catch (Exception e) {
             e.printStackTrace();
             }
        loadObjektData(actObjekt);
    }
    

  /**
   * Both panels use a null layout, so every component is placed by its absolute bounds; moving one
   * means changing its Rectangle.
   */
  private void jbInit() throws Exception {
    multiBox.setText("Multi");
    multiBox.setBounds(new Rectangle(17, 116, 90, 25));
    aktivBox.setText("aktiv");
    aktivBox.setBounds(new Rectangle(127, 114, 90, 25));
    jPanel1.setLayout(null);
    jPanel1.setToolTipText("");
    klassenNameField.setBounds(new Rectangle(116, 10, 114, 21));
    objektNameField.setBounds(new Rectangle(116, 40, 114, 21));
    jLabel1.setText("Objektname");
    jLabel1.setBounds(new Rectangle(17, 40, 89, 17));
    jLabel2.setText("Klassenname");
    jLabel2.setBounds(new Rectangle(17, 10, 89, 17));
    attributEditierenButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        attributEditierenButton_actionPerformed(e);
      }
    });
    attributEditierenButton.setBounds(new Rectangle(312, 32, 82, 27));
    attributEditierenButton.setText("Editieren");
    attributEditierenButton.setMargin(new Insets(0, 0, 0, 0));
    attributPanel.setLayout(null);
    neuerAttributButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        neuerAttributButton_actionPerformed(e);
      }
    });
    neuerAttributButton.setBounds(new Rectangle(312, 78, 82, 27));
    neuerAttributButton.setText("Neu");
    attributLöschenButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        attributLöschenButton_actionPerformed(e);
      }
    });
    attributLöschenButton.setBounds(new Rectangle(312, 1, 82, 27));
    attributLöschenButton.setText("Löschen");
    // Single selection is required, since every handler acts on the one index from
    // getSelectedIndex.
    attributList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    attributList.setBounds(new Rectangle(3, 0, 240, 162));
    attributList.setVisibleRowCount(5);
    attributList.setModel(attributListModel);
    attributPanel.setBounds(new Rectangle(0, 148, 444, 197));
    OKButton1.setText("OK");
    OKButton1.setBounds(new Rectangle(289, 16, 79, 27));
    OKButton1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        OKButton1_actionPerformed(e);
      }
    });
    CancelButton1.setMargin(new Insets(0, 0, 0, 0));
    CancelButton1.setText("Zurücksetzen");
    CancelButton1.setBounds(new Rectangle(289, 55, 79, 27));
    CancelButton1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        CancelButton1_actionPerformed(e);
      }
    });
    jLabel3.setText("Typ");
    jLabel3.setBounds(new Rectangle(17, 69, 41, 17));
    typField.setBounds(new Rectangle(116, 69, 114, 21));
    upButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        upButton_actionPerformed(e);
      }
    });
    upButton.setBounds(new Rectangle(254, 1, 44, 27));
    upButton.setText("Auf");
    upButton.setMargin(new Insets(0, 0, 0, 0));
    downButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        downButton_actionPerformed(e);
      }
    });
    downButton.setBounds(new Rectangle(254, 32, 44, 27));
    downButton.setText("Ab");
    downButton.setMargin(new Insets(0, 0, 0, 0));
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(multiBox, null);
    jPanel1.add(aktivBox, null);
    jPanel1.add(attributPanel, null);
    attributPanel.add(attributList, null);
    attributPanel.add(attributLöschenButton, null);
    attributPanel.add(attributEditierenButton, null);
    attributPanel.add(neuerAttributButton, null);
    attributPanel.add(upButton, null);
    attributPanel.add(downButton, null);
    jPanel1.add(OKButton1, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(CancelButton1, null);
    jPanel1.add(klassenNameField, null);
    jPanel1.add(objektNameField, null);
    jPanel1.add(typField, null);
    attributList.setModel(attributListModel);
    // The type label and field are laid out but hidden, and no handler reads or writes them.
    jLabel3.setVisible(false);
    typField.setVisible(false);
  }


  void OKButton1_actionPerformed(ActionEvent e) {
        applyObjektDataChanges(actObjekt);
        parent.repaint();
        // The dialog is only hidden, and its state stays until the next loadObjektData.
        hide();
  }

    void CancelButton1_actionPerformed(ActionEvent e) {
        // Rebuilds fields and working copy from actObjekt, so edits made since the last OK,
        // including attribute changes, are discarded.
        loadObjektData(actObjekt);
    }

    void loadObjektData(UmlObjekt objekt){
        multiBox.setSelected(objekt.getMulti());
        aktivBox.setSelected(objekt.getAktiv());
        klassenNameField.setText(objekt.getKlassenname());
        objektNameField.setText(objekt.getName());
        fillAttributList(objekt.getAttribute());
    }

    
    void applyObjektDataChanges(UmlObjekt objekt){ // Daten der paar TextFelder auf UmlObjekt-Variable setzen
        objekt.setName(objektNameField.getText());
        objekt.setKlassenname(klassenNameField.getText());
        objekt.setAktiv(aktivBox.isSelected());
        objekt.setMulti(multiBox.isSelected());
        // Hands over the working copy, so the attribute order on screen becomes the order in the
        // object.
        objekt.setAttribute(actualAttributs);
        parent.setEdited(true);
    }

    void fillAttributList(Vector v){
        int j = v.size();
        // Arbeitskopie der Attribute, parallel zur Listenanzeige
        actualAttributs = new Vector();
        attributListModel.clear();
        for (int i=0;i<j;i++){
            UmlObjektAttribut p = (UmlObjektAttribut)v.elementAt(i);
            // The name goes through String.valueOf, so a null name shows as "null" instead of
            // throwing.
            attributListModel.addElement(new StringBuffer(String.valueOf(p.getName())).append(" :  ").append(p.getWert()).toString());
            // The elements are copies, so EditObjektAttribut changes the object only through OK.
            actualAttributs.add(new UmlObjektAttribut(p.getName(), p.getWert()));
        }
    }

    void attributEditierenButton_actionPerformed(ActionEvent e) {
        if (attributList.isSelectionEmpty()){
            JOptionPane.showMessageDialog(this, "Kein Attribut ausgewählt.");
        }else{
            int i = attributList.getSelectedIndex();
            // The entry from the working copy is edited in place by the modal dialog, so the
            // object itself changes only through OK here.
            UmlObjektAttribut p = (UmlObjektAttribut)actualAttributs.get(i);
            JDialog attributDialog = new EditObjektAttribut(parent,true,p);
            // Placed from this dialog's size, not its position: a 500×400 dialog gives (100,100)
            // on screen.
            attributDialog.setLocation((this.getSize().width - 300)/2, (this.getSize().height -200)/2);
            attributDialog.setSize(300,200);
            attributDialog.setTitle("Neuen Attribut editieren");
            attributDialog.setVisible(true);
            // Runs after the modal dialog has closed, and rebuilds the row from p even if nothing
            // changed, so the row always shows the copy's current values.
            attributListModel.set(i,new StringBuffer(String.valueOf(p.getName())).append("  :  ").append(p.getWert()).toString());
        }
    }

    void attributLöschenButton_actionPerformed(ActionEvent e) {
        if (attributList.isSelectionEmpty()){
            JOptionPane.showMessageDialog(this, "Kein Attribut aus Liste gewählt.");
        }else{
            // The vector entry is removed first; the model is untouched then, so the second
            // getSelectedIndex still returns the same index for the matching row.
            actualAttributs.remove(attributList.getSelectedIndex());
            attributListModel.removeElementAt(attributList.getSelectedIndex());
        }
    }

    void upButton_actionPerformed(ActionEvent e) {
        if (attributList.isSelectionEmpty()){
            JOptionPane.showMessageDialog(this, "Kein Attribut aus Liste gewählt.");
        }else{
            int i = attributList.getSelectedIndex();
            if (i==0){
                  JOptionPane.showMessageDialog(this, "Zu verschiebendes Attribut ist bereits an erster Stelle");
            }else{
                  // Swap with the element before: remove(i) returns the element, which is
                  // reinserted at i-1. Example [A,B,C], i=2 gives [A,C,B].
                  actualAttributs.add(i-1,actualAttributs.remove(i));
                  attributListModel.add(i-1,attributListModel.remove(i));
                  // The selection follows the moved element, so repeated clicks keep moving the
                  // same entry.
                  attributList.setSelectedIndex(i-1);
            }
        }
    }

    void downButton_actionPerformed(ActionEvent e) {
        if (attributList.isSelectionEmpty()){
            JOptionPane.showMessageDialog(this, "Kein Attribut aus Liste gewählt.");
        }else{
            int i = attributList.getSelectedIndex();
            // The last index is the model's size minus one; the copy has the same size since both
            // are changed together.
            if (i==attributListModel.size()-1){
                  JOptionPane.showMessageDialog(this, "Zu verschiebendes Attribut ist bereits an letzter Stelle");
            }else{
                  // After remove(i) the list is one shorter, so inserting at i+1 places the
                  // element behind its former successor: [A,B,C], i=0 gives [B,A,C].
                  actualAttributs.add(i+1,actualAttributs.remove(i));
                  attributListModel.add(i+1,attributListModel.remove(i));
                  attributList.setSelectedIndex(i+1);
            }
        }
        
    }

    void neuerAttributButton_actionPerformed(ActionEvent e) {
            // A fresh attribute whose name is checked after the dialog, so closing the dialog
            // without a valid OK adds nothing.
            UmlObjektAttribut p = new UmlObjektAttribut();
            JDialog attributDialog = new EditObjektAttribut(parent,true,p);
            attributDialog.setLocation((this.getSize().width - 300)/2, (this.getSize().height -200)/2);
            attributDialog.setSize(300,200);
            attributDialog.setTitle("Neues Attribut editieren");
            attributDialog.setVisible(true);
            // p is added once the modal dialog returns, and only when OK stored a name in it.
            if(p.getName() != null){
            actualAttributs.add(p);
            attributListModel.addElement(new StringBuffer(String.valueOf(p.getName())).append("  :  ").append(p.getWert()).toString());
            }
    
    }
    
}
