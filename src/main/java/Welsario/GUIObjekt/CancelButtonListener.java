/*
 * Forwards clicks on the parameter dialog's Cancel button to
 * EditPara.CancelButton_actionPerformed, which disposes that dialog without saving.
 */
package Welsario.GUIObjekt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hilfsklasse zum Button Cancel des Dialogs fuer Klassen-Parameter.
 *
 *
 */
class CancelButtonListener implements ActionListener {

    private final EditPara dialog;


    CancelButtonListener(EditPara adaptee) {
        dialog = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.CancelButton_actionPerformed(e);
    }
}
