/*
 * Pairs a menu's display name with the api name it uses.
 */
package com.talnolin.dalbelix.bean;

public class ExpandedMenu {
	
	public String apiName;
	
	public String menuName;
	
}
