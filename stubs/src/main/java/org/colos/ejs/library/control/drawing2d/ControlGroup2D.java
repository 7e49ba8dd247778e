/* Stand-in for the simulation library's ControlGroup2D (stubs/): a Group turned by its transformation. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement {
  private final Group group = new Group();

  @Override public Object getObject() { return group; }

  @Override protected void addChild(ControlElement child) { group.add((Element) child.getObject()); }

  /** The transformation is a number: the rotation angle in radians about the origin. */
  @Override protected void set(String property, Object value) {
    if (property.equals("transformation")) group.setAngle(toDouble(value));
  }
}
