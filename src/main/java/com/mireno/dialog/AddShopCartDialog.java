/*
 * A bottom-anchored dialog where the user picks a product's color and size, then either sends that
 * choice to the cart service or passes a drawer bean to a callback. The selected positions live in
 * the static UIDataUtil.cartColorId and cartSizeId fields as indexes into colorsList and
 * sizesList. Each tap runs an item listener, then refreshSelectColorData or refreshSelectSizeData,
 * then connSelectSizeOrColor. That method either reads the cached availability maps or asks
 * GoodsDetailService, and ChooseColorOrSizeHandler and PriceHandler apply the answers.
 * refreshConfirmCartView reports the current choice to the owner's selectHandler after every tap.
 * The constructors must call initView, initListener and initData in that order.
 */
package com.mireno.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ChoosableColorOrSizeResponse;
import com.dalbelix.service.bean.goods.detail.GoodsStandardPromoPriceResponse;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.ColorImageScaleActivity;
import com.mireno.adapter.ColorAdapter;
import com.mireno.adapter.SizeAdapter;
import com.mireno.base.BGApplication;
import com.mireno.bean.SelectColorAndSize;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ColorSizeManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.NMDrawerGoodsBean;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.user.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen-width dialog pinned to the bottom of the window. Because the selection indexes are
 * static fields of UIDataUtil, every instance shares them. Building a new dialog resets both to
 * -1, which clears the selection of any other instance still open.
 */
@SuppressLint("NewApi")
public class AddShopCartDialog extends Dialog {

    private ImageView iv_choose_color;
    private TextView tv_add_shop_goods_name;
    private TextView tv_choose_price;
    private TextView tv_choose_market_price;
    private LinearLayout ll_choose_goods_stock;
    private TextView tv_choose_goods_stock;
    private TextView tv_choose;
    private TextView tv_choose_color;
    private TextView tv_choose_size;
    private TextView view_size_line;
    private TextView view_color_line;
    private LinearLayout ll_size_gallery;
    private RecyclerView size_gallery;
    private LinearLayout ll_color_gallery;
    private RecyclerView color_gallery;
    /**
     * Starts with the gray background and turns red in refreshConfirmCartView only while both a
     * color code and a size code resolve. In drawer mode initView relabels it "确定".
     */
    private Button comfirm_add_cart;
    private GridLayoutManager size_manager;
    private GridLayoutManager color_manager;

    private ProductDetails productDetails;
    private SizeAdapter sizeAdapter;
    private ColorAdapter colorAdapter;
    /**
     * Built by ColorSizeManager from the product's first sale attribute list;
     * UIDataUtil.cartColorId indexes into it. Each ProductColor carries isChoose, its selected
     * flag, and isReadabled, which blocks taps on the item when true.
     */
    private List<ProductColor> colorsList;
    /**
     * Counterpart of colorsList for the second sale attribute list; UIDataUtil.cartSizeId indexes
     * into it, and isChoose and isReadabled are used the same way.
     */
    private List<ProductSize> sizesList;
    /**
     * goodsSn and storeId are copied from productDetails in initData and passed to every
     * GoodsDetailService and CartService call made later.
     */
    private String goodsSn;
    private String storeId;
    /**
     * The most recent toast from addGood2Cart, the color listener or addCartHandler, so
     * addCartHandler can cancel it before showing the response.
     */
    private Toast toast;
    private Activity context;
    /**
     * productType and extensionId are not used for display; addGood2Cart turns them into strings
     * for the cart request.
     */
    private int productType;
    private int extensionId;
    /**
     * Screen density, used to size thumbnails at 80 * density pixels square, e.g. 240 px at a
     * density of 3.
     */
    private float density;
    private GoodsDetailService mGoodsDetailService;
    private CartService mCartService;
    /**
     * Owner's handler; only the first constructor sets it, so it is null in drawer mode and every
     * send is guarded. Messages reach it through a direct handleMessage call, not through its
     * queue.
     */
    private Handler selectHandler;
    /**
     * Guards the confirm button against repeated taps. It is cleared when a request or drawer
     * hand-off starts, and set again by any color or size tap or by any cart response.
     */
    private boolean isAddFirst = true;
    /**
     * Target size of the enlarged images opened by clickChooseColorImageView; imgHidth keeps the
     * screen's height-to-width ratio.
     */
    private int imgWidth;
    private int imgHidth;
    /**
     * Reused list handed to ColorImageScaleActivity; initProductShowColors empties it before each
     * rebuild.
     */
    private List<ProductColor> productShowColors;

    /**
     * Cache of colors available for a size, keyed by size code and filled by
     * ChooseColorOrSizeHandler. It is cleared when the cart reports a stock shortage, which forces
     * fresh requests.
     */
    private Map<String, List<ProductColor>> colorListMap = new HashMap<String, List<ProductColor>>();
    /**
     * Cache of sizes available for a color, keyed by color code, filled and cleared the same way
     * as colorListMap.
     */
    private Map<String, List<ProductSize>> sizeListMap = new HashMap<String, List<ProductSize>>();
    /**
     * Stock counts under two kinds of key: a single code holds the sum over the other attribute,
     * and colorCode + sizeCode holds one combination. For example, color "R" with sizes "S"=1 and
     * "M"=3 stores "RS"=1, "RM"=3 and "R"=4.
     */
    private Map<String, Integer> stockNumMap = new HashMap<String, Integer>();
    private ColorSizeManager colorSizeManager;
    private onCartAddSuccessListener mListener;
    /**
     * Color and size the owner had already chosen, taken from the SelectColorAndSize passed to the
     * first constructor. They are used only while initData first builds the view.
     */
    private ProductColor selectProductColor;
    private ProductSize selectProductSize;

    /**
     * Shared listener for the product image, which opens the enlarged gallery, and the confirm
     * button, which adds to the cart or hands off to the drawer.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_choose_color:// 点击显示大图
                    clickChooseColorImageView();
                    break;
                case R.id.comfirm_add_cart:
                    // All four must hold: no request or hand-off already in flight, a product
                    // status above zero, and both a color code and a size code resolving from the
                    // current indexes. Otherwise the tap does nothing.
                    if (isAddFirst && productDetails.getStatus() > 0 && StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList,
                            UIDataUtil.cartColorId)) && StringUtils.isNotBlank(colorSizeManager.getSizeCode(sizesList,
                            UIDataUtil.cartSizeId))) {
                        // Cleared before the request so a second tap cannot send a duplicate.
                        // addCartHandler or the next item tap sets it back.
                        isAddFirst = false;
                        // Without a drawer callback the choice goes to the cart service; with one
                        // it is packed into an NMDrawerGoodsBean instead.
                        if (mAddSuccessCallBack == null) {
                            addGood2Cart();
                        } else {
                            addGoodsToNMDrawer();
                        }

                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * When any message arrives, re-applies the current size index and then recomputes the confirm
     * button and the owner notification, in that order.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            refreshSelectSizeData(UIDataUtil.cartSizeId);
            refreshConfirmCartView();
        }

    };
    /**
     * Set only by the second constructor. Its presence switches the confirm button to drawer mode
     * in initView and onClick.
     */
    private AddGoodsToDrawerCallBack mAddSuccessCallBack = null;

