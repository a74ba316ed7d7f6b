/*
 * Dialog for editing the name and type of one UmlKlassenParameter. The constructor picks the
 * parameter to edit, jbInit places labels, text fields and buttons at fixed pixel positions and
 * wires the buttons through the OKButtonListener and CancelButtonListener helpers, and
 * loadParameterData then copies the parameter's current values into the fields. OK writes the
 * fields back into that same parameter object and hides the dialog only when a name was entered.
 * Cancel disposes the dialog and writes nothing back.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.UmlKlassenParameter;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditPara extends JDialog {
    final String msgString1 = "Eingabe der ParamterDaten";
	UmlKlassenParameter actParameter;
    private String typedText = null;
    private JPanel optionPane;


    JLabel typLabel = new JLabel();
    JLabel nameLabel = new JLabel();
    JTextField nameFeld = new JTextField(10);
    JTextField typFeld  = new JTextField(10);
    JButton OKButton = new JButton();
    JButton CancelButton = new JButton();

    public String getValidatedText() {
        return typedText;
    }
    private void jbInit() throws Exception {
		typFeld.setBounds(new Rectangle(96, 60, 110, 21));
		nameFeld.setBounds(new Rectangle(96, 31, 110, 21));
		nameLabel.setBounds(new Rectangle(30, 31, 34, 17));
		nameLabel.setText("Name");
		typLabel.setBounds(new Rectangle(30, 60, 42, 17));
		typLabel.setText("Typ");
		// A null layout makes the panel honour the setBounds coordinates given to each component;
		// under a layout manager those bounds would be replaced.
		optionPane.setLayout(null);
		OKButton.setText("OK");
		OKButton.setBounds(new Rectangle(214, 29, 79, 27));
		OKButton.addActionListener(
		  new OKButtonListener(this));
		CancelButton.setText("Cancel");
		CancelButton.setBounds(new Rectangle(215, 63, 79, 27));
		CancelButton.addActionListener(
		  new CancelButtonListener(this));
		optionPane.add(nameLabel, null);
		optionPane.add(typLabel, null);
		optionPane.add(CancelButton, null);
		optionPane.add(OKButton, null);
		optionPane.add(typFeld, null);
		optionPane.add(nameFeld, null);

        addWindowListener(new DialogWindowAdapter());
        getContentPane().add(optionPane, null);

    }

    public EditPara(JFrame frame, boolean modal, UmlKlassenParameter Para) {
        super(frame, "Edit UmlKlassenParameter", modal);
		setTitle("Parameter editieren");
		// Must be assigned before jbInit, which calls setLayout on it and adds it to the content pane.
		optionPane = new JPanel();
		// With no parameter given, a fresh UmlKlassenParameter is edited, so OK always has an
		// object to write into.
		if (Para!=null) {
           actParameter=Para;
		} else {actParameter=new UmlKlassenParameter();
		}
        // A failure while building the layout is only printed; construction goes on and the fields
        // are still loaded below.
        try {
          jbInit();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }

		// actParameter is never null at this point, so the field texts always come from a
		// parameter object, not from the empty-text branch.
		loadParameterData(actParameter);

    }

	void applyParameterDataChanges(UmlKlassenParameter p) {

		// Name and type are written together and only when the name is non-empty; with an empty
		// name a message appears and the parameter keeps its old values. The type may be empty.
		String name = nameFeld.getText();
		if (name.equals("")) {
			JOptionPane.showMessageDialog(this, "Bitte Namen spezifizieren.");
			} else {
			p.setName(name);
			p.setTyp(typFeld.getText());
		}
	}

	void loadParameterData(UmlKlassenParameter parameter) {

		if (parameter!=null) {
			nameFeld.setText(parameter.getName());
		    typFeld.setText(parameter.getTyp());
		} else {
			nameFeld.setText("");
		    typFeld.setText("");
		}

	}


  /**
   * Disposes without calling applyParameterDataChanges, so the parameter keeps the values it had
   * when the dialog opened.
   */
  void CancelButton_actionPerformed(ActionEvent e) {
    dispose();
   }

  void OKButton_actionPerformed(ActionEvent e) {
        applyParameterDataChanges(actParameter);
        // With an empty name the dialog stays open, so the name can be entered.
        if (!nameFeld.getText().equals(""))
        hide();
  }

}
