/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh, load-more and per-order
 * actions. The order status comes from the arguments, and the time range (chooseType) comes from
 * an OrderListActivity host. loadOrderData always asks the presenter for page 1, whose answer
 * arrives in getOrderList and replaces the list. onLoadMore advances currentPage, and that answer
 * arrives in loadMore and is appended. pagesCount is recomputed from each answer's total and
 * decides whether load-more may fetch again, while confirm and delete results come back through
 * confirmOrder and deleteOrder, which reload.
 */
package com.mireno.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentOrderListBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.activity.ChangeAddressActivity;
import com.mireno.activity.ui.activity.CommentActivity;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.activity.OrderServiceActivity;
import com.mireno.activity.ui.adapter.OrderListAdapter;
import com.mireno.activity.ui.entity.OrderInfoNew;
import com.mireno.activity.ui.entity.OrderListResult;
import com.mireno.activity.ui.iView.IOrderListView;
import com.mireno.activity.ui.listener.OnOrderListClick;
import com.mireno.activity.ui.presenter.OrderListPresenter;
import com.mireno.activity.wxapi.PayCallbackActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding, OrderListPresenter> implements IOrderListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Puts the order status into the arguments, where initData reads it back as a string.
     */
    public static OrderListFragment newInstance(String orderStatus) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", orderStatus);
        orderListFragment.setArguments(args);
        return orderListFragment;
    }
    private OrderListAdapter orderListAdapter;
    private String orderSn;
    private String orderStatus;
    /**
     * Time-range filter sent with every request; initType replaces this default with the host's
     * choice when the host is an OrderListActivity.
     */
    private int chooseType= Constant.OrderListChooseType.THREE_MONTH;

    /**
     * One-based page index; loadOrderData resets it to 1 and onLoadMore advances it.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private int totalNum;     // 总记录数
    /**
     * Starts at 1 so that before any answer arrives onLoadMore finds no further page to fetch.
     */
    private int pagesCount  = 1;  // 总页数

    @Override
    protected OrderListPresenter setupPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // Both gestures are handled by this fragment's onLoadMore and onRefresh.
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Called with a new time range; reloads page 1, and the answer replaces the whole list.
     */
    public void update(int chooseType) {
        this.chooseType = chooseType;
        currentPage = 1;
        loadOrderData();
    }

    @Override
    protected void initData() {
        initType();
        // The adapter must exist before loadOrderData runs, because getOrderList hands the answer
        // straight to orderListAdapter.
        orderListAdapter = new OrderListAdapter(new ArrayList<>(), onOrderListClick);
        binding.orderList.setAdapter(orderListAdapter);
        orderStatus = getArguments().getString("orderStatus");
        loadOrderData();
    }

    private void initType() {
        if(getActivity() instanceof OrderListActivity){
            chooseType = ((OrderListActivity)getActivity()).getChooseType();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page only while currentPage is below pagesCount. With 45 records in
        // pages of 20 there are 3 pages, so pulls on pages 1 and 2 fetch and a pull on page 3 ends
        // with no more data.
        if (currentPage < pagesCount ) {
            currentPage++;
            loadOrderMoreData();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadOrderData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers when the views are torn down, because the adapter field stays
        // set for the rest of the fragment's life.
        if (orderListAdapter != null) {
            orderListAdapter.cancelAllTimers();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void getOrderList(OrderListResult orderResult) {
        binding.nullOrderList.setVisibility(View.GONE);
        List<OrderInfoNew> mWorkItemList = new ArrayList<OrderInfoNew>();
        showNoList(false);
        if(orderResult != null && orderResult.getTotalRecord() > 0){
            totalNum = orderResult.getTotalRecord();
            // Rounds the page count up. For example, 45 records at 20 per page give 45/20+1 = 3,
            // while 40 records give exactly 2. A null result or a zero total leaves pagesCount at
            // its previous value.
            pagesCount = totalNum% pageSize == 0 ? totalNum/pageSize:totalNum/pageSize+1;  //总页数
            // When page 1 is already the last page, the refresh finishes in the no-more-data state
            // so the footer stops offering load-more.
            if (currentPage == pagesCount) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh(true);
            }
            if(orderResult != null &&orderResult.getResults()!=null && orderResult.getResults().size()>0){
                mWorkItemList.addAll(orderResult.getResults());
            }
        }
        // A missing result, a zero total or an empty result list all end here and show the empty
        // view instead of the list.
        if (mWorkItemList.size() <= 0) {
            showNoList(true);
        }

        orderListAdapter.resetList(mWorkItemList);
    }

    /**
     * 显示无数据界面
     */
    private void showNoList(boolean flag) {
        // Shows exactly one of the refreshable list and the empty view.
        if(flag){
            binding.refreshLayout.setVisibility(View.GONE);
            binding.nullOrderList.setVisibility(View.VISIBLE);
        }else{
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.nullOrderList.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadMore(OrderListResult orderResult) {
            if(orderResult != null){
                List<OrderInfoNew> mWorkItemList = new ArrayList<>();
                if(orderResult != null && orderResult.getTotalRecord() > 0){
                    totalNum = orderResult.getTotalRecord();
                    pagesCount = totalNum% pageSize == 0 ? totalNum/pageSize:totalNum/pageSize+1;  //总页数
                    if (currentPage == pagesCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // A zero total marks the end of the data, yet any results present are still
                    // appended below.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mWorkItemList.clear();
                if(orderResult != null &&orderResult.getResults()!=null && orderResult.getResults().size()>0){
                    mWorkItemList.addAll(orderResult.getResults());
                }
                orderListAdapter.addItems(mWorkItemList);
            }else{
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // On each resume the host's time range is read again and page 1 is reloaded, so the list
        // matches the current range.
        initType();
        loadOrderData();
    }

    @Override
    public void confirmOrder() {
        showToast(getString(R.string.order_tip_receive_success));
        loadOrderData();
    }

    @Override
    public void deleteOrder() {
        showToast(getString(R.string.order_tip_delete_success));
        loadOrderData();
    }

    /**
     * Actions raised by the adapter's rows; each one works on the order of the tapped row.
     */
    private OnOrderListClick onOrderListClick = new OnOrderListClick() {

        @Override
        public void confirmOrder(OrderInfoNew orderInfo) {
            presenter.confirmOrder(orderInfo.getTid());
        }

        @Override
        public void toPay(OrderInfoNew orderInfo) {
            // Keeps the order number in orderSn and needs the host activity to be a
            // PayCallbackActivity; the cast fails with any other host.
            orderSn = orderInfo.getTid();
            ((PayCallbackActivity) getActivity()).payWithOrderSn(orderSn);
        }

        @Override
        public void modifyAdress(OrderInfoNew orderInfo) {
            Bundle data = new Bundle();
            // Name and mobile are joined with two spaces, while the address below concatenates
            // country, city, district and street with no separator.
            String adressStr = orderInfo.getReceiverName() + "  " + orderInfo.getReceiverMobile();
            data.putString("adressStr", adressStr);
            String adressName = orderInfo.getReceiverCountry() + orderInfo.getReceiverCity() + orderInfo.getReceiverDistrict() + orderInfo.getReceiverAddress();
            data.putString("adressName", adressName);
            data.putString("orderSn", orderInfo.getTid());
            ActivityUtils.startActivity(data, ChangeAddressActivity.class);
        }

        @Override
        public void addAll(OrderInfoNew orderInfo) {

        }

        @Override
        public void toComment(OrderInfoNew orderInfo) {
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            intent.putExtra("orderSn", orderInfo.getTid());
            // Started from the host activity with request code 8, so the result arrives in the
            // activity's onActivityResult, not in this fragment's.
            getActivity().startActivityForResult(intent, 8);
        }

        @Override
        public void deleteOrder(OrderInfoNew orderInfo) {
            // Deletion waits for the dialog's positive button. The presenter's success then
            // arrives in deleteOrder above, which shows a toast and reloads.
            CommonDialog.Builder.with(getContext())
                    .setTitle(R.string.order_tip_delete_confirm)
                    .setContent(R.string.order_tip_delete_kf)
                    .setCancelable(true)
                    .setNegativeText(R.string.dialog_return_reason_cancle)
                    .setPositiveText(R.string.dialog_return_reason_confirm)
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.deleteOrder(orderInfo.getTid());
                        }
                    }).show();

        }

        @Override
        public void toService(int afterType, OrderInfoNew orderInfo) {
            Intent intent = new Intent(getActivity(), OrderServiceActivity.class);
            // afterType is passed as the type extra, alongside the order number.
            intent.putExtra("type", afterType);
            intent.putExtra("orderSn", orderInfo.getTid());
            startActivity(intent);
        }

        @Override
        public void update(OrderInfoNew orderInfo) {
            loadOrderData();
        }
    };

    /**
     * Always restarts at page 1, so any reload discards pages gathered by load-more.
     */
    private void loadOrderData() {
        currentPage = 1;
        presenter.getOrderList(orderStatus, 0, currentPage, pageSize, chooseType);
    }
    private void loadOrderMoreData() {
        // Requests the page that onLoadMore has just advanced currentPage to.
        presenter.loadMore(orderStatus, 0, currentPage, pageSize, chooseType);
    }

    @Override
    public void shoeErrorView() {
        // Marks the refresh as failed and shows the empty view; the list's own visibility is left
        // as it was.
        binding.refreshLayout.finishRefresh(false);
        binding.nullOrderList.setVisibility(View.VISIBLE);
    }
}
