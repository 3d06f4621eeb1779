/*
 * A sort toggle for a list header. Each click on the root view moves a three-state status from
 * normal to ascending (UP) to descending (DOWN). It swaps the two arrow icons and the title colour
 * to match, then reports the view id and the new status to an optional FilterCallback. setNormal
 * lets a caller reset the view without firing the callback.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewFilterLayoutBinding;
import com.mireno.activity.ui.callback.FilterCallback;

public class FilterView extends BaseView<ViewFilterLayoutBinding> implements View.OnClickListener {

    /**
     * Holds NORMAL, UP or DOWN. It starts at 0, so a new view is NORMAL even before setNormal is
     * called.
     */
    private int status;
    private static final int NORMAL=0;
    private static final int UP=1;
    private static final int DOWN=-1;
    private FilterCallback callback;

    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_filter_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole layout root takes clicks, so tapping the title or either arrow changes the
        // sort.
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    protected int[] setupStyleable() {
        return R.styleable.View;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray ta) {
        super.setViewFromTypedArray(ta);
        // An absent or empty value keeps the layout's own title.
        String title = ta.getString(R.styleable.View_viewTitle);
        // TextUtils.isEmpty treats null and "" alike, so both keep the default text.
        if (!TextUtils.isEmpty(title)){
            binding.title.setText(title);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Resets the state and the visuals only. Unlike onClick, it does not notify the callback.
     */
    public void setNormal(){
        status=NORMAL;
        binding.top.setImageResource(R.mipmap.icon_sort_top);
        binding.bottom.setImageResource(R.mipmap.icon_sort_bottom);
        binding.title.setTextColor(getResources().getColor(R.color.e666666));
    }

    public void setOnFilterChangedListener(FilterCallback callback){
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // Increment-and-wrap gives the order NORMAL, UP, DOWN, NORMAL: 0 becomes 1, 1 becomes 2
        // and wraps to -1, and -1 becomes 0.
        status++;
        if (status>UP){
            status=DOWN;
        }
        switch (status){
            case NORMAL:
                setNormal();
                break;
            case UP:
                binding.top.setImageResource(R.mipmap.icon_sort_top_selected);
                binding.bottom.setImageResource(R.mipmap.icon_sort_bottom);
                binding.title.setTextColor(getResources().getColor(R.color.e333333));
                break;
            case DOWN:
                binding.top.setImageResource(R.mipmap.icon_sort_top);
                binding.bottom.setImageResource(R.mipmap.icon_sort_bottom_selected);
                binding.title.setTextColor(getResources().getColor(R.color.e333333));
                break;
        }
        // The callback is optional, and the id lets one listener tell several FilterViews apart.
        if (callback!=null){
            callback.onFilterChanged(getId(),status);
        }
    }


}
