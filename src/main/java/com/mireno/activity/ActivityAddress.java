/*
 * Runs an Android screen that adds a new shipping address or shows, edits and deletes an existing
 * one, with the mode taken from the launch intent. The province, city and district spinners form a
 * cascade: GetZoneListTask fills one level, the resulting selection reaches onItemSelected, and
 * that starts the load for the next level down. On submit, the validators registered in onCreate
 * check the form, then an AsyncTask sends the data through DataManager. Results come back on the
 * main thread as dialogs, and a successful add or delete finishes the screen with RESULT_OK. The
 * mode and isEditebleInModeDetail are shared state that decide whether the title button enters
 * edit mode or submits, and whether leaving asks for confirmation.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.bean.Address;
import com.talnolin.dalbelix.bean.Region;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.AddAddressResult;
import com.talnolin.dalbelix.net.result.DelAddressResult;
import com.talnolin.dalbelix.net.result.GetZoneListResult;
import com.talnolin.dalbelix.net.result.UpdateAddressResult;
import com.talnolin.dalbelix.util.SpinnerOption;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.util.validate.BaseValidator;
import com.talnolin.dalbelix.util.validate.ValidatorManager;
import com.talnolin.dalbelix.view.AddressEditText;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.util.CacheData;
import com.mireno.util.StringUtil;
import com.mireno.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-selected listener for all three zone spinners and the click listener for the
 * back, edit/submit and delete views, so both callbacks dispatch on which view fired.
 */
