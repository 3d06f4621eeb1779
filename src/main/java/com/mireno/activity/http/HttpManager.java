/*
 * Builds and sends the app's server requests. Each public static method packs its arguments into a
 * map, list or bean and serializes it to a JSON request body. It then gets an Observable from the
 * service object returned by HttpConfig.getApi() and subscribes the caller's observer through
 * bindObserver. The network work runs on the RxJava io scheduler and results reach the observer on
 * the Android main thread; only the two Observable-returning getHorseRace overloads hand a request
 * back instead. Many methods start from getBaseMap, which adds a fixed channelCode, while the rest
 * start from an empty map and carry only the keys they set. Nothing is shared between calls: every
 * request builds a fresh map, and the single static field is a constant.
 */
package com.mireno.activity.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseModel;
import com.mireno.activity.ui.entity.BatchAddCollectBean;
import com.mireno.activity.ui.entity.CommentBean;
import com.mireno.activity.ui.entity.ConfigKeySendUserCard;
import com.mireno.activity.ui.entity.DeleteGoodsBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SelectPackageBean;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpManager {
    /**
     * Sent as appId by loginByMobile, loginByPassword, sendCheckNum, getLoginCheckCode and
     * unionLogin. resultByThemeCode and getThemeData put the same literal directly instead of
     * reading this field, so changing the constant alone does not change what those two send.
     */
    private static final String appId = "2";

    /**
     * True only when value is non-null and has at least one non-whitespace character, because
     * StringUtils.isTrimEmpty trims before testing the length. For example "  " counts as empty
     * and returns false. createOrder uses it to decide which optional invoice fields go into the
     * body.
     */
    private static boolean isNotEmpty(String value) {
        return !StringUtils.isTrimEmpty(value);
    }

    /**
     * Serializes any object with GsonUtils.toJson and wraps the text in an OkHttp request body
     * tagged with HttpConfig.JSON. Maps become JSON objects, lists and arrays become JSON arrays,
     * and beans become objects of their fields. The shape of what a caller passes is therefore the
     * shape the server receives, and boxed Integer and Double values go out as JSON numbers while
     * String values stay quoted.
     */
    private static RequestBody getRequestBody(Object obj) {
        return RequestBody.create(GsonUtils.toJson(obj), HttpConfig.JSON);
    }

    /**
     * Returns a new mutable map on each call, holding only channelCode, so a caller can add or
     * overwrite keys without touching any other request. A later put of channelCode replaces this
     * default; onToBuy, validateProduct, validateProductBargain and getThemeData do that with
     * their own argument.
     */
    private static Map<String, Object> getBaseMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", "HQ01S116");
        return map;
    }

    /**
     * 绑定观察者
     *
     * @param observable
     * @param observer
     * @param <T>
     */
    private static <T> void bindObserver(Observable<T> observable, Observer<T> observer) {
        // A null observable or a null observer makes the whole call a silent no-op: nothing is
        // subscribed and no onError is delivered. Otherwise the upstream work is moved to
        // Schedulers.io() and every event is delivered through AndroidSchedulers.mainThread(), so
        // observers can update views directly. The observer receives whatever type the service
        // method emits.
        if (observable != null && observer != null) {
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * The body is just the base map, so the request carries the default channelCode and nothing
     * else.
     */
    public static void get1LevelClassify(Observer observer) {
        bindObserver(HttpConfig.getApi().get1LevelClassify(getRequestBody(getBaseMap())), observer);
    }

    /**
     * Adds the category id next to the default channelCode; the id string is passed through
     * without any check.
     */
    public static void get2and3LevelClassify(String cateId, Observer observer) {
        Map<String, Object> map = getBaseMap();
        map.put("cateId", cateId);
        bindObserver(HttpConfig.getApi().get2and3LevelClassify(getRequestBody(map)), observer);
    }

    /**
     * Starts from an empty String map instead of getBaseMap, so channelCode comes only from the
     * argument and the body has exactly these two keys.
     */
    public static void getProductInfo(String productSysCode, String channelCode, Observer observer) {
        Map<String, String> map = new HashMap();
        map.put("productSysCode", productSysCode);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().getProductInfo(getRequestBody(map)), observer);
    }

    /**
     * The parameter names differ from the wire keys: goodsId is sent as productSysCode and
     * secondId is sent as sCode, alongside the default channelCode.
     */
    public static void getSecondGoodsDetainInfo(String secondId, String goodsId, Observer observer) {
        Map<String, Object> map = getBaseMap();
        map.put("productSysCode", goodsId);
        map.put("sCode", secondId);
        bindObserver(HttpConfig.getApi().getSecondGoodsDetainInfo(getRequestBody(map)), observer);
    }

    /**
     * bargainProductId
     *
     * @param productSysCode
     * @param bargainId
     * @param bargainProductId
     * @param observer
     */
    public static void getBargainProductInfo(String productSysCode, String bargainId, String bargainProductId, Observer observer) {
        // All three identifiers go out as JSON strings next to the default channelCode.
        // getBargainGoodsSkuInfo sends two of the same keys for the SKU lookup.
        Map<String, Object> map = getBaseMap();
        map.put("productSysCode", productSysCode);
        map.put("bargainId", bargainId);
        map.put("bargainProductId", bargainProductId);
        bindObserver(HttpConfig.getApi().getBargainProductInfo(getRequestBody(map)), observer);
    }

    /**
     * Builds the same two-key body as getProductInfo, again without getBaseMap, but passes it to a
     * different service method.
     */
    public static void getProductDescription(String productSysCode, String channelCode, Observer observer) {
        Map<String, String> map = new HashMap();
        map.put("productSysCode", productSysCode);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().getProductDescription(getRequestBody(map)), observer);
    }

    /**
     * Sends only the base map; all cart details are left to the server's view of the current
     * session.
     */
    public static void refreshCart(Observer observer) {
        bindObserver(HttpConfig.getApi().refreshCart(getRequestBody(getBaseMap())), observer);
    }

    /**
     * Flattens the QueryBuilder into a String-to-String map with GsonUtil.object2Map and sends
     * that map. No channelCode is added here, so any channel value has to come from the builder
     * itself.
     */
    public static void getSearchProductList(QueryBuilder builder, Observer observer) {
        Map<String, String> map = GsonUtil.object2Map(builder);
        bindObserver(HttpConfig.getApi().getSearchProductList(getRequestBody(map)), observer);
    }

    /**
     * Sends the caller's map unchanged, for callers that assemble the search parameters
     * themselves.
     */
    public static void getSearchProductList(Map<String, String> map, Observer observer) {
        bindObserver(HttpConfig.getApi().getSearchProductList(getRequestBody(map)), observer);
    }

    /**
     * Every field comes from the caller, and the int arguments go out as JSON numbers. Because the
     * map starts empty, channelCode is only what the caller passes.
     */
    public static void addProduct(int isBuyNow, int productType, int extensionId, int count, String goods, String channelCode, Observer observer) {
        Map<String, Object> map = new HashMap();
        map.put("isBuyNow", isBuyNow);
        map.put("productType", productType);
        map.put("extensionId", extensionId);
        map.put("count", count);
        map.put("channelCode", channelCode);
        map.put("goods", goods);
        bindObserver(HttpConfig.getApi().addProduct(getRequestBody(map)), observer);
    }

    public static void getConfigByKeyGoods(String configKey, Observer observer) {
        Map<String, Object> map = getBaseMap();
        map.put("configKey", configKey);
        bindObserver(HttpConfig.getApi().getConfigByKey(getRequestBody(map)), observer);
    }

    public static void getProductKeyWord(String word, Observer observer) {
        Map<String, Object> map = getBaseMap();
        map.put("word", word);
        bindObserver(HttpConfig.getApi().getProductKeyWord(getRequestBody(map)), observer);
    }


    /**
     * The map is never filled, so the body is the empty JSON object {}. getAddrssList, getUserInfo
     * and getUserSignInInfo send the same empty body to their own service methods.
     */
    public static void getCartGoodsNum(Observer observer) {
        HashMap<Object, Object> map = new HashMap<>();
        bindObserver(HttpConfig.getApi().getCartGoodsNum(getRequestBody(map)), observer);
    }


    /**
     * Base map only: the body is the default channelCode.
     */
    public static void sendCardByLevel(Observer observer) {
        bindObserver(HttpConfig.getApi().sendCardByLevel(getRequestBody(getBaseMap())), observer);
    }

    public static void addProduct(int count, String goods, String channelCode, Observer observer) {

        // Fills in fixed values for a plain add-to-cart: productType 1, extensionId 0 and isBuyNow
        // as the string "0". The seven-argument overload sends isBuyNow as a JSON number instead.
        // So the two overloads produce "isBuyNow":"0" and "isBuyNow":0 respectively.
        Map<String, Object> map = new HashMap();
        map.put("productType", 1);
        map.put("channelCode", channelCode);
        map.put("extensionId", 0);
        map.put("isBuyNow", "0");
        map.put("count", count);
        map.put("goods", goods);
        bindObserver(HttpConfig.getApi().addProduct(getRequestBody(map)), observer);
    }

    public static void onToBuy(int count, String goods, String channelCode, Observer observer) {
        // Builds the same body as the four-argument addProduct overload, except that isBuyNow is
        // "1" and the map starts from getBaseMap. The channelCode put further down then replaces
        // the default; for example, passing "X" sends channelCode "X" with no trace of the
        // default. The request goes to the same addProduct service method.
        Map<String, Object> map = getBaseMap();
        map.put("productType", 1);
        map.put("extensionId", 0);
        map.put("isBuyNow", "1");
        map.put("count", count);
        map.put("goods", goods);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().addProduct(getRequestBody(map)), observer);
    }

    public static void sendPackage(String cardLn, int goodId, Observer observer) {
        // count and goodsId are sent as JSON strings: goodId 42 becomes "goodsId":"42" and count
        // is "1". memo is a fixed literal that does not depend on any argument.
        Map<String, Object> map = getBaseMap();
        map.put("cardLn", cardLn);
        map.put("count", "1");
        map.put("memo", "aaaa");
        map.put("goodsId", String.valueOf(goodId));
        bindObserver(HttpConfig.getApi().sendPackage(getRequestBody(map)), observer);
    }

    public static void getFreightInfoByProvince(String templetId, String provinceName, Observer observer) {
        // The templetId parameter is sent under the key templateId, alongside provinceName and the
        // default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("templateId", templetId);
        map.put("provinceName", provinceName);
        bindObserver(HttpConfig.getApi().getFreightInfoByProvince(getRequestBody(map)), observer);
    }

    public static void getSecondGoodsSkuInfo(String secondCode, String productSysCode, Observer observer) {
        // secondCode is sent under sCode, the same key getSecondGoodsDetainInfo and
        // getSecondGoodsList use for this identifier.
        Map<String, Object> map = getBaseMap();
        map.put("sCode", secondCode);
        map.put("productSysCode", productSysCode);
        bindObserver(HttpConfig.getApi().getSecondGoodsSkuInfo(getRequestBody(map)), observer);
    }

    /**
     * 砍价商品规格
     *
     * @param bargainProductId
     * @param productSysCode
     */
    public static void getBargainGoodsSkuInfo(String bargainProductId, String productSysCode, Observer observer) {
        // Both ids go out as strings with the default channelCode; the keys match
        // getBargainProductInfo so the same pair of values can be reused.
        Map<String, Object> map = getBaseMap();
        map.put("bargainProductId", bargainProductId);
        map.put("productSysCode", productSysCode);
        bindObserver(HttpConfig.getApi().getBargainGoodsSkuInfo(getRequestBody(map)), observer);
    }

    public static void validateProduct(String secondCode, String productSysCode, String productSysSkuCode, int count, int productType, int extensionId, String saleAttr1Key, String saleAttr1Value, String saleAttr1ValueCode, String saleAttr2Key, String saleAttr2Value, String saleAttr2ValueCode, String channelCode, Observer observer) {
        // Flattens a chosen SKU into one request. productSysCode is sent as goodsId and
        // productSysSkuCode as skuNumer. Each of the two sale attributes goes as a key, a value
        // and a value code. The channelCode argument overwrites the default from getBaseMap, and
        // count, productType and extensionId stay JSON numbers.
        Map<String, Object> map = getBaseMap();
        map.put("secondCode", secondCode);
        map.put("goodsId", productSysCode);
        map.put("skuNumer", productSysSkuCode);
        map.put("count", count);
        map.put("productType", productType);
        map.put("extensionId", extensionId);
        map.put("saleAttr1Key", saleAttr1Key);
        map.put("saleAttr1Value", saleAttr1Value);
        map.put("saleAttr1ValueCode", saleAttr1ValueCode);
        map.put("saleAttr2Key", saleAttr2Key);
        map.put("saleAttr2Value", saleAttr2Value);
        map.put("saleAttr2ValueCode", saleAttr2ValueCode);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().validateProduct(getRequestBody(map)), observer);
    }

    public static void validateProductBargain(String bargainId, String bargainProductId, String productSysCode, String productSysSkuCode, int count, int productType, int extensionId, String saleAttr1Key, String saleAttr1Value, String saleAttr1ValueCode, String saleAttr2Key, String saleAttr2Value, String saleAttr2ValueCode, String channelCode, String bargainActivityId, Observer observer) {
        // Builds the same body as validateProduct, with bargainId, bargainProductId and
        // bargainActivityId in place of secondCode. Key order carries no meaning, because HashMap
        // iteration order, which the serializer follows, is not insertion order.
        Map<String, Object> map = getBaseMap();
        map.put("bargainId", bargainId);
        map.put("bargainProductId", bargainProductId);
        map.put("goodsId", productSysCode);
        map.put("skuNumer", productSysSkuCode);
        map.put("count", count);
        map.put("productType", productType);
        map.put("extensionId", extensionId);
        map.put("saleAttr1Key", saleAttr1Key);
        map.put("saleAttr1Value", saleAttr1Value);
        map.put("bargainActivityId", bargainActivityId);
        map.put("saleAttr1ValueCode", saleAttr1ValueCode);
        map.put("saleAttr2Key", saleAttr2Key);
        map.put("saleAttr2Value", saleAttr2Value);
        map.put("saleAttr2ValueCode", saleAttr2ValueCode);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().validateProductBargain(getRequestBody(map)), observer);
    }


    public static void removeProduct(String channelCode, String cartItemId, Observer observer) {

        // Starts from an empty map, so only cartItemId and channelCode are sent and there is no
        // default channel.
        Map<String, Object> map = new HashMap();
        map.put("cartItemId", cartItemId);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().removeProduct(getRequestBody(map)), observer);

    }

    public static void getChannelList(Observer<BaseModel<Object>> observer) {
        // Base map only. The observer parameter is typed as BaseModel<Object>, unlike the raw
        // Observer parameters of the other methods here.
        bindObserver(HttpConfig.getApi().getChannel(getRequestBody(getBaseMap())), observer);
    }

    public static void removeBatchProduct(List<DeleteGoodsBean> batchProductBeanList, Observer observer) {

        // The list is nested under batchProductBeanList, so the body is an object holding an array
        // of serialized DeleteGoodsBean entries; an empty list sends an empty array.
        Map<String, Object> map = new HashMap();
        map.put("batchProductBeanList", batchProductBeanList);
        bindObserver(HttpConfig.getApi().removeBatchProduct(getRequestBody(map)), observer);

    }

    public static void updateCartItemStatus(String channelCode, int checkStat, Observer observer) {


        // channelCode is added only when it is non-blank. Null, "" or a string of spaces drop the
        // key entirely, so the request then carries checkStatus alone.
        Map<String, Object> map = new HashMap();
        map.put("checkStatus", checkStat);
        if (!StringUtils.isTrimEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        bindObserver(HttpConfig.getApi().updateCartItemStatus(getRequestBody(map)), observer);
    }

    public static void modifyProductCount(String channelCode, String cartItemId, int count, Observer observer) {

        // count is sent exactly as given; no range check is made here, so zero or negative values
        // reach the server unchanged.
        Map<String, Object> map = new HashMap();
        map.put("count", count);
        map.put("cartItemId", cartItemId);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().modifyProductCount(getRequestBody(map)), observer);

    }

    public static void checkCartItemStatus(String channelCode, String cartItem, int checkStat, Observer observer) {

        // Unlike updateCartItemStatus, this names a single cartItemId and puts channelCode without
        // a blank check.
        Map<String, Object> map = new HashMap();
        map.put("cartItemId", cartItem);
        map.put("checkStatus", checkStat);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().checkCartItemStatus(getRequestBody(map)), observer);

    }

    public static void checkCartMultiItemStatus(String channelCode, List<SelectPackageBean> selectList, Observer observer) {

        // The SelectPackageBean list is serialized as a JSON array under selectList, next to
        // channelCode.
        Map<String, Object> map = new HashMap();
        map.put("selectList", selectList);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().checkCartMultiItemStatus(getRequestBody(map)), observer);

    }


    public static void choosePromoInfo(String channelCode, String cartItemId, int verison, int status, Observer observer) {

        // The verison parameter is sent as ruleVersion and status as collectBills. The
        // collectBills method further down sends the same ruleVersion key for its own version
        // argument.
        Map<String, Object> map = new HashMap();
        map.put("cartItemId", cartItemId);
        map.put("ruleVersion", verison);
        map.put("channelCode", channelCode);
        map.put("collectBills", status);
        bindObserver(HttpConfig.getApi().choosePromoInfo(getRequestBody(map)), observer);

    }

    /**
     * 修改购物车商品的销售属性
     *
     * @param channelCode
     * @param cartItemId
     * @param product
     * @param saleAttr1ValueCode
     * @param saleAttr2ValueCode
     * @param observer
     */
    public static void modifyProductAttr(String channelCode, String cartItemId, String product, String saleAttr1ValueCode, String saleAttr2ValueCode, Observer observer) {

        // Fixes productType 1 and extensionId 0, as the four-argument addProduct overload does.
        // The new variant is identified only by the product code and the two value codes, without
        // attribute keys or display values.
        Map<String, Object> map = new HashMap();
        map.put("cartItemId", cartItemId);
        map.put("productType", 1);
        map.put("extensionId", 0);
        map.put("channelCode", channelCode);
        map.put("productSysCode", product);
        map.put("saleAttr1ValueCode", saleAttr1ValueCode);
        map.put("saleAttr2ValueCode", saleAttr2ValueCode);
        bindObserver(HttpConfig.getApi().modifyProductAttr(getRequestBody(map)), observer);

    }


    /**
     * Base map only; the list returned depends on the server alone.
     */
    public static void getSecondList(Observer observer) {
        bindObserver(HttpConfig.getApi().getSecondList(getRequestBody(getBaseMap())), observer);
    }

    public static void getSecondGoodsList(String id, int page, int size, Observer observer) {
        // Paging values are converted to strings: page 2 and size 20 give
        // "pageNo":"2","pageSize":"20". getOrderList, by contrast, sends its page numbers as JSON
        // numbers.
        Map<String, Object> map = getBaseMap();
        map.put("sCode", id);
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        bindObserver(HttpConfig.getApi().getSecondGoodsList(getRequestBody(map)), observer);
    }

    public static void getHorseRace(int type, String mark, Observer observer) {
        // Delegates to the Observable-returning overload and subscribes the observer with the
        // usual io and main-thread scheduling.
        bindObserver(getHorseRace(type, mark), observer);
    }

    public static void getHorseRaceList(int type, String mark, Observer observer) {
        // Delegates to the Observable-returning getHorseRaceList and subscribes the observer
        // through bindObserver.
        bindObserver(getHorseRaceList(type, mark), observer);
    }

    public static Observable getHorseRace(int type, String mark) {
        // Returns the service Observable without subscribing it and without scheduler setup, so a
        // caller can combine it with other streams before binding. mark is omitted when it is null
        // or "". A string of spaces is still sent, because TextUtils.isEmpty does not trim, unlike
        // the StringUtils.isTrimEmpty checks elsewhere.
        Map<String, Object> map = getBaseMap();
        map.put("type", type);
        if (!TextUtils.isEmpty(mark)) {
            map.put("mark", mark);
        }
        return HttpConfig.getApi().getHorseRace(getRequestBody(map));
    }

    public static Observable getHorseRaceList(int type, String mark) {
        // Applies the same body rules as getHorseRace (type always, mark only when non-empty) but
        // calls the list service method.
        Map<String, Object> map = getBaseMap();
        map.put("type", type);
        if (!TextUtils.isEmpty(mark)) {
            map.put("mark", mark);
        }
        return HttpConfig.getApi().getHorseRaceList(getRequestBody(map));
    }

    public static void createBargainActivity(int bargainId, String productSysCode, int bargainProductId, Observer observer) {
        // bargainId and bargainProductId are ints here and go out as JSON numbers, while
        // productSysCode stays a string.
        Map<String, Object> map = getBaseMap();
        map.put("bargainId", bargainId);
        map.put("productSysCode", productSysCode);
        map.put("bargainProductId", bargainProductId);
        bindObserver(HttpConfig.getApi().createBargainActivity(getRequestBody(map)), observer);
    }

    /**
     * Base map only.
     */
    public static void getBargainInfo(Observer observer) {
        bindObserver(HttpConfig.getApi().getBargainInfo(getRequestBody(getBaseMap())), observer);
    }

    public static void getBargainProductList(int bargainId, int status, int page, int pageSize, Observer observer) {
        // status, page and pageSize are converted to strings while bargainId stays a number. For
        // example, status 1 and page 3 produce "status":"1","pageNo":"3".
        Map<String, Object> map = getBaseMap();
        map.put("bargainId", bargainId);
        map.put("status", String.valueOf(status));
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        bindObserver(HttpConfig.getApi().getBargainProductList(getRequestBody(map)), observer);
    }


    public static void getAddressList(String templateId, Observer observer) {
        // templateId is added to the base map and passed through unchecked.
        Map<String, Object> map = getBaseMap();
        map.put("templateId", templateId);
        bindObserver(HttpConfig.getApi().getAddressList(getRequestBody(map)), observer);
    }

    public static void getZoneList(String id, Observer observer) {
        // regionCode is omitted only when id is null, so an empty string is still sent as
        // "regionCode":"". With no id the body is {}, since this map does not start from
        // getBaseMap.
        HashMap<Object, Object> map = new HashMap<>();
        if (id != null) {
            map.put("regionCode", id);
        }
        bindObserver(HttpConfig.getApi().getZoneList(getRequestBody(map)), observer);
    }

    //支付订单
    public static void weChatPayOrder(String orderid, Observer observer) {
        // There is no channelCode here: the map starts empty and carries payFrom "app" and the
        // order number under orderSn.
        Map<String, Object> map = new HashMap<>();
        map.put("payFrom", "app");
        map.put("orderSn", orderid);
        bindObserver(HttpConfig.getApi().payOrder(getRequestBody(map)), observer);
    }


    public static void aliPayOrder(String orderid, Observer observer) {
        // Builds the same body as weChatPayOrder, with no channelCode, but calls the aliPayOrder
        // service method.
        Map<String, Object> map = new HashMap<>();
        map.put("payFrom", "app");
        map.put("orderSn", orderid);
        bindObserver(HttpConfig.getApi().aliPayOrder(getRequestBody(map)), observer);
    }


    //支付秒杀订单
    public static void secondKillPayOrder(String orderid, Observer observer) {
        // Unlike the two payment calls above, this starts from getBaseMap, so the default
        // channelCode is sent with orderSn and payFrom.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderid);
        map.put("payFrom", "app");
        bindObserver(HttpConfig.getApi().secondKillPayOrder(getRequestBody(map)), observer);
    }

    public static void getDefaultAddress(Observer observer) {
        bindObserver(HttpConfig.getApi().getDefaultAddress(getRequestBody(getBaseMap())), observer);
    }

    public static void getPackageListByStatus(int isBuyNow, int packageStatus, Observer observer) {
        // Both flags go out as JSON numbers next to the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("isBuyNow", isBuyNow);
        map.put("packageStatus", packageStatus);
        bindObserver(HttpConfig.getApi().getPackageListByStatus(getRequestBody(map)), observer);
    }

    public static void secondKillCreateOrder(String secondCode, String goodsId, String skuSn, int addressId, Observer observer) {
        // addressId is converted to a string, so 15 becomes "15". The platform value goes under
        // the key platfrom, while createOrder uses the key platform.
        Map<String, Object> map = getBaseMap();
        map.put("skuSn", skuSn);
        map.put("goodsId", goodsId);
        map.put("platfrom", "app_android");
        map.put("secondCode", secondCode);
        map.put("addressId", String.valueOf(addressId));
        bindObserver(HttpConfig.getApi().secondKillCreateOrder(getRequestBody(map)), observer);

    }

    public static void bargainCreateOrder(int bargainId, String goodsId, int bargainProductId, String skuSn, int addressId, Observer observer) {
        // bargainId and bargainProductId stay JSON numbers while addressId is converted to a
        // string, as in secondKillCreateOrder.
        Map<String, Object> map = getBaseMap();
        map.put("bargainId", bargainId);//砍价ID
        map.put("goodsId", goodsId);//商品id
        map.put("bargainProductId", bargainProductId);//砍价活动商品id
        map.put("skuSn", skuSn);
        map.put("platfrom", "app_android");
        map.put("addressId", String.valueOf(addressId));
        bindObserver(HttpConfig.getApi().bargainCreateOrder(getRequestBody(map)), observer);

    }

    public static void createOrder(int addressId, int orderType, int totalScore, double totalIncome, String orderSecret, String invoceType, String invoiceNo, String invPayee,boolean isUseTaxId, Observer observer) {
        // Assembles the checkout body in steps. Each optional block adds keys only when its
        // condition holds, so the same call can produce anything from three keys to over a dozen.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "app_android");
        map.put("isBuyNow", orderType);
        map.put("addressId", addressId);
        // The invoice keys are nested. invoiceNo and invPayee are sent only when invoceType is
        // non-blank and they are non-blank themselves, so a blank invoceType drops all three even
        // if the other two are set.
        if (isNotEmpty(invoceType)) {
            map.put("invoceType", invoceType);
            if (isNotEmpty(invoiceNo)) {
                map.put("invoiceNo", invoiceNo);
            }
            if (isNotEmpty(invPayee)) {
                map.put("invPayee",invPayee);
            }
        }
        // When isUseTaxId is true, tradeSupport 1 and the same channelCode literal as getBaseMap
        // are added. Otherwise the body has no channelCode at all, since this map does not start
        // from getBaseMap.
        if (isUseTaxId) {
            map.put("tradeSupport", 1);
            map.put("channelCode", "HQ01S116");
        }
        // Points are sent only when positive, so 0 or a negative total leaves userUsedIntegral out
        // of the body.
        if (totalScore > 0) {
            map.put("userUsedIntegral", totalScore);
        }
        // A positive balance amount also sends the MD5 hex digest of orderSecret as surplusPwd.
        // For example, totalIncome 12.5 adds "surplus":12.5 and the digest; 0.0 sends neither, and
        // orderSecret is not read.
        if (totalIncome > 0) {
            map.put("surplus", totalIncome);
            map.put("surplusPwd", EncryptUtils.encryptMD5ToString(orderSecret));
        }
        bindObserver(HttpConfig.getApi().createOrder(getRequestBody(map)), observer);
    }

    public static void refreshCartToOrderService(boolean useBgCoin, int totalScore, int orderType, int addressId, Observer observer) {
        // Differs from createOrder: userUsedIntegral is sent even when 0, useBgCoin goes out as a
        // JSON boolean, and addressId is dropped only when it is exactly 0.
        Map<String, Object> map = new HashMap<>();
        map.put("isBuyNow", orderType);
        map.put("useBgCoin", useBgCoin);
        map.put("userUsedIntegral", totalScore);
        if (addressId != 0) {
            map.put("addressId", addressId);
        }
        bindObserver(HttpConfig.getApi().refreshCartToOrderService(getRequestBody(map)), observer);

    }

    public static void usePackages(int orderType, String[] selexPackId, Observer observer) {
        // The String[] is serialized as a JSON array under packageNoList, next to isBuyNow and the
        // default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("isBuyNow", orderType);
        map.put("packageNoList", selexPackId);
        bindObserver(HttpConfig.getApi().usePackages(getRequestBody(map)), observer);
    }

    public static void getFreeList(int isBuyNow, Observer observer) {
        // Sends isBuyNow as a number with the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("isBuyNow", isBuyNow);
        bindObserver(HttpConfig.getApi().getFreeList(getRequestBody(map)), observer);
    }

    public static void useFree(int orderType, String freedNo, String channelCode, Observer observer) {
        // The freedNo parameter is sent under freeNo. The map starts empty, so channelCode is only
        // the caller's value.
        Map<String, Object> map = new HashMap<>();
        map.put("freeNo", freedNo);
        map.put("isBuyNow", orderType);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().useFree(getRequestBody(map)), observer);

    }

    public static void checkBgCoinPwd(String beanPwd, Observer observer) {
        // Only the MD5 hex digest of the entered password is sent, under pwd. setBgCoinPwd digests
        // its new password with the same EncryptUtils call.
        Map<String, String> map = new HashMap<>();
        map.put("pwd", EncryptUtils.encryptMD5ToString(beanPwd));
        bindObserver(HttpConfig.getApi().checkBgCoinPwd(getRequestBody(map)), observer);
    }


    public static void getSearchFilter(QueryBuilder builder, Observer observer) {
        // Flattens the builder the same way as getSearchProductList and sends it to the filter
        // service method; no channelCode is added.
        Map<String, String> map = GsonUtil.object2Map(builder);
        bindObserver(HttpConfig.getApi().getSearchFilter(getRequestBody(map)), observer);
    }


    public static void collectBills(String channelCode, String promoId, int verison, Observer observer) {
        // promoId, channelCode and the version (as ruleVersion) are the whole body; there is no
        // default channel.
        Map<String, Object> map = new HashMap<>();
        map.put("promoId", promoId);
        map.put("channelCode", channelCode);
        map.put("ruleVersion", verison);

        bindObserver(HttpConfig.getApi().collectBills(getRequestBody(map)), observer);
    }

    /**
     * isHistory
     * page
     * psize
     * startCreated
     * endCreated
     *
     * @param orderStatus 当页状态
     * @param history
     * @param page
     * @param pageSize
     * @param startCreated
     * @param endCreated
     * @param observer
     */
    public static void getOrderList(String orderStatus, int history, int page, int pageSize, String startCreated, String endCreated, Observer observer) {
        // page and pageSize go out as JSON numbers under page and psize. The two date bounds are
        // passed through as strings without any format check.
        Map<String, Object> map = getBaseMap();
        map.put("orderStatus", orderStatus);
        map.put("isHistory", history);
        map.put("page", page);
        map.put("psize", pageSize);
        map.put("startCreated", startCreated);
        map.put("endCreated", endCreated);
        bindObserver(HttpConfig.getApi().getOrderList(getRequestBody(map)), observer);
    }

    /**
     * orderSn
     *
     * @param orderSn
     * @param observer
     */
    public static void confirmOrder(String orderSn, Observer observer) {
        // Only orderSn is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        bindObserver(HttpConfig.getApi().confirmOrder(getRequestBody(map)), observer);
    }

    /**
     * orderSn
     *
     * @param orderSn
     * @param observer
     */
    public static void cancelOrder(String orderSn, Observer observer) {
        // Builds the same body as confirmOrder but calls the cancel service method.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        bindObserver(HttpConfig.getApi().cancelOrder(getRequestBody(map)), observer);
    }

    /**
     * orderSn
     *
     * @param orderId
     * @param observer
     */
    public static void deleteOrder(String orderId, Observer observer) {
        // The orderId parameter is sent under orderSn, the same key confirmOrder and cancelOrder
        // use.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderId);
        bindObserver(HttpConfig.getApi().deleteOrder(getRequestBody(map)), observer);
    }

    /**
     * pageNo
     * pageSize
     * returnOrderStatus
     * processType
     * orderSn
     *
     * @param pageNo
     * @param pageSize
     * @param returnOrderStatus
     * @param processType
     * @param orderSn
     * @param observer
     */
    public static void queryReturnOrderList(String pageNo, String pageSize, String returnOrderStatus, String processType,String orderSn, Observer observer) {
        // Every value, paging included, arrives as a string and is passed through unchanged next
        // to the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn",orderSn);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("returnOrderStatus", returnOrderStatus);
        map.put("processType", processType);
        bindObserver(HttpConfig.getApi().queryReturnOrderList(getRequestBody(map)), observer);
    }

    /**
     * refundId
     * version
     * operator
     *
     * @param refundId
     * @param version
     * @param operator
     * @param observer
     */
    public static void cancelRefund(String refundId, String version, String operator, Observer observer) {
        // refundId, version and operator are all strings sent unchanged with the default
        // channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("refundId", refundId);
        map.put("version", version);
        map.put("operator", operator);
        bindObserver(HttpConfig.getApi().cancelRefund(getRequestBody(map)), observer);
    }


    /**
     * returnType
     *
     * @param returnType
     * @param observer
     */
    public static void getReturnReasonInfo(String returnType, Observer observer) {
        // returnType is added to the base map as given.
        Map<String, Object> map = getBaseMap();
        map.put("returnType", returnType);
        bindObserver(HttpConfig.getApi().getReturnReasonInfo(getRequestBody(map)), observer);
    }


    public static void returnGoods(Map<String, Object> map, Observer observer) {
        // Sends the caller's map as-is, without channelCode; the caller decides every key.
        bindObserver(HttpConfig.getApi().returnGoods(getRequestBody(map)), observer);
    }

    /**
     * orderSn
     * isHistory
     *
     * @param orderSn
     * @param observer
     */
    public static void getOrderShipDetail(String orderSn, int isHistory, Observer observer) {
        // isHistory is an int here and goes out as a JSON number.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        map.put("isHistory", isHistory);
        bindObserver(HttpConfig.getApi().getOrderShipDetail(getRequestBody(map)), observer);
    }

    /**
     * orderSn
     * isHistory
     *
     * @param orderSn
     * @param observer
     */
    public static void getOrderDetail(String orderSn, int isHistory, Observer observer) {
        // Builds the same body as getOrderShipDetail, with isHistory as a number, for the order
        // detail service method.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        map.put("isHistory", isHistory);
        bindObserver(HttpConfig.getApi().getOrderDetail(getRequestBody(map)), observer);
    }

    /**
     * orderReturnSn
     * isHistory
     *
     * @param orderReturnSn
     * @param observer
     */
    public static void queryReturnDetail(String orderReturnSn, String isHistory, Observer observer) {
        // isHistory is a String in this method and is sent quoted, whereas getOrderDetail sends it
        // as a number.
        Map<String, Object> map = getBaseMap();
        map.put("orderReturnSn", orderReturnSn);
        map.put("isHistory", isHistory);
        bindObserver(HttpConfig.getApi().queryReturnDetail(getRequestBody(map)), observer);
    }

    public static void returnMoney(HashMap<String, String> params, Observer observer) {
        // Sends the caller's HashMap unchanged; no channelCode is added.
        bindObserver(HttpConfig.getApi().returnMoney(getRequestBody(params)), observer);
    }

    public static void saveOrderReturnShip(HashMap<String, String> params, Observer observer) {
        // Sends the caller's HashMap unchanged, like returnMoney.
        bindObserver(HttpConfig.getApi().saveOrderReturnShip(getRequestBody(params)), observer);
    }

    public static void silentLogin(String userId, Observer baseModelObserver) {
        // The body is the single userId key; there is no appId, unlike the other login calls.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        bindObserver(HttpConfig.getApi().silentLogin(getRequestBody(map)), baseModelObserver);
    }


    public static void commitComment(CommentBean commentBean, Observer observer) {
        // The bean is serialized field by field, so its own field names are the wire keys.
        bindObserver(HttpConfig.getApi().commitComment(getRequestBody(commentBean)), observer);
    }

    public static void getOrderCoupon(String orderSn, Observer baseModelObserver) {
        // orderSn is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        bindObserver(HttpConfig.getApi().getOrderCoupon(getRequestBody(map)), baseModelObserver);
    }

    public static void loginByMobile(String phone, String code, String inviter, String unionUserId, String unionLoginType, String unionId, Observer baseModelObserver) {
        // appId, mobile and checkCode are always present. Each of the four optional identifiers is
        // added only when non-blank, so a caller can pass null for any it lacks and that key is
        // absent from the body.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mobile", phone);
        map.put("checkCode", code);
        if (!StringUtils.isTrimEmpty(inviter)) {
            map.put("inviter", inviter);
        }
        if (!StringUtils.isTrimEmpty(unionId)) {
            map.put("unionId", unionId);
        }
        if (!StringUtils.isTrimEmpty(unionUserId)) {
            map.put("unionUserId", unionUserId);
        }
        if (!StringUtils.isTrimEmpty(unionLoginType)) {
            map.put("unionLoginType", unionLoginType);
        }
        bindObserver(HttpConfig.getApi().loginByMobile(getRequestBody(map)), baseModelObserver);
    }

    public static void loginByPassword(String phone, String password, String inviter, String unionUserId, String unionLoginType, String unionId, Observer baseModelObserver) {
        // The phone argument is sent under userId, and the password only as its MD5 hex digest
        // from EncryptUtils. The optional keys follow the same non-blank rule as loginByMobile.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("userId", phone);
        map.put("password", EncryptUtils.encryptMD5ToString(password));
        if (!StringUtils.isTrimEmpty(inviter)) {
            map.put("inviter", inviter);
        }
        if (!StringUtils.isTrimEmpty(unionId)) {
            map.put("unionId", unionId);
        }
        if (!StringUtils.isTrimEmpty(unionUserId)) {
            map.put("unionUserId", unionUserId);
        }
        if (!StringUtils.isTrimEmpty(unionLoginType)) {
            map.put("unionLoginType", unionLoginType);
        }
        bindObserver(HttpConfig.getApi().loginByPassword(getRequestBody(map)), baseModelObserver);
    }

    public static void getCodeBfSendCheckCode(String mobile, Observer baseModelObserver) {
        // The body is just the mobile number, without appId.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        bindObserver(HttpConfig.getApi().getCodeBfSendCheckCode(getRequestBody(map)), baseModelObserver);
    }

    public static void sendCheckNum(String mobile, String checkCode, String type, Observer baseModelObserver) {
        // Carries type, appId, mobile and checkCode, all put without checks.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("appId", appId);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        bindObserver(HttpConfig.getApi().sendCheckNum(getRequestBody(map)), baseModelObserver);
    }


    public static void getLoginCheckCode(String phone, Observer baseModelObserver) {
        // Sends appId and mobile; no code is included because this request is what asks for one.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("mobile", phone);
        bindObserver(HttpConfig.getApi().getLoginCheckCode(getRequestBody(map)), baseModelObserver);
    }

    public static void unionLogin(String userAut, String unionLoginType, String code, Observer baseModelObserver) {
        // unionLoginType is put without a check. authCode and unionUserId are each dropped when
        // blank, so either can be left out.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("unionLoginType", unionLoginType);
        if (!StringUtils.isTrimEmpty(code)) {
            map.put("authCode", code);
        }
        if (!StringUtils.isTrimEmpty(userAut)) {
            map.put("unionUserId", userAut);
        }
        bindObserver(HttpConfig.getApi().unionLogin(getRequestBody(map)), baseModelObserver);
    }

    public static void getAddrssList(Observer baseModelObserver) {
        // The body is the empty object {}, since the map is never filled.
        HashMap<Object, Object> map = new HashMap<>();
        bindObserver(HttpConfig.getApi().getAddrssList(getRequestBody(map)), baseModelObserver);
    }

    public static void addrssdelete(String addressId, Observer baseModelObserver) {
        // addressId is a String parameter and goes out quoted.
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        bindObserver(HttpConfig.getApi().addrssdelete(getRequestBody(map)), baseModelObserver);

    }

    public static void addOrEdit(Map<String, Object> map, Observer baseModelObserver) {
        // Sends the caller's map unchanged, whether it describes a new address or an edit.
        bindObserver(HttpConfig.getApi().addOrEdit(getRequestBody(map)), baseModelObserver);
    }

    public static void alipayLoginAuthSign(Observer baseModelObserver) {
        // The service method takes no body, so nothing is serialized here.
        bindObserver(HttpConfig.getApi().alipayLoginAuthSign(), baseModelObserver);
    }

    public static void resultByThemeCode(Observer observer) {
        // Adds appId as the literal "2" (not the appId field) and a fixed siteMark to the base
        // map.
        Map<String, Object> map = getBaseMap();
        map.put("appId", "2");
        map.put("siteMark", "app_index");
        bindObserver(HttpConfig.getApi().resultByThemeCode(getRequestBody(map)), observer);
    }

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param code
     * @param observer
     */
    public static void bindMobile(String mobile, String code, Observer observer) {
        // mobile and checkCode only, starting from an empty map.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("checkCode", code);
        bindObserver(HttpConfig.getApi().bindMobile(getRequestBody(map)), observer);
    }

    public static void resetPwdCheck(String number, String code, Observer observer) {
        // Sends the same mobile and checkCode pair as bindMobile, to the reset-check service
        // method.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", number);
        map.put("checkCode", code);
        bindObserver(HttpConfig.getApi().resetPwdCheck(getRequestBody(map)), observer);
    }

    public static void resetPwd(String number, String code, String password, Observer observer) {
        // Carries the same mobile and checkCode as resetPwdCheck, plus the MD5 hex digest of the
        // new password.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", number);
        map.put("checkCode", code);
        map.put("password", EncryptUtils.encryptMD5ToString(password));
        bindObserver(HttpConfig.getApi().resetPwd(getRequestBody(map)), observer);
    }

    public static void getUserInfo(Observer observer) {
        // The body is {}: the map is never filled.
        HashMap<Object, Object> map = new HashMap<>();
        bindObserver(HttpConfig.getApi().getUserInfo(getRequestBody(map)), observer);
    }

    public static void getProductCodeByIntlCode(String intlCode, Observer observer) {
        // intlCode is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("intlCode", intlCode);
        bindObserver(HttpConfig.getApi().getProductCodeByIntlCode(getRequestBody(map)), observer);
    }

    public static void addCollectRecord(double collectProductSaleprice, double collectProductMarketprice, String collectProductImg, String collectType, String collectProductName, String collectProductId, String channelCode, Observer observer) {

        // The two prices are doubles and go out as JSON numbers, so 9.9 becomes 9.9 rather than
        // "9.9". The map starts empty, so channelCode is only the argument.
        Map<String, Object> map = new HashMap<>();
        map.put("collectProductSaleprice", collectProductSaleprice);
        map.put("collectProductMarketprice", collectProductMarketprice);
        map.put("collectProductImg", collectProductImg);
        map.put("collectType", collectType);
        map.put("collectProductName", collectProductName);
        map.put("collectProductId", collectProductId);
        map.put("channelCode", channelCode);

        bindObserver(HttpConfig.getApi().addCollectRecord(getRequestBody(map)), observer);
    }

    public static void deleteCollectRecord(double collectProductSaleprice, double collectProductMarketprice, String collectProductImg, String collectType, String collectProductName, String collectProductId, String channelCode, Observer observer) {
        // Builds exactly the same seven-key body as addCollectRecord but calls the delete service
        // method.
        Map<String, Object> map = new HashMap<>();
        map.put("collectProductSaleprice", collectProductSaleprice);
        map.put("collectProductMarketprice", collectProductMarketprice);
        map.put("collectProductImg", collectProductImg);
        map.put("collectType", collectType);
        map.put("collectProductName", collectProductName);
        map.put("collectProductId", collectProductId);
        map.put("channelCode", channelCode);
        bindObserver(HttpConfig.getApi().deleteCollectRecord(getRequestBody(map)), observer);
    }

    /**
     * brandCode is added to the base map.
     */
    public static void selectBrandInfoByBrandCode(String brandCode, Observer observer) {
        Map<String, Object> map = getBaseMap();
        map.put("brandCode", brandCode);
        bindObserver(HttpConfig.getApi().selectBrandInfoByBrandCode(getRequestBody(map)), observer);
    }

    public static void selectCollectRecord(String page, String pageSize, boolean isOnSale, Observer observer) {
        // page and pageSize are strings, while isOnSale goes out as a JSON boolean.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("isOnSale", isOnSale);
        bindObserver(HttpConfig.getApi().selectCollectRecord(getRequestBody(map)), observer);

    }

    public static void getUserPointsList(String page, String pageSize, String type, Observer observer) {
        // All three values are strings passed through with the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);

        bindObserver(HttpConfig.getApi().getUserPointsList(getRequestBody(map)), observer);
    }


    public static void getVisitHistory(Observer observer) {
        // Base map only; getVisitHistory adds nothing else.
        Map<String, Object> map = getBaseMap();

        bindObserver(HttpConfig.getApi().getVisitHistory(getRequestBody(map)), observer);
    }


    public static void getCouponList(String channelCode, String cartItemId, Observer observer) {
        // cartItemId and channelCode only, from an empty map.
        Map<String, Object> map = new HashMap<>();
        map.put("cartItemId", cartItemId);
        map.put("channelCode", channelCode);

        bindObserver(HttpConfig.getApi().getCouponList(getRequestBody(map)), observer);
    }

    public static void useCoupon(String channelCode, String cartItem, List<String> couponNoList, Observer observer) {
        // couponNoList is serialized as a JSON array; an empty list sends [].
        Map<String, Object> map = new HashMap<>();
        map.put("cartItemId", cartItem);
        map.put("channelCode", channelCode);
        map.put("couponNoList", couponNoList);
        bindObserver(HttpConfig.getApi().useCoupon(getRequestBody(map)), observer);
    }


    public static void clearInvalidGoods(List<String> invalidItemIds, Observer observer) {
        // The ids are sent as a JSON array under invalidItemIds, without channelCode.
        Map<String, Object> map = new HashMap<>();
        map.put("invalidItemIds", invalidItemIds);
        bindObserver(HttpConfig.getApi().clearInvalidGoods(getRequestBody(map)), observer);
    }

    public static void getGiftGoodsListInfo(String promoId, Observer listObserver) {
        // promoId is the whole body.
        Map<String, Object> map = new HashMap<>();
        map.put("promoId", promoId);
        bindObserver(HttpConfig.getApi().getGiftGoodsListInfo(getRequestBody(map)), listObserver);
    }

    public static void modifyGiftProduct(String channelCode, String cartItem, String extensionId, String prouctSn, Observer observer) {
        // Fixes count to 1 and productType to 3. extensionId arrives as a String and is sent
        // quoted, while the addProduct overloads send it as a number; the product id goes under
        // goods.
        Map<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("goods", prouctSn);
        map.put("productType", 3);
        map.put("cartItemId", cartItem);
        map.put("channelCode", channelCode);
        map.put("extensionId", extensionId);
        bindObserver(HttpConfig.getApi().modifyGiftProduct(getRequestBody(map)), observer);
    }

    public static void batchAddCollectRecord(List<BatchAddCollectBean> bean, Observer observer) {
        // The list of BatchAddCollectBean objects is sent under the key productSysCodes as an
        // array of serialized beans.
        Map<String, Object> map = new HashMap<>();
        map.put("productSysCodes", bean);
        bindObserver(HttpConfig.getApi().batchAddCollectRecord(getRequestBody(map)), observer);
    }

    public static void delVisitHistory(Observer observer) {
        // Base map only.
        Map<String, Object> map = getBaseMap();
        bindObserver(HttpConfig.getApi().delVisitHistory(getRequestBody(map)), observer);
    }


    public static void batchDelVisitHistory(List<String> ids, Observer observer) {
        // The ids go as a JSON array under ids, with no channelCode.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        bindObserver(HttpConfig.getApi().batchDelVisitHistory(getRequestBody(map)), observer);
    }

    public static void getRedPacketCouponList(String page, String pageSize, String status, String cardType, Observer observer) {
        // Builds the same four string keys as the two coupon-list methods that follow; the three
        // differ only in the service method called.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("cardType", cardType);
        bindObserver(HttpConfig.getApi().getRedPacketCouponList(getRequestBody(map)), observer);
    }


    public static void getFreePostCradBeanCouponList(String page, String pageSize, String status, String cardType, Observer observer) {
        // Builds the same body as getRedPacketCouponList, sent to its own service method.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("cardType", cardType);
        bindObserver(HttpConfig.getApi().getFreePostCradBeanCouponList(getRequestBody(map)), observer);
    }


    public static void getDiscountCouponList(String page, String pageSize, String status, String cardType, Observer observer) {
        // Builds the same body as getRedPacketCouponList, sent to the discount-coupon service
        // method.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("cardType", cardType);
        bindObserver(HttpConfig.getApi().getDiscountCouponList(getRequestBody(map)), observer);
    }

    public static void getUserAccount(Observer observer) {
        // Base map only.
        Map<String, Object> map = getBaseMap();

        bindObserver(HttpConfig.getApi().getUserAccount(getRequestBody(map)), observer);
    }

    public static void bindCard(String cardNo, String cardPwd, Observer observer) {

        // cardNo and cardPwd are added to the base map as given.
        Map<String, Object> map = getBaseMap();
        map.put("cardNo", cardNo);
        map.put("cardPwd", cardPwd);

        bindObserver(HttpConfig.getApi().bindCard(getRequestBody(map)), observer);
    }

    public static void getUserCardList(String pageNo, String pageSize, Observer observer) {
        // Paging values are strings passed through unchanged.
        Map<String, Object> map = getBaseMap();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        bindObserver(HttpConfig.getApi().getUserCardList(getRequestBody(map)), observer);
    }

    public static void cardBinding(String bindCardNo, String bindCardPassword, Observer observer) {
        // Uses the keys bindCardNo and bindCardPassword, unlike bindCard's cardNo and cardPwd, for
        // its own service method.
        Map<String, Object> map = getBaseMap();
        map.put("bindCardNo", bindCardNo);
        map.put("bindCardPassword", bindCardPassword);
        bindObserver(HttpConfig.getApi().cardBinding(getRequestBody(map)), observer);
    }

    public static void getUserSignInInfo(Observer baseModelObserver) {
        // The body is {}: nothing is added to the map.
        HashMap<Object, Object> map = new HashMap<>();
        bindObserver(HttpConfig.getApi().getUserSignInInfo(getRequestBody(map)), baseModelObserver);

    }


    public static void userSignIn(String versoin, Observer observer) {
        // The versoin parameter is sent under appVersion and is the only key.
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", versoin);
        bindObserver(HttpConfig.getApi().userSignIn(getRequestBody(map)), observer);

    }

    public static void actionGetPointInfo(int channelType, Observer observer) {
        // channelType goes out as a JSON number with the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("channelType", channelType);
        bindObserver(HttpConfig.getApi().actionGetPointInfo(getRequestBody(map)), observer);

    }


    public static void actionPointsChange(String goodsId, String goodsType, Observer observer) {
        // goodsId is sent under the short key gid; goodsType keeps its name.
        Map<String, Object> map = getBaseMap();
        map.put("gid", goodsId);
        map.put("goodsType", goodsType);
        bindObserver(HttpConfig.getApi().actionPointsChange(getRequestBody(map)), observer);

    }

    public static void actionGetExchangeHistory(String page, String pageSize, Observer observer) {
        // Paging strings are added to the base map unchanged.
        Map<String, Object> map = getBaseMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        bindObserver(HttpConfig.getApi().actionGetExchangeHistory(getRequestBody(map)), observer);

    }

    public static void updateUserInfo(String nickName, String mSex, String dateStr, String avatarUrl, Observer observer) {
        // mSex is sent as sex and dateStr as birthDay. No formatting or validation happens here,
        // so the caller must already hold the form the server expects.
        Map<String, Object> map = getBaseMap();
        map.put("nickName", nickName);
        map.put("sex", mSex);
        map.put("birthDay", dateStr);
        map.put("avatarUrl", avatarUrl);


        bindObserver(HttpConfig.getApi().updateUserInfo(getRequestBody(map)), observer);
    }

    public static void validateMobile(String mobile, String checkCode, Observer observer) {
        // mobile and checkCode are added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);


        bindObserver(HttpConfig.getApi().validateMobile(getRequestBody(map)), observer);

    }

    public static void setBgCoinPwd(String phoneNumber, String checkCode, String psdNew, Observer observer) {

        // Sends the new password only as its MD5 hex digest, the same form checkBgCoinPwd later
        // sends under pwd.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("checkCode", checkCode);
        map.put("password", EncryptUtils.encryptMD5ToString(psdNew));

        bindObserver(HttpConfig.getApi().setBgCoinPwd(getRequestBody(map)), observer);


    }

    public static void getArticleList(Observer observer) {

        // Base map only.
        Map<String, Object> map = getBaseMap();

        bindObserver(HttpConfig.getApi().getArticleList(getRequestBody(map)), observer);
    }

    public static void batchdeleteCollectRecord(List<String> productIds, Observer observer) {

        // productIds goes as a JSON array, with no channelCode.
        Map<String, Object> map = new HashMap<>();
        map.put("productIds", productIds);

        bindObserver(HttpConfig.getApi().batchdeleteCollectRecord(getRequestBody(map)), observer);
    }


    public static void getThemeData(String themeCode, String channelCode, Observer observer) {

        // The channelCode argument overwrites the default from getBaseMap. appId is the literal
        // "2" rather than the appId field.
        Map<String, Object> map = getBaseMap();

        map.put("themeCode", themeCode);
        map.put("appId", "2");
        map.put("channelCode", channelCode);

        bindObserver(HttpConfig.getApi().getThemeData(getRequestBody(map)), observer);

    }

    public static void batchQueryCardLnByCardLn(ArrayList<ConfigKeySendUserCard> lt, Observer observer) {
        // The list itself is serialized, so the request body is a top-level JSON array, not an
        // object; no channelCode is sent.
        bindObserver(HttpConfig.getApi().batchQueryCardLnByCardLn(getRequestBody(lt)), observer);
    }

    public static void sendCard(String cardLn, int cardType, Observer observer) {

        // count is the number 1 here, whereas sendPackage sends count as the string "1"; cardType
        // goes out as a number.
        Map<String, Object> map = getBaseMap();
        map.put("cardLn", cardLn);
        map.put("cardType", cardType);
        map.put("count", 1);

        bindObserver(HttpConfig.getApi().sendCard(getRequestBody(map)), observer);

    }

    public static void insertFeedback(String imagePath, String content, String type, Observer observer) {

        // imagePath is sent under imageUrl, alongside content, type and the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("imageUrl", imagePath);
        map.put("content", content);
        map.put("type", type);

        bindObserver(HttpConfig.getApi().insertFeedback(getRequestBody(map)), observer);

    }

    public static void getNewHotCMSKeyWords(int size, Observer observer) {
        // The requested size goes under pageSize as a JSON number.
        Map<String, Object> map = getBaseMap();
        map.put("pageSize", size);
        bindObserver(HttpConfig.getApi().getNewHotCMSKeyWords(getRequestBody(map)), observer);
    }

    public static void getCommentList(Map<String, String> map, Observer observer) {

        // Sends the caller's String map unchanged.
        bindObserver(HttpConfig.getApi().getCommentList(getRequestBody(map)), observer);

    }

    public static void getCountByGoodSn(String productSysCode, Observer observer) {
        // productSysCode is sent under goodsSn.
        Map<String, Object> map = getBaseMap();
        map.put("goodsSn", productSysCode);
        bindObserver(HttpConfig.getApi().getCountByGoodSn(getRequestBody(map)), observer);
    }

    public static void modifyMobile(String code, String mobile, String newMobile, String oldMobileCheckCode, Observer observer) {
        // The code argument goes as checkCode and mobile as oldMobile. Both the new number and the
        // old number's check code are sent in one request.
        Map<String, Object> map = getBaseMap();
        map.put("checkCode", code);
        map.put("oldMobile", mobile);
        map.put("newMobile", newMobile);
        map.put("oldMobileCheckCode", oldMobileCheckCode);
        bindObserver(HttpConfig.getApi().modifyMobile(getRequestBody(map)), observer);
    }

    /**
     * 助力砍价活动
     *
     * @param activityId
     * @param observer
     */
    public static void userGetActivity(String activityId, Observer observer) {
        // activityId is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("activityId", activityId);
        bindObserver(HttpConfig.getApi().userGetActivity(getRequestBody(map)), observer);
    }


    /**
     * 助力砍价活动
     *
     * @param activityId
     * @param observer
     */
    public static void userMakeAssistance(String activityId, Observer observer) {
        // Builds the same body as userGetActivity but calls the assistance service method.
        Map<String, Object> map = getBaseMap();
        map.put("activityId", activityId);
        bindObserver(HttpConfig.getApi().userMakeAssistance(getRequestBody(map)), observer);
    }

    public static void getAssistanceUser(String id, Observer observer) {
        // userId is read from UserCenter at call time, not passed in, so the request reflects
        // whoever is logged in when it runs. id goes under helpId.
        Map<String, Object> map = getBaseMap();
        map.put("helpId", id);
        map.put("userId", UserCenter.getUserId());
        bindObserver(HttpConfig.getApi().getAssistanceUser(getRequestBody(map)), observer);
    }

    public static void getBargainActivity(String bargainActivityId, Observer observer) {
        // bargainActivityId is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("bargainActivityId", bargainActivityId);
        bindObserver(HttpConfig.getApi().getBargainActivity(getRequestBody(map)), observer);
    }

    public static void getBargainJoinActivityList(String bargainActivityId, int page, int size, Observer observer) {
        // Paging values become strings: page 1 and size 10 send "pageNo":"1","pageSize":"10".
        Map<String, Object> map = getBaseMap();
        map.put("bargainActivityId", bargainActivityId);//活动ID
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        bindObserver(HttpConfig.getApi().getBargainJoinActivityList(getRequestBody(map)), observer);
    }

    public static void joinActivity(String bargainActivityId, Observer observer) {
        // bargainActivityId is the only key added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("bargainActivityId", bargainActivityId);
        bindObserver(HttpConfig.getApi().joinActivity(getRequestBody(map)), observer);
    }


    public static void initShow(Map<String, String> map, Observer observer) {
        // Sends the caller's map unchanged to the getShowMaterialListByPage service method.
        bindObserver(HttpConfig.getApi().getShowMaterialListByPage(getRequestBody(map)), observer);
    }

    public static void getBrandCode(SourceQueryBuilder builder, Observer observer) {
        // Flattens the SourceQueryBuilder with GsonUtil.object2Map, as getSourceMaterialList does,
        // and sends it to getSearchFilterSource.
        Map<String, String> map = GsonUtil.object2Map(builder);
        GsonUtils.toJson(map);
        bindObserver(HttpConfig.getApi().getSearchFilterSource(getRequestBody(map)), observer);
    }

    public static void getMallMaterialSourceDetail(Map<String, Object> map, Observer observer) {
        // Sends the caller's map unchanged.
        bindObserver(HttpConfig.getApi().getMallMaterialSourceDetail(getRequestBody(map)), observer);
    }

    public static void getSourceMaterialList(SourceQueryBuilder builder, Observer observer) {
        // Flattens the builder into a String map and sends it with no channelCode added.
        Map<String, String> map = GsonUtil.object2Map(builder);
        bindObserver(HttpConfig.getApi().getSourceMaterialList(getRequestBody(map)), observer);
    }

    public static void mallMaterialSourceLike(Map<String, Object> map, Observer observer) {
        // Sends the caller's map unchanged.
        bindObserver(HttpConfig.getApi().mallMaterialSourceLike(getRequestBody(map)), observer);
    }

    public static void checkIDCard(String id, String name, Observer observer) {
        // id is sent as idCard and name as realName.
        Map<String, Object> map = getBaseMap();
        map.put("idCard", id);
        map.put("realName", name);
        bindObserver(HttpConfig.getApi().checkIDCard(getRequestBody(map)), observer);
    }

    public static void getUserInfoByAuthCode(String token, Observer observer) {
        // The token argument is sent under authCode.
        Map<String, Object> map = getBaseMap();
        map.put("authCode", token);
        bindObserver(HttpConfig.getApi().getUserInfoByAuthCode(getRequestBody(map)), observer);
    }

    public static void bindWxAccount(String code, Observer observer) {
        // The code is added to the base map under code.
        Map<String, Object> map = getBaseMap();
        map.put("code", code);
        bindObserver(HttpConfig.getApi().bindWxAccount(getRequestBody(map)), observer);
    }

    public static void selectTagListByProductIds(String[] productIds, Observer observer) {
        // The String[] becomes a JSON array under productIds.
        Map<String, Object> map = getBaseMap();
        map.put("productIds", productIds);
        bindObserver(HttpConfig.getApi().selectTagListByProductIds(getRequestBody(map)), observer);
    }

    public static void addOrUpdateSource(Map<String, Object> map, Observer observer) {
        // putAll runs after the defaults, so a channelCode in the caller's map replaces the
        // default. For example, {channelCode:"A", id:5} sends channelCode "A" and id 5. The
        // entries are copied into a new map, and the caller's map is not modified.
        Map<String, Object> baseMap = getBaseMap();
        baseMap.putAll(map);
        bindObserver(HttpConfig.getApi().addOrUpdateSource(getRequestBody(baseMap)), observer);
    }

    public static void getMineMaterialListByPage(Map<String, Object> map, Observer observer) {
        // Sends the caller's map unchanged, with no default channel.
        bindObserver(HttpConfig.getApi().getMineMaterialListByPage(getRequestBody(map)), observer);
    }

    public static void delSource(int id, Observer observer) {
        // id goes out as a JSON number.
        Map<String, Object> map = getBaseMap();
        map.put("id", id);
        bindObserver(HttpConfig.getApi().delSource(getRequestBody(map)), observer);
    }

    public static void refundTorder(String orderSn, int sendGood, Observer observer) {
        // sendGood is sent as isSendGood, a JSON number.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        map.put("isSendGood", sendGood);
        bindObserver(HttpConfig.getApi().refundTorder(getRequestBody(map)), observer);
    }

    public static void presentTorder(String orderSn, String oid, Observer observer) {
        // orderSn and oid are added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        map.put("oid", oid);
        bindObserver(HttpConfig.getApi().presentTorder(getRequestBody(map)), observer);
    }

    public static void getLevelList(String orderSn, Observer observer) {
        // orderSn is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        bindObserver(HttpConfig.getApi().getLevelList(getRequestBody(map)), observer);
    }


    public static void queryArticleByArticleId(String id, Observer observer) {
        // id is sent under articleId.
        Map<String, Object> map = getBaseMap();
        map.put("articleId", id);
        bindObserver(HttpConfig.getApi().queryArticleByArticleId(getRequestBody(map)), observer);
    }

    public static void orderSupperValueListByOrderSn(String orderSn, Observer observer) {
        // orderSn is added to the base map.
        Map<String, Object> map = getBaseMap();
        map.put("orderSn", orderSn);
        bindObserver(HttpConfig.getApi().orderSupperValueListByOrderSn(getRequestBody(map)), observer);

    }

    public static void addTradeSupperValue(Map map, Observer observer) {
        // Sends the caller's raw map unchanged.
        bindObserver(HttpConfig.getApi().addTradeSupperValue(getRequestBody(map)), observer);
    }

    public static void tradeSupperValueListByUser(Map map, Observer observer) {
        // Sends the caller's raw map unchanged.
        bindObserver(HttpConfig.getApi().tradeSupperValueListByUser(getRequestBody(map)), observer);
    }

    public static void tradeSupperValueInfo(int id, Observer observer) {
        // id goes out as a JSON number with the default channelCode.
        Map<String, Object> map = getBaseMap();
        map.put("id", id);
        bindObserver(HttpConfig.getApi().tradeSupperValueInfo(getRequestBody(map)), observer);
    }

    public static void editMasterOrderAddress(String orderId, int addressId, Observer observer) {
        // orderId is sent under tid and addressId as a number, starting from an empty map.
        Map<String, Object> map = new HashMap<>();
        map.put("tid", orderId);
        map.put("addressId", addressId);
        bindObserver(HttpConfig.getApi().editMasterOrderAddress(getRequestBody(map)), observer);
    }

    public static void appNoticeReward(Observer observer) {
        // The service method takes no body, so nothing is serialized.
        bindObserver(HttpConfig.getApi().appNoticeReward(), observer);
    }

    public static void updateDeviceToken(Observer observer) {
        // The token is whatever SPUtil returns for the deviceToken key at call time; it is the
        // only key in the body.
        Map<String, Object> map = new HashMap<>();
        map.put("device_token", SPUtil.getObject("deviceToken", String.class));
        bindObserver(HttpConfig.getApi().updateDeviceToken(getRequestBody(map)), observer);
    }

}
