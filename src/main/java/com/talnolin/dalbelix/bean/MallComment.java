/*
 * Record of one reviewable purchase item, with a toString that lists its fields in one line.
 */
package com.talnolin.dalbelix.bean;

public class MallComment {
	/** 评论编号 */
	public String commentId;
	/** 添加时间 */
	public String addTime;
	/** 订单号 */
	public String orderSn;
	/** 商品系列号 */
	public String goodsSn;
	/** 商品名称 */
	public String goodsName;
	/** 商品图片地址 */
	public String imgUrl;
	/** 可评论状态 */
	public int commentStatus;

	/** 评论赠送积分 */
	
	public String commentPoints;

	public String skuSn;

	/**
	 * skuSn is left out of the produced text, and commentStatus is a primitive int, so it prints 0
	 * when never set.
	 */
	@Override
	public String toString() {
		return "MallComment [commentId=" + commentId + ", addTime=" + addTime + ", orderSn=" + orderSn + ", goodsSn="
				+ goodsSn + ", goodsName=" + goodsName + ", imgUrl=" + imgUrl + ", commentStatus=" + commentStatus
				+ ", commentPoints=" + commentPoints + "]";
	}

}
