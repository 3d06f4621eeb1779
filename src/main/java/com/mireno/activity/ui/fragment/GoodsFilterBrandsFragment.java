/*
 * Shows a brand picker: brand filter values from the arguments are wrapped as sort models, given
 * the first letter of their pinyin, sorted, and listed next to a letter sidebar that jumps to a
 * letter's first entry. An extra "全部" entry goes at the top of the list. Choosing an entry or
 * tapping back or the title posts a FilterEvent to the "chooseBrand" bus tag, which is how the
 * host learns the result. filledData also fills and sizes the sidebar, so it runs before the
 * adapter is built.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.BaseTitleFragment;
import com.mireno.activity.databinding.FragmentGoodsFilterBrandBinding;
import com.mireno.activity.ui.adapter.BrandFilterAdapter;
import com.mireno.activity.ui.entity.BrandsSortModel;
import com.mireno.activity.ui.entity.FilterEvent;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.util.PinyinUtils;
import com.mireno.activity.view.SidebarView;
import com.mireno.activity.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;
import java.util.List;
import java.util.Set;

public class GoodsFilterBrandsFragment extends BaseTitleFragment<FragmentGoodsFilterBrandBinding, BasePresenter> {
    /**
     * Built in initData; the sidebar listener reads it, so it is null until initData has finished.
     */
    private BrandFilterAdapter mBrandFilterAdapter;


    /**
     * The list is stored as a Serializable under "values", so the caller must pass a List
     * implementation that is serializable.
     */
    public static GoodsFilterBrandsFragment newInstance(List<SubFilterValue> values) {
        GoodsFilterBrandsFragment fragment = new GoodsFilterBrandsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) values);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        binding.sidebar.setTextView(null);
        binding.sidebar.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String arg) {
                // The adapter answers -1 when no row starts with that letter, and the list then
                // stays where it is.
                int position = mBrandFilterAdapter.getPositionForSection(arg.charAt(0));

                if (position != -1) {
                    binding.brandList.scrollToPosition(position);
                }
            }
        });
        List<BrandsSortModel> list = filledData((List<SubFilterValue>) getArguments().get("values"));
        // Sorting happens before the "全部" entry is added, so that entry stays first whatever its
        // letters are.
        Collections.sort(list, new PinyinUtils.PinyinComparator());
        BrandsSortModel sortModel = new BrandsSortModel();
        sortModel.setName("全部");
        sortModel.setSortLetters("全部品牌");
        sortModel.setChecked(false);
        sortModel.setValue(new SubFilterValue());
        // The "全部" entry starts checked only when the arguments carry a true "default" flag; a
        // missing key reads as false.
        if (getArguments().getBoolean("default")) {
            sortModel.setChecked(true);
        }
        list.add(0, sortModel);
        mBrandFilterAdapter = new BrandFilterAdapter(list, brandFilterItemClick);
        binding.brandList.setAdapter(mBrandFilterAdapter);
    }

    /**
     * Returns one model per value whose pinyin is non-empty. Values with empty pinyin are dropped
     * from the list and from the sidebar.
     */
    private List<BrandsSortModel> filledData(List<SubFilterValue> values) {
        ArrayList<String> arr = new ArrayList<>();
        ArrayList<BrandsSortModel> list = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            BrandsSortModel sortModel = new BrandsSortModel();
            sortModel.setName(values.get(i).getName());
            sortModel.setValue(values.get(i));
            sortModel.setChecked(values.get(i).isChecked());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPinYin(values.get(i).getName());
            if (TextUtils.isEmpty(pinyin)) {
                continue;
            }
            // Only the first pinyin character is used. For example, a pinyin starting with a digit
            // fails the [A-Z] test and is filed under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
                arr.add(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                arr.add("#");
            }
            list.add(sortModel);
        }
        // Until this call, arr has one letter per brand, so repeated letters are collapsed before
        // the sidebar gets them.
        resetList(arr);
        binding.sidebar.setArrLetters(arr);
        // The sidebar is 12dp tall per distinct letter. For example, five letters give a 60dp
        // sidebar, converted to pixels.
        int height = SizeUtils.dp2px(12f) * arr.size();
        binding.sidebar.getLayoutParams().height = height;
        return list;
    }

    private void resetList(ArrayList<String> arr) {
        // Leaves one entry per letter; TreeSet keeps the letters in alphabetical order, and "#"
        // goes last as in the sorted list, so the sidebar order follows the list.
        Set set = new TreeSet();
        set.addAll(arr);
        arr.clear();
        arr.addAll(set);
        if (arr.remove("#")) {
            arr.add("#");
        }
    }

    private BrandFilterAdapter.BrandFilterItemClick brandFilterItemClick = new BrandFilterAdapter.BrandFilterItemClick() {
        @Override
        public void select(SubFilterValue value) {
            // Only the chosen SubFilterValue is sent. For the "全部" entry that is an empty
            // SubFilterValue.
            BusUtils.post("chooseBrand", new FilterEvent("brand_choose", value));
        }
    };

    @Override
    protected void initView(TitleView title) {
        title.setTitle(R.mipmap.arrow_back, R.string.brands_label, R.color.e333333, R.color.white);
        title.setOnClickListener(this);
        title.setListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.title:
                // Back and title taps post a "brand_back" event with no value, unlike a selection.
                BusUtils.post("chooseBrand", new FilterEvent("brand_back"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_goods_filter_brand;
    }
}
