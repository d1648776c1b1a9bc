/*
 * Drives the toolbar of a program started through Gui.start by clicking its buttons with doClick
 * on the Swing event thread, then reading back the frame, panel, canvas and dialogs. Each test
 * gets a fresh program from the BeforeEach method, and Gui.closeAll disposes every window
 * afterwards, so no selection or language carries from one test to the next. The checks cover the
 * language pair, the two framing buttons, the three show/hide toggles and the two dialog toggles,
 * whose selected state follows the dialog's visibility.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The toolbar's buttons and the dialogs they open, in the running program. */
class MohrControlsTest {
  /**
   * Set anew before each test: the panel is the frame's first content component, and the controls
   * are that panel's own toolbar.
   */
  private MohrFrame frame;
  private MohrPanel panel;
  private MohrControls controls;

  @BeforeEach
  void start() throws Exception {
    frame = Gui.start();
    panel = Gui.panel(frame);
    controls = panel.controls;
  }

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  @Test
  void languageButtonsSwitchEveryText() throws Exception {
    Gui.edt(() -> {
      // The program starts in Portuguese, as MohrStartTest shows, so each English text below shows
      // that the switch reached that component, the dialogs' titles included.
      controls.cb_setenglish.doClick();
      assertEquals("e-Mohr: Mohr's circle for plane stress state", frame.getTitle());
      assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
      assertEquals("Exit...", frame.getJMenuBar().getMenu(0).getItem(0).getText());
      assertEquals("Show origin of axes", controls.cb_showorigin.getToolTipText());
      assertEquals("Disable x-y stress state", controls.cb_statestrs.getToolTipText());
      assertEquals("Normal stress in the horizontal direction", panel.statestrs.f_sigx.getToolTipText());
      assertEquals("Angle of inclined plane", panel.thetastrs.f_theta.getToolTipText());
      assertEquals("Maximum principal stress", panel.principalstrs.f_sig1.getToolTipText());
      assertEquals("About the Mohr's circle program", controls.infodlg.getTitle());
      assertEquals("Summary of Mohr's circle theory", controls.theorydlg.getTitle());

      // a click on the flag already pressed keeps it pressed
      controls.cb_setenglish.doClick();
      assertTrue(controls.cb_setenglish.isSelected());

      // a hidden group's tooltip offers to show it, in the language chosen after hiding it
      controls.cb_statestrs.doClick();
      assertEquals("Enable x-y stress state", controls.cb_statestrs.getToolTipText());
      controls.cb_setportuguese.doClick();
      // Choosing Portuguese deselects English, so the two flags act as one exclusive pair.
      assertFalse(controls.cb_setenglish.isSelected());
      assertEquals("Habilita o estado de tensões x-y", controls.cb_statestrs.getToolTipText());
      assertEquals("e-Mohr: círculo de Mohr para estado plano de tensões", frame.getTitle());
      assertEquals("Arquivo", frame.getJMenuBar().getMenu(0).getText());
      assertEquals("Tensão normal na direção horizontal", panel.statestrs.f_sigx.getToolTipText());
      assertEquals("Sobre o programa de círculo de Mohr", controls.infodlg.getTitle());
      assertEquals("Resumo da teoria do círculo de Mohr", controls.theorydlg.getTitle());
    });
  }

