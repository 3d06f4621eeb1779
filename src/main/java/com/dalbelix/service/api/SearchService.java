/*
 * Builds and sends search requests: autocomplete words, search-box keywords, goods lists, filter
 * options and a two-tier category tree. Each method fills a string map, by hand or through the
 * inherited bean2Map from a QueryBuilder, and passes it to the inherited post with a URL and a
 * response class, so the result reaches the caller's Handler. Two methods share HOST_URL plus
 * "unifyHttp.do" and differ only in their "method" parameter. Every call here passes 5L as the
 * last post argument.
 */
package com.dalbelix.service.api;

import android.os.Handler;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.BaseService;
import com.dalbelix.service.UrlConstants;
import com.dalbelix.service.bean.goods.search.AutoCompleteKeyRespsone;
import com.dalbelix.service.bean.goods.search.Level1ClassifyResponse;
import com.dalbelix.service.bean.goods.search.Level23ClassifyResponse;
import com.dalbelix.service.bean.goods.search.QueryBuilder;
import com.dalbelix.service.bean.goods.search.QueryFilterResponse;
import com.dalbelix.service.bean.goods.search.SearchProductResponse;
import com.talnetra.bg.bean.response.NewDefaultSearchKeyResponse;

import java.util.HashMap;
import java.util.Map;

public class SearchService extends BaseService {
    public SearchService(BaseGsonService mBaseGsonService) {
	super(mBaseGsonService);
    }

    // 查询自动补全关键字,limit输入参数
    public void autoComplete(Handler handler, String word, String limit) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("word", word);
	// limit is already a string here, so it goes into the map unchanged, unlike getGoodsList,
	// which converts its ints.
	params.put("limit", limit);
	String url = UrlConstants.Search.AUTO_COMPLETE_KEY;
	post(handler, url, params, AutoCompleteKeyRespsone.class, false, 5L);
    }

    // 查询默认搜索框默认显示关键字 limit输入参数
    public void hotkeyNew(Handler handler, String limit) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("limit", limit);
	// The "method" value selects the operation on the shared unifyHttp.do URL;
	// getDefaultSearchKeyNew posts there with a different value and the same response class.
	params.put("method", "SEARCH_NEW_CMS_KEY_WORDS");
	post(handler, UrlConstants.HOST_URL + "unifyHttp.do", params, NewDefaultSearchKeyResponse.class, false, 5L);
    }

    // 获得搜索出来商品简单列表
    public void getGoodsList(Handler handler, int pageNo, int pageSize, String word) {
	Map<String, String> params = new HashMap<String, String>();
	// Page numbers are sent as decimal text; page 2 with size 20 becomes "2" and "20".
	params.put("pageNo", "" + pageNo);
	params.put("pageSize", "" + pageSize);
	params.put("word", word);
	// getGoodsList and searchGoodsList post to the same URL and parse the same response; this one
	// sends three fixed fields, while the other sends whatever bean2Map takes from the
	// QueryBuilder.
	String url = UrlConstants.Search.GET_SEARCH_GOODS_LIST;
	post(handler, url, params, SearchProductResponse.class, false, 5L);
    }

    // 获得搜索出来商品列表信息
    public void searchGoodsList(Handler handler, QueryBuilder query) {
	Map<String, String> params = bean2Map(query);
	String url = UrlConstants.Search.GET_SEARCH_GOODS_LIST;
	post(handler, url, params, SearchProductResponse.class, false, 5L);
    }

    // 获取搜索结果的筛选项列表
    public void getSearchFilterList(Handler handler, QueryBuilder query) {
	// The same QueryBuilder mapping used by searchGoodsList goes to the filter URL, so one query
	// can drive both the goods list and its filter options.
	Map<String, String> params = bean2Map(query);
	String url = UrlConstants.Search.GET_SEARCH_FILTER_LIST;
	post(handler, url, params, QueryFilterResponse.class, false, 5L);
    }

    // 一级分类
    public void get1LevelClassify(Handler handler) {
	Map<String, String> params = new HashMap<String, String>();
	// channelType is fixed at "2" here and in get2and3LevelClassify, so both tiers are requested
	// for the same channel.
	params.put("channelType", "2");
	String url = UrlConstants.Search.ONE_LEVEL_CLASSIFY;
	post(handler, url, params, Level1ClassifyResponse.class, false, 5L);
    }

    // 二三级分类
    public void get2and3LevelClassify(Handler handler, int parentId) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("channelType", "2");
	// parentId selects whose children to return and is sent as decimal text.
	params.put("parentId", "" + parentId);
	String url = UrlConstants.Search.TWO_THREE_LEVEL_CLASSIFY;
	post(handler, url, params, Level23ClassifyResponse.class, false, 5L);
    }

    // 获取默认联想词
    public void getDefaultSearchKeyNew(Handler handler) {
	Map<String, String> params = new HashMap<String, String>();
	params.put("method", "SEARCH_NEW_DEFAULT_WORDS");
	// Only this call passes true as the fifth post argument; every other call in this class passes
	// false.
	post(handler, UrlConstants.HOST_URL + "unifyHttp.do", params, NewDefaultSearchKeyResponse.class, true, 5L);
    }
}
