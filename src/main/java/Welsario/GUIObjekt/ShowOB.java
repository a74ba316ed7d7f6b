/*
 * Shows one UmlObjekt as a UML object box in a dialog. The box has a title of class name and
 * object name and an optional compartment of name = value lines. It gets a thick frame when the
 * object is active and stacked back frames when it is a multi-object. The constructor shifts the
 * box for multi-objects and places an OK button and one attribute check box; an action paints
 * immediately, and OK hides the dialog. Each paint collects attribute pairs and derives the name
 * and value column widths, and from them breite_, before drawing.
 */
package Welsario.GUIObjekt;

import Welsario.Komponenten.UmlObjekt;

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

public class ShowOB extends JDialog implements ActionListener{

	UmlObjekt ob_;

	int offsetX_ = 150;
	int offsetY_ = 50;
	
	int breite_ = 0;
	int breiteAttribNamen_ = 0;
	int breiteAttribWerte_ = 0;
	int hoehe_ = 0;

	int zeilenAbstand_ = 2;
	int randUnten_ = 10;
	int randOben_ = 5;
	int randLinks_ = 5;

	/**
	 * The back frames of a multi-object are zusatzRahmenAnzahl_ copies, each shifted
	 * zusatzRahmenAbstand_ pixels further right and up.
	 */
	int zusatzRahmenAbstand_ = 6;
	int zusatzRahmenAnzahl_ = 4;
	int rahmenDickeAktiv_ = 4;

	JButton okButton_ = new JButton("OK");

	JCheckBox showMBox_ = new JCheckBox("Methoden");
	JCheckBox showABox_ = new JCheckBox("Attribute");
	boolean showMethoden_ = true; 
	boolean showAttribute_ = false;

	public ShowOB(JFrame frame, boolean modal, UmlObjekt OB){
		super(frame,"Darstellung der Klasse",modal);

		ob_ = OB;

		Container cp = getContentPane();
		
		// For multi-objects the box moves 6*4 = 24 pixels right and down, to 174,74, so the back
		// frames drawn above it stay inside the dialog; the OK button and check box move down with
		// it.
		if(ob_.getMulti()==true){
			offsetX_ = offsetX_ + zusatzRahmenAbstand_ * zusatzRahmenAnzahl_;
			offsetY_ = offsetY_ + zusatzRahmenAbstand_* zusatzRahmenAnzahl_;
		}
		
    	JPanel MainPanel = new JPanel();
    	MainPanel.setLayout(null);

		okButton_.setBounds(20,offsetY_,60,30);
    	okButton_.addActionListener(this);
    	
		showABox_.setBounds(20,offsetY_+80,80,20);
		showABox_.addActionListener(this);

		MainPanel.add(okButton_);
		MainPanel.add(showABox_);

		cp.add(MainPanel);
		
		addWindowListener(new WindowAdapter(){
			public void windowClosed(WindowEvent e){		
				killYourself();
			}
		});
	}

	/**
	 * Only hides the dialog; closing the window also ends up here.
	 */
	final void killYourself(){
		this.setVisible(false);
		this.hide();
	}

	
			
