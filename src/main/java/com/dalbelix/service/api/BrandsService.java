/*
 * Builds the requests for the brand channel. Each method fills a new string-to-string parameter
 * map and picks an endpoint from UrlConstants. It then hands the map, the endpoint, the response
 * class to parse into and the caller's Handler to the inherited post. No state is kept between
 * calls, so they are independent and may be made in any order. Most calls pass true and 5L as the
 * last two post arguments; the two banner-slot calls and getBrandsByCategeory pass false and 5L.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.brands.BrandsActivitesResponse;
import com.dalbelix.service.bean.brands.BrandsItemResponse;
import com.dalbelix.service.bean.brands.BrandsTabsResponse;
import com.dalbelix.service.bean.brands.BransA_ZResponse;
import com.dalbelix.service.bean.brands.CategoryBrandsResponse;
import com.dalbelix.service.bean.index.BannerTemplateResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌信息接口
 * 
 */
public class BrandsService extends BaseService {

    public BrandsService(BaseGsonService mBaseGsonService) {
        super(mBaseGsonService);
    }

    /**
     * 获取品牌分栏数据
     * 
     * @param handler
     */
    public void getBrandsTabs(Handler handler) {
        // The map stays empty: the tabs endpoint is posted with no parameters, but a map object is
        // still passed rather than null.
        Map<String, String> params = new HashMap<String, String>();
        String url = UrlConstants.Brands.GET_BRANDS_TABS;
        post(handler, url, params, BrandsTabsResponse.class, true,
                5L);
    }

    /**
     * 获取某个分类下的品牌列表。
     * 
     * @param cid 分类id。
     * @param pageNo 当前页。
     * @param pageSize 每页大小。
     */
    public void getBrandsForCategory(Handler handler, String bpix, String cid, String pageNo,
            String pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        // Paging values go through as strings, unchanged, under page and psize.
        // getBrandsByCategeory takes ints, uses other keys (id, currentPage, pageSize) and another
        // URL, yet parses into the same CategoryBrandsResponse.
        params.put("bpix", bpix);
        params.put("cateId", cid);
        params.put("page", pageNo);
        params.put("psize", pageSize);
        String url = UrlConstants.Brands.GET_BRANDS_FOR_CATEGROY;
        post(handler, url, params, CategoryBrandsResponse.class, true,
                5L);
    }

    /**
     * 获取品牌下作品信息。
     * 
     * @param bc 品牌Id
     */
    public void getBrandsItem(Handler handler, String gpix, String bc) {
        Map<String, String> params = new HashMap<String, String>();
        // Both values go in as given; a null argument is stored as a null map value, which HashMap
        // permits.
        params.put("gpix", gpix);
        params.put("brandCode", bc);
        String url = UrlConstants.Brands.GET_BRANDS_ITEM;
        post(handler, url, params, BrandsItemResponse.class, true,
                5L);
    }

    /**
     * 获取A-Z的信息
     * 
     * @param handler
     */
    public void getA_Z(Handler handler, String bpix) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bpix", bpix);
        String url = UrlConstants.Brands.GET_BRANDS_A_Z;
        post(handler, url, params, BransA_ZResponse.class, true,
                5L);
    }

    /**
     * 获取品牌下的活动信息
     * 
     * @param pageNo 当前页
     * @param pageSize 每页展示条数
     * @param cType 品牌分类
     * @param user_area 用户区域
     */
    public void getBrandsActivities(Handler handler, int pageNo, int pageSize, String cType,
            String user_area) {
        Map<String, String> params = new HashMap<String, String>();
        // The int paging values become decimal text by string concatenation, so pageNo 2 and
        // pageSize 20 send p=2 and pSize=20.
        params.put("p", pageNo + "");
        params.put("pSize", pageSize + "");
        params.put("cType", cType);
        params.put("user_area", user_area);
        String url = UrlConstants.Brands.GET_BRANDS_ACTIVITIES;
        post(handler, url, params, BrandsActivitesResponse.class, true,
                5L);
    }

    /**
     * 品牌频道获取广告接口
     * 
     * @param width
     * @param height
     */
    public void getBrandsBanner(Handler handler, int width, int height) {
        Map<String, String> params = new HashMap<String, String>();
        // Fixed channelType, siteCode and plateCode select this slot on the shared index banner
        // URL. getBrands9Box sends the same first two values, differs only in plateCode, and omits
        // width and height.
        params.put("channelType", "2");
        params.put("siteCode", "mobile_brand_page");
        params.put("plateCode", "brand_page_show");
        params.put("width", width + "");
        params.put("height", height + "");
        String url = UrlConstants.Index.INDEX_BANNER;
        post(handler, url, params, BannerTemplateResponse.class, false,
                5L);
    }

    /**
     * 品牌频道 banner下方的9宫格广告位
     * 
     * @param handler
     */
    public void getBrands9Box(Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelType", "2");
        params.put("siteCode", "mobile_brand_page");
        params.put("plateCode", "brand_page_hot");
        String url = UrlConstants.Index.INDEX_BANNER;
        post(handler, url, params, BannerTemplateResponse.class, false,
                5L);
    }

    /**
     * 按分类获取品牌列表
     * 
     * @param handler
     * @param cid 分类ID
     * @param pageNo 当前页数
     * @param pageSize 每页大小
     */
    public void getBrandsByCategeory(Handler handler, String cid, int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        // String.valueOf yields the same decimal text as concatenation, so pageNo 1 and pageSize
        // 15 send currentPage=1 and pageSize=15.
        params.put("id", cid);
        params.put("currentPage", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        String url = UrlConstants.Brands.GET_BRAND_BY_CATEGORY;
        post(handler, url, params, CategoryBrandsResponse.class, false,
                5L);

    }

}
