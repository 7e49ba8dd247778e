/* Stand-in for the simulation library's LauncherApplet (stubs/): an applet that holds a model and
 * takes the model's main window into itself. */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({"serial", "removal"})
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds this applet, or null. */
  public Frame getParentFrame() {
    Component c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Moves the content of the model's window into this applet; no separate window stays. */
  public void captureWindow(Model model, String windowName) {
    ControlElement element = model._getView().getElement(windowName);
    if (element instanceof ControlFrame) ((ControlFrame) element).embedIn(getContentPane());
    // content embedded in the parent frame took this applet's place there: take it back
    if (getParent() != null) getParent().add(this, BorderLayout.CENTER);
  }
}
