/*
 * Shows one bargain activity, whose id comes from the launching intent, and lets the user join it,
 * share it, buy at the cut price, or start again after it fails. Presenter responses come back
 * through getBargainActivity or joinActivity, which store the bean and call updateData. updateData
 * reloads the first page of the join list, derives bargainStatus, restyles buttons for that
 * status, then fills in colours, images, the product card, prices, the countdown and the buy-price
 * marker. Button clicks are routed by bargainStatus. onLoadMore and getBargainJoinActivityList
 * share the paging fields: pageNo, pageSize, pageCount and isLoad.
 */
package com.mireno.activity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.AcitivtyBargainDetailBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ShareDialog;
import com.mireno.activity.ui.adapter.BargainDetailAdapter;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.BargainJoinBean;
import com.mireno.activity.ui.fragment.BargainFragment;
import com.mireno.activity.ui.iView.IBargainDetailView;
import com.mireno.activity.ui.presenter.BargainDetailPresenter;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.GoodsSizeSelectUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Acts as the presenter's view, as the click listener for the bound layout and title bar, as the
 * load-more listener of the refresh layout, and as the callback for the size-selection popup.
 */
public class BargainDetailActivity extends BaseActivity<AcitivtyBargainDetailBinding, BargainDetailPresenter> implements IBargainDetailView, View.OnClickListener, OnLoadMoreListener, GoodsSizeSelectUtil.ISendStyleAndSpecs {
    /**
     * Replaced on each buy or grab click, and kept so onBuyOrReadDetail can close that popup.
     */
    private GoodsSizeSelectUtil mGoodsSizeSelectUtil;
    private ImageView imgGoods;
    private TextView tv_order_item_good_name, tv_order_item_good_price, tv_order_item_total_number;
    /**
     * Stores the id under "bargainActivityId", which initView reads back with a default of 0.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        intent.putExtra("bargainActivityId", id);
        context.startActivity(intent);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.acitivty_bargain_detail;
    }

    @Override
    protected BargainDetailPresenter setupPresenter() {
        return new BargainDetailPresenter(this);
    }

    private BargainDetailAdapter bargainDetailAdapter;
    private int bargainActivityId;
    /**
     * pageNo counts from 1, and pageSize is fixed at 5 for every join-list request.
     */
    private int pageNo = 1;
    private int pageSize = 5;
    /**
     * Number of join-list pages, computed from the server's total record count in
     * getBargainJoinActivityList.
     */
    private int pageCount = 1;
    /**
     * Set by onLoadMore so the next join-list response is appended instead of replacing the list;
     * it is cleared when that response is handled.
     */
    private boolean isLoad = false;
    private int totalNum;
    /**
     * checkBargainStatus writes values 1 to 6 here. If the activity is in progress and isCharter
     * is not 1, the field keeps its earlier value, which is 0 on the first load.
     */
    private int bargainStatus;//0 发起帮砍状态 1进行中未发起  2进行中已发起  3进行中已发起  4成功 5失败 6已领取
    private BargainDetailBean bargainDetailBean;

