/*
 * Shows one UmlVerbindung in its own AWT window as a horizontal line, with optional labels and a
 * symbol at the end point. The constructor sizes and opens the window and installs the menu built
 * by menueVE for this frame. Action commands reaching actionPerformed set the label flag and
 * trigger a repaint. paint recomputes both end points from the current window size on every call.
 * It then draws the line, the labels when the flag is set, and the end symbol chosen by the end's
 * type string.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.WindowClosingAdapter;
import Welsario.Komponenten.Endung;
import Welsario.Komponenten.EndungPfeil;
import Welsario.Komponenten.EndungRaute;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Komponenten.UmlVererbung;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class UmlVerbindungZeigen extends Frame implements ActionListener
{
  UmlVerbindung verb;
  /**
   * When true, paint also writes multiplicity, roles, constraint and stereotype; when false, only
   * the line and the end symbol appear. Starts true.
   */
  boolean ausfuehrlich = true;
  /**
   * Index 0 holds x and index 1 holds y; both arrays are overwritten by each paint call.
   */
  int [] startPunkt = new int[2];
  int [] endPunkt = new int[2];

  public UmlVerbindungZeigen(JFrame elterFrame, boolean modal, UmlVerbindung verbindung)
  {
    super();
    verb = verbindung;
    setTitle("Verbindung "+verb.getName());
    addWindowListener(new WindowClosingAdapter(false));
    setBackground(Color.white);
    setSize(600,400);
    setMenuBar(new menueVE(this));
    setVisible(true);

  }

  public void paint(Graphics g)
  {
    final int schriftGroesse = 14;
    final int abstand = 4;

    Font font = new Font("Default", Font.PLAIN, schriftGroesse);
    FontMetrics fm = getFontMetrics(font);

    // The drawable area excludes the frame insets, so the line stays off the title bar and
    // borders.
    int breite = getSize().width - getInsets().right  - getInsets().left;
    int hoehe  = getSize().height - getInsets().bottom - getInsets().top;
    int xo = getInsets().left;
    int yo = getInsets().top;
    int mitteX  = xo+breite/2;
    int mitteY = yo+hoehe/2;

    g.setFont(font);

    // The x values are taken from breite alone, without adding xo, while y includes yo. Example:
    // width 600 with zero insets puts the start at x 150 and the end at x 450.
    startPunkt[0] = breite/4;
    startPunkt[1] = mitteY;
    endPunkt[0] = breite-breite/4;
    endPunkt[1] = mitteY;

    // Solid only when a line type exists and its flag is set; a missing line type falls back to
    // dashes.
    if ((verb.getLinie()!=null)&&(verb.getLinie().getDurchgezogen()))
      g.drawLine(startPunkt[0],startPunkt[1],endPunkt[0],endPunkt[1]);
    else drawGestrichelt(g,startPunkt[0],startPunkt[1],endPunkt[0],endPunkt[1]);

    if (ausfuehrlich)
    {
      if (verb.getStart()!=null)
      {
        // Multiplicity sits just above the start of the line; the role sits one font height plus 4
        // px below it.
        if (verb.getStart().getMulti()!=null)
          g.drawString(verb.getStart().getMulti(), startPunkt[0]+abstand,startPunkt[1]-abstand);
        if (verb.getStart().getRolle()!=null)
          g.drawString(verb.getStart().getRolle(),startPunkt[0]+abstand ,startPunkt[1]+schriftGroesse+abstand);
      }
      // The end role is right-aligned by subtracting its pixel width, so its text ends exactly at
      // the end point.
      if ((verb.getEnde()!=null)&&(verb.getEnde().getRolle()!=null))
        g.drawString(verb.getEnde().getRolle(),endPunkt[0]-fm.stringWidth(verb.getEnde().getRolle()), endPunkt[1]+schriftGroesse+abstand);

      if ((verb.getZusicherung()!=null)&&(verb.getZusicherung().length()!=0))
      {
        String s = verb.getZusicherung();
        g.drawString("{"+s+"}",mitteX-fm.stringWidth("{"+s+"}")/2, endPunkt[1]-abstand);
      }
      // The stereotype is placed one text line above the constraint, at y minus 22 (8 + 14), so
      // the two do not overlap.
      if ((verb.getKompTyp()=="UmlVererbung")&&(((UmlVererbung) verb).getStereotyp()!=null)&&(((UmlVererbung) verb).getStereotyp().length()!=0))
      {
        String s = "<<"+((UmlVererbung) verb).getStereotyp()+">>";
        g.drawString(s,mitteX-fm.stringWidth(s)/2, endPunkt[1]-(2*abstand + schriftGroesse));
      }
    }
    Endung ende = verb.getEnde();
    int px = endPunkt[0];
    int py = endPunkt[1];
    // The diamond spans 16 px to the right of the end point and 8 px in height, so it sits beyond
    // the line's end.
    if ((verb.getEnde()!=null)&&(verb.getEnde().getKompTyp()=="EndungRaute"))
    {
      int [] arx = new int[]{px,px+8,px+16,px+8};
      int [] ary = new int[]{py,py-4,py,py+4};

      if (!((EndungRaute)ende).getGefüllt())
        g.drawPolygon(arx,ary,4);
      else
        g.fillPolygon(arx,ary,4);
    }
    if ((verb.getEnde()!=null)&&(verb.getEnde().getKompTyp()=="EndungPfeil"))
    {
      // The triangle has its base at the end point, from py-4 to py+4, and its tip 16 px further
      // right.
      int [] arx = new int[]{px,px+16,px};
      int [] ary = new int[]{py-4,py,py+4};

      if (!((EndungPfeil)ende).getGeschlossen())
      {
        // For an open arrow only the two slanted sides are drawn. The next line extends the shaft
        // to the tip.
        g.drawPolyline(arx,ary,3);
        g.drawLine(arx[0],startPunkt[1], arx[1], startPunkt[1]);
      }
      else
        if (!((EndungPfeil)ende).getGefüllt())
          g.drawPolygon(arx,ary,3);
        else
          g.fillPolygon(arx,ary,3);
    }
  }

  /**
   * Swaps the x values so the loop runs left to right, then draws a 2 px dash every 6 px. y is not
   * stepped, so this only suits horizontal lines. Example: x 150 to 450 gives 50 dashes, the last
   * starting at 444.
   */
  void drawGestrichelt(Graphics g, int x1, int y1, int x2, int y2)
  {
    int i;
    int temp;
    if (x1>x2)
    {
      temp = x2;
      x2 = x1;
      x1 = temp;
    }
    for (i = x1;i<x2;i=i+6)
      g.drawLine(i,y1,i+2,y2);
  }

  /**
   * Only these two command strings change the flag; any other command is ignored.
   */
  public void actionPerformed(ActionEvent event)
  {
    String cmd = event.getActionCommand();
    if (cmd.equals("Nicht nur ein Pfeil"))
    {
      ausfuehrlich = true;
      repaint();
    }
    else
      if (cmd.equals("Nur ein Pfeil"))
      {
        ausfuehrlich = false;
        repaint();
      }
  }
}
