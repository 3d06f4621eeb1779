/*
 * A bottom-sheet dialog that lets the user pick one color and one size for a product, then hands a
 * single-item purchase to a VerifyDialog. The constructor lays out the window, then initView,
 * initListener and initData build the two selection grids from the product's sale attributes. A
 * click on either grid updates the chosen index kept in UIDataUtil.cartColorId or cartSizeId and
 * refreshes the header text and image. It then calls connSelectSizeOrColor, which reuses cached
 * availability or asks SecondGoodService for it; ChooseColorOrSizeHandler caches the reply, and
 * refreshSizeOrColorAdapter flags the entries missing from it. refreshConfirmCartView recolors the
 * buy button and reports the current pair to the caller's Handler.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.SecondGoodService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ChoosableColorOrSizeResponse;
import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.ColorImageScaleActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.adapter.ColorAdapter;
import com.mireno.adapter.SizeAdapter;
import com.mireno.bean.BuyParams;
import com.mireno.bean.SelectColorAndSize;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ColorSizeManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.user.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class SecondBuyDialog extends Dialog {

    private ImageView iv_choose_color;
    private Button comfirm_add_cart;
    private TextView tv_add_shop_goods_name;
    private TextView tv_choose_price;
    /**
     * Screen density, used to turn the 80 dp thumbnail into a pixel size; at density 2.0 the
     * thumbnail is requested at 160 by 160.
     */
    private float de;
    private LinearLayout ll_choose_goods_stock;

    private RecyclerView gv_gallery;// 颜色选择器
    private List<ProductColor> colorsList;
    /**
     * The caller's handler. refreshConfirmCartView sends it the current pair, and addGood2Cart
     * passes it on to VerifyDialog; each use checks it for null first.
     */
    private Handler selectHandler;
    /**
     * Guard for the buy button. A click proceeds only while this is true, and it sets the flag to
     * false. Further taps are ignored until a login redirect, a completed purchase hand-off, or
     * any color or size click sets it back to true.
     */
    private boolean isAddFirst = true;

    private TextView tv_choose, tv_choose_color, tv_choose_size;
    private TextView view_color_line, view_size_line;
    private TextView tv_choose_market_price;
    private LinearLayout ll_size_gallery, ll_color_gallery;
    private ProductDetails productDetails;
    private Activity context;
    private RecyclerView size_gallery; // 尺码选择器

    private String goodsSn;
    private String storeId;
    /**
     * Pixel size for the full-screen gallery images, computed in initView; imgHidth follows the
     * screen's aspect ratio.
     */
    private int imgWidth;
    private int imgHidth;
    private int productType;
    private String extensionId;
    private List<ProductSize> sizesList; // 尺码信息
    private GridLayoutManager size_manager; // 尺码布局管理器
    private GridLayoutManager color_manager;// 颜色布局管理器

    // 颜色尺码选择
    private ProductColor selectProductColor;
    private ProductSize selectProductSize;
    private ColorSizeManager colorSizeManager;
    private SizeAdapter sizeAdapter;
    private SecondGoodService mGoodsDetailService;
    /**
     * The gallery list handed to ColorImageScaleActivity: the main product image at index 0,
     * followed by the same ProductColor objects that colorsList holds.
     */
    private List<ProductColor> productShowColors;
    private ColorAdapter colorAdapter;
    /**
     * Availability caches filled by ChooseColorOrSizeHandler. colorListMap maps a size code to the
     * colors offered with it, and sizeListMap maps a color code to the sizes offered with it.
     */
    private Map<String, List<ProductColor>> colorListMap = new HashMap<String, List<ProductColor>>();
    private Map<String, List<ProductSize>> sizeListMap = new HashMap<String, List<ProductSize>>();
    /**
     * Stock counts keyed three ways: a size code or a color code holds the total for that group,
     * and a color code followed directly by a size code holds one pair. For example, color "C1"
     * with size "S2" gives the key "C1S2".
     */
    private Map<String, Integer> stockNumMap = new HashMap<String, Integer>();

    public SecondBuyDialog(Activity context,
                     ProductDetails mProductDetails, int productType,String extensionId,
                     GoodsDetailService mGoodsDetailService,Handler selectHandler, SelectColorAndSize color) {

        super(context, R.style.myDialog);

        this.setContentView(R.layout.goods_detail_add_cart);
        Window win = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Full screen width anchored to the bottom makes the dialog show as a bottom panel.
        int width = AndroidUtil.getScreenWidth(context);
        lp.width = width;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        this.productDetails = mProductDetails;
        this.productType = productType;
        this.extensionId = extensionId;
        this.selectHandler = selectHandler;

        // The detail page's preset is adopted only when both color and size are present, so a
        // half-set pair leaves both selections empty.
        if (color != null && color.getProductColor() != null && color.getProductSize() != null) {
            this.selectProductColor = color.getProductColor();
            this.selectProductSize = color.getProductSize();
        }

        // The request service is built here from a BaseGsonService bound to this dialog class.
        // Every availability and purchase request in this dialog goes through this field.
        BaseGsonService baseGsonService = new BaseGsonService(context, SecondBuyDialog.class); // 初始化基类便于生产新的api服务
        this.mGoodsDetailService = new SecondGoodService(baseGsonService); // 创建联动及购买请求服务
        // ColorSizeManager, obtained through getInstance, builds both lists and looks up codes and
        // objects by index.
        colorSizeManager = ColorSizeManager.getInstance(context);
        this.context = context;

        de = AndroidUtil.getDensity(context);
        // The selected indexes live in UIDataUtil rather than in this dialog, and -1 means nothing
        // is selected. They are reset before initData because initAddColorInfo and initAddSizeInfo
        // read them.
        UIDataUtil.cartColorId = -1;
        UIDataUtil.cartSizeId = -1;

        // The order matters: initView looks up the views that initListener and initData then use.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Example: a 1080 by 1920 screen at density 3 gives imgWidth 1080 - 60 = 1020, and
        // imgHidth 1020 * 1.777... = 1813 after truncation.
        imgWidth = AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context, 20);
        // 屏幕的宽高比 乘以 获取的图片宽度 = 图片高度
        float rate = AndroidUtil.getScreenHeight(context) / (float) AndroidUtil.getScreenWidth(context);
        imgHidth = (int) (imgWidth * rate);

        iv_choose_color = (ImageView) findViewById(R.id.iv_choose_color);
        tv_add_shop_goods_name = (TextView) findViewById(R.id.tv_add_shop_goods_name);
        tv_choose_price = (TextView) findViewById(R.id.tv_choose_price);
        tv_choose_market_price = (TextView) findViewById(R.id.tv_choose_market_price);
        ll_choose_goods_stock = (LinearLayout) findViewById(R.id.ll_choose_goods_stock);
        // The stock row stays hidden in this dialog.
        ll_choose_goods_stock.setVisibility(View.GONE);
        tv_choose = (TextView) findViewById(R.id.tv_choose);
        tv_choose_color = (TextView) findViewById(R.id.tv_choose_color);
        tv_choose_size = (TextView) findViewById(R.id.tv_choose_size);
        view_size_line = (TextView) findViewById(R.id.view_size_line);
        view_color_line = (TextView) findViewById(R.id.view_color_line);

        /**
         * 初始化尺码组件
         */
        ll_size_gallery = (LinearLayout) findViewById(R.id.ll_size_gallery);
        size_gallery = (RecyclerView) findViewById(R.id.size_gallery); // 初始化尺码组件

        size_gallery.setHasFixedSize(true);
        // Sizes are laid out three per row, and getSizeHeightByCount later fits the grid height to
        // the item count.
        size_manager = new GridLayoutManager(context, 3);
        size_gallery.setLayoutManager(size_manager);
        // Both grids use a 5 dp item margin.
        size_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));

        /**
         * 初始化颜色组件
         */
        ll_color_gallery = (LinearLayout) findViewById(R.id.ll_color_gallery);
        gv_gallery = (RecyclerView) findViewById(R.id.color_gallery);

        gv_gallery.setHasFixedSize(true);
        // Colors are laid out four per row, and getColorHeightByCount later fits the grid height.
        color_manager = new GridLayoutManager(context, 4);
        gv_gallery.setLayoutManager(color_manager);
        gv_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));

        comfirm_add_cart = (Button) findViewById(R.id.comfirm_add_cart);
        comfirm_add_cart.setText("立即购买");
        comfirm_add_cart.setVisibility(View.VISIBLE);
        // The button starts grey; refreshConfirmCartView turns it red once both a color and a size
        // are chosen.
        comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);
    }

    private void initListener() {

        iv_choose_color.setOnClickListener(mOnClickListener);
        comfirm_add_cart.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the thumbnail opens the image gallery. Tapping the buy button runs the login
            // and status checks before addGood2Cart.
            switch (v.getId()) {
                case R.id.iv_choose_color:
                    clickChooseColorImageView();
                    break;
                case R.id.comfirm_add_cart:
                    if (isAddFirst) {
                        isAddFirst = false;
                        // 判断是否登录
                        if ((StringUtils.isBlank(UIDataUtil.getUserId(context)))) {
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            context.startActivity(loginIntent);
                            isAddFirst = true;
                            return;
                        }
                        XLog.e("status", productDetails.getStatus() + "");
                        // Only a status above zero lets the purchase start. Otherwise the guard
                        // stays false until a color or size click resets it.
                        if (productDetails.getStatus() > 0) {
                            addGood2Cart();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 点击图片弹出滑动具体业务
     */
    private void clickChooseColorImageView() {
        // Nothing happens when there are no colors. The original URLs are saved first because
        // resetImgSize rewrites the URLs of the shared ProductColor objects. They are written back
        // after the activity starts, so a later tap resizes the original URLs rather than already
        // resized ones.
        if (colorsList != null && colorsList.size() > 0) {
            List<String> colorUrls = new ArrayList<String>();
            for (ProductColor productColor : colorsList) {
                colorUrls.add(productColor.getImageUrl());
            }
            addColorList();
            resetImgSize();
            // Index 0 of the gallery is the main product image. A selected color at index 2
            // therefore opens the gallery at position 3, and no selection opens it at the main
            // image.
            skipShowActivity(UIDataUtil.cartColorId >= 0 ? UIDataUtil.cartColorId + 1 : 0, productShowColors);
            for (int i = 0; i < colorUrls.size(); i++) {
                colorsList.get(i).setImageUrl(colorUrls.get(i));
            }
        }
    }

    /**
     * 此集合专门展示特定的颜色图集
     */
    private void addColorList() {
        // 初始化展示的图片集合
        initProductShowColors();
        // The gallery list is rebuilt on every call so repeated taps do not stack duplicates. A
        // new ProductColor holding only the main product image goes first, then every entry of
        // colorsList.
        String imgUrl;
        imgUrl = productDetails.getProductUrl();
        ProductColor pColor;
        pColor = new ProductColor();
        pColor.setImageUrl(imgUrl);
        productShowColors.add(pColor);
        productShowColors.addAll(colorsList);
    }

    /**
     * One list is reused across taps and cleared instead of reallocated.
     */
    private void initProductShowColors() {
        if (productShowColors == null) {
            productShowColors = new ArrayList<ProductColor>();
        } else {
            productShowColors.clear();
        }
    }

    /**
     * 设置规格图片的尺寸
     */
    private void resetImgSize() {
        // Rewrites each URL in place to the size computed in initView. addAll put the same
        // ProductColor objects into this list, so the entries of colorsList get the rewritten URL
        // as well, until clickChooseColorImageView restores their original URLs.
        for (ProductColor productShowColor : productShowColors) {
            String url = productShowColor.getImageUrl();
            String resetUrl = ImageUrlUtil.getImgUrl(url, imgWidth + "", imgHidth + "", context);
            productShowColor.setImageUrl(resetUrl);
        }
    }

    /**
     * 跳转到展示图片的activity模块
     * @param position
     */
    private void skipShowActivity(int position, List<ProductColor> gallerys) {
        // The gallery list is passed as a Serializable extra together with the start position.
        Intent mIntent = new Intent(context, ColorImageScaleActivity.class);
        mIntent.putExtra("scaleUrl", (Serializable) gallerys);
        mIntent.putExtra("position", position);
        context.startActivity(mIntent);
    }

    private void initData() {
        if (productDetails != null) {
            // goodsSn and storeId identify the product and its channel in every availability and
            // purchase request.
            goodsSn = productDetails.getProductSysCode();
            storeId = productDetails.getChannelCode();
            // The title is the brand name and product name joined without a separator.
            tv_add_shop_goods_name.setText(productDetails.getBrandName() + productDetails.getProductName());
            double minPrice = productDetails.getMinSalesPrice();
            double maxPrice = productDetails.getMaxSalesPrice();
            // 判断是否存在价格区间 还是单个价格值
            String mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);

            // With equal minimum and maximum, one price replaces the range. For example, 99 and
            // 129 show both values joined by a dash, while 99 and 99 show only 99.
            if (minPrice == maxPrice) {
                mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetails.getMaxSalesPrice());
            }

            tv_choose_price.setText(mpriceExtent);
            // 存在价格区间或售价与市场价不同时显示市场价
            if (minPrice != maxPrice || maxPrice != productDetails.getMarketPrice()) {
                tv_choose_market_price.setText("¥" + AndroidUtil.numberFormat(productDetails.getMarketPrice()));// 市场价格
                // 中划线
                tv_choose_market_price.getPaint().setFlags(
                        tv_choose_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // 初始化已选的部分
            String imgUrl;
            // With a fully preset pair, the chosen color's image is shown, falling back to a
            // bundled drawable reference when that color has no image URL. Otherwise the main
            // product image is used. Both are requested at 80 dp square.
            if (selectProductColor != null && StringUtils.isNotBlank(selectProductColor.getSaleAttr1ValueCode())
                    && selectProductSize != null && StringUtils.isNotBlank(selectProductSize.getSaleAttr2ValueCode())) {
                imgUrl = "drawable:2130903055";
                if (StringUtils.isNotBlank(selectProductColor.getImageUrl())) {
                    imgUrl = ImageUrlUtil.getImgUrl(selectProductColor.getImageUrl(), (int) (80 * de) + "",
                            (int) (80 * de) + "", context);
                }
                GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
            } else {
                imgUrl = ImageUrlUtil.getImgUrl(productDetails.getProductUrl(), (int) (80 * de) + "",
                        (int) (80 * de) + "", context);
                GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
            }

            /**
             * 初始化颜色和尺码信息
             */
            initAddColorInfo();
            // Colors are built before sizes, and both read the preset codes taken from the
            // constructor.
            initAddSizeInfo();
        } else {
            // With no product data there is nothing to choose from, so the dialog closes itself.
            this.dismiss();// 若初次未能返回信息 则关闭dialog
        }
    }

    /**
     * Without a color attribute list, the color section and its divider are hidden and colorsList
     * is left as it was. Otherwise ColorSizeManager builds colorsList, the grid height is fitted
     * to the count, and the adapter and listener are attached.
     */
    private void initAddColorInfo() {
        if (productDetails != null && productDetails.getSaleAttrList() != null
                && productDetails.getSaleAttrList().getSaleAttr1List() != null) {
            String colorCode = "";
            // The preset color code, if any, is passed to ColorSizeManager along with the current
            // index; a blank code means no preset.
            if (selectProductColor != null && StringUtils.isNotBlank(selectProductColor.getSaleAttr1ValueCode())) {
                colorCode = selectProductColor.getSaleAttr1ValueCode();
            }
            // 初始化颜色值
            colorsList = colorSizeManager.initAddColorInfo(de, colorsList,
                    productDetails.getSaleAttrList().getSaleAttr1List(), UIDataUtil.cartColorId, colorCode);
            if (colorsList != null) {
                int height = getColorHeightByCount(colorsList.size());
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                gv_gallery.setLayoutParams(llp);
            }
            colorAdapter = new ColorAdapter(context, colorsList);
            colorAdapter.setCurrentColorList(colorsList);
            gv_gallery.setAdapter(colorAdapter);
            // When an index is already selected, the header and availability are refreshed at once
            // instead of waiting for a click.
            if (UIDataUtil.cartColorId != -1) {
                refreshSelectColorData(UIDataUtil.cartColorId);
                refreshConfirmCartView();
            }
            colorAdapter.setListener(new ColorSecondOnItemClickListener());
        } else {
            view_color_line.setVisibility(View.GONE);
            ll_color_gallery.setVisibility(View.GONE);
        }
    }

    /**
     * 获取颜色组件当前的高度 最多3行
     * @param count
     * @return
     */
    private int getColorHeightByCount(int count) {
        // The height starts at 48 dp for up to 3 items and adds 47 dp per rounded extra row of
        // three, with a cap of 143 dp above 9 items. Four items give round(0.33) = 0, so 48 dp;
        // five give round(0.67) = 1, so 95 dp; eight or nine give 2, so 142 dp; ten or more give
        // 143 dp.
        int dp = 48;
        if (count > 3) {
            if (count <= 9) {
                int rate = Math.round((float) (count - 3) / (float) 3);
                dp += (rate * 47); // 每多一行增加47dp
            } else {
                dp = 143;
            }
        }
        return AndroidUtil.dip2px(context, dp);
    }

    /**
     * Both codes are looked up from the current indexes, and the pair counts as complete only when
     * both are non-blank.
     */
    private void refreshConfirmCartView() {
        if (StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))
                && StringUtils.isNotBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            comfirm_add_cart.setBackgroundResource(R.drawable.select_red_btn);

            // 通知详情页更新组件信息部分

            Message message = new Message();
            message.what = 0x0200;
            SelectColorAndSize colorAndSize = new SelectColorAndSize();
            colorAndSize.setProductColor(colorSizeManager.getProductColorByColorCode(colorsList, colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId)));
            colorAndSize.setProductSize(colorSizeManager.getProductSizeBySizeCode(sizesList, colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId)));
            // 颜色尺码
            message.obj = colorAndSize;
            if (selectHandler != null) {
                selectHandler.handleMessage(message);
            }
        } else {
            comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);

            // An incomplete pair is reported with code 0x0201 and no payload.
            Message message = new Message();
            message.what = 0x0201;

            if (selectHandler != null) {
                selectHandler.handleMessage(message);
            }
        }
    }

    /**
     * This mirrors initAddColorInfo for sizes. A missing size attribute list hides the section;
     * otherwise ColorSizeManager builds sizesList, the grid height is fitted, and the adapter and
     * listener are attached.
     */
    private void initAddSizeInfo() {
        if (productDetails.getSaleAttrList() == null || productDetails.getSaleAttrList().getSaleAttr2List() == null) {
            view_size_line.setVisibility(View.GONE);
            ll_size_gallery.setVisibility(View.GONE);
        } else {
            String sizeCode = "";
            if (selectProductSize != null && StringUtils.isNotBlank(selectProductSize.getSaleAttr2ValueCode())) {
                sizeCode = selectProductSize.getSaleAttr2ValueCode();
            }

            sizesList = colorSizeManager.initAddSizeInfo(de, sizesList,
                    productDetails.getSaleAttrList().getSaleAttr2List(), UIDataUtil.cartSizeId, sizeCode);

            sizeAdapter = new SizeAdapter(context, sizesList);// 创建显示该组件所必备的适配器
            sizeAdapter.setCurrentList(sizesList); // 设置显示时显示的默认尺码信息列表
            if (sizesList != null) {
                int height = getSizeHeightByCount(sizesList.size());
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                size_gallery.setLayoutParams(llp);
            }
            size_gallery.setAdapter(sizeAdapter);// 设置尺码适配器

            if (UIDataUtil.cartSizeId != -1) {
                refreshSelectSizeData(UIDataUtil.cartSizeId);
                refreshConfirmCartView();
            }

            sizeAdapter.setListener(new SizeSecondOnItemClickListener());
        }
    }

    /**
     * 根据尺码组件中Item的数量确定组件展现的高度 组件的宽度固定，展现高度受item数量影响
     * @param count
     * @return
     */
    private int getSizeHeightByCount(int count) {
        // Same rule as the color grid, but extra rows are rounded up. Four items give ceil(0.33) =
        // 1, so 95 dp; seven give ceil(1.33) = 2, so 142 dp; nine also give 142 dp; ten or more
        // give 143 dp.
        int dp = 48;
        if (count > 3) {
            if (count <= 9) {
                int rate = (int) (Math.ceil((count - 3) / (float) 3));
                dp += rate * 47;// 每多一行增加47dp
            } else {
                dp = 143;
            }
        }
        return AndroidUtil.dip2px(context, dp);
    }

    /**
     * 根据位置信息来反显选择的颜色图片
     * @param position
     */
    private void refreshSelectColorData(int position) {
        // This is called after the choose flag at position has been updated, so isChoose tells
        // whether the click selected or deselected the color.
        if (position == -1) {
            return;
        }

        String imgUrl;
        // 若颜色是已选中的则将已选内容的刷新成颜色详情 若颜色是未选的则恢复商品主图
        if (this.colorsList.get(position).isChoose()) {
            imgUrl = colorsList.get(position).getImageUrl(); // 获取颜色URL
            String colorCode = colorsList.get(position).getSaleAttr1ValueCode();
            tv_choose.setText("已选：");
            tv_choose_color.setText("\"" + this.colorsList.get(position).getSaleAttr1Value() + "\"");
            // isFirstColor is true only when no size is chosen, and then connSelectSizeOrColor
            // takes the color-only branch anyway. When a size is chosen, false makes it narrow the
            // size list by this color.
            boolean isFirstColor = StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList,
                    UIDataUtil.cartSizeId)) ? true : false;
            connSelectSizeOrColor(isFirstColor, colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId),
                    colorCode, UIDataUtil.getUserId(context));
        } else {
            // 获取商品大图url
            imgUrl = productDetails.getProductUrl();
            // Deselecting reverts the thumbnail to the main product image at 80 dp.
            imgUrl = ImageUrlUtil.getImgUrl(imgUrl, (int) (80 * de) + "", (int) (80 * de) + "", context);

            // 取消选中的颜色时应当 判断尺码的选中状态，若尺码是选中状态 则应当显示已选：，若是未选中状态 则应当显示 请选择字段。
            String selectSize = tv_choose_size.getText().toString();
            // The header still reads as selected while a size text remains.
            if (selectSize != null && !selectSize.isEmpty()) {
                tv_choose.setText("已选：");
            } else {
                tv_choose.setText(R.string.please_select);
            }
            tv_choose_color.setText("");

            // The size grid is rebuilt through ColorSizeManager from the product's size
            // attributes, using the current index and an empty preset code, and then redrawn.
            initSizeData();
        }

        GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
    }

    /**
     * 根据位置信息来反显选中尺码的内容
     * @param position
     */
    private void refreshSelectSizeData(int position) {
        // Mirror of refreshSelectColorData for sizes; the thumbnail is not touched.
        if (position == -1) {
            return;
        }

        // 判断选中状态
        if (this.sizesList.get(position).isChoose()) {
            // 判断尺码的名称 若选中则更新反显尺码 更新通知详情
            String sizeCode = sizesList.get(position).getSaleAttr2ValueCode();
            tv_choose.setText("已选：");
            // 反显已选内容 颜色和尺码
            tv_choose_size.setText("\"" + this.sizesList.get(position).getSaleAttr2Value() + "\"");

            // isFirstColor is true when a color is chosen, so with both set connSelectSizeOrColor
            // narrows the color list by this size. With no color chosen, it takes the size-only
            // branch.
            boolean isFirstColor = StringUtils.isBlank(colorSizeManager.getColorCode(colorsList,
                    UIDataUtil.cartColorId)) ? false : true;

            // 根据已选尺码和颜色联动刷新可选项
            connSelectSizeOrColor(isFirstColor, sizeCode,
                    colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId), UIDataUtil.getUserId(context));
        } else {
            // 判断是否选中了颜色
            String selectColor = tv_choose_color.getText().toString();
            if (selectColor != null && !selectColor.isEmpty()) {
                tv_choose.setText("已选：");
            } else {
                tv_choose.setText(R.string.please_select);
            }
            tv_choose_size.setText("");

            // Colors are rebuilt the same way sizes are when a color is deselected.
            initColorData();
        }
    }

    /**
     * 颜色尺码是否需要联动
     * @param isFirstColor
     * 标记着是否优先选中颜色
     * @param sizeCode
     * @param colorCode
     * @param userId
     */
    private void connSelectSizeOrColor(boolean isFirstColor, String sizeCode, String colorCode, String userId) {
        // 优先使用已缓存的联动数据 减少对服务器的访问
        if (StringUtils.isNotBlank(sizeCode) && StringUtils.isBlank(colorCode)) {
            // With only a size chosen, the colors for that size come from colorListMap when it
            // holds a non-empty list; an empty or missing entry triggers a request instead. When
            // both codes are blank, no branch runs.
            if ((colorListMap.get(sizeCode) != null && colorListMap.get(sizeCode).size() > 0)) {
                refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
            } else {
                // The handler gets isBothNotBlank false, so it caches the reply under whichever
                // single code is set.
                mGoodsDetailService.chooseSecondColorBySize(new ChooseColorOrSizeHandler(false, sizeCode, colorCode),
                        goodsSn, storeId, sizeCode, extensionId);
            }
        } else if (StringUtils.isBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {
            // With only a color chosen, the sizes for that color come from sizeListMap under the
            // same cache rule.
            if ((sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0)) {
                refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
            } else {
                mGoodsDetailService.chooseSecondSizeByColor(new ChooseColorOrSizeHandler(false, sizeCode, colorCode),
                        goodsSn, storeId, colorCode, extensionId);
            }
        } else if (StringUtils.isNotBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {

            // With both chosen, false narrows sizes by the color and true narrows colors by the
            // size. The four-argument handler carries that choice so the reply is cached under the
            // matching key.
            if (isFirstColor == false) {
                // 在标记颜色时优先联动尺码则确保有颜色内容 等到回调时判断一下此次访问的处理 避免重复的请求
                if ((sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0)) {
                    refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
                } else {
                    mGoodsDetailService.chooseSecondSizeByColor(new ChooseColorOrSizeHandler(true, false, sizeCode,
                            colorCode), goodsSn, storeId, colorCode, extensionId);
                }
            } else {
                // 若标记尺码优先联动颜色
                if ((colorListMap.get(sizeCode) != null && colorListMap.get(sizeCode).size() > 0)) {
                    refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
                } else {
                    // 带默认颜色的访问颜色
                    mGoodsDetailService.chooseSecondColorBySize(new ChooseColorOrSizeHandler(true, true, sizeCode,
                            colorCode), goodsSn, storeId, sizeCode, extensionId);
                }
            }
        }
    }

    /**
     * Every entry missing from the given list is marked readabled, which the click listeners treat
     * as unavailable. Sizes are updated when only sizes are given, and colors when only colors are
     * given. The two later branches handle an empty list on one side with null on the other. When
     * both lists are non-empty, both null, or both empty, nothing changes.
     */
    public void refreshSizeOrColorAdapter(List<ProductColor> productColorsList, List<ProductSize> productSizesList) {
        // 颜色为空 尺码有值的情况下 更新尺码列表
        if ((productColorsList == null || productColorsList.size() == 0) && productSizesList != null
                && productSizesList.size() > 0) {
            // The full sizesList is walked rather than the reply list, so every size on screen
            // gets a fresh flag.
            for (ProductSize size : this.sizesList) {
                boolean flag = colorSizeManager.isSizeContains(productSizesList, size);
                size.setReadabled(!flag);// 给尺码列表修改可读标记
            }
            sizeAdapter.setCurrentList(sizesList); // 让尺码列表持有的数据源更新一遍
            sizeAdapter.notifyDataSetChanged();
        }
        // 颜色有值 尺码为空的情况下 更新颜色列表
        else if ((productColorsList != null && productColorsList.size() > 0)
                && (productSizesList == null || productSizesList.size() == 0)) {
            for (int i = 0; i < this.colorsList.size(); i++) {
                // Each color is checked against the reply list, and a color missing from it is
                // flagged readabled.
                boolean flag = colorSizeManager.isColorContains(productColorsList, this.colorsList.get(i));
                this.colorsList.get(i).setReadabled(!flag);
            }
            colorAdapter.setCurrentColorList(this.colorsList);
            colorAdapter.notifyDataSetChanged();
        }
        // 颜色为null 尺码数据源为空的情况下
        else if (productColorsList == null && productSizesList != null && productSizesList.size() == 0) {
            // 尺码为空的情况下 操作尺码列表
            for (ProductSize size : this.sizesList) {
                boolean flag = colorSizeManager.isSizeContains(productSizesList, size);
                size.setReadabled(!flag);// 给尺码列表修改可读标记
            }
            sizeAdapter.setCurrentList(sizesList); // 让尺码列表持有的数据源更新一遍
            sizeAdapter.notifyDataSetChanged();
        }
        // 颜色不为空 但是容器里面是空的 尺码为空的情况下 颜色作为数据源的选择
        else if (productColorsList != null && productColorsList.size() == 0 && productSizesList == null) {
            for (int i = 0; i < this.colorsList.size(); i++) {
                boolean flag = colorSizeManager.isColorContains(productColorsList, this.colorsList.get(i));
                this.colorsList.get(i).setReadabled(!flag);
            }
            colorAdapter.setCurrentColorList(this.colorsList);
            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds colorsList from the product's color attributes with the current index and an empty
     * preset code, then redraws the grid.
     */
    private void initColorData() {
        colorsList = colorSizeManager.initAddColorInfo(de, colorsList,
                productDetails.getSaleAttrList().getSaleAttr1List(), UIDataUtil.cartColorId, "");

        colorAdapter.setCurrentColorList(colorsList);
        colorAdapter.notifyDataSetChanged();
    }

    private void initSizeData() {
        sizesList = colorSizeManager.initAddSizeInfo(de, sizesList, productDetails.getSaleAttrList().getSaleAttr2List(),
                UIDataUtil.cartSizeId, "");

        sizeAdapter.setCurrentList(sizesList);
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * 加入购物车
     */
    private void addGood2Cart() {
        // Validation reads the current indexes, and each missing part gets its own toast; on these
        // paths the guard stays false until the next grid click. A complete pair becomes one
        // AddCartParams with rule version 0. It is wrapped in BuyParams with the user, store,
        // product type, extension id and a count of 1.
        UserInfo user = UserService.getCurrentUser(context);
        AddCartParams mAddCartParams = new AddCartParams();
        if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))
                && StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            AndroidUtil.showCenterToast(context, "请选择颜色和尺码", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId))) {
            AndroidUtil.showCenterToast(context, "请选择颜色", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))) {
            AndroidUtil.showCenterToast(context, "请选择尺码", Toast.LENGTH_SHORT);
        } else {
            // The codes come from the current indexes, not from the preset pair passed to the
            // constructor.
            mAddCartParams.setSaleAttr1ValueCode(colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId));
            mAddCartParams.setSaleAttr2ValueCode(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId));
            mAddCartParams.setProductSysCode(goodsSn);
            mAddCartParams.setRuleVersion(0);

            List<AddCartParams> goods = new ArrayList<AddCartParams>();
            goods.add(mAddCartParams);
            BuyParams params = new BuyParams();
            params.setUserId(user.getUserId());
            params.setStoreId(storeId);
            params.setProductType(productType + "");
            params.setExtensionId(extensionId + "");
            params.setCount("1");
            params.setGoods(goods);
            // VerifyDialog takes over the purchase with the same request service and caller
            // handler; the guard is reset and this dialog closes.
            VerifyDialog verifyDialog = new VerifyDialog(context, mGoodsDetailService, params,selectHandler);
            verifyDialog.show();
            isAddFirst = true;
            dismiss();
        }
    }

    /**
     * 颜色项点击事件处理
     */
    private class ColorSecondOnItemClickListener implements ColorAdapter.OnItemClickListener {

        public ColorSecondOnItemClickListener() {
        }

        @Override
        public void onItemClick(int position, Object object) {
            // 重置加入购物车的点击标记
            isAddFirst = true;

            // Only entries not marked readabled react; marked ones just show a toast.
            if (!colorsList.get(position).isReadabled()) {
                // colorId is the previously selected index, read before anything changes.
                int colorId = UIDataUtil.cartColorId;
                // 判断是不是最近一次选择的颜色 若是最后一次选择的颜色
                if (colorId == position) {
                    // 若已选中需要取消选中 若未选中则由取消状态切换至选中状态
                    if (colorsList.get(position).isChoose()) {
                        colorsList.get(position).setChoose(false);
                        UIDataUtil.cartColorId = -1;
                        String sizeCode = colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId);
                        // This condition has no braces, so it governs the whole if/else below.
                        // Relinking runs only when a size code or a color code is still present
                        // after deselection. With only a size left, the else branch narrows colors
                        // by that size.
                        if (!StringUtils.isBlank(sizeCode)
                                || !StringUtils.isBlank(colorSizeManager.getColorCode(colorsList,
                                UIDataUtil.cartColorId)))

                        if (StringUtils.isBlank(sizeCode)
                                && StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList,
                                UIDataUtil.cartColorId))) {
                            connSelectSizeOrColor(true, sizeCode,
                                    colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId),
                                    UIDataUtil.getUserId(context));
                        } else {
                            connSelectSizeOrColor(false, sizeCode,
                                    colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId),
                                    UIDataUtil.getUserId(context));
                        }

                    } else {
                        // Tapping the last-selected index while it is unchosen re-selects it; the
                        // shared index already equals position.
                        colorsList.get(position).setChoose(true);
                    }
                } else { // 不是最后一次选择的颜色色块
                    // 在 切换过程中 判断是否 满足条件 去除最后一次选择的颜色标记
                    if (colorId >= 0 && colorsList != null && colorId < colorsList.size()) {
                        colorsList.get(colorId).setChoose(false);
                    }
                    // 为当前的颜色和尺码设置标记
                    colorsList.get(position).setChoose(true);
                    // The shared index changes only on this path and on deselection.
                    UIDataUtil.cartColorId = position;
                }

                // 刷新现有数据
                colorAdapter.setCurrentColorList(colorsList);
                colorAdapter.notifyDataSetChanged();
                // refreshSelectColorData reads the choose flag just set above.
                refreshSelectColorData(position);
            } else {
                AndroidUtil.showCenterToast(context, "该颜色没有这个尺码", Toast.LENGTH_SHORT);
            }

            // 每次颜色更新时 需要判断是否需要 更新确认加入购物车按钮信息
            refreshConfirmCartView();
        }
    }

    /**
     *
     * 尺码组件点击事件处理
     *
     */
    private class SizeSecondOnItemClickListener implements SizeAdapter.OnItemClickListener {

        public SizeSecondOnItemClickListener() {
        }

        @Override
        public void onItemClick(int position, Object object) {
            isAddFirst = true;

            // The same rules as the color listener apply: readabled entries are refused, a repeat
            // tap toggles, and a new index replaces the old one.
            if (!sizesList.get(position).isReadabled()) {
                int sizeId = UIDataUtil.cartSizeId;
                // 判断当前点击的是否是上一次点击的尺码信息
                if (sizeId == position) {
                    // 判断是否选中
                    if (sizesList.get(position).isChoose()) {
                        sizesList.get(position).setChoose(false);
                        UIDataUtil.cartSizeId = -1;
                        String colorCode = colorSizeManager.getColorCode(colorsList, UIDataUtil.cartColorId);
                        // Nothing is relinked when both codes are blank after deselection. With a
                        // color left, the color-only branch narrows sizes by it.
                        if (StringUtils.isBlank(colorCode)
                                && StringUtils.isBlank(colorSizeManager
                                .getSizeCode(sizesList, UIDataUtil.cartSizeId))) {

                        } else if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId))
                                && StringUtils.isNotBlank(colorCode)) {
                            connSelectSizeOrColor(
                                    true,
                                    colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId),
                                    colorCode,
                                    UIDataUtil.getUserId(context));
                        } else {
                            connSelectSizeOrColor(
                                    false,
                                    colorSizeManager.getSizeCode(sizesList, UIDataUtil.cartSizeId),
                                    colorCode,
                                    UIDataUtil.getUserId(context));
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

                sizeAdapter.notifyDataSetChanged();
                refreshSelectSizeData(position);
            } else {
                AndroidUtil.showCenterToast(context, "该尺码没有这个颜色", Toast.LENGTH_SHORT);
            }
            refreshConfirmCartView();
        }
    }

    /**
     * Receives one availability reply and remembers which request it answers. isBothNotBlank says
     * both codes were set; in that case isFirstColor says whether colors were fetched for the size
     * (true) or sizes for the color (false). The three-argument constructor leaves isFirstColor
     * false.
     */
    @SuppressLint("HandlerLeak")
    private class ChooseColorOrSizeHandler extends Handler {
        private boolean isBothNotBlank;
        private boolean isFirstColor;
        private String sizeCode;
        private String colorCode;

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

            // Only ResponseCode.SUCCESS is handled; other codes leave the grids and caches
            // unchanged.
            switch (msg.what) {
                case ResponseCode.SUCCESS: // 成功
                    // 数据解析
                    if (msg.obj instanceof ChoosableColorOrSizeResponse) {
                        ChoosableColorOrSizeResponse colorOrSizeResponse = (ChoosableColorOrSizeResponse) msg.obj;
                        // A reply is used only when isOk equals "0" and it carries a sale
                        // attribute list.
                        if ((colorOrSizeResponse != null) && "0".equals(colorOrSizeResponse.getIsOk())
                                && colorOrSizeResponse.getResult() != null
                                && colorOrSizeResponse.getResult().getSaleAttrList() != null) {
                            // 判断类型
                            if (!isBothNotBlank) {
                                // In the single-code case, colors for a size are cached under the
                                // size code, and sizes for a color under the color code. Caching
                                // happens only when no stock is recorded for that code yet or it
                                // is 0, so an existing nonzero total is kept.
                                if (StringUtils.isBlank(colorCode)
                                        && StringUtils.isNotBlank(sizeCode)
                                        && (stockNumMap.get(sizeCode) == null || stockNumMap
                                        .get(sizeCode) == 0)
                                        && colorOrSizeResponse.getResult() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null) {
                                    // Example: colors C1 with stock 3 and C2 with stock 5 for size
                                    // S2 store "C1S2" = 3, "C2S2" = 5 and "S2" = 8. colorListMap
                                    // then gets the reply list under "S2".
                                    int stock = 0;
                                    for (ProductColor c : colorOrSizeResponse.getResult().getSaleAttrList()
                                            .getSaleAttr1List()) {
                                        stockNumMap.put(c.getSaleAttr1ValueCode() + sizeCode, c.getStockNum());
                                        stock += c.getStockNum();
                                    }
                                    stockNumMap.put(sizeCode, stock);
                                    colorListMap.put(
                                            sizeCode,
                                            colorOrSizeResponse.getResult().getSaleAttrList()
                                                    .getSaleAttr1List());
                                } else if (StringUtils.isNotBlank(colorCode)
                                        && StringUtils.isBlank(sizeCode)
                                        && (stockNumMap.get(colorCode) == null || stockNumMap
                                        .get(colorCode) == 0)
                                        && colorOrSizeResponse.getResult() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null) {
                                    int stock = 0;
                                    for (ProductSize s : colorOrSizeResponse.getResult().getSaleAttrList()
                                            .getSaleAttr2List()) {
                                        // The pair key here also puts the color code first,
                                        // matching the keys written for colors by size.
                                        stockNumMap.put(colorCode + s.getSaleAttr2ValueCode(), s.getStockNum());
                                        stock += s.getStockNum();
                                    }
                                    stockNumMap.put(colorCode, stock);
                                    sizeListMap.put(
                                            colorCode,
                                            colorOrSizeResponse.getResult().getSaleAttrList()
                                                    .getSaleAttr2List());
                                }
                                // The reply's lists are applied whether or not they were cached.
                                // refreshSizeOrColorAdapter decides which grid to update from
                                // which list is non-empty.
                                refreshSizeOrColorAdapter(
                                        colorOrSizeResponse.getResult().getSaleAttrList()
                                                .getSaleAttr1List(),
                                        colorOrSizeResponse.getResult().getSaleAttrList()
                                                .getSaleAttr2List());
                            } else {
                                // In the both-codes case, isFirstColor picks the key the same way:
                                // the size code for colors, the color code for sizes.
                                if (isFirstColor
                                        && (stockNumMap.get(sizeCode) == null || stockNumMap
                                        .get(sizeCode) == 0)
                                        && colorOrSizeResponse.getResult() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null) {
                                    int stock = 0;
                                    for (ProductColor c : colorOrSizeResponse.getResult().getSaleAttrList()
                                            .getSaleAttr1List()) {
                                        stockNumMap.put(c.getSaleAttr1ValueCode() + sizeCode, c.getStockNum());
                                        stock += c.getStockNum();
                                    }
                                    stockNumMap.put(sizeCode, stock);
                                    colorListMap.put(
                                            sizeCode,
                                            colorOrSizeResponse.getResult().getSaleAttrList()
                                                    .getSaleAttr1List());
                                } else if (!isFirstColor
                                        && (stockNumMap.get(colorCode) == null || stockNumMap
                                        .get(colorCode) == 0)
                                        && colorOrSizeResponse.getResult() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList() != null
                                        && colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null) {
                                    int stock = 0;
                                    for (ProductSize s : colorOrSizeResponse.getResult().getSaleAttrList()
                                            .getSaleAttr2List()) {
                                        stockNumMap.put(colorCode + s.getSaleAttr2ValueCode(), s.getStockNum());
                                        stock += s.getStockNum();
                                    }
                                    stockNumMap.put(colorCode, stock);
                                    sizeListMap.put(
                                            colorCode,
                                            colorOrSizeResponse.getResult().getSaleAttrList()
                                                    .getSaleAttr2List());
                                }
                                refreshSizeOrColorAdapter(
                                        colorOrSizeResponse.getResult().getSaleAttrList()
                                                .getSaleAttr1List(),
                                        colorOrSizeResponse.getResult().getSaleAttrList()
                                                .getSaleAttr2List());
                            }
                        }
                    }
                    break;
            }

        }

    }
}
