package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Wires the model and view together, sets timing, and performs the first reset.
 */
class illusion_MotionInducedBlindnessSimulation extends Simulation {

  /**
   * This constructor will autostart the program as default.
   * @param model Model
   * @param windowName String (Name of the frame to show; can be null)
   * @param parentFrame Frame (can be null)
   * @param codebase URL (can be null)
   * @param neverPlayed boolean
   */
  public illusion_MotionInducedBlindnessSimulation(illusion_MotionInducedBlindness model, String windowName, Frame parentFrame, URL codebase, boolean neverPlayed) {
    super();
    videoUtil = new VideoUtilClass();
    try {
      // Only the exact value "true" counts as running under EJS.
      boolean isEJS = "true".equals(System.getProperty("osp_ejs"));
      setUnderEjs(isEJS);
    }
    catch (Exception _exc) { this.setUnderEjs(false); }
    this.setCodebase(codebase);
    this.setModel(model);
    // The model fields are set here, before the view is built, because view construction can read
    // the model.
    model._simulation = this;
    illusion_MotionInducedBlindnessView view = new illusion_MotionInducedBlindnessView(this,windowName,parentFrame);
    model._view = view;
    this.setView(view);
    // In an applet the main frame is captured into the applet's window.
    if (model._isApplet()) model._getApplet().captureWindow(model,"drawingFrame");
    //
    this.setFPS(20);
    this.setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches reset and enable autoplay; only the order differs.
    if (neverPlayed) {
      this.setAutoplay(true);
      this.reset();
    }
    else {
      this.reset();
      this.setAutoplay(true); // Autostart
    }
    // Applies the current locale once the view exists so the translated texts replace the
    // defaults.
    this.setLocaleItem(getLocaleItem(),false); // Translates the view again
    //
  }

  /**
   * Get the list of windows to show
   * @return List
   */
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  /**
   * Get the main window
   * @return String
   */
  public String getMainWindow() { return "drawingFrame"; }

  /**
   * The method to call to change the locale value to all the default texts
   */
  protected void setViewLocale()  {
    // Each translateString falls back to the literal given when no translation exists.
    getView().getElement("drawingFrame")
    .setProperty("title", translateString("View.drawingFrame.title", "\"Frame\""))
    .setProperty("size", translateString("View.drawingFrame.size", "\"511,521\""))
    ;
    getView().getElement("drawingPanel")
    ;
    getView().getElement("group")
    ;
    getView().getElement("shapeSet")
    ;
    getView().getElement("shapeSet2")
    ;
    getView().getElement("shape")
    ;
    getView().getElement("panel")
    ;
    getView().getElement("buttonsPanel")
    ;
    getView().getElement("playPauseButton")
    .setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
    .setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
    ;
    getView().getElement("resetButton")
    .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    ;
    getView().getElement("panel2")
    ;
    getView().getElement("sliderT")
    .setProperty("format", translateString("View.sliderT.format", "\"rotate T=0.00\""))
    ;
    getView().getElement("sliderf")
    .setProperty("format", translateString("View.sliderf.format", "\"flash f=0.00\""))
    ;
    getView().getElement("sliderr")
    .setProperty("format", translateString("View.sliderr.format", "\"R=0.00\""))
    ;

    // Called last so the base class can apply its own locale handling after these element
    // properties.
    super.setViewLocale();
  }
}
