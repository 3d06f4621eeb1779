/*
 * Shows an order's shipment: its goods, carrier name, tracking number and tracking history, all
 * taken from the order and track list in the arguments. initView builds everything in one pass.
 * Goods beyond the first three are hidden behind a label that reveals the full list when tapped.
 * The tracking number can be copied to the clipboard either by long-pressing it or with the copy
 * button.
 */
package com.mireno.activity.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.FragmentOrdershipBinding;
import com.mireno.activity.ui.adapter.LogisticsAdapter;
import com.mireno.activity.ui.adapter.OrderShipGoodsAdapter;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderShipNew;
import com.mireno.activity.ui.entity.TrackInfo;
import com.mireno.activity.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderShipFragment extends BaseFragment<FragmentOrdershipBinding, BasePresenter> {
    private LogisticsAdapter adapter;
    private OrderShipGoodsAdapter orderShipGoodsAdapter = null;
    private OrderShipNew orderShip;
    /**
     * Tracking number from the order; the copy button copies this value, not the text on screen.
     */
    private String invoiceNo = "";
    /**
     * Starts as an empty list so the size check in initView works when the order or its goods are
     * missing.
     */
    private List<OrderInfoItemsBean> orderGoodsInfo = new ArrayList<>();

    /**
     * The track list is stored as a Serializable, so the List passed in must be a serializable
     * implementation.
     */
    public static OrderShipFragment newInstance(OrderShipNew orderShip, List<TrackInfo> trackInfos) {
        OrderShipFragment orderShipFragment = new OrderShipFragment();
        Bundle args = new Bundle();
        args.putParcelable("orderShip", orderShip);
        args.putSerializable("trackInfos", (Serializable) trackInfos);
        orderShipFragment.setArguments(args);
        return orderShipFragment;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_ordership;
    }

    @Override
    protected void initView() {
        orderShip = getArguments().getParcelable("orderShip");
        List<TrackInfo> trackInfos = (List<TrackInfo>) getArguments().getSerializable("trackInfos");
        if (orderShip != null && orderShip.getOrderGoodsInfo() != null) {
            orderGoodsInfo = orderShip.getOrderGoodsInfo();
        }
        int size = orderGoodsInfo.size();
        // With more than three goods only the first three are listed at first. For example, five
        // goods show three, and the label reports 5 - 3 = 2 more.
        if (size > 3) {
            List<OrderInfoItemsBean> myOrderGoodsInfo = new ArrayList<OrderInfoItemsBean>();
            for (int i = 0; i < 3; i++) {
                myOrderGoodsInfo.add(orderGoodsInfo.get(i));
            }
            binding.tvMore.setText(getActivity().getString(R.string.show_more, size - 3));
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvMore.setVisibility(View.GONE);
                    // Runs only on a tap, after orderShipGoodsAdapter has been assigned below; it
                    // swaps in the full goods list.
                    orderShipGoodsAdapter.resetList(orderGoodsInfo);
                }
            });
            orderShipGoodsAdapter = new OrderShipGoodsAdapter(myOrderGoodsInfo);
        } else {
            binding.tvMore.setVisibility(View.GONE);
            orderShipGoodsAdapter = new OrderShipGoodsAdapter(orderGoodsInfo);
        }
        binding.myrecyclerview.setAdapter(orderShipGoodsAdapter);

        binding.invoiceNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The placeholder shown for a missing tracking number is not copied. Returning
                // false leaves the long press unconsumed.
                if (!binding.invoiceNo.getText().toString().equals( getString(R.string.now_no))) {
                    String invoiceNoText = binding.invoiceNo.getText().toString();
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    //将文本内容放到系统剪贴板里
                    cmb.setText(invoiceNoText);
                    ToastUtil.show(R.string.tip_order_ship_cut);
                }
                return false;
            }
        });

        if (orderShip != null) {
            invoiceNo = orderShip.getInvoiceNo();
            String shippingName = orderShip.getShippingName();
            // An empty tracking number shows the now_no placeholder, which the long-press handler
            // compares against.
            if (!StringUtils.isEmpty(invoiceNo )) {
                binding.invoiceNo.setText(invoiceNo );
            } else {
                binding.invoiceNo.setText(getString(R.string.now_no));
            }
            if (!StringUtils.isEmpty(shippingName)) {
                binding.shippingName.setText(shippingName);
            } else {
                binding.shippingName.setText(R.string.no_message);
            }
            // Without a track list, the logistics view gets no adapter.
            if (trackInfos != null) {
                adapter = new LogisticsAdapter(trackInfos);
                binding.lvShip.setAdapter(adapter);
                // Returns the scroll view to the top once the track list has been set.
                binding.scrollview.smoothScrollTo(0, 0);
            }
        } else {
            binding.invoiceNo.setText(getString(R.string.now_no));
            binding.shippingName.setText(R.string.no_message);
        }


        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the long press, this does not check for the placeholder and copies
                // whatever invoiceNo holds.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里
                cmb.setText(invoiceNo);
                ToastUtil.show(R.string.tip_order_ship_cut);
            }
        });
    }
}
