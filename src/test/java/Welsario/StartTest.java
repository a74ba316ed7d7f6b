/*
 * Starts the program through Start.main, finds the main window it opened and checks the title, the
 * 800x600 size, the visible menus and view 0. The window is disposed in a finally block.
 */
package Welsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import Welsario.GUI.TopGUIFrame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.Test;

public class StartTest {

	@Test
	public void startOeffnetDasHauptfensterMitKlassendiagramm() {
		Start.main(new String[0]);
		// Lets queued event-thread work finish before the window is looked up.
		Bedienung.warte();
		TopGUIFrame f = Bedienung.offen(TopGUIFrame.class);
		assertNotNull(f);
		try {
			assertEquals("Welsario", f.getTitle());
			assertEquals(800, f.getWidth());
			assertEquals(600, f.getHeight());
			List<String> menues = new ArrayList<>();
			JMenuBar leiste = f.getJMenuBar();
			for (int i = 0; i < leiste.getMenuCount(); i++) {
				// Only visible menus count; hidden ones in the bar are left out of the comparison.
				if (leiste.getMenu(i).isVisible()) menues.add(leiste.getMenu(i).getText());
			}
			assertEquals(List.of("Projekt", "Ansicht", "Komponenten"), menues);
			assertEquals(0, f.getAnsicht());
		} finally {
			Bedienung.edt(f::dispose);
		}
	}
}
