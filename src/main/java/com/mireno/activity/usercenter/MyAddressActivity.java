/*
 * Shows the user's delivery addresses in a list, lets them add, edit, delete or make one the
 * default, and in order mode returns a tapped address to the caller. Every load goes through
 * grabData, which asks MemberService for the list; the reply arrives on mHandler, and initData
 * refreshes the adapter and decides whether the add-address button is shown. Long-pressing a row
 * opens an edit dialog. Its set-default and confirmed-delete choices are posted back to mHandler
 * as local message codes, and mHandler then starts the network call. Those replies land on
 * myHandler or deleteAddressHandler, and on success each resets to page 1 and calls grabData
 * again. All three handlers share the destroyed and isShowingLoadingDialog flags: each one ignores
 * messages after destruction and hides the loading layout before doing anything else.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.adapter.DialogListAdapter;
import com.mireno.adapter.MyAddressAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.BeanForDialogAddress;
import com.mireno.dialog.CommonDialog;
import com.mireno.dialog.EditAddressDialog;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.request.UpdateAddressRequest;
import com.talnetra.bg.bean.response.AddressListResponse;
import com.talnetra.bg.bean.user.UserAddressBean;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * onAbCreate uses the injected views without null checks (rightLayout excepted), so they must
 * already be bound when it runs.
 */
