/* Stand-in for the simulation library's Set (stubs/): numberOfElements alike shapes at x[i], y[i]. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Set extends Element {
  private final ElementShape shape = new ElementShape();
  private int count;
  private double[] x = {}, y = {};

  /** The shape every element is drawn as. */
  public ElementShape getShape() { return shape; }
  public void setNumberOfElements(int count) { this.count = count; }
  public void setX(double[] x) { this.x = x; }
  public void setY(double[] y) { this.y = y; }

  @Override public void draw(Graphics2D g, AffineTransform toPixels) {
    if (!visible) return;
    for (int i = 0; i < count; i++) {
      shape.setXY(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
      shape.draw(g, toPixels);
    }
  }
}
