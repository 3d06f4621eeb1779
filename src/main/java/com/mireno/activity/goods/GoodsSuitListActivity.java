/*
 * Shows a bundle screen built from one main product plus the companion items in
 * singleGoodsSuitList, and sends the chosen items to the cart together. onAbCreate reads the
 * intent bundle, builds the views and the two services, then initProductData splits the suit list
 * into the main product and maps of companions (all, and required only). It then asks
 * GoodsDetailService for the companions' details, and productSuitListHandler passes the reply to
 * initSuitView, which adds one GoodsSuitListManager row per companion in stock. The public
 * addCartParams/removeCartParams keep addCartParamsMap keyed by product code and reprice the
 * totals on each change. The add button, guarded by isClickAdd, runs addGoodToCart, whose result
 * comes back through addCartHandler.
 */
package com.mireno.activity.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductSuitsListResponse;
import com.dalbelix.service.bean.goods.detail.SingleGoodsSuit;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.AddShopCartDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.AddCartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSuitListActivity extends AbBaseFragmentActivity {
    private ViewGroup fl_goods_suit_container;
    private LinearLayout ll_goods_suits;
    private TextView tv_goods_suit_total_price,tv_activity_title;
    private RelativeLayout ll_title_layout;
    private TextView tv_goods_suit_total_market_price;
    private Button btn_goods_suit_add_cart;
    private ProductDetails productDetails;
    private List<SingleGoodsSuit> singleGoodsSuitList;
    private String goodsSn;
    private List<ProductDetails> productSuitList;
    private String storeId;
    private View view;
    /**
     * Guard against double submission: set false on click and set back to true by addCartHandler,
     * or by addGoodToCart when it rejects the selection without sending a request.
     */
    private boolean isClickAdd = true;

    private GoodsDetailService mGoodsDetailService;
    private CartService mCartService;
    /**
     * One entry per product code, so adding the same code again replaces the earlier choice. It is
     * created in onAbCreate before initProductData reads it and is set to null in onDestroy.
     */
    private Map<String, AddCartParams> addCartParamsMap;

    public Map<String, AddCartParams> getAddCartParamsMap() {
        return addCartParamsMap;
    }

    /**
     * Each change reprices straight away, so the total labels always match the current selection.
     */
    public void addCartParams(String productSysCode, AddCartParams cartParams) {
        addCartParamsMap.put(productSysCode, cartParams);
        refreshAddCartPrice();
    }

    /**
     * Removing a code that was never added leaves the map unchanged but still redraws the totals.
     */
    public void removeCartParams(String productSysCode) {
        addCartParamsMap.remove(productSysCode);
        refreshAddCartPrice();
    }

    // 点击加入购物车
    private View.OnClickListener addOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClickAdd) {
                isClickAdd = false;
                // 显示提示动画，禁用其他控件
                showLoadingLayout(fl_goods_suit_container, "正在加入购物袋...", false, true);
                addGoodToCart();
            }
        }
    };

    /**
     * Both maps are filled in initProductData and leave out the main product. The required map is
     * a subset of mapSingleGoodsSuit, and addGoodToCart relies on that when it compares counts.
     */
    private Map<String, SingleGoodsSuit> mapSingleGoodsSuit;// 组合的单品map
    private Map<String, SingleGoodsSuit> mapRequiredChooseSingleGoodsSuit; //必须选择的组合单品map

    private Handler addCartHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The flag and the loading layer are reset before the switch, so the button works
            // again whatever code or payload arrives.
            isClickAdd = true;
            dismissLoadingLayout(fl_goods_suit_container);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BaseResponse) {
                        AddCartResponse result = (AddCartResponse) msg.obj;
                        // An isOk of "0" counts as success: the application-wide refresh-cart flag
                        // is set and the screen closes. Otherwise the server's message is shown,
                        // or a generic failure text when that is blank.
                        if (null != result && "0".equals(result.getIsOk())) {
                            ((BGApplication) getApplication()).setRefreshCart(true);
                            AndroidUtil.showCenterToast(getApplicationContext(), "恭喜，成功加入购物袋", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (null != result && StringUtils.isNotBlank(result.getResult())) {
                            AndroidUtil.showCenterToast(getApplicationContext(), result.getResult(), Toast.LENGTH_SHORT);
                        } else {
                            AndroidUtil.showCenterToast(getApplicationContext(), "加入购物袋失败", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // 根据产品组合号获得组合信息
    private Handler productSuitListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading layer is dismissed for every outcome, so errors do not leave the screen
            // blocked.
            dismissLoadingLayout(fl_goods_suit_container);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ProductSuitsListResponse) {
                        ProductSuitsListResponse productSuitsListResponse = (ProductSuitsListResponse) msg.obj;
                        // Only an isOk of "0" with a non-null list builds rows; any other success
                        // payload leaves the companion area empty with no message.
                        if (productSuitsListResponse != null && "0".equals(productSuitsListResponse.getIsOk())
                                && productSuitsListResponse.getResult() != null) {
                            productSuitList = productSuitsListResponse.getResult();
                            initSuitView();
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    UIDataUtil.requestError(GoodsSuitListActivity.this, true);
                    break;
                default:
                    break;
            }
        }
    };

    //获得价格
    private void refreshAddCartPrice() {
        // Main-product entries use productDetails, whose prices initProductData overwrote from the
        // suit list; companion entries use their suit prices; codes in neither map add nothing.
        // Example: main selected at market 299 / price 199 plus a companion at 159 / 99 gives a
        // struck-through market total of 458 and a total of 298 before formatting.
        double goodSuitTotalPrice = 0;//单价
        double goodSuitTotalMarketPrice = 0;//市场价格总价
        for (Map.Entry<String, AddCartParams> entry : addCartParamsMap.entrySet()) {
            AddCartParams value = entry.getValue();
            if (StringUtils.equals(value.getProductSysCode(), goodsSn)) {
                goodSuitTotalMarketPrice += productDetails.getMarketPrice();
                goodSuitTotalPrice += productDetails.getMaxSalesPrice();
            } else if (mapSingleGoodsSuit.get(value.getProductSysCode()) != null) {
                goodSuitTotalMarketPrice += mapSingleGoodsSuit.get(value.getProductSysCode()).getShoppingPrice();
                goodSuitTotalPrice += mapSingleGoodsSuit.get(value.getProductSysCode()).getUnitPrice();
            }
        }
        tv_goods_suit_total_market_price.setText("￥" + AndroidUtil.numberFormat(goodSuitTotalMarketPrice));
        // 中划线表示
        tv_goods_suit_total_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | tv_goods_suit_total_market_price.getPaint().getFlags());
        tv_goods_suit_total_price.setText("￥" + AndroidUtil.numberFormat(goodSuitTotalPrice));
    }

    // 初始化总价控件
    private void initView() {
        fl_goods_suit_container = (ViewGroup) findViewById(R.id.fl_goods_suit_container);
        ll_goods_suits = (LinearLayout) findViewById(R.id.ll_goods_suits);
        tv_goods_suit_total_price = (TextView) findViewById(R.id.tv_goods_suit_total_price);
        tv_goods_suit_total_market_price = (TextView) findViewById(R.id.tv_goods_suit_total_market_price);
        btn_goods_suit_add_cart = (Button) findViewById(R.id.btn_goods_suit_add_cart);
        btn_goods_suit_add_cart.setOnClickListener(addOnClickListener);
    }

    /**
     * 取出选择到列表的商品，加入购物车
     */
    private void addGoodToCart() {
        // Quantity is always 1. promotionId comes from the first selected companion found in the
        // required map, and HashMap iteration order decides which one that is.
        int goodsCount = 1;
        String promotionId = "";
        List<AddCartParams> goods = new ArrayList<AddCartParams>();
        List<AddCartParams> requiredChooseGoods = new ArrayList<AddCartParams>();
        List<AddCartParams> chooseGoods = new ArrayList<AddCartParams>();
        if (addCartParamsMap != null) {
            for (Map.Entry<String, AddCartParams> entry : addCartParamsMap.entrySet()) {
                AddCartParams value = entry.getValue();
                // Entries that are null or have a blank code are dropped and never reach the
                // request.
                if (value == null || !StringUtils.isNotBlank(value.getProductSysCode())) {
                    continue;
                }
                // The main product's entry goes into goods and skips companion classification.
                if (StringUtils.isNotBlank(goodsSn) && StringUtils.equals(value.getProductSysCode(), goodsSn)) {
                    goods.add(value);
                    continue;
                }
                if (mapSingleGoodsSuit != null && mapSingleGoodsSuit.get(value.getProductSysCode()) != null) {
                    // A companion counts as required only if it is in the required map and its own
                    // isRequired flag is still set; every other selected companion is optional.
                    if (mapRequiredChooseSingleGoodsSuit != null && mapRequiredChooseSingleGoodsSuit.get(value.getProductSysCode()) != null && mapRequiredChooseSingleGoodsSuit.get(value.getProductSysCode()).isRequired()) {
                        requiredChooseGoods.add(value);
                    } else {
                        chooseGoods.add(value);
                    }
                    if (StringUtils.isBlank(promotionId) && mapRequiredChooseSingleGoodsSuit != null
                            && mapRequiredChooseSingleGoodsSuit.get(value.getProductSysCode()) != null) {
                        promotionId = mapRequiredChooseSingleGoodsSuit.get(value.getProductSysCode()).getPromotionId();
                    }
                }
            }
        }
        // 筛选完成后查看是否是必选，如果必选数量里的都选择才能添加进去
        if (goods != null && goods.size() == 1 && requiredChooseGoods != null && mapRequiredChooseSingleGoodsSuit != null
                && requiredChooseGoods.size() == mapRequiredChooseSingleGoodsSuit.size()) {
            // The request list holds the main product first, then the required companions, then
            // the optional ones.
            goods.addAll(requiredChooseGoods);
            goods.addAll(chooseGoods);
            mCartService.addGoods2Cart(addCartHandler, UIDataUtil.getUserId(this), storeId,
                    "5", promotionId, "" + goodsCount, goods);
        } else if (goods != null && goods.size() == 1) {
            dismissLoadingLayout(fl_goods_suit_container);
            isClickAdd = true;
            AndroidUtil.showCenterToast(getApplicationContext(), "必选的商品没有选择颜色和尺码", Toast.LENGTH_SHORT);
        } else {
            dismissLoadingLayout(fl_goods_suit_container);
            isClickAdd = true;
            AndroidUtil.showCenterToast(getApplicationContext(), "主要的商品" + productDetails.getProductName() + "没有选择", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 初始化商品列表数据
     */
    private void initProductData() {
        goodsSn = productDetails.getProductSysCode();
        if (singleGoodsSuitList != null) {
            StringBuffer goodsSn_strBuffer = new StringBuffer();
            String channelCode = "";
            mapSingleGoodsSuit = new HashMap<String, SingleGoodsSuit>();
            mapRequiredChooseSingleGoodsSuit = new HashMap<String, SingleGoodsSuit>();
            int singleGoodsSuitSize = singleGoodsSuitList.size();
            for (int i = 0; i < singleGoodsSuitSize; i++) {
                SingleGoodsSuit singleGoods = singleGoodsSuitList.get(i);
                // The main product's suit entry overrides its detail prices and stock, so totals
                // use the bundle price; it is kept out of both companion maps.
                if (StringUtils.equals(singleGoods.productSysCode, goodsSn)) {
                    productDetails.setMarketPrice(singleGoods.getShoppingPrice());
                    productDetails.setMaxSalesPrice(singleGoods.getUnitPrice());
                    productDetails.setMinSalesPrice(singleGoods.getUnitPrice());
                    productDetails.setStockNum(singleGoods.getNumber());
                } else {
                    mapSingleGoodsSuit.put(singleGoods.getProductSysCode(), singleGoods);
                    if (singleGoods.isRequired()) {
                        mapRequiredChooseSingleGoodsSuit.put(singleGoods.getProductSysCode(), singleGoods);
                    }
                    // Codes are joined with a trailing comma that is cut off below, e.g. "A,B,"
                    // becomes "A,B".
                    goodsSn_strBuffer.append(singleGoods.getProductSysCode()).append(",");
                    // The channel code comes from the first companion that has a non-blank one.
                    if (StringUtils.isBlank(channelCode)) {
                        channelCode = singleGoods.getChannelCode();
                    }
                }
            }
            if (goodsSn_strBuffer.length() > 0) {
                String goodsSnList = goodsSn_strBuffer.substring(0, goodsSn_strBuffer.length() - 1).toString();
                initProductSuitsData(goodsSnList, channelCode);
            } else {
                // With no companions no request is made, so nothing else would dismiss the loading
                // layer shown in onAbCreate.
                dismissLoadingLayout(fl_goods_suit_container);
            }
        } else {
            dismissLoadingLayout(fl_goods_suit_container);
        }
        // -1 clears the main product's colour and size choice in the shared static maps.
        UIDataUtil.mapSuitColorId.put(productDetails.getProductSysCode(), -1);
        UIDataUtil.mapSuitSizeId.put(productDetails.getProductSysCode(), -1);

        // 获取总金额
        refreshAddCartPrice();
        // 初始化第一个商品控件
        new GoodsSuitListManager(this, view, productDetails, true, mGoodsDetailService);
    }

    /**
     * 初始化商品详细信息
     */
    private void initProductSuitsData(String goodsSnList, String channelCode) {
        // The reply is handled by productSuitListHandler, which dismisses the loading layer and
        // builds the rows.
        mGoodsDetailService.getProductSuitsList(productSuitListHandler, goodsSnList, channelCode);
    }

    /**
     * 初始化商品列表
     */
    private void initSuitView() {
        for (ProductDetails productDetailsInfo : productSuitList) {
            // Null or blank-coded details, codes that are not companions, and the main product
            // itself are skipped.
            if (productDetailsInfo != null && StringUtils.isNotBlank(productDetailsInfo.getProductSysCode())
                    && mapSingleGoodsSuit != null && mapSingleGoodsSuit.get(productDetailsInfo.getProductSysCode()) != null
                    && !StringUtils.equals(productDetailsInfo.getProductSysCode(), goodsSn)) {
                SingleGoodsSuit singleGoodsSuit = mapSingleGoodsSuit.get(productDetailsInfo.getProductSysCode());
                // Bundle prices and the required flag from the suit list override the values in
                // the fetched details.
                productDetailsInfo.setMarketPrice(singleGoodsSuit.getShoppingPrice());
                productDetailsInfo.setMaxSalesPrice(singleGoodsSuit.getUnitPrice());
                productDetailsInfo.setMinSalesPrice(singleGoodsSuit.getUnitPrice());
                productDetailsInfo.setRequired(singleGoodsSuit.isRequired());
                UIDataUtil.mapSuitColorId.put(productDetailsInfo.getProductSysCode(), -1);
                UIDataUtil.mapSuitSizeId.put(productDetailsInfo.getProductSysCode(), -1);
                // Companions with no stock get no row, though they stay in the companion maps.
                if (productDetailsInfo.getStockNum() > 0) {
                    View view = LayoutInflater.from(this).inflate(R.layout.goods_suit_item, null);
                    new GoodsSuitListManager(this, view, productDetailsInfo, false, mGoodsDetailService);
                    ll_goods_suits.addView(view);
                }
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        // 0 because the layout comes from getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // The root view is kept in a field so initProductData can build the main product's row on
        // it.
        view = LayoutInflater.from(this).inflate(R.layout.activity_goods_suit_list, null);
        return view;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The intent must carry the "goodsSuitInfo" bundle; there is no fallback when it is
        // absent.
        Bundle bundle = getIntent().getBundleExtra("goodsSuitInfo");
        productDetails = (ProductDetails) bundle.getSerializable("productDetails");
        singleGoodsSuitList = (List<SingleGoodsSuit>) bundle.getSerializable("singleGoodsSuitList");
        storeId = bundle.getString("storeId");
        // A blank store id falls back to the shared channel code.
        if (StringUtils.isBlank(storeId)) {
            storeId = UIDataUtil.channelCode;
        }
        initTitleView();
        initView();
        // The loading layer stays up until the companion reply arrives, or until initProductData
        // finds there is nothing to request.
        showLoadingLayout(fl_goods_suit_container, null, true, true);

        // Clears the shared cart colour and size selection before any row is built.
        UIDataUtil.cartColorId = -1;
        UIDataUtil.cartSizeId = -1;
        addCartParamsMap = new HashMap<String, AddCartParams>();

        // 初始化网络请求控件
        BaseGsonService baseGsonService = new BaseGsonService(GoodsSuitListActivity.this, AddShopCartDialog.class);
        mGoodsDetailService = new GoodsDetailService(baseGsonService);
        mCartService = new CartService(baseGsonService);
        // 初始化商品数据
        initProductData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化头部控件
     */
    private void initTitleView() {
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setText("搭配套装");
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ll_goods_suits != null) {
            AndroidUtil.unbindDrawables(ll_goods_suits);
        }
        productSuitList = null;
        singleGoodsSuitList = null;
        addCartParamsMap = null;
        mapRequiredChooseSingleGoodsSuit = null;
        mapSingleGoodsSuit = null;

        // Pending messages are removed so neither handler runs against the maps and list set to
        // null above.
        if (productSuitListHandler != null) {
            productSuitListHandler.removeCallbacksAndMessages(null);
        }
        if (addCartHandler != null) {
            addCartHandler.removeCallbacksAndMessages(null);
        }
    }

}
