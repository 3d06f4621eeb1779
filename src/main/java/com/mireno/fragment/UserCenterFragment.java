/*
 * Shows the user-centre screen: the header with name, member level and avatar, the counters for
 * points, favourites, wallet items and orders, and the entry rows that open other activities. On
 * every resume, initData reads the cached user from UserService, draws it at once, and asks the
 * server for fresh data through mUserService. The reply arrives in userHandler, which either
 * caches and redraws the user or clears the cache and sends the user to login. setDisplayInfo is
 * the one place that fills the views, with null standing for logged out. A single click listener
 * routes taps by view id, and most routes pass the isLogin gate first.
 */
package com.mireno.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.mireno.activity.R;
import com.mireno.activity.order.OrderListActivity;
import com.mireno.activity.order.ReturnGoodsOrderListActivity;
import com.mireno.activity.settings.FeedBackActivity;
import com.mireno.activity.settings.SettingsActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.activity.usercenter.UserCoinActivity;
import com.mireno.activity.usercenter.UserCollectBrandActivity;
import com.mireno.activity.usercenter.UserCollectGoodsActivity;
import com.mireno.activity.usercenter.UserCouponsActivity;
import com.mireno.activity.usercenter.UserFreePostCardListActivity;
import com.mireno.activity.usercenter.UserInfoActivity;
import com.mireno.activity.usercenter.UserIntergralActivity;
import com.mireno.activity.usercenter.UserRedPacketActivity;
import com.mireno.activity.usercenter.UserSignListActivity;
import com.mireno.activity.usercenter.UserVIPCardListActivity;
import com.mireno.activity.usercenter.VisitHistoryActivity;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.constant.QiYuSettingsCache;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.talnetra.bg.bean.user.UserOrderCountBean;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.List;

import org.json.JSONArray;

/**
 * 个人中心.
 */
public class UserCenterFragment extends AbBaseFragment {

    @ViewInject(R.id.tv_mycenter_name)
    private TextView tv_mycenter_name;

    @ViewInject(R.id.tv_mycenter_vip)
    private TextView tv_mycenter_vip;

    @ViewInject(R.id.tv_mycenter_integral_value)
    private TextView tv_mycenter_integral_value;

    @ViewInject(R.id.tv_mycenter_collectg_value)
    private TextView tv_mycenter_collectg_value;

    @ViewInject(R.id.tv_mycenter_collectb_value)
    private TextView tv_mycenter_collectb_value;

    @ViewInject(R.id.ll_user_intergral)
    private LinearLayout ll_user_intergral;

    @ViewInject(R.id.ll_user_collected_goods)
    private LinearLayout ll_user_collected_goods;

    @ViewInject(R.id.ll_user_browsing_history)
    private LinearLayout ll_user_browsing_history;

    /**
     * The sign-in row; its click opens UserSignListActivity once isLogin passes.
     */
    @ViewInject(R.id.ll_sign_layout)
    private LinearLayout ll_sign_layout;

    @ViewInject(R.id.ll_user_collected_brand)
    private LinearLayout ll_user_collected_brand;

    @ViewInject(R.id.rl_all_order)
    private RelativeLayout rl_all_order;

    @ViewInject(R.id.ll_wait_pay_order)
    private LinearLayout ll_wait_pay_order;

    @ViewInject(R.id.ll_wait_deliver_order)
    private LinearLayout ll_wait_deliver_order;

    @ViewInject(R.id.ll_wait_receive_order)
    private LinearLayout ll_wait_receive_order;

    @ViewInject(R.id.ll_wait_comment_order)
    private LinearLayout ll_wait_comment_order;

    @ViewInject(R.id.ll_wait_drawback_order)
    private LinearLayout ll_wait_drawback_order;

    @ViewInject(R.id.rl_user_red_packet)
    private RelativeLayout rl_user_red_packet;

    @ViewInject(R.id.iv_mycenter_setting)
    private ImageView iv_mycenter_setting;

    @ViewInject(R.id.iv_mycenter_photo)
    private ImageView iv_mycenter_photo;

    @ViewInject(R.id.tv_my_red_packet_number)
    private TextView tv_my_red_packet_number;

