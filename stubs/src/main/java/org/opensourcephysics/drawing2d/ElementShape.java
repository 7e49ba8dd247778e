/* Stand-in for the simulation library's ElementShape (stubs/): an ellipse sizeX by sizeY centred at
 * (x, y); the style WHEEL adds its two diameters. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

public class ElementShape extends Element {
  private double x, y, sizeX = 0.1, sizeY = 0.1;
  private String style = "ELLIPSE";
  private Color lineColor = Color.BLACK, fillColor;
  private float lineWidth = 1;

  public void setXY(double x, double y) { this.x = x; this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setStyle(String style) { this.style = style; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setLineWidth(float width) { lineWidth = width; }

  @Override public void draw(Graphics2D g, AffineTransform toPixels) {
    if (!visible) return;
    Ellipse2D ellipse = new Ellipse2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(toPixels.createTransformedShape(ellipse));
    }
    if (lineColor == null) return;
    Path2D outline = new Path2D.Double(ellipse);
    // Every style but WHEEL is drawn as the plain ellipse in this stub, unlike the library's
    // ElementShape, which draws rectangles and other styles by their names.
    if (style.equals("WHEEL")) {
      outline.moveTo(x - sizeX / 2, y);
      outline.lineTo(x + sizeX / 2, y);
      outline.moveTo(x, y - sizeY / 2);
      outline.lineTo(x, y + sizeY / 2);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(toPixels.createTransformedShape(outline));
  }
}
