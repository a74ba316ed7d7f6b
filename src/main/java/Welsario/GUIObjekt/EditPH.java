/*
 * Builds a dialog that shows twenty text slots of a Pflichtenheft, read with getPHeft(0) through
 * getPHeft(19), as wrapped text areas spread over seven tabs, two of which hold nested sub-tabs.
 * The constructor calls one builder per tab; each builder creates its text areas, fills them from
 * the shared PH and stores them in fields. actionPerformed later reads those same fields, so they
 * must all be set before a button is pressed. OK copies every area back with setPHeft at the index
 * it was read from, marks the parent as edited and closes; Cancel closes without writing, so PH
 * keeps its earlier content. Each exit path wired here ends in killYourself, which hides the
 * dialog and then calls the parent's PHDialogAktualisieren.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.Pflichtenheft;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

// dialog to edit the PH

public class EditPH extends JDialog implements ActionListener {
    
    /**
     * Read by every tab builder through getPHeft and written back only on OK; no other method here
     * changes it.
     */
    Pflichtenheft PH;  // the PH to be edited
    /**
     * Used twice: setEdited(true) after an OK, and PHDialogAktualisieren on every call to
     * killYourself.
     */
    TopGUIFrame parent;
    
    // all these JTextAreas are declared here so we can access them in 
    // all panels
    JTextArea ZielArea;
    /**
     * Each area stands for one fixed PH slot: Ziel 0, Muss 1, Wunsch 2, Abgrenzung 3. A slot's
     * read index in its tab builder must match its write index in actionPerformed, or text moves
     * to another slot on OK.
     */
    JTextArea MussArea;
    JTextArea WunschArea;
    JTextArea AbgrenzungArea;
    /**
     * The four areas ending in 2 hold slots 7 to 10 on the Produktumgebung sub-tab. They share
     * labels with SoftwareArea through SchnittstellenArea (slots 15 to 18 on the
     * Entwicklungsumgebung tab) but write to different slots.
     */
    JTextArea Software2Area;
    JTextArea Hardware2Area;
    JTextArea Orgware2Area;
    JTextArea Schnittstellen2Area;
    /**
     * Anwendung, Zielgruppen and Betrieb map to slots 4, 5 and 6. UseCases maps to 11 and Klassen
     * to 12.
     */
    JTextArea AnwendungArea;
    JTextArea ZielgruppenArea;
    JTextArea BetriebArea;
    JTextArea UseCasesArea;
    JTextArea KlassenArea;
    JTextArea SoftwareArea;
    JTextArea HardwareArea;
    JTextArea OrgwareArea;
    JTextArea SchnittstellenArea;
    /**
     * Leistungen maps to slot 14, Funktionen to 13, and Ergaenzungen to 19, the highest index used
     * here.
     */
    JTextArea LeistungenArea;
    JTextArea FunktionenArea;
    JTextArea ErgaenzungenArea;
    
    /**
     * Builds the whole tab tree at once, so PH must be non-null here: every builder calls getPHeft
     * on it immediately.
     */
    public EditPH(TopGUIFrame frame, boolean modal, Pflichtenheft ph) {
        
        // construct the dialog and set all action listeners
        super(frame, "Edit Pflichtenheft", modal);
        
        // Both references are stored before any tab builder runs, because the builders read PH
        // through this field.
        parent = frame;
        PH = ph;
        
        // master panel
        JPanel MainPanel = new JPanel();
        
        // Outer grid: the tab pane covers columns 0 to 2 and rows 0 to 5. OK sits at column 1 and
        // Cancel at column 2 of row 6, and column 0 of that row stays empty.
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 3, 6);
        // Only the tab pane carries weight. It therefore takes all extra space when the dialog
        // grows, while the buttons (fill NONE) keep their preferred size.
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        JTabbedPane pane = new JTabbedPane();
        
        // Slot layout across the tabs: Ziele 0 to 3, Produkt 4 to 10, Use-Cases 11, Klassen 12,
        // Produktleistungen 13 and 14, Entwicklungsumgebung 15 to 18, Ergänzungen 19.
        pane.addTab("Ziele", createZieleTab());
        pane.addTab("Produkt", createProduktTab());
        pane.addTab("Use-Cases", createUseCasesTab());
        pane.addTab("Klassen", createKlassenTab());
        pane.addTab("Produktleistungen", createProduktleistungenTab());
        pane.addTab("Entwicklungsumgebung", createUmgebungTab());
        pane.addTab("Ergänzungen", createErgaenzungenTab());
        
        gbl.setConstraints(pane, gbc);
        MainPanel.add(pane);
        
        gbc = makegbc(1, 6, 1, 1);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.SOUTH;
        
        JButton OKButton = new JButton("OK");
        // Both buttons use this dialog as their listener. actionPerformed tells them apart by
        // action command, which for a JButton defaults to its text, so changing the "OK" or
        // "Cancel" label also changes which branch runs.
        OKButton.addActionListener(this);
        gbl.setConstraints(OKButton, gbc);
        MainPanel.add(OKButton);

        gbc = makegbc(2, 6, 1, 1);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        
        JButton CancelButton = new JButton("Cancel");
        CancelButton.addActionListener(this);
        gbl.setConstraints(CancelButton, gbc);
        MainPanel.add(CancelButton);

        // The constructor puts the panel in the content pane but neither sizes nor shows the
        // dialog.
        Container cp = getContentPane();
        cp.add(MainPanel);
        
        // event handler for the WindowListener
        addWindowListener(
            new WindowAdapter() {
                // Sends a window close through the same path as the buttons, but without writing
                // any text back to PH.
                public void windowClosed(WindowEvent e) {
                    killYourself();
                }
            }
        );
    }
    
    // make a GridBagConstraints object with given parameters
    private GridBagConstraints makegbc(int x, int y, int width, int height) {
        // Each call returns a fresh object, so changing fill, anchor or weights on one result
        // never affects another component's constraints. Fields not set here keep their
        // GridBagConstraints defaults: weights 0, fill NONE, anchor CENTER.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = width;
        gbc.gridheight = height;
        // A 2 pixel gap on every side keeps neighbouring labels, scroll panes and buttons from
        // touching.
        gbc.insets = new Insets(2,2,2,2);
        
        return gbc;
    }
    
    // createZieleTab(); create the Panel for the tab
    private JPanel createZieleTab() {
        JPanel MainPanel = new JPanel();
            
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        // Every component in this tab spans columns 0 to 5, so each label and area takes the full
        // width. Labels sit in rows 0, 5, 9 and 13; areas cover rows 1 to 4, 6 to 7, 10 to 11 and
        // 14 to 15.
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Ziel = new JLabel("Zielbestimmung");
        gbl.setConstraints(Ziel, gbc);
        MainPanel.add(Ziel);
        
        gbc = makegbc(0, 1, 6, 4);
        // Weight 200, against 100 for the three areas below, gives Zielbestimmung a larger share
        // of extra height when the tab grows.
        gbc.weightx = 200;
        gbc.weighty = 200;
        gbc.fill = GridBagConstraints.BOTH;

        // The current PH text becomes the area's starting content; edits stay only in the area
        // until OK copies them back.
        ZielArea = new JTextArea(PH.getPHeft(0));
        // Line wrap breaks long lines at the area's width. Word wrap stays at its default (off),
        // so breaks can fall inside a word.
        ZielArea.setLineWrap(true);
        // The scroll pane, not the area, is added to the grid; it adds scrolling once the text is
        // taller than the cell.
        JScrollPane scroll1 = new JScrollPane(ZielArea);
        gbl.setConstraints(scroll1, gbc);
        MainPanel.add(scroll1);
        
        gbc = makegbc(0, 5, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Muss = new JLabel("Musskriterien");
        gbl.setConstraints(Muss, gbc);
        MainPanel.add(Muss);

        // Rows 6 to 7 hold this area. Row 8 has no component, so GridBagLayout gives it zero
        // height and the gap before the next label stays the usual inset.
        gbc = makegbc(0, 6, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        MussArea = new JTextArea(PH.getPHeft(1));
        MussArea.setLineWrap(true);
        JScrollPane scroll2 = new JScrollPane(MussArea);
        gbl.setConstraints(scroll2, gbc);
        MainPanel.add(scroll2);
        
        gbc = makegbc(0, 9, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Wunsch = new JLabel("Wunschkriterien");
        gbl.setConstraints(Wunsch, gbc);
        MainPanel.add(Wunsch);

        gbc = makegbc(0, 10, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        WunschArea = new JTextArea(PH.getPHeft(2));
        WunschArea.setLineWrap(true);
        JScrollPane scroll3 = new JScrollPane(WunschArea);
        gbl.setConstraints(scroll3, gbc);
        MainPanel.add(scroll3);
        
        gbc = makegbc(0, 13, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Abgrenzung = new JLabel("Abgrenzungskriterien");
        gbl.setConstraints(Abgrenzung, gbc);
        MainPanel.add(Abgrenzung);

        gbc = makegbc(0, 14, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        AbgrenzungArea = new JTextArea(PH.getPHeft(3));
        AbgrenzungArea.setLineWrap(true);
        JScrollPane scroll4 = new JScrollPane(AbgrenzungArea);
        gbl.setConstraints(scroll4, gbc);
        MainPanel.add(scroll4);
        
        return MainPanel;
    }
    
    // createProduktTab(); create the Panel for the tab
    private JPanel createProduktTab() {
        // A 1x1 GridLayout makes the single nested tab pane fill the whole Produkt tab.
        JPanel MainPanel = new JPanel();
        MainPanel.setLayout(new GridLayout(1, 1));
        
        JTabbedPane SubPane = new JTabbedPane();
        
        // Umgebung
        JPanel UmgebungPanel = new JPanel();
        
        // The Umgebung panel is built first but is added as the second sub-tab further down.
        GridBagLayout gbl = new GridBagLayout();
        UmgebungPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Software2 = new JLabel("Software");
        gbl.setConstraints(Software2, gbc);
        UmgebungPanel.add(Software2);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 7, not 15: these Software to Schnittstellen areas belong to the product
        // environment, separate from the development environment tab.
        Software2Area = new JTextArea(PH.getPHeft(7));
        Software2Area.setLineWrap(true);
        JScrollPane scroll5 = new JScrollPane(Software2Area);
        gbl.setConstraints(scroll5, gbc);
        UmgebungPanel.add(scroll5);
        
        gbc = makegbc(0, 3, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Hardware2 = new JLabel("Hardware");
        gbl.setConstraints(Hardware2, gbc);
        UmgebungPanel.add(Hardware2);

        gbc = makegbc(0, 4, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        Hardware2Area = new JTextArea(PH.getPHeft(8));
        Hardware2Area.setLineWrap(true);
        JScrollPane scroll6 = new JScrollPane(Hardware2Area);
        gbl.setConstraints(scroll6, gbc);
        UmgebungPanel.add(scroll6);
        
        gbc = makegbc(0, 7, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Orgware2 = new JLabel("Orgware");
        gbl.setConstraints(Orgware2, gbc);
        UmgebungPanel.add(Orgware2);

        gbc = makegbc(0, 8, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        Orgware2Area = new JTextArea(PH.getPHeft(9));
        Orgware2Area.setLineWrap(true);
        JScrollPane scroll7 = new JScrollPane(Orgware2Area);
        gbl.setConstraints(scroll7, gbc);
        UmgebungPanel.add(scroll7);
        
        gbc = makegbc(0, 11, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Schnittstellen2 = new JLabel("Schnittstellen");
        gbl.setConstraints(Schnittstellen2, gbc);
        UmgebungPanel.add(Schnittstellen2);

        gbc = makegbc(0, 12, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        Schnittstellen2Area = new JTextArea(PH.getPHeft(10));
        Schnittstellen2Area.setLineWrap(true);
        JScrollPane scroll8 = new JScrollPane(Schnittstellen2Area);
        gbl.setConstraints(scroll8, gbc);
        UmgebungPanel.add(scroll8);
        
        // Einsatz
        JPanel EinsatzPanel = new JPanel();
        // A second GridBagLayout is needed because each panel needs its own layout manager, and
        // constraints registered with setConstraints apply only to the layout that lays out that
        // panel.
        GridBagLayout gbm = new GridBagLayout();
        EinsatzPanel.setLayout(gbm);
        
        gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Anwendung = new JLabel("Anwendungsbereiche");
        gbm.setConstraints(Anwendung, gbc);
        EinsatzPanel.add(Anwendung);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slots 4 to 6 are read here, after slots 7 to 10 above; the order of reading does not
        // matter, since every area keeps its own fixed index.
        AnwendungArea = new JTextArea(PH.getPHeft(4));
        AnwendungArea.setLineWrap(true);
        JScrollPane scroll9 = new JScrollPane(AnwendungArea);
        gbm.setConstraints(scroll9, gbc);
        EinsatzPanel.add(scroll9);
        
        gbc = makegbc(0, 3, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Zielgruppen = new JLabel("Zielgruppen");
        gbm.setConstraints(Zielgruppen, gbc);
        EinsatzPanel.add(Zielgruppen);

        gbc = makegbc(0, 4, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;
        ZielgruppenArea = new JTextArea(PH.getPHeft(5));
        ZielgruppenArea.setLineWrap(true);
        JScrollPane scroll10 = new JScrollPane(ZielgruppenArea);
        gbm.setConstraints(scroll10, gbc);
        EinsatzPanel.add(scroll10);
        
        gbc = makegbc(0, 7, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Betrieb = new JLabel("Betriebsbedingungen");
        gbm.setConstraints(Betrieb, gbc);
        EinsatzPanel.add(Betrieb);

        gbc = makegbc(0, 8, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        BetriebArea = new JTextArea(PH.getPHeft(6));
        BetriebArea.setLineWrap(true);
        JScrollPane scroll11 = new JScrollPane(BetriebArea);
        gbm.setConstraints(scroll11, gbc);
        EinsatzPanel.add(scroll11);
        
        // Einsatz is added first, so JTabbedPane shows it as the selected sub-tab when the Produkt
        // tab opens.
        SubPane.addTab("Produkteinsatz", EinsatzPanel);
        SubPane.addTab("Produktumgebung", UmgebungPanel);
        
        MainPanel.add(SubPane);
        
        return MainPanel;
    }
    
    // createUseCasesTab(); create the Panel for the tab
    private JPanel createUseCasesTab() {
        JPanel MainPanel = new JPanel();
        
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel UseCases = new JLabel("Use-Cases");
        gbl.setConstraints(UseCases, gbc);
        MainPanel.add(UseCases);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 11 is the only text on this tab; it spans rows 1 to 2 below the label in row 0.
        UseCasesArea = new JTextArea(PH.getPHeft(11));
        UseCasesArea.setLineWrap(true);
        JScrollPane scroll12 = new JScrollPane(UseCasesArea);
        gbl.setConstraints(scroll12, gbc);
        MainPanel.add(scroll12);
        
        return MainPanel;
    }
    
    // createKlassenTab(); create the Panel for the tab
    private JPanel createKlassenTab() {
        JPanel MainPanel = new JPanel();
        
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        JLabel Klassen = new JLabel("Klassen");
        gbl.setConstraints(Klassen, gbc);
        MainPanel.add(Klassen);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 12, laid out the same way as the Use-Cases tab.
        KlassenArea = new JTextArea(PH.getPHeft(12));
        KlassenArea.setLineWrap(true);
        JScrollPane scroll13 = new JScrollPane(KlassenArea);
        gbl.setConstraints(scroll13, gbc);
        MainPanel.add(scroll13);

        return MainPanel;
    }
    
    // createErgaenzungenTab(); create the Panel for the tab
    private JPanel createErgaenzungenTab() {
        JPanel MainPanel = new JPanel();
        
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Ergaenzungen = new JLabel("Ergänzungen");
        gbl.setConstraints(Ergaenzungen, gbc);
        MainPanel.add(Ergaenzungen);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 19. This tab is built last in the constructor, though its method appears earlier in
        // the file.
        ErgaenzungenArea = new JTextArea(PH.getPHeft(19));
        ErgaenzungenArea.setLineWrap(true);
        JScrollPane scroll21 = new JScrollPane(ErgaenzungenArea);
        gbl.setConstraints(scroll21, gbc);
        MainPanel.add(scroll21);
        
        return MainPanel;
    }
    
    // createProduktleistungenTab(); create the Panel for the tab
    private JPanel createProduktleistungenTab() {
        JPanel MainPanel = new JPanel();
        // Same 1x1 GridLayout wrapper as the Produkt tab, so the nested Funktionen/Leistungen pane
        // fills the tab.
        MainPanel.setLayout(new GridLayout(1, 1));
        
        JTabbedPane SubPane = new JTabbedPane();
        
        // Funktionen
        JPanel FunktionenPanel = new JPanel();
        
        GridBagLayout gbl = new GridBagLayout();
        FunktionenPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Funktionen = new JLabel("Funktionen");
        gbl.setConstraints(Funktionen, gbc);
        FunktionenPanel.add(Funktionen);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 13. Funktionen is added as the first sub-tab, so it is the one selected by default.
        FunktionenArea = new JTextArea(PH.getPHeft(13));
        FunktionenArea.setLineWrap(true);
        JScrollPane scroll19 = new JScrollPane(FunktionenArea);
        gbl.setConstraints(scroll19, gbc);
        FunktionenPanel.add(scroll19);
        
        // Leistungen
        JPanel LeistungenPanel = new JPanel();
        
        // A separate layout for the Leistungen panel, for the same reason as in createProduktTab.
        GridBagLayout gbm = new GridBagLayout();
        LeistungenPanel.setLayout(gbm);
        
        gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Leistungen = new JLabel("Leistungen");
        gbm.setConstraints(Leistungen, gbc);
        LeistungenPanel.add(Leistungen);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 14; the write for this slot in actionPerformed must use the same index.
        LeistungenArea = new JTextArea(PH.getPHeft(14));
        LeistungenArea.setLineWrap(true);
        JScrollPane scroll20 = new JScrollPane(LeistungenArea);
        gbm.setConstraints(scroll20, gbc);
        LeistungenPanel.add(scroll20);
        
        SubPane.addTab("Funktionen", FunktionenPanel);
        SubPane.addTab("Leistungen", LeistungenPanel);
        
        MainPanel.add(SubPane);
        
        return MainPanel;
    }
    
    // createUmgebungTab(); create the Panel for the tab
    private JPanel createUmgebungTab() {
        JPanel MainPanel = new JPanel();
        
        GridBagLayout gbl = new GridBagLayout();
        MainPanel.setLayout(gbl);
        
        GridBagConstraints gbc = makegbc(0, 0, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Software = new JLabel("Software");
        gbl.setConstraints(Software, gbc);
        MainPanel.add(Software);

        gbc = makegbc(0, 1, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slots 15 to 18 follow in order down this tab, in the same row pattern (labels at 0, 3,
        // 7, 11) as the Produktumgebung sub-tab.
        SoftwareArea = new JTextArea(PH.getPHeft(15));
        SoftwareArea.setLineWrap(true);
        JScrollPane scroll14 = new JScrollPane(SoftwareArea);
        gbl.setConstraints(scroll14, gbc);
        MainPanel.add(scroll14);
        
        gbc = makegbc(0, 3, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Hardware = new JLabel("Hardware");
        gbl.setConstraints(Hardware, gbc);
        MainPanel.add(Hardware);

        gbc = makegbc(0, 4, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        HardwareArea = new JTextArea(PH.getPHeft(16));
        HardwareArea.setLineWrap(true);
        JScrollPane scroll15 = new JScrollPane(HardwareArea);
        gbl.setConstraints(scroll15, gbc);
        MainPanel.add(scroll15);
        
        gbc = makegbc(0, 7, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Orgware = new JLabel("Orgware");
        gbl.setConstraints(Orgware, gbc);
        MainPanel.add(Orgware);

        gbc = makegbc(0, 8, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 17. Row 10 above the next label is empty and collapses to zero height.
        OrgwareArea = new JTextArea(PH.getPHeft(17));
        OrgwareArea.setLineWrap(true);
        JScrollPane scroll16 = new JScrollPane(OrgwareArea);
        gbl.setConstraints(scroll16, gbc);
        MainPanel.add(scroll16);
        
        gbc = makegbc(0, 11, 6, 1);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel Schnittstellen = new JLabel("Schnittstellen");
        gbl.setConstraints(Schnittstellen, gbc);
        MainPanel.add(Schnittstellen);

        gbc = makegbc(0, 12, 6, 2);
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;

        // Slot 18 is the last area on this tab; its write in actionPerformed comes just before
        // slot 19.
        SchnittstellenArea = new JTextArea(PH.getPHeft(18));
        SchnittstellenArea.setLineWrap(true);
        JScrollPane scroll17 = new JScrollPane(SchnittstellenArea);
        gbl.setConstraints(scroll17, gbc);
        MainPanel.add(scroll17);
        
        return MainPanel;
    }
    
    // killYourself(); hide the EditPH dialog and refresh the parent
    final void killYourself() {
        // Only hides the window; there is no dispose here, so the dialog and its filled text areas
        // still exist after the call.
        setVisible(false);
        hide();
        // Runs after hiding. On OK it also runs after all setPHeft writes and setEdited, so the
        // parent sees the new text.
        parent.PHDialogAktualisieren();
    }
    
    // actionPerformed(); Eventhandler for OK- and Cancel Button
    public void actionPerformed(ActionEvent event) {
        // The action command is the button text ("OK" or "Cancel"), since neither button sets its
        // own command.
        String command = event.getActionCommand();
        
        // OK and Cancel are checked in two separate ifs. A command can equal only one of them, so
        // at most one branch runs; any other command does nothing.
        if (command.equals("OK")) {
            // write changes back to PH
            PH.setPHeft(0, ZielArea.getText());
            // Writes go in index order 0 to 19, and each area goes back to the same index it was
            // loaded from in its tab builder.
            PH.setPHeft(1, MussArea.getText());
            PH.setPHeft(2, WunschArea.getText());
            PH.setPHeft(3, AbgrenzungArea.getText());
            PH.setPHeft(4, AnwendungArea.getText());
            PH.setPHeft(5, ZielgruppenArea.getText());
            PH.setPHeft(6, BetriebArea.getText());
            PH.setPHeft(7, Software2Area.getText());
            PH.setPHeft(8, Hardware2Area.getText());
            PH.setPHeft(9, Orgware2Area.getText());
            PH.setPHeft(10, Schnittstellen2Area.getText());
            PH.setPHeft(11, UseCasesArea.getText());
            PH.setPHeft(12, KlassenArea.getText());
            PH.setPHeft(13, FunktionenArea.getText());
            PH.setPHeft(14, LeistungenArea.getText());
            PH.setPHeft(15, SoftwareArea.getText());
            PH.setPHeft(16, HardwareArea.getText());
            PH.setPHeft(17, OrgwareArea.getText());
            PH.setPHeft(18, SchnittstellenArea.getText());
            PH.setPHeft(19, ErgaenzungenArea.getText());
            // Set on every OK, whether or not any text differs from what was loaded.
            parent.setEdited(true);
            // Called only after all twenty writes and the edited flag, so the parent refresh never
            // sees a partly written PH.
            killYourself();
        }
        if (command.equals("Cancel")) {
            // Cancel skips every setPHeft, so PH keeps its earlier content; edits typed into the
            // areas stay only in this dialog.
            killYourself();
        }
    }
    
}
