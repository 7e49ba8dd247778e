/*
 * Calls the model's public methods directly, as another program would: enabling and disabling its
 * pages, its ODE and event solver, and its page information and translated texts. start() makes a
 * fresh model for each test and pauses it on the event thread, so time moves only on explicit
 * _stepModel or solver calls. close() disposes the model's frame. The tests reuse
 * IllusionJobsTest.onEdt so that their checks run on the thread that steps the model.
 */
package users.ntnu.fkh.illusion_MotionInducedBlindness_pkg;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

/** The model's public calls for other programs: pages, the ODE and its solver, page information and texts. */
class ModelCallsTest {
  private illusion_MotionInducedBlindness model;

  @BeforeEach void start() throws Exception {
    model = new illusion_MotionInducedBlindness(null);
    IllusionJobsTest.onEdt(model::_pause);
  }

  @AfterEach void close() throws Exception {
    IllusionJobsTest.onEdt(() -> ((JFrame) model._view.drawingFrame).dispose());
  }

  @Test void pagesSwitchOnAndOff() throws Exception {
    IllusionJobsTest.onEdt(() -> {
      // A first step makes t and c nonzero, so the check that a disabled page freezes them is
      // meaningful.
      model._stepModel();
      double t = model.t, c = model.c;
      model._setPageEnabled("Evol Page", false);
      model._stepModel();
      assertEquals(t, model.t);
      assertEquals(c, model.c);
      model._setPageEnabled("Evol Page", true);
      model._stepModel();
      // Re-enabled, one step adds exactly dt to t.
      assertEquals(t + model.dt, model.t, 1e-12);
      model._setPageEnabled("FixRel Page", false);
      model.t = 0.6;                      // floor(f t) odd, but the fixed relation is off
      model._updateModel();
      assertTrue(model.show);
      // Page names match only in exact case, so Evol Page stays enabled and the step moves t off
      // 0.6.
      model._setPageEnabled("evol page", false);
      model._stepModel();
      assertNotEquals(0.6, model.t, "a wrongly cased name changes nothing");
      model._setPageEnabled("Init Page", false);
      model.x[0] = 5;
      // With Init Page off, _initialize leaves the hand-set x[0] as it is.
      model._initialize();
      assertEquals(5, model.x[0]);
      model._reset();                     // _resetModel enables every page again
      // Stops the timer in case the reset started playing, so the check below sees the reset
      // value.
      model._pause();
      assertEquals(-3 * model.d, model.x[0], 1e-12);
    });
  }

  @Test void odeAndSolverStepTheState() throws Exception {
    IllusionJobsTest.onEdt(() -> {
      EJSODE ode = model._getODE("Evol Page");
      assertNull(model._getODE(null));
      assertNull(model._getEventSolver("No Page"));
      for (int i = 0; i < 7; i++) model._stepModel();
      // The ODE's independent variable is the model's t: seven steps of dt put it at 7dt.
      assertEquals(7 * model.dt, ode.getIndependentVariableValue(), 1e-12);
      assertEquals(model.dt, ode.getInternalStepSize());
      model.c = 1;                        // the model changes the state: the solver takes it
      model._setSolverClass("Evol Page", RK4.class);
      // The rate of c is constant, so one RK4 step is exact: c goes from the value 1 set above to
      // 1 − 2π/3 · dt, and t goes from 7dt to 8dt.
      model._getODE("Evol Page").solverStep();
      assertEquals(8 * model.dt, model.t, 1e-12);
      assertEquals(1 - 2 * Math.PI / 3 * model.dt, model.c, 1e-12);
      ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
      solver.setStepSize(1);
      solver.setInternalStepSize(0.3);
      solver.setMaximumInternalSteps(3);
      // Covering 1 with internal steps of 0.3 needs ceil(1/0.3) = 4 of them, so a limit of 3 makes
      // step return NaN.
      assertTrue(Double.isNaN(solver.step()), "1 needs 4 internal steps of 0.3");
      solver.setMaximumInternalSteps(4);
      double t = solver.getIndependentVariableValue();
      assertEquals(t + 1, solver.step(), 1e-12);
      model.T = Double.NaN;
      // A NaN T makes the rate of c NaN, so the step fails and the solver's error message reports
      // it.
      assertTrue(Double.isNaN(solver.step()));
      assertTrue(solver.getErrorMessage().contains("not a number"), solver.getErrorMessage());
    });
  }

  @Test void pageInfoAndTextsByLocale() throws Exception {
    illusion_MotionInducedBlindness._addHtmlPageInfo("Pages", "es", "es.html", "ES");
    illusion_MotionInducedBlindness._addHtmlPageInfo("Pages", "default", "default.html", "Default");
    illusion_MotionInducedBlindness._addHtmlPageInfo("Pages", "xx_NOPE", "nope.html", "None");
    // An exact locale match gives its own page; en_US has no entry and falls back to the default
    // one.
    assertEquals("es.html", model._getHtmlPageInfo("Pages", LocaleItem.getLocaleItem("es")).getAddress());
    assertEquals("default.html", model._getHtmlPageInfo("Pages", LocaleItem.getLocaleItem("en_US")).getAddress());
    // "None" was registered as a title, never as a class, so no page info exists for it.
    assertNull(illusion_MotionInducedBlindness._getHtmlPageClassInfo("None", LocaleItem.getLocaleItem("es")));
    // xx_NOPE is not a known locale, so the entry added for it can never be looked up.
    assertNull(LocaleItem.getLocaleItem("xx_NOPE"));
    // The test resources hold a Spanish title only; other texts keep their defaults.
    IllusionJobsTest.onEdt(() -> model._simulation.setLocaleItem(LocaleItem.getLocaleItem("es"), false));
    assertEquals("Marco", ((JFrame) model._view.drawingFrame).getTitle());
    // With no Spanish text for the format key, translateString returns the default exactly as
    // given.
    assertEquals("\"rotate T=0.00\"", model._simulation.translateString("View.sliderT.format", "\"rotate T=0.00\""));
    IllusionJobsTest.onEdt(() -> model._simulation.setLocaleItem(LocaleItem.getLocaleItem("default"), false));
    // Switching back to the default locale restores the default title.
    assertEquals("Frame", ((JFrame) model._view.drawingFrame).getTitle());
  }
}
