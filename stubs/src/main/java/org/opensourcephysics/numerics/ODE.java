/* Stand-in for the simulation library's ODE (stubs/): a state array and the rates of its entries. */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
