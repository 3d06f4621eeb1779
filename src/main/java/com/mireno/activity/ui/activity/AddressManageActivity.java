/*
 * Shows the user's shipping addresses in a list and lets them add, edit or delete one. When opened
 * with the boolean extra "isSelect", it also returns one checked address to the caller. The
 * presenter reloads the list on every onResume and answers through sendAddOrEditBean, which
 * refills mDataList in place and refreshes the adapter. A long press opens CustomDialog: edit
 * starts EditAddressActivity with that item, and delete calls the presenter, whose reply in
 * sendAddrssdelete reloads the list. In select mode the confirm button sends the checked bean back
 * under "serializable" with RESULT_OK.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理：列表、新增、编辑、删除；以 isSelect 打开时选择一个地址返回（"serializable"）。
 */
public class AddressManageActivity extends BaseActivity<ActivityAddressManageBinding, AddressPresenter> implements IAddressView, View.OnClickListener {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private final List<AddressBean> mDataList = new ArrayList<>();
    private AddressItemAdapter mAddressItemAdapter;
    /**
     * Read once in initView from the "isSelect" extra, defaulting to false, and used both for the
     * confirm bar and by the adapter.
     */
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
    protected void initView() {
        binding.setListener(this);
        ((TextView) binding.layout.findViewById(R.id.tv_title)).setText(R.string.address_manage);
        binding.layout.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mIsSelect = getIntent().getBooleanExtra("isSelect", false);
        binding.linSelect.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
        // The adapter gets the select flag, the shared list and the "id" int extra, which is 0
        // when the caller did not pass one.
        mAddressItemAdapter = new AddressItemAdapter(this, mIsSelect, mDataList, getIntent().getIntExtra("id", 0), new AddressItemAdapter.IItemLongClick() {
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
                // Redraws every row after a pick in the adapter, so the check marks shown follow
                // the change.
                mAddressItemAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerviewAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewAddress.setAdapter(mAddressItemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so addresses saved in EditAddressActivity show up.
        presenter.getAddrssList();
    }

    @Override
    public void sendAddOrEditBean(List<AddressBean> addressBeanList) {
        mDataList.clear();
        // A null reply is treated as an empty list, so the no-data view shows and the list is
        // emptied.
        if (addressBeanList != null) {
            mDataList.addAll(addressBeanList);
        }
        binding.tvNodata.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        mAddressItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendAddrssdelete(Object obj) {
        // Reloads instead of removing the row locally, so the list after a delete is the one the
        // presenter returns.
        presenter.getAddrssList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_add_address:
                // Same cap of 10 addresses as the order's address change screen.
                if (mDataList.size() < 10) {
                    startActivity(new Intent(this, EditAddressActivity.class));
                } else {
                    showToast("超过添加收货地址数量");
                }
                break;
            case R.id.tv_select_address:
                AddressBean addressBean = null;
                // There is no break, so if several beans are checked the last one in list order is
                // returned.
                for (AddressBean bean : mDataList) {
                    if (bean.isChecked()) {
                        addressBean = bean;
                    }
                }
                // If nothing is checked, the screen stays open with a hint instead of returning an
                // empty result.
                if (addressBean == null) {
                    showToast("请选择收货地址");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // AddressBean is Serializable, so it can go in the Bundle; the caller reads it
                // under the "serializable" key.
                bundle.putSerializable("serializable", addressBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
