/*
 * Lists the user's visit history and lets them delete one entry by long-pressing it, or clear
 * everything with the clear button. The presenter loads the list into sendVisitHistoryInfoBean. A
 * single delete records its id in mDeleteId, and sendBatchDelResult then removes matching rows
 * locally. A full clear reloads the list from the presenter instead. Tapping a row opens the goods
 * details for its store and product code.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityUserVisithistoryBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.VisitHistoryInfoAdapter;
import com.mireno.activity.ui.dialog.DeleteDialog;
import com.mireno.activity.ui.dialog.ReturnCommonDialog;
import com.mireno.activity.ui.entity.VisitHistoryInfoBean;
import com.mireno.activity.ui.iView.IUserVisitHistoryView;
import com.mireno.activity.ui.presenter.UserVisitHistoryPresenter;
import com.mireno.activity.util.FastClickUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserVisitHistoryActivity extends BaseActivity<ActivityUserVisithistoryBinding, UserVisitHistoryPresenter>
        implements IUserVisitHistoryView, ReturnCommonDialog.OnConfirmClick, VisitHistoryInfoAdapter.IItemLongClick {

    private VisitHistoryInfoAdapter mVisitHistoryInfoAdapter;
    /**
     * This is the list given to the adapter at construction. It is only changed in place, each
     * time followed by notifyDataSetChanged, and is never replaced.
     */
    private List<VisitHistoryInfoBean.ListBean> mDataList = new ArrayList<>();
    private ReturnCommonDialog returnCommonDialog;
    private List<String> deleteIds;
    /**
     * Id from the most recent long-press delete. It stays null until the first one, and
     * sendBatchDelResult dereferences it.
     */
    private String mDeleteId;

    @Override
    protected UserVisitHistoryPresenter setupPresenter() {
        return new UserVisitHistoryPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_user_visithistory;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        mVisitHistoryInfoAdapter = new VisitHistoryInfoAdapter(mDataList, this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mVisitHistoryInfoAdapter);
        presenter.getVisitHistory();
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
    }

    @Override
    public void sendVisitHistoryInfoBean(VisitHistoryInfoBean bean) {
        // Because the list is cleared first, a null bean, a null list or an empty list all end
        // with no rows and the no-data label visible.
        mDataList.clear();
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mDataList.addAll(bean.getList());
            binding.tvNodata.setVisibility(View.GONE);
        } else {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        mVisitHistoryInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendBatchDelResult(Object o) {
        // An item is removed when its product id equals mDeleteId, the id from the last
        // long-press delete. The result object is not read. tvNodata is only ever shown here,
        // never hidden.
        for (Iterator<VisitHistoryInfoBean.ListBean> iterator = mDataList.iterator(); iterator.hasNext(); ) {
            VisitHistoryInfoBean.ListBean item = iterator.next();
            if (mDeleteId.equals(item.getProductId())) {
                iterator.remove();
            }
        }
        mVisitHistoryInfoAdapter.notifyDataSetChanged();
        if (mDataList.size() < 1) {
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendClearResult(Object o) {
        // After a full clear the list is fetched again rather than emptied locally, so the no-data
        // label is set by sendVisitHistoryInfoBean.
        presenter.getVisitHistory();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_clear:
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        // Confirming this dialog calls the same delVisitHistory as confirm().
        CommonDialog.Builder.with(this).setTitle(R.string.is_delete_visit_history)
                .setContent(R.string.is_delete_visit_history_all)
                .setCancelable(true)
                .setNegativeText(R.string.dialog_return_reason_cancle)
                .setPositiveText(R.string.delete_sure)
                .setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.delVisitHistory();
                    }
                })
                .show();
    }

    @Override
    public void confirm() {
        // Confirming the ReturnCommonDialog also clears all history, the same as the clear-button
        // dialog.
        presenter.delVisitHistory();
    }

    @Override
    public void onItemLongClick(final String id) {
        DeleteDialog.show(this, new DeleteDialog.ICallBack() {

            @Override
            public void onDelete() {
                // A one-element id list is sent. mDeleteId is set before the request so the result
                // handler knows which rows to drop, and a later long-press replaces it.
                List<String> ids = new ArrayList<>();
                ids.add(id);
                mDeleteId = id;
                presenter.batchDelVisitHistory(ids);
            }
        });

    }

    @Override
    public void onItemClick(VisitHistoryInfoBean.ListBean data) {
        // Only the store id and product code of the tapped row are passed on.
        GoodsDetailsActivity.start(data.getStoreId(),data.getProductCode());
    }
}
