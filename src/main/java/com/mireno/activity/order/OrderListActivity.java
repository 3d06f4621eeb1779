/*
 * Shows the user's orders as five swipeable status tabs, each page an OrderListFragment for one
 * status code and filtered by a recent or older time range. onAbCreate picks the range from the
 * "isHistory" extra and builds the OrderStatus list. initView then inflates one tab header per
 * status and sets up the pager, whose starting tab comes from the "position" extra. Tab clicks and
 * page swipes both go through selectTab, which highlights the header and moves the pager. The
 * time-range dialog reports back through orderTimeHandler, which rebuilds tabs and pager when the
 * range changes.
 */
package com.mireno.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.OrderTimeSelectDialog;
import com.mireno.fragment.OrderListFragment;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends  AbBaseFragmentActivity implements ViewPager.OnPageChangeListener {

    //订单状态列表
    private  String[] orderStatus_attr = {"全部","待付款","待发货","待收货","待评价"};

    /**
     * Filled once in onAbCreate and reused whenever the view is rebuilt, so it keeps one
     * OrderStatus per label.
     */
    private List<OrderStatus> orderStatusList = new ArrayList<OrderStatus>();

    private HorizontalScrollView mHScrollView;
    private ViewGroup mTabHead;
    private View mLabelUnderline;
    private ViewPager mViewPager;
    private Context mContext;

    private RelativeLayout ll_title_layout ;
    private TextView tv_activity_title;
    private RelativeLayout ll_order_time_select;
    private LinearLayout mLy_title;
    private ImageView mImg_order_time;
    /**
     * true selects the three-month range and false the older one. The title, the tab strip's
     * visibility and each fragment the adapter creates all read it.
     */
    private boolean isThreeMonth = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_list;
    }

    private void initOrderData(){
        for(int i=0;i<orderStatus_attr.length;i++){
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setOrderStatusName(orderStatus_attr[i]);
            orderStatusList.add(orderStatus);
        }
    }

    private void initView() {
        mLy_title = (LinearLayout)findViewById(R.id.ly_title);
        mHScrollView = (HorizontalScrollView) findViewById(R.id.order_list_scroll);
        mTabHead = (ViewGroup) findViewById(R.id.order_list_container);
        // Clearing the header first lets updateView call initView again without duplicating the
        // tabs.
        mTabHead.removeAllViews();
        mViewPager = (ViewPager) findViewById(R.id.order_list_viewpager);
        mLabelUnderline = findViewById(R.id.label_line);
        mViewPager.setOnPageChangeListener(this);
        mLabelUnderline.setVisibility(View.GONE);

        mImg_order_time = (ImageView)findViewById(R.id.img_order_time) ;
        mImg_order_time.setEnabled(false);

        for (int i = 0; i < orderStatusList.size(); i++) {
            ViewGroup tabChild = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_order_list_title_item, null);
            if(i == 0){
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Only the first label gets a left margin of 5 density units; at density 2.0 that
                // is 10 pixels.
                rl.leftMargin = (int) (5 * AndroidUtil.getDensity(this));
                ((TextView)tabChild.getChildAt(0)).setLayoutParams(rl);
            }
            ((TextView)tabChild.getChildAt(0)).setText(orderStatusList.get(i).getOrderStatusName());
            // The tab's index is stored as its tag, so the click listener can read which tab it
            // belongs to.
            tabChild.setTag(i);
            tabChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab((Integer) v.getTag());
                }
            });
            mTabHead.addView(tabChild);
        }
        mLabelUnderline.setVisibility(View.VISIBLE);
        initViewPager(orderStatusList);
    }

    private void initViewPager(List<OrderStatus> orderStatusList) {
        // Setting a new adapter on each build makes the pager create fresh fragments, which pick
        // up the current isThreeMonth.
        ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), orderStatusList);
        mViewPager.setAdapter(screenSlidePagerAdapter);
        // The starting tab comes from the "position" extra and defaults to 0, the first tab.
        int position = getIntent().getIntExtra("position", 0);
        selectTab(position);
    }

    /**
     * 选择一个TAB
     */
    private void selectTab(final int tab_postion) {

        setLine(tab_postion);

        for (int i = 0; i < mTabHead.getChildCount(); i++) {
            View checkView = mTabHead.getChildAt(tab_postion);
            int tabWidth = checkView.getMeasuredWidth();
            int tabLeft = checkView.getLeft();
            // Scroll offset that centres the chosen tab on screen. A tab at left 500 with width
            // 100 on a 720-pixel screen gives 500 + 50 - 360 = 190.
            final int scrollX = tabLeft + tabWidth / 2 - AndroidUtil.getScreenWidth(mContext) / 2;
            // Posted to the UI queue, so the scroll runs after the current call finishes.
            mHScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mHScrollView.smoothScrollTo(scrollX, 0);
                }
            });
        }
        setLabelCss(tab_postion);
        // ViewPager reports onPageSelected only when the item changes, so the selectTab call it
        // triggers stops here instead of looping.
        mViewPager.setCurrentItem(tab_postion);
    }

    private void setLine( int position){
        // Each header is a ViewGroup whose child 0 is the label and child 1 the indicator. All
        // headers are reset to normal and only the one at position is highlighted, so an
        // out-of-range position leaves none highlighted.
        for (int i = 0; i < mTabHead.getChildCount(); i++) {

            ViewGroup tabChild = (ViewGroup) mTabHead.getChildAt(i);
            ((TextView)tabChild.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_normal));
            tabChild.getChildAt(1).setVisibility(View.GONE); //指示器隐藏

            if(i == position){
                ((TextView)tabChild.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_select));
                tabChild.getChildAt(1).setVisibility(View.VISIBLE); //指示器显示
            }
        }
    }

    private void setLabelCss(int tab_postion) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }


    @Override
    protected void networkConnectted() {

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Set first because initView inflates the tab headers with it.
        mContext = this;

        // An "isHistory" of 1 opens the older range; any other value, including a missing extra,
        // opens the three-month range.
        int isHistory = getIntent().getIntExtra("isHistory",0);

        if(isHistory == 1){
            isThreeMonth = false;
        } else {
            isThreeMonth = true;
        }

        initOrderData();
        initTitleView();
        initView();
        showOrderListTitle(isThreeMonth);

    }


    class OrderStatus implements Serializable{
        private String orderStatusName;
        private String orderStatusValue;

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
         * Setting the name also derives the status code passed to the fragment. "待发货" gives "102",
         * and any unmatched name, such as "全部", gives "100".
         */
        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
            if(StringUtils.equals(orderStatusName,"待付款")){
                setOrderStatusValue("101");
            }else if(StringUtils.equals(orderStatusName,"待发货")){
                setOrderStatusValue("102");
            }else if(StringUtils.equals(orderStatusName,"待收货")){
                setOrderStatusValue("103");
            }else if(StringUtils.equals(orderStatusName,"待评价")){
                setOrderStatusValue("104");
            }else{
                setOrderStatusValue("100");
            }
        }
    }


    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        List<OrderStatus> orderStatus;

        public ScreenSlidePagerAdapter(FragmentManager fm,List<OrderStatus> orderStatus) {
            super(fm);
            this.orderStatus = orderStatus;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its status code plus the range that is current when the fragment is
            // created.
            return OrderListFragment.newInstance(orderStatus.get(position).getOrderStatusValue(),isThreeMonth);
        }

        @Override
        public int getCount() {
            return orderStatus == null ? 0 : orderStatus.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }


    private void initTitleView(){
        ll_title_layout = (RelativeLayout)findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView)findViewById(R.id.tv_activity_title);
        refreshTitleName();
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_order_time_select = (RelativeLayout)findViewById(R.id.ll_order_time_select);
        ll_order_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once, on the first tap, with the range current at that
                // moment and the handler it reports back to.
                if(mOrderTimeSelectDialog == null){
                    mOrderTimeSelectDialog = new OrderTimeSelectDialog(OrderListActivity.this,isThreeMonth,orderTimeHandler);
                }
                // Swaps the header arrow to its open-state drawable while the dialog is up; the
                // handler swaps it back.
                resetHeadImage(false);
                mOrderTimeSelectDialog.showPopupWindow(mLy_title);
            }
        });
    }

    private void refreshTitleName(){
        if(isThreeMonth){
            tv_activity_title.setText("三个月内订单");
        }else{
            tv_activity_title.setText("三个月前订单");
        }
    }

    /**
     * The status tabs are shown only for the three-month range. The older range keeps the pager
     * but hides the strip.
     */
    private void showOrderListTitle(boolean isThreeMonth){
        if(isThreeMonth){
            mHScrollView.setVisibility(View.VISIBLE);
        }else{
            mHScrollView.setVisibility(View.GONE);
        }
    }

    private void resetHeadImage(boolean isShow){
        if(isShow){
            mImg_order_time.setImageDrawable(getResources().getDrawable(R.drawable.order_time_select_hide));
        }else{
            mImg_order_time.setImageDrawable(getResources().getDrawable(R.drawable.order_time_select_show));
        }
    }

    //弹出订单时间段选择
    private OrderTimeSelectDialog mOrderTimeSelectDialog = null;

    private Handler orderTimeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 means three months and 1 means older. A choice equal to the current range
            // leaves the pages untouched, but the arrow is reset either way.
            if(0 == msg.what && !isThreeMonth){
                isThreeMonth = true;
                updateView();
            }else if (1 == msg.what && isThreeMonth){
                isThreeMonth = false;
                updateView();
            }
            resetHeadImage(true);
        }
    };


    /**
     * The steps run in order: the title and the strip's visibility follow the new range, then
     * initView rebuilds the headers and the adapter. The final selectTab(0) returns to the first
     * tab whatever the "position" extra said.
     */
    private void updateView(){
        refreshTitleName();
        showOrderListTitle(isThreeMonth);
        initView();
        selectTab(0);
    }



}
