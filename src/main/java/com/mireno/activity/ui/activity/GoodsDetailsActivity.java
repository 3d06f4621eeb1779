/*
 * Shows one product's detail page as a single RecyclerView whose adapter positions act as
 * sections, with a top tab bar that both jumps to a section and highlights the section currently
 * at the top. Launch extras choose one of three modes: normal, seckill (isSecondGoods) or bargain.
 * The mode decides which bottom bar is shown and which presenter request loads the product.
 * DetailsPresenter answers through the IDetailsView callbacks, which store productInfoBean,
 * imgPaths and mDetailImageBean and push them into GoodsDetailAdapter; click handlers later read
 * those fields. The flags mIsClickTab, mIsClickTopGoodsTab and isClickSizeTab are shared by
 * onClick, two scroll listeners and the touch listener, so tab jumps and scroll-driven
 * highlighting do not override each other.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityGoodsDetailsBinding;
import com.mireno.activity.dialog.ChooseAddressDialog;
import com.mireno.activity.dialog.ChooseCouponDialog;
import com.mireno.activity.dialog.GoodsDetailParamsDialog;
import com.mireno.activity.dialog.ShareDialog;
import com.mireno.activity.ui.adapter.GoodsDetailAdapter;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.DetailImageBean;
import com.mireno.activity.ui.entity.FreightInfoBean;
import com.mireno.activity.ui.entity.GoodsDetailExchangeInfo;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchBrandData;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IDetailsView;
import com.mireno.activity.ui.listener.IRequestAddressListener;
import com.mireno.activity.ui.listener.ITakeCardStatusListener;
import com.mireno.activity.ui.listener.IValidationAddressListener;
import com.mireno.activity.ui.presenter.DetailsPresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.GoodsSizeSelectUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.util.ToastUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, touch, address-validation, address-request and card-status listener, so
 * the adapter and the dialogs created here call straight back into this instance.
 */
