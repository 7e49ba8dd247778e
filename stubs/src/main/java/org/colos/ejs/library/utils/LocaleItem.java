/* Stand-in for the simulation library's LocaleItem (stubs/): a locale by its code, or the default item. */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem("default", Locale.ROOT);
  private final String code;
  private final Locale locale;

  private LocaleItem(String code, Locale locale) {
    this.code = code;
    this.locale = locale;
  }

  /** "default", or a code Java knows such as es or en_US; null for any other code. */
  public static LocaleItem getLocaleItem(String code) {
    if (DEFAULT.code.equals(code)) return DEFAULT;
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.toString().isEmpty() && locale.toString().equals(code)) return new LocaleItem(code, locale);
    }
    return null;
  }

  public boolean isDefaultItem() { return this == DEFAULT; }
  public Locale getLocale() { return locale; }

  @Override public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).code.equals(code); }
  @Override public int hashCode() { return code.hashCode(); }
}
