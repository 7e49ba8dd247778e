/*
 * Runs the illusion model as its user would, end to end. The tests start it and check the painted
 * picture, drive it through its buttons and sliders, pass start options, close its window under a
 * launcher, put its pane into a caller's frame and run its applet in a host frame. Each test
 * stores the model it makes in model, and close() pauses it afterwards and disposes its frame.
 * State is read and written inside onEdt after a pause, so no timer step can move values between
 * an assignment and the checks on it. Picture checks paint the drawing panel into an offscreen
 * image and read pixels at world points through colorAt.
 */
package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The program's jobs as its user runs them: start, the controls, the start options and closing, embedding. */
@SuppressWarnings("removal")
class IllusionJobsTest {
  /**
   * JUnit makes a new instance for each test, so in the two tests that never set this field it
   * stays null and close() does nothing.
   */
  private illusion_MotionInducedBlindness model;

  /**
   * invokeAndWait runs r on the event thread and blocks until it ends; a failed assertion inside r
   * comes back wrapped in InvocationTargetException, so the test still fails. The simulation's
   * Swing timer fires on that same thread, so no frame runs in the middle of r.
   */
  static void onEdt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * Pausing first stops the timer from stepping the model after the test; the frame is disposed
   * only when the drawing frame really is a JFrame.
   */
  @AfterEach void close() throws Exception {
    if (model != null) onEdt(() -> {
      model._pause();
      if (model._view.drawingFrame instanceof JFrame) ((JFrame) model._view.drawingFrame).dispose();
    });
  }

  /** The colour painted at world point (x, y) of the square -1..1 drawing panel. */
  private static Color colorAt(BufferedImage image, double x, double y) {
    // s pixels make one world unit, taken from the shorter side, and y is flipped because image
    // rows grow downwards: on a 400×300 image s is 150, and (0.5, 0.5) lands at column 200 + 75 =
    // 275, row 150 − 75 = 75.
    double s = Math.min(image.getWidth(), image.getHeight()) / 2.0;
    return new Color(image.getRGB((int) Math.round(image.getWidth() / 2.0 + x * s), (int) Math.round(image.getHeight() / 2.0 - y * s)));
  }

  @Test void startsPlayingTheIllusion() throws Exception {
    assertTrue(illusion_MotionInducedBlindness._common_initialization(new String[0]));
    model = new illusion_MotionInducedBlindness(new String[0]);
    JFrame frame = (JFrame) model._view.drawingFrame;
    assertEquals("Frame", frame.getTitle());
    assertEquals(511, frame.getWidth());
    assertTrue(frame.isShowing());
    // Gives the timer 0.7 s of wall time; the check below accepts a model time anywhere from 0.3
    // to 2.
    Thread.sleep(700);
    BufferedImage[] image = new BufferedImage[1];
    onEdt(() -> {
      model._pause();
      assertTrue(model.t > 0.3 && model.t < 2, "model time runs at about a unit a second: " + model.t);
      // With the starting T of 3, the angle falls linearly, a full turn every 3 units of time.
      assertEquals(-2 * Math.PI / 3 * model.t, model.c, 1e-9);
      assertEquals(-3 * model.d, model.x[0], 1e-12);
      assertEquals(3 * model.d, model.y[48], 1e-12);
      // With the starting f of 2, the dot shows while floor(2t) is even: t = 0.7 gives floor(1.4)
      // = 1, so it is hidden.
      assertEquals((int) (2 * model.t) % 2 == 0, model.show);
      model.t = 0.1;                      // floor(f t) even: the green dot shows
      // _updateModel recomputes show from the new t, and view.update carries it to the drawing
      // before the paint.
      model._updateModel();
      model._view.update();
      JComponent panel = (JComponent) model._view.drawingPanel;
      image[0] = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      panel.paint(image[0].getGraphics());
    });
    assertEquals(Color.GREEN, colorAt(image[0], 0, 0));
    // The yellow mark is drawn at (x3[0], y3[0]), which do not turn with c.
    assertEquals(Color.YELLOW, colorAt(image[0], model.x3[0], model.y3[0]));
    // the wheel at (x0, y0), turned by c about the origin: its diameters cross at its centre
    double x = model.x[0] * Math.cos(model.c) - model.y[0] * Math.sin(model.c);
    double y = model.x[0] * Math.sin(model.c) + model.y[0] * Math.cos(model.c);
    Color wheel = colorAt(image[0], x, y); // blue, blended with the black by antialiasing
    // The test accepts any strong blue with no red or green, which leaves room for antialiasing at
    // the crossing.
    assertTrue(wheel.getRed() == 0 && wheel.getGreen() == 0 && wheel.getBlue() > 150, wheel.toString());
    // A point near the corner, outside the grid, shows the black background.
    assertEquals(Color.BLACK, colorAt(image[0], 0.95, 0.95));
  }

