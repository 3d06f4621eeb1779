/*
 * Requests recommended goods for a product detail page by posting the product code and a limit as
 * string parameters through the inherited post, with the reply parsed as
 * GoodsDetailRecommendResponse and delivered via the Handler.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.talnetra.bg.bean.response.GoodsDetailRecommendResponse;

import java.util.HashMap;
import java.util.Map;

public class RecommendService extends BaseService {
    public RecommendService(BaseGsonService mBaseGsonService) {
	super(mBaseGsonService);
    }

    public void getGoodsDetailRecommends(Handler handler, String productSysCode, int limit) {
	Map<String, String> params = new HashMap<String, String>();

	params.put("productSysCode", productSysCode);
	// The int limit is sent as decimal text, so 10 becomes "10".
	params.put("limit", "" + limit);
	String url = UrlConstants.Recommend.GET_GOODS_DETAIL_RECOMMEND;
	post(handler, url, params, GoodsDetailRecommendResponse.class, false, 0L);
    }

}
