/*
 * Product detail response extending BaseInfo that bundles the product bean with its images,
 * colours, sizes, size chart, recommendations, rule texts and detail images. Jackson 1.x fills
 * annotated fields from the JSON keys named in their annotations, so imgs, colors, sizes and
 * ruleInfo land in fields whose accessors carry other names. Changing an annotation value changes
 * which key is read. Unannotated fields such as description and sizetitle are bound through their
 * getters and setters.
 */
package com.mireno.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

//加载商品详情返回的对象
public class ModelGetGoodsInfo extends BaseInfo {
    
    /** 商品基本信息 */
    @JsonProperty("goodsInfo")
	private GoodsInfo goodsInfo;
    
    /** 商品图片list */
    @JsonProperty("imgs")
	private List<ImgsInfo> listImgsInfo;
    
     /** 颜色list */
    @JsonProperty("colors")
	private List<ColorsInfo> listColorsInfo;
    
    /** 尺码list */
    @JsonProperty("sizes")
	private List<SizesInfo> listSizesInfo;
    
    /**
     * 商品描述
     */
    private String description;
    
    /**
     * 尺码信息标题
     */
    private String sizetitle;
    
    /**
     * 尺码表格
     */
    @JsonProperty("sizetable")
    private List<String> sizetable;
    
    /**
     * No annotation, so the JSON property is the accessor name ml.
     */
    private String ml; //毫升

    /**
     * Bound as listRecomms through setListRecomms, since no annotation names another key.
     */
    private List<Recomms> listRecomms;
    
    /** 规则说明 */
    @JsonProperty("ruleInfo")
    private List<String> listStringRuleInfo;
    
    /**
     * A table stored as a list of rows, each row a list of cell strings, so
     * sizeExcel.get(1).get(0) is the first cell of the second row.
     */
    @JsonProperty("sizeExcel")
    private List<List<String>> sizeExcel;
    
    /**
     * One string per detail image, kept in the order the JSON gives them.
     */
    @JsonProperty("detailImgs")
    private List<String> detailImgs;
    
    public List<String> getDetailImgs() {
		return detailImgs;
	}

	public void setDetailImgs(List<String> detailImgs) {
		this.detailImgs = detailImgs;
	}

	public List<List<String>> getSizeExcel() {
		return sizeExcel;
	}

	public void setSizeExcel(List<List<String>> sizeExcel) {
		this.sizeExcel = sizeExcel;
	}

	public GoodsInfo getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(GoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public List<ImgsInfo> getListImgsInfo() {
		return listImgsInfo;
	}

	public void setListImgsInfo(List<ImgsInfo> listImgsInfo) {
		this.listImgsInfo = listImgsInfo;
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


	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSizetitle() {
		return sizetitle;
	}

	public void setSizetitle(String sizetitle) {
		this.sizetitle = sizetitle;
	}

	public List<String> getSizetable() {
		return sizetable;
	}

	public void setSizetable(List<String> sizetable) {
		this.sizetable = sizetable;
	}

	public String getMl() {
		return ml;
	}

	public void setMl(String ml) {
		this.ml = ml;
	}

	public List<Recomms> getListRecomms() {
		return listRecomms;
	}

	public void setListRecomms(List<Recomms> listRecomms) {
		this.listRecomms = listRecomms;
	}

	public List<String> getListStringRuleInfo() {
		return listStringRuleInfo;
	}

	public void setListStringRuleInfo(List<String> listStringRuleInfo) {
		this.listStringRuleInfo = listStringRuleInfo;
	}
}