    /**
     * Owner-driven mode: selectHandler receives selection updates, and selectColorAndSize can
     * preselect a color and size. The GoodsDetailService argument is not kept; a new one is built
     * on a fresh BaseGsonService.
     */
    public AddShopCartDialog(Activity context, ProductDetails productDetails, int productType,// 商品编码，商品类型
                             int extensionId, GoodsDetailService mGoodsDetailService, Handler selectHandler, SelectColorAndSize selectColorAndSize) {
        super(context, R.style.myDialog);
        this.setContentView(R.layout.goods_detail_add_cart);
        Window window = getWindow();
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        int windowWidth = AndroidUtil.getScreenWidth(context);
        params.width = windowWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.productDetails = productDetails;
        this.productType = productType;
        this.extensionId = extensionId;
        this.selectHandler = selectHandler;
        // A preselection is taken only when both a color and a size are present; a single one is
        // ignored.
        if (selectColorAndSize != null && selectColorAndSize.getProductColor() != null && selectColorAndSize.getProductSize() != null) {
            selectProductColor = selectColorAndSize.getProductColor();
            selectProductSize = selectColorAndSize.getProductSize();
            // A non-positive stock is ignored, so stock stays 0 and initData shows no preselected
            // count.
            if (selectColorAndSize.getStock() > 0) {
                stock = selectColorAndSize.getStock();
            }
        }
        // Both services share one BaseGsonService built for this dialog's context.
        BaseGsonService baseGsonService = new BaseGsonService(context, AddShopCartDialog.class);
        this.mGoodsDetailService = new GoodsDetailService(baseGsonService);
        mCartService = new CartService(baseGsonService);
        colorSizeManager = ColorSizeManager.getInstance(context);
        this.context = context;
        density = AndroidUtil.getDensity(context);
        // The selection indexes are reset before the views are built. ColorSizeManager then
        // receives -1 in initAddColorInfo and initAddSizeInfo, and preselection goes by code
        // rather than by index.
        UIDataUtil.cartColorId = -1;// 上次颜色选择，购物车中颜色
        UIDataUtil.cartSizeId = -1;
        // initView must run first because initListener and initData use the views it finds.
        initView();
        initListener();
        initData();
    }

    /**
     * Stock of the preselected combination; shown by initData only when above zero.
     */
    private int stock;

