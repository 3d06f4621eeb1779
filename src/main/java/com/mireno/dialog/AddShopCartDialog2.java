/*
 * Implements a bottom-anchored, full-width dialog that shows a product's image, name, prices and
 * stock, and lets the user pick one color and one size before adding one unit to the cart. Colors
 * and sizes sit in two grids, and each cross-filters the other. choosableColorMap maps a size code
 * to the colors that exist for it, and choosableSizeMap maps a color code to its sizes. Each pick
 * updates the stock label from these maps and swaps the product image for the color's picture. The
 * confirm button sends a CartService request. Its result arrives on addCartHandler, which resets
 * the send guard and notifies the registered listeners.
 */
package com.mireno.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.adapter.ColorAdapter;
import com.mireno.adapter.SizeAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The product lists are stored by reference. Their choose and readabled flags are changed in
 * place, so the caller's objects carry the dialog's selection state.
 */
public class AddShopCartDialog2 extends Dialog {


    private ColorAdapter colorAdapter;
    private SizeAdapter sizeAdapter;
    /**
     * 颜色列表布局容器
     */
    private RecyclerView color_gallery;
    /**
     * 尺寸列表布局容器
     */
    private RecyclerView size_gallery;
    /**
     * Shows the product image, which is replaced by the chosen color's image.
     */
    private ImageView iv_choose_color;
    private TextView tv_add_shop_goods_name, tv_choose_price, tv_choose_market_price, tv_choose_goods_stock,
            tv_choose, tv_choose_color, tv_choose_size;
    /**
     * Its background turns red only when both a color code and a size code are set. Taps are
     * handled either way, and addGood2Cart checks the selection.
     */
    private Button comfirm_add_cart;
    private Activity context;
    private Goods goods;
    private String goodsSn;
    private int productType;
    private int extensionId;
    private String storeId;
    private String channelCode;
    private List<ProductColor> colorsList;
    private List<ProductSize> sizesList;
    /**
     * Screen density, used to request a 100dp square image in pixels. For example, density 3.0
     * requests 300 by 300.
     */
    private float density;
    /**
     * Total stock passed in by the caller. The label falls back to this value when neither color
     * nor size is chosen.
     */
    private int stockNum;
    /**
     * Keyed by size code (saleAttr2ValueCode). Each value lists the colors available in that size,
     * with their stock for that pair.
     */
    private Map<String, List<ProductColor>> choosableColorMap;
    /**
     * Keyed by color code (saleAttr1ValueCode). Each value lists the sizes available in that
     * color, with their stock for that pair.
     */
    private Map<String, List<ProductSize>> choosableSizeMap;
    private GridLayoutManager size_manager;
    private GridLayoutManager color_manager;
    /***确定购物车的回调***/
    private onCartAddSuccessListener mListener;
    /**
     * 避免调用两次接口标记
     */
    private boolean isAddFirst = true;
    private onSubmitOrderLinstenr mSubmitListener;
    private CartService mCartService;
    /**
     * Null or blank until a size is chosen, and set back to null when it is deselected. It is sent
     * as saleAttr2ValueCode.
     */
    private String checkedSizeCode;
    private String checkedColorCode;
    /**
     * Grid index of the chosen size, or -1 when none is chosen. The color listener reads it to
     * decide between pair stock and summed stock.
     */
    private int checkedSizePosition = -1;
    private int checkedColorPosition = -1;

