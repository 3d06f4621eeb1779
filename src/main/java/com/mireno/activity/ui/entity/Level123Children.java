/*
 * One node of a category tree, holding its own Level1Classify under mallExtendCategory and a list
 * of Level123SubChildren below it. Level23Classify holds a list of these nodes.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;

public class Level123Children implements Serializable {
	private List<Level123SubChildren> children;
	private Level1Classify mallExtendCategory;
	
	public List<Level123SubChildren> getChildren() {
		return children;
	}
	public void setChildren(List<Level123SubChildren> children) {
		this.children = children;
	}
	public Level1Classify getMallExtendCategory() {
		return mallExtendCategory;
	}
	public void setMallExtendCategory(Level1Classify mallExtendCategory) {
		this.mallExtendCategory = mallExtendCategory;
	}
}
