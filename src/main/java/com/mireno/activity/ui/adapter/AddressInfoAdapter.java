/*
 * Lists delivery addresses with a red or gray check icon and keeps one selected row position in
 * the adapter. Until the user taps a row, the default address is the checked one. A tap stores the
 * row position and redraws every row. It then passes the carrier pid and the address parts to an
 * ISelectAddressListener.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.DialogDetailAddressItemBinding;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.listener.ISelectAddressListener;

import java.util.List;

public class AddressInfoAdapter extends BaseSingleHolderAdapter<AddressListBean, AddressInfoAdapter.ViewHolder> {

    /**
     * May be null. Clicks still update the selection, but no one is told about it.
     */
    private ISelectAddressListener mAddressListener;

    /**
     * -1 means nothing has been tapped yet, so the check icon follows each address's default flag.
     * Any value of 0 or more means only that position is checked.
     */
    private int mSelectedPosition = -1;

    public AddressInfoAdapter(List<AddressListBean> list, ISelectAddressListener addressListener) {
        super(list);
        this.mAddressListener = addressListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((DialogDetailAddressItemBinding) getHolderBinding(parent, R.layout.dialog_detail_address_item));
    }

    class ViewHolder extends BaseViewHolder<AddressListBean, DialogDetailAddressItemBinding> implements View.OnClickListener {

        public ViewHolder(DialogDetailAddressItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(AddressListBean bean) {
            super.setData(bean);

        }

        @Override
        public void setData(AddressListBean bean, int position) {
            AddressListBean.UserAddressVoBean addressVoBean = bean.getUserAddressVo();
            AddressListBean.BgProdCarriInfoBean bgProdCarriInfo = bean.getBgProdCarriInfo();
            // For example, with nothing tapped, only rows whose address is default are checked.
            // After row 2 is tapped, only row 2 is checked, whatever the default flags are.
            boolean checked = mSelectedPosition >= 0 ? position == mSelectedPosition : addressVoBean != null && addressVoBean.isIsdefault();
            // With no user address, the icon follows the selection and the tag and text are cleared.
            if (addressVoBean != null) {
                binding.imCheck.setImageResource(checked ? R.mipmap.icon_select_red : R.mipmap.icon_select_gray);
                binding.tvDefault.setVisibility(addressVoBean.isIsdefault() ? View.VISIBLE : View.GONE);
                binding.tvAddress.setText(addressVoBean.getProvinceName() + " " + addressVoBean.getCityName() + " " + addressVoBean.getDistrictName());
                binding.tvAddressDetail.setText(addressVoBean.getAddress());
            } else {
                binding.imCheck.setImageResource(checked ? R.mipmap.icon_select_red : R.mipmap.icon_select_gray);
                binding.tvDefault.setVisibility(View.GONE);
                binding.tvAddress.setText("");
                binding.tvAddressDetail.setText("");
            }
            // The position is captured at bind time. A row that moves without being rebound would
            // still report its old position.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < list.size(); i++) {
                        binding.imCheck.setImageResource(R.mipmap.icon_select_gray);
                    }
                    binding.imCheck.setImageResource(R.mipmap.icon_select_red);
                    // Saving the position and then calling notifyDataSetChanged makes every row
                    // rebind. Rule 104 then leaves only this row red.
                    mSelectedPosition = position;
                    AddressInfoAdapter.this.notifyDataSetChanged();
                    // Rows without a user address still move the selection but send no data. A
                    // missing carrier info becomes an empty pid. Otherwise the pid is turned into
                    // a string by concatenation.
                    if (mAddressListener != null && addressVoBean != null) {
                        mAddressListener.onSendAddressData(bgProdCarriInfo != null ? bgProdCarriInfo.getPid() + "" : "", addressVoBean.getProvinceName(), addressVoBean.getCityName(), addressVoBean.getDistrictName(), addressVoBean.getAddress());

                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
        }
    }
}
