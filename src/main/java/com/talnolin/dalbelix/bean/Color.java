/*
 * Record of a color option; choose is a Boolean wrapper, so it may be null.
 */
package com.talnolin.dalbelix.bean;

public class Color {
	public String colorCode;
	public String colorName;
	public String imgUrl;
	public String colorUrl;
	public Boolean choose;
}
