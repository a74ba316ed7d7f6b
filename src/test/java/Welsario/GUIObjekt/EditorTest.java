/*
 * Tests the editor dialogs that double clicks open in the class diagram: EditKLB for classes,
 * EditOB for objects, and EditVb with EndungEditieren for connections. Fields are filled on the
 * event thread. The sub-dialogs that buttons open are answered through Bedienung.mitFenster,
 * either with a prepared answer such as parameter or attribut or with a lambda that may open and
 * answer further dialogs. After OK, the values are read back from the model objects of pro.
 */
package Welsario.GUIObjekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Welsario.Bedienung;
import Welsario.MitHauptfenster;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.UmlAssoziation;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKlassenMethode;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlVererbung;

import java.awt.Point;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Die Editoren, die ein Doppelklick im Klassendiagramm oeffnet. */
public class EditorTest extends MitHauptfenster {
	/**
	 * Answer for an EditPara dialog: sets the name and type fields and confirms with OK.
	 */
	private static Consumer<Window> parameter(String name, String typ) {
		return w -> {
			EditPara p = (EditPara) w;
			p.nameFeld.setText(name);
			p.typFeld.setText(typ);
			p.OKButton.doClick();
		};
	}

	/**
	 * Answer for an EditObjektAttribut dialog: sets the name and value fields and confirms with
	 * OK.
	 */
	private static Consumer<Window> attribut(String name, String wert) {
		return w -> {
			EditObjektAttribut a = (EditObjektAttribut) w;
			a.nameFeld.setText(name);
			a.wertFeld.setText(wert);
			a.OKButton.doClick();
		};
	}

	/** Doppelklick auf die Klasse, die "Neue Klasse" in die Mitte gelegt hat. */
	private EditKLB klasseEditieren() {
		// Two clicks with click counts 1 and 2 form the double click, and (400, 265) lies inside
		// the class placed at (360, 250). The result is null if no EditKLB is showing.
		Bedienung.klick(f, new Point(400, 265), 2, false);
		return Bedienung.offen(EditKLB.class);
	}

	@Test
	public void editKLBBearbeitetAllgemeinMethodenUndAttribute() {
		Bedienung.menue(f, "Neue Klasse");
		UmlKlasse kl = (UmlKlasse) pro.getGUIObjekt(0).getKomp();
		EditKLB d = klasseEditieren();

		Bedienung.edt(() -> {
			d.klasseField.setText("Falsch");
			d.CancelButton2.doClick();
			// Cancel resets the field to the stored name Neu.
			assertEquals("Neu", d.klasseField.getText());
			d.paketField.setText("bank");
			d.klasseField.setText("Konto");
			d.stereotypeField.setText("entity");
			d.zusicherungenField.setText("saldo>0");
		});
		// Creates the method abheben through a name input dialog; the settings that follow apply
		// to it.
		Bedienung.mitFenster(d.neueMethodeButton::doClick, Bedienung.eingabe("abheben"));
		Bedienung.edt(() -> {
			d.rückgabetypFeld.setText("int");
			d.zugriffsstatusBox.setSelectedIndex(2);
			// Access index 2 gives private and static index 1 gives static, as the expected string
			// below shows.
			d.staticBox.setSelectedIndex(1);
		});
		Bedienung.mitFenster(d.neuerParameterButton::doClick, parameter("betrag", "int"));
		Bedienung.mitFenster(d.neuerParameterButton::doClick, parameter("konto", "String"));
		// The parameters start as betrag, konto. Up on index 1 gives konto, betrag; down on index
		// 0 gives betrag, konto again; then index 1, konto, is selected.
		Bedienung.edt(() -> {
			d.parameterList.setSelectedIndex(1);
			d.upButton.doClick();
			d.parameterList.setSelectedIndex(0);
			d.downButton.doClick();
			d.parameterList.setSelectedIndex(1);
		});
		// Replaces konto with ziel of type Konto.
		Bedienung.mitFenster(d.parameterEditierenButton::doClick, parameter("ziel", "Konto"));
		Bedienung.edt(() -> {
			d.parameterList.setSelectedIndex(0);
			// Removes betrag, leaving only ziel.
			d.parameterLöschenButton.doClick();
		});
		Bedienung.mitFenster(d.methodenNameÄndernButton::doClick, Bedienung.eingabe("ueberweisen"));
		Bedienung.mitFenster(d.neuesAttributButton::doClick, Bedienung.eingabe("saldo"));
		Bedienung.edt(() -> {
			d.typField.setText("double");
			// For attributes, access index 1 gives protected, stored as visibility 1.
			d.zugriffsstatusBox1.setSelectedIndex(1);
			d.staticBox1.setSelectedIndex(1);
			d.OKButton.doClick();
		});

		// OK closes and disposes the dialog.
		assertFalse(d.isDisplayable());
		assertEquals("Konto", kl.getName());
		assertEquals("bank", kl.getPacket());
		assertEquals("entity", kl.getStereotyp());
		assertEquals("saldo>0", kl.getZusicherung());
		assertEquals(1, kl.getMethodenAnzahl());
		UmlKlassenMethode m = kl.getMethoden(0);
		// Follows from the steps above: private static, return type int, the new name and the one
		// remaining parameter.
		assertEquals("private static int ueberweisen(Konto ziel)", m.getString());
		assertEquals(1, kl.getAttributAnzahl());
		assertEquals("protected static double saldo;", kl.getAttribute(0).getString());
		assertEquals(1, kl.getAttribute(0).getVisibility());

		// The reopened editor deletes the method and the attribute after a Yes to each question.
		EditKLB d2 = klasseEditieren();
		Bedienung.mitFenster(d2.methodeLöschenButton::doClick, Bedienung.antworte(JOptionPane.YES_OPTION));
		Bedienung.mitFenster(d2.attributLöschenButton::doClick, Bedienung.antworte(JOptionPane.YES_OPTION));
		assertEquals(0, kl.getMethodenAnzahl());
		assertEquals(0, kl.getAttributAnzahl());
	}

