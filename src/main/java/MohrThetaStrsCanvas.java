/*
 * Draws a square stress element turned by the solver's angle theta, with arrows and labels for the
 * normal and shear stresses on its faces. The constructor and update() set a 600 by 600 world,
 * center the square and size the strokes from the world height. redraw paints from the solver's
 * current values: it draws the reference line and angle arc in the fixed world axes, then turns
 * the graphics transform by theta about the center for the square, arrows and labels, and restores
 * the saved transform at the end. Mouse events are accepted but do nothing.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import wc.CanvasWC;

/**
 * Builds on CanvasWC, whose setWorld, world_area, drawString and setTextAlignment this class uses;
 * the arc helper also receives this canvas.
 */
class MohrThetaStrsCanvas extends CanvasWC {

   /** Driver of application */

   protected MohrDriver driver; 

   /** Floating quadrilateral */

   protected Rectangle2D.Double quad; 

   /** Quadrilateral stroke */

   protected static final double QUAD_STROKE_FAC = 0.005;

   /** Arrow2D for representing stress state */

   protected Arrow2D arrow; 

   /** Arrow stroke */

   protected static final double ARROW_STROKE_FAC = 0.01;

   /**
    * Strokes have fixed widths in world units, taken as fractions of the world height: with a
    * height of 600, a factor of 0.01 gives 6 and 0.005 gives 3.
    */
   protected BasicStroke arrow_stroke;

   protected BasicStroke quad_stroke; 

   /** MohrArc */

   protected MohrArc arc; 

   /** Aux line */

   protected Line2D.Double auxline; 

   protected static final double AUXLINE_STROKE_FAC = 0.01;

   protected BasicStroke auxline_stroke;


   /** Default transform */

   protected AffineTransform def_transf; 

   /** Font */

   protected Font fnt; 

//-----------------------------------
// MohrThetaStrsCanvas 
//-----------------------------------

    MohrThetaStrsCanvas(MohrDriver driver) {
        
        super(1); 

        this.driver = driver;

        double x = 0.; 
        double width = 600.; 

        double y = 0.; 
        double height = 600.; 

        // The square is a third of the world width and centered, so a side of 200 and a center of
        // 300 give a frame from 200 to 400 on both axes.
        double quad_side = width / 3.; 
        double quad_center = width / 2.;

	// --set up world                 -- 

        setWorld(x, width, y, height);

	// --quad                        -- 
      
        quad = new Rectangle2D.Double( quad_center - quad_side / 2.0,
                                       quad_center - quad_side / 2.0,
                                       quad_side,
                                       quad_side );

        // Built after setWorld, because the width is taken from world_area.
        quad_stroke = new BasicStroke( (float) (world_area.height * QUAD_STROKE_FAC) ); 

       
	// --arrow                       -- 
        
        arrow = new Arrow2D(); 
        arrow_stroke = new BasicStroke( (float) (world_area.height * ARROW_STROKE_FAC) ); 

        arc = new MohrArc();


	// --auxline                     -- 
        
        auxline = new Line2D.Double();
        auxline_stroke = new BasicStroke( (float) (world_area.height * AUXLINE_STROKE_FAC) );


	// --defaults                    -- 
        
        def_transf = new AffineTransform(); 

        fnt = new Font("Times New Roman", Font.ITALIC, 14);

    }

//-----------------------------------
// update 
//-----------------------------------

    void update() {
        // Repeats the constructor's setup on the existing objects: the world, the square's frame
        // and the three strokes are reset, and then repaint() is requested. The arrow, arc and aux
        // line objects are kept, since redraw supplies their geometry on every call.
        double x = 0.; 
        double width = 600.; 

        double y = 0.; 
        double height = 600.; 

        double quad_side = width / 3.; 
        double quad_center = width / 2.;

	// --set up world                 -- 

        setWorld(x, width, y, height);

	// --quad                        -- 
      
        quad.setFrame( quad_center - quad_side / 2.0,
                       quad_center - quad_side / 2.0,
                       quad_side,
                       quad_side );

        // Strokes are rebuilt after setWorld for the same reason as in the constructor.
        quad_stroke = new BasicStroke( (float) (world_area.height * QUAD_STROKE_FAC) ); 

       
	// --arrow                       -- 
        
        arrow_stroke = new BasicStroke( (float) (world_area.height * ARROW_STROKE_FAC) ); 

	// --auxline                     -- 
        
        auxline_stroke = new BasicStroke( (float) (world_area.height * AUXLINE_STROKE_FAC) );

        repaint(); 

    }



//-----------------------------------
// redraw
//-----------------------------------

