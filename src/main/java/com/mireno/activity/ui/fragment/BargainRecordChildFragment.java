/*
 * Shows one tab of a bargain's record list, chosen by the type and bargain read from the fragment
 * arguments. sendRequest asks for a page of 20 items for that type; the answer sets total and goes
 * to initRecyclerView. On the first answer initRecyclerView creates the adapter; after that it
 * either appends a loaded page or replaces the list on refresh, depending on the base class's
 * isLoadMore flag. When the adapter's countdown ends, the list is refreshed.
 */
package com.mireno.activity.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRefreshFragment;
import com.mireno.activity.ui.adapter.BargainAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.entity.BargainResultsBean;
import com.mireno.activity.ui.iView.IBargainRecordView;
import com.mireno.activity.ui.presenter.BargainRecordPresenter;

import java.util.List;

public class BargainRecordChildFragment extends BaseRefreshFragment<ViewDataBinding, BargainRecordPresenter> implements
        IBargainRecordView, CountDownCallback {
    private int type;
    private BargainInfo bargainInfo;
    private BargainAdapter bargainAdapter;

    /**
     * The type and bargain are stored under "type" and "serializable", the keys that
     * dealWithBundle reads back.
     */
    public static BargainRecordChildFragment newInstance(int type, BargainInfo bargainInfo) {
        BargainRecordChildFragment fragment = new BargainRecordChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("serializable", bargainInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BargainRecordPresenter setupPresenter() {
        return new BargainRecordPresenter(this);
    }

    @Override
    protected int setupRefreshTextColor() {
        return R.color.white;
    }

    @Override
    protected void dealWithBundle(Bundle bundle) {
        super.dealWithBundle(bundle);
        type = bundle.getInt("type");
        // bargainInfo must be present, because sendRequest reads its bargain id.
        bargainInfo = (BargainInfo) bundle.getSerializable("serializable");
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume requests the current page again.
        sendRequest();
    }

    @Override
    protected void sendRequest() {
        super.sendRequest();
        // The list type is sent together with the base class's pageNo and a page size of 20.
        presenter.getBargainProductList(bargainInfo.getBargainId(), type, pageNo, 20);
    }

    private void initRecyclerView(List<BargainResultsBean> data) {
        // The first response creates the adapter and adds the nested spacing decoration only once.
        if (bargainAdapter == null) {
            bargainAdapter = new BargainAdapter(bargainInfo, data, this);
            refreshBinding.recyclerView.setAdapter(bargainAdapter);
            refreshBinding.recyclerView.addItemDecoration(new SpaceItemDecoration());
            // total is set in onBargainProductListReturn before this call, so the no-more-data
            // check uses the new count.
            refreshBinding.refreshLayout.setNoMoreData(bargainAdapter.getItemCount() >= total);
        } else {
            // isLoadMore comes from the base class and tells an appended page apart from a
            // refresh.
            if (isLoadMore) {
                bargainAdapter.addItems(data);
                if (bargainAdapter.getItemCount() >= total) {
                    refreshBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshBinding.refreshLayout.finishLoadMore();
                }
            } else {
                bargainAdapter.resetList(data);
                refreshBinding.refreshLayout.finishRefresh();
                refreshBinding.refreshLayout.setNoMoreData(bargainAdapter.getItemCount() >= total);
            }
        }
        hideLoading();
    }

    @Override
    public void onBargainProductListReturn(BargainProductBean data) {
        if (data != null) {
            // total is only updated when data arrives; on a null response the previous total stays
            // and a null list is passed on.
            this.total = data.getTotalRecord();
            initRecyclerView(data.getResults());
        } else {
            initRecyclerView(null);
        }
    }

    @Override
    public void onCountDownFinish() {
        // The countdown end goes through the same onRefresh path as a pull, rather than calling
        // sendRequest directly.
        onRefresh(refreshBinding.refreshLayout);
    }

    /**
     * Puts 16 dp above the first item only and 16 dp below every item, so adjacent items are
     * separated by 16 dp and not 32 dp.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int dp16 = SizeUtils.dp2px(16);
            if (childAdapterPosition == 0) {
                outRect.top = dp16;
            }
            outRect.bottom = dp16;
        }
    }


}
