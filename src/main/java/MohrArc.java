/*
 * Draws labeled open arcs and full circles with a CanvasWC label. Both methods turn points into
 * angles around the center with getAng, draw an Arc2D of radius r in the given color and stroke,
 * then switch to black and place s beyond the arc at its middle angle. The Graphics2D keeps that
 * black color and the stroke afterwards, and the Arc2D field is reused each call.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

import wc.CanvasWC;

public class MohrArc{
    protected Arc2D.Double arc = new Arc2D.Double();

    /**
     * Angle of (x, y) around (xc, yc) from atan2; a point on the center has no direction, so pi/2
     * is returned instead.
     */
    protected static double getAng(double xc, double yc, double x, double y){
        if( Math.sqrt((x-xc)*(x-xc)+(y-yc)*(y-yc)) == 0 )
            return Math.PI/2;
        else
            return Math.atan2(y-yc,x-xc);
    }

    public void DrawArc(CanvasWC cv,Graphics2D g,Color cor,double cx,double cy,double x1,double y1,double x2,double y2,double r,String s,double dist_texto,BasicStroke stroke){
        double begin = getAng(cx,cy,x1,y1);
        double end   = getAng(cx,cy,x2,y2);
        double d = 2*r;
        double pi = Math.PI;
        double sweep = 0;
        // Sweep goes from begin toward increasing angle, wrapping past 2pi when end is smaller:
        // begin pi/2, end -pi/2 gives pi; equal angles give 0.
        if(begin>0 && end<0)
            sweep = 2*pi+(end-begin);
        else if(end<begin)
            sweep = 2*pi+(end-begin);
        else 
            sweep = end-begin;

        double midAngle = begin + sweep*0.5;

        g.setColor(cor);
        g.setStroke(stroke);
        // Arc2D counts positive angles from +x toward -y, the opposite of atan2, so both angles
        // are negated.
        arc.setArc(cx-r,cy-r,d,d,-Math.toDegrees(begin),-Math.toDegrees(sweep),Arc2D.OPEN);
        g.draw(arc);

        g.setColor(Color.black);
        cv.setTextAlignment(7);
        cv.drawString(s,cx+(r+dist_texto)*Math.cos(midAngle),cy+(r+dist_texto)*Math.sin(midAngle));
    }

    public void DrawCircle(CanvasWC cv,Graphics2D g,Color cor,double cx,double cy,double x,double y,double r,String s,double dist_texto,BasicStroke stroke){
        double begin = getAng(cx,cy,x,y);
        double d = 2*r;
        double pi = Math.PI;
        double sweep = 2*pi;
        // The label goes opposite the starting point.
        double midAngle = begin + pi; 

        g.setColor(cor);
        g.setStroke(stroke);
        arc.setArc(cx-r,cy-r,d,d,-Math.toDegrees(begin),-Math.toDegrees(sweep),Arc2D.OPEN);
        g.draw(arc);

        g.setColor(Color.black);
        cv.setTextAlignment(7);
        cv.drawString(s,cx+(r+dist_texto)*Math.cos(midAngle),cy+(r+dist_texto)*Math.sin(midAngle));
    }
}
