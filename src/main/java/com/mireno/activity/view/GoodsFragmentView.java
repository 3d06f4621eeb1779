/*
 * Category browser: a vertical strip of first-level category tabs beside a three-column grid of
 * second- and third-level categories. update() first builds tabs from the list cached in SPUtil,
 * then asks the presenter for fresh first-level data. get1LevelClassify rebuilds the tabs only
 * when that data differs from the cache. Selecting a tab restyles it, scrolls it into view and
 * requests its sub-categories. These arrive in get2and3LevelClassify, go into the shared
 * CategoryDataFactory and feed the grid adapter.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentGoodsCategoryLevel1Binding;
import com.mireno.activity.ui.adapter.GoodsCategoryLevel2Adapter;
import com.mireno.activity.ui.entity.CategoryDataFactory;
import com.mireno.activity.ui.entity.Level1Classify;
import com.mireno.activity.ui.entity.Level23Classify;
import com.mireno.activity.ui.iView.IGoodsFragmentView;
import com.mireno.activity.ui.presenter.GoodsFragmentPresenter;
import com.mireno.activity.util.SPUtil;

import java.util.List;

public class GoodsFragmentView extends BaseRequestView<FragmentGoodsCategoryLevel1Binding, GoodsFragmentPresenter> implements IGoodsFragmentView {

    /**
     * Data behind the tabs: tab index i maps to entry i, so the list must match the children of
     * llCategorysContainer.
     */
    private List<Level1Classify> mLevel1Classifys;
    /**
     * Index of the highlighted tab, or -1 when no tab is highlighted.
     */
    private int prePosition = -1;
    /**
     * Id of the most recently selected first-level category; it is also the SPUtil key for that
     * category's cached sub-categories.
     */
    private String cateId;

    public GoodsFragmentView(Context context) {
        super(context);
    }

    public GoodsFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsFragmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected GoodsFragmentPresenter setupPresenter() {
        return new GoodsFragmentPresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    private GoodsCategoryLevel2Adapter mGoodsCategoryLevel2Adapter;

    public void update() {
        List<Level1Classify> tmpList = SPUtil.getList("level1_classify_data", Level1Classify.class);
        // With an empty cache no tabs are built here, and the first tab appears only once the
        // presenter's answer arrives.
        if (!isListEmpty(tmpList)) {
            mLevel1Classifys = tmpList;
            for (int i = 0; i < tmpList.size(); i++) {
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_category_tab_layout, null);
                TextView tv_tbLabel = ((TextView) tabView.findViewById(R.id.tv_tb_label));
                ImageView tv_tb_leftline = ((ImageView) tabView.findViewById(R.id.tv_tb_leftline));
                ImageView tv_tb_rightline = ((ImageView) tabView.findViewById(R.id.tv_tb_rightline));
                tabView.setOnClickListener(new TbLabelClickListener(i));
                tv_tb_leftline.setVisibility(View.GONE);
                tv_tbLabel.setText(tmpList.get(i).getSiteCateName());
                binding.llCategorysContainer.addView(tabView);
            }
            // Selecting tab 0 here sets prePosition to 0, which lets get1LevelClassify skip a
            // second sub-category request when the fresh data matches the cache.
            selectTab(0);
        }
        presenter.get1LevelClassify();
    }

    private void updateAdapter() {
        // The adapter is created and attached only once; later calls only replace its list.
        if (mGoodsCategoryLevel2Adapter == null) {
            mGoodsCategoryLevel2Adapter = new GoodsCategoryLevel2Adapter();
            binding.recyclerview.setAdapter(mGoodsCategoryLevel2Adapter);
        }
        mGoodsCategoryLevel2Adapter.resetList(CategoryDataFactory.getInstance().getBuilderBeans());
    }

    /**
     * 初始化主RecyclerView
     */
    private void initRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new MarginDecoration(getContext(), 10));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items the factory marks as combined span all 3 columns; every other item takes
                // one column, so three regular items share a row.
                return CategoryDataFactory.getInstance().isCombineColumn(position) ? layoutManager.getSpanCount() : 1;
            }
        });

    }


    class TbLabelClickListener implements View.OnClickListener {

        private int position;

        public TbLabelClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTab(position);
        }
    }

    @Override
    public void get1LevelClassify(List<Level1Classify> level1Classifies) {
        boolean needRenew = true;
        List<Level1Classify> tmpList = SPUtil.getList("level1_classify_data", Level1Classify.class);
        if (!isListEmpty(tmpList)) {
            // Compares the two lists through their JSON form; any change in order or in any field
            // makes the strings differ and triggers a rebuild.
            String oldStr = GsonUtils.toJson(level1Classifies);
            String newStr = GsonUtils.toJson(tmpList);
            if (newStr.equals(oldStr)) {
                needRenew = false;
            }
        }
        // With no cache at all needRenew stays true, so the first response is always stored and
        // drawn.
        if (needRenew) {
            SPUtil.putList("level1_classify_data", level1Classifies);
            mLevel1Classifys = level1Classifies;
            binding.llCategorysContainer.removeAllViews();
            // the tabs were rebuilt, so no tab is selected any more
            prePosition = -1;
            for (int i = 0; i < level1Classifies.size(); i++) {
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_category_tab_layout, null);
                TextView tv_tbLabel = ((TextView) tabView.findViewById(R.id.tv_tb_label));
                ImageView tv_tb_leftline = ((ImageView) tabView.findViewById(R.id.tv_tb_leftline));
                ImageView tv_tb_rightline = ((ImageView) tabView.findViewById(R.id.tv_tb_rightline));
                tabView.setOnClickListener(new TbLabelClickListener(i));
                tv_tb_leftline.setVisibility(View.GONE);
                tv_tb_rightline.setVisibility(View.VISIBLE);
                tv_tbLabel.setText(level1Classifies.get(i).getSiteCateName());
                binding.llCategorysContainer.addView(tabView);
            }

        }
        // If the tabs were not rebuilt and tab 0 is already selected, selectTab returns at once
        // and no request is repeated. After a rebuild prePosition is -1, so tab 0 is highlighted
        // and loaded again.
        if (!isListEmpty(level1Classifies)) {
            selectTab(0);
        }
    }

    @Override
    public void get2and3LevelClassify(Level23Classify classify) {
        // The factory is shared, so this replaces the grid data for whichever tab is current.
        CategoryDataFactory.getInstance().fillData(classify.getChildren());
        updateAdapter();
        // Caches the response under the current cateId.
        SPUtil.putObject(cateId, classify);
    }

    private void selectTab(final int position) {

        // Selecting the highlighted tab again does nothing, so no duplicate request is sent.
        if (prePosition == position) {
            return;
        }

        if (-1 != prePosition) {
            // Child 0 of a tab is cast to the label and children 2 and 3 to the line images, so
            // this depends on the child order of the inflated tab layout.
            ViewGroup preTab = (ViewGroup) binding.llCategorysContainer.getChildAt(prePosition);
            ((TextView) preTab.getChildAt(0)).setTextColor(Color.parseColor("#333333"));
            preTab.setBackgroundColor(Color.parseColor("#F5F5F5"));
            ((ImageView) preTab.getChildAt(3)).setVisibility(View.GONE);
            ((ImageView) preTab.getChildAt(2)).setVisibility(View.VISIBLE);
        }

        final ViewGroup tab = (ViewGroup) binding.llCategorysContainer.getChildAt(position);
        ((TextView) tab.getChildAt(0)).setTextColor(Color.parseColor("#FF6A6A"));
        tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((ImageView) tab.getChildAt(3)).setVisibility(View.VISIBLE);
        ((ImageView) tab.getChildAt(2)).setVisibility(View.GONE);
        prePosition = position;
        // Posted so that the scroll runs after layout, when tab.getTop() holds the tab's real
        // position.
        binding.scrollviewCategorys.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollviewCategorys.smoothScrollTo(0, tab.getTop());
            }
        });
        repalceFgt(position);

    }

    /**
     * 更换列表数据
     */
    private void repalceFgt(int position) {
        Level1Classify classify = mLevel1Classifys.get(position);
        cateId = String.valueOf(classify.getId());
        // Setting an empty string clears any image the previous category left in the shared
        // factory.
        if (!StringUtils.isEmpty(classify.getImgAdMark())) {
            CategoryDataFactory.getInstance().setImageUrl(classify.getImgAdMark());
        } else {
            CategoryDataFactory.getInstance().setImageUrl("");
        }
        presenter.get2and3LevelClassify(cateId);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_goods_category_level1;
    }
}
