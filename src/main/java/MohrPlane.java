import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import wc.CanvasWC;

//*****************************************************************************
//* MohrPlane
//*   Desenha um plano oblíquo, com as tensões atuando sobre ele, e a linha
//* que o liga ao seu ponto no círculo.
//*****************************************************************************
public class MohrPlane {
  // The geometry of the state of stress
  protected Arrow2D arrow = new Arrow2D();
  protected Line2D.Double plane_line = new Line2D.Double();
  protected Rectangle2D.Double plane_body = new Rectangle2D.Double();
  protected Line2D.Double plane_face = new Line2D.Double();
  protected AffineTransform rot_transf = new AffineTransform();
  protected AffineTransform def_transf;
  protected Ellipse2D.Double plane_disk = new Ellipse2D.Double();
  protected Line2D.Double offset_line = new Line2D.Double();
    
  //***************************************************************************
  //* DrawPlane
  //***************************************************************************
  public void DrawPlane(CanvasWC wc_in, Graphics2D g_in, Color color_in,
    double x0_in, double x0_plane_in, double y0_plane_in, double x1_plane_in, double y1_plane_in, 
    String sig_x_in, String sig_y_in, double d_in, double size_in, 
    BasicStroke stroke_in, BasicStroke plane_stroke_in, BasicStroke offset_stroke_in,
    double disk_size_in) {

    final double pi = Math.PI;
    final double f1 = 0.5;
    final double f3 = 2.0;
    final double f4 = 3.0;
    final double f5 = 4.0;

    // The unit s is an eighth of the arrow size. For example, size_in 40 gives s 5, so the plane
    // body is 10 wide.
    double s = size_in / 8.0;

    // If the plane line has (nearly) zero length its orientation is unknown,
    // so it is taken perpendicular to the line from (x0_in,0) to the plane
    // origin
    double plane_len = Math.sqrt( (x1_plane_in-x0_plane_in)*(x1_plane_in-x0_plane_in) + 
      (y1_plane_in-y0_plane_in)*(y1_plane_in-y0_plane_in) );
    double plane_s = 0.0;
    double plane_c = 0.0;
    // A plane line shorter than 0.001 has no usable direction. In that case the plane is oriented
    // from the vector running from (x0_in,0) to the plane origin.
    if ( plane_len < 0.001 ) {
      double dist = Math.sqrt( (x0_plane_in-x0_in)*(x0_plane_in-x0_in) + y0_plane_in*y0_plane_in );
      plane_s = (x0_plane_in-x0_in)/dist;
      plane_c = -y0_plane_in/dist;
    }
    else {
      plane_s = (y1_plane_in-y0_plane_in)/plane_len;
      plane_c = (x1_plane_in-x0_plane_in)/plane_len;
    }
    // This matrix rotates by the plane angle, with cos and sin taken from the unit direction.
    // Translating before and after makes the rotation turn about the plane origin, so geometry
    // drawn along +x ends up along the plane line.
    rot_transf.setTransform(plane_c,plane_s,-plane_s,plane_c,0.,0.);
    // The caller's transform is saved so it can be restored after the rotated drawing. Everything
    // drawn until then is in the rotated frame.
    def_transf = g_in.getTransform();
    AffineTransform transf = g_in.getTransform();
    transf.translate(x0_plane_in,y0_plane_in);
    transf.concatenate(rot_transf);
    transf.translate(-x0_plane_in,-y0_plane_in);
    g_in.setTransform(transf);
        
    // Desenha uma linha tracejada entre a origem dos eixos coordenados
    // e o plano oblíquo, com o objetivo de facilitar a percepção da ligação
    // entre a origem dos eixos coordenados com o plano
    double len = plane_len;
    // Keep a minimum distance of 4*d_in between the origin and the plane
    if ( plane_len < f5 * d_in )
      len = f5 * d_in;
    g_in.setColor(Color.gray.brighter());
    g_in.setStroke(offset_stroke_in);
    // The dashed offset runs from the end of the plane line to the plane body. For example,
    // plane_len 10 and d_in 5 give len 20, so the dash spans 10 to 25.
    offset_line.setLine(x0_plane_in+plane_len,y0_plane_in,
      x0_plane_in+len+d_in,y0_plane_in);
    g_in.draw(offset_line);

    // Fill and draw the plane
    g_in.setColor(color_in);
    g_in.setStroke(stroke_in);
    plane_body.setFrame(x0_plane_in+len+d_in,y0_plane_in-size_in/f3,
      f3*s,size_in);
    g_in.fill(plane_body);
    // Plane's orientation vectors
    if (Math.abs(x1_plane_in) > 0.01) {
      // Normal stress
      double x = x0_plane_in+len+d_in+f4*s;
      double y = y0_plane_in;
      // The sign of x1_plane_in selects the arrow variant. A magnitude of 0.01 or less draws no
      // normal arrow and no label.
      if (x1_plane_in > 0.0) 
        arrow.DrawArrow(g_in,x,y,0.,size_in/f3,Arrow2D.SIDE_LEAD,pi/f5,size_in/6.0);
      else if (x1_plane_in < 0.0) 
        arrow.DrawArrow(g_in,x,y,0.,size_in/f3,Arrow2D.SIDE_TRAIL,pi/f5,size_in/6.0);
    }
    // The shear arrow is placed along the plane face, and the sign of y1_plane_in picks its
    // variant.
    if (Math.abs(y1_plane_in) > 0.01) {
      double x = x0_plane_in+len+d_in+f3*s+s/1.5;
      double y = y0_plane_in-size_in/f3;
      if (y1_plane_in > 0.0) 
        arrow.DrawArrow(g_in,x,y,pi/2.0,size_in,Arrow2D.SIDE_TRAIL_RIGHT,pi/f5,size_in/6.0);
      else if (y1_plane_in < 0.0) 
        arrow.DrawArrow(g_in,x,y,pi/2.0,size_in,Arrow2D.SIDE_LEAD_RIGHT,pi/f5,size_in/6.0);
    }
    g_in.setColor(Color.black);
    g_in.setStroke(offset_stroke_in);
    wc_in.setTextAlignment(7);
    plane_face.setLine(x0_plane_in+len+d_in+f3*s,y0_plane_in-size_in/f3,
      x0_plane_in+len+d_in+f3*s,y0_plane_in+size_in/f3);
    g_in.draw(plane_face);
    if (Math.abs(x1_plane_in) > 0.01)
      wc_in.drawString(sig_x_in,x0_plane_in+len+d_in
        +size_in/f3+5.5*s,y0_plane_in);
    // A positive shear puts its label above the face, and a negative one puts it below.
    if (Math.abs(y1_plane_in) > 0.01) 
      if (y1_plane_in > 0.0)
        wc_in.drawString(sig_y_in,x0_plane_in+len+d_in+4.5*s,
          y0_plane_in-size_in/f3-1.5*s);
      else if (y1_plane_in < 0.0) 
        wc_in.drawString(sig_y_in,x0_plane_in+len+d_in+4.5*s,
          y0_plane_in+size_in/f3+1.5*s);
    // Return to the previous transform
    g_in.setTransform(def_transf);

    // Draw the plane line
    g_in.setColor(color_in);
    g_in.setStroke(plane_stroke_in);
    // The plane line and disk are drawn after the transform is restored, so they use unrotated
    // coordinates.
    plane_line.setLine(x0_plane_in,y0_plane_in,x1_plane_in,y1_plane_in);
    g_in.draw(plane_line);
    // The disk is centred on the line's end point. It is filled in the plane colour, then outlined
    // in black.
    plane_disk.setFrame(x1_plane_in-f1*disk_size_in,
      y1_plane_in-f1*disk_size_in,disk_size_in,disk_size_in);
    g_in.fill(plane_disk);
    g_in.setColor(Color.black);
    g_in.setStroke(offset_stroke_in);
    plane_disk.setFrame(x1_plane_in-f1*disk_size_in,
      y1_plane_in-f1*disk_size_in,disk_size_in,disk_size_in);
    g_in.draw(plane_disk);

  }


}
