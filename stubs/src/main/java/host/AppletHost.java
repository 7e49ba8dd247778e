/* Stand-in for an applet's host, a browser's Java plug-in (stubs/): it does the host's part and no
 * more. Usage: AppletHost APPLET_CLASS. The applet's code base is the folder of its classes. */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    JFrame frame = new JFrame(args[0]);
    applet.setStub(new AppletStub() {
      public boolean isActive() { return frame.isDisplayable(); }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // Every parameter comes back as null and the applet context is null, unlike a browser's Java
      // plug-in, which passes the page's applet parameters and gives a context.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    frame.add(applet);
    applet.init();
    SwingUtilities.invokeAndWait(() -> {
      frame.pack();
      frame.setVisible(true);
    });
    applet.start();
  }
}
