/*
 * Lets the user pick a province, then a city, then an area, fetching each list only after the
 * level above is chosen. Every request goes through UserService.getZoneList with its own Handler.
 * That handler replaces the list rows, moves tagShow to its level and updates the province and
 * city breadcrumb rows. The current* fields hold the tapped choice before its load finishes. The
 * provinceId, cityId and areaId strings are what finally leave the screen, through setResult or an
 * intent to AddAddressActivity, after which the screen finishes.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.AreaAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.ContentListView;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.ZoneBean;
import com.talnetra.bg.bean.response.ZoneListResponse;

import java.util.Date;
import java.util.List;

/**
 * 类的描述：收货地址三级联动（省市区）选择
 */
@SuppressLint("HandlerLeak")
public class ChooseProvinceCityAreaActivity extends AbBaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /** 标题 */
    @ViewInject(R.id.tv_activity_title)
    private TextView title;
    /**
     * Title bar container; tapping it steps back one level, like the back key (see onClick).
     */
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    /**
     * Frame that hosts the loading overlay shown while each region request runs.
     */
    @ViewInject(R.id.fl_address_choose_layout)
    private FrameLayout fl_address_choose_layout;

    /**
     * Breadcrumb row for the chosen province; hidden at the province level and shown once a city
     * list has loaded.
     */
    private LinearLayout llayout_province;
    private TextView tv_province;
    /**
     * Breadcrumb row for the chosen city; shown only after an area list has loaded or an area is
     * tapped.
     */
    private LinearLayout llayout_city;
    private TextView tv_city;

    /**
     * One list serves all three levels; addRegionsToAdapter swaps its rows.
     */
    private ContentListView lvArea;

    private AreaAdapter mAreaAdapter;
    private Context mContext;

    /**
     * Holds which level the list shows: "province", "city" or "area". Item taps, pull-to-refresh
     * and back all branch on it. It changes only inside a handler after a successful load,
     * so the tag always matches the rows on screen.
     */
    private String tagShow = "province";
    /**
     * Id and name of the tapped province, stored at tap time before the city list arrives, so they
     * hold the pending choice even if that load fails; the city pair below works the same way.
     */
    private String currentProvinceName;
    private Integer currentProvinceId;
    private String currentCityName;
    private Integer currentCityId;
    private String currentAreaName;
    /**
     * Province, city and area names joined with no separator on the final tap, sent onward as
     * provinceCityZone.
     */
    private String provinceCityZone = "";
    /**
     * Unlike the current* fields, these strings are set only when the next level loads
     * successfully (areaId on the final tap), and they are what gets passed on.
     */
    private String provinceId;                           // 省id
    private String cityId;                               // 市id
    private String areaId;                               // 区id
    /**
     * Extra from the launching intent: "add_address" changes the title, and "revise_address" makes
     * the final tap return a result instead of opening AddAddressActivity.
     */
    private String flag;
    /**
     * Stays 1 only when the intent has no extras; with extras but no such key, Bundle.getInt
     * yields 0. Passed on unchanged with the selection.
     */
    private int addressType = 1;

    private UserService mUserService;

    /**
     * The province and city guards are set on a tap and cleared when the matching handler runs, so
     * extra taps during a request start no second load; isAreaClicked stops a second area tap from
     * opening AddAddressActivity twice.
     */
    private boolean isProvinceClicked = false;
    private boolean isCityClicked = false;
    private boolean isAreaClicked = false;

    /** 是否显示加载流程条 */
    private boolean isShowLoading = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_choose_province_city_area;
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
        return null;
    }

    @Override
    protected void onAbCreate(Bundle arg0) {
        // Default title, replaced below when flag is "add_address".
        title.setText(getResources().getString(R.string.address_title));
        ll_title_layout.setOnClickListener(this);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            flag = bundle.getString("flag");
            addressType = bundle.getInt("addressType");
            if(!StringUtils.isBlank(flag)) {
                if (flag.equals("add_address")) {
                    title.setText("新增收货地址");
                }
            }
        }

        // The service and adapter must exist before initView binds the adapter to the list and
        // before the first load is sent.
        mUserService = new UserService(mBaseGsonService);
        mAreaAdapter = new AreaAdapter(mContext);

        initView();
        // Starts at the province level: both breadcrumbs are hidden and provinces are requested
        // under region 1.
        setVisiable("province");
    }

    private void initView() {
        llayout_province = (LinearLayout) findViewById(R.id.llayout_province);
        tv_province = (TextView) findViewById(R.id.tv_province);
        llayout_city = (LinearLayout) findViewById(R.id.llayout_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        lvArea = (ContentListView) findViewById(R.id.lvProvince);
        // Pull-to-refresh reloads the current level; paging is off, so onLoadMore below has
        // nothing to do.
        lvArea.setPullRefreshEnable(true);
        lvArea.setPullLoadEnable(false);
        lvArea.setAdapter(mAreaAdapter);
        lvArea.setOnItemClickListener(this);
        lvArea.setXListViewListener(new ContentListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Picks the request by tagShow and reuses the stored parent id, so a refresh at
                // the city level refetches the cities of currentProvinceId.
                if (tagShow.equals("province")) {

                    loadRegionFromServer(1);
                } else if (tagShow.equals("city")) {
                    loadCityRegionFromServer(currentProvinceId);
                } else {
                    loadAreaRegionFromServer(currentCityId);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // Converts the list position to an adapter index by subtracting header views. For example,
        // with one header, position 1 is item 0, and a tap on the header gives -1, which the check
        // below ignores.
        int pos = 0;
        if (lvArea.getHeaderViewsCount() > 0) {
            pos = position - lvArea.getHeaderViewsCount();
        } else {
            pos = position;
        }
        if (pos >= 0) {
            // Stores the tapped province at once, but tagShow stays "province" until
            // getCityHandler receives a good list.
            if (tagShow.equals("province") && !isProvinceClicked) {
                showLoadingLayout(fl_address_choose_layout, "正在加载...", false, true);
                isProvinceClicked = true;
                currentProvinceId = mAreaAdapter.getItem(pos).getRegionId();
                currentProvinceName = mAreaAdapter.getItem(pos).getRegionName();
                loadCityRegionFromServer(currentProvinceId);
            } else if (tagShow.equals("city") && !isCityClicked) {
                isCityClicked = true;
                currentCityId = mAreaAdapter.getItem(pos).getRegionId();
                currentCityName = mAreaAdapter.getItem(pos).getRegionName();
                showLoadingLayout(fl_address_choose_layout, "正在加载...", false, true);
                loadAreaRegionFromServer(currentCityId);
            } else if (tagShow.equals("area")) {
                // A tap at the area level lands here and completes the selection.
                areaId = mAreaAdapter.getItem(pos).getRegionId() + "";
                currentAreaName = mAreaAdapter.getItem(pos).getRegionName();
                // Both breadcrumbs are filled from the stored names before the screen is left.
                llayout_province.setVisibility(View.VISIBLE);
                tv_province.setText(currentProvinceName);
                llayout_city.setVisibility(View.VISIBLE);
                tv_city.setText(currentCityName);
                // Names are joined directly: province "P", city "C" and area "A" give "PCA".
                provinceCityZone = currentProvinceName + currentCityName + currentAreaName;

                // Revise mode sends the selection back through setResult; any other flag goes to
                // AddAddressActivity below.
                if (flag.equals("revise_address")) {

                    // 修改地址
                    Intent dataIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("provinceCityZone", provinceCityZone);
                    bundle.putString("provinceId", provinceId);
                    bundle.putString("cityId", cityId);
                    bundle.putString("areaId", areaId);
                    bundle.putInt("addressType", addressType);
                    dataIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, dataIntent);
                    isAreaClicked = false;
                    finish();
                } else if (tagShow.equals("area") && !isAreaClicked) {
                    // 新增地址
                    isAreaClicked = true;
                    // Add mode passes the selection and the original flag to AddAddressActivity
                    // and closes this screen; the guard set just above blocks a repeat tap before
                    // finish takes effect.
                    Intent intent = new Intent(ChooseProvinceCityAreaActivity.this, AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", flag);
                    bundle.putString("provinceCityZone", provinceCityZone);
                    bundle.putString("provinceId", provinceId);
                    bundle.putString("cityId", cityId);
                    bundle.putString("areaId", areaId);
                    bundle.putInt("addressType", addressType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * After a failed load, hides the breadcrumb rows at and below the given level; at "area" it
     * changes nothing.
     */
    private void setNoNetworkVisiable(String tag) {
        if (tag.equals("province")) {
            llayout_province.setVisibility(View.GONE);
            llayout_city.setVisibility(View.GONE);
        } else if (tag.equals("city")) {
            llayout_city.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a level by hiding the breadcrumbs below it and requesting its list; tagShow changes
     * only when that request's handler succeeds. Tags other than "province" and "city" do nothing
     * here.
     */
    private void setVisiable(final String tag) {
        if (tag.equals("province")) {

            llayout_province.setVisibility(View.GONE);
            llayout_city.setVisibility(View.GONE);
            loadRegionFromServer(1);
        } else if (tag.equals("city")) {
            llayout_city.setVisibility(View.GONE);
            loadCityRegionFromServer(currentProvinceId);
        }
    }

    /**
     * 加载省份
     */
    private void loadRegionFromServer(Integer regionId) {
        // isShowLoading keeps one overlay per request; whichever handler answers dismisses the
        // overlay and clears the flag.
        if(!isShowLoading) {
            showLoadingLayout(fl_address_choose_layout, "正在加载...", false, true);
            isShowLoading = true;
        }
        // Provinces are requested as the children of region 1, sent as the string "1".
        mUserService.getZoneList(getProvinceHandler, String.valueOf(regionId));
    }

    /**
     * 加载城市
     */
    private void loadCityRegionFromServer(final Integer regionId) {
        if(!isShowLoading) {
            showLoadingLayout(fl_address_choose_layout, "正在加载...", false, true);
            isShowLoading = true;
        }
        // The reply goes to getCityHandler, which decides whether the list becomes the city level.
        mUserService.getZoneList(getCityHandler, String.valueOf(regionId));
    }

    /**
     * 加载地区
     */
    private void loadAreaRegionFromServer(final Integer regionId) {
        if(!isShowLoading) {
            showLoadingLayout(fl_address_choose_layout, "正在加载...", false, true);
            isShowLoading = true;
        }
        // Same pattern with getAreaHandler; regionId is the tapped or stored city id.
        mUserService.getZoneList(getAreaHandler, String.valueOf(regionId));
    }

    /**
     * Replaces every row rather than appending, then scrolls to the top so each new level starts
     * at its first item.
     */
    private void addRegionsToAdapter(List<ZoneBean> zoneList) {
        mAreaAdapter.clear();
        mAreaAdapter.addRegionFilter(zoneList);
        mAreaAdapter.notifyDataSetChanged();
        lvArea.setSelection(0);
    }
    /**
     * Receives city lists. Every reply first stops the pull-to-refresh animation and dismisses the
     * overlay, whatever its outcome.
     */
    public Handler getCityHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // onDestroy nulls mAreaAdapter, so a reply that arrives after the screen is gone
            // returns here without touching views.
            if (mAreaAdapter == null) return;
            lvArea.setRefreshTime(AndroidUtil.getStringDateTime(new Date()));
            lvArea.stopRefresh();
            if(isShowLoading) {
                dismissLoadingLayout(fl_address_choose_layout);
                isShowLoading = false;
            }

            // Cleared for every outcome, so after an error or empty reply the user can tap a
            // province again.
            isProvinceClicked = false;
            switch(msg.what) {
                case ResponseCode.SUCCESS:
                    ZoneListResponse response = (ZoneListResponse) msg.obj;
                    // Only isOk "0" with a non-null list moves to the city level; any other reply
                    // leaves the current rows and tagShow unchanged.
                    if (response != null && response.getIsOk().equals("0")) {
                        if (response.getList() != null) {
                            addRegionsToAdapter(response.getList());
                            tagShow = "city";
                            llayout_province.setVisibility(View.VISIBLE);
                            llayout_city.setVisibility(View.GONE);
                            // For example, province id 110 becomes "110"; this is the id later
                            // passed on.
                            provinceId = String.valueOf(currentProvinceId) + "";
                            tv_province.setText(currentProvinceName);
                            // Earlier city and area choices are dropped, since they belonged to
                            // the previous province.
                            currentCityName = "";
                            currentAreaName = "";
                            cityId = "";
                            areaId = "";
                            isProvinceClicked = false;
                        } else {
                            showToast(mContext, "没有市信息", Toast.LENGTH_SHORT);
                        }
                    } else {
                        // A rejected reply shows the server message only when it is not blank.
                        if (response != null) {
                            if(StringUtils.isNotBlank(response.getMsg())) {
                                showToast(mContext, response.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case ResponseCode.WARN:
                case ResponseCode.ERROR:
                    // On failure the screen stays at the level already shown.
                    setNoNetworkVisiable(tagShow);
                    // For WARN and ERROR, msg.obj is shown as text when present.
                    if(msg != null) {
                        if(msg.obj != null) {
                            showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Receives area lists, following the same steps as getCityHandler one level down.
     */
    public Handler getAreaHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mAreaAdapter == null) return;
            lvArea.setRefreshTime(AndroidUtil.getStringDateTime(new Date()));
            lvArea.stopRefresh();
            if(isShowLoading) {
                dismissLoadingLayout(fl_address_choose_layout);
                isShowLoading = false;
            }

            // Cleared on every reply, so a failed load lets the user pick a city again.
            isCityClicked = false;
            switch(msg.what) {
                case ResponseCode.SUCCESS:
                    ZoneListResponse response = (ZoneListResponse) msg.obj;
                    if (response != null && response.getIsOk().equals("0")) {

                        if (response.getList() != null) {
                            addRegionsToAdapter(response.getList());
                            // cityId is set only now that the area list for that city has arrived;
                            // areaId waits for the final tap.
                            cityId = String.valueOf(currentCityId) + "";
                            areaId = "";
                            tagShow = "area";
                            llayout_province.setVisibility(View.VISIBLE);
                            llayout_city.setVisibility(View.VISIBLE);
                            tv_province.setText(currentProvinceName);
                            tv_city.setText(currentCityName);
                            currentAreaName = "";
                            isCityClicked = false;
                        } else {
                            showToast(mContext, "没有区信息", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (response != null) {
                            if(StringUtils.isNotBlank(response.getMsg())) {
                                showToast(mContext, response.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // On failure the screen stays at the level already shown.
                    setNoNetworkVisiable(tagShow);
                    if(msg != null) {
                        if(msg.obj != null) {
                            showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                default:
                    isCityClicked = false;
                    break;
            }
        }
    };
    /**
     * Receives province lists, both from the first load and from backing out of the city level;
     * there is no tap guard for it to clear.
     */
    public Handler getProvinceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mAreaAdapter == null) return;
            lvArea.setRefreshTime(AndroidUtil.getStringDateTime(new Date()));
            lvArea.stopRefresh();
            if(isShowLoading) {
                dismissLoadingLayout(fl_address_choose_layout);
                isShowLoading = false;
            }

            // A successful province list sets tagShow back to the province level.
            switch(msg.what) {
                case ResponseCode.SUCCESS:
                    ZoneListResponse response = (ZoneListResponse) msg.obj;
                    if (response != null && response.getIsOk().equals("0")) {

                        // Breadcrumbs are hidden on any good reply, even when the list is null and
                        // the rows stay as they were.
                        llayout_province.setVisibility(View.GONE);
                        llayout_city.setVisibility(View.GONE);
                        if (response.getList() != null) {
                            addRegionsToAdapter(response.getList());
                            tagShow = "province";
                        } else {
                            showToast(mContext, "没有省信息", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (response != null) {
                            if(StringUtils.isNotBlank(response.getMsg())) {
                                showToast(mContext, response.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case ResponseCode.WARN:
                case ResponseCode.ERROR:
                    setNoNetworkVisiable(tagShow);
                    if(msg != null) {
                        if(msg.obj != null) {
                            showToast(mContext, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_layout:
                // A tap on the title bar resets this shared flag before stepping back; the back
                // key does not.
                UIDataUtil.ADD_ADDRESS_SUCCESS = false;
                backTopStep();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backTopStep();
    }

    /**
     * Steps back one level: city reloads the provinces, area reloads the cities of
     * currentProvinceId, and the province level closes the screen. The step shows only after the
     * reload succeeds; on failure the current list and tagShow remain.
     */
    private void backTopStep() {
        if (tagShow.equals("city")) {
            setVisiable("province");
        } else if (tagShow.equals("area")) {
            setVisiable("city");
        } else {
            finish();
        }
    }

    @Override
    protected void networkConnectted() {
    }

    @Override
    protected void networkDisconnectted() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are dropped and the handler fields are nulled; any later reply to these
        // handler objects returns at the mAreaAdapter check once the adapter is nulled below.
        if (getProvinceHandler != null) {
            getProvinceHandler.removeCallbacksAndMessages(null);
            getProvinceHandler = null;
        }
        if (getCityHandler != null) {
            getCityHandler.removeCallbacksAndMessages(null);
            getCityHandler = null;
        }
        if (getAreaHandler != null) {
            getAreaHandler.removeCallbacksAndMessages(null);
            getAreaHandler = null;
        }
        if (mAreaAdapter != null) {
            mAreaAdapter = null;
        }
    }
}
