/* Stand-in for the simulation library's ControlTwoStateButton (stubs/): a button bound to a boolean that
 * shows imageOn and runs actionOn while it is true, imageOff and actionOff while it is false. */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private Icon imageOn, imageOff;
  private String actionOn, actionOff;

  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      boolean was = state;
      setState(!was);
      userChange("variable", !was, was ? actionOn : actionOff);
    });
  }

  @Override public Object getObject() { return button; }

  private void setState(boolean on) {
    state = on;
    button.setIcon(on ? imageOn : imageOff);
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": setState(toBoolean(value)); break;
      case "imageOn": imageOn = toIcon(value); setState(state); break;
      case "imageOff": imageOff = toIcon(value); setState(state); break;
      case "actionOn": actionOn = value.toString(); break;
      case "actionOff": actionOff = value.toString(); break;
      default: break;
    }
  }
}
