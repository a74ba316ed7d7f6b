package Welsario;

import Welsario.GUI.TopGUIFrame;

/**
 * Startet Welsario: ein neues Projekt im Hauptfenster.
 */
public class Start {
	public static void main(String[] args) {
		// Ohne Puffer je Fenster: sonst fehlt das Diagramm nach dem Schliessen eines Dialogs darueber
		System.setProperty("swing.bufferPerWindow", "false");
		TopGUIFrame frame = new TopGUIFrame("Welsario", new Projekt());
		frame.setVisible(true);
	}
}
