/* Stand-in for the simulation library's View (stubs/): what the simulation asks of a generated view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
}
