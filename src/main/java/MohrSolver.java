//*****************************************************************************
//* MohrSolver
//*   Calcula os parâmetros do estado de tensão plano.
//* [sigmax] é a tensão normal ao eixo x, [sigmay] é a tensão normal ao
//* eixo y, e [tauxy] é a tensão de cisalhamento no plano definido pelos
//* eixos x e y.
//*****************************************************************************
public class MohrSolver {

  // Definition of the state of stress
  protected double sigmax;
  protected double sigmay;
  protected double tauxy;
  protected double theta;

  //***************************************************************************
  //* MohrSolver
  //***************************************************************************
  public MohrSolver(double sigmax_in, double sigmay_in, double tauxy_in, 
    double theta_in) {
    sigmax = sigmax_in;
    sigmay = sigmay_in;
    tauxy = tauxy_in;
    theta = theta_in;
  }
  
  //***************************************************************************
  //* MohrSolver
  //*   All of the magnitudes set to nonzero values
  //***************************************************************************
  public MohrSolver() {
    // The default state is sigmax 100, sigmay 50, tauxy 25 and theta 52 degrees.
    this(100.0,50.0,25.0,Math.toRadians(52.0));
  }
  
  //***************************************************************************
  //* ChkNullStateStr
  //***************************************************************************
  protected static boolean ChkNullStateStr(double sigmax_in, double sigmay_in,
    double tauxy_in) {
    // The state counts as null when the Euclidean norm of the three components is below 0.1.
    double module = Math.sqrt(sigmax_in*sigmax_in + sigmay_in*sigmay_in
      + tauxy_in*tauxy_in);
    if (module < 0.1)
      return true;
    else
      return false;
  }

  //***************************************************************************
  //* ResetSolver
  //*   Restores the default state of stress
  //***************************************************************************
  public void ResetSolver() {
    sigmax = 100.0;
    sigmay = 50.0;
    tauxy = 25.0;
    theta = Math.toRadians(52.0);
  }

  //***************************************************************************
  //* Set-Get SigmaX
  //***************************************************************************
  public void setSigmaX(double sigmax_in) {
    // Do not allow both sigmax, sigmay, tauxy to get 0's simultaneously
    if (ChkNullStateStr(sigmax_in,sigmay,tauxy))
      return;
    // The new value is ignored, with no error, if it would make the state null. For example, with
    // sigmay 0 and tauxy 0, setSigmaX(0.05) leaves sigmax unchanged.
    sigmax = sigmax_in;
  }
  
  //***************************************************************************
  //* Set-Get SigmaY
  //***************************************************************************
  public void setSigmaY(double sigmay_in) {
    // Do not allow both sigmax, sigmay, tauxy to get 0's simultaneously
    if (ChkNullStateStr(sigmax,sigmay_in,tauxy))
      return;
    sigmay = sigmay_in;
  }
  
  //***************************************************************************
  //* Set-Get TauXY
  //***************************************************************************
  public void setTauXY(double tauxy_in) {
    // Do not allow both sigmax, sigmay, tauxy to get 0's simultaneously
    if (ChkNullStateStr(sigmax,sigmay,tauxy_in))
      return;
    tauxy = tauxy_in;
  }
  
  //***************************************************************************
  //* Set Theta (the angle is brought into the range 0 to PI)
  //***************************************************************************
  public void setTheta(double theta_in) {
      // The int cast truncates toward zero, so whole turns are removed while the sign is kept. For
      // example, 7 becomes about 0.717, and 4 is then reduced by PI to about 0.858. A negative
      // remainder is raised by PI until it is no longer negative: -200 degrees gives 160.
      double new_theta = theta_in-(int)(theta_in/(2.0*Math.PI))*2.0*Math.PI;
      while (new_theta < 0.0)
        new_theta = Math.PI+new_theta;
      if (new_theta > Math.PI)
        new_theta -= Math.PI;
      theta = new_theta;
  }
  
  //***************************************************************************
  //* Get-SigmaX
  //***************************************************************************
  public double getSigmaX() {
    return sigmax;
  }
  
