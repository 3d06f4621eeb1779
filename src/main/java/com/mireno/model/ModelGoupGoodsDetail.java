/*
 * Carries the detail of grouped goods: the goods entries, their colour, size and image options,
 * rule text lines and recommendations. Every field is only stored and returned, with no checks, so
 * null means not set.
 */
package com.mireno.model;

import com.talnolin.dalbelix.bean.TeamGoodsList;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelGoupGoodsDetail extends BaseInfo{
	/**
	 * These Jackson 1.x annotations make the JSON keys goodsInfo, colors, sizes and imgs, even
	 * though the fields and accessors use longer list names; renaming a field in Java keeps its
	 * key.
	 */
	@JsonProperty("goodsInfo")
	private List<TeamGoodsList> goodsInfo;
	@JsonProperty("colors")
	private List<ColorsInfo> listColorsInfo;
	@JsonProperty("sizes")
	private List<SizesInfo> listSizesInfo;
	@JsonProperty("imgs")
	private List<ImgsInfo> listImgsInfo;
	/**
	 * These two have no annotation, so Jackson maps them under the property names taken from their
	 * getters, listStringRuleInfo and listRecomms.
	 */
	private List<String> listStringRuleInfo;
	private List<Recomms> listRecomms;
	
	
	
	public List<String> getListStringRuleInfo() {
		return listStringRuleInfo;
	}
	public void setListStringRuleInfo(List<String> listStringRuleInfo) {
		this.listStringRuleInfo = listStringRuleInfo;
	}

	public List<Recomms> getListRecomms() {
		return listRecomms;
	}
	public void setListRecomms(List<Recomms> listRecomms) {
		this.listRecomms = listRecomms;
	}
	public List<TeamGoodsList> getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(List<TeamGoodsList> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public List<ColorsInfo> getListColorsInfo() {
		return listColorsInfo;
	}
	public void setListColorsInfo(List<ColorsInfo> listColorsInfo) {
		this.listColorsInfo = listColorsInfo;
	}
	public List<SizesInfo> getListSizesInfo() {
		return listSizesInfo;
	}
	public void setListSizesInfo(List<SizesInfo> listSizesInfo) {
		this.listSizesInfo = listSizesInfo;
	}
	public List<ImgsInfo> getListImgsInfo() {
		return listImgsInfo;
	}
	public void setListImgsInfo(List<ImgsInfo> listImgsInfo) {
		this.listImgsInfo = listImgsInfo;
	}
	
	

}
