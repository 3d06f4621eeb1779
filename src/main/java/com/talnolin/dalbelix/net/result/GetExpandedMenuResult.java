package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.ExpandedMenu;

import java.util.List;

/** 获取扩展分类菜单集合 */
public class GetExpandedMenuResult extends BaseResult {

	/** 扩展分类的目录id */
	public int regionId;
	/** 扩展分类菜单集合 */
	public List<ExpandedMenu> list;
}
