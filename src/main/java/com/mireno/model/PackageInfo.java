/*
 * Card data for a package: boxed Double amounts that stay null when absent, plus a card number.
 */
package com.mireno.model;

import java.io.Serializable;

public class PackageInfo implements Serializable{

	public Double cardMoney;
	public Double cardLimitMoney;
	public String cardNo;
}
