/*
 * Shows one UmlKlasse as a UML class box in a dialog, drawn directly onto the dialog in paint. The
 * constructor places an OK button and two check boxes on a panel without a layout manager. Any
 * action from these controls repaints the dialog, and OK also closes it. Each paint reads the
 * check boxes and builds the text lines in a fixed order. It then measures the widest line and
 * draws a header compartment plus optional attribute and method compartments, each rectangle
 * starting at the bottom edge of the previous one.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKlassenMethode;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
	Erzeugt einen Dialog, der ein UmlKlasse als UML Klasse darstellt
	
	@see UmlKlasse

*/
public class ShowKL extends JDialog implements ActionListener{

	UmlKlasse kl_;

	/**
	 * Top-left corner of the drawn box; the OK button and check boxes are placed relative to
	 * offsetY_ so they line up with its top.
	 */
	int offsetX_ = 150;
	int offsetY_ = 50;
	
	/**
	 * Box width including both side margins, recomputed by every paint before getCenterX reads it.
	 */
	int breite_ = 0;
	int hoehe_ = 0;

	int zeilenAbstand_ = 2;
	int randUnten_ = 10;
	int randOben_ = 2;
	int randLinks_ = 2;

	JButton okButton_ = new JButton("OK");

	JCheckBox showMBox_ = new JCheckBox("Methoden");
	JCheckBox showABox_ = new JCheckBox("Attribute");
	/**
	 * Both flags are overwritten from the check boxes at the start of paint; a new JCheckBox is
	 * unselected, so the dialog first shows only the header compartment.
	 */
	boolean showMethoden_ = true; 
	boolean showAttribute_ = false;
	/**
		Konstruktor
	*/
	public ShowKL(JFrame frame, boolean modal, UmlKlasse KL){
		super(frame,"Darstellung der Klasse",modal);

		kl_ = KL;

		Container cp = getContentPane();
    	JPanel MainPanel = new JPanel();
    	MainPanel.setLayout(null);

		okButton_.setBounds(20,offsetY_,60,30);
    	okButton_.addActionListener(this);
    	
		showABox_.setBounds(20,offsetY_+80,80,20);
		showABox_.addActionListener(this);
    	showMBox_.setBounds(20,offsetY_+100,80,20);
    	showMBox_.addActionListener(this);

		MainPanel.add(okButton_);
		MainPanel.add(showMBox_);
		MainPanel.add(showABox_);


		cp.add(MainPanel);
		
		// Closing the window goes through killYourself, so the dialog is hidden and disposed the
		// same way as via OK.
		addWindowListener(new WindowAdapter(){
			public void windowClosed(WindowEvent e){		
				killYourself();
			}
		});
	}
	/**
		Entfernt den Dialog
	*/
	final void killYourself(){
		this.setVisible(false);
		this.hide();
		this.dispose();
	}


