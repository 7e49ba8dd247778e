/* Stand-in for the simulation library's ExternalAppsHandler (stubs/): the external applications of a
 * model, of which this model has none. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Gives the external applications their initial conditions again: there are none to reset. */
  public void resetIC() { }
}
