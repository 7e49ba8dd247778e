/* Stand-in for the simulation library's ControlDrawingPanel (stubs/): a DrawingPanel2D and the world
 * window it shows. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override public Object getObject() { return panel; }

  @Override protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      case "background": panel.setBackground(toColor(value)); break;
      default: break; // autoscaleX/Y: this stand-in always keeps the window given
    }
  }
}
