/* Stand-in for the simulation library's Group (stubs/): elements drawn turned about the origin. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  private final List<Element> elements = new ArrayList<>();
  private double angle;

  public void add(Element element) { elements.add(element); }

  /** The rotation in radians, counterclockwise in world coordinates. */
  public void setAngle(double angle) { this.angle = angle; }

  @Override public void draw(Graphics2D g, AffineTransform toPixels) {
    if (!visible) return;
    AffineTransform turned = new AffineTransform(toPixels);
    turned.rotate(angle);
    for (Element element : elements) element.draw(g, turned);
  }
}
