/*
 * Runs the account tab. Each time it resumes it asks the presenter to check the invite banner and,
 * if someone is logged in, to load the user profile. The view callbacks sendUserInfo and showLaxin
 * then fill in the counters, avatar, badges, level icon and growth bar. When no one is logged in,
 * the same widgets are reset through setViewInfo(null). Taps on bound views all go to onClick,
 * which opens the matching screen. The banner bean and expirePoints are saved by the callbacks and
 * read later by onClick.
 */
package com.mireno.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentMeNewBinding;
import com.mireno.activity.ui.activity.BaoJiaListActivity;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.CollectGoodsActivity;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.activity.DiscountCouponActivity;
import com.mireno.activity.ui.activity.EditInfoActivity;
import com.mireno.activity.ui.activity.FreePostCardListActivity;
import com.mireno.activity.ui.activity.IntegralMallActivity;
import com.mireno.activity.ui.activity.IntergralActivity;
import com.mireno.activity.ui.activity.MemberLevelActivity;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.activity.RedPacketActivity;
import com.mireno.activity.ui.activity.ReturnGoodsOrderListActivity;
import com.mireno.activity.ui.activity.SuggestionSubmitActivity;
import com.mireno.activity.ui.activity.UserCoinNewActivity;
import com.mireno.activity.ui.activity.UserSettingsActivity;
import com.mireno.activity.ui.activity.UserVisitHistoryActivity;
import com.mireno.activity.ui.activity.VIPCardListActivity;
import com.mireno.activity.ui.entity.LaxinUserPlateBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IMeFragmentView;
import com.mireno.activity.ui.presenter.MePresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.PlateUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

/**
 * Description:我的
 */
public class MeFragment extends BaseFragment<FragmentMeNewBinding, MePresenter> implements IMeFragmentView, View.OnClickListener {
    /**
     * Set only by showLaxin, and only when the banner has a non-empty image. onClick reads it when
     * the banner is tapped.
     */
    private LaxinUserPlateBean laxinPlateBean;

