/*
 * Builds and drives the Swing window of a simulation: a frame with a black, square drawing panel
 * holding two shape sets and one shape, plus play/pause and reset buttons and three sliders, all
 * kept in step with public fields of the model object. Data moves both ways through named
 * variables. propagateValues copies model fields into the control, and read(name) copies one
 * changed control value back into the model. blockVariable stops one variable from being
 * overwritten until read clears the block. The constructor resets the model before building
 * controls, and reset restores constant properties and clears every block.
 */
package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;

/**
 * illusion_MotionInducedBlindnessView provides a view for a illusion_MotionInducedBlindness simulation.
 */
@SuppressWarnings("serial")
class illusion_MotionInducedBlindnessView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor; it is asked for the play and pause state and used for
   * the translateString lookups of titles, images and formats.
   */
  private illusion_MotionInducedBlindnessSimulation _simulation;
  /**
   * Model taken from the simulation; every variable in read and propagateValues is a public field
   * on it, so a field renamed there must be renamed in the flag list, the listeners, read,
   * propagateValues and blockVariable.
   */
  private illusion_MotionInducedBlindness _model;

// VARIABLES DECLARATION
  	// Program variables
  private boolean __t_canBeChanged__ = true,
          		__dt_canBeChanged__ = true,
          		__range_canBeChanged__ = true,
          		__xmin_canBeChanged__ = true,
          		__xmax_canBeChanged__ = true,
          		__ymin_canBeChanged__ = true,
          		__ymax_canBeChanged__ = true,
          		__size_canBeChanged__ = true,
          		__pi_canBeChanged__ = true,
          		__stroke_canBeChanged__ = true,
          		__npt_canBeChanged__ = true,
          		__n_canBeChanged__ = true,
          		__n2_canBeChanged__ = true,
          		__x_canBeChanged__ = true,
          		__y_canBeChanged__ = true,
          		__c_canBeChanged__ = true,
          		__d_canBeChanged__ = true,
          		__T_canBeChanged__ = true,
          		__n3_canBeChanged__ = true,
          		__x3_canBeChanged__ = true,
          		__y3_canBeChanged__ = true,
          		__r_canBeChanged__ = true,
          		__show_canBeChanged__ = true,
          		__f_canBeChanged__ = true;

  	// View elements
/**
 * These element fields stay null until createControl runs, and each then holds the object of the
 * element added under the same name.
 */
public Component drawingFrame;
public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
public org.opensourcephysics.drawing2d.Group group;
public org.opensourcephysics.drawing2d.Set shapeSet;
public org.opensourcephysics.drawing2d.Set shapeSet2;
public org.opensourcephysics.drawing2d.ElementShape shape;
public JPanel panel;
public JPanel buttonsPanel;
public JButton playPauseButton;
public JButton resetButton;
public JPanel panel2;
public JSliderDouble sliderT;
public JSliderDouble sliderf;
public JSliderDouble sliderr;

// CONSTRUCTOR
  public illusion_MotionInducedBlindnessView(illusion_MotionInducedBlindnessSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (illusion_MotionInducedBlindness) _simulation.getModel();
    // The back-reference is set before _resetModel, so model code run from the reset already sees
    // this view, although the element fields are still null at that point.
    _model._view = this;
    // Registers the simulation and model under the names that action strings such as
    // "_model._onExit()" and "_model._method_for_resetButton_action()" use to reach them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
// INITIALIZE
    _model._resetModel();
    initialize();
    // Kept false while the elements are built, and set to true only after createControl and the
    // second update() have run.
    setUpdateSimulation(false);
// CREATE
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception _e) { /* ignore if not in JavaWebStart */ }
    // Pushes model values before any element exists; the update() after createControl pushes them
    // again, once the new elements are there to receive them.
    update();
    // Swing components are built on the event dispatch thread: createControl is called directly
    // when already there, otherwise invokeAndWait blocks this thread until construction is done.
    // If construction throws or the wait is interrupted, the stack trace is printed and the
    // constructor carries on.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
	    try { SwingUtilities.invokeAndWait(new Runnable() {
		    public void run() { illusion_MotionInducedBlindnessView.this.createControl(); }
		});
	    }
	    catch (InvocationTargetException e)  { e.printStackTrace(); }
	    catch (InterruptedException e) { e.printStackTrace(); }
    }
	  addElementsMenuEntries();
    update();
    // Only now, with the elements built and filled with model values, is simulation update
    // switched on.
    setUpdateSimulation(true);
