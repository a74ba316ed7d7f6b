/*
 * Abstract, serializable base of diagram shapes that holds position points, size, layout margins,
 * a detail level and a selection flag; subclasses draw themselves in paint from the UmlKomponente
 * they get. getBounds builds a rectangle from posNW with width and height, which subclasses must
 * fill in. getCenterX centres a text line within breite_ starting from offset.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKomponente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public abstract class Geometrie implements Serializable {
	// Pixel-Position relativ zur linken oberen Ecke des Zeichensatz
	public Point posCenter = new Point();
	public Point posNW = new Point();
	public Point posSE = new Point();
	public Point offset = new Point();
	public int width;
	public int height;

	// alles für Klassen
	public int breite_ = 0;
	public int hoehe_ = 0;
	public int zeilenAbstand_ = 2;
	// Minimaler Rand unten für Text über Linien
	public int randUnten_ = 8;
	public int randOben_ = 0;
	public int randLinks_ = 6;
	// 0: Schachtel, 1: Datenansicht, 2: Implementierung
	int detail = 1;
	boolean selected;

	public Geometrie() {
	}

	public Geometrie(Point center, int det) {
		this.posCenter = center;
		this.detail = det;
	}

	public Geometrie(Point nw, Point se, int det) {
		this.posNW = nw;
		this.posSE = se;
		this.detail = det;
	}

	public void setDetail(int det) {
		this.detail = det;
	}

	public int getDetail() {
		return this.detail;
	}

	public void setOffset(int x, int y) {
		this.offset.setLocation(x, y);
	}

	public Point getOffset() {
		return this.offset;
	}

	public Rectangle getBounds() {
		// The rectangle is based on posNW, not on offset or posCenter.
		return new Rectangle(this.posNW, new Dimension(this.width, this.height));
	}

	public Point getPosCenter() {
		return this.posCenter;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

	public abstract void paint(TopGUIFrame tgf, Graphics g, UmlKomponente uk);

	// Text zentrieren
	protected int getCenterX(int zeilenBreite) {
		return (int) this.offset.getX() + (this.breite_ - zeilenBreite) / 2;
	}
}
