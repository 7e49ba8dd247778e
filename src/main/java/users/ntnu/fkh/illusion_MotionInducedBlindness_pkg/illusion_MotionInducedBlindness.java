package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of the motion-induced-blindness display: a rotating grid of objects, three fixed circles,
 * and a flashing toggle driven by simulation time.
 */
public class illusion_MotionInducedBlindness extends Model {

  /**
   * This is the simulation class instance
   */
  public illusion_MotionInducedBlindnessSimulation _simulation = null;

  /**
   * This is the view class instance
   */
  public illusion_MotionInducedBlindnessView _view = null;

  /**
   * This is the model class instance
   */
  public illusion_MotionInducedBlindness _model =this;


  /**
   * Shared by every instance of this class; keys are class names and each value holds at most one
   * page per distinct HtmlPageInfo.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  /**
   * Static method that includes all the information available by HTML pages
   * @param _class String
   * @param locale String
   * @param address String
   * @param description String
   */
  static public void _addHtmlPageInfo (String _class, String locale, String address, String description)  {
    // The first call for a class creates its set, so later lookups for that class never get null.
    Set<HtmlPageInfo> classSet = __htmlPagesMap.get(_class);
    if (classSet==null) {
      classSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_class,classSet);
    }
    LocaleItem item = LocaleItem.getLocaleItem(locale);
    // Unknown locales are dropped silently, although the class entry has already been created.
    if (item!=null) classSet.add(new HtmlPageInfo(item,address,description));
  }

  /**
   * Gets the corresponding HtmlPageInfo
   * @param _class String
   * @param locale LocaleItem
   * @return HtmlPageInfo
   */
  static public HtmlPageInfo _getHtmlPageClassInfo(String _class, LocaleItem locale) {
    // Returns the page matching the exact locale, else the one marked as default, else null.
    Set<HtmlPageInfo> classSet = __htmlPagesMap.get(_class);
    if (classSet==null) return null;
    HtmlPageInfo defaultInfo = null;
    for (HtmlPageInfo pageInfo : classSet) {
      // No break: the loop keeps scanning for an exact match after a default is found.
      if (pageInfo.getLocaleItem().isDefaultItem()) defaultInfo = pageInfo;
      if (pageInfo.getLocaleItem().equals(locale))  return pageInfo;
    }
    return defaultInfo;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo(String _class, LocaleItem locale) {
    return _getHtmlPageClassInfo(_class, locale);
  }

  /**
   * This returns the path to the ejs file of this model
   * @return The path to the ejs file of this model
   */
  public static String _getEjsModel() { return "/users/ntnu/fkh/illusion_MotionInducedBlindness.ejs"; }

  /**
   * This returns the default directory of this Ejs model
   * @return The default directory of this Ejs model
   */
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }

  /**
   * Get the default dimension of the applet calculated from the ejs file preferred size
   * @return The preferred applet Dimension
   */
  public static Dimension _getEjsAppletDimension () { return new Dimension(511,546); }

  /**
   * Get the resources used in this model
   * @return Set
   */
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    return resources;
  }

  /**
   * This is the main method of this program
   * @param args String[]
   */
  public static void main(String[] args) {
    // Under a launcher the JVM is shared, so the method returns instead of exiting.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new illusion_MotionInducedBlindness(args);
  }


  /**
   * Any common initialization
   * @param args String[]
   * @return boolean
   */
  static public boolean _common_initialization(String[] args) {
    String option = null;
    boolean decorated = true;
    if (args!=null) {
      for (int n=0; n<args.length; n++) {
        // The look-and-feel name is the following argument; a trailing "-_lookAndFeel" with
        // nothing after it throws ArrayIndexOutOfBoundsException.
        if (args[n].equals("-_lookAndFeel")) option = args[++n];
        else if (args[n].equals("-_decorateWindows")) decorated = true;
        else if (args[n].equals("-_doNotDecorateWindows")) decorated = false;
      }
    }
    // The decoration flag takes effect only when a look and feel was requested, and only the last
    // decoration option counts.
    if (option!=null) OSPRuntime.setLookAndFeel(decorated,option);
    //
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    //
    boolean ok = false;
    String library_path = "D:/EJS_4.3.2/bin/config/";
    try {
      // Is it under ejs?
      if (System.getProperty("osp_ejs")!=null) {
        if (library_path!=null) Simulation.setPathToLibrary(library_path);
        ok = true;
      }
    }
    catch (Exception exc) {ok = false;}
    // A missing or non-numeric "screen" property is ignored and the default screen stays as is.
    try { EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty("screen")) ); }  catch (Exception exc) { }
    // Add the local library path
    if (!ok && library_path!=null) Simulation.setPathToLibrary(library_path);
    // Always returns true, so the failure branches in callers never run.
    return true;
  }

  /**
   * Get a Model frame for this simulation
   * @param strings String[]
   * @param frame JFrame
   * @return JComponent
   */
  public static JComponent getModelPane(String[] strings, JFrame frame) {
    if (!_common_initialization(strings)) return null;
    // The frame named "drawingFrame" is embedded in the caller's JFrame, and that component is
    // returned.
    illusion_MotionInducedBlindness model = new illusion_MotionInducedBlindness("drawingFrame",frame,null,null,strings,true);
    return (JComponent)model._getView().getComponent("drawingFrame");
  }

  /**
   * Empty constructor
   */
  public illusion_MotionInducedBlindness () {
    this(null,null,null,null,null,false);
  }
  public illusion_MotionInducedBlindness (String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }

  /**
   * This is the real intended constructor. It can be called within a frame, an applet, or a browser.
   * @param windowName String (can be null)
   * @param _parentFrame Frame (can be null)
   * @param _url URL (can be null)
   * @param _parentApplet LauncherApplet (can be null)
   * @param _arguments String[] (can be null)
   * @param never_played boolean
   */
  public illusion_MotionInducedBlindness(String windowName,Frame _parentFrame,URL _url,LauncherApplet _parentApplet,String[] _arguments, boolean never_played) {
    super();
    __theArguments = _arguments;
    __theApplet    = _parentApplet;
    NumberFormat df = NumberFormat.getInstance();
    // This changes only the symbols copy returned by the getter; it is never set back on the
    // format.
    if (df instanceof DecimalFormat ) {
      DecimalFormatSymbols dfs = ((DecimalFormat) df).getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    // The simulation constructor resets and initialises the model, so all state is ready once this
    // returns.
    _simulation = new illusion_MotionInducedBlindnessSimulation(this,windowName,_parentFrame,_url,never_played);
    _view       = (illusion_MotionInducedBlindnessView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  /**
   * Get the resources used in this class instance
   * @return Set
   */
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }

  /**
   * This returns the path to the ejs file of this model
   * @return The path to the ejs file of this model
   */
  public String _getClassEjsModel() { return _getEjsModel(); }

  /**
   * This returns the default directory of this model
   * @return The default directory of this model
   */
  public String _getClassModelDirectory() { return _getModelDirectory(); }

  /**
   * This returns the view object of this model
   * @return View
   */
  public View _getView() { return _view; }

  /**
   * This returns the simulation object of this model
   * @return Simulation
   */
  public Simulation _getSimulation() { return _simulation; }

  /**
   * This returns the preferred number of steps/display
   * @return int
   */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Sets the model variables to their initial values
   */
  public void _resetModel() {
    // Initialize _private state variables
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    // Initialise public variables
    t = 0;
    // Must equal the value in the field initialiser; the solver's step size reads it on every
    // step.
    dt = 0.05;
    range = 2;
    // With range 2 the view spans -1 to 1 in both axes.
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    // 2/18 ≈ 0.111; d and r are derived from it below, so they have to be recomputed after it.
    size = range/18;
    pi = Math.PI;
    stroke = 2;
    npt = 500;
    n = 7;
    // 7×7 = 49 objects; x and y are sized from this, so n has to be set first.
    n2 = n*n;
    x = new double[n2];
    y = new double[n2];
    c = 0;
    // Spacing 1.5×0.111 ≈ 0.167; the grid offset of 3 in _initialization1 assumes n = 7.
    d = 1.5*size;
    T = 3;
    n3 = 3;
    // Three circle centres in a triangle: (±2d, 1.2d) and (0, −2.4d).
    x3 = new double[] {2*d,-2*d,0};
    y3 = new double[] {+1.2*d,+1.2*d,-2.4*d};
    r = size/5;
    show = true;
    f = 2;
    // Initialize the solvers
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  public void _initializeModel() {
    // Fills x and y from the current d; the solvers are initialised after it, so they see the
    // post-initialisation values of c and t.
    if (_isEnabled_initialization1) this._initialization1();
    _initializeSolvers();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    // Evolution is toggled from _setPageEnabled, so both the ODE and the external initial
    // conditions are reset.
    _external.resetIC();
  }

  public void _stepModel() {
    if (_isEnabled_evolution1) this._ODEi_evolution1.step();
  }

  public void _updateModel() {
    // Recomputes the flashing state after each step from the new t.
    if (_isEnabled_constraints1) this._constraints1();
  }

  public void _freeMemory() {
    // Free memory
    x = null;
    y = null;
    x3 = null;
    y3 = null;
    _ODEi_evolution1 = null;
    // After this, the arrays and the ODE are null until _resetModel runs again.
    System.gc();
  }

  // ODE implementing classes and their access by name

  private _ODE_evolution1 _ODEi_evolution1;

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  public EJSODE _getODE(String _name) {
    try {
      // Hashtable.get throws on a null key; the catch turns that into a null result.
      return _privateOdesList.get(_name);
    } catch (Exception exc) {
      return null;
    }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String _name) {
    try {
      // An unknown name makes get return null, so getEventSolver throws and null is returned.
      return _privateOdesList.get(_name).getEventSolver();
    } catch (Exception exc) {
      return null;
    }
  }

  public void _setSolverClass(String _name, Class<?> _solverClass) {
    try {
      _privateOdesList.get(_name).setSolverClass(_solverClass);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+_name);
    }
  }

  // External Application methods

	// No external application is present in this model

  public String _externalInitCommand(String name) { return null; }
  public void _externalSetValues(boolean send, ExternalApp _external) { }
  public void _externalGetValues(boolean get, ExternalApp _external) { }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // Here start the user model refactored variables

  /**
   * Simulation time
   */
  public double t = 0;
  /**
   * time step
   */
  public double dt = 0.05;
  /**
   * Range of the display
   */
  public double range = 2;
  /**
   * minimum x range
   */
  public double xmin = -range/2;
  /**
   * maximum x range
   */
  public double xmax = range/2;
  /**
   * minimum y range
   */
  public double ymin = -range/2;
  /**
   * maximum y range
   */
  public double ymax = range/2;
  /**
   * radius of circles
   */
  public double size = range/18;
  /**
   * pi
   */
  public double pi = Math.PI;
  /**
   * stroke thickness of circles
   */
  public double stroke = 2;
  /**
   * number of plot points in a curve
   */
  public int npt = 500;
  /**
   * number of objects in a column
   */
  public int n = 7;
  /**
   * number of objects
   */
  public int n2 = n*n;
  /**
   * x coordinate of objects
   */
  public double[ ] x;
  /**
   * y coordinate of objects
   */
  public double[ ] y;
  /**
   * rotation angle
   */
  public double c = 0;
  /**
   * spacing of the objects
   */
  public double d = 1.5*size;
  /**
   * rotation period
   */
  public double T = 3;
  /**
   * The number of concentric circles
   */
  public int n3 = 3;
  /**
   * The x coordinates of the center of the concentric circles
   */
  public double[ ] x3;
  /**
   * The y coordinates of the center of the concentric circles
   */
  public double[ ] y3;
  /**
   * The radius of the concentric circles
   */
  public double r = size/5;
  /**
   * whether the flashing objects are currently shown
   */
  public boolean show = true;
  /**
   * frequency of flashing
   */
  public double f = 2;

  // Event Pages enabled private variables
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  // Enabling method for pages and elementes
  public void _setPageEnabled (String name, boolean value) {
    boolean assigned = false;
    if ("Init Page".equals(name)) {
      assigned = true;
      _isEnabled_initialization1 = value;
    }
    if ("Evol Page".equals(name)) {
      assigned = true;
      _isEnabled_evolution1 = value;
      // Switching evolution on or off makes the solver reinitialise from the current c and t.
      _resetSolvers();
    }
    if ("FixRel Page".equals(name)) {
      assigned = true;
      _isEnabled_constraints1 = value;
    }
    // Page names are case sensitive; an unknown name only prints a warning.
    if (!assigned) System.out.println("_setPageEnabled() warning. Page not found: " + name);
  }

  // Initialization_pages

  /**
   * Places the objects on a grid centered at the origin
   */
  public void _initialization1() {
    // Row-major grid: index i gives column i%n and row i/n, shifted by 3 so a 7×7 grid is centred;
    // e.g. i=0 sits at (−3d, −3d).
    for(int i =0; i<n2; i++){
    	x[i]=((i%n)-3)*d; // x coordinate of objects
    	y[i]=((i/n)-3)*d; // y coordinate  of objects
    }
  }

  // Differential Equations classes

  /**
   * Integrates the state (c, t): c turns at −2π/T per unit time and t advances at 1.
   */
  private class _ODE_evolution1 implements EJSODE {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state  = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true,__isEnabled = true, __mustReinitialize = true;

    _ODE_evolution1() {
      // RK4 is fixed-step, so dt sets the accuracy; the tolerances are set for the event solver.
      __solverClass = RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> _solverClass) {
      __solverClass=_solverClass;
      __instantiateSolver();
    }

    private void __instantiateSolver() {
      __state = new double[2];
      __pushState();
      try {
        Class<?> types[] = {ODE.class};
        Object args[] = {this};
        // Reflection needs a public constructor taking ODE; if it fails, __solver stays null and
        // the next line wraps null.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(types).newInstance(args);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void setEnabled(boolean value) { __isEnabled = value; }

    public double getIndependentVariableValue() {
      return __eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize() {
      return __eventSolver.getSolver().getInternalStepSize();
    }

    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      // Best interpolation stays off.
      __eventSolver.setBestInterpolation(false); // Do NOT allow best interpolation
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      // This forces the first step to call reinitialize with the freshly pushed state.
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState() {
      int offset = -1;
        // Copies the model's c and t into the solver state; any change seen by the user or by
        // reset triggers a reinitialisation.
        if (__state[++offset]!=c) { __mustReinitialize = true; } // The model variables changed
        __state[offset]=c;
        if (__state[++offset]!=t) { __mustReinitialize = true; } // The model variables changed
        __state[offset]=t;
    }

    public void resetSolver() {
      __mustReinitialize = true;
    }

    private void __errorAction() {
      // Ignore all errors
      if (__ignoreErrors) return;
      // Show some dialog
      System.err.println(__eventSolver.getErrorMessage());
      // Yes ignores all later errors, Cancel pauses the simulation, and No just continues.
      int opc = JOptionPane.showConfirmDialog (_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      if (opc==JOptionPane.YES_OPTION) __ignoreErrors=true;
      else if (opc==JOptionPane.CANCEL_OPTION) _pause();
    }

    public double step() { return __privateStep(false); }
    public double solverStep() { return __privateStep(true); }

    private double __privateStep(boolean oneStep) {
      // A disabled ODE returns 0 without moving c or t.
      if (!__isEnabled) return 0;
      if (__mustInitialize) initializeSolver();
      // The step sizes are applied on every call, so changes to dt take effect on the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double _t_ = oneStep ? __eventSolver.maxStep() : __eventSolver.step();
      int offset = -1;
        // Copies back the state order set by __pushState: c first, then t.
        c =  __state[++offset];  // The model variables could have been updated inside the solver
        t =  __state[++offset];  // The model variables could have been updated inside the solver
      // NaN from the solver marks a failure, but c and t have already been copied back.
      if (Double.isNaN(_t_)) __errorAction();
      return _t_;
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] _state_, double[] _rate_) {
      // Set the equations
      _rate_[_rate_.length-1] = 0.0;
      // The computed rates need to be in the proper order, including the 'internal' ones
      // For this reason, the loop needs to refer to the state variables in the same order
      int offset = -1;

        double c=_state_[++offset];
        double t=_state_[++offset];
      offset = 0;
      // The computed rates, in the SAME ORDER!!
      _rate_[offset++]=-2*pi/T;
      // t is carried as a state variable, so its rate is 1.
      _rate_[offset++]=1;
    }

  }

  // PageEvent customized methods

  public void _constraints1() {
      // The objects are shown while floor(f·t) is even; with f=2 they toggle every 0.5 time units.
      if((int)(f*t)%2<1){
      show = true;
      } else {
      show = false;
      }
  }

  // Methods for the interactive elements

  public void _method_for_playPauseButton_actionOn() {
    _play(); //called by the play button when set in play mode
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause(); //called by the play button when set in pause mode
  }

  public void _method_for_resetButton_action() {
    _reset(); //called by the reset button
  }

  public double _method_for_sliderr_minimum() {
    // With size ≈ 0.111 the slider spans about 0.011 to 0.056; the default r = size/5 ≈ 0.022 lies
    // inside that range.
    return size/10; // minimum of the radius slider
  }

  public double _method_for_sliderr_maximum() {
    return size/2; // maximum of the radius slider
  }


  static {
    // Loads the translations for this model's class name; the string must match the package and
    // class.
    __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.illusion_MotionInducedBlindness_pkg.illusion_MotionInducedBlindness");
  }


}
