/*
 * Draws and edits a UML connection stored as a list of points, whose first and last points carry
 * the start and end decorations of the UmlVerbindung passed in. paint takes each end's angle from
 * getDir, using either the neighbouring point or a fixed anchor direction. It draws the arrow or
 * diamond with zeichneEndung and then starts the line behind it through recalculatePoint.
 * checkDragBoxes hit-tests the end boxes, the line and the label, and records the chosen end for
 * dragged and setEndung. The angles it reads are stored by paint, so paint has to run before
 * hit-testing.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.Endung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.LinienTyp;
import Welsario.Komponenten.UmlKomponente;
import Welsario.Komponenten.UmlVerbindung;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class GeoVerbindung extends Geometrie {

	/**
	 * Starts with two points. The ends are index 0 and size()-1, and their neighbours are index 1
	 * and size()-2; the Point objects are changed in place by dragged, setPointA/B and
	 * andereRichtung.
	 */
	private Vector points;
	boolean nuetz = false;
	Point ap1, ap2;
	/**
	 * 0 selects the start end, -2 the last end and -1 nothing; set by checkDragBoxes.
	 */
	int selectedPoint;
	int DragBoxSize = 3;
	int Dir, Dir2;
	/**
	 * Angles in degrees of the start and end decorations, written by paint and read by
	 * checkDragBoxes.
	 */
	double winkel, winkel2;
	/**
	 * Left, top, width and height of the last decoration rectangle built by getEndungsRechteck.
	 */
	int l, o, b, h;
	/**
	 * -1 lets getDir derive the angle from the neighbouring point; 0 to 3 are fixed anchor
	 * directions that dragged sets when an end snaps to a dock.
	 */
	int AnkerDir, AnkerDir2;
	Beschriftung schrift;

	public GeoVerbindung(Point p, int detail) {
		this.offset = p;

		this.points = new Vector();
		Point p1 = new Point(p);
		this.points.add(p1);

		// A new connection is a horizontal segment 100 pixels long to the right of p.
		Point p2 = new Point((int) p.getX() + 100, (int) p.getY());
		this.points.add(p2);
		this.selected = false;
		this.selectedPoint = -1;
		this.AnkerDir = -1;
		this.AnkerDir2 = -1;
		this.schrift = null;
		super.setDetail(detail);

	}

	// zeichnet die Verbindung
	public void paint(TopGUIFrame tgf, Graphics g, UmlKomponente uk) {

		UmlVerbindung verb = (UmlVerbindung) uk;

		// The label is built on the first paint because it needs a Graphics, and is refreshed with
		// the current data on every paint after that.
		if (this.schrift == null) {
			this.schrift = new Beschriftung(verb, g);
		}
		this.schrift.setData(verb, g);
		// The label appears only at detail 1 and is placed using the first two points.
		if (detail == 1)
			this.schrift.paint((Point) this.points.get(0), (Point) this.points
					.get(1), g);
		Point p1 = (Point) this.points.get(0);
		Point p2 = (Point) this.points.get(1);

		// Endung A
		this.winkel = getDir(p1, p2, this.AnkerDir);
		Endung e1 = verb.getStart();
		zeichneEndung(p1, this.winkel, g, e1, verb);

		// Endung B
		Point p4 = (Point) this.points.get(this.points.size() - 1);
		// The end angle is measured from the last point toward its neighbour, mirroring the start,
		// so both decorations face along the line.
		Point p5 = (Point) this.points.get(this.points.size() - 2);
		this.winkel2 = getDir(p4, p5, this.AnkerDir2);
		Endung e2 = verb.getEnde();
		zeichneEndung(p4, this.winkel2, g, e2, verb);

		// With two points the single segment goes through drawLine and may be dashed; with more
		// points only the two end segments are drawn, always solid.
		if (this.points.size() == 2) {
			Point p3 = recalculatePoint(p1, this.winkel, e1);
			Point p6 = recalculatePoint(p4, this.winkel2, e2);
			this.drawLine(g, p3.getX(), p3.getY(), p6.getX(), p6.getY(), verb);
		} else {
			Point p3 = recalculatePoint(p1, this.winkel, e1);
			g.drawLine((int) p3.getX(), (int) p3.getY(), (int) p2.getX(),
					(int) p2.getY());
			Point p6 = recalculatePoint(p4, this.winkel2, e2);
			g.drawLine((int) p6.getX(), (int) p6.getY(), (int) p5.getX(),
					(int) p5.getY());
		}

	}

	private void paintDragBox(Point p, Graphics g) {
		g.setColor(Color.black);
		// Square of side 2*DragBoxSize+1, which is 7 pixels, centred on p.
		g.fillRect((int) p.getX() - this.DragBoxSize, (int) p.getY()
				- this.DragBoxSize, 2 * this.DragBoxSize + 1,
				2 * this.DragBoxSize + 1);
	}

	public boolean checkDragBoxes(Point mp, UmlVerbindung verb) {
		this.selected = true;
		this.selectedPoint = -1;
		Point pa = (Point) this.points.get(0);
		Endung ea = verb.getStart();
		// getEndungsRechteck uses the corners of zeichneEndung with x and y negated, for example
		// (6,-10) instead of (-6,10), so the extra 180 degrees rotates them back onto the drawn
		// decoration.
		Rectangle Ra = getEndungsRechteck(pa, this.winkel + 180, ea);

		if (Ra.contains(mp)) {
			this.selectedPoint = 0;
			return true;
		}
		System.out.println("Test");

		Point pe = (Point) this.points.get(this.points.size() - 1);
		Endung ee = verb.getEnde();
		Rectangle Re = getEndungsRechteck(pe, this.winkel2 + 180, ee);

		if (Re.contains(mp)) {
			this.selectedPoint = -2;
			return true;
		}
		Point p1 = recalculatePoint((Point) this.points.get(0), this.winkel,
				ea);
		Point p2 = recalculatePoint((Point) this.points
				.get(this.points.size() - 1), this.winkel2, ee);

		// The line hit-test runs on the straight line between the shortened first and last points,
		// with a 4x4 box around the mouse, and ignores middle points.
		Line2D.Float l = new Line2D.Float(p1, p2);
		Rectangle2D.Float R = new Rectangle2D.Float((int) mp.getX() - 2,
				(int) mp.getY() - 2, 4, 4);
		if (l.intersects(R))
			return true;

		// schrift exists only after a paint, and the label can be hit only at detail 1.
		if (this.detail == 1 && this.schrift.isIn(mp)) {
			return true;
		}

		this.selected = false;
		return false;
	}

	// Verschiebt den gewählten Endpunkt an die nächste Andockstelle
	public void dragged(Point mp, TopGUIFrame tgf) {

		// The end snaps to the dock nearest the mouse. The anchor is taken from where the mouse
		// lies relative to that dock, with a 3-pixel tolerance, and later checks override earlier
		// ones, so vertical wins. Example: mouse (100,50) and dock (90,50) give 3, which getDir
		// turns into 90 degrees; within 3 pixels on both axes it stays -1.
		if ((this.selectedPoint == 0) || (this.selectedPoint == -2)) {
			Point p;
			if (this.selectedPoint == 0)
				p = (Point) this.points.get(0);
			else
				p = (Point) this.points.get(this.points.size() - 1);
			Point p2 = new Point(mp);

			int x = (int) p2.getX();
			int y = (int) p2.getY();
			p.setLocation(tgf.getDock(p2));
			int x2 = (int) p.getX();
			int y2 = (int) p.getY();
			int ad = -1;
			if (x < x2 - 3)
				ad = 2;
			if (x > x2 + 3)
				ad = 3;
			if (y > y2 + 3)
				ad = 1;
			if (y < y2 - 3)
				ad = 0;
			if (this.selectedPoint == 0)
				this.AnkerDir = ad;
			else
				this.AnkerDir2 = ad;
		}
		if (this.selectedPoint == -2) {
			Point p = (Point) this.points.get(this.points.size() - 1);
			p.setLocation(tgf.getDock(mp));

		}

	}

	// zeichnet Endung

	private void zeichneEndung(Point p, double w, Graphics g, Endung e,
			UmlVerbindung verb) {

		// An arrow or diamond covers the end, so only a plain or missing ending shows the drag box
		// while selected; a null ending draws nothing else.
		if ((e != null) && ((e instanceof EndungPfeil) || (e instanceof EndungRaute))) {
		}
		// Punkt markieren
		else {
			if (this.selected)
				paintDragBox(p, g);
			if (e == null)
				return;
		}

		int x = (int) p.getX();
		int y = (int) p.getY();
		// Five offsets in a frame where positive y runs from the tip along the line. 0 and 1 are
		// the wings at (±6,10), 2 is the far diamond corner at (0,20), 3 is the centre at (0,10)
		// and 4 is (0,15).
		double[] ax = new double[5];
		double[] ay = new double[5];
		int[] bx = new int[5];
		int[] by = new int[5];

		// Eckpunkte für Pfeil und Raute
		ax[0] = -6;
		ay[0] = 10;
		ax[1] = 6;
		ay[1] = 10;
		ax[2] = 0;
		ay[2] = 20;
		ax[3] = 0;
		ay[3] = 10;
		ax[4] = 0;
		ay[4] = 15;

		// Koordinaten neu berechnen
		for (int i = 0; i < 5; i++) {
			// Each offset is rotated by w and moved to the tip. At w=0, wing 0 lands at
			// (x-6,y+10), so angle 0 points the decoration downward.
			Point a = rotate(ax[i], ay[i], w);
			bx[i] = (int) a.getX() + x;
			by[i] = (int) a.getY() + y;
		}

		// zeichnen

		if (e instanceof EndungPfeil) {

			EndungPfeil ep = (EndungPfeil) e;
			// A filled arrow is a triangle of the tip and both wings. An open arrow draws both
			// wings, then either a base between them when closed or a line from the tip to the
			// centre when not.
			if (ep.getGefüllt()) {
				int[] polyX = new int[3];
				int[] polyY = new int[3];
				polyX[0] = bx[0];
				polyX[1] = bx[1];
				polyX[2] = x;
				polyY[0] = by[0];
				polyY[1] = by[1];
				polyY[2] = y;
				g.fillPolygon(new Polygon(polyX, polyY, 3));
			} else {
				g.drawLine(x, y, bx[0], by[0]);
				g.drawLine(x, y, bx[1], by[1]);

				if (ep.getGeschlossen()) {
					g.drawLine(bx[0], by[0], bx[1], by[1]);
				} else {
					g.drawLine(x, y, bx[3], by[3]);
				}
			}

			// The stem joins the arrow centre to the shortened line start 20 pixels out. For a
			// dashed line it starts at 15 pixels, so the stem stays short.
			if ((verb.getLinie() == null)
					|| (verb.getLinie().getDurchgezogen()))
				g.drawLine(bx[2], by[2], bx[3], by[3]);
			else
				g.drawLine(bx[4], by[4], bx[3], by[3]);

		}

		if (e instanceof EndungRaute) {
			EndungRaute er = (EndungRaute) e;
			// The diamond runs tip, wing, far corner, wing.
			if (er.getGefüllt()) {
				int[] polyX = new int[4];
				int[] polyY = new int[4];
				polyX[0] = x;
				polyX[1] = bx[0];
				polyX[2] = bx[2];
				polyX[3] = bx[1];
				polyY[0] = y;
				polyY[1] = by[0];
				polyY[2] = by[2];
				polyY[3] = by[1];
				g.fillPolygon(new Polygon(polyX, polyY, 4));
			} else {
				g.drawLine(x, y, bx[0], by[0]);
				g.drawLine(x, y, bx[1], by[1]);
				g.drawLine(bx[2], by[2], bx[0], by[0]);
				g.drawLine(bx[2], by[2], bx[1], by[1]);
			}
		}

		// Richtungen
		int dir = 0;
		// Angles are grouped into four quadrants centred on 0, 90, 180 and 270 degrees, which pick
		// where the texts go.
		if ((w >= 315) || (w < 45))
			dir = 0;
		if ((w >= 45) && (w < 135))
			dir = 3;
		if ((w >= 135) && (w < 225))
			dir = 1;
		if ((w >= 225) && (w < 315))
			dir = 2;

		// Rolle und Multiplizität nur in Detailstufe 1
		if (this.detail != 1)
			return;

		// Multiplicity and role sit on opposite sides of the line. Example at dir 0: the
		// multiplicity starts at x+12, and the role is right-aligned to end at x-12 using its
		// width s.
		if ((e.getMulti() != null) && (!e.getMulti().equals(""))) {
			int mx = x;
			int my = y;
			if (dir == 0) {
				mx = x + 12;
				my = y + 20;
			}

			if (dir == 1) {
				mx = x + 7;
				my = y - 10;
			}

			if (dir == 2) {
				mx = x + 10;
				my = y - 10;
			}

			if (dir == 3) {
				mx = x - 10 - g.getFontMetrics().stringWidth(e.getMulti());
				my = y - 10;
			}

			g.drawString(e.getMulti(), mx, my);
		}

		if (e.getRolle() != null) {
			int mx = x;
			int my = y;
			int s = g.getFontMetrics().stringWidth(e.getRolle());

			if (dir == 0) {
				mx = x - 12 - s;
				my = y + 20;
			}

			if (dir == 1) {
				mx = x - 7 - s;
				my = y - 10;
			}

			if (dir == 2) {
				mx = x + 10;
				my = y + 20;
			}

			if (dir == 3) {
				mx = x - 10 - s;
				my = y + 20;
			}

			g.drawString(e.getRolle(), mx, my);
		}

	}

	// Gibt Richtung wieder

	private double getDir(Point dp, Point p2, int ankdir) {
		// Without an anchor, the angle is acos(v2/|v|) in degrees, mirrored to 360-w when v1 > 0.
		// Examples: a neighbour below gives 0, to the right 270, to the left 90 and above 180.
		if (ankdir == -1) {
			int a1, a2, b1, b2;
			a1 = (int) dp.getX();
			a2 = (int) dp.getY();
			b1 = (int) p2.getX();
			b2 = (int) p2.getY();

			int v1 = b1 - a1;
			int v2 = b2 - a2;
			// Both points on the same spot give no direction; the angle is then 0.
			if (v1 == 0 && v2 == 0)
				return 0.0;

			double z = v2;
			z /= Math.sqrt(v1 * v1 + v2 * v2);
			double w = Math.acos(z);
			w = w * 180.0 / Math.PI;
			if (v1 > 0)
				w = 360 - w;
			return w;
		} else {
			// Fixed anchors map 0 to 0 degrees, 1 to 180, 2 to 270 and anything else to 90.
			if (ankdir == 0)
				return 0.0;
			if (ankdir == 1)
				return 180.0;
			if (ankdir == 2)
				return 270.0;
			return 90.0;
		}
	}

	// Berechnet den Linienanfang hinter der Endung

	private Point recalculatePoint(Point p, double w, Endung e) {
		// Moves p 20 pixels along the angle for an arrow or diamond so the line starts at the far
		// end of the decoration; any other ending gives an unshifted copy of p.
		int size = 0;
		if (e instanceof EndungRaute)
			size = 20;
		if (e instanceof EndungPfeil)
			size = 20;
		Point a = rotate(0, size, w);
		Point result = new Point();
		result.setLocation(p.getX() + a.getX(), p.getY() + a.getY());
		return result;
	}

	public int getSelected() {
		return this.selectedPoint;
	}

	// Rechnet ein neues Endungs-Rechteck aus
	private Rectangle getEndungsRechteck(Point p, double w, Endung e) {
		// For an arrow or diamond, builds the bounding box of the three rotated corners; min and
		// max start at 0, so the tip itself is always inside. Other endings get the drag-box
		// square.
		int x = (int) p.getX();
		int y = (int) p.getY();
		if ((e != null) && ((e instanceof EndungPfeil) || (e instanceof EndungRaute))) {
			double[] ax = new double[3];
			double[] ay = new double[3];

			ax[0] = 6;
			ay[0] = -10;
			ax[1] = -6;
			ay[1] = -10;
			ax[2] = 0;
			ay[2] = -20;
			// Koordinaten neu berechnen
			int maxx = 0;
			int maxy = 0;
			int minx = 0;
			int miny = 0;
			for (int i = 0; i < 3; i++) {
				Point a = rotate(ax[i], ay[i], w);
				int bx = (int) a.getX();
				int by = (int) a.getY();

				if (bx > maxx)
					maxx = bx;
				if (bx < minx)
					minx = bx;

				if (by > maxy)
					maxy = by;
				if (by < miny)
					miny = by;

			}

			System.out.println(new StringBuffer().append("MaxX =").append(maxx).append(
					"MinX =").append(minx));

			// Also kept in fields.
			this.l = minx + x;
			this.o = miny + y;
			this.b = maxx - minx;
			this.h = maxy - miny;
			return new Rectangle(minx + x, miny + y, maxx - minx, maxy - miny);

		} else {
			// The square of the drag box painted by paintDragBox.
			return new Rectangle(x - this.DragBoxSize, y - this.DragBoxSize,
					2 * this.DragBoxSize + 1, 2 * this.DragBoxSize + 1);
		}
	}

	// Ändert die Endung am gewählten Endpunkt

	public void setEndung(int typ, UmlVerbindung verb) {
		// typ codes: 0 open diamond, 1 filled diamond, 2 open arrow, 3 filled arrow, 4 closed
		// arrow, 5 a fresh plain Endung at the selected end. For 0 to 4 the selected end gets the
		// new decoration and keeps its multiplicity and role. The other end becomes a plain Endung
		// that also keeps them, so at most one end is decorated afterwards.
		if (typ == 5) {
			if (this.selectedPoint == 0)
				verb.setStart(new Endung());
			if (this.selectedPoint == -2)
				verb.setEnde(new Endung());
			return;
		}
		EndungRaute raute = new EndungRaute();
		EndungPfeil pfeil = new EndungPfeil();
		if (typ == 0)
			raute.setGefüllt(false);
		if (typ == 1)
			raute.setGefüllt(true);
		if (typ == 2) {
			pfeil.setGefüllt(false);
			pfeil.setGeschlossen(false);
		}
		if (typ == 3) {
			pfeil.setGefüllt(true);
		}
		if (typ == 4) {
			pfeil.setGefüllt(false);
			pfeil.setGeschlossen(true);
		}
		Endung endung;
		if (typ < 2) {
			endung = raute;
		} else {
			endung = pfeil;
		}
		// Any selection other than 0, including -1, goes to the end branch.
		if (this.selectedPoint == 0) {
			
			if (verb.getStart() != null) {
				endung.setMulti(verb.getStart().getMulti());
				endung.setRolle(verb.getStart().getRolle());
			}
			
			verb.setStart(endung);
			endung = new Endung();
			if (verb.getEnde() != null) {
				endung.setMulti(verb.getEnde().getMulti());
				endung.setRolle(verb.getEnde().getRolle());
			}
			verb.setEnde(endung);
		} else {
			
			if (verb.getEnde() != null) {
				endung.setMulti(verb.getEnde().getMulti());
				endung.setRolle(verb.getEnde().getRolle());
			}
			
			verb.setEnde(endung);
			endung = new Endung();
			if (verb.getStart() != null) {
				endung.setMulti(verb.getStart().getMulti());
				endung.setRolle(verb.getStart().getRolle());
			}
			verb.setStart(endung);
		}

	}

	// Zeichnet Linie, gestrichelt falls nicht durchgezogen

	private void drawLine(Graphics g, double ax, double ay, double bx,
			double by, UmlVerbindung v) {

		// A dashed line steps along its dominant axis, after swapping the ends so that coordinate
		// increases. It draws a 3-pixel dash every 8 pixels and uses slope m to keep the other
		// coordinate on the line. Choosing the longer axis keeps |m| at 1 or less.
		LinienTyp l = v.getLinie();
		if ((l == null) || (l.getDurchgezogen())) {
			g.drawLine((int) ax, (int) ay, (int) bx, (int) by);
		} else {
			double dx = bx - ax;
			double dy = by - ay;
			if (dx < 0)
				dx = -dx;
			if (dy < 0)
				dy = -dy;

			if (dx > dy) {
				if (bx < ax) {
					double tmp = ax;
					ax = bx;
					bx = tmp;
					tmp = ay;
					ay = by;
					by = tmp;
				}
				double m = (by - ay) / (bx - ax);
				while (ax < bx - 3) {
					g.drawLine((int) ax, (int) ay, (int) ax + 3,
							(int) (ay + (3 * m)));
					ax = ax + 8;
					ay = ay + (8 * m);
				}
				g.drawLine((int) ax, (int) ay, (int) bx, (int) by);
			} else {
				if (by < ay) {
					double tmp = ax;
					ax = bx;
					bx = tmp;
					tmp = ay;
					ay = by;
					by = tmp;
				}
				double m = (bx - ax) / (by - ay);
				while (ay < by - 3) {
					g.drawLine((int) ax, (int) ay, (int) (ax + (3 * m)),
							(int) (ay + 3));
					ay = ay + 8;
					ax = ax + (8 * m);
				}
				g.drawLine((int) ax, (int) ay, (int) bx, (int) by);
			}
		}
	}

	// Ändert Liniennatur

	public void setDurchgezogen(boolean d, UmlVerbindung verb) {
		// A connection with no LinienTyp gets a new one that carries the wanted style.
		if (verb.getLinie() != null) {
			verb.getLinie().setDurchgezogen(d);
		} else {
			verb.setLinie(new LinienTyp(1, d));
		}
	}

	// Gibt Liniennatur wieder
	public boolean getDurchgezogen(UmlVerbindung verb) {
		// No LinienTyp counts as solid, the same as in drawLine and zeichneEndung.
		if (verb.getLinie() == null)
			return true;
		return verb.getLinie().getDurchgezogen();
	}

	// Kehrt die Richtung der Verbindung um

	public void andereRichtung() {
		// Swaps the coordinates of points 0 and 1 in place through the copy a, and swaps the
		// anchors with them.
		Point a = new Point((Point) this.points.get(0));
		Point b = (Point) this.points.get(0);
		Point c = (Point) this.points.get(1);
		b.setLocation(c);
		c.setLocation(a);
		int tmp = this.AnkerDir;
		this.AnkerDir = this.AnkerDir2;
		this.AnkerDir2 = tmp;
	}

	// Dreht einen Punkt um w Grad

	public Point rotate(double x, double y, double w) {
		// Standard rotation matrix in degrees. With screen y pointing down, a positive w turns
		// clockwise: (0,20) at 90 degrees becomes (-20,0). Point.setLocation rounds the doubles.
		double cosw = Math.cos(w * Math.PI / 180);
		double sinw = Math.sin(w * Math.PI / 180);
		double rx = x * cosw - y * sinw;
		double ry = x * sinw + y * cosw;
		Point result = new Point();
		result.setLocation(rx, ry);
		return result;
	}

	public Point getPointA() {
		return (Point) this.points.get(0);
	}

	public Point getPointB() {
		// Index 1 is the end point only while the list holds two points.
		return (Point) this.points.get(1);
	}

	public void setPointA(Point a) {
		Point p = (Point) this.points.get(0);
		// Copies the coordinates into the stored Point, so references already returned by
		// getPointA see the change.
		p.setLocation(a.getX(), a.getY());
	}

	public void setPointB(Point b) {
		Point p = (Point) this.points.get(1);
		p.setLocation(b.getX(), b.getY());
	}

}
