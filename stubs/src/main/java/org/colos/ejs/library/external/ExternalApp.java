/* Stand-in for the simulation library's ExternalApp (stubs/): an external application a model may link
 * to; this model links none. */
package org.colos.ejs.library.external;

public interface ExternalApp { }
