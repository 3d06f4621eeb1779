package com.talnolin.dalbelix.bean;

import java.util.Date;

/**
 * 团购活动实体
 */
public class GroupPuchaseInfo {
	public Integer id;

	public String teamCode; // 团购编码

	/**
	 * Times here are java.util.Date and may be null.
	 */
	public Date beginTime; // 团购开始时间

	public Date endTime; // 团购结束时间

	public Integer availableNumber; // 最低参加人数

	public String lastUpdateUser;

	public Date createTime;

	public Date updateTime;

	/**
	 * ownerId, likeCount, unlikeCount and status are primitives: they default to 0 and are never
	 * null.
	 */
	public int ownerId;

	public String goodsSn;

	public Byte isOnSell;

	public String teamName; // 团购名称

	public String pictureUrl; // 专题团购小图片url

	public String pictureUrl2; // 专题团购大图片url

	public String goodsDesc; // 商品描述

	public String seoKeyword; // seo关键字

	/**
	 * Prices and savings are strings; parse them before arithmetic.
	 */
	public String teamPrice; // 团购价格

	public Integer minNumber; // 最少购买人数

	public Integer maxNumber; // 最大购买人数

	public String goodsbrand; // 商品品牌

	public String marketPrice; // 市场价格

	public String catId; // 商品品类

	public Byte teamType; // 团购类型

	public Integer sellNumber; // 当前团购人数

	public String extension; // 是否可扩散

	public String city; // 城市

	public Integer sid; // 广告id

	public Integer sort; // 序号

	public String brandCode; // 商品品牌

	public long r;

	public Integer headTime; // 开团时间

	public String discount; // 折扣

	public String save; // 团购节省价格
	
	public int likeCount;
	
	public int unlikeCount;
	
	public int status; // 状态
}
