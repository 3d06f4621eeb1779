/*
 * Shows a bottom popup in which the user picks a colour (sale attribute 1) and a size (sale
 * attribute 2) for one product, then adds it to the cart, buys it, or hands the choice back to the
 * caller. Each constructor picks a loading path: a full product fetch, a flash-sale SKU fetch
 * keyed by mSCode, a bargain SKU fetch, or a ProductInfoBean passed in. Every path ends in
 * getSizeAndSpecs, which inflates the layout, builds both chip rows and shows the dialog. A click
 * on a chip in one row scans skuInfo for out-of-stock combinations and rebuilds the other row with
 * those chips disabled, while the stock of the matching SKU caps the quantity. Button clicks go
 * through onClick to addCard or onToBuy, and every network reply passes through ResultCallback,
 * which closes the loading dialog.
 */
package com.mireno.activity.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.internal.FlowLayout;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseModel;
import com.mireno.activity.databinding.LayoutDialogCustomBuyBinding;
import com.mireno.activity.dialog.BuyBottomPopupDialog;
import com.mireno.activity.dialog.LoadingDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.PicturePreviewActivity;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.SkuInfoBean;
import com.mireno.activity.ui.entity.ValidateProductBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Registered as the click listener of the four action buttons once the popup is built. One
 * instance serves one product, and its selection state lives on across clicks and rebuilds of the
 * chip rows.
 */
public class GoodsSizeSelectUtil implements View.OnClickListener {
    private Context mContext;
    /**
     * Receives the joined "colour,size" codes and the quantity. It may be null, and every call
     * site checks for that first.
     */
    private ISendStyleAndSpecs mSendStyleAndSpecs;

    /**
     * Size codes to grey out for the last clicked colour: each SKU of that colour with stock at or
     * below 0 adds its attribute-2 code once.
     */
    private List<String> mSizeCode;
    /**
     * Colour codes to grey out for the last clicked size, filled the same way from the SKUs of
     * that size.
     */
    private List<String> mStyleCode;
    /**
     * When true, getSizeAndSpecs hides the buy button and gives the cart button another
     * background.
     */
    private boolean isChangeSizeColor;
    /**
     * mIsClickSpecs and mIsClickStyle record which row the user touched first. Only that row
     * rebuilds the other row with greyed chips.
     */
    private boolean mIsClickSpecs;
    private boolean mIsClickStyle;
    /**
     * Last chosen codes. "-1" means nothing is chosen, so clicking the same chip twice in a row is
     * detected by equality and treated as a deselect.
     */
    private String mTempStyle = "-1";
    private String mTempSpecs = "-1";
    /**
     * The selected colour and size value codes. checkInfo needs both to be non-null before a cart
     * or buy action goes ahead.
     */
    private String mStyle;
    private String mSpecs;
    private ProductInfoBean mProductInfoBean;
    private LayoutDialogCustomBuyBinding binding;
    /**
     * Index of the last clicked chip in each row. A rebuild uses it to drop a selection whose chip
     * has become disabled.
     */
    private int specsTempClickPosition = -1;
    private int styleTempClickPosition = -1;
    /**
     * Holds the attribute-1 code of the last clicked colour chip. The size handler uses it to find
     * the SKU that matches both picks.
     */
    private String mSelectTempSizeCode = null;
    /**
     * Holds the attribute-2 code of the last clicked size chip. The colour handler uses it to find
     * the SKU that matches both picks.
     */
    private String mSelectTempStyleCode = null;
    private BuyBottomPopupDialog mBuyBottomPopupDialog;
    private boolean mIsAddCart;
    private String mGoods;
    /**
     * A non-null value switches on flash-sale mode: the limit flag and the flash-sale buy button
     * are shown, and the quantity is capped at 1.
     */
    private String mSCode = null;
    private String mProductSysCode;
    private String mChannelCode;
    /**
     * Stock of the SKU that matches both the last colour and the last size. It stays 0 until a
     * click finds such a match.
     */
    private int mMaxValue;
    /**
     * Barcode of that same SKU. The validate requests send it along with the selection.
     */
    private String mBarcodeSysCode;
    private LoadingDialog mLoadingDialog;
    private boolean mIsBuy;
    /**
     * The chip beans behind the current picks. They are assigned in the same handlers as mStyle
     * and mSpecs, and the validate requests read their key, value and code.
     */
    private ProductInfoBean.SaleAttrListBean.SaleAttr1ListBean mSaleAttr1ListBean;
    private ProductInfoBean.SaleAttrListBean.SaleAttr2ListBean mSaleAttr2ListBean;
    private String mBargainId = null;
    private String mBargainProductId = null;
    private String mBargainActivityId;
    private int mStockNum = 0;
    private boolean mIsShowSureBtn;
    private CompositeDisposable compositeDisposable;
    /** The product's status (0 = sold out), given by the flash-sale caller. */
    private int mStatus = 1;

