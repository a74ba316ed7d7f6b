/*
 * Checks the text form of class methods and attributes for each visibility code, with and without
 * static, and the placeholder that a Pflichtenheft gives for fields never set.
 */
package Welsario.Komponenten;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** Die Textformen von Methoden und Attributen und die leeren Pflichtenheft-Felder. */
public class KomponentenTest {

	@Test
	public void methodeJeSichtbarkeitUndStatic() {
		Vector para = new Vector();
		para.add(new UmlKlassenParameter("x", "int"));
		// Visibility code 0 gives public, 1 protected, 2 private and 3 no modifier; static follows
		// the modifier.
		String[] erwartet = {"public ", "protected ", "private ", ""};
		for (int vis = 0; vis < 4; vis++) {
			// Parameters are written as "type name". A method has no semicolon, while an attribute
			// ends with one.
			assertEquals(erwartet[vis] + "void f(int x)", new UmlKlassenMethode("f", "void", para, vis, false).getString());
			assertEquals(erwartet[vis] + "static int g()", new UmlKlassenMethode("g", "int", new Vector(), vis, true).getString());
		}
	}

	@Test
	public void attributJeSichtbarkeitUndStatic() {
		String[] erwartet = {"public ", "protected ", "private ", ""};
		for (int vis = 0; vis < 4; vis++) {
			assertEquals(erwartet[vis] + "int a;", new UmlKlassenAttribut("a", "int", vis, false).getString());
			assertEquals(erwartet[vis] + "static int a;", new UmlKlassenAttribut("a", "int", vis, true).getString());
		}
	}

	@Test
	public void pflichtenheftGibtFuerLeereFelderDenPlatzhalter() {
		Pflichtenheft ph = new Pflichtenheft("PH");
		ph.setPHeft(19, "Ende");
		// Field 0 was never set and returns "nütz"; field 19, the last index used by EditPH,
		// returns the stored value.
		assertEquals("nütz", ph.getPHeft(0));
		assertEquals("Ende", ph.getPHeft(19));
	}
}
