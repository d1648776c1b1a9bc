/*
 * Starts the program in each of its forms and checks what appears. main opens a Portuguese frame
 * showing the default state, an applet in embedded mode holds one panel in its content pane, and
 * an applet in window mode holds a button that opens a new frame on each click. Applets get their
 * parameters from a proxy stub and are only initialised, not started. The last test runs the File
 * menu's exit item and answers no.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletStub;
import java.awt.Robot;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The ways the program starts, as an application or as an applet in either mode, and ends. */
class MohrStartTest {

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  @Test
  void mainOpensThePortugueseFrameDrawnFromTheDefaultState() throws Exception {
    // The frame is fetched before entering the event thread, because Gui.start runs its step with
    // invokeAndWait, which cannot be called from that thread.
    MohrFrame frame = Gui.start();
    Gui.edt(() -> {
      assertEquals(800, frame.getWidth());
      assertEquals(576, frame.getHeight());
      assertEquals("Arquivo", frame.getJMenuBar().getMenu(0).getText());
      MohrPanel panel = Gui.panel(frame);
      // The canvas sits one container below the panel, not directly inside it.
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

  /** An applet given the parameters as a browser would, then initialised. */
  @SuppressWarnings("removal")
  private static Mohr applet(String frame, String language) {
    Map<String, String> parameters = Map.of("Frame", frame, "Language", language);
    Mohr applet = new Mohr();
    // The proxy answers each stub call by looking up its first argument in the map, which serves
    // getParameter; only the names Frame and Language are found.
    applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
        new Class<?>[] { AppletStub.class }, (proxy, method, args) -> parameters.get(args[0])));
    applet.init();
    return applet;
  }

  @Test
  void embeddedAppletHoldsAPanelInTheLanguageAskedFor() throws Exception {
    Gui.edt(() -> {
      MohrPanel english = (MohrPanel) applet("Embedded", "English").getContentPane().getComponent(0);
      assertEquals("Normal stress in the horizontal direction",
          english.statestrs.f_sigx.getToolTipText());
      assertEquals("English Language", english.controls.cb_setenglish.getToolTipText());
      assertEquals("Fit on circle", english.controls.cb_fitoncircle.getToolTipText());

      // The language value is compared exactly, so a lowercase english gives the Portuguese texts.
      MohrPanel other = (MohrPanel) applet("Embedded", "english").getContentPane().getComponent(0);
      assertEquals("Tensão normal na direção horizontal", other.statestrs.f_sigx.getToolTipText());
      assertEquals("Enquadra no círculo", other.controls.cb_fitoncircle.getToolTipText());
    });
  }

  @Test
  void windowAppletOpensAFramePerClickEachWorkingOnItsOwn() throws Exception {
    Gui.edt(() -> {
      JPanel buttonpanel = (JPanel) applet("Window", "English").getContentPane().getComponent(0);
      JButton button = (JButton) buttonpanel.getComponent(0);
      button.doClick();
      // Gui.shown demands exactly one shown MohrFrame, so it is used only after the first click;
      // after the second click, the new frame is found as the shown one whose panel is not the
      // first.
      MohrPanel first = Gui.panel(Gui.shown(MohrFrame.class));
      assertEquals("File", ((MohrFrame) first.getTopLevelAncestor()).getJMenuBar().getMenu(0).getText());
      button.doClick();
      MohrPanel second = null;
      for (Window w : Window.getWindows())
        if (w instanceof MohrFrame && w.isShowing() && Gui.panel((MohrFrame) w) != first)
          second = Gui.panel((MohrFrame) w);

      // Hiding a group in the first frame leaves the second frame's canvas and button as they
      // were, so each frame keeps its own state.
      first.controls.cb_statestrs.doClick();
      assertFalse(first.circle_canvas.vis_statestrs);
      assertFalse(first.controls.cb_statestrs.isSelected());
      assertTrue(second.circle_canvas.vis_statestrs);
      assertTrue(second.controls.cb_statestrs.isSelected());
    });
  }

  @Test
  void exitAsksForConfirmationAndNoKeepsTheProgram() throws Exception {
    MohrFrame frame = Gui.start();
    // invokeLater is used instead of Gui.edt so that this thread stays free while the confirmation
    // is open, and it can find and answer the question once the Robot reports the event queue
    // idle.
    SwingUtilities.invokeLater(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick());
    new Robot().waitForIdle();
    JDialog question = Gui.shown(JDialog.class);
    Gui.edt(() -> {
      assertEquals("Confirmação de saída", question.getTitle());
      // The No button is found by the look and feel's text for the dialog's locale, so the lookup
      // does not depend on the platform's language.
      Gui.button(question, UIManager.getString("OptionPane.noButtonText", question.getLocale()))
          .doClick();
    });
    new Robot().waitForIdle();
    Gui.edt(() -> {
      // Answering no closes the question and leaves the frame showing.
      assertFalse(question.isShowing());
      assertTrue(frame.isShowing());
    });
  }
}