    /**
     * @mBuyBoolean true为购买，false为确定。
     */
    public GoodsSizeSelectUtil(Context mContext, ISendStyleAndSpecs mSendStyleAndSpecs,
                                   String mProductSysCode, String mBargainId,
                                   String mBargainProductId, int mStockNum,
                                   boolean mBuyBoolean, String mProductUrl,
                                   String mBrandName, String mProductName,
                                   double mSalePrice, String mChannel,
                                   String mBargainActivityId) {

        // Bargain entry point. It builds its own ProductInfoBean from the display values passed
        // in, and the SKU fetch later fills in only the attribute lists, SKUs and gallery.
        this.mContext = mContext;
        this.mSendStyleAndSpecs = mSendStyleAndSpecs;
        this.mBargainId = mBargainId;
        this.mBargainProductId = mBargainProductId;
        this.mStockNum = mStockNum;
        this.mIsBuy = mBuyBoolean;
        // The field has no initializer, so this check always creates the list. The click handlers
        // clear and refill it later.
        if (mSizeCode == null) {
            mSizeCode = new ArrayList<>();
        }
        if (mStyleCode == null) {
            mStyleCode = new ArrayList<>();
        }
        this.mProductSysCode = mProductSysCode;
        this.mProductInfoBean = new ProductInfoBean();
        this.mBargainActivityId = mBargainActivityId;
        /**传参设置*/
        this.mProductInfoBean.setProductUrl(mProductUrl);
        this.mProductInfoBean.setBrandName(mBrandName);
        this.mProductInfoBean.setProductName(mProductName);
        this.mProductInfoBean.setSalePrice(mSalePrice);
        this.mChannelCode = mChannel;
        // The empty string is non-null, so every later mSCode != null test in getSizeAndSpecs and
        // onSetData takes the flash-sale branch in bargain mode too. onToBuy tests the bargain id
        // before mSCode.
        mSCode = "";
        // Shows the loading dialog and starts the request. The popup appears only after the reply
        // reaches getSizeAndSpecs.
        initBargainData(mProductSysCode, mBargainProductId);
    }

    /** 传入加入秒杀联系参数 */
    public GoodsSizeSelectUtil(Context mContext, ISendStyleAndSpecs mSendStyleAndSpecs,
                                   String mProductSysCode, String mChannelCode,
                                   boolean mBuyBoolean, String mSCode, String mProductUrl,
                                   String mBrandName, String mProductName, double mSalePrice,
                                   int mStatus) {
        // Flash-sale entry point. mStatus of 0 later turns the flash-sale button into a disabled
        // sold-out button.
        this.mContext = mContext;
        this.mStatus = mStatus;
        this.mSendStyleAndSpecs = mSendStyleAndSpecs;
        this.mIsBuy = mBuyBoolean;
        if (mSizeCode == null) {
            mSizeCode = new ArrayList<>();
        }
        if (mStyleCode == null) {
            mStyleCode = new ArrayList<>();
        }
        this.mProductSysCode = mProductSysCode;
        this.mSCode = mSCode;
        this.mChannelCode = mChannelCode;

        // Passes on the display values, because the flash-sale reply handler writes them over the
        // fetched bean.
        initSecondGoodsData(mProductSysCode, mSCode, mProductUrl, mBrandName, mProductName, mSalePrice);
    }

    /** 传入修改属性的参数 */
    public GoodsSizeSelectUtil(Context mContext, ISendStyleAndSpecs mSendStyleAndSpecs,
                                   String mProductSysCode, String mChannelCode,
                                   boolean mBuyBoolean, boolean mChangeSizeColor) {
        // Entry point for changing the colour and size of an existing item. It fetches full
        // product info, and isChangeSizeColor reshapes the buttons.
        this.mContext = mContext;
        this.mSendStyleAndSpecs = mSendStyleAndSpecs;
        this.mIsBuy = mBuyBoolean;
        if (mSizeCode == null) {
            mSizeCode = new ArrayList<>();
        }
        if (mStyleCode == null) {
            mStyleCode = new ArrayList<>();
        }
        this.mProductSysCode = mProductSysCode;
        this.mChannelCode = mChannelCode;
        isChangeSizeColor = mChangeSizeColor;

        initData(mProductSysCode);
    }

    /**传入primaryKey和为购买还是查看详情的参数*/
    public GoodsSizeSelectUtil(Context mContext, ISendStyleAndSpecs mSendStyleAndSpecs,
                                   String mProductSysCode, boolean mBuyBoolean,
                                   String mChannelCode) {
        // Plain entry point. mSCode and the bargain id stay null, so buying goes through the
        // normal onToBuy request.
        this.mContext = mContext;
        this.mSendStyleAndSpecs = mSendStyleAndSpecs;
        this.mIsBuy = mBuyBoolean;
        this.mChannelCode = mChannelCode;
        if (mSizeCode == null) {
            mSizeCode = new ArrayList<>();
        }
        if (mStyleCode == null) {
            mStyleCode = new ArrayList<>();
        }
        this.mProductSysCode = mProductSysCode;
        initData(mProductSysCode);
    }

    /**
     * 传入primaryKey和为购买还是查看详情的参数。
     * mBuyBoolean 单独判断购买或者查看详情的文字信息
     * mIsShowSureBtn true为显示确定按钮，false为显示加入购物车或立即购买的按钮
     * mIsAddCart true为确定时加入购物车，false为确定时购买或者查看详情
     */
    public GoodsSizeSelectUtil(Context mContext, ISendStyleAndSpecs mSendStyleAndSpecs,
                                   String mProductSysCode, boolean mBuyBoolean, boolean mIsShowSureBtn,
                                   boolean mIsAddCart, String mChannelCode,
                                   ProductInfoBean mProductInfoBean, boolean mChangeSizeColor) {
        // Variant that can reuse a product that is already loaded. With a non-null bean the popup
        // is built at once, with no network call and no loading dialog.
        this.mContext = mContext;
        isChangeSizeColor = mChangeSizeColor;
        this.mSendStyleAndSpecs = mSendStyleAndSpecs;
        this.mIsBuy = mBuyBoolean;
        this.mIsShowSureBtn = mIsShowSureBtn;
        this.mIsAddCart = mIsAddCart;
        if (mSizeCode == null) {
            mSizeCode = new ArrayList<>();
        }
        if (mStyleCode == null) {
            mStyleCode = new ArrayList<>();
        }
        this.mProductSysCode = mProductSysCode;
        this.mChannelCode = mChannelCode;

        this.mProductInfoBean = mProductInfoBean;
        if (this.mProductInfoBean != null) {
            getSizeAndSpecs();
        }else {
            initData(mProductSysCode);  //获取商品信息
        }
    }

