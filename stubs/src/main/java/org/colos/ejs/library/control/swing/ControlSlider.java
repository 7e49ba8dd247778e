/* Stand-in for the simulation library's ControlSlider (stubs/): a JSliderDouble bound to a double. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() { slider.addChangeListener(e -> userChange("variable", slider.getDoubleValue(), null)); }

  @Override public Object getObject() { return slider; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": slider.setFormat(value.toString()); break;
      // Other properties are ignored here, including the press, drag and release actions the
      // library's slider runs.
      default: break;
    }
  }
}
