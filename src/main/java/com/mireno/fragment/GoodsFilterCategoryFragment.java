/*
 * Category filter page for the goods search list, showing the Subs from the arguments as
 * expandable groups with category children. Only one group stays open at a time, and on start the
 * first group flagged as expanded is opened. Tapping group 0 clears the "cid" filter and consumes
 * the tap, tapping a child sets "cid" to that child's cateId, and tapping the title calls
 * refreshFilter(null, null), all on SearchGoodsListActivity.
 */
package com.mireno.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.Subs;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.GoodsFilterCategoryExAdapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.ViewInject;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表页---分类筛选页面
 */
public class GoodsFilterCategoryFragment extends AbBaseFragment {

    @ViewInject(R.id.expandable_filter_categorys)
    private ExpandableListView mExpandListView;

    @ViewInject(R.id.tv_filter_category_title)
    private TextView tv_filter_category_title;

    private GoodsFilterCategoryExAdapter mGoodsFilterCategoryExAdapter;

    public static GoodsFilterCategoryFragment newInstance(List<Subs> subs) {
        GoodsFilterCategoryFragment filter = new GoodsFilterCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subs", (Serializable) subs);
        filter.setArguments(bundle);
        return filter;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_filter_category;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected void onAbCreateView(View view) {

        // May be null. Then no adapter is set, so no group or child events can fire and the
        // listeners below never touch the null list.
        final List<Subs> subs = (List<Subs>) getArguments().getSerializable("subs");

        mExpandListView.setGroupIndicator(null);
        if (subs != null) {
            mGoodsFilterCategoryExAdapter = new GoodsFilterCategoryExAdapter(subs, getActivity());
            mExpandListView.setAdapter(mGoodsFilterCategoryExAdapter);
        }

        tv_filter_category_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchGoodsListActivity) getActivity()).refreshFilter(null, null);
            }
        });
        //展开一个分组时收起其他分组
        mExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other index, so expanding group 2 of 4 collapses 0, 1 and 3.
                for (int i = 0; i < subs.size(); i++) {
                    if (i != groupPosition) {
                        mExpandListView.collapseGroup(i);
                    }
                }
            }
        });

        mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                boolean flag = false;
                // Returning true for group 0 consumes the click, so that group never expands and
                // only clears the category filter.
                if (groupPosition == 0) {
                    ((SearchGoodsListActivity) getActivity()).refreshFilter("cid", null);
                    flag = true;
                }
                return flag;
            }
        });

        mExpandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ((SearchGoodsListActivity) getActivity()).refreshFilter("cid", subs.get(groupPosition).getSubs().get(childPosition).getCateId() + "");
                return false;
            }
        });

        // Stops at the first group marked expanded, so at most one group is opened, which matches
        // the single-open rule above.
        for (int i = 0; subs != null && i < subs.size(); i++) {
            if (subs.get(i).isExpanded()) {
                mExpandListView.expandGroup(i); //展开第一个默认展开的分组
                break;
            }
        }


    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "分类筛选";
    }
}
