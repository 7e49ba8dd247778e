/* Stand-in for the simulation library's 2D drawing elements (stubs/): something a DrawingPanel2D draws
 * in world coordinates. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public abstract class Element {
  protected boolean visible = true;

  public void setVisible(boolean visible) { this.visible = visible; }

  /** Draws the element; toPixels turns world coordinates into the panel's pixels. */
  public abstract void draw(Graphics2D g, AffineTransform toPixels);
}
