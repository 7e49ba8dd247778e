/* Stand-in for the simulation library's ControlShapeSet2D (stubs/): a Set of alike shapes at x[i], y[i]. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement {
  private final Set set = new Set();

  @Override public Object getObject() { return set; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.setNumberOfElements((int) toDouble(value)); break;
      case "x": set.setX((double[]) value); break;
      case "y": set.setY((double[]) value); break;
      default: ControlShape2D.setShape(set.getShape(), property, value); break;
    }
  }
}
