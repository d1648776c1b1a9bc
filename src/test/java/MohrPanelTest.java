/*
 * Types values into the program's text fields and moves its angle slider, then checks the solver,
 * the result fields and the circle canvas's public values. Input goes through the type helper,
 * which posts an action event as Enter would, so each field's own listener parses the text,
 * updates the solver and refreshes the views before the next assertion runs. The default state is
 * sigma x 100, sigma y 50, tau xy 25 and theta 52 degrees.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The input and result fields, and the canvases they refresh, in the running program. */
class MohrPanelTest {
  private MohrPanel panel;
  private MohrSolver solver;

  @BeforeEach
  void start() throws Exception {
    panel = Gui.panel(Gui.start());
    solver = panel.driver.getSolver();
  }

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  /** Types the text into the field and presses Enter. */
  private static void type(JTextField field, String text) {
    field.setText(text);
    // postActionEvent fires the field's action listeners synchronously on this thread, which is
    // the same path that pressing Enter takes.
    field.postActionEvent();
  }

  private void paintCircle() {
    BufferedImage image = new BufferedImage(panel.circle_canvas.getWidth(),
        panel.circle_canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Paints into an offscreen image the size of the canvas, so painting is exercised directly and
    // any exception it throws fails the test.
    panel.circle_canvas.paint(image.createGraphics());
  }

  @Test
  void stressStateEntrySetsTheSolverAndRefreshesEveryView() throws Exception {
    Gui.edt(() -> {
      type(panel.statestrs.f_sigx, "-30");
      assertEquals(-30.0, solver.getSigmaX());
      assertEquals(-30.0, panel.circle_canvas.sigmax);
      // With sigma x at -30, the centre is 10 and the radius is sqrt(40² + 25²) = 47.17, giving
      // 57.17; sigma theta at 52 degrees is 10 - 40 cos 104° + 25 sin 104° = 43.93.
      assertEquals("57.17", panel.principalstrs.f_sig1.getText());
      assertEquals("43.93", panel.thetastrs.f_sigtheta.getText());

      type(panel.statestrs.f_sigy, "not a number");
      // Unparsable text is refused, and the field shows the solver's unchanged value again.
      assertEquals("50.00", panel.statestrs.f_sigy.getText());
      assertEquals(50.0, solver.getSigmaY());

      type(panel.statestrs.f_sigx, "0");
      type(panel.statestrs.f_sigy, "0");
      type(panel.statestrs.f_tauxy, "0.05");
      // With both normal stresses at 0, a shear of 0.05 would leave a null state, so the solver
      // keeps 25 and the field is rewritten with it.
      assertEquals(25.0, solver.getTauXY());
      assertEquals("25.00", panel.statestrs.f_tauxy.getText());
    });
  }

  @Test
  void inclinedPlaneFromTheFieldOrTheSlider() throws Exception {
    Gui.edt(() -> {
      type(panel.thetastrs.f_theta, "30");
      assertEquals(Math.toRadians(30.0), solver.getTheta(), 1e-9);
      assertEquals("30.0°", panel.thetastrs.f_theta.getText());
      // The slider counts tenths of a degree: 30 degrees is 300, 160 degrees is 1600, and a value
      // of 455 is 45.5 degrees.
      assertEquals(300, panel.thetastrs.s_theta.getValue());
      // From the default state, 75 + 25 cos 60° + 25 sin 60° = 109.15.
      assertEquals("109.15", panel.thetastrs.f_sigtheta.getText());
      assertEquals("9.15", panel.thetastrs.f_tautheta.getText());

      type(panel.thetastrs.f_theta, "-200");
      // An angle of -200 degrees is brought into the range 0 to 180 as 160.
      assertEquals("160.0°", panel.thetastrs.f_theta.getText());
      assertEquals(1600, panel.thetastrs.s_theta.getValue());

      panel.thetastrs.s_theta.setValue(455);
      assertEquals(Math.toRadians(45.5), solver.getTheta(), 1e-9);
      assertEquals("45.5°", panel.thetastrs.f_theta.getText());
    });
  }

  @Test
  void principalStressesFollowTheState() throws Exception {
    Gui.edt(() -> {
      type(panel.statestrs.f_tauxy, "-25");
      // Flipping the shear's sign keeps the radius, so the principal stresses stay at 110.36 and
      // 39.64, while tan 2θp = -1 places the angle at -22.5 degrees, shown as 157.5.
      assertEquals("110.36", panel.principalstrs.f_sig1.getText());
      assertEquals("39.64", panel.principalstrs.f_sig2.getText());
      assertEquals("157.5°", panel.principalstrs.f_thetap.getText());
      assertEquals("35.36", panel.principalstrs.f_taumax.getText());
    });
  }

  @Test
  void hydrostaticStateShrinksTheCircleToAPoint() throws Exception {
    Gui.edt(() -> {
      // The shear is cleared first, so that equal normal stresses make the state hydrostatic; the
      // loop checks one positive and one negative state.
      type(panel.statestrs.f_tauxy, "0");
      for (String stress : new String[] { "50", "-50" }) {
        type(panel.statestrs.f_sigx, stress);
        type(panel.statestrs.f_sigy, stress);
        assertTrue(solver.IsHydrostatic());
        assertEquals(stress + ".00", panel.principalstrs.f_sig1.getText());
        assertEquals(stress + ".00", panel.principalstrs.f_sig2.getText());
        assertEquals(0.0, panel.circle_canvas.radius);
        double ends = 2.0 * Double.parseDouble(stress);
        // With a radius of zero, the axis spans 0 to 100 at 50 and -100 to 0 at -50, so the
        // expected range always includes the origin.
        assertEquals(Math.min(0.0, ends), panel.circle_canvas.sigaxis_start);
        assertEquals(Math.max(0.0, ends), panel.circle_canvas.sigaxis_end);
        paintCircle();
      }
    });
  }
}
