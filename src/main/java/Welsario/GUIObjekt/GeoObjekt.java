package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKomponente;
import Welsario.Komponenten.UmlObjekt;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * 
 * Erzeugt und verwaltet die Anzeige eines computerisierten Objektes, das durch
 * ob repräsentiert wird.
 */

public class GeoObjekt extends Geometrie {

	int zusatzRahmenAbstand_ = 6;
	int zusatzRahmenAnzahl_ = 4;
	int rahmenDickeAktiv_ = 4;

	boolean showAttribute_ = false;

	/** erzeugt eine leere, unsichtbare Objektdarstellung */
	public GeoObjekt(Point p, int detail) {
		showAttribute_ = false;
		offset = p;
		super.setDetail(detail);
	}

	/** zeigt Objektname und Attribute an */
	public void paint(TopGUIFrame tgf, Graphics g, UmlKomponente uk) {
		// Attributdarstellung?
		if (super.getDetail() == 2)
			showAttribute_ = true;
		else
			showAttribute_ = false;

		UmlObjekt ob_ = (UmlObjekt) uk;

		int offsetX_ = (int) super.getOffset().getX();
		int offsetY_ = (int) super.getOffset().getY();

		Font defaultFont, namenFont, attrMethFont;
		FontMetrics fmDef, fmName, fmAttrMeth;

		defaultFont = new Font("Default", Font.PLAIN, 14);
		namenFont = new Font("Default", Font.BOLD, 18);
		attrMethFont = new Font("Default", Font.BOLD, 14);

		fmDef = tgf.getFontMetrics(defaultFont);
		fmName = tgf.getFontMetrics(namenFont);
		fmAttrMeth = tgf.getFontMetrics(attrMethFont);

		// Attribute finden
		Vector zeilen = new Vector();
		// zeilen alternates name and value: attribute i has its name at 2*i and its value at
		// 2*i+1.
		int attribAnzahl = 0;
		if (showAttribute_) {
			attribAnzahl = ob_.getAttributAnzahl();
			for (int i = 0; i < attribAnzahl; i++) {
				zeilen.add(ob_.getAttribute(i).getName());
				zeilen.add(ob_.getAttribute(i).getWert());
			}
		}

		int breiteAttribNamen_ = 0, breiteAttribWerte_ = 0;

		// maximalbreite berechnen
		String ersteZeile = new StringBuffer().append(ob_.getKlassenname()).append(
				" : ").append(ob_.getName()).toString();
		// kompaktdarstellung?
		if (super.getDetail() == 0) {
			ersteZeile = ob_.getName();
		}

		breite_ = fmName.stringWidth(ersteZeile);

		// berechne breite von einem Attribut
		for (int i = 0; i < attribAnzahl; i++) {
			int textBreite = fmDef.stringWidth((String) zeilen.get(2 * i));
			if (breiteAttribNamen_ < textBreite)
				breiteAttribNamen_ = textBreite;
			textBreite = fmDef.stringWidth((String) zeilen.get(2 * i + 1));
			if (breiteAttribWerte_ < textBreite)
				breiteAttribWerte_ = textBreite;
		}
		// Attributzeile breiter als der Name?
		if ((breiteAttribWerte_ + breiteAttribNamen_ + fmDef.stringWidth(" = ")) > breite_) {
			breite_ = breiteAttribWerte_ + breiteAttribNamen_
					+ fmDef.stringWidth(" = ");
		}

		breite_ += 2 * randLinks_;

		g.setFont(namenFont);
		// zeichne Objektname und Rahmen
		int cursorY = offsetY_ + randOben_ + fmName.getHeight();
		int cursorX = getCenterX(fmName.stringWidth(ersteZeile));

		// gibts keine Attribute? oder soll als Detail 1 dargestellt
		// werden?
		int zusatzUnten = zeilenAbstand_;
		if (attribAnzahl == 0)
			zusatzUnten = randUnten_;
		if (!showAttribute_)
			zusatzUnten = 0;

		drawString(g, ersteZeile, cursorX, cursorY, randOben_, randUnten_ + zusatzUnten);

		cursorY += randUnten_;
		g.drawRect(offsetX_, offsetY_, breite_, cursorY - offsetY_);

		// Attribute werden dargestellt?
		g.setFont(defaultFont);
		if (showAttribute_) {
			// zeichne Attribute in Rahmen
			int oben = cursorY;
			cursorY += randOben_;

			// berechne Punkt, wo das = hinkommt
			int gleichBreite = fmDef.stringWidth(" = ");
			// This is the right edge of the name column, where " = " starts. A name of width w is
			// drawn at rechterRand - w, so all names end here.
			int rechterRand = breiteAttribNamen_ + offsetX_ + randLinks_;

			for (int i = 0; i < attribAnzahl; i++) {
				cursorY = cursorY + zeilenAbstand_ + fmDef.getHeight();
				drawString(g, (String) zeilen.get(2 * i), rechterRand
						- fmDef.stringWidth((String) zeilen.get(2 * i)), cursorY, 0,
						randUnten_);
				// " = " and the value are drawn after the name's full-width fill, which would
				// otherwise erase them.
				g.drawString(" = ", rechterRand, cursorY);
				g.drawString((String) zeilen.get(2 * i + 1), rechterRand
						+ gleichBreite, cursorY);
			}

			cursorY += randUnten_;
			g.drawRect(offsetX_, oben, breite_, cursorY - oben);
		}
		/**
		 * Verpasse Objekt noch das Markenzeichen.
		 */
		// Objekt aktiv? Dicken Aussenrand
		if (ob_.getAktiv() == true) {
			// Four nested rectangles, each one pixel further out, give a border four pixels thick
			// outside the box.
			for (int i = 0; i < rahmenDickeAktiv_; i++) {
				g.drawRect(offsetX_ - i, offsetY_ - i, breite_ + 2 * i, cursorY
						- offsetY_ + 2 * i);
			}
		}

		// multiInstanz ?
		if (ob_.getMulti()) {
			// Each stacked frame is shifted (i+1)*6 right and up, reaching 24 pixels. Only its
			// left stub, top, right side and bottom stub are drawn, the parts not hidden by the
			// frame in front.
			for (int i = 0; i < zusatzRahmenAnzahl_; i++) {
				g.drawLine(offsetX_ + (i + 1) * zusatzRahmenAbstand_, offsetY_ - i
						* zusatzRahmenAbstand_, offsetX_ + (i + 1)
						* zusatzRahmenAbstand_, offsetY_ - (i + 1)
						* zusatzRahmenAbstand_);
				g.drawLine(offsetX_ + (i + 1) * zusatzRahmenAbstand_, offsetY_
						- (i + 1) * zusatzRahmenAbstand_, offsetX_ + (i + 1)
						* zusatzRahmenAbstand_ + breite_, offsetY_ - (i + 1)
						* zusatzRahmenAbstand_);
				g.drawLine(offsetX_ + (i + 1) * zusatzRahmenAbstand_ + breite_,
						offsetY_ - (i + 1) * zusatzRahmenAbstand_, offsetX_
								+ (i + 1) * zusatzRahmenAbstand_ + breite_, cursorY
								- (i + 1) * zusatzRahmenAbstand_);
				g
						.drawLine(offsetX_ + (i + 1) * zusatzRahmenAbstand_ + breite_,
								cursorY - (i + 1) * zusatzRahmenAbstand_, offsetX_ + i
										* zusatzRahmenAbstand_ + breite_, cursorY
										- (i + 1) * zusatzRahmenAbstand_);
			}
		}

		// Geometrie Wichtige Werte setzten
		width = breite_;
		// Height stops at the box frame and leaves out the active border and the stacked frames.
		height = (cursorY - offsetY_);
		posNW = offset;
	}

	private void drawString(Graphics g, String text, int x, int y, int obenRand,
			int untenRand) {
		// Schreibe einen Text in eine wurde extern erzeugte Box, die
		// sich einen gleichen Xoffset hat wie die Klasse. ausserdem
		// kann ein Ober und unterer Abstand mit angaben werden
		// rechts und links werden bei übergebenem x-Wert berücksichtigt
		FontMetrics fm = g.getFontMetrics();
		// The full-width white fill uses g's current font height, so the font is set first and
		// frames are drawn afterwards.
		g.setColor(Color.white);
		g.fillRect((int) offset.getX(), y - fm.getHeight() - obenRand, breite_, fm
				.getHeight()
				+ untenRand + obenRand);
		g.setColor(Color.black);
		g.drawString(text, x, y);
	}

}
