/*
 * Tests Projekt's object lists: toFront moves an element to the end, and deleting at an index past
 * the end leaves the lists unchanged without throwing.
 */
package Welsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import Welsario.GUIObjekt.GUIObjekt;

import org.junit.Test;

/** Die Listen des Projekts: nach vorne holen und Loeschen mit ungueltigem Index. */
public class ProjektTest {

	@Test
	public void toFrontSchiebtAnsEnde() {
		Projekt p = new Projekt();
		GUIObjekt a = new GUIObjekt(), b = new GUIObjekt(), c = new GUIObjekt();
		p.addGUIObjekt(a);
		p.addGUIObjekt(b);
		p.addGUIObjekt(c);
		// From [a, b, c], toFront(0) gives [b, c, a]; the other elements keep their order.
		p.toFront(0);
		assertSame(b, p.getGUIObjekt(0));
		assertSame(c, p.getGUIObjekt(1));
		assertSame(a, p.getGUIObjekt(2));
	}

	@Test
	public void loeschenHinterDemEndeLaesstDieListen() {
		Projekt p = new Projekt();
		p.addGUIObjekt(new GUIObjekt());
		p.addUCGUIObjekt(new GUIObjekt());
		// Index 1 in a list of one removes nothing and throws nothing, as the counts below show.
		p.delGUIObjekt(1);
		p.delUCGUIObjekt(1);
		assertEquals(1, p.getGUIObjektAnzahl());
		assertEquals(1, p.getUCGUIObjektAnzahl());
		p.delGUIObjekt(0);
		p.delUCGUIObjekt(0);
		assertEquals(0, p.getGUIObjektAnzahl());
		assertEquals(0, p.getUCGUIObjektAnzahl());
	}
}
