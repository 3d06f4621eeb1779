/*
 * Describes one promotion a goods takes part in, as held in CartItem.promotionInfos: ids and
 * names, rule content kept as a string, its rule version, two integer rule parameters and three
 * flags. Nothing parses promoRuleInfo here; it is stored as given, with ruleVersion alongside it
 * for whoever reads it.
 */
package com.dalbelix.service.bean.cart;

import java.io.Serializable;

/**
 * 商品参与的促销信息
 */
public class PromotionsInfo implements Serializable{
	
	private static final long serialVersionUID = 8798814178656592002L;
	private String promoId;// 促销ID
	private String promoRuleInfo;// 促销规则内容(对应ReturnPromotionBean或ReturnGoodsPromotionBean)
	private String promoName;// 赠品名称
	private int ruleVersion = 0; //促销规则Json版本
	/**
	 * fullToOffRuleType and triggerValue both start at 0 and are stored as given; no check ties
	 * them to promoRuleInfo.
	 */
	private int fullToOffRuleType = 0;
	private int triggerValue = 0;
	/**
	 * selected, stock and trigger start false, since they have no initializer.
	 */
	private boolean selected;//选中
	private boolean stock;//有无货
	private boolean trigger;//是否触发
	
	public String getPromoName() {
		return promoName;
	}

	public void setPromoName(String promoName) {
		this.promoName = promoName;
	}
	
	public boolean isTrigger() {
		return trigger;
	}

	public boolean isStock() {
		return stock;
	}

	public void setStock(boolean stock) {
		this.stock = stock;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setTrigger(boolean trigger) {
		this.trigger = trigger;
	}
	
	public String getPromoId() {
		return promoId;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
	
	public String getPromoRuleInfo() {
        return promoRuleInfo;
    }
    
    public void setPromoRuleInfo(String promoRuleInfo) {
        this.promoRuleInfo = promoRuleInfo;
    }

	public int getRuleVersion() {
		return ruleVersion;
	}

	public void setRuleVersion(int ruleVersion) {
		this.ruleVersion = ruleVersion;
	}

	public int getFullToOffRuleType() {
		return fullToOffRuleType;
	}

	public void setFullToOffRuleType(int fullToOffRuleType) {
		this.fullToOffRuleType = fullToOffRuleType;
	}

	public int getTriggerValue() {
		return triggerValue;
	}

	public void setTriggerValue(int triggerValue) {
		this.triggerValue = triggerValue;
	}

	/**
	 * Prints every field except stock, so availability does not show in this string.
	 */
	@Override
	public String toString() {
		return "PromotionsInfo [promoId=" + promoId + ", promoRuleInfo="
				+ promoRuleInfo + ", ruleVersion=" + ruleVersion
				+ ", fullToOffRuleType=" + fullToOffRuleType
				+ ", triggerValue=" + triggerValue + ", promoName=" + promoName
				+ ", selected=" + selected
				+ ", trigger=" + trigger + "]";
	}

	

	
}
