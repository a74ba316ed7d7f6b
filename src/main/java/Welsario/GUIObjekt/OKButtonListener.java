package Welsario.GUIObjekt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hilfsklasse zum Button OK des Dialogs fuer Klassen-Parameter.
 *
 *
 */
class OKButtonListener implements ActionListener {

	private final EditPara dialog;


	OKButtonListener(EditPara adaptee) {
		dialog = adaptee;
	}

	/**
	 * Forwards the click so the OK handling stays inside EditPara.
	 */
	public void actionPerformed(ActionEvent e) {
		dialog.OKButton_actionPerformed(e);
	}
}