    /**
     * Each init helper opens the loading dialog before its request. ResultCallback closes it in
     * onNext or onError.
     */
    private void initSecondGoodsData(String mProductSysCode, String mSCode,String mProductUrl,
                                     String mBrandName, String mProductName, double mSalePrice) {
        showLoadingDialog();
        getSecondGoodsSkuInfo(mSCode, mProductSysCode,mProductUrl,mBrandName, mProductName, mSalePrice);
    }

    private void initData(String mProductSysCode) {
        showLoadingDialog();
        getProductInfo(mProductSysCode);
    }

    private void initBargainData(String mProductSysCode, String mBargainProductId) {
        showLoadingDialog();
        getBargainGoodsSkuInfo(mBargainProductId, mProductSysCode);
    }

    /**
     * tv_buy and tv_buy_for_seckill share the buy path. tv_sure goes to the cart or buy path
     * depending on mIsAddCart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_cart:  //添加购物车
                addCard();
                break;
            case R.id.tv_buy:   //购买
            case R.id.tv_buy_for_seckill:
                onToBuy();
                break;
            case R.id.tv_sure:  //确定
                if (mIsAddCart) {
                    addCard();
                } else {
                    onToBuy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * In buy mode it needs both picks and picks a request by mode: bargain if a bargain product id
     * exists, then flash sale if mSCode is non-null, otherwise a normal buy with the chosen count.
     * In other modes it passes the joined codes and count to onBuyOrReadDetail.
     */
    private void onToBuy() {
        if (mIsBuy) {
            if (!checkInfo()) {
                Toast.makeText(mContext, "请选择颜色尺码", Toast.LENGTH_LONG).show();
            } else {
                GoodsParamBean bean = new GoodsParamBean();
                bean.setProductSysCode(mProductSysCode);
                bean.setSaleAttr1ValueCode(mStyle);
                bean.setSaleAttr2ValueCode(mSpecs);
                // Wraps the single bean in a JSON array, giving text of the form "[{...}]" that
                // the buy request takes as its goods list.
                mGoods = "[" + GsonUtils.toJson(bean) + "]";
                showLoadingDialog();
                if (mBargainProductId != null) {
                    validateProductBargain();
                } else if (mSCode != null) {
                    validateProductNew();
                } else {
                    onToBuy(binding.cusAddNum.getmValue(), mGoods);
                }
                // The popup closes right after the request starts. The loading dialog stays up
                // until the reply arrives, and closing the popup also clears mSpecs through the
                // dismiss listener.
                mBuyBottomPopupDialog.dismiss();
            }
        }else{
            if (mSendStyleAndSpecs != null) {
                // Joins the two codes with a comma, for example "C01" and "S02" give "C01,S02".
                // This branch does not call checkInfo first.
                mSendStyleAndSpecs.onBuyOrReadDetail(mStyle + "," + mSpecs, binding.cusAddNum.getmValue());
            }
            mBuyBottomPopupDialog.dismiss();
        }
    }

    /**
     * Needs both picks. The cart action itself is left to the caller's onSendStyleAndSpecs, and
     * this class only closes the popup.
     */
    private void addCard() {
        if (!checkInfo()) {
            Toast.makeText(mContext, "请选择颜色尺码", Toast.LENGTH_LONG).show();
        } else {
            if (mSendStyleAndSpecs != null) {
                mSendStyleAndSpecs.onSendStyleAndSpecs(mStyle + "," + mSpecs, binding.cusAddNum.getmValue());
            }
            mBuyBottomPopupDialog.dismiss();
        }
    }

    private boolean checkInfo() {
        if (mStyle != null && mSpecs != null) {
            return true;
        }
        return false;
    }

    /**
     * Inflates a new layout on every call and wires the four buttons to this listener. Then it
     * sets up buttons, header and chip rows for the current mode and shows the dialog.
     * mProductInfoBean must be non-null here.
     */
    public void getSizeAndSpecs() {
        LayoutInflater from = LayoutInflater.from(mContext);
        //获取自定义弹框
        binding = DataBindingUtil.inflate(from, R.layout.layout_dialog_custom_buy, null, false);

        binding.tvAddCart.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvBuyForSeckill.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);

        // Without the confirm button, the cart and buy row is hidden in flash-sale mode. With the
        // confirm button, that row is always hidden and tv_sure is shown.
        if (!mIsShowSureBtn) {
            //秒杀详情单品不需要加入购物车按钮
            if (mSCode != null) {
                binding.linOne.setVisibility(View.GONE);
            } else {
                binding.linOne.setVisibility(View.VISIBLE);
            }
        } else {
            binding.linOne.setVisibility(View.GONE);
            binding.tvSure.setVisibility(View.VISIBLE);
        }

        //秒杀商品（限购一件）
        binding.tvLimitNumFlag.setVisibility(mSCode != null ? View.VISIBLE : View.GONE);
        binding.tvBuyForSeckill.setVisibility(mSCode != null ? View.VISIBLE : View.GONE);
        // A sold-out flash sale disables its buy button, so the buy path cannot be reached from
        // it.
        if (mSCode != null && mStatus == 0) {
            binding.tvBuyForSeckill.setEnabled(false);
            binding.tvBuyForSeckill.setBackgroundResource(R.drawable.bg_btn_not_stock_gray);
            binding.tvBuyForSeckill.setText("已售罄");
        }

