package Welsario.GUIObjekt;

import Welsario.Komponenten.UmlAssoziation;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Komponenten.UmlVererbung;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

// Beschriftung, ist das Objekt, welches die Beschriftung der UmlVerbindungen auf das Zeichenbrett malt

public class Beschriftung implements Serializable {
    Dimension groesse_; // Größe der Beschriftung, um Abmessungen zu speichen
    Vector text_; // Vector of Strings, enthält mögliche Beschriftung, also Stereotyp, Zusicherung, usw.
    /**
     * Top-left corner of the label box as last set by paint(). It stays (0,0) until then, so
     * isIn() can only match after the first paint.
     */
    Point ursprung_; // Ursprung, wird als eines Punktes des Beschriftungsrecktes verwendet
    // zugleich kann man durch isIn() überprüfen, ob ein Mausklick in dem Bereich erfolgt ist

    /**
     * erzeugt eine Beschriftung, Größe wird berechnet
     */
    public Beschriftung(UmlVerbindung uv, Graphics g){
        text_ = new Vector();
        groesse_ = new Dimension();
        ursprung_ = new Point();
        setData(uv,g);
    }

    /**
     * setzt den Text entsprechend der neuzugebenden Verbindung
     */
    public void setData(UmlVerbindung uv, Graphics g) { // Geht den Text der UmlVerbindung durch und baut daraus den Text-Vector
        // 1. Stereotypname
        text_.clear();
        // Lines are added in a fixed order: stereotype in << >>, name, discriminator, then
        // constraint in { }. Null or empty parts add no line. The Vector is cleared first so
        // repeated calls do not stack lines.
        String z="";
        if (uv instanceof UmlAssoziation){
            UmlAssoziation asso = (UmlAssoziation)uv;
            z=asso.getStereotyp();
                if (z!=null)
                    if (z.length()>0){
                        text_.add(new StringBuffer("<<").append(asso.getStereotyp()).append(">>").toString());
                    } 
        }
        
        // 1. Stereotypname
        if (uv instanceof UmlVererbung){
            UmlVererbung v = (UmlVererbung)uv;
            z=v.getStereotyp();
            if (z!=null)
                if (z.length()>0){
                    text_.add(new StringBuffer("<<").append(v.getStereotyp()).append(">>").toString());
                } 
        }
        
        // 2. Name
        if ((uv.getName()!=null) && (!uv.getName().equals(""))) text_.add(uv.getName());
        
        // 3. Diskriminator, falls Vererbung
        if (uv instanceof UmlVererbung){
            UmlVererbung v = (UmlVererbung)uv;
            z=v.getDiskriminator();
            if (z!=null)
                if (z.length()>0){
                    text_.add(z);
                } 
            if (z!=null) System.out.println("Pelle"+z);
        }
        
        // 4. Zusicherung
        z = uv.getZusicherung();
        if (z!=null)
            if (z.length()>0){
                    text_.add(new StringBuffer("{").append(z).append("}").toString());
            }
             
        // Größe berechnen
        berechneGroesse(g);
        
    }

    /**
     * berechnet Größe der Beschriftung abhängig vom Metrics des Graphics-Objektes 
     */
    private void berechneGroesse(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int maxX = 0;
        for (int i=0;i<text_.size();i++)
            if (fm.stringWidth((String)text_.get(i))>maxX)
                maxX = fm.stringWidth((String)text_.get(i));
        // Width is the widest line and height is one font line per entry. For example, lines 40
        // and 65 px wide at line height 15 give 65 x 30. With no lines the size is 0 x 0.
        groesse_.setSize(maxX,fm.getHeight()*text_.size());
    }

    /**
     * Zeichnet die Beschriftung neben die Mitte der Linie zwischen den beiden Endpunkten
     */
    public void paint(Point a, Point b, Graphics g) {
        // Diese schreibt die Beschriftung auf den UmlAssoziationslinienmittelpunkt
        int cx = (int)(a.getX()+b.getX())/2;
        int cy = (int)(a.getY()+b.getY())/2;
        int x1=(int)a.getX();
        int x2=(int)b.getX();
        int y1=(int)a.getY();
        int y2=(int)b.getY();
        FontMetrics fm = g.getFontMetrics();
        
        int dx = x2-x1;
        int dy = y2-y1;
        int x=0;
        int y=0;
        // Flipping both signs makes dx >= 0, so a line and its reverse get the same label
        // position.
        if (dx<0) { dx = -dx; dy = -dy;} // Zeiger wird nach rechts gzeichnet, titel muss beachtet werden,
            // ohne Berücksichtigung der Zeigrichtung wird bei rückwärts hingewiesenen Linien Titel und Linie
            // auf verschiedene Seiten gezeichnet
        
        if ((dx>=dy)&&(dx>=-dy)&&(dx!=0)) {
            x = cx;
            y = y1 + ((cx + (int)(groesse_.getWidth()/2))-x1)*dy/dx;
            int tmp = y1 + ((cx - (int)(groesse_.getWidth()/2))-x1)*dy/dx;
            if (tmp<y) y=tmp;
            y -=7;
        }
        // Steep line rising to the right (screen y falling). x is the line's x at baseline height
        // y, shifted so the label's right edge sits 7 px left of the line. Here |dy| > dx, so dy
        // is never 0.
        if (-dy>dx){
            y = cy+(int)(groesse_.getHeight()/2);
            x = x1 + (y-y1)*dx/dy - (int)(groesse_.getWidth()/2);
            x -=7;
        }
        // Steep line falling to the right: the same, but the label's left edge sits 7 px right of
        // the line.
        if (dy>dx){
            y = cy+(int)(groesse_.getHeight()/2);
            x = x1 + (y-y1)*dx/dy + (int)(groesse_.getWidth()/2);
            x +=7;
        }
        int h = fm.getHeight();
        // y is the baseline of the last line. Line i sits (n-1-i) line heights higher and is
        // centred on x. With 3 lines and h=15 the offsets are -30, -15 and 0.
        for (int i=0;i<text_.size();i++){
            String s = (String)text_.get(i);
            g.drawString(s,x-fm.stringWidth(s)/2,y+(i-text_.size()+1)*h);
        }
        // Stored for isIn(). The box starts half the width left of x and n line heights above the
        // last baseline.
        ursprung_.setLocation(x-groesse_.getWidth()/2,y-text_.size()*h);
        
    }

    /**
     * wird nach einem Mausklick abgefragt, um überprüfen zu können, ob z.B. der Titel editiert werden soll
     */
    public boolean isIn(Point p) { // Prüft anhand von übergebenem Punkt, ob er in der Beschriftung liegt
        System.out.println(
            new StringBuffer("Ursprung = (").append(ursprung_.getX()).append(",").append(ursprung_.getY()));
        System.out.println(
            new StringBuffer("Breite = ").append(groesse_.getWidth()).append(", Höhe = ").append(groesse_.getHeight()));
        System.out.println(new StringBuffer("Mauspunkt = (").append(p.getX()).append(",").append(p.getY()).append(")"));
        // Tests against the position from the most recent paint() and the size from the last
        // setData().
        Rectangle R = new Rectangle(ursprung_,groesse_);
        return R.contains(p);
    }

}
