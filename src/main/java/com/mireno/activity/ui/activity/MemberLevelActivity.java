/*
 * Shows the user's membership level as six swipeable cards in a ViewPager, one per level, with a
 * rights section below that changes with the selected card. initView asks the presenter for the
 * level list and wires the scroll, back and help controls. When the list arrives through
 * getLevelList, showTilePage builds the pager, and each card is filled by setLevelViewStatus,
 * which picks one setLevel*Info method by page position. The user's levelid (0, 11, 21, 31, 41 or
 * 51) decides whether each card is the current, a passed or a pending level. onPageSelected then
 * rewrites the shared rights rows from mLeveListBeans at the selected position.
 */
package com.mireno.activity.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityMemberLevelBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.adapter.BaseVPAdapter;
import com.mireno.activity.ui.entity.LeveListBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IMemberLevelView;
import com.mireno.activity.ui.presenter.MemberLevelPresenter;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.view.VpTranform;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the IMemberLevelView that receives the level list and as the page-change listener of
 * its own ViewPager, so page binding and rights updates share the fields below.
 */
public class MemberLevelActivity extends BaseActivity<ActivityMemberLevelBinding, MemberLevelPresenter> implements IMemberLevelView, ViewPager.OnPageChangeListener {

    /**
     * Card background for each page; the index is both the ViewPager position and the level order,
     * and the six entries set the page count in showTilePage.
     */
    private int[] iconIds = new int[]{
            R.mipmap.icon_level_bg1, R.mipmap.icon_level_bg2
            , R.mipmap.icon_level_bg3, R.mipmap.icon_level_bg4,
            R.mipmap.icon_level_bg5, R.mipmap.icon_level_bg6
    };
    /**
     * User snapshot taken once in initView; every level comparison, nickname, growth value and
     * progress value on the cards is read from it.
     */
    private UserBean mUserBean;


    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white;
     * on a density-3 screen 50dp is 150px.
     */
    private int height = SizeUtils.dp2px(50);

    //滑动的总高度
    private int overallYScroll = 0;

    /**
     * Checked by bindView, which returns without filling a page while this is true.
     */
    private boolean mIsRefresh = false;

    //等级权益集合
    private List<LeveListBean> mLeveListBeans = new ArrayList<>();

    /**
     * The activity implements IMemberLevelView, whose getLevelList method receives the presenter's
     * level list.
     */
    @Override
    protected MemberLevelPresenter setupPresenter() {
        return new MemberLevelPresenter(this);
    }

