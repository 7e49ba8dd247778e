/* Stand-in for the simulation library's ControlShape2D (stubs/): one ElementShape. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  @Override public Object getObject() { return shape; }

  @Override protected void set(String property, Object value) { setShape(shape, property, value); }

  /** The properties a shape and a set of shapes share. */
  static void setShape(ElementShape shape, String property, Object value) {
    switch (property) {
      case "sizeX": shape.setSizeX(toDouble(value)); break;
      case "sizeY": shape.setSizeY(toDouble(value)); break;
      case "style": shape.setStyle(value.toString()); break;
      case "lineColor": shape.setLineColor(toColor(value)); break;
      case "fillColor": shape.setFillColor(toColor(value)); break;
      case "lineWidth": shape.setLineWidth((float) toDouble(value)); break;
      case "visible": shape.setVisible(toBoolean(value)); break;
      // Any other property, x and y among them, is ignored in this stub, while the library's shape
      // takes its position from x and y.
      default: break;
    }
  }
}
