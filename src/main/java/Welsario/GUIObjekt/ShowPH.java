/*
 * Builds a panel holding a read-only, scrollable text area that lists a Pflichtenheft as numbered
 * sections. The constructor appends a heading for each section, followed by the matching text from
 * PH.getPHeft indented through setText, and registers the given mouse listener on the text area.
 * Callers get the finished panel from getPanel.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.Pflichtenheft;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
	Diese Klasse verwaltet ein Feld, in dem ein Pflichtenheft dargestellt wird.
*/

public class ShowPH {

	JPanel cp;
	Pflichtenheft PH;
	/**
	 * With the text area's tab size of 2, these indent section text by 4 and subsection text by 6
	 * columns.
	 */
	final String MainTab = "\t\t";
	final String SubTab =  "\t\t\t";

	/**
		Erzeugt das Panel mit dem dargestellten Pflichtenheft.
	*/
	public ShowPH(Pflichtenheft PH, MouseListener ML) {
		this.PH = PH;

		JPanel MainPanel = new JPanel();
		
		GridBagLayout gbl = new GridBagLayout();
		MainPanel.setLayout(gbl);
				GridBagConstraints gbc =
					makegbc(0, 0, 5, 4);

		// The large weights and fill BOTH let the scroll pane take all the space of the panel.
		gbc.weightx = 200.0;
			gbc.weighty = 200.0;
			gbc.fill = gbc.BOTH;

		JTextArea AusgabeArea = new JTextArea();
		AusgabeArea.setFont(new Font("Arial", Font.PLAIN, 14));
		AusgabeArea.setMargin(new Insets(4, 0, 4, 0));
		JScrollPane scroll = new JScrollPane(AusgabeArea);
		gbl.setConstraints(scroll, gbc);
		MainPanel.add(scroll);
		AusgabeArea.setTabSize(2);
		
	// Ziele:
		AusgabeArea.append("1) Zielbestimmungen:"+setText(MainTab,PH.getPHeft(0)));
			// Muss - Kriterien
				AusgabeArea.append("\t1.1) Mu"+'\337'+"kriterien:"+setText(SubTab,PH.getPHeft(1)));
			// Wunsch - Kriterien
				AusgabeArea.append("\t1.2) Wunschkriterien:"+setText(SubTab,PH.getPHeft(2)));
			// Abgrenzungskriterien:
				AusgabeArea.append("\t1.3) Abgrenzungskriterien:"+setText(SubTab,PH.getPHeft(3)));
	
	// Produkteinsatz:
		AusgabeArea.append("\n2) Produkteinsatz:\n");
			// Anwendungsbereich
				AusgabeArea.append("\t2.1) Anwendungsbereiche:"+setText(SubTab,PH.getPHeft(4)));
			// Zielgruppen
				AusgabeArea.append("\t2.2) Zielgruppen:"+setText(SubTab,PH.getPHeft(5)));
			// Betriebsbedingungen:
				AusgabeArea.append("\t2.3) Betriebsbedingungen:"+setText(SubTab,PH.getPHeft(6)));

	// Umgebung:
		AusgabeArea.append("\n3) Produktumgebung:\n");
			// Software:
				AusgabeArea.append("\t3.1) Software:"+setText(SubTab,PH.getPHeft(7)));
			// Hardware:
				AusgabeArea.append("\t3.2) Hardware:"+setText(SubTab,PH.getPHeft(8)));
			// Orgware:
				AusgabeArea.append("\t3.3) Orgware:"+setText(SubTab,PH.getPHeft(9)));
			// Schnittstellen:
				AusgabeArea.append("\t3.4) Schnittstellen:"+setText(SubTab,PH.getPHeft(10)));

	// Use Cases:
		AusgabeArea.append("\n4) Produktinformation(UseCases):"+setText(MainTab,PH.getPHeft(11)));
	// Klassen:
		AusgabeArea.append("\n5) Produktdaten(Klassen):"+setText(MainTab,PH.getPHeft(12)));

	// Entwicklung:
		AusgabeArea.append("\n6) Entwicklungsumgebung:\n");
			// Software:
				AusgabeArea.append("\t6.1) Software:"+setText(SubTab,PH.getPHeft(15)));
			// Hardware:
				AusgabeArea.append("\t6.2) Hardware:"+setText(SubTab,PH.getPHeft(16)));
			// Orgware:
				AusgabeArea.append("\t6.3) Orgware:"+setText(SubTab,PH.getPHeft(17)));
			// Schnittstellen:
				AusgabeArea.append("\t6.4) Schnittstellen:"+setText(SubTab,PH.getPHeft(18)));
	
		AusgabeArea.append("\n7) Ergänzungen:"+setText(MainTab,PH.getPHeft(19)));
		
		AusgabeArea.setEditable(false);
		// Lines wrap at the area's width, not at word boundaries.
		AusgabeArea.setLineWrap(true);
		
		AusgabeArea.addMouseListener(ML);
		cp = MainPanel;
	}
	
	// Rückt jede Zeile des Textes um die angegebenen Tabs ein
	private String setText(String Tabs, String Text){
		// Null tabs or null text are treated as empty, so every caller gets a string.
		if (Tabs == null){
			Tabs = "";			
		}
		if (Text == null){
			Text = "";			
		}
		String ergebnis = "";
		int counter = 0;
		int newcounter = 0;
		// Each line of Text becomes a line break, Tabs and the line, followed by one final line
		// break; for example, tabs "\t\t" and text "a\nb" give "\n\t\ta\n\t\tb\n".
		if (Text.lastIndexOf("\n") == -1){
			ergebnis = "\n"+Tabs+Text+"\n";
		}
		else{
			// The loop stops after the line that ends at the last line break; the remainder after
			// that break is added below, so text ending in a line break gives a final line holding
			// only the tabs.
			while(newcounter < Text.lastIndexOf("\n")){
				newcounter = Text.indexOf("\n",counter);
 				ergebnis = ergebnis+"\n"+Tabs+Text.substring(counter,newcounter);
 				counter = newcounter + 1;
			}
			ergebnis = ergebnis+"\n"+Tabs+
 			 				Text.substring(newcounter+1,Text.length())+
 			 				"\n";
		}
		return ergebnis;
	}	
	
	// Standart Tabellenkonstruktor
	private GridBagConstraints makegbc(
		int x, int y, int width, int height) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		// Every cell gets a 2-pixel gap on all sides.
		gbc.insets = new Insets(2, 2, 2, 2);
		return gbc;
	}
	
	public JPanel getPanel(){
		return cp;
	}
}
