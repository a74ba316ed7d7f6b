/*
 * Tests the use case diagram through the main window and project from MitHauptfenster. Menus,
 * right-click popups, drags and double clicks create, move, decorate, edit and delete objects, and
 * the test checks pro's use case list after each step. Objects are numbered in the order they are
 * created, and the geo helper reads their geometry by that index. Other tests cover the EditUC and
 * EditPH editors and the text that ShowPH builds from a Pflichtenheft. The last test shows that
 * GeoUseCase and GeoAkteur accept no hits until they have been painted.
 */
package Welsario.GUIObjekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Welsario.Aufzeichnung;
import Welsario.Bedienung;
import Welsario.MitHauptfenster;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.Pflichtenheft;
import Welsario.Komponenten.UmlUseCase;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Point;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** UseCase-Diagramm, seine Editoren und die Pflichtenheft-Ansicht. */
public class UseCaseTest extends MitHauptfenster {
	private Geometrie geo(int i) {
		return pro.getUCGUIObjekt(i).getGeo();
	}

	@Test
	public void useCaseDiagrammAnlegenZiehenUndPopups() {
		Bedienung.menue(f, "UseCase-Diagramm");
		Bedienung.menue(f, "Neuer UseCase");
		Bedienung.menue(f, "Neuer Akteur");
		Bedienung.menue(f, "Neue Verbindung");
		// Objects made from the menu are all placed at (360,250), and a new line starts there as
		// well.
		Point mitte = new Point(360, 250);
		assertTrue(geo(0) instanceof GeoUseCase && geo(1) instanceof GeoAkteur);
		assertEquals(mitte, geo(0).getOffset());
		assertEquals(mitte, geo(1).getOffset());
		assertEquals(mitte, ((GeoVerbindung) geo(2)).getPointA());
		// (440,250) is 80px to the right of the shared centre and hits the new line, whose popup
		// sets its label.
		popup(new Point(440, 250), "<<include>>");
		Aufzeichnung g = new Aufzeichnung();
		pro.getUCGUIObjekt(2).paint(f, g);
		assertTrue(g.texte.toString(), g.hat("<<include>>"));

		popup(new Point(100, 120), "Neuer UseCase");
		popup(new Point(650, 100), "Neuer Akteur");
		popup(new Point(150, 480), "Neue Verbindung");
		assertEquals("Neuer UseCase", pro.getUCGUIObjekt(3).getKomp().getName());
		// A new actor has no model component; its name is kept in the GeoAkteur, as the
		// double-click test shows.
		assertNull(pro.getUCGUIObjekt(4).getKomp());
		GeoVerbindung v = (GeoVerbindung) geo(5);
		UmlVerbindung uv = (UmlVerbindung) pro.getUCGUIObjekt(5).getKomp();
		assertEquals(new Point(150, 480), v.getPointA());

		Bedienung.ziehe(f, new Point(100, 120), new Point(200, 160));
		assertEquals(new Point(200, 160), geo(3).getOffset());
		Bedienung.ziehe(f, new Point(650, 110), new Point(700, 150));
		// The drag keeps the grab offset. The actor is grabbed 10px below its offset, so releasing
		// at (700,150) puts its offset at (700,140). The use case is grabbed at its offset and
		// ends exactly at (200,160).
		assertEquals(new Point(700, 140), geo(4).getOffset());

		// This point lies near the far end of the line from (150,480), so each popup below acts on
		// that end.
		Point ende = new Point(248, 480);
		for (String eintrag : new String[] {"Offener Pfeil", "Geschlossener Pfeil", "Gefüllter Pfeil"}) {
			popup(ende, eintrag);
			EndungPfeil p = (EndungPfeil) uv.getEnde();
			// The expected flags come from the entry label: "Gef" means filled, and "Geschl" means
			// closed. The closed flag is checked only for unfilled arrows.
			assertEquals(eintrag, eintrag.startsWith("Gef"), p.getGefüllt());
			if (!p.getGefüllt()) assertEquals(eintrag, eintrag.startsWith("Geschl"), p.getGeschlossen());
		}
		popup(ende, "Kein Endstück");
		assertEquals("Endung", uv.getEnde().getKompTyp());

		// A point on the body of the line away from both ends, so the popup offers the line
		// entries.
		Point linie = new Point(200, 480);
		popup(linie, "Gestrichelte Linie");
		assertFalse(uv.getLinie().getDurchgezogen());
		popup(linie, "Durchgezogene Linie");
		assertTrue(uv.getLinie().getDurchgezogen());
		popup(linie, "<<include>>");
		assertEquals("<<include>>", uv.getName());
		popup(linie, "<<extend>>");
		assertEquals("<<extend>>", uv.getName());
		popup(linie, "Keine Beschriftung");
		// "Keine Beschriftung" leaves an empty name, not null.
		assertEquals("", uv.getName());

		Bedienung.klick(f, new Point(200, 160), 1, true);
		// Answering NO to the confirmation keeps all six objects.
		Bedienung.mitFenster(() -> Bedienung.popupEintrag("Löschen"), Bedienung.antworte(JOptionPane.NO_OPTION));
		assertEquals(6, pro.getUCGUIObjektAnzahl());
		// Deletes the line, the actor at its new place and the use case, each confirmed with YES,
		// so six objects become three.
		for (Point p : new Point[] {linie, new Point(700, 150), new Point(200, 160)}) {
			Bedienung.klick(f, p, 1, true);
			Bedienung.mitFenster(() -> Bedienung.popupEintrag("Löschen"), Bedienung.antworte(JOptionPane.YES_OPTION));
		}
		assertEquals(3, pro.getUCGUIObjektAnzahl());
	}

