/*
 * Holds one comment's suit, time, points, tags, Height, Weight, style and color, plus a nested
 * Content with a title and a three-field Detail. Height and Weight keep their capital letters as
 * property names.
 */
package com.talnolin.dalbelix.net.result;

/** 获取评论详细信息 */
public class GetCommentDescResult extends BaseResult {

	public Integer suit;
	public String addTime;
	public String commentPoints;
	/** 标签，格式例：xxxx，xxxx */
	public String tags;
	public String Height;
	public String Weight;
	/** 商品尺寸 */
	public String goodsStyle;
	/** 商品颜色 */
	public String goodsColor;
	/** 内容 */
	public Content content;

	public static class Content {
		public String title;
		/** 内容详细信息 */
		public Detail detail;

		public static class Detail {

			/** 个性标签 */
			public String personalTag;
			/** 最佳用途 */
			public String bestUse;
			/** 商品优点 */
			public String goodsAdv;
		}
	}
}