    /**
     * The isAddFirst guard allows one request at a time. It is cleared here and set back by
     * addCartHandler on any reply, or by any color or size tap. If addGood2Cart rejects the
     * selection, the flag stays false until the next item tap.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.comfirm_add_cart:// 加入购物车
                    if (isAddFirst) {
                        isAddFirst = false;
                        addGood2Cart();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public AddShopCartDialog2(Activity context, Goods goods, int productType,
                              int extensionId, GoodsDetailService mGoodsDetailService, List<ProductColor> colorList,
                              Map<String, List<ProductColor>> choosableColorMap,
                              List<ProductSize> sizeList, Map<String, List<ProductSize>> choosableSizeMap,
                              String channelCode, int stockNum) {
        // The window is widened to the screen width and pinned to the bottom edge after the
        // content view is set. The order matters because getWindow attributes apply to the
        // inflated layout.
        super(context, R.style.myDialog);

        setContentView(R.layout.goods_detail_add_cart);
        Window window = this.getWindow();
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = AndroidUtil.getScreenWidth(context);
        layoutParams.width = width;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        this.context = context;
        this.goods = goods;
        this.productType = productType;
        this.extensionId = extensionId;
        this.channelCode = channelCode;
        this.stockNum = stockNum;
        this.choosableColorMap = choosableColorMap;
        this.colorsList = colorList;
        this.choosableSizeMap = choosableSizeMap;
        this.sizesList = sizeList;
        // Clears the choose flags on the passed lists, so the dialog opens with nothing marked
        // chosen even if the same objects were marked before. Readabled flags are not touched
        // here.
        recoverColor();
        recoverSize();
        BaseGsonService baseGsonService = new BaseGsonService(context,
                AddShopCartDialog2.class);
        mCartService = new CartService(baseGsonService);
        this.context = context;
        // 获取屏幕密度
        density = AndroidUtil.getDensity(context);
        // Views must exist before initListener attaches the click handler and before initData
        // fills labels and builds adapters.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        iv_choose_color = (ImageView) findViewById(R.id.iv_choose_color);
        tv_add_shop_goods_name = (TextView) findViewById(R.id.tv_add_shop_goods_name);
        tv_choose_price = (TextView) findViewById(R.id.tv_choose_price);
        tv_choose_market_price = (TextView) findViewById(R.id.tv_choose_market_price);
        tv_choose_goods_stock = (TextView) findViewById(R.id.tv_choose_goods_stock);
        tv_choose = (TextView) findViewById(R.id.tv_choose);
        tv_choose_color = (TextView) findViewById(R.id.tv_choose_color);
        tv_choose_size = (TextView) findViewById(R.id.tv_choose_size);
        size_gallery = (RecyclerView) findViewById(R.id.size_gallery);
        size_gallery.setHasFixedSize(true);
        size_manager = new GridLayoutManager(context, 3);
        size_gallery.setLayoutManager(size_manager);
        size_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));
        color_gallery = (RecyclerView) findViewById(R.id.color_gallery);
        color_gallery.setHasFixedSize(true);
        color_manager = new GridLayoutManager(context, 4);
        color_gallery.setLayoutManager(color_manager);
        color_gallery.addItemDecoration(new MarginDecoration(context, AndroidUtil.dip2px(context, 5)));
        comfirm_add_cart = (Button) findViewById(R.id.comfirm_add_cart);
        // The button starts gray because no color or size is chosen yet.
        comfirm_add_cart.setVisibility(View.VISIBLE);
        comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);
    }

    /**
     * Changes only the button background. It is called at the end of every item click, after the
     * checked codes are updated.
     */
    private void refreshConfirmCartView() {
        if (StringUtils.isNotBlank(checkedSizeCode) && StringUtils.isNotBlank(checkedColorCode)) {
            comfirm_add_cart.setBackgroundResource(R.drawable.select_red_btn);
        } else {
            comfirm_add_cart.setBackgroundResource(R.drawable.select_gray_btn);
        }
    }


    // 设置监听器
    private void initListener() {
        comfirm_add_cart.setOnClickListener(mOnClickListener);
    }