	@Test
	public void doppelklickBearbeitetUseCaseUndAkteur() {
		Bedienung.menue(f, "UseCase-Diagramm");
		popup(new Point(100, 120), "Neuer UseCase");
		popup(new Point(650, 100), "Neuer Akteur");
		UmlUseCase uc = (UmlUseCase) pro.getUCGUIObjekt(0).getKomp();

		Bedienung.klick(f, new Point(100, 120), 2, false);
		EditUC d = Bedienung.offen(EditUC.class);
		// The field order matches the getUC index; the loop below checks that field i is stored at
		// index i.
		JTextComponent[] felder = {d.TextNummer, d.TextName, d.TAreaAkteur, d.TAreaVorbedingung,
			d.TAreaNachbedingung, d.TAreaInvariant, d.TAreaNichtfun, d.TAreaAblauf, d.TAreaAusnahmen,
			d.TAreaRegel, d.TAreaService, d.TAreaAnmerkung, d.TAreaAnsprech};
		// Cancel discards edits, so the name stays the same and slot 1 stays null.
		Bedienung.edt(() -> {
			d.TextName.setText("Falsch");
			Bedienung.knopf(d, "Cancel").doClick();
		});
		assertEquals("Neuer UseCase", uc.getName());
		assertNull(uc.getUC(1));
		Bedienung.edt(() -> {
			for (int i = 0; i < felder.length; i++) {
				felder[i].setText("U" + i);
			}
			Bedienung.knopf(d, "OK").doClick();
		});
		for (int i = 0; i < felder.length; i++) {
			assertEquals("U" + i, uc.getUC(i));
		}
		// The use case name follows field 1.
		assertEquals("U1", uc.getName());

		// A double click on the actor opens an input dialog, and the answer becomes the
		// GeoAkteur's name.
		Bedienung.mitFenster(() -> Bedienung.klick(f, new Point(650, 110), 2, false), Bedienung.eingabe("Kunde"));
		assertEquals("Kunde", ((GeoAkteur) pro.getUCGUIObjekt(1).getGeo()).getName());
	}

	@Test
	public void pflichtenheftAnsichtUndEditPH() {
		Bedienung.menue(f, "Pflichtenheft");
		Bedienung.klick(f, new Point(400, 300), 2, false);
		EditPH d = Bedienung.offen(EditPH.class);
		// Twenty areas in getPHeft order, indices 0 to 19.
		JTextArea[] felder = {d.ZielArea, d.MussArea, d.WunschArea, d.AbgrenzungArea, d.AnwendungArea,
			d.ZielgruppenArea, d.BetriebArea, d.Software2Area, d.Hardware2Area, d.Orgware2Area,
			d.Schnittstellen2Area, d.UseCasesArea, d.KlassenArea, d.FunktionenArea, d.LeistungenArea,
			d.SoftwareArea, d.HardwareArea, d.OrgwareArea, d.SchnittstellenArea, d.ErgaenzungenArea};
		Bedienung.edt(() -> {
			for (int i = 0; i < felder.length; i++) {
				felder[i].setText("P" + i);
			}
			Bedienung.knopf(d, "OK").doClick();
		});
		// Lets pending event-thread work finish before the model and view are read.
		Bedienung.warte();
		for (int i = 0; i < felder.length; i++) {
			assertEquals("P" + i, pro.getPH().getPHeft(i));
		}
		String text = Bedienung.finde(f.getContentPane(), JTextArea.class).getText();
		// Headings are numbered and indented by depth with tabs, and each value sits on the next
		// line one tab deeper.
		assertTrue(text, text.startsWith("1) Zielbestimmungen:\n\t\tP0\n\t1.1) Mu\u00dfkriterien:\n\t\t\tP1\n"));
		assertTrue(text, text.endsWith("\n7) Ergänzungen:\n\t\tP19\n"));
	}

	@Test
	public void showPHRuecktEinzeiligesMehrzeiligesUndLeeresEin() {
		Pflichtenheft ph = new Pflichtenheft("PH");
		ph.setPHeft(0, "Ziel");
		ph.setPHeft(1, "a\nb");
		ph.setPHeft(2, "");
		String text = Bedienung.finde(new ShowPH(ph, null).getPanel(), JTextArea.class).getText();
		// Each line of a multi-line value is indented on its own, an empty value gives a line with
		// only tabs, and the unset field 3 shows the placeholder "nütz".
		assertTrue(text, text.startsWith("1) Zielbestimmungen:\n\t\tZiel\n\t1.1) Mu\u00dfkriterien:\n\t\t\ta\n\t\t\tb\n"
				+ "\t1.2) Wunschkriterien:\n\t\t\t\n\t1.3) Abgrenzungskriterien:\n\t\t\tnütz\n"));
	}

	@Test
	public void trefferflaechenFolgenDemLetztenZeichnen() {
		GeoUseCase uc = new GeoUseCase(new Point(100, 100), 2);
		GeoAkteur ak = new GeoAkteur(new Point(300, 100), "Kunde");
		// Before any paint, even the centre is not a hit.
		assertFalse(uc.isIn(new Point(100, 100)));
		assertFalse(ak.isIn(new Point(300, 110)));
		uc.paint(null, new Aufzeichnung(), new UmlUseCase("Bestellen"));
		ak.paint(null, new Aufzeichnung(), null);
		assertTrue(uc.isIn(new Point(100, 100)));
		// A point 2px beyond half the painted width is outside.
		assertFalse(uc.isIn(new Point(100 + uc.width / 2 + 2, 100)));
		assertTrue(ak.isIn(new Point(300, 110)));
		assertFalse(ak.isIn(new Point(300 + ak.width / 2 + 2, 110)));
	}
}
