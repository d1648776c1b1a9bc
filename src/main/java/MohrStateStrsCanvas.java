import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import wc.CanvasWC;

/**
 * Draws the stress element: a square with arrows for sigma x, sigma y and tau xy, coloured and
 * shaped by their sign.
 */
class MohrStateStrsCanvas extends CanvasWC {

  protected MohrDriver driver;

  // Elemento quadrilátero.
  protected Rectangle2D.Double quad;
  /**
   * The stroke widths are fractions of the world height. With a height of 600, the square's border
   * is 3 units wide and the arrows are 6 units wide.
   */
  protected final static double QUAD_STROKE_FAC = 0.005;

  // Setas que representam as tensões no elemento quadrilátero.
  protected Arrow2D arrow;
  protected final static double ARROW_STROKE_FAC = 0.01;

  // Outras definições para o canvas
  protected BasicStroke arrow_stroke;
  protected BasicStroke quad_stroke;
  protected Font fnt;

/***********************************************************************/

  MohrStateStrsCanvas(MohrDriver driver)
  {
    super(1);

    this.driver = driver;

    // Mantenha altura e largura iguais para preservar a proporção.
    double xmin = 0.0; double xmax = 600.0;
    double ymin = 0.0; double ymax = xmax;
    double qwid = xmax/3.0;
    double qctr = xmax/2.0;

    setWorld(xmin, xmax, ymin, ymax);

    quad = new Rectangle2D.Double(qctr-qwid/2.0, qctr-qwid/2.0, 
                                                             qwid, qwid);
    quad_stroke = new BasicStroke((float)(QUAD_STROKE_FAC*world_area.height));

    arrow = new Arrow2D();
    arrow_stroke = new BasicStroke((float)(ARROW_STROKE_FAC*
                                                     world_area.height));

    fnt = new Font("Times New Roman", Font.ITALIC, 14);
  }

/***********************************************************************/

void update()
  {
    double xmin = 0.0; double xmax = 600.0;
    double ymin = 0.0; double ymax = xmax;
    double qwid = xmax/3.0;
    double qctr = xmax/2.0;

    setWorld(xmin, xmax, ymin, ymax);

    quad.setFrame(qctr-qwid/2.0, qctr-qwid/2.0, qwid, qwid);
    quad_stroke = new BasicStroke((float)(QUAD_STROKE_FAC*world_area.height));
    arrow_stroke = new BasicStroke((float)(ARROW_STROKE_FAC*
                                                    world_area.height));

    repaint();
  }

/***********************************************************************/

