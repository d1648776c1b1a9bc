/*
 * Draws the principal stress element: a square rotated by the principal angle, with arrows and
 * labels for sigma1 on two opposite faces and for sigma2 on the other two. When the principal
 * angle exceeds 0.2 rad, a reference line and an arc labelled θp are drawn first, in the unrotated
 * frame. The world is a fixed 600 by 600 area, and stroke widths are fractions of its height; the
 * constructor and update() both set them, and update() then requests a repaint. redraw() reads
 * every value from the solver through the driver, rotates the Graphics transform about the centre
 * and restores it before returning. The mouse handlers do nothing.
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

//*****************************************************************************
//* MohrPrincipalStrsCanvas
//*****************************************************************************
class MohrPrincipalStrsCanvas extends CanvasWC {
  protected MohrDriver driver;
  /**
   * A square of side 200 centred at (300,300), spanning 200 to 400 on both axes.
   */
  protected Rectangle2D.Double quad;
  /**
   * 0.005 times a world height of 600 gives a 3-unit outline.
   */
  protected static final double QUAD_STROKE_FAC = 0.005;
  protected Arrow2D arrow;
  /**
   * 0.01 times 600 gives 6-unit arrow lines.
   */
  protected static final double ARROW_STROKE_FAC = 0.01;
  protected BasicStroke arrow_stroke;
  protected BasicStroke quad_stroke;
  // Theta arc
  protected MohrArc arc;
  /**
   * Reused on every redraw for the reference line along the unrotated x axis.
   */
  protected Line2D.Double auxline;
  protected static final double AUXLINE_STROKE_FAC = 0.01;
  protected BasicStroke auxline_stroke;

  // Coordinate tranformation
  protected AffineTransform def_transf;
  protected Font fnt;

  //***************************************************************************
  //* MohrPrincipalStrsCanvas
  //***************************************************************************
  MohrPrincipalStrsCanvas(MohrDriver driver_in) {
    // Call the parent constructor
    super(1);
    // Stores the driver reference
    driver = driver_in;
    // Set the canvas drawing area
    double xmin = 0.0;
    double xmax = 600.0;
    double ymin = 0.0;
    double ymax = 600.0;
    // Dimensions of the quad
    double dim = xmax/3.0;
    // Also used as the y coordinate of the square, which is only correct because the world is
    // square.
    double x0 = xmax/2.0;
    // Must come before the strokes, which read world_area.height.
    setWorld(xmin,xmax,ymin,ymax);
    quad = new Rectangle2D.Double(x0-dim/2.0,x0-dim/2.0,dim,dim);
    quad_stroke = new BasicStroke((float)(QUAD_STROKE_FAC*world_area.height));
    // Vectors to represent principal stresses
    arrow = new Arrow2D();
    arrow_stroke = new BasicStroke((float)(ARROW_STROKE_FAC*world_area.height));
    // Angle theta (arc and label) 
    arc = new MohrArc();
    auxline = new Line2D.Double();
    auxline_stroke = new BasicStroke((float)(AUXLINE_STROKE_FAC*world_area.height));
    // Coordinate transform to draw the rotated principal stresses
    def_transf = new AffineTransform();
    // Font
    fnt = new Font("Times New Roman",Font.ITALIC,14);
  }

  //***************************************************************************
  //* update
  //***************************************************************************
  void update() {
    // Set the canvas drawing area
    double xmin = 0.0;
    // These values repeat the constructor's, so a change to the world size has to be made in both
    // places.
    double xmax = 600.0;
    double ymin = 0.0;
    double ymax = 600.0;
    // Dimensions of the quad
    double dim = xmax/3.0;
    double x0 = xmax/2.0;
    setWorld(xmin,xmax,ymin,ymax);
    quad.setFrame(x0-dim/2.0,x0-dim/2.0,dim,dim);
    quad_stroke = new BasicStroke((float)(QUAD_STROKE_FAC*world_area.height));
    arrow_stroke = new BasicStroke((float)(ARROW_STROKE_FAC*world_area.height));
    auxline_stroke = new BasicStroke((float)(AUXLINE_STROKE_FAC*world_area.height));
    // The new strokes take effect only on the next redraw, which repaint schedules.
    repaint();
  }

  //***************************************************************************
  //* redraw
  //***************************************************************************
  public void redraw(Graphics2D g_in) {

    final double pi = Math.PI;

    // Canvas limits
    double x_left = world_area.x;
    double x_right = world_area.x+world_area.width;
    double y_low = world_area.y;
    double y_up = world_area.y+world_area.height;
    // Quad side size
    double s = (y_up-y_low)/3.0;
    // Coordinates of the canvas center
    double center_x = (x_right+x_left)/2.0;
    // Gap between the quad and the arrows
    double gap = s/8.0;
    // With a height of 600, the side s is 200 (the square's side), the gap is 25 and the centre is
    // (300,300); the y centre is taken from x because the world is square.
    double center_y = center_x;
    
    double x0 = center_x;
    double y0 = center_y;

    // Set up antialising
    g_in.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    // Set the default font
    g_in.setFont(fnt);

    // If the principal angle is large enough, draw the arc and label theta p
    if (driver.getSolver().ThetaP() > 0.2) {
      

      // Doted line
      g_in.setColor(Color.gray.brighter());
      // For the example above, the reference line runs from x = 400 to 480, starting at the
      // unrotated edge of the square.
      g_in.setStroke(auxline_stroke);
      auxline.setLine(center_x+0.5*s,center_y,center_x+0.9*s,center_y);
      g_in.draw(auxline);
      // Arco
      double cosp_angle = Math.cos(driver.getSolver().ThetaP());
      double senp_angle = Math.sin(driver.getSolver().ThetaP());
      // The arc's start point lies on the x axis and its end point at angle θp, both at distance s
      // from the centre.
      arc.DrawArc(this,g_in,Color.gray.brighter(),x0,y0,x0+s,y0,x0+s*cosp_angle,y0+s*senp_angle,
        0.8*s,"\u03b8p",1.5*gap,auxline_stroke);
    }

    // Saved so the rotation applied below can be undone; otherwise later drawing on this Graphics
    // would stay rotated.
    def_transf = g_in.getTransform();
    // Rotate the coordinate system to draw the rotated principal stresses
    AffineTransform transf = g_in.getTransform();
    // Translate, rotate, translate back: a rotation by θp about the centre (x0,y0) rather than
    // about the world origin.
    transf.translate(x0,y0);
    transf.rotate(driver.getSolver().ThetaP());
    transf.translate(-x0,-y0);
    g_in.setTransform(transf);
       
    // Draw the frame as a rotated quad
    g_in.setColor(Color.white);
    // The white fill hides any part of the reference line that falls under the rotated square.
    g_in.fill(quad);
    g_in.setColor(Color.black);
    g_in.setStroke(quad_stroke);
    g_in.draw(quad);

    // Draw the principal stresses as arrows
    double arrow_l = s/2.0;
    // Each arrow is 100 long and starts 125 from the centre, so it clears the square's face, which
    // is 100 from the centre, by one gap of 25.
    double arrow_x0 = center_x;
    double arrow_y0 = center_y;
    // Principal stress 1
    if (Math.abs(driver.getSolver().Sigma1()) > 0.01) {
      // Stresses of 0.01 or less in magnitude get neither arrows nor labels.
      g_in.setColor(Color.red);
      g_in.setStroke(arrow_stroke);
       // The sign selects the arrow style; the second arrow, at angle pi, mirrors the first on the
       // opposite face.
       if (driver.getSolver().Sigma1() > 0.0) {
        arrow.DrawArrow(g_in,arrow_x0+arrow_l+gap,arrow_y0,
          0.0,arrow_l,Arrow2D.SIDE_LEAD,pi/4.0,s/10.0);
        arrow.DrawArrow(g_in,arrow_x0-arrow_l-gap,arrow_y0,
          pi,arrow_l,Arrow2D.SIDE_LEAD,pi/4.0,s/10.0);
      }
      else if (driver.getSolver().Sigma1() < 0.0) {
        arrow.DrawArrow(g_in,arrow_x0+arrow_l+gap,arrow_y0,
          0.0,arrow_l,Arrow2D.SIDE_TRAIL,pi/4.0,s/10.0);
        arrow.DrawArrow(g_in,arrow_x0-arrow_l-gap,arrow_y0,
          pi,arrow_l,Arrow2D.SIDE_TRAIL,pi/4.0,s/10.0);
      }
    }
    // Principal stress 2
    if (Math.abs(driver.getSolver().Sigma2()) > 0.01) {
      // A darker red sets sigma2 apart from sigma1.
      g_in.setColor(Color.red.darker());
      g_in.setStroke(arrow_stroke);
       if (driver.getSolver().Sigma2() > 0.0) {
        // Sigma2 acts on the faces along the rotated y axis, at angles pi/2 and 3pi/2.
        arrow.DrawArrow(g_in,arrow_x0,arrow_y0+arrow_l+gap,
          pi/2.0,arrow_l,Arrow2D.SIDE_LEAD,pi/4.0,s/10.0);
        arrow.DrawArrow(g_in,arrow_x0,arrow_y0-arrow_l-gap,
          3.0*pi/2.0,arrow_l,Arrow2D.SIDE_LEAD,pi/4.0,s/10.0);
      }
      else if (driver.getSolver().Sigma2() < 0.0) {
        arrow.DrawArrow(g_in,arrow_x0,arrow_y0+arrow_l+gap,
          pi/2.0,arrow_l,Arrow2D.SIDE_TRAIL,pi/4.0,s/10.0);
        arrow.DrawArrow(g_in,arrow_x0,arrow_y0-arrow_l-gap,
          3.0*pi/2.0,arrow_l,Arrow2D.SIDE_TRAIL,pi/4.0,s/10.0);
      }
    }

    // Draw the labels
    g_in.setColor(Color.black);
    setTextAlignment(7);
    // Principal stress 1
    if (Math.abs(driver.getSolver().Sigma1()) > 0.01) {
      // Labels sit 262.5 from the centre, beyond the arrows, and are drawn under the rotated
      // transform so they follow the faces.
      drawString("\u03c31",center_x+s+2.5*gap,center_y);
      drawString("\u03c31",center_x-(s+2.5*gap),center_y);
    }
    // Principal stress 2
    if (Math.abs(driver.getSolver().Sigma2()) > 0.01) {
      drawString("\u03c32",center_x,center_y+s+2.5*gap);
      drawString("\u03c32",center_x,center_y-(s+2.5*gap));
    }

    // Return to the default coordinate system
    g_in.setTransform(def_transf);

  }

  /**
   * Empty, so presses, drags and releases have no effect on this canvas.
   */
  public void mousePressedWC(MouseEvent e_in, Point2D.Double coords_in) {
  }
  
  public void mouseDraggedWC(MouseEvent e_in, Point2D.Double coords_in) {
  }
  
  public void mouseReleasedWC(MouseEvent e_in, Point2D.Double coords_in) {
  }

}
