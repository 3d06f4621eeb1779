/*
 * Builds the form parameters for the brand-collection endpoints and passes each request to post
 * from BaseService. Along with the request go the URL constant, the class the reply is parsed
 * into, false and 0L. userId and brandCode are sent as given. Numeric paging values are turned
 * into decimal text first. The reply goes to the caller's Handler, not to a return value.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.brands.BrandsCollectionStatuResponse;
import com.talnetra.bg.bean.response.CollectBrandsListResponse;
import com.talnetra.bg.bean.response.DiscoverListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌收藏接口
 */
public class BrandCollectionService extends BaseService {

    /**
     * The BaseGsonService is handed straight to BaseService, which keeps it for post.
     */
    public BrandCollectionService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    public void addBrandCollection(Handler handler, String userId, String brandCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("brandCode", brandCode);
        // The reply is parsed as the bare envelope, so only isOk and msg come back.
        post(handler, UrlConstants.Brands.ADD_BRAND_COLLECTIONS, params, BaseResponse.class, false, 0L);
    }

    public void delBrandCollection(Handler handler, String userId, String brandCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("brandCode", brandCode);
        // This is the same endpoint that unfavorite uses, but without paging fields and with the
        // plain envelope as the reply.
        post(handler, UrlConstants.Brands.DEL_BRAND_COLLECTIONS, params, BaseResponse.class, false, 0L);
    }

    /** result 1: the user collects the brand, 0: not. */
    public void getBrandsCollectionStatu(Handler handler, String userId, String brandCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("brandCode", brandCode);
        // The reply's result is an int, 1 or 0 as the method comment says.
        post(handler, UrlConstants.Brands.GET_BRAND_COLLECTION_STATUS, params, BrandsCollectionStatuResponse.class,
                false, 0L);
    }

    public void getBrandCollectionsList(Handler handler, String userId, int currentPage, int pageSize, String gpix) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        // Paging numbers go as text, so currentPage 2 is sent as "2".
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("gpix", gpix);
        // The reply class comes from another package and is a discover list, not a brands-specific
        // type.
        post(handler, UrlConstants.Brands.GET_BRAND_COLLECTIONS_LIST, params, DiscoverListResponse.class, false, 0L);
    }

    /** Removes the brand and answers with the first pages of the remaining list. */
    public void unfavorite(Handler handler, String userId, String brandCode, int currentPage, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("brandCode", brandCode);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Paging fields are added to the delete call, and the reply is parsed as
        // CollectBrandsListResponse instead of BaseResponse.
        post(handler, UrlConstants.Brands.DEL_BRAND_COLLECTIONS, params, CollectBrandsListResponse.class, false, 0L);
    }
}
