/* Stand-in for the simulation library's ControlButton (stubs/): a button with an image that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();
  private String action;

  public ControlButton() { button.addActionListener(e -> userChange(null, null, action)); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(toIcon(value));
    else if (property.equals("action")) action = value.toString();
  }
}
