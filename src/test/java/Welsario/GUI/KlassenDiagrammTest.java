/*
 * Tests the class diagram of the main window by driving it as a user would: menu and popup entries
 * create elements, drags move them, and results are read back from the project pro and the frame
 * f. Elements created from the menu start at (360, 250), elements created from a popup at the
 * clicked point, and the project numbers elements in the order they were added. Docking is checked
 * both by dragging and by calling getDock directly.
 */
package Welsario.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Welsario.Bedienung;
import Welsario.MitHauptfenster;
import Welsario.GUIObjekt.GeoKlasse;
import Welsario.GUIObjekt.GeoObjekt;
import Welsario.GUIObjekt.GeoVerbindung;
import Welsario.GUIObjekt.Geometrie;
import Welsario.Komponenten.Endung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JOptionPane;

import org.junit.Test;

/** Das Klassendiagramm im Hauptfenster: Anlegen, Verschieben, Andocken und die Popups. */
public class KlassenDiagrammTest extends MitHauptfenster {
	/**
	 * Geometry of the i-th diagram element of pro, counted in creation order.
	 */
	private Geometrie geo(int i) {
		return pro.getGUIObjekt(i).getGeo();
	}

	@Test
	public void menueLegtInDerMitteAnPopupAmKlick() {
		Bedienung.menue(f, "Neue Klasse");
		Bedienung.menue(f, "Neues Objekt");
		Bedienung.menue(f, "Neue Verbindung");
		popup(new Point(40, 480), "Neue Klasse");
		popup(new Point(600, 480), "Neues Objekt");
		popup(new Point(300, 100), "Neue Verbindung");

		// Three elements come from the menu (indices 0 to 2) and three from popups (indices 3 to
		// 5).
		assertEquals(6, pro.getGUIObjektAnzahl());
		Point mitte = new Point(360, 250);
		assertTrue(pro.getGUIObjekt(0).getKomp() instanceof UmlKlasse);
		assertEquals(mitte, geo(0).getOffset());
		assertTrue(pro.getGUIObjekt(1).getKomp() instanceof UmlObjekt);
		assertEquals(mitte, geo(1).getOffset());
		assertEquals(mitte, ((GeoVerbindung) geo(2)).getPointA());
		// A connection from the menu starts at the centre and runs 100 pixels to the right.
		assertEquals(new Point(460, 250), ((GeoVerbindung) geo(2)).getPointB());
		assertTrue(geo(3) instanceof GeoKlasse);
		assertEquals(new Point(40, 480), geo(3).getOffset());
		assertTrue(geo(4) instanceof GeoObjekt);
		assertEquals(new Point(600, 480), geo(4).getOffset());
		assertEquals(new Point(300, 100), ((GeoVerbindung) geo(5)).getPointA());
		assertTrue(geo(3).getBounds().width > 0);
	}

	@Test
	public void klasseZiehenNimmtAngedockteVerbindungMit() {
		Bedienung.menue(f, "Neue Klasse");
		popup(new Point(100, 450), "Neue Verbindung");
		// The popup connection runs from (100, 450) to (200, 450), so the first drag below starts
		// on its B end.
		GeoVerbindung v = (GeoVerbindung) geo(1);
		Rectangle r = geo(0).getBounds();

		// Ende der Verbindung auf den linken Rand der Klasse ziehen: es dockt dort an.
		Bedienung.ziehe(f, new Point(200, 450), new Point(r.x + 5, r.y + 50));
		// Dropped 5 pixels inside the left edge, the end snaps to x = r.x - 1, one pixel outside
		// the border, and keeps its y of r.y + 50.
		assertEquals(new Point(r.x - 1, r.y + 50), v.getPointB());

		// Dragging the class from a point inside it by (+100, +50) moves its offset from (r.x,
		// r.y). The docked end moves by the same amount: (r.x - 1, r.y + 50) becomes (r.x + 99,
		// r.y + 100).
		Bedienung.ziehe(f, new Point(r.x + 60, r.y + 30), new Point(r.x + 160, r.y + 80));
		assertEquals(new Point(r.x + 100, r.y + 50), geo(0).getOffset());
		assertEquals(new Point(r.x + 99, r.y + 100), v.getPointB());
		// The undocked A end stays where it was.
		assertEquals(new Point(100, 450), v.getPointA());
	}

	@Test
	public void getDockWaehltDenNaechstenRand() {
		Bedienung.menue(f, "Neue Klasse");
		Rectangle r = geo(0).getBounds();
		int mx = r.x + r.width / 2, my = r.y + r.height / 2;
		// A point 2 pixels inside an edge snaps to one pixel outside that edge. The coordinate
		// along the edge is kept, for example x = r.x + 20 for the top edge.
		assertEquals(new Point(r.x + 20, r.y - 1), f.getDock(new Point(r.x + 20, r.y + 2)));
		assertEquals(new Point(r.x + 20, r.y + r.height + 1), f.getDock(new Point(r.x + 20, r.y + r.height - 2)));
		assertEquals(new Point(r.x + r.width + 1, my), f.getDock(new Point(r.x + r.width - 2, my)));
		assertEquals(new Point(r.x - 1, my), f.getDock(new Point(r.x + 2, my)));
		// A point 40 pixels above the class is too far away, so it comes back unchanged.
		assertEquals(new Point(mx, r.y - 40), f.getDock(new Point(mx, r.y - 40)));
		Bedienung.menue(f, "UseCase-Diagramm");
		// With the UseCase diagram shown, the same point near the class's left edge is returned
		// unchanged.
		assertEquals(new Point(r.x + 2, my), f.getDock(new Point(r.x + 2, my)));
	}