	@Test
	public void abgebrocheneNamenseingabeLegtNichtsAn() {
		Bedienung.menue(f, "Neue Klasse");
		UmlKlasse kl = (UmlKlasse) pro.getGUIObjekt(0).getKomp();
		EditKLB d = klasseEditieren();
		// Cancelling the name input adds no method and no attribute.
		Bedienung.mitFenster(d.neueMethodeButton::doClick, Bedienung.antworte(JOptionPane.CANCEL_OPTION));
		Bedienung.mitFenster(d.neuesAttributButton::doClick, Bedienung.antworte(JOptionPane.CANCEL_OPTION));
		assertEquals(0, kl.getMethodenAnzahl());
		assertEquals(0, kl.getAttributAnzahl());
		Bedienung.edt(d.OKButton::doClick);

		// A freshly opened editor still shows the class name Neu.
		assertEquals("Neu", klasseEditieren().klasseField.getText());
	}

	@Test
	public void neuUebernimmtDieAktuelleMethodeUndDasAktuelleAttribut() {
		Bedienung.menue(f, "Neue Klasse");
		UmlKlasse kl = (UmlKlasse) pro.getGUIObjekt(0).getKomp();
		EditKLB d = klasseEditieren();
		Bedienung.mitFenster(d.neueMethodeButton::doClick, Bedienung.eingabe("berechne"));
		Bedienung.edt(() -> {
			d.rückgabetypFeld.setText("double");
			d.zugriffsstatusBox.setSelectedIndex(1);
		});
		Bedienung.mitFenster(d.neuerParameterButton::doClick, parameter("x", "int"));
		// Neu while berechne is current stores it with its edits, so the first method keeps its
		// return type, access and parameter.
		Bedienung.mitFenster(d.neueMethodeButton::doClick, Bedienung.eingabe("speichern"));
		Bedienung.mitFenster(d.neuesAttributButton::doClick, Bedienung.eingabe("name"));
		Bedienung.edt(() -> {
			d.typField.setText("String");
			d.zugriffsstatusBox1.setSelectedIndex(2);
		});
		Bedienung.mitFenster(d.neuesAttributButton::doClick, Bedienung.eingabe("alter"));
		Bedienung.edt(d.OKButton::doClick);

		assertEquals(2, kl.getMethodenAnzahl());
		assertEquals("protected double berechne(int x)", kl.getMethoden(0).getString());
		assertEquals(2, kl.getAttributAnzahl());
		assertEquals("private String name;", kl.getAttribute(0).getString());
	}

	/** Doppelklick auf das Objekt, das "Neues Objekt" in die Mitte gelegt hat. */
	private EditOB objektEditieren() {
		// Double click on a point inside the object that the menu placed in the centre.
		Bedienung.klick(f, new Point(380, 262), 2, false);
		return Bedienung.offen(EditOB.class);
	}

