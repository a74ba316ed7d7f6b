package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKomponente;
import Welsario.Komponenten.UmlUseCase;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * 
 * Erzeugt und verwaltet die Anzeige eines computerisierten UseCases, der durch
 * UC repräsentiert wird.
 */

public class GeoUseCase extends Geometrie {
	UmlUseCase UC;

	/** erzeugt einen leeren, unsichtbaren UseCase */
	public GeoUseCase(Point p, int detail) {
		super.setOffset((int) p.getX(), (int) p.getY());
		super.setDetail(detail);
	}

	/**
	 * zeichnet ein Oval und zeigt UseCase-Namen in der Mitte des Ovals an
	 */
	public void paint(TopGUIFrame frame, Graphics g, UmlKomponente uk) {
		UC = (UmlUseCase) uk;
		String text = UC.getName();
		g.setFont(new Font("Arial", Font.PLAIN, 14));
		int breite = g.getFontMetrics().stringWidth(text);
		// This is fixed at the font size 14 set above, not measured.
		int hoehe = 14;
		int x = (int) super.getOffset().getX();
		int y = (int) super.getOffset().getY();

		// The offset is the centre of the oval, and the baseline sits hoehe/2 = 7 below it.
		g.drawString(text, x - breite / 2, y + hoehe / 2);
		breite += 11;
		// The oval is at least 14 high and at least half as high as it is wide; text 89 wide gives
		// 100 by 50.
		if (hoehe < breite / 2)
			hoehe = breite / 2;

		// Geometrie Wichtige Werte setzten
		width = breite;
		height = hoehe;

		// Oval um 1 nach unten versetzt: -hoehe/2+1
		g.drawOval(x - breite / 2, y - hoehe / 2 + 1, breite, hoehe);
	}

	/** @retval true, wenn p in der Umrandung des Ovals liegt */
	public boolean isIn(Point p) {
		int breite = width;
		int hoehe = height;
		int x = (int) super.getOffset().getX();
		int y = (int) super.getOffset().getY();

		// gleiche Umrandung wie beim Zeichnen des Ovals: -hoehe/2+1
		Rectangle umrandung = new Rectangle(x - breite / 2, y - hoehe / 2 + 1, breite,
				hoehe);

		// This uses width and height from the last paint and tests the bounding rectangle, so the
		// corners outside the oval also count as inside.
		return umrandung.contains(p);
	}
}
