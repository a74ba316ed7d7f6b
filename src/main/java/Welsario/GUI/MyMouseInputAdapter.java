/*
 * Turns mouse input on the TopGUIFrame into selecting, moving and editing diagram elements of a
 * Projekt. getSelected is the shared hit test. Depending on the frame's view, it scans the
 * project's class-diagram list (view 0) or use-case list (view 1). On a hit it stores the
 * element's index in select and the grab offset in DragPointX/DragPointY. mousePressed runs it and
 * arms dragged, mouseDragged moves the element found, and mouseReleased disarms it. A double click
 * opens the edit dialog that fits the hit component, or the requirements editor in view 2.
 */
package Welsario.GUI;

import Welsario.GUIObjekt.EditKLB;
import Welsario.GUIObjekt.EditOB;
import Welsario.GUIObjekt.EditPH;
import Welsario.GUIObjekt.EditUC;
import Welsario.GUIObjekt.EditVb;
import Welsario.GUIObjekt.GUIObjekt;
import Welsario.GUIObjekt.GeoAkteur;
import Welsario.GUIObjekt.GeoKlasse;
import Welsario.GUIObjekt.GeoObjekt;
import Welsario.GUIObjekt.GeoUseCase;
import Welsario.GUIObjekt.GeoVerbindung;
import Welsario.GUIObjekt.Geometrie;
import Welsario.Komponenten.UmlKlasse;
import Welsario.Komponenten.UmlKomponente;
import Welsario.Komponenten.UmlObjekt;
import Welsario.Komponenten.UmlUseCase;
import Welsario.Komponenten.UmlVerbindung;
import Welsario.Projekt;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.MouseInputListener;

public class MyMouseInputAdapter implements MouseInputListener, MouseMotionListener {
    TopGUIFrame reftgf;
    Projekt refpro;
    Point mouseClick;
    /**
     * Index of the last hit in the list of the current view; only a successful hit overwrites it,
     * so a miss leaves the old value in place.
     */
    int select;
    /**
     * Distance from the object's offset to the point where it was grabbed, so the object does not
     * jump to the cursor; e.g. offset (100,50) grabbed at (120,80) gives 20 and 30.
     */
    int DragPointX;
    int DragPointY;
    /**
     * Connection endpoints lying on the selected class or object, collected in getSelected and
     * shifted along in mouseDragged.
     */
    Vector mitläufer = new Vector();
    /**
     * True only between a press that hit something and the next release; mouseDragged ignores
     * motion otherwise.
     */
    boolean dragged = false;
    
    public MyMouseInputAdapter(TopGUIFrame tgfin, Projekt pro) {
        reftgf = tgfin;
        refpro = pro;
        // Only motion events come from this registration; press, release and click methods are
        // called only if this object is also registered as a mouse listener.
        reftgf.addMouseMotionListener(this);
    }
    
