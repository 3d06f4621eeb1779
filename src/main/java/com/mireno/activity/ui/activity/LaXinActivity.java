/*
 * Shows a campaign page for one activity id, rebuilt from server data each time the screen resumes
 * or a countdown ends. The presenter answers userGetActivity: an end date of 0 or less shows the
 * end view; otherwise the background loads and, if the user has already joined (status above 0),
 * the assistance user list is fetched before the page is built. updateItems clears and refills the
 * container either with the user's own list and ad plates or with two intro plates and a create
 * button. laxinResponse, laxinUserResponse and canCreate are shared by the build steps and the
 * click handlers. Creating an assistance marks the status as 1, refetches the user list and opens
 * the share dialog.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityLaxinBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.LaxinResultDialog;
import com.mireno.activity.dialog.ShareDialog;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.LaxinPlateBean;
import com.mireno.activity.ui.entity.LaxinResponse;
import com.mireno.activity.ui.entity.LaxinTeamResponse;
import com.mireno.activity.ui.entity.LaxinUserResponse;
import com.mireno.activity.ui.iView.ILaxinView;
import com.mireno.activity.ui.presenter.LaxinPresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.view.store.LaxinSingleView;
import com.mireno.activity.view.store.LaxinUserView;

import java.util.List;

/**
 * - 拉新活动页
 * 如果活动结束，不展示页面内容，显示结束页面
 */
