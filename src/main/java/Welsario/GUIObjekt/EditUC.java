/*
 * Dialog for viewing and editing all text slots of a UmlUseCase, spread over four tabs. The
 * constructor stores the use case and parent frame, and each create*Tab method then builds one tab
 * and fills its text components from the use case's numbered slots. OK copies every component back
 * into the same slots, marks the parent frame as edited and hides the dialog; Cancel only hides
 * it. killYourself is the shared exit path for both buttons and for the window-closed event that
 * KillOnCloseListener passes on.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlUseCase;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
* Diese Klasse wird aufgerufen, um einen Use Case
* zu editieren.
*/

public class EditUC extends JDialog implements ActionListener {

	/**
	 * The use case is edited in place: OK writes straight into this object, so the caller sees the
	 * changes without a return value.
	 */
	UmlUseCase usecase;
	/**
	 * Frame that is marked as edited after OK and repainted whenever the dialog is hidden.
	 */
	TopGUIFrame parent;

	/**
	 * Slot mapping used for loading and saving: TextNummer 0, TextName 1, then Akteur 2,
	 * Vorbedingung 3, Nachbedingung 4, Invariant 5, Nichtfun 6, Ablauf 7, Ausnahmen 8, Regel 9,
	 * Service 10, Anmerkung 11, Ansprech 12.
	 */
	JTextField TextNummer;
	TTextArea TAreaAkteur;
	JTextArea TextName;
	TTextArea TAreaVorbedingung;
	TTextArea TAreaNachbedingung;
	TTextArea TAreaInvariant;
	TTextArea TAreaNichtfun;
	TTextArea TAreaAblauf;
	TTextArea TAreaAusnahmen;
	TTextArea TAreaRegel;
	TTextArea TAreaService;
	TTextArea TAreaAnmerkung;
	TTextArea TAreaAnsprech;

	public EditUC(TopGUIFrame frame, boolean modal, UmlUseCase uc) {

		super(frame, "UseCase editieren", modal);
		// usecase must be set before the tabs are built, because every create*Tab method reads its
		// initial texts from it; a null use case fails there.
		usecase=uc;
		parent=frame;
		JPanel MainPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
		// The tab pane fills columns 0 to 2 and rows 0 to 5, and with weights of 100 it takes all
		// extra space on resize. The buttons in row 6 have no weight and keep their preferred
		// size.
		GridBagConstraints gbc = makegbc(0,0,3,6);  //allgemeine constraints 
		gbc.weightx=100;
		gbc.weighty=100;
		gbc.fill= GridBagConstraints.BOTH;
		// Stelle zunachst Subpanel zusammen
		JTabbedPane pane = new JTabbedPane();
		pane.addTab("Info",createInfoTab());
		pane.addTab("Bedingung",createBedingungTab() );
		pane.addTab("Ablauf",createAblaufTab() );
		pane.addTab("Sonstiges",createSonstigesTab() );
		// und füge nun alles der MainPanel hinzu
		gbl.setConstraints(pane, gbc);
		MainPanel.add(pane);

        // jetzt kommen noch die Buttons
        gbc = makegbc(1,6,1,1);   // allgemeine constraints
        gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.SOUTH;
        JButton OKButton = new JButton("OK");
        // Both buttons share this dialog as listener; actionPerformed tells them apart by their
        // action command, which defaults to the button text "OK" or "Cancel".
        OKButton.addActionListener(this);
		gbl.setConstraints(OKButton, gbc);
		MainPanel.add(OKButton);

        gbc = makegbc(2,6,1,1);   // allgemeine constraints
        gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
        JButton CancelButton = new JButton("Cancel");
        CancelButton.addActionListener(this);
		gbl.setConstraints(CancelButton, gbc);
		MainPanel.add(CancelButton);

        Container cp = getContentPane();
		cp.add(MainPanel);
		// Runs killYourself when the dialog reports that it has been closed, so the parent is
		// repainted on that path too.
		addWindowListener( new KillOnCloseListener(this) );
	}


    private GridBagConstraints makegbc(int x, int y, int width, int height) {
		// Builds constraints for the grid cell (x, y) spanning width columns and height rows, with
		// a 2-pixel inset on every side; fill, anchor and weights stay at their defaults for
		// callers to set. Example: makegbc(0,6,6,4) puts a component at column 0, row 6, covering
		// 6 columns and 4 rows.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbc.insets = new Insets(2, 2, 2, 2);
		return gbc;
	}


