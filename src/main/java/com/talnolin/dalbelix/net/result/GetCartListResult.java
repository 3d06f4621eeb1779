/*
 * Gathers cart rows, money and order summaries, gifts, package data, and rule and error text
 * lists. The boxed isSupportPack stays null when the key is absent, while the primitive freePost
 * defaults to false.
 */
package com.talnolin.dalbelix.net.result;

import com.mireno.model.CartOrderInfo;
import com.mireno.model.DelCartMoneyInfo;
import com.mireno.model.GiftInfo;
import com.mireno.model.PackageInfo;
import com.mireno.model.UpdateCartInfo;

import java.util.List;

public class GetCartListResult extends BaseResult {

	public List<UpdateCartInfo> list;
	public DelCartMoneyInfo info;
	public CartOrderInfo orderInfo;
	public List<GiftInfo> sendGoodsList;
	 public Boolean isSupportPack;
	 public PackageInfo packageInfo;
	public List<String> ruleList;
	public boolean freePost;
	public List<String> errorInfo;
}
