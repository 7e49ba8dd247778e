package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet entry point; it builds the model inside the browser's frame when one is available.
 */
public class illusion_MotionInducedBlindnessApplet extends LauncherApplet {

  /**
   * Constructor
   */
  public illusion_MotionInducedBlindnessApplet() {}

  /**
   * The init method
   */
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    // The search paths are added before the model is built, so its resources can be found through
    // the applet codebase.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame, "drawingFrame" is built in it; otherwise the view opens its own
    // windows.
    if (getParentFrame()!=null) {
      _model = new illusion_MotionInducedBlindness("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new illusion_MotionInducedBlindness(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Called only after the model, simulation and view fields are set.
    _simulation.initEmersion();
  }

  /**
   * Executes a reset command in the model object
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Executes an initialize command in the model object
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Executes an exit command in the model object
   */
  @Override
  public void stop(){
    _model._onExit();
  }

  static {
    // Optional OSP tools are switched off before any applet instance is created.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

}
