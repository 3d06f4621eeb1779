/*
 * A horizontal strip of theme tabs, built only when the view is given a list of theme
 * descriptions, using a horizontal RecyclerView and a ThemeTabAdapter. The starting selection
 * comes from the tab that ThemeDataRebuilderFactoryNew's singleton reports. A tab click first
 * moves the adapter's highlight, then forwards the position to the OnThemeFilterMenuClick set
 * through setListener, if one is set. setCurrentSelected lets the owner move the highlight from
 * outside.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ItemThemeTabBinding;
import com.mireno.activity.ui.adapter.ThemeTabAdapter;
import com.mireno.activity.ui.data.ThemeDataRebuilderFactoryNew;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.listener.OnThemeFilterMenuClick;

import java.util.List;

public class ThemeTabView extends BaseView<ItemThemeTabBinding> {

    List<ResultThemeData.DescBean> descBeans = null;
    private Context mContext;
    private ThemeTabAdapter themeTabAdapter;
    private OnThemeFilterMenuClick onThemeFilterMenuClick;

    public ThemeTabView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public ThemeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public ThemeTabView(Context context, List<ResultThemeData.DescBean> descBeans) {
        super(context);
        mContext = context;
        this.descBeans = descBeans;
        initData();
    }

    private void initData() {
        // Only the list constructor supplies descBeans. The other constructors leave it null, so
        // no layout manager or adapter is created and themeTabAdapter stays null.
        if (null != descBeans) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            binding.tabRecyclerview.setLayoutManager(linearLayoutManager);
            ThemeTabAdapter.OnStoreTabItemClick onStoreTabItemClick = new ThemeTabAdapter.OnStoreTabItemClick() {
                @Override
                public void click(int pos, ResultThemeData.DescBean descBean) {
                    // The adapter field is read at click time, and it is assigned below before any
                    // click can occur, so the anonymous listener can refer to it.
                    themeTabAdapter.setCurrentSelected(pos);
                    // The listener is optional and may be set after construction, so it is checked
                    // on every click.
                    if (null != onThemeFilterMenuClick) {
                        onThemeFilterMenuClick.onThemeTabClick(pos);
                    }
                }
            };
            themeTabAdapter = new ThemeTabAdapter(mContext, descBeans, onStoreTabItemClick);
            themeTabAdapter.setCurrentSelected(ThemeDataRebuilderFactoryNew.getInstance().getTab());
            binding.tabRecyclerview.setAdapter(themeTabAdapter);
        }
    }

    /**
     * Depends on the adapter that the list constructor builds.
     */
    public void setCurrentSelected(int pos) {
        themeTabAdapter.setCurrentSelected(pos);
    }

    public void setListener(OnThemeFilterMenuClick listener) {
        this.onThemeFilterMenuClick = listener;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.item_theme_tab;
    }
}
