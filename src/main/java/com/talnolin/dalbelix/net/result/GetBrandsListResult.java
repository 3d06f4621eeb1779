package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Brand;

import java.util.List;

/** 获取品牌集合信息 */
public class GetBrandsListResult extends BaseResult {

	/** 集合 */
	public List<Brand> list;
}
