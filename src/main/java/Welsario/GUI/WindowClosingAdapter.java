package Welsario.GUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Schliesst ein Fenster: es wird unsichtbar gemacht und entfernt; ist exitSystem
 * gesetzt, endet danach das Programm.
 */
public class WindowClosingAdapter extends WindowAdapter {
	boolean exitSystem;

	public WindowClosingAdapter(boolean exitSystem) {
		this.exitSystem = exitSystem;
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().setVisible(false);
		e.getWindow().dispose();
		if (exitSystem) {
			System.exit(0);
		}
	}
}
