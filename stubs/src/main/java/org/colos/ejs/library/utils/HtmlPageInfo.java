/* Stand-in for the simulation library's HtmlPageInfo (stubs/): an HTML page of a model for a locale. */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String address;

  /** The description is for a list of pages, which this stand-in does not show. */
  public HtmlPageInfo(LocaleItem localeItem, String address, String description) {
    this.localeItem = localeItem;
    this.address = address;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getAddress() { return address; }
}
