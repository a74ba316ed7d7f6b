package Welsario;

import Welsario.GUI.TopGUIFrame;

import java.awt.Point;
import java.awt.Window;

import org.junit.After;
import org.junit.Before;

/** Grundlage der Tests, die das Hauptfenster mit einem eigenen Projekt bedienen. */
public abstract class MitHauptfenster {
	protected Projekt pro = new Projekt();
	protected TopGUIFrame f;

	@Before
	public void oeffne() {
		f = Bedienung.hauptfenster(pro);
	}

	@After
	public void schliesse() {
		for (Window w : Window.getWindows()) {
			Bedienung.edt(w::dispose);
		}
	}

	/** Rechtsklick an p und Wahl des Eintrags im Popup, das sich oeffnet. */
	protected void popup(Point p, String eintrag) {
		Bedienung.klick(f, p, 1, true);
		Bedienung.popupEintrag(eintrag);
	}
}
