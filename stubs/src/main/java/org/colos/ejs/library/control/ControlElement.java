/* Stand-in for the simulation library's ControlElement (stubs/): an element of a view whose properties
 * are constants, model variables it follows (and writes back when the user changes it), or the
 * results of model methods written between percent signs. */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  EjsControl control;
  protected String name;
  private String position;
  private String secondAction;
  private final Map<String, String> bound = new HashMap<>(), computed = new HashMap<>();

  public abstract Object getObject();

  /** Gives a property its value: a constant (a String), a variable's value or a method's result. */
  protected abstract void set(String property, Object value);

  /** Called once the element has its control and name. */
  protected void added() { }

  /** Puts a child element's object into this element's. */
  protected void addChild(ControlElement child) { }

  protected void reset() {
    for (Map.Entry<String, String> e : computed.entrySet()) set(e.getKey(), control.invokeAction(e.getValue()));
  }

  protected EjsControl getControl() { return control; }

  /** The frame this element's window goes into, when the control was made for that window and frame. */
  protected java.awt.Frame hostFrame() { return name.equals(control.windowName) ? control.parentFrame : null; }

  /** The child's position as a BorderLayout place (Center, South, East, ...), or null. */
  protected static String borderPosition(ControlElement child) {
    String p = child.position;
    return p == null ? null : Character.toUpperCase(p.charAt(0)) + p.substring(1);
  }

  protected boolean wasReset() { return control.wasReset; }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    computed.remove(property);
    int last = value.length() - 1;
    if (property.equals("_ejs_SecondAction_")) secondAction = value;
    else if (property.equals("position")) position = value;
    else if (property.equals("parent")) control.getElement(value).addChild(this);
    else if (control.hasVariable(value)) {
      bound.put(property, value);
      set(property, control.valueOf(value));
    } else if (last > 0 && value.charAt(0) == '%' && value.charAt(last) == '%') {
      computed.put(property, value.substring(1, last));
      set(property, control.invokeAction(value.substring(1, last)));
    } else if (last > 0 && value.charAt(0) == '"' && value.charAt(last) == '"') set(property, value.substring(1, last));
    else set(property, value);
    return this;
  }

  void refresh(Map<String, Object> values) {
    for (Map.Entry<String, String> e : bound.entrySet()) set(e.getKey(), values.get(e.getValue()));
  }

  /** The user changed the element: its variable takes the value, then its action and the second action run. */
  protected void userChange(String property, Object value, String action) {
    if (!control.updatesSimulation()) return;
    String variable = bound.get(property);
    if (variable != null) control.variableChanged(variable, value);
    if (action != null) control.invokeAction(action);
    if (secondAction != null) control.invokeAction(secondAction);
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour by its name in java.awt.Color (BLUE, green), or null for "null". */
  public static Color toColor(Object value) {
    if (value instanceof Color || value == null) return (Color) value;
    try { return (Color) Color.class.getField(value.toString().trim()).get(null); }
    catch (ReflectiveOperationException exc) { return null; }
  }

  public static Dimension toDimension(Object value) {
    String[] wh = value.toString().split(",");
    return new Dimension(Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
  }

  public static Icon toIcon(Object value) {
    URL url = ResourceLoader.getResource(value.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
