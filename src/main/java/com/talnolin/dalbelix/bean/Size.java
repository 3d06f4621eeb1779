/*
 * Size option record; stock is a String and choose may be null.
 */
package com.talnolin.dalbelix.bean;

public class Size {
	public String sizeCode;

	public String sizeName;

	public String store;

	public Boolean choose;
}
