/* Stand-in for the simulation library's Model (stubs/): the hooks a generated model fills in, and the
 * button methods that act on its simulation. */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

/**
 * Hooks a generated model fills in; _isApplet checks for a set applet, and _play through _onExit
 * forward to _getSimulation's simulation.
 */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected static TranslatorResourceUtil __translatorUtil;

  public abstract HtmlPageInfo _getHtmlPageInfo(String _class, LocaleItem locale);
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public void _onExit() { _getSimulation().onExit(); }
}
