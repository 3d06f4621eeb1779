/*
 * Sort model entry holding one attribute value in a public field; toString prints only that value,
 * not any SortModel state.
 */
package com.mireno.bean;

import com.dalbelix.search.result.bean.AttrValueObj;
import com.mireno.util.sort.SortModel;

import java.io.Serializable;

/**
 * 搜索结果筛选
 */
public class FilterBrandsSortModel extends SortModel implements Serializable{

	private static final long serialVersionUID = -8258679550004201124L;

	public AttrValueObj value;

	@Override
	public String toString() {
		return "FilterBrandsSortModel [value=" + value + "]";
	}

}
