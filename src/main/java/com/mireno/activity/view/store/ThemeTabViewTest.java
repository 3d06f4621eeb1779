/*
 * The same theme tab strip, built on MagicIndicator's CommonNavigator instead of a RecyclerView.
 * Each title inflates fragment_theme_tablayout, which holds a name text and an underline image.
 * Selection is shown by enlarging the text and revealing the underline in the title change
 * callbacks. No ViewPager drives the indicator, so selection changes only when code calls
 * binding.indicator.onPageSelected, either from a title click or from setCurrentSelected. Title
 * clicks are also forwarded to the optional OnThemeFilterMenuClick.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ItemThemeTabTestBinding;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.listener.OnThemeFilterMenuClick;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ThemeTabViewTest extends BaseView<ItemThemeTabTestBinding> {

    List<ResultThemeData.DescBean> descBeans = null;
    private Context mContext;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private OnThemeFilterMenuClick onThemeFilterMenuClick;

    public ThemeTabViewTest(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public ThemeTabViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public ThemeTabViewTest(Context context, List<ResultThemeData.DescBean> descBeans) {
        super(context);
        mContext = context;
        this.descBeans = descBeans;
        initData();
    }

    private void initData() {
        if (null != descBeans) {
            CommonNavigator navigator = new CommonNavigator(mContext);
            commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // An empty list yields zero titles and an empty strip.
                    return descBeans == null ? 0 : descBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    // The navigator calls this once for each index from 0 to getCount()-1. Each
                    // call builds a fresh title view from mContext rather than from the context
                    // argument.
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                    commonPagerTitleView.setContentView(R.layout.fragment_theme_tablayout);
                    TextView tvName = commonPagerTitleView.findViewById(R.id.name);
                    ImageView ivLine = commonPagerTitleView.findViewById(R.id.line);
                    tvName.setText(descBeans.get(index).getThemeTitle());
                    // The grey color is set once and never changed by the selection callbacks, so
                    // selected and unselected titles differ only in size and underline.
                    tvName.setTextColor(mContext.getResources().getColor(R.color.e666666));
                    // Starts hidden; only onSelected reveals the underline.
                    ivLine.setVisibility(View.INVISIBLE);
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Marks this index as selected on the indicator, which makes the
                            // navigator call onSelected on this title and onDeselected on the
                            // previous one. It then notifies the listener with the same index.
                            binding.indicator.onPageSelected(index);
                            if (null != onThemeFilterMenuClick) {
                                onThemeFilterMenuClick.onThemeTabClick(index);
                            }
                        }
                    });
                    // Selected titles use text size 15 with the underline shown, and deselected
                    // titles fall back to 13 with it hidden. The leave and enter progress
                    // callbacks are empty, so the change between the two states is instant.
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            //选中
                            tvName.setTextSize(15);
                            ivLine.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            //未选中
                            tvName.setTextSize(13);
                            ivLine.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }
                    });

                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returning null draws no sliding indicator; each title's own underline image
                    // marks the selection instead.
                    return null;
                }
            };
            navigator.setAdapter(commonNavigatorAdapter);
            binding.indicator.setNavigator(navigator);
        }
    }

    /**
     * Moves the selection without notifying the listener, since only title clicks call
     * onThemeTabClick.
     */
    public void setCurrentSelected(int pos) {
        binding.indicator.onPageSelected(pos);
    }

    public void setListener(OnThemeFilterMenuClick listener) {
        this.onThemeFilterMenuClick = listener;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.item_theme_tab_test;
    }
}