        binding.tvBuy.setText(mIsBuy ? "立即购买" : "查看详情");
        if (!mIsBuy) {
            binding.tvAddCart.setText(R.string.sure);
            binding.tvAddCart.setBackgroundResource(R.drawable.bg_shape_confirm);
        }
        if (isChangeSizeColor) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvAddCart.setBackgroundResource(R.drawable.bg_btn_code);
        }
        binding.rlNumLayout.setVisibility(mIsBuy ? View.VISIBLE : View.GONE);
        // The quantity row ends up hidden only when a bargain product id is present, whatever
        // mIsBuy is.
        binding.rlNumLayout.setVisibility(mBargainProductId != null ? View.GONE : View.VISIBLE);
        // In bargain mode only the buy button is left, and it shows sold out when the stock passed
        // in is 0.
        if (mBargainProductId != null) {
            binding.tvAddCart.setVisibility(View.GONE);
            if (mStockNum == 0) {
                binding.tvBuy.setBackgroundResource(R.drawable.bg_btn_not_stock_gray);
                binding.tvBuy.setText("已售罄");
            } else {
                binding.tvBuy.setBackgroundResource(R.drawable.bg_btn_code);
            }
        }
        onSetData(binding.tvPopBrand, binding.tvPopTitle, binding.tvPopPrice);
        // The first build passes empty disable lists, so at first a chip is greyed only when its
        // own stock is at or below 0.
        if (mProductInfoBean.getSaleAttrList() != null && mProductInfoBean.getSaleAttrList().getSaleAttr1List() != null) {
            List<String> arrayList = new ArrayList<>();
            setStyleSelectData(mProductInfoBean.getSaleAttrList().getSaleAttr1List(), arrayList, binding.linStyle);
        }

        if (mProductInfoBean.getSaleAttrList() != null && mProductInfoBean.getSaleAttrList().getSaleAttr2List() != null) {
            List<String> arrayList = new ArrayList<>();
            setSpecsSelectData(mProductInfoBean.getSaleAttrList().getSaleAttr2List(), arrayList, binding.linSpecs);
        }

        // Closing the popup clears only the size code. The colour code, the last-click markers and
        // the chosen beans stay on this instance.
        mBuyBottomPopupDialog = new BuyBottomPopupDialog(mContext, binding.getRoot(), new BuyBottomPopupDialog.IDismiss() {
            @Override
            public void sendDismissStatus() {
                mSpecs = null;
            }
        });

        mBuyBottomPopupDialog.showPopup(binding.getRoot());
    }

    /**
     * Fills the header with image, brand, name and a price prefixed with "¥". The image falls back
     * to the first colour's image when productUrl is null, and is null when there are no colours
     * either.
     */
    private void onSetData(TextView mBrandView, TextView mNameView, TextView mPriceView) {
        //商品图片，Product_url 为空时取第一个颜色的图片
        String mImagePath = mProductInfoBean.getProductUrl() != null ?
                mProductInfoBean.getProductUrl()
                : mProductInfoBean.getSaleAttrList() != null &&
                mProductInfoBean.getSaleAttrList().getSaleAttr1List() != null
                && mProductInfoBean.getSaleAttrList().getSaleAttr1List().size() > 0 ?
                mProductInfoBean.getSaleAttrList().getSaleAttr1List().get(0).getImageUrl()
                : null;
        // The image is requested at 96dp square and drawn with 10dp rounded corners on every
        // corner.
        mImagePath = ImageUrlUtil.getImageUrl(mImagePath, SizeUtils.dp2px(96), SizeUtils.dp2px(96));
        GlideUtil.loadImage(binding.imProductPic, mImagePath, GlideUtil.HolderType.SQUARE_IMAGE,
                RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(10));
        mBrandView.setText(mProductInfoBean.getBrandName());
        mNameView.setText(mProductInfoBean.getProductName());
        mPriceView.setText("¥" + NumberUtil.numberFormat(mProductInfoBean.getSalePrice()));
        if (mSCode != null) {
            binding.cusAddNum.setmMaxValue(1);
        }
        // Until a colour is clicked, the preview opens only the product image at position 0. A
        // colour click replaces this listener.
        binding.imProductPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> mImage = new ArrayList<String>();
                mImage.add(mProductInfoBean.getProductUrl());
                Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) mImage);
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds the colour row from scratch. A chip is disabled when its code is in disableCodes or
     * its own stock is at or below 0, and the current pick is highlighted. For example, with
     * disableCodes ["C2"], chip C2 is greyed even when it has stock.
     */
    private void setStyleSelectData(List<ProductInfoBean.SaleAttrListBean.SaleAttr1ListBean> mParamData, List<String> disableCodes,
                                    FlowLayout lin_style) {
        if (mParamData != null && mParamData.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Old chips are removed first, so a rebuild from the size handler does not add a
            // second set.
            lin_style.removeAllViews();
            for (int i = 0; i < mParamData.size(); i++) {
                View view = layoutInflater.inflate(R.layout.tag_select_style, lin_style, false);
                LinearLayout lin_layout_style = view.findViewById(R.id.lin_layout_style);
                ImageView im_style_pic = view.findViewById(R.id.im_style_pic);
                TextView tv_style = view.findViewById(R.id.tv_style);
                int dp15 = SizeUtils.dp2px(22);
                String mImagePath = ImageUrlUtil.getImageUrl(
                        mParamData.get(i).getImageUrl(), dp15, dp15);
                GlideUtil.loadImage(im_style_pic, mImagePath, GlideUtil.HolderType.SQUARE_IMAGE);
                //高亮已选中的颜色
                if (mStyle != null
                        && mStyle.equals(mParamData.get(i).getSaleAttr1ValueCode())) {
                    // The highlight test uses equality on the stored code.
                    lin_layout_style.setBackgroundResource(R.drawable.bg_pop_style_selected);
                    tv_style.setTextColor(mContext.getResources().getColor(R.color.ff6a6a));
                } else {
                    lin_layout_style.setBackgroundResource(R.drawable.bg_pop_buy_default);
                    tv_style.setTextColor(mContext.getResources().getColor(R.color.e666666));
                }
                lin_layout_style.setClickable(true);
                lin_layout_style.setEnabled(true);
                if (disableCodes.contains(mParamData.get(i).getSaleAttr1ValueCode())
                        || (!disableCodes.contains(mParamData.get(i).getSaleAttr1ValueCode())
                        && mParamData.get(i).getStockNum() <= 0)) {
                    //默认禁用
                    lin_layout_style.setClickable(false);
                    lin_layout_style.setEnabled(false);
                    lin_layout_style.setBackgroundResource(R.drawable.bg_pop_buy_default);
                    tv_style.setTextColor(mContext.getResources().getColor(R.color.bcbcbc));
                    //双重判断
                    if (mStyle != null
                            && !lin_layout_style.isEnabled()
                            && styleTempClickPosition != -1
                            && styleTempClickPosition == i) {
                        mStyle = null;
                    }
                }

                tv_style.setText(mParamData.get(i).getSaleAttr1Value());

                final int position = i;
                lin_layout_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A colour click counts as the first row only when no size has driven the
                        // greying yet.
                        if (mIsClickSpecs) {
                            mIsClickStyle = false;
                        } else {
                            mIsClickStyle = true;
                        }

                        // Resets every enabled chip to the default look. Disabled chips keep their
                        // grey text.
                        for (int k = 0; k < lin_style.getChildCount(); k++) {
                            if (lin_style.getChildAt(k).findViewById(R.id.lin_layout_style).isEnabled()) {
                                lin_style.getChildAt(k).findViewById(R.id.lin_layout_style).setBackgroundResource(R.drawable.bg_pop_buy_default);
                                ((TextView) lin_style.getChildAt(k).findViewById(R.id.tv_style)).setTextColor(mContext.getResources().getColor(R.color.e666666));
                            }
                        }

                        //颜色点击之后置灰尺码 1.获取颜色，根据颜色 2.判断 尺码并且置灰
                        mSelectTempSizeCode = mParamData.get(position).getSaleAttr1ValueCode();
                        if (mSizeCode.size() > 0) {
                            mSizeCode.clear();
                        }
                        // Walks all SKUs of the clicked colour. Sizes with no stock go into
                        // mSizeCode without duplicates, and if a size was already clicked its
                        // matching SKU sets mMaxValue and mBarcodeSysCode. Example: SKUs (C1,S,0)
                        // and (C1,M,5) with size M clicked give mSizeCode [S], mMaxValue 5.
                        for (int k = 0; k < mProductInfoBean.getSkuInfo().size(); k++) {
                            if (mParamData.get(position).getSaleAttr1ValueCode()
                                    .equals(mProductInfoBean.getSkuInfo().get(k).getSaleAttr1ValueCode())) {
                                if (!mSizeCode.contains(mProductInfoBean.getSkuInfo().get(k).getSaleAttr2ValueCode())
                                        && mProductInfoBean.getSkuInfo().get(k).getStockNum() <= 0) {
                                    mSizeCode.add(mProductInfoBean.getSkuInfo().get(k).getSaleAttr2ValueCode());
                                }

                                if (mSelectTempStyleCode != null && mProductInfoBean.getSkuInfo().get(k).getSaleAttr2ValueCode().equals(mSelectTempStyleCode)) {
                                    mMaxValue = mProductInfoBean.getSkuInfo().get(k).getStockNum();
                                    mBarcodeSysCode = mProductInfoBean.getSkuInfo().get(k).getBarcodeSysCode();
                                }
                            }
                        }

                        if (mSCode != null) {
                            binding.cusAddNum.setmMaxValue(1);
                        } else {
                            // Caps the quantity at the SKU stock but never above 99. For example,
                            // stock 150 gives a maximum of 99 and stock 7 gives 7.
                            binding.cusAddNum.setmMaxValue(mMaxValue <= 99 ? mMaxValue : 99);
                        }

                        // If the typed count is above the stock, it resets to "1". For example,
                        // stock 3 with count 5 becomes "1". The field must hold digits, or
                        // parseInt throws NumberFormatException.
                        binding.cusAddNum.setEditData(mMaxValue < Integer.parseInt(binding.cusAddNum.getEditData()) ?
                                "1" : binding.cusAddNum.getEditData());

                        // Swaps the header image to this colour's image. The preview then lists
                        // every colour image and opens at this chip's position.
                        String mImagePath = ImageUrlUtil.getImageUrl(
                                mParamData.get(position).getImageUrl(),
                                SizeUtils.dp2px(96), SizeUtils.dp2px(96));
                        GlideUtil.loadImage(binding.imProductPic, mImagePath,
                                GlideUtil.HolderType.SQUARE_IMAGE,
                                RoundedCornersTransformation.CornerType.ALL,
                                SizeUtils.dp2px(10));
                        binding.imProductPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> mImage = new ArrayList<String>();
                                for (ProductInfoBean.SaleAttrListBean.SaleAttr1ListBean bean : mParamData) {
                                    mImage.add(bean.getImageUrl());
                                }
                                Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                                intent.putStringArrayListExtra("images", (ArrayList<String>) mImage);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }
                        });

                        lin_layout_style.setBackgroundResource(R.drawable.bg_pop_style_selected);
                        tv_style.setTextColor(mContext.getResources().getColor(R.color.ff6a6a));
                        styleTempClickPosition = position;
                        mStyle = mParamData.get(position).getSaleAttr1ValueCode();

                        mSaleAttr1ListBean = mParamData.get(position);

                        // A second click on the same colour in a row deselects it. With no size
                        // picked, every chip is re-enabled, size greying is undone and the colour
                        // is cleared. With a size picked, only the clicked chip is reset.
                        if (mTempStyle.equals(mStyle)) {
                            //判断显示未选中的内容
                            for (int k = 0; k < lin_style.getChildCount(); k++) {
                                if (mSpecs == null) {
                                    lin_style.getChildAt(k).findViewById(R.id.lin_layout_style).setClickable(true);
                                    lin_style.getChildAt(k).findViewById(R.id.lin_layout_style).setEnabled(true);
                                    //此时尺码也设置为enable状态
                                    setSpecsNotEnabled();
                                    setStyleStatus(k, lin_style);
                                } else {
                                    if (lin_style.getChildAt(k).isEnabled() && k == position) {
                                        setSpecsNotEnabled();
                                        setStyleStatus(k, lin_style);
                                    }
                                }
                            }
                        } else {
                            // A new colour becomes the last pick. The size row is rebuilt with the
                            // greyed codes only when the colour row was touched first.
                            mTempStyle = mStyle;
                            if (mIsClickStyle) {
                                setSpecsSelectData(mProductInfoBean.getSaleAttrList().getSaleAttr2List(),
                                        mSizeCode, binding.linSpecs);
                            }
                        }
                    }
                });
                lin_style.addView(view);
            }
            lin_style.setVisibility(View.VISIBLE);
        } else {
            lin_style.setVisibility(View.GONE);
        }
    }

    /**
     * Restores chip k to the default look and clears the colour pick and its markers, so the next
     * colour click counts as a fresh pick.
     */
    private void setStyleStatus(int k, FlowLayout lin_style) {
        lin_style.getChildAt(k).findViewById(R.id.lin_layout_style).setBackgroundResource(R.drawable.bg_pop_buy_default);
        ((TextView) lin_style.getChildAt(k).findViewById(R.id.tv_style)).setTextColor(mContext.getResources().getColor(R.color.e666666));
        mStyle = null;
        mIsClickStyle = false;
        mTempStyle = "-1";
    }

    /**
     * Mirror of setStyleSelectData for the size row: a chip is disabled when its code is in
     * disableCodes or its own stock is at or below 0, and a last-clicked chip that is now disabled
     * drops the size pick.
     */
    private void setSpecsSelectData(List<ProductInfoBean.SaleAttrListBean.SaleAttr2ListBean> mParamData, List<String> disableCodes,
                                    FlowLayout lin_specs) {
        if (mParamData != null && mParamData.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            lin_specs.removeAllViews();
            for (int i = 0; i < mParamData.size(); i++) {
                View view = layoutInflater.inflate(R.layout.tag_select_specs, lin_specs, false);
                TextView tv_specs = view.findViewById(R.id.tv_specs);
                if (mSpecs != null
                        && mSpecs.equals(mParamData.get(i).getSaleAttr2ValueCode())) {
                    tv_specs.setBackgroundResource(R.drawable.bg_pop_style_selected);
                    tv_specs.setTextColor(mContext.getResources().getColor(R.color.ff6a6a));
                } else {
                    tv_specs.setBackgroundResource(R.drawable.bg_pop_buy_default);
                    tv_specs.setTextColor(mContext.getResources().getColor(R.color.e666666));
                }
                tv_specs.setClickable(true);
                tv_specs.setEnabled(true);
                //判断首次加载时的禁用效果
                if (disableCodes.contains(mParamData.get(i).getSaleAttr2ValueCode()) ||
                        (!disableCodes.contains(mParamData.get(i).getSaleAttr2ValueCode())
                                && mParamData.get(i).getStockNum() <= 0)) {
                    //默认禁用
                    tv_specs.setClickable(false);
                    tv_specs.setEnabled(false);
                    tv_specs.setBackgroundResource(R.drawable.bg_pop_buy_default);
                    tv_specs.setTextColor(mContext.getResources().getColor(R.color.bcbcbc));
                    //双重判断
                    if (mSpecs != null && !tv_specs.isEnabled()
                            && specsTempClickPosition != -1
                            && specsTempClickPosition == i) {
                        mSpecs = null;
                    }
                }

                tv_specs.setText(mParamData.get(i).getSaleAttr2Value());

                final int position = i;
                tv_specs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A size click counts as the first row only when no colour has driven the
                        // greying yet.
                        if (mIsClickStyle) {
                            mIsClickSpecs = false;
                        } else {
                            mIsClickSpecs = true;
                        }

                        for (int k = 0; k < lin_specs.getChildCount(); k++) {
                            if (lin_specs.getChildAt(k).findViewById(R.id.tv_specs).isEnabled()) {
                                lin_specs.getChildAt(k).findViewById(R.id.tv_specs).setBackgroundResource(R.drawable.bg_pop_buy_default);
                                ((TextView) lin_specs.getChildAt(k).findViewById(R.id.tv_specs)).setTextColor(mContext.getResources().getColor(R.color.e666666));
                            }
                        }

                        //尺码点击之后置灰颜色 1.获取尺码，根据尺码 2.判断 颜色并且置灰
                        mSelectTempStyleCode = mParamData.get(position).getSaleAttr2ValueCode();
                        if (mStyleCode.size() > 0) {
                            mStyleCode.clear();
                        }
                        // Walks all SKUs of the clicked size. Colours with no stock go into
                        // mStyleCode once, and the SKU matching the last clicked colour sets
                        // mMaxValue and mBarcodeSysCode.
                        for (int k = 0; k < mProductInfoBean.getSkuInfo().size(); k++) {
                            if (mParamData.get(position).getSaleAttr2ValueCode()
                                    .equals(mProductInfoBean.getSkuInfo().get(k).getSaleAttr2ValueCode())) {
                                if (!mStyleCode.contains(mProductInfoBean.getSkuInfo().get(k).getSaleAttr1ValueCode())
                                        && mProductInfoBean.getSkuInfo().get(k).getStockNum() <= 0) {
                                    mStyleCode.add(mProductInfoBean.getSkuInfo().get(k).getSaleAttr1ValueCode());
                                }

                                if (mSelectTempSizeCode != null && mProductInfoBean.getSkuInfo().get(k).getSaleAttr1ValueCode().equals(mSelectTempSizeCode)) {
                                    mMaxValue = mProductInfoBean.getSkuInfo().get(k).getStockNum();
                                    mBarcodeSysCode = mProductInfoBean.getSkuInfo().get(k).getBarcodeSysCode();
                                }
                            }
                        }

                        if (mSCode != null) {
                            binding.cusAddNum.setmMaxValue(1);
                        } else {
                            binding.cusAddNum.setmMaxValue(mMaxValue <= 99 ? mMaxValue : 99);
                        }

                        // The same count reset as for colours: a typed count above the SKU stock
                        // goes back to "1".
                        binding.cusAddNum.setEditData(mMaxValue < Integer.parseInt(binding.cusAddNum.getEditData()) ?
                                "1" : binding.cusAddNum.getEditData());

                        mSpecs = mParamData.get(position).getSaleAttr2ValueCode();

                        mSaleAttr2ListBean = mParamData.get(position);

                        tv_specs.setBackgroundResource(R.drawable.bg_pop_style_selected);
                        tv_specs.setTextColor(mContext.getResources().getColor(R.color.ff6a6a));
                        specsTempClickPosition = position;
                        // A second click on the same size in a row deselects it. The colour
                        // greying is undone through setStyleNotEnabled before the size is cleared.
                        if (mTempSpecs.equals(mSpecs)) {
                            //判断显示未选中的内容
                            for (int k = 0; k < lin_specs.getChildCount(); k++) {
                                if (mStyle == null) {
                                    lin_specs.getChildAt(k).findViewById(R.id.tv_specs).setClickable(true);
                                    lin_specs.getChildAt(k).findViewById(R.id.tv_specs).setEnabled(true);
                                    //此时颜色也设置为enable状态
                                    setStyleNotEnabled();
                                    setSpecsStatus(k, lin_specs);
                                } else {
                                    if (lin_specs.getChildAt(k).findViewById(R.id.tv_specs).isEnabled() && k == position) {
                                        setStyleNotEnabled();
                                        setSpecsStatus(k, lin_specs);
                                    }
                                }
                            }
                        } else {
                            // A new size becomes the last pick. The colour row is rebuilt with the
                            // greyed codes only when the size row was touched first.
                            mTempSpecs = mSpecs;
                            if (mIsClickSpecs) {
                                setStyleSelectData(mProductInfoBean.getSaleAttrList().getSaleAttr1List(),
                                        mStyleCode, binding.linStyle);
                            }
                        }
                    }
                });
                lin_specs.addView(view);
            }
            lin_specs.setVisibility(View.VISIBLE);
        } else {
            lin_specs.setVisibility(View.GONE);
        }
    }

    /**
     * Restores size chip k to the default look and clears the size pick and its markers.
     */
    private void setSpecsStatus(int k, FlowLayout lin_specs) {
        lin_specs.getChildAt(k).findViewById(R.id.tv_specs).setBackgroundResource(R.drawable.bg_pop_buy_default);
        ((TextView) lin_specs.getChildAt(k).findViewById(R.id.tv_specs)).setTextColor(mContext.getResources().getColor(R.color.e666666));
        mSpecs = null;
        mIsClickSpecs = false;
        mTempSpecs = "-1";
    }

    /**
     * Acts only when the colour row drove the greying. It then re-enables every disabled size
     * chip, including chips that are disabled for their own zero stock.
     */
    private void setSpecsNotEnabled() {
        //此方法只针对颜色点击有效，作为缺陷解决方案
        if (mIsClickStyle && binding.linSpecs.getChildCount() > 0) {
            for (int k = 0; k < binding.linSpecs.getChildCount(); k++) {
                if (!binding.linSpecs.getChildAt(k).findViewById(R.id.tv_specs).isEnabled()) {
                    binding.linSpecs.getChildAt(k).findViewById(R.id.tv_specs).setClickable(true);
                    binding.linSpecs.getChildAt(k).findViewById(R.id.tv_specs).setEnabled(true);
                    binding.linSpecs.getChildAt(k).findViewById(R.id.tv_specs).setBackgroundResource(R.drawable.bg_pop_buy_default);
                    ((TextView) binding.linSpecs.getChildAt(k).findViewById(R.id.tv_specs)).setTextColor(mContext.getResources().getColor(R.color.e666666));
                }
            }
        }
    }

    /**
     * Acts only when the size row drove the greying. It then re-enables every disabled colour chip
     * with the default look.
     */
    private void setStyleNotEnabled() {
        //此方法只针对尺码点击有效，作为缺陷解决方案
        if (mIsClickSpecs && binding.linStyle.getChildCount() > 0) {
            for (int k = 0; k < binding.linStyle.getChildCount(); k++) {
                if (!binding.linStyle.getChildAt(k).findViewById(R.id.lin_layout_style).isEnabled()) {
                    binding.linStyle.getChildAt(k).findViewById(R.id.lin_layout_style).setClickable(true);
                    binding.linStyle.getChildAt(k).findViewById(R.id.lin_layout_style).setEnabled(true);
                    binding.linStyle.getChildAt(k).findViewById(R.id.lin_layout_style).setBackgroundResource(R.drawable.bg_pop_buy_default);
                    ((TextView) binding.linStyle.getChildAt(k).findViewById(R.id.tv_style)).setTextColor(mContext.getResources().getColor(R.color.e666666));
                }
            }
        }
    }


    /**
     * Inner, non-static class, so each callback can reach mContext and dismissDialog() of this
     * instance. The dialog is closed from onNext and onError.
     */
    public abstract class ResultCallback<T> implements Observer<BaseModel<T>> {
        /**
         * Nothing is kept from the subscription, so a request cannot be cancelled through this
         * callback.
         */
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseModel<T> value) {
            // Three cases: a result is present and goes to onResult; the reply is ok with no
            // result but its message contains the add_success text, so onResult gets null and the
            // message is shown; otherwise only the message is shown. A null reply shows nothing.
            // In every case the loader closes.
            if (value != null && value.isOk() && value.getResult() != null) {
                onResult(value.getResult());
            } else if (value != null && value.isOk()
                    && value.getMessage() != null
                    && value.getMessage().contains(mContext.getResources().getString(R.string.add_success))) {
                onResult(null);
                ToastUtil.show(value.getMessage());
            } else if (value != null) {
                ToastUtil.show(value.getMessage());
            }
            dismissDialog();
        }

        @Override
        public void onError(Throwable e) {
            // Errors only close the loader, with no message shown and no call to onResult.
            dismissDialog();
        }

        protected abstract void onResult(T value);

        @Override
        public void onComplete() {
        }
    }

    /**
     * Replaces the held bean with the reply, then builds and shows the popup.
     */
    public void getProductInfo(String mProductSysCode) {
        HttpManager.getProductInfo(mProductSysCode, mChannelCode, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean value) {
                mProductInfoBean = value;
                getSizeAndSpecs();
            }
        });
    }

    /**
     * Replaces the held bean with the reply, writes the caller's display values over it, and then
     * builds the popup.
     */
    public void getSecondGoodsSkuInfo(String mSCode, String mProductSysCode, String mProductUrl,
                                      String mBrandName, String mProductName, double mSalePrice) {
        HttpManager.getSecondGoodsSkuInfo(mSCode, mProductSysCode, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean value) {
                mProductInfoBean = value;
                //传参设置
                mProductInfoBean.setProductUrl(mProductUrl);
                mProductInfoBean.setBrandName(mBrandName);
                mProductInfoBean.setProductName(mProductName);
                mProductInfoBean.setSalePrice(mSalePrice);

                getSizeAndSpecs();
            }
        });
    }

    /**
     * Merges only the attribute lists, SKUs and gallery into the bean built in the constructor, so
     * the display values passed in stay.
     */
    public void getBargainGoodsSkuInfo(String mBargainProductId, String mProductSysCode) {
        HttpManager.getBargainGoodsSkuInfo(mBargainProductId, mProductSysCode, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean value) {
                mProductInfoBean.setSaleAttrList(value.getSaleAttrList());
                mProductInfoBean.setSkuInfo(value.getSkuInfo());
                mProductInfoBean.setGalleryList(value.getGalleryList());
                getSizeAndSpecs();
            }
        });
    }


    /**
     * Validates the flash-sale pick with the chosen attribute beans and the barcode found by the
     * last SKU match. It relies on both chip beans having been set by clicks. A non-null reply
     * opens order confirmation.
     */
    public void validateProductNew() {
        HttpManager.validateProduct(mSCode, mProductSysCode, mBarcodeSysCode, 1, 100, 100,
                mSaleAttr1ListBean.getSaleAttr1Key(), mSaleAttr1ListBean.getSaleAttr1Value(), mSaleAttr1ListBean.getSaleAttr1ValueCode(),
                mSaleAttr2ListBean.getSaleAttr2Key(), mSaleAttr2ListBean.getSaleAttr2Value(), mSaleAttr2ListBean.getSaleAttr2ValueCode(),
                mChannelCode, new ResultCallback<ValidateProductBean>() {
                    @Override
                    protected void onResult(ValidateProductBean value) {
                        if (value != null) {
                            ConfirmOrderActivity.startSpike(mSCode, value);
                        }
                    }
                });
    }

    /**
     * The joined codes are captured here because onToBuy closes the popup right after this call,
     * and the dismiss listener clears mSpecs before the reply arrives.
     */
    public void validateProductBargain() {
        final String styleAndSpecs = mStyle + "," + mSpecs;
        HttpManager.validateProductBargain(mBargainId, mBargainProductId, mProductSysCode,
                mBarcodeSysCode, 1, 100, 100,
                mSaleAttr1ListBean.getSaleAttr1Key(), mSaleAttr1ListBean.getSaleAttr1Value(),
                mSaleAttr1ListBean.getSaleAttr1ValueCode(),
                mSaleAttr2ListBean.getSaleAttr2Key(), mSaleAttr2ListBean.getSaleAttr2Value(), mSaleAttr2ListBean.getSaleAttr2ValueCode(),
                mChannelCode, mBargainActivityId, new ResultCallback<ValidateProductBean>() {
                    @Override
                    protected void onResult(ValidateProductBean value) {
                        if (value != null) {
                            ConfirmOrderActivity.startBargain(value);
                        }
                        // The caller hears of the pick after a successful reply whether or not its
                        // value was null. It gets the count shown by the quantity control.
                        if (mSendStyleAndSpecs != null) {
                            mSendStyleAndSpecs.onBuyOrReadDetail(styleAndSpecs,
                                    binding.cusAddNum.getmValue());
                        }
                    }
                });
    }

    /**
     * Sends the count and the JSON goods list. On success it starts order confirmation with
     * isBuyNow set to 1 through ActivityUtils rather than through mContext.
     */
    private void onToBuy(int mCount, String mGoods) {
        HttpManager.onToBuy(mCount, mGoods, mChannelCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String value) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putExtra("isBuyNow", 1);
                ActivityUtils.startActivity(intent);
            }
        });
    }


    /**
     * Closes the colour/size popup, if one was built.
     */
    public void hideBottomPopupDialog() {
        if (mBuyBottomPopupDialog != null) {
            mBuyBottomPopupDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Creates one dialog lazily and shows it only if it is hidden, so the several requests of one
     * flow never stack loaders.
     */
    public void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Does nothing when no loader was ever created.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Callback to the screen that opened the popup. The first method gets the cart or confirm
     * picks as "colour,size" plus the count, and the second gets buy or detail picks in the same
     * form.
     */
    public interface ISendStyleAndSpecs {
        void onSendStyleAndSpecs(String mStyleAndSpecs, int mNum);

        void onBuyOrReadDetail(String mStyleAndSpecs, int mNum);
    }
}
