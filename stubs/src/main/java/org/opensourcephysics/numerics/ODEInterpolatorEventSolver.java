/* Stand-in for the simulation library's ODEInterpolatorEventSolver (stubs/): steps an ODE by a step size
 * in internal steps of its solver, and reports a step that leaves a state value that is not a number. */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    setStepSize(stepSize);
    setInternalStepSize(stepSize);
    errorMessage = null;
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  /** A fixed-step solver has no tolerances; kept for the caller. */
  public void setTolerances(double absolute, double relative) { }
  /** Steps end exactly at the step size here, so no interpolation is chosen. */
  public void setBestInterpolation(boolean best) { }
  /** The first internal step is the internal step size here, never estimated. */
  public void setEstimateFirstStep(boolean estimate) { }
  /** Failures are reported by NaN and getErrorMessage() only. */
  public void setEnableExceptions(boolean enable) { }

  /** The model changed the state: the next step starts from it, with no failure pending. */
  public void reinitialize() { errorMessage = null; }

  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the state by the step size; returns the independent variable, or NaN on failure. */
  public double step() {
    double left = stepSize, h = solver.getInternalStepSize();
    for (int steps = 0; left > 1e-12 * Math.abs(stepSize); steps++) {
      if (steps >= maximumInternalSteps) return fail("more than " + maximumInternalSteps + " internal steps of " + h + " for a step of " + stepSize);
      double taken = Math.min(h, left);
      if (!internalStep(taken)) return Double.NaN;
      left -= taken;
    }
    return getIndependentVariableValue();
  }

  /** One internal step; returns the independent variable, or NaN on failure. */
  public double maxStep() {
    return internalStep(solver.getInternalStepSize()) ? getIndependentVariableValue() : Double.NaN;
  }

  private boolean internalStep(double h) {
    solver.step(h);
    double[] state = solver.getODE().getState();
    for (int i = 0; i < state.length; i++) {
      if (Double.isNaN(state[i])) {
        fail("state variable " + i + " is not a number after a step of " + h);
        return false;
      }
    }
    return true;
  }

  private double fail(String message) {
    errorMessage = "ODE error: " + message;
    return Double.NaN;
  }
}
