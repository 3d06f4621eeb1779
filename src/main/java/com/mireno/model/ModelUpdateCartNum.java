/*
 * Carries cart lines after a quantity change, together with package and card-money data, on top of
 * BaseInfo; each accessor stores or returns its field unchanged.
 */
package com.mireno.model;

import java.util.List;

/**
 * Marked deprecated, so the compiler warns wherever other classes refer to it.
 */
@Deprecated
public class ModelUpdateCartNum extends BaseInfo{

	private List<UpdateCartInfo> listUpdateCartInfo;
	private PackageInfo packageInfo;
	private CardMoneyInfo cardMoneyInfo;
	
	public List<UpdateCartInfo> getListUpdateCartInfo() {
		return listUpdateCartInfo;
	}
	public void setListUpdateCartInfo(List<UpdateCartInfo> listUpdateCartInfo) {
		this.listUpdateCartInfo = listUpdateCartInfo;
	}
	public PackageInfo getPackageInfo() {
		return packageInfo;
	}
	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}
	public CardMoneyInfo getCardMoneyInfo() {
		return cardMoneyInfo;
	}
	public void setCardMoneyInfo(CardMoneyInfo cardMoneyInfo) {
		this.cardMoneyInfo = cardMoneyInfo;
	}
	
	
}
