/*
 * Wraps the home-screen and start-up requests: each method fills a String-to-String parameter map
 * and hands it, with an endpoint and a response class, to the post inherited from BaseService,
 * passing along the caller's Handler. Several home-page methods send the same fixed channelType,
 * siteCode and plateCode values and differ only in plate, size or endpoint. init is the one place
 * parameters are optional, with blank ones left out altogether. The class keeps no fields, so
 * calls share no state.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.index.BannerTemplateResponse;
import com.dalbelix.service.bean.index.HotsaleGoodsResponse;
import com.dalbelix.service.bean.index.TemplateResponse;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.EncryUserIdResponse;
import com.talnetra.bg.bean.response.InitResponse;
import com.talnetra.bg.bean.response.PointMallLoginUrlResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IndexService extends BaseService {

    public IndexService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * app初始化
     *
     * @param handler
     */
    public void init(final Handler handler, String UA, String netWork,
                     String operator, String v, String gpix) {
        String url = UrlConstants.Index.APP_INIT;
        // A LinkedHashMap keeps the keys in the order added: ua, netWork, operator, v, gpix.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Each value is added only when non-blank, so absent values are left out rather than sent
        // as empty strings.
        if (StringUtils.isNotBlank(UA))
            params.put("ua", UA);
        if (StringUtils.isNotBlank(netWork))
            params.put("netWork", netWork);
        if (StringUtils.isNotBlank(operator))
            params.put("operator", operator);
        if (StringUtils.isNotBlank(v))
            params.put("v", v);
        if (StringUtils.isNotBlank(gpix))
            params.put("gpix", gpix);
        post(handler, url, params,
                InitResponse.class, false, 0L);
    }

    /**
     * app初始化
     *
     * @param handler
     */
    public void init(final Handler handler) {
        // Fills ua with "android" and netWork with "WIFI" and passes null for operator, v and
        // gpix, leaving them to the full overload's blank checks.
        init(handler, "android", "WIFI", null, null, null);
    }

    public void initTemplate(final Handler handler, int width, int height) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelType", "2");
        params.put("siteCode", "mobile_index");
        params.put("plateCode", "mobile_index_show");
        // Screen size is turned into text by string concatenation; a width of 720 is sent as
        // "720".
        params.put("width", "" + width);
        params.put("height", "" + height);
        String url = UrlConstants.Index.TEMPLATE;
        // Parsed as TemplateResponse; getIndexBanner sends identical parameters to INDEX_BANNER
        // and parses a BannerTemplateResponse.
        post(handler, url, params, TemplateResponse.class, false,
                5L);
    }


    public void getIndexBanner(final Handler handler, int width, int height) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelType", "2");
        params.put("siteCode", "mobile_index");
        params.put("plateCode", "mobile_index_show");
        params.put("width", "" + width);
        params.put("height", "" + height);
        String url = UrlConstants.Index.INDEX_BANNER;
        post(handler, url, params, BannerTemplateResponse.class, false,
                5L);
    }


    public void getIndexBrands(final Handler handler, int width, int height) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("channelType", "2");
        params.put("siteCode", "mobile_index");
        // Same endpoint and response class as getIndexBanner; only the plate code selects the
        // brand block.
        params.put("plateCode", "mobile_index_brand_show");
        params.put("width", "" + width);
        params.put("height", "" + height);
        String url = UrlConstants.Index.INDEX_BANNER;
        post(handler, url, params, BannerTemplateResponse.class, false,
                5L);
    }

    public void getAdWelcomeImage(final Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelType", "2");
        // The start-page image uses its own site and plate codes and sends no width or height.
        params.put("siteCode", "mobile_start_page");
        params.put("plateCode", "mobile_start_show");

        String url = UrlConstants.Index.INDEX_BANNER;
        post(handler, url, params, BannerTemplateResponse.class, false,
                0L);

    }


    /**
     * 获取首页热销推荐商品
     *
     * @param handler
     * @param pageNo
     * @param pageSize
     */
    public void getHotsaleGoods(final Handler handler, int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        // Both page numbers are turned to text with String.valueOf before going into the map.
        params.put("currentPage", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        String url = UrlConstants.Index.INDEX_HOTSALES;
        post(handler, url, params, HotsaleGoodsResponse.class, false,
                5L);
    }

    /**
     * 获取加密用户信息
     *
     * @param handler
     * @param userId
     */
    public void getUserIdEntryString(final Handler handler, String userId) {

        Map<String, String> params = new HashMap<String, String>();
        // userId goes into the map as given, with no blank-to-empty substitution.
        params.put("userId", userId);
        String url = UrlConstants.Index.ENCRYPT_USER_ID;
        post(handler, url, params, EncryUserIdResponse.class, false,
                0L);
    }

    public void getWapUrlUserIdEntryString(final Handler handler, String userId, String webUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("url", webUrl);
        params.put("method", "CMS_WAP_ENCRYPT_USER_ID");
        // Uses the post overload with no URL; the method entry names the operation.
        post(handler, params, EncryUserIdResponse.class, false, 0L);
    }

    /**
     * 获取自动登陆的积分商城地址
     *
     * @param handler
     * @param advertiseUrl 积分商城地址
     */
    public void getPointMallLogin(final Handler handler, String userId, String advertiseUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("pointMallUrl", advertiseUrl);
        params.put("method", "CMS_POINT_MALL_URL");
        // Goes to the shared unifyHttp.do address from HOST_URL, with the operation named by the
        // method entry.
        String url = UrlConstants.HOST_URL + "unifyHttp.do";
        post(handler, url, params, PointMallLoginUrlResponse.class, false, 0L);
    }

}
