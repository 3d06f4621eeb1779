/*
 * Groups the Template list for one site and channel type, identified by siteId and channelType.
 * listPlatBean stays null until set, so reading it before the setter runs gives null rather than
 * an empty list; the ids default to 0.
 */
package com.dalbelix.service.bean.index;

import java.io.Serializable;
import java.util.List;

public class SiteTemplate implements Serializable {

	private static final long serialVersionUID = -4302691452311299189L;

	private int channelType;
	private int siteId;
	private List<Template> listPlatBean;

	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public List<Template> getListPlatBean() {
		return listPlatBean;
	}

	public void setListPlatBean(List<Template> listPlatBean) {
		this.listPlatBean = listPlatBean;
	}

	@Override
	public String toString() {
		return "SiteTemplate [channelType=" + channelType + ", siteId=" + siteId + ", listPlatBean=" + listPlatBean + "]";
	}

}
