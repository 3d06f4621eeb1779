/*
 * Shows one product's detail page. The upper scroll area holds a banner gallery, prices,
 * promotions, return and exchange rows, and a comment or question preview. The lower area switches
 * among three fragments: image detail, product info and recommendations. On the first onResume the
 * page reads productId, storeId, secondCode and from out of the intent, builds the views and
 * requests the goods info. productHandler receives that info, requests promotions for the main
 * channel outside flash sales, and calls initData once the first layout pass has set isTopLayout.
 * A Timer advances currentSystemTime by one second per tick, and mTimeHandler redraws the
 * flash-sale or activity countdown from it. Cart, collection, share, brand and customer-service
 * taps all go through one click listener, which ignores taps until the goods info has arrived.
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
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductGallery;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailResponse;
import com.dalbelix.service.bean.goods.detail.ResultNewGoodInfo;
import com.dalbelix.service.bean.goods.detail.ResultProductImageDetail;
import com.dalbelix.service.bean.goods.detail.SinglePromotionInfo;
import com.dalbelix.service.bean.recommend.GoodsDetailRecommendResult;
import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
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
import com.talnetra.bg.bean.product.ProductCommentsInfo;
import com.talnetra.bg.bean.product.ProductDetailComment;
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
public class GoodsDetailActivity extends AbBaseFragmentActivity {

    /* 到达点滑动阀值 **/
    private static final int SCROLLLIMIT = 15;

    /**
     * Read from the intent extra "from" with a default of 0. The value 5 puts the page into
     * flash-sale mode: the collection button is hidden, a tap opens SecondBuyDialog instead of
     * AddShopCartDialog, and the countdown uses the sale's start and end times.
     */
    private int from;   // 5 秒杀
    /**
     * Image URL passed by the caller. resetImgUrl rewrites it to a 240x288 variant, and initView
     * shows it as the only banner until connServiceImage replaces the banners with the product
     * gallery.
     */
    private String imageUrl;
    /**
     * Container that carries the loading overlay and is hidden on the error path. It is looked up
     * lazily in initGoodsInfo, which runs before any handler dismisses the overlay on it.
     */
    private FrameLayout fl_good_detail_container;
    private LinearLayout ll_good_detail_error;
    private CartService mCartService;
    private MemberService memberService;
    private View iv_goods_brand_divide;           //品牌左线划

    /**
     * Guards the one-time setup in onResume, so coming back to the page does not rebuild the views
     * or request the product again.
     */
    private boolean isFirstShow = true;
    /**
     * Login state recorded at the last onResume. When it differs from the current user id,
     * onResume flips it and asks for the collection status again, for example after the user logs
     * in from the collection button.
     */
    private boolean isLogin = false;

    /****
     * 用户是否选择过尺码颜色
     *****/
    private SelectColorAndSize selectColorAndSize;

    /**************** banners 广告组件START ********************/
    private int mCurrentPagePosition;
    /**
     * Loading layout shown from onAbCreate before any data exists. initData dismisses it, empties
     * it and sets this field to null, so later initData calls skip that step.
     */
    private LinearLayout ll_good_detail_load;
    private RelativeLayout ll_content;
    private LinearLayout dots;
    private TextView tv_current_dots;
    /**
     * This field is filled by the ViewInject annotation rather than by findViewById.
     * initBottomView sets its layout params, so the injection must have happened before initData
     * runs.
     */
    @ViewInject(R.id.ll_fixed_title)
    private View mFixedTileBar;
    private ViewPager mBannerViewPager;
    private GoodsDetialVpAdapter mGoodsDetialVpAdapter;
    /**
     * Read in onPageScrollStateChanged. While it is true, the next idle state snaps the pager to
     * mCurrentPagePosition without animation and clears the flag.
     */
    private boolean mIsChanged = false;

    /**
     * Count of exchange rows made visible by showExchangeIteamViewByType. updateExchangeView stops
     * after three, and initExchangeInfo resets the count to zero.
     */
    private int exchangeCount = 0;
    /**
     * Current collected state, written only by refreshGoodsCollection. It decides whether a tap on
     * the collection button calls addCollection or cancelCollection.
     */
    private boolean isCollection;
    /**
     * Screen width in pixels, set in onResume before initView. It feeds the banner height choice,
     * the gallery image size and the start point of the cart animation.
     */
    private int width;

    private TextView tv_good_detail_good_name;//商品名称
    private TextView tv_good_detail_good_sn; //商品货号
    private ProductDetails productDetailsInfo; //商品详情
    private ResultNewGoodInfo resultNewGoodInfo;//商品信息
    private GoodsDetailExchangeInfo goodsDetailExchangeInfo;
    private RelativeLayout ll_good_detail_promotions;
    /**
     * Price text shown in tv_good_detail_sale_price, either a single "¥price" or a "¥min-max"
     * range, built in initProductChangeInfos and initSecondActivityData.
     */
    private String mpriceExtent = "";
    private TextView tv_good_detail_sale_price; //销售价格
    private TextView tv_good_detail_market_price;//市场价格
    private TextView tv_good_detail_market_price_title;//市场价格头
    private TextView tv_goods_detail_title;
    private TextView tv_good_detail_comment;
    private View view_good_detail_comment;
    private LinearLayout ll_good_detail_comment_detail_one;
    private LinearLayout ll_good_detail_question_detail;
    private TextView tv_good_detail_question;
    private View view_good_detail_question;
    private TextView tv_good_detail_good_one_hint;  // 秒杀主题
    private TextView tv_good_detail_promotion_time; //结束时间
    private CircleImageView iv_comment_user_icon;// 用户icon
    private TextView userName;// 用户名
    private TextView userLevel;
    private TextView commentTime; // 时间
    private NoClickRatingBar ratingBar;
    private TextView commentDetail; // 评论详情
    private TextView comment_color;
    private TextView comment_size;
    private TextView tv_look_more_comments; //查看更多评论
    private TextView tv_look_more_questions; //查看更多常见问题
    /**
     * 商品公告信息
     */
    private TextView tv_goods_promotions_desc;
    private ImageView iv_goods_promotions_up;
    private RelativeLayout ll_show_other_promotions_info;   //商品公告信息
    private TextView tv_one_promotion_title;
    private TextView tv_one_promotion_content;
    private ImageView iv_one_right;
    private ImageView iv_other_right;
    private LinearLayout ll_show_promotions_info;
    private ListView lv_good_detail_promotions; //商品公告

    private LinearLayout ll_goods_detail_quality_and_exchange;
    private LinearLayout ll_self_exchange;
    private LinearLayout ll_good_packet_exchange;
    private LinearLayout ll_good_integral_exchange;
    private LinearLayout ll_good_third_exchange;
    private LinearLayout ll_good_detail_exchange;
    private LinearLayout ll_good_quality_exchange;
    private TextView tv_self_exchange;
    private TextView tv_good_packet_exchange;
    private TextView tv_good_integral_exchange;

    private RelativeLayout rl_exchange; //退换货政策

    private RelativeLayout rl_promotions; //公告
    private RelativeLayout ll_good_detail_brand_info;    //品牌点进
    private TextView tv_good_detail_brand_name;   //品牌名称
    private TextView tv_goods_detail_sale_out;  //售罄提示
    /********* 底部添加进购物车 **********/
    private LinearLayout ll_good_detail_bottom;
    private View divide_line_customservice;
    private LinearLayout ll_good_detail_customservice;//客服
    private LinearLayout ll_good_detail_share;//分享
    private View divide_line;
    private LinearLayout ll_good_detail_collection; //收藏
    private ImageView iv_goods_detail_collection; //收藏
    private Button btn_good_detail_add_cart; //购物车
    private PullPushLayout topScrollView;
    private ImageView goTopBtn;
    /**
     * 选择尺寸
     ***/
    private RelativeLayout ll_select_size_color;
    private TextView tv_select_color_size;

    private TextView back_forward_btn;
    /****
     * 添加dialog*
     **/
    private AddShopCartDialog shopCartDialog;
    /**
     * The purchase dialogs are built once and shown again on later taps. The click handler
     * rebuilds one only when no color or size selection has been remembered.
     */
    private SecondBuyDialog secondBuyDialog;
    private ExchangeDetailDialog exchangeDetailDialog;

    private RelativeLayout ll_title_layout;
    private TextView tv_activity_title;

    /**
     * Background drawables whose alpha follows the scroll. The back and bag buttons start at
     * alphaMax and fade out, while the nav bar and its line start fully transparent and fade in.
     * ScrollViewContainer receives these same drawables in initView.
     */
    private Drawable bgBackDrawable;
    private Drawable bgBagDrawable;
    private Drawable bgNavBarDrawable;
    private Drawable bglineNavBarDrawable;

    private LinearLayout ll_good_detail_second_time;//秒杀时间布局
    private TextView tv_good_detail_second_desc;
    private TextView tv_good_detail_promotion_hour_time;
    private TextView tv_good_detail_promotion_minute_time;
    private TextView tv_good_detail_promotion_second_time;

    private View navBar;
    private View lineNavBar;
    private ImageView btnBack;
    private View btnShoppingbag;

    /**
     * Each animator set is built on first use only, so its distance is the bottom bar's measured
     * height at that moment.
     */
    private AnimatorSet hideAnimSet;
    private AnimatorSet showAnimSet;
    private RelativeLayout go_to_top;
    /**
     * Index of the bottom fragment being shown: 0 is image detail, 1 is product info, 2 is
     * recommendations. It starts at -1, and clearBottomView, the go-top button and onStop set it
     * to -2. Either negative value makes setFragment treat any index as a change. The value -2
     * also lets secondpage rebuild fragment 0.
     */
    private int mCurrentPostion = -1;
    /**
     * Highest alpha, on the 0-255 scale, for the back and bag button backgrounds. onSlide
     * subtracts the scroll alpha from it.
     */
    private int alphaMax = 180;
    /**
     * Product code from the intent, cut to its first six characters in onResume. It is used for
     * every service request, the comment page and the share link.
     */
    private String productId;

    /**
     * Flash-sale code from the intent. It is passed to the goods info request and to
     * SecondBuyDialog, and initData uses flash-sale pricing only when it is non-blank and from is
     * 5.
     */
    private String secondCode;//秒杀标识
    /**
     * Holds the intent delivered to onNewIntent until the next onResume clears it. getIntent still
     * returns the first intent, so the page keeps showing its original product.
     */
    private Intent detailIntent;

    /*** 底部图片详情、商品信息、推荐的标签 ***/
    private RelativeLayout fl_goods_detail_data;
    private TextView tv_goods_detail_web;
    private RelativeLayout rl_goods_detail_web;
    private LinearLayout ll_goods_image_title;
    private RelativeLayout rl_goods_info;
    private RelativeLayout rl_goods_recommend;
    private View view_goods_detail_web;
    private TextView tv_goods_info;
    private View view_goods_info;
    private TextView tv_goods_recommend;
    private View view_goods_recommend;
    private LinearLayout ll_fragment_goods_info;

    /**
     * Sets up the title bar of the error state. Its text is fixed to a request error, and both the
     * back button and the whole bar close the page.
     */
    private void initTitleView() {

        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setText("请求错误");
        back_forward_btn = (TextView) findViewById(R.id.back_forward_btn);
        back_forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run before initView, because initView hands bgNavBarDrawable, bgBackDrawable and
     * bgBagDrawable to scroll_view_container, and those are taken here from the views'
     * backgrounds.
     */
    private void initScrollView() {
        topScrollView = (PullPushLayout) findViewById(R.id.topScrollView);
        topScrollView.setOnTouchEventMoveListener(new PullPushLayout.OnTouchEventMoveListener() {

            @Override
            public void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight) {
            }

            @Override
            public void onSlideDwon(int mOriginalHeaderHeight, int mHeaderHeight) {
            }

            // Cross-fades the header as the page scrolls. With alpha 60 the buttons get 180 - 60 =
            // 120 and the nav bar gets 60. With alpha 200 the difference of -20 is clamped to 0,
            // so the buttons are fully transparent.
            @Override
            public void onSlide(int alpha) {
                /**** 滑动时候对图片进行改变 **/
                int alphaReverse = alphaMax - alpha;
                if (alphaReverse < 0)
                    alphaReverse = 0;
                bgBackDrawable.setAlpha(alphaReverse);
                bgBagDrawable.setAlpha(alphaReverse);
                bgNavBarDrawable.setAlpha(alpha);
                bglineNavBarDrawable.setAlpha(alpha);
                // onSlide can arrive before initView has assigned the container or after onDestroy
                // has cleared it, so it is checked for null.
                if (null != scroll_view_container) {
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
        // Setting alpha on these drawables changes what their views draw. The starting state is
        // buttons at 180 and a fully transparent nav bar, which matches onSlide with an alpha of
        // 0.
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


        // These taps go through viewOnClickListener, which does nothing until resultNewGoodInfo is
        // set.
        tv_goods_detail_title.setOnClickListener(viewOnClickListener);


        btnShoppingbag.setOnClickListener(viewOnClickListener);

    }

    /**
     * Callbacks that all three bottom fragments receive in setFragment. They forward whether a
     * fragment is at its bottom, hide or show the purchase bar, and open a tapped recommendation
     * as a new detail page.
     */
    private OnBottomScrollListener onBottomScrollListener = new OnBottomScrollListener() {

        @Override
        public void isBottom(boolean isBottom) {
            scroll_view_container.setBottomScrollChange(isBottom);
        }

        @Override
        public void hideDetailBottom() {
            goodsDetailBottomHindAnim();
        }

        @Override
        public void showDetailBottom() {
            goodsDetailBottomShowAnim();
        }

        @Override
        public void skipGoodsDetailActivity(RecommendSeeAndSeesGoods recommendSeeAndSeesGoods) {
            skipGoodsDetail(recommendSeeAndSeesGoods);
        }
    };

    /*** 到第二页时，从图片详情页起始 **/
    private OnPagerChangeListener onPagerChangeListener = new OnPagerChangeListener() {

        @Override
        public void firstpage() {
        }

        @Override
        public void secondpage() {
            // A value of -2 means the bottom fragments were torn down by clearBottomView, so
            // reaching the second page rebuilds them and shows image detail. Any other index means
            // a fragment is already in place and nothing is done.
            if (mCurrentPostion == -2) {
                setFragment(0);
            }
        }
    };

    /*** 图片详情的隐藏动画 **/
    private boolean isHideComplete = false;
    /**
     * The two flags alternate, so the hide animation runs only while the bar is shown and the show
     * animation only while it is hidden. The bar starts shown. Repeated hide callbacks during one
     * scroll therefore start the animation once.
     */
    private boolean isShowComplete = true;

    /**
     * Both animation methods are synchronized, so the flag check and the flag update happen as one
     * step.
     */
    private synchronized void goodsDetailBottomHindAnim() {
        if (!isHideComplete) {

            ll_good_detail_bottom.clearAnimation();
            // 清除没执行的动画

            isHideComplete = true;
            isShowComplete = false;
            if (null == hideAnimSet) {
                hideAnimSet = new AnimatorSet();
                // Slides the bar down by its own height. A bar measured at 150 px moves from
                // translationY 0 to 150 over ANIMATIONTIME, 200 ms.
                hideAnimSet.playTogether(ObjectAnimator.ofFloat(ll_good_detail_bottom, "translationY", new float[]{0, ll_good_detail_bottom.getMeasuredHeight()}).setDuration(ANIMATIONTIME));
            }
            hideAnimSet.start();
        }
    }

    /*** 推荐的显示动画 **/

    private synchronized void goodsDetailBottomShowAnim() {
        // Mirror of the hide method: it runs only after a hide has cleared isShowComplete.
        if (!isShowComplete) {
            // 清除没执行的动画
            ll_good_detail_bottom.clearAnimation();

            isShowComplete = true;
            isHideComplete = false;

            if (null == showAnimSet) {
                showAnimSet = new AnimatorSet();
                // Moves the bar back from its measured height to 0 over the same 200 ms.
                showAnimSet.playTogether(ObjectAnimator.ofFloat(ll_good_detail_bottom, "translationY", new float[]{ll_good_detail_bottom.getMeasuredHeight(), 0}).setDuration(ANIMATIONTIME));
            }
            showAnimSet.start();
        }
    }

    private RelativeLayout rl_root_layout;
    private RelativeLayout rl_top;
    /**
     * Banner height in pixels, chosen in initView and reused by initBanners for both rl_top and
     * the pager.
     */
    private int imgH;

    /**
     * Relies on width from onResume and on the drawables from initScrollView. It ends by showing
     * the intent image as a placeholder banner.
     */
    private void initView() {
        rl_root_layout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        int height = AndroidUtil.getScreenHeight(this);
        // Only an exact 9:16 screen uses a height of six fifths of the width. For example,
        // 1080x1920 gives 0.5625, so imgH = 1080 * 6 / 5 = 1296. Any other ratio, such as
        // 1080x2160, uses a fixed 450 dp.
        if ((width * 1.0 / height) != 0.5625) {
            imgH = AndroidUtil.dip2px(mContext, 450);
        } else {
            imgH = width * 6 / 5;
        }

        rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgH));

        //头部广告
        mBannerViewPager = (ViewPager) findViewById(R.id.main_banner_vp);
        dots = (LinearLayout) findViewById(R.id.main_banner_dots);
        tv_current_dots = (TextView) findViewById(R.id.tv_current_dots);
        // The content area found here gets noClickOnTouchListener. It returns true for every touch
        // that reaches the layout itself, so those touches stop at this layout.
        ll_content = (RelativeLayout) findViewById(R.id.ll_content);
        //content点击事件无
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

        //秒杀主题
        tv_good_detail_good_one_hint = (TextView) findViewById(R.id.tv_good_detail_good_one_hint);
        //商品评论
        tv_good_detail_comment = (TextView) findViewById(R.id.tv_good_detail_comment);
        view_good_detail_comment = findViewById(R.id.view_good_detail_comment);
        view_good_detail_comment.setVisibility(View.GONE);
        //最新评论
        ll_good_detail_comment_detail_one = (LinearLayout) findViewById(R.id.ll_good_detail_comment_detail_one);
        //用户icon
        iv_comment_user_icon = (CircleImageView) findViewById(R.id.iv_comment_user_icon);
        userName = (TextView) findViewById(R.id.userName);
        userLevel = (TextView) findViewById(R.id.userLevel);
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
        //商品公告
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

        //商品质保换货
        ll_goods_detail_quality_and_exchange = (LinearLayout) findViewById(R.id.ll_goods_detail_quality_and_exchange);
        tv_good_packet_exchange = (TextView) findViewById(R.id.tv_good_packet_exchange);
        tv_good_integral_exchange = (TextView) findViewById(R.id.tv_good_integral_exchange);
        rl_exchange = (RelativeLayout) findViewById(R.id.rl_exchange);
        // The exchange row gets its listener here. Most other taps are wired later in
        // setTitleListner and setBottomListener, after the first layout pass.
        rl_exchange.setOnClickListener(viewOnClickListener);
        ll_self_exchange = (LinearLayout) findViewById(R.id.ll_self_exchange);
        ll_good_packet_exchange = (LinearLayout) findViewById(R.id.ll_good_packet_exchange);
        ll_good_integral_exchange = (LinearLayout) findViewById(R.id.ll_good_integral_exchange);
        ll_good_third_exchange = (LinearLayout) findViewById(R.id.ll_good_third_exchange);
        ll_good_detail_exchange = (LinearLayout) findViewById(R.id.ll_good_detail_exchange);
        ll_good_quality_exchange = (LinearLayout) findViewById(R.id.ll_good_quality_exchange);
        tv_self_exchange = (TextView) findViewById(R.id.tv_self_exchange);
        //选择颜色尺寸
        ll_select_size_color = (RelativeLayout) findViewById(R.id.ll_select_size_color);
        tv_select_color_size = (TextView) findViewById(R.id.tv_select_color_size);

        iv_goods_brand_divide = findViewById(R.id.iv_goods_brand_divide);
        //品牌点进
        ll_good_detail_brand_info = (RelativeLayout) findViewById(R.id.rl_goods_brand_info);
        tv_good_detail_brand_name = (TextView) findViewById(R.id.tv_good_detail_brand_name);

        ll_good_detail_bottom = (LinearLayout) findViewById(R.id.ll_good_detail_bottom);
        ll_good_detail_bottom.setBackgroundColor(getResources().getColor(R.color.white));
        tv_goods_detail_sale_out = (TextView) findViewById(R.id.tv_goods_detail_sale_out);

        //分享、客服
        ll_good_detail_share = (LinearLayout) findViewById(R.id.ll_good_detail_share);
        ll_good_detail_customservice = (LinearLayout) findViewById(R.id.ll_good_detail_customservice);
        divide_line_customservice = findViewById(R.id.divide_line_customservice);
        divide_line = findViewById(R.id.divide_line);
        ll_good_detail_collection = (LinearLayout) findViewById(R.id.ll_good_detail_collection);
        iv_goods_detail_collection = (ImageView) findViewById(R.id.iv_goods_detail_collection);
        btn_good_detail_add_cart = (Button) findViewById(R.id.btn_good_detail_add_cart);

        ll_good_detail_error = (LinearLayout) findViewById(R.id.ll_good_detail_error);
        scroll_view_container = (ScrollViewContainer) findViewById(R.id.scroll_view_container);

        // The RecommendHandler created here has no isImageRecommend flag. Messages 153, 256 and
        // 257 sent to it load image detail and show or hide the go-top button and the header
        // title.
        scroll_view_container.setDrawable(bgNavBarDrawable, bgBackDrawable, bgBagDrawable, btnBack, iv_bag, new RecommendHandler());
        scroll_view_container.setOnPagerChangeListener(onPagerChangeListener);
        go_to_top = (RelativeLayout) findViewById(R.id.go_to_top);
        goTopBtn = (ImageView) findViewById(R.id.go_top_btn);
        goTopBtn.setVisibility(View.GONE);
        // The bottom fragments are released before scrolling to the top, and mCurrentPostion
        // becomes -2, so the next arrival at the second page rebuilds them through secondpage.
        goTopBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                //显示顶部位置
                clearBottomView();
                scroll_view_container.goTop();
                topScrollView.smoothScrollTo(0, 0);
                goTopBtn.setVisibility(View.GONE);
                mCurrentPostion = -2;
            }
        });

        // Runs once after the first layout of the top area. It wires the title-area taps and sets
        // isTopLayout, which productHandler checks before calling initData. The listener removes
        // itself so later layout passes do nothing.
        topScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                if (!isTopLayout) {
                    setTitleListner();
                }
                isTopLayout = true;
                topScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The banner list has one entry when the caller passed an image URL and is empty
        // otherwise. With an empty list initBanners keeps the page-number dots hidden.
        List<ProductGallery> banners = new ArrayList<>();
        if (StringUtils.isNotBlank(imageUrl)) {
            ProductGallery p = new ProductGallery();
            p.setImageUrl(imageUrl);
            banners.add(p);
        }
        initBanners(banners);

    }

    /**
     * 底部页面回到顶部
     */
    private void bottomViewScrolltoTop() {
        // setFragment(0) first creates the three fragments if they are missing, so the three
        // scrollToTop calls that follow have targets.
        setFragment(0);
        goodsDetailImageDetailFragment.scrollToTop();
        goodsDetailInfoDetailFrament.scrollToTop();
        goodsDetailRecommendDetailFragment.scrollToTop();
    }

    //回收内存
    private void clearBottomView() {
        // Removes the bottom fragments in one transaction, calls onDestroy on each of them
        // directly and drops every reference. The next setFragment call then builds new fragments
        // with the data available at that time. Any exception is swallowed.
        try {
            // Set first, so the next setFragment treats any index as a change even if the removal
            // below throws.
            mCurrentPostion = -2;
            if (goodsDetailFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (AbBaseFragment f : goodsDetailFragment) {
                    if (f != null) ft.remove((DispatchBaseFragment) f);
                }
                // This can run from onStop, after the state has been saved, where a plain commit
                // would throw an IllegalStateException.
                ft.commitAllowingStateLoss();
                goodsDetailFragment.clear();
                goodsDetailFragment = null;
            }
            if (mCurrentFragment != null) {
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
        } catch (Exception ex) {
        }

    }

    /**
     * 初始化底部的布局
     */
    private void initBottomView() {
        //底部布局
        RelativeLayout.LayoutParams llp;
        // Layout setup for the lower area, called at the end of each initData. A screen with a
        // ratio of exactly 0.6 and a density below 3 gets a 48 dp top margin on the fixed title
        // bar. For example, 480x800 at density 1.5 qualifies; every other screen gets no margin.
        int height = AndroidUtil.getScreenHeight(this);
        //适配
        if ((width * 1.0 / height) == 0.6 && AndroidUtil.getDensity(mContext) < 3) {
            llp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, AndroidUtil.dip2px(mContext, 48), 0, 0);

        } else {
            llp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, 0, 0);
        }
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
        // On the first layout of the lower area, it wires the bottom taps and sets isBottomLayout.
        // If the image detail has already arrived, fragment 0 is shown now. Otherwise
        // productImageHandler shows it when the data arrives, because it checks isBottomLayout.
        go_to_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                if (!isBottomLayout) {
                    setBottomListener();
                    if (!(resultProductImageDetail == null)) {
                        setFragment(0);
                    }
                }
                isBottomLayout = true;
                go_to_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Called once from the first top-layout pass, so taps on brand, comments, questions, size and
     * VIP price start working only after that layout.
     */
    public void setTitleListner() {
        tv_good_detail_brand_name.setOnClickListener(viewOnClickListener);
        ll_good_detail_brand_info.setOnClickListener(viewOnClickListener);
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
     * Called both after the first bottom layout and from initData. Setting the same listener again
     * only replaces it.
     */
    private void setBottomListener() {
        rl_goods_detail_web.setOnClickListener(viewOnClickListener);
        rl_goods_info.setOnClickListener(viewOnClickListener);
        rl_goods_recommend.setOnClickListener(viewOnClickListener);
        ll_good_detail_share.setOnClickListener(viewOnClickListener);
        ll_good_detail_customservice.setOnClickListener(viewOnClickListener);
        btn_good_detail_add_cart.setOnClickListener(viewOnClickListener);
        ll_good_detail_collection.setOnClickListener(viewOnClickListener);
    }

    /**
     * 实例化购物袋图标
     */
    private ImageView iv_bag;

    /**
     * 执行飞入购物袋的抛物线动画
     */
    private void setShoppintBagAnimation() {
        // The bag icon starts at a fifth of the screen width and half of its height. On a
        // 1080x1920 screen that is (216, 960).
        int[] startLocation = new int[]{width / 5, AndroidUtil.getScreenHeight(mContext) / 2};
        ImageView iv_icon_bag = new ImageView(mContext);
        iv_icon_bag.setImageResource(R.drawable.shoppingbag);
        setAnim(iv_icon_bag, startLocation);
    }

    private ViewGroup anim_mask_layout;//动画层

    /**
     * Adds a full-window transparent LinearLayout to the decor view, so the flying icon can be
     * drawn above every other view. Each call adds a new layer.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 设置动画视图的起始位置
     *
     * @param view
     * @return
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        // The icon's start point is set as left and top margins, because the layer is a
        // LinearLayout and cannot position children by coordinates.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Moves the icon toward the bag along a curve. X moves at a steady rate while Y accelerates,
     * and a 720 degree spin runs over the same 1200 ms. The set does not keep its end state, and
     * onAnimationEnd hides the icon.
     */
    private void setAnim(final View v, int[] startLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.removeAllViews();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];//存储动画结束位置的X、Y坐标
        iv_bag.getLocationInWindow(endLocation);//购物袋图标的位置

        //计算位移
        int endX = endLocation[0] - startLocation[0];//动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];//动画位移的y坐标

        // The displacement is the bag position minus the start point. With the bag at (980, 60)
        // and a start of (216, 960), endX is 764 and endY is -900, so the icon rises while
        // drifting right.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        translateAnimationX.setDuration(1200);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        translateAnimationY.setDuration(1200);

        /* 元素的转动  */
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

        // The view is made visible when the animation starts and hidden when it ends.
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
     * One dispatcher for every tappable view on the page. It first cancels any toast still
     * showing, so a new message is not stacked behind an old one. It then ignores all taps until
     * the goods info has arrived.
     */
    private View.OnClickListener viewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (null != toast) {
                toast.cancel();
                toast = null;
            }

            // Before the goods info arrives, every tap is dropped, including the header title that
            // closes the page.
            if (resultNewGoodInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_goods_detail_title:
                    finish();
                    break;

                // Walks the activity stack from the top and pops every CartActivity it finds, then
                // starts a new cart with the current storeId.
                case R.id.iv_shoppingbag:
                    //跳转层级依赖
                    for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                        Activity a = ActivityStackManager.getService().getActivityStack().get(i);
                        if (!(a instanceof CartActivity)) {
                            continue;
                        }
                        ActivityStackManager.getService().popActivity(i);
                    }
                    Intent intentShoppingbag = new Intent(GoodsDetailActivity.this, CartActivity.class);
                    intentShoppingbag.putExtra("storeId", storeId);
                    startActivity(intentShoppingbag);
                    break;

                //点击图片详情
                case R.id.rl_goods_detail_web:
                    setFragment(0);
                    break;
                //点击商品详情
                case R.id.rl_goods_info:
                    setFragment(1);
                    break;
                //点击猜你喜欢
                case R.id.rl_goods_recommend:
                    setFragment(2);
                    break;
                //品牌点击
                case R.id.tv_good_detail_brand_name:  //品牌名称
                case R.id.rl_goods_brand_info:   //单独点击品牌
                    // Only a product with a non-blank brand code opens the brand search. Earlier
                    // search list pages are popped first. The brand code goes in as "bc" and the
                    // brand name as "cname".
                    if (null != productDetailsInfo && !StringUtils.isBlank(productDetailsInfo.getBrandCode())) {
                        for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
                            Activity a = ActivityStackManager.getService().getActivityStack().get(i);
                            if (!(a instanceof SearchGoodsListActivity)) {
                                continue;
                            }
                            ActivityStackManager.getService().popActivity(i);
                        }
                        Intent goodsListIntent = new Intent(GoodsDetailActivity.this, SearchGoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bc", "" + productDetailsInfo.getBrandCode());
                        bundle.putString("cname", productDetailsInfo.getBrandName());
                        goodsListIntent.putExtras(bundle);
                        startActivity(goodsListIntent);
                    }
                    break;
                //商品评价
                case R.id.tv_good_detail_comment:
                    // If the comment list is empty, this falls back to the comments inside the
                    // goods info. If both are empty, a toast is shown instead of switching tabs.
                    if (null == commentsList || commentsList.size() == 0) {
                        if (resultNewGoodInfo != null && resultNewGoodInfo.getComment() != null
                                && resultNewGoodInfo.getComment().getList() != null && resultNewGoodInfo.getComment().getList().size() > 0) {
                            commentsList = resultNewGoodInfo.getComment().getList();
                        }
                    }
                    if (null == commentsList || commentsList.size() <= 0) {
                        toast = AndroidUtil.showCenterToast(mContext, "暂无商品评价", Toast.LENGTH_SHORT);
                        return;
                    }
                    initProductDetailComment(commentsList);
                    break;
                //常见问题
                case R.id.tv_good_detail_question:
                    // Passing true allows initProductShoppingQuestion to fetch the article list
                    // when none is cached yet.
                    initProductShoppingQuestion(true);
                    break;
                //评论详情
                case R.id.ll_good_detail_comment_detail_one:
                case R.id.tv_look_more_comments:
                    // Comment details need the product code, which the comment page receives as
                    // "goodsSn".
                    if (!StringUtils.isBlank(productId)) {
                        TCAgent.onEvent(GoodsDetailActivity.this, "评论");
                        Intent intent = new Intent(getBaseContext(), GoodsCommentActivity.class);
                        intent.putExtra("goodsSn", productId);
                        startActivity(intent);
                    }
                    break;
                //更多问题
                case R.id.ll_question_detail_more:
                case R.id.tv_look_more_questions:

                    TCAgent.onEvent(GoodsDetailActivity.this, "常见问题");
                    Intent intentQuestion = new Intent(getBaseContext(), ShoppingIntroductionActivity.class);
                    intentQuestion.putExtra("title", "常见问题");
                    startActivity(intentQuestion);
                    break;
                //选择颜色尺码
                case R.id.ll_select_size_color:
                case R.id.btn_good_detail_add_cart:
                    Map<String, String> map_btn_good_detail_add_cart = new HashMap<>();
                    map_btn_good_detail_add_cart.put("productId", productId);
                    StatAgent.onEvent(mContext, "加入购物车", map_btn_good_detail_add_cart);
                    // Flash-sale path. The purchase is blocked when the product is missing, its
                    // status is 0 or less, its stock is 0 or less, or the local clock is outside
                    // the range [start, end). Before the start the tap does nothing. After the
                    // end, a button not reading "已结束", for example one still showing "立即购买" or
                    // "已售罄", closes the page. A button reading "已结束" shows a toast instead.
                    if (from == 5) {
                        if (null == productDetailsInfo || productDetailsInfo.getStatus() <= 0 || productDetailsInfo.getStockNum() <= 0 || currentSystemTime < singPromoStartTime || currentSystemTime >= singlePromoEndTime) {
                            if (currentSystemTime >= singlePromoEndTime) {

                                String addCartStr = btn_good_detail_add_cart.getText().toString();
                                if (!StringUtils.equals(addCartStr, "已结束")) {
                                    finish();
                                } else {
                                    if (StringUtils.isNotBlank(addCartStr) && StringUtils.equals(addCartStr, "已结束")) {
                                        toast = AndroidUtil.showCenterToast(mContext, "秒杀活动" + addCartStr, Toast.LENGTH_SHORT);
                                    } else if (StringUtils.isNotBlank(addCartStr) && StringUtils.equals(addCartStr, "已")) {
                                        toast = AndroidUtil.showCenterToast(mContext, "秒杀商品" + addCartStr, Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                            return;
                        }

                        // The dialog is kept while a color and size selection is remembered, so
                        // that selection survives between taps. With no selection, a new dialog is
                        // built with fresh data.
                        if (null == secondBuyDialog) {
                            secondBuyDialog = new SecondBuyDialog(GoodsDetailActivity.this, productDetailsInfo, 1, secondCode, mGoodsDetailService, productHandler, selectColorAndSize);
                            secondBuyDialog.show();
                        } else {
                            if (secondBuyDialog != null && !secondBuyDialog.isShowing()) {
                                if (selectColorAndSize == null) {
                                    secondBuyDialog = new SecondBuyDialog(GoodsDetailActivity.this, productDetailsInfo, 1, secondCode, mGoodsDetailService, productHandler, selectColorAndSize);
                                }
                                secondBuyDialog.show();
                            }
                        }
                        return;
                    }

                    // Normal path. A product that is off the shelf or out of stock shows a toast
                    // built from the sold-out label that initActivityData wrote, for example
                    // "该商品已售罄". If that label is blank, nothing is shown.
                    if (null == productDetailsInfo || productDetailsInfo.getStatus() <= 0 || productDetailsInfo.getStockNum() <= 0) {
                        String sale_out_info = tv_goods_detail_sale_out.getText().toString();
                        if (StringUtils.isNotBlank(sale_out_info)) {
                            toast = AndroidUtil.showCenterToast(mContext, "该商品" + sale_out_info, Toast.LENGTH_SHORT);
                        }
                        return;
                    }
                    // Same reuse rule as the flash-sale dialog: the old instance is kept while a
                    // selection is remembered and replaced when selectColorAndSize is null.
                    if (null == shopCartDialog) {
                        shopCartDialog = new AddShopCartDialog(GoodsDetailActivity.this, productDetailsInfo, 1, 0, mGoodsDetailService, productHandler, selectColorAndSize);
                        shopCartDialog.show();
                        shopCartDialog.setListener(new AddShopCartDialog.onCartAddSuccessListener() {
                            @Override
                            public void onSuccess() {
                            }
                        });
                    } else {
                        if (shopCartDialog != null && !shopCartDialog.isShowing()) {
                            if (selectColorAndSize == null) {
                                shopCartDialog = null;
                                shopCartDialog = new AddShopCartDialog(GoodsDetailActivity.this, productDetailsInfo, 1, 0, mGoodsDetailService, productHandler, selectColorAndSize);
                            }
                            shopCartDialog.show();
                            shopCartDialog.setListener(new AddShopCartDialog.onCartAddSuccessListener() {
                                @Override
                                public void onSuccess() {
                                }
                            });
                        }
                    }
                    break;

                //点击退换货政策
                case R.id.rl_exchange:
                    //显示dialog
                    if (null != resultNewGoodInfo) {
                        showExchangeTips();
                    }
                    break;
                //在线客服
                case R.id.ll_good_detail_customservice:
                    clickCustomService();
                    break;
                //商品分享
                case R.id.ll_good_detail_share:
                    TCAgent.onEvent(GoodsDetailActivity.this, "分享");
                    if (null == productDetailsInfo) {
                        return;
                    }
                    // The share link is built from productId. When a user is logged in, their user
                    // id is appended as a query parameter.
                    String shareUrl = "http://m.shop.example/Goods/" + productId + ".shtml";
                    if (UserService.getCurrentUser(GoodsDetailActivity.this) != null && StringUtils.isNotBlank(UserService.getCurrentUser(GoodsDetailActivity.this).getUserId())) {
                        shareUrl = "http://m.shop.example/Goods/" + productId + ".shtml" + "?userId=" + UserService.getCurrentUser(GoodsDetailActivity.this).getUserId();
                    }
                    // The QQ API instance comes from the application once and is kept, because
                    // onActivityResult forwards share results to this same field.
                    if (mTencent == null) {
                        mTencent = BGApplication.getTencent();
                    }
                    new ShareDialog(GoodsDetailActivity.this, shareUrl, productDetailsInfo.getProductName(), productDetailsInfo.getProductUrl(), mTencent).show();
                    break;
                //商品收藏
                case R.id.ll_good_detail_collection:
                    // Collection is not offered in flash-sale mode. isClikableCollection makes the
                    // button ignore taps while a request is in flight. CollectionHandler sets it
                    // again, and so do the not-logged-in paths of addCollection and
                    // cancelCollection.
                    if (from == 5)
                        return;
                    //商品收藏
                    TCAgent.onEvent(GoodsDetailActivity.this, "点赞");
                    if (isClikableCollection) {
                        isClikableCollection = false;
                    } else {
                        return;
                    }
                    if (isCollection) {
                        showLoadingLayout(fl_good_detail_container, "", false, true);
                        cancelCollection();
                    } else {
                        showLoadingLayout(fl_good_detail_container, "", false, true);
                        addCollection();
                    }
                    break;
                case R.id.ll_vip_price_button:

                    updateVipPrice();
                    break;

            }

        }
    };

    /**
     * The first call creates all three fragments from the image detail and recommendation data
     * held at that moment, in list order 0, 1, 2. Later calls reuse them. Switching, highlighting
     * and layout work happen only when the index differs from mCurrentPostion, so tapping the
     * active tab again does nothing.
     */
    public void setFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        if (null == goodsDetailFragment) {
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

        if (mCurrentPostion != position) {
            mCurrentPostion = position;

            // The lower area starts 54 dp from the top. In flash-sale mode it also leaves 50 dp at
            // the bottom. At density 3 that is a 162 px top margin and, for flash sales, a 150 px
            // bottom margin.
            final RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            float density = AndroidUtil.getDensity(this);
            if (from == 5) {
                tv_good_detail_promotion_time.setVisibility(View.GONE);

                rl.bottomMargin = (int) (50 * density);
            } else {
                rl.bottomMargin = (int) (0 * density);
                tv_good_detail_good_one_hint.setVisibility(View.GONE);  // 秒杀主题

            }
            rl.topMargin = (int) (54 * density);

            if (fl_goods_detail_data != null) {
                fl_goods_detail_data.setLayoutParams(rl);
            }

            // The selected tab gets red text and a visible underline, and the other two tabs get
            // grey text and a hidden underline. Choosing image detail also starts loading
            // recommendations when none are cached.
            if (position == 1) {
                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_detail_web.setVisibility(View.GONE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.red));
                view_goods_info.setVisibility(View.VISIBLE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_recommend.setVisibility(View.GONE);

            } else if (position == 2) {

                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_detail_web.setVisibility(View.GONE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_info.setVisibility(View.GONE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.red));
                view_goods_recommend.setVisibility(View.VISIBLE);

            } else {
                //加载推荐数据
                loadRecommData(false);

                tv_goods_detail_web.setTextColor(getResources().getColor(R.color.red));
                view_goods_detail_web.setVisibility(View.VISIBLE);
                tv_goods_info.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_info.setVisibility(View.GONE);
                tv_goods_recommend.setTextColor(getResources().getColor(R.color.e919191));
                view_goods_recommend.setVisibility(View.GONE);
            }
            switchFragment(position);
        }
    }

    //viewpager改变的自定义接口
    public interface OnPagerChangeListener {
        /**
         * Reported by ScrollViewContainer when the user moves between the upper product page and
         * the lower detail page.
         */
        void firstpage();

        void secondpage();
    }

    //滑动距离的自定义接口
    public interface OnBottomScrollListener {
        /**
         * Implemented by onBottomScrollListener and passed to each bottom fragment.
         */
        void isBottom(boolean isBottom);
        void hideDetailBottom();
        void showDetailBottom();
        /*** 跳转推荐商品的详情 **/
        void skipGoodsDetailActivity(RecommendSeeAndSeesGoods recommendSeeAndSeesGoods);
    }


    /**
     * Fragment currently attached under fragment_detail. switchFragment hides it before showing
     * another, and clearBottomView and onDestroy reset it to null.
     */
    private DispatchBaseFragment mCurrentFragment = null;

    /**
     * Fragment 切换
     *
     * @param position
     */
    private void switchFragment(int position) {
        // The first switch adds the target fragment. A later switch hides the current one and
        // either adds the target or shows it if it was added before. Asking for the current
        // fragment changes nothing. Each branch commits with state loss allowed, matching
        // clearBottomView.
        DispatchBaseFragment to = (DispatchBaseFragment) goodsDetailFragment.get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // No fragment has been attached yet after creation or after clearBottomView, so the target
        // is simply added.
        if (mCurrentFragment == null) {
            ft.add(R.id.fragment_detail, to);
            mCurrentFragment = to;
            ft.commitAllowingStateLoss();
        } else if (mCurrentFragment != to) {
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

    /**
     * The first resume does the setup in a fixed order: services, intent extras, image URL, width,
     * login state, listener map, then initScrollView, initTitleView and initView. initView depends
     * on values from the steps before it. Since resultNewGoodInfo is set to null just before the
     * check, the first resume always requests the goods info. A later resume only refreshes the
     * collection state if the login state changed.
     */
    @Override
    public void onResume() {
        if (null != detailIntent) {
            detailIntent = null;
        }
        super.onResume();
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
            mOnLoadImageListeners = Collections.synchronizedMap(new LinkedHashMap<>());
            initScrollView();
            initTitleView();
            initView();
            resultNewGoodInfo = null;
            productDetailsInfo = null;
            isRefreshProduct = true;
            productId = getIntent().getStringExtra("productId");
            storeId = getIntent().getStringExtra("storeId");
            secondCode = getIntent().getStringExtra("secondCode");
            if (StringUtils.isNotBlank(productId) && productId.length() > 6) {
                productId = StringUtils.substring(productId, 0, 6);
            }
            TCAgent.onEvent(this, "详情");
            if (null == resultNewGoodInfo) {
                initGoodsInfo();
            } else if (isLogin && !isNotEmptyUserId() || !isLogin && isNotEmptyUserId()) {
                requestCollectionStatus();
            }
        } else if (isLogin != isNotEmptyUserId()) {
            // For example, the user tapped collection while logged out, logged in on LoginActivity
            // and came back. isLogin flips to true and the collection state is fetched.
            isLogin = !isLogin;
            requestCollectionStatus();
        }
        UIDataUtil.isClick = false;
    }

    /**
     * Shows the loading overlay and hides the error layout. A blank productId switches to the
     * error layout without a request. Otherwise a blank storeId falls back to the channel code,
     * and the goods info is requested into productHandler. It is also called again when a timed
     * activity reaches its end.
     */
    private void initGoodsInfo() {
        try {
            if (null == fl_good_detail_container) {
                fl_good_detail_container = (FrameLayout) findViewById(R.id.fl_good_detail_container);
            }
            showLoadingLayout(fl_good_detail_container, null, false, true);
            fl_good_detail_container.setVisibility(View.VISIBLE);
            if (null == ll_good_detail_error) {
                ll_good_detail_error = (LinearLayout) findViewById(R.id.ll_good_detail_error);
            }
            ll_good_detail_error.setVisibility(View.GONE);
            // Without a product code no request is made, and the error layout replaces the
            // content.
            if (StringUtils.isBlank(productId)) {  //没传productId
                fl_good_detail_container.setVisibility(View.GONE);
                ll_good_detail_error.setVisibility(View.VISIBLE);
            } else {
                // A blank storeId is treated as the main channel. Other code compares storeId with
                // this channel code to tell the main channel from other stores.
                if (StringUtils.isBlank(storeId))
                    storeId = UIDataUtil.channelCode;
                GoodsDetailService goodsDetailService = new GoodsDetailService(mBaseGsonService);
                //会员id
                String userId = UIDataUtil.getUserId(this);
                // The user id may be blank for a guest, and secondCode is null outside flash
                // sales. Both are sent as they are.
                goodsDetailService.getNewGoodsInfo(productHandler, productId, storeId, userId, secondCode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //请求收藏
    private void requestCollectionStatus() {
        // Only a logged-in user has a collection state. The reply goes to a CollectionHandler with
        // no add or cancel flag.
        String userId = UIDataUtil.getUserId(this);
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.collectStatus(new CollectionHandler(), userId, productId);
        }
    }

    /**
     * Works in two modes. With a promotion passed in, it finds the first suit whose promotion id,
     * taken from its first goods item, matches that promotion with type 5 in the map, attaches the
     * suit goods and stops. With null passed in, each suit whose id is not in the map becomes its
     * own promotion through initSingleGoodSuitInfo. A suit without goods only copies its suit type
     * onto the passed promotion, if there is one.
     */
    private void initGoodsSuitInfo(List<GoodsSuit> goodsSuitList, Map<String, Integer> promoIdAndType, PromotionInfo mPromotionInfo) {
        if (goodsSuitList != null && goodsSuitList.size() > 0) {
            for (GoodsSuit suit : goodsSuitList) {
                if (suit != null) {
                    if (suit.getSingleGoodsList() != null && suit.getSingleGoodsList().size() > 0) {
                        String suitPromotionId = suit.getSingleGoodsList().get(0).getPromotionId();
                        if (promoIdAndType != null && promoIdAndType.get(suitPromotionId) != null) {
                            // The map holds Integer values, so this comparison unboxes the value.
                            // The null check just above comes first so a missing key does not
                            // reach it.
                            if (promoIdAndType.get(suitPromotionId) == 5 && mPromotionInfo != null && StringUtils.equals(suitPromotionId, mPromotionInfo.getPromotionId())) {
                                mPromotionInfo.setGoodsSuitList(suit.getSingleGoodsList());
                                break;
                            }
                        } else {
                            // A suit whose promotion is not listed in the id-to-type map is still
                            // shown, as a separate type-5 promotion.
                            initSingleGoodSuitInfo(suit, suitPromotionId);
                        }

                    } else {
                        if (mPromotionInfo != null)
                            mPromotionInfo.setPromotionSuitType(suit.getSuitType());
                    }
                }
            }
        } else {
            return;
        }
    }

    /**
     * Builds a type-5 promotion from one suit and appends it to promotionInfoList, creating the
     * list if needed. Suit type 2 never carries a goods list. The promotion text is used as
     * content only when it is non-blank.
     */
    private void initSingleGoodSuitInfo(GoodsSuit suit, String suitPromotionId) {
        if (suit != null & StringUtils.isNotBlank(suitPromotionId)) {
            PromotionInfo promotionInfo = new PromotionInfo();
            promotionInfo.setPromotionId(suitPromotionId);
            promotionInfo.setPromotionType(5);
            promotionInfo.setPromotionSuitType(suit.getSuitType());
            // Suit type 2 is kept without its goods list. The filter in productHandler keeps type
            // 5 with suit type 2 even when no goods are attached.
            if (suit.getSingleGoodsList() != null && suit.getSingleGoodsList().size() > 0 && suit.getSuitType() != 2) {
                promotionInfo.setGoodsSuitList(suit.getSingleGoodsList());
            }
            if (suit.getPromoInfo() != null && StringUtils.isNotBlank(suit.getPromoInfo().getPromoText())) {
                promotionInfo.setPromotionContent(suit.getPromoInfo().getPromoText());
            }
            if (promotionInfoList == null) {
                promotionInfoList = new ArrayList<>();
            }
            promotionInfoList.add(promotionInfo);
        }

    }

    //商品公告 listview注入
    private void initPromotionInfoByAdapter() {
        // Expanded state. Both summary rows are hidden and the full list is handed to the adapter,
        // with an up arrow. Its margins are 10, 10, 0 and 2 dp, where the collapsed states use 10
        // dp at the bottom.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0, AndroidUtil.dip2px(mContext, 2));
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

    //商品信息one

    private void initProductPromotionInfoByOnePromotions() {
        // Collapsed state for exactly one promotion: its name and content are shown on a single
        // row with a down arrow. promotionInfoList must hold at least one entry.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0, AndroidUtil.dip2px(mContext, 10));
        rl_promotions.setLayoutParams(lp);
        ll_show_promotion_desc.setVisibility(View.GONE);
        rl_show_one_promotions_info.setVisibility(View.VISIBLE);
        ll_show_other_promotions_info.setVisibility(View.GONE);
        iv_one_right.setVisibility(View.VISIBLE);
        PromotionInfo pInfo = promotionInfoList.get(0);
        tv_one_promotion_title.setText(pInfo.getPromotionName());
        tv_one_promotion_content.setText(pInfo.getPromotionContent());
        iv_one_right.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Collapsed state for several promotions: one name row is inflated per promotion. Old rows are
     * removed first, so collapsing again does not duplicate them.
     */
    private void initProductPromotionInfoByMorePromotions() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), 0, AndroidUtil.dip2px(mContext, 10));
        rl_promotions.setLayoutParams(lp);
        ll_show_promotion_desc.setVisibility(View.GONE);
        rl_show_one_promotions_info.setVisibility(View.GONE);
        ll_show_other_promotions_info.setVisibility(View.VISIBLE);
        ll_show_promotions_info.setVisibility(View.VISIBLE);
        iv_other_right.setVisibility(View.VISIBLE);
        iv_other_right.setImageResource(R.drawable.arrow_down);
        ll_show_promotions_info.removeAllViews();
        for (int i = 0; i < promotionInfoList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_detail_promotion_title_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_promotion_title);
            tv.setText(promotionInfoList.get(i).getPromotionName());
            ll_show_promotions_info.addView(view);
        }
    }

    /**
     * 初始化推荐数据
     */
    private RecommendService recommendService;
    /**
     * Recommended goods from the last successful reply. A non-empty list stops loadRecommData from
     * sending another request.
     */
    private List<RecommendSeeAndSeesGoods> recommendGoodsList;
    private GoodsDetailRecommendResult goodsDetailRecommendResult;

    /**
     * The request is made only while no recommendations are cached, and it asks for 20 items for
     * productId. The loading overlay is shown now, and RecommendHandler dismisses it on reply.
     */
    private void loadRecommData(boolean isImageRecommend) {

        if (recommendService == null) {
            recommendService = new RecommendService(mBaseGsonService);
        }
        if (recommendGoodsList == null || recommendGoodsList.size() == 0) {
            showLoadingLayout(fl_good_detail_container, null, false, true);
            recommendService.getGoodsDetailRecommends(new RecommendHandler(isImageRecommend), productId, 20);
        }
    }

    /****
     * 点击推荐，跳转到另一个商品详情
     *******/
    private void skipGoodsDetail(RecommendSeeAndSeesGoods recommendSeeAndSeesGoods) {
        // Opens a tapped recommendation as a new detail page. It passes the product image URL as
        // the placeholder banner and the product system code as productId, which onResume cuts to
        // six characters.
        if (null != recommendSeeAndSeesGoods) {
            // The scan starts one below the top of the stack, so the top entry is left in place,
            // and earlier GoodsDetailActivity entries are popped.
            for (int i = ActivityStackManager.getService().getActivityStack().size() - 2; i >= 0; i--) {
                Activity a = ActivityStackManager.getService().getActivityStack().get(i);
                if (!(a instanceof GoodsDetailActivity)) {

                    continue;
                }
                ActivityStackManager.getService().popActivity(i);
            }
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("imageUrl", recommendSeeAndSeesGoods.getProductUrl());
            intent.putExtra("productId", recommendSeeAndSeesGoods.getProductSysCode());
            startActivity(intent);
        }
    }

    /***
     * 更新推荐
     */
    private void updateRecommendList() {
        // Only the image detail and recommendation fragments receive the list. Either may be null
        // after clearBottomView, and it then gets the list when setFragment builds it again.
        if (null != goodsDetailImageDetailFragment)
            goodsDetailImageDetailFragment.updateRecommendList(recommendGoodsList);
        if (null != goodsDetailRecommendDetailFragment)
            goodsDetailRecommendDetailFragment.updateRecommendList(recommendGoodsList);
    }

    /**
     * Banner entries, handed to the banner adapter as the same list object. initBanners and
     * resetBanners clear it and refill it.
     */
    private List<ProductGallery> imgIds;//轮播图片

    /**
     * Handles the recommendation reply (17) and the scroll container's messages: 153 loads image
     * detail, 256 shows the go-top button and header title, and 257 hides them. Every message
     * first dismisses the loading overlay. Exceptions are printed and dropped.
     */
    public class RecommendHandler extends Handler {

        private boolean isImageRecommend;

        public RecommendHandler() {
            super();
        }

        public RecommendHandler(boolean isImageRecommend) {
            super();
            this.isImageRecommend = isImageRecommend;
        }

        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every message, including the scroll messages 256 and 257.
            dismissLoadingLayout(fl_good_detail_container);
            try {
                switch (msg.what) {
                    case 17:
                        if (msg.obj instanceof GoodsDetailRecommendResponse) {
                            GoodsDetailRecommendResponse response = (GoodsDetailRecommendResponse) msg.obj;
                            // As elsewhere in this file, an isOk of "0" counts as success.
                            if (null != response && "0".equals(response.getIsOk()) && null != response.getResult()) {
                                if (null != response.getResult().getData()) {
                                    goodsDetailRecommendResult = response.getResult();
                                    List<RecommendSeeAndSeesGoods> products = response.getResult().getData().getSeeAndSees();
                                    if (null == recommendGoodsList) {
                                        recommendGoodsList = new ArrayList<>();
                                    }
                                    // The cached list is emptied even when the new reply has no
                                    // products, but the fragments are updated only when there is
                                    // at least one.
                                    recommendGoodsList.clear();
                                    if (null != products && products.size() > 0) {
                                        recommendGoodsList.addAll(products);
                                        updateRecommendList();
                                    }
                                }
                            }
                        }
                        break;
                    case 153: {
                        // The first 153 fetches the image detail using the product's detail
                        // template, or an empty template when no product is loaded. Later ones
                        // post message 9999 to mLoadImageHandler after 40 ms, so the
                        // visibility-based image loaders run once scrolling settles.
                        if (null == resultProductImageDetail) {
                            showLoadingLayout(fl_good_detail_container, null, false, true);
                            String detailTemplate = "";
                            if (null != productDetailsInfo) {
                                detailTemplate = productDetailsInfo.getDetailTemplate();
                            }
                            mGoodsDetailService.getProductImagesDetailInfo(productImageHandler, productId, storeId, detailTemplate);
                        } else {
                            //加载数据
                            mLoadImageHandler.sendMessageDelayed(mLoadImageHandler.obtainMessage(9999), 40);
                        }

                        break;
                    }
                    // Shown when the user has moved down far enough. The title becomes visible
                    // only if it is currently gone.
                    case 256: {
                        if (null != goTopBtn) {
                            goTopBtn.setVisibility(View.VISIBLE);
                        }
                        if (null != tv_goods_detail_title && tv_goods_detail_title.getVisibility() == View.GONE) {
                            tv_goods_detail_title.setVisibility(View.VISIBLE);
                        }

                        break;
                    }
                    case 257: {
                        if (null != goTopBtn) {
                            goTopBtn.setVisibility(View.GONE);
                        }
                        if (null != tv_goods_detail_title && tv_goods_detail_title.getVisibility() == View.VISIBLE) {
                            tv_goods_detail_title.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Copies the gallery of the received product into a new list and rewrites each image URL to a
     * sized variant. The height is six fifths of the fixed width, so a fixed width of 720 gives
     * 864. The result is then put into the banner pager. Entries whose trimmed URL is blank keep
     * their original URL.
     */
    private void connServiceImage() {
        if (resultNewGoodInfo != null && resultNewGoodInfo.getBgProductInfo() != null) {
            productDetailsInfo = resultNewGoodInfo.getBgProductInfo();
            // From here imgIds refers to the product's own gallery list.
            imgIds = productDetailsInfo.getGalleryList();

            if (imgIds != null && imgIds.size() > 0) {
                // The copy is needed because imgIds now points at the gallery list. resetBanners
                // clears that list before addAll, so passing it directly would leave it empty. The
                // entries are the same objects, so rewriting their URLs also changes the product's
                // gallery entries.
                List<ProductGallery> showImageIds = new ArrayList<>();
                Iterator<ProductGallery> iterator = imgIds.iterator();
                while (iterator.hasNext()) {
                    ProductGallery productGallery = iterator.next();
                    showImageIds.add(productGallery);
                }
                // The width correction is delegated to AndroidUtil, and the height keeps the 5:6
                // ratio used for banner images.
                int imgFixW = AndroidUtil.getGoodsDetailTopWidthFix(width);
                int imgFixH = imgFixW * 6 / 5;
                iterator = showImageIds.iterator();
                while (iterator.hasNext()) {
                    ProductGallery productGallery = iterator.next();
                    String url = ImageUrlUtil.subImageUrl(productGallery.getImageUrl());
                    if (StringUtils.isNotBlank(url)) {
                        String value = ImageUrlUtil.getImgUrl(url, imgFixW + "", imgFixH + "", this);
                        productGallery.setImageUrl(value);
                    }
                }
                //更新轮播
                resetBanners(showImageIds);
            }
        }
    }

    /**
     * Fills the upper page once both the goods info and the product are present; otherwise it
     * shows a toast and the error layout. Price, exchange and sale-state parts are rebuilt on
     * every call. Brand, name, comments and questions are built only while isRefreshProduct is
     * set. Bottom layout and listeners are set up on both paths.
     */
    public void initData() {
        if (null != resultNewGoodInfo && null != productDetailsInfo) {
            fl_good_detail_container.setVisibility(View.VISIBLE);
            ll_good_detail_error.setVisibility(View.GONE);
            // Collection exists only for the main channel. Another store hides the button, and the
            // main channel shows it with the state from the goods info, where a collectStatus
            // above 0 means collected.
            if (StringUtils.isNotBlank(storeId) && !StringUtils.equals(storeId, UIDataUtil.channelCode)) {
                divide_line.setVisibility(View.INVISIBLE);
                ll_good_detail_collection.setVisibility(View.INVISIBLE);
            } else {
                divide_line.setVisibility(View.VISIBLE);
                ll_good_detail_collection.setVisibility(View.VISIBLE);
                refreshGoodsCollection(resultNewGoodInfo.getCollectStatus() > 0);
            }

            // Flash-sale pages hide collection even on the main channel, matching the early return
            // in the click handler.
            if (from == 5) {
                divide_line.setVisibility(View.INVISIBLE);
                ll_good_detail_collection.setVisibility(View.INVISIBLE);
            }
            //显示客服
            if (resultNewGoodInfo.getOnlineServiceAnd() == 1) {
                ll_good_detail_customservice.setVisibility(View.VISIBLE);
                divide_line_customservice.setVisibility(View.VISIBLE);
            }
            ll_good_detail_share.setVisibility(View.VISIBLE);

            initProductChangeInfos();
            // Set on the first resume and consumed here, so the parts of the page that do not
            // change are built once.
            if (isRefreshProduct) {
                isRefreshProduct = false;
                initProductNoChangeData(resultNewGoodInfo.getCommentCount(), resultNewGoodInfo.getComment());
            }

            // Flash-sale timing and pricing need the main channel, from equal to 5 and a non-blank
            // secondCode. Anything else falls back to the normal activity display.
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
            // Cancelling the old toast first keeps a single message on screen.
            if (null != toast) {
                toast.cancel();
                toast = null;
            }
            toast = AndroidUtil.showCenterToast(getApplication(), "该商品信息已经没有了", Toast.LENGTH_SHORT);
            fl_good_detail_container.setVisibility(View.GONE);
            ll_good_detail_error.setVisibility(View.VISIBLE);
        }
        // Runs on the error path as well, so the bottom area and its buttons are laid out either
        // way.
        initBottomView();
        setBottomListener();
        // The initial loading layout is removed on the first call. Setting it to null makes later
        // calls skip this step.
        if (null != ll_good_detail_load) {
            dismissLoadingLayout(ll_good_detail_load);
            ll_good_detail_load.setVisibility(View.GONE);
            ll_good_detail_load.removeAllViews();
            ll_good_detail_load = null;
        }
    }

    /***
     * 初始化商品数据，价格等
     */
    private void initProductChangeInfos() {
        // The exchange items are cleared first. Each call builds them again, with addExchangeIteam
        // keeping only the first item of each type, and the quality guarantee is appended at the
        // end.
        initExchangeInfo();
        double minPrice = productDetailsInfo.getMinSalesPrice();
        double maxPrice = productDetailsInfo.getMaxSalesPrice();
        double productPrice = maxPrice;
        if (minPrice == maxPrice) {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMaxSalesPrice());
        } else {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);
        }
        //显示秒杀专场
        if (from == 5) {
            tv_good_detail_good_one_hint.setVisibility(View.VISIBLE);
        }
        // The VIP price button is offered only when discounts are not disabled (abandonDiscounts
        // 0) and the page is not a flash sale. Otherwise the VIP price panel is hidden.
        if (productDetailsInfo.getAbandonDiscounts() == 0 && from != 5) {
            ll_vip_price_button.setVisibility(View.VISIBLE);
            tv_good_detail_vip_price.setText("vip价：" + "￥" + AndroidUtil.numberFormat(productDetailsInfo.getVipSalePrice()));
            tv_good_detail_svip_price.setText("svip价：￥" + AndroidUtil.numberFormat(productDetailsInfo.getSvipSalePrice()));

        } else {
            rl_show_vip_price.setVisibility(View.GONE);
        }
        if (productDetailsInfo != null) {
            // Main-channel items: a self-operated row, then the red-packet and points rules. Flash
            // sales always add both "不可用" rows. Otherwise red packets are listed only when
            // disabled, and points appear as either disabled (1) or usable (0).
            if (StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {// 邦购渠道
                addExchangeIteam(EXCHANGE_SHOP_SELF, "");
                if (from == 5) {
                    addExchangeIteam(EXCHANGE_NO_PAKCET, "不可用红包");
                    addExchangeIteam(EXCHANGE_NO_INTERGRATION, "不可用积分");
                } else {
                    if (productDetailsInfo.getAbandonPackages() == 1) {
                        addExchangeIteam(EXCHANGE_NO_PAKCET, "不可用红包");
                    }
                    if (productDetailsInfo.getAbandonIntegral() == 1) {
                        addExchangeIteam(EXCHANGE_NO_INTERGRATION, "不可用积分");
                    } else if (productDetailsInfo.getAbandonIntegral() == 0) {
                        addExchangeIteam(EXCHANGE_NO_INTERGRATION, "可用积分");
                    }
                }

                // Sales mode 4 adds the third-party shipping row on both channels.
                if (productDetailsInfo != null && productDetailsInfo.getSalesMode() == 4) {// 第三方供应商发货
                    addExchangeIteam(EXCHANGE_3POPARTYSHIPPING, "由第三方供应商发货");
                }
                // The 14-day return row is added only outside flash sales and only when
                // returnExchangeGoods is 1.
                if (from != 5 && productDetailsInfo.getReturnExchangeGoods() == 1) {
                    addExchangeIteam(EXCHANGE_14_TIME, "");
                }
            } else {// 门店渠道
                // Other stores get a store-provided row naming the channel when a name exists, and
                // always list both red packets and points as unusable.
                if (!StringUtils.isBlank(productDetailsInfo.getChannelName())) {
                    addExchangeIteam(EXCHANGE_16_SELF, "由" + productDetailsInfo.getChannelName() + "提供");
                }
                addExchangeIteam(EXCHANGE_NO_PAKCET, "不可用红包");
                addExchangeIteam(EXCHANGE_NO_INTERGRATION, "不可用积分");
                if (productDetailsInfo != null && productDetailsInfo.getSalesMode() == 4) {
                    addExchangeIteam(EXCHANGE_3POPARTYSHIPPING, "由第三方供应商发货");// 第三方供应商发货
                }

            }
        }
        // The app-only saving appears when the activity type is not 1, the mobile-exclusive flag
        // is 1, and the app price is above 0 and below the PC price. For example, PC 199 and app
        // 179 give "比电脑购买省20元", with the number formatted by AndroidUtil.numberFormat.
        if (productDetailsInfo.getActivityType() != 1 && productDetailsInfo.getEachSidePrice() != null && productDetailsInfo.getEachSidePrice().getMobilePhoneExclusivePrice() == 1 && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() > 0 && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() < productDetailsInfo.getEachSidePrice().getPcPromoPromotionPrice()) {
            ll_mobile_price.setVisibility(View.VISIBLE);
            double lessPrice = productDetailsInfo.getEachSidePrice().getPcPromoPromotionPrice() - productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice();
            less_computer_price.setText("比电脑购买省" + AndroidUtil.numberFormat(lessPrice) + "元");
        } else {
            ll_mobile_price.setVisibility(View.GONE);
        }
        // The price text set above is replaced here. A positive app promotion price becomes the
        // single shown price and is also written into the product's minimum and maximum. Otherwise
        // the minimum price is shown. For example, a minimum of 99, a maximum of 129 and no app
        // price give "¥99".
        if (productDetailsInfo.getEachSidePrice() != null && productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice() > 0) {
            productPrice = productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice();
            productDetailsInfo.setMinSalesPrice(productPrice);
            productDetailsInfo.setMaxSalesPrice(productPrice);
            mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getEachSidePrice().getAppPromoPromotionPrice());
        } else {
            mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMinSalesPrice());
        }

        // The struck-through market price is hidden when it equals productPrice. That is the
        // maximum sale price, or the app promotion price when one was applied.
        if (productPrice == productDetailsInfo.getMarketPrice()) {
            tv_good_detail_market_price.setText("");
            tv_good_detail_market_price.setVisibility(View.GONE);
        } else {
            tv_good_detail_market_price.setVisibility(View.VISIBLE);
            tv_good_detail_market_price_title.setVisibility(View.VISIBLE);
            tv_good_detail_market_price.setText("￥" + AndroidUtil.numberFormat(productDetailsInfo.getMarketPrice()));
            tv_good_detail_market_price.getPaint().setFlags(tv_good_detail_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        }
        tv_good_detail_sale_price.setText(mpriceExtent);
        // The quality guarantee item is appended directly without the duplicate check. The list
        // was cleared at the start of this method, so it appears once.
        goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(EXCHANGE_NORMAL_QUALITY, ""));
        updateExchangeView();
    }

    /*************
     * 商品退换货初始化项
     ********************/
    private void initExchangeInfo() {
        // The info object is created once and kept, so the exchange dialog sees the refilled list.
        // Only its items and the visible-row count are reset on each call.
        if (goodsDetailExchangeInfo == null) {
            goodsDetailExchangeInfo = new GoodsDetailExchangeInfo();
            ArrayList<GoodsDetailExchangeInfo.ExchangeItem> list = new ArrayList<GoodsDetailExchangeInfo.ExchangeItem>();
            goodsDetailExchangeInfo.setExchangeItems(list);
        }
        goodsDetailExchangeInfo.getExchangeItems().clear();
        exchangeCount = 0;
    }

    /**************** 商品退换货参数信息 START ********************/
    private final int EXCHANGE_SHOP_SELF = 0;
    /**
     * Type codes stored in each exchange item. addExchangeIteam keeps at most one item per code,
     * and showExchangeIteamViewByType picks the row to reveal from the code.
     */
    private final int EXCHANGE_16_SELF = 1;
    private final int EXCHANGE_NO_PAKCET = 2;
    private final int EXCHANGE_NO_INTERGRATION = 3;
    private final int EXCHANGE_3POPARTYSHIPPING = 4;
    private final int EXCHANGE_14_TIME = 5;
    private final int EXCHANGE_NORMAL_QUALITY = 6;

    /**
     * The first item added for a type wins. On the main channel, for example, abandonIntegral 1
     * adds "不可用积分", and no later points row of that type is added.
     */
    private void addExchangeIteam(int itemType, String content) {
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems() != null) {
            if (!isContainExchange(goodsDetailExchangeInfo.getExchangeItems(), itemType)) {
                goodsDetailExchangeInfo.getExchangeItems().add(getExchangeInfoByType(itemType, content));
            }
        }
    }

    /**
     * Linear scan of the item types. A null or empty list counts as not containing the type.
     */
    private boolean isContainExchange(ArrayList<GoodsDetailExchangeInfo.ExchangeItem> list, int exchangeType) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsDetailExchangeInfo.ExchangeItem item = list.get(i);
                if (item.getType() == exchangeType) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * SHOP_SELF = 0; // 邦购自营 OUT_SHOP = 1; // 门店提供 NOT_USE_BAOBEI = 2; // 不可用红包 NOT_USE_INTEGRAL = 3; // 不可用积分 FROM_THIRD_SHIPPING = 4;//第三方供应商发货
     * RETURN_EXCHANGE_14_TIME = 5;//14天退换货
     */
    private GoodsDetailExchangeInfo.ExchangeItem getExchangeInfoByType(int exchangeType, String exchangeContent) {
        // Red-packet and points items use the given content as their title. Third-party shipping
        // shares the self-operated title and uses the content as its detail. Store-provided items
        // use the content as their detail. Any other code gets an item with only its type set.
        GoodsDetailExchangeInfo.ExchangeItem exchangeItem = new GoodsDetailExchangeInfo.ExchangeItem();
        exchangeItem.setType(exchangeType);
        switch (exchangeType) {
            case EXCHANGE_14_TIME:
                exchangeItem.setTitle("14天退换");
                break;
            case EXCHANGE_16_SELF:// 门店提供
                exchangeItem.setTitle("门店提供");
                exchangeItem.setDetail(exchangeContent);
                break;
            case EXCHANGE_SHOP_SELF:// 邦购自营
                exchangeItem.setTitle("邦购自营");
                exchangeItem.setDetail("由邦购网官方商城提供");
                break;
            case EXCHANGE_NO_PAKCET: // 不可用红包
                exchangeItem.setTitle(exchangeContent);
                break;
            case EXCHANGE_NO_INTERGRATION: // 不可用积分
                exchangeItem.setTitle(exchangeContent);
                break;
            case EXCHANGE_NORMAL_QUALITY:// 正品保障
                exchangeItem.setTitle("正品保障");
                exchangeItem.setDetail("邦购商城为美特斯邦威品牌唯一官方网上商城，所售商品均从正规品牌渠道进货并授权，正品保障。");
                break;
            case EXCHANGE_3POPARTYSHIPPING:// 第三方供应商发货
                // Third-party shipping uses the same title as self-operated goods, and its
                // distinguishing text is in the detail.
                exchangeItem.setTitle("邦购自营");
                exchangeItem.setDetail(exchangeContent);

                break;
            default:
                break;
        }
        return exchangeItem;
    }

    /**
     * Reveals the rows in list order and stops once three have been counted. Main channel,
     * non-flash, with red packets disabled and points usable: self, red packets and points are
     * counted, and the quality row stays hidden. Rows made visible by an earlier call are not
     * hidden here.
     */
    private void updateExchangeView() {
        if (goodsDetailExchangeInfo != null && goodsDetailExchangeInfo.getExchangeItems().size() > 0) {
            for (int i = 0; i < goodsDetailExchangeInfo.getExchangeItems().size(); i++) {
                GoodsDetailExchangeInfo.ExchangeItem item = goodsDetailExchangeInfo.getExchangeItems().get(i);
                showExchangeIteamViewByType(item);
                // The check comes after each row, so a fourth row is never revealed in the same
                // pass.
                if (exchangeCount >= 3)
                    return;
            }
        }
    }

    /***** 选项框展示 ***********/
    private void showExchangeIteamViewByType(GoodsDetailExchangeInfo.ExchangeItem item) {
        // Only makes rows visible and counts each one. The red-packet row needs the exact title
        // "不可用红包" and the main channel. The points row needs the main channel. The other rows are
        // shown without conditions.
        switch (item.getType()) {
            case EXCHANGE_14_TIME:
                ll_good_detail_exchange.setVisibility(View.VISIBLE);
                exchangeCount++;
                break;
            case EXCHANGE_16_SELF:// 门店提供
            case EXCHANGE_SHOP_SELF:// 邦购自营
                ll_self_exchange.setVisibility(View.VISIBLE);
                tv_self_exchange.setText(item.getTitle());
                exchangeCount++;
                break;
            case EXCHANGE_NO_PAKCET: //不可用红包
                // Since the title must equal "不可用红包", a red-packet item with any other title does
                // not reveal the row.
                if (productDetailsInfo != null && item.getTitle().equals("不可用红包") && StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {
                    ll_good_packet_exchange.setVisibility(View.VISIBLE);
                    tv_good_packet_exchange.setText(item.getTitle());
                    exchangeCount++;
                }
                break;
            case EXCHANGE_NO_INTERGRATION: // 不可用积分
                if (productDetailsInfo != null && StringUtils.equals(productDetailsInfo.getChannelCode(), UIDataUtil.channelCode)) {
                    ll_good_integral_exchange.setVisibility(View.VISIBLE);
                    tv_good_integral_exchange.setText(item.getTitle());
                    exchangeCount++;
                }
                break;
            case EXCHANGE_3POPARTYSHIPPING: // 第三方供应商发货
                ll_good_third_exchange.setVisibility(View.VISIBLE);
                exchangeCount++;
                break;

            case EXCHANGE_NORMAL_QUALITY:// 正品保障
                ll_good_quality_exchange.setVisibility(View.VISIBLE);
                exchangeCount++;
                break;

        }
    }

    /**** 弹出浮层 ******/
    private void showExchangeTips() {
        // The dialog is built once with the exchange info object that initExchangeInfo keeps and
        // refills in place.
        if (null == exchangeDetailDialog) {
            exchangeDetailDialog = new ExchangeDetailDialog(GoodsDetailActivity.this, goodsDetailExchangeInfo);
        }
        exchangeDetailDialog.show();
    }

    /**
     * vip价格是否显示
     */
    private boolean isVipPriceShow = false;
    /**
     * isVipPriceShow starts false, so the first tap on the VIP button opens the price panel.
     */
    private TextView less_computer_price;
    private LinearLayout ll_mobile_price;
    private LinearLayout ll_vip_price_button;
    private RelativeLayout rl_show_vip_price;
    private TextView tv_good_detail_vip_price;
    private TextView tv_good_detail_svip_price;
    private ImageView img_vip_price;
    private RelativeLayout rl_show_one_promotions_info;
    private LinearLayout ll_show_promotion_desc;
    private LinearLayout ll_question_detail_more;

    /**
     * Each tap flips the VIP panel between shown and hidden, and the icon switches to match.
     */
    private void updateVipPrice() {
        isVipPriceShow = !isVipPriceShow;
        if (isVipPriceShow) {
            img_vip_price.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_price_hide));
            rl_show_vip_price.setVisibility(View.VISIBLE);
        } else {
            img_vip_price.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_price_show));
            rl_show_vip_price.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播图
     *
     * @param banners
     */
    private void initBanners(List<ProductGallery> banners) {
        // Replaces the banner contents and builds a new adapter on each call. The page-number
        // strip is drawn at alpha 100 out of 255 and stays invisible for an empty list. With three
        // banners at page 0 the label reads "1/3". Both the top container and the pager are sized
        // to imgH. Exceptions are printed and dropped.
        try {
            dots.getBackground().setAlpha(100);
            dots.setVisibility(View.INVISIBLE);
            if (null == imgIds) {
                imgIds = new ArrayList<>();
            }
            imgIds.clear();
            if (null != banners && banners.size() > 0) {
                dots.setVisibility(View.VISIBLE);
                // The label shows mCurrentPagePosition + 1 of the list size, so the first page
                // reads 1/n.
                tv_current_dots.setText((mCurrentPagePosition + 1) + "/" + banners.size());
                imgIds.addAll(banners);
            }
            if (null == rl_top) {
                rl_top = (RelativeLayout) findViewById(R.id.rl_top);
            }
            rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgH));
            if (null == mBannerViewPager) {
                mBannerViewPager = (ViewPager) findViewById(R.id.main_banner_vp);
            }
            mBannerViewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgH));
            mBannerViewPager.getLayoutParams().height = imgH;
            // The adapter receives imgIds together with the intent image URL.
            mGoodsDetialVpAdapter = new GoodsDetialVpAdapter(this, imgIds, imageUrl);
            mBannerViewPager.setAdapter(mGoodsDetialVpAdapter);
            mBannerViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 更新轮播图
     *
     * @param banners
     */
    private void resetBanners(List<ProductGallery> banners) {
        // Updates the banners in place. An existing adapter is reset to the new list and the pager
        // returns to page 0; without one, a new adapter is created. banners must not be null,
        // because addAll runs on it unconditionally.
        dots.getBackground().setAlpha(100);
        dots.setVisibility(View.INVISIBLE);
        if (null != banners && banners.size() > 0) {
            dots.setVisibility(View.VISIBLE);
            tv_current_dots.setText((mCurrentPagePosition + 1) + "/" + banners.size());
        }
        if (null == imgIds) {
            imgIds = new ArrayList<>();
        }
        imgIds.clear();
        // Since imgIds may be the product's gallery list, callers pass a separate list; clearing
        // first and then adding the same list would leave it empty.
        imgIds.addAll(banners);

        if (mGoodsDetialVpAdapter == null) {
            mGoodsDetialVpAdapter = new GoodsDetialVpAdapter(this, imgIds, imageUrl);
            mBannerViewPager.setAdapter(mGoodsDetialVpAdapter);
            mBannerViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
        } else {
            // The adapter is reused with the refilled list, and the pager goes back to its first
            // page.
            mGoodsDetialVpAdapter.resetData(imgIds);
            mBannerViewPager.setCurrentItem(0);
        }
    }

    /**** 广告条监听事件 ******/
    ViewPager.OnPageChangeListener mBannersOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // An idle state with the flag set snaps the pager to the remembered page without
            // animation.
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                mBannerViewPager.setCurrentItem(mCurrentPagePosition, false);
            }
        }

        @Override
        public void onPageSelected(int position) {

            // The position is reduced modulo the adapter count. Position 7 with 3 images gives
            // index 1 and the label "2/3".
            mCurrentPagePosition = position % mGoodsDetialVpAdapter.getCount();
            tv_current_dots.setText((position % mGoodsDetialVpAdapter.getCount() + 1) + "/" + mGoodsDetialVpAdapter.getCount());

        }
    };

    /****
     * 加入到收藏里面
     ********/
    private void addCollection() {
        // A logged-in user sends an add request whose reply says it was an add. A guest gets the
        // button enabled again, the overlay hidden, and LoginActivity opened. onResume then
        // notices the login change.
        String userId = UIDataUtil.getUserId(this);
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.addCollection(new CollectionHandler(true), userId, productId);

        } else {
            // The tap guard and the loading overlay are reset here because no reply will arrive to
            // reset them.
            isClikableCollection = true;
            dismissLoadingLayout(fl_good_detail_container);

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    //取消收藏
    private void cancelCollection() {
        String userId = UIDataUtil.getUserId(this);
        if (StringUtils.isNotBlank(userId)) {
            mGoodsDetailService.cancelCollection(new CollectionHandler(false), userId, productId);

        } else {
            isClikableCollection = true;
            dismissLoadingLayout(fl_good_detail_container);

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Tap guard for the collection button. It is cleared when a request starts and set again by
     * CollectionHandler or by the not-logged-in paths.
     */
    private boolean isClikableCollection = true;

    /**
     * 刷新收藏状态
     *
     * @param isCollected
     */
    private void refreshGoodsCollection(boolean isCollected) {
        // Keeps isCollection and the icon in step, so the next tap chooses add or cancel from what
        // the user sees.
        isCollection = isCollected;
        if (isCollection) {
            iv_goods_detail_collection.setImageResource(R.mipmap.collected);
        } else {
            iv_goods_detail_collection.setImageResource(R.mipmap.uncollect);
        }
    }

    /**
     * 在线客服，未登录时跳转登录
     */
    private void clickCustomService() {
        // A logged-in user's id and profile data are handed to the customer-service SDK before the
        // consult screen opens. A guest is sent to LoginActivity instead.
        String userId = UIDataUtil.getUserId(this);
        if (StringUtils.isNotBlank(userId)) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = UserService.getCurrentUser(this).getUserId();
            JSONArray array = AndroidUtil.userInfoData(UserService.getCurrentUser(this));
            userInfo.data = array.toString();
            // The user info is registered before opening the consult screen, so the session
            // carries it.
            Unicorn.setUserInfo(userInfo);
            AndroidUtil.consultService(this, "http://www.shop.example", "个人中心-在线客服");
        } else {
            dismissLoadingLayout(fl_good_detail_container);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Handles collection replies. isAddCollection tells an add apart from a cancel. The
     * no-argument form leaves it false and is used for status queries. Every reply hides the
     * overlay and re-enables the button before the result is read.
     */
    private class CollectionHandler extends Handler {
        private boolean isAddCollection;

        public CollectionHandler() {
            super();
        }

        public CollectionHandler(boolean isAddCollection) {
            super();
            this.isAddCollection = isAddCollection;
        }

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingLayout(fl_good_detail_container);
            isClikableCollection = true;
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    // The status reply is tested before the general BaseResponse, so a status
                    // result always takes this branch. A result above 0 with isOk "0" means
                    // collected, and anything else means not collected.
                    if (msg.obj instanceof CollectStatusResponse) {
                        CollectStatusResponse collectStatus = (CollectStatusResponse) msg.obj;
                        // A failed status request also clears the collected icon, because only a
                        // confirmed positive result counts.
                        if (null != collectStatus && StringUtils.equals(collectStatus.getIsOk(), "0") && collectStatus.getResult() > 0) {
                            refreshGoodsCollection(true);
                        } else {
                            refreshGoodsCollection(false);
                        }
                    } else if (msg.obj instanceof BaseResponse) {
                        if (null != toast) {
                            toast.cancel();
                            toast = null;
                        }

                        BaseResponse baseResponse = (BaseResponse) msg.obj;
                        if (null != baseResponse && StringUtils.equals(baseResponse.getIsOk(), "0")) {
                            //点赞成功
                            if (isAddCollection) {
                                refreshGoodsCollection(true);
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, "已点赞", Toast.LENGTH_SHORT);
                            } else {
                                // Cancelling also raises the refreshingCollectList flag.
                                UIDataUtil.refreshingCollectList = true;
                                refreshGoodsCollection(false);
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, "取消点赞", Toast.LENGTH_SHORT);
                            }
                        } else if (null != baseResponse && StringUtils.isNotBlank(baseResponse.getMsg())) {
                            toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            if (isAddCollection)
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, "点赞失败", Toast.LENGTH_SHORT);
                            else
                                toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, "取消点赞失败", Toast.LENGTH_SHORT);
                        }

                    }
                    break;
                // A re-login reply opens the login flow instead of changing the collection state.
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(GoodsDetailActivity.this);
                    break;

            }
        }
    }

    /**
     * @param
     * @param
     * @desc 初始化固定不变数据
     */
    private void initProductNoChangeData(long commentCount, ProductCommentsInfo resultCommentsInfo) {
        // Builds the parts that do not change: brand row, name, product code, an empty promotion
        // list with its adapter, the comment count, and the comment or question preview. Comments
        // win when the count is above 0 and the list is not empty. Otherwise questions are shown
        // if any exist.
        if (StringUtils.isNotBlank(productDetailsInfo.getBrandName())) {
            iv_goods_brand_divide.setVisibility(View.VISIBLE);
            ll_good_detail_brand_info.setVisibility(View.VISIBLE);
            tv_good_detail_brand_name.setText("" + Html.fromHtml(productDetailsInfo.getBrandName()));
        } else {
            ll_good_detail_brand_info.setVisibility(View.GONE);
            iv_goods_brand_divide.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(productDetailsInfo.getProductName())) {
            tv_good_detail_good_name.setText(Html.fromHtml(AndroidUtil.cutWords(productDetailsInfo.getProductName())));
        }
        tv_good_detail_good_sn.setText(productDetailsInfo.getProductSysCode());

		   /* 商品公告 */
		promotionInfoList = new ArrayList<>();
		// Each call creates a new promotion list and adapter. productHandler later replaces
		// promotionInfoList, and the adapter receives the current list when the promotions are
		// expanded.
		promotionAdapter = new GoodsDetailPromotionAdapter(promotionInfoList, this, productDetailsInfo);

		lv_good_detail_promotions.setAdapter(promotionAdapter);
		/* 商品评论 */
        tv_good_detail_comment.setText("商品评论(" + commentCount + ")");

        if (null != resultCommentsInfo) {
            commentsList = resultCommentsInfo.getList();
        }


		/* 购物问题 */
        if (null == shoppingQuestionList) {
            shoppingQuestionList = new ArrayList<>();
        }

        // The cleared list is then replaced by the one inside the goods info when that list is
        // present.
        shoppingQuestionList.clear();
        if (resultNewGoodInfo != null && resultNewGoodInfo.getArticleList() != null && resultNewGoodInfo.getArticleList().getList() != null) {
            shoppingQuestionList = resultNewGoodInfo.getArticleList().getList();
        }
		

		/*** 品论数据必须是大于0 **/
        if (commentCount > 0 && !(null == commentsList || commentsList.size() <= 0)) {  //显示商品评论
            // 商品评论
            initProductDetailComment(commentsList);
        } else if (!(commentCount != 0 && !(null == commentsList || commentsList.size() == 0)) && !(null == shoppingQuestionList || shoppingQuestionList.size() <= 0)) { //显示常见问题
            // 常见问题
            initProductShoppingQuestion(true);
        } else {
            // With no comments and no questions, both preview blocks are hidden.
            ll_good_detail_comment_detail_one.setVisibility(View.GONE);
            ll_good_detail_question_detail.setVisibility(View.GONE);
        }


    }

    private List<ProductDetailComment> commentsList;

    /**
     * 评论
     *
     * @param commentsList
     */
    @SuppressLint("SimpleDateFormat")
    private void initProductDetailComment(List<ProductDetailComment> commentsList) {
        // Switches the preview to the comment tab and fills it from the first comment. The list
        // must not be empty; every caller checks that before calling.
        tv_good_detail_comment.setTextColor(getResources().getColor(R.color.red));
        tv_good_detail_question.setTextColor(getResources().getColor(R.color.c999999));
        ll_good_detail_comment_detail_one.setVisibility(View.VISIBLE);
        ll_good_detail_question_detail.setVisibility(View.GONE);
        view_good_detail_comment.setVisibility(View.VISIBLE);
        view_good_detail_question.setVisibility(View.INVISIBLE);

        // Only the newest entry is previewed, and the full list opens through
        // GoodsCommentActivity.
        ProductDetailComment ProductDetailComment = commentsList.get(0);
        if (ProductDetailComment == null) {
            tv_good_detail_comment.setText("商品评论(0)");
        }

        userName.setText(StringUtils.isBlank(ProductDetailComment.getUid()) ? "匿名" : ProductDetailComment.getUid());

        String userLevelName = UIDataUtil.updateLevel(ProductDetailComment.getUserLevel(), iv_comment_user_icon);
        userLevel.setText(StringUtils.isBlank(userLevelName) ? "普通会员" : userLevelName);
        commentDetail.setText(ProductDetailComment.getComments());
        // addTime is read as seconds since the epoch and multiplied by 1000 for Date. For example,
        // "1500000000" becomes 1500000000000 ms. A null or unparsable value falls back to the
        // current time.
        String addTime = ProductDetailComment.getAddTime();
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期格式
        try {
            if (addTime != null)
                date = new Date(Long.parseLong(addTime) * 1000);
        } catch (Exception exception) {
            date = new Date();
        }
        addTime = df.format(date);
        commentTime.setText(addTime);
        ratingBar.setCurrentStarCount(ProductDetailComment.getSatisfaction());
        comment_color.setText(ProductDetailComment.getColorName());
        comment_size.setText(ProductDetailComment.getSizeName());

    }

    private List<ResultArticleBean> shoppingQuestionList;

    /***
     * 购物问题
     *
     * @param isRequest
     */
    private void initProductShoppingQuestion(boolean isRequest) {
        // With no cached questions, passing true fetches the article list once. The reply calls
        // back with false, so an empty result ends in the "暂无常见问题" toast rather than another
        // request. With cached questions the preview is built at once.
        if ((null == shoppingQuestionList || shoppingQuestionList.size() == 0)) {
            if (isRequest) {
                if (memberService == null) {
                    memberService = new MemberService(mBaseGsonService);
                }
                // QuestionHandler is created with true, so it calls this method again with false
                // once the reply arrives.
                memberService.getArticleList(new QuestionHandler(true));
            } else {
                //显示消息
                if (null != toast) {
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
     * Switches the preview to the question tab and shows at most two entries, skipping any with a
     * blank title or content.
     */
    private void addProductShoppingView() {
        tv_good_detail_comment.setTextColor(getResources().getColor(R.color.c999999));
        tv_good_detail_question.setTextColor(getResources().getColor(R.color.red));
        ll_good_detail_comment_detail_one.setVisibility(View.GONE);
        ll_good_detail_question_detail.setVisibility(View.VISIBLE);
        view_good_detail_comment.setVisibility(View.GONE);
        view_good_detail_question.setVisibility(View.VISIBLE);

        ll_question_detail_more.removeAllViews();
        if (null != shoppingQuestionList && shoppingQuestionList.size() > 0) {
            // The preview is capped at two entries. With five questions, count is 2.
            int count = shoppingQuestionList.size() > 2 ? 2 : shoppingQuestionList.size();
            for (int i = 0; i < count; i++) {
                ResultArticleBean bean = shoppingQuestionList.get(i);
                // Skipped entries still occupy an index, so the divider is hidden only for index
                // count - 1.
                if (null == bean || !StringUtils.isNotBlank(bean.getTitle()) || !StringUtils.isNotBlank(bean.getContent())) {
                    continue;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_shopping_question_item, null);
                TextView tv_question_title = (TextView) view.findViewById(R.id.tv_question_title);
                TextView tv_question_content = (TextView) view.findViewById(R.id.tv_question_content);
                View view_divide = view.findViewById(R.id.view_divide);
                view_divide.setVisibility(View.VISIBLE);
                // The entry at the last index has no divider under it.
                if (i == count - 1) {
                    view_divide.setVisibility(View.GONE);
                }
                String title = bean.getTitle();
                // An escaped line break is turned into a real <br/> so Html.fromHtml renders it. A
                // title like "Q&lt;br /&gt;" becomes "Q<br/>", and the trailing break is then
                // dropped, leaving "Q".
                if (title.contains("&lt;br /&gt;")) {
                    title = title.replaceAll("&lt;br /&gt;", "<br/>");
                }
                // A trailing break would leave an empty line under the text, so it is cut off.
                if (title.endsWith("<br/>")) {
                    title = title.substring(0, title.lastIndexOf("<br/>"));
                }

                String content = bean.getContent();
                if (content.contains("&lt;br /&gt;")) {
                    content = content.replaceAll("&lt;br /&gt;", "<br/>");
                }
                // The content additionally unescapes &lt;, &gt; and &quot;, so embedded markup is
                // rendered rather than shown as text.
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

    /**************** 相关接口请求回调 START *********************************/
    private List<PromotionInfo> promotionInfoList;
    /**
     * Adapter for the expanded promotion list, created in initProductNoChangeData or on collapse
     * if missing.
     */
    private GoodsDetailPromotionAdapter promotionAdapter;
    /**
     * Store code from the intent. A blank value becomes the channel code in initGoodsInfo, and
     * equality with that code marks the main channel throughout the page.
     */
    private String storeId;

    /**
     * Receives the goods info and promotion replies as message 17, told apart by the object type,
     * and errors as 0 or 18. The purchase dialogs report color and size through 512, 513 and 514.
     * Goods info comes first; for the main channel outside flash sales it triggers the promotion
     * request, whose reply then redraws the promotions and the activity state.
     */
    private Handler productHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case 18: //商品详情信息获取出错
                    dismissLoadingLayout(fl_good_detail_container);
                    if (null != toast) {
                        toast.cancel();
                        toast = null;
                    }
                    // An error message carried by the reply is shown as it is, and a missing one
                    // falls back to a network error text.
                    toast = AndroidUtil.showCenterToast(GoodsDetailActivity.this, null != msg.obj ? msg.obj.toString() : "网络连接异常", Toast.LENGTH_SHORT);
                    break;
                case 17:
                    //先获取商品详情，再获取促销信息
                    if (msg.obj instanceof NewGoodsInfoResponse) {

                        NewGoodsInfoResponse response = (NewGoodsInfoResponse) msg.obj;
                        // Only a successful reply with a result replaces resultNewGoodInfo. On
                        // failure it stays as it was, null on the first load, which sends initData
                        // to its error path.
                        if (response != null && "0".equals(response.getIsOk()) && response.getResult() != null) {
                            resultNewGoodInfo = response.getResult();

                            // Promotions are requested only for the main channel outside flash
                            // sales, and the overlay stays up until that reply arrives. Other
                            // pages hide it now.
                            if (StringUtils.equals(storeId, UIDataUtil.channelCode) && from != 5) {
                                mGoodsDetailService.getNewProductPromotions(productHandler, productId, storeId, "", "");
                            } else {
                                dismissLoadingLayout(fl_good_detail_container);
                            }
                            // The gallery banners are set up as soon as the goods info arrives,
                            // before the promotion reply.
                            connServiceImage();
                        } else {
                            dismissLoadingLayout(fl_good_detail_container);
                        }
                        // initData waits for the first top layout pass. Until isTopLayout is set,
                        // this reply fills no views.
                        if (isTopLayout) {
                            initData();
                        }

                    } else if (msg.obj instanceof NewGoodsPromoInfosResponse) {
                        NewGoodsPromoInfosResponse promoInfosResponse = (NewGoodsPromoInfosResponse) msg.obj;
                        if (promoInfosResponse != null && "0".equals(promoInfosResponse.getIsOk()) && promoInfosResponse.getResult() != null) {

                            //商品组合购、套装、赠品、本品赠品信息
                            GoodsPromoInfos promotionsInfo = promoInfosResponse.getResult().getBgProductPromoInfo();
                            // Each promotion detail is turned into a PromotionInfo. Type 5
                            // promotions that are not suit type 2 and report goods get their suit
                            // goods attached through initGoodsSuitInfo.
                            if (null != promotionsInfo && promotionsInfo.getEncapsulationPromoDtls() != null && promotionsInfo.getEncapsulationPromoDtls().size() > 0) {

                                promotionInfoList = new ArrayList<>();
                                int promotionCount = promotionsInfo.getEncapsulationPromoDtls().size();

                                for (int i = 0; i < promotionCount; i++) {
                                    SinglePromotionInfo singlePromotionInfo = promotionsInfo.getEncapsulationPromoDtls().get(i);
                                    PromotionInfo promotionInfo = new PromotionInfo();
                                    promotionInfo.setPromotionId(singlePromotionInfo.getPromotionId());
                                    promotionInfo.setPromotionContent(singlePromotionInfo.getPromotionName());
                                    promotionInfo.setPromotionType(singlePromotionInfo.getPromotionType());
                                    promotionInfo.setPromotionSuitType(singlePromotionInfo.getSuitType());
                                    // A goods count of 0 skips the suit lookup, so such a
                                    // promotion has no goods list and the filter below drops it.
                                    if (promotionInfo.getPromotionType() == 5 && promotionInfo.getPromotionSuitType() != 2) {
                                        if (singlePromotionInfo.getGoodsCount() > 0)
                                            initGoodsSuitInfo(promoInfosResponse.getResult().getBgSuitGoodsList(), promotionsInfo.getPromoIdAndTypeMap(), promotionInfo);
                                    }
                                    // A promotion is kept if it is not type 5, or is type 5 with
                                    // suit type 2, or is type 5 with suit goods attached. For
                                    // example, type 5 with suit type 1 and no goods attached is
                                    // dropped.
                                    if (promotionInfo.getPromotionType() != 5 || (promotionInfo.getPromotionType() == 5 && promotionInfo.getPromotionSuitType() == 2) || (promotionInfo.getPromotionType() == 5 && promotionInfo.getPromotionSuitType() != 2) && (promotionInfo.getGoodsSuitList() != null && promotionInfo.getGoodsSuitList().size() > 0)) {
                                        promotionInfoList.add(promotionInfo);
                                    }
                                }
                                // The times are copied only when promotion details exist. They
                                // feed the activity countdown and the flash-sale checks in the
                                // click handler.
                                currentSystemTime = promotionsInfo.getCurrentSystemTime();
                                singPromoStartTime = promotionsInfo.getSingPromoStartTime();   //秒杀时间戳
                                singlePromoEndTime = promotionsInfo.getSinglePromoEndTime();
                            }
                            // Second pass with no target promotion: suits whose promotion id is
                            // missing from the id-to-type map are added as their own promotions.
                            initGoodsSuitInfo(promoInfosResponse.getResult().getBgSuitGoodsList(), (null != promotionsInfo && promotionsInfo.getPromoIdAndTypeMap() != null ? promotionsInfo.getPromoIdAndTypeMap() : null), null);
                            if (promotionInfoList != null && promotionInfoList.size() > 0) {

                                if (null != ll_good_detail_promotions)
                                    ll_good_detail_promotions.setVisibility(View.VISIBLE);

                                // One promotion gets the single-row view and several get the list
                                // of names. In both cases a tap expands them.
                                if (promotionInfoList.size() == 1) {
                                    initProductPromotionInfoByOnePromotions();
                                    rl_show_one_promotions_info.setOnClickListener(new PromotionOnClickListener(false));
                                } else {
                                    initProductPromotionInfoByMorePromotions();
                                    ll_show_other_promotions_info.setOnClickListener(new PromotionOnClickListener(true));
                                }
                            } else {
                                if (null != ll_good_detail_promotions) {
                                    ll_good_detail_promotions.setVisibility(View.GONE);
                                }
                            }

                            // Redraws the button and countdown now that the activity times are
                            // known.
                            initActivityData();

                        }
                    }
                    break;

                // The dialogs report the current selection here. Both values show "已选择" with size
                // then color. Only a color asks for a size, and only a size asks for a color. The
                // selection is kept so the dialogs can open with it pre-selected.
                case 512: //选择了尺码颜色
                    if (msg.obj instanceof SelectColorAndSize) {
                        selectColorAndSize = (SelectColorAndSize) msg.obj;
                        //更改成非默认样式
                        if (selectColorAndSize != null && selectColorAndSize.getProductColor() != null && StringUtils.isNotBlank(selectColorAndSize.getProductColor().getSaleAttr1Value()) && selectColorAndSize.getProductSize() != null && StringUtils.isNotBlank(selectColorAndSize.getProductSize().getSaleAttr2Value())) {
                            // Label format, for example: 已选择："M"  "Red", size first.
                            tv_select_color_size.setText("已选择：\"" + selectColorAndSize.getProductSize().getSaleAttr2Value() + "\"" + "  " + "\"" + selectColorAndSize.getProductColor().getSaleAttr1Value() + "\"");
                        } else {
                            if (selectColorAndSize != null && selectColorAndSize.getProductColor() != null && StringUtils.isNotBlank(selectColorAndSize.getProductColor().getSaleAttr1Value())) {
                                tv_select_color_size.setText("请选择尺码");
                            } else if (selectColorAndSize != null && selectColorAndSize.getProductSize() != null && StringUtils.isNotBlank(selectColorAndSize.getProductSize().getSaleAttr2Value())) {
                                tv_select_color_size.setText("请选择颜色");


                            }
                        }
                    }
                    break;

                // The selection was cleared in a dialog, so the default label comes back.
                case 513:
                    //恢复原有样式
                    selectColorAndSize = null;
                    tv_select_color_size.setText("选择尺码 颜色");
                    break;
                // A dialog sent an updated product. It replaces productDetailsInfo only when both
                // attribute lists are present, and it also clears the remembered selection.
                case 514:
                    if (msg.obj instanceof ProductDetails) {
                        ProductDetails pd = (ProductDetails) msg.obj;
                        if (pd != null && pd.getSaleAttrList() != null && pd.getSaleAttrList().getSaleAttr1List() != null && pd.getSaleAttrList().getSaleAttr2List() != null) {
                            //恢复原有样式
                            selectColorAndSize = null;
                            tv_select_color_size.setText("选择颜色 尺码");

                            // Later purchase checks and dialogs use this updated product.
                            productDetailsInfo = pd;
                        }
                    }
                    break;

            }
        }
    };
    /**
     * Stores the image detail on success. Once the lower area has been laid out, fragment 0 is
     * shown whatever the outcome. A failed reply leaves resultProductImageDetail null, so
     * fragments built at that point receive null.
     */
    private Handler productImageHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissLoadingLayout(fl_good_detail_container);
            switch (msg.what) {
                case ResponseCode.SUCCESS:  // 图片详情
                    if (msg.obj instanceof ProductImageDetailResponse) {
                        ProductImageDetailResponse imageResponse = (ProductImageDetailResponse) msg.obj;
                        if (null != imageResponse && StringUtils.equals("0", imageResponse.getIsOk()) && null != imageResponse.getResult()) {
                            // Kept so that later 153 messages skip the request and only trigger
                            // image loading.
                            resultProductImageDetail = imageResponse.getResult();
                        }
                    }
                    break;

            }
            // If the lower area has not been laid out yet, its first layout pass shows fragment 0
            // once this data is present.
            if (isBottomLayout)
                setFragment(0);
        }
    };

    //图片详情信息
    private ResultProductImageDetail resultProductImageDetail;

    /**
     * Runs on the main thread once per tick posted by MyTimeTask, using the advanced
     * currentSystemTime. Flash sales count down to the start, then to the end, and finally hide
     * the countdown and stop the timer. Other activities count down to the end; when the end is
     * reached they restore the VIP prices, stop the timer and request the goods info again.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dates are built only for the log line below.
            Date currentDate = new Date(currentSystemTime);
            Date endDate = new Date(singlePromoEndTime);
            XLog.e("时间", "当前和结束时间：" + currentDate + "---------" + endDate);
            if (from == 5) {
                // Before the start it counts down to the start, and from the start until the end
                // it counts down to the end. At or after the end, the layout is hidden and the
                // timer stops.
                if (currentSystemTime < singPromoStartTime) {
                    tv_good_detail_second_desc.setText("距离活动开始");
                    long time_remaining = singPromoStartTime - currentSystemTime;
                    convetorSecondTime(time_remaining);
                } else if (currentSystemTime >= singPromoStartTime && currentSystemTime < singlePromoEndTime) {
                    //前端计时
                    tv_good_detail_second_desc.setText("剩余时间");
                    long time_remaining = singlePromoEndTime - currentSystemTime;
                    convetorSecondTime(time_remaining);
                } else {
                    ll_good_detail_second_time.setVisibility(View.GONE);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            } else {
                // Other activities show a day-based countdown, for example "1天 01:01:01后结束". A
                // remaining time of 0 or less ends the activity.
                long time_remaining = singlePromoEndTime - currentSystemTime;
                if (time_remaining > 0) {
                    tv_good_detail_promotion_time.setText(convetorTime(time_remaining) + "后结束");
                } else {
                    // The VIP prices come back because the activity price no longer applies.
                    tv_good_detail_vip_price.setVisibility(View.VISIBLE);
                    tv_good_detail_svip_price.setVisibility(View.VISIBLE);
                    tv_good_detail_promotion_time.setVisibility(View.GONE);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // After the end the product is requested again, so prices and states come from
                    // a new reply.
                    initGoodsInfo();
                }
            }
        }
    };

    /**
     * Timer for the countdown. It is created when a countdown starts and cancelled when the sale
     * ends, in finish, and in onDestroy.
     */
    private Timer mTimer;
    private MyTimeTask mTimeTask;
    /**
     * True only while a flash sale has not started. It skips the sold-out relabelling, so "即将开始"
     * stays on the button.
     */
    private boolean isBeginLater = false;

    /**
     * Splits milliseconds into days, hours, minutes and seconds, padding each time part to two
     * digits. 90061000 ms is 86400000 + 3600000 + 60000 + 1000, which gives "1天 01:01:01".
     */
    private String convetorTime(long time) {
        String hours;
        String minutes;
        String seconds;
        // Days are taken out first and each later step subtracts the larger units, so each part
        // stays within its own range.
        long day = (time) / (1000 * 60 * 60 * 24);//相差的天
        long hour = (time - day * 60 * 60 * 1000 * 24) / (1000 * 60 * 60);//相差的小时
        long minute = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000) / (1000 * 60);//相差的分钟
        long second = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000 - minute * 1000 * 60) / 1000;//相差的秒
        hours = hour + "";
        if (hour < 10)
            hours = "0" + hour;
        minutes = minute + "";
        if (minute < 10)
            minutes = "0" + minute;
        seconds = second + "";
        if (second < 10)
            seconds = "0" + second;

        return day + "天 " + hours + ":" + minutes + ":" + seconds;
    }

    /**
     * Same split, but days are folded into the hours shown in three separate views. 90061000 ms
     * gives "25", "01" and "01". Hours can go past 99.
     */
    private void convetorSecondTime(long time) {
        String hours;
        String minutes;
        String seconds;
        long day = (time) / (1000 * 60 * 60 * 24);//相差的天
        long hour = (time - day * 60 * 60 * 1000 * 24) / (1000 * 60 * 60);//相差的小时
        long minute = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000) / (1000 * 60);//相差的分钟
        long second = (time - day * 60 * 60 * 1000 * 24 - hour * 60 * 60 * 1000 - minute * 1000 * 60) / 1000;//相差的秒
        // Folding days into hours lets flash sales longer than a day still fit the hours, minutes
        // and seconds display.
        hour = hour + day * 24;
        hours = hour + "";
        if (hour < 10)
            hours = "0" + hour;
        minutes = minute + "";
        if (minute < 10)
            minutes = "0" + minute;
        seconds = second + "";
        if (second < 10)
            seconds = "0" + second;
        tv_good_detail_promotion_hour_time.setText(hours);
        tv_good_detail_promotion_minute_time.setText(minutes);
        tv_good_detail_promotion_second_time.setText(seconds);
    }

    /**
     * Runs on the Timer thread. Each tick adds one second to the time value taken from the reply
     * rather than reading the device clock, then posts to mTimeHandler so the views are updated on
     * the main thread.
     */
    private class MyTimeTask extends TimerTask {
        @Override
        public void run() {
            // Only this tick advances currentSystemTime. Replies can overwrite it with new times.
            currentSystemTime += 1000;
            mTimeHandler.sendEmptyMessage(0);
        }
    }


    /**
     * Normal sale state. Activity type 1 before its end hides the VIP prices and starts a
     * one-second countdown. Otherwise the VIP prices are shown and the timer is stopped. Then the
     * button and sold-out label are set: status below 0 is "已下架", and stock below 1 or a status
     * other than 1 is "已售罄". The go-top button moves from 75 dp up to 115 dp above the bottom when
     * the label shows.
     */
    private void initActivityData() {
        ll_good_detail_second_time.setVisibility(View.GONE);
        if (productDetailsInfo != null) {
            //初始化文字颜色
            btn_good_detail_add_cart.setTextColor(getResources().getColor(R.color.white));

            // The countdown applies only while the local clock is before the end. With the end
            // already passed, the VIP prices return.
            if (productDetailsInfo.getActivityType() == 1 && currentSystemTime < singlePromoEndTime) {
                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);
                tv_good_detail_promotion_time.setVisibility(View.VISIBLE);
                long time_remaining = singlePromoEndTime - currentSystemTime;
                tv_good_detail_promotion_time.setText(convetorTime(time_remaining) + "后结束");
                //显示时间读秒
                mTimer = new Timer();
                // Any earlier task is cancelled before the new one is scheduled, so the clock
                // advances once per second.
                if (null != mTimeTask) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();
                // The first tick comes one second after scheduling and repeats every second.
                mTimer.schedule(mTimeTask, 1000, 1000);
            } else {
                tv_good_detail_vip_price.setVisibility(View.VISIBLE);
                tv_good_detail_svip_price.setVisibility(View.VISIBLE);
                tv_good_detail_promotion_time.setVisibility(View.GONE);
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
            tv_goods_detail_sale_out.setVisibility(View.GONE);

            // The go-top button sits at the bottom right, 15 dp from the edge and 75 dp up, and
            // higher when the sold-out label is shown.
            FrameLayout.LayoutParams goToFl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            goToFl.gravity= Gravity.RIGHT|Gravity.BOTTOM;
            goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 75));
            btn_good_detail_add_cart.setText("加入购物袋");
            btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_red_btn);
            // Status below 0 counts as off the shelf. A zero status, or any status other than 1,
            // falls to the sold-out check below.
            if (productDetailsInfo.getStatus() < 0) {
                goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 115));
                tv_goods_detail_sale_out.setVisibility(View.VISIBLE);
                tv_goods_detail_sale_out.setText("已下架");
                btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
            } else {
                // For example, status 1 with stock 0, or status 2 with stock 10, both show "已售罄".
                if (productDetailsInfo.getStockNum() < 1 || productDetailsInfo.getStatus() != 1) {
                    goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 115));
                    tv_goods_detail_sale_out.setVisibility(View.VISIBLE);
                    tv_goods_detail_sale_out.setText("已售罄");
                    btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
                }
            }

            goTopBtn.setLayoutParams(goToFl);
        }


    }

    /**
     * Flash-sale state. The sale times, stock and price from the goods info overwrite the product
     * values. The price text and the button are then set for one of three phases: before the
     * start, running or ended. Unless the sale has not started, an empty stock or a status below 1
     * relabels the button as sold out.
     */
    private void initSecondActivityData() {
        tv_goods_detail_sale_out.setVisibility(View.GONE);
        if (null != resultNewGoodInfo && null != resultNewGoodInfo.getMallSecondTime()) {
            SecondProductTimeBean secondTimeBean = resultNewGoodInfo.getMallSecondTime();
            currentSystemTime = secondTimeBean.getNewTimeLong();
            singPromoStartTime = secondTimeBean.getStartTimeLong();
            singlePromoEndTime = secondTimeBean.getEndTimeLong();
            XLog.e("秒杀返回时间", "currentSystemTime:" + currentSystemTime + "      singPromoStartTime:" + singPromoStartTime + "       singlePromoEndTime:" + singlePromoEndTime);
            // The product's stock and price become the flash-sale values, so the purchase dialog
            // and the click checks use them.
            productDetailsInfo.setStockNum(secondTimeBean.getSecondScock());
            productDetailsInfo.setMaxSalesPrice(secondTimeBean.getSecondPrice());
            productDetailsInfo.setMinSalesPrice(secondTimeBean.getSecondPrice());
        }

        if (productDetailsInfo != null) {
            double minPrice = productDetailsInfo.getMinSalesPrice();
            double maxPrice = productDetailsInfo.getMaxSalesPrice();
            // Equal minimum and maximum give a single price, for example "¥59"; otherwise a range
            // such as "¥59-69".
            mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-" + AndroidUtil.numberFormat(maxPrice);
            if (minPrice == maxPrice) {
                mpriceExtent = "¥" + AndroidUtil.numberFormat(productDetailsInfo.getMaxSalesPrice());
            }
            XLog.i("mpriceExtent", mpriceExtent);
            tv_good_detail_sale_price.setText(mpriceExtent);
            //初始化文字颜色
            btn_good_detail_add_cart.setTextColor(getResources().getColor(R.color.white));


            FrameLayout.LayoutParams goToFl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            goToFl.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 125));
            btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_red_btn);

            btn_good_detail_add_cart.setText("立即购买");

            // Three states: not started (counting down to the start), running (counting down to
            // the end), and ended. Running starts at the exact start instant.
            if (currentSystemTime < singPromoStartTime) {
                //前段计数
                isBeginLater = true;
                // Not started: VIP prices are hidden, the countdown runs toward the start, and the
                // button reads "即将开始" on a grey background.
                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);

                ll_good_detail_second_time.setVisibility(View.VISIBLE);
                tv_good_detail_second_desc.setText("距离活动开始");
                long time_remaining = singPromoStartTime - currentSystemTime;
                convetorSecondTime(time_remaining);
                btn_good_detail_add_cart.setText("即将开始");
                btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
                // Each running phase creates its own timer, which mTimeHandler stops once the sale
                // has ended.
                mTimer = new Timer();
                if (null != mTimeTask) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();
                mTimer.schedule(mTimeTask, 1000, 1000);

            } else if (currentSystemTime >= singPromoStartTime && currentSystemTime < singlePromoEndTime) {
                isBeginLater = false;
                //前段计数
                tv_good_detail_vip_price.setVisibility(View.GONE);
                tv_good_detail_svip_price.setVisibility(View.GONE);
                ll_good_detail_second_time.setVisibility(View.VISIBLE);
                tv_good_detail_second_desc.setText("剩余时间");
                btn_good_detail_add_cart.setText("立即购买");
                long time_remaining = singlePromoEndTime - currentSystemTime;
                convetorSecondTime(time_remaining);
                mTimer = new Timer();
                if (null != mTimeTask) {
                    mTimeTask.cancel();
                    mTimeTask = null;
                }
                mTimeTask = new MyTimeTask();
                mTimer.schedule(mTimeTask, 1000, 1000);
            } else {  //已经结束
                // Ended: the countdown is hidden, the button reads "已结束", the timer is stopped and
                // the go-top button goes back to 75 dp.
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
            //已经库存结束
            if (!isBeginLater) {
                // This check applies to both the running and the ended phase. An ended sale with
                // zero stock shows "已售罄" instead of "已结束", and the click handler then closes the
                // page on a tap.
                if (productDetailsInfo.getStockNum() <= 0 || productDetailsInfo.getStatus() < 1) {
                    goToFl.setMargins(0, 0, AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 75));
                    btn_good_detail_add_cart.setText("已售罄");
                    btn_good_detail_add_cart.setBackgroundResource(R.drawable.add_cart_select_gray_btn);
                }

            }
            // The go-top margin chosen above is applied to the go-top button.
            goTopBtn.setLayoutParams(goToFl);
        }


    }

    /**
     * Layout inflated by the base activity for this page.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void finish() {
        // Stopping the timer here means no more ticks after the page starts closing, even before
        // onDestroy runs.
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
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "商品详情";
    }

    /**
     * Leaving the page releases the bottom fragments, resets the nav bar color, and scrolls both
     * containers and the page back to the top. mCurrentPostion becomes -2, so the next arrival at
     * the second page rebuilds fragment 0.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The fragments are cleared only if one was shown. onDestroy clears them again either way.
        if (mCurrentFragment != null) {
            clearBottomView();
        }
        if (navBar != null) {
            navBar.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }
        if (topScrollView != null)
            topScrollView.smoothScrollTo(0, 0);
        if (null != scroll_view_container)
            scroll_view_container.goTop();
        if (null != goTopBtn)
            goTopBtn.setVisibility(View.GONE);
        mCurrentPostion = -2;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Releases views, dialogs, lists, fragments and services and clears them to null. Pending
        // messages are removed from each handler and both timers are cancelled. The whole teardown
        // is wrapped in a try whose exceptions are ignored.
        super.onDestroy();
        // The pager's drawables are unbound through AndroidUtil before the pager itself is
        // released.
        try {
            if (null != mBannerViewPager) {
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
            if (null != topScrollView) {
                topScrollView.removeAllViews();
                topScrollView = null;
            }

            if (null != secondBuyDialog) {
                secondBuyDialog = null;
            }
            if (null != shopCartDialog) {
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
            if (null != memberService) {
                memberService = null;
            }
            if (null != lv_good_detail_promotions) {
                lv_good_detail_promotions = null;
            }

            if (null != promotionAdapter) {
                promotionAdapter = null;
            }
            if (null != hideAnimSet) {
                hideAnimSet.cancel();
                hideAnimSet = null;
            }
            if (null != showAnimSet) {
                showAnimSet.cancel();
                showAnimSet = null;
            }
            if (null != onBottomScrollListener) {
                onBottomScrollListener = null;
            }

            if (null != viewOnClickListener) {
                viewOnClickListener = null;
            }


            if (null != goodsDetailFragment) {
                goodsDetailFragment.clear();
                goodsDetailFragment = null;
            }
            if (null != goodsDetailImageDetailFragment) {
                goodsDetailImageDetailFragment.onDestroy();
                goodsDetailImageDetailFragment = null;
            }
            if (null != goodsDetailInfoDetailFrament) {
                goodsDetailInfoDetailFrament.onDestroy();
                goodsDetailInfoDetailFrament = null;
            }
            if (null != goodsDetailRecommendDetailFragment) {
                goodsDetailRecommendDetailFragment.onDestroy();
                goodsDetailRecommendDetailFragment = null;
            }

            if (null != mCurrentFragment) {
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
            // Removing queued messages means a reply already posted to this handler is not
            // processed after teardown.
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
            if (null != exchangeDetailDialog) {
                exchangeDetailDialog.dismiss();
                exchangeDetailDialog = null;
            }
            // The time handler is cleared with its pending messages. The timer task and timer are
            // cancelled just after.
            if (null != mTimeHandler) {
                mTimeHandler.removeCallbacksAndMessages(null);
                mTimeHandler = null;
            }
            if (null != mTimeTask) {
                mTimeTask.cancel();
                mTimeTask = null;
            }
            // Only the queued image-loading message is removed. The handler itself stays in place.
            if (null != mLoadImageHandler) {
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
            //底部

            if (null != shopCartDialog) {
                shopCartDialog = null;
            }

            if (null != ll_show_promotions_info) {
                ll_show_promotions_info.removeAllViews();
            }
            if (null != ll_question_detail_more) {
                ll_question_detail_more.removeAllViews();
            }
            if (mBannersOnPageChangeListener != null) {
                mBannersOnPageChangeListener = null;
            }


        } catch (Exception ex) {

        }


    }


    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * 是否已经有第一次显示
     */
    private boolean isTopLayout = false;
    /**
     * Both flags are set by the first layout passes. isTopLayout gates initData in productHandler,
     * and isBottomLayout gates setFragment(0) in productImageHandler.
     */
    private boolean isBottomLayout = false;


    /**
     * 图片详情 Fragment
     **/
    private GoodsDetailImageDetailFragment goodsDetailImageDetailFragment = null;

    //商品详情 Fragment（商品基本介绍）
    private GoodsDetailInfoDetailFrament goodsDetailInfoDetailFrament = null;

    //推荐商品 Fragment
    private GoodsDetailRecommendDetailFragment goodsDetailRecommendDetailFragment = null;


    /**
     * The three bottom fragments in tab order: 0 image detail, 1 product info, 2 recommendations.
     * switchFragment indexes into this list.
     */
    private ArrayList<AbBaseFragment> goodsDetailFragment = null;

    /**** 商品信息发生改变的状态 ******/
    private boolean isRefreshProduct = true;
    /**
     * QQ API instance used for sharing. It is fetched lazily on the first share.
     */
    private Tencent mTencent;

    /**
     * 秒杀开始和结束时间
     */
    private long singPromoStartTime;   //秒杀时间戳
    /**
     * Times in milliseconds, taken from the promotion reply or from the flash-sale time block.
     * currentSystemTime is advanced on the Timer thread and read on the main thread.
     */
    private long singlePromoEndTime;
    /**
     * 系统当前时间
     */
    private long currentSystemTime;

    /**
     * Rewrites the intent image to a 240x288 variant, the same 5:6 ratio as the gallery, and
     * starts loading it through Glide so the placeholder banner can show quickly.
     */
    private void resetImgUrl() {
        if (StringUtils.isNotBlank(imageUrl)) {
            imageUrl = ImageUrlUtil.getImgUrl(ImageUrlUtil.subImageUrl(imageUrl), "240", "288", this);
            GlideUtils.load(Glide.with(this), imageUrl);
        }
    }

    /**
     * Logged in means the stored user id is non-blank. onResume compares this with isLogin to
     * detect a login or logout.
     */
    private boolean isNotEmptyUserId() {
        return StringUtils.isNotBlank(UIDataUtil.getUserId(this));
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Runs before onResume, so the loading text is on screen while the first setup and the
        // goods info request run. initData removes it.
        ll_good_detail_load = (LinearLayout) findViewById(R.id.ll_good_detail_load);

        showLoadingLayout(ll_good_detail_load, "加载数据中", false, true);
    }

    /**
     * Created on the first resume and shared by the info, promotion, image detail and collection
     * requests.
     */
    private GoodsDetailService mGoodsDetailService;

    /**
     * Two-page scroll container for the upper page and the lower fragment area. initView gives it
     * the header drawables and a RecommendHandler, and onDestroy destroys it.
     */
    private ScrollViewContainer scroll_view_container;

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is only stored. The page does not reload for it.
        detailIntent = intent;
    }

    /**
     * Returns true for every touch, consuming it at the view it is set on.
     */
    private View.OnTouchListener noClickOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results come back through this method and are passed to the QQ API, if one was
        // created.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Duration in milliseconds of the bottom bar slide animations.
     */
    private static final long ANIMATIONTIME = 200;

    /**
     * 促销信息展开、收起
     */
    private class PromotionOnClickListener implements View.OnClickListener {
        /**
         * Chooses which collapsed view a collapse returns to: true gives the list of names, false
         * the single row.
         */
        private boolean isMorePromotion;

        public PromotionOnClickListener(boolean isMorePromotion) {
            this.isMorePromotion = isMorePromotion;
        }

        @Override
        public void onClick(View v) {
            // A tap on a collapsed row expands the list and installs a collapse listener on the
            // description bar. A tap on that bar collapses back and empties the adapter, so the
            // list takes no space until the next expansion.
            switch (v.getId()) {
                case R.id.ll_show_promotion_desc:
                    if (isMorePromotion) {
                        initProductPromotionInfoByMorePromotions();
                    } else {
                        initProductPromotionInfoByOnePromotions();
                    }
                    if (promotionAdapter == null) {
                        promotionAdapter = new GoodsDetailPromotionAdapter(promotionInfoList, mContext, productDetailsInfo);
                    }
                    // An empty list is handed to the adapter rather than a null one, and
                    // notifyDataSetChanged removes the expanded rows.
                    promotionAdapter.setPromoIdAndNameMap(new ArrayList<>());
                    promotionAdapter.notifyDataSetChanged();
                    break;
                case R.id.rl_show_one_promotions_info:
                case R.id.ll_show_other_promotions_info:
                    initPromotionInfoByAdapter();
                    // The collapse listener is created with the same flag, so collapsing returns
                    // to the view the user expanded from.
                    ll_show_promotion_desc.setOnClickListener(new PromotionOnClickListener(isMorePromotion));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the article list on a successful reply. With the flag set, it then calls
     * initProductShoppingQuestion(false), which shows the questions or a toast but never requests
     * again. A failed reply still reaches that call and ends in the toast.
     */
    private class QuestionHandler extends Handler {
        private boolean isRefreshQuestionData;

        public QuestionHandler(boolean isRefreshQuestionData) {
            super();
            this.isRefreshQuestionData = isRefreshQuestionData;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof GetArticleListResponse) {
                        GetArticleListResponse getArticleListResponse = (GetArticleListResponse) msg.obj;
                        if (null != getArticleListResponse && StringUtils.equals(getArticleListResponse.getIsOk(), "0") && null != getArticleListResponse.getResult() && null != getArticleListResponse.getResult().getList()) {
                            shoppingQuestionList = getArticleListResponse.getResult().getList();
                        }
                    }
                    break;

            }
            // The call runs after any status, so the user always gets either the questions or the
            // empty-list toast.
            if (isRefreshQuestionData) {
                initProductShoppingQuestion(false);
            }
        }
    }


    /**
     * Listeners that load images once their views become visible, keyed by view. It is a
     * synchronized map in insertion order, created on the first resume and cleared in onDestroy.
     */
    private Map<View, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;

    /**
     * Runs every registered image listener in one pass. Several 153 messages close together post
     * several delayed 9999 messages. The pass removes any still queued, so they collapse into one.
     */
    private Handler mLoadImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (null != mOnLoadImageListeners) {
                    // Removing queued duplicates before the loop means one burst of scroll
                    // messages triggers a single pass.
                    mLoadImageHandler.removeMessages(9999);
                    for (OnViewVisibiltyLoadImageListener listenr : mOnLoadImageListeners.values()) {
                        listenr.onload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
