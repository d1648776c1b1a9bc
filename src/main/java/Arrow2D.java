/*
 * Draws a straight arrow on a Graphics2D: a shaft given by a start point, a direction angle in
 * radians and a length, plus optional two-stroke heads at either end. DrawArrow computes the end
 * point, draws the shaft, then picks the heads by the side code and draws each barb through
 * DrawTipArrow. The shaft and barb segments live in two Line2D fields that every call overwrites,
 * so calls on one instance must not overlap.
 */
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class Arrow2D{
    /**
     * Side codes for DrawArrow: lead is the computed end point, trail is the start point (x0, y0);
     * the LEFT and RIGHT codes draw one barb only, and any value outside 0 to 7 is rejected.
     */
    public static final int SIDE_NONE        = 0;
    public static final int SIDE_LEAD        = 1;
    public static final int SIDE_TRAIL       = 2;
    public static final int SIDE_BOTH        = 3;
    public static final int SIDE_LEAD_LEFT   = 4;
    public static final int SIDE_LEAD_RIGHT  = 5;
    public static final int SIDE_TRAIL_LEFT  = 6;
    public static final int SIDE_TRAIL_RIGHT = 7;

    public final double pi = Math.PI;

    /**
     * Shaft segment, overwritten on every DrawArrow call.
     */
    protected Line2D.Double line = new Line2D.Double();

    /**
     * Barb segment, overwritten by each DrawTipArrow call.
     */
    protected Line2D.Double tip  = new Line2D.Double();

    public void DrawArrow(Graphics2D g,double x0,double y0,double angle,double length,int side,double tip_angle,double tip_length){
        try 
        {
            // A negative length becomes the same segment drawn the other way: angle 0, length -10
            // becomes angle pi, length 10, so the end point lands at x0 - 10.
            if( length < 0 )
            {
                angle += pi;
                length *= -1;
            }
            double x = x0 + length*Math.cos(angle);
            double y = y0 + length*Math.sin(angle);
            this.line.setLine(x0,y0,x,y);
            // The shaft is drawn before the side code is checked, so an invalid code still leaves
            // the shaft drawn.
            g.draw(this.line);
            switch(side)
            {
                case SIDE_NONE:
                    break;
                case SIDE_LEAD:
                    // At the lead end the barbs start from the perpendiculars angle - pi/2 and
                    // angle + pi/2 and turn by tip_angle toward the back of the shaft; with angle
                    // 0 and tip_angle pi/6 they point at 4pi/3 and 2pi/3.
                    this.DrawTipArrow(g,x,y,(angle+3.*pi/2.)-tip_angle,tip_length);
                    this.DrawTipArrow(g,x,y,(angle+pi/2.)+tip_angle,tip_length);
                    break;
                case SIDE_TRAIL:
                    // At the trail end the barbs are the shaft direction turned by minus and plus
                    // tip_angle.
                    this.DrawTipArrow(g,x0,y0,angle-tip_angle,tip_length);
                    this.DrawTipArrow(g,x0,y0,angle+tip_angle,tip_length);
                    break;
                case SIDE_BOTH:
                    this.DrawTipArrow(g,x0,y0,angle-tip_angle,tip_length);
                    this.DrawTipArrow(g,x0,y0,angle+tip_angle,tip_length);
                    this.DrawTipArrow(g,x,y,(angle+3.*pi/2.)-tip_angle,tip_length);
                    this.DrawTipArrow(g,x,y,(angle+pi/2.)+tip_angle,tip_length);
                    break;
                case SIDE_LEAD_LEFT:
                    this.DrawTipArrow(g,x,y,(angle+pi/2.)+tip_angle,tip_length);
                    break;
                case SIDE_LEAD_RIGHT:
                    this.DrawTipArrow(g,x,y,(angle+3.*pi/2.)-tip_angle,tip_length);
                    break;
                case SIDE_TRAIL_LEFT:
                    this.DrawTipArrow(g,x0,y0,angle+tip_angle,tip_length);
                    break;
                case SIDE_TRAIL_RIGHT:
                    this.DrawTipArrow(g,x0,y0,angle-tip_angle,tip_length);
                    break;
                default:
                    // Any other side value is handled by the catch below instead of reaching the
                    // caller.
                    throw new IllegalArgumentException();
            }
        }
        catch(IllegalArgumentException e)
        {
            // Only a message is printed; the method returns normally with no head drawn.
            System.out.println("Invalid value for variable side.");
        }
    }
  
    /**
     * Draws one segment of the given length from (x0, y0) in direction angle, with the same
     * polar-to-Cartesian step as the shaft.
     */
    protected void DrawTipArrow(Graphics2D g,double x0,double y0,double angle,double length){
        double x = x0 + length*Math.cos(angle);
        double y = y0 + length*Math.sin(angle);
        this.tip.setLine(x0,y0,x,y);
        g.draw(this.tip);
    }
}
