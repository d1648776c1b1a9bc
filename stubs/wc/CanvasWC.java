/*
 * Stand-in for the outside wc library's CanvasWC, which no registry serves. Written from what the
 * e-Mohr canvases call, and nothing more: a Swing panel that shows a world window with one scale on
 * both axes (the world's y axis pointing up), hands its subclass a Graphics2D already mapped onto
 * that world, draws upright aligned text at world points and passes its own mouse on in world
 * coordinates.
 */
package wc;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public abstract class CanvasWC extends JPanel {

  /** The world window actually shown: the one asked for, widened to the raster's aspect ratio. */
  protected Rectangle2D.Double world_area = new Rectangle2D.Double();
  /** The canvas's own pixels; null until the canvas has a size. */
  protected Rectangle raster_area;

  /** Nonzero keeps one scale on both axes, so a circle in the world stays round. */
  private final boolean keep_aspect;
  private final Rectangle2D.Double asked_world = new Rectangle2D.Double();
  private int text_alignment;
  /** The Graphics2D of the paint under way, and its transform before the world was mapped. */
  private Graphics2D gc;
  private AffineTransform raster_transf;

  public CanvasWC(int keep_aspect) {
    this.keep_aspect = keep_aspect != 0;
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) { mousePressedWC(e, raster2world(e.getX(), e.getY())); }
      public void mouseDragged(MouseEvent e) { mouseDraggedWC(e, raster2world(e.getX(), e.getY())); }
      public void mouseReleased(MouseEvent e) { mouseReleasedWC(e, raster2world(e.getX(), e.getY())); }
      public void mouseMoved(MouseEvent e) { CanvasWC.this.mouseMoved(e); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public abstract void redraw(Graphics2D g);
  public abstract void mousePressedWC(MouseEvent e, Point2D.Double p);
  public abstract void mouseDraggedWC(MouseEvent e, Point2D.Double p);
  public abstract void mouseReleasedWC(MouseEvent e, Point2D.Double p);

  /** Mouse motion with no button down; nothing by default. */
  public void mouseMoved(MouseEvent e) {
  }

  public void setWorld(double xmin, double xmax, double ymin, double ymax) {
    asked_world.setRect(xmin, ymin, xmax - xmin, ymax - ymin);
    fitWorld();
  }

  /** Widens the asked world about its centre along one axis to the raster's aspect ratio. */
  private void fitWorld() {
    world_area.setRect(asked_world);
    if (raster_area == null || !keep_aspect)
      return;
    double raster_ratio = (double) raster_area.height / raster_area.width;
    if (world_area.height / world_area.width < raster_ratio) {
      double h = world_area.width * raster_ratio;
      world_area.y -= (h - world_area.height) / 2.0;
      world_area.height = h;
    } else {
      double w = world_area.height / raster_ratio;
      world_area.x -= (w - world_area.width) / 2.0;
      world_area.width = w;
    }
  }

  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    raster_area = (width > 0 && height > 0) ? new Rectangle(0, 0, width, height) : null;
    fitWorld();
  }

  public Point2D.Double raster2world(int x, int y) {
    return new Point2D.Double(
        world_area.x + x * world_area.width / raster_area.width,
        world_area.y + (raster_area.height - y) * world_area.height / raster_area.height);
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (raster_area == null)
      return;
    gc = (Graphics2D) g.create();
    raster_transf = gc.getTransform();
    gc.translate(0.0, raster_area.height);
    gc.scale(raster_area.width / world_area.width, -raster_area.height / world_area.height);
    gc.translate(-world_area.x, -world_area.y);
    try {
      redraw(gc);
    } finally {
      gc.dispose();
      gc = null;
    }
  }

  /**
   * Column code % 3 puts the point at the text's left edge, centre or right edge; row code / 3
   * hangs the text below the point (0), centres it on the point (2) or stands it on the point (3).
   */
  public void setTextAlignment(int code) {
    text_alignment = code;
  }

  /** Upright text at the world point as the paint's current transform maps it. */
  public void drawString(String s, double x, double y) {
    AffineTransform world_transf = gc.getTransform();
    Point2D p = world_transf.transform(new Point2D.Double(x, y), null);
    AffineTransform b = raster_transf;
    gc.setTransform(new AffineTransform(b.getScaleX(), b.getShearY(), b.getShearX(), b.getScaleY(),
        p.getX(), p.getY()));
    FontMetrics fm = gc.getFontMetrics();
    double dx = -fm.stringWidth(s) * (text_alignment % 3) / 2.0;
    double dy = 0.0;
    switch (text_alignment / 3) {
      case 0: dy = fm.getAscent(); break;
      case 2: dy = (fm.getAscent() - fm.getDescent()) / 2.0; break;
      case 3: dy = -fm.getDescent(); break;
    }
    gc.drawString(s, (float) dx, (float) dy);
    gc.setTransform(world_transf);
  }
}
