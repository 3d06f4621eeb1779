/*
 * Sort model entry that adds a brand item and a sub-filter value to the SortModel base, each with
 * a plain getter and setter and null until set.
 */
package com.mireno.bean;

import com.dalbelix.service.bean.brands.BrandsItem;
import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.util.sort.SortModel;

import java.io.Serializable;

/**
 * 搜索排序
 */
public class BrandsSortModel extends SortModel implements Serializable{

	/**
	 * Java serialization of this object works only if SortModel and both field types are
	 * serializable as well.
	 */
	private static final long serialVersionUID = 543555712340607969L;

	private BrandsItem brand;
	private SubFilterValue value;
	public BrandsItem getBrand() {
		return brand;
	}
	public void setBrand(BrandsItem brand) {
		this.brand = brand;
	}
	/**
	 * 获取value
	 *
	 * @return value value
	 */
	public SubFilterValue getValue() {
		return value;
	}

		/**
		 * 设置value
		 *
		 * @param value value
		 */
	public void setValue(SubFilterValue value) {
		this.value = value;
	}
}
