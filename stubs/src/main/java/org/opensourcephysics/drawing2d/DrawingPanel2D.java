/* Stand-in for the simulation library's DrawingPanel2D (stubs/): a panel that shows a world window
 * (y up) and draws its elements in it. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;

  public void addElement(Element element) { elements.add(element); }
  public void setMinimumX(double value) { minimumX = value; }
  public void setMaximumX(double value) { maximumX = value; }
  public void setMinimumY(double value) { minimumY = value; }
  public void setMaximumY(double value) { maximumY = value; }

  /** Equal scale on both axes. */
  public void setSquare(boolean square) { this.square = square; }

  /** World coordinates to pixels: the window's centre at the panel's centre. */
  private AffineTransform getWorldToPixels() {
    double sx = getWidth() / (maximumX - minimumX), sy = getHeight() / (maximumY - minimumY);
    if (square) sx = sy = Math.min(sx, sy);
    AffineTransform t = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
    t.scale(sx, -sy);
    t.translate(-(minimumX + maximumX) / 2, -(minimumY + maximumY) / 2);
    return t;
  }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform toPixels = getWorldToPixels();
    for (Element element : elements) element.draw(g2, toPixels);
    g2.dispose();
  }
}