    @Override
    protected MePresenter setupPresenter() {
        // The presenter gets this fragment as its view.
        return new MePresenter(this);
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Copied from the latest profile in sendUserInfo and passed to the points screen. It stays 0
     * until a profile arrives, and logging out does not reset it.
     */
    private int expirePoints = 0;

    @Override
    protected void initView() {
        // The tools-7 icon is loaded from a server path under IMG_URL rather than from a local
        // resource.
        GlideUtil.loadImage(binding.imTools7, Constant.Http.IMG_URL + "/sources/images/menu2_5.png");
        // The layout binds this fragment as its click listener, so the bound views send their taps
        // to onClick.
        binding.setListener(this);
        // Pushes the header title below the status bar.
        addMarginTopEqualStatusBarHeight(binding.tvHeaderTitle);
        BusUtils.register(this);
    }

    @Override
    public void onResume() {
        // This runs on every resume, so coming back from the login, edit or order screens
        // refreshes the page. While logged in, the old counters stay on screen until the new
        // profile arrives.
        super.onResume();
        presenter.checkLaxin();
        if (UserCenter.isLogin()) {
            presenter.getUserInfo();
            setLoginViewStatus(true);
        } else {
            setLoginViewStatus(false);
            // Logged out: a null bean sets every counter to "0", hides every badge and shows the
            // default avatar.
            setViewInfo(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The banner is handled before the login check, so it works for logged-out users too. It
        // also skips the fast-click filter.
        if (v.getId() == R.id.imgLaxin) {
            PlateUtil.skip(laxinPlateBean.getUrl());
            return;
        }
        // Every other target needs a login; logged-out taps only open the login flow.
        if (!UserCenter.isLogin()) {
            ActivityUtil.startLogin();
            return;
        }
        // A tap that FastClickUtil reports as too soon after the previous one is dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Tapping either the avatar or the name opens profile editing.
            case R.id.iv_mycenter_photo:
            case R.id.tv_name:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            case R.id.layout_coupon_1://红包
                ActivityUtils.startActivity(RedPacketActivity.class);
                break;
            case R.id.tv_like_num://收藏商品
            case R.id.view_like://收藏商品
                ActivityUtils.startActivity(CollectGoodsActivity.class);
                break;
            case R.id.layout_coupon_3://优惠券
                ActivityUtils.startActivity(DiscountCouponActivity.class);
                break;
            case R.id.layout_coupon_2://瓣免费券
                ActivityUtils.startActivity(FreePostCardListActivity.class);
                break;
            case R.id.layout_coupon_4://购物币
                ActivityUtils.startActivity(UserCoinNewActivity.class);
                break;
            case R.id.layout_order_1://待付款
                // Order shortcuts 1 to 4 all open OrderListActivity with a "position" extra.
                // Returns and refunds open a separate list instead.
                goOrder(1);
                break;
            case R.id.layout_order_2://待发货
                goOrder(2);
                break;
            case R.id.layout_order_3://待收货
                goOrder(3);
                break;
            case R.id.layout_order_4://待评论
                goOrder(4);
                break;
            case R.id.layout_order_5://退货退款
                ActivityUtils.startActivity(ReturnGoodsOrderListActivity.class);
                break;
            case R.id.layout_tools_1://会员卡
                ActivityUtils.startActivity(VIPCardListActivity.class);
                break;
            case R.id.layout_tools_2://签到
                ActivityUtils.startActivity(CheckinActivity.class);
                break;
            case R.id.layout_tools_3://在线客服
                // 设置用户信息，将给用户打标签。以便客服人员，知道用户身份。
                YSFUserInfo ysfUserInfo = new YSFUserInfo();
                // The id and the profile data come from UserCenter, which sendUserInfo keeps up to
                // date.
                ysfUserInfo.userId = UserCenter.getUserId();
                ysfUserInfo.data = UserCenter.userInfoData();
                Unicorn.setUserInfo(ysfUserInfo);
                // 打开客服页面
                ConsultSource source = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
                // Unicorn.openServiceActivity uses getActivity(), so this fragment must be
                // attached when it runs.
                Unicorn.openServiceActivity(getActivity(), getString(R.string.kf_online), source);
                break;
            case R.id.layout_tools_4://投诉建议
                ActivityUtils.startActivity(SuggestionSubmitActivity.class);
                break;
            case R.id.layout_tools_5://积分商城
                ActivityUtils.startActivity(IntegralMallActivity.class);
                break;
            case R.id.layout_tools_6://达人秀
                ActivityUtils.startActivity(CustomerShowActivity.class);
                break;
            case R.id.im_setting://设置
                ActivityUtils.startActivity(UserSettingsActivity.class);
                break;
            case R.id.layout_tools_7://视频报价
                ActivityUtils.startActivity(BaoJiaListActivity.class);
                break;
            case R.id.tv_integral_num://积分
            case R.id.view_integral://积分
                Bundle bundle = new Bundle();
                // The points screen gets the expiring points under the key "expirePoints".
                bundle.putInt("expirePoints", expirePoints);
                ActivityUtils.startActivity(bundle, IntergralActivity.class);
                break;
            case R.id.tv_member_level://会员等级
                ActivityUtils.startActivity(MemberLevelActivity.class);
                break;
            case R.id.tv_record_num://浏览记录
            case R.id.view_record:
                ActivityUtils.startActivity(UserVisitHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    private void goOrder(int position) {
        // Uses a plain Intent rather than ActivityUtils, so the tab index can be sent as an int
        // extra.
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Hides the login/register prompt when logged in. Shows the progress text, progress bar, level
     * badge and name only when logged in.
     */
    private void setLoginViewStatus(boolean isLogin) {
        binding.tvLoginOrRegister.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        binding.tvProgressValue.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.layoutProgress.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.tvMemberLevel.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.tvName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendUserInfo(UserBean bean) {
        // The bean is cached before any view work, so UserCenter holds the newest profile. The
        // code expects bean to be non-null here.
        UserCenter.cacheUserInfo(bean);
        // An empty nickname shows the placeholder prompt instead.
        binding.tvName.setText(isEmpty(bean.getNickname()) ? "请输入昵称" : bean.getNickname());
        setViewInfo(bean);
        // expirePoints is saved for the points screen, which the integral tap opens later.
        expirePoints = bean.getExpirePoints();
        updateLevelIcon(bean.getLevelid(), bean.getGrowvalue(), bean.getNextLevelPoints());
    }

    @Override
    public void showLaxin(LaxinUserPlateBean laxinPlateBean) {
        // A null plate or an empty image hides the banner, and laxinPlateBean keeps its old value.
        if (laxinPlateBean == null || StringUtils.isEmpty(laxinPlateBean.getImage())) {
            binding.imgLaxin.setVisibility(View.GONE);
        } else {
            this.laxinPlateBean = laxinPlateBean;
            // The banner is loaded sized by width, with the landscape placeholder.
            GlideUtil.loadImageByWidth(binding.imgLaxin, laxinPlateBean.getImage(), GlideUtil.HolderType.LAND_IMAGE, null, 0);
            binding.imgLaxin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bean means logged out: every text counter becomes "0", every badge count becomes 0
     * and so is hidden, and the default avatar is shown.
     */
    private void setViewInfo(UserBean bean) {
        //收藏商品
        binding.tvLikeNum.setText(bean == null ? "0" : String.valueOf(bean.getCollectionGoodsCount()));
        //积分
        binding.tvIntegralNum.setText(bean == null ? "0" : String.valueOf(bean.getPoints()));
        //浏览记录
        binding.tvRecordNum.setText(bean == null ? "0" : String.valueOf(bean.getBrowsinHistory()));
        //头像
        if (bean == null || StringUtils.isTrimEmpty(bean.getAvatarUrl())) {
            // An avatar URL that is blank or only whitespace also falls back to the default head.
            binding.ivMycenterPhoto.setImageResource(R.mipmap.defaulthead);
        } else {
            // The stored avatar path goes through ImageUrlUtil before the circular load.
            String url = ImageUrlUtil.getImageUrl(bean.getAvatarUrl());
            GlideUtil.loadCircleImage(binding.ivMycenterPhoto, url, GlideUtil.HolderType.AVATAR_DEFAULT);
        }
        //瓣卡
        showCount(bean == null ? 0 : bean.getPackageCount(), binding.imgCouponCount1);
        //体验卡
        showCount(bean == null ? 0 : bean.getFreeCardCount(), binding.imgCouponCount2);
        //优惠券
        showCount(bean == null ? 0 : bean.getCouponCount(), binding.imgCouponCount3);
        //待付款
        showCount(bean == null ? 0 : bean.getOrderStatusCountMap().getWaitPayCount(), binding.imgOrderCount1);
        //待发货
        showCount(bean == null ? 0 : bean.getOrderStatusCountMap().getWaitShipCount(), binding.imgOrderCount2);
        //待收货
        showCount(bean == null ? 0 : bean.getOrderStatusCountMap().getWaitReceiveCount(), binding.imgOrderCount3);
        //待评论
        showCount(bean == null ? 0 : bean.getOrderStatusCountMap().getWaitComment(), binding.imgOrderCount4);
        //退货退款
        showCount(bean == null ? 0 : bean.getOrderStatusCountMap().getRefundCount(), binding.imgOrderCount5);
    }

    /**
     * For levels below 51 with growth of 0 or more, the bar width is set inside post(). The
     * track's getWidth() is only known after layout.
     */
    private void updateLevelIcon(int levelId, int growvalue, int nextLevelPoints) {
        if (levelId < 51 && growvalue >= 0) {
            binding.viplvLineTotal.post(new Runnable() {
                @Override
                public void run() {
                    // Example: a 302px track on a density-1 screen gives start 300. Growth 150 of
                    // 600 gives 0.25 × 300 = 75px. If nextLevelPoints is 0, the double division
                    // gives infinity (or NaN for 0/0), and the int cast turns that into
                    // Integer.MAX_VALUE (or 0).
                    int start = binding.viplvLineTotal.getWidth() - SizeUtils.dp2px(2);
                    int end = (int) ((float) (growvalue * 1.0 / nextLevelPoints) * start);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viplvLineProgress.getLayoutParams();
                    params.width = end;
                    binding.viplvLineProgress.setLayoutParams(params);
                    binding.tvProgressValue.setText("成长值：" + growvalue + "/" + nextLevelPoints);
                }
            });
        } else {
            // Negative growth, or level 51 and above, shows an empty bar and "0/next". Case 51
            // below then overwrites both.
            binding.viplvLineProgress.getLayoutParams().width = 0;
            binding.tvProgressValue.setText("成长值：0/" + nextLevelPoints);
        }
        // Only the exact ids 0, 11, 21, 31, 41 and 51 change the badge. Any other id keeps
        // whatever image was set before.
        switch (levelId) {
            case 0:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_normal);
                break;
            case 11:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_2);
                break;
            case 21:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_3);
                break;
            case 31:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_4);
                break;
            case 41:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_6);
                break;
            case 51:
                binding.tvMemberLevel.setImageResource(R.mipmap.icon_level_5);
                // The top level shows only the total, shortened by getValue, with no "/next" part.
                binding.tvProgressValue.setText("成长值：" + getValue(growvalue));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viplvLineProgress.getLayoutParams();
                // The progress line spans the whole track.
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                binding.viplvLineProgress.setLayoutParams(params);
                break;
        }
    }

    /**
     * Both bounds are strict. 150000 gives "10w+" and 250000 gives "20w+", but exactly 100000 or
     * 200000 is shown in full.
     */
    private String getValue(int growvalue) {
        String result = String.valueOf(growvalue);
        if (growvalue > 100000 && growvalue < 200000) {
            result = "10w+";
        } else if (growvalue > 200000) {
            result = "20w+";
        }
        return result;
    }

    private void showCount(int count, TextView textView) {
        // Counts from 1 to 99 are shown as they are, and 120 becomes "99+". Zero or a negative
        // count is hidden with empty text.
        String strCount = count > 0 && count <= 99 ? String.valueOf(count) : (count > 99 ? "99+" : "");
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        textView.setText(strCount);
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    protected int setupLayoutId() {
        // This layout matches the FragmentMeNewBinding type that the base class binds.
        return R.layout.fragment_me_new;
    }
}