  //***************************************************************************
  //* Get-SigmaY
  //***************************************************************************
  public double getSigmaY() {
    return sigmay;
  }
  
  //***************************************************************************
  //* Get-TauXY
  //***************************************************************************
  public double getTauXY() {
    return tauxy;
  }
  
  //***************************************************************************
  //* get-Theta
  //***************************************************************************
  public double getTheta() {
    return theta;
  }

  //***************************************************************************
  //* Center
  //*   Location in x of the circle center
  //* (y is always zero) =  0.5*(sigma1+sigma2) = 0.5*(sigmax+sigmay). 
  //***************************************************************************
  public double Center() {
    return 0.5 * (sigmax+sigmay);
  }

  //***************************************************************************
  //* Radius
  //*   Radius of the circle [R] = sqrt((0.5*(sigmax-sigmay))^2 + tauxy^2)
  //***************************************************************************
  public double Radius() {
    // The absolute value has no effect on the result because a is squared.
    double a = 0.5*Math.abs(sigmax-sigmay);
    return Math.sqrt(a*a+tauxy*tauxy);
  }

  //***************************************************************************
  //* Sigma1
  //***************************************************************************
  public double Sigma1() {
    // Radius is never negative, so Sigma1 is always at least Sigma2.
    return Center()+Radius();
  }

  //***************************************************************************
  //* Sigma2
  //***************************************************************************
  public double Sigma2() {
    return Center()-Radius();
  }

  //***************************************************************************
  //* TauMax
  //***************************************************************************
  public double TauMax() {
    return Radius();
  }

  //***************************************************************************
  //* SigmaTheta
  //***************************************************************************
  public double SigmaTheta() {
    double a = 0.5*(sigmax-sigmay);
    double b = 2.0*theta;
    // At theta 0 this returns Center plus half of (sigmax minus sigmay), which equals sigmax.
    return Center()+a*Math.cos(b)+tauxy*Math.sin(b);
  }

  //***************************************************************************
  //* SigmaTheta90
  //***************************************************************************
  public double SigmaTheta90() {
    double a = 0.5*(sigmax-sigmay);
    // The angle b here equals 2*theta plus PI: the plane at theta + 90 degrees.
    double b = 2.0*(theta+Math.PI/2.0);
    return Center()+a*Math.cos(b)+tauxy*Math.sin(b);
  }

  //***************************************************************************
  //* TauTheta
  //***************************************************************************
  public double TauTheta() {
    double a = 0.5*(sigmax-sigmay);
    double b = 2.0*theta;
    // At theta 0 this gives -tauxy, the same value as PoleY.
    return a*Math.sin(b)-tauxy*Math.cos(b);
  }

  //***************************************************************************
  //* ThetaP
  //* Angle of the principal stress plane (between 0 and PI)
  //***************************************************************************
  public double ThetaP() {
    double a = 0.5*(sigmax-sigmay);
    double tp = 0.0;
    // Use atan2 unless sigmax equals sigmay
    if (Math.abs(a) > 0.0)
      tp = 0.5*Math.atan2(tauxy,a);
    else if (tauxy > 0.0)
      tp = Math.PI/4.0;
    else if (tauxy < 0.0)
      tp = -Math.PI/4.0;
 
    // A negative angle is shifted by PI into the range 0 to PI. When a is 0 and tauxy is 0, the
    // result stays 0.
    if (tp < 0.0)
      tp = Math.PI+tp;

    return tp;
  }

  //***************************************************************************
  //* IsHydrostatic
  //***************************************************************************
  public boolean IsHydrostatic() {
    // Both differences are compared against a 0.01 tolerance, not against exact equality.
    if (Math.abs(sigmax-sigmay) < 0.01 && Math.abs(tauxy) < 0.01)
      return true;
    else
      return false;
  }

  //***************************************************************************
  //* PoleX
  //***************************************************************************
  public double PoleX() {
    // The pole is at (sigmay, -tauxy).
    return sigmay;
  }

  //***************************************************************************
  //* PoleY
  //***************************************************************************
  public double PoleY() {
    return -tauxy;
  }


}
