/*
 * Lets the user add a new delivery address or edit an existing one; the "flag" extra read in
 * onAbCreate picks the mode. onAbCreate binds the views through initView. It then uses the
 * launching bundle to fill the fields and to decide which save button, delete button, default
 * checkbox and inner-address row are shown. Text watchers and the region picker result keep the
 * visible save button enabled only while the region, detail address, consignee and mobile are
 * non-empty. A save click runs checkInput and sends an add or update request through
 * MemberService, and a confirmed delete posts to deleteHandler. Each request's Handler toasts the
 * outcome and finishes the screen on success.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.CommonDialog;
import com.mireno.dialog.LoadDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.request.AddNewAddressRequest;
import com.talnetra.bg.bean.request.UpdateAddressRequest;

/**
 * 添加/修改地址
 */
@SuppressLint("HandlerLeak")
public class AddAddressActivity extends AbBaseFragmentActivity {
    /** 页面标题 */
    @ViewInject(R.id.tv_activity_title)
    private TextView title;
  
    /**
     * Title bar container; clicking it, like clicking the title text, finishes the screen.
     */
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    
    /**
     * The activity itself, used as the context for dialogs, toasts and the region picker intent.
     */
    private Activity mContext;

    /** 所选标志 */
    private String flag = "add_address";
    /**
     * Loading dialog shown while an add or update request is in flight; a new one is created for
     * each request and the matching handler dismisses it.
     */
    private LoadDialog addProgressBar;
    /**保存*/
    private Button add_address_btn_save;
    /**保存*/
    private Button btn_add_save;
    /**
     * Opens the delete confirmation dialog; shown in revise mode only for addresses that are not
     * locked as inner addresses.
     */
    private Button btn_delete;
    /**
     * Clickable row that toggles isDefault; hidden in add mode and for locked inner addresses.
     */
    private RelativeLayout ll_default_layout;
    /**
     * Checkbox image that mirrors isDefault.
     */
    private ImageView iv_isDefault;
    /**
     * Checkbox image that mirrors isEmployees; hidden whenever the inner state is locked.
     */
    private ImageView iv_isInner;
    /**
     * Section holding the inner-address row; add mode shows it for addressType 0 or 2, and revise
     * mode shows it only when the address is locked as inner.
     */
    private LinearLayout ll_inner_layout;
    /**
     * Clickable inner-address row; it is disabled when the inner state is locked, so its clicks no
     * longer toggle isEmployees.
     */
    private RelativeLayout rl_inner_layout;
    /**
     * Sent as "1" or "0" only by updateAddress; saveAddress sends "0" regardless of this field.
     */
    private boolean isDefault = false;
    /**
     * Toggled by the inner row; either this or an addressType of 2 makes saveAddress send
     * isEmployees "1".
     */
    private boolean isEmployees = false;
    /**
     * True only in revise mode; it routes a click on either save button to updateAddress instead
     * of saveAddress.
     */
    private boolean isUpdateAddress = false;
    /**
     * Read from the bundle with getInt, which yields 0 when the key is absent. In add mode 1 hides
     * the inner section, 2 shows it locked and 0 shows it as a toggle; in revise mode 2 locks it.
     */
    private int addressType = 1;
    /**所选省市区**/
    private String provinceCityZone;
    /**
     * Region ids from the launching bundle or from the picker result; both requests send them
     * unchanged.
     */
    private String provinceId,cityId,areaId;
    /** 地址Id */
    private String addressId;
    /**
     * Label of the inner row, built by getStyledText with either the "set" or the "already set"
     * prefix.
     */
    private TextView tv_inner;
    /**
     * Values read from the bundle in revise mode only to prefill the EditTexts; the requests read
     * the EditTexts, not these fields.
     */
    private String consigneeMobile;
    private String consigneeZipCode;
    private String consigneeDetailAddress;
    private String consignee;
    /**
     * Current user's id, read in onAbCreate and sent with every add, update and delete request.
     */
    private String userId;
    /**
     * Divider lines shown and hidden together with the default and inner sections.
     */
    @ViewInject(R.id.line1_default)
    private View line1_default;
    @ViewInject(R.id.line2_default)
    private View line2_default;
    /**
     * Created on the first delete click and reused afterwards; its buttons report back through
     * mOnClickListener.
     */
    private Dialog deleteDialog = null;

