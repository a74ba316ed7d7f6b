/*
 * Draws a UML actor as a stick figure with its name centred underneath, and hit-tests against the
 * area that drawing covers. The offset is the neck point where arms and body start, with the head
 * drawn above it. paint also records width and height, so isIn uses the size from the most recent
 * paint.
 */
package Welsario.GUIObjekt;

import Welsario.GUI.TopGUIFrame;
import Welsario.Komponenten.UmlKomponente;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class GeoAkteur extends Geometrie {

	String name;
	/**
	 * All limb sizes scale from this factor. With 1.4, arms and legs measure 14, the body 28 and
	 * the head radius 7.
	 */
	double faktor=1.4;
	int 	armlaengeX=(int)(faktor*10), 	armlaengeY=(int)(faktor*10), 	 beinlaengeX=(int)(faktor*10), 
			beinlaengeY=(int)(faktor*10),  koerperlaenge=(int)(faktor*20),
			kopfradius=(int)(faktor*5);
	int schriftAbstand = 5;
	public GeoAkteur(Point p, String Name ){
		super.setOffset((int)p.getX(), (int)p.getY());
		name = Name;
	}
	
	public void paint(TopGUIFrame f, Graphics g, UmlKomponente uk){
		int x=(int)(super.getOffset().getX()),y=(int)(super.getOffset().getY());
		g.drawLine(x,y,x,y+koerperlaenge);//Körper
		g.drawLine(x,y,x-armlaengeX,y+armlaengeY);//Arm links
		g.drawLine(x,y,x+armlaengeX,y+armlaengeY);//Arm rechts
		g.drawLine(	x,y+koerperlaenge,x-beinlaengeX,y+koerperlaenge+beinlaengeY);//Bein links
		g.drawLine(	x,y+koerperlaenge,x+beinlaengeX,y+koerperlaenge+beinlaengeY);//Bein rechts
		g.drawOval(x-kopfradius,y-(2*kopfradius),2*kopfradius,2*kopfradius);//Kopf
		int h=14;
		g.setFont(new Font("Arial",Font.PLAIN,h));
		int b=g.getFontMetrics().stringWidth(name);
		g.drawString(name, x-b/2,y+koerperlaenge+beinlaengeY+schriftAbstand+h);
		// With the 14-point font, height is 28 + 14 + 5 + 14 = 61, measured down from the neck.
		// Width is the name's width, but at least the 28-pixel arm span.
		height=koerperlaenge+beinlaengeY+schriftAbstand+h;
		if(b>2*armlaengeX)width = b; else width= 2*armlaengeX;
	}
	public boolean isIn(Point p){
		int x=(int)p.getX(), y=(int)p.getY();
		int x2=(int)(super.getOffset().getX()),y2=(int)(super.getOffset().getY());
		int b = width;
		int h = height;
		System.out.println("Hallo");
		// The bounds are exclusive. x must lie within half the width on either side of the neck,
		// and y between the top of the head (two radii above) and the text baseline.
		return x>x2-b/2 && x<x2+b/2 && y>y2-2*kopfradius && y<y2+h;
	}
	public void setName(String s){
		name = s;
	}
	public String getName(){
		return name;
	}
	
	
}
