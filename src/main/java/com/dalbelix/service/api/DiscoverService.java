/*
 * Requests one page of discover-list data. The single method turns the int page number and size
 * into decimal text, adds the user id as given, and posts to the discover endpoint with
 * DiscoverListResponse and the caller's Handler.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.talnetra.bg.bean.response.DiscoverListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现页接口
 * 
 * 
 */
public class DiscoverService extends BaseService {

    public DiscoverService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 获取发现页精彩数据信息
     * 
     * @param handler
     */
    public void getBrandDiscoverList(Handler handler, int currentPage,
            int pageSize, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        // For example, page 1 with size 10 sends currentPage=1 and pageSize=10.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("userId", userId);
        String url = UrlConstants.Discover.GET_DISCOVER_DATA;
        post(handler, url, params, DiscoverListResponse.class, false,
                0L);
    }
}