    /** 选取的省市区 */
    private LinearLayout ll_province;
    /**
     * Shows the chosen region text; checkSaveButtonStatus and checkInput both require it, and it
     * has no text watcher.
     */
    private TextView tv_province;
    /** 详细地址 */
    private EditText tv_detail_address;
    /** 收货人 */
    private EditText tv_consignee;
    /** 收货手机 */
    private EditText tv_consignee_mobile;
    /**邮政编码*/
    private EditText tv_consignee_zip_code;
    /**
     * Built in onAbCreate from mBaseGsonService; each request method re-creates it if it is null.
     */
    private MemberService mMemberService;
    


    /**
     * Layout id from which the views bound below are taken.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_address;
    }

    /**
     * Configures the screen from the launching bundle. When the bundle's flag is blank, or when
     * there are no extras, no branch runs and the layout's visibility stays as it is.
     * isUpdateAddress then stays false, so a save adds a new address.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        title.setText(getResources().getString(R.string.address_title));
        
        title.setOnClickListener(mOnClickListener);
        ll_title_layout.setOnClickListener(mOnClickListener);

        mContext = this;
        // Cleared on entry and set only by a successful add in addHandler, so the shared flag
        // reflects this screen's latest result.
        UIDataUtil.ADD_ADDRESS_SUCCESS = false;
        mMemberService = new MemberService(mBaseGsonService);
        // Must run before the bundle branch below, which touches the views that initView looks up.
        initView();
        userId = UserService.getCurrentUser(this).getUserId();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            flag = bundle.getString("flag");
            if(StringUtils.isNotBlank(flag)){
                //判断是新增还是修改
                if (flag.equals("add_address")) {
                    // Add mode uses btn_add_save and hides the update and delete buttons.
                    title.setText("新增收货地址");
                    add_address_btn_save.setVisibility(View.GONE);
                    btn_delete.setVisibility(View.GONE);
                    btn_add_save.setVisibility(View.VISIBLE);
                    isUpdateAddress = false;
                    provinceCityZone = bundle.getString("provinceCityZone");
                    tv_province.setText(provinceCityZone);
                    provinceId = bundle.getString("provinceId");
                    cityId = bundle.getString("cityId");
                    areaId = bundle.getString("areaId");
                    // A missing addressType reads as 0, which selects the togglable inner row
                    // below.
                    addressType = bundle.getInt("addressType");
                    ll_default_layout.setVisibility(View.GONE);
                    line1_default.setVisibility(View.GONE);
                    line2_default.setVisibility(View.GONE);
                    //默认
                    isEmployees = false;
                    // Type 1 hides the inner section and its dividers; together with the hidden
                    // default row, only the address fields remain.
                    if(addressType==1){
                        ll_inner_layout.setVisibility(View.GONE);
                        line1_default.setVisibility(View.GONE);
                        line2_default.setVisibility(View.GONE);
                    }
                    // Type 2 shows the row as already set and disables it. isEmployees stays
                    // false, but saveAddress still sends "1" because it checks addressType == 2.
                    if(addressType==2){
                        ll_inner_layout.setVisibility(View.VISIBLE);
                        line1_default.setVisibility(View.VISIBLE);
                        line2_default.setVisibility(View.VISIBLE);
                        iv_isInner.setVisibility(View.GONE);
                        tv_inner.setText(getStyledText("已设为内购地址"), BufferType.SPANNABLE);
                        rl_inner_layout.setEnabled(false);                    }
                    // Type 0 lets the user toggle the inner state; the checkbox starts unchecked
                    // because isEmployees was just set to false.
                    if(addressType==0){
                        ll_inner_layout.setVisibility(View.VISIBLE);
                        line1_default.setVisibility(View.VISIBLE);
                        line2_default.setVisibility(View.VISIBLE); 
                        rl_inner_layout.setEnabled(true);
                        iv_isInner.setVisibility(View.VISIBLE);
                        tv_inner.setText( getStyledText("设为内购地址"), BufferType.SPANNABLE);
                    }
                } else if (flag.equals("revise_address")) {
                    // Revise mode first shows the default row and the delete button, then the
                    // branch at the end switches between the locked inner layout and the
                    // default-checkbox layout.
                    ll_inner_layout.setVisibility(View.GONE);
                    ll_default_layout.setVisibility(View.VISIBLE);
                    line1_default.setVisibility(View.VISIBLE);
                    line2_default.setVisibility(View.VISIBLE);
                    btn_delete.setVisibility(View.VISIBLE);
                    isUpdateAddress = true;
                    provinceCityZone = bundle.getString("provinceCityZone");
                    
                    tv_province.setText(provinceCityZone);
                      //地址
                    addressId = bundle.getString("addressId");
                    //地址选择Id  --- 后台需要
                    provinceId = bundle.getString("provinceId");
                    cityId = bundle.getString("cityId");
                    areaId = bundle.getString("areaId");
                   //收件人
                    consignee = bundle.getString("consignee");
                    // In revise mode these setText calls fire the watchers added in initView, so
                    // the save button state is recomputed from the prefilled text.
                    tv_consignee.setText(consignee);
                    consigneeZipCode = bundle.getString("consigneeZipCode");
                    tv_consignee_zip_code.setText(consigneeZipCode);                    
                    consigneeMobile= bundle.getString("consigneeMobile");
                    tv_consignee_mobile.setText(consigneeMobile);
                    consigneeDetailAddress = bundle.getString("consigneeDetailAddress");
                    tv_detail_address.setText(consigneeDetailAddress);
                    addressType = bundle.getInt("addressType");
                    // Note the key is "isEmployee"; the value combines with addressType below to
                    // decide whether the address is locked as inner.
                    isEmployees = bundle.getBoolean("isEmployee");
                    
                    
                    
                    // Example: addressType 0 with isEmployee true still takes this branch. The
                    // inner row is locked, the delete and default rows are hidden and btn_add_save
                    // is shown, and because isUpdateAddress is true that button still calls
                    // updateAddress. isDefault is not read here and stays false.
                    if(addressType==2 ||isEmployees){
                        btn_add_save.setVisibility(View.VISIBLE);
                        add_address_btn_save.setVisibility(View.GONE);
                        ll_default_layout.setVisibility(View.GONE);
                        ll_inner_layout.setVisibility(View.VISIBLE);
                        iv_isInner.setVisibility(View.GONE);
                        tv_inner.setText( getStyledText("已设为内购地址"), BufferType.SPANNABLE);
                        rl_inner_layout.setEnabled(false);
                        btn_delete.setVisibility(View.GONE);
                    }else{
                        // Ordinary address: the update button and delete are shown, and the
                        // default checkbox image starts from the bundle's isDefault.
                        btn_add_save.setVisibility(View.GONE);
                        add_address_btn_save.setVisibility(View.VISIBLE);
                        btn_delete.setVisibility(View.VISIBLE);
                        isDefault = bundle.getBoolean("isDefault");
                        if(isDefault){
                            iv_isDefault.setImageResource(R.drawable.checkbox_pressed);
                        }else{
                            iv_isDefault.setImageResource(R.drawable.checkbox_normal);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Appends the inner-address tip string to leftText and gives the two parts separate text
     * styles. Example: for a 6-character leftText and a tip of length n, the left style covers
     * 0..6 and the right style covers 6..6+n. Exclusive spans do not grow over text inserted at
     * their edges.
     */
    private SpannableString getStyledText(String leftText){
        final String text = leftText + getResources().getString(R.string.inner_address_tip_message);
        
        SpannableString styledText = new SpannableString(text);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.inner_address_left), 0, leftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.inner_address_Right), leftText.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        return styledText;
    }
    /**点击监听*/
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the region picker with request code 2449; onActivityResult matches the
                // same code.
                case R.id.ll_province:
                    Intent chooseProvinceIntent = new Intent(mContext, ChooseProvinceCityAreaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "revise_address");
                    chooseProvinceIntent.putExtras(bundle);
                    startActivityForResult(chooseProvinceIntent, 2449);

                    break;
                // Only flips local state and the checkbox image; the value is sent with the next
                // update request.
                case R.id.ll_default_layout:
                    if (isDefault) {
                        isDefault = false;
                        iv_isDefault.setImageResource(R.drawable.checkbox_normal);
                    } else {
                         isDefault = true;
                        iv_isDefault.setImageResource(R.drawable.checkbox_pressed);
                    }
                    break;
                // Reached only while the row is enabled, that is, when the inner state is not
                // locked.
                case R.id.rl_inner_layout:
                    if (isEmployees) {
                        iv_isInner.setImageResource(R.drawable.checkbox_normal);
                        isEmployees = false;
                    } else{
                        iv_isInner.setImageResource(R.drawable.checkbox_pressed);
                        isEmployees = true;
                    }
                    
                    break;
                // The dialog is built on the first click and then shown again only if it is not
                // already visible.
                case R.id.btn_delete:
                    if(deleteDialog==null){
                        deleteDialog = new CommonDialog(AddAddressActivity.this, 
                                "确认删除", "是否确定删除此地址？", "取消", R.color.white, R.drawable.gray_rectangle_circle_corner_button, "确定",
                                R.color.e333333, R.drawable.one_pixs_border_black_corner_background_btn,
                                mOnClickListener);
                        
                    }
                    if(deleteDialog != null && !deleteDialog.isShowing()){
                        deleteDialog.show();
                    }
                    
                    break;
                // Both save buttons share one path; isUpdateAddress, set in onAbCreate, picks
                // update or add.
                case R.id.btn_save:
                case R.id.btn_add_save:
                    if (isUpdateAddress) {
                        updateAddress();
                    } else {
                        saveAddress();
                    }
                    
                    break;
                case R.id.tv_activity_title:
                case R.id.ll_title_layout:
                    finish();
                    break;
                // Cancel button of the delete dialog.
                case R.id.common_dialog_left_btn:
                    if(deleteDialog != null && deleteDialog.isShowing()){
                        deleteDialog.dismiss();
                    }
                    break;
                // Confirm button: posts what 2200 to deleteHandler, which runs deleteAddress on a
                // later pass of the main loop. deleteAddress reads the addressId field, not
                // msg.obj.
                case R.id.common_dialog_right_btn:
                    Message msg = new Message();
                    msg.what = 2200;
                    msg.obj = addressId;
                    deleteHandler.sendMessage(msg);
                    if(deleteDialog != null && deleteDialog.isShowing()){
                        deleteDialog.dismiss();
                    }
                    
                    break;
                default:
                    break;
            }
        }
    };
    /**请求删除数据*/
    public  Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2200:// 删除地址
                    deleteAddress();
                    break;
                case 0:// 错误
                case 18:
                    if(msg!=null && msg.obj!=null){
                        showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                // isOk "0" counts as success: toast and finish. Otherwise the server message is
                // shown only if it is non-blank, and a null response falls back to showing
                // msg.obj.
                case 17:
                    BaseResponse response = (BaseResponse)msg.obj;
                    if(response!=null){
                        if (response != null && response.getIsOk().equals("0")) {
                            showToast(mContext, "删除地址成功", Toast.LENGTH_SHORT);
                            finish();
                        } else {
                            if(StringUtils.isNotBlank(response.getMsg())){
                                showToast(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }else{
                        if(msg!=null && msg.obj!=null){
                            showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 21:// 跳到登录页面
                    UIDataUtil.goLogin(AddAddressActivity.this);
                    break;
                default:
                    break;
            }
        }
    };
    /**初始化控件*/
    private void initView(){
        // Looks up the form views by id and attaches the shared click listener; the title views
        // are bound through the ViewInject fields instead.
        ll_province = (LinearLayout )findViewById(R.id.ll_province);
        ll_province.setOnClickListener(mOnClickListener);
        tv_province =(TextView)findViewById(R.id.tv_province);
        tv_detail_address =(EditText)findViewById(R.id.tv_detail_address);
        tv_consignee =(EditText)findViewById(R.id.tv_consignee);
        tv_consignee_mobile =(EditText)findViewById(R.id.tv_consignee_phone);
        tv_consignee_zip_code =(EditText)findViewById(R.id.tv_consignee_code);
        ll_default_layout =(RelativeLayout )findViewById(R.id.ll_default_layout);
        ll_default_layout.setOnClickListener(mOnClickListener);
        iv_isDefault =(ImageView)findViewById(R.id.iv_isDefault);
        iv_isInner =(ImageView)findViewById(R.id.iv_isInner);
        tv_inner =(TextView)findViewById(R.id.tv_inner);
        ll_inner_layout =(LinearLayout) findViewById(R.id.ll_inner_layout);
        rl_inner_layout =(RelativeLayout) findViewById(R.id.rl_inner_layout);
        rl_inner_layout.setOnClickListener(mOnClickListener);
        add_address_btn_save =(Button)findViewById(R.id.btn_save);
        add_address_btn_save.setOnClickListener(mOnClickListener);
        btn_add_save =(Button) findViewById(R.id.btn_add_save);
        btn_add_save.setOnClickListener(mOnClickListener);
        btn_delete =(Button)findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(mOnClickListener);
        // Sets the initial button look before any bundle data is applied. Which button is styled
        // depends on btn_add_save's visibility at this moment, as given by the layout.
        saveButtonEnable();
        // Only detail address, consignee and mobile are watched; zip code is optional and
        // checkSaveButtonStatus ignores it.
        tv_detail_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveButtonEnable();

            }
        });
        tv_consignee.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveButtonEnable();

            }
        });
        tv_consignee_mobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveButtonEnable();

            }
        });

    }
    /**
     * 判断保存按钮状态
     */
    private void saveButtonEnable() {
        // Styles only one button: btn_add_save when it is visible, otherwise add_address_btn_save.
        // The hidden one keeps its previous state.
        if (checkSaveButtonStatus()) {
            if(btn_add_save.getVisibility()==View.VISIBLE){
                btn_add_save.setEnabled(true);
                btn_add_save.setTextColor(getResources().getColor(R.color.e333333));
                btn_add_save.setBackgroundResource(R.drawable.one_pixs_border_black_corner_background_btn);
            }else{
                add_address_btn_save.setEnabled(true);
                add_address_btn_save.setTextColor(getResources().getColor(R.color.e333333));
                add_address_btn_save.setBackgroundResource(R.drawable.one_pixs_border_black_corner_background_btn);
            }
        } else {
            if(btn_add_save.getVisibility()==View.VISIBLE){
                btn_add_save.setEnabled(false);
                btn_add_save.setTextColor(getResources().getColor(R.color.white));
                btn_add_save.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
            }else{
                add_address_btn_save.setEnabled(false);
                add_address_btn_save.setTextColor(getResources().getColor(R.color.white));
                add_address_btn_save.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
            }
            
        }

    }

    /**
     * 保存按钮是否可用
     */
    private boolean checkSaveButtonStatus() {
        // Checks raw, untrimmed text, so a field holding only spaces enables the button here;
        // checkInput trims and rejects it later.
        if (TextUtils.isEmpty(tv_province.getText().toString())||TextUtils.isEmpty(tv_detail_address.getText().toString())||TextUtils
                .isEmpty(tv_consignee.getText().toString())||TextUtils.isEmpty(tv_consignee_mobile.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }
    /**检查有效性*/
    private boolean checkInput(){
        // Checks run in order and only the first failure is toasted. Example: a 10-digit mobile
        // fails the length check even if IsMobilePhone accepts it, and a consignee over 20
        // characters after trimming is rejected. The zip code is validated only when it is
        // non-empty.
        boolean ret = true;
        if(StringUtils.isEmpty(tv_province.getText().toString().trim())){
            Toast.makeText(mContext, "请选择省市区", Toast.LENGTH_SHORT).show();
            ret = false;
        }else if(StringUtils.isEmpty(tv_detail_address.getText().toString().trim())){
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
            ret = false;
        }else if (StringUtils.isEmpty(tv_consignee_mobile.getText().toString().trim())){
            Toast.makeText(mContext, "请输入收货人手机号码", Toast.LENGTH_SHORT).show();
            ret = false;
        }else if (!AndroidUtil.IsMobilePhone(tv_consignee_mobile.getText().toString().trim())
                || tv_consignee_mobile.getText().toString().trim().length() != 11){
            Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            ret = false;
        }else if(StringUtils.isEmpty(tv_consignee.getText().toString().trim())){
            Toast.makeText(mContext, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            ret = false;
        }else if(tv_consignee.getText().toString().trim().length()>20){
            Toast.makeText(mContext, "收货人姓名太长了哦~！", Toast.LENGTH_SHORT).show();
            ret = false;
        }          
        else if (!StringUtils.isEmpty(tv_consignee_zip_code.getText().toString().trim())
                && !AndroidUtil.isZipCode(tv_consignee_zip_code.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入正确的邮政编码", Toast.LENGTH_SHORT).show();
            ret = false;
        }
        return ret;
    }
    /**删除地址*/
    private void deleteAddress(){
        // Sends the delete request for the current addressId; deleteHandler receives the result.
        if(mMemberService == null){
            mMemberService = new MemberService(mBaseGsonService);
        }
        mMemberService.delAddress(deleteHandler,  userId,addressId);
    }

    /**
     * 添加地址
     */
    private void saveAddress() {
        // Nothing is sent and no dialog is shown unless checkInput passes.
        if(checkInput()){
            addProgressBar = LoadDialog.createDialog(mContext);
            addProgressBar.show();
            AddNewAddressRequest params = new AddNewAddressRequest();
            params.setUserId(userId);
            params.setConsignee(tv_consignee.getText().toString().trim());
            params.setAddress(tv_detail_address.getText().toString().trim());
            // New addresses are never sent as default; the default row is hidden in add mode.
            params.setIsdefault("0");
            params.setProvinceId(provinceId);
            params.setCityId(cityId);
            params.setDistrictId(areaId);
            params.setZipCode(tv_consignee_zip_code.getText().toString().trim());
            params.setMobile(tv_consignee_mobile.getText().toString().trim());
            
            // Either a locked type 2 address or a user-checked inner row marks the new address as
            // an inner address.
            if(addressType==2 ||isEmployees){
                params.setIsEmployees("1");
            }else{
                params.setIsEmployees("0");
            }
            
            if(mMemberService == null){
                mMemberService = new MemberService(mBaseGsonService);
            }
            mMemberService.addNewAddress(addHandler, params);
        }  
    }
    /**请求数据*/
    public Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           if(addProgressBar != null && addProgressBar.isShowing()){
               addProgressBar.dismiss();
           }
            
            switch (msg.what) {
                case ResponseCode.ERROR:// 错误
                case ResponseCode.WARN:
                    if(msg!=null && msg.obj!=null){
                        showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                   if(msg.obj instanceof BaseResponse){
                       BaseResponse response = (BaseResponse)msg.obj;
                       if(response!=null){
                           // isOk "0" means the add succeeded; only this path sets
                           // ADD_ADDRESS_SUCCESS before finishing.
                           if (response != null && response.getIsOk().equals("0")) {
                               showToast(mContext, "添加新地址成功", Toast.LENGTH_SHORT);
                               UIDataUtil.ADD_ADDRESS_SUCCESS = true;
                               finish();
                           } else {
                               if(StringUtils.isNotBlank(response.getMsg())){
                                   showToast(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT);
                               }
                              
                           }
                       }else{
                           if(msg!=null && msg.obj!=null){
                               showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                           }
                           
                       }
                   }           
                    break;
                case ResponseCode.RELOGIN:// 跳到登录页面
                    UIDataUtil.goLogin(AddAddressActivity.this);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 修改地址
     */
    private void updateAddress() {
        // Same validation as saveAddress; the update also carries addressId and the user's default
        // choice.
        if(checkInput()){
            addProgressBar = LoadDialog.createDialog(mContext);
            addProgressBar.show();
            UpdateAddressRequest updateAddress = new UpdateAddressRequest();
            updateAddress.setUserId(userId);
            updateAddress.setAddressId(addressId);
            updateAddress.setAddress(tv_detail_address.getText().toString().trim());
            updateAddress.setProvinceId(provinceId);
            updateAddress.setCityId(cityId);
            updateAddress.setDistrictId(areaId);
            updateAddress.setMobile(tv_consignee_mobile.getText().toString().trim());
            updateAddress.setZipCode(tv_consignee_zip_code.getText().toString().trim());
            updateAddress.setConsignee(tv_consignee.getText().toString().trim());
            // Maps the default checkbox state to "1" or "0" for the request.
            if(isDefault == true){
                updateAddress.setIsdefault("1");
            }else{
                updateAddress.setIsdefault("0");
            }
            if(mMemberService == null){
                mMemberService = new MemberService(mBaseGsonService);
            }
            mMemberService.updateAddress(updateHandler, updateAddress);
        }        
    }
    /**请求数据*/
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            addProgressBar.dismiss();
            
            switch (msg.what) {
                case ResponseCode.ERROR:// 错误
                case ResponseCode.WARN:
                    if(msg!=null && msg.obj!=null){
                        showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    if(msg.obj instanceof BaseResponse){
                        BaseResponse response = (BaseResponse)msg.obj;
                        if(response!=null){
                            if (response != null && response.getIsOk().equals("0")) {
                                showToast(mContext, "修改地址成功", Toast.LENGTH_SHORT);
                                finish();
                            } else {
                                if(StringUtils.isNotBlank(response.getMsg())){
                                    showToast(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }else{
                          
                            if(msg!=null && msg.obj!=null){
                                showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                            }
                            
                        }
                }  
                    break;
                case ResponseCode.RELOGIN:// 跳到登录页面
                    UIDataUtil.goLogin(AddAddressActivity.this);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles only a RESULT_OK return for request 2449; a cancelled pick leaves the previous
     * region and ids untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2449:
                    if(data!=null){
                        Bundle bundle = data.getExtras();
                        provinceCityZone = bundle.getString("provinceCityZone");
                        tv_province.setText(provinceCityZone);
                        provinceId = bundle.getString("provinceId");
                        cityId = bundle.getString("cityId");
                        areaId = bundle.getString("areaId");
                        // tv_province has no text watcher, so the button state is recomputed here
                        // after the region changes.
                        saveButtonEnable();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    

    /**
     * Empty base-class hooks: this screen registers no broadcasts and does not react to network
     * changes.
     */
    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Supplies no view object; the layout comes from getLayoutResID.
     */
    @Override
    protected View getLayoutView() {
        return null;
    }


    /**
     * Returns no page tag.
     */
    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }
    
    /**
     * Drops any messages still queued on the three handlers, such as a pending 2200 delete trigger
     * or a queued response, so that none of them is handled after the screen is destroyed.
     */
    @Override
	protected void onDestroy() {
		super.onDestroy();
		if (addHandler != null) {
			addHandler.removeCallbacksAndMessages(null);
		}
		if (updateHandler != null) {
			updateHandler.removeCallbacksAndMessages(null);
		}
		if (deleteHandler != null) {
			deleteHandler.removeCallbacksAndMessages(null);
		}
		
	}   
    
}
