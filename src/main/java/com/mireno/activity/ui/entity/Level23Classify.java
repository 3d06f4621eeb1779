/*
 * Top of a three-level category tree: a Level1Classify plus a list of Level123Children, each of
 * which in turn lists Level123SubChildren.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;
import java.util.List;

public class Level23Classify implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable after recompiling while
	 * this number is unchanged.
	 */
	private static final long serialVersionUID = -4639652022321397006L;
	private List<Level123Children> children;
	private Level1Classify mallExtendCategory;
	
	public List<Level123Children> getChildren() {
		return children;
	}

	public void setChildren(List<Level123Children> children) {
		this.children = children;
	}

	public Level1Classify getMallExtendCategory() {
		return mallExtendCategory;
	}

	public void setMallExtendCategory(Level1Classify mallExtendCategory) {
		this.mallExtendCategory = mallExtendCategory;
	}

	
}
