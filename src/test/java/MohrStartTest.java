import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The ways the program starts: as an application, and as an applet in either mode. */
class MohrStartTest {

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  @Test
  void mainOpensThePortugueseFrameDrawnFromTheDefaultState() throws Exception {
    Gui.edt(() -> {
      Mohr.main(new String[0]);
      MohrFrame frame = Gui.shown(MohrFrame.class);
      assertEquals(800, frame.getWidth());
      assertEquals(576, frame.getHeight());
      assertEquals("Arquivo", frame.getJMenuBar().getMenu(0).getText());
      MohrPanel panel = (MohrPanel) frame.getContentPane().getComponent(0);
      assertSame(panel, panel.circle_canvas.getParent().getParent());
      assertEquals("100.00", panel.statestrs.f_sigx.getText());
      assertEquals("50.00", panel.statestrs.f_sigy.getText());
      assertEquals("25.00", panel.statestrs.f_tauxy.getText());
      assertEquals("52.0°", panel.thetastrs.f_theta.getText());
      assertEquals("110.36", panel.principalstrs.f_sig1.getText());
      assertEquals("39.64", panel.principalstrs.f_sig2.getText());
      assertEquals("22.5°", panel.principalstrs.f_thetap.getText());
      assertEquals("35.36", panel.principalstrs.f_taumax.getText());
    });
  }
}
