/*
 * Shows a points-redemption list split into four category tabs and lets the user exchange points
 * for an item. initView wires the tab views and the adapter over the shared mBeanList, then asks
 * the presenter for data. The presenter answers through sendPointInfoBean, which reveals a tab for
 * each category in the response but fills the list only with the category matching mCouponType. An
 * adapter click reaches sendIntegralInfo, which asks the presenter to exchange, and the result
 * comes back to sendExchangeResult. That method shows a dialog leading to the matching screen and
 * reloads. mCouponType is the state shared by tab clicks, first-load selection, filtering and the
 * exchange dialog.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityIntergralMallBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.adapter.IntegralMallAdapter;
import com.mireno.activity.ui.entity.PointInfoBean;
import com.mireno.activity.ui.iView.IIntegralMallView;
import com.mireno.activity.ui.presenter.IntegralMallPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallActivity extends BaseActivity<ActivityIntergralMallBinding, IntegralMallPresenter> implements IIntegralMallView, IntegralMallAdapter.OnSendIntegralInfo {

    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<PointInfoBean.ListBean> mBeanList = new ArrayList<>();
    private IntegralMallAdapter mIntegralMallAdapter;
    private LinearLayoutManager manager;

    /**
     * Parallel to mViews: index i holds the label and underline of tab i+1, and setViewColor
     * assumes both arrays have equal length.
     */
    private TextView[] mTextViews;
    private View[] mViews;

    /**
     * Holds "1" to "4" for coin, package, COUPON and freePostage respectively; both the filtering
     * in sendPointInfoBean and the text and target in sendExchangeResult read it.
     */
    private String mCouponType = "1";

    /**
     * Set in initView and cleared by setOriginCouponType on the first non-empty response, so later
     * reloads keep whichever tab the user picked.
     */
    private boolean mFirst;

    @Override
    protected IntegralMallPresenter setupPresenter() {
        return new IntegralMallPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_intergral_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        // Order matters: position 0 must be the first tab's underline and label, matching the tab
        // numbering used in onClick.
        mViews = new View[]{binding.viewLine1, binding.viewLine2, binding.viewLine3, binding.viewLine4};
        mTextViews = new TextView[]{binding.tvTabFlag1, binding.tvTabFlag2, binding.tvTabFlag3, binding.tvTabFlag4};
        setViewColor(0);

        mFirst = true;
        mIntegralMallAdapter = new IntegralMallAdapter(mBeanList, this);
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mIntegralMallAdapter);

        binding.tvIntegralNum.setText("我的积分 "+UserCenter.getUserInfo().getPoints());
        // Each tab click repeats this same request and filters the full response locally rather
        // than asking per category.
        presenter.actionGetPointInfo(2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                ActivityUtils.startActivity(IntegralExchangeRecordActivity.class);
                break;
            // Each tab case sets the type, the adapter flag and the highlight (tab number minus
            // one), then reloads so the list is refiltered.
            case R.id.lin_tab4:
                mCouponType = "4";
                mIntegralMallAdapter.setTabFlag(4);
                setViewColor(3);
                presenter.actionGetPointInfo(2);
                break;
            case R.id.lin_tab3:
                mCouponType = "3";
                mIntegralMallAdapter.setTabFlag(3);
                setViewColor(2);
                presenter.actionGetPointInfo(2);
                break;
            case R.id.lin_tab2:
                mCouponType = "2";
                mIntegralMallAdapter.setTabFlag(2);
                setViewColor(1);
                presenter.actionGetPointInfo(2);
                break;
            case R.id.lin_tab1:
                mCouponType = "1";
                setViewColor(0);

                mIntegralMallAdapter.setTabFlag(1);
                presenter.actionGetPointInfo(2);
                break;
            case R.id.im_back:
                // When this is the only activity left, MainActivity is opened at position 0 first,
                // so going back lands on the main screen instead of leaving the app.
                if (ActivityUtils.getActivityList().size() <= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    MainActivity.start(bundle);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Resets every tab to grey with its underline hidden, then highlights only the given position,
     * which must be 0 to 3.
     */
    private void setViewColor(int position) {
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(View.INVISIBLE);
            mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
        }
        mViews[position].setVisibility(View.VISIBLE);
        mTextViews[position].setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void sendPointInfoBean(List<PointInfoBean> list) {
        if (list == null || list.size() <= 0) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        mBeanList.clear();
        // Must run before the loop so that, on first load, mCouponType already names the preferred
        // category when filtering starts.
        setOriginCouponType(list);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitleCode().equals("coin")) {
                // Example: with mCouponType "3", only the COUPON group's items are added, while
                // every group present still makes its tab visible.
                if (mCouponType.contains("1")) {
                    mBeanList.addAll(list.get(i).getList());
                }
                binding.linTab1.setVisibility(View.VISIBLE);
            } else if (list.get(i).getTitleCode().equals("package")) {
                if (mCouponType.contains("2")) {
                    mBeanList.addAll(list.get(i).getList());
                }
                binding.linTab2.setVisibility(View.VISIBLE);
            } else if (list.get(i).getTitleCode().equals("COUPON")) {
                if (mCouponType.contains("3")) {
                    mBeanList.addAll(list.get(i).getList());
                }
                binding.linTab3.setVisibility(View.VISIBLE);
            } else if (list.get(i).getTitleCode().equals("freePostage")) {
                if (mCouponType.contains("4")) {
                    mBeanList.addAll(list.get(i).getList());
                }
                binding.linTab4.setVisibility(View.VISIBLE);
            }
        }
        mIntegralMallAdapter.notifyDataSetChanged();
        binding.tvNoData.setVisibility(mBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    // On the first load, select the first tab whose category is present in the response
    private void setOriginCouponType(List<PointInfoBean> list) {
        if (mFirst) {
            mFirst = false;
            // Priority is coin, then package, COUPON, freePostage: a response with [freePostage,
            // package] selects "2". If no code matches, mCouponType keeps its value.
            List<String> sRedLists = new ArrayList<>();
            sRedLists.clear();
            for (int i = 0; i < list.size(); i++) {
                sRedLists.add(list.get(i).getTitleCode());
            }
            if (sRedLists.size() > 0) {
                if (sRedLists.contains("coin")) {
                    mCouponType = "1";
                    mIntegralMallAdapter.setTabFlag(1);
                    setViewColor(0);
                } else if (sRedLists.contains("package")) {
                    mCouponType = "2";
                    mIntegralMallAdapter.setTabFlag(2);
                    setViewColor(1);
                } else if (sRedLists.contains("COUPON")) {
                    mCouponType = "3";
                    mIntegralMallAdapter.setTabFlag(3);
                    setViewColor(2);
                } else if (sRedLists.contains("freePostage")) {
                    mCouponType = "4";
                    mIntegralMallAdapter.setTabFlag(4);
                    setViewColor(3);
                }
            }
        }
    }

    @Override
    public void sendExchangeResult(String results) {
        // Picks the category name placed in the success message; "红包" remains if mCouponType
        // matches none of the four.
        String msg = "红包";
        if (mCouponType.equals("1")) {
            msg = "邦购币";
        } else if (mCouponType.equals("2")) {
            msg = "红包";
        } else if (mCouponType.equals("3")) {
            msg = "打折券";
        } else if (mCouponType.equals("4")) {
            msg = "包邮券";
        }

        // The callback reads mCouponType when the button is tapped, not when the dialog opens.
        TipsDialog.show(this, "兑换成功", "兑换成功，请至我的-我的" + msg + "查看", "立即查看", new TipsDialog.ICallBack() {
            @Override
            public void onNext() {
                if (mCouponType.equals("1")) {
                    //我的邦购币
                    ActivityUtils.startActivity(UserCoinNewActivity.class);
                } else if (mCouponType.equals("2")) {
                    //我的红包
                    ActivityUtils.startActivity(RedPacketActivity.class);
                } else if (mCouponType.equals("3")) {
                    //我的折扣券
                    ActivityUtils.startActivity(DiscountCouponActivity.class);
                } else if (mCouponType.equals("4")) {
                    //我的包邮券
                    ActivityUtils.startActivity(FreePostCardListActivity.class);
                }
            }
        });

        // Reloads so the list reflects the completed exchange.
        presenter.actionGetPointInfo(2);
    }

    @Override
    public void sendIntegralInfo(String couponId, String price) {
        presenter.actionPointsChange(couponId, price);
    }
}
