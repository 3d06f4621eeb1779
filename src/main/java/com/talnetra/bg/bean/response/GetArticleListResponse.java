/*
 * Response carrying the article list result bean in one field, set and read without checks, and
 * null until a caller sets it.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.member.ResultArticleListBean;

public class GetArticleListResponse extends BaseResponse{

	private static final long serialVersionUID = -1097563646856670671L;
	
	private ResultArticleListBean result;

	public ResultArticleListBean getResult() {
		return result;
	}

	public void setResult(ResultArticleListBean result) {
		this.result = result;
	}

	
}