   /**
    * Returns true when the event point hits an element of the current view and leaves that
    * element's index in select; a miss or any other view returns false. Both diagram views clear
    * all selection marks before testing.
    */
   public boolean getSelected(MouseEvent me) 
   {
      if(reftgf.getAnsicht()==0)
      {
         refpro.unselectAll();
         int i = 0;
         // Scans from the end of the list, so the element added last or moved there by
         // Projekt.toFront wins when shapes overlap.
         for(i = refpro.getGUIObjektAnzahl()-1;i >= 0;i--)
         {
            GUIObjekt getroffen=refpro.getGUIObjekt(i);
            if(getroffen.getGeo() instanceof GeoVerbindung)
            {
               GeoVerbindung Verb=(GeoVerbindung)getroffen.getGeo();
               UmlVerbindung uv=(UmlVerbindung)getroffen.getKomp();
               
               // Connections are hit through their drag boxes rather than isIn, and no grab offset
               // is stored because mouseDragged hands the whole drag to the connection.
               if(Verb.checkDragBoxes(me.getPoint(), uv))
               {
                  select=i;
                  getroffen.getGeo().setSelected(true);
                  return true;
               }
            }
            else if(refpro.getGUIObjekt(i).isIn(me.getPoint()))
            {
               DragPointX=(int)(me.getPoint().getX()-refpro.getGUIObjekt(i).getGeo().getOffset().getX());
               DragPointY=(int)(me.getPoint().getY()-refpro.getGUIObjekt(i).getGeo().getOffset().getY());
               select = i;
               Geometrie geo = getroffen.getGeo();
               geo.setSelected(true);
               // Only classes and objects carry connection endpoints along; the list is rebuilt on
               // each such hit, so endpoints from an earlier selection are dropped.
               if(geo instanceof GeoKlasse || geo instanceof GeoObjekt)
               {
            	   // Verbindungsendpunkte am Objekt merken, damit sie beim Verschieben mitlaufen
            	   mitläufer = new Vector();
                   for(int j = 0;j<refpro.getGUIObjektAnzahl();j++){
                	   GUIObjekt gui = refpro.getGUIObjekt(j);
                	   if(gui.getGeo() instanceof GeoVerbindung)
                	   {
                    	   GeoVerbindung v = (GeoVerbindung) gui.getGeo();
                    	   Point a = v.getPointA();
                    	   // An endpoint counts as attached when it lies within 3 pixels of the
                    	   // object; each end is checked separately, so a connection with both
                    	   // ends on this object adds two points.
                    	   if(getroffen.isInEnv(a, 3)){
                    		   mitläufer.add (a);
                    	   }
                    	   Point b = v.getPointB();
                    	   if(getroffen.isInEnv(b, 3)){
                    		   mitläufer.add(b);
                    	   }
                    		   
                    	   
                    	   
                	   }
                   }

               }
               return true;
            }
         }
      }
      else if (reftgf.getAnsicht()==1){
    	  // The use-case view works on its own list and keeps the same back-to-front order.
    	  refpro.UCunselectAll();
          int i = 0;
          for(i = refpro.getUCGUIObjektAnzahl()-1;i >= 0;i--)
          {
             GUIObjekt getroffen=refpro.getUCGUIObjekt(i);
             Geometrie geo = getroffen.getGeo();
             if(geo instanceof GeoVerbindung)
             {
                GeoVerbindung Verb=(GeoVerbindung)getroffen.getGeo();
                UmlVerbindung uv=(UmlVerbindung)getroffen.getKomp();
                
                if(Verb.checkDragBoxes(me.getPoint(), uv))
                {
                   select=i;
                   getroffen.getGeo().setSelected(true);
                   return true;
                }
             }
             // Use cases and actors set select and the grab offset but are not marked selected, so
             // in this view only connections show a selection mark.
             if(geo instanceof GeoUseCase)
             {
            	 GeoUseCase guc = (GeoUseCase) geo;
            	 if(guc.isIn(me.getPoint()))
                 {
                    DragPointX=(int)(me.getPoint().getX()-refpro.getUCGUIObjekt(i).getGeo().getOffset().getX());
                    DragPointY=(int)(me.getPoint().getY()-refpro.getUCGUIObjekt(i).getGeo().getOffset().getY());
                    select = i;
                    return true;
                 }
             }
             if(geo instanceof GeoAkteur)
             {
            	GeoAkteur ga = (GeoAkteur) geo;
                if(ga.isIn(me.getPoint()))
                {
                    DragPointX=(int)(me.getPoint().getX()-refpro.getUCGUIObjekt(i).getGeo().getOffset().getX());
                    DragPointY=(int)(me.getPoint().getY()-refpro.getUCGUIObjekt(i).getGeo().getOffset().getY());
                    select = i;
                    return true;
                }
             }
          }
      }
      
      return false;
        
   }
   
   /**
    * Every click first runs the hit test, which also resets the selection marks; the dialogs below
    * open only on a double click.
    */
   public void mouseClicked(MouseEvent me) 
   {
      boolean b=getSelected(me);
      
      //Edit
      if(reftgf.getAnsicht()==0 && me.getClickCount()==2 && b)
      {
         // select is valid here because b is true, so getSelected has just stored the hit index
         // for view 0.
         UmlKomponente uk=refpro.getGUIObjekt(select).getKomp(); 
         if(uk instanceof UmlKlasse)
         {
            EditKLB ek=new EditKLB(reftgf,false,(UmlKlasse)uk);
            ek.setLocation(300,250);
            ek.setSize(600,500);
            ek.setTitle("Klasse editieren");
            ek.setVisible(true);
         }
         if(uk instanceof UmlObjekt)
         {
            EditOB eo=new EditOB(reftgf,false,(UmlObjekt)uk);
            eo.setLocation(300,250);
            eo.setSize(600,500);
            eo.setTitle("Objekt editieren");
            eo.setVisible(true);
         }
         if(uk instanceof UmlVerbindung)
         {
        	 refpro.getGUIObjekt(select).getGeo().setDetail(1);
            EditVb ev=new EditVb(reftgf,false,refpro.getGUIObjekt(select));
            ev.setLocation(300,250);
            ev.setSize(600,500);
            ev.setTitle("Verbindung editieren");
            ev.setVisible(true);
         }
      }
      // In view 2 a double click anywhere opens the editor for the project's Pflichtenheft,
      // independent of any hit.
      if (reftgf.getAnsicht() == 2  && me.getClickCount()==2)
      {
         EditPH ep = new EditPH(reftgf,false,refpro.getPH());
         ep.setLocation(300, 250);
         ep.setSize(600, 500);
         ep.setTitle("Pflichtenheft editieren");
         ep.setVisible(true);
      }
      // The hit test runs again for the same point, so select is refreshed from the use-case list
      // before it is read.
      if (reftgf.getAnsicht() == 1 && me.getClickCount()==2 && getSelected(me))
      {
         UmlKomponente uk=refpro.getUCGUIObjekt(select).getKomp(); 
         if (uk instanceof UmlUseCase){
        	 UmlUseCase uc = (UmlUseCase) refpro.getUCGUIObjekt(select).getKomp();
        	 EditUC eu=new EditUC(reftgf,false,uc);
        	 eu.setLocation(300,250);
        	 eu.setSize(600,500);
        	 eu.setTitle("UseCase editieren");
        	 eu.setVisible(true);
         }
         if(refpro.getUCGUIObjekt(select).getGeo() instanceof GeoAkteur){
        	 GeoAkteur ga = (GeoAkteur) refpro.getUCGUIObjekt(select).getGeo();
        	 // A cancelled dialog returns null, which leaves the actor's name unchanged.
        	 String s = JOptionPane.showInputDialog(reftgf, "Name des Akteurs", "Akteur editieren", JOptionPane.WARNING_MESSAGE);
        	 if (s != null){
        		ga.setName(s);
        	 }
        	 reftgf.repaint();
         }
         
      }
      reftgf.repaint();
   }

