/* Stand-in for the simulation library's OSPRuntime (stubs/): launcher mode, the look and feel, and the
 * switches for optional tools (this stand-in has none of those tools). */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

  /** Under a launcher (system property osp_launcher=true) a closing window does not end the program. */
  public static boolean isLauncherMode() { return Boolean.getBoolean("osp_launcher"); }

  /** Sets the look and feel by its name (Metal, Nimbus, ...) or class name; decorated: it draws the window frames. */
  public static void setLookAndFeel(boolean decorated, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorated);
      JDialog.setDefaultLookAndFeelDecorated(decorated);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + name + " (" + exc + ")");
    }
  }
}
