/*
 * Search screen for picking related goods and handing the picked ones back to the caller. The
 * caller passes already-added goods under "serializable". The presenter first supplies a default
 * keyword through onKeyWordReturn. Keyboard search, pull-to-refresh and load-more then all call
 * getSearchProductList, and results come back in onSearchReturn. isRefresh and pageNo, set before
 * each request, tell initRecyclerAdapter whether to replace the list or append to it. Going back
 * returns the adapter's related info as RESULT_OK under the same key.
 */
package com.mireno.activity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityRelatedBinding;
import com.mireno.activity.ui.adapter.RelatedAdapter;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.iView.IRelatedView;
import com.mireno.activity.ui.presenter.RelatedPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatedActivity extends BaseActivity<ActivityRelatedBinding, RelatedPresenter> implements OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, IRelatedView, RelatedAdapter.OnRelatedClickCallback {
    private RelatedAdapter relatedAdapter;
    /**
     * Keyword sent with every search; set by onKeyWordReturn and replaced only by non-empty typed
     * text.
     */
    private String word;
    private int pageNo = 1;
    /**
     * Set before each request and read when its answer arrives, to choose between replace and
     * append.
     */
    private boolean isRefresh = true;
    /**
     * Server total for the current keyword, compared with the adapter's item count on load-more.
     */
    private int totalNum;
    private List<SearchStoreGoodsInfo> addedList;

    @Override
    protected RelatedPresenter setupPresenter() {
        return new RelatedPresenter(this);
    }

    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        // Unchecked cast; getSerializableExtra gives null when the caller passed nothing, and that
        // null goes straight to the adapter.
        addedList = (List<SearchStoreGoodsInfo>) intent.getSerializableExtra("serializable");
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        // Asks for the default keyword, which comes back through onKeyWordReturn before any search
        // is made.
        presenter.getConfigByKeyGoods();
        addMarginTopEqualStatusBarHeight(binding.title);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.editText.setOnEditorActionListener(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_related;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.close
            :
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNo = 1;
        presenter.getSearchProductList(pageNo, word);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNo++;
        presenter.getSearchProductList(pageNo, word);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query; returning false leaves the action
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
            Editable text = binding.editText.getText();
            if (text != null) {
                // Blank input keeps the earlier word, so searching an empty box uses the default
                // keyword shown as the hint.
                if (!isEmpty(text.toString()))
                    word = text.toString();
                isRefresh = true;
                pageNo = 1;
                presenter.getSearchProductList(pageNo, word);
            }
        }
        return false;
    }

    @Override
    public void onKeyWordReturn(String key) {
        word = key;
        // The keyword goes into the hint, not the text, so the box stays empty while word is still
        // set.
        binding.editText.setHint(key);
    }

    @Override
    public void onSearchReturn(SearchGoodsInfoResponse response) {
        totalNum = response.getTotal();
        initRecyclerAdapter(response.getList());
    }

    private void initRecyclerAdapter(ArrayList<SearchStoreGoodsInfo> list) {
        // The first answer always builds the adapter and only ends the refresh animation, whatever
        // isRefresh says.
        if (relatedAdapter == null) {
            relatedAdapter = new RelatedAdapter(list, addedList, this);
            binding.recyclerView.setAdapter(relatedAdapter);
            binding.refreshLayout.finishRefresh();
        } else {
            // Each answer passes the current added list to the adapter again.
            relatedAdapter.setAddedList(addedList);
            if (isRefresh) {
                relatedAdapter.resetList(list);
                binding.refreshLayout.finishRefresh();
                // A new search turns load-more back on after an earlier search used up all its
                // pages.
                binding.refreshLayout.setNoMoreData(false);
            } else {
                // The check uses the count before appending: with a total of 25, 20 items shown
                // appends the page; 25 shown stops load-more.
                if (relatedAdapter.getItemCount() < totalNum) {
                    relatedAdapter.addItems(list);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    @Override
    public void onRelatedClick() {
        // The adapter's callback leaves through onBackPressed, so the picked goods are returned
        // the same way as with the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A result is set only once a search answer has built the adapter; before that the caller
        // gets the default cancelled result.
        if (relatedAdapter != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serializable", (Serializable) relatedAdapter.getRelatedInfo());
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
