package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityAddressManageBinding;
import com.mireno.activity.dialog.CustomDialog;
import com.mireno.activity.ui.adapter.AddressItemAdapter;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.iView.IAddressView;
import com.mireno.activity.ui.presenter.AddressPresenter;
import com.mireno.activity.view.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses: add, edit or delete (long press), and, when started with
 * "isSelect" (order confirmation), pick one and hand it back as "serializable".
 */
public class AddressManageActivity extends BaseActivity<ActivityAddressManageBinding, AddressPresenter> implements IAddressView {
    private final List<AddressBean> mDataList = new ArrayList<>();
    private AddressItemAdapter mAddressItemAdapter;
    private boolean mIsSelect;

    @Override
    protected AddressPresenter setupPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        mIsSelect = getIntent().getBooleanExtra("isSelect", false);
        int defaultId = getIntent().getIntExtra("id", 0);
        binding.linSelect.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
        binding.tvSelectAddress.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
        mAddressItemAdapter = new AddressItemAdapter(this, mIsSelect, mDataList, defaultId, new AddressItemAdapter.IItemLongClick() {
            @Override
            public void itemLongClick(String id, AddressBean addressBean) {
                CustomDialog.show(AddressManageActivity.this, new CustomDialog.ICallBack() {
                    @Override
                    public void onEdit() {
                        Intent intent = new Intent(AddressManageActivity.this, EditAddressActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("addressBean", addressBean);
                        ActivityUtils.startActivity(AddressManageActivity.this, intent);
                    }

                    @Override
                    public void onDelete() {
                        presenter.addrssdelete(id);
                    }
                });
            }

            @Override
            public void onSelectedAddress(AddressBean addressBean) {
            }
        });
        binding.recyclerviewAddress.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerviewAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewAddress.setAdapter(mAddressItemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after EditAddressActivity, so a saved address shows on return.
        presenter.getAddrssList();
    }

    @Override
    public void sendAddOrEditBean(List<AddressBean> addressBeanList) {
        mDataList.clear();
        if (addressBeanList != null) {
            mDataList.addAll(addressBeanList);
        }
        binding.tvNodata.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        mAddressItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendAddrssdelete(Object obj) {
        presenter.getAddrssList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_add_address:
                ActivityUtils.startActivity(EditAddressActivity.class);
                break;
            case R.id.tv_select_address:
                AddressBean selected = null;
                for (AddressBean bean : mDataList) {
                    if (bean.isChecked()) {
                        selected = bean;
                    }
                }
                if (selected != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serializable", selected);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
}
