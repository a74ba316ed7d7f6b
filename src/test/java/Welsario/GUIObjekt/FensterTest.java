/*
 * Tests the two windows that show a single element: a UseCaseZeigen and a UmlVerbindungZeigen,
 * each built through Bedienung.erzeuge. Each window is painted into an Aufzeichnung recorder, and
 * the test checks the recorded texts and its count of filled shapes. The connection test switches
 * the display mode between paints by firing the menu items that waehle finds by label. The window
 * is disposed in a finally block so it does not stay open after a failed assertion.
 */
package Welsario.GUIObjekt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Welsario.Aufzeichnung;
import Welsario.Bedienung;
import Welsario.Komponenten.Endung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.LinienTyp;
import Welsario.Komponenten.UmlUseCase;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.Test;

/** Die Fenster, die ein Aufrufer oeffnet: UseCaseZeigen und UmlVerbindungZeigen. */
public class FensterTest {

	@Test
	public void useCaseZeigenZeichnetOvalUndSchliesstOhneProgrammende() {
		UmlUseCase uc = new UmlUseCase("Bestellen");
		// In the editor tests, index 1 of getUC is the name field, so this sets the text that the
		// paint check below looks for.
		uc.setUC(1, "Bestellen");
		UseCaseZeigen z = Bedienung.erzeuge(() -> new UseCaseZeigen(null, false, uc));
		assertTrue(z.isShowing());
		Aufzeichnung g = new Aufzeichnung();
		Bedienung.edt(() -> z.paint(g));
		assertTrue(g.hat("Bestellen"));

		// Sending WINDOW_CLOSING must hide and dispose only this window; the test itself keeps
		// running afterwards, which is the "ohne Programmende" in its name.
		Bedienung.edt(() -> z.dispatchEvent(new WindowEvent(z, WindowEvent.WINDOW_CLOSING)));
		assertFalse(z.isVisible());
		assertFalse(z.isDisplayable());
	}

	@Test
	public void verbindungZeigenSchaltetZwischenPfeilUndBeschriftung() {
		UmlVerbindung v = new UmlVerbindung("Kauf", "bezahlt", new LinienTyp(1, true),
				new Endung("1..*", "Kunde", null), new EndungPfeil("1", "Ware", null, true, true));
		UmlVerbindungZeigen z = Bedienung.erzeuge(() -> new UmlVerbindungZeigen(null, false, v));
		try {
			Aufzeichnung voll = new Aufzeichnung();
			Bedienung.edt(() -> z.paint(voll));
			// In full mode the multiplicity, both roles and the name in braces are drawn. The
			// message lists every recorded text if this fails.
			assertTrue(voll.texte.toString(), voll.hat("1..*") && voll.hat("Kunde") && voll.hat("Ware")
					&& voll.hat("{bezahlt}"));
			// Exactly one filled shape is expected, and the arrow-only mode below must keep the
			// same count.
			assertTrue(voll.gefuellt == 1);

			waehle(z, "Nur ein Pfeil");
			Aufzeichnung kurz = new Aufzeichnung();
			Bedienung.edt(() -> z.paint(kurz));
			// "Nur ein Pfeil" drops every text label but not the filled shape.
			assertTrue(kurz.texte.toString(), kurz.texte.isEmpty());
			assertTrue(kurz.gefuellt == 1);

			waehle(z, "Nicht nur ein Pfeil");
			Aufzeichnung wieder = new Aufzeichnung();
			Bedienung.edt(() -> z.paint(wieder));
			assertTrue(wieder.hat("{bezahlt}"));
		} finally {
			Bedienung.edt(z::dispose);
		}
	}

	/**
	 * Scans only the first menu of the AWT menu bar for an exact label match and fires
	 * ACTION_PERFORMED with that item's action command on the event thread. A missing label throws
	 * AssertionError, so a renamed entry fails with a clear message.
	 */
	private static void waehle(UmlVerbindungZeigen z, String eintrag) {
		Menu menue = z.getMenuBar().getMenu(0);
		for (int i = 0; i < menue.getItemCount(); i++) {
			MenuItem item = menue.getItem(i);
			if (item.getLabel().equals(eintrag)) {
				Bedienung.edt(() -> item.dispatchEvent(
						new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand())));
				return;
			}
		}
		throw new AssertionError("kein Menueeintrag " + eintrag);
	}
}
