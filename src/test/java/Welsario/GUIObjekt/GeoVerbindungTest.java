/*
 * Tests the hit tests, end pieces, label placement and direction swap of a GeoVerbindung line that
 * starts at (100,100). checkDragBoxes tests a point and also records which part it hit. setEndung
 * then changes the end chosen by the last such call, so each test selects before it decorates.
 * zeichne paints into a fresh Aufzeichnung with a null first argument, and the tests repaint after
 * a change so the areas they hit next match the new shape.
 */
package Welsario.GUIObjekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Welsario.Aufzeichnung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

/** Die Regeln der Verbindungslinie: Treffer, Endstuecke, Richtung. */
public class GeoVerbindungTest {
	/**
	 * JUnit builds a new test object for each test, so every test starts with this line and an
	 * empty UmlVerbindung. The swap test shows that the other end is at (200,100).
	 */
	GeoVerbindung g = new GeoVerbindung(new Point(100, 100), 2);
	UmlVerbindung v = new UmlVerbindung();

	private void zeichne() {
		g.paint(null, new Aufzeichnung(), v);
	}

	@Test
	public void checkDragBoxesUnterscheidetEndenLinieUndDaneben() {
		zeichne();
		// Selection codes as checked here: 0 is the start end, -2 is the far end and -1 is the
		// line body, each hit from about 1px away.
		assertTrue(g.checkDragBoxes(new Point(101, 99), v));
		assertEquals(0, g.getSelected());
		assertTrue(g.checkDragBoxes(new Point(199, 101), v));
		assertEquals(-2, g.getSelected());
		assertTrue(g.checkDragBoxes(new Point(150, 101), v));
		assertEquals(-1, g.getSelected());
		// A point 10px below the middle of the line misses, and the selected flag is cleared.
		assertFalse(g.checkDragBoxes(new Point(150, 110), v));
		assertFalse(g.selected);

		// Mit einem Pfeil am Ende trifft auch die Pfeilflaeche das Ende.
		g.checkDragBoxes(new Point(200, 100), v);
		// End piece 3 is set on the far end, which the click just before selected. After the
		// repaint, (188,103), 12px inside that end, also counts as the far end.
		g.setEndung(3, v);
		zeichne();
		assertTrue(g.checkDragBoxes(new Point(188, 103), v));
		assertEquals(-2, g.getSelected());
	}

	@Test
	public void setEndungSchmuecktNurDasGewaehlteEnde() {
		v.getStart().setMulti("1");
		v.getStart().setRolle("kunde");
		v.getEnde().setMulti("*");
		v.getEnde().setRolle("ware");
		zeichne();
		g.checkDragBoxes(new Point(100, 100), v);
		// Code 1 makes the selected start a filled EndungRaute that keeps its multiplicity; the
		// other end keeps its type, multiplicity and role.
		g.setEndung(1, v);
		assertTrue(((EndungRaute) v.getStart()).getGefüllt());
		assertEquals("1", v.getStart().getMulti());
		assertEquals("Endung", v.getEnde().getKompTyp());
		assertEquals("*", v.getEnde().getMulti());
		assertEquals("ware", v.getEnde().getRolle());

		zeichne();
		g.checkDragBoxes(new Point(200, 100), v);
		// Code 4 gives a closed, unfilled arrow that keeps the role "ware".
		g.setEndung(4, v);
		EndungPfeil pfeil = (EndungPfeil) v.getEnde();
		assertTrue(pfeil.getGeschlossen() && !pfeil.getGefüllt());
		assertEquals("ware", pfeil.getRolle());
		assertEquals("Endung", v.getStart().getKompTyp());
		assertEquals("kunde", v.getStart().getRolle());

		// Code 5 turns the end back into a plain Endung and clears its role to null, while the
		// start keeps its role.
		g.setEndung(5, v);
		assertEquals("Endung", v.getEnde().getKompTyp());
		assertNull(v.getEnde().getRolle());
		assertEquals("kunde", v.getStart().getRolle());
	}

	@Test
	public void beschriftungSitztAuchBei45GradUeberDerLinienmitte() {
		v.setName("Neu");
		g.setDetail(1);
		g.getPointB().setLocation(200, 200);
		zeichne();
		// With the end at (200,200) the midpoint is (150,150). The label box must be centred at x
		// 150 (within 1px) and lie wholly between y 100 and y 150, that is, above the midpoint.
		Rectangle r = new Rectangle(g.schrift.ursprung_, g.schrift.groesse_);
		assertEquals(150, r.getCenterX(), 1);
		assertTrue(r.toString(), r.y > 100 && r.getMaxY() < 150);
	}

	@Test
	public void andereRichtungTauschtEndpunkteUndAnker() {
		g.AnkerDir = 2;
		// Besides swapping A and B, the two anchor values change places: AnkerDir2 gets the old 2,
		// and AnkerDir gets -1 from AnkerDir2.
		g.andereRichtung();
		assertEquals(new Point(200, 100), g.getPointA());
		assertEquals(new Point(100, 100), g.getPointB());
		assertEquals(-1, g.AnkerDir);
		assertEquals(2, g.AnkerDir2);
	}
}
