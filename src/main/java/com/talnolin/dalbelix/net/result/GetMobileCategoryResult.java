package com.talnolin.dalbelix.net.result;

import java.util.List;

/** 获取品类列表 */
public class GetMobileCategoryResult extends BaseResult {

	/** 品类集合 */
	public List<Category> list;

	/** 品类实体类 */
	public static class Category {
		/** 品类id */
		public Integer id;
		/** 品类名称 */
		public String name;
		/** 品类图片地址 */
		public String imgUrl;
	}
}
