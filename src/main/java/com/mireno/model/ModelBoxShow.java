/*
 * Response extending BaseInfo with the list of search result items for the combination page; the
 * list is null until set.
 */
package com.mireno.model;

import java.util.List;

//组合搭配页面返回的对象
public class ModelBoxShow extends BaseInfo
{
	private List<SeacherInfo> listSeacherInfo;

	public void setListSeacherInfo(List<SeacherInfo> listSeacherInfo) {
		this.listSeacherInfo = listSeacherInfo;
	}

	public List<SeacherInfo> getListSeacherInfo() {
		return listSeacherInfo;
	}
}
