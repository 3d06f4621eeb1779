/*
 * Response envelope holding a List of ZoneBean in a field named result, exposed through getList
 * and setList instead of result accessors.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.member.ZoneBean;

import java.util.List;

public class ZoneListResponse extends BaseResponse {

	private static final long serialVersionUID = -2851847497905436067L;
	
	private List<ZoneBean> result;

	public List<ZoneBean> getList() {
		return result;
	}

	public void setList(List<ZoneBean> list) {
		this.result = list;
	}

	
}