    /**
     * Drawer mode: no owner handler, no preselection, and the confirmed choice goes to callBack
     * instead of the cart service.
     */
    public AddShopCartDialog(Activity context, ProductDetails productDetails, int productType,// 商品编码，商品类型
                             int extensionId, GoodsDetailService mGoodsDetailService, AddGoodsToDrawerCallBack callBack) {
        super(context, R.style.myDialog);
        this.setContentView(R.layout.goods_detail_add_cart);
        Window window = getWindow();
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        int windowWidth = AndroidUtil.getScreenWidth(context);
        params.width = windowWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.productDetails = productDetails;
        this.productType = productType;
        this.extensionId = extensionId;

        BaseGsonService baseGsonService = new BaseGsonService(context, AddShopCartDialog.class);
        this.mGoodsDetailService = new GoodsDetailService(baseGsonService);
        mCartService = new CartService(baseGsonService);
        colorSizeManager = ColorSizeManager.getInstance(context);
        this.context = context;
        density = AndroidUtil.getDensity(context);
        UIDataUtil.cartColorId = -1;// 上次颜色选择，购物车中颜色
        UIDataUtil.cartSizeId = -1;

        // Assigned before initView so the button label check there already sees drawer mode.
        mAddSuccessCallBack = callBack;

        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Dialog-wide image width: the screen width minus 20 dp. For example, a 1080 x 1920 screen
        // at density 3 gives 1080 - 60 = 1020 and a ratio of 1.777…, so imgHidth is 1813.
        imgWidth = AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context, 20);
        float rate = (float) AndroidUtil.getScreenHeight(context) / AndroidUtil.getScreenWidth(context);
        imgHidth = (int) (imgWidth * rate);
        iv_choose_color = (ImageView) findViewById(R.id.iv_choose_color);
        tv_add_shop_goods_name = (TextView) findViewById(R.id.tv_add_shop_goods_name);
        tv_choose_price = (TextView) findViewById(R.id.tv_choose_price);
        tv_choose_market_price = (TextView) findViewById(R.id.tv_choose_market_price);
        ll_choose_goods_stock = (LinearLayout) findViewById(R.id.ll_choose_goods_stock);
        tv_choose_goods_stock = (TextView) findViewById(R.id.tv_choose_goods_stock);
        tv_choose = (TextView) findViewById(R.id.tv_choose);
        tv_choose_color = (TextView) findViewById(R.id.tv_choose_color);
        tv_choose_size = (TextView) findViewById(R.id.tv_choose_size);
        view_size_line = (TextView) findViewById(R.id.view_size_line);
        view_color_line = (TextView) findViewById(R.id.view_color_line);
        ll_size_gallery = (LinearLayout) findViewById(R.id.ll_size_gallery);
        size_gallery = (RecyclerView) this.findViewById(R.id.size_gallery);
        size_gallery.setHasFixedSize(true);
        // Sizes are laid out three per row and colors four per row. The getSizeHeightByCount and
        // getColorHeightByCount helpers use a row count for the gallery heights.
        size_manager = new GridLayoutManager(context, 3);
        size_gallery.setLayoutManager(size_manager);
        size_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));
        ll_color_gallery = (LinearLayout) findViewById(R.id.ll_color_gallery);
        color_gallery = (RecyclerView) this.findViewById(R.id.color_gallery);
        color_gallery.setHasFixedSize(true);
        color_manager = new GridLayoutManager(context, 4);
        color_gallery.setLayoutManager(color_manager);
        color_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));
        comfirm_add_cart = (Button) findViewById(R.id.comfirm_add_cart);
        // Drawer mode relabels the button; cart mode keeps the label from the layout.
        if (mAddSuccessCallBack != null) {
            comfirm_add_cart.setText("确定");
        }
        comfirm_add_cart.setVisibility(View.VISIBLE);
        // Gray until refreshConfirmCartView sees both codes resolved.
        comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);
    }

    private void initListener() {
        comfirm_add_cart.setOnClickListener(mOnClickListener);
        iv_choose_color.setOnClickListener(mOnClickListener);
    }

    /**
     * Opens ColorImageScaleActivity with the product image followed by every color image, all
     * resized to imgWidth x imgHidth. It then puts back the colors' original URLs, because the
     * resize rewrites the shared ProductColor objects. Does nothing when there are no colors.
     */
    private void clickChooseColorImageView() {
        if (colorsList != null && colorsList.size() > 0) {// 当颜色存在时，才能点击查看颜色图片
            List<String> colorUrls = new ArrayList<String>();
            for (ProductColor productColor : colorsList) {
                colorUrls.add(productColor.getImageUrl());
            }
            // The URLs are saved above before addColorList and resetImgSize run, because those two
            // overwrite them.
            addColorList();
            resetImgSize();// 这个 只是为对应尺寸 无缝拼接去的
            int position;
            // The gallery's index 0 is the product image, so color index i opens at position i +
            // 1. With no color selected the product image opens first.
            if (UIDataUtil.cartColorId < 0) {
                position = 0;
            } else {
                position = UIDataUtil.cartColorId + 1;
            }
            skipShowActivity(position, productShowColors);
            // Writes back the saved URLs by index. This works because addColorList keeps
            // colorsList's order after the product image.
            for (int i = 0; i < colorUrls.size(); i++) {
                colorsList.get(i).setImageUrl(colorUrls.get(i));
            }
        }
    }

    /**
     * Rebuilds productShowColors with a synthetic ProductColor holding the product image at index
     * 0, followed by the colors in list order.
     */
    private void addColorList() {
        initProductShowColors();
        String imgUrl = productDetails.getProductUrl();// 最美色，加到链表第一位
        ProductColor pColor = new ProductColor();
        pColor.setImageUrl(imgUrl);
        productShowColors.add(pColor);
        // These are the same ProductColor objects as colorsList, so resetImgSize rewrites their
        // image URLs too, until clickChooseColorImageView restores them.
        productShowColors.addAll(colorsList);
    }

    /**
     * Replaces each entry's URL with ImageUrlUtil's variant sized to imgWidth x imgHidth. The
     * entries are mutated in place, so colorsList changes too.
     */
    private void resetImgSize() {
        for (ProductColor productShowColor : productShowColors) {
            String url = productShowColor.getImageUrl();
            String resetUrl = ImageUrlUtil.getImgUrl(url, imgWidth + "", imgHidth + "", context);
            productShowColor.setImageUrl(resetUrl);
        }
    }

    /**
     * Hands the whole list to the activity as a Serializable extra together with the starting
     * index.
     */
    private void skipShowActivity(int position, List<ProductColor> gallerys) {
        Intent mIntent = new Intent(context, ColorImageScaleActivity.class);
        mIntent.putExtra("scaleUrl", (Serializable) gallerys);
        mIntent.putExtra("position", position);
        context.startActivity(mIntent);
    }

    /**
     * Builds productShowColors from colorsList, moving the entry whose index equals
     * UIDataUtil.cartSizeId to the front. Leaves the list empty when colorsList is null or empty.
     */
    private void resetColorList() {
        initProductShowColors();
        if (colorsList != null && colorsList.size() > 0) {
            for (int i = 0; i < colorsList.size(); i++) {
                if (i != UIDataUtil.cartSizeId)
                    productShowColors.add(colorsList.get(i));
                else
                    productShowColors.add(0, colorsList.get(i));
            }
        }
    }

    /**
     * Creates the list once and afterwards clears it, so the same instance is refilled on every
     * gallery open.
     */
    private void initProductShowColors() {
        if (productShowColors == null) {
            productShowColors = new ArrayList<ProductColor>();
        } else {
            productShowColors.clear();
        }
    }

    /**
     * Fills the header (name, price, market price, image, stock) from productDetails and then
     * builds both galleries. If there is no product the dialog is dismissed instead.
     */
    private void initData() {
        if (productDetails != null) {
            goodsSn = productDetails.getProductSysCode();
            storeId = productDetails.getChannelCode();
            String brandName = "";
            if (!StringUtils.isBlank(productDetails.getBrandName())) {
                brandName = productDetails.getBrandName();
            }
            tv_add_shop_goods_name.setText(brandName + productDetails.getProductName());
            double minPrice = productDetails.getMinSalesPrice();// 销售价
            double maxPrice = productDetails.getMaxSalesPrice();// 销售价
            // A range when the prices differ, e.g. min 99 and max 129 give "99-129" via
            // AndroidUtil.numberFormat. Equal prices show a single value.
            String mpriceExtent = AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);
            if (minPrice == maxPrice) {
                mpriceExtent = AndroidUtil.numberFormat(productDetails.getMaxSalesPrice());
            }
            tv_choose_price.setText("¥" + mpriceExtent);
            // The tag keeps the numeric price for addGoodsToNMDrawer. It starts as the maximum
            // sales price, and PriceHandler replaces it with a non-zero promo price.
            tv_choose_price.setTag(R.id.tv_choose_price, productDetails.getMaxSalesPrice());
            // The struck-through market price appears when the price is a range or when the single
            // price differs from the market price. If the two match it stays unset.
            if (minPrice != maxPrice || maxPrice != productDetails.getMarketPrice()) {// 市场价
                tv_choose_market_price.setText("¥" + AndroidUtil.numberFormat(productDetails.getMarketPrice()));
                tv_choose_market_price.getPaint().setFlags(tv_choose_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // With a usable preselection both codes must be non-blank, and the header shows that
            // color's image and the preselected stock. Otherwise it shows the product image and
            // total stock.
            if (selectProductColor != null && StringUtils.isNotBlank(selectProductColor.getSaleAttr1ValueCode()) && selectProductSize != null
                    && StringUtils.isNotBlank(selectProductSize.getSaleAttr2ValueCode())) {
                // Image source used when the preselected color has no image URL of its own.
                String imgUrl = "drawable:2130903055";
                if (StringUtils.isNotBlank(selectProductColor.getImageUrl())) {
                    // Requested as an 80 dp square in pixels, e.g. "240" for both sides at density
                    // 3.
                    imgUrl = ImageUrlUtil.getImgUrl(selectProductColor.getImageUrl(), (int) (80 * density) + "", (int) (80 * density) + "", context);
                }
                GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
                // A zero stock leaves the stock text as it was in the layout.
                if (stock > 0) {
                    tv_choose_goods_stock.setText(stock + "");
                }
            } else {
                String imgUrl = ImageUrlUtil.getImgUrl(productDetails.getProductUrl(), (int) (80 * density) + "", (int) (80 * density) + "", context);


                GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);

                // 未选择颜色和尺码时，直接显示商品库存
                tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
            }

            // Colors are built before sizes, and both read UIDataUtil indexes that the constructor
            // has just reset to -1.
            initAddColorInfo();
            initAddSizeInfo();
        } else {
            // With no product data nothing is drawn, and the dialog closes right after setup.
            this.dismiss();
        }
    }

    /**
     * Builds colorsList from the product's first sale attribute list, passing any preselected
     * color code so ColorSizeManager can account for it. It then sizes and binds the color
     * gallery, or hides the color section when the product has no such list.
     */
    private void initAddColorInfo() {
        if (productDetails.getSaleAttrList() != null && productDetails.getSaleAttrList().getSaleAttr1List() != null) {
            String colorCode = "";
            if (selectProductColor != null && StringUtils.isNotBlank(selectProductColor.getSaleAttr1ValueCode()))
                colorCode = selectProductColor.getSaleAttr1ValueCode();
            // The previous colorsList is passed back in, and whatever ColorSizeManager returns
            // replaces it.
            colorsList = colorSizeManager.initAddColorInfo(density, colorsList, productDetails.getSaleAttrList().getSaleAttr1List(), UIDataUtil.cartColorId,
                    colorCode);
            if (colorsList != null) {
                // The gallery height is fixed from the item count, not measured from its content.
                int height = getColorHeightByCount(colorsList.size());
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                color_gallery.setLayoutParams(llp);
            }
            // The adapter gets the list twice, through the constructor and setCurrentColorList;
            // later refreshes only call setCurrentColorList and notifyDataSetChanged.
            colorAdapter = new ColorAdapter(context, colorsList);
            // 将颜色列表保存在当前适配器中
            colorAdapter.setCurrentColorList(colorsList);
            color_gallery.setAdapter(colorAdapter);
            colorAdapter.setListener(new ColorOnItemClickListener());
        } else {
            // Hiding the divider and the whole container removes the color section, and
            // colorAdapter stays null in this branch.
            view_color_line.setVisibility(View.GONE);
            ll_color_gallery.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as initAddColorInfo for the second sale attribute list, the size grid and the
     * preselected size code.
     */
    private void initAddSizeInfo() {
        if (productDetails.getSaleAttrList() != null && productDetails.getSaleAttrList().getSaleAttr2List() != null) {
            String sizeCode = "";
            if (selectProductSize != null && StringUtils.isNotBlank(selectProductSize.getSaleAttr2ValueCode()))
                sizeCode = selectProductSize.getSaleAttr2ValueCode();
            sizesList = colorSizeManager.initAddSizeInfo(density, sizesList, productDetails.getSaleAttrList().getSaleAttr2List(), UIDataUtil.cartSizeId,
                    sizeCode);
            if (sizesList != null) {
                int height = getSizeHeightByCount(sizesList.size());
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                size_gallery.setLayoutParams(llp);
            }
            sizeAdapter = new SizeAdapter(context, sizesList);
            // 将尺码列表保存在当前适配器中
            sizeAdapter.setCurrentList(sizesList);
            size_gallery.setAdapter(sizeAdapter);
            sizeAdapter.setListener(new SizeOnItemClickListener());
        } else {
            view_size_line.setVisibility(View.GONE);
            ll_size_gallery.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the size grid height in pixels: 48 dp for up to 3 items, plus 47 dp per further row
     * of 3, rounded up, and a fixed 143 dp above 9. For example, 7 sizes give ceil(4 / 3) = 2 and
     * 48 + 94 = 142 dp.
     */
    private int getSizeHeightByCount(int sCount) {
        int height = 48;
        if (sCount > 3) {
            if (sCount <= 9) {
                int rate = (int) Math.ceil((sCount - 3) / 3.0f);
                height = height + rate * 47;
            } else {
                height = 143;
            }
        }
        return AndroidUtil.dip2px(context, height);
    }

    /**
     * Same formula for colors but rounded to nearest: 7 colors give round(1.33) = 1 and 95 dp, 8
     * give round(1.67) = 2 and 142 dp, and above 9 it is 143 dp.
     */
    private int getColorHeightByCount(int sCount) {
        int height = 48;
        if (sCount > 3) {
            if (sCount <= 9) {
                int rate = Math.round((sCount - 3) / 3.0f);
                height = height + rate * 47;
            } else {
                height = 143;
            }
        }
        return AndroidUtil.dip2px(context, height);
    }

    /**
     * Updates the header after a color tap. A chosen color shows its name and image and narrows
     * the sizes through connSelectSizeOrColor. An unchosen one restores the product image and the
     * full size list. Position -1 does nothing.
     */
    private void refreshSelectColorData(int position) {
        if (position != -1) {
            String imgUrl;
            if (colorsList.get(position).isChoose()) {
                imgUrl = colorsList.get(position).getImageUrl();
                String colorCode = colorsList.get(position).getSaleAttr1ValueCode();
                tv_choose.setText("已选：");

                tv_choose_color.setText("\"" + colorsList.get(position).getSaleAttr1Value() + "\"");
                // True only when no size is selected; with both selected, connSelectSizeOrColor
                // then filters sizes by this color.
                boolean isFirstColor = StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId)) ? true : false;
                connSelectSizeOrColor(isFirstColor, colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId), colorCode, UIDataUtil.getUserId(context));
            } else {
                // Deselecting shows the product image again at the 80 dp thumbnail size.
                imgUrl = productDetails.getProductUrl();
                imgUrl = ImageUrlUtil.getImgUrl(imgUrl, (int) (80 * density) + "", (int) (80 * density) + "", context);
                String selectSize = tv_choose_size.getText().toString();
                if (selectSize != null && !selectSize.isEmpty()) {
                    tv_choose.setText("已选：");
                } else {
                    tv_choose.setText(R.string.please_select);
                }
                tv_choose_color.setText("");
                // Rebuilds sizesList from the product's own size list with no preselected code.
                // This drops any per-color narrowing done before.
                initSizeData();
            }

            GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
        }
    }

    /**
     * Size counterpart of refreshSelectColorData; deselecting a size rebuilds the full color list
     * through initColorData. It never changes the image.
     */
    private void refreshSelectSizeData(int position) {
        if (position != -1) {
            if (sizesList.get(position).isChoose()) {
                String sizeCode = sizesList.get(position).getSaleAttr2ValueCode();
                tv_choose.setText("已选：");
                tv_choose_size.setText("\"" + sizesList.get(position).getSaleAttr2Value() + "\"");
                // True when a color is selected; with both selected, connSelectSizeOrColor then
                // filters colors by this size.
                boolean isFirstColor = StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId)) ? false : true;
                connSelectSizeOrColor(isFirstColor, sizeCode, colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId), UIDataUtil.getUserId(context));
            } else {
                String selectColor = tv_choose_color.getText().toString();
                if (selectColor != null && !selectColor.isEmpty()) {
                    tv_choose.setText("已选：");
                } else {
                    tv_choose.setText(R.string.please_select);
                }
                tv_choose_size.setText("");
                initColorData();
            }
        }
    }

    /**
     * Narrows the other axis to what the current choice allows. It uses the cached maps when they
     * hold a non-empty list, and otherwise asks GoodsDetailService, whose reply goes to a new
     * ChooseColorOrSizeHandler. When neither code is set nothing happens.
     */
    private void connSelectSizeOrColor(boolean isFirstColor, String sizeCode, String colorCode, String userId) {
        // Only a size chosen: look up or fetch the colors stocked in that size.
        if (StringUtils.isNotBlank(sizeCode) && StringUtils.isBlank(colorCode)) {
            // 只选择尺码时，遍历颜色列表
            if (colorListMap != null && colorListMap.get(sizeCode) != null && colorListMap.get(sizeCode).size() > 0) {
                refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
                // stockNumMap is created at field initialization, so this only matters if it has
                // been set to null.
                if (stockNumMap == null)
                    stockNumMap = new HashMap<String, Integer>();
                tv_choose_goods_stock.setText(stockNumMap.get(sizeCode) == null ? "0" : (stockNumMap.get(sizeCode) + ""));
            } else {
                // No usable cache: the reply fills colorListMap and stockNumMap for this size and
                // refreshes the adapters.
                mGoodsDetailService.verifyColorBySize(new ChooseColorOrSizeHandler(false, sizeCode, colorCode), goodsSn, storeId, sizeCode);
            }
        } else if (StringUtils.isBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {
            // 只选择颜色时，遍历尺码列表
            if (sizeListMap != null && sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0) {
                refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
                tv_choose_goods_stock.setText(stockNumMap.get(colorCode) == null ? "0" : (stockNumMap.get(colorCode) + ""));
            } else {
                mGoodsDetailService.verifySizeByColor(new ChooseColorOrSizeHandler(false, sizeCode, colorCode), goodsSn, storeId, colorCode);
            }
        } else if (StringUtils.isNotBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {
            // 所选颜色和码尺都存在时
            if (!isFirstColor) {
                if (sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0) {// 按颜色查询尺码
                    refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
                    tv_choose_goods_stock.setText(stockNumMap.get(colorCode + sizeCode) == null ? "0" : (stockNumMap.get(colorCode + sizeCode) + ""));
                    // On a cache hit the combination's price is still requested every time;
                    // PriceHandler reapplies the same cached list after updating the price.
                    mGoodsDetailService.getStandardPriceAndPromoPrice(new PriceHandler(null, sizeListMap.get(colorCode)), goodsSn, storeId, sizeCode, colorCode);
                } else {
                    // Four-argument handler with isBothNotBlank true: the reply caches by color
                    // and then itself starts the price request.
                    mGoodsDetailService.verifySizeByColor(new ChooseColorOrSizeHandler(true, false, sizeCode, colorCode), goodsSn, storeId, colorCode);
                }
            } else {
                if (colorListMap.get(sizeCode) != null && colorListMap.get(sizeCode).size() > 0) {
                    refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
                    tv_choose_goods_stock.setText(stockNumMap.get(colorCode + sizeCode) == null ? "0" : (stockNumMap.get(colorCode + sizeCode) + ""));
                    mGoodsDetailService.getStandardPriceAndPromoPrice(new PriceHandler(colorListMap.get(sizeCode), null), goodsSn, storeId, sizeCode, colorCode);
                } else {
                    mGoodsDetailService.verifyColorBySize(new ChooseColorOrSizeHandler(true, true, sizeCode, colorCode), goodsSn, storeId, sizeCode);
                }
            }
        }
    }

    /**
     * Marks colors or sizes missing from the given list as readabled, which blocks taps on them.
     * Which gallery changes depends on which argument is non-empty. For example, a non-empty color
     * list with a null size list updates colors, while two non-empty lists match no branch and
     * change nothing.
     */
    public void refreshSizeOrColorAdapter(List<ProductColor> productColorsList, List<ProductSize> productSizesList) {
        if ((productColorsList != null && productColorsList.size() != 0) ||
                (productSizesList == null || productSizesList.size() <= 0)) {
            // Non-empty colors with no sizes: every color in colorsList not found in
            // productColorsList becomes readabled.
            if ((productColorsList != null && productColorsList.size() > 0) && (productSizesList == null || productSizesList.size() == 0)) {
                for (int i = 0; i < colorsList.size(); i++) {
                    boolean flag = colorSizeManager.isColorContains(productColorsList, colorsList.get(i));
                    colorsList.get(i).setReadabled(!flag);
                }
                colorAdapter.setCurrentColorList(colorsList);
                colorAdapter.notifyDataSetChanged();
            } else if (productColorsList == null && (productSizesList != null && productSizesList.size() == 0)) {
                for (int i = 0; i < sizesList.size(); i++) {
                    boolean flag = colorSizeManager.isSizeContains(productSizesList, sizesList.get(i));
                    sizesList.get(i).setReadabled(!flag);
                }
                sizeAdapter.setCurrentList(sizesList);
                sizeAdapter.notifyDataSetChanged();
            } else if ((productColorsList != null && productColorsList.size() == 0) && productSizesList == null) {
                for (int i = 0; i < colorsList.size(); i++) {
                    boolean flag = colorSizeManager.isColorContains(productColorsList, colorsList.get(i));
                    colorsList.get(i).setReadabled(!flag);
                }
                colorAdapter.setCurrentColorList(colorsList);
                colorAdapter.notifyDataSetChanged();
            }
        } else {
            // 只有尺码列表时，刷新尺码的可选状态
            for (int i = 0; i < sizesList.size(); i++) {
                // Reached only when sizes are non-empty and colors are null or empty: every size
                // in sizesList not found in productSizesList becomes readabled.
                boolean flag = colorSizeManager.isSizeContains(productSizesList, sizesList.get(i));
                sizesList.get(i).setReadabled(!flag);
            }
            sizeAdapter.setCurrentList(sizesList);
            sizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds colorsList from the product's full color list with no preselected code, then
     * redraws the color gallery. Called when a size is deselected.
     */
    private void initColorData() {
        colorsList = colorSizeManager.initAddColorInfo(density, colorsList, productDetails.getSaleAttrList().getSaleAttr1List(), UIDataUtil.cartColorId, "");
        colorAdapter.setCurrentColorList(colorsList);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds sizesList from the product's full size list with no preselected code, then redraws
     * the size gallery. Called when a color is deselected.
     */
    private void initSizeData() {
        sizesList = colorSizeManager.initAddSizeInfo(density, sizesList, productDetails.getSaleAttrList().getSaleAttr2List(), UIDataUtil.cartSizeId, "");
        sizeAdapter.setCurrentList(sizesList);
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * Drawer-mode confirm: shows a toast naming what is missing. With both chosen it packs
     * product, color, size, name, image and price into an NMDrawerGoodsBean, passes it to the
     * callback and dismisses the dialog.
     */
    private void addGoodsToNMDrawer() {
        if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))
                && StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            AndroidUtil.showCenterToast(context, "请选择颜色和尺码", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
            AndroidUtil.showCenterToast(context, "请选择颜色", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            AndroidUtil.showCenterToast(context, "请选择尺码", Toast.LENGTH_SHORT);
        } else {
            NMDrawerGoodsBean bean = new NMDrawerGoodsBean();
            bean.setProductId(goodsSn);
            bean.setColor(colorSizeManager.getColorName(colorsList, UIDataUtil.cartColorId));
            bean.setColorCode(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId));
            bean.setSize(colorSizeManager.getSizeName(sizesList, UIDataUtil.cartSizeId));
            bean.setSizeCode(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId));
            bean.setGoodsName(productDetails.getProductName());
            // Uses the chosen color's image; if cartColorId is -1 it falls back to the product
            // image.
            bean.setImageUrl(UIDataUtil.cartColorId != -1 ? colorsList.get(UIDataUtil.cartColorId).getImageUrl() : productDetails.getProductUrl());
            // Reads the numeric tag set by initData or PriceHandler, so a loaded promo price takes
            // precedence over the maximum sales price.
            bean.setPrice((Double) tv_choose_price.getTag(R.id.tv_choose_price));
            // Here isAddFirst is not set back, but the dialog is dismissed right after the
            // hand-off.
            if (mAddSuccessCallBack != null) {
                mAddSuccessCallBack.onAddSuccessToDrawer(bean);
                this.dismiss();
            }
        }
    }

    /**
     * Cart-mode confirm: checks both codes again, then sends one AddCartParams entry with the
     * color code, size code, product code and rule version 0. The result arrives in
     * addCartHandler.
     */
    private void addGood2Cart() {
        UserInfo user = UserService.getCurrentUser(context);
        AddCartParams mAddCartParams = new AddCartParams();
        if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))
                && StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            toast = AndroidUtil.showCenterToast(context, "请选择颜色和尺码", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
            toast = AndroidUtil.showCenterToast(context, "请选择颜色", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            toast = AndroidUtil.showCenterToast(context, "请选择尺码", Toast.LENGTH_SHORT);
        } else {

            mAddCartParams.setSaleAttr1ValueCode(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId));
            mAddCartParams.setSaleAttr2ValueCode(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId));
            mAddCartParams.setProductSysCode(goodsSn);
            mAddCartParams.setRuleVersion(0);
            List<AddCartParams> goods = new ArrayList<AddCartParams>();
            goods.add(mAddCartParams);
            System.out.println(goods);
            // productType and extensionId go as strings along with the current user's id and the
            // store id; the same goods list shape is used for a single item.
            mCartService.addGoods2Cart(addCartHandler, user.getUserId(), storeId, productType + "", extensionId + "", "1", goods);
        }
    }


    /**
     * Recolors the confirm button and tells the owner what is selected. A what of 512 carries a
     * SelectColorAndSize with whatever is chosen, and 513 with no object is sent when nothing is
     * chosen.
     */
    private void refreshConfirmCartView() {
        if (StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))
                && StringUtils.isNotBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            comfirm_add_cart.setBackgroundResource(R.drawable.select_red_btn);
            Message message = new Message();
            message.what = 512;
            SelectColorAndSize colorAndSize = new SelectColorAndSize();
            String colorCode = colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId);
            String sizeCode = colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId);
            colorAndSize.setProductColor(colorSizeManager.getProductColorByColorCode(colorsList, colorCode));
            colorAndSize.setProductSize(colorSizeManager.getProductSizeBySizeCode(sizesList, sizeCode));
            message.obj = colorAndSize;
            message.what = 512;
            if(selectHandler != null){
            	// A direct call, so the owner's code runs synchronously inside this tap, before
            	// the click handling returns.
            	selectHandler.handleMessage(message);
            }
        } else {// 未同时选择颜色和尺码
            comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);
            Message message = new Message();
            if (StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
                SelectColorAndSize colorAndSize = new SelectColorAndSize();
                String colorCode = colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId);
                colorAndSize.setProductColor(colorSizeManager.getProductColorByColorCode(colorsList, colorCode));
                message.obj = colorAndSize;
                message.what = 512;
                if(selectHandler != null){
                	selectHandler.handleMessage(message);
                }
            } else if (StringUtils.isNotBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
                SelectColorAndSize colorAndSize = new SelectColorAndSize();
                String sizeCode = colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId);
                colorAndSize.setProductSize(colorSizeManager.getProductSizeBySizeCode(sizesList, sizeCode));
                message.obj = colorAndSize;
                message.what = 512;
                if(selectHandler != null){
                	selectHandler.handleMessage(message);
                }
            } else {
                // With neither code chosen the message has no object, only the 513 code.
                message.what = 513;
                if(selectHandler != null){
                	selectHandler.handleMessage(message);
                }
            }

        }
    }

    /**
     * Applies a price reply for one color/size combination, then reapplies the availability lists
     * captured when the request was made. Non-success codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private class PriceHandler extends Handler {

        private List<ProductColor> productColorsList;
        private List<ProductSize> productSizesList;

        public PriceHandler(List<ProductColor> productColorsList, List<ProductSize> productSizesList) {
            this.productColorsList = productColorsList;
            this.productSizesList = productSizesList;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof GoodsStandardPromoPriceResponse) {
                        GoodsStandardPromoPriceResponse priceResponse = (GoodsStandardPromoPriceResponse) msg.obj;
                        if ("0".equals(priceResponse.getIsOk())) {
                            // Only an OK reply with a non-zero promo price changes the shown price
                            // and tag; a zero promo keeps the existing price.
                            if (priceResponse.getResult() != null && priceResponse.getResult().getPromoPrice() != 0) {
                                tv_choose_price.setText("¥" + AndroidUtil.numberFormat(priceResponse.getResult().getPromoPrice()));
                                tv_choose_price.setTag(R.id.tv_choose_price, priceResponse.getResult().getPromoPrice());
                            }
                        }
                        // Runs for any SUCCESS reply of the right type, even when isOk is not "0",
                        // so the availability marks still refresh.
                        refreshSizeOrColorAdapter(productColorsList, productSizesList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a verifyColorBySize or verifySizeByColor reply. It caches per-code stock and the
     * list of available items, marks the unavailable ones on the other axis and sets the stock
     * text. When both codes were set it also requests the combination's price.
     */
    @SuppressLint("HandlerLeak")
    private class ChooseColorOrSizeHandler extends Handler {

        private boolean isBothNotBlank;
        private String sizeCode;
        private String colorCode;
        private boolean isFirstColor;

        /**
         * Three-argument form leaves isFirstColor false; connSelectSizeOrColor uses it for the
         * single-code cases, where it always passes false for isBothNotBlank.
         */
        public ChooseColorOrSizeHandler(boolean isBothNotBlank, String sizeCode, String colorCode) {
            this.isBothNotBlank = isBothNotBlank;
            this.sizeCode = sizeCode;
            this.colorCode = colorCode;
        }

        public ChooseColorOrSizeHandler(boolean isBothNotBlank, boolean isFirstColor, String sizeCode, String colorCode) {
            this.isBothNotBlank = isBothNotBlank;
            this.isFirstColor = isFirstColor;
            this.sizeCode = sizeCode;
            this.colorCode = colorCode;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ChoosableColorOrSizeResponse) {
                        ChoosableColorOrSizeResponse colorOrSizeResponse = (ChoosableColorOrSizeResponse) msg.obj;
                        if (colorOrSizeResponse != null && "0".equals(colorOrSizeResponse.getIsOk())
                                && colorOrSizeResponse.getResult() != null && colorOrSizeResponse.getResult().getSaleAttrList() != null) {
                            if (stockNumMap == null)
                                stockNumMap = new HashMap<String, Integer>();
                            if (colorListMap == null)
                                colorListMap = new HashMap<String, List<ProductColor>>();
                            if (sizeListMap == null)
                                sizeListMap = new HashMap<String, List<ProductSize>>();
                            // Single-code reply: the caches are filled for whichever code is set
                            // and the adapters are refreshed here. No price is requested.
                            if (!isBothNotBlank) {
                                if (StringUtils.isBlank(colorCode) && StringUtils.isNotBlank(sizeCode)) {
                                	// The cache is written only when the size's total is missing
                                	// or zero, so a size whose stock summed to 0 is fetched and
                                	// rewritten on later taps. For example, colors "R"=2 and "B"=0
                                	// for size "M" store "RM"=2, "BM"=0 and "M"=2.
                                	if((stockNumMap == null || stockNumMap.get(sizeCode) == null || stockNumMap.get(sizeCode) == 0)
                                			&& colorOrSizeResponse.getResult()!=null && colorOrSizeResponse.getResult().getSaleAttrList()!=null
                                			&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null){
                                		int stock = 0;
                                		for(ProductColor c : colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List()){
                                			stockNumMap.put(c.getSaleAttr1ValueCode() + sizeCode, c.getStockNum());
                                			stock += c.getStockNum();
                                		}
                                		stockNumMap.put(sizeCode, stock);
                                		colorListMap.put(sizeCode, colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List());
                                	}
                                } else if (StringUtils.isNotBlank(colorCode) && StringUtils.isBlank(sizeCode)) {
                                	if((stockNumMap == null || stockNumMap.get(colorCode) == null || stockNumMap.get(colorCode) == 0)
                                			&& colorOrSizeResponse.getResult()!=null && colorOrSizeResponse.getResult().getSaleAttrList()!=null
                                			&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null){
                                		int stock = 0;
                                		for(ProductSize s : colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List()){
                                			stockNumMap.put(colorCode + s.getSaleAttr2ValueCode(), s.getStockNum());
                                			stock += s.getStockNum();
                                		}
                                		stockNumMap.put(colorCode, stock);
                                		sizeListMap.put(colorCode, colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List());
                                	}
                                }
                                // Both lists from the reply are passed as they are; if the reply
                                // carries both non-empty, refreshSizeOrColorAdapter changes
                                // nothing.
                                refreshSizeOrColorAdapter(colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List(), colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List());
                                // The key is the two codes joined; when it has no entry the
                                // product's total stock is shown instead of 0.
                                if (stockNumMap.get(colorCode + sizeCode) == null) {
                                    tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
                                } else {
                                    tv_choose_goods_stock.setText(stockNumMap.get(colorCode + sizeCode) == null ? "0" : (stockNumMap.get(colorCode + sizeCode) + ""));
                                }
                            } else {
                                // Both codes set: isFirstColor true caches the colors for
                                // sizeCode, and false caches the sizes for colorCode. Each uses
                                // the same only-if-missing-or-zero rule as the single-code path.
                                if (isFirstColor &&
                                		(	(stockNumMap.get(sizeCode) == null || stockNumMap.get(sizeCode) == 0) &&
	                                		colorOrSizeResponse.getResult()!=null && colorOrSizeResponse.getResult().getSaleAttrList()!=null
	                                		&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null)){
                                		int stock = 0;
                                		for(ProductColor c : colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List()){
                                			stockNumMap.put(c.getSaleAttr1ValueCode() + sizeCode, c.getStockNum());
                                			stock += c.getStockNum();
                                		}
                                		stockNumMap.put(sizeCode, stock);
                                		colorListMap.put(sizeCode, colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List());
                                } else if (!isFirstColor &&
                                		((stockNumMap.get(colorCode) == null || stockNumMap.get(colorCode) == 0)
		                                && colorOrSizeResponse.getResult()!=null && colorOrSizeResponse.getResult().getSaleAttrList()!=null
		                                && colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null)) {
                                		int stock = 0;
                                		for(ProductSize s : colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List()){
                                			stockNumMap.put(colorCode + s.getSaleAttr2ValueCode(), s.getStockNum());
                                			stock += s.getStockNum();
                                		}
                                		stockNumMap.put(colorCode, stock);
                                		sizeListMap.put(colorCode, colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List());
                                }
                                
                                // Same stock display rule: a cached combination count if present,
                                // otherwise the product total.
                                if (stockNumMap.get(colorCode + sizeCode) == null) {
                                    tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
                                } else {
                                    tv_choose_goods_stock.setText(stockNumMap.get(colorCode + sizeCode) == null ? "0" : (stockNumMap.get(colorCode + sizeCode) + ""));
                                }
                                // The adapters are not refreshed here; the PriceHandler built from
                                // this reply's lists does that once the price arrives.
                                if(colorOrSizeResponse.getResult() != null && colorOrSizeResponse.getResult().getSaleAttrList() != null){
	                                mGoodsDetailService.getStandardPriceAndPromoPrice(new PriceHandler(colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List(),
	                                		colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List()),
	                                		goodsSn, storeId, sizeCode, colorCode);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Receives the bean built from the confirmed choice in drawer mode; the dialog dismisses
     * itself right after the call.
     */
    public interface AddGoodsToDrawerCallBack {
        void onAddSuccessToDrawer(NMDrawerGoodsBean bean);
    }

    /**
     * Handles a color tap by updating the choose flags and UIDataUtil.cartColorId, then the
     * header, the size availability and the owner notification. Taps on readabled colors only show
     * a toast.
     */
    private class ColorOnItemClickListener implements ColorAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, Object object) {
            isAddFirst = true;
            // Readabled colors are those refreshSizeOrColorAdapter marked as missing for the
            // current size.
            if (!colorsList.get(position).isReadabled()) {
                int colorId = UIDataUtil.cartColorId;
                // Tapping the selected index toggles it: a chosen color is cleared and the index
                // reset to -1, and an unchosen one at that index is marked chosen again.
                if (colorId == position) {
                    if (colorsList.get(position).isChoose()) {
                        colorsList.get(position).setChoose(false);
                        UIDataUtil.cartColorId = -1;
                        // Read after the index reset, so the color lookups below use -1. With no
                        // size chosen either, the header falls back to the product's total stock.
                        String sizeCode = colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId);
                        if (StringUtils.isBlank(sizeCode) && StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
                            tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
                        }
                        if (StringUtils.isBlank(sizeCode) && StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
                            connSelectSizeOrColor(true, sizeCode, colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId), UIDataUtil.getUserId(context));
                        } else {
                            connSelectSizeOrColor(false, sizeCode, colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId), UIDataUtil.getUserId(context));
                        }
                    } else {
                        colorsList.get(position).setChoose(true);
                    }
                } else {
                    // The bounds check keeps a stale or -1 index from throwing before the new
                    // color is marked chosen.
                    if (colorId >= 0 && colorsList != null && colorId < colorsList.size()) {
                        colorsList.get(colorId).setChoose(false);
                    }
                    colorsList.get(position).setChoose(true);
                    UIDataUtil.cartColorId = position;
                }
                colorAdapter.setCurrentColorList(colorsList);
                colorAdapter.notifyDataSetChanged();
                // Called with the tapped position even after a deselect, so the header is
                // refreshed for the cleared color too.
                refreshSelectColorData(position);
            } else {
                toast = AndroidUtil.showCenterToast(context, "该颜色没有这个尺码", Toast.LENGTH_SHORT);
            }
            // Runs after every tap, including ones on readabled colors, so the owner always gets
            // the current selection.
            refreshConfirmCartView();
        }
    }


    /**
     * Size counterpart of ColorOnItemClickListener, working on sizesList, UIDataUtil.cartSizeId
     * and refreshSelectSizeData.
     */
    private class SizeOnItemClickListener implements SizeAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, Object object) {
            isAddFirst = true;
            if (!sizesList.get(position).isReadabled()) {
                int sizeId = UIDataUtil.cartSizeId;
                if (sizeId == position) {
                    if (sizesList.get(position).isChoose()) {
                        sizesList.get(position).setChoose(false);
                        UIDataUtil.cartSizeId = -1;
                        String colorCode = colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId);
                        if (StringUtils.isBlank(colorCode) && StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
                            tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
                        } else {
                            boolean isFirstColor;
                            // After the reset, the size lookup uses -1. With a color still chosen,
                            // this passes true so the color's sizes are looked up.
                            if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId)) && StringUtils.isNotBlank(colorCode)) {
                                isFirstColor = true;
                                connSelectSizeOrColor(isFirstColor, colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId), colorCode, UIDataUtil
                                        .getUserId(context));
                            } else {
                                isFirstColor = false;
                                connSelectSizeOrColor(isFirstColor, colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId), colorCode, UIDataUtil
                                        .getUserId(context));
                            }
                        }
                    } else {
                        sizesList.get(position).setChoose(true);
                    }
                } else {
                    if (sizeId >= 0 && sizesList != null && sizeId < sizesList.size()) {
                        sizesList.get(sizeId).setChoose(false);
                    }
                    sizesList.get(position).setChoose(true);
                    UIDataUtil.cartSizeId = position;
                }
                // Unlike the color listener it calls notifyDataSetChanged without setCurrentList
                // first.
                sizeAdapter.notifyDataSetChanged();
                refreshSelectSizeData(position);
            } else {
                AndroidUtil.showCenterToast(context, "该尺码没有这个颜色", Toast.LENGTH_SHORT);
            }
            refreshConfirmCartView();
        }
    }

    /**
     * Handles the cart reply: on success it notifies the owner and the listener, flags the cart
     * for refresh and closes. On a stock shortage message it clears all caches and reloads the
     * product. Every reply, error or not, re-enables the confirm button.
     */
    @SuppressLint("HandlerLeak")
    private Handler addCartHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Set back before the code check so the button works again after any reply.
            isAddFirst = true;
            if (toast != null)
                toast.cancel();
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof AddCartResponse) {
                        AddCartResponse result = (AddCartResponse) msg.obj;
                        // isOk "0" means success: the owner gets a 513 with no object, the
                        // listener runs, and BGApplication's refresh flag is set before the dialog
                        // dismisses.
                        if (result != null && "0".equals(result.getIsOk())) {
                            toast = AndroidUtil.showCenterToast(context, "添加成功", Toast.LENGTH_SHORT);
                            Message message = new Message();
                            message.what = 513;
                            if(selectHandler != null){
                            	selectHandler.handleMessage(message);
                            }
                            if (mListener != null)
                                mListener.onSuccess();
                            ((BGApplication) context.getApplication()).setRefreshCart(true);
                            AddShopCartDialog.this.dismiss();
                        } else if (result != null && StringUtils.isNotBlank(result.getResult())) {
                            // A reply mentioning a stock shortage empties all three caches, so the
                            // next tap fetches fresh availability. It also reloads the product
                            // through requestGoodsInfo.
                            if (result.getResult().contains("库存不足")) {
                                if (colorListMap != null) {
                                    colorListMap.clear();
                                }
                                if (sizeListMap != null) {
                                    sizeListMap.clear();
                                }
                                if (stockNumMap != null) {
                                    stockNumMap.clear();
                                }
                                Message message = new Message();
                                message.what = 513;
                                if(selectHandler != null){
	                                selectHandler.handleMessage(message);
                                }
                                // The reload reply goes to productHandler, which forwards the new
                                // product to the owner as 514.
                                requestGoodsInfo();
                            }
                            toast = AndroidUtil.showCenterToast(context, "" + result.getResult(), Toast.LENGTH_SHORT);
                        } else {
                            toast = AndroidUtil.showCenterToast(context, "添加失败了呢～", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // Error and warning codes show the message object's text, or a generic failure
                    // toast when it is null.
                    toast = AndroidUtil.showCenterToast(context, msg.obj == null ? "添加失败了呢～" : msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Registers the listener that addCartHandler calls after a successful add, just before
     * dismissing.
     */
    public void setListener(onCartAddSuccessListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Applies the product reload started by requestGoodsInfo. It replaces productDetails and sends
     * it to the owner as 514, without rebuilding the dialog's own galleries or header.
     */
    @SuppressLint("HandlerLeak")
    private Handler productHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof NewGoodsInfoResponse) {
                        NewGoodsInfoResponse response = (NewGoodsInfoResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk())
                                && response.getResult() != null && response.getResult().getBgProductInfo() != null) {
                            // Later reads such as status, stock and image fall back to this new
                            // object.
                            productDetails = response.getResult().getBgProductInfo();
                            Message goodsMsg = new Message();
                            goodsMsg.what = 514;
                            goodsMsg.obj = productDetails;
                            if(selectHandler != null){
	                            selectHandler.handleMessage(goodsMsg);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Requests the product again with the same goodsSn and storeId used at setup and the current
     * user id; the reply goes to productHandler.
     */
    private void requestGoodsInfo() {
        String userId = UIDataUtil.getUserId(context);
        mGoodsDetailService.getNewGoodsInfo(productHandler, goodsSn, storeId, userId, "");
    }


    /**
     * Callback fired once per successful cart add, after the owner's 513 message and before the
     * dialog dismisses.
     */
    public interface onCartAddSuccessListener {
        void onSuccess();
    }
}
