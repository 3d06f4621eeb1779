/*
 * Builds a horizontal row of filter titles in the binding's indicator, one per SubFilter, through
 * a CommonNavigator. Every constructor calls setupNavigator, but only the list constructor
 * supplies filters, so the other two leave the indicator without a navigator. Each title shows the
 * filter name. When GoodsFilterRebuilderFactory holds a non-blank selected value for the filter's
 * code, the title adds that value and switches to red styling. A tap marks the title as selected
 * in the indicator and reports the filter's code and name to the listener given to setListener.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anet.channel.util.StringUtils;

import callback.FilterSelectListener;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.SubFilter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import databinding.ThemeFilterTitleBinding;

import navigator.NavigatorAdapter;
import navigator.TitleIndicator;
import navigator.PagerTitleView;

public class ThemeFilterTitleView extends BaseView<ThemeFilterTitleBinding> {

    /**
     * Filters shown as titles, in order. The list the constructor stored is read again on each
     * getCount and getTitleView call.
     */
    List<SubFilter> subFilters = null;

    private NavigatorAdapter navigatorAdapter;

    /**
     * Kept for building titles and colours because inside the adapter the getTitleView parameter
     * named context shadows the outer one.
     */
    private Context context;

    /**
     * The list is assigned before setupNavigator runs, because that method returns early while
     * subFilters is null.
     */
    public ThemeFilterTitleView(Context context, List<SubFilter> subFilters) {
        super(context);
        this.context=context;
        this.subFilters = subFilters;
        setupNavigator();

    }

    private void setupNavigator() {
        // With a null list no navigator is attached; the context-only and attribute constructors
        // always take this path.
        if (subFilters != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter = new NavigatorAdapter() {
                @Override
                public int getCount() {
                    // Guards against a null list, although setupNavigator already returned when it
                    // was null.
                    return subFilters == null ? 0 : subFilters.size();
                }

                @Override
                public PagerTitleView getTitleView(Context context, final int index) {
                    // Each call inflates a fresh title from fragment_theme_tablayout_filter.
                    // findViewById returns null if name or line is missing from that layout.
                    CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(ThemeFilterTitleView.this.context);
                    pagerTitleView.setContentView(R.layout.fragment_theme_tablayout_filter);
                    final TextView name = (TextView) pagerTitleView.findViewById(R.id.name);
                    ImageView line = (ImageView) pagerTitleView.findViewById(R.id.line);

                    // Default look for a filter with no selection: gray text and a gray
                    // background, replaced below when a value is selected.
                    name.setTextColor(ThemeFilterTitleView.this.context.getResources().getColor(R.color.e666666));
                    name.setBackground(getResources().getDrawable(R.drawable.theme_filter_title_gray));

                    name.setText(subFilters.get(index).getName());
                    // A filter counts as applied when its selected value is not blank. For
                    // example, name Price with value 0-100 gives the text Price-0-100 in red with
                    // the red down arrow.
                    if (StringUtils.isNotBlank(GoodsFilterRebuilderFactory.getInstance().getSelectedValue(subFilters.get(index).getCode())))//已经进行了刷选动作
                    {
                        name.setText(subFilters.get(index).getName() + "-" + GoodsFilterRebuilderFactory.getInstance().getSelectedValue(subFilters.get(index).getCode()));
                        name.setTextColor(ThemeFilterTitleView.this.context.getResources().getColor(R.color.ff6a6a));
                        name.setBackground(getResources().getDrawable(R.drawable.theme_filter_title_red));
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.arrow_bottom_red);
                        if (drawable != null) {
                            // The arrow goes at the end side of the text; if the drawable is null,
                            // the title keeps no compound drawable.
                            name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        }
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.arrow_down);
                        if (drawable != null) {
                            name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        }
                    }
                    // The underline from the layout is always hidden, so selection is shown only
                    // by colour and background.
                    line.setVisibility(View.INVISIBLE);
                    pagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The index is captured when the title is built. The indicator moves
                            // first, then the listener is called; the listener is read at click
                            // time, so one set after construction still applies.
                            binding.indicator.onPageSelected(index);
                            if (listener != null) {
                                listener.onFilterSelected(subFilters.get(index).getCode(), subFilters.get(index).getName());
                            }
                        }
                    });

                    // Both onSelected and onDeselected set size 13, so selection never changes the
                    // text size. onEnter and onLeave do nothing.
                    pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            name.setTextSize(13);

                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            name.setTextSize(13);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });

                    return pagerTitleView;
                }

                @Override
                public TitleIndicator getIndicator(Context context) {
                    // Null means no indicator is drawn under the titles.
                    return null;
                }

            });
            binding.indicator.setNavigator(commonNavigator);
        }
    }

    /**
     * Moves the indicator to position without calling the listener. Position should be below the
     * filter count.
     */
    public void setCurrentSelected(int position) {
        binding.indicator.onPageSelected(position);
    }


    private FilterSelectListener listener;

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public ThemeFilterTitleView(Context context) {
        super(context);
        this.context=context;
        setupNavigator();
    }

    public ThemeFilterTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupNavigator();
    }

    @Override
    protected int setupLayoutId() {
        // The binding for this layout has to provide the indicator field that the methods above
        // use.
        return R.layout.item_theme_tab_test;
    }
}