    public void redraw(Graphics2D g2) {

        final double PI = Math.PI; 

        double xmin = world_area.x; 
        double xmax = world_area.x + world_area.width; 

        double ymin = world_area.y; 
        double ymax = world_area.y + world_area.height; 

        // quad_side is one third of the height, 200 for a 600 world: the side of the square.
        double quad_side = (ymax - ymin) / 3.; 

        // The y center reuses the x midpoint, which is the right point only while both ranges
        // match; 0..600 on both axes gives (300, 300).
        double cx = (xmin + xmax) / 2.; 
        double cy = cx; 

        // gap is 25 units for a 600 world, and keeps arrows and labels off the sides of the
        // square.
        double gap = quad_side / 8.0; 

        //-- antialiasing

	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                            RenderingHints.VALUE_ANTIALIAS_ON);
	 

        g2.setFont(fnt); 

	// --aux line                    -- 

        if (driver.getSolver().getTheta() > 0.2) {

            // Only angles above 0.2 rad, about 11.5°, get the reference line and arc; smaller
            // angles, including 0, are drawn without them.
            g2.setColor( Color.gray.brighter() );

            g2.setStroke(auxline_stroke); 

            // The reference line follows the unturned x axis outward from the square's right edge,
            // from 400 to 520 at y 300 for a 600 world.
            auxline.setLine( cx + 0.5 * quad_side, 
                             cy, 
                             cx + 1.1 * quad_side, 
                             cy ); 
            
            g2.draw(auxline); 
                             

	// -- arc                           -- 
        
            double cos_theta = Math.cos(driver.getSolver().getTheta());
            double sin_theta = Math.sin(driver.getSolver().getTheta());

            // The arc has radius quad_side about the center and runs from the point on the x axis
            // to the point at angle theta; at 30° that end is (473.2, 400). It is drawn before the
            // rotation, so it marks theta against the fixed axes, and its label offset is 1.5 *
            // gap, which is 37.5.
            arc.DrawArc(this, g2, 
                        Color.gray.brighter(), 
                        cx, cy, 
                        cx + quad_side, cy, 
                        cx + quad_side * cos_theta, 
                        cy + quad_side * sin_theta,  
                        quad_side,
                        "θ",             // -- label
                        1.5 * gap,     // -- label offset
                        auxline_stroke);  
            

        }

	// --rotate the axes             -- 
        
        def_transf = g2.getTransform(); 

	// The current transform is saved in def_transf before this copy is changed. Restoring it at
	// the end keeps the rotation from carrying over into whatever g2 draws afterwards.
	AffineTransform transf = g2.getTransform(); 

        // Translate, rotate, translate back turns everything about (cx, cy) by theta radians
        // instead of about the origin.
        transf.translate(cx, cy); 
        transf.rotate(driver.getSolver().getTheta()); 
        transf.translate(-cx, -cy); 



	g2.setTransform(transf); 

	// --quad                        -- 

       g2.setColor(Color.white);
       // Filled white before the black outline is drawn, so the outline stays on top and anything
       // beneath the square is painted over.
       g2.fill(quad); 

       g2.setColor(Color.black);
       g2.setStroke(quad_stroke); 
       g2.draw(quad); 

      
       g2.setStroke(arrow_stroke); 