	public void actionPerformed(ActionEvent event){
		// Toggling a check box also lands here; the repaint makes paint read the new selection and
		// redraw the compartments.
		repaint();
		
		String command = event.getActionCommand();

		if(command.equals("OK")){
			killYourself();
		}
	}
	/**
		Paint-Methode
		
		@see java.awt.Component#paint
	*/
	public void paint(Graphics g){
		super.paint(g);
		
		// ShowAttributeBox:	
		showAttribute_ = showABox_.isSelected();
		// ShowMethodbox:
		showMethoden_ = showMBox_.isSelected();

		Font defaultFont = new Font("Default", Font.PLAIN, 14);
		Font namenFont = new Font("Default", Font.BOLD, 18);
		Font attrMethFont = new Font("Default", Font.BOLD, 14);

	    FontMetrics fmDef = getFontMetrics(defaultFont);
	    FontMetrics fmName = getFontMetrics(namenFont);
	    FontMetrics fmAttrMeth = getFontMetrics(attrMethFont);

		Vector zeilen = new Vector();
		Vector breiten = new Vector();
		// Indices 0 to 3 of zeilen are the fixed header: stereotype, package::name, visibility and
		// the constraint in braces; the drawing code addresses them by these indices.
		zeilen.add("<<"+kl_.getStereotyp()+">>");
		
		zeilen.add(kl_.getPacket()+"::"+kl_.getName());
		
		String publicAbstract = "public";

		// Visibility 1 gives protected, 2 private, any other value public.
		if(kl_.getVisibility() == 1){
			publicAbstract = "protected";
		}
		if(kl_.getVisibility() == 2){
			publicAbstract = "private";
		}
		if(kl_.getAbstrakt() == true){
			publicAbstract = publicAbstract +", abstract";
		}

		zeilen.add(publicAbstract);
		zeilen.add("{"+kl_.getZusicherung()+"}");

		// zeilenNr counts how many entries of zeilen the width loop measures; it has to match the
		// lines added so that every drawn line counts toward the box width.
		int zeilenNr = 4;
		int attribAnzahl = 0;
		if(showAttribute_ == true){
			attribAnzahl =  kl_.getAttributAnzahl(); 
			for(int i=0; i < attribAnzahl; i++){
				zeilen.add(kl_.getAttribute(i).getString());
			}
			
			zeilenNr = zeilenNr+attribAnzahl;
		}
		if(showMethoden_ == true){
			zeilenNr = 4+attribAnzahl;
			int methodenAnzahl = kl_.getMethodenAnzahl();
			for(int i=0; i < methodenAnzahl; i++){
				UmlKlassenMethode m = kl_.getMethoden(i);
				
				String str = "public ";
				if(m.getVisibility() == 1){
					str = "protected ";
				}
				if(m.getVisibility() == 2){
					str = "private ";
				}
				if(m.getStatisch() == true){
					str = str + "static ";
				}
				// A method without parameters closes its header with (); otherwise the header ends
				// with ( and each parameter gets its own indented line, the last ending in ) and
				// the others in a comma, so a two-parameter method adds three lines.
				zeilen.add(str+m.getRückgabewert()+" "+m.getName()+(m.getParameterAnzahl() == 0 ? "()" : "("));
				
				int Anzahl = m.getParameterAnzahl();
				for(int j=0; j < Anzahl;j++){
					str = "        "+m.getParameter(j).getTyp()+
									" "+m.getParameter(j).getName();
					if(j == Anzahl-1){
						zeilen.add(str+")");
					}
					else{
						zeilen.add(str+",");
					}
				}
				// The +1 is the header line, so the two-parameter example raises zeilenNr by 3.
				zeilenNr = zeilenNr+Anzahl+1;
			}
		}

		// Die Zeichen Breite bestimmen:
		breite_=0;
		for(int i=0; i < zeilenNr; i++){
			int a = fmDef.stringWidth((String)zeilen.get(i));
			// Index 1 is the class name, drawn in the larger bold font, so it is measured with
			// that font's metrics.
			if(i == 1){
				a = fmName.stringWidth((String)zeilen.get(1));
			}
			if(a > breite_){
				breite_ = a;
			}
			breiten.add(new Integer(a));
		}
		// Ränder rechnen:
		breite_ = breite_ + 2 * randLinks_;
	
		g.setFont(defaultFont);
		
		int cursorY = offsetY_+randOben_+fmDef.getHeight();
		int cursorX = getCenterX(((Integer)breiten.get(0)).intValue());

	    g.drawString((String)zeilen.get(0), cursorX, cursorY);
	    
	    cursorY = cursorY+zeilenAbstand_+fmName.getHeight();
	    cursorX = getCenterX(((Integer)breiten.get(1)).intValue());
	    
		g.setFont(namenFont);
	    g.drawString((String)zeilen.get(1), cursorX, cursorY);
	    g.setFont(defaultFont);

	    cursorY = cursorY+zeilenAbstand_+fmDef.getHeight();
	    cursorX = getCenterX(((Integer)breiten.get(2)).intValue());
	    g.drawString((String)zeilen.get(2), cursorX, cursorY);

	    cursorY = cursorY+zeilenAbstand_+fmDef.getHeight();
	    cursorX = getCenterX(((Integer)breiten.get(3)).intValue());
	    // Zusicherung
	    g.drawString((String)zeilen.get(3), cursorX, cursorY);

		cursorY = cursorY + randUnten_;
	    // The header rectangle runs from offsetY_ down to the last header baseline plus
	    // randUnten_; the next compartment starts at that bottom edge.
	    g.drawRect(offsetX_, offsetY_, breite_, cursorY - offsetY_);
	
	    if(showAttribute_ == true){
	    	int oben = cursorY;
		    cursorY = cursorY+ randOben_+fmAttrMeth.getHeight();
		    cursorX = getCenterX(fmAttrMeth.stringWidth("Attribute"));
			g.setFont(attrMethFont);
		    g.drawString("Attribute:", cursorX, cursorY);
			g.setFont(defaultFont);
		    for(int i=0; i < attribAnzahl; i++){
		 	    cursorY = cursorY+zeilenAbstand_+fmDef.getHeight(); 
		    	cursorX = randLinks_ + offsetX_;
		       	// Attribute lines sit at indices 4 to 3+attribAnzahl and are drawn left-aligned
		       	// inside the margin.
		       	g.drawString((String)zeilen.get(i+4), cursorX, cursorY);
		    }
		    cursorY = cursorY + randUnten_;
	    	g.drawRect(offsetX_, oben, breite_, cursorY - oben);
	    }
	    if(showMethoden_ == true){
	    	int oben = cursorY;	    	
		    cursorY = cursorY+ randOben_ + fmAttrMeth.getHeight();
		    cursorX = getCenterX(fmAttrMeth.stringWidth("Methoden"));
			g.setFont(attrMethFont);
		    g.drawString("Methoden:", cursorX, cursorY);
			g.setFont(defaultFont);
		    // Method lines follow the attributes; attribAnzahl stays 0 when attributes are hidden,
		    // so this start index fits both cases.
		    for(int i=4 + attribAnzahl; i < zeilen.size(); i++){
		 	    cursorY = cursorY+zeilenAbstand_+fmDef.getHeight(); 
		    	cursorX = randLinks_ + offsetX_;
		       	g.drawString((String)zeilen.get(i), cursorX, cursorY);
		    }
		    cursorY = cursorY + randUnten_;
	    	g.drawRect(offsetX_, oben, breite_, cursorY - oben);
	    }
	    
	}
	/**
		Berechnet die Position für einen Text in einer Zeile, der zentriert werden soll.
	*/
	private int getCenterX(int zeilenBreite){
		return (offsetX_+(breite_ - zeilenBreite)/2);
	}
}