	@Test
	public void editOBBearbeitetObjektUndAttribute() {
		Bedienung.menue(f, "Neues Objekt");
		UmlObjekt ob = (UmlObjekt) pro.getGUIObjekt(0).getKomp();
		EditOB d = objektEditieren();

		Bedienung.edt(() -> d.objektNameField.setText("x"));
		Bedienung.mitFenster(d.neuerAttributButton::doClick, attribut("x", "0"));
		Bedienung.edt(() -> {
			// CancelButton1 restores the stored values: the name Neu and an empty list, which
			// drops the attribute x added just before.
			d.CancelButton1.doClick();
			assertEquals("Neu", d.objektNameField.getText());
			assertEquals(0, d.attributListModel.size());
			d.objektNameField.setText("k1");
			d.klassenNameField.setText("Kreis");
			d.multiBox.setSelected(true);
			d.aktivBox.setSelected(true);
		});
		Bedienung.mitFenster(d.neuerAttributButton::doClick, attribut("radius", "2"));
		Bedienung.mitFenster(d.neuerAttributButton::doClick, attribut("umfang", "12"));
		// The attributes start as radius, umfang. The two moves swap them twice and return to
		// radius, umfang; index 1 then selects umfang.
		Bedienung.edt(() -> {
			d.attributList.setSelectedIndex(1);
			d.upButton.doClick();
			d.attributList.setSelectedIndex(0);
			d.downButton.doClick();
			d.attributList.setSelectedIndex(1);
		});
		// umfang becomes flaeche = 3.
		Bedienung.mitFenster(d.attributEditierenButton::doClick, attribut("flaeche", "3"));
		Bedienung.edt(() -> {
			d.attributList.setSelectedIndex(0);
			// Removes radius; OK then writes back the single attribute left.
			d.attributLöschenButton.doClick();
			d.OKButton1.doClick();
		});

		// OK hides the dialog.
		assertFalse(d.isVisible());
		assertEquals("k1", ob.getName());
		assertEquals("Kreis", ob.getKlassenname());
		assertTrue(ob.getMulti() && ob.getAktiv());
		assertEquals(1, ob.getAttributAnzahl());
		assertEquals("flaeche", ob.getAttribute(0).getName());
		assertEquals("3", ob.getAttribute(0).getWert());
	}

	@Test
	public void abgewiesenesObjektAttributKommtNichtHinein() {
		Bedienung.menue(f, "Neues Objekt");
		UmlObjekt ob = (UmlObjekt) pro.getGUIObjekt(0).getKomp();
		EditOB d = objektEditieren();
		Bedienung.mitFenster(d.neuerAttributButton::doClick, w -> {
			// Confirming empty fields shows a message. The nested mitFenster answers it with OK,
			// and its action runs directly because this answer already runs on the event thread.
			Bedienung.mitFenster(((EditObjektAttribut) w).OKButton::doClick, Bedienung.antworte(JOptionPane.OK_OPTION));
			assertTrue("der Dialog bleibt zum Korrigieren offen", w.isShowing());
			w.dispose();
		});
		// Closing the attribute dialog without OK adds nothing either.
		Bedienung.mitFenster(d.neuerAttributButton::doClick, Window::dispose);
		assertEquals(0, d.attributListModel.size());
		Bedienung.edt(d.OKButton1::doClick);
		assertEquals(0, ob.getAttributAnzahl());
	}

	@Test
	public void abgebrochenerOderAbgewiesenerParameterKommtNichtHinein() {
		Bedienung.menue(f, "Neue Klasse");
		UmlKlasse kl = (UmlKlasse) pro.getGUIObjekt(0).getKomp();
		EditKLB d = klasseEditieren();
		Bedienung.mitFenster(d.neueMethodeButton::doClick, Bedienung.eingabe("berechne"));
		// Cancel adds no parameter.
		Bedienung.mitFenster(d.neuerParameterButton::doClick, w -> ((EditPara) w).CancelButton.doClick());
		Bedienung.mitFenster(d.neuerParameterButton::doClick, w -> {
			Bedienung.mitFenster(((EditPara) w).OKButton::doClick, Bedienung.antworte(JOptionPane.OK_OPTION));
			assertTrue("der Dialog bleibt zum Korrigieren offen", w.isShowing());
			// After the empty OK is rejected, the same dialog accepts x of type int.
			parameter("x", "int").accept(w);
		});
		Bedienung.edt(d.OKButton::doClick);
		// Only x arrived in the method.
		assertEquals(1, kl.getMethoden(0).getParameterAnzahl());
		assertEquals("x", kl.getMethoden(0).getParameter(0).getName());
	}