       // Magnitudes at or below 0.01 draw no normal arrows on these faces; the labels below use
       // the same test.
       if ( Math.abs( driver.getSolver().SigmaTheta() ) > 0.01 ) {

           g2.setColor(Color.green.darker());

           // Lead and trail heads are picked by the sign of the normal stress, and each pair
           // points opposite ways, at 0 and PI, on opposite faces.
           if ( driver.getSolver().SigmaTheta() > 0 ) {

               // Each arrow starts gap beyond the face, at x 425 and 175 for a 600 world. It runs
               // half a side, which is 100, and its head is a tenth of a side, which is 20.
               arrow.DrawArrow(g2, cx + quad_side / 2. + gap ,
                               cy ,                // base  
                               0.,                 // rotation 
                               quad_side / 2.,       // shaft length
                               Arrow2D.SIDE_LEAD,  // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

               arrow.DrawArrow(g2, cx - quad_side / 2. - gap ,
                               cy , // base  
                               PI,                 // rotation 
                               quad_side / 2.,       // shaft length
                               Arrow2D.SIDE_LEAD,  // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

           }

           else if ( driver.getSolver().SigmaTheta() < 0 ) {

               arrow.DrawArrow(g2, cx + quad_side / 2. + gap,  
                               cy ,                // base  
                               0.,                 // rotation 
                               quad_side / 2.,       // shaft length
                               Arrow2D.SIDE_TRAIL, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

               arrow.DrawArrow(g2, cx - quad_side / 2. - gap, 
                               cy ,                // base  
                               PI,                 // rotation 
                               quad_side / 2.,       // shaft length
                               Arrow2D.SIDE_TRAIL, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

           }

       }

       // SigmaTheta90 acts on the other pair of faces, drawn in gray where the theta faces use
       // green. The bases sit at cy ± 125, with rotations PI/2 and 3PI/2.
       if ( Math.abs( driver.getSolver().SigmaTheta90() ) > 0.01 ) {

           g2.setColor(Color.gray);

           if ( driver.getSolver().SigmaTheta90() > 0 ) {

               arrow.DrawArrow(g2, cx, 
                               cy + quad_side / 2. + gap, // base  
                               PI / 2.,                 // rotation 
                               quad_side / 2.,          // shaft length
                               Arrow2D.SIDE_LEAD,       // arrow type 
                               PI / 4.,                 // vertex angle 
                               quad_side / 10.);       // vertex height

               arrow.DrawArrow(g2, cx,
                               cy - quad_side / 2. - gap, // base  
                               3. * PI / 2.,            // rotation 
                               quad_side / 2.,          // shaft length
                               Arrow2D.SIDE_LEAD,       // arrow type 
                               PI / 4.,                 // vertex angle 
                               quad_side / 10.);       // vertex height

           }

           else if ( driver.getSolver().SigmaTheta90() < 0 ) {

               arrow.DrawArrow(g2, cx, 
                               cy + quad_side / 2. + gap,  
                               PI / 2.,                 // rotation 
                               quad_side / 2.,          // shaft length
                               Arrow2D.SIDE_TRAIL,      // arrow type 
                               PI / 4.,                 // vertex angle  
                               quad_side / 10.);        // vertex height

               arrow.DrawArrow(g2, cx, 
                               cy - quad_side / 2. - gap,  
                               3. * PI / 2.,            // rotation 
                               quad_side / 2.,          // shaft length
                               Arrow2D.SIDE_TRAIL,      // arrow type 
                               PI / 4.,                 // vertex angle  
                               quad_side / 10.);        // vertex height

           }

       }

       // Shear arrows lie along all four faces, each with a shaft one full side long. Green arrows
       // go on the theta faces and gray arrows on the other pair, each offset gap / 1.5 (about
       // 16.7) outside its face and starting at a corner. The sign of TauTheta picks the lead or
       // trail head variant for all four.
       if ( Math.abs( driver.getSolver().TauTheta() ) > 0.01 ) {

           if ( driver.getSolver().TauTheta() < 0 ) {

               g2.setColor(Color.green.darker());

               // A base of (416.7, 200) and a 200-unit shaft at rotation PI/2 place this arrow
               // alongside the right face, which spans y 200 to 400. The left arrow mirrors it
               // from (183.3, 400) at 3PI/2.
               arrow.DrawArrow(g2, cx + quad_side / 2. + gap / 1.5 ,
                               cy - quad_side / 2.,  // base  
                               PI / 2.,              // rotation 
                               quad_side,            // shaft length
                               Arrow2D.SIDE_LEAD_RIGHT, // arrow type 
                               PI / 4.,              // vertex angle 
                               quad_side / 10.);     // vertex height

               arrow.DrawArrow(g2, cx - quad_side / 2. - gap / 1.5,
                               cy + quad_side / 2.,  // base  
                               3 * PI / 2.,          // rotation 
                               quad_side,            // shaft length
                               Arrow2D.SIDE_LEAD_RIGHT, // arrow type 
                               PI / 4.,              // vertex angle 
                               quad_side / 10.);     // vertex height

               g2.setColor(Color.gray);

               // The gray pair runs beside the faces at y 400 and y 200, offset gap / 1.5 beyond
               // them and pointing at 0 and PI.
               arrow.DrawArrow(g2, cx - quad_side / 2. ,
                               cy + quad_side / 2. + gap / 1.5,  
                               0., // rotation 
                               quad_side,           // shaft length
                               Arrow2D.SIDE_LEAD_LEFT, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

               arrow.DrawArrow(g2, cx + quad_side / 2. ,
                               cy - quad_side / 2. - gap / 1.5 ,  
                               PI,
                               quad_side,           // shaft length
                               Arrow2D.SIDE_LEAD_LEFT, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

           }

           else if ( driver.getSolver().TauTheta() > 0 ) {

               g2.setColor(Color.green.darker());

               arrow.DrawArrow(g2, cx + quad_side / 2. + gap / 1.5 ,
                               cy - quad_side / 2.,  // base  
                               PI / 2.,              // rotation 
                               quad_side,            // shaft length
                               Arrow2D.SIDE_TRAIL_RIGHT, // arrow type 
                               PI / 4.,              // vertex angle 
                               quad_side / 10.);     // vertex height

               arrow.DrawArrow(g2, cx - quad_side / 2. - gap / 1.5,
                               cy + quad_side / 2.,  // base  
                               3 * PI / 2.,          // rotation 
                               quad_side,            // shaft length
                               Arrow2D.SIDE_TRAIL_RIGHT, // arrow type 
                               PI / 4.,              // vertex angle 
                               quad_side / 10.);     // vertex height

               g2.setColor(Color.gray);

               arrow.DrawArrow(g2, cx - quad_side / 2. ,
                               cy + quad_side / 2. + gap / 1.5,  
                               0., // rotation 
                               quad_side,           // shaft length
                               Arrow2D.SIDE_TRAIL_LEFT, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

               arrow.DrawArrow(g2, cx + quad_side / 2. ,
                               cy - quad_side / 2. - gap / 1.5 ,  
                               PI,
                               quad_side,           // shaft length
                               Arrow2D.SIDE_TRAIL_LEFT, // arrow type 
                               PI / 4.,             // vertex angle 
                               quad_side / 10.);   // vertex height

           }

       }

       g2.setColor(Color.black);

       setTextAlignment(7); 

       if ( Math.abs( driver.getSolver().SigmaTheta() ) > 0.01 ) {

           // Normal labels sit further out on the arrow line at cx ± 262.5, that is x 562.5 and
           // 37.5 for a 600 world.
           drawString("σθ", cx + quad_side + 2.5 * gap, cy);
           drawString("σθ", cx - ( quad_side + 2.5 * gap), cy);

       }

       if ( Math.abs( driver.getSolver().TauTheta() ) > 0.01 ) {

           if ( driver.getSolver().TauTheta() < 0 ) {


               // Shear labels are placed 2.3 * gap (57.5) beyond the face and 2 * gap (50) off the
               // center line, on the side chosen by the sign, with the opposite face mirrored.
               drawString("τθ", cx + ( quad_side / 2. + 2.3 * gap), cy + 2.0 * gap);

               drawString("τθ", cx - ( quad_side / 2. + 2.3 * gap), cy - 2.0 * gap);

           }
           
           else if ( driver.getSolver().TauTheta() > 0 ) {

               drawString("τθ", cx + ( quad_side / 2. + 2.3 * gap), cy - 2.0 * gap);

               drawString("τθ", cx - ( quad_side / 2. + 2.3 * gap), cy + 2.0 * gap);

           }

       }


       //*** restore  

       g2.setTransform(def_transf); 

    }


//***********************************************************************************
// Interface methods 
//***********************************************************************************


//-------------------------------
// mousePressedWC
//-------------------------------

    public void mousePressedWC(MouseEvent e, Point2D.Double wc) {
        
    }

//-------------------------------
// mouseDraggedWC
//-------------------------------

    public void mouseDraggedWC(MouseEvent e, Point2D.Double wc) {

        

    }

//-------------------------------
// mouseReleasedWC
//-------------------------------

    public void mouseReleasedWC(MouseEvent e, Point2D.Double wc) {


    }

}
