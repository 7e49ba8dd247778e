/* Stand-in for the simulation library's ResourceLoader (stubs/): finds a resource on the class path,
 * as a file or URL, or under one of the search paths. */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  /** A class path folder for applets; searched like any other path. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    return url;
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
    if (url != null) return url;
    try {
      if (new File(name).isFile()) return new File(name).toURI().toURL();
      url = new URL(name);
      url.openStream().close();
      return url;
    } catch (Exception exc) {
      return null;
    }
  }
}