public class GoodsDetailsActivity extends BaseActivity<ActivityGoodsDetailsBinding, DetailsPresenter>
        implements IDetailsView, View.OnClickListener, IValidationAddressListener,
        IRequestAddressListener, ITakeCardStatusListener, View.OnTouchListener {

    /**
     * True until the first onResume, which starts the marquee; every later resume only updates it.
     */
    private boolean isFrist = true;
    /**
     * Lets reaching the bottom load the recommendation list once; the lin_tab4 click clears it
     * too, so the scroll path does not request again after a tab load.
     */
    private boolean isFristToBottom = true;
    /**
     * Set only by the size tab and cleared at the start of every onClick; sendSearchHistoryProduct
     * reads it to choose between landing on position 4 or position 5.
     */
    private boolean isClickSizeTab = false;
    private GoodsSizeSelectUtil mSizeSelectUtil;
    private GoodsDetailAdapter mgoodsDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging query for the recommendation list: page 1, size 20 and the channel are set in
     * initView, and the category id is added from the product in sendProductResultBean (normal
     * mode only).
     */
    private QueryBuilder query = new QueryBuilder();
    /**
     * Image URLs from the latest sendDetailImageBean; the first one becomes the share image.
     */
    private List<String> imgPaths;
    private GoodsDetailExchangeInfo goodsDetailExchangeInfo;
    /**
     * Parallel to mViews: index i is the label and underline of tab i (0 goods, 1 comment, 2
     * detail, 3 size, 4 introduce), so both arrays must keep the same length and order.
     */
    private TextView[] mTextViews;
    private View[] mViews;
    /**
     * Last first-visible adapter position seen by the first scroll listener, so the tab highlight
     * changes only when that position moves.
     */
    private int mTempPosition;
    /**
     * Scroll distance in pixels over which the top bar fades from transparent to opaque white.
     */
    private int height = 50;
    private ProductInfoBean productInfoBean;
    private DetailImageBean mDetailImageBean;
    /**
     * Sum of dy since the list was last at the very top; reset to 0 when the list can no longer
     * scroll up or tab 1 is clicked.
     */
    private int overallYScroll = 0;
    private String mGoods, storeId, productSysCode;
    /**
     * While false, the fading scroll listener ignores scrolling. Every click clears it; reaching
     * the top or clicking tab 1 sets it again.
     */
    private boolean mIsClickTopGoodsTab = false;
    /**
     * True after a tab jump, so the first scroll listener stops re-highlighting tabs until onTouch
     * sees a vertical drag of more than 50 px.
     */
    private boolean mIsClickTab = false;
    private ChooseCouponDialog mChooseCouponDialog;
    /**
     * Cleared by onJudgeSecondLayoutStatus when the seckill has not started or cannot be bought;
     * the buy click then returns early.
     */
    private boolean canBuySecKill = true;
    private ITakeCardStatusListener mStatusListener;
    /**
     * Address picked in onValidationAddress, copied into the product's address in sendFreightInfo.
     */
    private String mProvinceName, mCity, mDistrictName, mAddress, mSCode;
    private boolean mIsSecondGoods;
    private boolean mIsbargainGoods;
    private String mBargainId, mBargainProductId;

    @Override
    protected DetailsPresenter setupPresenter() {
        return new DetailsPresenter(this);
    }

    /**
     * Ignored when FastClickUtil reports a rapid repeat tap, so a double tap does not open two
     * detail pages; the same guard opens every start method below.
     */
    public static void start(Bundle bundle) {
        if (FastClickUtil.isFastClick()) return;
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    /**
     * Normal mode: the channel code travels as the "storeId" extra read in initView.
     */
    public static void start(String channelCode, String productSysCode) {
        if (FastClickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("storeId", channelCode);
        bundle.putString("productSysCode", productSysCode);
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    /**
     * Seckill mode passes no storeId, so initView falls back to its default store id.
     */
    public static void startSpike(String sCode, String productSysCode) {
        if (FastClickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("sCode", sCode);
        bundle.putBoolean("isSecondGoods", true);
        bundle.putString("productSysCode", productSysCode);
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    /**
     * Bargain mode; both the bargain id and the bargain product id are needed by
     * getBargainProductInfo in onResume.
     */
    public static void startBargain(String bargainId, String productSysCode, String bargainProductId, String channelCode) {
        if (FastClickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("bargainId", bargainId);
        bundle.putBoolean("isBargainGoods", true);
        bundle.putString("productSysCode", productSysCode);
        bundle.putString("bargainProductId", bargainProductId);
        bundle.putString("storeId", channelCode);
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // Routes layout clicks bound through data binding to onClick below.
        binding.setListener(this);
        // Gives the status-bar placeholder the real status bar height, so the top bar sits just
        // below it and can be tinted with it.
        binding.viewStatus.getLayoutParams().height = BarUtils.getStatusBarHeight();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSCode = bundle.getString("sCode");
            productSysCode = bundle.getString("productSysCode");
            // The second argument is the fallback store id used whenever the extra is absent, for
            // example for seckill launches.
            storeId = bundle.getString("storeId", "HQ01S116");
            mIsSecondGoods = bundle.getBoolean("isSecondGoods", false);
            mIsbargainGoods = bundle.getBoolean("isBargainGoods", false);
            mBargainId = bundle.getString("bargainId");
            mBargainProductId = bundle.getString("bargainProductId");
        }
        if (mIsSecondGoods) {
            binding.ivShare.setVisibility(View.GONE);
        }
        // Order must match the tab indices used by setViewColor, onClick and the scroll listener.
        mViews = new View[]{binding.viewLine1, binding.viewLineComment, binding.viewLine2, binding.viewLineSize, binding.viewLine4};
        mTextViews = new TextView[]{binding.tvGoodsTab, binding.tvCommentTab, binding.tvDetailTab, binding.tvSize, binding.tvIntroduceTab};

        //设置商品详情选中第一个tab
        setViewColor(0);
        // The adapter receives the mode flags, so it can build its sections for seckill or bargain
        // goods.
        mgoodsDetailAdapter = new GoodsDetailAdapter(this, this, mIsSecondGoods, mIsbargainGoods, this);

        linearLayoutManager = new LinearLayoutManager(this);
        setRecyclerViewParams();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.rvDetail.setLayoutManager(linearLayoutManager);
        binding.rvDetail.setAdapter(mgoodsDetailAdapter);
        // Keeps the tab highlight in step with the first visible adapter position, unless a tab
        // jump is still in force (mIsClickTab).
        binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (linearLayoutManager.findFirstVisibleItemPosition() != mTempPosition) {
                    mTempPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!mIsClickTab) {
                        // With six adapter items (positions 0 to 5) and five tabs, position 5 is
                        // folded onto tab index 4, so the index stays within the tab arrays.
                        if (mTempPosition == 5) {
                            mTempPosition = 4;
                        }
                        setViewColor(mTempPosition);
                    }
                    // Leaving position 0 releases every JZ video player, so playback stops once
                    // the header scrolls away.
                    if (mTempPosition != 0) {
                        JzvdStd.releaseAllVideos();
                    }
                }

                // On the first reach of the bottom in normal mode, the adapter grows to six items
                // and recommendations are requested. isFristToBottom is cleared before the
                // request, so further onScrolled calls at the bottom do not send duplicates.
                if (isSlideToBottom(recyclerView)) {
                    if (!mIsSecondGoods && !mIsbargainGoods) {
                        if (isFristToBottom) {
                            isFristToBottom = false;
                            mgoodsDetailAdapter.modifyAdapterItemCount(6);
                            showLoading();
                            presenter.getSearchHistoryProduct(query);
                        }
                    }
                }
            }
        });

        // The loading indicator covers the product requests below.
        showLoading();

        // The normal cart and buy bar appears only when the page is neither seckill nor bargain;
        // each mode shows just its own container.
        if (!mIsSecondGoods && !mIsbargainGoods) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
        if (mIsSecondGoods) {
            binding.containerSeckill.setVisibility(View.VISIBLE);
        } else {
            binding.containerSeckill.setVisibility(View.GONE);
        }
        if (mIsbargainGoods) {
            binding.containerBargain.setVisibility(View.VISIBLE);
        } else {
            binding.containerBargain.setVisibility(View.GONE);
        }

        // Seckill mode loads through getSecondGoodsDetainInfo with its sCode. Bargain mode loads
        // in onResume. Normal mode uses getProductInfo. The recommendation tab is shown only in
        // normal mode, matching the bottom-load rule above.
        if (mIsSecondGoods) {
            binding.linTab4.setVisibility(View.GONE);
            presenter.getSecondGoodsDetainInfo(mSCode, productSysCode);
        } else if (mIsbargainGoods) {
            binding.linTab4.setVisibility(View.GONE);
        } else {
            binding.linTab4.setVisibility(View.VISIBLE);
            presenter.getProductInfo(productSysCode, storeId);
        }

        // Detail images and attributes are requested in every mode; the result comes back in
        // sendDetailImageBean.
        presenter.getProductDescription(productSysCode, storeId);
        query.setPageNo(1);
        query.setPageSize(20);
        query.setChannelCode(storeId);
        // The cart badge count is fetched only for a logged-in user.
        if (UserCenter.isLogin()) {
            presenter.getCartGoodsNum();
        }

        // These Jzvd fields are static, so every player in the process keeps portrait orientation,
        // in fullscreen too.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        // Second listener: fades the top bar in proportion to the distance scrolled from the top.
        binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(-1)) { // 判断不能向上滑动时
                    // At the top the fade is enabled again and the accumulator restarts from zero,
                    // so later scrolling measures from the top.
                    mIsClickTopGoodsTab = true;
                    overallYScroll = 0;
                    setTopTabStyle(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mIsClickTopGoodsTab) return;

                // Example with height 50: after dy sums to 20, percent is 0.4 and alpha is 102, so
                // the bar and status area are 40% white and the tabs 40% visible. Past 50 the bar
                // becomes fully opaque.
                overallYScroll += dy;
                if (overallYScroll <= 0) {
                    setTopTabStyle(false);
                } else if (overallYScroll > 0 && overallYScroll <= height) {
                    float percent = (float) overallYScroll / height;
                    int alpha = (int) (255 * percent);
                    binding.linTopTabRl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    binding.viewStatus.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    binding.linTopTab.setAlpha(alpha / 255f);
                } else {
                    setTopTabStyle(true);
                }
            }
        });

        // The page opens at position 0 with a transparent top bar.
        setTopTabStyle(false);
        linearLayoutManager.scrollToPosition(0);

        initCustomServiceEvent();
        binding.rvDetail.setOnTouchListener(this);
    }

    private void setRecyclerViewParams() {
        binding.rvDetail.setHasFixedSize(true);//让RecyclerView避免重新计算大小
        binding.rvDetail.setNestedScrollingEnabled(false);
        // Keeps up to six off-screen items cached, one for each section of the extended adapter.
        binding.rvDetail.setItemViewCacheSize(6);
        // A pool of its own keeps this list's view holders from being shared with other lists.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        binding.rvDetail.setRecycledViewPool(pool);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFrist) {
            isFrist = false;
            binding.marquee.start();
        } else {
            binding.marquee.update();
        }
        // Bargain mode loads its product here, not in initView, so it is requested again every
        // time the page comes back to the foreground.
        if (mIsbargainGoods) {
            presenter.getBargainProductInfo(productSysCode, mBargainId, mBargainProductId);
        }
    }

    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when it handled the back press itself (for example
        // leaving fullscreen), so the page then stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the page leaves the foreground.
        JzvdStd.releaseAllVideos();

    }

    /**
     * Builds the product web link from the product code and channel; returns an empty string
     * before the product has loaded.
     */
    private String getShareUrl() {
        String url = "";
        if (productInfoBean != null) {
            url += "https://www.shop.example/goods/" + productInfoBean.getProductSysCode() + "&channelCode=" + productInfoBean.getChannelCode() + ".shtml";
        }
        return url;

    }


    /**
     * Product card attached to the customer-service chat; null until productInfoBean is loaded, in
     * which case the chat opens without a card.
     */
    private ProductDetail getProductDetail() {
        ProductDetail productDetail = null;
        if (productInfoBean != null) {
            String productUrl = ImageUrlUtil.getImageUrl(productInfoBean.getProductUrl());
            ProductDetail.Builder builder = new ProductDetail.Builder();
            builder.setTitle(productInfoBean.getProductName());
            builder.setDesc(productInfoBean.getProductSysCode());
            builder.setPicture(productUrl);
            builder.setUrl(getShareUrl());
            builder.setShow(1);
            builder.setAlwaysSend(true);
            productDetail = builder.build();
        }
        return productDetail;
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        // Both flags are reset on every click; only the tab branches set them again, so any other
        // click disables the top-bar fade until the list next reaches the top.
        mIsClickTopGoodsTab = false;
        isClickSizeTab = false;
        switch (view.getId()) {
            case R.id.iv_error_back:
                finish();
                break;
            case R.id.iv_to_back_home:
                ActivityUtils.startActivity(MainActivity.class);
                break;
            // Tab 1 returns to the top with zero offset, makes the top bar transparent and enables
            // the fade again from a zero accumulator.
            case R.id.lin_tab1:
                setViewColor(0);
                binding.rvDetail.scrollToPosition(0);
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                setTopTabStyle(false);
                mIsClickTopGoodsTab = true;
                overallYScroll = 0;
                mIsClickTab = true;
                break;
            case R.id.lin_tab_comment:
                setViewColor(1);
                binding.rvDetail.scrollToPosition(1);
                // The 70 dp offset places the section start below the opaque top bar, which is
                // forced visible for the same reason.
                linearLayoutManager.scrollToPositionWithOffset(1, SizeUtils.dp2px(70));
                setTopTabStyle(true);
                mIsClickTab = true;
                break;
            case R.id.lin_tab2:
                setViewColor(2);
                binding.rvDetail.scrollToPosition(2);
                linearLayoutManager.scrollToPositionWithOffset(2, SizeUtils.dp2px(70));
                setTopTabStyle(true);
                mIsClickTab = true;
                break;
            // The size tab highlights index 3 but scrolls to adapter position 4; isClickSizeTab
            // makes sendSearchHistoryProduct land on the same place.
            case R.id.lin_tab_size:
                isClickSizeTab = true;
                setViewColor(3);
                binding.rvDetail.scrollToPosition(4);
                linearLayoutManager.scrollToPositionWithOffset(4, SizeUtils.dp2px(70));
                setTopTabStyle(true);
                mIsClickTab = true;
                break;
            // The scroll for this tab happens in sendSearchHistoryProduct after the response,
            // because the recommendation section exists only once the adapter has six items. Each
            // click requests again; isFristToBottom guards only the scroll path.
            case R.id.lin_tab4:
                isFristToBottom = false;
                mgoodsDetailAdapter.modifyAdapterItemCount(6);
                showLoading();
                presenter.getSearchHistoryProduct(query);
                mIsClickTab = true;
                break;
            case R.id.iv_share:
            // Sharing needs a login and a loaded product. The app link is SHARE_URL + product code
            // + "?channelCode=" + storeId. The bargain share type is used when the product carries
            // a non-empty scode, the icon and tag name only for tag type "4", and setChange
            // receives the negation of isChange.
            case R.id.iv_customer_share: {
                if (!UserCenter.isLogin()) {
                    ActivityUtil.startLogin();
                    return;
                }
                if (productInfoBean == null) return;
                String url = CollectionUtils.isNotEmpty(imgPaths) ? imgPaths.get(0) : "";
                StringBuilder appUrl = new StringBuilder(Constant.Http.SHARE_URL);
                appUrl.append(productInfoBean.getProductSysCode());
                appUrl.append("?channelCode=").append(storeId);
                ShareDialog.Builder.with(this, isEmpty(productInfoBean.getScode()) ? ShareDialog.ShareType.GOODS_DETAIL : ShareDialog.ShareType.BARGAIN)
                        .setUrl(appUrl.toString())
                        .setCodePath("pages/entrance/index")
                        .setChange(!productInfoBean.isChange())
                        .setText(getString(R.string.share_tip))
                        .setBrand(productInfoBean.getBrandName())
                        .setTitle(productInfoBean.getProductName())
                        .setBrandUrl(productInfoBean.getBrandUrl())
                        .setSalePrice(productInfoBean.getSalePrice())
                        .setPromoList(productInfoBean.getPromoList())
                        .setImageUrl(ImageUrlUtil.getImageUrl(url))
                        .setMarketPrice(productInfoBean.getMarketPrice())
                        .setIcon("4".equals(productInfoBean.getTagType()) ? productInfoBean.getIcon() : "")
                        .setTagName("4".equals(productInfoBean.getTagType()) ? productInfoBean.getTagName() : "")
                        .setAbadonPackages(productInfoBean.getAbandonPackages() == 0)
                        .setProductCode(productInfoBean.getProductSysCode())
                        .setBgImageUrl(ImageUrlUtil.getImageUrl(productInfoBean.getProductUrl()))
                        .setWxPath(StringConcatUtil.getSceneByType(7,productSysCode,"gd","",productInfoBean.getChannelCode()))
                        .setScene(StringConcatUtil.getScenePicByType(7,productSysCode,"gd","",productInfoBean.getChannelCode()))
                        .show();

                break;
            }
            // Cart and buy buttons need a login and a loaded product.
            case R.id.tv_add_cart:
            case R.id.tv_buy:
            case R.id.tv_shopping_buy:
                if (!UserCenter.isLogin()) {
                    ActivityUtil.startLogin();
                    return;
                }
                if (productInfoBean == null) return;

                ProductInfoBean.SecondProductInfoBean secondProductInfo = productInfoBean.getSecondProductInfo();
                // Since && binds tighter than ||, seckill goods stop here when their seckill info
                // has status 0 or when canBuySecKill is false.
                if (mIsSecondGoods && (secondProductInfo != null && secondProductInfo.getStatusX() == 0 || !canBuySecKill))
                    return;
                if (mIsSecondGoods) {
                    // The seckill path keeps no reference to the selector, and opens nothing when
                    // there is no seckill info.
                    if (secondProductInfo == null) return;
                    // The sCode comes from the seckill info, with "0" as the fallback.
                    new GoodsSizeSelectUtil(this, null, productInfoBean.getProductSysCode(), storeId, true, productInfoBean.getSecondProductInfo() != null ? productInfoBean.getSecondProductInfo().getSCode() : "0", productInfoBean.getProductUrl(), productInfoBean.getBrandName(), productInfoBean.getProductName(), productInfoBean.getSecondProductInfo().getSecondPrice(), productInfoBean.getStatus());
                } else {
                    // A sold-out product (status 0) opens no selector. The boolean after storeId
                    // tells the selector whether the cart button (true) or a buy button was
                    // tapped.
                    if (productInfoBean.getStatus() == 0) return;
                    mSizeSelectUtil = new GoodsSizeSelectUtil(this, new GoodsSizeSelectUtil.ISendStyleAndSpecs() {
                        @Override
                        public void onSendStyleAndSpecs(String styleAndSpecs, int buyCount) {
                            // styleAndSpecs must hold at least two comma-separated codes: "A1,B2"
                            // gives sale attribute 1 "A1" and attribute 2 "B2". The request body
                            // is a one-element JSON array, and the result arrives in sendMSG.
                            String[] strings = styleAndSpecs.split(",");
                            GoodsParamBean goodsParamBean = new GoodsParamBean();
                            goodsParamBean.setProductSysCode(productSysCode);
                            goodsParamBean.setSaleAttr1ValueCode(strings[0]);
                            goodsParamBean.setSaleAttr2ValueCode(strings[1]);
                            mGoods = "[" + GsonUtils.toJson(goodsParamBean) + "]";
                            presenter.addProduct(buyCount, mGoods, storeId);
                        }

                        @Override
                        public void onBuyOrReadDetail(String styleAndSpecs, int buyCount) {

                        }
                    }, productInfoBean.getProductSysCode(), true, true, view.getId() == R.id.tv_add_cart, storeId, productInfoBean, false);
                }

                break;
            // Only bargain states 0, 1 and 3 fetch the bargain activity; the reply arrives in
            // getBargainActivity.
            case R.id.tv_bargain_price:
                if (productInfoBean == null) return;
                ProductInfoBean.ProductBargainInfoBean productBargainInfoBean = productInfoBean.getProductBargainInfo();
                if (productBargainInfoBean == null) return;
                if ((productBargainInfoBean.getStatusX() == 0 || productBargainInfoBean.getStatusX() == 1 || productBargainInfoBean.getStatusX() == 3) && productBargainInfoBean != null) {
                    presenter.getBargainActivity(String.valueOf(productBargainInfoBean.getBargainActivityId()));
                }
                break;

            case R.id.tv_contact_us:
            case R.id.rl_contact_us:
            case R.id.tv_bargain_contact_us: {
                // Pushes the current user id and profile to the chat SDK before opening the
                // service page, so the conversation is tied to that user.
                YSFUserInfo info = new YSFUserInfo();
                info.userId = UserCenter.getUserId();
                info.data = UserCenter.userInfoData();
                Unicorn.setUserInfo(info);

                ConsultSource consultSource = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
                consultSource.productDetail = getProductDetail();
                Unicorn.openServiceActivity(this, getString(R.string.kf_online), consultSource);
            }
            break;

            case R.id.rl_like:
                if (!UserCenter.isLogin()) {
                    ActivityUtil.startLogin();
                    return;
                }
                // The label decides the direction: the text set for collectStatus 0 adds a collect
                // record, and any other text deletes it. sendCollectRecordStatus flips the label
                // afterwards.
                if (binding.tvLikeFlag.getText().equals("收藏")) {
                    presenter.addCollectRecord(productInfoBean.getSalePrice(), productInfoBean.getMarketPrice(), productInfoBean.getProductUrl(), "0", productInfoBean.getProductName(), productInfoBean.getProductSysCode(), productInfoBean.getChannelCode());
                } else {
                    presenter.deleteCollectRecord(productInfoBean.getSalePrice(), productInfoBean.getMarketPrice(), productInfoBean.getProductUrl(), "0", productInfoBean.getProductName(), productInfoBean.getProductSysCode(), productInfoBean.getChannelCode());
                }
                break;
            case R.id.rl_shopping_cart:
                // Opens MainActivity on the page selected by position 3.
                Bundle bundle = new Bundle();
                bundle.putInt("position", 3);
                MainActivity.start(bundle);
                break;
        }
    }

    private void initCustomServiceEvent() {
        // The attribute dialog opens only when the detail data has a non-empty attribute map.
        binding.customerService.getmTvCustomerService().setOnClickListener(v -> {
            if (mDetailImageBean != null && MapUtils.isNotEmpty(mDetailImageBean.getGoodsAttrs())) {

                GoodsDetailParamsDialog goodsDetailParamsDialog = new GoodsDetailParamsDialog(GoodsDetailsActivity.this, mDetailImageBean.getGoodsAttrs());
                goodsDetailParamsDialog.show();
            }
        });
        binding.customerService.getTvToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayoutManager.smoothScrollToPosition(binding.rvDetail, null, 0);
            }
        });
        // The floating share button goes through onClick, which handles iv_customer_share together
        // with iv_share.
        binding.customerService.getmIv_customer_share().setOnClickListener(this);
    }


    /**
     * 判断是否滑动到了底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // At the bottom when the visible extent plus the offset reaches the content range: extent
        // 1000 + offset 3000 >= range 4000 gives true. A null list gives false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * true makes the bar opaque white with dark icons and a light status bar; false makes it
     * transparent with white icons and hides the tabs (alpha 0).
     */
    private void setTopTabStyle(boolean show) {
        if (show) {
            setStatusBarLightMode(true);
            binding.linTopTabRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.viewStatus.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.ivBack.setImageResource(R.mipmap.icon_back);
            binding.ivBack.setBackgroundResource(R.drawable.bg_shape_back_white);
            binding.ivToBackHome.setImageResource(R.mipmap.icon_to_back_home);
            binding.ivToBackHome.setBackgroundResource(R.drawable.bg_shape_back_white);
            binding.ivShare.setImageResource(R.mipmap.icon_black_share);
            binding.ivShare.setBackgroundResource(R.drawable.bg_shape_back_white);
            binding.linTopTab.setAlpha(1f);
        } else {
            binding.linTopTabRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.viewStatus.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.ivBack.setImageResource(R.mipmap.icon_back_white);
            binding.ivBack.setBackgroundResource(R.drawable.bg_shape_back);
            binding.ivToBackHome.setImageResource(R.mipmap.icon_to_back_home_white);
            binding.ivToBackHome.setBackgroundResource(R.drawable.bg_shape_back);
            binding.ivShare.setImageResource(R.mipmap.icon_white_share);
            binding.ivShare.setBackgroundResource(R.drawable.bg_shape_back);
            binding.linTopTab.setAlpha(0f);
            setStatusBarLightMode(false);
        }
    }

    /**
     * 验证是否需要收货地址以及地址是否合法
     */
    private boolean validationAddress() {
        // Rejects product status -2, a missing address (neither on the product nor picked through
        // onValidationAddress), and freight type 3; each rejection shows a toast and returns
        // false.
        if (productInfoBean.getStatus() == -2) {
            ToastUtil.show("很抱歉，商品信息有误请联系客服");
            return false;
        }
        if (productInfoBean.getUserAddressVo() == null && mProvinceName == null) {
            ToastUtil.show("请选择收货地址");
            return false;
        }
        if (productInfoBean.getProdCarriInfo() != null && (productInfoBean.getProdCarriInfo().getFreightType() == 3)) {
            ToastUtil.show("该市不支持配送");
            return false;
        }

        return true;
    }

    /**
     * Types 1 to 4 and 6 take the given title; type 5 always uses its fixed title and detail text,
     * whatever title is passed; any other type gets no title.
     */
    private GoodsDetailExchangeInfo.ExchangeItem getExchangeInfoByType(int type, String title, boolean isSupport) {
        GoodsDetailExchangeInfo.ExchangeItem exchangeItem = new GoodsDetailExchangeInfo.ExchangeItem();
        exchangeItem.setSupport(isSupport);
        exchangeItem.setType(type);
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                exchangeItem.setTitle(title);
                break;
            case 5:
                exchangeItem.setTitle("正品保障");
                exchangeItem.setDetail("示例商城为示例品牌指定官方商城，所售商品均从正规品牌渠道进货并授权，正品保障");
                break;

        }
        return exchangeItem;
    }

    /**
     * Rebuilds the service list from scratch for each product result: type 5 first, then 4, 2, 6,
     * 3, 1. For example abandonPackages 1 adds type 2 as unsupported and isPostFree 1 adds type 1
     * as supported. With no product the adapter gets an empty list.
     */
    private void initProductChangeInfos() {
        initExchangeInfo();
        if (productInfoBean != null) {
            goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(5, "正品保障", true));
            if (!productInfoBean.isIsChange()) {
                addExchangeIteam(4, "7天退换", true);
            } else {
                addExchangeIteam(4, "不支持7天退换", false);
            }
            if (productInfoBean.getAbandonPackages() == 1) {
                addExchangeIteam(2, "不可用红包", false);
            } else {
                addExchangeIteam(2, "可使用红包", true);
            }
            if (productInfoBean.getAbandonCoupons() == 1) {
                addExchangeIteam(6, "不可用打折券", false);
            } else {
                addExchangeIteam(6, "可使用打折券", true);
            }
            if (productInfoBean.getAbandonIntegral() == 1) {
                addExchangeIteam(3, "不可用积分抵扣", false);
            } else {
                addExchangeIteam(3, "积分抵扣", true);
            }
            if (productInfoBean.getIsPostFree() == 1) {
                addExchangeIteam(1, "包邮", true);
            } else {
                addExchangeIteam(1, "不包邮", false);
            }
        }
        mgoodsDetailAdapter.setGoodsDetailExchangeInfo(goodsDetailExchangeInfo);

    }

    private void initExchangeInfo() {

        // Keeps one info object for the page's lifetime and empties its list on every rebuild.
        if (goodsDetailExchangeInfo == null) {
            goodsDetailExchangeInfo = new GoodsDetailExchangeInfo();
            ArrayList<GoodsDetailExchangeInfo.ExchangeItem> exchangeItems = new ArrayList<>();
            goodsDetailExchangeInfo.setExchangeItems(exchangeItems);
        }
        goodsDetailExchangeInfo.getExchangeItems().clear();
    }

    private void addExchangeIteam(int type, String title, boolean support) {
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems() != null) {
            // Only one item per type: a type already in the list is not added again.
            if (!isContainExchange(goodsDetailExchangeInfo.getExchangeItems(), type)) {
                goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(type, title, support));
            }
        }
    }

    private boolean isContainExchange(ArrayList<GoodsDetailExchangeInfo.ExchangeItem> list, int type) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Greys every label and hides every underline, then highlights one; type must be 0 to 4 to
     * index the arrays.
     */
    private void setViewColor(int type) {
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(View.INVISIBLE);
            mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
        }
        mViews[type].setVisibility(View.VISIBLE);
        mTextViews[type].setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void sendProductResultBean(ProductInfoBean productInfoBean) {
        this.productInfoBean = productInfoBean;
        initProductChangeInfos();

        if (mChooseCouponDialog != null) {
            ToastUtil.show("领取成功");
        }

        mgoodsDetailAdapter.setHeaderData(productInfoBean);

        // Collect status 0 and 1 set the label and icon; any other value leaves them as they were.
        if (this.productInfoBean.getCollectStatus() == 0) {
            binding.imgLike.setImageResource(R.mipmap.icon_like_gray);
            binding.tvLikeFlag.setText("收藏");
        } else if (this.productInfoBean.getCollectStatus() == 1) {
            binding.imgLike.setImageResource(R.mipmap.icon_like_red);
            binding.tvLikeFlag.setText("已收藏");
        }

        if (mIsSecondGoods) {
            ProductInfoBean.SecondProductInfoBean secondProductInfo = productInfoBean.getSecondProductInfo();
            if (secondProductInfo != null) onJudgeSecondLayoutStatus(secondProductInfo);
        } else if (mIsbargainGoods) {
            ProductInfoBean.ProductBargainInfoBean productBargainInfoBean = productInfoBean.getProductBargainInfo();
            if (productBargainInfoBean != null) onJudgeBargainLayoutStatus(productBargainInfoBean);
        } else {
            // Only normal mode narrows the recommendation query to the product's category.
            query.setCid(String.valueOf(productInfoBean.getCategoryId()));
        }

        binding.tvPushPrice.setText("佣金¥" + NumberUtil.numberFormat(productInfoBean.getCommission()));
        // Status 0 marks seckill goods as sold out, and in normal mode greys the cart and buy
        // buttons and replaces the commission text; bargain mode is left unchanged.
        if (this.productInfoBean.getStatus() == 0) {
            if (mIsSecondGoods) {
                binding.tvSoldOutSeckill.setVisibility(View.VISIBLE);
            } else if (!mIsbargainGoods) {

                binding.tvAddCart.setBackgroundResource(R.drawable.bg_shape_push_gray);
                binding.tvPushFlag.setText("已售罄");
                binding.tvSoldOut.setVisibility(View.VISIBLE);
                binding.tvPushFlag.setTextColor(getResources().getColor(R.color.black));
                binding.tvPushPrice.setVisibility(View.GONE);
                binding.tvAddCart.setBackgroundResource(R.drawable.bg_shape_buy_gray);
                binding.tvShoppingBuy.setBackgroundResource(R.drawable.bg_shape_share_gray);
            }
        }

        // The content replaces the error page only after a successful product result.
        saveBrand();
        binding.rlErrorPage.setVisibility(View.GONE);
        binding.rootView.setVisibility(View.VISIBLE);
        binding.customerService.setVisibility(View.VISIBLE);

    }

    private void saveBrand() {
        if (productInfoBean != null) {
            if (productInfoBean.getBrandName() != null) {
                // Caches the brand under its lowercased name, so a later lookup by that key finds
                // it.
                SearchBrandData brand = new SearchBrandData(productInfoBean.getBrandName().toLowerCase(), productInfoBean.getBrandCode(), productInfoBean.getBrandUrl(), productInfoBean.getBrandRemark());
                SPUtil.putObject(productInfoBean.getBrandName().toLowerCase(), brand);
            }
        }
    }

    @Override
    public void sendDetailImageBean(DetailImageBean detailImageBean) {
        // Builds a fresh list each time and only then replaces the field. Images come from the _$8
        // list when it is non-empty; otherwise from _$2 followed by _$4.
        List<String> imgPaths = new ArrayList<>();
        if (!imgPaths.isEmpty()) {
            imgPaths.clear();
        }

        if (detailImageBean != null) {
            // A blank size table hides the size tab; nothing here shows it again.
            if (StringUtils.isTrimEmpty(detailImageBean.getSizeTable())) {
                binding.linTabSize.setVisibility(View.GONE);
            }

            DetailImageBean.ImagesBean imagesBean = detailImageBean.getImages();
            if (imagesBean != null) {
                if (imagesBean.get_$8() != null && imagesBean.get_$8().size() > 0) {
                    for (DetailImageBean.ImagesBean._$8Bean bean : imagesBean.get_$8()) {
                        imgPaths.add(bean.getImageUrl());
                    }
                } else {
                    if (imagesBean.get_$2() != null && imagesBean.get_$2().size() > 0) {
                        for (DetailImageBean.ImagesBean._$2Bean bean : imagesBean.get_$2()) {
                            imgPaths.add(bean.getImageUrl());
                        }
                    }
                    if (imagesBean.get_$4() != null && imagesBean.get_$4().size() > 0) {
                        for (DetailImageBean.ImagesBean._$4Bean bean : imagesBean.get_$4()) {
                            imgPaths.add(bean.getImageUrl());
                        }
                    }
                }
            }
            this.imgPaths = imgPaths;
            mDetailImageBean = detailImageBean;
            mgoodsDetailAdapter.setMiddleData(imgPaths, detailImageBean);
        }
    }

    @Override
    public void sendGoodsNum(Integer count) {
        // A count of 0 hides the badge; resetCount caps the text at "99+".
        binding.tvGoodsNum.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.tvGoodsNum.setText(resetCount(count));
    }

    @Override
    public void sendMSG(String msg) {
        // Add-to-cart succeeded: closes the spec selector opened in onClick and refreshes the cart
        // badge.
        showToast(msg);
        mSizeSelectUtil.hideBottomPopupDialog();
        presenter.getCartGoodsNum();
    }

    @Override
    public void sendBuyResult(String msg) {
        // Opens order confirmation in buy-now mode (isBuyNow 1).
        Bundle bundle = new Bundle();
        bundle.putInt("isBuyNow", 1);
        ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
    }


    @Override
    public void onRequestAddress() {
        // The address list is requested for the product's shipping template id; the reply arrives
        // in sendAddressListBean.
        presenter.getAddressList("" + productInfoBean.getShippingTemplateId());
    }

    @Override
    public void sendSearchHistoryProduct(SearchGoodsInfoResponse spuBean) {
        hideLoading();
        // After recommendations arrive the list is long enough to jump: to the size section
        // (position 4, tab 3) when the size tab started it, otherwise to recommendations (position
        // 5, tab 4).
        if (!isClickSizeTab) {
            setViewColor(4);
            binding.rvDetail.scrollToPosition(5);
            linearLayoutManager.scrollToPositionWithOffset(5, SizeUtils.dp2px(70));
            setTopTabStyle(true);
        } else {
            setViewColor(3);
            binding.rvDetail.scrollToPosition(4);
            linearLayoutManager.scrollToPositionWithOffset(4, SizeUtils.dp2px(70));
            setTopTabStyle(true);
        }
        mgoodsDetailAdapter.setBottomDataNew(spuBean);
    }

    @Override
    public void sendFreightInfo(FreightInfoBean freightInfoBean) {
        // Copies the freight reply into the product's own carriage type, attaches the address
        // stored by onValidationAddress (creating the address object if needed) and redraws the
        // header. A reply without carriage info changes nothing.
        ProductInfoBean.ProdCarriInfoBean prodCarriInfoBean2 = null;
        FreightInfoBean.ProdCarriInfoBean prodCarriInfoBean = freightInfoBean.getProdCarriInfo();
        if (prodCarriInfoBean != null) {
            prodCarriInfoBean2 = new ProductInfoBean.ProdCarriInfoBean();
            prodCarriInfoBean2.setCode(prodCarriInfoBean.getCode());
            prodCarriInfoBean2.setFreightContent(prodCarriInfoBean.getFreightContent());
            prodCarriInfoBean2.setFreightType(prodCarriInfoBean.getFreightType());
            prodCarriInfoBean2.setId(prodCarriInfoBean.getId());
            prodCarriInfoBean2.setName(prodCarriInfoBean.getName());
            prodCarriInfoBean2.setPid(prodCarriInfoBean.getPid());

            productInfoBean.setProdCarriInfo(prodCarriInfoBean2);
            ProductInfoBean.UserAddressVoBean userAddressVoBean = productInfoBean.getUserAddressVo();
            if (userAddressVoBean == null) {
                userAddressVoBean = new ProductInfoBean.UserAddressVoBean();
                productInfoBean.setUserAddressVo(userAddressVoBean);
            }
            userAddressVoBean.setProvinceName(mProvinceName);
            userAddressVoBean.setCityName(mCity);
            userAddressVoBean.setDistrictName(mDistrictName);
            userAddressVoBean.setAddress(mAddress);
            mgoodsDetailAdapter.setHeaderData(productInfoBean);
        }
    }

    @Override
    public void sendAddressListBean(List<AddressListBean> addressListBeans) {
        // Passing this makes the dialog report the chosen address through onValidationAddress.
        ChooseAddressDialog chooseAddressDialog = new ChooseAddressDialog(this, addressListBeans, this);
        chooseAddressDialog.show();
    }

    @Override
    public void sendCollectRecordStatus(Object o) {
        // Flips the label and icon from their current state whatever the response object is, then
        // broadcasts com.statusChange.collect so other screens can refresh.
        if (binding.tvLikeFlag.getText().equals("已收藏")) {
            binding.imgLike.setImageResource(R.mipmap.icon_like_gray);
            binding.tvLikeFlag.setText("收藏");
        } else {
            binding.imgLike.setImageResource(R.mipmap.icon_like_red);
            binding.tvLikeFlag.setText("已收藏");
        }
        Intent intent = new Intent();
        intent.setAction("com.statusChange.collect");
        sendBroadcast(intent);
    }

    @Override
    public void sendProductErrorStatus() {
        // The error page is pushed below the status bar; its reload button requests the product
        // and its description again.
        addMarginTopEqualStatusBarHeight(binding.rlErrorPage);
        binding.rlErrorPage.setVisibility(View.VISIBLE);
        binding.lySiteNodata.llNodata.setVisibility(View.VISIBLE);
        binding.rootView.setVisibility(View.GONE);
        binding.customerService.setVisibility(View.GONE);

        binding.lySiteNodata.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getProductInfo(productSysCode, storeId);
                presenter.getProductDescription(productSysCode, storeId);
            }
        });
    }

    /**
     * 获取需要跳转的砍价活动ID
     */
    @Override
    public void getBargainActivity(BargainDetailBean bargainBeanB) {
        if (bargainBeanB != null) {
            // Navigates with the bargain activity id held by the loaded product, not with the
            // reply's contents.
            BargainDetailActivity.start(this, productInfoBean.getProductBargainInfo().getBargainActivityId());
        } else {
            ToastUtil.show("获取数据失败");
        }
    }

    private void onJudgeBargainLayoutStatus(ProductInfoBean.ProductBargainInfoBean productBargainInfoBean) {
        // Status 0 gets the first text and a yellow button. Statuses 1 and 3 overwrite the text in
        // their own branch and use the regular button. Any other status keeps the first branch's
        // text on a grey button. The share button is hidden in every branch.
        if (productBargainInfoBean.getStatusX() == 0) {
            binding.tvBargainPrice.setText("查看详情");
        } else {
            binding.tvBargainPrice.setText("立即砍价");
        }

        if (productBargainInfoBean.getStatusX() == 0) {
            binding.tvBargainPrice.setBackgroundResource(R.drawable.bg_shape_buy_all_yellow);
            binding.tvBargainShareNew.setVisibility(View.GONE);
        } else if (productBargainInfoBean.getStatusX() == 1) {
            binding.tvBargainPrice.setText("查看详情");
            binding.tvBargainPrice.setBackgroundResource(R.drawable.bg_shape_buy_all);
            binding.tvBargainShareNew.setVisibility(View.GONE);
        } else if (productBargainInfoBean.getStatusX() == 3) {
            binding.tvBargainPrice.setText("立即砍价");
            binding.tvBargainPrice.setBackgroundResource(R.drawable.bg_shape_buy_all);
            binding.tvBargainShareNew.setVisibility(View.GONE);
        } else {
            binding.tvBargainPrice.setBackgroundResource(R.drawable.bg_shape_buy_all_grey);
            binding.tvBargainShareNew.setVisibility(View.GONE);
        }
    }

    private void onJudgeSecondLayoutStatus(ProductInfoBean.SecondProductInfoBean secondProductInfo) {
        // Statuses 1 and -1 keep the seckill buy style while the buy button is visible; anything
        // else greys it, shows sold out and blocks buying.
        if (secondProductInfo.getStatusX() == 1 && binding.tvBuy.getVisibility() == View.VISIBLE) {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_shape_buy_seckill);
        } else if (secondProductInfo.getStatusX() == -1 && binding.tvBuy.getVisibility() == View.VISIBLE) {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_shape_buy_seckill);
        } else {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_shape_buy_gray_rect);
            binding.tvSoldOutSeckill.setVisibility(View.VISIBLE);
            canBuySecKill = false;
        }

        // A start time later than the server's current time (start 1000 > current 900) overrides
        // the above: sold out is hidden, the button shows the wait text, and buying stays blocked.
        if (secondProductInfo.getStartTime() > productInfoBean.getCurrentTime()) {
            binding.tvSoldOutSeckill.setVisibility(View.GONE);
            binding.tvBuy.setBackgroundResource(R.drawable.bg_shape_buy_gray_rect);
            binding.tvBuy.setText(getResources().getString(R.string.wait_moment));
            canBuySecKill = false;
        }

    }

    @Override
    public void onValidationAddress(String provinceCode, String provinceName, String cityName, String countryName, String address) {
        // Starts the freight lookup for the province and stores the picked address, which
        // sendFreightInfo later copies into the product.
        presenter.getFreightInfoByProvince(provinceCode, provinceName);
        mProvinceName = provinceName;
        mCity = cityName;
        mDistrictName = countryName;
        mAddress = address;
    }

    /**
     * 42 gives "42", 150 gives "99+", and 0 or a negative count gives "".
     */
    private String resetCount(int num) {
        if (num > 0 && num <= 99) {
            return String.valueOf(num);
        } else if (num > 99) {
            return "99+";
        }
        return "";
    }

    @Override
    public void onShowChooseCouponDialog() {
        // Reuses one dialog and only refreshes its card list. The refresh listener is set again on
        // each open, and it re-requests the product, whose result shows the success toast in
        // sendProductResultBean.
        if (mChooseCouponDialog != null) {
            mChooseCouponDialog.setData(productInfoBean.getProductCardInfo().getCardList());
        }
        if (mChooseCouponDialog == null) {
            mChooseCouponDialog = new ChooseCouponDialog(this, productInfoBean.getProductCardInfo().getCardList());
        }
        mChooseCouponDialog.setOnTakeCardStatus(new ChooseCouponDialog.OnTakeCardStatus() {
            @Override
            public void onRefreshData() {
                presenter.getProductInfo(productSysCode, storeId);
            }
        });

        mChooseCouponDialog.show();
    }

    /**
     * Touch-down and latest move coordinates used to tell a real drag from a tap.
     */
    private float x1 = 0, y1 = 0, x2, y2;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the vertical distance counts: down at y 400 and move to y 330 is 70 > 50, so
        // mIsClickTab is cleared and scrolling drives the tab highlight again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = event.getX();
            y2 = event.getY();
            if (y1 - y2 > 50) {
                mIsClickTab = false;
            } else if (y2 - y1 > 50) {
                mIsClickTab = false;
            }
        }

        return super.onTouchEvent(event);
    }
}
