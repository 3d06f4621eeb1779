/*
 * Shows an after-sales screen with three tabs above a ViewPager. A fixed name array becomes a
 * status list. That list drives both the inflated tab views in a horizontal strip and a
 * FragmentStatePagerAdapter that picks a fragment type by matching each name. Tab clicks and page
 * swipes both go through selectTab, which restyles the tabs with setLine, scrolls the strip toward
 * the chosen tab and sets the pager page, so strip and pager stay in step. The first tab comes
 * from the intent's "position" extra, which defaults to 0, and tapping the title layout closes the
 * activity.
 */
package com.mireno.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.fragment.ApplyReturnOrderListFragment;
import com.mireno.fragment.ExchangeReturnOrderListFragment;
import com.mireno.fragment.ReturnBackOrderListFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsOrderListActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(value = R.id.tv_activity_title)
    private TextView title;
    @ViewInject(value = R.id.return_back_order_list_scroll)
    private HorizontalScrollView return_back_order_list_scroll;
    @ViewInject(value = R.id.return_back_order_list_container)
    private LinearLayout return_back_order_list_container;
    @ViewInject(value = R.id.return_back_order_list_viewpager)
    private ViewPager return_back_order_list_viewpager;
    @ViewInject(value = R.id.return_back_label_line)
    private View return_back_label_line;

    /**
     * The order here sets both the tab order and the page order, and getItem matches these exact
     * strings, so renaming one here without changing getItem turns that page into a blank
     * Fragment.
     */
    private String[] return_order_status={"预约单","退货单","换货单"};
    /**
     * Filled by initTabTitle and shared by the tab strip and the pager adapter, so index i is both
     * the i-th tab view and the i-th page.
     */
    private List<ReturnOrderStatus> returnOrderStatusList=new ArrayList<>();
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_return_goods_order_list;
    }

    @Override
    protected View getLayoutView() {
        return null;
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
        title.setText("售后");
        // This must run before the tab loop and initViewPager, because both read
        // returnOrderStatusList; each extra call would append three more entries.
        initTabTitle();//初始化订单状态
        ll_title_layout.setOnClickListener(mOnClickListener);
        // Clears the strip so that its children are exactly the inflated tabs, because setLine and
        // selectTab look tabs up by child index.
        return_back_order_list_container.removeAllViews();
        return_back_order_list_viewpager.setOnPageChangeListener(new onPageChangeListener());
        for (int i=0;i<returnOrderStatusList.size();i++){
            // Inflating with a null parent drops the root layout params from the XML, so they are
            // set by hand below.
            ViewGroup tab = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_order_list_title_item, null);
            ((TextView)tab.getChildAt(0)).setText(returnOrderStatusList.get(i).getReturnOrderStatusName());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1);
            // The margin is 25 dp converted to pixels, so at a density of 2.0 each tab gets a 50
            // px left margin.
            lp.leftMargin = (int)(25* AndroidUtil.getDensity(this));
            tab.setLayoutParams(lp);
            // The index is stored as the tag so one click handler can tell which tab was tapped;
            // the (int) cast below unboxes it.
            tab.setTag(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab((int)v.getTag());
                }
            });
            return_back_order_list_container.setGravity(Gravity.CENTER_HORIZONTAL);
            return_back_order_list_container.addView(tab);
        }
        return_back_label_line.setVisibility(View.VISIBLE);
        initViewPager(returnOrderStatusList);
    }

    private void initTabTitle() {
        for (int i=0;i<return_order_status.length;i++){
            ReturnOrderStatus returnOrderStatus=new ReturnOrderStatus();
            returnOrderStatus.setReturnOrderStatusName(return_order_status[i]);
            returnOrderStatusList.add(returnOrderStatus);
        }
    }

    /**
     * Attaches the adapter before selectTab, so setCurrentItem has pages to move to; a "position"
     * extra of 2 opens the third tab.
     */
    private void initViewPager(List<ReturnOrderStatus> orderStatusList) {
        ScreenSlidePagerAdapter screenSlidePagerAdapter=new ScreenSlidePagerAdapter(getSupportFragmentManager(),returnOrderStatusList);
        return_back_order_list_viewpager.setAdapter(screenSlidePagerAdapter);
        int position=getIntent().getIntExtra("position",0);
        selectTab(position);
    }
    /**
     * Marks the tab, scrolls the strip and moves the pager, so the strip and the pager end up on
     * the same index.
     */
    private void selectTab(int tab_postion) {
       setLine(tab_postion);
        for (int i=0;i<return_back_order_list_container.getChildCount();i++){
            View checkView = return_back_order_list_container.getChildAt(tab_postion);
            int checkWidth = checkView.getMeasuredWidth();//获取控件的宽度
            int checkLeft = checkView.getLeft();//获取控件当前的左侧距离
            // For a 200 px wide tab whose left edge is at 300 px on a 1080 px screen: 100 + 300 -
            // 540 = -140, and HorizontalScrollView clamps a negative target to 0.
            int scrollX = checkWidth/2+checkLeft - AndroidUtil.getScreenWidth(mContext)/2;//移动的距离:Id_view的中间位置距离左边的距离-由于到时候Item是居中的，所以要减去屏幕的一半.原点是屏幕的左侧
            // Posting queues the scroll on the UI thread after pending layout work, so the scroll
            // runs after the current call returns.
            return_back_order_list_scroll.post(new Runnable() {
                @Override
                public void run() {
                    return_back_order_list_scroll.smoothScrollTo(scrollX,0);
                }
            });
        }
        //选中的viewpager也是一样
        return_back_order_list_viewpager.setCurrentItem(tab_postion);
    }

    /**
     * Each tab layout must hold its label TextView at child 0 and an indicator view at child 1.
     * Every tab is reset first, so only the matching one ends up highlighted, and a position
     * outside the range leaves none selected.
     */
    private void setLine(int position) {
        for (int i=0;i<return_back_order_list_container.getChildCount();i++){
            ViewGroup tab= (ViewGroup) return_back_order_list_container.getChildAt(i);
            ((TextView)tab.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_normal));
            tab.getChildAt(1).setVisibility(View.GONE);
            if (i==position){
                ((TextView)tab.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_select));
                tab.getChildAt(1).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }
    /**
     * Holds a tab's display name; initTabTitle never sets the int value, so it stays 0.
     */
    class ReturnOrderStatus implements Serializable {
        private String returnOrderStatusName;
        private int returnOrderStatusValue;

        public int getReturnOrderStatusValue() {
            return returnOrderStatusValue;
        }

        public void setReturnOrderStatusValue(int returnOrderStatusValue) {
            this.returnOrderStatusValue = returnOrderStatusValue;
        }

        public String getReturnOrderStatusName() {
            return returnOrderStatusName;
        }

        public void setReturnOrderStatusName(String returnOrderStatusName) {
            this.returnOrderStatusName = returnOrderStatusName;
        }
    }
    /**
     * Only page selection matters here; it routes swipes into selectTab so the tab strip follows
     * the pager.
     */
    class onPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * FragmentStatePagerAdapter drops off-screen fragments and keeps their saved state, then calls
     * getItem again to rebuild them, so getItem must be able to create a page at any time.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        List<ReturnOrderStatus> returnOrderStatus;
        public ScreenSlidePagerAdapter(FragmentManager fm, List<ReturnOrderStatus> orderStatus) {
            super(fm);
            this.returnOrderStatus=orderStatus;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call returns a new fragment chosen by the tab's name; a name with no match gets
            // an empty Fragment.
            return returnOrderStatus.get(position).getReturnOrderStatusName().equals("预约单") ? ApplyReturnOrderListFragment.newInstance()
                    : (returnOrderStatus.get(position).getReturnOrderStatusName().equals("退货单") ? ReturnBackOrderListFragment.newInstance()
                    : (returnOrderStatus.get(position).getReturnOrderStatusName().equals("换货单") ? ExchangeReturnOrderListFragment.newInstance(): new Fragment()));
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of a crash.
            return returnOrderStatus ==null ? 0 : returnOrderStatus.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
    /**
     * 点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the title layout is handled, and tapping it closes the screen.
            switch (v.getId()) {
                case R.id.ll_title_layout:
                    finish();
                    break;
            }
        }
    };
}
