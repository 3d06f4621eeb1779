/*
 * Serializable page of Points entries paired with a pager of type Pages from the bean package.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.Pages;
import com.talnetra.bg.bean.cart.Points;

import java.io.Serializable;
import java.util.List;

public class PointsDetail implements Serializable{
	private static final long serialVersionUID = 3715583735926701276L;
	
	private List<Points> list;

	/**
	 * Null until setPager is called.
	 */
	private Pages pager;

	public Pages getPager() {
		return pager;
	}

	public void setPager(Pages pager) {
		this.pager = pager;
	}

	public List<Points> getList() {
		return list;
	}

	public void setList(List<Points> list) {
		this.list = list;
	}

}