    private void initData() {
        goodsSn = goods.getGoodsSn();
        // The channel code is passed to the cart request as the store id.
        storeId = this.channelCode;

        String imgUrl = ImageUrlUtil.getImgUrl(goods.getImageUrl(),
                (int) (100.0f * density) + "", (int) (100.0f * density) + "", context);
        GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
        tv_add_shop_goods_name.setText(goods.getGoodsName());
        tv_choose_market_price.setText("￥" + goods.getMarketPrice());
        // ORs in the strike-through flag, keeping the paint's other flags, so the market price
        // appears crossed out.
        tv_choose_market_price.getPaint().setFlags(tv_choose_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_choose_price.setText("¥" + AndroidUtil.numberFormat(goods.getPrice()));
        // Before any choice, the stock label shows the caller-supplied total.
        tv_choose_goods_stock.setText("" + stockNum);
        initAddColorInfo();
        initAddSizeInfo();
    }

    /**
     * 初始化加入购物车的颜色信息
     */
    private void initAddColorInfo() {
        colorAdapter = new ColorAdapter(context, colorsList);
        color_gallery.setAdapter(colorAdapter);
        // The grid height is sized from the item count. With a null list, the layout's own height
        // is kept.
        if (colorsList != null) {
            int height = getColorHeightByCount(colorsList.size());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            color_gallery.setLayoutParams(llp);
        }
        colorAdapter.setListener(new ColorOnItemClickListener());
    }

    /**
     * 初始化加入购物车的尺寸信息
     */
    private void initAddSizeInfo() {
        sizeAdapter = new SizeAdapter(context, sizesList);
        if (sizesList != null) {
            int height = getSizeHeightByCount(sizesList.size());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            size_gallery.setLayoutParams(llp);
        }
        sizeAdapter = new SizeAdapter(context, sizesList);
        size_gallery.setAdapter(sizeAdapter);
        sizeAdapter.setListener(new SizeOnItemClickListener());
    }

    /**
     * The base height is 48dp, and each extra row of three adds 47dp, rounding partial rows up.
     * For example, 7 sizes give ceil(4/3)=2, so 48+94=142dp. Counts above 9 are capped at 143dp,
     * and 3 or fewer stay at 48dp.
     */
    private int getSizeHeightByCount(int len) {
        int dp = 48;
        if (len > 3) {
            if (len <= 9) {
                int rate = (int) Math.ceil((len - 3) / 3f);
                dp = dp + 47 * rate;
            } else {
                dp = 143;
            }
        }
        return AndroidUtil.dip2px(context, dp);
    }

    /**
     * Uses the same formula as the size grid but rounds the row count to nearest. For example, 5
     * colors give round(0.67)=1, so 95dp, while 4 colors give round(0.33)=0, so 48dp. Counts above
     * 9 are capped at 143dp.
     */
    private int getColorHeightByCount(int len) {
        int dp = 48;
        if (len > 3) {
            if (len <= 9) {
                int rate = Math.round((len - 3) / 3f);
                dp = dp + 47 * rate;
            } else {
                dp = 143;
            }
        }
        return AndroidUtil.dip2px(context, dp);
    }

    /**
     * Every color is first marked unavailable (readabled true). Colors contained in the size's
     * list, compared with the element type's equals, are then made available again. The size code
     * must be a key in choosableColorMap, because the looked-up list is used without a null check.
     */
    public void refreshColorBySize(String saleAttr2ValueCode) {
        List<ProductColor> choosableColorList = choosableColorMap.get(saleAttr2ValueCode);
        for (int i = 0; i < colorsList.size(); i++) {
            colorsList.get(i).setReadabled(true);
            if (choosableColorList.contains(colorsList.get(i))) {
                colorsList.get(i).setReadabled(false);
            }
        }
        colorAdapter.setCurrentColorList(colorsList);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Marks sizes that do not appear under the color code as unavailable. The color code must be a
     * key in choosableSizeMap. The color click listener uses this method.
     */
    public void refreshSizerByColor(String saleAttr1ValueCode) {
        List<ProductSize> choosableSizeList = choosableSizeMap.get(saleAttr1ValueCode);
        for (int i = 0; i < sizesList.size(); i++) {
            sizesList.get(i).setReadabled(true);
            if (choosableSizeList.contains(sizesList.get(i))) {
                sizesList.get(i).setReadabled(false);
            }
        }

        sizeAdapter.setCurrentList(sizesList);
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * Makes every color selectable again. It is called when the size is deselected, undoing
     * refreshColorBySize.
     */
    private void recoverColorChoosable() {
        for (int i = 0; i < colorsList.size(); i++) {
            colorsList.get(i).setReadabled(false);
        }
        colorAdapter.setCurrentColorList(colorsList);
        colorAdapter.notifyDataSetChanged();
    }

    private void recoverColor() {
        if (colorsList != null) {
            for (int i = 0; i < colorsList.size(); i++) {
                colorsList.get(i).setChoose(false);
            }
        }
    }

    /**
     * Makes every size selectable again. It is called when the color is deselected, undoing
     * refreshSizerByColor.
     */
    private void recoverSizeChoosable() {
        for (int i = 0; i < sizesList.size(); i++) {
            sizesList.get(i).setReadabled(false);
        }
        sizeAdapter.setCurrentList(sizesList);
        sizeAdapter.notifyDataSetChanged();
    }

    private void recoverSize() {
        if (sizesList != null) {
            for (int i = 0; i < sizesList.size(); i++) {
                sizesList.get(i).setChoose(false);
            }
        }
    }

    /**
     * Has the same filtering logic as refreshSizerByColor: sizes missing from choosableSizeMap
     * under the color code become unavailable.
     */
    public void refreshSizeByColor(String saleAttr1ValueCode) {
        List<ProductSize> choosableSizeList = choosableSizeMap.get(saleAttr1ValueCode);
        for (int i = 0; i < sizesList.size(); i++) {
            sizesList.get(i).setReadabled(true);
            if (choosableSizeList.contains(sizesList.get(i))) {
                sizesList.get(i).setReadabled(false);
            }
        }

        sizeAdapter.setCurrentList(sizesList);
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * 子线程获取访问的结果
     */
    @SuppressLint("HandlerLeak")
    private Handler addCartHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onFinished runs for every reply, success or not, before the result is inspected.
            if (mSubmitListener != null) {
                mSubmitListener.onFinished();
            }
            // Re-arms the confirm button so a new request can be sent.
            isAddFirst = true;
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof AddCartResponse) {
                        AddCartResponse response = (AddCartResponse) msg.obj;
                        // An isOk of "0" counts as success. It shows a confirmation toast and then
                        // calls the success listener. Any other value shows the response's own
                        // result text.
                        if ("0".equals(response.getIsOk())) {
                            AndroidUtil.showCenterToast(context, "已经加到购物袋了哦～", Toast.LENGTH_SHORT);
                            if (mListener != null) {
                                mListener.onSuccess();
                            }
                        } else {
                            String result = "添加失败了呢，再试一下～";
                            if (response != null) {
                                result = response.getResult();
                            }
                            AndroidUtil.showCenterToast(context, result, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 颜色的item点击事件
     */
    private class ColorOnItemClickListener implements ColorAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, Object object) {
            // Any color tap re-arms the confirm guard.
            isAddFirst = true;
            // 商品已选中，用户再次点击，判断是否已经可选中

            if (!colorsList.get(position).isReadabled()) {

                // 如果用户再次点击了，已经选中的颜色，那么取消颜色的选中状态
                if (checkedColorPosition == position) {
                    // A tap on the already-checked position toggles it. Turning it off also clears
                    // checkedColorPosition to -1.
                    if (colorsList.get(position).isChoose()) {
                        colorsList.get(position).setChoose(false);
                        checkedColorPosition = -1;
                    } else {
                        colorsList.get(position).setChoose(true);
                    }
                } else {
                    // 如果选中的颜色不为空,则取消选中状态
                    if (checkedColorPosition >= 0 && colorsList != null && checkedColorPosition < colorsList.size()) {
                        colorsList.get(checkedColorPosition).setChoose(false);// 肯定有旧的颜色选择过
                    }
                    colorsList.get(position).setChoose(true);
                    checkedColorPosition = position;// 记录新选中的颜色
                }
                colorAdapter.notifyDataSetChanged();


                if (colorsList.get(position).isChoose()) {// 设置规格+颜色

                    String colorCode = colorsList.get(position).getSaleAttr1ValueCode();

                    System.out.println("checkedSizePosition: " + checkedSizePosition);
                    // With a size already chosen, stock is read for the exact size and color pair.
                    // For example, if size M lists red with 4, tapping red shows 4. Without a
                    // size, the stock of every size under the color is summed.
                    if (checkedSizePosition != -1) {

                        tv_choose_color.setText("\"" + colorsList.get(position).getSaleAttr1Value() + "\"");
                        tv_choose_goods_stock.setText("" + getStockNumOfColor(checkedSizeCode, colorCode));
                    } else {// 设置颜色，并刷新库存

                        tv_choose.setText("已选：");
                        tv_choose_color.setText("\"" + colorsList.get(position).getSaleAttr1Value() + "\"");
                        tv_choose_goods_stock.setText("" + getStockNumByColor(colorCode));
                    }
                    checkedColorCode = colorCode;
                    // Restricts the size grid to sizes that exist in this color. This does not
                    // clear a size already chosen.
                    refreshSizerByColor(colorCode);
                    // 设置图片
                    String imgUrl = ImageUrlUtil.getImgUrl(colorsList.get(position).getImageUrl(), (int) (100.0f * density) + "",
                            (int) (100.0f * density) + "", context);
                    GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
                } else {// 颜色取消时，刷新回原来状态
                    checkedColorCode = null;
                    // The size label is empty exactly when no size is chosen, because the size
                    // listener clears it on deselection. It decides between total stock and the
                    // size's summed stock.
                    String selectSize = tv_choose_size.getText().toString();

                    if (TextUtils.isEmpty(selectSize)) {
                        tv_choose.setText(R.string.please_select);
                        // 如果用户都没有选择，那么恢复为总库存
                        tv_choose_goods_stock.setText(stockNum + "");
                    } else {
                        tv_choose.setText("已选：");
                        tv_choose_goods_stock.setText(getStockNumBySize(checkedSizeCode) + "");// 选择的尺寸一定在取消之后存在
                    }
                    tv_choose_color.setText("");
                    // With no color chosen, every size becomes selectable again.
                    recoverSizeChoosable();
                }
            } else {
                AndroidUtil.showCenterToast(context, "该尺码没有这个颜色", Toast.LENGTH_SHORT);
            }
            refreshConfirmCartView();
        }
    }

    /**
     * 尺寸的item点击事件
     */
    private class SizeOnItemClickListener implements SizeAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, Object object) {
            // Mirrors the color listener for the size grid: it toggles or moves the selection,
            // updates the labels and stock, and filters the color grid.
            isAddFirst = true;
            // 商品已选中，用户再次点击，判断是否已经可选中

            if (!sizesList.get(position).isReadabled()) {

                // 如果用户再次点击了，已经选中的尺寸，那么取消尺寸的选中状态
                if (checkedSizePosition == position) {
                    if (sizesList.get(position).isChoose()) {
                        sizesList.get(position).setChoose(false);
                        checkedSizePosition = -1;
                    } else {
                        sizesList.get(position).setChoose(true);
                    }
                } else {
                    // 如果选中的尺寸不为空,则取消选中状态
                    if (checkedSizePosition >= 0 && sizesList != null && checkedSizePosition < sizesList.size()) {
                        sizesList.get(checkedSizePosition).setChoose(false);// 肯定有旧的尺寸选择过
                    }
                    sizesList.get(position).setChoose(true);
                    checkedSizePosition = position;// 记录新选中的尺寸
                }
                sizeAdapter.notifyDataSetChanged();


                if (sizesList.get(position).isChoose()) {// 设置规格+尺寸

                    String sizeCode = sizesList.get(position).getSaleAttr2ValueCode();


                    // With a color chosen, the pair stock comes from choosableSizeMap under that
                    // color. Otherwise it is the sum over every color listed for this size.
                    if (checkedColorPosition != -1) {
                        tv_choose_size.setText("\"" + sizesList.get(position).getSaleAttr2Value() + "\"");
                        tv_choose_goods_stock.setText("" + getStockNumOfSize(checkedColorCode, sizeCode));
                    } else {// 设置尺寸，并刷新库存

                        tv_choose.setText("已选：");
                        tv_choose_size.setText("\"" + sizesList.get(position).getSaleAttr2Value() + "\"");
                        tv_choose_goods_stock.setText("" + getStockNumBySize(sizeCode));
                    }
                    checkedSizeCode = sizeCode;
                    refreshColorBySize(sizeCode);

                } else {// 尺寸取消时，刷新回原来状态
                    checkedSizeCode = null;
                    // An empty color label means no color is chosen, so the total stock is
                    // restored. Otherwise the summed stock of the still-chosen color is shown.
                    String selectColor = tv_choose_color.getText().toString();

                    if (TextUtils.isEmpty(selectColor)) {
                        tv_choose.setText(R.string.please_select);
                        // 如果用户都没有选择，那么恢复为总库存
                        tv_choose_goods_stock.setText(stockNum + "");
                    } else {
                        tv_choose.setText("已选：");
                        tv_choose_goods_stock.setText(getStockNumByColor(checkedColorCode) + "");// 选择的颜色一定在取消之后存在
                    }
                    tv_choose_size.setText("");
                    recoverColorChoosable();
                }
            } else {
                AndroidUtil.showCenterToast(context, "该尺码没有这个颜色", Toast.LENGTH_SHORT);
            }
            refreshConfirmCartView();
        }
    }

    /**
     * The request parameters are built before validation. A missing color is reported before a
     * missing size, and nothing is sent unless both codes are non-empty.
     */
    private void addGood2Cart() {
        UserInfo user = UserService.getCurrentUser(context);
        AddCartParams mAddCartParams = new AddCartParams();
        mAddCartParams.setSaleAttr1ValueCode(checkedColorCode);
        mAddCartParams.setSaleAttr2ValueCode(checkedSizeCode);
        mAddCartParams.setProductSysCode(goodsSn);

        // The rule version is fixed at 0 for every request.
        mAddCartParams.setRuleVersion(0);

        if (TextUtils.isEmpty(checkedColorCode)) {
            AndroidUtil.showCenterToast(context, "请选择颜色！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(checkedSizeCode)) {
            AndroidUtil.showCenterToast(context, "请选择尺寸！", Toast.LENGTH_SHORT);
        } else {
            // onStart fires only when a request is actually sent, paired with onFinished in
            // addCartHandler.
            if (mSubmitListener != null) {
                mSubmitListener.onStart();
            }
            List<AddCartParams> goods = new ArrayList<AddCartParams>();
            goods.add(mAddCartParams);
            // Sends one item with quantity "1". productType and extensionId are sent as strings.
            // The reply is delivered to addCartHandler.
            mCartService.addGoods2Cart(addCartHandler, user.getUserId(), storeId, productType + "", extensionId + "", "1", goods);
        }
    }

    /**
     * Finds the stock of one size within a color's list, returning 0 when the size is not listed.
     * The color code must be a key in choosableSizeMap.
     */
    public int getStockNumOfSize(String saleAttr1ValueCode, String saleAttr2ValueCode) {
        int stockNum = 0;
        for (int i = 0; i < choosableSizeMap.get(saleAttr1ValueCode).size(); i++) {
            if (choosableSizeMap.get(saleAttr1ValueCode).get(i).getSaleAttr2ValueCode().equals(
                    saleAttr2ValueCode)) {
                stockNum = choosableSizeMap.get(saleAttr1ValueCode).get(i).getStockNum();
                break;
            }
        }
        return stockNum;
    }

    /**
     * Finds the stock of one color within a size's list, returning 0 when the color is not listed.
     * The size code must be a key in choosableColorMap.
     */
    public int getStockNumOfColor(String saleAttr2ValueCode, String saleAttr1ValueCode) {
        int stockNum = 0;
        for (int i = 0; i < choosableColorMap.get(saleAttr2ValueCode).size(); i++) {
            if (choosableColorMap.get(saleAttr2ValueCode).get(i).getSaleAttr1ValueCode().equals(
                    saleAttr1ValueCode)) {
                stockNum = choosableColorMap.get(saleAttr2ValueCode).get(i).getStockNum();
                break;
            }
        }
        return stockNum;
    }

    /**
     * Sums the stock of every color available in the size. For example, colors with 2 and 5 give
     * 7. An empty list gives 0.
     */
    public int getStockNumBySize(String saleAttr2ValueCode) {
        int stockNum = 0;
        for (int i = 0; i < choosableColorMap.get(saleAttr2ValueCode).size(); i++) {
            stockNum += choosableColorMap.get(saleAttr2ValueCode).get(i).getStockNum();
        }
        return stockNum;
    }

    /**
     * Sums the stock of every size available in the color. For example, sizes with 3, 0 and 6 give
     * 9.
     */
    public int getStockNumByColor(String saleAttr1ValueCode) {
        int stockNum = 0;
        for (int i = 0; i < choosableSizeMap.get(saleAttr1ValueCode).size(); i++) {
            stockNum += choosableSizeMap.get(saleAttr1ValueCode).get(i).getStockNum();
        }
        return stockNum;
    }

    /**
     * These two setListener overloads store separate callbacks, and the overload chosen by the
     * argument type decides which one is set.
     */
    public void setListener(onCartAddSuccessListener mListener) {
        this.mListener = mListener;
    }

    public void setListener(onSubmitOrderLinstenr mSubmitListener) {
        this.mSubmitListener = mSubmitListener;
    }

    /**
     * onStart is called just before the cart request is sent, and onFinished when the handler
     * receives any reply.
     */
    public interface onSubmitOrderLinstenr {
        /**
         * 开始
         */
        void onStart();

        /**
         * 完成
         */
        void onFinished();

    }

    /**
     * Called only when the cart reply reports isOk "0".
     */
    public interface onCartAddSuccessListener {
        void onSuccess();
    }

}
