/*
 * Pairs a list of card coupons with a list of numbers held as strings in badNos. Both start null,
 * and the accessors store and return the caller's list objects as they are.
 */
package com.dalbelix.service.bean.cart;

import com.talnetra.bg.bean.member.MCardCoupon;

import java.io.Serializable;
import java.util.List;

/**
 * packageList
 */
public class CheckPackageBean implements Serializable {

	private static final long serialVersionUID = -2259159326229657199L;
	private List<MCardCoupon> list; //G0501用 CheckC  AddC
	private List<String> badNos;//核实(check不显示,余下是check,add)
	
	public List<MCardCoupon> getList() {
		return list;
	}
	
	public void setList(List<MCardCoupon> list) {
		this.list = list;
	}
	
	public List<String> getBadNos() {
		return badNos;
	}
	
	public void setBadNos(List<String> badNos) {
		this.badNos = badNos;
	}
}
