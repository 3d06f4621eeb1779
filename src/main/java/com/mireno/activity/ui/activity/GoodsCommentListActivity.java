/*
 * Lists the reviews for the goods item named by the "goodsSn" extra, page by page. When a
 * "commentListBean" extra is given, that review is pinned at the top. Startup requests the per-tag
 * counts and the first page. The counts build a single-select tag row, and the chosen
 * `CommentCountBean`'s code is sent as an extra request key set to "1". `initCommentList` replaces
 * the adapter rows and `loadMoreCommentList` appends to them. Both callbacks derive the page count
 * from the total and remove the pinned review by cid, so it appears only once.
 */
package com.mireno.activity.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityCommentListBinding;
import com.mireno.activity.ui.adapter.CommentListAdapter;
import com.mireno.activity.ui.entity.CommentCountBean;
import com.mireno.activity.ui.entity.CommentListBean;
import com.mireno.activity.ui.entity.CommentListResult;
import com.mireno.activity.ui.iView.ICommentListView;
import com.mireno.activity.ui.presenter.CommentListPresenter;
import com.mireno.activity.util.ToastUtil;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//商品评论列表
public class GoodsCommentListActivity extends BaseActivity<ActivityCommentListBinding, CommentListPresenter> implements ICommentListView,OnRefreshListener, OnLoadMoreListener {

    /**
     * The page number is 1-based; `getCommentParams` reads it again for every request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int totalNum;
    private int pagesCount = 1;
    private String goodsSn;
    private int currentSelected = 0;
    /**
     * Stays null until tag counts arrive, and while null, requests carry no tag filter.
     */
    private CommentCountBean selectedBean = null;
    /**
     * Optional review taken from the intent; it is pinned at index 0 of the first page.
     */
    private CommentListBean commentListBean = null;
    CommentListAdapter commentListAdapter;
    @Override
    protected CommentListPresenter setupPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        goodsSn = getIntent().getStringExtra("goodsSn");
        commentListBean = getIntent().getParcelableExtra("commentListBean");
        binding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without goodsSn no adapter, refresh listeners or requests are set up. Only the empty view is
        // shown.
        if (StringUtils.isEmpty(goodsSn)) {
            ToastUtil.show("六位码为空");
            binding.nullOrderList.setVisibility(View.VISIBLE);
            return;
        }
        commentListAdapter = new CommentListAdapter(this);
        binding.commentList.setAdapter(commentListAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        presenter.getCountByGoodSn(goodsSn);
        presenter.initCommentList(getCommentParams());

    }

