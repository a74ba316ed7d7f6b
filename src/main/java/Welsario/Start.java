package Welsario;

import Welsario.GUI.TopGUIFrame;

/**
 * Startet Welsario: ein neues Projekt im Hauptfenster.
 */
public class Start {
	public static void main(String[] args) {
		TopGUIFrame frame = new TopGUIFrame("Welsario", new Projekt());
		frame.setVisible(true);
	}
}
