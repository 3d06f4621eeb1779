/*
 * Fragment base that puts an optional subclass layout into a pull-to-refresh container and keeps
 * paging state for list requests. initView turns refresh and load-more on or off and tints the
 * classic header and footer. initData sends the first request on first display. A refresh resets
 * to page 1 and a load-more advances the page, and each then calls sendRequest. sendRequest is an
 * empty hook here, so requests come from subclass overrides that can read pageNo and isLoadMore.
 */
package com.mireno.activity.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.RefreshRecyclerviewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 这recyclerview refreshlyaout基类
 *
 */

public abstract class BaseRefreshFragment<B extends ViewDataBinding, P extends BasePresenter>
        extends BaseFragment<B, P> implements OnRefreshListener, OnLoadMoreListener {

    protected RefreshRecyclerviewBinding refreshBinding;

    protected int total;
    /**
     * True while the pending request is a load-more and false after a refresh, so results can be
     * appended or replace the list.
     */
    protected boolean isLoadMore;

    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it.
     */
    protected int pageNo = 1;

    @Override
    protected View getContentView() {
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.refresh_recyclerview, null, false);
        // The default layout id is 0, so by default only the refresh container is shown.
        if (setupLayoutId() != 0)
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setupLayoutId(), refreshBinding.contentLayout, true);
        return refreshBinding.getRoot();
    }

    protected void setRefreshBackgroundColor(@ColorRes int colorId) {
        refreshBinding.layout.setBackgroundColor(ColorUtils.getColor(colorId));
    }

    protected void setRefreshBackgroundColor(String color) {
        // Takes a string parsed by Color.parseColor, such as "#FFFFFF"; an unknown format throws.
        refreshBinding.layout.setBackgroundColor(Color.parseColor(color));
    }

    protected int setupRefreshBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void initView() {
        // Transparent by default.
        setRefreshBackgroundColor(setupRefreshBackgroundColor());
        if (enableRefresh()) {
            refreshBinding.refreshLayout.setEnableRefresh(true);
            refreshBinding.refreshLayout.setOnRefreshListener(this);
            // Tinting applies only when the header is a ClassicsHeader; other header types keep
            // their colors.
            if (refreshBinding.refreshLayout.getRefreshHeader() instanceof ClassicsHeader)
                ((ClassicsHeader) refreshBinding.refreshLayout.getRefreshHeader()).setAccentColor(ColorUtils.getColor(setupRefreshTextColor()));
        } else
            refreshBinding.refreshLayout.setEnableRefresh(false);
        if (enableLoadMore()) {
            refreshBinding.refreshLayout.setEnableLoadMore(true);
            refreshBinding.refreshLayout.setOnLoadMoreListener(this);
            if (refreshBinding.refreshLayout.getRefreshFooter() instanceof ClassicsFooter)
                ((ClassicsFooter) refreshBinding.refreshLayout.getRefreshFooter()).setAccentColor(ColorUtils.getColor(setupRefreshTextColor()));
        } else
            refreshBinding.refreshLayout.setEnableLoadMore(false);

    }

    protected int setupRefreshTextColor() {
        return R.color.e333333;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        sendRequest();
    }

    protected void sendRequest() {

    }

    @Override
    protected int setupLayoutId() {
        return 0;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The flags are set before sendRequest so the request sees the new page.
        isLoadMore = false;
        pageNo = 1;
        sendRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Example: after two load-mores from the start, pageNo is 3; a refresh puts it back to 1.
        pageNo++;
        sendRequest();
    }

}