    /**
     * Builds the request map from the current state. For example, page 2 with no tag selected
     * gives exactly goodsSn, pageNo "2" and pageSize "20".
     */
    private HashMap<String, String> getCommentParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsSn", goodsSn);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        if (selectedBean != null) {
            map.put(selectedBean.getCode(), "1");
        }
        return map;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before the request; `loadMoreCommentList` rolls it back
        // if the result is null.
        pageNo++;
        presenter.loadMoreCommentList(getCommentParams());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.initCommentList(getCommentParams());
    }

    @Override
    public void initCommentList(CommentListResult commentListResult) {
        binding.refreshLayout.finishRefresh(true);
        if (commentListResult != null) {
            totalNum = commentListResult.getTotalRecord();
            // Ceiling division: a total of 45 with page size 20 gives 3 pages, so page 1 still
            // allows more; a total of 0 gives 0 pages, and 1 >= 0 ends loading.
            pagesCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
            if (pageNo >= pagesCount) {
                binding.refreshLayout.setNoMoreData(true);
            } else {
                binding.refreshLayout.setNoMoreData(false);
            }
        } else {
            // A null result shows the no-data view but leaves the adapter's current rows
            // untouched.
            binding.linNodata.setVisibility(View.VISIBLE);
            binding.refreshLayout.setNoMoreData(true);
            return;

        }
        List<CommentListBean> commentListBeans = commentListResult.getResults();
        // 把传入的评论移到列表首位
        if (commentListBean != null && commentListBeans != null && commentListBeans.size() > 0) {
            // Removing through the iterator allows deletion while looping; the pinned review is
            // then inserted first, but only when the page has rows.
            Iterator<CommentListBean> iterator = commentListBeans.iterator();
            while (iterator.hasNext()) {
                CommentListBean item = iterator.next();
                if (item.getCid() == commentListBean.getCid()) {
                    iterator.remove();
                }
            }
            commentListBeans.add(0, commentListBean);
        }

        if (commentListBeans != null && commentListBeans != null && commentListBeans.size() > 0) {
            // An empty first page clears the adapter, so earlier rows do not remain under the
            // no-data view.
            commentListAdapter.updateList(commentListBeans);
        } else {
            commentListAdapter.updateList(new ArrayList<CommentListBean>());
        }
        // The no-data view is shown whenever the final list is null or empty, including the case
        // where the pinned review was the page's only row.
        binding.linNodata.setVisibility(commentListBeans != null && commentListBeans.size() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void loadMoreCommentList(CommentListResult commentListResult) {

        binding.refreshLayout.finishLoadMore(true);
        if (commentListResult != null) {
            totalNum = commentListResult.getTotalRecord();
            pagesCount = totalNum % pageSize != 0 ? totalNum / pageSize + 1 : totalNum / pageSize;
            // Here the end is detected by equality, while the first-page callback uses `>=`.
            if (pageNo == pagesCount) {
                binding.refreshLayout.setNoMoreData(true);
            }
        } else {
            // Undoes the increment from `onLoadMore`, so the next load-more asks for the same page
            // again.
            pageNo--;
            return;
        }

        List<CommentListBean> commentListBeans = commentListResult.getResults();

        // Later pages only drop the pinned review and do not re-insert it, since it already sits
        // at the top.
        if (commentListBean != null && commentListBeans != null && commentListBeans.size() > 0) {
            Iterator<CommentListBean> iterator = commentListBeans.iterator();
            while (iterator.hasNext()) {
                CommentListBean item = iterator.next();
                if (item.getCid() == commentListBean.getCid()) {
                    iterator.remove();
                }
            }
        }

        if (commentListBeans != null && commentListBeans != null && commentListBeans.size() > 0) {
            commentListAdapter.addList(commentListBeans);
        }

    }

    @Override
    public void getCountByGoodSn(ArrayList<CommentCountBean> countBeans) {
        // Null or empty counts leave the tag row unset and `selectedBean` null, so requests stay
        // unfiltered.
        if (countBeans != null && countBeans.size() > 0) {
            initTag(countBeans);
        }
    }

    private void initTag(ArrayList<CommentCountBean> countBeans) {

       // Declared final so the anonymous click listener below can call `setSelectedList` on it.
       final TagAdapter adapter= new TagAdapter(countBeans) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View inflate = LayoutInflater.from(GoodsCommentListActivity.this).inflate(R.layout.item_comment_tag, null);
                CommentCountBean commentCountBean = (CommentCountBean) o;
                TextView itemText = inflate.findViewById(R.id.text);
                // The tag label is the name followed by the count in parentheses, for example
                // name(12).
                itemText.setText(commentCountBean.getName() + "(" + commentCountBean.getCount() + ")");
                return inflate;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView itemText = view.findViewById(R.id.text);
                itemText.setTextColor(getResources().getColor(R.color.white));
                itemText.setBackground(getResources().getDrawable(R.drawable.bg_channel_confirm_red));
            }

            @Override
            public boolean unSelected(int position, int selectedPosition, View view) {
                TextView itemText = view.findViewById(R.id.text);
                itemText.setTextColor(getResources().getColor(R.color.e666666));
                itemText.setBackground(getResources().getDrawable(R.drawable.bg_comment_tag_gray));
                return super.unSelected(position, selectedPosition, view);
            }
        };
        // The first tag becomes the filter and is marked selected, which keeps `selectedBean` and
        // the visible selection in step.
        selectedBean = countBeans.get(0);
        binding.taglayout.setAdapter(adapter);
        adapter.setSelectedList(0);
        binding.taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap on a position not yet in the layout's selected list only marks it
                // selected. A tap on a position already in the list makes it the filter and
                // reloads page 1.
                if (!binding.taglayout.getSelectedList().contains(position)) {
                    adapter.setSelectedList(position);

                } else {
                    selectedBean = countBeans.get(position);
                    // `onRefresh` never reads its argument, so null is passed; it resets `pageNo`
                    // to 1 before requesting.
                    onRefresh(null);
                }

                return false;
            }
        });
        // Allows at most one selected tag, matching the single `selectedBean` used as the filter.
        binding.taglayout.setMaxSelectCount(1);
    }
}
