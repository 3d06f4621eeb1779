/*
 * Plain record of a brand's name, code, image link and api string.
 */
package com.talnolin.dalbelix.bean;

public class Brand {
	public String brandName;
	public String brandCode;
	public String api;
	public String imgUrl;
}
