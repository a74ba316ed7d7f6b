package Welsario.GUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Die Klasse erstellt ein JFrame, welches sich beim Schliessen unsichtbar macht und sich selbst entfernt
 *
 */

class CloseableJFrame extends JFrame {
	  public CloseableJFrame() {
	    this("");
	  }
	  /**
	   * Closing hides and disposes the frame, releasing its native window resources; the default
	   * close operation stays unchanged.
	   */
	  public CloseableJFrame(String title) {
	    super(title);
	    addWindowListener(new WindowAdapter() {
	      public void windowClosing(WindowEvent e) {
	        setVisible(false);
	        dispose();
	      }
	    });
	  }
	}
