/*
 * Wraps a list of IndexInfo entries on top of BaseInfo; the list is held and returned by reference
 * and is null until set.
 */
package com.mireno.model;

import java.util.List;

public class ModelIndex extends BaseInfo{
	private List<IndexInfo> listindexInfo;
	public List<IndexInfo> getListindexInfo() {
		return listindexInfo;
	}
	public void setListindexInfo(List<IndexInfo> listindexInfo) {
		this.listindexInfo = listindexInfo;
	}
	
}
