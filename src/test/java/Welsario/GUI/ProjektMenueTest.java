/*
 * Tests the Projekt menu and the view switching of the main window: Neu, Speichern, Laden and
 * Welsario beenden. The confirmation and file dialogs each entry opens are answered through
 * Bedienung. Saving writes a serialized Projekt that the test reads back, and loading replaces the
 * frame's refpro. Closing the frame itself is checked in a separate JVM that runs the nested
 * Schliessen program.
 */
package Welsario.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Welsario.Bedienung;
import Welsario.MitHauptfenster;
import Welsario.GUIObjekt.GUIObjekt;
import Welsario.GUIObjekt.GeoAkteur;
import Welsario.GUIObjekt.GeoVerbindung;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Projekt;
import Welsario.Start;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Das Menue Projekt und die Ansichten des Hauptfensters. */
public class ProjektMenueTest extends MitHauptfenster {
	/**
	 * A fresh folder for each test to hold the saved file; JUnit deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();
	/**
	 * Chooses a menu entry and answers the dialog it opens; mitFenster fails if no new window
	 * shows up within 10 seconds.
	 */
	private void menueMitAntwort(String eintrag, int antwort) {
		Bedienung.mitFenster(() -> Bedienung.menue(f, eintrag), Bedienung.antworte(antwort));
	}

	@Test
	public void neuFragtBeiAenderungenUndLeertDasProjekt() {
		Bedienung.menue(f, "Neue Klasse");
		// With unsaved changes Neu asks first; answering No keeps pro as the frame's project.
		menueMitAntwort("Neu", JOptionPane.NO_OPTION);
		assertSame(pro, f.refpro);
		menueMitAntwort("Neu", JOptionPane.YES_OPTION);
		// Yes puts a new, empty and unedited project into the frame, so later elements go there
		// and not into pro.
		assertNotSame(pro, f.refpro);
		assertEquals(0, f.refpro.getGUIObjektAnzahl());
		assertFalse(f.edited);
		Bedienung.menue(f, "Neue Klasse");
		assertEquals(1, f.refpro.getGUIObjektAnzahl());
	}

