/*
 * Shows a use case in its own AWT window as an ellipse with a text centred in it. The constructor
 * sizes the window from the pixel width w of the use case name, as 3*w+23 by 2*w+17. paint instead
 * centres the string from getUC(1), kept in useCaseName, and insets the oval by a fifth of that
 * string's width.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.WindowClosingAdapter;
import Welsario.Komponenten.UmlUseCase;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;

import javax.swing.JFrame;

public class UseCaseZeigen extends Frame
{
  UmlUseCase usecase;
  String useCaseName;

  public UseCaseZeigen(JFrame elterFrame, boolean modal, UmlUseCase usecase)
  {
    super();
    this.usecase = usecase;
    setTitle("UseCase "+usecase.getName());
    useCaseName = usecase.getUC(1);
    Font font = new Font("Default", Font.PLAIN, 14);
    FontMetrics fm = getFontMetrics(font);
    int stw = fm.stringWidth(usecase.getName());
    addWindowListener(new WindowClosingAdapter(false));
    setBackground(Color.white);
    setSize(3*stw+23,2*stw+17);
    setVisible(true);

  }

  public void paint(Graphics g)
  {
    Font font = new Font("Default", Font.PLAIN, 14);
    FontMetrics fm = getFontMetrics(font);
    int stw = fm.stringWidth(useCaseName);
    int breite = getSize().width - getInsets().right  - getInsets().left;
    int hoehe  = getSize().height - getInsets().bottom - getInsets().top;
    int xo = getInsets().left;
    int yo = getInsets().top;
    int mitteX  = xo+breite/2;
    int mitteY = yo+hoehe/2;
    // Example: a text 100 px wide gives alpha 20, so the oval starts 20 px inside the insets and
    // is 40 px narrower and lower.
    int alpha = stw/5;
    yo += alpha;
    xo += alpha;

    hoehe -= 2*alpha;
    breite -= 2*alpha;
    g.drawOval(xo,yo,breite,hoehe);
    g.setFont(font);
    // The text baseline is at the vertical centre, so the text sits just above the middle of the
    // oval.
    g.drawString(useCaseName,mitteX-stw/2,mitteY);
  }
}
