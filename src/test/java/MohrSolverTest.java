/*
 * Exercises MohrSolver directly, without any window: it checks angle reduction, the normal stress
 * on an inclined face and on its perpendicular, the principal values and their angle, the refusal
 * of a state with no stress, and the hydrostatic tolerance. The getters show the constructor's
 * four arguments to be sigma x, sigma y, tau xy and theta.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules of the stress calculations that every view rests on. */
class MohrSolverTest {
  private static final double EPS = 1e-9;

  @Test
  void setThetaBringsAnyAngleIntoZeroToPi() {
    MohrSolver solver = new MohrSolver();
    solver.setTheta(Math.toRadians(-200.0));
    // Angles reduce modulo 180 degrees into [0, π): -200 + 360 and -20 + 180 both give 160, 7 rad
    // loses 2π, and 4 rad loses π.
    assertEquals(Math.toRadians(160.0), solver.getTheta(), EPS);
    solver.setTheta(Math.toRadians(-20.0));
    assertEquals(Math.toRadians(160.0), solver.getTheta(), EPS);
    solver.setTheta(7.0);
    assertEquals(7.0 - 2.0 * Math.PI, solver.getTheta(), EPS);
    solver.setTheta(4.0);
    assertEquals(4.0 - Math.PI, solver.getTheta(), EPS);
  }

  @Test
  void perpendicularFaceCarriesThePlaneAtThetaPlus90() {
    // At theta 0 the perpendicular face is the y face, so it carries sigma y, which is -100; for
    // the default solver, the two faces' normal stresses sum to sigma x + sigma y = 150.
    assertEquals(-100.0, new MohrSolver(100.0, -100.0, 0.0, 0.0).SigmaTheta90(), EPS);
    MohrSolver solver = new MohrSolver();
    assertEquals(150.0, solver.SigmaTheta() + solver.SigmaTheta90(), EPS);
  }

  @Test
  void principalStressesAndTheirAngle() {
    MohrSolver solver = new MohrSolver();
    // The default centre is 75 and the radius is sqrt(25² + 25²) = sqrt(1250); tan 2θp = 2·25/(100
    // - 50) = 1 gives 22.5 degrees.
    assertEquals(75.0 + Math.sqrt(1250.0), solver.Sigma1(), EPS);
    assertEquals(75.0 - Math.sqrt(1250.0), solver.Sigma2(), EPS);
    assertEquals(Math.sqrt(1250.0), solver.TauMax(), EPS);
    assertEquals(Math.toRadians(22.5), solver.ThetaP(), EPS);
    // sigma x equal to sigma y: the shear's sign picks 45 or 135 degrees
    assertEquals(Math.toRadians(45.0), new MohrSolver(50.0, 50.0, 20.0, 0.0).ThetaP(), EPS);
    assertEquals(Math.toRadians(135.0), new MohrSolver(50.0, 50.0, -20.0, 0.0).ThetaP(), EPS);
  }

  @Test
  void aNullStateIsRefusedByEachSetter() {
    MohrSolver solver = new MohrSolver(100.0, 0.0, 0.0, 0.0);
    // Each setter ignores a value that would bring all three stresses to zero; 0.05 counts as zero
    // here, while 0.2 is kept.
    solver.setSigmaX(0.05);
    assertEquals(100.0, solver.getSigmaX());
    solver = new MohrSolver(0.0, 100.0, 0.0, 0.0);
    solver.setSigmaY(0.0);
    assertEquals(100.0, solver.getSigmaY());
    solver = new MohrSolver(0.0, 0.0, 25.0, 0.0);
    solver.setTauXY(0.05);
    assertEquals(25.0, solver.getTauXY());
    solver.setTauXY(0.2);
    assertEquals(0.2, solver.getTauXY());
  }

  @Test
  void hydrostaticWithinATolerance() {
    // Differences of 0.005 still count as hydrostatic and 0.02 does not, so the tolerance lies
    // between the two.
    assertTrue(new MohrSolver(50.0, 50.005, 0.005, 0.0).IsHydrostatic());
    assertFalse(new MohrSolver(50.0, 50.02, 0.0, 0.0).IsHydrostatic());
    assertFalse(new MohrSolver(50.0, 50.0, 0.02, 0.0).IsHydrostatic());
  }
}
