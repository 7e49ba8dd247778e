/* Stand-in for the simulation library's RK4 (stubs/): the classic fourth-order Runge-Kutta method. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE ode) { this.ode = ode; }

  @Override public ODE getODE() { return ode; }
  @Override public double getInternalStepSize() { return stepSize; }
  @Override public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override public void step(double h) {
    double[] state = ode.getState();
    int n = state.length;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], tmp = new double[n];
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k1[i];
    ode.getRate(tmp, k2);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k2[i];
    ode.getRate(tmp, k3);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k3[i];
    ode.getRate(tmp, k4);
    for (int i = 0; i < n; i++) state[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
  }
}
