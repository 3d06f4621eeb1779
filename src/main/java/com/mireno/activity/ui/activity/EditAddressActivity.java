/*
 * Lets the user add a new delivery address, or edit or delete an existing one; the mode depends on
 * whether the launching intent carries an address object. In edit mode setInfo fills the form and
 * swaps the single save button for a row holding save and delete. Saving checks the inputs in
 * order, then passes them to the presenter with region names and codes taken from the picker if it
 * was used, otherwise from the original address. The presenter answers through sendAddOrEditBean
 * or sendAddrssdelete, and both close the screen.
 */
package com.mireno.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityEditAddressBinding;
import com.mireno.activity.ui.dialog.ReturnCommonDialog;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.entity.CityBean;
import com.mireno.activity.ui.iView.IEditAddressView;
import com.mireno.activity.ui.presenter.EditAddressPresenter;
import com.mireno.activity.util.CitySelectorUtil;
import com.mireno.activity.util.ToastUtil;

public class EditAddressActivity extends BaseActivity<ActivityEditAddressBinding, EditAddressPresenter> implements IEditAddressView, ReturnCommonDialog.OnConfirmClick, View.OnClickListener {
    /**
     * Id read from the intent's "id" extra. Both save and delete use it, and when it is empty the
     * save toast reports a new address.
     */
    private String mId;
    private AddressBean mAddressBean;
    /**
     * The three picker results stay null until the user picks a region. Save reads them whenever
     * mProv is set or no original address exists.
     */
    private CityBean mProv;
    private CityBean mCity;
    private CityBean mQ;
    private ReturnCommonDialog returnCommonDialog;

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected EditAddressPresenter setupPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        mId = getIntent().getStringExtra("id");
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        // The title depends on the address object, not on the id.
        if (mAddressBean != null) {
            ((TextView) binding.layout.findViewById(R.id.tv_title)).setText("编辑地址");
        } else {
            ((TextView) binding.layout.findViewById(R.id.tv_title)).setText("添加地址");
        }
        ((ImageView) binding.layout.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap. Its callback keeps all three levels and
                // shows them joined by " | " in black, the same format setInfo uses.
                new CitySelectorUtil(EditAddressActivity.this, new CitySelectorUtil.ICallBack() {
                    @Override
                    public void onCallBack(CityBean mProvince, CityBean mCity, CityBean mDistrict) {
                        EditAddressActivity.this.mProv = mProvince;
                        EditAddressActivity.this.mCity = mCity;
                        EditAddressActivity.this.mQ = mDistrict;
                        binding.tvSelectCity
                                .setText(mProvince.getRegionName() + " | " + mCity.getRegionName() + " | " + mDistrict.getRegionName());
                        binding.tvSelectCity
                                .setTextColor(getResources().getColor(R.color.black));
                    }
                }).onSelectorShow();
            }
        });
        // Hidden by default so the add screen shows only the single save button; setInfo reverses
        // this.
        binding.linEdit.setVisibility(View.GONE);
        if (mAddressBean != null) {
            setInfo();
        }
    }

    private void setInfo() {
        binding.linEdit.setVisibility(View.VISIBLE);
        binding.tvSava.setVisibility(View.GONE);

        binding.etName.setText(mAddressBean.getConsignee());
        binding.etPhone.setText(mAddressBean.getMobile());
        binding.tvSelectCity.setText(mAddressBean.getProvinceName() + " | " + mAddressBean.getCityName() + " | " + mAddressBean.getDistrictName());
        binding.tvSelectCity.setTextColor(getResources().getColor(R.color.black));
        binding.etAddress.setText(mAddressBean.getAddress());
        binding.checkbox.setChecked(mAddressBean.isIsdefault());

        setSelection(binding.etName, mAddressBean.getConsignee());
        setSelection(binding.etPhone, mAddressBean.getMobile());
        setSelection(binding.etAddress, mAddressBean.getAddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_edit://删除
                showDeleteDialog();
                break;
            // The edit-row save and the add-mode save button run the same validation and request.
            case R.id.tv_edit_sava://保存
            case R.id.tv_sava:

                String name = binding.etName.getText().toString().trim();
                String phone = binding.etPhone.getText().toString().trim();
                String city = binding.tvSelectCity.getText().toString().trim();
                String address = binding.etAddress.getText().toString().trim();

                // Checks run in this order, and the first failure shows its message and stops, so
                // no request is sent with a blank name, phone, region or address.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.show("请输入收货人姓名");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入收货人手机号");
                    return;
                }
                // Besides being non-empty, the phone must also match the library's simple
                // mobile-number pattern.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast(R.string.please_correct_phone);
                    return;
                }
                if (StringUtils.isEmpty(city)) {
                    ToastUtil.show("请选择省市区");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }

                String provinceName = null;
                String provinceCode = null;
                String cityName = null;
                String cityCode = null;
                String districtName = null;
                String districtCode = null;
                // An edited address whose region was not picked again keeps its stored names and
                // codes. Once the picker has been used, its selection wins.
                if (mAddressBean != null && mProv == null) {
                    cityName = mAddressBean.getCityName();
                    districtName = mAddressBean.getDistrictName();
                    provinceName = mAddressBean.getProvinceName();
                    cityCode = mAddressBean.getCityCode();
                    districtCode = mAddressBean.getDistrictCode();
                    provinceCode = mAddressBean.getProvinceCode();
                } else {
                    cityName = mCity.getRegionName();
                    districtName = mQ.getRegionName();
                    provinceName = mProv.getRegionName();
                    cityCode = mCity.getRegionCode();
                    districtCode = mQ.getRegionCode();
                    provinceCode = mProv.getRegionCode();
                }
                // Sends the trimmed form values and the checkbox state along with the id, so one
                // presenter call serves both add and edit.
                presenter.addOrEdit(address, cityName, name, districtName, mId, binding.checkbox.isChecked(), phone,
                        provinceName, null, provinceCode, cityCode, districtCode);
                break;
        }
    }

    /**
     * 删除确认
     */
    private void showDeleteDialog() {
        // Created on first use and reused afterwards, so repeated delete taps show the same
        // dialog.
        if (returnCommonDialog == null) {
            returnCommonDialog = new ReturnCommonDialog(this, this,
                    getString(R.string.is_delete_address), null, getString(R.string.confirm));
        }
        returnCommonDialog.show();
    }

    @Override
    public void confirm() {
        presenter.addrssdelete(mId);
    }

    private void setSelection(EditText editText, String text) {
        // Moves the cursor to the end only for non-empty text under 80 characters. A 12-character
        // name puts it at 12, while longer text keeps the default cursor.
        if (!StringUtils.isEmpty(text) && text.length() < 80) {
            editText.setSelection(text.length());
        }
    }

    @Override
    public void sendAddOrEditBean(Object object) {
        // An empty id means a new address, so the toast says saved; otherwise it says modified.
        if (StringUtils.isEmpty(mId)) {
            ToastUtil.show("保存成功");
        } else {
            ToastUtil.show("修改成功");
        }
        finish();
    }

    @Override
    public void sendAddrssdelete(Object object) {
        finish();
    }
}