    @ViewInject(R.id.rl_user_coupons)
    private RelativeLayout rl_user_coupons;

    @ViewInject(R.id.tv_my_coupons_number)
    private TextView tv_my_coupons_number;

    @ViewInject(R.id.rl_feedback)
    private RelativeLayout rl_feedback;

    @ViewInject(R.id.tv_to_pay)
    private TextView tv_to_pay;

    @ViewInject(R.id.tv_to_deliver)
    private TextView tv_to_deliver;

    @ViewInject(R.id.tv_to_receive)
    private TextView tv_to_receive;

    @ViewInject(R.id.tv_comment_order_num)
    private TextView tv_comment_order_num;

    @ViewInject(R.id.rl_to_pay_num_layout)
    private RelativeLayout rl_to_pay_num_layout;

    @ViewInject(R.id.rl_to_deliver_num_layout)
    private RelativeLayout rl_to_deliver_num_layout;

    @ViewInject(R.id.rl_to_receive_order_num_layout)
    private RelativeLayout rl_to_receive_order_num_layout;

    @ViewInject(R.id.rl_to_comment_order_num_layout)
    private RelativeLayout rl_to_comment_order_num_layout;

    @ViewInject(R.id.tv_my_vip_card_number)
    private TextView tv_my_vip_card_number;

    @ViewInject(R.id.rl_user_vip_cards)
    private RelativeLayout rl_user_vip_cards;

    @ViewInject(R.id.rl_online_contact_service)
    private RelativeLayout rl_online_contact_service;

    /**
     * Divider beside the online-service row; setDisplayInfo always shows or hides it together with
     * rl_online_contact_service.
     */
    @ViewInject(R.id.line_online_sevice)
    private View line_online_sevice;

    /**
     * Bound to fl_me_container; used only by userHandler to dismiss the loading layout when a
     * reply arrives.
     */
    @ViewInject(R.id.fl_me_container)
    private ViewGroup fragment_me_ll_layout;

    @ViewInject(R.id.tv_my_coin_value)
    private TextView tv_my_coin_value;

    @ViewInject(R.id.rl_user_coin)
    private RelativeLayout rl_user_coin;

    /**
     * Marker on the browsing-history row, visible only while a logged-in user is displayed.
     */
    @ViewInject(R.id.iv_mycenter_browsing_history_value)
    private ImageView iv_mycenter_browsing_history_value;

    /**
     * Created in onAbCreateView and used by initData, so the request in onResume relies on
     * onAbCreateView having already run.
     */
    private UserService mUserService;

    @ViewInject(R.id.rl_user_free_post_card)
    private RelativeLayout rl_user_free_post_card;

    @ViewInject(R.id.tv_my_free_post_card_value)
    private TextView tv_my_free_post_card_value;

    @ViewInject(R.id.iv_my_free_post_card)
    private ImageView iv_my_free_post_card;

    @ViewInject(R.id.rl_top_root)
    private RelativeLayout rl_top_root;

    /**
     * Badge for Unicorn's unread count, driven only by updateUnreadCount.
     */
    @ViewInject(R.id.tv_im_has_new_msg)
    private TextView tv_has_new_msg;

    /**
     * Snapshot of the cached user, refreshed on each initData; the photo/name, VIP-card and
     * online-service clicks read it, and a null value blocks the last two.
     */
    private UserInfo mUserInCache = null;

