/*
 * Brand filter page for the goods search list. It turns the brand values from the arguments into
 * models keyed by the uppercased first pinyin letter, sorts them, and puts an "all brands" entry
 * at the top. A letter sidebar scrolls the list to that letter's first entry. Taps report the
 * chosen brand code, or null for the "all" entry, to SearchGoodsListActivity through
 * refreshFilter("brand", …), and the finished button calls refreshFilter(null, null).
 */
package com.mireno.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.BrandFilterAdapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.bean.BrandsSortModel;
import com.mireno.util.ViewInject;
import com.mireno.util.sort.PinyinComparator;
import com.mireno.activity.util.PinyinUtils;
import com.mireno.view.sidebar.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品列表页---品牌筛选页面
 */
public class GoodsFilterBrandsFragment extends AbBaseFragment {

    @ViewInject(R.id.filter_options)
    private ListView mSortListView;
    private BrandFilterAdapter mBrandFilterAdapter;

    @ViewInject(R.id.tv_finished)
    private TextView mFinished;

    @ViewInject(R.id.sidebar)
    private SideBar mSideBar;

    private PinyinComparator mPinyinComparator;

    @ViewInject(R.id.brand_filter_fragment)
    private ViewGroup mContainer ;

    /**
     * The boolean decides whether the "全部" entry starts checked. The values list must be
     * Serializable, since it is cast to Serializable before being put in the bundle.
     */
    public static GoodsFilterBrandsFragment newInstance(List<SubFilterValue> values, boolean defaultValue) {
        GoodsFilterBrandsFragment filter = new GoodsFilterBrandsFragment();
        Bundle bn = new Bundle() ;
        bn.putSerializable("values",(Serializable) values );
        bn.putBoolean("default",defaultValue) ;
        filter.setArguments(bn);
        return filter;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_brands_a2z;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View view) {
        // The comparator must exist before initData sorts with it.
        mPinyinComparator = new PinyinComparator();
        mSideBar.setTextView(null);

        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mBrandFilterAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adds the header count because ListView positions include header views while
                    // the adapter's section positions do not.
                    mSortListView.setSelection(position + mSortListView.getHeaderViewsCount());
                }

            }
        });

        mSortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "全部" entry prepended in initData and clears the brand filter;
                // every other row passes its SubFilterValue code.
                if (position == 0) {
                    ((SearchGoodsListActivity) getActivity()).refreshFilter("brand", null);
                } else {
                    BrandsSortModel model = (BrandsSortModel) mBrandFilterAdapter.getItem(position);
                    ((SearchGoodsListActivity) getActivity()).refreshFilter("brand", model.getValue().getCode());
                }


            }
        });

        mFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchGoodsListActivity) getActivity()).refreshFilter(null, null);
            }
        });
        initData();
    }

    /**
     * The models are sorted before the "全部" entry is inserted, so that entry always stays first
     * whatever letter the comparator would give it.
     */
    private void initData() {
        List<SubFilterValue> values = (List<SubFilterValue>) getArguments().get("values");
        List<BrandsSortModel> models = filledData(values);
        Collections.sort(models, mPinyinComparator);
        BrandsSortModel bsm = new BrandsSortModel();
        bsm.setName("全部");
        bsm.setSortLetters("全部品牌");
        bsm.setChecked(false);
        boolean isDefaultvalue = getArguments().getBoolean("default");
        if (isDefaultvalue) {
            bsm.setChecked(true);
        }
        models.add(0, bsm);

        mBrandFilterAdapter = new BrandFilterAdapter(getActivity(), models);
        mSortListView.setAdapter(mBrandFilterAdapter);
    }


    /**
     * Builds one model per value, copying name, value and checked state. The sort letter is the
     * first pinyin character uppercased, for example pinyin "abc" gives "A", and anything outside
     * A–Z gives "#".
     */
    private List<BrandsSortModel> filledData(List<SubFilterValue> values) {
        List<BrandsSortModel> mSortList = new ArrayList<BrandsSortModel>();

        for (int i = 0; i < values.size(); i++) {
            BrandsSortModel sortModel = new BrandsSortModel();
            sortModel.setName(values.get(i).getName());
            sortModel.setValue(values.get(i));
            sortModel.setChecked(values.get(i).isChecked());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPinYin(values.get(i).getName());
            if (!TextUtils.isEmpty(pinyin)) {
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                // Values whose pinyin comes out empty are left out of the list entirely.
                mSortList.add(sortModel);
            }


        }
        return mSortList;

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "品牌筛选";
    }
}
