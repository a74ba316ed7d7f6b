/*
 * Records painting for tests. Every call goes on to the Graphics of a private in-memory image.
 * Three kinds of call are also noted on the way: each plain drawString text is appended to texte,
 * each drawLine raises linien and each fillPolygon raises gefuellt. A test can paint a component
 * into a fresh instance and then compare what was written or drawn.
 */
package Welsario;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Zeichnet in ein Bild und merkt sich dabei die geschriebenen Texte und gefuellten Flaechen.
 */
public class Aufzeichnung extends Graphics {
	/**
	 * Texts in call order, with duplicates kept; only drawString(String, int, int) adds to it.
	 */
	public final List<String> texte = new ArrayList<>();
	/**
	 * Counts fillPolygon calls only; fillRect, fillOval, fillArc and the other fills leave it
	 * unchanged.
	 */
	public int gefuellt;
	/**
	 * Counts drawLine calls only; drawPolyline, drawPolygon and drawArc are not counted here.
	 */
	public int linien;
	/**
	 * Every call, recorded or not, is forwarded to this context.
	 */
	private final Graphics g;

	public Aufzeichnung() {
		// The 1000x800 image gives painting a real target; anything beyond it is clipped, but its
		// calls are still recorded.
		this(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	private Aufzeichnung(Graphics g) {
		this.g = g;
	}

	/**
	 * Exact match against one whole recorded text. A text drawn in pieces, such as name, " = " and
	 * value, has to be asked for piece by piece.
	 */
	public boolean hat(String text) {
		return texte.contains(text);
	}

	/**
	 * The copy draws straight onto the image, so what is painted through it is not recorded here.
	 */
	public Graphics create() { return g.create(); }
	public void translate(int x, int y) { g.translate(x, y); }
	public Color getColor() { return g.getColor(); }
	public void setColor(Color c) { g.setColor(c); }
	public void setPaintMode() { g.setPaintMode(); }
	public void setXORMode(Color c) { g.setXORMode(c); }
	public Font getFont() { return g.getFont(); }
	public void setFont(Font font) { g.setFont(font); }
	public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
	public Rectangle getClipBounds() { return g.getClipBounds(); }
	public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
	public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
	public Shape getClip() { return g.getClip(); }
	public void setClip(Shape clip) { g.setClip(clip); }
	public void copyArea(int x, int y, int w, int h, int dx, int dy) { g.copyArea(x, y, w, h, dx, dy); }
	public void drawLine(int x1, int y1, int x2, int y2) { linien++; g.drawLine(x1, y1, x2, y2); }
	public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
	public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }
	public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
	public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
	public void drawOval(int x, int y, int w, int h) { g.drawOval(x, y, w, h); }
	public void fillOval(int x, int y, int w, int h) { g.fillOval(x, y, w, h); }
	public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
	public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
	public void drawPolyline(int[] xs, int[] ys, int n) { g.drawPolyline(xs, ys, n); }
	public void drawPolygon(int[] xs, int[] ys, int n) { g.drawPolygon(xs, ys, n); }
	public void fillPolygon(int[] xs, int[] ys, int n) { gefuellt++; g.fillPolygon(xs, ys, n); }
	/**
	 * Records before drawing, so the text is kept even if it falls outside the image.
	 */
	public void drawString(String s, int x, int y) { texte.add(s); g.drawString(s, x, y); }
	/**
	 * Attributed text is drawn but not recorded.
	 */
	public void drawString(AttributedCharacterIterator it, int x, int y) { g.drawString(it, x, y); }
	public boolean drawImage(Image i, int x, int y, ImageObserver o) { return g.drawImage(i, x, y, o); }
	public boolean drawImage(Image i, int x, int y, int w, int h, ImageObserver o) { return g.drawImage(i, x, y, w, h, o); }
	public boolean drawImage(Image i, int x, int y, Color c, ImageObserver o) { return g.drawImage(i, x, y, c, o); }
	public boolean drawImage(Image i, int x, int y, int w, int h, Color c, ImageObserver o) { return g.drawImage(i, x, y, w, h, c, o); }
	public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int j, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, j, o); }
	public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int j, Color k, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, j, k, o); }
	public void dispose() { g.dispose(); }
}
