/*
 * Carries an order's details together with a goods list for the same result, each held as given by
 * its setter and null until set; neither field is checked against the other.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

public class CommentsByOrderIdDetailResult implements Serializable{

	private static final long serialVersionUID = 8478952775253781876L;
	private OrderInfo resultCommentOrderData;
	private List<CommentGoodsInfo> listGoodsData;
	public List<CommentGoodsInfo> getListGoodsData() {
		return listGoodsData;
	}
	public void setListGoodsData(List<CommentGoodsInfo> listGoodsData) {
		this.listGoodsData = listGoodsData;
	}
	public OrderInfo getResultCommentOrderData() {
		return resultCommentOrderData;
	}
	public void setResultCommentOrderData(OrderInfo resultCommentOrderData) {
		this.resultCommentOrderData = resultCommentOrderData;
	}
}
