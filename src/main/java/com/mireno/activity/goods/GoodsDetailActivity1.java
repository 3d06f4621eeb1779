/*
 * Shows one product's detail page: an upper scroll area with gallery, prices, promotions, service
 * badges, comments and questions, and a lower area that swaps image-detail, info and
 * recommendation fragments. The first onResume reads intent extras, builds views and calls
 * initGoodsInfo. productHandler takes the goods-info reply and, for the channel store outside
 * flash-sale mode (from == 5), a promotions reply, then fills views through initData and
 * initActivityData. A Timer adds 1000 ms per second to server time and mTimeHandler redraws the
 * countdowns. scroll_view_container signals paging and go-top through RecommendHandler, and
 * one-shot layout flags gate initData and the first fragment switch.
 */
package com.mireno.activity.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.RecommendService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.goods.detail.GoodsPromoInfos;
import com.dalbelix.service.bean.goods.detail.GoodsSuit;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponseNew;
import com.dalbelix.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductGallery;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailResponse;
import com.dalbelix.service.bean.goods.detail.ResultNewGoodNewInfo;
import com.dalbelix.service.bean.goods.detail.ResultProductImageDetail;
import com.dalbelix.service.bean.goods.detail.SingleGoodsSuit;
import com.dalbelix.service.bean.goods.detail.SinglePromotionInfo;
import com.dalbelix.service.bean.recommend.GoodsDetailRecommendResult;
import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.cart.CartActivity;
import com.mireno.activity.settings.ShoppingIntroductionActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.adapter.GoodsDetailPromotionAdapter;
import com.mireno.adapter.GoodsDetialVpAdapter;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.bean.GoodsDetailExchangeInfo;
import com.mireno.bean.GoodsDetailExchangeInfo.ExchangeItem;
import com.mireno.bean.PromotionInfo;
import com.mireno.bean.SelectColorAndSize;
import com.mireno.dialog.AddShopCartDialog;
import com.mireno.dialog.ExchangeDetailDialog;
import com.mireno.dialog.SecondBuyDialog;
import com.mireno.dialog.ShareDialog;
import com.mireno.fragment.DispatchBaseFragment;
import com.mireno.fragment.GoodsDetailImageDetailFragment;
import com.mireno.fragment.GoodsDetailInfoDetailFrament;
import com.mireno.fragment.GoodsDetailRecommendDetailFragment;
import com.mireno.listener.OnViewVisibiltyLoadImageListener;
import com.mireno.stat.StatAgent;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.CircleImageView;
import com.mireno.view.NoClickRatingBar;
import com.mireno.view.PullPushLayout;
import com.mireno.view.ScrollViewContainer;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.ResultArticleBean;
import com.talnetra.bg.bean.product.ProductCommentsInfoNew;
import com.talnetra.bg.bean.product.ProductDetailCommentNew;
import com.talnetra.bg.bean.response.CollectStatusResponse;
import com.talnetra.bg.bean.response.GetArticleListResponse;
import com.talnetra.bg.bean.response.GoodsDetailRecommendResponse;
import com.talnetra.bg.bean.second.SecondProductTimeBean;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.tauth.Tencent;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * 商品详情
 */
@SuppressLint("HandlerLeak")
public class GoodsDetailActivity1 extends AbBaseFragmentActivity {
    /**
     * Shopping bag icon in the top bar. Its window position is the landing point of the fly-in
     * animation, and it is handed to scroll_view_container together with the faded drawables.
     */
    private ImageView iv_bag;

    private TextView tv_good_detail_promotion_time;

    private RelativeLayout rl_show_vip_price;
    private TextView tv_good_detail_vip_price;
    private TextView tv_good_detail_svip_price;
    private LinearLayout ll_vip_price_button;
    private ImageView img_vip_price;
    /**
     * Makes onResume run the full setup only on the first resume; later resumes only recheck
     * whether the login state changed.
     */
    private boolean isFirstShow = true;
    private boolean mIsChanged = false;
    private LinearLayout ly_gallery;

    private LinearLayout ll_mobile_price;
    private TextView less_computer_price;

    private LinearLayout ll_good_detail_second_time;

    private TextView tv_good_detail_second_desc;

    private TextView tv_good_detail_promotion_hour_time;

    private TextView tv_good_detail_promotion_minute_time;

    private TextView tv_good_detail_promotion_second_time;

    private TextView tv_good_detail_good_one_hint;
    private TextView tv_good_detail_brand_name;

    private ImageView iv_other_right;

    private TextView tv_good_detail_market_price_title;
    private TextView tv_height;
    private TextView tv_size;
    private TextView tv_weight;
    private View iv_goods_brand_divide;
    private RelativeLayout rl_goods_brand_info;
    private TextView tv_good_detail_comment;
    private View view_good_detail_comment;
    private LinearLayout ll_good_detail_comment_detail_one;
    private CircleImageView iv_comment_user_icon;
    private TextView userName;
    private TextView userLevel;
    private TextView fit;
    private TextView good;
    private TextView commentTime;
    private NoClickRatingBar ratingBar;
    private TextView commentDetail;
    private TextView comment_color;
    private TextView comment_size;
    private TextView tv_look_more_comments;
    private TextView tv_good_detail_question;
    private View view_good_detail_question;
    private LinearLayout ll_good_detail_question_detail;
    private LinearLayout ll_question_detail_more;
    private TextView tv_look_more_questions;
    private RelativeLayout ll_good_detail_promotions;
    private TextView tv_goods_promotions_desc;
    private ListView lv_good_detail_promotions;
    private LinearLayout ll_goods_detail_quality_and_exchange;
    private TextView tv_good_packet_exchange;
    private TextView tv_good_integral_exchange;
    private LinearLayout ll_self_exchange;
    private LinearLayout ll_good_packet_exchange;
    private LinearLayout ll_good_integral_exchange;
    private LinearLayout ll_good_third_exchange;
    private LinearLayout ll_good_quality_exchange;
    private LinearLayout ll_good_detail_exchange;
    private RelativeLayout rl_exchange;
    private TextView tv_self_exchange;
    private RelativeLayout ll_select_size_color;
    private TextView tv_select_color_size;
    private RelativeLayout ll_content;
    private LinearLayout ll_show_promotion_desc;
    private ImageView iv_goods_promotions_up;
    private RelativeLayout ll_show_other_promotions_info;
    private LinearLayout ll_good_detail_bottom;
    private LinearLayout ll_good_detail_share;
    private LinearLayout ll_good_detail_customservice;
    private LinearLayout ll_good_detail_collection;
    private Button btn_good_detail_add_cart;
    private LinearLayout ll_good_detail_error;
    private RelativeLayout rl_promotions;
    private LinearLayout ll_show_promotions_info;
    private TextView tv_goods_detail_sale_out;
    private TextView tv_goods_detail_web;
    private TextView tv_goods_info;
    private TextView tv_goods_recommend;
    private RelativeLayout rl_goods_detail_web;
    private RelativeLayout rl_goods_info;
    private RelativeLayout rl_goods_recommend;
    private ScrollViewContainer scroll_view_container;
    private TextView tv_goods_detail_title;
    private RelativeLayout rl_show_one_promotions_info;
    private TextView tv_one_promotion_title;
    private TextView tv_one_promotion_content;
    private ImageView iv_one_right;
    private View divide_line;
    private View divide_line_customservice;
    private FrameLayout fl_good_detail_container;
    private RelativeLayout go_to_top;

    private AnimatorSet hideAnimSet;
    private AnimatorSet showAnimSet;

    private RelativeLayout rl_top;
    private ViewPager mBannerViewPager;
    private LinearLayout dots;
    private TextView tv_current_dots;
    private TextView tv_good_detail_good_name;

    private TextView tv_good_detail_good_sn;

    private TextView tv_good_detail_sale_price;

    private TextView tv_good_detail_market_price;

    private RelativeLayout ll_title_layout;
    private TextView tv_activity_title;
    private TextView back_forward_btn;
    /**
     * Price text for tv_good_detail_sale_price, either "¥" plus one formatted price or "¥min-max".
     * Rebuilt by initProductChangeInfos and initSecondActivityData.
     */
    private String mpriceExtent = "";

    /**
     * Current like state of the product, changed only through refreshGoodsCollection. It decides
     * whether a tap on the like button calls addCollection or cancelCollection.
     */
    private boolean isCollection;
    /**
     * Cleared on a like tap and set again when CollectionHandler answers or the login page opens,
     * so repeat taps while a request is pending are ignored.
     */
    private boolean isClikableCollection = true;

    /**
     * Login state seen by the previous onResume; a later resume that finds a different state flips
     * it and refetches the like status.
     */
    private boolean isLogin = false;

    /**
     * Lets initProductNoChangeData run only for the first initData after onResume, while
     * initProductChangeInfos runs on every call.
     */
    private boolean isRefreshProduct = true;

    private View navBar;
    private View lineNavBar;
    @ViewInject(R.id.ll_fixed_title)
    private View mFixedTileBar;
    private ImageView btnBack;
    private View btnShoppingbag;
    private Drawable bgBackDrawable;
    private Drawable bgBagDrawable;
    private Drawable bgNavBarDrawable;
    private Drawable bglineNavBarDrawable;
    /**
     * Starting alpha, out of 255, of the back and bag button backgrounds; onSlide fades them as
     * the nav bar alpha grows, clamping at 0.
     */
    private int alphaMax = 180;

    /**
     * 加载完成 上下导航栏
     */
    private boolean isTopLayout = false;
    /**
     * Set by the first global layout of go_to_top. productImageHandler shows the image tab only
     * after it is true, and that layout listener shows it only if the image data already arrived,
     * so whichever happens last does the switch.
     */
    private boolean isBottomLayout = false;

    /**
     * 计时器
     */
    private Timer mTimer;
    /**
     * The TimerTask currently scheduled on mTimer; it is cancelled and replaced each time a
     * countdown starts.
     */
    private MyTimeTask mTimeTask;

    /**
     * Milliseconds of server time, taken from the promotions or flash-sale reply and then advanced
     * by MyTimeTask. The countdowns compare it with the two times below, so the device clock does
     * not enter that math.
     */
    private long currentSystemTime;

    /**
     * Start and end of the timed promotion or flash sale on the same millisecond scale; both stay
     * 0 until a promotions or flash-sale reply sets them.
     */
    private long singPromoStartTime;
    private long singlePromoEndTime;
    /**
     * Intent extra "from". The value 5 switches the page to flash-sale mode: buy-now dialog, no
     * like button, no VIP prices, and a start/end countdown.
     */
    private int from;
    private View view_goods_detail_web;
    private View view_goods_info;
    private View view_goods_recommend;
    /**
     * Intent extra sent with the goods-info request and passed to SecondBuyDialog; the flash-sale
     * views are used only when it is non-blank.
     */
    private String secondCode;
    private LinearLayout ll_goods_image_title;
    private RelativeLayout fl_goods_detail_data;

    /**
     * Bottom bar animation state, starting as shown. Each animation method runs only when the bar
     * is in the opposite state, so repeated hide or show calls from scrolling do nothing.
     */
    private boolean isHideComplete = false;
    private boolean isShowComplete = true;

    /**底部视图滚动监听**/
    private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener = new GoodsDetailActivity.OnBottomScrollListener() {

        @Override
        public void isBottom(boolean isBottom) {
            // Passes the fragment's scroll-bottom state on to scroll_view_container.
            scroll_view_container.setBottomScrollChange(isBottom);
        }

        @Override
        public void skipGoodsDetailActivity(RecommendSeeAndSeesGoods goods) {
            skipGoodsDetail(goods);
        }

        @Override
        public void hideDetailBottom() {
            goodsDetailBottomHindAnim();
        }

        @Override
        public void showDetailBottom() {
            goodsDetailBottomShowAnim();
        }
    };