	@Test
	public void klassenPopupDarstellungNachVorneLoeschen() {
		Bedienung.menue(f, "Neue Klasse");
		popup(new Point(100, 450), "Neues Objekt");
		// (400, 265) lies inside the class that the menu placed at (360, 250).
		Point klasse = new Point(400, 265);
		popup(klasse, "Minimale Darstellung");
		// Detail levels: 0 is minimal, 1 reduced and 2 full.
		assertEquals(0, geo(0).getDetail());
		popup(klasse, "Reduzierte Darstellung");
		assertEquals(1, geo(0).getDetail());
		popup(klasse, "Vollständige Darstellung");
		assertEquals(2, geo(0).getDetail());

		popup(klasse, "Nach vorne");
		// Nach vorne moves the class behind the object in the list, from index 0 to index 1.
		assertTrue(geo(1) instanceof GeoKlasse);

		Bedienung.klick(f, klasse, 1, true);
		// Deleting asks first; answering No keeps both elements.
		Bedienung.mitFenster(() -> Bedienung.popupEintrag("Löschen"), Bedienung.antworte(JOptionPane.NO_OPTION));
		assertEquals(2, pro.getGUIObjektAnzahl());
		Bedienung.klick(f, klasse, 1, true);
		Bedienung.mitFenster(() -> Bedienung.popupEintrag("Löschen"), Bedienung.antworte(JOptionPane.YES_OPTION));
		assertEquals(1, pro.getGUIObjektAnzahl());
		// With Yes the class is gone and the object moves up to index 0.
		assertTrue(geo(0) instanceof GeoObjekt);
	}

	@Test
	public void verbindungsPopupsAnEndeUndLinie() {
		popup(new Point(100, 450), "Neue Verbindung");
		GeoVerbindung v = (GeoVerbindung) geo(0);
		UmlVerbindung uv = (UmlVerbindung) pro.getGUIObjekt(0).getKomp();
		// Two pixels inside the B end at (200, 450), so the right click opens the popup of that
		// end rather than the one of the line.
		Point ende = new Point(198, 450);
		// Each row holds the popup entry, the expected getKompTyp, and the expected filled and
		// closed flags as strings. An empty string means that value is not checked.
		String[][] faelle = {
			{"Gezeichnete Raute", "EndungRaute", "false", ""},
			{"Gefüllte Raute", "EndungRaute", "true", ""},
			{"Offener Pfeil", "EndungPfeil", "false", "false"},
			{"Geschlossener Pfeil", "EndungPfeil", "false", "true"},
			{"Gefüllter Pfeil", "EndungPfeil", "true", ""},
			{"Kein Endstück", "Endung", "", ""}};
		for (String[] fall : faelle) {
			popup(ende, fall[0]);
			Endung e = uv.getEnde();
			assertEquals(fall[0], fall[1], e.getKompTyp());
			if (e instanceof EndungRaute) assertEquals(fall[0], fall[2], "" + ((EndungRaute) e).getGefüllt());
			if (e instanceof EndungPfeil) {
				assertEquals(fall[0], fall[2], "" + ((EndungPfeil) e).getGefüllt());
				if (!fall[3].isEmpty()) assertEquals(fall[0], fall[3], "" + ((EndungPfeil) e).getGeschlossen());
			}
			// Only the end changes; the start stays a plain Endung every time.
			assertEquals("Endung", uv.getStart().getKompTyp());
		}

		// The midpoint of the line, away from both ends, so the line popup opens here.
		Point linie = new Point(150, 450);
		popup(linie, "Beschriftung anzeigen");
		assertEquals(1, v.getDetail());
		popup(linie, "Beschriftung ausblenden");
		assertEquals(0, v.getDetail());
		popup(linie, "Gestrichelte Linie");
		assertFalse(uv.getLinie().getDurchgezogen());
		popup(linie, "Durchgezogene Linie");
		assertTrue(uv.getLinie().getDurchgezogen());
		popup(linie, "Andere Richtung");
		// Andere Richtung swaps the two points.
		assertEquals(new Point(200, 450), v.getPointA());
		assertEquals(new Point(100, 450), v.getPointB());

		Bedienung.klick(f, linie, 1, true);
		Bedienung.mitFenster(() -> Bedienung.popupEintrag("Löschen"), Bedienung.antworte(JOptionPane.YES_OPTION));
		assertEquals(0, pro.getGUIObjektAnzahl());
	}

	/**
	 * The line popup is read before and after a UseCase connection popup has been used, and its
	 * number of entries must match.
	 */
	@Test
	public void linienPopupBehaeltAlleEintraegeNachDemUseCasePopup() {
		popup(new Point(100, 450), "Neue Verbindung");
		Bedienung.klick(f, new Point(150, 450), 1, true);
		java.util.List<String> vorher = Bedienung.popupTexte();
		Bedienung.popupEintrag("Beschriftung anzeigen");

		Bedienung.menue(f, "UseCase-Diagramm");
		popup(new Point(100, 300), "Neue Verbindung");
		// In the UseCase view the entry <<include>> becomes the name of the connection.
		popup(new Point(150, 300), "<<include>>");
		assertEquals("<<include>>", pro.getUCGUIObjekt(0).getKomp().getName());

		Bedienung.menue(f, "Klassen-Diagramm");
		Bedienung.klick(f, new Point(150, 450), 1, true);
		assertEquals(vorher.size(), Bedienung.popupTexte().size());
		assertTrue(Bedienung.popupTexte().toString(), Bedienung.popupTexte().contains("Andere Richtung"));
		Bedienung.popupEintrag("Andere Richtung");
		assertEquals(new Point(200, 450), ((GeoVerbindung) geo(0)).getPointA());
		// Switching views leaves the frame's project unchanged.
		assertSame(pro, f.refpro);
	}
}
