/*
 * Draws a UML class as a stacked box with AWT, in one of three layouts chosen by the inherited
 * detail level. At detail 0 it shows a single bold package::name line. At any other level it shows
 * stereotype, name, visibility and constraint lines, and detail 2 adds attribute and method
 * sections. paint first builds all text lines in a Vector, measures them to size the box in
 * breite_, then draws top to bottom by advancing cursorY. It finally stores width and height for
 * the inherited geometry, and drawString depends on breite_ being set before it is called.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKlassenMethode;
import Welsario.Komponenten.UmlKomponente;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

/**
 * 
 * Erzeugt und verwaltet die Anzeige einer computerisierten Darstellung der
 * Klasse, die durch uk repräsentiert wird.
 */

public class GeoKlasse extends Geometrie implements Serializable {
	boolean showMethoden_ = true;
	boolean showAttribute_ = false;

	public void setShowMethoden(boolean ssm) {
		showMethoden_ = ssm;
	}

	public void setShowAttribute(boolean ssa) {
		showAttribute_ = ssa;
	}

	public boolean getShowMethoden() {
		return showMethoden_;
	}

	public boolean getShowAttribute() {
		return showAttribute_;
	}

	/** erzeugt eine leere, unsichtbare Klassendarstellung */
	public GeoKlasse(Point p, int detail) {
		showMethoden_ = false;
		showAttribute_ = false;
		// offset is the top-left corner of the box; every rectangle and text band in paint is
		// placed relative to it.
		offset = p;
		super.setDetail(detail);
	}

