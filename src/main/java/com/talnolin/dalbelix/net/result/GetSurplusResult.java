/*
 * Result extending BaseResult that carries available, frozen and subtotal surplus amounts as
 * strings.
 */
package com.talnolin.dalbelix.net.result;

public class GetSurplusResult extends BaseResult {
  public String availableSurplus;
  public String frozenSurplus;
  public String subtotalSurplus;
  
}
