/*
 * Shows the user's saved goods in a paged, pull-to-refresh list with two tabs, on sale and off
 * sale, and lets them pick and batch-delete entries. Every reload resets pageNo to 1 and calls
 * presenter.selectCollectRecord; sendCollectGoodsBeans replaces mDataList, and
 * sendMoreCollectGoodsBeans appends later pages that onLoadMore asks for. pageNo, pageSize,
 * pageCount and isOnSale are shared by the tabs, the refresh listener and the broadcast receiver,
 * so each request matches the current tab. Edit mode turns on per-item checkboxes and turns off
 * refresh and load-more. The checked items' collect ids go to presenter.batchdeleteCollectRecord,
 * and sendClearResult then reloads page 1.
 */
package com.mireno.activity.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityCollectGoodsBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.CollectGoodsAdapter;
import com.mireno.activity.ui.dialog.ReturnCommonDialog;
import com.mireno.activity.ui.entity.CollectGoodsBean;
import com.mireno.activity.ui.iView.ICollectGoodsView;
import com.mireno.activity.ui.presenter.CollectGoodsPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.MarginDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectGoodsActivity extends BaseActivity<ActivityCollectGoodsBinding, CollectGoodsPresenter> implements View.OnClickListener, ICollectGoodsView, OnLoadMoreListener, OnRefreshListener, CollectGoodsAdapter.ISendCheckStatus {
    /**
     * Page that was last requested; starts at 1 and is reset to 1 by every reload.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total record count from the latest response; pageCount is derived from it.
     */
    private int totalNum;
    private int pageCount = 1;

    private TextView[] mTextViews;

    private LinearLayoutManager manager;

    private CollectGoodsAdapter mCollectGoodsAdapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list.
     */
    private List<CollectGoodsBean.ResultsBean> mDataList = new ArrayList<>();

    // 默认是上架状态
    private boolean isOnSale = true;

    /**
     * Ids of the checked entries, built when a delete is confirmed and read again in
     * sendClearResult to drop those entries locally.
     */
    private List<String> deleteIds;

    private ReturnCommonDialog returnCommonDialog;


    /**
     * Anonymous subclass whose onReceive is the one that runs. On the status-change action it
     * reloads page 1 of whichever tab is showing.
     */
    private StatusChangeBroadCastReceiver mReceiver = new StatusChangeBroadCastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.statusChange.collect".equals(action)) {
                pageNo = 1;
                presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);
            }
        }
    };

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_collect_goods;
    }

    @Override
    protected CollectGoodsPresenter setupPresenter() {
        return new CollectGoodsPresenter(this);
    }

    @Override
    protected void initView() {

        binding.setListener(this);

        // The activity is passed as the check-status callback, so every checkbox change ends in
        // sendSendCheckStatus.
        mCollectGoodsAdapter = new CollectGoodsAdapter(this, mDataList, this);

        binding.pulltorefreshlayout.setEnableRefresh(true);
        binding.pulltorefreshlayout.setEnableLoadMore(true);
        binding.recyclerview.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerview.setHasFixedSize(true);
        //设置布局管理者
        manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        //设置Adapter
        binding.recyclerview.setAdapter(mCollectGoodsAdapter);

        binding.pulltorefreshlayout.setOnLoadMoreListener(this);
        binding.pulltorefreshlayout.setOnRefreshListener(this);


        // Index 0 is the on-sale tab and index 1 the off-sale tab, the same indices setViewColor
        // takes.
        mTextViews = new TextView[]{binding.tvTabFlag1, binding.tvTabFlag2};


        //请求接口数据
        presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), true);
        setViewColor(0);

        //注册动态广播
        IntentFilter filter = new IntentFilter();
        //添加需要监听的广播
        filter.addAction("com.statusChange.collect");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, filter);


    }


    /**
     * Base type with an empty onReceive; mReceiver supplies the real handling.
     */
    public class StatusChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so sendMoreCollectGoodsBeans sees the page that was
        // just fetched when it compares it with pageCount.
        pageNo++;
        presenter.loadMoreCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);
        // Resets the selection counter, since the reloaded list comes without checked items.
        binding.tvSelectNum.setText("已选0条收藏");
    }

    @Override
    public void onClick(View v) {


        // Drops taps that come too soon after the previous one, so a double tap cannot send two
        // requests or toggle edit mode twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            // Switching tab tells the adapter which state to render and reloads page 1 for that
            // state.
            case R.id.lin_tab1:
                setViewColor(0);
                isOnSale = true;
                pageNo = 1;
                mCollectGoodsAdapter.setIsOnSalse(true);
                presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);
                break;
            case R.id.lin_tab2:
                setViewColor(1);
                isOnSale = false;
                pageNo = 1;
                mCollectGoodsAdapter.setIsOnSalse(false);
                presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);
                break;
            case R.id.tv_edit_or_sure:

                // Edit mode is read from the button's own text: "编辑" means not editing, so this
                // tap enters edit mode.
                if (binding.tvEditOrSure.getText().toString().equals("编辑")) {

                    // Edit mode is refused on an empty list, because there would be nothing to
                    // select.
                    if (mDataList.size() == 0) {
                        showToast("没有收藏记录");
                        return;
                    }

                    binding.tvEditOrSure.setText("完成");

                    binding.containerBottom.setVisibility(View.VISIBLE);

                    binding.tvEditOrSure.setTextColor(getResources().getColor(R.color.fb262d));

                    // Every entry starts unchecked when edit mode begins.
                    setCollectGoodsCheckStatus(false);

                    mCollectGoodsAdapter.setCheckBoxVisibility(true);

                    // Refresh and load-more are off while editing, so the list cannot be replaced
                    // under the user's selection.
                    binding.pulltorefreshlayout.setEnableRefresh(false);
                    binding.pulltorefreshlayout.setEnableLoadMore(false);

                } else {

                    binding.tvEditOrSure.setText("编辑");

                    binding.containerBottom.setVisibility(View.GONE);

                    binding.tvEditOrSure.setTextColor(getResources().getColor(R.color.e333333));

                    // Leaving edit mode also clears all checks, so a later edit session starts
                    // with none selected.
                    setCollectGoodsCheckStatus(false);

                    mCollectGoodsAdapter.setCheckBoxVisibility(false);

                    binding.pulltorefreshlayout.setEnableRefresh(true);
                    binding.pulltorefreshlayout.setEnableLoadMore(true);
                }

                break;

            case R.id.tv_delete:
                showDeleteDialog();
                break;

            case R.id.tm_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Greys out every tab label and then turns the chosen one black; position must be 0 or 1.
     */
    private void setViewColor(int position) {
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setTextColor(getResources().getColor(R.color.e9f9f9f));
        }
        mTextViews[position].setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 设置订单 全选 和  非全选 状态
     *
     * @param isCheck true 全选  false 非全选 默认情况是非全选
     */
    private void setCollectGoodsCheckStatus(boolean isCheck) {
        // Only changes the flags on the beans; the adapter is not notified here.
        for (CollectGoodsBean.ResultsBean mData : mDataList) {

            mData.setChecked(isCheck);

        }
        if (isCheck == false) {
            binding.tvSelectNum.setText("已选0条收藏");
        }
    }


    /**
     * 获取收藏产品集合初始化数据
     *
     * @param collectGoodsBean
     */
    @Override
    public void sendCollectGoodsBeans(CollectGoodsBean collectGoodsBean) {

        // Ends the pull-to-refresh animation before the list is replaced.
        binding.pulltorefreshlayout.finishRefresh();

        if (!mDataList.isEmpty()) {
            mDataList.clear();
        }


        // A null or empty result leaves the list empty and shows the no-data view.
        if (collectGoodsBean.getResults() != null && collectGoodsBean.getResults().size() > 0) {


            mDataList.addAll(collectGoodsBean.getResults());

            binding.tvNodata.setVisibility(View.GONE);

        } else {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }


        mCollectGoodsAdapter.notifyDataSetChanged();


        //判断一共有多少页
        totalNum = collectGoodsBean.getTotalRecord();


        // Ceiling division: 25 records with pageSize 10 gives 25 % 10 = 5, so 2 + 1 = 3 pages; 20
        // records gives exactly 2.
        pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;

        // With no records pageCount is 0 and can never equal pageNo, so totalNum == 0 is checked
        // on its own to still stop load-more.
        binding.pulltorefreshlayout.setNoMoreData(pageNo == pageCount || totalNum == 0);


    }

    /**
     * 获取收藏产品集合更多数据
     *
     * @param collectGoodsBean
     */
    @Override
    public void sendMoreCollectGoodsBeans(CollectGoodsBean collectGoodsBean) {

        totalNum = collectGoodsBean.getTotalRecord();


        pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;


        // A load-more reply for page 1 replaces the list instead of adding to it.
        if (pageNo == 1) {
            mDataList.clear();
        }

        if (collectGoodsBean.getResults() != null) {
            mDataList.addAll(collectGoodsBean.getResults());
        }

        mCollectGoodsAdapter.notifyDataSetChanged();

        // On the last page load-more is closed for good; otherwise finishLoadMore ends the spinner
        // after a 200 ms delay.
        if (pageNo == pageCount) {
            binding.pulltorefreshlayout.finishLoadMoreWithNoMoreData();
        }
        binding.pulltorefreshlayout.finishLoadMore(200);

    }

    /**
     * 取消收藏status
     *
     * @param status
     */
    @Override
    public void sendClearResult(String status) {

        //遍历集合 删除集合中多选的 条目 重新展示 界面

        Iterator<CollectGoodsBean.ResultsBean> iterator = mDataList.iterator();
        while (iterator.hasNext()) {
            CollectGoodsBean.ResultsBean item = iterator.next();
            // Ids are compared as strings because deleteIds holds String.valueOf(getCollectId()).
            if (deleteIds.contains(String.valueOf(item.getCollectId()))) {
                iterator.remove();
            }
        }


        //删除后 服务端分页已变化 重新请求第一页
        pageNo = 1;
        // The server's pages have shifted after the delete, so the list is fetched again from page
        // 1 for the current tab.
        presenter.selectCollectRecord(String.valueOf(pageNo), String.valueOf(pageSize), isOnSale);

        // Leaves edit mode the same way the "完成" tap does.
        binding.tvEditOrSure.setText("编辑");

        binding.tvEditOrSure.setTextColor(getResources().getColor(R.color.e333333));

        binding.containerBottom.setVisibility(View.GONE);


        setCollectGoodsCheckStatus(false);

        mCollectGoodsAdapter.setCheckBoxVisibility(false);

        binding.pulltorefreshlayout.setEnableRefresh(true);
        binding.pulltorefreshlayout.setEnableLoadMore(true);

    }

    /**
     * 发送选中个数
     */
    @Override
    public void sendSendCheckStatus() {
        int num = 0;

        // Counts checked entries; an empty list leaves num at 0, so the label reads zero selected.
        if (mDataList.size() > 0) {

            for (CollectGoodsBean.ResultsBean mData : mDataList) {

                if (mData.isChecked()) {
                    num++;
                }

            }


        }

        binding.tvSelectNum.setText("已选" + num + "条收藏");

    }

    @Override
    public void onItemClick(CollectGoodsBean.ResultsBean bean) {
        // A channel code that is blank or only whitespace is replaced by a fixed default before
        // the detail screen opens.
        GoodsDetailsActivity.start(StringUtils.isTrimEmpty(bean.getChannelCode()) ? "HQ01S116" : bean.getChannelCode(), bean.getCollectProductId());
    }


    private void showDeleteDialog() {

        CommonDialog.Builder.with(this)
                .setTitle(R.string.is_delete_sure)
                .setContent(R.string.is_delete_collect_goods)
                .setCancelable(true)
                .setNegativeText(R.string.dialog_return_reason_cancle)
                .setPositiveText(R.string.delete_sure)
                .setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除收藏产品操作
                        deleteIds = new ArrayList<>();

                        for (CollectGoodsBean.ResultsBean mData : mDataList) {

                            if (mData.isChecked()) {
                                deleteIds.add(String.valueOf(mData.getCollectId()));
                            }
                        }

                        // With nothing checked no request is sent; a toast asks the user to pick
                        // items.
                        if (deleteIds.size() > 0) {
                            presenter.batchdeleteCollectRecord(deleteIds);
                        } else {

                            ToastUtil.show("请选择删除项");
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记得销毁
        unregisterReceiver(mReceiver);
    }
}
