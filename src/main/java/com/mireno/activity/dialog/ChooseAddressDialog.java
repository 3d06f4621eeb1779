/*
 * Shows a bottom sheet that lists saved addresses through AddressInfoAdapter, plus a confirm
 * button that opens a province, city and area picker instead. Both routes pass address parts to
 * the IValidationAddressListener and close the dialog. A picked saved address comes back through
 * onSendAddressData with its codes, while the picker reports region names with a null first
 * argument and an empty address.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogCustomAddressItemBinding;
import com.mireno.activity.ui.adapter.AddressInfoAdapter;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.entity.CityBean;
import com.mireno.activity.ui.listener.ISelectAddressListener;
import com.mireno.activity.ui.listener.IValidationAddressListener;
import com.mireno.activity.util.CitySelectorUtil;

import java.util.List;

public class ChooseAddressDialog extends BaseDialog<LayoutDialogCustomAddressItemBinding> implements View.OnClickListener, ISelectAddressListener {
    private IValidationAddressListener mValidationAddressListener;

    public ChooseAddressDialog(@NonNull Context context, List<AddressListBean> mAddressList, IValidationAddressListener validationAddressListener) {
        super(context);
        this.mValidationAddressListener = validationAddressListener;
        binding.tvSure.setOnClickListener(this);
        AddressInfoAdapter addressInfoAdapter = new AddressInfoAdapter(mAddressList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(addressInfoAdapter);
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_custom_address_item;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * The picker is shown and this dialog is dismissed at once. The picker's callback runs later
     * and passes the city, area and state region names in the second to fourth arguments, the same
     * positions that onSendAddressData fills with codes, then calls dismiss again.
     */
    @Override
    public void onClick(View v) {
        //省市区
        CitySelectorUtil citySelectorUtil = new CitySelectorUtil(getContext(), new CitySelectorUtil.ICallBack() {
            @Override
            public void onCallBack(CityBean city, CityBean area, CityBean state) {
                if (mValidationAddressListener != null)
                    mValidationAddressListener.onValidationAddress(null, city.getRegionName(), area.getRegionName(), state.getRegionName(), "");
                dismiss();
            }
        });
        citySelectorUtil.onSelectorShow();
        dismiss();
    }

    /**
     * Called by AddressInfoAdapter, which receives this dialog as its listener, when a saved
     * address is chosen; the five values are forwarded unchanged.
     */
    @Override
    public void onSendAddressData(String provinceCode, String cityCode, String areaCode, String streetCode, String address) {
        if (mValidationAddressListener != null) {
            mValidationAddressListener.onValidationAddress(provinceCode, cityCode, areaCode, streetCode, address);
        }
        dismiss();
    }
}
