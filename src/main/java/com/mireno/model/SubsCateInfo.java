/*
 * Holds one category with its String keys, its count and a list of child categories of the same
 * type. These form a tree that callers walk through getSubCatsList.
 */
package com.mireno.model;

import java.io.Serializable;
import java.util.List;

/** A category filter of a search reply, with its sub-categories. */
public class SubsCateInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String catId;
	private String code;
	private String name;
	/**
	 * Text, so it must be parsed before counts are added.
	 */
	private String count;
	/**
	 * parentId and sortOrder are plain text; nothing here links a child to its parent or sorts the
	 * children.
	 */
	private String parentId;
	private String sortOrder;
	/**
	 * Can be null or empty for a leaf category, and the class itself places no limit on how deep
	 * the nesting goes.
	 */
	private List<SubsCateInfo> subCatsList;

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public List<SubsCateInfo> getSubCatsList() {
		return subCatsList;
	}

	public void setSubCatsList(List<SubsCateInfo> subCatsList) {
		this.subCatsList = subCatsList;
	}
}
