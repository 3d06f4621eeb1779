/*
 * Shows the user's orders in five swipeable tabs, one for all orders and four for statuses. Each
 * tab is an OrderListFragment created with a status code derived from its label. A custom title
 * view opens a popup for choosing between orders from the last three months and older ones. The
 * choice is kept in chooseType, exposed through getChooseType, and pushed only to the fragment the
 * pager currently shows, which the adapter records in setPrimaryItem. The starting tab comes from
 * the "position" extra, and payment callbacks come from the PayCallbackActivity base, whose
 * success hook is empty here.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ActivityOrderListBinding;
import com.mireno.activity.databinding.ViewOrderListTitleBinding;
import com.mireno.activity.popup.OrderListChooseTypePopup;
import com.mireno.activity.ui.fragment.OrderListFragment;
import com.mireno.activity.ui.presenter.PayPresenter;
import com.mireno.activity.view.TitleView;
import com.mireno.activity.wxapi.PayCallbackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends PayCallbackActivity<ActivityOrderListBinding, PayPresenter>
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Filled once by initOrderData in the same order as orderStatus_attr, so a list index equals a
     * tab index.
     */
    private List<OrderStatus> orderStatusList = new ArrayList<>();//订单状态列表
    private String[] orderStatus_attr;

    private ScreenSlidePagerAdapter screenSlidePagerAdapter;

    /**
     * Starts from the "position" extra and then follows swipes.
     */
    private int currentIndex = 0;//当前tab位置
    private ViewOrderListTitleBinding orderListTitleBinding;

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected PayPresenter setupPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void initView(TitleView titleView) {
        titleView.setBackTitle(R.string.title_order);

        //自定义布局实例化
        orderListTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_order_list_title, null, false);
        orderListTitleBinding.setListener(this);
        titleView.setTitle(R.mipmap.arrow_back, orderListTitleBinding.getRoot(), 0, 0, 0, R.color.transparent);

        // This order sets both the tab text and the status codes: indexes 1 to 4 map to "101" to
        // "104", and index 0 ("all") maps to "100".
        orderStatus_attr = new String[]{getString(R.string.me_order_tx_all), getString(R.string.me_order_tx_1), getString(R.string.me_order_tx_2),
                getString(R.string.me_order_tx_3), getString(R.string.me_order_tx_4)};

        // Must run after orderStatus_attr is built and before initViewPager, because the adapter
        // reads this list for the page count and the codes.
        initOrderData();
        initViewPager(orderStatusList);
        binding.orderListViewpager.setOnPageChangeListener(this);
        // Tabs are created from the adapter's pages, so their text is set afterwards; the count
        // equals the array length (5) because the list was built from that array.
        binding.tablayout.setupWithViewPager(binding.orderListViewpager);
        for (int i = 0; i < binding.tablayout.getTabCount(); i++
                ) {
            binding.tablayout.getTabAt(i).setText(orderStatus_attr[i]);
        }

    }

    @Override
    protected boolean needForward() {
        return false;
    }

    @Override
    protected void onPaySuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 8 with a "commit" extra of true shows the commit tip; a null
            // intent is ignored.
            if (requestCode == 8 && data.getBooleanExtra("commit", false)) {
                showToast(getResources().getString(R.string.order_commit_tip));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // A click on rootView opens the range popup.
            case R.id.rootView:
                showPop();
                break;
        }
    }

    private OrderListChooseTypePopup orderListChooseTypePopup;

    private void showPop() {
        // The arrow points up while the popup is open and is set back to down by the select
        // callback and by update.
        orderListTitleBinding.imgArrow.setImageResource(R.mipmap.arrow_up);
        if (orderListChooseTypePopup == null) {

            // Created once and reused; THREE_MONTH is passed in as the initial selection, matching
            // chooseType's initial value.
            orderListChooseTypePopup = new OrderListChooseTypePopup(this, new OrderListChooseTypePopup.ChooseTypeClick() {
                @Override
                public void select(int type) {
                    OrderListActivity.this.update(type);
                    orderListTitleBinding.imgArrow.setImageResource(R.mipmap.arrow_down);
                }
            }, Constant.OrderListChooseType.THREE_MONTH);
        }

        // Prevents showing the popup a second time while it is already open.
        if (!orderListChooseTypePopup.isShowing()) {
            orderListChooseTypePopup.showAsDropDown(binding.tablayout);
        }
    }

    private int chooseType = Constant.OrderListChooseType.THREE_MONTH;

    private void update(int chooseType) {//更新popupwindow选择监听回调

        // Picking the range that is already active only resets the arrow and causes no reload.
        if (this.chooseType == chooseType) {
            orderListTitleBinding.imgArrow.setImageResource(R.mipmap.arrow_down);
            return;
        }
        this.chooseType = chooseType;

        // Any value other than THREE_MONTH shows the "three months ago" title.
        if (chooseType == Constant.OrderListChooseType.THREE_MONTH) {
            orderListTitleBinding.tvTitle.setText(R.string.title_order_three_month);
        } else {
            orderListTitleBinding.tvTitle.setText(R.string.title_order_three_month_ago);
        }
        // Only the page marked primary is told about the new range; this relies on the pager
        // having set a primary item.
        screenSlidePagerAdapter.instantFragment.update(chooseType);
        orderListTitleBinding.imgArrow.setImageResource(R.mipmap.arrow_down);
    }

    public int getChooseType() {
        return chooseType;
    }

    private void initOrderData() {

        for (int i = 0; i < orderStatus_attr.length; i++
                ) {
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setOrderStatusName(orderStatus_attr[i]);
            orderStatusList.add(orderStatus);
        }

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(List<OrderStatus> orderStatusList) {
        screenSlidePagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), orderStatusList);
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still created.
        binding.orderListViewpager.setOffscreenPageLimit(0);
        binding.orderListViewpager.setAdapter(screenSlidePagerAdapter);
        // setCurrentItem clamps to the valid range, so a position of 7 selects the last tab (index
        // 4).
        currentIndex = getIntent().getIntExtra("position", 0);
        selectTab(currentIndex);
    }

    /**
     * 设置选中tab
     */
    private void selectTab(int position) {
        binding.orderListViewpager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 这里用于ViewPager左右滑动切换tab
        selectTab(position);
        // Records the page the user swiped to.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pairs a tab label with the status code sent to that tab's fragment.
     */
    class OrderStatus implements Serializable {
        private String orderStatusValue;//订单值
        private String orderStatusName;//订单名称

        public String getOrderStatusValue() {
            return orderStatusValue;
        }

        public void setOrderStatusValue(String orderStatusValue) {
            this.orderStatusValue = orderStatusValue;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        /**
         * The code is derived by comparing the label with the same string resources used for the
         * tabs; for example, the me_order_tx_2 label gives "102", and a label matching none of the
         * four, such as "all", gives "100".
         */
        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
            if (StringUtils.equals(orderStatusName, OrderListActivity.this.getString(R.string.me_order_tx_1))) {
                this.setOrderStatusValue("101");
            } else if (StringUtils.equals(orderStatusName, OrderListActivity.this.getString(R.string.me_order_tx_2))) {
                this.setOrderStatusValue("102");
            } else if (StringUtils.equals(orderStatusName, OrderListActivity.this.getString(R.string.me_order_tx_3))) {
                this.setOrderStatusValue("103");
            } else if (StringUtils.equals(orderStatusName, OrderListActivity.this.getString(R.string.me_order_tx_4))) {
                this.setOrderStatusValue("104");
            } else {
                this.setOrderStatusValue("100");
            }
        }
    }


    // FragmentStatePagerAdapter适配
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private List<OrderStatus> orderStatus;
        public OrderListFragment instantFragment;

        //重写这个方法，记录当前显示的Fragment
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this whenever the visible page changes; the cast holds because
            // getItem only returns OrderListFragment.
            instantFragment = ((OrderListFragment) object);
            super.setPrimaryItem(container, position, object);
        }

        public ScreenSlidePagerAdapter(FragmentManager fm, List<OrderStatus> orderStatus) {
            // With this behaviour only the visible page's fragment is resumed, and the other
            // fragments are held at started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.orderStatus = orderStatus;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its status code, not the label.
            return OrderListFragment.newInstance(orderStatus.get(position).getOrderStatusValue());
        }

        @Override
        public int getCount() {
            // Returns 0 pages when no list was supplied.
            return orderStatus == null ? 0 : orderStatus.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
