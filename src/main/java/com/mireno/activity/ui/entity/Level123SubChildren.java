/*
 * Leaf level of the category tree: it holds only a Level1Classify and no children list.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class Level123SubChildren implements Serializable {
	private Level1Classify mallExtendCategory;

	public Level1Classify getMallExtendCategory() {
		return mallExtendCategory;
	}

	public void setMallExtendCategory(Level1Classify mallExtendCategory) {
		this.mallExtendCategory = mallExtendCategory;
	}
}
