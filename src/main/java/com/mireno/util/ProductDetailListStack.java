/*
 * Singleton holding a last-in-first-out list of goods serial strings in a static field. pushGoodsn
 * appends, getLastGoodsn peeks at the newest entry and popGoodsn removes it. Both of those return
 * null or do nothing when the list is empty or not yet created, and init empties the list or
 * creates it.
 */
package com.mireno.util;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailListStack {
	private static List<String> listGoodsn;

	private static ProductDetailListStack instance;

	public static ProductDetailListStack getProductDetailManager() {
		if (instance == null) {
			instance = new ProductDetailListStack();
		}
		return instance;
	}

	private ProductDetailListStack() {
	}

	/**
	 * 移除最后一个商品编号
	 */
	public void popGoodsn() {
		if (listGoodsn != null && listGoodsn.size() > 0) {
			listGoodsn.remove(listGoodsn.size() - 1);
		}
	}

	/**
	 * 入栈
	 * 
	 * @param goodSn
	 */
	public void pushGoodsn(String goodSn) {
		if (listGoodsn == null) {
			listGoodsn = new ArrayList<String>();
		}
		listGoodsn.add(goodSn);

	}

	public String getLastGoodsn() {
		String goodsn = null;
		if (listGoodsn != null && listGoodsn.size() > 0) {
			goodsn = listGoodsn.get(listGoodsn.size() - 1);
		}
		return goodsn;
	}

	public void init() {
		if (listGoodsn != null && !listGoodsn.isEmpty()) {
			listGoodsn.clear();
		} else {
			listGoodsn = new ArrayList<String>();
		}
	}

	public String getListSize() {
		String count = null;
		if (listGoodsn != null) {
			// Count returned as text, or null if neither pushGoodsn nor init has run.
			count = listGoodsn.size() + "";
		}
		return count;
	}

}