    /**
     * Lets onResume skip its first call, since initView has already asked for the activity.
     */
    private boolean isFrist = true;
    /**
     * Kept so the next updateData can unregister this listener before it adds a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener guideLayoutListener;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFrist) {
            isFrist = !isFrist;
        } else {
            presenter.getBargainActivity(String.valueOf(bargainActivityId));
        }
    }


    @Override
    protected void initView() {
        bargainActivityId = getIntent().getIntExtra("bargainActivityId", 0);
        binding.setListener(this);
        binding.lyGoods.setOnClickListener(this);
        // The seek bar only shows progress. Its value is set from prices, and the user cannot drag
        // it.
        binding.rangSeekBar.setEnabled(false);
        binding.titleView.setBackTitle(R.string.bargain_detail);
        binding.titleView.setListener(this);

        // The product-card views sit inside the included lyGoods layout, so they are found through
        // it rather than through the binding.
        imgGoods = binding.lyGoods.findViewById(R.id.iv_goods_icon);
        tv_order_item_good_name = binding.lyGoods.findViewById(R.id.tv_order_item_good_name);
        tv_order_item_good_price = binding.lyGoods.findViewById(R.id.tv_order_item_good_price);
        tv_order_item_total_number = binding.lyGoods.findViewById(R.id.tv_order_item_total_number);

        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        bargainDetailAdapter = new BargainDetailAdapter();
        binding.recyclerView.setAdapter(bargainDetailAdapter);
        // The response arrives in getBargainActivity, which starts the first render.
        presenter.getBargainActivity(String.valueOf(bargainActivityId));
    }

    /**
     * Does nothing until a bean is present. The order matters: checkBargainStatus must set
     * bargainStatus before the status-5 check further down.
     */
    private void updateData() {
        if (bargainDetailBean == null) {
            return;
        }
        // Resets paging to page 1, so every activity refresh reloads the join list from its start.
        initJoinList();
        checkBargainStatus();
        // The colour theme is applied only when a background colour is given. Button colour
        // strings go through Color.parseColor, which throws on text it cannot parse.
        if (!StringUtils.isEmpty(bargainDetailBean.getBackgroundColor())) {
            binding.countDownView.setBackgroundColor(bargainDetailBean.getButtonColor());
            binding.scrollview.setBackgroundColor(Color.parseColor(bargainDetailBean.getBackgroundColor()));

            GradientDrawable gradientDrawable1 = (GradientDrawable) getResources().getDrawable(R.drawable.bargain_progress);
            gradientDrawable1.setColor(Color.parseColor(bargainDetailBean.getButtonColor()));
            binding.viewPercent.setBackground(gradientDrawable1);

            binding.rangSeekBar.setProgressColor(getResources().getColor(R.color.e9e9e9), Color.parseColor(bargainDetailBean.getButtonColor()));
            //设置左侧的滑块样式
            binding.rangSeekBar.getLeftSeekBar().setIndicatorBackgroundColor(Color.parseColor(bargainDetailBean.getButtonColor()));
        }

        // The same progress-page image fills all four decorative status and list-title views.
        if (!StringUtils.isEmpty(bargainDetailBean.getProgressPageUrl())) {
            loadLongImage(binding.imgStatusLeft);
            loadLongImage(binding.imgStatusRight);

            loadLongImage(binding.imgListTitleLeft);
            loadLongImage(binding.imgListTitleRight);
        }

        binding.tvName.setText(bargainDetailBean.getUserName());
        Glide.with(this).load(bargainDetailBean.getUserUrl()).placeholder(R.mipmap.avatar_vip).into(binding.imgHead);

        String refUrl = ImageUrlUtil.getImageUrl(bargainDetailBean.getProductUrl());

        GlideUtil.loadImage(imgGoods, refUrl, GlideUtil.HolderType.SQUARE_IMAGE);
        tv_order_item_good_name.setText(StringConcatUtil.concatGoodsName(bargainDetailBean.getBrandName(), bargainDetailBean.getProductName()));
        tv_order_item_total_number.setText(getResources().getString(R.string.bargaine_num, String.valueOf(bargainDetailBean.getTotalBargaionActiviryNum())));
        // Prices arrive as strings and are parsed with Double.valueOf, so a non-numeric price
        // throws NumberFormatException here and in the steps below.
        tv_order_item_good_price.setText(getString(R.string.bargain_sale_price, NumberUtil.cutZeroformat(Double.valueOf(bargainDetailBean.getNormalSalePrice()))));

        // Removes the previous run's layout listener, so a stale callback cannot reposition the
        // marker.
        if (guideLayoutListener != null) {
            binding.rangSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(guideLayoutListener);
            guideLayoutListener = null;
        }
        // In the failure state, updateStatus hides the progress group and guide, so the price,
        // countdown and progress setup is skipped.
        if (bargainStatus != 5) {
            binding.tvEndPrice.setText(getResources().getString(R.string.order_detail_money, NumberUtil.cutZeroformat(Double.valueOf(bargainDetailBean.getMinCanbargainPrice()))));
            // Remaining time is the server's end time minus the server's current time, so the
            // device clock plays no part.
            long remaimTime = NumberUtil.subtract(bargainDetailBean.getEndTime(), bargainDetailBean.getCurrentTime());
            binding.countDownView.setRemainTime(remaimTime);
            binding.tvStartPrice.setText(getString(R.string.order_detail_money, NumberUtil.cutZeroformat(Double.valueOf(bargainDetailBean.getNormalSalePrice()))));
            // The bar runs from 0 to the normal price, and progress is the amount cut so far. For
            // example, a normal price of 100 and a current price of 70 give progress 30.
            binding.rangSeekBar.setRange(0, Float.valueOf(bargainDetailBean.getNormalSalePrice()));
            binding.rangSeekBar.setIndicatorText(getResources().getString(R.string.bargaine_price, NumberUtil.cutZeroformat(Double.valueOf(bargainDetailBean.getNowPrice()))));
            float chengred = Float.valueOf(bargainDetailBean.getNormalSalePrice()) - Float.valueOf(bargainDetailBean.getNowPrice());
            binding.rangSeekBar.setProgress(chengred);
            //设置购买价引导标记的可见性
            if (Double.valueOf(bargainDetailBean.getBuyPrice()) > 0) {
                // Bar widths are only known after layout, so the marker is placed in a global
                // layout callback instead of right away. Each updateData run replaces the
                // listener from the previous run.
                guideLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The fraction of the bar at which the price reaches the buy price. For
                        // example, buy 40 with normal 100 gives 1 - 0.4 = 0.6.
                        float proportion = 1 - Float.valueOf(bargainDetailBean.getBuyPrice()) / Float.valueOf(bargainDetailBean.getNormalSalePrice());
                        //进度条实际宽度
                        int width = binding.rangSeekBar.getProgressWidth();
                        //进度条最左点距离view左侧的距离
                        int left = (binding.rangSeekBar.getMeasuredWidth() - binding.rangSeekBar.getProgressWidth()) / 2;
                        // Spacer width in pixels, moved 1.5dp to the left. For example, a bar
                        // 300px wide centred in a 340px view gives left 20, and 300 × 0.6 + 20 =
                        // 200px minus 1.5dp.
                        int padding = (int) (width * proportion + left) - SizeUtils.dp2px(1.5f);
                        binding.clGuide.setVisibility(View.VISIBLE);
                        // Widening placeView pushes the clGuide marker along the bar to the
                        // buy-price point.
                        binding.placeView.getLayoutParams().width = padding;
                        binding.tvGuidBot.setText(getString(R.string.bargain_detail_money, NumberUtil.formatCoupon(Double.valueOf(bargainDetailBean.getBuyPrice()))));
                    }
                };
                binding.rangSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(guideLayoutListener);
                // The viewPercent indicator is hidden whenever the buy price is above the current
                // price.
                if (Double.valueOf(bargainDetailBean.getBuyPrice()) > Double.valueOf(bargainDetailBean.getNowPrice())) {
                    binding.viewPercent.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.clGuide.setVisibility(View.GONE);
            }
        }
        // A non-empty title opens the tip dialog on every updateData, including refreshes on
        // resume and after joining.
        if (!StringUtils.isEmpty(bargainDetailBean.getTitle())) {
            showTipDialog(bargainDetailBean.getTitle(), bargainDetailBean.getMsg(), bargainDetailBean.getButtonColor());
        }
    }


    /**
     * Loads the progress-page image as a bitmap at its original pixel size, cached as the decoded
     * resource and with no animation. MsgImageTarget resizes the view before the bitmap is shown.
     */
    public void loadLongImage(ImageView view) {
        String url = bargainDetailBean.getProgressPageUrl();
        Glide.with(this)
                .asBitmap()
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(new MsgImageTarget(view));
    }

    /**
     * A Glide target that sets the ImageView's layout width and height from the bitmap before
     * handing the bitmap on unchanged.
     */
    class MsgImageTarget extends BitmapImageViewTarget {

        public MsgImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            super.onResourceReady(resolveBitmap(resource), transition);
        }

        // 处理bitmap的函数
        private Bitmap resolveBitmap(Bitmap resource) {
            int w = resource.getWidth();
            int h = resource.getHeight();
            // Scales a 750-unit-wide design to the screen width and keeps the aspect ratio. For
            // example, a 375×100 image on a 1080px screen gives imgW 540 and imgH 144, with
            // integer division truncating.
            int imgW = ScreenUtils.getScreenWidth() * w / 750;
            int imgH = h * imgW / w;
            // view is the ImageView held by the parent target. These new sizes apply on the next
            // layout pass.
            view.getLayoutParams().width = imgW;
            view.getLayoutParams().height = imgH;

            return resource;
        }
    }

    /**
     * Restores paging to page 1 and size 5 before the request. isLoad is left as it is, so the
     * response replaces the list unless a load-more is still waiting to be handled.
     */
    private void initJoinList() {
        pageNo = 1;
        pageSize = 5;
        presenter.getBargainJoinActivityList(String.valueOf(bargainActivityId), pageNo, pageSize);
    }


    private void showTipDialog(String title, String msg, String color) {
        // The confirm button's background is tinted with the colour string passed in, which is the
        // activity's button colour.
        CommonDialog.Builder.with(this).setTitle(title).setContent(msg).setPositiveText(getString(R.string.sure)).setPositiveBgColor(color).show();
    }


    /**
     * Maps server fields to a display state. Server status 1 becomes 6, and any status other than
     * 0 or 1 becomes 5. An in-progress, charter activity the user has not joined becomes 1. For
     * joined users, with buy 50 and minimum 30: a current price of 60 gives 2, 40 gives 3, and 30
     * gives 4.
     */
    private void checkBargainStatus() {
        if (bargainDetailBean == null) {
            bargainStatus = -1;
        }
        int isCharter = bargainDetailBean.getIsCharter();//是否包邮 1包邮 0不包邮
        int isJoin = bargainDetailBean.getIsJoin();//是否参加了此次砍价 0 否  1是
        if (bargainDetailBean.getBargainStatus() == 0) {//进行中
            if (isCharter == 1) {//包邮
                if (isJoin == 0) {//未参加该活动
                    bargainStatus = 1;
                } else {//参加活动
                    if (Double.valueOf(bargainDetailBean.getNowPrice()) > Double.valueOf(bargainDetailBean.getBuyPrice())) {
                        bargainStatus = 2;
                    } else {
                        if (Double.valueOf(bargainDetailBean.getNowPrice()) <= Double.valueOf(bargainDetailBean.getMinCanbargainPrice())) {
                            bargainStatus = 4;//进行中成功
                        } else {
                            bargainStatus = 3;//进行中已发起
                        }
                    }
                }
            }
        } else if (bargainDetailBean.getBargainStatus() == 1) {
            bargainStatus = 6;//成功
        } else {
            bargainStatus = 5;//失败
        }

        // Applies the derived state to the buttons and groups.
        updateStatus();
    }

    private void updateStatus() {
        // Makes the progress group and left thumb visible again first, so a previous state that
        // hid them does not carry over. Any bargainStatus outside 1 to 6 changes nothing past
        // these resets.
        binding.progressGroup.setVisibility(View.VISIBLE);
        binding.rangSeekBar.getLeftSeekBar().setVisible(true);
        // The cut and share buttons share one drawable, tinted with the button colour.
        if (bargainDetailBean != null && !StringUtils.isEmpty(bargainDetailBean.getButtonColor())) {
            GradientDrawable gradientDrawable1 = (GradientDrawable) getResources().getDrawable(R.drawable.bargain_btn_bg);
            gradientDrawable1.setColor(Color.parseColor(bargainDetailBean.getButtonColor()));

            binding.btnCut.setBackground(gradientDrawable1);
            binding.btnShare.setBackground(gradientDrawable1);
        }
        switch (bargainStatus) {
            case 1://进行中(成功或失败)未发起帮砍
                binding.rangSeekBar.getLeftSeekBar().setVisible(false);
                binding.rangSeekBar.setIndicatorText("sdf");
                binding.shareGroup.setVisibility(View.GONE);
                binding.btnCut.setVisibility(View.VISIBLE);
                binding.tvStatue.setText(getString(R.string.bargain_state_ing));
                binding.btnCut.setText(getString(R.string.bragain_btn_cut));
                break;
            // The price has not yet dropped to the buy price, so the buy button is greyed out and
            // disabled. The share group lets the user invite others to cut.
            case 2://进行中(成功或失败)已发起帮砍
                binding.shareGroup.setVisibility(View.VISIBLE);
                binding.btnCut.setVisibility(View.GONE);
                binding.btnBuy.setBackground(getResources().getDrawable(R.drawable.bg_activity_sourcematerial_title));
                binding.btnBuy.setTextColor(getResources().getColor(R.color.cccccc));
                binding.tvStatue.setText(getString(R.string.bargain_state_ing));
                binding.btnBuy.setEnabled(false);
                break;
            // The buy price has been reached, so buy is enabled. It uses the button colour when a
            // background colour is set, and a default drawable otherwise.
            case 3://进行中(已发起)
                binding.shareGroup.setVisibility(View.VISIBLE);
                binding.btnCut.setVisibility(View.GONE);
                if (bargainDetailBean != null && !StringUtils.isEmpty(bargainDetailBean.getBackgroundColor())) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) getResources().getDrawable(R.drawable.bargain_btn_bg);
                    gradientDrawable1.setColor(Color.parseColor(bargainDetailBean.getButtonColor()));

                    binding.btnBuy.setBackground(gradientDrawable1);
                } else {
                    binding.btnBuy.setBackground(getResources().getDrawable(R.drawable.bargain_btn_bg_buy));
                }
                binding.btnBuy.setTextColor(getResources().getColor(R.color.white));
                binding.tvStatue.setText(getString(R.string.bargain_state_ing));
                binding.btnBuy.setEnabled(true);
                break;
            case 4://成功
                binding.shareGroup.setVisibility(View.GONE);
                binding.btnCut.setVisibility(View.VISIBLE);
                binding.countDownView.setVisibility(View.GONE);
                binding.tvStatue.setText(getString(R.string.bargain_state_success));
                binding.btnCut.setText(getString(R.string.bragain_btn_get));//拍下
                break;
            // Failure hides progress, the guide marker and the bottom bar, and turns the cut
            // button into a restart button.
            case 5://砍价失败
                binding.countDownView.setRemainTime(0);
                binding.shareGroup.setVisibility(View.GONE);
                binding.btnCut.setVisibility(View.VISIBLE);
                binding.progressGroup.setVisibility(View.GONE);
                binding.clGuide.setVisibility(View.GONE);
                binding.tvStatue.setText(getString(R.string.bargain_state_fail));
                binding.btnCut.setText(getString(R.string.bragain_btn_again));//重新发起
                binding.clBottom.setVisibility(View.GONE);
                break;
            case 6:
                binding.countDownView.setRemainTime(0);
                binding.shareGroup.setVisibility(View.GONE);
                binding.countDownView.setVisibility(View.GONE);
                binding.btnCut.setVisibility(View.VISIBLE);
                binding.tvStatue.setText(getString(R.string.bargain_state_success));
                binding.btnCut.setText(getString(R.string.text_recieved));//已领取优惠券
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // What btnCut does depends on bargainStatus (see cutClick). Share and the goods card do
        // nothing until a bean has loaded, and the goods card opens the goods page only when
        // cutTime is positive.
        switch (v.getId()) {
            case R.id.btnCut://帮砍不然或再次发起
                cutClick();
                break;
            case R.id.btnBuy://购买
                chooseSizeColor();
                break;
            case R.id.btnShare://分享
                if (bargainDetailBean != null) {
                    share();
                }
                break;
            case R.id.lyGoods:
                if (bargainDetailBean != null && bargainDetailBean.getCutTime() > 0) {
                    GoodsDetailsActivity.startBargain(bargainDetailBean.getBargainId(), bargainDetailBean.getProductSysCode(), String.valueOf(bargainDetailBean.getBargainProductId()), bargainDetailBean.getChannelCode());
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The mini-program path and scene string are built from the current user id, the activity's
     * channel code and this activity's id.
     */
    private void share() {
        ShareDialog.Builder.with(this, ShareDialog.ShareType.BARGAIN)
                .setText(getString(R.string.share_tip))
                .setTitle(bargainDetailBean.getShareTitle())
                .setImageUrl(bargainDetailBean.getShareUrl())
                .setBgImageUrl(bargainDetailBean.getPosterUrl())
                .setWxPath(StringConcatUtil.getBargainScene(7, null, "bgp", UserCenter.getUserId(), bargainDetailBean.getChannelCode(), String.valueOf(bargainActivityId), null))
                .setCodePath("pages/entrance/index")
                .setUrl("http://www.baidu.com")
                .setScene(StringConcatUtil.getBargainScenePic(7, null, "bgp", UserCenter.getUserId(), bargainDetailBean.getChannelCode(), String.valueOf(bargainActivityId), null))
                .show();
    }

    /**
     * Status 1 joins, and the presenter's answer comes back through joinActivity. Status 4 opens
     * size selection at the cut price, and 5 opens the bargaining record list and closes this
     * screen. Other states make the button do nothing.
     */
    private void cutClick() {
        switch (bargainStatus) {
            case 1://进行中(成功或失败)未发起帮砍---发起
                presenter.joinActivity(String.valueOf(bargainActivityId));
                break;
            case 4://成功---拍下
                chooseSizeColor();
                break;
            case 5://重新发起
                FragmentContainerActivity.start(R.string.bargaining_record, BargainFragment.class);
                finish();
                break;
        }
    }

    /**
     * Passes this activity as both the context and the ISendStyleAndSpecs callback, with the
     * current price as the buy price. This reads the bean, so a bean must already be loaded.
     */
    private void chooseSizeColor() {
        mGoodsSizeSelectUtil = new GoodsSizeSelectUtil(this, this, bargainDetailBean.getProductSysCode(),
                bargainDetailBean.getBargainId(), String.valueOf(bargainDetailBean.getBargainProductId()), bargainDetailBean.getStock(), true,
                bargainDetailBean.getProductUrl(), bargainDetailBean.getBrandName(), bargainDetailBean.getProductName(), Double.valueOf(bargainDetailBean.getNowPrice()), "HQ01S116", String.valueOf(bargainActivityId));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request. isLoad marks the response to be appended.
        pageNo++;
        presenter.getBargainJoinActivityList(String.valueOf(bargainActivityId), pageNo, pageSize);
        isLoad = true;
    }

    @Override
    public void getBargainActivity(BargainDetailBean bargainDetailBean) {
        this.bargainDetailBean = bargainDetailBean;
        updateData();
    }

    @Override
    public void getBargainJoinActivityList(BargainJoinBean bargainJoinBean) {
        // A null response, or one with no records, is ignored entirely: the list stays as it was
        // and finishLoadMore is not called.
        if (bargainJoinBean != null && bargainJoinBean.getTotalRecord() > 0) {
            int total = bargainJoinBean.getTotalRecord();
            totalNum = total;
            //计算分页
            int extra = total % pageSize;
            int size = (total / pageSize);
            // Ceiling division. For example, 12 records with a page size of 5 give 2 full pages
            // plus a remainder of 2, so pageCount is 3.
            pageCount = extra != 0 ? size + 1 : size;

            if (isLoad) {
                isLoad = !isLoad;
                bargainDetailAdapter.loadMore(bargainJoinBean.getResults());
            } else {
                bargainDetailAdapter.update(bargainJoinBean.getResults());
            }
            binding.pulltorefreshlayout.finishLoadMore(true);
            // No more data is reported once the page just loaded is the last one.
            binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount);
        }
    }

    @Override
    public void joinActivity(BargainDetailBean bargainDetailBean) {
        // Joining returns the refreshed activity, which is rendered the same way as a plain fetch.
        this.bargainDetailBean = bargainDetailBean;
        updateData();
    }

    @Override
    public void onBuyOrReadDetail(String styleAndSpecs, int buyCount) {
        // Called after the size popup finishes a purchase step. It closes the popup if one was
        // created, then leaves this screen.
        if (mGoodsSizeSelectUtil != null) {
            mGoodsSizeSelectUtil.hideBottomPopupDialog();
        }
        finish();
    }

    @Override
    public void onSendStyleAndSpecs(String styleAndSpecs, int buyCount) {

    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }
}
