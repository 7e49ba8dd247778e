/* Stand-in for the simulation library's EjsControl (stubs/): named variables shared by the model's
 * view and its elements, actions run by name on registered targets, and the elements themselves. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)\\s*;?\\s*");
  private static int defaultScreen = -1;
  final Simulation simulation;
  final String windowName;
  final Frame parentFrame;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  boolean wasReset;

  /** With a window name and a parent frame, that window's content goes into the parent frame. */
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.parentFrame = parentFrame;
  }

  /** The screen on which windows open, where the display has it. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen, or of the display's first one when it has no such screen. */
  public static Rectangle getDefaultScreenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen]
        : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    return screen.getDefaultConfiguration().getBounds();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing to set up before the elements: the variables come with the first update. */
  public void initialize() { }

  /** While false, an element that changes its variable fires no listener or action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The elements' menu is not offered by this stand-in. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  // The view's side, which a generated view overrides
  public void read(String variable) { }
  public void propagateValues() { }
  public void blockVariable(String variable) { }

  /** The listener action apply("name"): the view reads the variable into the model. */
  public void apply(String variable) { read(variable); }

  /** The second action of every element: the model's fixed relations, then the view. */
  public void updateAfterModelAction() {
    simulation.getModel()._updateModel();
    update();
  }

  /** Model values into the variables, the variables into the elements bound to them; drawings repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh(values);
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
    }
  }

  /** Properties computed by model methods are asked again; windows waiting for it may show. */
  public void reset() {
    wasReset = true;
    for (ControlElement element : elements.values()) element.reset();
  }

  public void setValue(String name, Object value) { values.put(name, value); }
  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }
  boolean hasVariable(String name) { return values.containsKey(name); }
  Object valueOf(String name) { return values.get(name); }

  /** An element changed a variable: the view's listeners for it run. */
  void variableChanged(String name, Object value) {
    values.put(name, value);
    blockVariable(name);
    for (String action : listeners.getOrDefault(name, List.of())) invokeAction(action);
  }

  boolean updatesSimulation() { return updateSimulation; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    element.added();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    Object object = element == null ? null : element.getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Runs an action such as _model._reset() or apply("T"): a method of a target, else of this control. */
  public Object invokeAction(String action) {
    Matcher m = CALL.matcher(action);
    Object target = !m.matches() ? null : m.group(1) == null ? this : targets.get(m.group(1));
    if (target != null) {
      Object[] args = m.group(3) == null ? new Object[0] : new Object[] { m.group(3) };
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(m.group(2)) || method.getParameterCount() != args.length) continue;
        try {
          method.setAccessible(true);
          return method.invoke(target, args);
        } catch (InvocationTargetException exc) {
          exc.getCause().printStackTrace();
          return null;
        } catch (ReflectiveOperationException exc) {
          exc.printStackTrace();
          return null;
        }
      }
    }
    System.err.println("Cannot run the action " + action);
    return null;
  }

  /** The value of a variable, as getValue gives it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }
}
