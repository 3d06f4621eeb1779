package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Color;
import com.talnolin.dalbelix.bean.Goods;
import com.talnolin.dalbelix.bean.Img;
import com.talnolin.dalbelix.bean.Recomm;
import com.talnolin.dalbelix.bean.Size;

import java.util.List;
import java.util.Map;

/** 获取商品详情信息 */
public class GetGoodsInfoResult extends BaseResult {

	/** 商品基本信息 */
	public Goods goodsInfo;
	/** 尺码信息 */
	public List<Size> sizes;
	/** 颜色信息 */
	public List<Color> colors;
	/** 图片集合 */
	public List<Img> imgs;
	/** 尺码表 */
	public List<Map<String, Object>> sizetable;
	/** 搭配推荐 */
	public List<Recomm> recomms;
}