   public void mousePressed(MouseEvent me) 
   {
      mouseClick = new Point(me.getX(), me.getY());
      // Dragging is armed only when the press hits an element, so dragging on empty canvas moves
      // nothing.
      if(getSelected(me)){dragged = true;}
   }

   public void mouseReleased(MouseEvent me) 
   {
      dragged=false;
   }

   public void mouseEntered(MouseEvent e) 
   {
   }

   public void mouseExited(MouseEvent e) 
   {
   }
   
   /**
    * Moves the element chosen by the last press; each drag step marks the frame as edited and
    * repaints.
    */
   public void mouseDragged(MouseEvent me) 
   {
      if(reftgf.getAnsicht()==0 && dragged)
      {
         reftgf.setEdited(true);
         Point mp=me.getPoint();
         GUIObjekt go=refpro.getGUIObjekt(select);
         Geometrie geo=go.getGeo();
         
         // Connections reshape themselves from the current mouse point through their own dragged
         // method.
         if(geo instanceof GeoVerbindung)
         {
        	  GeoVerbindung gv=(GeoVerbindung)geo;
              
              gv.dragged(mp, reftgf);
         }
         else
         {
        	 
        	 if(geo instanceof GeoKlasse || geo instanceof GeoObjekt)
                {
                    
                    // The old offset must be copied before setOffset below, because dx and dy are
                    // the step since the previous drag event; e.g. offset (100,50) moved to
                    // (110,45) gives dx 10 and dy -5, added to every attached endpoint.
                    Point vorher = new Point(geo.getOffset());
                    Point nachher = new Point (me.getX()-DragPointX, me.getY()-DragPointY);
                    double dx = nachher.getX() - vorher.getX();
                    double dy = nachher.getY() - vorher.getY();
                    for(int i = 0; i < mitläufer.size(); i++)
                    {
                        Point a = (Point) mitläufer.get(i);
                        		if (a != null)
                        		{
                        			a.setLocation(a.getX()+dx,a.getY()+dy);
                        		}
                        

                    }
                }
            // New offset is the mouse point minus the grab distance; with grab (20,30) and mouse
            // at (200,150) the object lands at (180,120).
            geo.setOffset(me.getX()-DragPointX, me.getY()-DragPointY);
         }
         
         reftgf.repaint();
      }
      // The use-case view moves elements the same way but has no attached endpoints to carry
      // along.
      if(reftgf.getAnsicht()==1  && dragged)
      {
    	  reftgf.setEdited(true);
    	  Point mp=me.getPoint();
          GUIObjekt go=refpro.getUCGUIObjekt(select);
          Geometrie geo=go.getGeo();
          
          if(geo instanceof GeoVerbindung)
          {
        	  GeoVerbindung gv=(GeoVerbindung)geo;
              
              gv.dragged(mp, reftgf); 
          }
          else
          {
             geo.setOffset(me.getX()-DragPointX, me.getY()-DragPointY);
          }
         
         reftgf.repaint();
         System.out.println(Integer.toString(DragPointX));
      }
   }

   public void mouseMoved(MouseEvent e) 
   {
   }
   
   /**
    * Later events read the new project, while select and mitläufer still refer to the old one
    * until the next successful press.
    */
   public void setRefPro(Projekt p)
   {
      refpro=p;
   }

}