  public void redraw(Graphics2D g2d)
  {
    double pi = Math.PI;

    // Obtenha a altura e a largura da área do mundo.
    double minx = world_area.x; double maxx = world_area.x+world_area.width;
    double miny = world_area.y; double maxy = world_area.y+world_area.height;
    // The size comes from the current world: a height of 600 gives qwid 200 and gap 25. Only the x
    // range sets qctr, and it is used for y as well, which holds only while the world is square.
    double qwid = (maxy-miny)/3.0;
    double qctr = (maxx+minx)/2.0; 
		double gap = qwid/8.0;

   // Configura o mecanismo de desenho e cria o elemento quadrilátero.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setFont(fnt);
    g2d.setColor(Color.white);
    g2d.fill(quad);
    g2d.setColor(Color.black);
    g2d.setStroke(quad_stroke);
    g2d.draw(quad);
    g2d.setStroke(arrow_stroke);

    /* Desenha as setas que representam o sigma_x, em azul escuro. O tipo
    *  da seta distingue a tensão de tração da tensão de compressão. */
    if (Math.abs(driver.getSolver().getSigmaX()) > 0.01)
    {
      g2d.setColor(Color.blue.darker());
      if (driver.getSolver().getSigmaX() > 0.0)
      {
        // Positive sigma x puts the head at the lead end and negative at the trail end. The arrows
        // start a gap outside each vertical face and point along 0 on the right side and pi on the
        // left, so both sides mirror each other.
        arrow.DrawArrow(g2d, qctr+qwid/2.0+gap, qctr, 
                                             0.0, qwid/2.0, Arrow2D.SIDE_LEAD, pi/4.0, qwid/10.0);
        arrow.DrawArrow(g2d, qctr-qwid/2.0-gap, qctr, 
                                             pi, qwid/2.0, Arrow2D.SIDE_LEAD, pi/4.0, qwid/10.0);
      }
      else if (driver.getSolver().getSigmaX() < 0.0)
      {
        arrow.DrawArrow(g2d, qctr+qwid/2.0+gap, qctr, 
                                             0.0, qwid/2.0, Arrow2D.SIDE_TRAIL, pi/4.0, qwid/10.0);
        arrow.DrawArrow(g2d, qctr-qwid/2.0-gap, qctr, 
                                             pi, qwid/2.0, Arrow2D.SIDE_TRAIL, pi/4.0, qwid/10.0);
      }
    }

    /* Desenha as setas que representam o sigma_y, em azul claro. O tipo
    *  da seta distingue a tensão de tração da tensão de compressão. */
    if (Math.abs(driver.getSolver().getSigmaY()) > 0.01)
    {
      g2d.setColor(Color.blue.brighter());
      if (driver.getSolver().getSigmaY() > 0.0)
      {
        // Sigma y mirrors sigma x on the top and bottom faces, with directions pi/2 and 3pi/2.
        arrow.DrawArrow(g2d, qctr, qctr+qwid/2.0+gap, 
                                             pi/2.0, qwid/2.0, Arrow2D.SIDE_LEAD, pi/4.0, qwid/10.0);
        arrow.DrawArrow(g2d, qctr, qctr-qwid/2.0-gap, 
                                             3.0*pi/2.0, qwid/2.0, Arrow2D.SIDE_LEAD, pi/4.0, qwid/10.0);
      }
      else if (driver.getSolver().getSigmaY() < 0.0)
      {
        arrow.DrawArrow(g2d, qctr, qctr+qwid/2.0+gap, 
                                             pi/2.0, qwid/2.0, Arrow2D.SIDE_TRAIL, pi/4.0, qwid/10.0);
        arrow.DrawArrow(g2d, qctr, qctr-qwid/2.0-gap, 
                                             3.0*pi/2.0, qwid/2.0, Arrow2D.SIDE_TRAIL, pi/4.0, qwid/10.0);
      }
    }

    /* Desenha as setas que representam o tau_xy, alternando azul claro
    *  e azul escuro. O tipo da seta distingue o valor positivo do
    *  valor negativo. */
    if (Math.abs(driver.getSolver().getTauXY()) > 0.01)
    {
      // Shear arrows run the full width of the square, placed gap/1.5 outside each edge and drawn
      // anticlockwise around it. Horizontal and vertical pairs use different colours and one-barb
      // heads: at the lead end for positive shear, at the trail end for negative.
      if (driver.getSolver().getTauXY() > 0.0)
      {
        g2d.setColor(Color.blue.brighter());
        arrow.DrawArrow(g2d, qctr-qwid/2.0, qctr+qwid/2.0+gap/1.5, 
                                             0.0, qwid, Arrow2D.SIDE_LEAD_LEFT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.darker());
        arrow.DrawArrow(g2d, qctr+qwid/2.0+gap/1.5, qctr-qwid/2.0, 
                                             pi/2.0, qwid, Arrow2D.SIDE_LEAD_RIGHT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.brighter());
        arrow.DrawArrow(g2d, qctr+qwid/2.0, qctr-qwid/2.0-gap/1.5, 
                                             pi, qwid, Arrow2D.SIDE_LEAD_LEFT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.darker());
        arrow.DrawArrow(g2d, qctr-qwid/2.0-gap/1.5, qctr+qwid/2.0, 
                                             3.0*pi/2.0, qwid, Arrow2D.SIDE_LEAD_RIGHT, pi/4.0, qwid/10.0);
      }
      else if (driver.getSolver().getTauXY() < 0.0)
      {
        g2d.setColor(Color.blue.brighter());
        arrow.DrawArrow(g2d, qctr-qwid/2.0, qctr+qwid/2.0+gap/1.5, 
                                             0.0, qwid, Arrow2D.SIDE_TRAIL_LEFT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.darker());
        arrow.DrawArrow(g2d, qctr+qwid/2.0+gap/1.5, qctr-qwid/2.0, 
                                             pi/2.0, qwid, Arrow2D.SIDE_TRAIL_RIGHT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.brighter());
        arrow.DrawArrow(g2d, qctr+qwid/2.0, qctr-qwid/2.0-gap/1.5, 
                                             pi, qwid, Arrow2D.SIDE_TRAIL_LEFT, pi/4.0, qwid/10.0);
        g2d.setColor(Color.blue.darker());
        arrow.DrawArrow(g2d, qctr-qwid/2.0-gap/1.5, qctr+qwid/2.0, 
                                             3.0*pi/2.0, qwid, Arrow2D.SIDE_TRAIL_RIGHT, pi/4.0, qwid/10.0);
      }
    }

    /* Desenhe as strings necessárias. */
    g2d.setColor(Color.black);

    // Every label below is drawn with text alignment 7.
    setTextAlignment(7);
    if (Math.abs(driver.getSolver().getSigmaX()) > 0.01)
    {
      // Labels sit 2.5 gaps past the square's full width, for example 300 ± 262.5, so they clear
      // the arrows.
      drawString("\u03C3x", qctr+qwid+2.5*gap, qctr);
      drawString("\u03C3x", qctr-(qwid+2.5*gap), qctr);
    }

    if( Math.abs(driver.getSolver().getSigmaY() ) > 0.01)
    {
      drawString("\u03C3y", qctr, qctr+qwid+2.5*gap);
      drawString("\u03C3y", qctr, qctr-(qwid+2.5*gap));
    }

    if (Math.abs(driver.getSolver().getTauXY()) > 0.01)
    {
      // For positive shear the four tau labels move toward one diagonal, and for negative shear
      // toward the other, following the direction of the arrows.
      if (driver.getSolver().getTauXY() > 0)
      {
        drawString("\u03C4xy", qctr+(qwid/2+2.5*gap), qctr+2.0*gap);
        drawString("\u03C4xy", qctr+2.0*gap, qctr+(qwid/2+2.0*gap));
        drawString("\u03C4xy", qctr-(qwid/2+2.5*gap), qctr-2.0*gap);
        drawString("\u03C4xy", qctr-2.0*gap, qctr-(qwid/2+2.0*gap));
      }
      else if (driver.getSolver().getTauXY() < 0)
      {
        drawString("\u03C4xy", qctr+(qwid/2+2.5*gap), qctr-2.0*gap);
        drawString("\u03C4xy", qctr+2.0*gap, qctr-(qwid/2+2.0*gap));
        drawString("\u03C4xy", qctr-(qwid/2+2.5*gap), qctr+2.0*gap);
        drawString("\u03C4xy", qctr-2.0*gap, qctr+(qwid/2+2.0*gap));
      }
    }

  }

/***********************************************************************/


  public void mousePressedWC(MouseEvent e, Point2D.Double mc_wc) {}
  public void mouseDraggedWC(MouseEvent e, Point2D.Double mc_wc) {}
  public void mouseReleasedWC(MouseEvent e, Point2D.Double mc_wc) {}

/***********************************************************************/

}
