/*
 * Holds a Pager, a ProductDetailComment list, a float average score and a count kept as a String.
 * Getters and setters wrap the same public fields, so callers and Jackson reach identical state
 * either way.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.bean.ProductDetailComment;

import java.util.List;

/** 获取商品评论列表信息  */
public class GetProductDetailCommentResult extends BaseResult {

	/** 分页信息 */
	public Pager pager;
	/**
	 * Comment entries for the page described by pager.
	 */
	public List<ProductDetailComment> list;
	/** 平均得分 */
	public float avgCount;
	/** 有评论次数的人数 */
	public String sumCount;
	
	public Pager getPager() {
		return pager;
	}
	public void setPager(Pager pager) {
		this.pager = pager;
	}
	public List<ProductDetailComment> getList() {
		return list;
	}
	public void setList(List<ProductDetailComment> list) {
		this.list = list;
	}
	
	
	public float getAvgCount() {
		return avgCount;
	}
	public void setAvgCount(float avgCount) {
		this.avgCount = avgCount;
	}
	/**
	 * sumCount is a String, so callers must parse it before doing arithmetic.
	 */
	public String getSumCount() {
		return sumCount;
	}
	public void setSumCount(String sumCount) {
		this.sumCount = sumCount;
	}
	
	

	
}