  @Test void buttonsAndSlidersDriveTheModel() throws Exception {
    model = new illusion_MotionInducedBlindness(null);
    illusion_MotionInducedBlindnessView view = model._view;
    onEdt(() -> view.playPauseButton.doClick());
    assertTrue(model._simulation.isPaused());
    double t = model.t;
    Thread.sleep(200);
    onEdt(() -> {
      // Exact equality after 200 ms proves that the pause stopped the time evolution.
      assertEquals(t, model.t);
      view.sliderT.setValue(500);         // the user drags: T follows at once, while paused
      // The slider's 0..1000 range maps linearly onto T from 0.1 to 10: 500 gives 0.1 + 0.5 × 9.9
      // = 5.05, and the border title shows it with two decimals.
      assertEquals(0.1 + 0.5 * 9.9, model.T, 1e-9);
      assertEquals("rotate T=5.05", ((javax.swing.border.TitledBorder) view.sliderT.getBorder()).getTitle());
      view.sliderr.setValue(0);
      // r's slider at its lowest gives size/10, and f's slider at its top gives 3.
      assertEquals(model.size / 10, model.r, 1e-12);
      view.sliderf.setValue(1000);
      assertEquals(3, model.f, 1e-12);
      view.playPauseButton.doClick();
    });
    assertTrue(model._simulation.isPlaying());
    Thread.sleep(200);
    onEdt(() -> {
      assertTrue(model.t > t);
      // Reset brings back the starting values (T 3, f 2, r size/5), puts time back near zero,
      // moves the sliders to match and leaves the simulation playing.
      view.resetButton.doClick();
      assertEquals(3, model.T);
      assertEquals(2, model.f);
      assertEquals(model.size / 5, model.r, 1e-12);
      assertTrue(model.t < 0.1 && model.c <= 0 && model.show);
      assertEquals(3, view.sliderT.getDoubleValue());
      assertEquals(model.size / 5, view.sliderr.getDoubleValue(), 1e-12);
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test void startOptionsAndClosingUnderALauncher() throws Exception {
    // The look and feel is chosen by its name; the undecorated-window option must not get in the
    // way.
    illusion_MotionInducedBlindness._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // An unknown name leaves the current look and feel in place.
    illusion_MotionInducedBlindness._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Goes back to the cross-platform look so later tests do not run in Nimbus.
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    // With this property set, closing the window pauses the model, disposes the frame and frees
    // the model's arrays, as the checks below show.
    System.setProperty("osp_launcher", "true");
    try {
      model = new illusion_MotionInducedBlindness(null);
      JFrame frame = (JFrame) model._view.drawingFrame;
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertFalse(frame.isDisplayable());
      assertTrue(model._simulation.isPaused());
      assertNull(model.x, "the model freed its memory");
    } finally {
      // Cleared in finally so a failing check cannot leave later tests in launcher mode.
      System.clearProperty("osp_launcher");
    }
  }

  @Test void modelPaneGoesIntoTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    // Windows already showing are counted first, so the check below shows that the pane opened no
    // window of its own.
    long showing = Arrays.stream(Window.getWindows()).filter(Window::isShowing).count();
    JComponent pane = illusion_MotionInducedBlindness.getModelPane(null, frame);
    assertSame(frame, SwingUtilities.getWindowAncestor(pane));
    assertEquals(showing, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count(), "no window of its own");
    frame.pack();
    frame.setVisible(true);
    JComponent panel = (JComponent) pane.getComponent(0);
    BufferedImage before = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    BufferedImage after = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> panel.paint(before.getGraphics()));
    Thread.sleep(300);
    onEdt(() -> panel.paint(after.getGraphics()));
    // Compares the top-left 200×200 pixels of two paints 300 ms apart; this needs a panel at least
    // that large, or getRGB throws.
    assertFalse(Arrays.equals(before.getRGB(0, 0, 200, 200, null, 0, 200), after.getRGB(0, 0, 200, 200, null, 0, 200)), "the grid turns");
    frame.dispose();
  }

  @Test void appletRunsInItsHostFrame() throws Exception {
    illusion_MotionInducedBlindnessApplet applet = new illusion_MotionInducedBlindnessApplet();
    URL base = getClass().getProtectionDomain().getCodeSource().getLocation();
    // The host gives no parameters and no applet context, and its code base is the folder of the
    // test classes.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    illusion_MotionInducedBlindnessView view = (illusion_MotionInducedBlindnessView) applet._view;
    assertTrue(applet.isAncestorOf(view.drawingPanel));
    host.pack();
    // After pack the applet has the same 511-pixel width the model's own frame had in the first
    // test.
    assertEquals(511, applet.getWidth(), "the applet keeps its place in the host frame");
    assertTrue(applet._simulation.isPlaying());
    // stop is run on the event thread, where the timer works, and must pause the simulation.
    onEdt(applet::stop);
    assertTrue(applet._simulation.isPaused());
    host.dispose();
  }
}
