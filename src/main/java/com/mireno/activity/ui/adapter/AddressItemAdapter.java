/*
 * Lists the user's saved addresses, with an edit button, a long-press callback and an optional
 * selection mode. When there are four or more addresses, one extra bottom row is added after them.
 * In selection mode, the row whose id matches the given default id starts checked. Tapping a row
 * moves the checked flag to that address in the shared list and reports it. Checked state is kept
 * on the AddressBean objects, so redrawn rows read it from the list.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AddressBottomItemBinding;
import com.mireno.activity.databinding.AddressItemBinding;
import com.mireno.activity.ui.activity.EditAddressActivity;
import com.mireno.activity.ui.entity.AddressBean;

import java.util.List;

public class AddressItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is used directly. Checked flags written here are seen by the caller.
     */
    List<AddressBean> mDataList;
    private LayoutInflater mInflater;
    /**
     * Gets both long presses and selections. It may be null, and then those events are ignored.
     */
    IItemLongClick mItemLongClick;
    private Context context;
    /**
     * Fixed at construction. It shows the checkbox and the default area, and turns on row taps for
     * selection.
     */
    private boolean mIsSelect;
    /**
     * Address id that is forced checked while binding. It is set to 0 after the first selection
     * tap, so later binds follow the flags in the list.
     */
    private int mDefaultId;

    public AddressItemAdapter(Context context, boolean isSelect, List<AddressBean> dataList, int defaultId, IItemLongClick itemLongClick) {
        this.context = context;
        this.mDataList = dataList;
        this.mItemLongClick = itemLongClick;
        this.mIsSelect = isSelect;
        this.mDefaultId = defaultId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // Type 0 is an address row and type 1 is the bottom row. Any other type would return null.
        switch (viewType) {
            case 0:
                AddressItemBinding addressItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_item, parent, false);
                baseViewHolder = new ItemHolder(addressItemBinding);
                break;
            case 1:
                AddressBottomItemBinding addressBottomItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_bottom_item, parent, false);
                baseViewHolder = new BottomItemHolder(addressBottomItemBinding);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bottom rows have no data to bind, so only address rows get filled.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).setInfo(position);
        }
    }

    @Override
    public int getItemCount() {
        // with four or more addresses an extra bottom item is appended
        if (mDataList.size() >= 4) {
            // For example, 4 addresses give 5 items, and position 4 becomes the bottom row. With 3
            // addresses there are 3 items and no bottom row.
            return mDataList.size() + 1;
        } else {
            return mDataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position equals the list size only in the added slot, which exists only when there are
        // four or more addresses. The non-empty check keeps an empty list from ever reporting type
        // 1.
        if (mDataList.size() != 0 && mDataList.size() == position) {
            return 1;
        } else {
            return 0;
        }
    }

    public class ItemHolder extends BaseViewHolder {
        private AddressItemBinding addressItemBinding;

        public ItemHolder(AddressItemBinding addressItemBinding) {
            super(addressItemBinding);
            this.addressItemBinding = addressItemBinding;
        }


        private void setInfo(final int position) {
            final AddressBean addressBean = mDataList.get(position);
            addressItemBinding.tvName.setText(addressBean.getConsignee());
            addressItemBinding.tvAddressPhone.setText(addressBean.getMobile());
            // A fixed label comes first, then province, city, district and street, separated by
            // spaces.
            addressItemBinding.tvAddress.setText("收货地址：" + addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getDistrictName() + " " + addressBean.getAddress());
            addressItemBinding.tvDefault.setVisibility(addressBean.isIsdefault() ? View.VISIBLE : View.GONE);
            addressItemBinding.checkbox.setChecked(addressBean.isChecked());
            addressItemBinding.checkbox.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
            addressItemBinding.rlDefaultLayout.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
            // This runs after the previous line, so the default area's visibility depends only on
            // the checked flag, not on the selection mode.
            addressItemBinding.rlDefaultLayout.setVisibility(addressBean.isChecked() ? View.VISIBLE : View.GONE);

            // Writing the flag back to the bean means the preselection survives recycling, even
            // after mDefaultId is cleared.
            if (mIsSelect && addressBean.getAddressId() == mDefaultId) {
                addressItemBinding.rlDefaultLayout.setVisibility(View.VISIBLE);
                addressItemBinding.checkbox.setChecked(true);
                addressBean.setChecked(true);
            }

            addressItemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mItemLongClick != null) {
                        mItemLongClick.itemLongClick(String.valueOf(addressBean.getAddressId()), addressBean);
                    }
                    // Returning false leaves the long press unconsumed by this listener.
                    return false;
                }
            });
            addressItemBinding.linEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EditAddressActivity.class);
                    // The editor receives the id as a string together with the whole bean.
                    intent.putExtra("id", String.valueOf(addressBean.getAddressId()));
                    intent.putExtra("addressBean", addressBean);
                    context.startActivity(intent);
                }
            });

            // Outside selection mode, rows get no tap handler, so only long press and edit work.
            if (mIsSelect) {
                addressItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing mDefaultId stops rule 239 from checking the old default again.
                        // The loop then makes this bean the only checked one. No rebind is
                        // requested here, so on-screen checkboxes change only when rows are bound
                        // again.
                        mDefaultId = 0;
                        for (AddressBean bean : mDataList) {
                            bean.setChecked(false);
                        }
                        addressBean.setChecked(true);

                        if (mItemLongClick != null) {
                            mItemLongClick.onSelectedAddress(addressBean);
                        }
                    }
                });
            }
        }
    }

    public class BottomItemHolder extends BaseViewHolder {
        private AddressBottomItemBinding bottomItemBinding;

        public BottomItemHolder(AddressBottomItemBinding bottomItemBinding) {
            super(bottomItemBinding);
            this.bottomItemBinding = bottomItemBinding;
        }
    }

    /**
     * One callback interface covers two events. A long press gives the address id as a string plus
     * the bean, and a selection tap gives the chosen bean.
     */
    public interface IItemLongClick {
        void itemLongClick(String id, AddressBean addressBean);

        void onSelectedAddress(AddressBean addressBean);
    }
}