public class MyAddressActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.my_address_list)
    private ListView my_address_list;
    /**
     * Created in onAbCreate over total_address; initData rebuilds it only if it has become null.
     */
    private MyAddressAdapter adapter;

    public static final int NEW_ADDRESS_OPERATION = 1110;

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    @ViewInject(R.id.noAddPage)
    private RelativeLayout noAddressPage;

    @ViewInject(R.id.fl_my_address_list_layout)
    private FrameLayout fl_my_address_list_layout;

    /**
     * Sent as the page number in grabData and checked in initData, where a value of 1 makes the
     * adapter drop its previous rows; onResume and both success handlers reset it to 1.
     */
    private int currentPage = 1;
    private MemberService memberService;

    private SharedPreferences sp;
    /**
     * Read once at creation, and an empty string if the preference is missing; it is sent with
     * every list and delete request.
     */
    private String userId;
    /**
     * Taken from the "fromOrder" extra; when true, tapping a row picks that address and returns it
     * to the caller instead of doing nothing.
     */
    private boolean fromOrder = false;
    /**
     * The list the adapter was built over; the row-tap handler reads the chosen address from it by
     * position, and initData counts employee and ordinary entries in it.
     */
    private List<UserAddressBean> total_address = new ArrayList<UserAddressBean>();
    /**
     * Holds only the rows of the latest list reply; it is cleared before each fill and then handed
     * to adapter.addCurrentPageData.
     */
    private List<UserAddressBean> currentPageData = new ArrayList<UserAddressBean>();
    private LinearLayout newAddressLayout;
    /**
     * The bean most recently sent in a set-default request.
     */
    private UserAddressBean newDefaultAddress;
    @ViewInject(R.id.ll_title_right)
    private LinearLayout rightLayout;

    private EditAddressDialog mEditAddressDialog = null; // 地址管理弹出框
    private Dialog deleteAddressDialog = null; // 删除收货地址弹出框
    /**
     * Comes from the "address_type" extra, which defaults to 1 if absent; it stays 0 only if there
     * is no intent. It filters the list request and picks the limits applied in initData (1
     * ordinary, 2 employee, 0 mixed).
     */
    private int mAddressType = 0; // 传入的地址控制类型
    /**
     * The type the add-address screen may create. initData sets it from the counts, and an empty
     * list copies mAddressType into it.
     */
    private int addressType; // 在地址列表页面里，地址控制类型
    /**
     * Pairs show and dismiss: a request shows the loading layout only when it is not already
     * showing, and the first reply on any handler hides it again.
     */
    private boolean isShowingLoadingDialog = false; // 是否正在显示加载框
    /**
     * Set in onDestroy so replies that arrive later are dropped by each handler's first check.
     */
    private boolean destroyed = false; // 页面是否已销毁
    /**
     * Id of the address sent to delAddress, kept while the delete reply is pending.
     */
    private String deletedAddressId = ""; // 要删除的收货地址的id，删除成功之后，刷新数据
    /**
     * The address chosen for deletion, stored when the delete option is tapped and read back when
     * the confirm button is pressed.
     */
    private UserAddressBean addressBean;

    /**
     * Local message codes for mHandler. They share its switch with the server reply codes 0, 17,
     * 18 and 21, so they must stay different from those values.
     */
    public static final int SET_DEFAULT_OPERATION = 2457; // 设置默认地址操作
    public static final int DELETE_ADDRESS_SUCCESS = 1; // 删除操作成功
    public static final int DELETE_ADDRESS_OPERATION = 2200; // 删除地址

    /**
     * Wires up the title bar, reads the launch extras, builds the hidden add-address button and
     * the adapter, and installs the row listeners; the first load happens later, in onResume.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        TAG = MyAddressActivity.class.getSimpleName();
        title.setText(getResources().getString(R.string.address_title));

        ll_title_layout.setOnClickListener(mOnClickListener);
        Intent intent = getIntent();
        if (intent != null) {
            fromOrder = intent.getBooleanExtra("fromOrder", false);
            // Missing extra means ordinary-only mode, with its limit of 10.
            mAddressType = intent.getIntExtra("address_type", 1);
        }

        TCAgent.onEvent(this, "我的收货地址");

        memberService = new MemberService(mBaseGsonService);
        // Inflated without a parent so it can be added to the right slot of the title bar.
        newAddressLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.title_right, null);
        // Clearing the injected slot first keeps a single add button there; if injection left it
        // null, it is looked up by id instead.
        if (rightLayout != null) {
            rightLayout.removeAllViews();
        }
        else {
            rightLayout = (LinearLayout) findViewById(R.id.ll_title_right);
        }
        TextView tv_right_content = (TextView) newAddressLayout.findViewById(R.id.tv_right_content);
        tv_right_content.setText("新增地址");
        // The click listener goes on the inflated root, so mOnClickListener sees that root's id
        // when it is tapped.
        rightLayout.addView(newAddressLayout);
        newAddressLayout.setOnClickListener(mOnClickListener);
        // Stays hidden until initData decides that another address of some type may still be
        // added.
        newAddressLayout.setVisibility(View.GONE);
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        // Given the same total_address list and the fromOrder flag, so the rows show
        // selection-mode behaviour when picking for an order.
        adapter = new MyAddressAdapter(this, total_address, fromOrder);
        my_address_list.setAdapter(adapter);

        // A long press builds the option list for this row and opens the edit dialog; the option
        // tapped is handled by DialogListOnItemClickListener.
        my_address_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The bean is taken from the list's own adapter, so it is the same object the row
                // shows.
                UserAddressBean addressBean = (UserAddressBean) parent.getAdapter().getItem(position);

                List<BeanForDialogAddress> dataSource = new ArrayList<BeanForDialogAddress>();

                // 员工收货地址只有“更新”
                if (addressBean.isEmployees()) {
                    BeanForDialogAddress beanForUpdateAddress = new BeanForDialogAddress();
                    beanForUpdateAddress.setText(getResources().getString(R.string.update_address));
                    beanForUpdateAddress.setAddressBean(addressBean);
                    dataSource.add(beanForUpdateAddress);

                }
                else { // 普通收货地址具有“设置为默认地址”、“更新地址”、“删除地址”
                    BeanForDialogAddress beanForSetDefaultAddress = new BeanForDialogAddress();
                    beanForSetDefaultAddress.setText(getResources().getString(R.string.setting_default));
                    beanForSetDefaultAddress.setAddressBean(addressBean);

                    BeanForDialogAddress beanForUpdateAddress = new BeanForDialogAddress();
                    beanForUpdateAddress.setText(getResources().getString(R.string.update_address));
                    beanForUpdateAddress.setAddressBean(addressBean);

                    BeanForDialogAddress beanForDeleteAddress = new BeanForDialogAddress();
                    beanForDeleteAddress.setText(getResources().getString(R.string.delete_address));
                    beanForDeleteAddress.setAddressBean(addressBean);

                    dataSource.add(beanForSetDefaultAddress);
                    dataSource.add(beanForUpdateAddress);
                    dataSource.add(beanForDeleteAddress);
                }

                // 适配器
                DialogListAdapter adapter = new DialogListAdapter(MyAddressActivity.this);

                // 对话框
                mEditAddressDialog = new EditAddressDialog(MyAddressActivity.this, "编辑收货地址", 3, R.color.e919191, dataSource, adapter, DialogListOnItemClickListener);

                // 弹出对话框
                if ((mEditAddressDialog != null) && (!mEditAddressDialog.isShowing())) {
                    mEditAddressDialog.show();
                }
                // Returning true consumes the long press, so in order mode it does not also count
                // as a tap that selects and returns the row.
                return true;
            }
        });

        // Row taps are handled only in order mode; otherwise a tap does nothing and only the long
        // press acts.
        if (fromOrder) {
            my_address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The view holder is read from the row's tag, which the adapter sets, to reach
                    // its text and default icon.
                    MyAddressAdapter.ViewHolder holder = (MyAddressAdapter.ViewHolder) view.getTag();
                    String addressId = total_address.get(position).getAddressId();
                    // The old stored id is read before the new one is written so the two can be
                    // compared. For example, if "A" is stored and row A is tapped, the icon is
                    // shown; tapping B hides it.
                    String oldAddressId = sp.getString("addressId", "");
                    sp.edit().putString("addressId", addressId).commit();

                    String myAddress = holder.tv_my_address.getText().toString().trim();
                    if (oldAddressId.equals(addressId)) {
                        holder.default_icon.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.default_icon.setVisibility(View.GONE);
                    }

                    if ((total_address != null) && (total_address.size() > 0)) {
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        // The caller receives a Bundle under "returnData" holding the bean as
                        // "defaultAddress" and the row's trimmed text as "address", with
                        // RESULT_OK.
                        b.putSerializable("defaultAddress", total_address.get(position));
                        b.putString("address", myAddress);
                        intent.putExtra("returnData", b);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else {
                        showToast(MyAddressActivity.this, "没有可用地址，请添加再选择", Toast.LENGTH_SHORT);
                    }
                }
            });
        }

    }

    /**
     * Keeps the address between the delete option and the confirm button, which come from two
     * separate dialogs.
     */
    private void setDeleteAddress(UserAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    private UserAddressBean getDeleteAddressBean() {
        // Returns the stored bean, or null if none was set.
        return (addressBean != null) ? addressBean : null;
    }

    /**
     * Starts a list load and shows the loading layout once. The reply, whether success, error or a
     * relogin request, arrives on mHandler.
     */
    private void grabData() {
        // Rebuilds the service if it is missing, so grabData works even if it runs before
        // onAbCreate has set one up.
        if (memberService == null) {
            memberService = new MemberService(mBaseGsonService);
        }

        if (!isShowingLoadingDialog) {
            showLoadingLayout(fl_my_address_list_layout);
            isShowingLoadingDialog = true;
        }

        // Asks for page currentPage with 30 rows, filtered by mAddressType.
        memberService.getAddressList(mHandler, userId, currentPage, 30, mAddressType);

    }

    /**
     * Handles a tap in the edit dialog. It picks the action by comparing the row text with the
     * string resources, so the three labels must stay distinct.
     */
    private AdapterView.OnItemClickListener DialogListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String addressItem = ((BeanForDialogAddress) parent.getAdapter().getItem(position)).getText();
            UserAddressBean addressBean = ((BeanForDialogAddress) parent.getAdapter().getItem(position)).getAddressBean();

            // Set-default is posted to mHandler, whose SET_DEFAULT_OPERATION case builds and sends
            // the update request.
            if (addressItem.equals(getResources().getString(R.string.setting_default))) { // 设置默认地址

                Message msg = new Message();
                msg.obj = addressBean;
                msg.what = SET_DEFAULT_OPERATION;
                mHandler.sendMessage(msg);

            }
            else if (addressItem.equals(getResources().getString(R.string.update_address))) { // 修改收货地址

                // Opens the edit screen with every field of the address and the "revise_address"
                // flag, so the screen starts in edit mode.
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                Bundle b = new Bundle();

                // The three region names are joined with no separator in between.
                String provinceCityZone = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getDistrictName();
                b.putString("provinceCityZone", provinceCityZone);
                b.putString("addressId", addressBean.getAddressId());
                b.putString("provinceId", addressBean.getProvince());
                b.putString("cityId", addressBean.getCity());
                b.putString("areaId", addressBean.getDistrict());
                b.putString("consignee", addressBean.getConsignee()); // 收货人
                b.putString("consigneeZipCode", addressBean.getZipcode()); // 收货人邮编
                b.putString("consigneeMobile", addressBean.getMobile()); // 收货人电话号
                b.putString("consigneeDetailAddress", addressBean.getAddress()); // 收货人详细地址
                b.putBoolean("isDefault", addressBean.isIsdefault()); // 是否为默认地址
                b.putString("flag", "revise_address"); // 收货地址修改类型
                b.putBoolean("isEmployee", addressBean.isEmployees()); // 是否为员工收货地址

                intent.putExtras(b);
                startActivity(intent);
            }
            else if (addressItem.equals(getResources().getString(R.string.delete_address))) { // 删除收货地址

                // Stored before the confirm dialog opens, because the confirm button only receives
                // a view and must read the address back.
                setDeleteAddress(addressBean);

                // The dialog's two buttons report to mOnClickListener, which knows them by the
                // common_dialog_left_btn and common_dialog_right_btn ids.
                deleteAddressDialog = new CommonDialog(MyAddressActivity.this, "确认删除", "是否确定删除此地址？", "取消", R.color.white, R.drawable.gray_rectangle_circle_corner_button, "确定", R.color.e333333, R.drawable.one_pixs_border_black_corner_background_btn, mOnClickListener);

                if ((deleteAddressDialog != null) && (!deleteAddressDialog.isShowing())) {
                    deleteAddressDialog.show();
                }
            }

            // Runs after any of the three choices, so the edit dialog closes whichever one was
            // tapped.
            if ((mEditAddressDialog != null) && (mEditAddressDialog.isShowing())) {
                mEditAddressDialog.dismiss();
            }

        }
    };

    /**
     * Receives list replies from getAddressList (codes 0, 17, 18 and 21) and the two local
     * operation codes posted by the dialogs.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message m) {
            if (destroyed) {
                return;
            }
            // It hides the loading layout even for the local codes; their cases then show it again
            // with their own message.
            if (isShowingLoadingDialog) {
                dismissLoadingLayout(fl_my_address_list_layout);
                isShowingLoadingDialog = false;
            }

            switch (m.what) {
                // Codes 0 and 18 only show the message object's text, if there is one.
                case 0:
                case 18:
                    if (m != null && m.obj != null) {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, m.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                // Code 21 sends the user to the login screen.
                case 21:
                    UIDataUtil.goLogin(MyAddressActivity.this);
                    break;
                // Code 17 carries the list; a message object of any other type is ignored.
                case 17:

                    if (m.obj instanceof AddressListResponse) {
                        AddressListResponse response = (AddressListResponse) m.obj;
                        if (response == null) {
                            noAddressPage.setVisibility(View.VISIBLE);
                            newAddressLayout.setVisibility(View.VISIBLE);
                            my_address_list.setVisibility(View.GONE);

                            addressType = mAddressType;
                        }
                        else {
                            // Only an isOk of "0" updates the list. Any other value only shows a
                            // non-blank message and leaves the rows as they were.
                            if (response.getIsOk().equals("0")) {
                                if (response.getResult() != null) {
                                    noAddressPage.setVisibility(View.GONE);
                                    my_address_list.setVisibility(View.VISIBLE);
                                }
                                else {
                                    noAddressPage.setVisibility(View.VISIBLE);
                                    newAddressLayout.setVisibility(View.VISIBLE);
                                    my_address_list.setVisibility(View.GONE);

                                    addressType = mAddressType;
                                    break;
                                }
                                // The adapter receives only this reply's rows, through
                                // currentPageData.
                                List<UserAddressBean> adressList = response.getResult().getList();
                                if (currentPageData != null) {
                                    currentPageData.clear();
                                }
                                if (adressList != null) { // 清空数据，加载新数据

                                    if (adressList.size() > 0) {
                                        currentPageData.addAll(adressList);
                                    }
                                }

                                // An empty or null list still runs initData so the adapter drops
                                // the old rows, and then the no-address page is shown.
                                if (currentPageData != null && currentPageData.size() > 0) {

                                    initData();
                                }
                                else {
                                    initData();
                                    noAddressPage.setVisibility(View.VISIBLE);
                                    newAddressLayout.setVisibility(View.VISIBLE);
                                    my_address_list.setVisibility(View.GONE);
                                    addressType = mAddressType;
                                }
                            }
                            else {
                                if (StringUtils.isNotBlank(response.getMsg())) {
                                    MyAddressActivity.this.showToast(MyAddressActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Fired by the delete dialog's confirm button. It shows a refreshing layout and
                // sends the delete request, whose reply goes to deleteAddressHandler.
                case DELETE_ADDRESS_OPERATION: // 删除地址时，列表重新加载数据，需要处理的操作

                    UserAddressBean mAddress = (UserAddressBean) m.obj;
                    if (!isShowingLoadingDialog) {
                        showLoadingLayout(fl_my_address_list_layout, "正在刷新数据...", false, true);
                        isShowingLoadingDialog = true;
                    }

                    // Null here means the confirm button was pressed with no address stored, so
                    // only a failure toast is shown.
                    if (mAddress != null) {
                        deletedAddressId = mAddress.getAddressId();
                        memberService.delAddress(deleteAddressHandler, userId, deletedAddressId);
                    }
                    else {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, "地址删除失败", Toast.LENGTH_SHORT);
                    }

                    break;
                // Resends every field of the chosen address with isdefault set to "1", so the only
                // change is the default flag. A null id becomes the text "null" through the "" +
                // concatenation.
                case SET_DEFAULT_OPERATION: // 设置默认地址操作

                    newDefaultAddress = (UserAddressBean) m.obj;

                    UpdateAddressRequest upRequest = new UpdateAddressRequest();
                    upRequest.setUserId(newDefaultAddress.getUserId());
                    upRequest.setAddressId("" + newDefaultAddress.getAddressId());
                    upRequest.setCountryId("" + newDefaultAddress.getCountry());
                    upRequest.setProvinceId("" + newDefaultAddress.getProvince());
                    upRequest.setCityId("" + newDefaultAddress.getCity());
                    upRequest.setDistrictId("" + newDefaultAddress.getDistrict());
                    upRequest.setZipCode(newDefaultAddress.getZipcode()); // 邮编
                    upRequest.setConsignee(newDefaultAddress.getConsignee()); // 收货人
                    upRequest.setAddress(newDefaultAddress.getAddress()); // 详细地址
                    upRequest.setIsdefault("1");
                    upRequest.setTel(newDefaultAddress.getTel());
                    upRequest.setMobile(newDefaultAddress.getMobile());

                    if (!isShowingLoadingDialog) {
                        showLoadingLayout(fl_my_address_list_layout, "正在加载数据...", false, true);
                        isShowingLoadingDialog = true;
                    }
                    // The update reply goes to myHandler, which reloads the list on success.
                    memberService.updateAddress(myHandler, upRequest);
                    break;
            }

        }

        // Refreshes the adapter, then decides whether the add button shows and which type it may
        // add. The limits are 10 ordinary and 2 employee addresses.
        private void initData() {
            if (adapter == null) {
                adapter = new MyAddressAdapter(MyAddressActivity.this, total_address, fromOrder);
                my_address_list.setAdapter(adapter);
            }
            else {
                // In order: it points the adapter at total_address and notifies it, clears all of
                // its data when on page 1, and then adds this reply's rows.
                adapter.setList(total_address);
                adapter.notifyDataSetChanged();
                if (currentPage == 1) {
                    adapter.clearAllData();
                }
                adapter.addCurrentPageData(currentPageData);

            }

            // Example: 9 ordinary rows shows the button with addressType 1, while 10 rows hides
            // it; when hidden, addressType keeps its previous value.
            if (mAddressType == 1) { // 只有普通收货地址

                if (adapter.getCount() >= 10) { // 普通收货地址满了，不允许新增地址
                    newAddressLayout.setVisibility(View.GONE);
                }
                else { // 普通收货地址还未满，可以新增
                    newAddressLayout.setVisibility(View.VISIBLE);
                    addressType = 1;
                }
            }
            else if (mAddressType == 2) { // 只有员工收货地址

                // Example: 1 employee row shows the button with addressType 2, while 2 rows hide
                // it.
                if (adapter.getCount() >= 2) { // 员工收货地址满了，不允许新增地址
                    newAddressLayout.setVisibility(View.GONE);
                }
                else { // 员工收货地址未满，可以新增
                    newAddressLayout.setVisibility(View.VISIBLE);
                    addressType = 2;
                }
            }

            // Counts both kinds in total_address. For example, 2 employee and 4 ordinary give
            // addressType 1; 1 and 10 give 2; 1 and 3 give 0, meaning either type; 2 and 10 hide
            // the button.
            if (mAddressType == 0) { // 混合一起
                int innerAddressCount = 0, commonAddressCount = 0;
                for (int i = 0; i < total_address.size(); i++) {
                    boolean isEmployees = total_address.get(i).isEmployees();
                    if (isEmployees) { // 员工收货地址
                        innerAddressCount++;
                    }
                    else { // 普通收货地址
                        commonAddressCount++;
                    }
                }

                if (innerAddressCount >= 2 && commonAddressCount >= 10) { // 两种类型地址都已经满
                    newAddressLayout.setVisibility(View.GONE);
                }
                else { // 两种类型地址未满，判断是员工地址满了还是普通地址满了
                    newAddressLayout.setVisibility(View.VISIBLE);
                    if (innerAddressCount >= 2 && commonAddressCount < 10) { // 只有员工地址满了，还可以添加普通地址
                        addressType = 1;
                    }
                    else {
                        if (innerAddressCount < 2 && commonAddressCount >= 10) { // 只有普通收货地址满了，还可以添加员工地址
                            addressType = 2;
                        }
                        else {
                            addressType = 0;
                        }
                    }
                }
            }
        }
    };

    /**
     * Receives the reply to the set-default update. On success it reloads from page 1 through
     * grabData, which reports back to mHandler.
     */
    @SuppressLint("HandlerLeak")
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (destroyed) {
                return;
            }
            if (isShowingLoadingDialog) {
                dismissLoadingLayout(fl_my_address_list_layout);
                isShowingLoadingDialog = false;
            }

            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(MyAddressActivity.this);
                    break;
                case ResponseCode.SUCCESS:
                    // The object is cast and used without a null check, so a success message must
                    // carry a BaseResponse.
                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response.getIsOk().equals("0")) {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, "地址修改成功", Toast.LENGTH_SHORT);
                        // 重新刷新
                        currentPage = 1;
                        grabData();
                    }
                    else {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    };

    /**
     * Receives the reply to delAddress. On success it reloads from page 1 so the deleted row
     * disappears.
     */
    @SuppressLint("HandlerLeak")
    public Handler deleteAddressHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (destroyed) {
                return;
            }
            if (isShowingLoadingDialog) {
                dismissLoadingLayout(fl_my_address_list_layout);
                isShowingLoadingDialog = false;
            }

            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        MyAddressActivity.this.showToast(MyAddressActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response != null) {
                        // Only an isOk of "0" counts as a successful delete; any other value shows
                        // the server's message if it is not blank.
                        if (response.getIsOk().equals("0")) {
                            MyAddressActivity.this.showToast(MyAddressActivity.this, "删除地址成功", Toast.LENGTH_SHORT);
                            // 重新刷新
                            currentPage = 1;
                            grabData();
                        }
                        else {
                            if (StringUtils.isNotBlank(response.getMsg())) {
                                MyAddressActivity.this.showToast(MyAddressActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    else {
                        if (msg != null && msg.obj != null) {
                            MyAddressActivity.this.showToast(MyAddressActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
        }
    };


    // 标题栏、新增地址和删除对话框中的按钮点击事件
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The title bar closes the screen, the delete dialog's left button only dismisses it,
            // and its right button confirms.
            switch (v.getId()) {
                case R.id.ll_title_layout:
                    MyAddressActivity.this.finish();
                    break;
                case R.id.common_dialog_left_btn:

                    if ((deleteAddressDialog != null) && (deleteAddressDialog.isShowing())) {
                        deleteAddressDialog.dismiss();
                    }
                    break;
                case R.id.common_dialog_right_btn:

                    // The confirm step is routed through mHandler, which shows the loading layout
                    // and sends the delete request.
                    Message msg = new Message();
                    msg.what = DELETE_ADDRESS_OPERATION;
                    msg.obj = getDeleteAddressBean();
                    mHandler.sendMessage(msg);

                    if ((deleteAddressDialog != null) && (deleteAddressDialog.isShowing())) {
                        deleteAddressDialog.dismiss();
                    }
                    break;
                // This matches the add button only if the root of the inflated title_right layout
                // has this id, since that root is the view given this listener.
                case R.id.new_address_button_layout:
                    Intent intent = new Intent(MyAddressActivity.this, ChooseProvinceCityAreaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "add_address");
                    // Passes the type that initData last judged may still be added.
                    bundle.putInt("addressType", addressType); // 新增地址时，有些用户不能添加某些类型地址
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Reloads on every return to the screen, including the first time it opens, so changes made on
     * the edit or add screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        currentPage = 1;
        // Clears the rows held from the last reply in the adapter before the reload adds fresh
        // ones.
        if (currentPageData != null && currentPageData.size() > 0) {
            adapter.clearCurrentPageData(currentPageData);
        }

        grabData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_address;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {
    }

    @Override
    protected void unregisterBroadcast() {
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "配送地址";
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Marks the screen destroyed and removes queued messages from all three handlers. Replies that
     * MemberService delivers later to handlers it already holds are then dropped by their
     * destroyed check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        destroyed = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (deleteAddressHandler != null) {
            deleteAddressHandler.removeCallbacksAndMessages(null);
            deleteAddressHandler = null;
        }

    }

}
