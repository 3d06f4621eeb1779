/*
 * One recommended bundle made of its promotion info, the single items in it and a suitType code.
 * Nothing here checks that suitType is 1 or 2 or that the item list is non-empty.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

public class GoodsSuit implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 推荐组合信息
	 */
	private ParaPromoInfo promoInfo;
	/**
	 * 组合中Product信息
	 */
	private List<SingleGoodsSuit> singleGoodsList;
	/**
	 * 组合类型：1 多款同价+搭配价，2 多款不同价
	 */
	private int suitType;
	public ParaPromoInfo getPromoInfo() {
		return promoInfo;
	}
	public void setPromoInfo(ParaPromoInfo promoInfo) {
		this.promoInfo = promoInfo;
	}
	public List<SingleGoodsSuit> getSingleGoodsList() {
		return singleGoodsList;
	}
	public void setSingleGoodsList(List<SingleGoodsSuit> singleGoodsList) {
		this.singleGoodsList = singleGoodsList;
	}
	/**
	 * Returns 0 when never set, which is neither of the documented codes 1 and 2, so callers
	 * should treat 0 as unset.
	 */
	public int getSuitType() {
		return suitType;
	}
	public void setSuitType(int suitType) {
		this.suitType = suitType;
	}
	
	@Override
	public String toString() {
		return "GoodsSuit [promoInfo=" + promoInfo + ", singleGoodsList="
				+ singleGoodsList + ", suitType=" + suitType + "]";
	}
	
	

}
