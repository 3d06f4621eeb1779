/*
 * Shows the gifts a promotion offers and lets the user add one to the cart through a color and
 * size picker dialog. onAbCreate reads storeId and promotionId from the intent extras, wires the
 * list and the finish button, then initData shows a loading layout and asks CartService for the
 * gift list, whose reply arrives in mHandler. On success the handler keeps the product-to-SKU map,
 * puts the first SKU of each product into giftList for the adapter, and calls
 * redemptionProductsSort to build per-product color and size lists plus two cross-indexes. Tapping
 * a row passes these structures, looked up by the product's goodsSn, to AddShopCartDialog2. A
 * successful add sets RESULT_OK and closes the screen.
 */
package com.mireno.activity.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import java.util.List;
import java.util.Map;

/**
 * 赠品列表选择页
 */
public class GiftActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.lv_gift)
    private ListView lv_gift;
    @ViewInject(R.id.tv_gif_finished)
    private TextView tv_gif_finished;

    @ViewInject(R.id.fl_gif_contianer)
    private ViewGroup fl_gif_contianer;

    /**
     * Holds one representative RedemptionProduct per product code, filled by findAllGift; this is
     * the list the adapter displays, so it must be filled before the adapter is set.
     */
    private List<RedemptionProduct> giftList = new ArrayList<>();// 赠品初始集合
    private CartService mCartService;
    private String promotionId;
    private String storeId;

    private GoodsDetailService mGoodsDetailService;
    /**
     * Per product code, the colors and sizes gathered from every SKU of that product, each kept
     * once because of the contains checks in redemptionProductsSort.
     */
    private Map<String, List<ProductColor>> colorListMap = new HashMap<>();
    private Map<String, List<ProductSize>> sizeListMap = new HashMap<>();
    /**
     * Per product code, maps a SaleAttr2 value code to every ProductColor seen with it; the size
     * map below is the reverse, keyed by SaleAttr1 value code. The dialog uses them to narrow one
     * choice once the other is picked.
     */
    private Map<String, Map<String, List<ProductColor>>> mChoosableColorMap = new HashMap<>();
    private Map<String, Map<String, List<ProductSize>>> mChoosableSizeMap = new HashMap<>();
    /**
     * Raw product-code-to-SKU map from the response, kept so getStockNum can total inventory
     * later.
     */
    private Map<String, List<RedemptionProduct>> giftMapList;
    /**
     * Fixed product type value handed to the dialog for every gift.
     */
    private int productType = 3;
    private Map<String, List<String>> promotionIdMap;
    /**
     * Overwritten with the tapped product's extension id on each row click, just before the dialog
     * is built.
     */
    private int extensionId;// 赠品活动id


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Errors and warnings both replace the content with the back-to-previous-page
                    // view.
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        setBackPreviouspageLayout(fl_gif_contianer);// 显示返回上一页视图
                        break;
                    case ResponseCode.SUCCESS:
                        if (msg.obj instanceof RedemptionProductResponse) {
                            RedemptionProductResponse response = (RedemptionProductResponse) msg.obj;
                            if (response != null) {
                                // isOk "0" fills the list and "1" shows the empty view; any other
                                // value only has the loading layout dismissed in the finally
                                // block.
                                if ("0".equals(response.getIsOk())) {
                                    if (response.getResult() != null) {
                                        giftMapList = response.getResult().getProductAndSkuMap();// 赠品列表
                                        promotionIdMap = response.getResult().getPromoIdAndProductMap();// 赠品活动
                                                                                                        // id
                                                                                                        // 和商品信息的映射
                                        findAllGift(giftMapList);// 查询所有赠品放入初始集合
                                        redemptionProductsSort(giftMapList);// 赠品商品分类
                                        // If every product in the map had an empty SKU list,
                                        // giftList is still empty here and the empty view is shown
                                        // even though the map had keys.
                                        if (giftList.size() == 0) {
                                            showGiftEmptyView(fl_gif_contianer);// 加入赠品为空视图
                                        } else {
                                            lv_gift.setAdapter(new GiftAdapter(mContext, giftList));
                                        }
                                    }
                                } else if ("1".equals(response.getIsOk())) {
                                    showGiftEmptyView(fl_gif_contianer);// 加入赠品为空视图
                                }

                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after every message, including warnings and caught exceptions, so the
                // loading layout is always removed.
                dismissLoadingLayout(fl_gif_contianer);
            }
        }
    };

    /**
     * 加载赠品为空视图
     */
    public void showGiftEmptyView(ViewGroup ctrl) {
        // The empty view is added alongside whatever children the container already has; none are
        // removed.
        View loadingView = LayoutInflater.from(mContext).inflate(
                R.layout.activity_gift_empty, null);
        ctrl.addView(loadingView);
    }

    /**
     * 将所有礼品放在一个list
     */
    private void findAllGift(Map<String, List<RedemptionProduct>> mapRedemptionProduct) {
        // A null or empty map leaves giftList unchanged.
        if (mapRedemptionProduct == null || mapRedemptionProduct.size() == 0)
            return;
        // Takes the first SKU of each product as its list row; for example {A:[a1,a2], B:[b1]}
        // adds a1 and b1, in the map's key iteration order.
        for (String goodsCode : mapRedemptionProduct.keySet()) {
            List<RedemptionProduct> rps = mapRedemptionProduct.get(goodsCode);
            if (rps != null && rps.size() > 0)
                giftList.add(rps.get(0));
        }
    }

    /**
     * 排序Map(颜色分类，尺码分类,库存)
     */
    private void redemptionProductsSort(Map<String, List<RedemptionProduct>> mapRedemptionProduct) {
        // A null or empty map leaves all color and size structures unchanged.
        if (mapRedemptionProduct == null || mapRedemptionProduct.size() == 0)
            return;
        // Per-product entries are created only when absent, so calling this again adds to existing
        // lists instead of replacing them.
        for (String goodsCode : mapRedemptionProduct.keySet()) {
            if (!mChoosableColorMap.containsKey(goodsCode)) {
                mChoosableColorMap.put(goodsCode, new HashMap<String, List<ProductColor>>());
            }
            if (!mChoosableSizeMap.containsKey(goodsCode)) {
                mChoosableSizeMap.put(goodsCode, new HashMap<String, List<ProductSize>>());
            }
            List<RedemptionProduct> rps = mapRedemptionProduct.get(goodsCode);
            if (colorListMap.get(goodsCode) == null) {
                colorListMap.put(goodsCode, new ArrayList<ProductColor>());
            }
            if (sizeListMap.get(goodsCode) == null) {
                sizeListMap.put(goodsCode, new ArrayList<ProductSize>());
            }

            List<ProductColor> pcList = colorListMap.get(goodsCode);
            List<ProductSize> pzList = sizeListMap.get(goodsCode);

            // The null check sits in the loop condition, so a product with a null SKU list still
            // gets empty entries in all four maps.
            for (int i = 0; rps != null && i < rps.size(); i++) {
                Goods goods = rps.get(i).getGoods();
                // Each SKU yields one color and one size entry keyed by goodsSn, both carrying
                // that single SKU's inventory.
                ProductColor color = new ProductColor();
                color.setImageUrl(goods.getImageUrl());
                color.setSaleAttr1Key(goods.getGoodsSn());
                color.setSaleAttr1Value(goods.getSaleAttr1Value());
                color.setSaleAttr1ValueCode(goods.getSaleAttr1ValueCode());
                color.setStockNum(goods.getGoodsInventory());// 库存
                ProductSize size = new ProductSize();
                size.setSaleAttr2Key(goods.getGoodsSn());
                size.setSaleAttr2Value(goods.getSaleAttr2Value());
                size.setSaleAttr2ValueCode(goods.getSaleAttr2ValueCode());
                size.setStockNum(goods.getGoodsInventory());// 库存

                // The distinct lists add an entry only when no equal entry is already present.
                if (!pcList.contains(color)) {
                    pcList.add(color);
                }
                if (!pzList.contains(size)) {
                    pzList.add(size);
                }
                // The cross-indexes add every SKU without the duplicate check. Example: SKUs
                // (red,S), (blue,S), (red,M) give a color map {S:[red,blue], M:[red]} and a size
                // map {red:[S,M], blue:[S]}.
                if (!mChoosableColorMap.get(goodsCode).containsKey(goods.getSaleAttr2ValueCode())) {
                    mChoosableColorMap.get(goodsCode).put(goods.getSaleAttr2ValueCode(), new ArrayList<ProductColor>());
                }
                mChoosableColorMap.get(goodsCode).get(goods.getSaleAttr2ValueCode()).add(color);
                if (!mChoosableSizeMap.get(goodsCode).containsKey(goods.getSaleAttr1ValueCode())) {
                    mChoosableSizeMap.get(goodsCode).put(goods.getSaleAttr1ValueCode(), new ArrayList<ProductSize>());
                }
                mChoosableSizeMap.get(goodsCode).get(goods.getSaleAttr1ValueCode()).add(size);

            }
        }
    }

    /**
     * Returns null for a product code that redemptionProductsSort has not seen.
     */
    public Map<String, List<ProductSize>> getChoosableSizeMap(String goodsCode) {
        return mChoosableSizeMap.get(goodsCode);
    }

    public Map<String, List<ProductColor>> getChoosableColorMap(String goodsCode) {
        return mChoosableColorMap.get(goodsCode);
    }

    /**
     * The product code must already be indexed, because the inner get is called on the result
     * without a null check.
     */
    public List<ProductSize> getChoosableSizeByColor(String goodsCode,
            String colorCode) {
        return mChoosableSizeMap.get(goodsCode).get(colorCode);
    }
    /**
     * Sums inventory over every SKU of the product; for example inventories 3, 0 and 5 give 8.
     * Returns 0 while giftMapList has not loaded yet, and the code must be a key of the map once
     * it has.
     */
    public int getStockNum(String goodsCode){
        int stockNum =0;
        if(giftMapList !=null){
            List<RedemptionProduct> rps = giftMapList.get(goodsCode);
            for (int i = 0; i < rps.size(); i++) {
                stockNum+=rps.get(i).getGoods().getGoodsInventory();
            }
        }
        return stockNum;
    }

    /**
     * Looks up the colors recorded under the given SaleAttr2 value code; the product code must
     * already be indexed.
     */
    public List<ProductColor> getChoosableColorBySize(String goodsCode, String sizeCode) {
        return mChoosableColorMap.get(goodsCode).get(sizeCode);
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        mCartService = new CartService(mBaseGsonService);

        // Intent extras must be present; either value is null when its key is absent.
        storeId = getIntent().getExtras().getString("storeId");
        promotionId = getIntent().getExtras().getString("promotionId");
        tv_gif_finished.setText("赠品");

        lv_gift.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position) instanceof RedemptionProduct) {

                    final RedemptionProduct product = (RedemptionProduct) parent
                            .getItemAtPosition(position);
                    Goods goods = product.getGoods();
                    String goodsCode = product.getGoods().getGoodsSn();
                    // Stored in the field first, then passed to the dialog being built below.
                    extensionId = product.getExtensionId();
                    final AddShopCartDialog2 addDialog = new AddShopCartDialog2(GiftActivity.this,
                            goods, productType, extensionId, mGoodsDetailService,
                            colorListMap.get(goodsCode), getChoosableColorMap(goodsCode), sizeListMap.get(goodsCode),
                            getChoosableSizeMap(goodsCode),storeId,getStockNum(goodsCode));
                    // The dialog takes two listener types through separate setListener overloads,
                    // one for a successful add and one for submit progress.
                    addDialog.setListener(new AddShopCartDialog2.onCartAddSuccessListener() {
                        @Override
                        public void onSuccess() {
                            // RESULT_OK tells the caller a gift was added. The dialog is dismissed
                            // before finish, so it does not outlive the activity.
                            setResult(Activity.RESULT_OK);
                            addDialog.dismiss();
                            finish();
                        }
                    });
                    addDialog.setListener(new AddShopCartDialog2.onSubmitOrderLinstenr() {
                        @Override
                        public void onStart() {
                            // A loading animation covers the gift container while the dialog
                            // submits.
                            showLoadingAnimationLayout(fl_gif_contianer);
                        }

                        @Override
                        public void onFinished() {
                            dismissLoadingAnimationLayout(fl_gif_contianer);
                        }
                    });
                    addDialog.show();
                }
            }
        });

        tv_gif_finished.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last, after both listeners are in place, so a reply cannot arrive before rows are
        // clickable.
        initData();

    }

    private void initData() {
        showLoadingLayout(fl_gif_contianer);
        // Needs a signed-in user, since getUserId is called on the result directly.
        String userId = UserService.getCurrentUser(GiftActivity.this).getUserId();
        // The third argument is passed as null. The reply is delivered to mHandler.
        mCartService.getGiftGoodsList(mHandler, userId, null, promotionId);// 获取赠品接口
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected int getLayoutResID() {

        return R.layout.activity_gift;
    }

    @Override
    protected View getLayoutView() {

        return null;
    }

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
    protected void onDestroy() {
        super.onDestroy();

        if (colorListMap != null) {
            colorListMap = null;
        }
        if (giftList != null) {
            giftList = null;
        }
        if (giftMapList != null) {
            giftMapList = null;
        }
        if (mChoosableColorMap != null) {
            mChoosableColorMap = null;
        }
        if (mChoosableSizeMap != null) {
            mChoosableSizeMap = null;
        }
        if (mHandler != null) {
            // Drops any queued reply so handleMessage does not run after the lists and maps above
            // have been set to null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
