/*
 * Passes the use case dialog's windowClosed event on to EditUC.killYourself, which hides the
 * dialog and repaints its parent.
 */
package Welsario.GUIObjekt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hilfsklasse zum Dialog fuer Use Cases.
 *
 *
 */
class KillOnCloseListener extends WindowAdapter  {

    private final EditUC dialog;


    KillOnCloseListener(EditUC adaptee) {
        dialog = adaptee;
    }

public void windowClosed (WindowEvent we ) {
   dialog.killYourself();

 }
}