    /**
     * Starts the level-list request first and then prepares the header; the pager itself is built
     * later in getLevelList, so nothing here depends on the list.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();

        presenter.getLevelList();

        // Sizes both status-bar spacers to the real status bar height so the title row sits below
        // the bar; viewStatus2 also takes the title's fading background.
        binding.viewStatus1.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.viewStatus2.getLayoutParams().height = BarUtils.getStatusBarHeight();

        // showTilePage reads this field for the starting page and for every card when the level
        // list arrives.
        mUserBean = UserCenter.getUserInfo();

        // Starts transparent with white icons, which matches the unscrolled top of the page.
        setTopTabStyle(false);

        // Maps the current offset to title opacity: 0 or less gives the transparent style, more
        // than height gives the opaque style, and in between alpha = 255 * scrollY / height, so
        // with height 150px a scrollY of 75 gives alpha 127.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                overallYScroll = overallYScroll + scrollY;
                if (scrollY <= 0) {
                    setTopTabStyle(false);
                } else if (scrollY > 0 && scrollY <= height) {
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    // Only the backgrounds fade in this range; the icon and text colors stay white
                    // until setTopTabStyle(true) switches them past the threshold.
                    binding.containerTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.viewStatus2.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    setTopTabStyle(true);
                }
            }
        });

        binding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvEditOrSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows fixed level-rules text with a single confirm button; none of it comes from
                // the level list.
                TipsDialog.show(MemberLevelActivity.this, "等级说明", "会员等级介绍\n" +
                        "普通用户通过成长值的增长即可自动成为示例商城会员，享受会员特权！\n" +
                        "\n" +
                        "什么是成长值？\n" +
                        "成长值决定会员等级，成长值越高会员等级越高，享受到的会员权益越大。\n" +
                        "\n" +
                        "如何获得成长值？\n" +
                        "通过购物可获得不同数值的成长值，具体如下：交易成功后按商品实付金额1：1的比例发放，实付金额排查红包、积分、示例商城币\n" +
                        "\n" +
                        "哪些情况会扣除成长值？\n" +
                        "退款、退货，按照商品售后金额扣除原订单获得的成长值；\n" +
                        "\n" +
                        "每笔订单获得的成长值有效期为一年，结算周期解释： 如2020.02.28结算会员成长值，则有效期为2020.02.28至2021.02.28， 过期后将做扣减。", "我知道了");
            }
        });
    }

    /**
     * true gives an opaque white bar with black icon and text; false gives a transparent bar with
     * white icon and text.
     */
    private void setTopTabStyle(boolean isBlackMode) {
        if (isBlackMode) {
            // Light status-bar mode gives dark status icons, so they stay readable on the white
            // bar.
            setStatusBarLightMode(true);
            binding.containerTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.viewStatus2.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.imBack.setImageResource(R.mipmap.icon_back);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
            binding.tvEditOrSure.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.containerTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.viewStatus2.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.imBack.setImageResource(R.mipmap.icon_back_white);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.white));
            binding.tvEditOrSure.setTextColor(getResources().getColor(R.color.white));
            setStatusBarLightMode(false);
        }
    }

    /**
     * Builds one page per entry in iconIds, passes that drawable id as the page item, and opens
     * the pager on the user's own level.
     */
    @SuppressLint("SetTextI18n")
    public void showTilePage() {
        final List<Integer> listLayouts = new ArrayList<>();

        for (int i = 0; i < iconIds.length; i++) {
            listLayouts.add(iconIds[i]);
        }

        BaseVPAdapter<Integer> adapter = new BaseVPAdapter<Integer>(MemberLevelActivity.this
                , R.layout.level_item_page, listLayouts) {
            @Override
            public void bindView(View view, Integer item, int position) {
                if (mIsRefresh) {
                    return;
                }


                TextView tvMemberLevel = view.findViewById(R.id.tv_member_level);
                TextView tvMemberLevelStatus = view.findViewById(R.id.tv_member_level_status);
                ImageView ivPhoto = view.findViewById(R.id.iv_photo);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvProgressValue = view.findViewById(R.id.tv_progress_value);
                TextView tvLevelFlag = view.findViewById(R.id.tv_level_flag);
                View lineTotal = view.findViewById(R.id.viplv_line_total);
                View lineProgress = view.findViewById(R.id.viplv_line_progress);
                TextView tvLevelTips = view.findViewById(R.id.tv_level_tips);
                ConstraintLayout container = view.findViewById(R.id.container);
                TextView tvLevelLimit = view.findViewById(R.id.tv_level_limit);
                ConstraintLayout container_bg = view.findViewById(R.id.container_bg);
                // A blank or whitespace-only avatar URL falls back to the bundled default head
                // image; otherwise the URL is loaded as a circle.
                if (!StringUtils.isTrimEmpty(UserCenter.getUserInfo().getAvatarUrl())) {
                    GlideUtil.loadCircleImage(ivPhoto,
                            ImageUrlUtil.getImageUrl(UserCenter.getUserInfo().getAvatarUrl()),
                            GlideUtil.HolderType.DEFAULT_IMAGE);
                } else {
                    ivPhoto.setImageResource(R.mipmap.defaulthead);
                }
                // Remaining points are the next threshold minus current growth, e.g. 500 - 320 =
                // 180; setLevelViewStatus replaces this text on the top-level card.
                tvLevelTips.setText("你距离下一级还需" + (mUserBean.getNextLevelPoints() - mUserBean.getGrowvalue()) + "经验值");

                // Passes the item (the page's background id) and position so setLevelViewStatus
                // can pick the level branch.
                setLevelViewStatus(item, position, tvMemberLevel, tvMemberLevelStatus, ivPhoto,
                        tvName, tvProgressValue, tvLevelFlag,
                        lineTotal, lineProgress, tvLevelTips, container, tvLevelLimit, container_bg);
            }
        };
        // A limit of 5 keeps all six pages attached on either side of any page, so none of them is
        // destroyed while swiping.
        binding.viewpage.setOffscreenPageLimit(5);
        binding.viewpage.setPageTransformer(false, new VpTranform());
        binding.viewpage.setAdapter(adapter);
        // Registered before setCurrentItem, so the jump to the user's page can be reported to
        // onPageSelected.
        binding.viewpage.setOnPageChangeListener(this);
        // Level ids 0, 11, 21, 31, 41 and 51 map to pages 0 to 5; any other id, such as 15, opens
        // page 0.
        binding.viewpage.setCurrentItem(mUserBean.getLevelid() == 0 ? 0 :
                mUserBean.getLevelid() == 11 ? 1 :
                        mUserBean.getLevelid() == 21 ? 2 :
                                mUserBean.getLevelid() == 31 ? 3 :
                                        mUserBean.getLevelid() == 41 ? 4 :
                                                mUserBean.getLevelid() == 51 ? 5 : 0);

    }

    /**
     * 设置各个等级的状态
     */
    private void setLevelViewStatus(Integer item, int position, TextView tvMemberLevel, TextView tvMemberLevelStatus
            , ImageView ivPhoto, TextView tvName, TextView tvProgressValue, TextView tvLevelFlag,
                                    View lineTotal, View lineProgress, TextView tvLevelTips,
                                    ConstraintLayout container, TextView tvLevelLimit, ConstraintLayout container_bg) {

        //更新level等级图标显示
        updateLevelIcon(mUserBean.getLevelid(),
                mUserBean.getGrowvalue(), mUserBean.getNextLevelPoints(),
                lineTotal, lineProgress, tvProgressValue);


        //等级状态（当前等级，待升级，已获得等级）
        if (position == 0) {
            // Every branch sets the card background from item, which is iconIds[position].
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("普通会员");
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.e907f7b, R.color.white);
            setLevelOneInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);
        } else if (position == 1) {
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("铜卡会员");
            // This threshold text stays visible only when the card is pending, as decided in
            // setLevelTwoInfo.
            tvLevelLimit.setText("100经验值升级铜卡会员");
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.e7c5838, R.color.white);
            setLevelTwoInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);

        } else if (position == 2) {
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("银卡会员");
            tvLevelLimit.setText("500经验值升级银卡会员");
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.e6f737e, R.color.white);
            setLevelThreeInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);

        } else if (position == 3) {
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("金卡会员");
            tvLevelLimit.setText("2000经验值升级金卡会员");
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.e716140, R.color.white);
            setLevelFourInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);
        } else if (position == 4) {
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("白金会员");
            tvLevelLimit.setText("5000经验值升级白金会员");
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.e575a71, R.color.white);
            setLevelFiveInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);
        } else if (position == 5) {
            container_bg.setBackgroundResource(item);
            tvMemberLevel.setText("黑卡会员");
            tvLevelLimit.setText("15000经验值升级黑卡会员");
            // The top card reverses the scheme: white level text and a separate highlight color
            // for the tips line.
            setColor(tvMemberLevel, tvName, tvLevelTips, tvLevelLimit, R.color.white, R.color.fffcb5);
            setLevelSixInfo(tvMemberLevelStatus, tvName, tvProgressValue, tvLevelFlag, lineTotal, lineProgress, container
                    , tvLevelLimit);
            // Overrides the remaining-points text set in bindView, since there is no next level.
            tvLevelTips.setText("恭喜您,您已经是最高等级");
        }

    }

    /**
     * color tints the level name, nickname and threshold text; tipsColor tints only the tips line.
     */
    private void setColor(TextView tvMemberLevel, TextView tvName, TextView tvLevelTips, TextView tvLevelLimit, int
            color, int tipsColor) {
        tvName.setTextColor(getResources().getColor(color));
        tvLevelLimit.setTextColor(getResources().getColor(color));
        tvMemberLevel.setTextColor(getResources().getColor(color));
        tvLevelTips.setTextColor(getResources().getColor(tipsColor));
    }

    /**
     * 设置第六级的相关信息
     */
    private void setLevelSixInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                 TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container
            , TextView tvLevelLimit) {
        // Same three-way rule as the other level methods: an equal levelid makes this the current
        // card, a higher id hides its status, container and threshold as already passed, and a
        // lower id marks it pending with the threshold shown.
        if (mUserBean.getLevelid() == 51) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.white));
            // The top level has nothing to upgrade to, so the upgrade label is hidden.
            tvLevelFlag.setVisibility(View.GONE);
            // Current-level branches also set rows in the activity's rights section, the same rows
            // onPageSelected hides for this position, so the section already fits the starting
            // page before any swipe.
            binding.tvMoreLevelTips.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            binding.containerRights7.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level5_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level1_progress);

        } else if (mUserBean.getLevelid() > 51) {
            tvMemberLevelStatus.setVisibility(View.GONE);
            // INVISIBLE keeps the container's space, so passed and pending cards keep the same
            // layout as the current card.
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        } else {
            tvMemberLevelStatus.setText("待升级");
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第五级的相关信息
     */
    private void setLevelFiveInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                  TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container, TextView tvLevelLimit) {
        // The current-level branch names the next level in the flag and tints the progress text
        // and flag with this card's color.
        if (mUserBean.getLevelid() == 41) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.e575a71));
            tvLevelFlag.setText("升级黑卡");
            tvLevelFlag.setTextColor(getResources().getColor(R.color.e575a71));
            binding.tvMoreLevelTips.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            binding.containerRights7.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level5_progress);
        } else if (mUserBean.getLevelid() > 41) {
            // Any id above 41 means this level is already behind the user.
            tvMemberLevelStatus.setVisibility(View.GONE);
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        } else {
            tvMemberLevelStatus.setText("待升级");
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第四级别的相关信息
     */
    private void setLevelFourInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                  TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container, TextView tvLevelLimit) {
        if (mUserBean.getLevelid() == 31) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.e716140));
            tvLevelFlag.setText("升级白金");
            tvLevelFlag.setTextColor(getResources().getColor(R.color.e716140));
            binding.tvMoreLevelTips.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            binding.containerRights7.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level4_progress);
        } else if (mUserBean.getLevelid() > 31) {
            tvMemberLevelStatus.setVisibility(View.GONE);
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        } else {
            tvMemberLevelStatus.setText("待升级");
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第三级别的相关信息
     */
    private void setLevelThreeInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                   TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container, TextView tvLevelLimit) {
        // Hides rights rows 5 and 6, the same rows onPageSelected hides for position 2.
        if (mUserBean.getLevelid() == 21) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.e6f737e));
            tvLevelFlag.setText("升级金卡");
            tvLevelFlag.setTextColor(getResources().getColor(R.color.e6f737e));
            binding.containerRights5.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level3_progress);
        } else if (mUserBean.getLevelid() > 21) {
            tvMemberLevelStatus.setVisibility(View.GONE);
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        } else {
            tvMemberLevelStatus.setText("待升级");
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第二级别的相关信息
     */
    private void setLevelTwoInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                 TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container, TextView tvLevelLimit) {

        // Hides rights rows 5 and 6, the same rows onPageSelected hides for position 1.
        if (mUserBean.getLevelid() == 11) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.e7c5838));
            tvLevelFlag.setText("升级银卡");
            tvLevelFlag.setTextColor(getResources().getColor(R.color.e7c5838));
            binding.containerRights5.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level2_progress);
        } else if (mUserBean.getLevelid() > 11) {
            tvMemberLevelStatus.setVisibility(View.GONE);
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        } else {
            tvMemberLevelStatus.setText("待升级");
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第1级别的相关信息
     */
    private void setLevelOneInfo(TextView tvMemberLevelStatus, TextView tvName, TextView tvProgressValue,
                                 TextView tvLevelFlag, View lineTotal, View lineProgress, ConstraintLayout container, TextView tvLevelLimit) {
        // Only two cases: 0 is the lowest level id, so any other id treats this card as passed and
        // never as pending.
        if (mUserBean.getLevelid() == 0) {
            tvMemberLevelStatus.setText("当前等级");
            tvName.setText(mUserBean.getNickname());
            tvProgressValue.setTextColor(getResources().getColor(R.color.e907f7b));
            tvLevelFlag.setText("升级铜卡");
            tvLevelFlag.setTextColor(getResources().getColor(R.color.e907f7b));
            // Hides rights rows 4 and 5, the same rows onPageSelected hides for position 0.
            binding.containerRights4.setVisibility(View.GONE);
            binding.containerRights5.setVisibility(View.GONE);
            lineTotal.setBackgroundResource(R.drawable.bg_me_vip_level_total);
            lineProgress.setBackgroundResource(R.drawable.bg_me_vip_level1_progress);
        } else {
            tvMemberLevelStatus.setVisibility(View.GONE);
            container.setVisibility(View.INVISIBLE);
            tvLevelLimit.setVisibility(View.GONE);
        }
    }

    /**
     * 更新level等级图标显示
     */
    @SuppressLint("SetTextI18n")
    private void updateLevelIcon(final int levelId, final int growValue,
                                 final int nextLevelPoints, final View lineTotal, final View lineProgress,
                                 final TextView tvProgressValue) {
        // Draws the bar only below the top level and with non-negative growth; the width is read
        // inside post so the view has been laid out and getWidth is no longer 0.
        if (levelId < 51 && growValue >= 0) {
            lineTotal.post(new Runnable() {
                @Override
                public void run() {
                    // Worked case: width 302px minus 2dp (6px at density 3) gives total 296, and
                    // growValue 250 of nextLevelPoints 500 gives progress 0.5 * 296 = 148px.
                    int total = lineTotal.getWidth() - SizeUtils.dp2px(2);
                    int progress = (int) ((float) (1.0 * growValue / nextLevelPoints) * total);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineProgress.getLayoutParams();
                    layoutParams.width = progress;
                    lineProgress.setLayoutParams(layoutParams);
                    tvProgressValue.setText("成长值：" + growValue + "/" + nextLevelPoints);
                }
            });
        } else {
            // Empty bar for the top level, for ids above it, and for negative growth.
            lineProgress.getLayoutParams().width = 0;
            tvProgressValue.setText("成长值：0/" + nextLevelPoints);
        }
        // Runs after the branch above, so at level 51 the "0/next" text is replaced by the growth
        // value alone.
        if (levelId == 51) {
            tvProgressValue.setText("成长值：" + getValue(growValue));
        }
    }

    /**
     * Caps large growth values: 150000 gives "10w+" and 250000 gives "20w+", while exactly 100000
     * or 200000 fall through and print in full.
     */
    private String getValue(int value) {
        if (value > 100000 && value < 200000) {
            return "10w+";
        } else if (value > 200000) {
            return "20w+";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 根据等级权益改变相关显示
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // Returns until a non-empty list is stored; the cards still exist because showTilePage
        // runs regardless of the list.
        if (CollectionUtils.isEmpty(mLeveListBeans)) {
            return;
        }
        // Reads the entry at the page position, so the list must hold at least position + 1
        // entries for the selected page.
        LeveListBean levelBean = mLeveListBeans.get(position);
        String name = levelBean.getName();
        String discount = levelBean.getDiscount();
        String pinkage = levelBean.getPinkage();
        // Page 0 shows no discount rows, pages 1 and 2 show only the discount row, and pages 3 to
        // 5 add the daily pinkage row and hide the more-tips rows.
        if (position == 0) {
            binding.containerRights4.setVisibility(View.GONE);
            binding.containerRights5.setVisibility(View.GONE);
            binding.tvMoreLevelTips.setVisibility(View.VISIBLE);
            binding.containerRights6.setVisibility(View.VISIBLE);
            binding.containerRights7.setVisibility(View.VISIBLE);
        } else if (position == 1 || position == 2) {
            // A discount string of "9.5" yields the level name followed by "享9.5折".
            binding.tvRightsContent4.setText(name + "享" + discount + "折");
            binding.containerRights4.setVisibility(View.VISIBLE);
            binding.containerRights5.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            binding.tvMoreLevelTips.setVisibility(View.VISIBLE);
            binding.containerRights7.setVisibility(View.VISIBLE);
        } else if (position == 3 || position == 4 || position == 5) {
            binding.tvRightsContent4.setText(name + "享" + discount + "折");
            binding.tvRightsContent5.setText("每天发放" + pinkage + "张");

            binding.containerRights4.setVisibility(View.VISIBLE);
            binding.containerRights5.setVisibility(View.VISIBLE);
            binding.tvMoreLevelTips.setVisibility(View.GONE);
            binding.containerRights6.setVisibility(View.GONE);
            binding.containerRights7.setVisibility(View.GONE);
        }

    }


    @Override
    protected int setupLayoutId() {
        return R.layout.activity_member_level;
    }


    /**
     * Required by ViewPager.OnPageChangeListener; scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Presenter callback: keeps the previous list when the new one is null or empty, then builds
     * the pager anyway, so the cards depend only on mUserBean and the list affects only the rights
     * section.
     */
    @Override
    public void getLevelList(List<LeveListBean> levelListBeans) {
        if (CollectionUtils.isNotEmpty(levelListBeans)) {
            mLeveListBeans = levelListBeans;
        }
        //显示UI
        showTilePage();
    }
}
