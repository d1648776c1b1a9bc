/*
 * Example that plays the applet host's part (a browser, which is not rebuilt here): it gives a
 * Mohr applet the Frame and Language parameters from its command line, calls init and start, and
 * shows the applet in a window. After the build, from the project folder:
 *   java -cp target/classes examples/AppletHost.java Window English
 * Frame "Window" gives the button that opens a window per click, any other value the embedded
 * program; Language "English" gives English, any other value Portuguese.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final String frame;
  private final String language;

  AppletHost(String frame, String language) {
    this.frame = frame;
    this.language = language;
  }

  public static void main(String[] args) {
    Mohr applet = new Mohr();
    applet.setStub(new AppletHost(args[0], args[1]));
    applet.init();
    applet.start();

    JFrame window = new JFrame("e-Mohr applet");
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.getContentPane().add(applet);
    window.setSize(800, 576);
    window.setVisible(true);
  }

  public String getParameter(String name) {
    if (name.equals("Frame")) return frame;
    if (name.equals("Language")) return language;
    return null;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) {}
}
