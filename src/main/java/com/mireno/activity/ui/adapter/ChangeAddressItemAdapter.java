/*
 * Shows addresses as a single-choice list. Each row shows the consignee, the phone, and the joined
 * province, city, district and street. A tap on the row or its checkbox makes that address the
 * only checked one and reports it through IItemLongClick.onSelectedAddress. The checked flag lives
 * on the AddressBean objects themselves, so it survives rebinding and is shared with whoever holds
 * the list. In select mode, the address whose id equals mDefaultId starts checked until the first
 * tap clears mDefaultId.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AddressBottomItemBinding;
import com.mireno.activity.databinding.ChangeAddressItemBinding;
import com.mireno.activity.ui.entity.AddressBean;

import java.util.List;

public class ChangeAddressItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<AddressBean> mDataList;
    private boolean mIsSelect;
    /**
     * Id of the address to pre-check in select mode. It is set to 0 after the first user choice,
     * so it stops overriding the beans' checked flags.
     */
    private int mDefaultId;

    public ChangeAddressItemAdapter(Context context,boolean isSelect, List<AddressBean> data,int defaultId,IItemLongClick iItemLongClick) {
        this.context = context;
        mDataList = data;
        mItemLongClick = iItemLongClick;
        mIsSelect = isSelect;
        mDefaultId = defaultId;
    }

    IItemLongClick mItemLongClick;

    public interface IItemLongClick {
        void itemLongClick(String addressId,AddressBean address);
        void onSelectedAddress(AddressBean address);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for every row, so rows are built as ItemHolder from
        // change_address_item. Case 1 would build a BottomItemHolder from address_bottom_item.
        BaseViewHolder holder = null;
        ChangeAddressItemBinding addressItemBinding = null;
        AddressBottomItemBinding addressBottomItemBinding = null;
        switch (viewType) {
            case 0:
                addressItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.change_address_item, parent, false);
                holder = new ItemHolder(addressItemBinding);
                break;
            case 1:
                addressBottomItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_bottom_item, parent, false);
                holder = new BottomItemHolder(addressBottomItemBinding);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemHolder rows are filled; a BottomItemHolder has nothing to bind.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).setInfo(position);

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ItemHolder extends BaseViewHolder {
        private ChangeAddressItemBinding changeaddressItemBinding;

        public ItemHolder(ChangeAddressItemBinding changeaddressItemBinding) {
            super(changeaddressItemBinding);
            this.changeaddressItemBinding = changeaddressItemBinding;
        }

        private void setInfo(int index) {
            final AddressBean addressBean = mDataList.get(index);
            changeaddressItemBinding.tvName.setText(addressBean.getConsignee());
            changeaddressItemBinding.tvAddressPhone.setText(addressBean.getMobile());
            changeaddressItemBinding.tvAddress.setText("收货地址：" +
                    addressBean.getProvinceName() + " " +
                    addressBean.getCityName() + " " +
                    addressBean.getDistrictName() + " " + addressBean.getAddress());
            //是否默认
            changeaddressItemBinding.tvDefault.setVisibility(View.GONE);
            // The checkbox first mirrors the bean's own flag. The default-address rule below may
            // then force it on and write that back to the bean.
            changeaddressItemBinding.checkbox.setChecked(addressBean.isChecked());
            //选中状态
            if (mIsSelect && addressBean.getAddressId() == mDefaultId) {
                changeaddressItemBinding.rlDefaultLayout.setVisibility(View.VISIBLE);
                changeaddressItemBinding.checkbox.setChecked(true);
                addressBean.setChecked(true);
            }
            // Example: addresses with ids 5, 12 and 20, default 12. The first bind checks 12.
            // Tapping 5 zeroes mDefaultId, unchecks all three beans, checks 5 and rebinds. Now 12
            // reads false and no longer matches the default. Clearing mDefaultId before
            // notifyDataSetChanged is what stops the rebind from re-checking 12.
            changeaddressItemBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDefaultId = 0;
                    for (AddressBean addressBean: mDataList) {
                        addressBean.setChecked(false);
                    }
                    addressBean.setChecked(true);
                    notifyDataSetChanged();
                    if (mItemLongClick != null) {
                        mItemLongClick.onSelectedAddress(addressBean);
                    }
                }
            });
            // Tapping anywhere on the row has the same effect as tapping the checkbox.
            changeaddressItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDefaultId = 0;
                    for (AddressBean addressBean: mDataList) {
                        addressBean.setChecked(false);
                    }
                    addressBean.setChecked(true);
                    notifyDataSetChanged();
                    if (mItemLongClick != null) {
                        mItemLongClick.onSelectedAddress(addressBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holder for the address_bottom_item layout; it keeps the binding but sets no data.
     */
    public class BottomItemHolder extends BaseViewHolder {
        private AddressBottomItemBinding bottomItemBinding;

        public BottomItemHolder(AddressBottomItemBinding bottomItemBinding) {
            super(bottomItemBinding);
            this.bottomItemBinding = bottomItemBinding;
        }

    }
}