	@Test
	public void speichernNeuLadenBringtDasDiagrammZurueck() throws Exception {
		Bedienung.menue(f, "Neue Klasse");
		Bedienung.klick(f, new Point(100, 450), 1, true);
		Bedienung.popupEintrag("Neue Verbindung");
		Rectangle r = pro.getGUIObjekt(0).getGeo().getBounds();
		// Drags the connection's B end onto the class's left edge so that it docks.
		Bedienung.ziehe(f, new Point(198, 450), new Point(r.x + 3, r.y + 40));
		Bedienung.menue(f, "UseCase-Diagramm");
		Bedienung.menue(f, "Neuer UseCase");
		Bedienung.klick(f, new Point(600, 100), 1, true);
		Bedienung.popupEintrag("Neuer Akteur");
		pro.getPH().setPHeft(0, "Ziel");
		File datei = new File(ordner.getRoot(), "projekt.wel");

		// The file chooser is the only dialog; answering it with datei saves the project there.
		Bedienung.mitFenster(() -> Bedienung.menue(f, "Speichern"), Bedienung.datei(datei));
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(datei))) {
			// The file holds one serialized Projekt containing the class and the connection.
			assertEquals(2, ((Projekt) in.readObject()).getGUIObjektAnzahl());
		}
		assertFalse(f.edited);
		// Auch Ziehen im UseCase-Diagramm ist eine Aenderung, die Neu nachfragen laesst.
		Bedienung.ziehe(f, new Point(360, 250), new Point(360, 300));
		assertTrue(f.edited);
		// Neu after that change asks again, and Yes empties the UseCase diagram as well.
		menueMitAntwort("Neu", JOptionPane.YES_OPTION);
		assertEquals(0, f.refpro.getUCGUIObjektAnzahl());

		Bedienung.mitFenster(() -> Bedienung.menue(f, "Laden"), Bedienung.datei(datei));
		Projekt geladen = f.refpro;
		assertNotSame(pro, geladen);
		// After loading, the class diagram (view 0) is the one shown.
		assertEquals(0, f.getAnsicht());
		assertTrue(f.komp.isVisible() && !f.kompUC.isVisible());
		assertTrue(geladen.getGUIObjekt(0).getKomp() instanceof UmlKlasse);
		assertEquals(2, geladen.getUCGUIObjektAnzahl());
		assertEquals("Neuer Akteur", ((GeoAkteur) geladen.getUCGUIObjekt(1).getGeo()).getName());
		assertEquals("Ziel", geladen.getPH().getPHeft(0));

		// Das angedockte Ende laeuft nach dem Laden weiter mit der Klasse mit.
		GUIObjekt klasse = geladen.getGUIObjekt(0);
		GeoVerbindung v = (GeoVerbindung) geladen.getGUIObjekt(1).getGeo();
		Point ende = new Point(v.getPointB());
		Bedienung.ziehe(f, new Point(r.x + 60, r.y + 30), new Point(r.x + 60, r.y + 130));
		// The loaded class still starts at (r.x, r.y). A drag of +100 in y moves it, and the
		// docked B end moves by the same 100 pixels.
		assertEquals(new Point(r.x, r.y + 100), klasse.getGeo().getOffset());
		assertEquals(new Point(ende.x, ende.y + 100), v.getPointB());

		Bedienung.menue(f, "Neue Klasse");
		// Answering No to the question before loading keeps the current project.
		menueMitAntwort("Laden", JOptionPane.NO_OPTION);
		assertSame(geladen, f.refpro);
	}

	@Test
	public void misslungenesSpeichernWirdGemeldetUndBleibtUngespeichert() {
		Bedienung.menue(f, "Neue Klasse");
		// The folder fehlt does not exist, so writing fails. The second answer confirms the
		// message dialog that follows the file chooser.
		File datei = new File(ordner.getRoot(), "fehlt/projekt.wel");
		Bedienung.mitFenster(() -> Bedienung.menue(f, "Speichern"), Bedienung.datei(datei),
				Bedienung.antworte(JOptionPane.OK_OPTION));
		assertFalse(datei.exists());
		// A failed save keeps the project marked as edited.
		assertTrue(f.edited);
	}

	@Test
	public void ansichtWechseltUndDasKomponentenMenueFolgt() {
		Bedienung.menue(f, "Pflichtenheft");
		// Views are numbered 0 for the class diagram, 1 for the UseCase diagram and 2 for the
		// Pflichtenheft; each view shows only its own panel.
		assertEquals(2, f.getAnsicht());
		assertTrue(f.PHPanel.isVisible());
		assertFalse(f.komp.isVisible() || f.kompUC.isVisible());
		Bedienung.menue(f, "UseCase-Diagramm");
		assertEquals(1, f.getAnsicht());
		assertFalse(f.PHPanel.isVisible());
		assertTrue(f.kompUC.isVisible() && !f.komp.isVisible());
		Bedienung.menue(f, "Klassen-Diagramm");
		assertEquals(0, f.getAnsicht());
		assertTrue(f.komp.isVisible() && !f.kompUC.isVisible());
	}

	@Test
	public void beendenFragtBeiAenderungenUndSchliesst() {
		Bedienung.menue(f, "Neue Klasse");
		menueMitAntwort("Welsario beenden", JOptionPane.NO_OPTION);
		// No keeps the frame; Yes disposes it, so it is no longer displayable.
		assertTrue(f.isDisplayable());
		menueMitAntwort("Welsario beenden", JOptionPane.YES_OPTION);
		assertFalse(f.isDisplayable());
	}

	@Test
	public void schliessenDesFenstersBeendetDasProgramm() throws Exception {
		// The program runs in its own JVM with this classpath because closing the window is
		// expected to end the whole process, which would also end the test run.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), Schliessen.class.getName());
		pb.inheritIO();
		Process p = pb.start();
		// Waits up to 60 seconds and expects exit code 0; code 3 means Schliessen gave up waiting.
		assertTrue("das Programm laeuft weiter", p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}

	/** Startet Welsario und schliesst das Hauptfenster, wie es der Fensterrahmen tut. */
	public static class Schliessen {
		public static void main(String[] args) throws Exception {
			Start.main(args);
			// Lets the frame appear before it is looked up.
			Bedienung.warte();
			Frame f = Bedienung.offen(TopGUIFrame.class);
			// Sends the same event that the close button of the window frame produces.
			Bedienung.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
			// If closing has not ended the process within 30 seconds, the program exits with 3, so
			// the test fails instead of waiting.
			Thread.sleep(30000);
			System.exit(3);
		}
	}
}
