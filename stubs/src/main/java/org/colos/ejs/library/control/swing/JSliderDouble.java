/* Stand-in for the simulation library's JSliderDouble (stubs/): a slider over a range of doubles,
 * labelled with its value in a number format. Its listeners hear only the user's changes. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;
  private boolean settingValue;
  private DecimalFormat format;
  private TitledBorder label;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; setDoubleValue(value); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; setDoubleValue(value); }
  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    settingValue = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    settingValue = false;
    showValue();
  }

  /** A pattern such as "rotate T=0.00". */
  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  @Override protected void fireStateChanged() {
    if (settingValue) return;
    value = minimum + getValue() * (maximum - minimum) / STEPS;
    showValue();
    super.fireStateChanged();
  }

  private void showValue() {
    if (format == null) return;
    String text = format.format(value);
    if (label == null) setBorder(label = BorderFactory.createTitledBorder(text));
    else if (!text.equals(label.getTitle())) {
      label.setTitle(text);
      repaint();
    }
  }
}
