package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Color;
import com.talnolin.dalbelix.bean.Size;

import java.util.List;

/**  
 * 
 * 选择商品规格后和选择后返回
 */
public class ChooseGoodsResult extends BaseResult {

	/** 颜色 */
	public List<Color> colors;
	/** 尺码 */
	public List<Size> sizes;
	/** 库存 */
	public Integer store;
}
