/* Stand-in for the simulation library's ControlFrame (stubs/): a window, or, for the window a parent
 * frame was given for, a panel in that frame. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlElement {
  private final JPanel content = new JPanel(new BorderLayout());
  private JFrame frame;
  private boolean visible, waitForReset, exit, placed;
  private String onExit;

  @Override protected void added() {
    Frame host = hostFrame();
    if (host != null) {
      embedIn(host instanceof RootPaneContainer ? ((RootPaneContainer) host).getContentPane() : host);
      return;
    }
    frame = new JFrame();
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) { close(); }
    });
  }

  /** Closing runs the onExit action, then ends the program when exit is set, unless in launcher mode. */
  private void close() {
    if (onExit != null) getControl().invokeAction(onExit);
    if (exit && !OSPRuntime.isLauncherMode()) System.exit(0);
    frame.dispose();
  }

  /** Moves the window's content into target; the window itself goes. */
  public void embedIn(Container target) {
    if (frame != null) frame.dispose();
    frame = null;
    target.add(content, BorderLayout.CENTER);
    target.revalidate();
  }

  @Override public Object getObject() { return frame != null ? frame : content; }

  @Override protected void addChild(ControlElement child) { ControlPanel.add(content, child); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "title": if (frame != null) frame.setTitle(value.toString()); break;
      case "size":
        Dimension size = toDimension(value);
        if (frame != null) frame.setSize(size); else content.setPreferredSize(size);
        break;
      case "layout": ControlPanel.setLayout(content, value); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "onExit": onExit = value.toString(); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      default: break;
    }
  }

  @Override protected void reset() {
    super.reset();
    show();
  }

  /** A window waiting for the reset shows only after it; it opens centred on the default screen. */
  private void show() {
    if (frame == null || (waitForReset && !wasReset())) return;
    if (visible && !placed) {
      Rectangle screen = EjsControl.getDefaultScreenBounds();
      frame.setLocation(screen.x + (screen.width - frame.getWidth()) / 2, screen.y + (screen.height - frame.getHeight()) / 2);
      placed = true;
    }
    frame.setVisible(visible);
  }
}
