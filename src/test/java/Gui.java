import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/** Runs a test's steps on the Swing event thread and closes the windows that a test opened. */
class Gui {
  interface Step { void run() throws Exception; }

  static void edt(Step step) throws Exception {
    Exception[] thrown = new Exception[1];
    try {
      SwingUtilities.invokeAndWait(() -> {
        try { step.run(); } catch (Exception e) { thrown[0] = e; }
      });
    } catch (InvocationTargetException e) {
      throw (Error) e.getCause();
    }
    if (thrown[0] != null) throw thrown[0];
  }

  /** Starts the program as Mohr.main does and waits until its window has settled. */
  static MohrFrame start() throws Exception {
    edt(() -> Mohr.main(new String[0]));
    new Robot().waitForIdle();
    return shown(MohrFrame.class);
  }

  static MohrPanel panel(MohrFrame frame) {
    return (MohrPanel) frame.getContentPane().getComponent(0);
  }

  /** The one shown window of the given type. */
  static <T extends Window> T shown(Class<T> type) {
    T found = null;
    for (Window w : Window.getWindows())
      if (type.isInstance(w) && w.isShowing()) {
        if (found != null) throw new AssertionError("more than one " + type.getName() + " shown");
        found = type.cast(w);
      }
    if (found == null) throw new AssertionError("no " + type.getName() + " shown");
    return found;
  }

  /** The button with the given text somewhere inside the container. */
  static JButton button(Container container, String text) {
    for (Component c : container.getComponents()) {
      if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
      if (c instanceof Container) {
        JButton found = button((Container) c, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  static void closeAll() throws Exception {
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }
}
