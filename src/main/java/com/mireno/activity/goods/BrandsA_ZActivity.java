/*
 * Shows every brand in a list grouped by the first letter of its pinyin spelling, with a letter
 * side bar, and hands the tapped brand's code and name back to the calling screen. onAbCreate
 * wires the side bar, list and close listeners, then initData shows a loading layout and asks
 * BrandsService for all brands. The reply arrives at the mGetBrandsAll handler, which turns each
 * brand into a sort model through filledData, sorts them with PinyinComparator and then creates or
 * refreshes the adapter. The mDestroyed flag, set in onDestroy, stops a late reply from touching
 * views.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.BrandsService;
import com.dalbelix.service.bean.brands.BrandsItem;
import com.dalbelix.service.bean.brands.BransA_ZResponse;
import com.mireno.activity.R;
import com.mireno.adapter.BrandFilterAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.BrandsSortModel;
import com.mireno.util.ViewInject;
import com.mireno.util.sort.CharacterParser;
import com.mireno.util.sort.PinyinComparator;
import com.mireno.view.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 品牌专区 the activity for A-->Z
 */

public class BrandsA_ZActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.filter_options)
    private ListView mSortListView;
    @ViewInject(R.id.sidebar)
    private SideBar mSideBar;
    @ViewInject(R.id.brand_filter_fragment)
    private ViewGroup mContainer;
    @ViewInject(R.id.tv_finished)
    private TextView mFinished;
    private BrandFilterAdapter mBrandFilterAdapter;
    private BrandsService mBrandsService;
    private boolean mDestroyed;
    
    /*
     * helpers for charactor parsing
     */
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_brands_a2z;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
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
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        mBrandsService = new BrandsService(mBaseGsonService);
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinComparator();
        /*
         * The floating indicator which shows the 'current' char user selects
         */
        mSideBar.setTextView(null);
        /*
         * this listener will scroll list view while user selects the current
         * char
         */
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                /* invoked while current char selected */
                if (!TextUtils.isEmpty(s) && mBrandFilterAdapter != null) {
                    // The adapter looks up the first list position for the touched letter. It
                    // returns -1 when no brand falls under that letter, and then the list is left
                    // where it is.
                    int position = mBrandFilterAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        // For example, with one header view and the section starting at adapter
                        // row 5, the list is moved to row 6.
                        mSortListView.setSelection(mSortListView.getHeaderViewsCount() + position);
                        /* must add the numbers of head view */
                    }
                }
            }
        });
        /* listener will be invoked while user selects the brand */
        mSortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                BrandsSortModel entity = (BrandsSortModel) mBrandFilterAdapter.getItem(position);
                // Reuses the launching intent so its existing extras travel back too, or uses a
                // new one when there is none. The caller reads the brand from "bc" (code) and "bn"
                // (name) with result code RESULT_FIRST_USER.
                final Intent i = BrandsA_ZActivity.this.getIntent();
                final Intent j = i == null ? new Intent() : i;
                j.putExtra("bc", entity.getBrand().getBrandCode());
                j.putExtra("bn", entity.getBrand().getBrandName());
                BrandsA_ZActivity.this.setResult(Activity.RESULT_FIRST_USER, j);
                BrandsA_ZActivity.this.finish();
            }
        });

        mFinished.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BrandsA_ZActivity.this.finish();

            }
        });
        initData();
    }

    Handler mGetBrandsAll = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after onDestroy is dropped before any view is touched.
            if (mDestroyed) {
                return;
            }
            // The loading layout is removed for every reply code. Codes other than SUCCESS fall
            // through to default and leave the list as it was.
            dismissLoadingLayout(BrandsA_ZActivity.this.mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BransA_ZResponse) {
                        BransA_ZResponse response = (BransA_ZResponse) msg.obj;
                        if (response != null && response.getResult() != null) {
                            List<BrandsItem> list = response.getResult();
                            if (list != null) {
                                List<BrandsSortModel> sourceDateList = filledData(list);
                                // 根据a-z进行排序源数据
                                Collections.sort(sourceDateList, mPinyinComparator);
                                // The first successful reply creates and attaches the adapter.
                                // Later replies replace its content through updateListView.
                                if (mBrandFilterAdapter == null) {
                                    mBrandFilterAdapter = new BrandFilterAdapter(mContext, sourceDateList);
                                    mSortListView.setAdapter(mBrandFilterAdapter);
                                } else {
                                    mBrandFilterAdapter.updateListView(sourceDateList);
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        };
    };

    /**
     * 为ListView填充数据
     * 
     * @param totalItems
     * @return
     */
    private List<BrandsSortModel> filledData(List<BrandsItem> totalItems) {
        // Builds one sort model per brand and drops brands whose pinyin spelling is null or "".
        // The sort letter is the upper-cased first character when it is A–Z and "#" otherwise. For
        // example, a spelling starting with "b" gives "B", and one starting with "3" gives "#".
        List<BrandsSortModel> mSortList = new ArrayList<BrandsSortModel>();

        for (int i = 0, size = totalItems.size(); i < size; i++) {
            BrandsSortModel sortModel = new BrandsSortModel();
            sortModel.setName(totalItems.get(i).getBrandName());
            sortModel.setBrand(totalItems.get(i));
            // 汉字转换成拼音
            String pinyin = mCharacterParser.getSelling(totalItems.get(i).getBrandName());
            if (pinyin == null || pinyin.equals(""))
                continue;
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }

        return mSortList;

    }

    /**
     * Runs last in onAbCreate so every listener is in place before the request goes out. The reply
     * is delivered to mGetBrandsAll.
     */
    private void initData() {
        showLoadingLayout(mContainer);
        mBrandsService.getA_Z(mGetBrandsAll, null);
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so any message still queued sees it and returns early.
        mDestroyed = true;
        super.onDestroy();
        if (mBrandFilterAdapter != null) {
            mBrandFilterAdapter = null;
        }
        if (mGetBrandsAll != null) {
            // Pending replies are removed from the queue before the handler reference is cleared.
            mGetBrandsAll.removeCallbacksAndMessages(null);
            mGetBrandsAll = null;
        }
    }
}
