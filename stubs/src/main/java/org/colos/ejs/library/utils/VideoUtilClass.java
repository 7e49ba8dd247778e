/* Stand-in for the simulation library's VideoUtilClass (stubs/): video capture lies outside every job
 * here, so it holds nothing. */
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
