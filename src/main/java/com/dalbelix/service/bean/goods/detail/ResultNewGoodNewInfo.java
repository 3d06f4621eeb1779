/*
 * Same result shape as ResultNewGoodInfo: product details, goods count, collect status,
 * description, timing bean, comment count, article list and two online service ints. The one
 * difference is the comment slot, here a ProductCommentsInfoNew under the property name
 * commentContent, so bean-based mappers see that name rather than comment. All members are plain
 * fields with direct accessors and no checks.
 */
package com.dalbelix.service.bean.goods.detail;

import com.talnetra.bg.bean.member.ResultArticleListBean;
import com.talnetra.bg.bean.product.ProductCommentsInfoNew;
import com.talnetra.bg.bean.second.SecondProductTimeBean;

import java.io.Serializable;

public class ResultNewGoodNewInfo implements Serializable {

	/**
	 * Fixed serialization version for this class; changing it breaks reading back earlier
	 * serialized copies.
	 */
	private static final long serialVersionUID = -3858649505382238717L;
	/** 商品信息*/
	private com.dalbelix.service.bean.goods.detail.ProductDetails bgProductInfo;
	/**
	 * 0 when not set; nothing ties it to the product's own stockNum.
	 */
	private int goodsNum;
	
	/**
	 * 0 未收藏  1 已收藏
	 */
	private int collectStatus;
	
	private String productDesc;
    private SecondProductTimeBean mallSecondTime;
    
    /**
     * Counter held as long, independent of whether commentContent is set.
     */
    private long commentCount;
    
    private ProductCommentsInfoNew commentContent;
    
    private ResultArticleListBean articleList;
    
    private int onlineServiceAnd;
    
    private int onlineServiceIos;

    
	public int getOnlineServiceAnd() {
		return onlineServiceAnd;
	}
	public void setOnlineServiceAnd(int onlineServiceAnd) {
		this.onlineServiceAnd = onlineServiceAnd;
	}
	public int getOnlineServiceIos() {
		return onlineServiceIos;
	}
	public void setOnlineServiceIos(int onlineServiceIos) {
		this.onlineServiceIos = onlineServiceIos;
	}

	public com.dalbelix.service.bean.goods.detail.ProductDetails getBgProductInfo() {
		return bgProductInfo;
	}
	public void setBgProductInfo(com.dalbelix.service.bean.goods.detail.ProductDetails bgProductInfo) {
		this.bgProductInfo = bgProductInfo;
	}
	public int getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}
	public int getCollectStatus() {
		return collectStatus;
	}
	/**
	 * Takes any int; only 0 and 1 carry the documented meaning.
	 */
	public void setCollectStatus(int collectStatus) {
		this.collectStatus = collectStatus;
	}
	public String getProductDesc() {
		return productDesc;
	}
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	public SecondProductTimeBean getMallSecondTime() {
		return mallSecondTime;
	}
	public void setMallSecondTime(SecondProductTimeBean mallSecondTime) {
		this.mallSecondTime = mallSecondTime;
	}
	public long getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}
	public ProductCommentsInfoNew getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(ProductCommentsInfoNew commentContent) {
		this.commentContent = commentContent;
	}

	/**
	 * Returns the stored article list bean itself, or null if it was never set.
	 */
	public ResultArticleListBean getArticleList() {
		return articleList;
	}
	public void setArticleList(ResultArticleListBean articleList) {
		this.articleList = articleList;
	}

	
}