public class LaXinActivity extends BaseActivity<ActivityLaxinBinding, LaxinPresenter>
        implements ILaxinView, CountDownCallback, LaxinResultDialog.OnResultDialogClickListener {
    /**
     * The bundle becomes the intent extras, so an "activityId" string placed in it is read back in
     * initView.
     */
    public static void start(Bundle bundle) {
        ActivityUtils.startActivity(bundle, LaXinActivity.class);
    }

    /**
     * Created on the first status-2 check and reused afterwards, so it keeps the gift URL it was
     * first built with.
     */
    private LaxinResultDialog laxinResultDialog;
    /**
     * Held per instance and set in initView. It defaults to
     * "1" and falls back to "1" when the "activityId" extra is missing or empty.
     */
    private String activityId = "1";
    /**
     * Null until the first userGetActivity callback; showRule and the btnShare branch return early
     * in that case.
     */
    private LaxinResponse laxinResponse;
    /**
     * Set only by the getAssistanceUser callback, which is also the only caller of updateItems on
     * the joined path, so addUserView has it by then.
     */
    private LaxinUserResponse laxinUserResponse;
    /**
     * 未参与活动时，点击页面或底部按钮都可以生成助力
     */
    private boolean canCreate = false;

    @Override
    protected LaxinPresenter setupPresenter() {
        return new LaxinPresenter(this);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, for example after returning from the login screen opened by a
        // create click, so status and lists match the server.
        presenter.userGetActivity(activityId);
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        activityId = getIntent().getStringExtra("activityId");
        if (StringUtils.isEmpty(activityId)) {
            activityId = "1";
        }
        binding.setListener(this);
        binding.titleView.setListener(this);
        // Integer math keeps a 357:375 ratio of screen width minus 20dp; at width 1080 and density
        // 3 that is 1080*357/375 = 1028, minus 60, giving 968px.
        binding.placeView.getLayoutParams().height = ScreenUtils.getAppScreenWidth() * 357 / 375 - SizeUtils.dp2px(20);
        binding.noData.setListener(this);
        // The end view stays hidden unless userGetActivity finds the activity ended and calls
        // showEnd.
        binding.noData.llNodata.setVisibility(View.GONE);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_laxin;
    }

    private void updateItems() {
        // Clearing first keeps repeated rebuilds on each resume or callback from stacking
        // duplicate views.
        binding.container.removeAllViews();
        binding.scrollview.requestLayout();
        if (laxinResponse.getStatus() > 0) {
            //非0说明 已经参与了 需要显示自己的列表
            addUserView();
            binding.btnCreate.setVisibility(View.GONE);
            // adDesc holds JSON for extra plates; it is parsed only when non-empty.
            if (!StringUtils.isEmpty(laxinResponse.getHelpActivityInfo().getAdDesc())) {
                addPlate();
            }
            checkResult();
            // With canCreate false, tapping rootView does nothing; only btnCreate creates, and it
            // is hidden here.
            canCreate = false;
        } else {
            addCenterPlate();
            binding.btnCreate.setVisibility(View.VISIBLE);
            canCreate = true;
        }
    }

    private void checkResult() {
        // Status 2 pops the result dialog each time the page is rebuilt; its button goes to the
        // user center.
        if (laxinResponse.getStatus() == 2) {
            if (laxinResultDialog == null) {
                laxinResultDialog = new LaxinResultDialog(this, laxinResponse.getHelpActivityInfo().getPromoterGiftUrl(), this);
            }
            laxinResultDialog.show();
        }
    }

    //用户列表信息  单页面
    private void addUserView() {
        // The view gets helpNum plus one, so a helpNum of 3 passes 4.
        LaxinUserView laxinUserView = new LaxinUserView(this,
                laxinUserResponse,
                laxinResponse.getHelpActivityInfo().getHelpNum() + 1, this);
        laxinUserView.setLayoutParams(getLayoutParams());
        binding.container.addView(laxinUserView);
        laxinUserView.setListener(this);
    }

    private void addCenterPlate() {
        LinearLayout.LayoutParams layoutParams = getLayoutParams();
        LaxinSingleView laxinPlateView = new LaxinSingleView(this,
                new LaxinPlateBean(laxinResponse.getHelpActivityInfo().getAwardUrl(), null));
        laxinPlateView.setLayoutParams(layoutParams);
        binding.container.addView(laxinPlateView);
        // A fresh params object keeps the top margin below off the first plate, which still holds
        // the earlier instance.
        layoutParams = getLayoutParams();
        // 5dp at density 3 becomes 15px.
        layoutParams.topMargin = SizeUtils.dp2px(5);
        laxinPlateView = new LaxinSingleView(this,
                new LaxinPlateBean(laxinResponse.getHelpActivityInfo().getInterestsUrl(), null));
        laxinPlateView.setLayoutParams(layoutParams);
        binding.container.addView(laxinPlateView);
    }

    private void addPlate() {
        // Parses adDesc as a JSON array of plates; a null or empty result adds nothing.
        List<LaxinPlateBean> laxinPlateBeans = GsonUtils.fromJson(laxinResponse.getHelpActivityInfo().getAdDesc(), GsonUtils.getListType(LaxinPlateBean.class));
        if (laxinPlateBeans == null || laxinPlateBeans.size() <= 0) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = getLayoutParams();
        // Every ad plate shares this one params object with the same 5dp top margin and 22dp side
        // margins.
        layoutParams.topMargin = SizeUtils.dp2px(5);
        for (int i = 0; i < laxinPlateBeans.size(); i++) {
            LaxinSingleView laxinPlateSingleView = new LaxinSingleView(this, laxinPlateBeans.get(i));
            laxinPlateSingleView.setLayoutParams(layoutParams);
            binding.container.addView(laxinPlateSingleView);
        }
    }

    private LinearLayout.LayoutParams getLayoutParams() {
        // Each call returns a new instance with 22dp start and end margins, so callers can change
        // topMargin without touching other views.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(SizeUtils.dp2px(22));
        layoutParams.setMarginEnd(SizeUtils.dp2px(22));
        return layoutParams;
    }


    //显示活动结束
    private void showEnd() {
        binding.noData.llNodata.setVisibility(View.VISIBLE);
    }

    private void initBg() {
        // With no background URL the layout's default background stays.
        if (!StringUtils.isEmpty(laxinResponse.getHelpActivityInfo().getBackgroundUrl())) {
            GlideUtil.loadImageByWidth(binding.laxinBg, laxinResponse.getHelpActivityInfo().getBackgroundUrl());
        }
    }


    @Override
    public void userGetActivity(LaxinResponse response) {
        laxinResponse = response;
        // An end date of 0 or less counts as ended; only the end view is shown and no items are
        // built.
        if (laxinResponse.getActEndDate() <= 0) {
            //活动已经结束
            showEnd();
        } else {
            initBg();
            if (laxinResponse.getStatus() > 0) {
                // 已参与助力活动
                presenter.getAssistanceUser(laxinResponse.getHelpId());
            } else {
                updateItems();
            }
        }
    }

    @Override
    public void userMakeAssistance(LaxinTeamResponse response) {
        // Status and helpId are updated locally before the refetch, so share, imgAdd and btnShare
        // act on the new assistance at once.
        laxinResponse.setStatus(1);
        laxinResponse.setHelpId(response.getHelpId());
        presenter.getAssistanceUser(response.getHelpId());
        // share reads the helpId just stored, so the share paths point at the new assistance.
        share();
    }

    @Override
    public void getAssistanceUser(LaxinUserResponse response) {
        laxinUserResponse = response;
        updateItems();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeat clicks are dropped after the base class has handled the click.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvRule:
                showRule();
                break;
            case R.id.rootView:
                // Only a user who has not joined can create by tapping the page; logged-out users
                // are sent to login instead.
                if (canCreate) {
                    if (UserCenter.isLogin()) {
                        presenter.userMakeAssistance(activityId);
                    } else {
                        ActivityUtil.startLogin();
                    }
                }
                break;
            case R.id.btnShare:
                if (laxinResponse == null) return;
                shareClick();
                break;
            case R.id.btnCreate:
                if (UserCenter.isLogin()) {
                    presenter.userMakeAssistance(activityId);
                } else {
                    ActivityUtil.startLogin();
                }
                break;
            case R.id.imgAdd:
                //助力进行中时，点击添加按钮分享
                if (laxinResponse.getStatus() == 1) {
                    share();
                }
                break;
            case R.id.tvHome:
                // MainActivity reads "position" as the bottom tab index, so 0 selects the first
                // tab.
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                MainActivity.start(bundle);
                break;
        }
    }

    private void showRule() {
        if (laxinResponse == null) return;
        CommonDialog.Builder.with(this)
                .setCancelable(false)
                .setWidthPercent(0.8)
                .setContent(Html.fromHtml(laxinResponse.getHelpActivityInfo().getActDec()))
                .setContentScrollable(true)
                .setTitle(getString(R.string.laxin_rule_title))
                .setContentColor(R.color.black)
                .setPositiveText(R.string.return_detail_iknow)
                .setCancelable(true)
                .show();
    }

    private void shareClick() {
        // Status 1 shares, 2 or 3 creates a new assistance, and anything else, such as 0, opens
        // the user center.
        if (laxinResponse.getStatus() == 1) {
            share();
        } else {
            //状态为3或2时重新发布助力，否则进入个人中心
            if (laxinResponse.getStatus() == 3 || laxinResponse.getStatus() == 2) {
                presenter.userMakeAssistance(activityId);
            } else {
                skipUserCenter();
            }
        }
    }

    /**
     * 设置分享
     */
    private void share() {
        // The share and scene paths are both built from type 7, "gb", the activity id and the
        // current helpId.
        ShareDialog.Builder.with(this, ShareDialog.ShareType.BRING_NEW)
                .setText(getString(R.string.share_tip))
                .setTitle(laxinResponse.getHelpActivityInfo().getShareWord())
                .setImageUrl(laxinResponse.getHelpActivityInfo().getShareImage())
                .setBgImageUrl(laxinResponse.getHelpActivityInfo().getPosterUrl())
                .setWxPath(StringConcatUtil.getSceneByType(7, null, "gb", activityId, laxinResponse.getHelpId()))
                .setCodePath("pages/entrance/index")
                .setUrl("http://www.baidu.com")
                .setScene(StringConcatUtil.getScenePicByType(7, null, "gb", activityId, laxinResponse.getHelpId()))
                .show();
    }

    @Override
    public void onCountDownFinish() {
        // Refetching when the countdown ends lets an expired activity switch to the end view.
        presenter.userGetActivity(activityId);
    }

    @Override
    public void onResultClick() {
        skipUserCenter();
    }

    private void skipUserCenter() {
        Bundle bundle = new Bundle();
        // Tab position 4, which MainActivity maps to its fourth page.
        bundle.putInt("position", 4);
        MainActivity.start(bundle);
    }

}
