/* Stand-in for the simulation library's ControlPanel (stubs/): a panel with a layout and a border. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }

  @Override protected void addChild(ControlElement child) { add(panel, child); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "layout": setLayout(panel, value); break;
      case "borderType":
        String type = value.toString();
        // Only etched borders are made in this stub, and any other border type removes the border,
        // unlike the library's panel, which offers other border types too.
        panel.setBorder(!type.endsWith("ETCHED") ? null
            : BorderFactory.createEtchedBorder(type.startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
        break;
      default: break;
    }
  }

  /** Adds the child's component at its position (center, south, east, ...). */
  static void add(Container container, ControlElement child) {
    container.add((Component) child.getObject(), borderPosition(child));
    container.revalidate();
  }

  /** border, HBOX, VBOX or GRID:rows,columns,hgap,vgap. */
  static void setLayout(Container container, Object value) {
    String layout = value.toString();
    if (layout.startsWith("GRID:")) {
      String[] n = layout.substring(5).split(",");
      container.setLayout(new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3])));
    } else if (layout.equals("HBOX") || layout.equals("VBOX")) {
      container.setLayout(new BoxLayout(container, layout.equals("HBOX") ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
    } else container.setLayout(new BorderLayout());
  }
}
