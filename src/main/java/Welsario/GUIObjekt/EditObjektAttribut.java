/*
 * Edits the name and value of one UmlObjektAttribut in a small dialog. The constructor creates the
 * panel, builds the components on it and loads the attribute into the two fields. OK writes the
 * fields straight into the given attribute, but only with a non-empty name, and hides the dialog
 * only then. Zurücksetzen reloads the fields from the attribute.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.UmlObjektAttribut;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * erstellt einen Dialog um Daten eines Attributs zu editieren
 */
public class EditObjektAttribut extends JDialog {
  final String msgString1 = "Eingabe der ObjektAttributDaten";
  UmlObjektAttribut actAttribut;
  private String typedText = null;
  private JPanel optionPane;
  JLabel wertLabel = new JLabel();
  JLabel nameLabel = new JLabel();
  JTextField nameFeld = new JTextField(10);
  JTextField wertFeld = new JTextField(10);
  JButton OKButton = new JButton();
  JButton CancelButton = new JButton();
  /** Returns the stored text, which is never set and stays null.
   */
  public String getValidatedText() {
    return typedText;
  }

    /** Builds the dialog components. */
  private void jbInit() throws Exception {
    wertFeld.setBounds(new Rectangle(96, 60, 110, 21));
    nameFeld.setBounds(new Rectangle(96, 31, 110, 21));
    nameLabel.setBounds(new Rectangle(30, 31, 34, 17));
    nameLabel.setText("Name");
    wertLabel.setBounds(new Rectangle(30, 60, 42, 17));
    wertLabel.setText("Wert");
    // Null layout, so all components keep the absolute bounds set above.
    optionPane.setLayout(null);
    OKButton.setText("OK");
    OKButton.setBounds(new Rectangle(214, 29, 79, 27));
    OKButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        OKButton_actionPerformed(e);
      }
    });
    CancelButton.setText("Zurücksetzen");
    CancelButton.setBounds(new Rectangle(215, 63, 79, 27));
    CancelButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        CancelButton_actionPerformed(e);
      }
    });
    optionPane.add(nameLabel, null);
    optionPane.add(wertLabel, null);
    optionPane.add(CancelButton, null);
    optionPane.add(OKButton, null);
    optionPane.add(wertFeld, null);
    optionPane.add(nameFeld, null);

    // The handler does nothing, so closing the window keeps the dialog's default close action and
    // leaves the attribute unchanged.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
      }
    });

    getContentPane().add(optionPane, null);
  }


  /** Creates the dialog for the given attribute. */
  public EditObjektAttribut(JFrame frame, boolean modal,UmlObjektAttribut ObjektAttribut) {
    // The title passed here is replaced at once by setTitle, and callers such as EditOB may set it
    // yet again.
    super(frame, "Edit UmlObjektAttribut", modal);
    this.setTitle("Attribut editieren");

    // optionPane must be set before jbInit, which adds the components to it and puts it into the
    // content pane.
    optionPane = new JPanel();
    actAttribut = ObjektAttribut;
    try {
        jbInit();
    }catch (Exception e) {
             e.printStackTrace();
             }
    // Fields are filled from the attribute after the components exist, so the dialog opens with
    // its current name and value.
    loadAttributData(actAttribut);
  }


    void applyAttributDataChanges(UmlObjektAttribut p){
        String name = nameFeld.getText();
        // An empty name leaves p unchanged, value included; a non-empty name is stored together
        // with the value, which may be empty.
        if (name.equals("")){
            JOptionPane.showMessageDialog(this, "Bitte Namen spezifizieren.");
        }else{
            p.setName(name);
            p.setWert(wertFeld.getText());
        }
    }

    void loadAttributData(UmlObjektAttribut parameter){
        // A null attribute gives two empty fields instead of an exception.
        if (parameter!=null){
            nameFeld.setText(parameter.getName());
            wertFeld.setText(parameter.getWert());
        }else{
            nameFeld.setText("");
            wertFeld.setText("");
        }
    }

    void CancelButton_actionPerformed(ActionEvent e) {
        // Since p is written only by OK, this restores the values last stored, not necessarily
        // those at opening.
        loadAttributData(actAttribut);
    }

    void OKButton_actionPerformed(ActionEvent e) {
        // Writes into the attribute object it was given; in EditOB that is an entry of the working
        // copy or a new attribute.
        applyAttributDataChanges(actAttribut);
        // With a rejected name the dialog stays open, so the name can be entered.
        if (!nameFeld.getText().equals(""))
        hide();
    }
    

}