// LISTEN
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("c","apply(\"c\")");
    addListener("d","apply(\"d\")");
    addListener("T","apply(\"T\")");
    addListener("n3","apply(\"n3\")");
    addListener("x3","apply(\"x3\")");
    addListener("y3","apply(\"y3\")");
    addListener("r","apply(\"r\")");
    addListener("show","apply(\"show\")");
    addListener("f","apply(\"f\")");
  }

  /**
   * The no-argument read is empty; control values reach the model only through read(String), one
   * variable at a time.
   */
  public void read() { }
  /**
   * Each if compares the name exactly and case-sensitively, so "t" and "T" update different
   * fields, and an unknown name matches nothing and changes nothing. After copying, the variable's
   * flag goes back to true so later propagateValues calls send it to the view again.
   */
  public void read(String _name) {
    if ("t".equals(_name)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_name)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("range".equals(_name)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    if ("xmin".equals(_name)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_name)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("ymin".equals(_name)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if ("ymax".equals(_name)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if ("size".equals(_name)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if ("pi".equals(_name)) { _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
    if ("stroke".equals(_name)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
    // npt, n, n2 and n3 are read with getInt, show with getBoolean and the other scalars with
    // getDouble, matching the field types on the model.
    if ("npt".equals(_name)) { _model.npt = getInt("npt"); __npt_canBeChanged__ = true; }
    if ("n".equals(_name)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if ("n2".equals(_name)) { _model.n2 = getInt("n2"); __n2_canBeChanged__ = true; }
    if ("x".equals(_name)) {
    		// Array values are written element by element into the model's existing array, which
    		// is never replaced, and only up to the shorter length. A 5-element control array into
    		// a 3-element model array copies indices 0 to 2; a 2-element one into the same model
    		// array changes indices 0 and 1 and leaves index 2 as it was.
    		final double[] data = (double[]) getValue("x").getObject();
      	int N = data.length;
      	if (N>_model.x.length) N = _model.x.length;
      	for (int i=0; i<N; i++) _model.x[i] = data[i];
      	__x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
    		final double[] data = (double[]) getValue("y").getObject();
      	int N = data.length;
      	if (N>_model.y.length) N = _model.y.length;
      	for (int i=0; i<N; i++) _model.y[i] = data[i];
      	__y_canBeChanged__ = true;
    }
    if ("c".equals(_name)) { _model.c = getDouble("c"); __c_canBeChanged__ = true; }
    if ("d".equals(_name)) { _model.d = getDouble("d"); __d_canBeChanged__ = true; }
    if ("T".equals(_name)) { _model.T = getDouble("T"); __T_canBeChanged__ = true; }
    if ("n3".equals(_name)) { _model.n3 = getInt("n3"); __n3_canBeChanged__ = true; }
    // x3 and y3 follow the same bounded copy as x and y.
    if ("x3".equals(_name)) {
    		final double[] data = (double[]) getValue("x3").getObject();
      	int N = data.length;
      	if (N>_model.x3.length) N = _model.x3.length;
      	for (int i=0; i<N; i++) _model.x3[i] = data[i];
      	__x3_canBeChanged__ = true;
    }
    if ("y3".equals(_name)) {
    		final double[] data = (double[]) getValue("y3").getObject();
      	int N = data.length;
      	if (N>_model.y3.length) N = _model.y3.length;
      	for (int i=0; i<N; i++) _model.y3[i] = data[i];
      	__y3_canBeChanged__ = true;
    }
    if ("r".equals(_name)) { _model.r = getDouble("r"); __r_canBeChanged__ = true; }
    if ("show".equals(_name)) { _model.show = getBoolean("show"); __show_canBeChanged__ = true; }
    if ("f".equals(_name)) { _model.f = getDouble("f"); __f_canBeChanged__ = true; }
  }

  /**
   * The play and pause states are always pushed, since playPauseButton binds its state to
   * _isPaused; every other variable is pushed only while its flag is true.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__range_canBeChanged__) setValue("range",_model.range);
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__pi_canBeChanged__) setValue("pi",_model.pi);
    if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if (__npt_canBeChanged__) setValue("npt",_model.npt);
    if (__n_canBeChanged__) setValue("n",_model.n);
    if (__n2_canBeChanged__) setValue("n2",_model.n2);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__c_canBeChanged__) setValue("c",_model.c);
    if (__d_canBeChanged__) setValue("d",_model.d);
    if (__T_canBeChanged__) setValue("T",_model.T);
    if (__n3_canBeChanged__) setValue("n3",_model.n3);
    if (__x3_canBeChanged__) setValue("x3",_model.x3);
    if (__y3_canBeChanged__) setValue("y3",_model.y3);
    if (__r_canBeChanged__) setValue("r",_model.r);
    if (__show_canBeChanged__) setValue("show",_model.show);
    if (__f_canBeChanged__) setValue("f",_model.f);
  }

  /**
   * Only clears flags and restores nothing. An unknown name is ignored, and blocking a name that
   * is already blocked has no further effect.
   */
  public void blockVariable(String _name) {
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("pi".equals(_name)) __pi_canBeChanged__ = false;
    if ("stroke".equals(_name)) __stroke_canBeChanged__ = false;
    if ("npt".equals(_name)) __npt_canBeChanged__ = false;
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("n2".equals(_name)) __n2_canBeChanged__ = false;
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("c".equals(_name)) __c_canBeChanged__ = false;
    if ("d".equals(_name)) __d_canBeChanged__ = false;
    if ("T".equals(_name)) __T_canBeChanged__ = false;
    if ("n3".equals(_name)) __n3_canBeChanged__ = false;
    if ("x3".equals(_name)) __x3_canBeChanged__ = false;
    if ("y3".equals(_name)) __y3_canBeChanged__ = false;
    if ("r".equals(_name)) __r_canBeChanged__ = false;
    if ("show".equals(_name)) __show_canBeChanged__ = false;
    if ("f".equals(_name)) __f_canBeChanged__ = false;
  }

  /**
   * Creates every element in order, each naming its parent by the string name of an element added
   * earlier in this method, and keeps a typed reference in the matching field. Property values
   * such as "xmin" or "n2" name model variables, while quoted strings, numbers and colour names
   * are constants.
   */
  private void createControl() {
	  // An extra frame is registered under its own name, invisible at 100 by 100 pixels; no field
	  // holds a reference to it.
	  addElement(new ControlFrame(),"_TOP_SECRET_")
		    .setProperty("waitForReset","true").setProperty("visible","false")
		    .setProperty("background","green").setProperty("size","100,100");
      {

	  	// drawingFrameElement controls the view element drawingFrame
	    ControlElement drawingFrameElement = addElement(new ControlFrame(),"drawingFrame")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("exit","true").setProperty("onExit","_model._onExit()")
	    	.setProperty("waitForReset","true")
	    .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
	    .setProperty("layout","border")
	    	.setProperty("visible","true")
	    	.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"511,521\""));
		// The drawing frame has exit set to true and runs _model._onExit() on exit. Its title and
		// its 511 by 521 size go through translateString, with those values as defaults.
		drawingFrame = (Component) drawingFrameElement.getObject();

	  	// drawingPanelElement controls the view element drawingPanel
	    ControlElement drawingPanelElement = addElement(new ControlDrawingPanel(),"drawingPanel")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    .setProperty("position","center")
	    	.setProperty("parent","drawingFrame")
	    	.setProperty("autoscaleX","false").setProperty("autoscaleY","false")
	    	.setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax")
	    	.setProperty("square","true")
	    .setProperty("background","BLACK");
		// Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax from the
		// model, and square is set on the panel; changing those model fields moves the visible
		// area.
		drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) drawingPanelElement.getObject();

	  	// groupElement controls the view element group
	    ControlElement groupElement = addElement(new ControlGroup2D(),"group")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","drawingPanel").setProperty("transformation","c");
		// The group's transformation is bound to the model variable c. Only shapeSet is parented
		// to the group, so shapeSet2 and shape, which sit directly on the panel, are not drawn
		// through it.
		group = (org.opensourcephysics.drawing2d.Group) groupElement.getObject();

	  	// shapeSetElement controls the view element shapeSet
	    ControlElement shapeSetElement = addElement(new ControlShapeSet2D(),"shapeSet")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","group").setProperty("numberOfElements","n2").setProperty("x","x").setProperty("y","y").setProperty("sizeX","size").setProperty("sizeY","size")
	    	.setProperty("style","WHEEL")
	    	.setProperty("lineColor","BLUE")
	    	.setProperty("fillColor","null").setProperty("lineWidth","stroke");
		// shapeSet draws n2 outlined WHEEL shapes at the x and y arrays, each size wide and high,
		// with line width stroke and no fill.
		shapeSet = (org.opensourcephysics.drawing2d.Set) shapeSetElement.getObject();

	  	// shapeSet2Element controls the view element shapeSet2
	    ControlElement shapeSet2Element = addElement(new ControlShapeSet2D(),"shapeSet2")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","drawingPanel").setProperty("numberOfElements","n3").setProperty("x","x3").setProperty("y","y3").setProperty("sizeX","r").setProperty("sizeY","r")
	    		.setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
		// shapeSet2 draws n3 yellow-filled shapes at the x3 and y3 arrays, each r wide and high.
		shapeSet2 = (org.opensourcephysics.drawing2d.Set) shapeSet2Element.getObject();

	  	// shapeElement controls the view element shape
	    ControlElement shapeElement = addElement(new ControlShape2D(),"shape")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","drawingPanel").setProperty("sizeX","r").setProperty("sizeY","r").setProperty("visible","show")
	    		.setProperty("lineColor","GREEN")
	    		.setProperty("fillColor","GREEN");
		// shape is a single green shape of size r with no position property set, and its
		// visibility follows the boolean show.
		shape = (org.opensourcephysics.drawing2d.ElementShape) shapeElement.getObject();

	  	// panelElement controls the view element panel
	    ControlElement panelElement = addElement(new ControlPanel(),"panel")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("position","south")
	    	.setProperty("parent","drawingFrame")
	    	.setProperty("layout","border");
		// panel sits south of the drawing area, with buttonsPanel at its east side and panel2 with
		// the sliders in its centre.
		panel = (JPanel) panelElement.getObject();

	  	// buttonsPanelElement controls the view element buttonsPanel
	    ControlElement buttonsPanelElement = addElement(new ControlPanel(),"buttonsPanel")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("position","east")
	    	.setProperty("parent","panel")
	    	.setProperty("layout","GRID:0,1,0,0")
	    .setProperty("borderType","LOWERED_ETCHED");
		// The grid with zero rows and one column stacks the two buttons vertically, one per row.
		buttonsPanel = (JPanel) buttonsPanelElement.getObject();

	  	// playPauseButtonElement controls the view element playPauseButton
	    ControlElement playPauseButtonElement = addElement(new ControlTwoStateButton(),"playPauseButton")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","buttonsPanel")
	    	.setProperty("variable","_isPaused")
	    	.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
	    	.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
	    	.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
	    .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()");
		// playPauseButton switches between its two images according to _isPaused, which
		// propagateValues pushes, and calls the model's actionOn or actionOff method when clicked.
		playPauseButton = (JButton) playPauseButtonElement.getObject();

	  	// resetButtonElement controls the view element resetButton
	    ControlElement resetButtonElement = addElement(new ControlButton(),"resetButton")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","buttonsPanel")
	    	.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
	    .setProperty("action","_model._method_for_resetButton_action()");
		// resetButton calls the model's reset action method; the image path goes through
		// translateString with the shown path as default.
		resetButton = (JButton) resetButtonElement.getObject();

	  	// panel2Element controls the view element panel2
	    ControlElement panel2Element = addElement(new ControlPanel(),"panel2")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("position","center")
	    	.setProperty("parent","panel")
	    .setProperty("layout","HBOX");
		// HBOX lays the three sliders out side by side.
		panel2 = (JPanel) panel2Element.getObject();

	  	// sliderTElement controls the view element sliderT
	    ControlElement sliderTElement = addElement(new ControlSlider(),"sliderT")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","panel2")
	    	.setProperty("variable","T").setProperty("minimum","0.1").setProperty("maximum","10.0")
	    .setProperty("format",_simulation.translateString("View.sliderT.format","\"rotate T=0.00\""));
		// sliderT edits T between 0.1 and 10.0, and the format string sets its label and two
		// decimal places.
		sliderT = (JSliderDouble) sliderTElement.getObject();

	  	// sliderfElement controls the view element sliderf
	    ControlElement sliderfElement = addElement(new ControlSlider(),"sliderf")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","panel2")
	    	.setProperty("variable","f").setProperty("minimum","1.0").setProperty("maximum","3.0")
	    .setProperty("format",_simulation.translateString("View.sliderf.format","\"flash f=0.00\""));
		// sliderf edits f between 1.0 and 3.0, with the same two-decimal label format.
		sliderf = (JSliderDouble) sliderfElement.getObject();

	  	// sliderrElement controls the view element sliderr
	    ControlElement sliderrElement = addElement(new ControlSlider(),"sliderr")
	    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	    	.setProperty("parent","panel2")
	    	.setProperty("variable","r").setProperty("minimum","%_model._method_for_sliderr_minimum()%").setProperty("maximum","%_model._method_for_sliderr_maximum()%")
	    .setProperty("format",_simulation.translateString("View.sliderr.format","\"R=0.00\""));
		// sliderr edits r, but its limits are not constants: they are the results of two model
		// methods written between percent signs, so they follow whatever those methods return.
		sliderr = (JSliderDouble) sliderrElement.getObject();

      }
  }

  /**
   * Restores the constant properties of each element and leaves the variable-bound ones alone. It
   * then unblocks every variable so the next propagateValues sends them all, and lets the
   * superclass reset run last.
   */
  public void reset() {
    getElement("drawingFrame")
    	.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
    	.setProperty("visible","true");
    getElement("drawingPanel")
    	.setProperty("autoscaleX","false").setProperty("autoscaleY","false")
    	.setProperty("square","true")
    	.setProperty("background","BLACK");
    // Elements with no constant properties to restore are still fetched, with nothing set on them.
    getElement("group")
    	;
    getElement("shapeSet")
    	.setProperty("style","WHEEL")
    	.setProperty("lineColor","BLUE")
    	.setProperty("fillColor","null");
    getElement("shapeSet2")
    	.setProperty("lineColor","YELLOW")
    	.setProperty("fillColor","YELLOW");
    getElement("shape")
    	.setProperty("lineColor","GREEN")
    	.setProperty("fillColor","GREEN");
    getElement("panel")
    	;
    getElement("buttonsPanel")
    	.setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
    	.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
    	.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton")
    	.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("panel2")
    	;
    getElement("sliderT")
    	.setProperty("minimum","0.1").setProperty("maximum","10.0")
    	.setProperty("format",_simulation.translateString("View.sliderT.format","\"rotate T=0.00\""));
    getElement("sliderf")
    	.setProperty("minimum","1.0").setProperty("maximum","3.0")
    	.setProperty("format",_simulation.translateString("View.sliderf.format","\"flash f=0.00\""));
    // Only sliderr's format is restored here, since its limits come from model methods rather than
    // constants.
    getElement("sliderr")
    	.setProperty("format",_simulation.translateString("View.sliderr.format","\"R=0.00\""));
    // Every flag returns to true, the state it starts in at construction, so no block survives a
    // reset.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __n3_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    // The superclass reset runs only after the properties and flags have been restored.
    super.reset();
  }


}