	@Test
	public void editVbMitEndungenUndTypwechsel() {
		Bedienung.klick(f, new Point(100, 450), 1, true);
		Bedienung.popupEintrag("Neue Verbindung");
		Point linie = new Point(150, 450);
		// A double click on the middle of the line opens EditVb.
		Bedienung.klick(f, linie, 2, false);
		EditVb d = Bedienung.offen(EditVb.class);
		assertEquals("Assoziation", d.Verbindungsbox.getSelectedItem());
		Bedienung.edt(() -> {
			d.TextName.setText("besitzt");
			d.TextZusicherung.setText("geordnet");
			// Line index 0 gives a solid line and index 1 a dashed one; reading direction index 1
			// is stored as 1.
			d.ComboDurchgezogen.setSelectedIndex(0);
			d.ComboLeseRichtung.setSelectedIndex(1);
			d.TextStereoTypAsso.setText("use");
		});
		Bedienung.mitFenster(Bedienung.knopf(d, "Ende editieren")::doClick, w -> {
			EndungEditieren e = (EndungEditieren) w;
			// Endungsbox index 1 yields an EndungPfeil; the filled combo box is then not part of
			// the dialog, and ComboPfeil index 1 makes the arrow closed but not filled.
			e.Endungsbox.setSelectedIndex(1);
			assertFalse(SwingUtilities.isDescendingFrom(e.Combogefüllt, e));
			e.ComboPfeil.setSelectedIndex(1);
			e.ComboMulti.setSelectedItem("0..1");
			e.TextRolle.setText("ware");
			Bedienung.knopf(e, "Schliessen").doClick();
		});
		Bedienung.mitFenster(Bedienung.knopf(d, "Start editieren")::doClick, w -> {
			EndungEditieren e = (EndungEditieren) w;
			e.ComboMulti.setSelectedItem("1");
			e.TextRolle.setText("kunde");
			Bedienung.knopf(e, "Schliessen").doClick();
		});
		Bedienung.edt(Bedienung.knopf(d, "OK")::doClick);

		UmlAssoziation a = (UmlAssoziation) pro.getGUIObjekt(0).getKomp();
		assertEquals("besitzt", a.getName());
		assertEquals("geordnet", a.getZusicherung());
		assertTrue(a.getLinie().getDurchgezogen());
		assertEquals(1, a.getLeseRichtung());
		assertEquals("use", a.getStereotyp());
		EndungPfeil ende = (EndungPfeil) a.getEnde();
		assertTrue(ende.getGeschlossen() && !ende.getGefüllt());
		assertEquals("0..1", ende.getMulti());
		assertEquals("ware", ende.getRolle());
		assertEquals("1", a.getStart().getMulti());
		assertEquals("kunde", a.getStart().getRolle());

		// Wieder oeffnen: die Felder zeigen die Verbindung; Wechsel zur Vererbung, Raute am Ende.
		Bedienung.warte();
		// Reopening the editor shows the stored values.
		Bedienung.klick(f, linie, 2, false);
		EditVb d2 = Bedienung.offen(EditVb.class);
		assertEquals("besitzt", d2.TextName.getText());
		assertEquals(1, d2.ComboLeseRichtung.getSelectedIndex());
		// Choosing index 0 keeps the same connection and end objects.
		Bedienung.edt(() -> d2.Verbindungsbox.setSelectedIndex(0));
		assertSame(a, d2.verbindung);
		assertSame(ende, a.getEnde());
		assertEquals("use", d2.TextStereoTypAsso.getText());
		Bedienung.edt(() -> {
			// Index 2 turns the connection into an UmlVererbung on OK, keeping its name.
			d2.Verbindungsbox.setSelectedIndex(2);
			d2.TextStereoTypVererb.setText("complete");
			d2.TextDiskriminator.setText("art");
			d2.ComboDurchgezogen.setSelectedIndex(1);
		});
		Bedienung.mitFenster(Bedienung.knopf(d2, "Ende editieren")::doClick, w -> {
			EndungEditieren e = (EndungEditieren) w;
			// After the switch the end editor offers a Raute, and Combogefüllt index 1 leaves it
			// unfilled.
			assertEquals("Raute", e.Endungsbox.getSelectedItem());
			e.Combogefüllt.setSelectedIndex(1);
			Bedienung.knopf(e, "Schliessen").doClick();
		});
		Bedienung.edt(Bedienung.knopf(d2, "OK")::doClick);
		UmlVererbung v = (UmlVererbung) pro.getGUIObjekt(0).getKomp();
		assertEquals("besitzt", v.getName());
		assertEquals("complete", v.getStereotyp());
		assertEquals("art", v.getDiskriminator());
		assertFalse(v.getLinie().getDurchgezogen());
		assertFalse(((EndungRaute) v.getEnde()).getGefüllt());
	}
}
