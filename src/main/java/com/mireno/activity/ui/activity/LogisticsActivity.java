/*
 * Shows the logistics for one order, one tab and page per shipped package. It reads the order
 * number, express number and history flag from the intent and asks the presenter for the ship
 * detail. update then builds one fragment per package, each with its own track list and the
 * receive address first. It opens on the package whose invoice number matches expressNo, and
 * currentSelected follows the visible page.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityLogisticsNewBinding;
import com.mireno.activity.ui.adapter.OrderShipDetailAdapter;
import com.mireno.activity.ui.entity.OrderShipNew;
import com.mireno.activity.ui.entity.OrderShipResultNew;
import com.mireno.activity.ui.entity.TrackInfo;
import com.mireno.activity.ui.fragment.OrderShipFragment;
import com.mireno.activity.ui.iView.IOrderShipView;
import com.mireno.activity.ui.presenter.LogisticsPresenter;
import com.mireno.activity.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单物流信息ACT
 */
public class LogisticsActivity extends BaseTitleActivity<ActivityLogisticsNewBinding, LogisticsPresenter> implements IOrderShipView {

    /**
     * Replaced by the intent extra in initView, which is null when the extra is absent.
     */
    private String orderSn = "";

    /**
     * The express number from the intent picks which package tab opens first.
     */
    private String expressNo = "";

    /**
     * The intent extra defaults to 0 and is passed to the presenter with the order number.
     */
    private int isHistory;

    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Index of the open package page; it starts at 0 when no invoice number matches expressNo.
     */
    private int currentSelected = 0;

    @Override
    protected LogisticsPresenter setupPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void initView(TitleView titleView) {
        orderSn = getIntent().getStringExtra("orderSn");
        expressNo = getIntent().getStringExtra("expressNo");
        titleView.setBackTitle(R.string.logistics_title);
        isHistory = getIntent().getIntExtra("isHistory", 0);
        initData();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_logistics_new;
    }

    private void initData() {
        presenter.getOrderShipDetail(orderSn, isHistory);
    }

    private void update(OrderShipResultNew item) {
        // A null result shows only the no-data view; an empty package list builds no tabs and
        // shows nothing either.
        if (item == null) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        List<OrderShipNew> orderShipNew = item.getOrderShipInfo();
        Map<String, List<TrackInfo>> srvList = item.getSrvList();
        List<String> titleList = new ArrayList<>();
        if (null != orderShipNew && orderShipNew.size() > 0) {
            for (int i = 0; i < orderShipNew.size(); i++) {
                // Only the first 16 packages (i 0 to 15) get numbers 1 to 16; later ones share a
                // plain title.
                titleList.add(i <= 15 ? "包裹" + (i + 1) : "包裹");
                OrderShipNew orderShip = orderShipNew.get(i);
                List<TrackInfo> trackInfos = new ArrayList<>();
                // Tracks come from srvList keyed by the package's invoice number; a missing or
                // empty entry leaves only the address row.
                if (srvList.get(orderShip.getInvoiceNo()) != null && srvList.get(orderShip.getInvoiceNo()).size() > 0) {
                    trackInfos.addAll(srvList.get(orderShip.getInvoiceNo()));
                }
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.setContext("[收货地址]" + item.getReceiveAddress());
                trackInfo.setTime("");
                // The address row with an empty time goes in at index 0, so it is always shown
                // above the tracking entries.
                trackInfos.add(0, trackInfo);
                // If several packages match expressNo, the last one wins.
                if (orderShip.getInvoiceNo().equals(expressNo)) {
                    currentSelected = i;
                }
                OrderShipFragment fragment = OrderShipFragment.newInstance(orderShip, trackInfos);
                fragmentList.add(fragment);
            }
            OrderShipDetailAdapter shipDetailAdapter = new OrderShipDetailAdapter(getSupportFragmentManager(), fragmentList);
            binding.viewpager.setAdapter(shipDetailAdapter);
            binding.titleList.setupWithViewPager(binding.viewpager);
            // Tab texts are set after setupWithViewPager, because that call creates the tabs from
            // the adapter.
            for (int j = 0; j < titleList.size(); j++) {
                binding.titleList.getTabAt(j).setText(titleList.get(j));
            }
            binding.viewpager.setCurrentItem(currentSelected);
            binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentSelected in step with swipes, so later code sees the visible
                    // package.
                    if (currentSelected != position) {
                        currentSelected = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void getOrderShipDetail(OrderShipResultNew item) {
        update(item);
    }

    /**
     * 标题项点击回调
     */
    public interface OnTitleItemClick {
        void onItemClick(int position);
    }

    /**
     * Moves the pager to the clicked title's index and records it as selected.
     */
    private OnTitleItemClick onTitleItemClick = new OnTitleItemClick() {
        @Override
        public void onItemClick(int position) {
            currentSelected = position;
            binding.viewpager.setCurrentItem(position);
        }
    };

}
