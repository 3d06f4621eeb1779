/*
 * One shipping option with name, code, price and a default flag, plus is_cod kept as a string.
 * Public fields only.
 */
package com.mireno.model;

import java.io.Serializable;

public class Shipping implements Serializable{
	/**
	 * A fixed serial id stops Java serialization from deriving one from the class shape, so
	 * recompiling alone does not break stored instances.
	 */
	private static final long serialVersionUID = -5812567381936591207L;
	public String shippingName;
	public String shippingCode;
	public double shippingPrice;
	public boolean isDefault;
	public String is_cod;
	

}
