/*
 * Draws a Mohr circle for a plane stress state and lets the user drag its marked points to change
 * that state. update_sizes copies every needed value from the driver's solver into fields and
 * works out the sigma and tau ranges. update_geom turns those values into shapes and into strokes
 * sized from ref_size. redraw paints the axes, the circle and the principal, initial and theta
 * stresses, each according to its visibility flag. The mouse handlers pick a point near a marked
 * stress, which sets the shared static selection, then write the changed value back through the
 * driver while dragging and on release.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import wc.CanvasWC;

/** Canvas de l'application. Fica encarregat de desenhar o do producte. Extensio
 *  de la classe CanvasWC de wc. */

//**************************************************************************************
class MohrCircleCanvas extends CanvasWC
//**************************************************************************************
{
/** Tamany de referencia, dimensio horitzontal del visor grafic. El tamany de
tots els elements del canvas s'ajusta en relacio a aquest. */
 protected double ref_size;

/////////////////////////////////////////////////////////////////////////////////////
/** Controls d'usuari que gestionen el tipus d'ajust (fit) de la circumferencia a
la pantalla. Es poden fer coincidir la diferencia de pal.les (FIT_ON_CIRCLE) o
fer coincidir la circumf. amb l'origen de coordenades (SHOW_ORIGIN). */
/////////////////////////////////////////////////////////////////////////////////////
 public final static int SHOW_ORIGIN = 0;
 /**
  * Any value of fit_type other than FIT_ON_CIRCLE takes the SHOW_ORIGIN branches in update_sizes,
  * because only equality with FIT_ON_CIRCLE is tested there.
  */
 public final static int FIT_ON_CIRCLE = 1;
 /**
  * This is read only by update_sizes, so a change made through setFitType shows only after the
  * next update or update_draft.
  */
 protected int fit_type;

/////////////////////////////////////////////////////////////////////////////////////
/** Controls per escollir els tensors mostrats. */
/////////////////////////////////////////////////////////////////////////////////////
 protected boolean vis_statestrs = true, vis_principalstrs = true, vis_thetastrs = true;

/////////////////////////////////////////////////////////////////////////////////////
/** Controls per seleccionar un dels tensors amb el ratoli. */
/////////////////////////////////////////////////////////////////////////////////////
 public final static int NONE_SEL = 0;
 /**
  * These are selection codes for pickPoint, updatePointPos and the release handler; NONE_SEL means
  * no drag target.
  */
 public final static int THETA_PLANE_SEL = 1;
 public final static int SIGMAX_SEL = 2;
 public final static int SIGMAY_SEL = 3;
 public final static int TAUXY_SEL = 4;
 public final static int TAUYX_SEL = 5;
 /**
  * This field is static, so all instances share one selection; pickPoint sets it and the release
  * handler resets it to NONE_SEL.
  */
 protected static int type_sel;

/////////////////////////////////////////////////////////////////////////////////////
/** Driver que dona acces al solver de l'estat de tensions.  */
/////////////////////////////////////////////////////////////////////////////////////
 protected MohrDriver driver;

/////////////////////////////////////////////////////////////////////////////////////
/** Atributs que contenen la posicio i les dimensions de la circumferencia, dels
eixos coordenats i dels eixos principals. */
/////////////////////////////////////////////////////////////////////////////////////
 protected Ellipse2D.Double circle;


/**
 * Stroke widths and disk sizes are fractions of ref_size, so they keep the same proportion to the
 * view. For example, a world width of 200 gives a circle stroke 0.6 units wide.
 */
protected final static double CIRCLE_STROKE_FAC = 0.003;
 protected BasicStroke circle_stroke;

 /**
  * These are the arrow helpers for the sigma and tau axes, created once and redrawn on every
  * paint.
  */
 protected Arrow2D sigaxis, tauaxis;
 /**
  * These values are in stress units and set by update_sizes, which also pads them with margins;
  * redraw later overwrites tauaxis_len from the world height.
  */
 protected double sigaxis_start, sigaxis_end, sigaxis_len, tauaxis_len;
protected final static double AXIS_STROKE_FAC = 0.002;
 protected BasicStroke axis_stroke;

/////////////////////////////////////////////////////////////////////////////////////
/** Atributs que contenen l'especificacio de rotacio. */
/////////////////////////////////////////////////////////////////////////////////////
 protected Ellipse2D.Double pole_disk;
/**
 * With a world width of 200, the pole and point disks are 2 units across and the center disk is 1
 * unit.
 */
protected final static double DISK_SIZE_FAC = 0.01;
 protected double disk_size;
 protected Ellipse2D.Double center_disk;
protected final static double CENTER_DISK_SIZE_FAC = 0.005;
 protected double center_disk_size;

 protected final static double STRSLINE_STROKE_FAC = 0.001;
 protected final static double STRSLINE_STROKE_DASH_FAC = 0.01;
 /**
  * Each dash array holds one element, so dash and gap have the same length. The array is rebuilt
  * with the strokes in update_geom.
  */
 protected float [] DASHp;
 protected final static double STATESTRSLINE_STROKE_DASH_FAC = 0.02;
 protected float [] DASHss;
 protected BasicStroke strsline_stroke;
 protected BasicStroke statestrsline_stroke;

 /**
  * These plane and arc helpers are reused for every stress plane and angle arc drawn in redraw.
  */
 protected MohrPlane plane;
 protected MohrArc arc;
 protected final static double STRESS_ARROW_STROKE_FAC = 0.002;
 protected BasicStroke stress_arrow_stroke;
 protected final static double PLANE_FACE_STROKE_FAC = 0.0015;
 protected BasicStroke plane_face_stroke;
 /**
  * The font is a fixed 14-point size and is not scaled with ref_size, unlike the strokes.
  */
 protected Font fnt;

 /**
  * One line object serves every auxiliary segment; setLine is called before each draw, so nothing
  * from an earlier segment carries over.
  */
 protected Line2D.Double auxline;
 protected final static double AUXLINE_STROKE_FAC = 0.002;
 protected BasicStroke auxline_stroke;


 /**
  * resize_vector writes its output here. Callers must read both values right after the call,
  * before any other resize_vector call overwrites them.
  */
 protected static double auxvecx, auxvecy;

 /**
  * These mark where sigmax and sigmay fall on the sigma axis, at tau zero.
  */
 protected Ellipse2D.Double sigmax_disk, sigmay_disk;


/////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////
 protected double last_x, last_y;

/////////////////////////////////////////////////////////////////////////////////////
/** Flags que indiquen si s'ha premut el ratoli. */
/////////////////////////////////////////////////////////////////////////////////////
 protected boolean pressedInPoint;

/////////////////////////////////////////////////////////////////////////////////////
/** Botons per modificar l'estat. */
/////////////////////////////////////////////////////////////////////////////////////
 protected MohrControls icon;

/////////////////////////////////////////////////////////////////////////////////////
/** Diverses variables per emmagatzemar el resultat dels calculs del cercle. */
/////////////////////////////////////////////////////////////////////////////////////
 protected double center, radius, diameter;
 /**
  * This is a cache of solver results filled by update_sizes; the geometry, picking and dragging
  * code all read these fields.
  */
 protected double sigmax, sigmay, tauxy;
 protected double sigma1, sigma2, thetap, taumax;
 protected double poleX, poleY;
 protected double theta, sigtheta, tautheta;

//**************************************************************************************
/** Especifica el constructor.
@param driver driver per la clase de geometria. */
//**************************************************************************************
MohrCircleCanvas( MohrDriver driver)
//**************************************************************************************
{
// The superclass is constructed first, before any world or shape setup below.
super(1);

//--------------------------------------------------------------------------------------
// Dades basiques
//--------------------------------------------------------------------------------------
 this.driver = driver;

 // SHOW_ORIGIN is the default fit, so the first view keeps the origin inside the sigma range.
 fit_type = SHOW_ORIGIN;

 // Any selection left over from an earlier instance is cleared, since type_sel is static.
 type_sel = NONE_SEL;

 setBackground( Color.white);

//--------------------------------------------------------------------------------------
// Dades geometriques especifiques i creacio d'objectes
//--------------------------------------------------------------------------------------
 update_sizes();
 // The padding is 5 % of the sigma range on every side. For example, a range of 100 gives a border
 // of 5, so x runs from start-5 to end+5 and y from -(tauaxis_len+5) to tauaxis_len+5.
 double border = sigaxis_len / 20.0;
 setWorld( sigaxis_start - border, sigaxis_end + border,
	  -( tauaxis_len + border),  tauaxis_len + border);

 // ref_size must be read after setWorld, because every stroke and disk size below is derived from
 // it.
 ref_size = world_area.width;

 circle = new Ellipse2D.Double();
 // The frame's corner is (center-radius, -radius) with side diameter, which centers the circle at
 // (center, 0).
 circle.setFrame( center - radius, -radius, diameter, diameter);
 sigaxis = new Arrow2D();
 tauaxis = new Arrow2D();

 // These strokes and frames match the ones update_geom rebuilds; a change to one sizing rule has
 // to be made in both places.
 circle_stroke = new BasicStroke( (float) (ref_size * CIRCLE_STROKE_FAC) );
 axis_stroke = new BasicStroke( (float) (ref_size * AXIS_STROKE_FAC) );

 disk_size = ref_size * DISK_SIZE_FAC;
 pole_disk = new Ellipse2D.Double();
 // The frame is shifted back by half its size so that the disk is centered on the pole.
 pole_disk.setFrame( poleX - disk_size*.5, poleY - disk_size*.5, disk_size, disk_size);

 center_disk_size = ref_size * CENTER_DISK_SIZE_FAC;
 center_disk = new Ellipse2D.Double();
 center_disk.setFrame( center - center_disk_size*.5, 0.0 - center_disk_size*.5,
	center_disk_size, center_disk_size);

// Linea discontinua de rotasio
 DASHp = new float[] { (float) (ref_size * STRSLINE_STROKE_DASH_FAC) };
 // This dashed stroke is used for the principal and theta stress planes.
 strsline_stroke = new BasicStroke( (float) (ref_size * STRSLINE_STROKE_FAC),
				    BasicStroke.CAP_BUTT,
				    BasicStroke.JOIN_MITER,
				    10.0f, DASHp, 0.0f);

// Linea discontinua d'estats
 DASHss = new float[] { (float) (ref_size * STATESTRSLINE_STROKE_DASH_FAC) };
 // The initial-state planes use twice the width and a dash twice as long, which tells them apart
 // from the principal and theta planes.
 statestrsline_stroke = new BasicStroke( (float) (ref_size * 2*STRSLINE_STROKE_FAC),
				         BasicStroke.CAP_BUTT,
				         BasicStroke.JOIN_MITER,
				         10.0f, DASHss, 0.0f);

 // Stress arrows use a solid stroke with butt caps and a miter limit of 10.
 stress_arrow_stroke = new BasicStroke( (float) (ref_size * STRESS_ARROW_STROKE_FAC),
				         BasicStroke.CAP_BUTT,
				         BasicStroke.JOIN_MITER,
				         10.0f);

 plane_face_stroke = new BasicStroke( (float) (ref_size * PLANE_FACE_STROKE_FAC) );

 plane = new MohrPlane();
 arc = new MohrArc();

 sigmax_disk = new Ellipse2D.Double();
 // Both point disks sit on the axis at tau zero, at sigmax and sigmay respectively.
 sigmax_disk.setFrame( sigmax - disk_size*.5, 0.0 - disk_size*.5, disk_size, disk_size);

 sigmay_disk = new Ellipse2D.Double();
 sigmay_disk.setFrame( sigmay - disk_size*.5, 0.0 - disk_size*.5, disk_size, disk_size);

 fnt = new Font( "Times New Roman", Font.ITALIC, 14);

 auxline = new Line2D.Double();
 // Auxiliary lines use the same width factor as the axes.
 auxline_stroke = new BasicStroke( (float) (ref_size * AUXLINE_STROKE_FAC) );

} //constructor


//**************************************************************************************
 protected static void resize_vector( double ax, double ay, double bx, double by,
                                   double newlength)
//**************************************************************************************
///// @param newlength es la magnitud fina del vector
{
 // The vector from a to b is scaled to length newlength, and the result is left in auxvecx and
 // auxvecy. For example, a=(0,0), b=(3,4) and newlength 10 give length 5 and a result of (6,8). If
 // a and b coincide, length is zero and both results become NaN, so callers pass distinct points.
 double length = Math.sqrt( (bx - ax)*(bx - ax) + (by - ay)*(by - ay) );
 auxvecx = newlength*(bx - ax)/length;
 auxvecy = newlength*(by - ay)/length;

} //_resize_vector


//**************************************************************************************
 protected void update_sizes()
//**************************************************************************************
{
 // The solver is queried anew for each value, and the results are kept in fields for the rest of
 // the class.
 center = driver.getSolver().Center();
 radius = driver.getSolver().Radius();
 diameter = 2*radius;

 sigmax = driver.getSolver().getSigmaX();
 sigmay = driver.getSolver().getSigmaY();
 tauxy = driver.getSolver().getTauXY();

 sigma1 = driver.getSolver().Sigma1();
 sigma2 = driver.getSolver().Sigma2();
 thetap = driver.getSolver().ThetaP();
 taumax = driver.getSolver().TauMax();

 poleX = driver.getSolver().PoleX();
 poleY = driver.getSolver().PoleY();

 theta = driver.getSolver().getTheta();
 sigtheta = driver.getSolver().SigmaTheta();
 tautheta = driver.getSolver().TauTheta();

 // A hydrostatic state has a zero-radius circle, so the range cannot be built from sigma1 and
 // sigma2 and is taken from the center instead: it runs between 0 and 2*center, lesser end first.
 if (!driver.getSolver().IsHydrostatic())
 {
  // FIT_ON_CIRCLE sizes the axis on the principal stresses only, so the circle fills the width
  // even when the origin falls outside it.
  if (fit_type == FIT_ON_CIRCLE) { sigaxis_start = sigma2; sigaxis_end = sigma1; }
  else {
        // SHOW_ORIGIN stretches the range to include 0. For example, sigma2=20 and sigma1=80 give
        // start 0 and end 80.
        if (sigma2 > 0.0) sigaxis_start = 0.0; else sigaxis_start = sigma2;
        if (sigma1 > 0.0) sigaxis_end = sigma1; else sigaxis_end = 0.0;
       }
  // This is the length before margins; the 20 % margins below are taken from it.
  sigaxis_len = sigaxis_end - sigaxis_start;
  // FIT_ON_CIRCLE adds 20 % at both ends: sigma2=20 and sigma1=80 give a length of 60, so the
  // range becomes 8 to 92. SHOW_ORIGIN adds the margin only at ends away from zero and pins the
  // zero end: 20 and 80 give a length of 80 and a range of 0 to 96.
  if (fit_type == FIT_ON_CIRCLE) { sigaxis_start -= 0.2*sigaxis_len; sigaxis_end += 0.2*sigaxis_len; }
  else { if (sigma2 < 0.0) sigaxis_start -= 0.2*sigaxis_len; else sigaxis_start = 0.0;
       if (sigma1 > 0.0) sigaxis_end += 0.2*sigaxis_len; else sigaxis_end = 0.0;
       }
  // The length is recomputed so that it includes the margins; the world border depends on this
  // value.
  sigaxis_len = sigaxis_end - sigaxis_start;

  // The tau half-height is 1.2 times the radius and is only used to size the world here.
  tauaxis_len = 1.2*radius;
 }
 else { sigaxis_start = Math.min(0.0, 2.0*center); sigaxis_end = Math.max(0.0, 2.0*center);
        // For example, center=-50 gives a range of -100 to 0, a length of 100 and a tau
        // half-height of 30. A center of zero gives a length of zero.
        sigaxis_len = sigaxis_end - sigaxis_start;
        // Without a radius, the tau half-height is 30 % of the sigma length.
        tauaxis_len = sigaxis_len*0.30;
      }

} //_update_sizes


//**************************************************************************************
 protected void update_geom()
//**************************************************************************************
{
 // This must follow update_sizes, which supplies center and radius, and must follow any change to
 // ref_size. The existing shapes are reframed, while each stroke is built as a new object.
 circle.setFrame( center - radius, -radius, diameter, diameter);

 circle_stroke = new BasicStroke( (float) (ref_size * CIRCLE_STROKE_FAC) );
 axis_stroke = new BasicStroke( (float) (ref_size * AXIS_STROKE_FAC) );

 disk_size = ref_size * DISK_SIZE_FAC;
 // The pole disk follows the newly read pole position each time this method runs.
 pole_disk.setFrame( poleX - disk_size*.5, poleY - disk_size*.5, disk_size, disk_size);

 center_disk_size = ref_size * CENTER_DISK_SIZE_FAC;
 center_disk.setFrame( center - center_disk_size*.5, 0.0 - center_disk_size*.5,
                               center_disk_size, center_disk_size);

// Linea discontinua de rotasio
 DASHp = new float[] { (float) (ref_size * STRSLINE_STROKE_DASH_FAC) };
 strsline_stroke = new BasicStroke( (float) (ref_size * STRSLINE_STROKE_FAC),
                                       BasicStroke.CAP_BUTT,
                                       BasicStroke.JOIN_MITER,
                                       10.0f, DASHp, 0.0f);

// Linea discontinua d'estats
 DASHss = new float[] { (float) (ref_size * STATESTRSLINE_STROKE_DASH_FAC) };
 statestrsline_stroke = new BasicStroke( (float) (ref_size * 2*STRSLINE_STROKE_FAC),
                                         BasicStroke.CAP_BUTT,
                                         BasicStroke.JOIN_MITER,
                                         10.0f, DASHss, 0.0f);

 stress_arrow_stroke = new BasicStroke( (float) (ref_size * STRESS_ARROW_STROKE_FAC),
                                         BasicStroke.CAP_BUTT,
                                         BasicStroke.JOIN_MITER,
                                         10.0f);

 plane_face_stroke = new BasicStroke( (float) (ref_size * PLANE_FACE_STROKE_FAC) );

 // These disks move with sigmax and sigmay, so they track a drag through update_draft.
 sigmax_disk.setFrame( sigmax - disk_size*.5, 0.0 - disk_size*.5, disk_size, disk_size);
 sigmay_disk.setFrame( sigmay - disk_size*.5, 0.0 - disk_size*.5, disk_size, disk_size);

 auxline_stroke = new BasicStroke( (float) (ref_size * AUXLINE_STROKE_FAC) );

} //_update_geom


//**************************************************************************************
 protected double getTheta( double x, double y)
//**************************************************************************************
{
 // The result is the atan2 angle in radians, from -PI to PI, of the line from the pole to (x, y).
 double mouse_theta = 0.0;
 // This is the distance from the pole to the given point.
 double dist = Math.sqrt( (x - poleX)*(x - poleX) + (y - poleY)*(y - poleY) );

 // Within 0.001 of the pole the direction is undefined, so the tangent at the pole is used: the
 // radius (poleX-center, poleY) turned a quarter turn. For example, center 0 and pole (10,0) give
 // atan2(10,-0) = PI/2. A pole straight above the center gives PI, and one below or at it gives 0.
 if ( dist < 0.001 )
 { if ( Math.abs(poleX - center) < 0.001)
   { if (poleY > 0.0 ) mouse_theta = Math.PI;
     else mouse_theta = 0.0;
   }
   else if (poleX > center) mouse_theta = Math.atan2( poleX - center, -poleY);
        else mouse_theta = Math.atan2( center - poleX, poleY);
 }
 else mouse_theta = Math.atan2( y - poleY, x - poleX);

 // The value is returned without normalising; setSolverTheta passes it to the solver as it is.
 return mouse_theta;

} //_getTheta


//**************************************************************************************
 protected void setSolverTheta( double stheta)
//**************************************************************************************
{
 // The new theta goes straight to the solver, followed by the driver's draft update; this canvas's
 // cached fields change only when update_sizes runs again.
 driver.getSolver().setTheta( stheta);
 driver.update_draft();

} //_setSolverTheta


//**************************************************************************************
 protected void setSigmax( double ssigmax)
//**************************************************************************************
{
 // This follows the same write-then-draft pattern as setSolverTheta, here for sigmax.
 driver.getSolver().setSigmaX( ssigmax);
 driver.update_draft();

} //_setSigmax


//**************************************************************************************
 protected void setSigmay( double ssigmay)
//**************************************************************************************
{
 // This follows the same pattern, here for sigmay.
 driver.getSolver().setSigmaY( ssigmay);
 driver.update_draft();

} //_setSigmay


//**************************************************************************************
 protected void setTauxy( double stauxy)
//**************************************************************************************
{
 // This follows the same pattern, here for tauxy; both the x-face and y-face drags come through
 // here.
 driver.getSolver().setTauXY( stauxy);
 driver.update_draft();

} //_setTauxy


//**************************************************************************************
 protected static Point2D.Double MohrCircleSnapTo( double center_x, double center_y,
	double radius, Point2D.Double aux)
//**************************************************************************************
{
// aux conte una direccio donada pel mouse
// aciacuentu aberiguem la distancia entre el centre i el punt i l'igualem al radi
// aixina el punt nomenat aux sera la primera interseccion del
// mouse i el cercle
  double dist = Math.sqrt( (aux.x - center_x)*(aux.x - center_x) + 
	(aux.y - center_y)*(aux.y - center_y) );
  // The point is moved along the ray from the center until it lies at radius distance. For
  // example, center (0,0), radius 5 and aux (6,8) give dist 10 and a result of (3,4). A point
  // exactly at the center is left as it is. aux is modified in place and returned, so the caller's
  // object changes as well.
  if (dist != 0.0)
  { aux.x = center_x + (radius/dist)*(aux.x - center_x);
    aux.y = center_y + (radius/dist)*(aux.y - center_y);
  }
 return aux;

} // _MohrCircleSnapTo


//**************************************************************************************
 protected boolean pickPoint( Point2D.Double p)
//**************************************************************************************
{
 // The pick box is a square of half-width 8 % of the radius around each point. In a hydrostatic
 // state the radius is zero, so only an exact hit can match.
 double PICK_MARGIN = radius*0.08;

 // The theta point is tested first, so it wins wherever its box overlaps another; it can only be
 // picked while the theta layer is visible.
 if ( Math.abs( p.x - sigtheta) <= PICK_MARGIN && 
	    Math.abs( p.y - tautheta) <= PICK_MARGIN 
	    && vis_thetastrs)
    {
     type_sel = THETA_PLANE_SEL;
     return true;
    }

 // The x-face point is plotted at (sigmax, -tauxy), hence p.y + tauxy. It is tested before the
 // axis point at (sigmax, 0), so when tauxy is small a drag there changes tau rather than sigmax.
 if ( Math.abs( p.x - sigmax) <= PICK_MARGIN && 
	    Math.abs( p.y + tauxy) <= PICK_MARGIN 
	    && vis_statestrs)
    {
     type_sel = TAUXY_SEL;
     return true;
    }

 // The y-face point is plotted at (sigmay, +tauxy); it is also tested before its axis point.
 if ( Math.abs( p.x - sigmay) <= PICK_MARGIN && 
	    Math.abs( p.y - tauxy) <= PICK_MARGIN 
	    && vis_statestrs)
    {
     type_sel = TAUYX_SEL;
     return true;
    }

 // This is the axis point of sigmax; it is reached only when no tau or theta box matched.
 if ( Math.abs( p.x - sigmax) <= PICK_MARGIN && 
	    Math.abs( p.y - 0.0) <= PICK_MARGIN 
	    && vis_statestrs)
    {
     type_sel = SIGMAX_SEL;
     return true;
    }

 // This is the axis point of sigmay, the last candidate in the test order.
 if ( Math.abs( p.x - sigmay) <= PICK_MARGIN && 
	    Math.abs( p.y - 0.0) <= PICK_MARGIN 
	    && vis_statestrs)
    {
     type_sel = SIGMAY_SEL;
     return true;
    }

 // When nothing matches, type_sel is left as it was; the false result is what the caller acts on.
 return false;

} // _pickPoint


//**************************************************************************************
 protected void updatePointPos ( Point2D.Double p)
//**************************************************************************************
{
 // The selection from the last pickPoint call decides which solver value the move changes;
 // NONE_SEL changes nothing.
 if (type_sel == THETA_PLANE_SEL)
 {
  double x = center, y = 0.0;
  // The mouse is projected onto the circle around (center, 0). Since p is modified in place, the
  // caller's point also holds the snapped coordinates afterwards.
  p = MohrCircleSnapTo( x, y, radius, p);

  double t = getTheta( p.x, p.y);
  setSolverTheta( t);
  }

 else if (type_sel == TAUXY_SEL)
	{
         // The x-face point is plotted at -tauxy, so the vertical delta is negated. For example,
         // last_y=10 and p.y=12 give -2, which lowers tauxy by 2 and raises the plotted point by
         // 2, following the mouse.
         double variacio = -p.y + last_y;
	 setTauxy( tauxy + variacio);
	}

 else if (type_sel == TAUYX_SEL)
	{
         // The y-face point is plotted at +tauxy, so the delta is applied with its sign unchanged.
         double variacio = p.y - last_y;
	 setTauxy( tauxy + variacio);
	}

 else if (type_sel == SIGMAX_SEL)
	{
	 // The horizontal move since the last mouse event is added to the cached sigmax, the value
	 // read at the last update_sizes.
	 double variacio = p.x - last_x;
	 setSigmax( sigmax + variacio);
	}

 else if (type_sel == SIGMAY_SEL)
	{
	 // This works the same way for sigmay, using the horizontal delta.
	 double variacio = p.x - last_x;
	 setSigmay( sigmay + variacio);
	}

} // _updatePointPos


    //**************************************************************************************
    /** Actualitza tota la geometria i repinta el visor. Anomena a _update_sizes i 
    _update_geom. */
    //**************************************************************************************
    public void update ()
    //**************************************************************************************
    {
        // The order matters: sizes first, then world bounds, then ref_size from the new world,
        // then the geometry that scales with ref_size.
        update_sizes();
        double border = sigaxis_len / 20.0;

        // The y range is symmetric about tau zero, with the same 5 % border as the constructor.
        setWorld( sigaxis_start - border, sigaxis_end + border,
                 -tauaxis_len - border, tauaxis_len + border);
        ref_size = world_area.width;

        update_geom();
        repaint();

    } //update


//**************************************************************************************
 public void update_draft()
//**************************************************************************************
{
 // Unlike update, this keeps the current world bounds and ref_size, so shapes are refreshed
 // without rescaling the view; only update refits the window.
 update_sizes();
 update_geom();
 repaint();

} //update_draft


    //**************************************************************************************
    /** Dibuixa els eixos, el cercle de Mohr i els tensors visibles.
    @param g2 Handler per els outputs grafics. */
    //**************************************************************************************
    public void redraw(Graphics2D g2) {

        // The border is the same 5 % used for the world bounds; label offsets are a tenth of it,
        // 0.5 % of the sigma range.
        double border = sigaxis_len / 20.0;
        double nulltext_border = border / 10.0;
        // Stress arrow length is 15 % of the radius, read straight from the solver rather than
        // from the cached field.
        double arrow_size = (driver.getSolver().Radius() * 0.15);

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setFont(fnt);

        // The tip angle is 7*PI/18, that is 70 degrees. Below it, tauaxis_len is replaced by half
        // the world height divided by 1.1; for example, a height of 132 gives 60, overriding the
        // value from update_sizes for drawing.
        double axis_tip_angle = (Math.PI * 7) / 18;

        //s'ha de puja l'origen un poquet i el mohr la meitat apenes pa que si veigmen be !!!!
        tauaxis_len = (world_area.height * 0.5) / (1.1);

        // When the whole range is at or below zero, the sigma axis is drawn 2.5 % longer so its
        // arrow head passes the origin. The fields are left as they are, so repaints do not add up.
        double sigaxis_draw_end = sigaxis_end;
        double sigaxis_draw_len = sigaxis_len;
        // For example, start -120, end 0 and length 120 give a drawing end of 3 and a drawing
        // length of 123.
        if (sigaxis_draw_end <= 0) {
            sigaxis_draw_end += (0.025 * sigaxis_len);
            sigaxis_draw_len = sigaxis_draw_end - sigaxis_start;
        }

        //-----------------------------------------------------------------------------------
        // Eixos coordenats
        //-----------------------------------------------------------------------------------
        g2.setColor(Color.black);
        g2.setStroke(axis_stroke);
        // The sigma arrow starts at (sigaxis_start, 0), uses the drawing length from above, and
        // has a head length of 1/30 of tauaxis_len.
        sigaxis.DrawArrow(g2, sigaxis_start, 0.0, 0.0, sigaxis_draw_len, Arrow2D.SIDE_LEAD, axis_tip_angle, tauaxis_len / 30);
        setTextAlignment(2);
        // The sigma label is placed just past the drawn end of the axis, slightly below it.
        drawString("\u03C3", sigaxis_draw_end + nulltext_border, -nulltext_border);
        // The tau axis sits at sigma zero, so it and its label are drawn only when the drawn sigma
        // range contains zero.
        if (sigaxis_start <= 0 && sigaxis_draw_end >= 0) {
            tauaxis.DrawArrow(g2, 0.0, 0.0, Math.PI / 2, tauaxis_len, Arrow2D.SIDE_LEAD, axis_tip_angle, tauaxis_len / 30);
            setTextAlignment(8);
            drawString("\u03C4", -nulltext_border, tauaxis_len + nulltext_border);
        }

        // ----------------------------------------------------------------------------------------
        // ESTADO HIDROSTATICO------------------------
        // SOLO HAY UN PUNTO
        // ----------------------------------------------------------------------------------------

        if (driver.getSolver().IsHydrostatic()) {
            // A hydrostatic state has a zero radius, so only the center disk and labels are drawn;
            // the circle, planes and pole are skipped.
            g2.fill(center_disk);
            setTextAlignment(1);
            drawString("Estado Hidrostático de Tensões", center, -nulltext_border);
            setTextAlignment(9);
            drawString("\u03c3x", sigmax + nulltext_border, nulltext_border);
            setTextAlignment(11);
            drawString("\u03c3y", sigmay - nulltext_border, nulltext_border);
        }// FIN ESTADO HIDROSTATICO

        else {

            // The gray color and thin auxiliary stroke set here apply to all the construction
            // lines below until the circle is drawn.
            g2.setColor(Color.gray.brighter());
            g2.setStroke(auxline_stroke);

            //------------------------------------------------------------------------------------
            // Vectores Auxiliares
            //------------------------------------------------------------------------------------
            if (Math.abs(tauxy) > 0.01)
            {
                // Dibuixa l'esquadra sigx_q - sigy_q desde x y
                auxline.setLine(sigmax, 0.0, sigmax, -tauxy);
                // The two vertical legs and the diameter joining the face points make up the right
                // triangle of the initial state. They are skipped when |tauxy| <= 0.01, where the
                // legs would be almost zero length.
                g2.draw(auxline);
                auxline.setLine(sigmay, 0.0, sigmay, tauxy);
                g2.draw(auxline);
                auxline.setLine(sigmay, tauxy, sigmax, -tauxy);
                g2.draw(auxline);
            }

            // This block depends only on the principal-stress flag; the taumax segment runs up
            // from the center.
            if (vis_principalstrs) {
                // Dibuixa la tau max
                auxline.setLine(center, 0.0, center, taumax);
                g2.draw(auxline);

                // vector auxiliar per als angles
                if (Math.abs(thetap) > 0.01) {
                    // The θp arc uses a radius of 25 % of the circle radius and a label gap of 5
                    // %. It is skipped when |thetap| <= 0.01, where the arc would vanish.
                    double radi_angle = radius * 0.25;
                    double border_angle = radius * 0.05;
                    // The reference ray ends at (poleX + 30 % of the radius, -tauxy).
                    double xfinal_angle = poleX + radi_angle + border_angle;
                    double yfinal_angle = -tauxy;

                    // The reference ray is drawn here only when the pole is right of sigmax with
                    // the theta layer hidden, or when both the state and theta layers are hidden.
                    if ((poleX > sigmax && !vis_thetastrs) ||
                            (!vis_statestrs && !vis_thetastrs)) {
                        auxline.setLine(poleX, poleY, xfinal_angle, yfinal_angle);
                        g2.draw(auxline);
                    }

                    // Tracado del dibuixin auxiliar per als angles de esquadra sigx_q - sigy_q y sigmap

                    double xfinal_sigmap = 0.0, yfinal_sigmap = 0.0;

                    // With the pole at or below the axis, the θp arc ends at (sigma1, 0).
                    // Otherwise the shortened pole-to-sigma1 vector is reversed. For example, a
                    // pole at (0,3), sigma1 4 and length 1 give auxvec (0.8,-0.6) and an end point
                    // of (-0.8, 3.6).
                    if (poleY <= 0) {
                        xfinal_sigmap = sigma1;
                        yfinal_sigmap = 0.0;
                    } else {
                        resize_vector(poleX, poleY, sigma1, 0.0, radi_angle + border_angle);

                        xfinal_sigmap = poleX - auxvecx;
                        yfinal_sigmap = poleY - auxvecy;

                        // Tracado del dibuixin auxiliar per als angles de esquadra sigx_q - sigy_q y sigmap
                        auxline.setLine(poleX, poleY, xfinal_sigmap, yfinal_sigmap);
                        g2.draw(auxline);
                    }
                    // The θp arc is drawn at the pole between the reference ray end and the sigma1
                    // end just computed.
                    arc.DrawArc(this, g2, Color.gray.brighter(), poleX, poleY, xfinal_angle, yfinal_angle,
                            xfinal_sigmap, yfinal_sigmap, radi_angle, "\u03B8p", border_angle, auxline_stroke);

                    // dibuixa l'angle de 2*theta_p
                    g2.setColor(Color.gray.brighter());
                    // The 2θp arc is centered on the circle center and runs from the x-face point
                    // (sigmax, -tauxy) to (sigma1, 0).
                    arc.DrawArc(this, g2, Color.gray.brighter(), center, 0.0,
                            sigmax, -tauxy, sigma1, 0.0, radi_angle, "2\u03B8p", border_angle, auxline_stroke);
                }
            }

            /*-------------------------------- angle theta q ---------------------------------*/
            // Tracado del dibuixin auxiliar per als angles de esquadra sigx_q - sigy_q y sigmat
            if (vis_thetastrs) {
                g2.setColor(Color.gray.brighter());
                // Theta arcs use 35 % of the radius, larger than the 25 % used for θp, so the two
                // sets of arcs sit at different radii.
                double radi_angle = radius * 0.35;
                double border_angle = radius * 0.05;
                double xfinal_angle = poleX + radi_angle + border_angle;
                double yfinal_angle = -tauxy;

                // Tracado del dibuixin auxiliar per als angles de esquadra sigx_q - sigy_q y sigmap
                if ((poleX >= sigmax || !vis_statestrs) && theta > 0.01) {
                    // The reference ray is drawn here when the pole is at or right of sigmax, or
                    // the state layer is hidden, and theta exceeds 0.01.
                    auxline.setLine(poleX, poleY, xfinal_angle, yfinal_angle);
                    g2.draw(auxline);
                }
                // When the theta point coincides with the pole (within 0.001), the direction is
                // undefined, so the tangent at the pole is used, as in getTheta.
                double distAux = Math.sqrt((poleX - sigtheta) * (poleX - sigtheta) + (poleY - tautheta) * (poleY - tautheta));
                double xfinal_tau = 0;
                double yfinal_tau = 0;
                if (distAux < 0.001) {
                    if ((Math.abs(poleX - center) < 0.001 && poleY > 0) || (poleX > center)) {
                        // (-poleY, poleX-center) is the radius at the pole turned a quarter turn.
                        // For example, center 0 and pole (0,5) give (-5,0), which is scaled to the
                        // arc radius.
                        resize_vector(0, 0, -poleY, poleX - center, radi_angle + border_angle);
                        xfinal_tau = poleX + auxvecx;
                        yfinal_tau = poleY + auxvecy;
                    } else {
                        // The opposite tangent is used here; only this branch draws the pole line,
                        // and only when theta exceeds 0.01.
                        resize_vector(0, 0, poleY, center - poleX, radi_angle + border_angle);
                        xfinal_tau = poleX + auxvecx;
                        yfinal_tau = poleY + auxvecy;
                        if (theta > 0.01) {
                            auxline.setLine(poleX, poleY, xfinal_tau, yfinal_tau);
                            g2.draw(auxline);
                        }
                    }
                } else {
                    // Otherwise the vector toward the theta point is shortened to the arc radius.
                    // When the theta point is not above the pole, the vector is reversed, so the
                    // end point never lies below the pole.
                    resize_vector(poleX, poleY, sigtheta, tautheta, radi_angle + border_angle);
                    if (tautheta > poleY) {
                        xfinal_tau = poleX + auxvecx;
                        yfinal_tau = poleY + auxvecy;
                    } else {
                        xfinal_tau = poleX - auxvecx;
                        yfinal_tau = poleY - auxvecy;

                        if (theta > 0.01) {
                            // Dibuixa la linea del theta des del pol
                            auxline.setLine(poleX, poleY, xfinal_tau, yfinal_tau);
                            g2.draw(auxline);
                        }
                    }
                }

                // The θ arc is skipped for theta of 0.01 or less, where it would have no visible
                // length.
                if (theta > 0.01) {
                    arc.DrawArc(this, g2, Color.gray.brighter(), poleX, poleY, xfinal_angle, yfinal_angle,
                            xfinal_tau, yfinal_tau, radi_angle, "\u03B8", border_angle, auxline_stroke);
                }
                g2.setColor(Color.gray.brighter());
                // Dibuixa el angle de 2*theta_q
                auxline.setLine(center, 0.0, sigtheta, tautheta);
                // The radius from the center to the theta point is drawn, since the 2θ arc is
                // measured from it.
                g2.draw(auxline);

                // Si theta es proper a PI es dibuixa la circumferencia sencera
                if (theta > 0.01) {
                    // Within 0.01 of PI, 2θ is close to a full turn and the arc's ends would meet,
                    // so a full circle is drawn instead.
                    if (theta < Math.PI - 0.01) {
                        arc.DrawArc(this, g2, Color.gray.brighter(), center, 0.0,
                                sigmax, -tauxy, sigtheta, tautheta, radi_angle, "2\u03B8", border_angle, auxline_stroke);

                    } else {
                        arc.DrawCircle(this, g2, Color.gray.brighter(), center, 0.0,
                                sigmax, -tauxy, radi_angle, "2\u03B8", border_angle, auxline_stroke);

                    }
                }

                // The vertical drop from the axis to the theta point is drawn in black, unlike the
                // gray construction lines.
                auxline.setLine(sigtheta, 0, sigtheta, tautheta);
                g2.setColor(Color.black);
                g2.draw(auxline);
            }
            // ----------------------------------------------------------------------------------------
            // Circulo de Mohr
            // ----------------------------------------------------------------------------------------
            g2.setColor(Color.black);
            // The circle and center disk are drawn after the construction lines, so they lie on
            // top of them.
            g2.draw(circle);

            g2.fill(center_disk);

            /*-------------------------- tensores principales---------------------------------*/
            if (vis_principalstrs) {
                // The principal planes are drawn at (sigma1, 0) and (sigma2, 0), on the axis, with
                // the dashed stroke used for rotated planes.
                plane.DrawPlane(this, g2, Color.red, center, poleX, poleY, sigma1, 0.0,
                        "\u03C31", " ", arrow_size, border,
                        stress_arrow_stroke, strsline_stroke, plane_face_stroke, disk_size);

                plane.DrawPlane(this, g2, Color.red.darker(), center, poleX, poleY, sigma2, 0.0,
                        "\u03C32", " ", arrow_size, border,
                        stress_arrow_stroke, strsline_stroke, plane_face_stroke, disk_size);
            // Texto
            g2.setColor(Color.black);
                // The σ1 and σ2 labels sit on opposite sides of their points, so they do not
                // collide with the circle.
                setTextAlignment(0);
                drawString("\u03C31", sigma1 + nulltext_border, -nulltext_border);
                setTextAlignment(2);
                drawString("\u03C32", sigma2 - nulltext_border, -nulltext_border);
                setTextAlignment(9);
                // The τm label is placed halfway up the taumax line.
                drawString("\u03C4m", center + nulltext_border, taumax / 2);
            }

            /*-------------------------- tensor inicial ---------------------------------*/
            if (vis_statestrs) {
                // The initial-state planes use the plotted face points, (sigmax, -tauxy) and
                // (sigmay, tauxy), with the longer state dash.
                plane.DrawPlane(this, g2, Color.blue.darker(), center, poleX, poleY, sigmax, -tauxy,
                        "\u03C3x", "\u03C4xy", arrow_size, border,
                        stress_arrow_stroke, statestrsline_stroke, plane_face_stroke, disk_size);

                plane.DrawPlane(this, g2, Color.blue.brighter(), center, poleX, poleY, sigmay, tauxy,
                        "\u03C3y", "\u03C4xy", arrow_size, border,
                        stress_arrow_stroke, statestrsline_stroke, plane_face_stroke, disk_size);

                // Pinta els discs al q arriben els extrems del triangle rectangle de tensiones inicials
                g2.setColor(Color.blue.darker());
                // The axis disks are filled in their face colors, then outlined in black with the
                // thin face stroke.
                g2.fill(sigmax_disk);
                g2.setColor(Color.blue.brighter());
                g2.fill(sigmay_disk);
                g2.setColor(Color.black);
                g2.setStroke(plane_face_stroke);
                g2.draw(sigmax_disk);
                g2.draw(sigmay_disk);
            }

            /*-------------------------- tensor theta q ---------------------------------*/
            if (vis_thetastrs) {
                // The theta plane is drawn in green at (sigtheta, tautheta); its labels follow it
                // on the axis and halfway up the drop line.
                plane.DrawPlane(this, g2, Color.green.darker(), center, poleX, poleY, sigtheta, tautheta,
                        "\u03C3\u03B8", "\u03C4\u03B8", arrow_size, border,
                        stress_arrow_stroke, strsline_stroke, plane_face_stroke, disk_size);
                g2.setColor(Color.black);
                setTextAlignment(9);
                drawString("\u03C3\u03B8", sigtheta + nulltext_border, nulltext_border);
                setTextAlignment(11);
                drawString("\u03C4\u03B8", sigtheta - nulltext_border, tautheta / 2);
            }

            // Pinta el pol
            if (vis_statestrs || vis_thetastrs || vis_principalstrs) {
                // The pole is drawn last, so it stays on top, but only while at least one stress
                // layer is visible.
                g2.setColor(Color.black);
                g2.fill(pole_disk);
            }

            //---------------------------------------------------------------------------------------------
            // painto los valores de sigma y tau
            //---------------------------------------------------------------------------------------------

            setTextAlignment(9);
            // The σx and σy labels are drawn whatever the visibility flags, below the axis beside
            // their points.
            drawString("\u03c3x", sigmax + nulltext_border, nulltext_border);

            setTextAlignment(11);
            drawString("\u03c3y", sigmay - nulltext_border, nulltext_border);

            // Nomes es pinta tauxy si no es nul
            if (tauxy != 0.0) {
                // The tau labels sit midway along each leg. This test is an exact comparison with
                // zero, unlike the 0.01 threshold for the legs above.
                setTextAlignment(11);
                drawString("-\u03c4xy", sigmax - nulltext_border, (-tauxy)/2);
            }
            if (tauxy != 0.0) {
                setTextAlignment(9);
                drawString("\u03c4xy", sigmay + nulltext_border, tauxy/2);
            }
        }

    } // redraw

    //*************************************************************************************
    /** Especifica que fer amb l'event de moviment del mouse. Consisteix en determinar
    si el mouse es troba sobre un element sensible.
@param e MouseEvent.
    */
    //*************************************************************************************
    public void mouseMoved(MouseEvent e) {
        // While raster_area is null the handler returns before any coordinate conversion is tried.
        if (raster_area == null) {
            return;
        }
        // The mouse position is converted to world coordinates so it can be compared with the
        // stress values in pickPoint.
        Point2D.Double point = raster2world(e.getX(), e.getY());

        // Hovering also runs pickPoint, so it updates the shared type_sel as well as the cursor.
        if (pickPoint(point))
            setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        else
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } //mouseMoved

    //*************************************************************************************
    /** Especifica que fer al producte de pitjar el ratoli. 
    No fer res si no s'ha pintxat damunt algun element sensible.
@param e MouseEvent. */
    //*************************************************************************************
    public void mousePressedWC(MouseEvent e, Point2D.Double point) {
        // The press position is stored even when nothing is picked, so the first drag delta is
        // measured from the press point.
        last_x = point.x;
        last_y = point.y;

        // pickPoint records what was hit in type_sel; pressedInPoint then allows dragging.
        if (pickPoint(point)) {
            pressedInPoint = true;
            setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        }
    } //mousePressed


    //*************************************************************************************
    /** Especifica que fer al producte de moure el ratoli.
@param e MouseEvent. */
    //*************************************************************************************
    public void mouseDraggedWC(MouseEvent e, Point2D.Double point) {
        // The delta must be applied before last_x and last_y are updated; the other order would
        // always give a zero delta.
        if (pressedInPoint)
            updatePointPos(point);

        // For a theta drag, the point was snapped in place by updatePointPos, so the snapped
        // position is what gets stored here.
        last_x = point.x;
        last_y = point.y;

    } //mouseDragged

    //*************************************************************************************
    /** Especifica que fer al producte de deixar anar el ratoli.
@param e MouseEvent. */
    //*************************************************************************************
    public void mouseReleasedWC(MouseEvent e, Point2D.Double point) {
        // The final move is applied, then driver.update() is called once for the release.
        if (pressedInPoint) {
            updatePointPos(point);
            driver.update();
        }
        // Both flags are cleared on every release, so a later drag that did not start on a point
        // changes nothing.
        pressedInPoint = false;
        type_sel = NONE_SEL;

    } //mouseReleased


    //**************************************************************************************
    /** Especifica el tipus d'ajust de la circumferencia pe que a cada element ocupi
    el seu lloc dins el visor pa que no es solapin.
    @param fit_type int ha de prendre el valors FIT_ON_CIRCLE o SHOW_ORIGIN.  */
    //**************************************************************************************
    public void setFitType( int fit_type)
    //**************************************************************************************
    {
        // The value is stored without checking it and without recomputing; update or update_draft
        // must follow for the view to change.
        this.fit_type = fit_type;

    } //setFitType


    //**************************************************************************************
    /** Bon, doncs analogament amb l'anterior pero amb el metode get.  */
    //**************************************************************************************
    public int getFitType()
    //**************************************************************************************
    {
        // This returns the value last stored, including one that is neither constant.
        return fit_type;

    } //getFitType


//**************************************************************************************
 public void setVisStateStrs( boolean v_ss)
//**************************************************************************************
{
 // This does not repaint. The flag also controls picking, so hidden state points cannot be
 // dragged.
 vis_statestrs = v_ss;

} // setVisStateStrs


//**************************************************************************************
 public void setVisPrincipalStrs( boolean v_ps)
//**************************************************************************************
{
 // pickPoint never tests this flag, so it affects drawing only.
 vis_principalstrs = v_ps;

} // setVisPrincipalStrs


//**************************************************************************************
 public void setVisThetaStrs( boolean v_ts)
//**************************************************************************************
{
 // Hiding the theta layer also stops its point from being picked and changes which construction
 // lines redraw shows.
 vis_thetastrs = v_ts;
 
} // setVisThetaStrs


} //end class MohrCircleCanvas

//**************************************************************************************