  @Test
  void framingButtonsShowTheOriginOrFitOnTheCircle() throws Exception {
    Gui.edt(() -> {
      MohrCircleCanvas canvas = panel.circle_canvas;
      controls.cb_fitoncircle.doClick();
      // The default circle lies between about 39.64 and 110.36, so the sigma axis fitted on it is
      // expected to start above zero.
      assertEquals(MohrCircleCanvas.FIT_ON_CIRCLE, canvas.getFitType());
      assertTrue(canvas.sigaxis_start > 0.0);
      // A second click on the active framing button leaves it selected and the fit unchanged, as a
      // second click does on the language flags.
      controls.cb_fitoncircle.doClick();
      assertTrue(controls.cb_fitoncircle.isSelected());
      assertEquals(MohrCircleCanvas.FIT_ON_CIRCLE, canvas.getFitType());

      controls.cb_showorigin.doClick();
      assertEquals(MohrCircleCanvas.SHOW_ORIGIN, canvas.getFitType());
      // Show origin and fit on circle exclude each other; with the origin shown, the sigma axis
      // starts exactly at 0.0.
      assertFalse(controls.cb_fitoncircle.isSelected());
      assertEquals(0.0, canvas.sigaxis_start);
    });
  }

  @Test
  void showHideButtonsToggleEachGroupOnItsOwn() throws Exception {
    Gui.edt(() -> {
      MohrCircleCanvas canvas = panel.circle_canvas;
      // Each click flips only its own group's visibility flag on the canvas.
      controls.cb_statestrs.doClick();
      assertFalse(canvas.vis_statestrs);
      assertTrue(canvas.vis_thetastrs && canvas.vis_principalstrs);
      controls.cb_thetastrs.doClick();
      assertFalse(canvas.vis_thetastrs);
      assertTrue(canvas.vis_principalstrs);
      controls.cb_principalstrs.doClick();
      assertFalse(canvas.vis_principalstrs);

      // Re-enabling the state group leaves the other two hidden, so a toggle never restores groups
      // it did not hide itself.
      controls.cb_statestrs.doClick();
      assertTrue(canvas.vis_statestrs);
      assertFalse(canvas.vis_thetastrs || canvas.vis_principalstrs);
    });
  }

  @Test
  void aboutDialogOpensFromTheInfoButtonAndReleasesItWhenClosed() throws Exception {
    Gui.edt(() -> {
      // The info toggle's selection tracks the dialog: it is selected while the dialog shows, and
      // it is cleared by either way of closing it, the OK button or a window-closing event.
      controls.cb_infodlg.doClick();
      assertTrue(controls.infodlg.isVisible());
      assertTrue(controls.cb_infodlg.isSelected());
      Gui.button(controls.infodlg, "OK").doClick();
      assertFalse(controls.infodlg.isVisible());
      assertFalse(controls.cb_infodlg.isSelected());

      controls.cb_infodlg.doClick();
      // The event is dispatched straight to the dialog, so its window listeners run at once on
      // this thread and the assertions that follow see the result.
      controls.infodlg.dispatchEvent(new WindowEvent(controls.infodlg, WindowEvent.WINDOW_CLOSING));
      assertFalse(controls.infodlg.isVisible());
      assertFalse(controls.cb_infodlg.isSelected());
    });
  }

  @Test
  void theoryDialogShowsFourImageTabsInTheChosenLanguage() throws Exception {
    Gui.edt(() -> {
      // English is set before the dialog opens, so the check on the image path can expect the
      // English file name.
      controls.cb_setenglish.doClick();
      controls.cb_theorydlg.doClick();
      assertTrue(controls.theorydlg.isVisible());
      assertTrue(controls.cb_theorydlg.isSelected());
      // The tab pane is the content pane's first component, and each tab holds a label with an
      // image icon whose description the test expects to end in the image's path.
      JTabbedPane tabs = (JTabbedPane) controls.theorydlg.getContentPane().getComponent(0);
      assertEquals(4, tabs.getTabCount());
      assertEquals("Sign Convention", tabs.getTitleAt(0));
      assertEquals("Control Points", tabs.getTitleAt(3));
      ImageIcon image = (ImageIcon) ((JLabel) tabs.getComponentAt(3)).getIcon();
      assertTrue(image.getDescription().endsWith("images/controlptseng.gif"));

      Gui.button(controls.theorydlg, "OK").doClick();
      assertFalse(controls.theorydlg.isVisible());
      assertFalse(controls.cb_theorydlg.isSelected());
    });
  }
}