	public void actionPerformed(ActionEvent event){
		// Paints at once with the dialog's current Graphics, so a changed check box shows without
		// waiting for a queued repaint.
		paint(this.getGraphics());
		
		String command = event.getActionCommand();

		if(command.equals("OK")){
			killYourself();
		}
	}
	public void paint(Graphics g){
		super.paint(g);
		
		// ShowAttributeBox:	
		showAttribute_ = showABox_.isSelected();

		Font defaultFont = new Font("Default", Font.PLAIN, 14);
		Font namenFont = new Font("Default", Font.BOLD, 18);
		FontMetrics fmDef = getFontMetrics(defaultFont);
		FontMetrics fmName = getFontMetrics(namenFont);
		
		Vector zeilen = new Vector();
		int attribAnzahl = 0;
		if(showAttribute_ == true){
			attribAnzahl =  ob_.getAttributAnzahl(); 
			for(int i=0; i < attribAnzahl; i++){
				// zeilen holds pairs: index 2i is the name of attribute i and 2i+1 its value.
				zeilen.add(ob_.getAttribute(i).getName());
				zeilen.add(ob_.getAttribute(i).getWert());
			}
		}
		// Breite der Attributnamen:
		breiteAttribNamen_ = 0;
		// Breite der Attributwerte:
		breiteAttribWerte_ = 0;
		// Namensbreite:
		breite_ = fmName.stringWidth(ob_.getKlassenname()+" : "+ob_.getName());
		for(int i=0; i < attribAnzahl; i++){
			int a = fmDef.stringWidth((String)zeilen.get(2*i));
			if(breiteAttribNamen_ < a){
				breiteAttribNamen_ = a;
			}
			a = fmDef.stringWidth((String)zeilen.get(2*i+1));
			if(breiteAttribWerte_ < a){
				breiteAttribWerte_ = a;
			}
		}
		// Breite kontrollieren
		if((breiteAttribWerte_ + breiteAttribNamen_ +
		 	fmDef.stringWidth(" = ")) > breite_) {
			breite_ = breiteAttribWerte_ + breiteAttribNamen_ +
		 			fmDef.stringWidth(" = ");
		}
		// Ränder rechnen:
		breite_ = breite_ + 2 * randLinks_;
	
		g.setFont(namenFont);
		
		int cursorY = offsetY_+randOben_+fmDef.getHeight();
		int cursorX = getCenterX(	fmName.stringWidth(ob_.getKlassenname()+" : "+ob_.getName()));
	    g.drawString(ob_.getKlassenname()+" : "+ob_.getName(), cursorX, cursorY);
		cursorY = cursorY + randUnten_;
	    // The title rectangle ends randUnten_ below the title baseline; the attribute compartment
	    // starts at that edge.
	    g.drawRect(offsetX_, offsetY_, breite_, cursorY - offsetY_);
	
		g.setFont(defaultFont);

	    if(showAttribute_ == true){
	    	int oben = cursorY;
		    cursorY = cursorY + randOben_;
			// Breite des Gleichheitszeichens samt Leerzeichen:
			int gleichBreite = fmDef.stringWidth(" = ");
			// Die x-Koordinate, an der die Gleichheitszeichen stehen:
			int rechterRand = breiteAttribNamen_ + offsetX_ + randLinks_;
		    // Names end at rechterRand, the equals sign starts there, values follow it: names 80
		    // wide at offsetX_ 150 with margin 5 give rechterRand 235, so a 30-pixel name starts
		    // at 205.
		    for(int i=0; i < attribAnzahl; i++){
		 	    cursorY = cursorY+zeilenAbstand_+fmDef.getHeight(); 
		       	g.drawString((String)zeilen.get(2*i),
		       		rechterRand-fmDef.stringWidth((String)zeilen.get(2*i)), cursorY);
		       	g.drawString(" = ",
		       		rechterRand, cursorY);
		       	g.drawString((String)zeilen.get(2*i+1),
		       	    rechterRand+gleichBreite, cursorY);
		    }
		    cursorY = cursorY + randUnten_;
	    	g.drawRect(offsetX_, oben, breite_, cursorY - oben);
	    }
	    
		// Aktive Objekt:
	    if(ob_.getAktiv() == true){
	    	for(int i=0; i < rahmenDickeAktiv_; i++){
		    	g.drawRect(offsetX_-i, offsetY_-i,
		    			breite_+2*i, cursorY - offsetY_+2*i);
		    }
	    }

		// Multi Objekt:
	    if(ob_.getMulti() == true){
	    	// Each back frame i draws only its visible parts: a short step up on the left, the top
	    	// edge, the right edge downward and a short step back under the corner. For i = 0 it
	    	// starts 6 pixels right of offsetX_ with its top at offsetY_-6.
	    	for(int i=0; i < zusatzRahmenAnzahl_; i++){
	    	//oben
		    	g.drawLine(offsetX_+(i+1)*zusatzRahmenAbstand_,
		    		offsetY_-i * zusatzRahmenAbstand_,
		    		offsetX_+(i+1)*zusatzRahmenAbstand_,
		    		offsetY_-(i+1)*zusatzRahmenAbstand_);
	    		g.drawLine(offsetX_+(i+1)*zusatzRahmenAbstand_,
	    		offsetY_-(i+1)*zusatzRahmenAbstand_,
	    		offsetX_+(i+1)*zusatzRahmenAbstand_+breite_,
	    		offsetY_-(i+1)*zusatzRahmenAbstand_);
	    	// rechts 
		    	g.drawLine(offsetX_+(i+1)*zusatzRahmenAbstand_+breite_,
		    	offsetY_-(i+1)*zusatzRahmenAbstand_,
		    	offsetX_+(i+1)*zusatzRahmenAbstand_+breite_,
		    	cursorY-(i+1)*zusatzRahmenAbstand_);
		    // unten   
		    	g.drawLine(offsetX_+(i+1)*zusatzRahmenAbstand_+breite_,
		    	cursorY-(i+1)*zusatzRahmenAbstand_,
		    	offsetX_+i*zusatzRahmenAbstand_+breite_,
		    	cursorY-(i+1)*zusatzRahmenAbstand_);
		    }
	    }
	}
	/**
	 * Centres text of the given width in the box; breite_ 200 and text 120 wide give offsetX_+40.
	 */
	private int getCenterX(int zeilenBreite){
		return (offsetX_+(breite_ - zeilenBreite)/2);
	}
}
