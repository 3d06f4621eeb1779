/*
 * Lists redemption products for the current user and lets one be added to the cart through a
 * dialog. onAbCreate reads storeId and an initial product map from the intent, wires the click
 * listeners and calls initData, which requests the gift list with mHandler as the callback. On a
 * successful response the handler replaces the product map, picks one priced product per goods
 * code for the list, and builds color and size lookup maps. A click opens AddShopCartDialog2 with
 * those lookups and the summed stock, and a successful add finishes the screen with RESULT_OK.
 */
package com.mireno.activity.cart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.RedemptionProduct;
import com.dalbelix.service.bean.cart.RedemptionProductResponse;
import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.mireno.activity.R;
import com.mireno.adapter.GiftAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.AddShopCartDialog2;
import com.mireno.util.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.lv_gift)
    private ListView lv_exchange;
    @ViewInject(R.id.fl_gif_contianer)
    private ViewGroup fl_gif_contianer;
    @ViewInject(R.id.tv_gif_finished)
    private TextView tv_gif_finished;
    private String storeId;
    /**
     * Filled by findAllExchange with one product per goods code; it is appended to, never cleared.
     */
    private List<RedemptionProduct> exchangeList = new ArrayList<RedemptionProduct>();
    /**
     * Goods code mapped to all SKUs of that goods. It is first taken from the intent and then
     * replaced by the server result.
     */
    private Map<String, List<RedemptionProduct>> exchangeMapList;
    /**
     * Passed unchanged to every AddShopCartDialog2 this screen opens.
     */
    private int productType = 3;
    /**
     * Overwritten with the clicked product's extension id just before each dialog is built.
     */
    private int extensionId;

    /**
     * Per goods code, the distinct colors across its SKUs. Duplicates are skipped with
     * List.contains, so they depend on ProductColor.equals; sizeListMap below does the same for
     * sizes.
     */
    private Map<String, List<ProductColor>> colorListMap = new HashMap<String, List<ProductColor>>();
    private Map<String, List<ProductSize>> sizeListMap = new HashMap<String, List<ProductSize>>();

    /**
     * Per goods code, a map from size value code (saleAttr2ValueCode) to the colors of SKUs in
     * that size. mChoosableSizeMap is the reverse, from color value code (saleAttr1ValueCode) to
     * sizes. Both are appended to once per SKU with no duplicate check.
     */
    private Map<String, Map<String, List<ProductColor>>> mChoosableColorMap = new HashMap<String, Map<String, List<ProductColor>>>();
    private Map<String, Map<String, List<ProductSize>>> mChoosableSizeMap = new HashMap<String, Map<String, List<ProductSize>>>();

    private CartService mCartService;
    private GoodsDetailService mGoodsDetailService;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {

                // On error or warning, the layout for going back to the previous page is shown; no
                // list is built.
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    setBackPreviouspageLayout(fl_gif_contianer);
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof RedemptionProductResponse) {
                        RedemptionProductResponse giftReponse = (RedemptionProductResponse) msg.obj;
                        // The response counts as successful only when getIsOk() equals the string
                        // "0". Calling equals on the literal also covers a null value.
                        if (giftReponse != null && "0".equals(giftReponse.getIsOk())) {
                            if (giftReponse.getResult() != null) {
                                // 换购商品
                                exchangeMapList = giftReponse.getResult().getProductAndSkuMap();
                                // 找到换购商品
                                findAllExchange(exchangeMapList);
                                // 构造颜色尺码对应关系
                                redemptionProductsSort(exchangeMapList);
                                // The adapter is set only if at least one product passed the price
                                // filter.
                                if (exchangeList.size() != 0) {
                                    lv_exchange.setAdapter(new GiftAdapter(mContext, exchangeList));
                                }
                            }
                        }
                    }
                // SUCCESS has no break and falls through to default, which only breaks.
                default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs for every message, including errors and caught exceptions, so the loading
                // layout never stays up after a response.
                dismissLoadingLayout(fl_gif_contianer);
            }
        }
    };

    /**
     * For each goods code, adds the first SKU to exchangeList if that SKU's price is above 0.0.
     * For example, code A whose first SKU costs 0 and code B whose first SKU costs 19.9 add only
     * B's SKU. Entries follow the keySet iteration order of the map that was passed in.
     */
    private void findAllExchange(Map<String, List<RedemptionProduct>> mapRedemptionProduct) {
        if (mapRedemptionProduct == null || mapRedemptionProduct.size() == 0) {
            return;
        }
        Iterator<String> goodCode = mapRedemptionProduct.keySet().iterator();
        while (goodCode.hasNext()) {
            String code = goodCode.next();
            List<RedemptionProduct> rps = mapRedemptionProduct.get(code);
            if (rps != null && rps.size() > 0 && rps.get(0).getGoods().getPrice() > 0.0) {
                exchangeList.add(rps.get(0));
            }
        }
    }

    /**
     * Builds the four color and size lookups for each goods code. Missing entries are created
     * first, then every SKU yields a ProductColor (image, goodsSn, color value and code, stock)
     * and a ProductSize (goodsSn, size value and code, stock). Example: SKUs (red,S) and (red,M)
     * give sizes [S,M], S→[red], M→[red] and red→[S,M]. The color list becomes [red] only if
     * ProductColor.equals matches the two red entries.
     */
    private void redemptionProductsSort(Map<String, List<RedemptionProduct>> mapRedemptionProduct) {
        if (mapRedemptionProduct == null || mapRedemptionProduct.size() == 0) {
            return;
        }

        Iterator<String> goodCode = mapRedemptionProduct.keySet().iterator();

        while (goodCode.hasNext()) {
            String code = goodCode.next();
            if (!mChoosableColorMap.containsKey(code)) {
                mChoosableColorMap.put(code, new HashMap<String, List<ProductColor>>());
            }

            if (!mChoosableSizeMap.containsKey(code)) {
                mChoosableSizeMap.put(code, new HashMap<String, List<ProductSize>>());
            }
            List<RedemptionProduct> rps = mapRedemptionProduct.get(code);
            if (colorListMap.get(code) == null) {
                colorListMap.put(code, new ArrayList<ProductColor>());
            }
            if (sizeListMap.get(code) == null) {
                sizeListMap.put(code, new ArrayList<ProductSize>());
            }

            List<ProductColor> pcList = colorListMap.get(code);
            List<ProductSize> pzList = sizeListMap.get(code);

            int rpcSize = rps.size();

            for (int i = 0; i < rpcSize; i++) {
                Goods goods = rps.get(i).getGoods();
                ProductColor pc = new ProductColor();
                pc.setImageUrl(goods.getImageUrl());
                pc.setSaleAttr1Key(goods.getGoodsSn());
                pc.setSaleAttr1Value(goods.getSaleAttr1Value());
                pc.setSaleAttr1ValueCode(goods.getSaleAttr1ValueCode());
                pc.setStockNum(goods.getGoodsInventory());

                ProductSize pz = new ProductSize();
                pz.setSaleAttr2Key(goods.getGoodsSn());
                pz.setSaleAttr2Value(goods.getSaleAttr2Value());
                pz.setSaleAttr2ValueCode(goods.getSaleAttr2ValueCode());
                pz.setStockNum(goods.getGoodsInventory());

                if (!pcList.contains(pc)) {
                    pcList.add(pc);
                }
                if (!pzList.contains(pz)) {
                    pzList.add(pz);
                }

                // Colors are filed under the SKU's size code, so the inner map answers which
                // colors exist in a given size.
                if (!mChoosableColorMap.get(code).containsKey(goods.getSaleAttr2ValueCode())) {
                    mChoosableColorMap.get(code).put(goods.getSaleAttr2ValueCode(), new ArrayList<ProductColor>());
                }
                mChoosableColorMap.get(code).get(goods.getSaleAttr2ValueCode()).add(pc);

                if (!mChoosableSizeMap.get(code).containsKey(goods.getSaleAttr1ValueCode())) {
                    mChoosableSizeMap.get(code).put(goods.getSaleAttr1ValueCode(), new ArrayList<ProductSize>());
                }

                mChoosableSizeMap.get(code).get(goods.getSaleAttr1ValueCode()).add(pz);
            }

        }
    }

    /**
     * Returns the color-code-to-sizes map for one goods code, or null if redemptionProductsSort
     * never indexed that code.
     */
    public Map<String, List<ProductSize>> getChoosableSizeMap(String key) {
        return mChoosableSizeMap.get(key);
    }

    /**
     * 获取每个商品可用颜色的尺码对应关系
     * 
     * @param key
     *            (goodsSn)
     */

    public Map<String, List<ProductColor>> getChoosableColorMap(String key) {
        return mChoosableColorMap.get(key);
    }

    /**
     * For an unknown key the outer get returns null and the chained get throws
     * NullPointerException; for an unknown colorCode the result is null.
     */
    public List<ProductSize> getChoosableSizeByColor(String key, String colorCode) {
        return mChoosableSizeMap.get(key).get(colorCode);
    }

    /**
     * 汇总该商品所有SKU的库存
     */
    public int getStockNum(String goodsSn) {
        // The result is 0 while exchangeMapList is null. Example: SKU inventories 3, 0 and 5 sum
        // to 8. A goodsSn that is not in the map gives a null list, and rps.size() throws.
        int stockNum = 0;
        if (exchangeMapList != null) {
            List<RedemptionProduct> rps = exchangeMapList.get(goodsSn);
            for (int i = 0; i < rps.size(); i++) {
                stockNum += rps.get(i).getGoods().getGoodsInventory();
            }
        }
        return stockNum;
    }

    /**
     * key为goodsSn 按尺码从mChoosableColorMap中获取color
     */
    public List<ProductColor> getChoosableColorBySize(String key, String size) {
        // Like getChoosableSizeByColor, this throws for an unknown key and returns null for an
        // unknown size code.
        return mChoosableColorMap.get(key).get(size);
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        mCartService = new CartService(mBaseGsonService);
        // Requires the intent to carry extras. storeId is passed on to every dialog.
        storeId = getIntent().getExtras().getString("storeId");
        // Unchecked cast of the serialized extra; the handler replaces this map when a response
        // succeeds.
        exchangeMapList = (Map<String, List<RedemptionProduct>>) getIntent().getExtras().getSerializable("exchangeMapList");
        tv_gif_finished.setText("换购");
        // Items can only be clicked after the handler has set the adapter, so the lookup maps are
        // built by then.
        lv_exchange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (parent.getItemAtPosition(position) instanceof RedemptionProduct) {
                        RedemptionProduct redPro = (RedemptionProduct) parent.getItemAtPosition(position);
                        Goods goods = redPro.getGoods();
                        String goodsCode = redPro.getGoods().getGoodsSn();

                        extensionId = redPro.getExtensionId();

                        // The lookups use the clicked goods' goodsSn, while redemptionProductsSort
                        // keys them by the result map's keys. These reads therefore assume those
                        // keys are goodsSn values.
                        final AddShopCartDialog2 addDialog = new AddShopCartDialog2(ExchangeActivity.this, goods, productType, extensionId,
                                mGoodsDetailService, colorListMap.get(goodsCode), getChoosableColorMap(goodsCode), sizeListMap.get(goodsCode),
                                getChoosableSizeMap(goodsCode), storeId, getStockNum(goodsCode));
                        addDialog.setListener(new AddShopCartDialog2.onCartAddSuccessListener() {
                            @Override
                            public void onSuccess() {
                                // Setting RESULT_OK before finishing lets a caller that used
                                // startActivityForResult see that the add succeeded.
                                ExchangeActivity.this.setResult(RESULT_OK);
                                ExchangeActivity.this.finish();
                                addDialog.dismiss();
                            }
                        });

                        // A second setListener overload, taking the order-submit interface, links
                        // the dialog's start and finish events to the loading animation.
                        addDialog.setListener(new AddShopCartDialog2.onSubmitOrderLinstenr() {

                            @Override
                            public void onStart() {
                                showLoadingAnimationLayout(fl_gif_contianer);
                            }

                            @Override
                            public void onFinished() {
                                dismissLoadingAnimationLayout(fl_gif_contianer);
                            }
                        });
                        // 显示详细信息
                        addDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_gif_finished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeActivity.this.finish();
            }
        });

        // Called last, so the listeners are already in place when the response arrives.
        initData();
    }

    private void initData() {
        showLoadingLayout(fl_gif_contianer);
        // Requires a current user; getUserId is called on the result without a check.
        String userId = UserService.getCurrentUser(ExchangeActivity.this).getUserId();
        // Both trailing arguments are null. The response comes back as a Message on mHandler.
        mCartService.getGiftGoodsList(mHandler, userId, null, null);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_gift;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * No broadcasts, network callbacks or page tag are used here, so these overrides are empty or
     * return null.
     */
    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (colorListMap != null) {
            colorListMap = null;
        }

        if (exchangeList != null) {
            exchangeList = null;
        }

        if (exchangeMapList != null) {
            exchangeMapList = null;
        }

        if (mChoosableColorMap != null) {
            mChoosableColorMap = null;
        }

        if (mChoosableSizeMap != null) {
            mChoosableSizeMap = null;
        }
        if (mHandler != null) {
            // Passing null removes all pending callbacks and messages, so a late gift-list
            // response is not handled after destroy. The field is nulled afterward.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
