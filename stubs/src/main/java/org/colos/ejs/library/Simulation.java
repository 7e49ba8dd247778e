/* Stand-in for the simulation library's Simulation (stubs/): plays a model on a Swing timer, resets
 * it, and gives the view its texts for the current locale. */
package org.colos.ejs.library;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private final Timer timer = new Timer(50, e -> step());
  private int stepsPerDisplay = 1;
  private boolean autoplay, wasReset, stepping;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toString());

  public Simulation() {
    if (localeItem == null) localeItem = LocaleItem.getLocaleItem("default");
  }

  public abstract String getMainWindow();
  public abstract java.util.List<String> getWindowsList();

  /** Where the library's own configuration lies; this stand-in reads its texts from its class path. */
  public static void setPathToLibrary(String path) { }

  /** A library text, such as "Error", or the key itself when there is none. */
  public static String getEjsString(String key) {
    try { return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key); }
    catch (RuntimeException exc) { return key; }
  }

  /** Kept for the caller; running under the authoring tool changes nothing in this stand-in. */
  public void setUnderEjs(boolean underEjs) { }
  /** Kept for the caller; resources are found through ResourceLoader's search paths. */
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** With autoplay the simulation plays after each reset, and at once once it has been reset. */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
    if (autoplay && wasReset) play();
  }

  /** The model's own options are read by the model; this stand-in knows no others. */
  public void processArguments(String[] args) { }

  /** Windows popping out of an applet are not offered by this stand-in. */
  public void initEmersion() { }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }

  /** One frame: the model's steps, its fixed relations, then the view. */
  protected void step() {
    if (stepping) return; // a dialog opened by a step lets the timer fire again
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) model._stepModel();
      model._updateModel();
      view.update();
    } finally { stepping = false; }
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    wasReset = true;
    if (autoplay) play();
  }

  /** Runs the initialization pages again on the current values. */
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Switches the locale and translates the view again, on the event thread where the timer plays. */
  public void setLocaleItem(LocaleItem item, boolean unused) {
    localeItem = item;
    if (SwingUtilities.isEventDispatchThread()) setViewLocale();
    else try { SwingUtilities.invokeAndWait(this::setViewLocale); }
    catch (InterruptedException | InvocationTargetException exc) { exc.printStackTrace(); }
  }

  protected void setViewLocale() { view.update(); }

  /** The model's translation of key for the current locale, else the default as given. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
    return text == null ? defaultValue : text;
  }
}
