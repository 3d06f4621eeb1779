/*
 * Wraps a list of Recomms on top of BaseInfo; the list is stored and returned by reference and is
 * null until set.
 */
package com.mireno.model;

import java.util.List;

public class RecommsInfo extends BaseInfo{
	
	private List<Recomms> recommsList;
	
	public List<Recomms> getRecommsList() {
		return recommsList;
	}
	public void setRecommsList(List<Recomms> recommsList) {
		this.recommsList = recommsList;
	}
	
	

}
