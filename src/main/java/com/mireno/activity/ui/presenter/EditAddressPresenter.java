/*
 * Saves a shipping address, new or edited, and deletes one by id. Form fields are packed into a
 * request map for HttpManager. Each call is asynchronous, and its reply goes back to the
 * IEditAddressView through the matching send method.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IEditAddressView;

import java.util.HashMap;

public class EditAddressPresenter extends BasePresenter<IEditAddressView> {
    public EditAddressPresenter(IEditAddressView view) {
        super(view);
    }

    //新增或修改 收货地址
    public void addOrEdit(String address, String cityName, String consignee, String districtName, String addressId, boolean isdefault,
                          String mobile, String provinceName, String zipcode, String provinceCode, String cityCode, String districtCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("cityName", cityName);
        map.put("consignee", consignee);
        map.put("districtName", districtName);
        // A null addressId leaves the key out of the request entirely rather than sending a null
        // value.
        if (addressId != null) {
            map.put("addressId", addressId);
        }
        // Stored as a boxed Boolean, not as a string like the other fields.
        map.put("isdefault", isdefault);
        map.put("mobile", mobile);
        map.put("provinceName", provinceName);
        map.put("mobile", mobile);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("districtCode", districtCode);
        // As with addressId, a null zipcode is omitted from the map instead of being sent as null.
        if (zipcode != null) {
            map.put("zipcode", zipcode);
        }

        HttpManager.addOrEdit(map, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                // The reply is passed to the view untyped and unchanged.
                view.sendAddOrEditBean(result);
            }
        });
    }

    //删除地址
    public void addrssdelete(String addressId) {
        HttpManager.addrssdelete(addressId, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                view.sendAddrssdelete(result);
            }
        });
    }
}
