/* Stand-in for the simulation library's ODESolverInterpolator (stubs/): a solver that advances its
 * ODE's state array in place. */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  double getInternalStepSize();
  void setInternalStepSize(double stepSize);

  /** Advances the ODE's state by h. */
  void step(double h);
}