    /**
     * 底部滚动事件
     **/
    private GoodsDetailActivity.OnPagerChangeListener onPagerChangeListener = new GoodsDetailActivity.OnPagerChangeListener() {

        @Override
        public void firstpage() {

        }

        @Override
        public void secondpage() {
            // mCurrentPostion is -2 only after clearBottomView, the go-top button or onStop
            // removed the fragments. Reaching the lower page then rebuilds them at the image tab;
            // the initial -1 does not trigger this.
            if (mCurrentPostion == -2) {
                setFragment(0);
            }
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        // Page tag handed to the base activity for analytics.
        return "详情";
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Puts a loading overlay over the page. The real setup waits for the first onResume, and
        // the overlay is removed at the end of the first initData.
        ll_good_detail_load = (LinearLayout) findViewById(R.id.ll_good_detail_load);
        showLoadingLayout(ll_good_detail_load, "加载数据中", false, true);
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only stores the intent. onResume sets detailIntent back to null, and because isFirstShow
        // is already false the new extras are not read.
        this.detailIntent = intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to mTencent, which exists only after the share dialog has been
        // opened once.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 初使化标题部分
     */
    private void initTitleView() {
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setText("请求错误");
        back_forward_btn = (TextView) findViewById(R.id.back_forward_btn);
        // The back text button and the whole title bar both close the page.
        back_forward_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**滚动监听**/
    private PullPushLayout topScrollView;

    private void initScrollView() {
        topScrollView = (PullPushLayout) findViewById(R.id.topScrollView);
        topScrollView.setOnTouchEventMoveListener(new PullPushLayout.OnTouchEventMoveListener() {

            @Override
            public void onSlideUp(int originalHeaderHeight, int headerHeight) {

            }

            @Override
            public void onSlideDwon(int originalHeaderHeight, int headerHeight) {

            }

            @Override
            public void onSlide(int alpha) {
                // Bar and button alphas move in opposite directions. With alphaMax 180, alpha 60
                // gives the buttons 120; alpha 200 gives -20, which is clamped to 0.
                int alphaReverse = alphaMax - alpha;
                if (alphaReverse < 0) {
                    alphaReverse = 0;
                }
                bgBackDrawable.setAlpha(alphaReverse);
                bgBagDrawable.setAlpha(alphaReverse);
                bgNavBarDrawable.setAlpha(alpha);
                bglineNavBarDrawable.setAlpha(alpha);

                // Null before initView creates it and after onDestroy releases it.
                if (scroll_view_container != null) {
                    scroll_view_container.setLastAlpha(alpha);
                }

            }
        });

        navBar = findViewById(R.id.nav_bar);
        lineNavBar = findViewById(R.id.line_nav_bar);
        btnBack = (ImageView) findViewById(R.id.iv_back);
        tv_goods_detail_title = (TextView) findViewById(R.id.tv_goods_detail_title);
        tv_goods_detail_title.setVisibility(View.GONE);
        iv_bag = (ImageView) findViewById(R.id.iv_bag);
        btnShoppingbag = findViewById(R.id.iv_shoppingbag);
        // The buttons start at alphaMax over the banner while the nav bar and its line start fully
        // transparent (0); onSlide then moves both.
        bgBackDrawable = btnBack.getBackground();
        bgBackDrawable.setAlpha(alphaMax);
        bgBagDrawable = btnShoppingbag.getBackground();
        bgBagDrawable.setAlpha(alphaMax);

        bgNavBarDrawable = navBar.getBackground();
        bglineNavBarDrawable = lineNavBar.getBackground();
        bgNavBarDrawable.setAlpha(0);
        bglineNavBarDrawable.setAlpha(0);

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the title that appears after scrolling closes the page; the bag opens the cart
        // (see viewOnClickListener).
        tv_goods_detail_title.setOnClickListener(viewOnClickListener);
        btnShoppingbag.setOnClickListener(viewOnClickListener);
    }

    /**底栏隐藏**/
    private synchronized void goodsDetailBottomHindAnim() {

        // The animator is built on the first hide, using the bar's measured height at that moment
        // as the slide distance, and it is reused afterwards. clearAnimation stops any view
        // animation before the property animation runs.
        if (!isHideComplete) {
            ll_good_detail_bottom.clearAnimation();
            isHideComplete = true;
            isShowComplete = false;
            if (hideAnimSet == null) {
                hideAnimSet = new AnimatorSet();
                hideAnimSet.playTogether(
                        ObjectAnimator.ofFloat(ll_good_detail_bottom, "translationY",
                                new float[] { 0.0F, ll_good_detail_bottom.getMeasuredHeight() })
                                .setDuration(200L));
            }
            hideAnimSet.start();
        }
    }

    /**底栏显示**/
    private synchronized void goodsDetailBottomShowAnim() {
        // Mirror of the hide animation: slides the bar from its measured height back to 0 over 200
        // ms.
        if (!isShowComplete) {
            ll_good_detail_bottom.clearAnimation();
            isShowComplete = true;
            isHideComplete = false;

            if (showAnimSet == null) {
                showAnimSet = new AnimatorSet();
                showAnimSet.playTogether(ObjectAnimator
                        .ofFloat(ll_good_detail_bottom, "translationY",
                                new float[] { ll_good_detail_bottom.getMeasuredHeight(), 0.0F }).setDuration(200L));
            }
            showAnimSet.start();
        }
    }

    /**
     * 详情上下滚动初使化
     */
    private void initView() {
        rl_root_layout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        // Uses the screen width stored by onResume, so onResume must set width before it calls
        // initView.
        int height = AndroidUtil.getScreenHeight(this);
        // Only an exact 9:16 screen gets a 6:5 image height: 720x1280 gives 0.5625 and imgH 864.
        // Any other ratio, such as 1080x2340, gets a fixed 450 dp.
        if (width * 1.0 / height != 0.5625) {
            imgH = AndroidUtil.dip2px(mContext, 450);
        } else {
            imgH = width * 6 / 5;
        }
        rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgH));
        mBannerViewPager = (ViewPager) findViewById(R.id.main_banner_vp);
        dots = (LinearLayout) findViewById(R.id.main_banner_dots);
        tv_current_dots = (TextView) findViewById(R.id.tv_current_dots);
        ll_content = (RelativeLayout) findViewById(R.id.ll_content);
        // noClickOnTouchListener returns true, so touches on this area that no child takes stop
        // here instead of reaching views underneath.
        ll_content.setOnTouchListener(noClickOnTouchListener);
        tv_good_detail_good_name = (TextView) findViewById(R.id.tv_good_detail_good_name);
        tv_good_detail_good_sn = (TextView) findViewById(R.id.tv_good_detail_good_sn);
        tv_good_detail_sale_price = (TextView) findViewById(R.id.tv_good_detail_sale_price);
        tv_good_detail_market_price = (TextView) findViewById(R.id.tv_good_detail_market_price);
        tv_good_detail_market_price_title = (TextView) findViewById(R.id.tv_good_detail_market_price_title);
        tv_good_detail_promotion_time = (TextView) findViewById(R.id.tv_good_detail_promotion_time);
        rl_show_vip_price = (RelativeLayout) findViewById(R.id.rl_show_vip_price);
        tv_good_detail_vip_price = (TextView) findViewById(R.id.tv_good_detail_vip_price);
        tv_good_detail_svip_price = (TextView) findViewById(R.id.tv_good_detail_svip_price);
        ll_vip_price_button = (LinearLayout) findViewById(R.id.ll_vip_price_button);
        img_vip_price = (ImageView) findViewById(R.id.img_vip_price);
        ll_mobile_price = (LinearLayout) findViewById(R.id.ll_mobile_price);
        less_computer_price = (TextView) findViewById(R.id.less_computer_price);
        ll_good_detail_second_time = (LinearLayout) findViewById(R.id.ll_good_detail_second_time);

        tv_good_detail_second_desc = (TextView) findViewById(R.id.tv_good_detail_second_desc);
        tv_good_detail_promotion_hour_time = (TextView) findViewById(R.id.tv_good_detail_promotion_hour_time);
        tv_good_detail_promotion_minute_time = (TextView) findViewById(R.id.tv_good_detail_promotion_minute_time);
        tv_good_detail_promotion_second_time = (TextView) findViewById(R.id.tv_good_detail_promotion_second_time);

        tv_good_detail_good_one_hint = (TextView) findViewById(R.id.tv_good_detail_good_one_hint);
        tv_good_detail_comment = (TextView) findViewById(R.id.tv_good_detail_comment);

        view_good_detail_comment = findViewById(R.id.view_good_detail_comment);
        // The comment and question underlines stay hidden until one of the two tabs is chosen.
        view_good_detail_comment.setVisibility(View.GONE);
        ll_good_detail_comment_detail_one = (LinearLayout) findViewById(R.id.ll_good_detail_comment_detail_one);
        iv_comment_user_icon = (CircleImageView) findViewById(R.id.iv_comment_user_icon);
        userName = (TextView) findViewById(R.id.userName);
        userLevel = (TextView) findViewById(R.id.userLevel);
        fit = (TextView) findViewById(R.id.fit);
        good = (TextView) findViewById(R.id.good);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_size = (TextView) findViewById(R.id.tv_size);
        ly_gallery = (LinearLayout) findViewById(R.id.ly_gallery);
        commentTime = (TextView) findViewById(R.id.comment_time);
        ratingBar = (NoClickRatingBar) findViewById(R.id.myRatingBar);
        commentDetail = (TextView) findViewById(R.id.comment_detail);
        comment_color = (TextView) findViewById(R.id.comment_color);
        comment_size = (TextView) findViewById(R.id.comment_size);
        tv_look_more_comments = (TextView) findViewById(R.id.tv_look_more_comments);
        tv_good_detail_question = (TextView) findViewById(R.id.tv_good_detail_question);
        view_good_detail_question = findViewById(R.id.view_good_detail_question);
        view_good_detail_question.setVisibility(View.GONE);
        ll_good_detail_question_detail = (LinearLayout) findViewById(R.id.ll_good_detail_question_detail);
        ll_question_detail_more = (LinearLayout) findViewById(R.id.ll_question_detail_more);
        tv_look_more_questions = (TextView) findViewById(R.id.tv_look_more_questions);
        ll_good_detail_promotions = (RelativeLayout) findViewById(R.id.ll_good_detail_promotions);
        ll_good_detail_promotions.setOnTouchListener(noClickOnTouchListener);
        rl_promotions = (RelativeLayout) findViewById(R.id.rl_promotions);
        ll_show_promotion_desc = (LinearLayout) findViewById(R.id.ll_show_promotion_desc);
        tv_goods_promotions_desc = (TextView) findViewById(R.id.tv_goods_promotions_desc);
        iv_goods_promotions_up = (ImageView) findViewById(R.id.iv_goods_promotions_up);
        rl_show_one_promotions_info = (RelativeLayout) findViewById(R.id.rl_show_one_promotions_info);
        tv_one_promotion_title = (TextView) findViewById(R.id.tv_one_promotion_title);
        tv_one_promotion_content = (TextView) findViewById(R.id.tv_one_promotion_content);
        iv_one_right = (ImageView) findViewById(R.id.iv_one_right);

        ll_show_other_promotions_info = (RelativeLayout) findViewById(R.id.ll_show_other_promotions_info);
        ll_show_promotions_info = (LinearLayout) findViewById(R.id.ll_show_promotions_info);
        iv_other_right = (ImageView) findViewById(R.id.iv_other_right);

        lv_good_detail_promotions = (ListView) findViewById(R.id.lv_good_detail_promotions);
        lv_good_detail_promotions.setClickable(true);
        ll_goods_detail_quality_and_exchange = (LinearLayout) findViewById(R.id.ll_goods_detail_quality_and_exchange);
        tv_good_packet_exchange = (TextView) findViewById(R.id.tv_good_packet_exchange);
        tv_good_integral_exchange = (TextView) findViewById(R.id.tv_good_integral_exchange);
        rl_exchange = (RelativeLayout) findViewById(R.id.rl_exchange);
        // Only the service row gets its listener here; the other upper-area listeners wait for
        // setTitleListner after the first layout.
        rl_exchange.setOnClickListener(viewOnClickListener);
        ll_self_exchange = (LinearLayout) findViewById(R.id.ll_self_exchange);
        ll_good_packet_exchange = (LinearLayout) findViewById(R.id.ll_good_packet_exchange);
        ll_good_integral_exchange = (LinearLayout) findViewById(R.id.ll_good_integral_exchange);
        ll_good_third_exchange = (LinearLayout) findViewById(R.id.ll_good_third_exchange);
        ll_good_detail_exchange = (LinearLayout) findViewById(R.id.ll_good_detail_exchange);
        ll_good_quality_exchange = (LinearLayout) findViewById(R.id.ll_good_quality_exchange);
        tv_self_exchange = (TextView) findViewById(R.id.tv_self_exchange);
        ll_select_size_color = (RelativeLayout) findViewById(R.id.ll_select_size_color);
        tv_select_color_size = (TextView) findViewById(R.id.tv_select_color_size);
        iv_goods_brand_divide = findViewById(R.id.iv_goods_brand_divide);
        rl_goods_brand_info = (RelativeLayout) findViewById(R.id.rl_goods_brand_info);
        tv_good_detail_brand_name = (TextView) findViewById(R.id.tv_good_detail_brand_name);
        ll_good_detail_bottom = (LinearLayout) findViewById(R.id.ll_good_detail_bottom);
        ll_good_detail_bottom.setBackgroundColor(getResources().getColor(R.color.white));
        tv_goods_detail_sale_out = (TextView) findViewById(R.id.tv_goods_detail_sale_out);
        ll_good_detail_share = (LinearLayout) findViewById(R.id.ll_good_detail_share);
        ll_good_detail_customservice = (LinearLayout) findViewById(R.id.ll_good_detail_customservice);
        divide_line_customservice = findViewById(R.id.divide_line_customservice);
        divide_line = findViewById(R.id.divide_line);
        ll_good_detail_collection = (LinearLayout) findViewById(R.id.ll_good_detail_collection);
        iv_goods_detail_collection = (ImageView) findViewById(R.id.iv_goods_detail_collection);
        btn_good_detail_add_cart = (Button) findViewById(R.id.btn_good_detail_add_cart);
        ll_good_detail_error = (LinearLayout) findViewById(R.id.ll_good_detail_error);
        scroll_view_container = (ScrollViewContainer) findViewById(R.id.scroll_view_container);
        // Needs the drawables that initScrollView read, so onResume calls initScrollView first.
        // The RecommendHandler built without arguments receives the container's 153, 256 and 257
        // messages.
        scroll_view_container.setDrawable(bgNavBarDrawable, bgBackDrawable, bgBagDrawable, btnBack, iv_bag,
                new RecommendHandler());
        scroll_view_container.setOnPagerChangeListener(onPagerChangeListener);

        /**置顶**/
        go_to_top = (RelativeLayout) findViewById(R.id.go_to_top);
        goTopBtn = (ImageView) findViewById(R.id.go_top_btn);
        goTopBtn.setVisibility(View.GONE);
        // Go-top removes the lower fragments, scrolls both areas to the top and sets
        // mCurrentPostion to -2, so the next visit to the lower page rebuilds the fragments at the
        // image tab.
        goTopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                clearBottomView();

                scroll_view_container.goTop();
                topScrollView.smoothScrollTo(0, 0);
                goTopBtn.setVisibility(View.GONE);
                mCurrentPostion = -2;
            }
        });

        // One-shot listener. It wires the upper-area click listeners and sets isTopLayout, which
        // productHandler checks before calling initData, then removes itself after the first pass.
        topScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // 标题事件初始化
                if (!isTopLayout) {
                    setTitleListner();
                }
                isTopLayout = true;
                topScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Seeds the gallery with the intent's imageUrl, already resized by resetImgUrl, so a
        // picture shows before the goods-info reply arrives. Without it the gallery starts empty.
        List<ProductGallery> banners = new ArrayList<ProductGallery>();
        if (StringUtils.isNotBlank(imageUrl)) {
            ProductGallery p = new ProductGallery();
            p.setImageUrl(imageUrl);
            banners.add(p);
        }
        initBanners(banners);
    }

    /**
     * 底部视图滚动到顶部
     **/
    private void bottomViewScrolltoTop() {
        setFragment(0);
        goodsDetailImageDetailFragment.scrollToTop();
        goodsDetailInfoDetailFrament.scrollToTop();
        goodsDetailRecommendDetailFragment.scrollToTop();
    }

    /**
     * 清除底部视图
     **/
    private void clearBottomView() {
        // Marks the lower area as cleared (-2), removes every added fragment in one transaction
        // and drops the references, so setFragment builds fresh instances next time. Any exception
        // is swallowed.
        try {

            mCurrentPostion = -2;

            if (goodsDetailFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (AbBaseFragment fragment : goodsDetailFragment) {
                    if (fragment != null && fragment.isAdded()) {
                        ft.remove(fragment);
                    }
                }
                // commitAllowingStateLoss does not throw when the activity state has already been
                // saved, which matters because onStop and onDestroy call this method.
                ft.commitAllowingStateLoss();
                goodsDetailFragment.clear();
                goodsDetailFragment = null;
            }
            if (mCurrentFragment != null) {
                // onDestroy is called directly on each fragment object before its reference is
                // dropped.
                mCurrentFragment.onDestroy();
                mCurrentFragment = null;
            }

            if (goodsDetailImageDetailFragment != null) {
                goodsDetailImageDetailFragment.onDestroy();
                goodsDetailImageDetailFragment = null;
            }

            if (goodsDetailInfoDetailFrament != null) {
                goodsDetailInfoDetailFrament.onDestroy();
                goodsDetailInfoDetailFrament = null;
            }

            if (goodsDetailRecommendDetailFragment != null) {
                goodsDetailRecommendDetailFragment.onDestroy();
                goodsDetailRecommendDetailFragment = null;
            }

        } catch (Exception e) {

        }
    }

    /**
     * 详情上下滚动相关事件初使化
     */
    public void setTitleListner() {
        // Called from the first layout pass of topScrollView, so these views get listeners only
        // after they are laid out.
        tv_good_detail_brand_name.setOnClickListener(viewOnClickListener);
        rl_goods_brand_info.setOnClickListener(viewOnClickListener);
        tv_good_detail_comment.setOnClickListener(viewOnClickListener);
        ll_good_detail_comment_detail_one.setOnClickListener(viewOnClickListener);
        tv_look_more_comments.setOnClickListener(viewOnClickListener);
        tv_good_detail_question.setOnClickListener(viewOnClickListener);
        ll_question_detail_more.setOnClickListener(viewOnClickListener);
        tv_look_more_questions.setOnClickListener(viewOnClickListener);
        ll_select_size_color.setOnClickListener(viewOnClickListener);
        ll_vip_price_button.setOnClickListener(viewOnClickListener);
    }

    /**
     * 详情底部 加入购物车，分享，收藏，咨询客服事件初使化
     */
    private void setBottomListener() {
        // Called from both initData and the first layout pass of go_to_top. The rl_ views are
        // looked up in initBottomView, which must run first; setting the same listener twice has
        // no further effect.
        rl_goods_detail_web.setOnClickListener(viewOnClickListener);
        rl_goods_info.setOnClickListener(viewOnClickListener);
        rl_goods_recommend.setOnClickListener(viewOnClickListener);
        ll_good_detail_share.setOnClickListener(viewOnClickListener);
        ll_good_detail_customservice.setOnClickListener(viewOnClickListener);
        btn_good_detail_add_cart.setOnClickListener(viewOnClickListener);
        ll_good_detail_collection.setOnClickListener(viewOnClickListener);
    }

    /**
     * 加入购物袋动画
     */
    private void setShoppintBagAnimation() {
        int[] startLocation = { width / 5, AndroidUtil.getScreenHeight(mContext) / 2 };
        ImageView iv_icon_bag = new ImageView(mContext);
        iv_icon_bag.setImageResource(R.drawable.shoppingbag);
        setAnim(iv_icon_bag, startLocation);
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 飞入购物袋动画
     */
    private void setAnim(final View v, int[] startLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.removeAllViews();
        anim_mask_layout.addView(v);
        View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];
        iv_bag.getLocationInWindow(endLocation);
        int endX = endLocation[0] - startLocation[0];
        int endY = endLocation[1] - startLocation[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        translateAnimationX.setDuration(1200);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        translateAnimationY.setDuration(1200);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(1200);
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 底部视图初使化
     */
    private void initBottomView() {

        int height = AndroidUtil.getScreenHeight(this);
        double scale = width * 1.0 / height;
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Only an exact 3:5 screen below density 3, such as 480x800 at density 1.5, gets a 48 dp
        // top margin on the fixed title bar; all others get none.
        if (scale == 0.6 && AndroidUtil.getDensity(mContext) < 3d) {
            llp.setMargins(0, AndroidUtil.dip2px(mContext, 48), 0, 0);
        } else {
            llp.setMargins(0, 0, 0, 0);
        }
        // mFixedTileBar has no findViewById in this class; it carries the ViewInject annotation.
        mFixedTileBar.setLayoutParams(llp);

        fl_goods_detail_data = (RelativeLayout) findViewById(R.id.fl_goods_detail_data);
        tv_goods_detail_web = (TextView) findViewById(R.id.tv_goods_detail_web);
        rl_goods_detail_web = (RelativeLayout) findViewById(R.id.rl_goods_detail_web);
        ll_goods_image_title = (LinearLayout) findViewById(R.id.ll_goods_image_title);
        rl_goods_info = (RelativeLayout) findViewById(R.id.rl_goods_info);
        rl_goods_recommend = (RelativeLayout) findViewById(R.id.rl_goods_recommend);
        view_goods_detail_web = findViewById(R.id.view_goods_detail_web);
        tv_goods_info = (TextView) findViewById(R.id.tv_goods_info);
        view_goods_info = findViewById(R.id.view_goods_info);
        tv_goods_recommend = (TextView) findViewById(R.id.tv_goods_recommend);
        view_goods_recommend = findViewById(R.id.view_goods_recommend);
        ll_fragment_goods_info = (LinearLayout) findViewById(R.id.ll_fragment_goods_info);

        // One-shot listener. It wires the lower-area listeners and, if the image-detail reply
        // already arrived, shows the image tab. initData calls initBottomView on every load, so
        // later listeners find isBottomLayout already true and only remove themselves.
        go_to_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // 底部事件初始化
                if (!isBottomLayout) {
                    setBottomListener();
                    if (resultProductImageDetail != null) {
                        setFragment(0);
                    }
                }
                isBottomLayout = true;
                go_to_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    /**
     * 详情按钮点击事件监听
     */
    private View.OnClickListener viewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Cancels any toast still showing, so each tap's toast replaces the previous one.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // Every action here waits for the goods-info reply; taps before it arrives do nothing.
            if (resultNewGoodInfo != null) {
                switch (view.getId()) {
                // 点击价格下拉
                case R.id.ll_vip_price_button:
                    updateVipPrice();
                    break;

                case R.id.rl_exchange: // 点击服务下拉
                    if (resultNewGoodInfo != null) {
                        showExchangeTips();
                    }

                    break;
                case R.id.ll_select_size_color:
                case R.id.btn_good_detail_add_cart:
                    // The add-to-cart analytics event fires for both the size/colour row and the
                    // cart button, before any stock check.
                    HashMap<String, String> attrs = new HashMap<String, String>();
                    attrs.put("productId", productId);
                    StatAgent.onEvent(mContext, "加入购物车", attrs);
                    // Flash-sale mode opens SecondBuyDialog only when the product is on sale
                    // (status > 0), in stock, and currentSystemTime lies in [start, end).
                    if (from == 5) {
                        if (productDetailsInfo != null && productDetailsInfo.getStatus() > 0
                                && productDetailsInfo.getStockNum() > 0
                                && currentSystemTime >= singPromoStartTime && currentSystemTime < singlePromoEndTime) {
                            // An existing dialog is reused so that a picked size and colour
                            // survive. It is rebuilt only when selectColorAndSize is null, which
                            // productHandler sets on message 513 or 514.
                            if (secondBuyDialog == null) {
                                secondBuyDialog = new SecondBuyDialog(GoodsDetailActivity1.this, productDetailsInfo,
                                        1, secondCode, mGoodsDetailService, productHandler, selectColorAndSize);
                                secondBuyDialog.show();
                            } else if (secondBuyDialog != null && !secondBuyDialog.isShowing()) {
                                if (selectColorAndSize == null) {
                                    secondBuyDialog = new SecondBuyDialog(GoodsDetailActivity1.this,
                                            productDetailsInfo, 1, secondCode, mGoodsDetailService, productHandler,
                                            selectColorAndSize);

                                }
                                secondBuyDialog.show();
                            }

                        } else if (currentSystemTime >= singlePromoEndTime) {
                            // If the button reads "已结束", which initSecondActivityData sets after
                            // the end, a toast explains. Any other text, such as "已售罄", closes the
                            // page. Before the start, or inside the window without stock, the tap
                            // does nothing.
                            String addCartStr = btn_good_detail_add_cart.getText().toString();
                            if (!StringUtils.equals(addCartStr, "已结束")) {
                                finish();
                            } else if (StringUtils.isNotBlank(addCartStr)
                                    && StringUtils.equals(addCartStr, "已结束")) {
                                toast = AndroidUtil.showCenterToast(mContext, "秒杀活动" + addCartStr, Toast.LENGTH_SHORT);
                            } else if (StringUtils.isNotBlank(addCartStr) && StringUtils.equals(addCartStr, "已")) {
                                toast = AndroidUtil.showCenterToast(mContext, "秒杀商品" + addCartStr, Toast.LENGTH_SHORT);
                            }
                        }
                    } else {
                        // Normal mode: AddShopCartDialog with the same status and stock checks,
                        // but no time window.
                        if (productDetailsInfo != null && productDetailsInfo.getStatus() > 0
                                && productDetailsInfo.getStockNum() > 0) {
                            if (shopCartDialog == null) {
                                shopCartDialog = new AddShopCartDialog(GoodsDetailActivity1.this, productDetailsInfo, 1,
                                        0, mGoodsDetailService, productHandler, selectColorAndSize);
                                shopCartDialog.show();
                                shopCartDialog.setListener(new AddShopCartDialog.onCartAddSuccessListener() {

                                    @Override
                                    public void onSuccess() {
                                        // 加入成功
                                    }
                                });
                            } else if (shopCartDialog != null && !shopCartDialog.isShowing()) {
                                // Same reuse rule as the flash-sale dialog; the success listener
                                // is set again on each show.
                                if (selectColorAndSize == null) {
                                    // 释放数据
                                    shopCartDialog = null;
                                    shopCartDialog = new AddShopCartDialog(GoodsDetailActivity1.this,
                                            productDetailsInfo, 1, 0, mGoodsDetailService, productHandler,
                                            selectColorAndSize);
                                }
                                shopCartDialog.show();
                                shopCartDialog.setListener(new AddShopCartDialog.onCartAddSuccessListener() {

                                    @Override
                                    public void onSuccess() {
                                        // 加入成功
                                    }
                                });
                            }
                        } else {
                            // Shows the sold-out label text ("已下架" or "已售罄", set by
                            // initActivityData); a blank label shows nothing.
                            String sale_out_info = tv_goods_detail_sale_out.getText().toString();
                            if (StringUtils.isNotBlank(sale_out_info)) {
                                toast = AndroidUtil.showCenterToast(mContext, "该商品" + sale_out_info, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case R.id.rl_goods_brand_info:
                case R.id.tv_good_detail_brand_name:
                    if (productDetailsInfo != null && !StringUtils.isBlank(productDetailsInfo.getBrandCode())) {
                        // Walks the activity stack from the top down, so popping index i leaves
                        // the lower indices valid. Every SearchGoodsListActivity is removed before
                        // a new one opens for this brand.
                        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                            Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                            if (activity instanceof SearchGoodsListActivity) {
                                ActivityStackManager.getService().popActivity(i);
                            }
                        }
                        Intent goodsListIntent = new Intent(GoodsDetailActivity1.this, SearchGoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bc", productDetailsInfo.getBrandCode() + "");
                        bundle.putString("cname", productDetailsInfo.getBrandName());
                        goodsListIntent.putExtras(bundle);
                        startActivity(goodsListIntent);
                    }

                    break;
                case R.id.tv_good_detail_comment: // 点击商品评论
                    // Falls back to the comment list inside the goods-info reply when
                    // initProductNoChangeData left commentsList empty.
                    if ((commentsList == null || commentsList.size() == 0)
                            && resultNewGoodInfo != null
                            && resultNewGoodInfo.getCommentContent() != null
                            && resultNewGoodInfo.getCommentContent().getList() != null
                            && resultNewGoodInfo.getCommentContent().getList().size() > 0) {
                        commentsList = resultNewGoodInfo.getCommentContent().getList();
                    }

                    if (commentsList != null && commentsList.size() > 0) {
                        initProductDetailComment(commentsList);
                    } else {
                        toast = AndroidUtil.showCenterToast(mContext, "暂无商品评价", Toast.LENGTH_SHORT);
                    }
                    break;
                case R.id.tv_good_detail_question: // 点击常见问题
                    initProductShoppingQuestion(true);
                    break;
                case R.id.ll_good_detail_comment_detail_one: // 点击查看更所评论
                case R.id.tv_look_more_comments:
                    if (!StringUtils.isBlank(productId)) {
                        TCAgent.onEvent(GoodsDetailActivity1.this, "评论");
                        Intent intent = new Intent(getBaseContext(), GoodsCommentActivity.class);
                        intent.putExtra("goodsSn", productId);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_question_detail_more: // 点击查看更多问题
                case R.id.tv_look_more_questions:
                    TCAgent.onEvent(GoodsDetailActivity1.this, "常见问题");
                    Intent intentQuestion = new Intent(getBaseContext(), ShoppingIntroductionActivity.class);
                    intentQuestion.putExtra("title", "常见问题");
                    startActivity(intentQuestion);
                    break;
                // The three tabs map to indices 0, 1 and 2 of goodsDetailFragment, the order in
                // which setFragment builds them.
                case R.id.rl_goods_detail_web: // 点击图文详情
                    setFragment(0);
                    break;
                case R.id.rl_goods_info: // 点击商品信息
                    setFragment(1);
                    break;
                case R.id.rl_goods_recommend: // 点击猜你爱买
                    setFragment(2);
                    break;
                case R.id.tv_goods_detail_title:
                    finish();
                    break;
                case R.id.iv_shoppingbag:
                    // Same top-down pop as for the brand list, so only the new CartActivity stays
                    // in the stack.
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                        Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                        if (activity instanceof CartActivity) {
                            ActivityStackManager.getService().popActivity(i);
                        }
                    }
                    Intent intentShoppingbag = new Intent(GoodsDetailActivity1.this, CartActivity.class);
                    intentShoppingbag.putExtra("storeId", storeId);
                    startActivity(intentShoppingbag);
                    break;
                case R.id.ll_good_detail_customservice:
                    clickCustomService();
                    break;
                case R.id.ll_good_detail_share: // 点击分享
                    TCAgent.onEvent(GoodsDetailActivity1.this, "分享");
                    if (productDetailsInfo != null) {
                        // The share link embeds the product id and, when a user is logged in with
                        // a non-blank id, adds a userId query parameter.
                        String shareUrl = "http://m.shop.example/Goods/" + productId + ".shtml";
                        if (UserService.getCurrentUser(GoodsDetailActivity1.this) != null) {
                            if (UserService.getCurrentUser(GoodsDetailActivity1.this) != null
                                    && StringUtils.isNotBlank(UserService.getCurrentUser(GoodsDetailActivity1.this)
                                            .getUserId())) {
                                shareUrl = "http://m.shop.example/Goods/"
                                        + productId
                                        + ".shtml"
                                        + "?userId="
                                        + UserService.getCurrentUser(GoodsDetailActivity1.this).getUserId();
                            }
                        }
                        // mTencent is fetched on the first share and kept for onActivityResult.
                        if (mTencent == null) {
                            mTencent = BGApplication.getTencent();
                        }

                        new ShareDialog(GoodsDetailActivity1.this, shareUrl, productDetailsInfo.getProductName(), productDetailsInfo.getProductUrl(), mTencent).show();

                    }
                    break;
                case R.id.ll_good_detail_collection: // 点击收藏
                    // Likes are disabled in flash-sale mode, where initData also hides the button.
                    if (from != 5) {
                        TCAgent.onEvent(GoodsDetailActivity1.this, "点赞");
                        // The loading overlay covers fl_good_detail_container until
                        // CollectionHandler or the login redirect removes it.
                        if (isClikableCollection) {
                            isClikableCollection = false;
                            if (isCollection) {
                                showLoadingLayout(fl_good_detail_container, "", false, true);
                                cancelCollection();
                            } else {
                                showLoadingLayout(fl_good_detail_container, "", false, true);
                                addCollection();
                            }
                        }
                    }
                    break;

                default:
                    break;
                }
            }
        }
    };

    /**
     * 页面跳转附带属性信息
     **/
    private Intent detailIntent;
    /** 当前界面的位置 **/
    private int mCurrentPostion = -1;

    /**图文详情集合**/
    private ArrayList<AbBaseFragment> goodsDetailFragment = null;

    /**图文详情**/
    private GoodsDetailImageDetailFragment goodsDetailImageDetailFragment = null;

    /**商品详情**/
    private GoodsDetailInfoDetailFrament goodsDetailInfoDetailFrament = null;

    /**推荐商品**/
    private GoodsDetailRecommendDetailFragment goodsDetailRecommendDetailFragment = null;

    /**
     * 显示详情
     */
    public void setFragment(int postion) {

        // Shows tab postion: 0 image detail, 1 info, 2 recommendations. mCurrentPostion is -1
        // before any tab, -2 after clearBottomView, go-top or onStop, and otherwise the tab shown.
        // A call for the tab already shown changes nothing.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        // Builds all three fragments at once. Each receives resultProductImageDetail or
        // goodsDetailRecommendResult as they stand now, so later replies reach them only through
        // updateRecommendList or a rebuild after clearBottomView.
        if (goodsDetailFragment == null) {
            goodsDetailFragment = new ArrayList<>();
            goodsDetailImageDetailFragment = GoodsDetailImageDetailFragment.newInstance(resultProductImageDetail);
            goodsDetailFragment.add(goodsDetailImageDetailFragment);
            goodsDetailImageDetailFragment.setOnBottomScrollListener(onBottomScrollListener);

            goodsDetailInfoDetailFrament = GoodsDetailInfoDetailFrament.newInstance(resultProductImageDetail);
            goodsDetailFragment.add(goodsDetailInfoDetailFrament);
            goodsDetailInfoDetailFrament.setOnBottomScrollListener(onBottomScrollListener);

            goodsDetailRecommendDetailFragment = GoodsDetailRecommendDetailFragment.newInstance(goodsDetailRecommendResult);
            goodsDetailFragment.add(goodsDetailRecommendDetailFragment);
            goodsDetailRecommendDetailFragment.setOnBottomScrollListener(onBottomScrollListener);
        }

        if (mCurrentPostion != postion) {

            mCurrentPostion = postion;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            float density = AndroidUtil.getDensity(this);
            // Flash-sale mode leaves 50 dp at the bottom and hides the promotion timer. Otherwise
            // there is no bottom margin and tv_good_detail_good_one_hint is hidden. The top margin
            // is 54 dp, e.g. 162 px at density 3.
            if (from == 5) {
                tv_good_detail_promotion_time.setVisibility(View.GONE);
                rl.bottomMargin = (int) (50 * density);
            } else {
                rl.bottomMargin = (int) (0 * density);
                tv_good_detail_good_one_hint.setVisibility(View.GONE);
            }
            rl.topMargin = (int) (54 * density);
            if (fl_goods_detail_data != null) {
                fl_goods_detail_data.setLayoutParams(rl);
            }
            if (postion == 1) {
                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_detail_web.setVisibility(View.GONE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.red));
                view_goods_info.setVisibility(View.VISIBLE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_recommend.setVisibility(View.GONE);
            } else if (postion == 2) {
                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_detail_web.setVisibility(View.GONE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_info.setVisibility(View.GONE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.red));
                view_goods_recommend.setVisibility(View.VISIBLE);
            } else {
                // Choosing the image tab also starts the recommendation request; loadRecommData
                // skips it when recommendations are already held.
                loadRecommData(false);
                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.red));
                view_goods_detail_web.setVisibility(View.VISIBLE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_info.setVisibility(View.GONE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_recommend.setVisibility(View.GONE);
            }
            switchFragment(postion);
        }


    }

    private void switchFragment(int index) {
        // The cast needs every list entry to be a DispatchBaseFragment; any other type throws
        // ClassCastException.
        DispatchBaseFragment to = (DispatchBaseFragment) goodsDetailFragment.get(index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The first switch adds the fragment into R.id.fragment_detail. Later switches hide the
        // shown one and add or show the target, so each fragment is added once and keeps its state
        // while hidden.
        if (mCurrentFragment == null) {
            ft.add(R.id.fragment_detail, to);
            mCurrentFragment = to;
            ft.commitAllowingStateLoss();
        } else {
            if (mCurrentFragment != to) {
                ft.hide(mCurrentFragment);
                if (to != null) {
                    if (!to.isAdded()) {
                        ft.add(R.id.fragment_detail, to);
                        ft.commitAllowingStateLoss();
                    } else {
                        ft.show(to);
                        ft.commitAllowingStateLoss();
                    }
                    mCurrentFragment = to;
                }
            }

        }
    }

    private DispatchBaseFragment mCurrentFragment = null;

    @Override
    public void onResume() {
        // A stored onNewIntent intent is dropped here.
        if (detailIntent != null) {
            detailIntent = null;
        }
        super.onResume();
        // Order matters here. The services exist before initGoodsInfo uses them, from and imageUrl
        // are read before initView seeds the gallery, width is set before initView sizes it, and
        // initScrollView runs before initView because the container needs its drawables.
        if (isFirstShow) {
            isFirstShow = false;
            rl_root_layout = (RelativeLayout) findViewById(R.id.rl_root_layout);
            mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
            mCartService = new CartService(mBaseGsonService);
            memberService = new MemberService(mBaseGsonService);
            from = getIntent().getIntExtra("from", 0);
            imageUrl = getIntent().getStringExtra("imageUrl");
            resetImgUrl();
            width = AndroidUtil.getScreenWidth(this);
            isLogin = isNotEmptyUserId();
            mOnLoadImageListeners = Collections
                    .synchronizedMap(new LinkedHashMap<View, OnViewVisibiltyLoadImageListener>());
            initScrollView();
            initTitleView();
            initView();
            // Both results are cleared just before the check below, so the first resume always
            // requests the product.
            resultNewGoodInfo = null;
            productDetailsInfo = null;
            isRefreshProduct = true;
            productId = getIntent().getStringExtra("productId");
            storeId = getIntent().getStringExtra("storeId");
            secondCode = getIntent().getStringExtra("secondCode");
            // Only the first six characters of the product id are kept, e.g. "1234567890" becomes
            // "123456".
            if (StringUtils.isNotBlank(productId) && productId.length() > 6) {
                productId = StringUtils.substring(productId, 0, 6);
            }
            TCAgent.onEvent(GoodsDetailActivity1.this, "详情");
            if (resultNewGoodInfo == null) {
                initGoodsInfo();
            } else if ((isLogin && !isNotEmptyUserId()) || (!isLogin && isNotEmptyUserId())) {
                requestCollectionStatus();
            }
        } else if (isLogin != isNotEmptyUserId()) {
            // On later resumes, a login or logout since the last resume flips isLogin and asks for
            // the like status; requestCollectionStatus sends that request only when a user id
            // exists.
            isLogin = !isLogin;
            requestCollectionStatus();
        }

        UIDataUtil.isClick = false;

    }

    /**
     * 加载商品信息
     */
    private void initGoodsInfo() {
        try {
            // The fields may still be null if this runs before initView, so the container and
            // error view are looked up again.
            if (fl_good_detail_container == null) {
                fl_good_detail_container = (FrameLayout) findViewById(R.id.fl_good_detail_container);
            }
            showLoadingLayout(fl_good_detail_container, null, false, true);
            fl_good_detail_container.setVisibility(View.VISIBLE);
            if (ll_good_detail_error == null) {
                ll_good_detail_error = (LinearLayout) findViewById(R.id.ll_good_detail_error);
            }
            ll_good_detail_error.setVisibility(View.GONE);
            // Without a product id the error view replaces the content and no request is sent.
            if (StringUtils.isBlank(productId)) {
                fl_good_detail_container.setVisibility(View.GONE);
                ll_good_detail_error.setVisibility(View.VISIBLE);
            } else {
                // A missing storeId falls back to UIDataUtil.channelCode, which later decides
                // whether promotions are fetched and which service badges appear.
                if (StringUtils.isBlank(storeId)) {
                    storeId = UIDataUtil.channelCode;
                }
                GoodsDetailService goodsDetailService = new GoodsDetailService(mBaseGsonService);
                String userId = UIDataUtil.getUserId(GoodsDetailActivity1.this);
                // The reply arrives at productHandler with what 17. mTimeHandler also calls this
                // method to reload once an ordinary promotion ends.
                goodsDetailService.getNewGoodsInfoByPara(productHandler, productId, storeId, userId, secondCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求收藏状态
     */
    private void requestCollectionStatus() {
        String userId = UIDataUtil.getUserId(GoodsDetailActivity1.this);
        // The reply goes to a CollectionHandler whose isAddCollection is false.
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.collectStatus(new CollectionHandler(), userId, productId);
        }
    }

    /**
     * @param goodsSuitList
     * @param promoIdAndType
     */
    private void initGoodsSuitInfo(List<GoodsSuit> goodsSuitList, Map<String, Integer> promoIdAndType,
            PromotionInfo mPromotionInfo) {
        // Matches suit items to promotions. A suit whose id is missing from promoIdAndType (or
        // whose map is null) becomes its own type-5 row. With mPromotionInfo set, a suit whose id
        // maps to 5 and equals the target's id gives the target its items and ends the loop.
        // Example: map {"P1":5}, suits P1 then P9. Target P1 takes P1's items and stops; with no
        // target, P1 is skipped and P9 becomes a row.
        if (goodsSuitList == null || goodsSuitList.size() <= 0) {
            return;
        }
        String suitPromotionId;
        for (GoodsSuit suit : goodsSuitList) {
            if (suit != null) {
                if (suit.getSingleGoodsList() != null && suit.getSingleGoodsList().size() > 0) {
                    // A suit's promotion id is taken from its first single item.
                    suitPromotionId = suit.getSingleGoodsList().get(0).getPromotionId();

                    if (promoIdAndType == null || promoIdAndType.get(suitPromotionId) == null) {
                        initSingleGoodSuitInfo(suit, suitPromotionId);
                    } else {
                        if (promoIdAndType.get(suitPromotionId) == 5 && mPromotionInfo != null
                                && StringUtils.equals(suitPromotionId, mPromotionInfo.getPromotionId())) {
                            mPromotionInfo.setGoodsSuitList(suit.getSingleGoodsList());
                            break;
                        }
                    }
                } else {
                    // A suit without items only passes its suit type to the target promotion.
                    if (mPromotionInfo != null) {
                        mPromotionInfo.setPromotionSuitType(suit.getSuitType());
                    }
                }
            }
        }
    }

    /**
     * @param suit
     * @param suitPromotionId
     */
    private void initSingleGoodSuitInfo(GoodsSuit suit, String suitPromotionId) {
        // Builds a type-5 row for a suit. Its items are attached unless the suit type is 2, and
        // the promo text becomes the content when present.
        if (suit != null & StringUtils.isNotBlank(suitPromotionId)) {
            PromotionInfo promotionInfo = new PromotionInfo();
            promotionInfo.setPromotionId(suitPromotionId);
            promotionInfo.setPromotionType(5);
            promotionInfo.setPromotionSuitType(suit.getSuitType());
            if (suit.getSingleGoodsList() != null && suit.getSingleGoodsList().size() > 0
                    && suit.getSuitType() != 2) {
                promotionInfo.setGoodsSuitList(suit.getSingleGoodsList());
            }
            if (suit.getPromoInfo() != null && StringUtils.isNotBlank(suit.getPromoInfo().getPromoText())) {
                promotionInfo.setPromotionContent(suit.getPromoInfo().getPromoText());
            }
            if (promotionInfoList == null) {
                promotionInfoList = new ArrayList<PromotionInfo>();
            }
            promotionInfoList.add(promotionInfo);
        }
    }

    /**
     * 通过adapter加载促销信息
     */
    private void initPromotionInfoByAdapter() {
        // Expanded state: the list view shows every promotion through promotionAdapter, the header
        // with the up arrow appears, and both collapsed rows hide. The bottom margin is 2 dp
        // instead of 10 dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0,
                AndroidUtil.dip2px(mContext, 2));
        rl_promotions.setLayoutParams(lp);
        ll_show_promotion_desc.setVisibility(View.VISIBLE);
        tv_goods_promotions_desc.setVisibility(View.VISIBLE);
        iv_goods_promotions_up.setVisibility(View.VISIBLE);
        rl_show_one_promotions_info.setVisibility(View.GONE);
        ll_show_other_promotions_info.setVisibility(View.GONE);
        ll_show_promotions_info.removeAllViews();
        iv_goods_promotions_up.setImageResource(R.drawable.arrow_up);
        promotionAdapter.setPromoIdAndNameMap(promotionInfoList);
        promotionAdapter.notifyDataSetChanged();
    }

    /**
     * 通过单个促销加载促销信息
     */
    private void initProductPromotionInfoByOnePromotions() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0,
                AndroidUtil.dip2px(mContext, 10));
        rl_promotions.setLayoutParams(lp);
        ll_show_promotion_desc.setVisibility(View.GONE);
        rl_show_one_promotions_info.setVisibility(View.VISIBLE);
        ll_show_other_promotions_info.setVisibility(View.GONE);
        iv_one_right.setVisibility(View.VISIBLE);
        // Callers use this only when promotionInfoList holds exactly one entry.
        PromotionInfo pInfo = promotionInfoList.get(0);
        tv_one_promotion_title.setText(pInfo.getPromotionName());
        tv_one_promotion_content.setText(pInfo.getPromotionContent());
        iv_one_right.setImageResource(R.drawable.arrow_down);
    }

    /**
     * 通过多个促销加载促销信息
     */
    private void initProductPromotionInfoByMorePromotions() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0,
                AndroidUtil.dip2px(mContext, 10));
        rl_promotions.setLayoutParams(lp);
        ll_show_promotion_desc.setVisibility(View.GONE);
        rl_show_one_promotions_info.setVisibility(View.GONE);
        ll_show_other_promotions_info.setVisibility(View.VISIBLE);
        ll_show_promotions_info.setVisibility(View.VISIBLE);
        iv_other_right.setVisibility(View.VISIBLE);
        iv_other_right.setImageResource(R.drawable.arrow_down);
        ll_show_promotions_info.removeAllViews();
        // Inflates one title row per promotion, after removing the rows left by an earlier call.
        for (int i = 0; i < promotionInfoList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_detail_promotion_title_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_promotion_title);
            tv.setText(promotionInfoList.get(i).getPromotionName());
            ll_show_promotions_info.addView(view);
        }
    }

    private void loadRecommData(boolean isImageRecommend) {
        if (recommendService == null) {
            recommendService = new RecommendService(mBaseGsonService);
        }
        // Requests 20 recommendations for this product only while none are held; the reply goes to
        // a RecommendHandler as what 17.
        if (recommendGoodsList == null || recommendGoodsList.size() == 0) {
            showLoadingLayout(fl_good_detail_container, null, false, true);
            recommendService.getGoodsDetailRecommends(new RecommendHandler(isImageRecommend), productId, 20);
        }
    }

    /**
     * 灵犀推荐跳转商品详情
     * 
     * @param goods
     */
    private void skipGoodsDetail(RecommendSeeAndSeesGoods goods) {
        if (goods != null) {
            // Starts one below the last stack entry and walks down, removing every other
            // GoodsDetailActivity1 so that detail pages do not pile up.
            for (int i = ActivityStackManager.getService().getActivityStack().size() - 2; i >= 0; i--) {
                Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
                if (activity instanceof GoodsDetailActivity1) {
                    ActivityStackManager.getService().popActivity(i);
                }
            }
            // The new page gets only imageUrl and productId, so from, storeId and secondCode take
            // their defaults there.
            Intent intent = new Intent(this, GoodsDetailActivity1.class);

            intent.putExtra("imageUrl", goods.getProductUrl());
            intent.putExtra("productId", goods.getProductSysCode());
            startActivity(intent);

        }
    }

    /**
     * 更新猜你爱买
     */
    private void updateRecommendList() {
        // Both fragments that show recommendations get the refreshed list; the info fragment does
        // not.
        if (goodsDetailImageDetailFragment != null) {
            goodsDetailImageDetailFragment.updateRecommendList(recommendGoodsList);
        }

        if (goodsDetailRecommendDetailFragment != null) {
            goodsDetailRecommendDetailFragment.updateRecommendList(recommendGoodsList);
        }

    }

    private void connServiceImage() {
        // Sets productDetailsInfo from the reply; initData and the click actions rely on it.
        if (resultNewGoodInfo != null && resultNewGoodInfo.getBgProductInfo() != null) {
            productDetailsInfo = resultNewGoodInfo.getBgProductInfo();
            imgIds = productDetailsInfo.getGalleryList();
            if (imgIds != null && imgIds.size() > 0) {
                // imgIds is the reply's own gallery list, and resetBanners clears imgIds before
                // refilling it, so the entries are first copied into showImageIds.
                List<ProductGallery> showImageIds = new ArrayList<ProductGallery>();
                Iterator<ProductGallery> iterator = imgIds.iterator();
                while (iterator.hasNext()) {
                    ProductGallery productGallery = iterator.next();
                    showImageIds.add(productGallery);
                }
                // Each image URL is rewritten for the fixed banner width and a 6:5 height, e.g.
                // width 750 gives height 900.
                int imgFixW = AndroidUtil.getGoodsDetailTopWidthFix(width);
                int imgFixH = imgFixW * 6 / 5;
                iterator = showImageIds.iterator();
                while (iterator.hasNext()) {
                    ProductGallery productGallery = iterator.next();
                    String url = ImageUrlUtil.subImageUrl(productGallery.getImageUrl());
                    if (StringUtils.isNotBlank(url)) {
                        String value = ImageUrlUtil.getImgUrl(url, "" + imgFixW, "" + imgFixH, GoodsDetailActivity1.this);
                        productGallery.setImageUrl(value);
                    }
                }
                resetBanners(showImageIds);
            }
        }
    }

    /**
     * 显示UI数据
     */
    public void initData() {
        // Runs after each goods-info reply once the upper area is laid out. It needs both the
        // reply and productDetailsInfo; otherwise it shows the error view.
        if (resultNewGoodInfo != null && productDetailsInfo != null) {
            fl_good_detail_container.setVisibility(View.VISIBLE);
            ll_good_detail_error.setVisibility(View.GONE);
            // Likes are offered only for the channel store, and the icon follows the collectStatus
            // in the reply.
            if (StringUtils.isNotBlank(storeId) && !StringUtils.equals(storeId, UIDataUtil.channelCode)) {
                divide_line.setVisibility(View.INVISIBLE);
                ll_good_detail_collection.setVisibility(View.INVISIBLE);
            } else {
                divide_line.setVisibility(View.VISIBLE);
                ll_good_detail_collection.setVisibility(View.VISIBLE);
                refreshGoodsCollection(resultNewGoodInfo.getCollectStatus() > 0);
            }
            if (from == 5) {
                divide_line.setVisibility(View.INVISIBLE);
                ll_good_detail_collection.setVisibility(View.INVISIBLE);
            }
            // Customer service appears only when the reply's online-service flag is 1.
            if (resultNewGoodInfo.getOnlineServiceAnd() == 1) {
                ll_good_detail_customservice.setVisibility(View.VISIBLE);
                divide_line_customservice.setVisibility(View.VISIBLE);
            }
            ll_good_detail_share.setVisibility(View.VISIBLE);

            // 商品信息设置
            initProductChangeInfos();
            // Fixed content (name, brand, comments, questions) is filled once per onResume load;
            // prices and badges are filled on every call.
            if (isRefreshProduct) {
                isRefreshProduct = false;
                initProductNoChangeData(resultNewGoodInfo.getCommentCount(), resultNewGoodInfo.getCommentContent());
            }
            // The flash-sale path needs the channel store, from == 5 and a non-blank secondCode;
            // every other case uses the ordinary activity state.
            if (StringUtils.equals(storeId, UIDataUtil.channelCode)) {
                if (from == 5 && StringUtils.isNotBlank(secondCode)) {
                    ll_mobile_price.setVisibility(View.GONE);
                    initSecondActivityData();
                } else {
                    initActivityData();
                }
            } else {
                initActivityData();
            }

        } else {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = AndroidUtil.showCenterToast(getApplication(), "该商品信息已经没有了", Toast.LENGTH_SHORT);
            fl_good_detail_container.setVisibility(View.GONE);
            ll_good_detail_error.setVisibility(View.VISIBLE);

        }

        // Runs on success and failure alike, rebinding the lower-area views and listeners.
        initBottomView();
        setBottomListener();

        // The first-load overlay from onAbCreate is removed once and the field set to null, so
        // later calls skip this.
        if (ll_good_detail_load != null) {
            dismissLoadingLayout(ll_good_detail_load);
            ll_good_detail_load.setVisibility(View.GONE);
            ll_good_detail_load.removeAllViews();
            ll_good_detail_load = null;
        }
    }

    /**
     * 加载商品信息
     */
    private void initProductChangeInfos() {

        // Rebuilds the service badge list from scratch and derives the shown price.
        initExchangeInfo();
        double minPrice = productDetailsInfo.getMinSalesPrice();
        double maxPrice = productDetailsInfo.getMaxSalesPrice();
        double productPrice = maxPrice;
        if (minPrice == maxPrice) {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMaxSalesPrice());
        } else {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);
        }
        if (from == 5) {
            tv_good_detail_good_one_hint.setVisibility(View.VISIBLE);
        }

        // The VIP toggle appears only for products with AbandonDiscounts 0 outside flash-sale
        // mode; otherwise the VIP price panel is hidden.
        if (productDetailsInfo.getAbandonDiscounts() == 0 && from != 5) {
            ll_vip_price_button.setVisibility(View.VISIBLE);
            tv_good_detail_vip_price.setText("vip价：￥" + AndroidUtil.numberFormat(productDetailsInfo.getVipSalePrice()));
            tv_good_detail_svip_price.setText("svip价：￥" + AndroidUtil.numberFormat(productDetailsInfo.getSvipSalePrice()));
        } else {
            rl_show_vip_price.setVisibility(View.GONE);
        }

        if (productDetailsInfo != null) {

            // Badge choice. The channel store gets type 0, then packet and integral types 2 and 3
            // (forced to "不可用" in flash-sale mode, otherwise set from the abandon flags), type 4
            // for sales mode 4, and type 5 for the return flag outside flash-sale mode. Another
            // store gets type 1 with its channel name, then 2, 3 and possibly 4.
            if (StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {
                addExchangeIteam(0, "");
                if (from == 5) {

                    addExchangeIteam(2, "不可用红包");
                    addExchangeIteam(3, "不可用积分");
                } else {

                    if (productDetailsInfo.getAbandonPackages() == 1) {
                        addExchangeIteam(2, "不可用红包");
                    }
                    if (productDetailsInfo.getAbandonIntegral() == 1) {
                        addExchangeIteam(3, "不可用积分");
                    } else if (productDetailsInfo.getAbandonIntegral() == 0) {
                        addExchangeIteam(3, "可用积分");
                    }
                }

                if (productDetailsInfo != null && productDetailsInfo.getSalesMode() == 4) {
                    addExchangeIteam(4, "由第三方供应商发货");
                }

                if (from != 5 && productDetailsInfo.getReturnExchangeGoods() == 1) {
                    addExchangeIteam(5, "");
                }

            } else {

                if (!StringUtils.isBlank(productDetailsInfo.getChannelName())) {
                    addExchangeIteam(1, "由" + productDetailsInfo.getChannelName() + "提供");
                }

                addExchangeIteam(2, "不可用红包");
                addExchangeIteam(3, "不可用积分");
                if (productDetailsInfo != null && productDetailsInfo.getSalesMode() == 4) {
                    addExchangeIteam(4, "由第三方供应商发货");
                }
            }

        }
        // The mobile-only saving shows when the product is not activity type 1, the exclusive flag
        // is 1, and the app price is positive and below the PC price. For example, PC 199 and app
        // 179 show a saving of 20.
        if (productDetailsInfo.getActivityType() != 1
                && productDetailsInfo.getEachSidePrice() != null
                && productDetailsInfo.getEachSidePrice().getMobilePhoneExclusivePrice() == 1
                && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() > 0
                && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() < productDetailsInfo
                        .getEachSidePrice().getPcPromoPromotionPrice()) {// 电脑、移动价格控制展示

            ll_mobile_price.setVisibility(View.VISIBLE);
            double lessPrice = productDetailsInfo.getEachSidePrice().getPcPromoPromotionPrice()
                    - productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice();
            less_computer_price.setText("比电脑购买省" + AndroidUtil.numberFormat(lessPrice) + "元");
        } else {
            ll_mobile_price.setVisibility(View.GONE);
        }

        // The shown price is the app promotion price when it is positive, which also collapses min
        // and max to that price; otherwise it is the minimum sale price. This replaces the text
        // built at the top of the method.
        if (productDetailsInfo.getEachSidePrice() != null
                && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() > 0) {
            productPrice = productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice();
            productDetailsInfo.setMinSalesPrice(productPrice);
            productDetailsInfo.setMaxSalesPrice(productPrice);
            mpriceExtent = "¥"
                    + AndroidUtil.numberFormat(productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice());
        } else {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMinSalesPrice());
        }

        // productPrice is the app promotion price when set, or else the max sale price; the
        // struck-through market price hides when the two are equal.
        if (productPrice == productDetailsInfo.getMarketPrice()) {
            tv_good_detail_market_price.setText("");
            tv_good_detail_market_price.setVisibility(View.GONE);
        } else {
            tv_good_detail_market_price.setVisibility(View.VISIBLE);
            tv_good_detail_market_price_title.setVisibility(View.VISIBLE);
            tv_good_detail_market_price.setText("￥" + AndroidUtil.numberFormat(productDetailsInfo.getMarketPrice()));
            // Adds strike-through to the paint's existing flags.
            tv_good_detail_market_price.getPaint().setFlags(
                    (tv_good_detail_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG));
        }

        tv_good_detail_sale_price.setText(mpriceExtent);
        // The quality badge (type 6) is appended last, straight into the list.
        goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(6, ""));
        updateExchangeView();
    }

    /**
     * 初使化数据
     */
    private void initExchangeInfo() {
        // The info object is created once and then reused; its list and the badge counter are
        // reset on each call.
        if (goodsDetailExchangeInfo == null) {
            goodsDetailExchangeInfo = new GoodsDetailExchangeInfo();
            ArrayList<ExchangeItem> list = new ArrayList<GoodsDetailExchangeInfo.ExchangeItem>();
            goodsDetailExchangeInfo.setExchangeItems(list);
        }
        goodsDetailExchangeInfo.getExchangeItems().clear();
        exchangeCount = 0;
    }

    /**
     * Number of badge views made visible during the current updateExchangeView pass; the pass
     * stops at 3.
     */
    private int exchangeCount = 0;

    /**
     * 增加退换服务信息
     */
    private void addExchangeIteam(int type, String detail) {
        // Adds at most one item per type; a second request for a type already in the list is
        // ignored.
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems() != null) {
            if (!isContainExchange(goodsDetailExchangeInfo.getExchangeItems(), type)) {
                goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(type, detail));
            }
        }
    }

    /**
     * 是否包含当前退换服务
     * 
     * @param list
     * @param type
     * @return
     */
    private boolean isContainExchange(ArrayList<ExchangeItem> list, int type) {
        // Linear scan by type; an empty or null list counts as not containing it.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExchangeItem item = list.get(i);
                if (item.getType() == type) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 根据对应类型获取退换服务信息
     * 
     * @param type
     * @param detail
     * @return
     */
    private ExchangeItem getExchangeInfoByType(int type, String detail) {
        // Builds the badge text for types 0 to 6. Types 2 and 3 use the passed detail as their
        // title, and any other type returns an item with only the type set.
        ExchangeItem item = new ExchangeItem();
        item.setType(type);
        switch (type) {
        case 0:// 自营
            item.setTitle("示例自营");
            item.setDetail("由示例网官方商城提供");
            break;
        case 1:// 门店提供
            item.setTitle("门店提供");
            item.setDetail(detail);
            break;
        case 2:// 不可用红包
            item.setTitle(detail);
            break;
        case 3:// 不可用积分
            item.setTitle(detail);
            break;
        case 4:// 由第三方供应商发货
            item.setTitle("示例自营");
            item.setDetail(detail);
            break;
        case 5:// 14天退换
            item.setTitle("14天退换");
            break;
        case 6:// 正品保障
            item.setTitle("正品保障");
            item.setDetail("示例商城为示例品牌唯一官方网上商城，所售商品均从正规品牌渠道进货并授权，正品保障。");
            break;
        }
        return item;
    }

    /**
     * 刷新退换服务视图
     */
    private void updateExchangeView() {
        // Walks the items in insertion order. For the channel store, items 0, 2 "不可用红包", 3, 5, 6
        // make three badges visible (0, 2, 3), and the loop never reaches 5 and 6.
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems().size() > 0) {

            for (int i = 0; i < goodsDetailExchangeInfo.getExchangeItems().size(); i++) {
                ExchangeItem item = goodsDetailExchangeInfo.getExchangeItems().get(i);
                showExchangeIteamViewByType(item);
                if (exchangeCount >= 3) {
                    // 不能超过三样
                    break;
                }
            }
        }
    }

    /**
     * 根据对应类型显示不同退换信息
     * 
     * @param item
     */
    private void showExchangeIteamViewByType(ExchangeItem item) {
        // Only types 2 and 3 can be passed over without counting: type 2 needs the exact title
        // "不可用红包" and the channel store, and type 3 needs the channel store.
        switch (item.getType()) {
        case 0:
        case 1:
            // 1.自营,门店提供
            ll_self_exchange.setVisibility(View.VISIBLE);
            tv_self_exchange.setText(item.getTitle());
            exchangeCount++;
            break;
        case 2:
            if (productDetailsInfo != null && item.getTitle().equals("不可用红包")
                    && StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {// 2.不可用红包
                ll_good_packet_exchange.setVisibility(View.VISIBLE);
                tv_good_packet_exchange.setText(item.getTitle());
                exchangeCount++;
            }
            break;
        case 3:
            if (productDetailsInfo != null
                    && StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {// 3.不可用积分
                ll_good_integral_exchange.setVisibility(View.VISIBLE);
                tv_good_integral_exchange.setText(item.getTitle());
                exchangeCount++;
            }
            break;
        case 4:// 4.由第三方供应商发货
            ll_good_third_exchange.setVisibility(View.VISIBLE);
            exchangeCount++;
            break;
        case 5:// 5.14天退换
            ll_good_detail_exchange.setVisibility(View.VISIBLE);
            exchangeCount++;
            break;
        case 6:// 6.正品保证
            ll_good_quality_exchange.setVisibility(View.VISIBLE);
            exchangeCount++;
            break;
        }
    }

    private ExchangeDetailDialog exchangeDetailDialog;

    /**
     * 退货提示对话框
     */
    private void showExchangeTips() {
        // The dialog is built once around goodsDetailExchangeInfo and shown again on later taps.
        if (exchangeDetailDialog == null) {
            exchangeDetailDialog = new ExchangeDetailDialog(GoodsDetailActivity1.this, goodsDetailExchangeInfo);
        }
        exchangeDetailDialog.show();
    }

    private boolean isVipPriceShow = false;

    private void updateVipPrice() {

        // Each tap toggles the VIP price panel and swaps the arrow icon.
        isVipPriceShow = !isVipPriceShow;
        if (isVipPriceShow) {
            img_vip_price.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_price_hide));
            rl_show_vip_price.setVisibility(View.VISIBLE);
        } else {
            img_vip_price.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_price_show));
            rl_show_vip_price.setVisibility(View.GONE);
        }

    }

    private void initBanners(List<ProductGallery> banners) {
        try {
            // The counter background is set to alpha 100 of 255, and the counter stays hidden
            // until banners exist.
            dots.getBackground().setAlpha(100);
            dots.setVisibility(View.INVISIBLE);

            if (imgIds == null) {
                imgIds = new ArrayList<>();
            }
            imgIds.clear();
            if (banners != null && banners.size() > 0) {
                // 设置焦点
                dots.setVisibility(View.VISIBLE);
                // The counter reads e.g. "1/3" for the first of three images.
                tv_current_dots.setText((mCurrentPagePosition + 1) + "/" + banners.size());

                imgIds.addAll(banners);
            }
            if (rl_top == null) {
                rl_top = (RelativeLayout) findViewById(R.id.rl_top);
            }
            rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgH));
            if (mBannerViewPager == null) {
                mBannerViewPager = (ViewPager) findViewById(R.id.main_banner_vp);
            }
            mBannerViewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    imgH));
            mBannerViewPager.getLayoutParams().height = imgH;
            // A new adapter is built on every call, taking imgIds and the intent's imageUrl.
            mGoodsDetialVpAdapter = new GoodsDetialVpAdapter(this, imgIds, imageUrl);
            mBannerViewPager.setAdapter(mGoodsDetialVpAdapter);
            mBannerViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ViewPager.OnPageChangeListener mBannersOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                mBannerViewPager.setCurrentItem(mCurrentPagePosition, false); // 取消动画
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // The page index is reduced modulo the adapter count, e.g. position 5 with 4 images
            // gives index 1 and "2/4".
            mCurrentPagePosition = position % mGoodsDetialVpAdapter.getCount();
            tv_current_dots.setText((position % mGoodsDetialVpAdapter.getCount() + 1) + "/"
                    + mGoodsDetialVpAdapter.getCount());

        }
    };

    private void resetBanners(List<ProductGallery> banners) {
        // Like initBanners but reuses the adapter: resetData swaps the list and the pager jumps
        // back to the first image. banners must not be null, because addAll needs a list.
        dots.getBackground().setAlpha(100);
        dots.setVisibility(View.INVISIBLE);
        // 设置焦点
        if (banners != null && banners.size() > 0) {
            dots.setVisibility(View.VISIBLE);
            tv_current_dots.setText((mCurrentPagePosition + 1) + "/" + banners.size());
        }
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }
        imgIds.clear();
        imgIds.addAll(banners);
        if (mGoodsDetialVpAdapter == null) {
            mGoodsDetialVpAdapter = new GoodsDetialVpAdapter(this, imgIds, imageUrl);
            mBannerViewPager.setAdapter(mGoodsDetialVpAdapter);
            mBannerViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
        } else {
            mGoodsDetialVpAdapter.resetData(imgIds);
            mBannerViewPager.setCurrentItem(0);
        }
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // Without a logged-in user, the like tap is re-enabled, the overlay removed and the login
        // page opened.
        String userId = UIDataUtil.getUserId(GoodsDetailActivity1.this);
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.addCollection(new CollectionHandler(true), userId, productId);
        } else {
            isClikableCollection = true;
            dismissLoadingLayout(fl_good_detail_container);
            Intent intent = new Intent(GoodsDetailActivity1.this, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Same flow as addCollection, but for removing the like.
        String userId = UIDataUtil.getUserId(GoodsDetailActivity1.this);
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.cancelCollection(new CollectionHandler(false), userId, productId);
        } else {
            isClikableCollection = true;
            dismissLoadingLayout(fl_good_detail_container);
            Intent intent = new Intent(GoodsDetailActivity1.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 收藏事件回调
     * 
     */
    private class CollectionHandler extends Handler {
        /**
         * true for add replies, false for remove replies and status queries; it chooses the toast
         * and which path refreshes the icon.
         */
        private boolean isAddCollection;

        public CollectionHandler() {

        }

        public CollectionHandler(boolean isAddCollection) {
            this.isAddCollection = isAddCollection;
        }

        @Override
        public void handleMessage(Message msg) {

            // Every reply ends the pending state: the overlay is removed and the like button can
            // be tapped again.
            dismissLoadingLayout(fl_good_detail_container);
            isClikableCollection = true;
            CollectStatusResponse collectStatus;
            switch (msg.what) {
            // 收藏操作回调
            case ResponseCode.SUCCESS:
                // A status query counts as liked when isOk is "0" and result is above 0; any other
                // status reply shows not liked.
                if (msg.obj instanceof CollectStatusResponse) {
                    collectStatus = (CollectStatusResponse) msg.obj;
                    if (collectStatus != null && StringUtils.equals(collectStatus.getIsOk(), "0")
                            && collectStatus.getResult() > 0) {
                        refreshGoodsCollection(true);
                    } else {
                        refreshGoodsCollection(false);
                    }
                } else if (msg.obj instanceof BaseResponse) {
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    BaseResponse baseResponse = (BaseResponse) msg.obj;
                    // An add or remove reply succeeds when isOk is "0". On failure the server
                    // message is shown, or a default text for the operation.
                    if (baseResponse != null && StringUtils.equals(baseResponse.getIsOk(), "0")) {
                        if (isAddCollection) {
                            refreshGoodsCollection(true);
                            toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, "已点赞", Toast.LENGTH_SHORT);
                        } else {
                            // A removed like also sets the shared UIDataUtil.refreshingCollectList
                            // flag.
                            UIDataUtil.refreshingCollectList = true;
                            refreshGoodsCollection(false);
                            toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, "取消点赞", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (baseResponse != null && StringUtils.isNotBlank(baseResponse.getMsg())) {
                            toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, baseResponse.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            if (isAddCollection) {
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, "点赞失败", Toast.LENGTH_SHORT);
                            } else {
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, "取消点赞失败", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
                break;
            // A relogin reply sends the user to login through UIDataUtil.goLogin.
            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(GoodsDetailActivity1.this);
                break;
            }
        }
    }

    /**
     * 刷新收藏状态
     * 
     * @param isCollected
     */
    private void refreshGoodsCollection(boolean isCollected) {
        // Keeps isCollection and the icon together; both change only here.
        isCollection = isCollected;
        if (isCollection) {
            iv_goods_detail_collection.setImageResource(R.mipmap.collected);
        } else {
            iv_goods_detail_collection.setImageResource(R.mipmap.uncollect);
        }
    }

    /**
     * 客服
     */
    private void clickCustomService() {
        // A logged-in user's id and profile data are handed to Unicorn before the consult screen
        // opens; otherwise the login page opens.
        String userId = UIDataUtil.getUserId(GoodsDetailActivity1.this);
        if (StringUtils.isNotBlank(userId)) {
            YSFUserInfo userInfoA = new YSFUserInfo();
            userInfoA.userId = UserService.getCurrentUser(GoodsDetailActivity1.this).getUserId();
            JSONArray array = AndroidUtil.userInfoData(UserService.getCurrentUser(GoodsDetailActivity1.this));
            userInfoA.data = !(array instanceof JSONArray) ? array.toString() : JSONArrayInstrumentation
                    .toString(array);

            Unicorn.setUserInfo(userInfoA);
            AndroidUtil.consultService(GoodsDetailActivity1.this, "http://www.shop.example", "个人中心-在线客服");
        } else {
            dismissLoadingLayout(fl_good_detail_container);
            Intent intent = new Intent(GoodsDetailActivity1.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示无跟随状态的商品数据
     */
    private void initProductNoChangeData(long commentCount, ProductCommentsInfoNew productCommentsInfo) {
        // 品牌信息
        if (StringUtils.isNotBlank(productDetailsInfo.getBrandName())) {
            iv_goods_brand_divide.setVisibility(View.VISIBLE);
            rl_goods_brand_info.setVisibility(View.VISIBLE);
            // The brand text passes through Html.fromHtml and is turned back into a plain string,
            // which drops any spans.
            tv_good_detail_brand_name.setText(Html.fromHtml(productDetailsInfo.getBrandName()) + "");
        } else {
            rl_goods_brand_info.setVisibility(View.GONE);
            iv_goods_brand_divide.setVisibility(View.GONE);
        }
        // 商品名称
        if (StringUtils.isNotBlank(productDetailsInfo.getProductName())) {
            tv_good_detail_good_name.setText(Html.fromHtml(AndroidUtil.cutWords(productDetailsInfo.getProductName())));
        }
        // 商品编码
        tv_good_detail_good_sn.setText(productDetailsInfo.getProductSysCode());
        // 加载促销
        promotionInfoList = new ArrayList<>();
        promotionAdapter = new GoodsDetailPromotionAdapter(promotionInfoList, GoodsDetailActivity1.this,
                productDetailsInfo);
        // A fresh empty promotion list and adapter are bound here. The promotions reply later
        // builds its own list, which the adapter receives when the user expands the promotions.
        lv_good_detail_promotions.setAdapter(promotionAdapter);
        // 加载评论信息
        tv_good_detail_comment.setText("商品评论(" + commentCount + ")");
        if (productCommentsInfo != null) {
            commentsList = productCommentsInfo.getList();
        }
        // 加载常见问题
        if (shoppingQuestionList == null) {
            shoppingQuestionList = new ArrayList<>();
        }
        // The cleared list is replaced by the reply's article list when one is present; otherwise
        // it stays empty, and a tap on the question tab fetches it.
        shoppingQuestionList.clear();
        if (resultNewGoodInfo != null && resultNewGoodInfo.getArticleList() != null
                && resultNewGoodInfo.getArticleList().getList() != null) {
            shoppingQuestionList = resultNewGoodInfo.getArticleList().getList();
        }

        // With comments, the first one is shown. Otherwise both panels hide when there are no
        // questions, and the question panel shows when there are, without a request since the list
        // is non-empty.
        if (commentCount > 0 && commentsList != null && commentsList.size() > 0) {
            initProductDetailComment(commentsList);
        } else if ((commentCount != 0 && commentsList != null && commentsList.size() != 0)
                || shoppingQuestionList == null || shoppingQuestionList.size() <= 0) {
            ll_good_detail_comment_detail_one.setVisibility(View.GONE);
            ll_good_detail_question_detail.setVisibility(View.GONE);
        } else {
            initProductShoppingQuestion(true);
        }

    }

    /**
     * 商品加载的图片List
     */
    private List<ProductGallery> imgIds;
    /**
     * 图片适配器
     */
    private GoodsDetialVpAdapter mGoodsDetialVpAdapter;
    /**
     * 当前焦点
     */
    private int mCurrentPagePosition;

    /**
     * 显示商品评论
     */
    @SuppressLint("SimpleDateFormat")
    private void initProductDetailComment(List<ProductDetailCommentNew> commentsList) {

        // Callers pass a non-empty list; only its first comment is shown.
        tv_good_detail_comment.setTextColor(getResources().getColor(R.color.red));
        tv_good_detail_question.setTextColor(getResources().getColor(R.color.c999999));
        ll_good_detail_comment_detail_one.setVisibility(View.VISIBLE);
        ll_good_detail_question_detail.setVisibility(View.GONE);
        view_good_detail_comment.setVisibility(View.VISIBLE);
        view_good_detail_question.setVisibility(View.INVISIBLE);

        ProductDetailCommentNew productDetailComment = commentsList.get(0);
        if (productDetailComment == null) {
            tv_good_detail_comment.setText("商品评论(" + 0 + ")");
        }
        // A blank user id shows as "匿名" and a blank level name as "普通会员"; UIDataUtil.updateLevel
        // also receives the icon view.
        userName.setText(StringUtils.isBlank(productDetailComment.getUid()) ? "匿名" : productDetailComment.getUid());
        String userLevelName = UIDataUtil.updateLevel(productDetailComment.getUserLevel(), iv_comment_user_icon);
        userLevel.setText(StringUtils.isBlank(userLevelName) ? "普通会员" : userLevelName);

        commentDetail.setText(productDetailComment.getComments());
        fit.setText(AndroidUtil.getFitByType(productDetailComment.getSuit()));
        // An isGood value of "1" shows the good badge.
        if (productDetailComment.getIsGood().equals("1"))
            good.setVisibility(View.VISIBLE);

        // Height and weight rows appear only for values above 0.
        if (productDetailComment.getHeight() > 0) {
            tv_height.setVisibility(View.VISIBLE);
            tv_height.setText("身高：" + String.valueOf(productDetailComment.getHeight()));
        }
        if (productDetailComment.getWeight() > 0) {
            tv_weight.setVisibility(View.VISIBLE);
            tv_weight.setText("体重：" + String.valueOf(productDetailComment.getWeight()));
        }
        // The shoe-size row needs isGood to be non-blank and shoesSize to parse as a number above
        // 0; other shoe-size text leaves the row out.
        boolean showSize;
        try {
            showSize = StringUtils.isNotBlank(productDetailComment.getIsGood())
                    && Integer.valueOf(productDetailComment.getShoesSize()) > 0;
        } catch (NumberFormatException e) {
            showSize = false;
        }
        if (showSize) {
            tv_size.setVisibility(View.VISIBLE);
            tv_size.setText("鞋码：" + productDetailComment.getShoesSize());
        }
        // addTime holds seconds since the epoch and is multiplied by 1000 into milliseconds, e.g.
        // "90" becomes 90000. Null or unparseable text shows the current time instead.
        String addTime = productDetailComment.getAddTime();
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (addTime != null) {
            try {
                date = new Date(Long.parseLong(addTime) * 1000);
            } catch (Exception e) {
                date = new Date();
            }
        }
        addTime = df.format(date);
        commentTime.setText(addTime);
        // The star count is the comment's satisfaction value.
        ratingBar.setCurrentStarCount(productDetailComment.getSatisfaction());

        comment_color.setText(productDetailComment.getColorName());
        comment_size.setText(productDetailComment.getSizeName());
    }

    /**
     * 常见问题
     */
    private void initProductShoppingQuestion(boolean isRequest) {
        // isRequest true with no questions fetches them. QuestionHandler then calls back with
        // false, which shows the list or a toast without fetching again.
        if (shoppingQuestionList == null || shoppingQuestionList.size() == 0) {
            if (isRequest) {
                if (memberService == null) {
                    memberService = new MemberService(mBaseGsonService);
                }
                memberService.getArticleList(new QuestionHandler(true));
            } else {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = AndroidUtil.showCenterToast(mContext, "暂无常见问题", Toast.LENGTH_SHORT);
            }
        } else {
            addProductShoppingView();
        }
    }

    /**
     * 添加常见问题视图
     */
    private void addProductShoppingView() {
        tv_good_detail_comment.setTextColor(getResources().getColor(R.color.c999999));
        tv_good_detail_question.setTextColor(getResources().getColor(R.color.red));
        ll_good_detail_comment_detail_one.setVisibility(View.GONE);
        ll_good_detail_question_detail.setVisibility(View.VISIBLE);
        view_good_detail_comment.setVisibility(View.GONE);
        view_good_detail_question.setVisibility(View.VISIBLE);
        ll_question_detail_more.removeAllViews();
        if (shoppingQuestionList != null && shoppingQuestionList.size() > 0) {
            // At most two questions show: a list of 5 gives 2, a list of 1 gives 1.
            int i = 2;
            if (shoppingQuestionList.size() <= 2) {
                i = shoppingQuestionList.size();
            }
            for (int i1 = 0; i1 < i; i1++) {
                ResultArticleBean bean = shoppingQuestionList.get(i1);

                // Items with a blank title or content are skipped but still count toward the two.
                if (bean != null && StringUtils.isNotBlank(bean.getTitle()) && StringUtils.isNotBlank(bean.getContent())) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_shopping_question_item,
                            null);
                    TextView tv_question_title = (TextView) view.findViewById(R.id.tv_question_title);
                    TextView tv_question_content = (TextView) view.findViewById(R.id.tv_question_content);
                    View view_divide = view.findViewById(R.id.view_divide);
                    view_divide.setVisibility(View.VISIBLE);
                    // The divider is hidden under the entry at index i-1, the last of the counted
                    // ones.
                    if (i1 == i - 1) {
                        view_divide.setVisibility(View.GONE);
                    }
                    String title = bean.getTitle();
                    // Escaped line breaks become <br/>, and a trailing one is cut before
                    // Html.fromHtml renders the title.
                    if (title.contains("&lt;br /&gt;")) {
                        title = title.replaceAll("&lt;br /&gt;", "<br/>");
                    }
                    if (title.endsWith("<br/>")) {
                        title = title.substring(0, title.lastIndexOf("<br/>"));
                    }
                    String content = bean.getContent();
                    // Line breaks are handled first, then the remaining &lt;, &gt; and &quot;, so
                    // escaped markup in the content renders as HTML.
                    if (content.contains("&lt;br /&gt;")) {
                        content = content.replaceAll("&lt;br /&gt;", "<br/>");
                    }
                    // Example: "a&lt;b&gt;x&lt;/b&gt;&lt;br /&gt;" becomes "a<b>x</b><br/>", then
                    // the trailing break is cut, leaving "a<b>x</b>".
                    if (content.contains("&lt;")) {
                        content = content.replaceAll("&lt;", "<");
                    }
                    if (content.contains("&gt;")) {
                        content = content.replaceAll("&gt;", ">");
                    }
                    if (content.contains("&quot;")) {
                        content = content.replaceAll("&quot;", "\"");
                    }
                    if (content.endsWith("<br/>")) {
                        content = content.substring(0, content.lastIndexOf("<br/>"));
                    }
                    tv_question_title.setText(Html.fromHtml(title));
                    tv_question_content.setText(Html.fromHtml(content));

                    ll_question_detail_more.addView(view);

                }
            }
        }
    }

    private RelativeLayout rl_root_layout;
    private ImageView goTopBtn;
    /**
     * Screen width in pixels, set by onResume; used for the banner height, the screen-ratio checks
     * and the image URL sizing.
     */
    private int width;
    /**
     * 商品服务集合类
     */
    private GoodsDetailExchangeInfo goodsDetailExchangeInfo;
    /**
     * Shared service for promotions, likes and image detail; initGoodsInfo builds its own
     * instance.
     */
    private GoodsDetailService mGoodsDetailService;
    private CartService mCartService;
    /**
     * Rows shown in the promotions area. They are replaced by initProductNoChangeData and by the
     * promotions reply, and extended by initSingleGoodSuitInfo.
     */
    private List<PromotionInfo> promotionInfoList;
    /**
     * Intent extra, defaulted to UIDataUtil.channelCode by initGoodsInfo; comparing it with that
     * code picks promotions, likes and badges.
     */
    private String storeId;

    /**
     * True only while a flash sale has not started, which skips the sold-out check in
     * initSecondActivityData.
     */
    private boolean isBeginLater = false;
    /**
     * Intent extra cut to six characters; it is the key for every request and for the share link.
     */
    private String productId;
    /**
     * First-load overlay from onAbCreate, set to null once initData removes it.
     */
    private LinearLayout ll_good_detail_load;
    /**
     * 商品详情
     */
    private ProductDetails productDetailsInfo;
    /**
     * Banner height in pixels, set by initView.
     */
    private int imgH;

    /**
     * 计数器事件
     */
    private class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread and adds exactly 1000 per tick instead of rereading any
            // clock.
            currentSystemTime += 1000;
            // View work is handed to mTimeHandler, which runs on the main thread because it was
            // created along with the activity.
            mTimeHandler.sendEmptyMessage(0);
        }

    }

    private Handler mTimeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Date currentDate = new Date(currentSystemTime);
            Date endDate = new Date(singlePromoEndTime);
            XLog.e("时间", "当前和结束时间：" + currentDate + "---------" + endDate);
            // Flash-sale mode counts down to the start, then to the end, then hides the countdown
            // and stops the timer.
            if (from == 5) {
                // 秒杀模式未开始
                if (currentSystemTime < singPromoStartTime) {
                    tv_good_detail_second_desc.setText("距离活动开始");
                    long time_remaining = singPromoStartTime - currentSystemTime;
                    convetorSecondTime(time_remaining);
                } else if (currentSystemTime >= singPromoStartTime && currentSystemTime < singlePromoEndTime) {
                    tv_good_detail_second_desc.setText("剩余时间");
                    long time_remaining = singlePromoEndTime - currentSystemTime;
                    convetorSecondTime(time_remaining);
                } else {
                    ll_good_detail_second_time.setVisibility(View.GONE);
                    // 秒杀活动已经结束
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }

            } else {
                // 倒计时时间
                long time_remaining = singlePromoEndTime - currentSystemTime;
                // Ordinary mode shows days and time until the end. At 0 or less it restores the
                // VIP prices, stops the timer and reloads the product.
                if (time_remaining > 0) {
                    tv_good_detail_promotion_time.setText(convetorTime(time_remaining) + "后结束");
                } else {
                    tv_good_detail_vip_price.setVisibility(View.VISIBLE);
                    tv_good_detail_svip_price.setVisibility(View.VISIBLE);
                    tv_good_detail_promotion_time.setVisibility(View.GONE);
                    // 倒计时时间已结束，刷新页面 获取最新数据
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    initGoodsInfo();
                }
            }
        };
    };

    /**
     * 返回天时分秒
     * 
     * @param time
     * @return
     */
    private String convetorTime(long time) {
        // Splits milliseconds into days, hours, minutes and seconds, e.g. 90061000 gives "1天
        // 01:01:01"; hours, minutes and seconds are padded to two digits.
        long day = time / ((60 * 60 * 1000) * 24);
        long hour = (time - day * 60 * 60 * 1000 * 24) / (60 * 60 * 1000);
        long minute = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        String hour_str = "" + hour;
        if (hour < 10) {
            hour_str = "0" + hour;
        }
        String minute_str = "" + minute;
        if (minute < 10) {
            minute_str = "0" + minute;
        }
        String second_str = "" + second;
        if (second < 10) {
            second_str = "0" + second;
        }

        return day + "天" + " " + hour_str + ":" + minute_str + ":" + second_str;
    }

    /**
     * 秒杀详情倒计时
     * 
     * @param time
     */
    private void convetorSecondTime(long time) {

        long day = time / ((60 * 60 * 1000) * 24);

        long hour = (time - day * 60 * 60 * 1000 * 24) / (60 * 60 * 1000);
        long minute = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

        // Days are folded into hours for the hour, minute and second views, e.g. 90061000 ms gives
        // 25, 01, 01. Past 99 hours the hour view shows three digits.
        hour += 24 * day;

        String hour_str = "" + hour;
        if (hour < 10) {
            hour_str = "0" + hour;
        }
        String minute_str = "" + minute;
        if (minute < 10) {
            minute_str = "0" + minute;
        }
        String second_str = "" + second;
        if (second < 10) {
            second_str = "0" + second;
        }
        tv_good_detail_promotion_hour_time.setText(hour_str);

        tv_good_detail_promotion_minute_time.setText(minute_str);
        tv_good_detail_promotion_second_time.setText(second_str);
    }

    /**
     * 加载活动状态
     */
    private void initActivityData() {

        // Ordinary activity state; the flash-sale countdown is hidden.
        ll_good_detail_second_time.setVisibility(View.GONE);
        if (productDetailsInfo != null) {
            btn_good_detail_add_cart.setTextColor(getResources().getColor(R.color.white));
            // A countdown runs only for activity type 1 with its end time still ahead. Before the
            // promotions reply both times are 0, so 0 < 0 fails and the VIP prices show instead.
            if (productDetailsInfo.getActivityType() == 1
                    && currentSystemTime < singlePromoEndTime) {

                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);
                tv_good_detail_promotion_time.setVisibility(View.VISIBLE);
                // 倒计时时间
                long time_remaining = singlePromoEndTime - currentSystemTime;
                tv_good_detail_promotion_time.setText(convetorTime(time_remaining) + "后结束");

                // A new Timer fires MyTimeTask after 1000 ms and then every 1000 ms; the previous
                // task is cancelled first.
                mTimer = new Timer();
                if (mTimeTask != null) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();
                mTimer.schedule(mTimeTask, 1000, 1000);

            } else {
                tv_good_detail_vip_price.setVisibility(View.VISIBLE);
                tv_good_detail_svip_price.setVisibility(View.VISIBLE);
                tv_good_detail_promotion_time.setVisibility(View.GONE);
                // 倒计时时间已结束
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }

            }

            // 商品是否显示
            tv_goods_detail_sale_out.setVisibility(View.GONE);
            // The go-top button sits 75 dp above the bottom, or 115 dp when the sold-out label is
            // visible, so that it does not cover the label.
            FrameLayout.LayoutParams goToFl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            goToFl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 75));

            btn_good_detail_add_cart.setText("加入购物袋");
            btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_red_btn);

            // A negative status means off shelf ("已下架"). Otherwise, stock below 1 or any status
            // other than 1 counts as sold out, e.g. status 0 with 10 in stock.
            if (productDetailsInfo.getStatus() < 0) {
                goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 115));
                tv_goods_detail_sale_out.setVisibility(View.VISIBLE);
                tv_goods_detail_sale_out.setText("已下架");
                btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
            } else {
                if (productDetailsInfo.getStockNum() < 1 || productDetailsInfo.getStatus() != 1) {
                    goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 115));
                    tv_goods_detail_sale_out.setVisibility(View.VISIBLE);
                    tv_goods_detail_sale_out.setText("已售罄");
                    btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
                }
            }

            // 设置置顶布局位置
            goTopBtn.setLayoutParams(goToFl);
        }

    }

    /**
     * 秒杀活动状态
     */
    private void initSecondActivityData() {
        tv_goods_detail_sale_out.setVisibility(View.GONE);
        // Server time, start, end, stock and price all come from the flash-sale block, so min and
        // max become the flash price and the single-price text applies.
        if (resultNewGoodInfo != null && resultNewGoodInfo.getMallSecondTime() != null) {
            SecondProductTimeBean secondTimeBean = resultNewGoodInfo.getMallSecondTime();

            currentSystemTime = secondTimeBean.getNewTimeLong();
            singPromoStartTime = secondTimeBean.getStartTimeLong();

            singlePromoEndTime = secondTimeBean.getEndTimeLong();

            XLog.e("秒杀返回时间", "currentSystemTime:" + currentSystemTime + "      singPromoStartTime:"
                    + singPromoStartTime + "       singlePromoEndTime:" + singlePromoEndTime);
            productDetailsInfo.setStockNum(secondTimeBean.getSecondScock());
            productDetailsInfo.setMaxSalesPrice(secondTimeBean.getSecondPrice());
            productDetailsInfo.setMinSalesPrice(secondTimeBean.getSecondPrice());
        }

        if (productDetailsInfo != null) {
            double minPrice = productDetailsInfo.getMinSalesPrice();
            double maxPrice = productDetailsInfo.getMaxSalesPrice();
            mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);
            if (minPrice == maxPrice) {
                mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMaxSalesPrice());
            }
            XLog.i("mpriceExtent", mpriceExtent);
            tv_good_detail_sale_price.setText(mpriceExtent);

            btn_good_detail_add_cart.setTextColor(getResources().getColor(R.color.white));

            FrameLayout.LayoutParams goToFl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            goToFl.gravity = Gravity.BOTTOM | Gravity.RIGHT;

            // The go-top button sits 125 dp above the bottom while the sale is pending or running,
            // and 75 dp once it has ended or sold out.
            goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 125));
            btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_red_btn);

            btn_good_detail_add_cart.setText("立即购买");

            // Before the start: "即将开始" on a grey button and a countdown to the start. During the
            // sale: "立即购买" and a countdown to the end. After it: "已结束" and no timer.
            if (currentSystemTime < singPromoStartTime) {
                isBeginLater = true;
                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);
                ll_good_detail_second_time.setVisibility(View.VISIBLE);
                tv_good_detail_second_desc.setText("距离活动开始");
                long time_remaining = singPromoStartTime - currentSystemTime;
                convetorSecondTime(time_remaining);
                btn_good_detail_add_cart.setText("即将开始");

                btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);

                mTimer = new Timer();
                if (mTimeTask != null) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();

                mTimer.schedule(mTimeTask, 1000, 1000);
            } else if (currentSystemTime >= singPromoStartTime && currentSystemTime < singlePromoEndTime) {
                isBeginLater = false;
                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);
                ll_good_detail_second_time.setVisibility(View.VISIBLE);
                tv_good_detail_second_desc.setText("剩余时间");
                btn_good_detail_add_cart.setText("立即购买");
                long time_remaining = singlePromoEndTime - currentSystemTime;
                convetorSecondTime(time_remaining);

                // 启动计时器
                mTimer = new Timer();
                if (mTimeTask != null) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();

                mTimer.schedule(mTimeTask, 1000, 1000);

            } else {

                goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 75));
                isBeginLater = false;
                tv_good_detail_vip_price.setVisibility(View.VISIBLE);
                tv_good_detail_svip_price.setVisibility(View.VISIBLE);
                ll_good_detail_second_time.setVisibility(View.GONE);
                btn_good_detail_add_cart.setText("已结束");

                btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }

            }

            // 商品是否显示
            if (!isBeginLater) {
                // Once the sale has started, no stock or a status below 1 shows "已售罄", replacing
                // the button text.
                if (productDetailsInfo.getStockNum() <= 0 || productDetailsInfo.getStatus() < 1) {
                    goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 75));
                    btn_good_detail_add_cart.setText("已售罄");
                    btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);

                }
            }
            // 设置置顶布局位置
            goTopBtn.setLayoutParams(goToFl);
        }

    }

    /**
     * 商品图片模块标题
     */
    private LinearLayout ll_fragment_goods_info;

    private MemberService memberService;
    /**
     * Question list from the goods-info reply or from the article request.
     */
    private List<ResultArticleBean> shoppingQuestionList;
    /**
     * Comment list from the goods-info reply; the comment tab falls back to the reply when this
     * list is empty.
     */
    private List<ProductDetailCommentNew> commentsList;
    /**
     * 商品信息
     */
    private ResultNewGoodNewInfo resultNewGoodInfo;
    private GoodsDetailPromotionAdapter promotionAdapter;
    private Tencent mTencent;

    /**
     * 遮罩层
     **/
    private ViewGroup anim_mask_layout;

    private ImageView iv_goods_detail_collection;

    /**
     * Size and colour chosen in a cart dialog. productHandler sets it on 512 and clears it on 513
     * or 514, and it is passed to new dialogs so they open with it.
     */
    private SelectColorAndSize selectColorAndSize;

    /**
     * Reused between taps while a selection exists; see the cart branch in viewOnClickListener.
     */
    private AddShopCartDialog shopCartDialog;
    private SecondBuyDialog secondBuyDialog;
    private String imageUrl;

    /**
     * Image-detail reply, null until productImageHandler receives a valid one; passed to the
     * fragments when they are built.
     */
    private ResultProductImageDetail resultProductImageDetail;

    private RecommendService recommendService;
    /**
     * Recommendation list, refilled in place by RecommendHandler; loadRecommData fetches only
     * while it is empty.
     */
    private List<RecommendSeeAndSeesGoods> recommendGoodsList;
    /**
     * Whole recommendation result, passed to the recommendation fragment when it is built.
     */
    private GoodsDetailRecommendResult goodsDetailRecommendResult;

    /**
     * UI处理相关
     */
    private Handler productHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 17 carries either the goods-info reply or the promotions reply, told apart by
            // type. 512 to 514 carry size and colour selection changes, and 0 and 18 are errors.
            switch (msg.what) {
            case 17:
                if (msg.obj instanceof NewGoodsInfoResponseNew) {
                    NewGoodsInfoResponseNew response = (NewGoodsInfoResponseNew) msg.obj;
                    if (response != null && "0".equals(response.getIsOk()) && response.getResult() != null) {
                        resultNewGoodInfo = response.getResult();
                        // Only the channel store outside flash-sale mode asks for promotions, on
                        // this same handler; otherwise the loading overlay is removed now.
                        if (StringUtils.equals(storeId, UIDataUtil.channelCode)
                                && from != 5) {
                            mGoodsDetailService.getNewProductPromotions(productHandler, productId, storeId, "", "");
                        } else {
                            dismissLoadingLayout(fl_good_detail_container);
                        }

                        // Sets productDetailsInfo and loads the real gallery, whether or not
                        // promotions were requested.
                        connServiceImage();
                    } else {
                        dismissLoadingLayout(fl_good_detail_container);
                    }
                    // initData runs only once the upper area is laid out. If the reply failed and
                    // no product data is held, initData shows the error view.
                    if (isTopLayout) {
                        initData();
                    }
                } else if (msg.obj instanceof NewGoodsPromoInfosResponse) {
                    NewGoodsPromoInfosResponse promoInfosResponse = (NewGoodsPromoInfosResponse) msg.obj;
                    if (promoInfosResponse != null && "0".equals(promoInfosResponse.getIsOk())
                            && promoInfosResponse.getResult() != null) {
                        GoodsPromoInfos promotionsInfo = promoInfosResponse.getResult().getBgProductPromoInfo();
                        if (promotionsInfo != null && promotionsInfo.getEncapsulationPromoDtls() != null
                                && promotionsInfo.getEncapsulationPromoDtls().size() > 0) {
                            promotionInfoList = new ArrayList<PromotionInfo>();
                            int promotionCount = promotionsInfo.getEncapsulationPromoDtls().size();
                            PromotionInfo promotionInfo;
                            SinglePromotionInfo singlePromotionInfo;
                            for (int i = 0; i < promotionCount; i++) {
                                singlePromotionInfo = promotionsInfo.getEncapsulationPromoDtls().get(i);
                                promotionInfo = new PromotionInfo();
                                promotionInfo.setPromotionId(singlePromotionInfo.getPromotionId());
                                promotionInfo.setPromotionContent(singlePromotionInfo.getPromotionName());
                                promotionInfo.setPromotionType(singlePromotionInfo.getPromotionType());
                                promotionInfo.setPromotionSuitType(singlePromotionInfo.getSuitType());
                                // A type-5 promotion whose suit type is not 2 and that has goods
                                // gets its suit items from the reply, and it is kept only if items
                                // were attached. Other types, and type 5 with suit type 2, are
                                // kept as they are.
                                if (promotionInfo.getPromotionType() == 5
                                        && promotionInfo.getPromotionSuitType() != 2
                                        && singlePromotionInfo.getGoodsCount() > 0) {
                                    initGoodsSuitInfo(promoInfosResponse.getResult().getBgSuitGoodsList(),
                                            promotionsInfo.getPromoIdAndTypeMap(), promotionInfo);
                                }
                                if (promotionInfo.getPromotionType() == 5
                                        && promotionInfo.getPromotionSuitType() != 2
                                        && promotionInfo.getGoodsSuitList() != null
                                        && promotionInfo.getGoodsSuitList().size() > 0) {
                                    promotionInfoList.add(promotionInfo);
                                } else if (promotionInfo.getPromotionType() != 5
                                        || (promotionInfo.getPromotionType() == 5 && promotionInfo.getPromotionSuitType() == 2)) {
                                    promotionInfoList.add(promotionInfo);
                                }
                            }
                            // The times are taken only when the reply lists promotions;
                            // initActivityData below reads them.
                            currentSystemTime = promotionsInfo.getCurrentSystemTime();
                            singPromoStartTime = promotionsInfo.getSingPromoStartTime();
                            singlePromoEndTime = promotionsInfo.getSinglePromoEndTime();
                        }

                        // A second pass with no target adds each suit whose promotion is missing
                        // from the map as its own row.
                        initGoodsSuitInfo(
                                promoInfosResponse.getResult().getBgSuitGoodsList(),
                                (promotionsInfo == null || promotionsInfo.getPromoIdAndTypeMap() == null) ? null
                                        : promotionsInfo.getPromoIdAndTypeMap(), null);
                        if (promotionInfoList != null && promotionInfoList.size() > 0) {
                            if (ll_good_detail_promotions != null) {
                                ll_good_detail_promotions.setVisibility(View.VISIBLE);
                            }
                            // A single promotion shows title and content collapsed; several show
                            // titles only. Tapping either expands them through
                            // PromotionOnClickListener.
                            if (promotionInfoList.size() == 1) {
                                initProductPromotionInfoByOnePromotions();

                                rl_show_one_promotions_info.setOnClickListener(new PromotionOnClickListener(false));
                            } else {
                                initProductPromotionInfoByMorePromotions();

                                ll_show_other_promotions_info.setOnClickListener(new PromotionOnClickListener(true));
                            }

                        } else {
                            if (ll_good_detail_promotions != null) {
                                ll_good_detail_promotions.setVisibility(View.GONE);
                            }
                        }

                        // Reruns the activity state now that the times are known; initData already
                        // ran it with the older times.
                        initActivityData();
                    }
                }

                break;
            case 512:
                // Shows "已选择" with size then colour when both are picked, or asks for whichever
                // one is missing.
                if (msg.obj instanceof SelectColorAndSize) {
                    selectColorAndSize = (SelectColorAndSize) msg.obj;
                    if (selectColorAndSize != null && selectColorAndSize.getProductColor() != null
                            && StringUtils.isNotBlank(selectColorAndSize.getProductColor().getSaleAttr1Value())
                            && selectColorAndSize.getProductSize() != null
                            && StringUtils.isNotBlank(selectColorAndSize.getProductSize().getSaleAttr2Value())) {
                        tv_select_color_size.setText("已选择：\""
                                + selectColorAndSize.getProductSize().getSaleAttr2Value() + "\"  \""
                                + selectColorAndSize.getProductColor().getSaleAttr1Value() + "\"");
                    } else if (selectColorAndSize != null && selectColorAndSize.getProductColor() != null
                            && StringUtils.isNotBlank(selectColorAndSize.getProductColor().getSaleAttr1Value())) {
                        tv_select_color_size.setText("请选择尺码");
                    } else if (selectColorAndSize != null && selectColorAndSize.getProductSize() != null
                            && StringUtils.isNotBlank(selectColorAndSize.getProductSize().getSaleAttr2Value())) {
                        tv_select_color_size.setText("请选择颜色");
                    }

                }
                break;
            case 513:
                selectColorAndSize = null;
                tv_select_color_size.setText("选择尺码 颜色");
                break;

            case 514:
                // A reloaded product with both attribute lists replaces productDetailsInfo and
                // resets the selection.
                if (msg.obj instanceof ProductDetails) {
                    ProductDetails pd = (ProductDetails) msg.obj;
                    if (pd != null && pd.getSaleAttrList() != null && pd.getSaleAttrList().getSaleAttr1List() != null
                            && pd.getSaleAttrList().getSaleAttr2List() != null) {
                        selectColorAndSize = null;
                        tv_select_color_size.setText("选择颜色 尺码");
                        productDetailsInfo = pd;
                    }
                }
                break;
            case 0:
            case 18:
                // Errors remove the overlay and show msg.obj's text, or "网络连接异常" when it is null.
                dismissLoadingLayout(fl_good_detail_container);
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = AndroidUtil.showCenterToast(GoodsDetailActivity1.this, msg.obj != null ? msg.obj
                        .toString() : "网络连接异常", Toast.LENGTH_SHORT);
                break;
            }
        }
    };

    /**
     * 商品图片信息
     */
    private Handler productImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The overlay is removed for every reply.
            dismissLoadingLayout(fl_good_detail_container);
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof ProductImageDetailResponse) {
                    ProductImageDetailResponse imageResponse = (ProductImageDetailResponse) msg.obj;
                    if (imageResponse != null && StringUtils.equals("0", imageResponse.getIsOk())
                            && imageResponse.getResult() != null) {
                        resultProductImageDetail = imageResponse.getResult();

                    }
                }
                break;
            }

            // Shows the image tab even after a failed reply, once the lower area is laid out.
            if (isBottomLayout) {
                setFragment(0);
            }
        }
    };

    private static final int SCROLLLIMIT = 15;

    /**
     * 无效点击
     **/
    private View.OnTouchListener noClickOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch event given to the view.
            return true;
        }
    };

    /**
     * 通知可见视图加载图片
     **/
    private Handler mLoadImageHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            try {
                if (mOnLoadImageListeners != null) {
                    // 可见item不重复
                    mLoadImageHandler.removeMessages(9999);
                    Iterator<OnViewVisibiltyLoadImageListener> iterator = mOnLoadImageListeners.values().iterator();
                    while (iterator.hasNext()) {
                        OnViewVisibiltyLoadImageListener listenr = iterator.next();
                        listenr.onload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    };
    /**
     * Synchronized, insertion-ordered map from each view to its image-load listener; each pass
     * calls onload on every entry in that order.
     */
    private Map<View, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;

    @Override
    public void finish() {
        // Stops the countdown timer and its task when the page finishes, so no further ticks are
        // scheduled.
        super.finish();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
            mTimeTask = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the page removes the lower fragments and resets both areas to the top, with -2
        // so the lower page is rebuilt on return.
        if (mCurrentFragment != null) {
            clearBottomView();
        }
        if (navBar != null) {
            navBar.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }
        if (topScrollView != null) {
            topScrollView.smoothScrollTo(0, 0);
        }
        if (scroll_view_container != null) {
            scroll_view_container.goTop();
        }
        if (goTopBtn != null) {
            goTopBtn.setVisibility(View.GONE);
        }
        mCurrentPostion = -2;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases views, fragments, data and dialogs; exceptions are swallowed.
        super.onDestroy();
        try {
            if (mBannerViewPager != null) {
                AndroidUtil.unbindDrawables(mBannerViewPager);
                int childCount = mBannerViewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (mBannerViewPager.getChildAt(i) instanceof ImageView) {
                        ImageView childAt = (ImageView) mBannerViewPager.getChildAt(i);
                    }
                }
                mBannerViewPager = null;
            }
            clearBottomView();
            if (mGoodsDetialVpAdapter != null) {
                mGoodsDetialVpAdapter.onDestroy();
                mGoodsDetialVpAdapter = null;
            }
            if (scroll_view_container != null) {
                scroll_view_container.onDestroy();
                scroll_view_container = null;
            }
            if (topScrollView != null) {
                topScrollView.removeAllViews();
                topScrollView = null;
            }
            if (secondBuyDialog != null) {
                secondBuyDialog = null;
            }
            if (shopCartDialog != null) {
                shopCartDialog = null;
            }
            if (shoppingQuestionList != null) {
                shoppingQuestionList.clear();
                shoppingQuestionList = null;
            }
            if (commentsList != null) {
                commentsList.clear();
                commentsList = null;
            }
            if (memberService != null) {
                memberService = null;
            }
            if (lv_good_detail_promotions != null) {
                lv_good_detail_promotions = null;
            }
            if (promotionAdapter != null) {
                promotionAdapter = null;
            }
            if (hideAnimSet != null) {
                hideAnimSet.cancel();
                hideAnimSet = null;
            }
            if (showAnimSet != null) {
                showAnimSet.cancel();
                showAnimSet = null;
            }
            if (onBottomScrollListener != null) {
                onBottomScrollListener = null;
            }
            if (viewOnClickListener != null) {
                viewOnClickListener = null;
            }
            if (goodsDetailFragment != null) {
                goodsDetailFragment.clear();
                goodsDetailFragment = null;
            }
            if (goodsDetailImageDetailFragment != null) {
                goodsDetailImageDetailFragment.onDestroy();
                goodsDetailImageDetailFragment = null;
            }
            if (goodsDetailInfoDetailFrament != null) {
                goodsDetailInfoDetailFrament.onDestroy();
                goodsDetailInfoDetailFrament = null;
            }
            if (goodsDetailRecommendDetailFragment != null) {
                goodsDetailRecommendDetailFragment.onDestroy();
                goodsDetailRecommendDetailFragment = null;
            }
            if (mCurrentFragment != null) {
                mCurrentFragment.onDestroy();
                mCurrentFragment = null;
            }
            if (promotionInfoList != null) {
                promotionInfoList.clear();
                promotionInfoList = null;
            }
            if (mOnLoadImageListeners != null) {
                mOnLoadImageListeners.clear();
                mOnLoadImageListeners = null;
            }
            if (productDetailsInfo != null) {
                productDetailsInfo = null;
            }
            if (goodsDetailExchangeInfo != null) {
                goodsDetailExchangeInfo = null;
            }
            if (resultNewGoodInfo != null) {
                resultNewGoodInfo = null;
            }
            // Pending messages on each handler are removed before the handler reference is
            // dropped.
            if (productHandler != null) {
                productHandler.removeCallbacksAndMessages(null);
                productHandler = null;
            }
            if (selectColorAndSize != null) {
                selectColorAndSize = null;
            }
            if (recommendGoodsList != null) {
                recommendGoodsList.clear();
                recommendGoodsList = null;
            }
            if (goodsDetailRecommendResult != null) {
                goodsDetailRecommendResult = null;
            }
            if (recommendService != null) {
                recommendService = null;
            }
            if (productImageHandler != null) {
                productImageHandler.removeCallbacksAndMessages(null);
                productImageHandler = null;
            }
            if (resultProductImageDetail != null) {
                resultProductImageDetail = null;
            }
            if (imgIds != null) {
                imgIds.clear();
                imgIds = null;
            }
            if (exchangeDetailDialog != null) {
                exchangeDetailDialog.dismiss();
                exchangeDetailDialog = null;
            }
            if (mTimeHandler != null) {
                mTimeHandler.removeCallbacksAndMessages(null);
                mTimeHandler = null;
            }
            if (mTimeTask != null) {
                mTimeTask.cancel();
                mTimeTask = null;
            }
            if (mLoadImageHandler != null) {
                mLoadImageHandler.removeCallbacksAndMessages(null);
            }
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (shopCartDialog != null) {
                shopCartDialog = null;
            }
            if (ll_show_promotions_info != null) {
                ll_show_promotions_info.removeAllViews();
            }
            if (ll_question_detail_more != null) {
                ll_question_detail_more.removeAllViews();
            }
            if (mBannersOnPageChangeListener != null) {
                mBannersOnPageChangeListener = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 重置图片地址并预加载
     */
    private void resetImgUrl() {
        if (StringUtils.isNotBlank(imageUrl)) {
            // The intent image is resized to 240x288 and handed to GlideUtils.load before the
            // gallery shows it.
            imageUrl = ImageUrlUtil.getImgUrl(ImageUrlUtil.subImageUrl(imageUrl), "240", "288", this);
            GlideUtils.load(Glide.with(this), imageUrl);
        }
    }

    private boolean isNotEmptyUserId() {
        if (StringUtils.isNotBlank(UIDataUtil.getUserId(GoodsDetailActivity1.this))) {
            return true;
        }
        return false;
    }

    /**
     * 推荐及底部滚动事件回调
     */
    public class RecommendHandler extends Handler {
        private boolean isImageRecommend;

        public RecommendHandler() {

        }

        public RecommendHandler(boolean isImageRecommend) {
            this.isImageRecommend = isImageRecommend;
        }

        @Override
        public void handleMessage(Message msg) {
            // One handler class serves two sources: recommendation replies (what 17) and
            // scroll_view_container signals (153 load image detail, 256 and 257 go-top state). The
            // overlay is removed for every message.
            dismissLoadingLayout(fl_good_detail_container);
            try {
                switch (msg.what) {
                case 17:
                    if (msg.obj instanceof GoodsDetailRecommendResponse) {
                        GoodsDetailRecommendResponse response = (GoodsDetailRecommendResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk()) && response.getResult() != null
                                && response.getResult().getData() != null) {
                            // The result is kept for a later fragment build. The list is refilled
                            // in place, and the fragments are told only when it has items.
                            goodsDetailRecommendResult = response.getResult();
                            List<RecommendSeeAndSeesGoods> products = response.getResult().getData().getSeeAndSees();
                            if (recommendGoodsList == null) {
                                recommendGoodsList = new ArrayList<RecommendSeeAndSeesGoods>();
                            }
                            recommendGoodsList.clear();
                            if (products != null && products.size() > 0) {
                                recommendGoodsList.addAll(products);
                                updateRecommendList();
                            }
                        }
                    }
                    break;
                case 153: {
                    // 加载图文详情，已有数据时通知加载图片
                    if (resultProductImageDetail == null) {
                        // The first 153 requests the image detail with the product's detail
                        // template. Later ones, with data already held, schedule an image-load
                        // pass 40 ms ahead.
                        showLoadingLayout(fl_good_detail_container, null, false, true);
                        String detailTemplate = "";
                        if (productDetailsInfo != null) {
                            detailTemplate = productDetailsInfo.getDetailTemplate();
                        }
                        mGoodsDetailService.getProductImagesDetailInfo(productImageHandler, productId, storeId,
                                detailTemplate);
                        break;
                    }
                    mLoadImageHandler.sendMessageDelayed(mLoadImageHandler.obtainMessage(9999), 40L);
                    break;
                }
                case 256:
                    // 256 shows the go-top button and the title; 257 hides both.
                    if (goTopBtn != null) {
                        goTopBtn.setVisibility(View.VISIBLE);
                    }
                    if (tv_goods_detail_title != null && tv_goods_detail_title.getVisibility() == View.GONE) {
                        tv_goods_detail_title.setVisibility(View.VISIBLE);
                    }
                    break;
                case 257:
                    if (goTopBtn != null) {
                        goTopBtn.setVisibility(View.GONE);
                    }
                    if (tv_goods_detail_title != null && tv_goods_detail_title.getVisibility() == View.VISIBLE) {
                        tv_goods_detail_title.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 促销信息展开收起
     */
    private class PromotionOnClickListener implements View.OnClickListener {
        /**
         * true when several promotions are listed; decides which collapsed layout comes back.
         */
        private boolean isMorePromotion;

        public PromotionOnClickListener(boolean isMorePromotion) {
            this.isMorePromotion = isMorePromotion;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            // A header tap collapses: the matching collapsed rows return, and the adapter gets an
            // empty list so the expanded rows disappear.
            case R.id.ll_show_promotion_desc:
                if (isMorePromotion) {
                    initProductPromotionInfoByMorePromotions();
                } else {
                    initProductPromotionInfoByOnePromotions();
                }
                if (promotionAdapter == null) {
                    promotionAdapter = new GoodsDetailPromotionAdapter(promotionInfoList, mContext,
                            productDetailsInfo);
                }
                // A new empty list is passed, so promotionInfoList itself is left untouched.
                promotionAdapter.setPromoIdAndNameMap(new ArrayList<PromotionInfo>());
                promotionAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_show_one_promotions_info:
            case R.id.ll_show_other_promotions_info:
                // A row tap expands and gives the header a listener that remembers which collapsed
                // layout to restore.
                initPromotionInfoByAdapter();
                ll_show_promotion_desc.setOnClickListener(new PromotionOnClickListener(isMorePromotion));
                break;
            default:
                break;
            }
        }
    }

    /**
     * 常见问题回调
     */
    private class QuestionHandler extends Handler {
        /**
         * true makes the handler redraw the question panel after the reply.
         */
        private boolean isRefreshQuestionData;

        public QuestionHandler(boolean isRefreshQuestionData) {
            this.isRefreshQuestionData = isRefreshQuestionData;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof GetArticleListResponse) {
                    GetArticleListResponse getArticleListResponse = (GetArticleListResponse) msg.obj;
                    if (getArticleListResponse != null && StringUtils.equals(getArticleListResponse.getIsOk(), "0")
                            && getArticleListResponse.getResult() != null
                            && getArticleListResponse.getResult().getList() != null) {
                        // Only a valid reply replaces the list; failures keep the old one.
                        shoppingQuestionList = getArticleListResponse.getResult().getList();
                    }
                }
                break;
            default:
                break;
            }
            // Calls with isRequest false, so an empty result shows "暂无常见问题" instead of sending
            // another request.
            if (isRefreshQuestionData) {
                initProductShoppingQuestion(false);
            }
        }
    }

}
