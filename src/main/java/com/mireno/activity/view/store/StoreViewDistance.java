/*
 * A vertical spacer whose root view height is set to a dp amount, converted to pixels with
 * SizeUtils.dp2px.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.FragmentStoreDistanceBinding;

public class StoreViewDistance extends BaseView<FragmentStoreDistanceBinding> {
    private Context mContext;
    private int hdp;

    public StoreViewDistance(Context context, int hdp) {
        super(context);
        mContext = context;
        this.hdp = hdp;
        initData();
    }

    public StoreViewDistance(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public StoreViewDistance(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    private void initData() {
        // Writes straight into the existing layout params, so the height applies on the first
        // layout pass. For example, hdp 10 on a density-3 screen gives 30 px. The one- and
        // two-argument constructors leave hdp at 0, which gives a zero height.
        binding.rootView.getLayoutParams().height = SizeUtils.dp2px(hdp);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_distance;
    }
}