	/**
	 * zeigt Klassenname inkl. Packetnamen, Stereotyp, Sichtbarkeit,
	 * Zusicherungen, Artibute und Methoden der durch uk repräsentierten Klasse an
	 */
	public void paint(TopGUIFrame TGFrame, Graphics g, UmlKomponente uk) {
		int cursorX, cursorY;
		int zeilenBreite;

		// uk must be a UmlKlasse, otherwise the cast throws ClassCastException.
		UmlKlasse klasse = (UmlKlasse) uk;

		Font defaultFont, namenFont, attrMethFont;
		FontMetrics fmDef, fmName, fmAttrMeth;

		defaultFont = new Font("Default", Font.PLAIN, 14);
		namenFont = new Font("Default", Font.BOLD, 18);
		attrMethFont = new Font("Default", Font.BOLD, 14);

		fmDef = TGFrame.getFontMetrics(defaultFont);
		fmName = TGFrame.getFontMetrics(namenFont);
		fmAttrMeth = TGFrame.getFontMetrics(attrMethFont);

		// füllt Zeilen mit Text
		Vector zeilen = new Vector();
		int zeilenNr = 0;

		// Index 0 to 3 of zeilen hold the header in the multi-line layout; later loops rely on
		// that fixed offset of 4.
		if (super.getDetail() == 0) {
			zeilen.add(new StringBuffer()
					.append(klasse.getPacket()).append("::").append(klasse.getName())
					.toString());
			zeilenNr = 1;
		} else {
			zeilen.add(new StringBuffer().append("<<")
					.append(klasse.getStereotyp()).append(">>").toString());
			zeilen.add(new StringBuffer()
					.append(klasse.getPacket()).append("::").append(klasse.getName())
					.toString());
			String publicAbstract = "public";
			// Visibility code 1 maps to protected, 2 to private, and any other value to public, so
			// abstract visibility 2 yields "private, abstract".
			if (klasse.getVisibility() == 1)
				publicAbstract = "protected";
			if (klasse.getVisibility() == 2)
				publicAbstract = "private";
			if (klasse.getAbstrakt())
				publicAbstract += ", abstract";
			zeilen.add(publicAbstract);
			zeilen.add(new StringBuffer().append("{")
					.append(klasse.getZusicherung()).append("}").toString());
			zeilenNr = 4;
		}
		int attribAnzahl = 0;
		if (super.getDetail() == 2) {
			attribAnzahl = klasse.getAttributAnzahl();
			for (int i = 0; i < attribAnzahl; i++) {
				zeilen.add(klasse.getAttribute(i).getString());
			}
			zeilenNr += attribAnzahl;
		}
		int methodenAnzahl = 0;
		if (super.getDetail() == 2) {
			// Resetting to 4 + attribAnzahl makes zeilenNr end equal to zeilen.size(), so the
			// width loop below measures every method and parameter line.
			zeilenNr = 4 + attribAnzahl;
			methodenAnzahl = klasse.getMethodenAnzahl();
			for (int i = 0; i < methodenAnzahl; i++) {
				UmlKlassenMethode methode = klasse.getMethoden(i);
				String zeileText = "public ";
				if (methode.getVisibility() == 1)
					zeileText = "protected ";
				if (methode.getVisibility() == 2)
					zeileText = "private ";
				if (methode.getStatisch())
					zeileText += "static ";
				String Klammer = "(";
				// A method without parameters fits on one line, "public int f();". With (int a,
				// String b) it takes three: "public int f(", "        int a," and "        String
				// b)", which is paramAnz + 1 lines.
				if (methode.getParameterAnzahl() == 0)
					Klammer = "();";
				zeilen
						.add(zeileText
								+ methode.getRückgabewert() + " "
								+ methode.getName() + Klammer);
				int paramAnz = methode.getParameterAnzahl();
				for (int j = 0; j < paramAnz; j++) {
					zeileText = new StringBuffer().append("        ").append(
							methode.getParameter(j).getTyp()).append(" ")
							.append(methode.getParameter(j).getName())
							.toString();
					if (j == paramAnz - 1)
						zeilen.add(zeileText + ")");
					else
						zeilen.add(zeileText + ",");
				}
				zeilenNr += paramAnz + 1;
			}
		}
		// Laenge der Zeilen bestimmt Aussenrandbreite
		// längste Zeile bestimmt der Breite der Box
		Vector breiten = new Vector();
		breite_ = 0;
		if (super.getDetail() == 0) {
			breite_ = fmName.stringWidth((String) zeilen.get(0));
			breiten.add(new Integer(breite_));
		} else {
			for (int i = 0; i < zeilenNr; i++) {
				zeilenBreite = fmDef.stringWidth((String) zeilen.get(i));
				if (i == 1) {// ClassenName wird anderst geschrieben
					zeilenBreite = fmName.stringWidth((String) zeilen.get(1));
				}
				if (zeilenBreite > breite_) {
					breite_ = zeilenBreite;
				}
				breiten.add(new Integer(zeilenBreite));
			}
		}
		// The longest text width gets the left padding on both sides. For example, a longest line
		// of 120 with randLinks_ 5 gives breite_ 130.
		breite_ += 2 * randLinks_;

		/** zeiche den Rahmen und den Inhalt in den Rahmen. csursorY Art Auto-Returnwagen. */

		// Klasse klein, oder gross?
		if (super.getDetail() == 0) {
			g.setFont(namenFont);
			// einzeilige kleine Darstellung
			cursorY = (int) offset.getY() + fmName.getHeight() + randOben_;
			cursorX = super.getCenterX(((Integer) breiten.get(0)).intValue());
			// erzeuge Test und Rahmen
			drawString(g, (String) zeilen.get(0), cursorX, cursorY, randOben_,
					randUnten_);

			g.drawRect((int) offset.getX(), (int) offset.getY(), breite_,
					fmName.getHeight() + randOben_ + randUnten_);

			// Geometrie Wichtige Werte setzten
			width = breite_;
			height = fmName.getHeight() + randOben_ + randUnten_;

		} else { // mehrzeilige gross dartsellung

			g.setFont(defaultFont);
			// Stereotyp
			cursorY = (int) offset.getY() + randOben_ + fmDef.getHeight();
			cursorX = super.getCenterX(((Integer) breiten.get(0)).intValue());
			// drawString reads the metrics of the font currently set on g, so each setFont must
			// happen before the matching drawString.
			drawString(g, (String) zeilen.get(0), cursorX, cursorY, 0, zeilenAbstand_);

			// Name
			cursorY = cursorY + zeilenAbstand_ + fmName.getHeight();
			cursorX = getCenterX(((Integer) breiten.get(1)).intValue());
			g.setFont(namenFont);
			drawString(g, (String) zeilen.get(1), cursorX, cursorY, 0, zeilenAbstand_);

			// Public-Stuff
			cursorY = cursorY + zeilenAbstand_ + fmDef.getHeight();
			cursorX = getCenterX(((Integer) breiten.get(2)).intValue());
			g.setFont(defaultFont);
			drawString(g, (String) zeilen.get(2), cursorX, cursorY, 0, zeilenAbstand_);

			// Zusicherung
			cursorY = cursorY + zeilenAbstand_ + fmDef.getHeight();
			cursorX = getCenterX(((Integer) breiten.get(3)).intValue());
			drawString(g, (String) zeilen.get(3), cursorX, cursorY, 0, randUnten_);

			// Rahmen wird um randUnten groesser und Rahmen wird hochgezeichnet
			cursorY += randUnten_;
			g.drawRect((int) offset.getX(), (int) offset.getY(), breite_, cursorY
					- (int) offset.getY());
			posNW = offset;
			// Geometrie Wichtige Werte setzten
			width = breite_;
			height = (cursorY - (int) offset.getY());

			// gihts mehr anzuzeigen?

			// Attribute
			if (super.getDetail() == 2) {
				// zeichne Attribut-Titel in Rahmen
				int oben = cursorY;
				cursorY = cursorY + randOben_ + fmAttrMeth.getHeight();
				cursorX = getCenterX(fmAttrMeth.stringWidth("Attribute"));
				g.setFont(attrMethFont);
				drawString(g, "Attribute:", cursorX, cursorY, randOben_, zeilenAbstand_
						+ randUnten_);

				// zeichne alle Attribute in Box
				g.setFont(defaultFont);
				// zusatzUnten grows only for the last attribute, so its white band also covers the
				// bottom padding and the frame edge drawn next.
				int zusatzUnten = 0;
				for (int i = 0; i < attribAnzahl; i++) {
					cursorY = cursorY + zeilenAbstand_ + fmDef.getHeight();
					// unterstes Attribut? schliesst Rahmen
					if (i == (attribAnzahl - 1)) {
						zusatzUnten = randUnten_ + randOben_;
					}
					// Attribute texts start at index 4 because the four header lines come first in
					// zeilen.
					drawString(g, (String) zeilen.get(i + 4), randLinks_
							+ (int) offset.getX(), cursorY, 0, zeilenAbstand_
							+ zusatzUnten);
				}
				// Rahmen nachziehen
				cursorY += randUnten_;
				g.drawRect((int) offset.getX(), oben, breite_, cursorY - oben);
			}

			// Methoden
			if (super.getDetail() == 2) {
				// zeichne Methoden-Titel in Rahmen
				int oben = cursorY;
				cursorY = cursorY + randOben_ + fmAttrMeth.getHeight();
				cursorX = getCenterX(fmAttrMeth.stringWidth("Methoden"));
				g.setFont(attrMethFont);
				// With no methods, the title band covers only the bottom padding and omits the
				// extra line spacing.
				if (methodenAnzahl == 0)
					drawString(g, "Methoden:", cursorX, cursorY, 0, randUnten_);
				else
					drawString(g, "Methoden:", cursorX, cursorY, 0, randUnten_
							+ zeilenAbstand_);

				g.setFont(defaultFont);
				int zusatzUnten = 0;
				// All remaining entries of zeilen are method and parameter lines, and they are
				// drawn left-aligned with randLinks_ indentation.
				for (int i = 4 + attribAnzahl; i < zeilen.size(); i++) {
					cursorY = cursorY + zeilenAbstand_ + fmDef.getHeight();
					// unterste Zeile? schliesst Rahmen
					if (i == (zeilen.size() - 1)) {
						// For the last line the band height becomes zeilenAbstand_ + randUnten_ -
						// zeilenAbstand_, i.e. exactly randUnten_.
						zusatzUnten = randUnten_ - zeilenAbstand_;
					}
					drawString(g, (String) zeilen.get(i), randLinks_
							+ (int) offset.getX(), cursorY, 0, zeilenAbstand_
							+ zusatzUnten);
				}
				cursorY += randUnten_;
				g.drawRect((int) offset.getX(), oben, breite_, cursorY - oben);
			}
			// height is recomputed here so that it spans the attribute and method sections as
			// well, not only the header set earlier.
			height = (cursorY - (int) getOffset().getY());
		}
	}

	/**
	 * Paints a white band across the full box width behind the text before drawing it in black,
	 * which erases whatever lay under that band. The band reaches from obenRand above the text's
	 * ascent area to untenRand below the baseline.
	 */
	private void drawString(Graphics g, String text, int x, int y, int obenRand,
			int untenRand) {
		// Schreibe einen Text in eine wurde extern erzeugte Box, die
		// sich einen gleichen Xoffset hat wie die Klasse. ausserdem
		// kann ein Ober und unterer Abstand mit angaben werden
		// rechts und links werden bei übergebenem x-Wert berücksichtigt
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.white);
		g.fillRect((int) offset.getX(), y - fm.getHeight() - obenRand, breite_, fm
				.getHeight()
				+ untenRand + obenRand);
		g.setColor(Color.black);
		g.drawString(text, x, y);
	}
}
