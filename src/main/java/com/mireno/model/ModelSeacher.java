/*
 * Holds one page of search results with its paging data and the filter options in SubsInfo, on top
 * of BaseInfo. The three parts are set separately and are null until set; the class keeps no link
 * between them.
 */
package com.mireno.model;

import java.util.List;

public class ModelSeacher extends BaseInfo{
	
	private List<SeacherInfo> listSeacherInfo;
	private PagerInfo pagerInfo;
	private SubsInfo subsInfo;
	
	
	public List<SeacherInfo> getListSeacherInfo() {
		return listSeacherInfo;
	}

	public void setListSeacherInfo(List<SeacherInfo> listSeacherInfo) {
		this.listSeacherInfo = listSeacherInfo;
	}

	

	public PagerInfo getPagerInfo() {
		return pagerInfo;
	}

	public void setPagerInfo(PagerInfo pagerInfo) {
		this.pagerInfo = pagerInfo;
	}

	public SubsInfo getSubsInfo() {
		return subsInfo;
	}

	public void setSubsInfo(SubsInfo subsInfo) {
		this.subsInfo = subsInfo;
	}

	

}
