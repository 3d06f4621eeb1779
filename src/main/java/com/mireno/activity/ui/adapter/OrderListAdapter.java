/*
 * Shows a list of orders as rows, where each row's buttons, status text and menus depend on the
 * order's logic status. Each row is an OrderListViewHolder whose setData resets the reused row to
 * its default look. It then applies the branch for that status and wires clicks either to the
 * OnOrderListClick callback or to the skip* methods, which open other activities with a Bundle
 * keyed by the order's tid. Unpaid orders get a per-second CountDownTimer that the holder stores
 * and also registers in countDownMap. That map lets cancelAllTimers stop every timer from outside.
 */
package com.mireno.activity.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.OrderListItemBinding;
import com.mireno.activity.ui.activity.BaoJiaServiceActivity;
import com.mireno.activity.ui.activity.LogisticsActivity;
import com.mireno.activity.ui.activity.OrderDetailActivity;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderInfoNew;
import com.mireno.activity.ui.listener.OnOrderListClick;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderServiceUtil;
import com.mireno.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderInfoNew, OrderListAdapter.OrderListViewHolder> {

    /**
     * Receives the row actions this adapter does not handle itself: pay, change address, confirm
     * receipt, comment, service, delete, and the update fired when a payment countdown ends.
     */
    private OnOrderListClick onOrderListClick;
    /**
     * Keyed by the hashCode of a row's state TextView, so a rebound row overwrites its own earlier
     * entry. Entries are never removed, only cancelled.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public OrderListAdapter(List<OrderInfoNew> list, OnOrderListClick onOrderListClick) {
        super(list);
        this.onOrderListClick = onOrderListClick;
        countDownMap = new SparseArray();
    }

    /**
     * A holder cancels its own timer only when it is bound again, so timers of rows that are no
     * longer bound keep ticking until this runs. Cancelled timers stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The binding comes
        // from the order_list_item layout.
        return new OrderListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder viewHolder, int i) {
        // Passes the position along so the base holder receives it with the order.
        viewHolder.setData(list.get(i), i);
    }

    class OrderListViewHolder extends BaseViewHolder<OrderInfoNew, OrderListItemBinding>
            implements View.OnClickListener {

        /**
         * The running payment countdown for this row, or null. setData cancels it before rebinding
         * so two timers never write to the same reused row.
         */
        public CountDownTimer countDownTimer;
        private final Drawable defaultActionBackground;
        private final ColorStateList defaultActionTextColors;
        private final CharSequence defaultPromoteText;

        /**
         * Captures the action button's background and text colors and the promo text as the layout
         * defines them. Later binds restore them, because the WAIT_SELLER_SEND_GOODS branch
         * repaints the button gray and recycled rows would otherwise keep that style.
         */
        public OrderListViewHolder(OrderListItemBinding binding) {
            super(binding);
            defaultActionBackground = binding.btnOrderItemAction.getBackground();
            defaultActionTextColors = binding.btnOrderItemAction.getTextColors();
            defaultPromoteText = binding.tvPromote.getText();
        }


        @Override
        public void setData(final OrderInfoNew orderInfo, final int position) {
            super.setData(orderInfo, position);
            binding.setListener(this);
            // These two resets run before the null check, so even a null order leaves no promo
            // label or express text from a previous order.
            binding.tvPromote.setVisibility(View.GONE);
            binding.tvLogistics.setText("");
            if (orderInfo != null) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Only a fee above zero fills the express line. A zero fee keeps the empty text
                // set above.
                if (Double.valueOf(orderInfo.getExpressFee()) > 0) {
                    binding.tvLogistics.setText(context.getString(R.string.order_list_express, NumberUtil.formatMoney(orderInfo.getExpressFee())));
                }
                binding.tvOrderItemTime.setText(orderInfo.getCreated());
                binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                // Restores the layout's own button style. This undoes the gray look a recycled row
                // may carry from the WAIT_SELLER_SEND_GOODS branch.
                binding.btnOrderItemAction.setBackground(defaultActionBackground);
                binding.btnOrderItemAction.setTextColor(defaultActionTextColors);
                binding.tvOrderItemTotalPrice.setVisibility(View.VISIBLE);
                List<OrderInfoItemsBean> orderItems = orderInfo.getItems();
                // A null or empty item list becomes an empty list, so the goods adapter never
                // receives null.
                if (CollectionUtils.isEmpty(orderItems)) orderItems = new ArrayList<>();
                OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(orderItems);
                // Goods rows report to this holder, whose onClick opens the detail screen of the
                // bound order.
                adapter.setListener(this);
                binding.listGoods.setAdapter(adapter);
                binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                binding.btnEtc.setVisibility(View.GONE);
                // The side menu starts hidden on every bind. Only showEtc makes its toggle button
                // visible again.
                binding.clLeft.setVisibility(View.GONE);
                // Must be non-null: the first status check calls equals on it directly. A status
                // matching no branch keeps only the defaults set above.
                String logicStatus = orderInfo.getLogicStatus();
                binding.tvOrderItemTotalPrice.setText(context.getString(R.string.order_detail_money,
                        NumberUtil.formatMoney(orderInfo.getPayment())));
                binding.tvOrderItemState.setText(orderInfo.getStatusStr());
                // Resets the detail button color, which the WAIT_SELLER_SEND_GOODS click turns
                // light gray.
                binding.btnOrderItemDetail.setTextColor(context.getResources().getColor(R.color.e666666));
                if (logicStatus.equals("WAIT_BUYER_PAY")) {//待付款
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    // Milliseconds left to pay. For example, a pay end time 90,000 ms ahead starts
                    // a 90,000 ms timer ticking each 1000 ms, so the state text is replaced about
                    // 90 times with the remaining time. A value of zero or less skips the timer
                    // and shows a zero count instead.
                    long timeCount = orderInfo.getPayEndTime() - Calendar.getInstance().getTimeInMillis();
                    if (timeCount > 0) {
                        countDownTimer = new CountDownTimer(timeCount, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Overwrites the status string set earlier with the remaining
                                // time, formatted by DateUtils.
                                binding.tvOrderItemState.setText(context.getString(R.string.order_time_count,
                                        DateUtils.dateDiffFormatMin(millisUntilFinished)));
                            }

                            @Override
                            public void onFinish() {
                                binding.tvOrderItemState.setText("00:00:00");
                                countDownTimer.cancel();
                                // Lets the listener react once the pay window has closed, for
                                // example by refreshing this order.
                                onOrderListClick.update(orderInfo);
                            }
                        }.start();
                        // Registering the timer here lets cancelAllTimers reach it even after this
                        // holder stops referring to it.
                        countDownMap.put(binding.tvOrderItemState.hashCode(), countDownTimer);
                    } else {
                        binding.tvOrderItemState.setText(context.getString(R.string.order_time_count, "00:00"));
                    }
                    binding.btnOrderItemAction.setText(R.string.to_pay);
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onOrderListClick.toPay(orderInfo);
                        }
                    });
                    binding.btnOrderItemDetail.setText(R.string.change_adress);
                    // The change-address button shows only when the order allows address edits.
                    // Its listener is set in both cases.
                    if (orderInfo.isEditAddress()) {
                        binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnOrderItemDetail.setVisibility(View.GONE);
                    }
                    binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderListClick.modifyAdress(orderInfo);
                        }
                    });
                } else if ("WAIT_SELLER_SEND_GOODS".equals(logicStatus)) {
                    binding.btnOrderItemDetail.setText(R.string.change_adress);
                    if (orderInfo.isEditAddress()) {
                        binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnOrderItemDetail.setVisibility(View.GONE);
                    }
                    binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderListClick.modifyAdress(orderInfo);
                        }
                    });
                    binding.btnOrderItemAction.setText(R.string.order_tip_send);
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    // The reminder button is drawn in gray and its text color is set to the
                    // secondary color.
                    binding.btnOrderItemAction.setBackground(context.getResources()
                            .getDrawable(R.drawable.bg_order_list_btn_gray));
                    binding.btnOrderItemAction.setTextColor(context.getResources().getColor(R.color.e666666));
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only shows a toast and restyles the detail button locally; no
                            // listener callback is made for this action.
                            ToastUtil.show(R.string.order_tip_send_success);
                            binding.btnOrderItemDetail.setText(R.string.order_tip_send_over);
                            binding.btnOrderItemDetail.setTextColor(context.getResources().getColor(R.color.cccccc));
                        }
                    });//待发货
                } else if (logicStatus.equals("WAIT_BUYER_CONFIRM_GOODS")) {
                    binding.btnOrderItemAction.setText(R.string.order_confirm_receive);
                    // Replaces the server status string with a fixed shipped label.
                    binding.tvOrderItemState.setText(R.string.order_sended);
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderListClick.confirmOrder(orderInfo);
                        }
                    });//待收货
                    binding.btnOrderItemDetail.setText(R.string.logistics);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipExpress(orderInfo);
                        }
                    });
                } else if ("WAIT_COMMENT".equals(logicStatus)) {
                    binding.btnOrderItemAction.setText(R.string.order_wait_comment);
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderListClick.toComment(orderInfo);
                        }
                    });
                    // The text is cleared and then set again in both branches below, depending on
                    // trade support.
                    binding.btnOrderItemDetail.setText("");
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    // Orders with trade support offer the BaoJia service screen; the others offer
                    // logistics tracking instead.
                    if (orderInfo.isTradeSupport()) {
                        binding.btnOrderItemDetail.setText(R.string.applybaojia);
                        binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                skipBaoJia(orderInfo);
                            }
                        });
                    } else {
                        binding.btnOrderItemDetail.setText(R.string.logistics);
                        binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                skipExpress(orderInfo);
                            }
                        });
                    }
                } else if ("TRADE_SUCCESS".equals(logicStatus)) {
                    // Passing 2 adds the delete option to the hidden side menu and shows its
                    // toggle button.
                    showEtc(2, binding, orderInfo);
                    // With trade support, the action button opens the detail screen and the detail
                    // button opens BaoJia. Without it, the action button is hidden and the detail
                    // button opens the detail screen.
                    if (orderInfo.isTradeSupport()) {
                        binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                        binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                        binding.btnOrderItemAction.setText(R.string.order_view_detail);
                        binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                skipDetail(orderInfo);
                            }
                        });
                        binding.btnOrderItemDetail.setText(R.string.applybaojia);
                        binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                skipBaoJia(orderInfo);
                            }
                        });
                    } else {
                        binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                        binding.btnOrderItemAction.setVisibility(View.GONE);
                        binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                        binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                skipDetail(orderInfo);
                            }
                        });
                    }
                } else if (logicStatus.equals("TRADE_CLOSED")) {
                    // Closed orders also get the delete menu, and their only visible button opens
                    // the detail screen.
                    showEtc(2, binding, orderInfo);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            skipDetail(orderInfo);
                        }
                    });
                }
            }
            // Runs even when the order is null, and reads the holder's bean instead of the
            // orderInfo parameter.
            showPromo();
        }

        private void showPromo() {
            // An empty promotion type leaves the label hidden from the reset in setData. The types
            // "helpCut" and "seckill" get their own strings, and any other type shows the layout's
            // original promo text.
            if (!StringUtils.isEmpty(bean.getPromotionType())) {
                binding.tvPromote.setVisibility(View.VISIBLE);
                if (bean.getPromotionType().equals("helpCut")) {
                    binding.tvPromote.setText(context.getResources().getString(R.string.promotion_bargain));
                } else if (bean.getPromotionType().equals("seckill")) {
                    binding.tvPromote.setText(context.getResources().getString(R.string.promotion_seckill));
                } else {
                    binding.tvPromote.setText(defaultPromoteText);
                }
            }
        }

        /**
         * Row-level clicks from the data binding and from the goods list both open the detail
         * screen for the order currently bound.
         */
        @Override
        public void onClick(View view) {
            skipDetail(bean);
        }
    }

    /**
     * status 0 offers a refund that calls toService(1), and status 1 offers after-sale service
     * that calls toService(2). Both appear only when OrderServiceUtil.checkOrderListReturn accepts
     * the order. status 2 always offers delete. setData passes only 2. Each option hides the menu
     * before acting.
     */
    private void showEtc(int status, OrderListItemBinding binding, OrderInfoNew orderInfo) {
        if (status == 0 && OrderServiceUtil.checkOrderListReturn(orderInfo)) {
            binding.btnEtc.setVisibility(View.VISIBLE);
            binding.imgLeft.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_order_drawback_money));
            binding.tvLeft.setText(R.string.order_detail_drawback);
            binding.clLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.clLeft.setVisibility(View.GONE);
                    onOrderListClick.toService(1, orderInfo);
                }
            });

        } else if (status == 1 && OrderServiceUtil.checkOrderListReturn(orderInfo)) {
            binding.btnEtc.setVisibility(View.VISIBLE);
            binding.imgLeft.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_order_list_service));
            binding.tvLeft.setText(R.string.order_apply_drawback);
            binding.clLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.clLeft.setVisibility(View.GONE);
                    onOrderListClick.toService(2, orderInfo);
                }
            });
        } else if (status == 2) {
            binding.btnEtc.setVisibility(View.VISIBLE);
            binding.imgLeft.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_roder_delete));
            binding.tvLeft.setText(R.string.order_detail_delete);
            binding.clLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.clLeft.setVisibility(View.GONE);
                    // Only the delete path checks for a missing listener; the other two options
                    // call it directly.
                    if (onOrderListClick != null) {
                        onOrderListClick.deleteOrder(orderInfo);
                    }
                }
            });

        }
        // Set on every call, even when no branch matched. In that case btnEtc stays hidden from
        // the reset in setData, so the toggle cannot be reached.
        binding.btnEtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.clLeft.getVisibility() == View.GONE) {//未展开
                    binding.clLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.clLeft.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The detail screen receives the order's tid as orderSn, the buyer id as userId, and its raw
     * status.
     */
    private void skipDetail(OrderInfoNew bean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", bean.getTid());
        bundle.putString("userId", bean.getBuyerId());
        bundle.putString("status", bean.getStatus());
        ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
    }


    /**
     * The logistics screen needs only the order's tid, passed as orderSn.
     */
    private void skipExpress(OrderInfoNew bean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", bean.getTid());
        ActivityUtils.startActivity(bundle, LogisticsActivity.class);
    }

    /**
     * Passes the order's tid as orderSn and its creation time as orderTime.
     */
    private void skipBaoJia(OrderInfoNew bean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", bean.getTid());
        bundle.putString("orderTime", bean.getCreated());
        ActivityUtils.startActivity(bundle, BaoJiaServiceActivity.class);
    }


}