	//  Subpanel: Info-Bereich der UC-Darstellung 
    private JPanel createInfoTab() {
		JPanel MainPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
        // Labels and fields alternate rows starting at row 1, each spanning all 6 columns, so
        // every label sits directly above its field.
        GridBagConstraints gbc = makegbc(0,1,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelNummer = new JLabel("Nummer");
        gbl.setConstraints(LabelNummer, gbc);
		MainPanel.add(LabelNummer);

        gbc = makegbc(0,2,6,1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The number field starts with slot 0 of the use case.
        TextNummer = new JTextField(usecase.getUC(0));
        gbl.setConstraints(TextNummer, gbc);
       	MainPanel.add(TextNummer);

        gbc = makegbc(0,3,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelName = new JLabel("Name");
        gbl.setConstraints(LabelName, gbc);
		MainPanel.add(LabelName);

        gbc = makegbc(0,4,6,1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The name is loaded through getName rather than slot 1, but OK writes it to both slot 1
        // and setName, so afterwards the two hold the same text.
        TextName = new JTextArea(usecase.getName());
        gbl.setConstraints(TextName, gbc);
       	MainPanel.add(TextName);


        gbc = makegbc(0,5,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelAkteur = new JLabel("Akteur(e)");
        gbl.setConstraints(LabelAkteur, gbc);
		MainPanel.add(LabelAkteur);

        // The Akteur area spans rows 6 to 9 and is the only component in this tab with weights, so
        // all extra space in the tab goes to it while the single-line fields keep their height.
        gbc = makegbc(0,6,6,4);
        gbc.weightx=200; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaAkteur = new TTextArea(usecase.getUC(2));
        // The scroll pane lets long text scroll inside the area instead of enlarging the tab.
        JScrollPane scroll1 = new JScrollPane( TAreaAkteur );
        gbl.setConstraints(scroll1, gbc);
    	MainPanel.add(scroll1);

        return MainPanel;
	}
	
	//  Subpanel: Bedingung-Bereich der UC-Darstellung 
    private JPanel createBedingungTab() {
		JPanel MainPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
        // Rows used here: label 1, area 2 to 3, label 5, area 6 to 7, label 9, area 10 to 11,
        // label 13, area 14 to 17. Rows 4, 8 and 12 hold no component, so GridBagLayout gives them
        // no height.
        GridBagConstraints gbc = makegbc(0,1,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelVorbedingung = new JLabel("Vorbedingung(en)");
        gbl.setConstraints(LabelVorbedingung, gbc);
		MainPanel.add(LabelVorbedingung);

        gbc = makegbc(0,2,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        // The four areas in this tab load slots 3 to 6 and are saved back to the same slots in
        // actionPerformed.
        TAreaVorbedingung = new TTextArea(usecase.getUC(3));
        JScrollPane scroll2 = new JScrollPane( TAreaVorbedingung );
        gbl.setConstraints(scroll2, gbc);
    	MainPanel.add(scroll2);

        gbc = makegbc(0,5,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelNachbedingung = new JLabel("Nachbedingung(en)");
        gbl.setConstraints(LabelNachbedingung, gbc);
    	MainPanel.add(LabelNachbedingung);

        gbc = makegbc(0,6,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaNachbedingung = new TTextArea(usecase.getUC(4));
        // Line wrapping is switched on explicitly only for this area in the shown code.
        TAreaNachbedingung.setLineWrap(true);
        JScrollPane scroll3 = new JScrollPane( TAreaNachbedingung );
        gbl.setConstraints(scroll3, gbc);
    	MainPanel.add(scroll3);

        gbc = makegbc(0,9,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelInvariant = new JLabel("Invarianten");
        gbl.setConstraints(LabelInvariant, gbc);
    	MainPanel.add(LabelInvariant);

        gbc = makegbc(0,10,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaInvariant = new TTextArea(usecase.getUC(5));
        JScrollPane scroll4 = new JScrollPane( TAreaInvariant );
        gbl.setConstraints(scroll4, gbc);
    	MainPanel.add(scroll4);

        gbc = makegbc(0,13,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelNichtfun = new JLabel("nichtfunktionale Anforderungen");
        gbl.setConstraints(LabelNichtfun, gbc);
    	MainPanel.add(LabelNichtfun);

        gbc = makegbc(0,14,6,4);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaNichtfun = new TTextArea(usecase.getUC(6));
        JScrollPane scroll5 = new JScrollPane( TAreaNichtfun );
        gbl.setConstraints(scroll5, gbc);
    	MainPanel.add(scroll5);


        return MainPanel;
	}

	//  Subpanel: Ablauf-Bereich der UC-Darstellung 
    private JPanel createAblaufTab() {
		JPanel MainPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
        // Same row pattern as the condition tab: the Ablauf area spans rows 2 to 5, and the
        // exception, rule and service areas take two rows each, loading slots 7 to 10.
        GridBagConstraints gbc = makegbc(0,1,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelAblauf = new JLabel("Ablaufbeschreibung");
        gbl.setConstraints(LabelAblauf, gbc);
		MainPanel.add(LabelAblauf);

        gbc = makegbc(0,2,6,4);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaAblauf = new TTextArea(usecase.getUC(7));
        JScrollPane scroll6 = new JScrollPane( TAreaAblauf );
        gbl.setConstraints(scroll6, gbc);
    	MainPanel.add(scroll6);

        gbc = makegbc(0,7,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelAusnahmen = new JLabel("Ausnahmen und Fehler");
        gbl.setConstraints(LabelAusnahmen, gbc);
    	MainPanel.add(LabelAusnahmen);

        gbc = makegbc(0,8,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaAusnahmen = new TTextArea(usecase.getUC(8));
        JScrollPane scroll7 = new JScrollPane( TAreaAusnahmen );
        gbl.setConstraints(scroll7, gbc);
    	MainPanel.add(scroll7);

        gbc = makegbc(0,11,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelRegel = new JLabel("Regeln");
        gbl.setConstraints(LabelRegel, gbc);
    	MainPanel.add(LabelRegel);

        gbc = makegbc(0,12,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaRegel = new TTextArea(usecase.getUC(9));
        JScrollPane scroll8 = new JScrollPane( TAreaRegel );
        gbl.setConstraints(scroll8, gbc);
    	MainPanel.add(scroll8);

        gbc = makegbc(0,15,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelService = new JLabel("Services");
        gbl.setConstraints(LabelService, gbc);
    	MainPanel.add(LabelService);

        gbc = makegbc(0,16,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaService = new TTextArea(usecase.getUC(10));
        JScrollPane scroll9 = new JScrollPane( TAreaService );
        gbl.setConstraints(scroll9, gbc);
    	MainPanel.add(scroll9);

        return MainPanel;
	}

	//  Subpanel: Sonstiges-Bereich der UC-Darstellung 
    private JPanel createSonstigesTab() {
		JPanel MainPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
        // Remarks load slot 11 and contact persons slot 12; the layout matches the first two
        // blocks of the condition tab.
        GridBagConstraints gbc = makegbc(0,1,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelAnmerkung = new JLabel("Anmerkungen");
        gbl.setConstraints(LabelAnmerkung, gbc);
		MainPanel.add(LabelAnmerkung);

        gbc = makegbc(0,2,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaAnmerkung = new TTextArea(usecase.getUC(11));
        JScrollPane scroll10 = new JScrollPane( TAreaAnmerkung );
        gbl.setConstraints(scroll10, gbc);
    	MainPanel.add(scroll10);

        gbc = makegbc(0,5,6,1);   // allgemeine constraints
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel LabelAnsprech = new JLabel("Ansprechpartner");
        gbl.setConstraints(LabelAnsprech, gbc);
    	MainPanel.add(LabelAnsprech);

        gbc = makegbc(0,6,6,2);
        gbc.weightx=100; // Damit die memo area beim vergößern wächst!
        gbc.weighty=100; // Damit die memo area beim vergößern wächst!
        gbc.fill = GridBagConstraints.BOTH;
        TAreaAnsprech = new TTextArea(usecase.getUC(12));
        JScrollPane scroll11 = new JScrollPane( TAreaAnsprech );
        gbl.setConstraints(scroll11, gbc);
    	MainPanel.add(scroll11);

        return MainPanel;
	}


	// Dialog ausblenden und Hauptfenster neu zeichnen
	   final void killYourself() {
			// The dialog is only hidden, not disposed, so reopening this same instance shows the
			// texts as last typed, even after Cancel.
			this.setVisible(false);
			hide();
			// Repainting the parent lets it redraw the use case with any values that OK has just
			// written.
			parent.repaint();
		}

	public void actionPerformed(ActionEvent event) {
			// Commands other than "OK" and "Cancel" fall through both checks and leave the dialog
			// open.
			String command=event.getActionCommand();

			if ( command.equals("OK"))  // Daten zurückschreiben und Dialog beenden
			{

				// All thirteen slots are overwritten from the fields, whether or not the user
				// changed them.
				usecase.setUC(0,TextNummer.getText());
				usecase.setUC(1,TextName.getText());
				usecase.setUC(2,TAreaAkteur.getText());
				usecase.setUC(3,TAreaVorbedingung.getText());
				usecase.setUC(4,TAreaNachbedingung.getText());
				usecase.setUC(5,TAreaInvariant.getText());
				usecase.setUC(6,TAreaNichtfun.getText());
				usecase.setUC(7,TAreaAblauf.getText());
				usecase.setUC(8,TAreaAusnahmen.getText());
				usecase.setUC(9,TAreaRegel.getText());
				usecase.setUC(10,TAreaService.getText());
				usecase.setUC(11,TAreaAnmerkung.getText());
				usecase.setUC(12,TAreaAnsprech.getText());
				usecase.setName(TextName.getText());
				// The parent is flagged as edited on every OK, even when no text changed.
				parent.setEdited(true);
				killYourself();
			}
			if ( command.equals("Cancel"))  // Dialog beenden
			{
			   // Cancel writes nothing, so the use case keeps its old values; the edited texts
			   // remain only in this dialog's fields.
			   killYourself();
			}

	}
}
