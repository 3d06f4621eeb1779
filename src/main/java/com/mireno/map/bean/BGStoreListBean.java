package com.mireno.map.bean;

import java.util.ArrayList;

/** One page of stores near a point, with the count of all of them. */
public class BGStoreListBean {
	private int count;
	private ArrayList<BGStore> list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<BGStore> getList() {
		return list;
	}

	public void setList(ArrayList<BGStore> list) {
		this.list = list;
	}
}
