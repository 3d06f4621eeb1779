/*
 * Shows the values of one sub-filter, which is passed in through the arguments. Both taps go back
 * to SearchGoodsListActivity.refreshFilter. A tap on the title sends two nulls. A tap on a value
 * sends the filter's code and the value's code. If the values came from the gather fragment, they
 * include its "all" entry, which has no code set there.
 */
package com.mireno.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilter;
import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.GoodsFilterSubValueAdapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.ViewInject;

public class GoodsFilterSubValueFragment extends AbBaseFragment {

    private SubFilter sub;
    private GoodsFilterSubValueAdapter mGoodsFilterSubValueAdapter;

    @ViewInject(R.id.tv_filter_subvalue_title)
    private TextView mTitle;

    @ViewInject(R.id.nsl_filter_subvalues)
    private ListView mSubValuesListView;

    public static GoodsFilterSubValueFragment newInstance(SubFilter sub) {
        GoodsFilterSubValueFragment fragment = new GoodsFilterSubValueFragment();
        Bundle args = new Bundle();
        args.putSerializable("sub", sub);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_filter_subvalue;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View parent) {
        sub = (SubFilter) getArguments().getSerializable("sub");
        // With no filter in the arguments, nothing is bound: the title stays blank and the list
        // stays without an adapter.
        if (sub != null) {
            mTitle.setText(sub.getName());
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchGoodsListActivity) getActivity()).refreshFilter(null, null);
                }
            });
            mSubValuesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The type check ignores rows that are not values. The sub captured here is
                    // the one read from the arguments when the view was created.
                    if (parent.getItemAtPosition(position) instanceof SubFilterValue) {
                        SubFilterValue value = (SubFilterValue) parent.getItemAtPosition(position);
                        ((SearchGoodsListActivity) getActivity()).refreshFilter(sub.getCode(), value.getCode());
                    }
                }
            });
            mGoodsFilterSubValueAdapter = new GoodsFilterSubValueAdapter(getActivity(), sub.getValues());
            mSubValuesListView.setAdapter(mGoodsFilterSubValueAdapter);
        }
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

}
