/* Stand-in for the simulation library's TranslatorResourceUtil (stubs/): a model's texts by locale, from
 * properties files of one bundle name on the class path. */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text of key for the locale item, or null where the bundle has none. */
  public String getString(String key, LocaleItem item) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale(),
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
