/*
 * Lists the user's saved addresses, either to change an order's shipping address or to pick one to
 * return to the caller. initView reads the original address and orderSn from the extras, builds
 * the adapter over the shared mDataList, and requests the list. onResume requests it again.
 * sendAddOrEditBean refills mDataList, keeping at most 10 entries. Adapter callbacks record the
 * selected id or open an edit dialog. The three buttons then add an address, return the checked
 * address with setResult, or send orderSn and the selected id to the presenter.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityAddressChangeBinding;
import com.mireno.activity.dialog.CustomDialog;
import com.mireno.activity.ui.adapter.ChangeAddressItemAdapter;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.iView.IAddressChangeView;
import com.mireno.activity.ui.presenter.AddressChangePresenter;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址
 */
public class ChangeAddressActivity extends BaseActivity<ActivityAddressChangeBinding, AddressChangePresenter> implements IAddressChangeView, View.OnClickListener {
    private ChangeAddressItemAdapter mAddressItemAdapter;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AddressBean> mDataList;
    private LinearLayoutManager manager;
    private boolean mIsSelect;
    /**
     * Comes from the "id" extra, defaulting to 0, and is passed to the adapter.
     */
    private int mDefaultId;
    private String orderSn = "";
    /**
     * -1 means nothing chosen yet; only a value above 0 lets the change request go out.
     */
    private int selectAdressId = -1;

    @Override
    protected AddressChangePresenter setupPresenter() {
        return new AddressChangePresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_address_change;
    }

    @Override
    protected void initView() {

        // Extras must be present; a launch without extras makes bundle null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        binding.orginName.setText(bundle.getString("adressStr", ""));
        binding.orginDetail.setText(bundle.getString("adressName", ""));
        // A missing "orderSn" keeps the empty-string default.
        orderSn = bundle.getString("orderSn", "");

        TextView tvTitle = binding.layout.findViewById(R.id.tv_title);
        tvTitle.setText("修改地址");
        ImageView ivBack = binding.layout.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAddressActivity.this.finish();
            }
        });

        binding.setListener(this);
        mIsSelect = getIntent().getBooleanExtra("isSelect", false);
        mDefaultId = getIntent().getIntExtra("id", 0);
        mDataList = new ArrayList<>();
        // The long-click callback opens a dialog whose edit action launches EditAddressActivity
        // with the address id and bean.
        mAddressItemAdapter = new ChangeAddressItemAdapter(this, mIsSelect, mDataList, mDefaultId, new ChangeAddressItemAdapter.IItemLongClick() {
            @Override
            public void itemLongClick(String addressId, AddressBean mAddressBean) {
                CustomDialog.show(ChangeAddressActivity.this, new CustomDialog.ICallBack() {
                    @Override
                    public void onEdit() {
                        Intent editAddressActivity = new Intent(ChangeAddressActivity.this, EditAddressActivity.class);
                        editAddressActivity.putExtra("id", addressId);
                        editAddressActivity.putExtra("addressBean", mAddressBean);
                        ActivityUtils.startActivity(ChangeAddressActivity.this, editAddressActivity);
                    }

                    @Override
                    public void onDelete() {

                    }
                });
            }

            @Override
            public void onSelectedAddress(AddressBean address) {
                // The tap is recorded only in selectAdressId, which the change button reads; the
                // select button reads each bean's isChecked flag instead.
                selectAdressId = address.getAddressId();
            }
        });

        binding.recyclerviewAddress.addItemDecoration(new MarginDecoration(this, 0));
        binding.recyclerviewAddress.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        binding.recyclerviewAddress.setLayoutManager(manager);
        binding.recyclerviewAddress.setAdapter(mAddressItemAdapter);
        // onResume requests the list again, so the list reloads after returning from
        // EditAddressActivity.
        presenter.getAddrssList();
    }

    @Override
    public void sendAddOrEditBean(List<AddressBean> mList) {
        if (mList != null && mList.size() > 0) {
            mDataList.clear();
            List<AddressBean> newList = new ArrayList<>();
            // Only the first 10 entries are kept; for example, 13 addresses leave items 0 to 9 in
            // the list.
            if (mList.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    newList.add(mList.get(i));
                }
                mDataList.addAll(newList);
            } else {
                mDataList.addAll(mList);
            }
        } else {
            // A null or empty response clears the list, so stale entries are not left on screen.
            mDataList.clear();
        }
        mAddressItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddressAdd:    //添加地址
                // The limit of 10 matches the display cap in sendAddOrEditBean.
                if (mDataList.size() < 10) {
                    Intent editAddressActivity = new Intent(this, EditAddressActivity.class);
                    startActivity(editAddressActivity);
                } else {
                    showToast("超过添加收货地址数量");
                }
                break;

            case R.id.tv_select_address:
                if(mDataList.size()<=0){
                    ToastUtil.show("没有地址数据，请新增地址");
                    return;
                }
                AddressBean addressBean=null;
                // The loop does not stop at the first match, so if several beans are checked the
                // last one is returned.
                for(int i=0;i<mDataList.size();i++){
                    if(mDataList.get(i).isChecked()){
                        addressBean=mDataList.get(i);
                    }
                }
                // With no checked bean, the screen closes without setResult, and the caller
                // receives the default cancelled result.
                if(addressBean!=null){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("serializable",addressBean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.tvChangeAddress:  //确认修改
                if (selectAdressId > 0) { //修改了地址
                    presenter.editMasterOrderAddress(orderSn, selectAdressId);
                } else {
                    showToast("请选择要修改的收货地址");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAddrssList();
    }

    @Override
    public void editMasterOrderAddress(Object obj) {
        showToast("收货地址修改成功");
        // After a successful change, the screen is closed as if back had been pressed.
        onBackPressed();
    }
}
