package Welsario.GUIObjekt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hilfsklasse zum Dialog fuer Klassen-Parameter.
 *
 *
 */
class DialogWindowAdapter  extends WindowAdapter  {
    /**
     * Closing through the window frame applies no field changes.
     */
    public void windowClosing (WindowEvent we ) {
        // nothing to do at moment
    }
 }
