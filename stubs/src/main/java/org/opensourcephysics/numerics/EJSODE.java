/* Stand-in for the simulation library's EJSODE (stubs/): an ODE of a model page with its own solver. */
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();
  void resetSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  void setEnabled(boolean enabled);
  double getIndependentVariableValue();
  double getInternalStepSize();
  double step();
  double solverStep();
}
