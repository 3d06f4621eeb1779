/*
 * Pairs a total count with Item entries, each holding cateId, k, show and c.
 */
package com.talnolin.dalbelix.net.result;

import java.util.List;

public class AutocompleteResult extends BaseResult {

	/** 商品列表总数 */
	public Integer count;
	/** 列表集合 */
	public List<Item> list;

	public static class Item {
		/** 商品cat_id */
		public String cateId;
		/** 类型名称 */
		public String k;
		/** 搜索关键字 */
		public String show;
		/** 商品总数 */
		public Integer c;
	}
}