    /**
     * Takes no arguments and sets no bundle; all state comes from the user cache when the fragment
     * resumes.
     */
    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_me;
    }

    /**
     * Wires clicks, subscribes to unread counts, builds the user service, then draws the
     * logged-out state until onResume's initData has a user to show.
     */
    @Override
    protected void onAbCreateView(View parent) {
        setListener();
        // Registration with true here is undone by the same call with false in onDestroy; the
        // listener object must be the same instance both times.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
        // Seeds the badge now, because the listener only reports later changes.
        updateUnreadCount(Unicorn.getUnreadCount());
        mUserService = new UserService(mBaseGsonService);
        // The cast expects rl_top_root to sit inside a LinearLayout; 250 is scaled by screen
        // density, e.g. a density of 3 gives a 750 px tall header for the logged-out look.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_top_root.getLayoutParams();
        params.height = (int) (250 * AndroidUtil.getDensity(getActivity()));
        rl_top_root.setLayoutParams(params);
        // Null selects the logged-out branch, so counters read 0 and per-user rows stay hidden
        // until data arrives.
        setDisplayInfo(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in child activities show up after a
        // fresh server fetch.
        initData();
    }

    /**
     * Caps the badge at two digits: 150 shows "99+", 5 shows "5", and 0 or any negative count
     * hides the badge.
     */
    private void updateUnreadCount(int count) {
        if (count > 99) {
            tv_has_new_msg.setVisibility(View.VISIBLE);
            tv_has_new_msg.setText("99+");
        } else if (count > 0) {
            tv_has_new_msg.setVisibility(View.VISIBLE);
            tv_has_new_msg.setText(count + "");
        } else {
            tv_has_new_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards each unread-count change from Unicorn to the same badge logic used at creation.
     */
    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    /**
     * With a user whose id is not blank, fills every counter, the order badges, the online-service
     * row and the level icon; otherwise hides the per-user labels and resets the counters to 0.
     */
    private void setDisplayInfo(UserInfo user) {
        // A user object with a blank id is drawn exactly like null, as logged out.
        if (user != null && StringUtils.isNotBlank(user.getUserId())) {
            /**
             * 显示用户名
             */
            tv_mycenter_name.setVisibility(View.VISIBLE);
            tv_mycenter_vip.setVisibility(View.VISIBLE);
            tv_mycenter_integral_value.setVisibility(View.VISIBLE);
            tv_mycenter_collectg_value.setVisibility(View.VISIBLE);
            tv_mycenter_collectb_value.setVisibility(View.VISIBLE);
            // The nickname is preferred and the user id is the fallback, both cut to 14
            // characters; a 20-character nickname shows its first 14 plus "...", 17 characters in
            // all.
            if (StringUtils.isNotBlank(user.getNickName())) {
                String txt = user.getNickName();
                if (txt.length() > 14) {
                    tv_mycenter_name.setText(txt.substring(0, 14) + "...");
                } else {
                    tv_mycenter_name.setText(txt);
                }
            } else if (StringUtils.isNotBlank(user.getUserId())) {
                String txt = user.getUserId();
                if (txt.length() > 14) {
                    tv_mycenter_name.setText(txt.substring(0, 14) + "...");
                } else {
                    tv_mycenter_name.setText(txt);
                }
            }

            // A null point count shows "0"; the red-packet, coupon and favourite counts below
            // follow the same rule.
            if (user.getPoints() != null) {
                tv_mycenter_integral_value.setText(user.getPoints() + "");
            } else {
                tv_mycenter_integral_value.setText("0");
            }

            if (user.getPackageCount() != null) {
                tv_my_red_packet_number.setText(user.getPackageCount() + "");
            } else {
                tv_my_red_packet_number.setText("0");
            }

            if (user.getCouponCount() != null) {
                tv_my_coupons_number.setText(user.getCouponCount() + "");
            } else {
                tv_my_coupons_number.setText("0");
            }

            if (user.getCollectionGoodsCount() != null) {
                tv_mycenter_collectg_value.setText(user.getCollectionGoodsCount() + "");
            } else {
                tv_mycenter_collectg_value.setText("0");
            }

            if (user.getCollectionBrandCount() != null) {
                tv_mycenter_collectb_value.setText(user.getCollectionBrandCount() + "");
            } else {
                tv_mycenter_collectb_value.setText("0");
            }

            // The balance goes through AndroidUtil.numberFormat after doubleValue and gets a ¥
            // prefix; the logged-out branch writes "¥0.00" directly.
            tv_my_coin_value.setText("¥" + AndroidUtil.numberFormat(user.getUserMoney().doubleValue()));

            // The bound-card count is concatenated as is, with no null-to-zero fallback like the
            // counts above.
            tv_my_vip_card_number.setText(user.getBindedCardCount() + "");

            // A null free-post-card count falls back to 0.
            tv_my_free_post_card_value.setText("" + (user.getFreeCardCount() != null ? user.getFreeCardCount() : 0));

            iv_mycenter_browsing_history_value.setVisibility(View.VISIBLE);

            // Order counts are read by position: index 0 must carry code "101" (to pay), 1 "102"
            // (to deliver), 2 "103" (to receive) and 3 "104" (to comment). A list of size 2
            // updates the first two badges and resets the last two to "0" and hidden.
            List<UserOrderCountBean> orderCountList = user.getUserListOrderCount();

            if (orderCountList != null && orderCountList.size() > 0) {
                // If the entry at this index has a different or null code, the badge keeps
                // whatever text and visibility it had before.
                if (orderCountList.get(0).getOrderCode() != null && orderCountList.get(0).getOrderCode().equals("101")) {
                    Integer toPayCount = orderCountList.get(0).getOrderStatusCount();
                    // A null or zero count hides the badge; 120 shows "99+" and 7 shows "7"; the
                    // three blocks below repeat this for their own index.
                    if (toPayCount != null && toPayCount > 0) {
                        if (toPayCount > 99) {
                            tv_to_pay.setText("99+");
                        } else {
                            tv_to_pay.setText("" + toPayCount);
                        }
                        rl_to_pay_num_layout.setVisibility(View.VISIBLE);
                    } else {
                        rl_to_pay_num_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_to_pay.setText("0");
                rl_to_pay_num_layout.setVisibility(View.GONE);
            }

            if (orderCountList != null && orderCountList.size() > 1) {
                if (orderCountList.get(1).getOrderCode() != null && orderCountList.get(1).getOrderCode().equals("102")) {
                    Integer toDeliverCount = orderCountList.get(1).getOrderStatusCount();
                    if (toDeliverCount != null && toDeliverCount > 0) {
                        if (toDeliverCount > 99) {
                            tv_to_deliver.setText("99+");
                        } else {
                            tv_to_deliver.setText("" + toDeliverCount);
                        }
                        rl_to_deliver_num_layout.setVisibility(View.VISIBLE);
                    } else {
                        rl_to_deliver_num_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_to_deliver.setText("0");
                rl_to_deliver_num_layout.setVisibility(View.GONE);
            }

            if (orderCountList != null && orderCountList.size() > 2) {
                if (orderCountList.get(2).getOrderCode() != null && orderCountList.get(2).getOrderCode().equals("103")) {
                    Integer toReceiveCount = orderCountList.get(2).getOrderStatusCount();
                    if (toReceiveCount != null && toReceiveCount > 0) {
                        if (toReceiveCount > 99) {
                            tv_to_receive.setText("99+");
                        } else {
                            tv_to_receive.setText("" + toReceiveCount);
                        }
                        rl_to_receive_order_num_layout.setVisibility(View.VISIBLE);
                    } else {
                        rl_to_receive_order_num_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_to_receive.setText("0");
                rl_to_receive_order_num_layout.setVisibility(View.GONE);
            }

            if (orderCountList != null && orderCountList.size() > 3) {
                if (orderCountList.get(3).getOrderCode() != null && orderCountList.get(3).getOrderCode().equals("104")) {
                    Integer toCommentCount = orderCountList.get(3).getOrderStatusCount();
                    if (toCommentCount != null && toCommentCount > 0) {
                        if (toCommentCount > 99) {
                            tv_comment_order_num.setText("99+");
                        } else {
                            tv_comment_order_num.setText("" + toCommentCount);
                        }
                        rl_to_comment_order_num_layout.setVisibility(View.VISIBLE);
                    } else {
                        rl_to_comment_order_num_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_comment_order_num.setText("0");
                rl_to_comment_order_num_layout.setVisibility(View.GONE);
            }

            // The server flag must equal exactly 1 to show the online-service row and its divider;
            // any other value hides both.
            if (user.getOnlineServiceAnd() == 1) {
                rl_online_contact_service.setVisibility(View.VISIBLE);
                line_online_sevice.setVisibility(View.VISIBLE);
            } else {
                rl_online_contact_service.setVisibility(View.GONE);
                line_online_sevice.setVisibility(View.GONE);
            }
            // Sets the level label, its icon and the avatar image from the level id.
            updateLevelIcon(user.getLevelId());

        } else {
            /**
             * 不显示用户名
             */
            tv_mycenter_name.setVisibility(View.GONE);
            // The name, level, points and favourite labels are hidden rather than cleared, so
            // their old text stays behind until a user is drawn again.
            tv_mycenter_vip.setVisibility(View.GONE);
            tv_mycenter_integral_value.setVisibility(View.GONE);
            tv_mycenter_collectg_value.setVisibility(View.GONE);
            tv_mycenter_collectb_value.setVisibility(View.GONE);
            tv_my_red_packet_number.setText("0");
            tv_my_coupons_number.setText("0");
            tv_my_coin_value.setText("¥0.00");
            tv_my_vip_card_number.setText("0");
            // Puts back the not-logged-in avatar; when a user is drawn, updateLevelIcon sets the
            // avatar instead.
            iv_mycenter_photo.setVisibility(View.VISIBLE);
            iv_mycenter_photo.setImageResource(R.mipmap.avatar_default_not_login);
            tv_to_pay.setText("0");
            rl_to_pay_num_layout.setVisibility(View.GONE);
            tv_to_deliver.setText("0");
            rl_to_deliver_num_layout.setVisibility(View.GONE);
            tv_to_receive.setText("0");
            rl_to_receive_order_num_layout.setVisibility(View.GONE);
            tv_comment_order_num.setText("0");
            tv_my_free_post_card_value.setText("0");
            iv_mycenter_browsing_history_value.setVisibility(View.GONE);
            rl_to_comment_order_num_layout.setVisibility(View.GONE);
            rl_online_contact_service.setVisibility(View.GONE);
            line_online_sevice.setVisibility(View.GONE);
        }
    }

    /**
     * Every clickable view shares mClickListener, which dispatches on the view id; a new entry
     * needs both a registration here and a case there.
     */
    private void setListener() {
        iv_mycenter_photo.setOnClickListener(mClickListener);
        tv_mycenter_name.setOnClickListener(mClickListener);
        ll_user_intergral.setOnClickListener(mClickListener);
        ll_user_collected_goods.setOnClickListener(mClickListener);
        ll_user_collected_brand.setOnClickListener(mClickListener);

        rl_all_order.setOnClickListener(mClickListener);
        ll_wait_pay_order.setOnClickListener(mClickListener);
        ll_wait_deliver_order.setOnClickListener(mClickListener);
        ll_wait_receive_order.setOnClickListener(mClickListener);
        ll_wait_comment_order.setOnClickListener(mClickListener);
        rl_user_red_packet.setOnClickListener(mClickListener);
        rl_user_coupons.setOnClickListener(mClickListener);
        rl_user_coin.setOnClickListener(mClickListener);
        iv_mycenter_setting.setOnClickListener(mClickListener);
        rl_feedback.setOnClickListener(mClickListener);
        ll_wait_drawback_order.setOnClickListener(mClickListener);

        rl_user_vip_cards.setOnClickListener(mClickListener);

        rl_online_contact_service.setOnClickListener(mClickListener);

        rl_user_free_post_card.setOnClickListener(mClickListener);

        iv_my_free_post_card.setOnClickListener(mClickListener);

        ll_user_browsing_history.setOnClickListener(mClickListener);

        ll_sign_layout.setOnClickListener(mClickListener);
    }

    /**
     * Most cases call isLogin first, which opens LoginActivity when no user id is cached, so a tap
     * while logged out leads to the login screen instead of the target.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_mycenter_photo:
                case R.id.tv_mycenter_name:
                    // Because isLogin runs before the activity check, the login redirect happens
                    // before getActivity is tested; the birthday extra is an empty string when no
                    // user is cached.
                    if (isLogin() && getActivity() != null) {
                        Intent editUserInfoIntent = new Intent(getActivity(), UserInfoActivity.class);
                        editUserInfoIntent.putExtra("userBirthday", mUserInCache != null ? mUserInCache.getBirthday() : "");
                        startActivity(editUserInfoIntent);
                    }
                    break;

                case R.id.iv_mycenter_setting:
                    if (isLogin()) {
                        Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(settingsIntent);
                    }
                    break;

                case R.id.ll_user_intergral:
                    if (isLogin() && getActivity() != null) {
                        Intent intentIntergral = new Intent(getActivity(), UserIntergralActivity.class);
                        startActivity(intentIntergral);
                    }
                    break;

                case R.id.ll_user_collected_goods:
                    //我的收藏
                    if (isLogin() && getActivity() != null) {
                        Intent intentCollect = new Intent(getActivity(), UserCollectGoodsActivity.class);
                        startActivity(intentCollect);
                    }
                    break;

                case R.id.ll_user_collected_brand:
                    // 收藏的品牌
                    if (isLogin() && getActivity() != null) {
                        Intent intentBrand = new Intent(getActivity(), UserCollectBrandActivity.class);
                        startActivity(intentBrand);
                    }
                    break;

                // The only destination opened without any login check.
                case R.id.ll_user_browsing_history:
                    //浏览历史记录
                    Intent browsingHistoryIntent = new Intent(getActivity(), VisitHistoryActivity.class);
                    startActivity(browsingHistoryIntent);
                    break;

                case R.id.rl_all_order:
                    // 所有订单
                    if (isLogin() && getActivity() != null) {
                        Intent intentAll = new Intent(getActivity(), OrderListActivity.class);
                        // The position extra is read by OrderListActivity; the cases below pass 0
                        // for all orders, then 1 to pay, 2 to deliver, 3 to receive and 4 to
                        // comment.
                        intentAll.putExtra("position", 0);
                        startActivity(intentAll);
                    }
                    break;

                case R.id.ll_wait_pay_order:
                    // 待付款订单
                    if (isLogin() && getActivity() != null) {
                        Intent intentPay = new Intent(getActivity(), OrderListActivity.class);
                        intentPay.putExtra("position", 1);
                        startActivity(intentPay);

                    }
                    break;

                case R.id.ll_wait_deliver_order:
                    // 待发货订单
                    if (isLogin() && getActivity() != null) {
                        Intent intentDeliver = new Intent(getActivity(), OrderListActivity.class);
                        intentDeliver.putExtra("position", 2);
                        startActivity(intentDeliver);
                    }
                    break;

                case R.id.ll_wait_receive_order:
                    //待收货订单
                    if (isLogin() && getActivity() != null) {
                        Intent intentTake = new Intent(getActivity(), OrderListActivity.class);
                        intentTake.putExtra("position", 3);
                        startActivity(intentTake);
                    }
                    break;

                case R.id.ll_wait_comment_order:
                    // 待评价订单
                    if (isLogin() && getActivity() != null) {
                        Intent intentComment = new Intent(getActivity(), OrderListActivity.class);
                        intentComment.putExtra("position", 4);
                        startActivity(intentComment);
                    }
                    break;

                case R.id.ll_wait_drawback_order:
                    // 退货订单
                    if (isLogin() && getActivity() != null) {
                        // Return orders open their own activity with no position extra.
                        Intent intentDrawback = new Intent(getActivity(), ReturnGoodsOrderListActivity.class);
                        startActivity(intentDrawback);
                    }
                    break;

                case R.id.ll_sign_layout:
                    // 签到
                    if (isLogin()) {
                        Intent signIntent = new Intent(getActivity(), UserSignListActivity.class);
                        startActivity(signIntent);
                    }
                    break;

                case R.id.rl_user_red_packet:
                    // 红包
                    if (isLogin()) {
                        Intent intentRed = new Intent(getActivity(), UserRedPacketActivity.class);
                        startActivity(intentRed);
                    }
                    break;

                case R.id.rl_user_coupons:
                    // 优惠券
                    if (isLogin()) {
                        Intent intentDiscount = new Intent(getActivity(), UserCouponsActivity.class);
                        startActivity(intentDiscount);
                    }
                    break;

                case R.id.rl_user_coin:
                    //我的余额
                    if (isLogin()) {
                        Intent intentCoin = new Intent(getActivity(), UserCoinActivity.class);
                        startActivity(intentCoin);
                    }
                    break;

                // Both the row and its icon open the free-post-card list.
                case R.id.rl_user_free_post_card:
                case R.id.iv_my_free_post_card:
                    // 包邮卡
                    if (isLogin()) {
                        Intent freePostCardIntent = new Intent(getActivity(), UserFreePostCardListActivity.class);
                        startActivity(freePostCardIntent);
                    }
                    break;

                case R.id.rl_user_vip_cards:
                    // VIP卡
                    if (isLogin() && mUserInCache != null) {
                        Intent intentVipCardList = new Intent(getActivity(), UserVIPCardListActivity.class);
                        startActivity(intentVipCardList);
                    }
                    break;

                case R.id.rl_feedback:
                    // 意见反馈
                    if (isLogin()) {
                        Intent feeBackIntroductionIntent = new Intent(getActivity(), FeedBackActivity.class);
                        startActivity(feeBackIntroductionIntent);
                    }
                    break;

                // Opens online service only for a logged-in, cached user, and does nothing while
                // no activity is attached.
                case R.id.rl_online_contact_service:
                    //在线客服
                    if (getActivity() != null) {
                        if (isLogin() && mUserInCache != null) {
                            // Before the consult screen opens, Unicorn receives the current user's
                            // id plus the string form of the JSON array built by
                            // AndroidUtil.userInfoData.
                            YSFUserInfo userInfoA = new YSFUserInfo();
                            userInfoA.userId = UserService.getCurrentUser(getActivity()).getUserId();
                            JSONArray array = AndroidUtil.userInfoData(UserService.getCurrentUser(getActivity()));
                            userInfoA.data = !(array instanceof JSONArray) ? array.toString()
                                    : JSONArrayInstrumentation.toString(array);
                            Unicorn.setUserInfo(userInfoA);
                            // The last argument is the page label passed to
                            // AndroidUtil.consultService along with the other argument.
                            AndroidUtil.consultService(getActivity(), "http://www.shop.example", "个人中心-在线客服");
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected String getMobclickAgentPagerTag() {
        // Fixed page tag returned to the base class through this hook.
        return "个人中心";
    }

    @Override
    protected View getLayoutView() {
        // Returns null, so getLayoutResID is the layout this fragment supplies.
        return null;
    }

    /**
     * Receives the getUserInfo reply. It dismisses the loading layout for every message, then
     * drops the reply if the fragment is detached. Message codes other than SUCCESS and RELOGIN do
     * nothing more.
     */
    public Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingLayout(fragment_me_ll_layout);
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    // A SUCCESS message whose obj is not a GetUserInfoResponse is ignored once
                    // loading is dismissed.
                    if (msg.obj instanceof GetUserInfoResponse) {
                        GetUserInfoResponse response = (GetUserInfoResponse) msg.obj;
                        if (response != null) {
                            // An isOk of "0" is the accepted case; any other value, even a valid
                            // reply, logs the user out locally.
                            if (response.getIsOk().equals("0")) {
                                //更新后台个人信息
                                UserInfo user = response.getUserInfo();
                                if (getActivity() != null && user != null) {
                                    // Caching before drawing means the next initData starts from
                                    // the fresh user rather than the older snapshot.
                                    UserService.cacheUser(getActivity(), user);
                                    setDisplayInfo(user);
                                }
                            } else {
                                // The server message is toasted only when it is not blank; the
                                // cache is cleared and the login screen opened in either case.
                                if (StringUtils.isNotBlank(response.getMsg())) {
                                    showToast(getActivity(), response.getMsg(), Toast.LENGTH_SHORT);
                                }
                                UserService.clearCacheUserInfo(getActivity());
                                setDisplayInfo(null);
                                UIDataUtil.goLogin(getActivity());
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                            }
                            UserService.clearCacheUserInfo(getActivity());
                            setDisplayInfo(null);
                            if (getActivity() != null) {
                                UIDataUtil.goLogin(getActivity());
                            }
                        }
                    }
                    break;
                // A relogin reply clears the cached user, redraws the logged-out state and opens
                // login.
                case ResponseCode.RELOGIN:
                    if (getActivity() != null) {
                        UserService.clearCacheUserInfo(getActivity());
                        setDisplayInfo(null);
                        UIDataUtil.goLogin(getActivity());
                    }
                    break;
            }
        }
    };

    /**
     * Handles only levels 0, 11 and 21; any other id leaves the label, icon and avatar as they
     * were. Each handled level also writes a fixed resource-id string as rightAvatar into the
     * shared QiYuSettingsCache options, but only when those options and their uiCustomization
     * exist.
     */
    private void updateLevelIcon(int userLevel) {
        if (userLevel == 0) {
            tv_mycenter_vip.setText("普通会员");
            if (getActivity() != null) {
                Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.mycenter_vip_normal);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv_mycenter_vip.setCompoundDrawables(nav_up, null, null, null);
            }
            // The avatar is set even when no activity is attached, unlike the label icon above.
            iv_mycenter_photo.setImageResource(R.mipmap.avatar_default);

            if (QiYuSettingsCache.ysfOptions != null) {
                if (QiYuSettingsCache.ysfOptions.uiCustomization != null) {
                    QiYuSettingsCache.ysfOptions.uiCustomization.rightAvatar = "2130903040";
                }
            }
        } else if (userLevel == 11) {
            tv_mycenter_vip.setText("vip会员");
            if (getActivity() != null) {
                Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.mycenter_vip_vip);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv_mycenter_vip.setCompoundDrawables(nav_up, null, null, null);
            }
            iv_mycenter_photo.setImageResource(R.mipmap.avatar_vip);

            if (QiYuSettingsCache.ysfOptions != null) {
                if (QiYuSettingsCache.ysfOptions.uiCustomization != null) {
                    QiYuSettingsCache.ysfOptions.uiCustomization.rightAvatar = "2130903044";
                }
            }
        } else if (userLevel == 21) {
            tv_mycenter_vip.setText("svip会员");
            if (getActivity() != null) {
                Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.mycenter_vip_svip);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv_mycenter_vip.setCompoundDrawables(nav_up, null, null, null);
            }
            iv_mycenter_photo.setImageResource(R.mipmap.avatar_svip);

            if (QiYuSettingsCache.ysfOptions != null) {
                if (QiYuSettingsCache.ysfOptions.uiCustomization != null) {
                    QiYuSettingsCache.ysfOptions.uiCustomization.rightAvatar = "2130903043";
                }
            }
        }
    }

    /**
     * Not a pure check: when the cached user has a blank id it also starts LoginActivity before
     * returning false.
     */
    private boolean isLogin() {
        if (StringUtils.isNotBlank(UserService.getCurrentUser(getActivity()).getUserId())) {
            return true;
        } else {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Passing false removes the listener added in onAbCreateView.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
        super.onDestroy();
        if (userHandler != null) {
            // Drops queued reply messages so none is handled after destruction; nulling the field
            // marks the handler as gone.
            userHandler.removeCallbacksAndMessages(null);
            userHandler = null;
        }
    }

    /**
     * Draws the cached user right away, then asks for fresh data; with no cached user it returns
     * to the fixed-height logged-out header.
     */
    private void initData() {
        // Returns early when the injected views are not bound yet, since the steps below use them.
        if (rl_top_root == null || iv_mycenter_photo == null) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_top_root.getLayoutParams();
        if (getActivity() == null) return;
        /**
         * 请求后台个人信息并显示
         */
        mUserInCache = UserService.getCurrentUser(getActivity());
        if (mUserInCache != null && StringUtils.isNotBlank(mUserInCache.getUserId())) {
            setDisplayInfo(mUserInCache);
            // The static flag makes the avatar slide down from 300 px above to its place over 1000
            // ms just once; clearing it stops the animation on later resumes.
            if (UIDataUtil.isAppProcessStarted) {
                ObjectAnimator.ofFloat(iv_mycenter_photo, "translationY", -300, 0).setDuration(1000).start();
                UIDataUtil.isAppProcessStarted = false;
            }
            // A logged-in header wraps its content, unlike the fixed 250 dp used when logged out.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rl_top_root.setLayoutParams(params);
            // Asynchronous; the result comes back through userHandler, which may redraw the screen
            // or log the user out.
            mUserService.getUserInfo(userHandler, mUserInCache.getUserId());
        } else {
            params.height = (int) (250 * AndroidUtil.getDensity(getActivity()));
            rl_top_root.setLayoutParams(params);
            setDisplayInfo(null);
        }
    }
}
