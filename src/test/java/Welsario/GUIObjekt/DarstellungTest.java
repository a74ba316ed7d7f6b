/*
 * Tests how ShowKL and ShowOB paint. Each dialog is shown, then painted into a fresh Aufzeichnung
 * on the event thread. After its check boxes are toggled or its model is changed, the recorded
 * texts and line counts are compared with expected values. Every dialog is disposed in a finally
 * block.
 */
package Welsario.GUIObjekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Welsario.Aufzeichnung;
import Welsario.Bedienung;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKlassenAttribut;
import Welsario.Komponenten.UmlKlassenMethode;
import Welsario.Komponenten.UmlKlassenParameter;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlObjektAttribut;

import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.swing.JDialog;

import org.junit.Test;

/** ShowKL und ShowOB: die Dialoge, die eine Klasse oder ein Objekt als UML-Kasten zeigen. */
public class DarstellungTest {

	@Test
	public void showKLZeichnetDieKlasseUndAufWunschDieMethoden() {
		UmlKlasse kl = new UmlKlasse("Konto", "bank", new Vector(), new Vector(), "saldo>0", "entity", true, 2);
		Vector para = new Vector();
		para.add(new UmlKlassenParameter("betrag", "int"));
		kl.setMethoden(new UmlKlassenMethode("abheben", "void", para, 1, true));
		kl.setMethoden(new UmlKlassenMethode("anzahl", "int", new Vector(), 0, true));
		kl.setAttribute(new UmlKlassenAttribut("saldo", "int", 2, false));
		ShowKL d = zeige(() -> new ShowKL(null, false, kl));
		try {
			Aufzeichnung kopf = zeichne(d);
			// With methods and attributes hidden, only the head is drawn: the stereotype,
			// package::name, two property words and the constraint in braces.
			assertEquals("[<<entity>>, bank::Konto, private, abstract, {saldo>0}]", kopf.texte.toString());

			// showMBox_ adds the method part. A parameter is written as its own indented text
			// together with the closing parenthesis, after the text ending in the opening
			// parenthesis.
			Bedienung.edt(d.showMBox_::doClick);
			Aufzeichnung mitMethoden = zeichne(d);
			assertEquals("[<<entity>>, bank::Konto, private, abstract, {saldo>0}, Methoden:, "
					+ "protected static void abheben(,         int betrag), public static int anzahl()]",
					mitMethoden.texte.toString());

			Bedienung.edt(d.showABox_::doClick);
			// containsAll checks only that the texts are present, not where they appear.
			assertTrue(zeichne(d).texte.containsAll(List.of("Attribute:", "private int saldo;")));
		} finally {
			Bedienung.edt(d::dispose);
		}
	}

	@Test
	public void showOBZeichnetObjektAttributeAktivUndMulti() {
		Vector att = new Vector();
		att.add(new UmlObjektAttribut("radius", "2"));
		UmlObjekt ob = new UmlObjekt("k1", att, "Kreis", false, false);
		ShowOB d = zeige(() -> new ShowOB(null, false, ob));
		try {
			Aufzeichnung schlicht = zeichne(d);
			assertEquals("[Kreis : k1]", schlicht.texte.toString());

			Bedienung.edt(d.showABox_::doClick);
			Aufzeichnung mitAttributen = zeichne(d);
			// An attribute is drawn in three pieces: name, " = " and value.
			assertEquals("[Kreis : k1, radius,  = , 2]", mitAttributen.texte.toString());

			ob.setAktiv(true);
			int aktiv = zeichne(d).linien;
			// Being active adds 16 drawLine calls, and being multi adds another 16.
			assertEquals(mitAttributen.linien + 16, aktiv);
			ob.setMulti(true);
			assertEquals(aktiv + 16, zeichne(d).linien);
		} finally {
			Bedienung.edt(d::dispose);
		}
		assertFalse(d.isDisplayable());
	}

	/** Legt den Dialog auf dem Ereignis-Thread an und zeigt ihn in 500x400. */
	private static <T extends JDialog> T zeige(Supplier<T> neu) {
		// The dialog is created, sized and shown on the event thread.
		return Bedienung.erzeuge(() -> {
			T d = neu.get();
			d.setSize(500, 400);
			d.setVisible(true);
			return d;
		});
	}

	private static Aufzeichnung zeichne(JDialog d) {
		// A new recorder for each call, so texts and counts start empty.
		Aufzeichnung g = new Aufzeichnung();
		Bedienung.edt(() -> d.paint(g));
		return g;
	}
}