public class ActivityAddress extends MyActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	private static final String					TAG									= "AddressActivity";

	/**
	 * The loading labels and the prompt labels below also act as state markers: onItemSelected and
	 * the spinner validators compare the selected label against them to tell a real zone choice
	 * from a placeholder.
	 */
	private static final String					SPINNER_PROVINCE_DEFAULT_VALUE		= "正在加载省份";

	private static final String					SPINNER_CITY_DEFAULT_VALUE			= "正在加载城市";

	private static final String					SPINNER_DISTRICT_DEFAULT_VALUE		= "正在加载地区";

	/**
	 * Label of the first entry in every loaded province list, which setSpinner builds with the
	 * value "-1" so that nothing real is selected until the user picks.
	 */
	private static final String					SPINNER_PROVINCE_WORDS				= "请选择";

	private static final String					SPINNER_CITY_WORDS					= "请先选择省";

	private static final String					SPINNER_DISTRICT_WORDS				= "请先选择市";

	/**
	 * Extra keys read by onCreate; getIntent and getIntentTuan write them.
	 */
	public static final String					EXTRA_MODE							= "mode";

	public static final String					EXTRA_ADDRESS						= "address";
	// 查看详细模式
	public static final int						ADDRESS_MODE_DETAIL					= 0;
	// 添加新地址模式
	public static final int						ADDRESS_MODE_ADD					= 1;

	/**
	 * Becomes true when detail mode is switched into editing, and is reset only after a successful
	 * update; while true, the title button submits and leaving asks for confirmation.
	 */
	private boolean								isEditebleInModeDetail				= false;

	/**
	 * Ids for the managed dialogs built in onCreateDialog and opened with the Activity's
	 * showDialog(int).
	 */
	private static final int					DIALOG_DELETE_CONFIRM				= 0;

	private static final int					DIALOG_OPERATING					= 1;

	private static final int					DIALOG_EXIT_CONFIRM					= 2;

	/**
	 * Holds the eight field validators in the order onCreate registers them; checkAddress returns
	 * its validateAll result, and each failing validator shows its own toast.
	 */
	private ValidatorManager					mValidatorManager;

	private TextView							mBackBtn;
	private TextView							mTextView1;
	private TextView							mTextView2;
	private BottomBar							mBottomBar;
	// 收货人姓名
	private AddressEditText						mConsigneeET;
	// 手机
	private AddressEditText						mMobileET;
	// 邮编
	private AddressEditText						mZipcodeET;
	// 省
	private Spinner								mProvinceSP;
	// 市
	private Spinner								mCitySP;
	// 区
	private Spinner								mDistrictSP;
	// 街道地址
	private AddressEditText						mAddressET;
	// 固定电话
	private AddressEditText						mTelET;
	
	/**
	 * Read-only province-city-district summary, shown only outside edit mode; tapping it also
	 * switches detail mode into editing.
	 */
	private TextView							mAddStringET;
	// “设为默认收货地址”按钮
	private CheckBox							mDefaultAddressButton;
	// 删除地址按钮
	private Button								mDeleteButton;

	// 地址模式 地址管理、添加地址
	private int									mMode;
	// 地址模式为“地址管理”时，需要传入
	private Address								mAddress;

	/**
	 * Replaced each time an edit session starts, so the province list is loaded then and not when
	 * the detail screen opens.
	 */
	private GetZoneListTask						mGetZoneListProvinceTask;
	// 根据省份id获取城市列表
	private GetZoneListTask						mGetZoneListCityTask;
	// 根据城市id获取地区列表
	private GetZoneListTask						mGetZoneListDistrictTask;

	/**
	 * Each task field keeps its latest instance so it can be handed to Utility.cancelTaskInterrupt
	 * before a replacement starts and again in onDestroy.
	 */
	private UpadateAddressTask					mUpadateAddressTask;

	private AddAddressTask						mAddAddressTask;

	private DelAddressTask						mDelAddressTask;

	/**
	 * Set from CacheData only when the intent carries a valid mode, and passed unchanged to the
	 * add, update and delete requests.
	 */
	private String								mUserId;
	
	// 通过意图传入城市列表
	private String[]							city								= null;

	/**
	 * Builds a plain launch intent; onCreate reads the address extra only in detail mode, so add
	 * mode needs no address.
	 */
	public static Intent getIntent(Context context, int mode, Address address) {
		Intent intent = new Intent(context, ActivityAddress.class);
		intent.putExtra(EXTRA_MODE, mode);
		intent.putExtra(EXTRA_ADDRESS, address);
		return intent;
	}
	
	/**
	 * 带城市过滤列表的意图，省份列表只显示 citys 中的项
	 * @param context
	 * @param mode
	 * @param address
	 * @param citys 城市过滤列表
	 * @return
	 */
	public static Intent getIntentTuan(Context context, int mode, Address address,String[] citys) {
		// Uses the same extras as getIntent plus a string array under "city"; GetZoneListTask
		// keeps only the provinces whose regionId equals one of these entries, ignoring case.
		Intent intent = new Intent(context, ActivityAddress.class);
		intent.putExtra(EXTRA_MODE, mode);
		intent.putExtra(EXTRA_ADDRESS, address);
		// 城市列表过滤
		intent.putExtra("city",citys);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		mBottomBar = (BottomBar) findViewById(R.id.bottom_bar);
		initBottomBar(mBottomBar, true, -1);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTextView1 = (TextView) findViewById(R.id.textView1);
		mTextView2 = (TextView) findViewById(R.id.textView2);
		mConsigneeET = (AddressEditText) findViewById(R.id.consignee);
		mMobileET = (AddressEditText) findViewById(R.id.mobile);
		mZipcodeET = (AddressEditText) findViewById(R.id.zipcode);
		mProvinceSP = (Spinner) findViewById(R.id.province);
		mCitySP = (Spinner) findViewById(R.id.city);
		mDistrictSP = (Spinner) findViewById(R.id.district);
		mAddressET = (AddressEditText) findViewById(R.id.address);
		mTelET = (AddressEditText) findViewById(R.id.tel);
		mAddStringET = (TextView) findViewById(R.id.addString);
		// Plain setTextSize uses scaled-pixel units, so the summary follows the user's font scale.
		mAddStringET.setTextSize(16);
		mDefaultAddressButton = (CheckBox) findViewById(R.id.btn_default_address);
		mDeleteButton = (Button) findViewById(R.id.btn_delete);

		
		// Taps on the read-only text of each field and on the summary all go to one listener; in
		// detail mode, that listener switches into editing and focuses the matching field.
		mConsigneeET.getTextView().setOnClickListener(mEditTextOnClickListenerListener);
		mMobileET.getTextView().setOnClickListener(mEditTextOnClickListenerListener);
		mZipcodeET.getTextView().setOnClickListener(mEditTextOnClickListenerListener);
		mAddressET.getTextView().setOnClickListener(mEditTextOnClickListenerListener);
		mTelET.getTextView().setOnClickListener(mEditTextOnClickListenerListener);
		mAddStringET.setOnClickListener(mEditTextOnClickListenerListener);

		// These input types pick a phone keypad for both phone numbers and a numeric keypad for
		// the zip code.
		mMobileET.setInputType(InputType.TYPE_CLASS_PHONE);
		mZipcodeET.setInputType(InputType.TYPE_CLASS_NUMBER);
		mTelET.setInputType(InputType.TYPE_CLASS_PHONE);

		mDeleteButton.setOnClickListener(this);

		mTextView1.setText("地址管理");
		mBackBtn.setOnClickListener(this);
		mTextView2.setOnClickListener(this);
		
		mValidatorManager = new ValidatorManager();
		ConsigneeValidator mConsigneeValidator = new ConsigneeValidator(mConsigneeET.getEditText());
		// The mobile and telephone validators each get the other field, so that filling either one
		// satisfies the rule that at least one phone number is present.
		MobileValidator mMobileValidator = new MobileValidator(mMobileET.getEditText(),mTelET.getEditText());
		ZipCodeValidator mZipCodeValidator = new ZipCodeValidator(mZipcodeET.getEditText());
		ProvinceValidator mProvinceValidator = new ProvinceValidator(mProvinceSP);
		CityValidator mCityValidator = new CityValidator(mCitySP);
		DistrictValidator mDistrictValidator = new DistrictValidator(mDistrictSP);
		AddressValidator mAddressValidator = new AddressValidator(mAddressET.getEditText());
		TelValidator mTelValidator = new TelValidator(mTelET.getEditText(),mMobileET.getEditText());
		mValidatorManager.addValidator(mConsigneeValidator);
		mValidatorManager.addValidator(mMobileValidator);
		mValidatorManager.addValidator(mZipCodeValidator);
		mValidatorManager.addValidator(mProvinceValidator);
		mValidatorManager.addValidator(mCityValidator);
		mValidatorManager.addValidator(mDistrictValidator);
		mValidatorManager.addValidator(mAddressValidator);
		mValidatorManager.addValidator(mTelValidator);

		Intent intent = getIntent();
		// Falls back to -1 when the extra is missing; in that case only the views and validators
		// are set up, and no data is loaded.
		mMode = intent.getIntExtra(EXTRA_MODE, -1);
		
		// Stays null unless the caller supplied a "city" array, as getIntentTuan does; null means
		// the province list is not filtered.
		city = intent.getExtras().getStringArray("city");
		
		if (mMode != -1) {
			mUserId = CacheData.getUserId(this);
			if (mMode == ADDRESS_MODE_ADD) {
				mDeleteButton.setVisibility(View.GONE);
				setEditable(true);
				mDefaultAddressButton.setText("设为默认收货地址");
				// Add mode starts loading the top-level list right away, with the fixed parent id
				// "1" and no preselected entry.
				mGetZoneListProvinceTask = new GetZoneListTask(GetZoneListTask.TYPE_GET_PROVINCE, "1", null);
				mGetZoneListProvinceTask.execute();
			} else if (mMode == ADDRESS_MODE_DETAIL) {
				// Detail mode opens read-only, with the zone spinners hidden inside
				// zone_container; the province list is loaded only when editing starts.
				mDeleteButton.setVisibility(View.VISIBLE);
				setEditable(false);
				mAddress = (Address) intent.getSerializableExtra(EXTRA_ADDRESS);
				// 已是默认地址时不可再设置
				if (mAddress.defaultAddress) {
					mDefaultAddressButton.setChecked(true);
					mDefaultAddressButton.setText("已设为默认收货地址");
					mDefaultAddressButton.setEnabled(false);
				} else {
					mDefaultAddressButton.setText("设为默认收货地址");
					mDefaultAddressButton.setEnabled(true);
					// The listener is attached only for a non-default address, so checking the box
					// is also a way to enter edit mode.
					mDefaultAddressButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
				}
				fillData(mAddress);
			}
			// This runs after the province task has started, but onPostExecute is posted to the
			// main thread and cannot run before onCreate returns. The placeholder adapters set
			// here are therefore always replaced later by the loaded list, never the other way
			// round.
			initSpinners();
		}
	}
	
	/**
	 * Returns true only when the intent carries the extra "type" with the value "order"; a
	 * successful add then returns the new address to the caller.
	 */
	private boolean isFromOrder() {
		boolean flag = false;
		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		if (b != null) {
			String src = b.getString("type");
			flag = "order".equals(src);
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		// Pending zone loads and address requests are cancelled so their results are not applied
		// after the screen is gone.
		Utility.cancelTaskInterrupt(mGetZoneListProvinceTask);
		Utility.cancelTaskInterrupt(mGetZoneListCityTask);
		Utility.cancelTaskInterrupt(mGetZoneListDistrictTask);
		Utility.cancelTaskInterrupt(mUpadateAddressTask);
		Utility.cancelTaskInterrupt(mAddAddressTask);
		Utility.cancelTaskInterrupt(mDelAddressTask);
		super.onDestroy();
	}

	/**
	 * Puts a loading placeholder into each spinner and registers this activity for selection
	 * events, which drive the cascade.
	 */
	private void initSpinners() {

		setSpinnerDefault(mProvinceSP, SPINNER_PROVINCE_DEFAULT_VALUE);
		setSpinnerDefault(mCitySP, SPINNER_CITY_DEFAULT_VALUE);
		setSpinnerDefault(mDistrictSP, SPINNER_DISTRICT_DEFAULT_VALUE);

		mProvinceSP.setOnItemSelectedListener(this);
		mCitySP.setOnItemSelectedListener(this);
		mDistrictSP.setOnItemSelectedListener(this);
	}

	/**
	 * Installs a one-item adapter whose option has a null value and the given label, and marks the
	 * spinner not clickable; setSpinner makes it clickable again once a real list arrives.
	 */
	private void setSpinnerDefault(Spinner sp, String defaultStr) {
		ArrayAdapter<SpinnerOption> tmpProvinceAdapter = new ArrayAdapter<SpinnerOption>(ActivityAddress.this, android.R.layout.simple_spinner_item,
				new SpinnerOption[] { new SpinnerOption(null, defaultStr) });
		tmpProvinceAdapter.setDropDownViewResource(R.layout.address_spinner_dropdown_item);
		sp.setAdapter(tmpProvinceAdapter);
		sp.setClickable(false);
	}

	/**
	 * Fills only the text fields and the summary; the spinners get the saved zones later, when
	 * each list loads and receives the saved id as its selection.
	 */
	private void fillData(Address address) {
		mConsigneeET.setText(address.consignee);
		mMobileET.setText(address.mobile);
		mZipcodeET.setText(address.zipcode);
		mAddressET.setText(address.address);
		mTelET.setText(address.tel);
		mAddStringET.setText(address.addString);
	}

	/**
	 * Switches between the read-only view (summary shown, zone spinners hidden) and the edit form,
	 * and tells the bottom bar to confirm exit while editing. Callers must set
	 * isEditebleInModeDetail themselves.
	 */
	private void setEditable(boolean enabled) {
		mBottomBar.setIsExitNeedConfirm(enabled);
		mTextView2.setText(enabled ? "完成" : "编辑");
		mConsigneeET.setEnabled(enabled);
		mMobileET.setEnabled(enabled);
		mZipcodeET.setEnabled(enabled);
		mAddressET.setEnabled(enabled);
		mTelET.setEnabled(enabled);
		mAddStringET.setVisibility(enabled ? View.GONE : View.VISIBLE);
		findViewById(R.id.zone_container).setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Drives the cascade, relying on each spinner reporting a selection after setSpinner installs
	 * a new adapter. Example: the user picks a province with value p, so the city and district
	 * spinners show loading labels and a city task for p starts. When the cities arrive, the city
	 * spinner reports its first or preselected city, and that starts the district task. When the
	 * district list arrives, the district selection reaches the summary update at the end.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		XLog.d(TAG, "onItemSelected()");
		SpinnerOption so = (SpinnerOption) parent.getItemAtPosition(position);
		XLog.d(TAG, "lable=" + so.label + ",value=" + so.value);
		// The city and district branches test the city spinner's current label rather than the
		// reported item, so it is read once up front; it can be null while that spinner has no
		// item.
		SpinnerOption soCity = (SpinnerOption) mCitySP.getSelectedItem();
		String soCityLabel = "";
		if (soCity!=null) {
			soCityLabel = soCity.label;
		}
		if (parent == mProvinceSP) {
			XLog.d(TAG, "mProvinceSP");
			// Choosing the province prompt turns the city spinner into a prompt and loads nothing;
			// the district spinner keeps whatever it showed.
			if (SPINNER_PROVINCE_WORDS.equals(so.label)) {
				setSpinnerDefault(mCitySP, SPINNER_CITY_WORDS);
				return;
			} else {
				setSpinnerDefault(mCitySP, SPINNER_CITY_DEFAULT_VALUE);
				setSpinnerDefault(mDistrictSP, SPINNER_DISTRICT_DEFAULT_VALUE);
				// The loading label means the province list has not arrived yet, so no city
				// request is made.
				if (!SPINNER_PROVINCE_DEFAULT_VALUE.equals(so.label)) {
					Utility.cancelTaskInterrupt(mGetZoneListCityTask);
					// The previous city task is cancelled before it is replaced, and
					// GetZoneListTask drops its result when isCancelled() is true, so a late
					// answer for an earlier province cannot overwrite the new list. The saved city
					// id is passed for preselection in detail mode.
					mGetZoneListCityTask = new GetZoneListTask(GetZoneListTask.TYPE_GET_CITY, so.value, String
							.valueOf(mAddress != null ? mAddress.city : null));
					mGetZoneListCityTask.execute();
				} else {
					return;
				}
			}
		} else if (parent == mCitySP) {
			XLog.d(TAG, "mCitySP");
			if (SPINNER_CITY_WORDS.equals(soCityLabel)) {
				setSpinnerDefault(mDistrictSP, SPINNER_DISTRICT_WORDS);
				return;
			} else {
				setSpinnerDefault(mDistrictSP, SPINNER_DISTRICT_DEFAULT_VALUE);
				if (!SPINNER_CITY_DEFAULT_VALUE.equals(so.label)) {
					// Works like the city load one level down, with the saved district id as the
					// preselection.
					Utility.cancelTaskInterrupt(mGetZoneListDistrictTask);
					mGetZoneListDistrictTask = new GetZoneListTask(GetZoneListTask.TYPE_GET_DISTRICT, so.value,
							String.valueOf(mAddress != null ? mAddress.district : null));
					mGetZoneListDistrictTask.execute();
				} else {
					return;
				}
			}
		} else if (parent == mDistrictSP) {
			XLog.d(TAG, "mDistrictSP");
			// Nothing is updated while the district spinner holds its prompt; if the city spinner
			// shows its prompt, the district is reset to match it.
			if (SPINNER_DISTRICT_WORDS.equals(so.label)) {
				return;
			} else if (SPINNER_CITY_WORDS.equals(soCityLabel)) {
				setSpinnerDefault(mDistrictSP, SPINNER_DISTRICT_WORDS);
				return;
			}
		}
		// Also reached right after a province or city load starts, so the summary can briefly hold
		// loading labels. For example, after a province is picked, the summary shows that province
		// followed by the city and district loading labels, until the lower levels arrive.
		String province = ((SpinnerOption)mProvinceSP.getSelectedItem()).label;
		String city = ((SpinnerOption)mCitySP.getSelectedItem()).label;
		String district = ((SpinnerOption)mDistrictSP.getSelectedItem()).label;
		mAddStringET.setText(province + city + district);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; the delete and back buttons and the title's second text view all
		// register this activity in onCreate.
		switch (v.getId()) {
		case R.id.btn_delete:
			showDialog(DIALOG_DELETE_CONFIRM);
			break;
		case R.id.textViewBack:
			// Asks before leaving whenever edits could be lost: always in add mode, and in detail
			// mode only while editing.
			if (mMode == ADDRESS_MODE_ADD || (mMode == ADDRESS_MODE_DETAIL && isEditebleInModeDetail)) {
				showDialog(DIALOG_EXIT_CONFIRM);
			} else {
				finish();
			}
			break;
		case R.id.textView2:
			editOrSubmit();

			break;
		}
	}

	/**
	 * In add mode this always submits. In detail mode the first tap enters editing and loads the
	 * provinces under the address's country with its province preselected, and the next tap
	 * submits.
	 */
	private void editOrSubmit() {
		if (mMode == ADDRESS_MODE_ADD) {
			onAddOrUpdate();
		} else if (mMode == ADDRESS_MODE_DETAIL) {
			if (isEditebleInModeDetail) {
				onAddOrUpdate();
			} else {
				mTextView2.setText("完成");
				setEditable(true);
				isEditebleInModeDetail = true;
				Utility.cancelTaskInterrupt(mGetZoneListProvinceTask);
				mGetZoneListProvinceTask = new GetZoneListTask(GetZoneListTask.TYPE_GET_PROVINCE, String.valueOf(mAddress.country), String
						.valueOf(mAddress.province));
				mGetZoneListProvinceTask.execute();
			}
		}
	}

	/**
	 * Hides the keyboard, gathers the text fields and each spinner's value and label, and, if
	 * validation passes, starts an update in detail mode or an add in add mode. The default flag
	 * goes out as "1" or "0".
	 */
	private void onAddOrUpdate() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(mTextView2.getWindowToken(),
		InputMethodManager.HIDE_NOT_ALWAYS);
		String consignee = mConsigneeET.getText().toString();
		// Only an existing address has an id; an add request has none.
		String addressId = null;
		if (mMode == ADDRESS_MODE_DETAIL) {
			addressId = String.valueOf(mAddress.addressId);
		}
		String address = mAddressET.getText().toString();
		String tel = mTelET.getText().toString();
		String mobile = mMobileET.getText().toString();
		String zipCode = mZipcodeET.getText().toString();
		String isdefault = String.valueOf(mDefaultAddressButton.isChecked() ? 1 : 0);
		SpinnerOption soProvince = (SpinnerOption) mProvinceSP.getSelectedItem();
		SpinnerOption soCity = (SpinnerOption) mCitySP.getSelectedItem();
		SpinnerOption soDistrict = (SpinnerOption) mDistrictSP.getSelectedItem();
		String provinceId = null;
		String cityId = null;
		String districtId = null;
		String province = null;
		String city = null;
		String district = null;
		// getSelectedItem returns null when a spinner has no item, so each id and label stays null
		// in that case.
		if (soProvince != null) {
			provinceId = soProvince.value;
			province = soProvince.label;
		}
		if (soCity != null) {
			cityId = soCity.value;
			city = soCity.label;
		}
		if (soDistrict != null) {
			districtId = soDistrict.value;
			district = soDistrict.label;
		}
		// The passed values are not what gets checked: the validators read the views directly.
		if (checkAddress(consignee, mobile, zipCode, province, city, district, address, tel)) {
			if (mMode == ADDRESS_MODE_DETAIL) {
				// Any earlier request of the same kind is cancelled before a new one starts, so
				// repeated taps do not leave two tasks running side by side.
				Utility.cancelTaskInterrupt(mUpadateAddressTask);
				mUpadateAddressTask = new UpadateAddressTask(mUserId, consignee, addressId, provinceId, cityId, districtId, address, tel, mobile, zipCode, isdefault);
				mUpadateAddressTask.execute();
			} else if (mMode == ADDRESS_MODE_ADD) {
				Utility.cancelTaskInterrupt(mAddAddressTask);
				mAddAddressTask = new AddAddressTask(mUserId, consignee, provinceId, cityId, districtId, address, tel, mobile, zipCode, isdefault);
				mAddAddressTask.execute();
			}
		}
	}
	
	/**
	 * 简易检查一些参数是否正确
	 */
	private boolean checkAddress(String consignee, String mobile, String zipcode, String province, String city,
			String district, String address, String tel) {
		// The result is whatever the registered validators report.
		return mValidatorManager.validateAll();
	}

	@Override
	public void onBackPressed() {
		// Uses the same rule as the back button in the title bar: confirm only while edits could
		// be lost.
		if (mMode == ADDRESS_MODE_ADD || (mMode == ADDRESS_MODE_DETAIL && isEditebleInModeDetail)) {
			showDialog(DIALOG_EXIT_CONFIRM);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DELETE_CONFIRM:
			// The confirm button starts the delete task, and createDialog dismisses the dialog
			// after running this listener.
			dialog = createDialog(this, "确认删除该地址吗？", true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utility.cancelTaskInterrupt(mDelAddressTask);
					mDelAddressTask = new DelAddressTask(mUserId, String.valueOf(mAddress.addressId));
					mDelAddressTask.execute();
				}
			}, null);
			break;
		case DIALOG_OPERATING:
			// Opened by each address task in onPreExecute and closed with dismissDialog in
			// onPostExecute.
			dialog = ProgressDialog.show(this, null, getString(R.string.load));
			break;
		case DIALOG_EXIT_CONFIRM:
			final DialogFactory dialogFactory = new DialogFactory(this);
			dialog = dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, getString(R.string.dialog_confirm_exit_edit));
			// Only the OK button is given a listener here, and it finishes the activity without
			// saving.
			dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

				@Override
				public void btnOnClickListener(View view) {
					finish();
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Used by the validators to report the first problem each one finds.
	 */
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A one-button message dialog, separate from the Activity's showDialog(int) overload; its
	 * button only dismisses it.
	 */
	private static void showDialog(final Context context, String message) {
		final Dialog dialog = new Dialog(context);
		// Window features must be requested before setContentView, so this call comes first.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);
		View common = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		dialog.setContentView(common);
		TextView messageView = (TextView) common.findViewById(R.id.message);
		messageView.setText(message);
		TextView button1 = (TextView) common.findViewById(R.id.button1);
		TextView button2 = (TextView) common.findViewById(R.id.button2);
		button2.setVisibility(View.GONE);
		button1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Builds but does not show a message dialog. Each button runs its optional listener and then
	 * dismisses the dialog; the second button is hidden when isShowCancelButton is false.
	 */
	private static Dialog createDialog(final Context context, String message, boolean isShowCancelButton,
			final View.OnClickListener btn1Listener, final View.OnClickListener btn2Listener) {
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);
		View common = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		dialog.setContentView(common);

		TextView messageView = (TextView) common.findViewById(R.id.message);
		messageView.setText(message);

		final TextView button1 = (TextView) common.findViewById(R.id.button1);
		final TextView button2 = (TextView) common.findViewById(R.id.button2);
		if (!isShowCancelButton) {
			button2.setVisibility(View.GONE);
		}
		button1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btn1Listener != null) {
					btn1Listener.onClick(button1);
				}
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

		button2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btn2Listener != null) {
					btn2Listener.onClick(button2);
				}
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

		return dialog;
	}

	/**
	 * Loads the child regions of zoneId and fills the spinner chosen by type, passing
	 * selectedZoneId on so a saved zone can be selected.
	 */
	private class GetZoneListTask extends AsyncTask<Void, Void, Object> {

		public static final int	TYPE_GET_PROVINCE		= 0;

		public static final int	TYPE_GET_CITY			= 1;

		public static final int	TYPE_GET_DISTRICT		= 2;

		private int				type;

		private String			zoneId;

		private String			selectedZoneId;

		public GetZoneListTask(int type, String zoneId, String selectedZoneId) {
			this.type = type;
			this.zoneId = zoneId;
			this.selectedZoneId = selectedZoneId;
			XLog.d(TAG, "GetZoneListTask(type=" + type + ",zoneId=" + zoneId + ",selectedZoneId=" + selectedZoneId + ")");
		}

		@Override
		protected Object doInBackground(Void... params) {
			// A StopException is returned as the result instead of being thrown, so that
			// onPostExecute, on the main thread, can report it.
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityAddress.this);
				String weblogId = CacheData.getWeblogId();
				result = DataManager.getInstance(ActivityAddress.this).getZoneList(terNo, weblogId ,zoneId);
			}  catch (StopException e) {
				result = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// A cancelled task leaves the spinners unchanged, so only the newest load for a level
			// is applied.
			if (!isCancelled()) {
				if (result instanceof GetZoneListResult) {
					GetZoneListResult gzlr = (GetZoneListResult) result;
					// Any rsc other than "1001" is treated as a failure, and the server's message
					// is shown.
					if (!"1001".equals(gzlr.rsc)) {
						showDialog(ActivityAddress.this, gzlr.msg);
					} else {
						List<Region> regions = gzlr.list;
						if (regions != null) {
							if (type == TYPE_GET_PROVINCE) {
								// When a filter is present, each region is kept once for every
								// filter entry whose text equals its regionId, ignoring case, and
								// the regions keep their server order. For example, filter
								// {"12","30"} and regions 10, 12, 30 give the list 12, 30.
								if (city!=null&&city.length>0) {
									List<Region> region_sel = new ArrayList<Region>();
									for (int i = 0; i < regions.size(); i++) {
										for (int j = 0; j < city.length; j++) {
											if (city[j].equalsIgnoreCase(regions.get(i).regionId)) {
												region_sel.add(regions.get(i));
												XLog.i("", "~regions.get(i):"+String.valueOf(regions.get(i)));
											}
										}
									}
									setSpinner(mProvinceSP, region_sel, selectedZoneId,true);
									return;
								}
								setSpinner(mProvinceSP, regions, selectedZoneId,true);
								
								
							} else if (type == TYPE_GET_CITY) {
								// City and district lists get no prompt entry, so their first real
								// item is selected at once and the cascade continues without user
								// input.
								setSpinner(mCitySP, regions, selectedZoneId);
							} else if (type == TYPE_GET_DISTRICT) {
								setSpinner(mDistrictSP, regions, selectedZoneId);
							}
						}
					}
				} else if (result instanceof StopException) {
					showDialog(ActivityAddress.this, "获取地址信息失败。");
				}
			}
		}
		
		/**
		 * With falg true, a prompt entry with value "-1" is put at index 0 and the regions are
		 * shifted up by one; with falg false, the array holds the regions only. An empty region
		 * list therefore gives a province spinner with just the prompt, or an empty city or
		 * district spinner.
		 */
		private void setSpinner(Spinner spinner, List<Region> regions, String selectedZoneId,boolean falg) {
			SpinnerOption[] checkFrequencies = null;
			if(falg){
				checkFrequencies = new SpinnerOption[regions.size() + 1];
				checkFrequencies[0] = new SpinnerOption("-1", SPINNER_PROVINCE_WORDS);
				for (int i = 0; i < regions.size(); i++) {
					checkFrequencies[i + 1] = new SpinnerOption(regions.get(i).regionId, regions.get(i).regionName);
				}
			}else{
				checkFrequencies = new SpinnerOption[regions.size()];
				for (int i = 0; i < regions.size(); i++) {
					checkFrequencies[i ] = new SpinnerOption(regions.get(i).regionId, regions.get(i).regionName);
				}
			}
			
			ArrayAdapter<SpinnerOption> checkFrequenciesAdapter = new ArrayAdapter<SpinnerOption>(ActivityAddress.this, android.R.layout.simple_spinner_item,
					checkFrequencies);
			checkFrequenciesAdapter.setDropDownViewResource(R.layout.address_spinner_dropdown_item);
			spinner.setAdapter(checkFrequenciesAdapter);
			// A null id leaves the adapter's default first entry selected.
			if (selectedZoneId != null) {
				SpinnerOption.setSpinnerOptionValue(spinner, selectedZoneId);
			}
			// Registers the listener again and undoes the setClickable(false) from
			// setSpinnerDefault, now that the list holds real entries.
			spinner.setOnItemSelectedListener(ActivityAddress.this);
			spinner.setClickable(true);
		}

		private void setSpinner(Spinner spinner, List<Region> regions, String selectedZoneId) {

			setSpinner(spinner,regions,selectedZoneId,false);
		}

	}

	/**
	 * Holds the form values as they were at submit time, sends them as a new address, and blocks
	 * input with the progress dialog while it runs.
	 */
	private class AddAddressTask extends AsyncTask<Void, Void, Object> {

		private String	userId;
		private String	consignee;
		private String	provinceId;
		private String	cityId;
		private String	districtId;
		private String	address;
		private String	tel;
		private String	mobile;
		private String	zipCode;
		private String	isdefault;

		public AddAddressTask(String userId, String consignee, String provinceId, String cityId, String districtId, String address, String tel, String mobile, String zipCode,
				String isdefault) {
			this.userId = userId;
			this.consignee = consignee;
			this.provinceId = provinceId;
			this.cityId = cityId;
			this.districtId = districtId;
			this.address = address;
			this.tel = tel;
			this.mobile = mobile;
			this.zipCode = zipCode;
			this.isdefault = isdefault;
		}

		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_OPERATING);
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityAddress.this);
				String weblogId = CacheData.getWeblogId();
				result = DataManager.getInstance(ActivityAddress.this).addAddress(terNo, weblogId ,userId, consignee, provinceId, cityId, districtId, address, tel, mobile, zipCode,
						isdefault);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_OPERATING);
			if (result instanceof AddAddressResult) {
				final AddAddressResult uar = (AddAddressResult) result;
				// On "1001" the server message is shown in a one-button dialog, and that button is
				// what finishes the screen.
				if ("1001".equals(uar.rsc)) {

					Dialog dialog = createDialog(ActivityAddress.this, uar.msg, false, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 如果是从订单页进入，则把新地址返回给订单页
							if (isFromOrder()) {
								// The text returned to the order screen has name, phone, address
								// and zip code lines.
								StringBuffer stringBuffer = new StringBuffer();
								stringBuffer.append("姓名：" + consignee);
								// The mobile number is preferred, and the landline is used only
								// when the mobile field was empty.
								if (!("").equals(mobile)) {
									stringBuffer.append("\n电话：" + mobile);
								} else {
									stringBuffer.append("\n电话：" + tel);
								}
								stringBuffer.append("\n地址：" + address);
								stringBuffer.append("\n邮编：" + (!TextUtils.isEmpty(zipCode) ? zipCode : "暂无相关信息"));

								Intent intent = new Intent();
								// The order screen gets the new address id, the province id and
								// the display text under these extra names.
								intent.putExtra("addressId", String.valueOf(uar.addresId));
								intent.putExtra("province", String.valueOf(provinceId));
								intent.putExtra("addressText", stringBuffer.toString());
								setResult(RESULT_OK,intent);
							} else {
								setResult(RESULT_OK);
							}
							finish();
						}
					}, null);
					dialog.show();
				} else {
					showDialog(ActivityAddress.this, uar.msg);
				}
			} else if (result instanceof StopException) {
				StopException se = (StopException) result;
				showDialog(ActivityAddress.this, se.getErrorCodeDesc());
				// Besides the error description, the converted error code is also passed to
				// getExceptionDialog.
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(se.getErrorCode()));
			} else {
				// This branch covers a null result, which is neither a response nor a
				// StopException.
				showDialog(ActivityAddress.this, "无数据返回！");
			}

		}

	}

	/**
	 * Sends the edited fields for an existing address; unlike an add, success keeps the screen
	 * open.
	 */
	private class UpadateAddressTask extends AsyncTask<Void, Void, Object> {

		// 用户Id
		private String	userId;
		// 收货人
		private String	consignee;
		// 地址Id
		private String	addressId;
		// 省份Id
		private String	provinceId;
		// 城市Id
		private String	cityId;
		// 行政区Id
		private String	districtId;
		// 详细地址
		private String	address;
		// 固定电话
		private String	tel;
		// 手机
		private String	mobile;
		// 邮政编码
		private String	zipCode;
		// 是否是默认配送地址
		private String	isdefault;

		public UpadateAddressTask(String userId, String consignee, String addressId, String provinceId, String cityId, String districtId, String address, String tel, String mobile,
				String zipCode, String isdefault) {
			this.userId = userId;
			this.consignee = consignee;
			this.addressId = addressId;
			this.provinceId = provinceId;
			this.cityId = cityId;
			this.districtId = districtId;
			this.address = address;
			this.tel = tel;
			this.mobile = mobile;
			this.zipCode = zipCode;
			this.isdefault = isdefault;
		}

		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_OPERATING);
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityAddress.this);
				String weblogId = CacheData.getWeblogId();
				result = DataManager.getInstance(ActivityAddress.this).updateAddress(terNo, weblogId ,userId, consignee, addressId, provinceId, cityId, districtId, address, tel, mobile,
						zipCode, isdefault);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_OPERATING);
			if (result instanceof UpdateAddressResult) {
				final UpdateAddressResult uar = (UpdateAddressResult) result;
				if ("1001".equals(uar.rsc)) {
					// A successful update returns the screen to read-only mode.
					mTextView2.setText("编辑");
					setEditable(false);
					isEditebleInModeDetail = false;
					// Copies the saved zone ids and street address into mAddress, so the next edit
					// session preselects the new province and the cascade preselects the new city
					// and district. The validators have already rejected placeholder selections,
					// which are the only options with non-numeric values.
					if (mMode == ADDRESS_MODE_DETAIL && mAddress != null) {
						mAddress.province = Integer.valueOf(provinceId);
						mAddress.city = Integer.valueOf(cityId);
						mAddress.district = Integer.valueOf(districtId);
						mAddress.address = address;
					}
					showDialog(ActivityAddress.this, uar.msg);
				} else {
					showDialog(ActivityAddress.this, uar.msg);
				}
			} else if (result instanceof StopException) {
				StopException se = (StopException) result;
				showDialog(ActivityAddress.this, se.getErrorCodeDesc());
			} else {
				showDialog(ActivityAddress.this, "无数据返回！");
			}

		}

	}

	/**
	 * Deletes the shown address by id; on success, the screen finishes with RESULT_OK once the
	 * user acknowledges the message.
	 */
	private class DelAddressTask extends AsyncTask<Void, Void, Object> {

		private String	userId;
		private String	addressId;

		public DelAddressTask(String userId, String addressId) {
			this.userId = userId;
			this.addressId = addressId;
		}

		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_OPERATING);
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityAddress.this);
				String weblogId = CacheData.getWeblogId();
				result = DataManager.getInstance(ActivityAddress.this).delAddress(terNo, weblogId ,userId, addressId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_OPERATING);
			// The progress dialog is dismissed first, so it closes even when the result itself is
			// ignored.
			if (!isCancelled()) {
				if (result instanceof DelAddressResult) {
					final DelAddressResult dar = (DelAddressResult) result;
					if ("1001".equals(dar.rsc)) {
						Dialog dialog = createDialog(ActivityAddress.this, dar.msg, false, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								setResult(RESULT_OK);
								finish();
							}
						}, null);
						dialog.show();
					} else {
						showDialog(ActivityAddress.this, dar.msg);
					}
				} else if (result instanceof StopException) {
					StopException se = (StopException) result;
					showDialog(ActivityAddress.this, se.getErrorCodeDesc());
				} else {
					showDialog(ActivityAddress.this, "无返回数据。");
				}
			}

		}

	}

	/**
	 * Passes only when the consignee field is not empty.
	 */
	private class ConsigneeValidator extends BaseValidator {

		public ConsigneeValidator(EditText edit) {
			super(edit);
		}

		@Override
		public boolean isValid() {
			String consignee = (String) getValue();
			boolean flag = true;
			if (TextUtils.isEmpty(consignee)) {
				flag = false;
				showToast("请输入收货人姓名");
			}
			return flag;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}

	}

	/**
	 * Fails when both phone fields are empty, or when the mobile is filled but fails
	 * StringUtil.isMobileNO. For example, an empty mobile with tel "010-1234567" passes here and
	 * leaves the format check to TelValidator.
	 */
	private class MobileValidator extends BaseValidator {

		private EditText telET;

		public MobileValidator(EditText mobileET,EditText telET) {
			super(mobileET);
			this.telET = telET;
		}

		@Override
		public boolean isValid() {
			boolean flag = false;
			String mobile = (String) getValue();
			String tel = telET.getText().toString();
			if (TextUtils.isEmpty(mobile)) {
				if (TextUtils.isEmpty(tel)) {
					flag = false;
					showToast("固定电话和手机号必填一项");
				} else {
					flag = true;
				}
			} else if (!StringUtil.isMobileNO(mobile)) {
				flag = false;
				showToast("请输入正确的手机号码");
			} else {
				flag = true;
			}
			return flag;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}

	}

	/**
	 * The zip code is optional: empty passes, otherwise it must be all digits and exactly six
	 * characters. "12345" fails, "123456" passes.
	 */
	private class ZipCodeValidator extends BaseValidator {

		public ZipCodeValidator(EditText edit) {
			super(edit);
		}

		@Override
		public boolean isValid() {
			String zipcode = (String) getValue();
			boolean flag = false;
			if (!TextUtils.isEmpty(zipcode)) {
				if (!StringUtil.isAllNum(zipcode) || zipcode.length() != 6) {
					flag = false;
					showToast("邮编应为6位的数字");
				} else {
					flag = true;
				}
			} else {
				flag = true;
			}
			return flag;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}

	}

	/**
	 * Reads mProvinceSP directly and fails when it shows the loading label or the prompt; a null
	 * label, from a spinner with no selected item, passes.
	 */
	private class ProvinceValidator extends BaseValidator {

		public ProvinceValidator(Spinner sp) {
			super(sp);
		}

		@Override
		public boolean isValid() {
			boolean flag = false;
			String province = null;
			SpinnerOption soProvince = (SpinnerOption) mProvinceSP.getSelectedItem();
			if (soProvince != null) {
				province = soProvince.label;
			}
			if (SPINNER_PROVINCE_DEFAULT_VALUE.equals(province) | SPINNER_PROVINCE_WORDS.equals(province)) {
				flag = false;
				showToast("请选择您所在的省份");
			} else {
				flag = true;
			}
			return flag;
		}

		@Override
		public Object getValue() {
			return null;
		}

	}

	/**
	 * Fails when the city spinner shows its loading label or its prompt.
	 */
	private class CityValidator extends BaseValidator {

		public CityValidator(Spinner sp) {
			super(sp);
		}

		@Override
		public Object getValue() {
			return null;
		}

		@Override
		public boolean isValid() {
			boolean flag = false;
			String city = null;
			SpinnerOption soCity = (SpinnerOption) mCitySP.getSelectedItem();
			if (soCity != null) {
				city = soCity.label;
			}
			if (SPINNER_CITY_DEFAULT_VALUE.equals(city) || SPINNER_CITY_WORDS.equals(city)) {
				flag = false;
				showToast("请选择您所在的城市");
			} else {
				flag = true;
			}
			return flag;
		}

	}

	/**
	 * Fails when the district spinner shows its loading label or its prompt.
	 */
	private class DistrictValidator extends BaseValidator {

		public DistrictValidator(Spinner sp) {
			super(sp);
		}

		@Override
		public Object getValue() {
			return null;
		}

		@Override
		public boolean isValid() {
			boolean flag = false;
			String district = null;
			SpinnerOption soDistrict = (SpinnerOption) mDistrictSP.getSelectedItem();
			if (soDistrict != null) {
				district = soDistrict.label;
			}
			if (SPINNER_DISTRICT_DEFAULT_VALUE.equals(district) || SPINNER_DISTRICT_WORDS.equals(district)) {
				flag = false;
				showToast("请选择您所在的地区");
			} else {
				flag = true;
			}
			return flag;
		}

	}

	/**
	 * Passes only when the street address is not empty.
	 */
	private class AddressValidator extends BaseValidator {

		public AddressValidator(EditText edit) {
			super(edit);
		}

		@Override
		public boolean isValid() {
			String address = (String) getValue();
			boolean flag = true;
			if (TextUtils.isEmpty(address)) {
				flag = false;
				showToast("请输入详细地址");
			}
			return flag;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}

	}

	/**
	 * Mirrors MobileValidator: both phone fields empty fails; a filled landline must pass
	 * StringUtil.isTelephone; an empty landline with a mobile passes.
	 */
	private class TelValidator extends BaseValidator {
		private EditText mobileET;

		public TelValidator(EditText edit,EditText mobileET) {
			super(edit);
			this.mobileET = mobileET;
		}

		@Override
		public boolean isValid() {
			boolean flag = false;
			String tel = (String) getValue();
			String mobile = mobileET.getText().toString();
			if (TextUtils.isEmpty(tel)) {
				if (TextUtils.isEmpty(mobile)) {
					flag = false;
					showToast("固定电话和手机号必填一项");
				} else {
					flag = true;
				}
			} else if (!StringUtil.isTelephone(tel)) {
				flag = false;
				showToast("固定号码格式为：区号-电话号码(区号3-4位，电话号码6-8位)");
			} else {
				flag = true;
			}
			return flag;
		}

		@Override
		public Object getValue() {
			EditText et = (EditText) getView();
			return et.getText().toString();
		}

	}

	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when onCreate attaches it. Only the first change enters edit mode and loads provinces; later
	 * toggles only change the checked state that onAddOrUpdate reads.
	 */
	private CompoundButton.OnCheckedChangeListener	mOnCheckedChangeListener			= new CompoundButton.OnCheckedChangeListener() {

																							@Override
																							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
																								XLog.d(TAG, "mOnCheckedChangeListener->onClick()");
																								if (!isEditebleInModeDetail) {
																									setEditable(true);
																									isEditebleInModeDetail = true;
																									mDefaultAddressButton.requestFocus();
																									Utility.cancelTaskInterrupt(mGetZoneListProvinceTask);
																									mGetZoneListProvinceTask = new GetZoneListTask(
																											GetZoneListTask.TYPE_GET_PROVINCE, String
																													.valueOf(mAddress.country), String
																													.valueOf(mAddress.province));
																									mGetZoneListProvinceTask.execute();
																								}
																							}
																						};

	/**
	 * Acts only in detail mode, and only before editing starts: it enters edit mode, focuses the
	 * edit text whose read-only view was tapped, and loads provinces with the saved one
	 * preselected. A tap on the summary matches none of the field views, so it just enters edit
	 * mode.
	 */
	private View.OnClickListener					mEditTextOnClickListenerListener	= new View.OnClickListener() {
																							@Override
																							public void onClick(View v) {
																								XLog.d(TAG, "mEditTextChangeModeListener->onClick()");
																								if (mMode == ADDRESS_MODE_DETAIL) {
																									XLog.d(TAG, "isEditebleInModeDetail:"
																											+ isEditebleInModeDetail);
																									if (!isEditebleInModeDetail) {
																										setEditable(true);
																										isEditebleInModeDetail = true;
																										if(v == mConsigneeET.getTextView()) {
																											mConsigneeET.getEditText().requestFocus();
																										} else if(v == mMobileET.getTextView()) {
																											mMobileET.getEditText().requestFocus();
																										} else if(v == mZipcodeET.getTextView()) {
																											mZipcodeET.getEditText().requestFocus();
																										} else if(v == mAddressET.getTextView()) {
																											mAddressET.getEditText().requestFocus();
																										} else if(v == mTelET.getTextView()) {
																											mTelET.getEditText().requestFocus();
																										}
																										Utility.cancelTaskInterrupt(mGetZoneListProvinceTask);
																										mGetZoneListProvinceTask = new GetZoneListTask(
																												GetZoneListTask.TYPE_GET_PROVINCE, String
																														.valueOf(mAddress.country), String
																														.valueOf(mAddress.province));
																										mGetZoneListProvinceTask.execute();
																									}
																								}
																							}
																						};

}
