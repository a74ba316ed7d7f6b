package Welsario.GUIObjekt;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionListener;

/**
 * Menueleiste fuer UmlVerbindungZeigen: schaltet zwischen der Darstellung nur mit
 * Pfeil und der mit allen Beschriftungen um.
 */
class menueVE extends MenuBar {

	menueVE(ActionListener listener) {
		Menu ansicht = new Menu("Darstellung");
		MenuItem item;
		ansicht.add(item = new MenuItem("Nur ein Pfeil"));  item.addActionListener(listener);
		ansicht.add(item = new MenuItem("Nicht nur ein Pfeil"));  item.addActionListener(listener);
		add(ansicht);
	}
}
