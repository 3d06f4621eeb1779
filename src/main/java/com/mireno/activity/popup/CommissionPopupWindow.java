/*
 * Shows a filter popup with a category grid and a content-type grid, both built from the
 * QueryFilter delivered to getBrandCode after initData passes the current SourceQueryBuilder to
 * the presenter. A choice in either grid calls initData again with the same builder, and
 * getBrandCode then rebuilds the grids. Confirm hands the builder to OnPopupWindowSelect and
 * dismisses. Cancel swaps in a builder that keeps only the word, brand, channel code and
 * create-user type, and sets isClear so the next response replaces the category list. The list
 * newCategorySubs is shared by getBrandCode and updateCate, and outside a cancel it is filled only
 * once.
 */
package com.mireno.activity.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.ui.adapter.CommissionPopValueAdapter;
import com.mireno.activity.ui.adapter.SearchFilterSourceAdapter;
import com.mireno.activity.ui.adapter.SearchFilterSourceCateAdapter;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.entity.Subs;
import com.mireno.activity.ui.iView.ICommissionPopupView;
import com.mireno.activity.ui.presenter.CommissionPopupPresenter;
import com.mireno.activity.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class CommissionPopupWindow extends PopupWindow implements ICommissionPopupView, View.OnClickListener {
    private TextView tv_filter_category_label;
    private RelativeLayout ll_cate;
    private TextView tv_filter_category_back;
    private TextView tv_filter_category_selected;
    private NoScrollGridView griview_type;
    private NoScrollGridView griview_category;
    private View view_click;
    private Button btn_cancle;
    private Button btn_confirm;

    private CommissionPopupPresenter presenter;

    private List<String> listShare = new ArrayList<>();
    private List<String> listType = new ArrayList<>();
    private List<Subs> newCategorySubs = new ArrayList<>();
    private SubFilter subFilterType = new SubFilter();

    private OnPopupWindowSelect onPopupWindowSelect;

    private Context context;
    private SourceQueryBuilder sourceQueryBuilder;

    private CommissionPopValueAdapter commissionPopValueAdapterShare;
    private CommissionPopValueAdapter commissionPopValueAdapterType;

    public CommissionPopupWindow(Context context, SourceQueryBuilder sourceQueryBuilder, OnPopupWindowSelect select) {
        this.sourceQueryBuilder = new SourceQueryBuilder();
        this.context = context;
        this.sourceQueryBuilder = sourceQueryBuilder;
        this.onPopupWindowSelect = select;
        // context and the builder must be assigned before initView, because it inflates with
        // context and ends by sending the builder to the presenter.
        initView();
    }

    private void initView() {
        // The presenter has to exist before the initData call at the end of this method, since
        // initData goes straight to it.
        presenter = new CommissionPopupPresenter(this);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_commission, null);

        setContentView(view);

        commissionPopValueAdapterShare = new CommissionPopValueAdapter(context, listShare);
        commissionPopValueAdapterType = new CommissionPopValueAdapter(context, listType);

        tv_filter_category_label = view.findViewById(R.id.tv_filter_category_label);
        tv_filter_category_selected = view.findViewById(R.id.tv_filter_category_selected);
        ll_cate = view.findViewById(R.id.ll_cate);
        tv_filter_category_back = view.findViewById(R.id.tv_filter_category_back);
        griview_type = view.findViewById(R.id.griview_type);
        view_click = view.findViewById(R.id.view_click);
        btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        griview_type = view.findViewById(R.id.griview_type);
        griview_category = view.findViewById(R.id.griview_category);

        // These three clicks are routed into the onClick switch below; grid taps are handled by
        // the adapters' own callbacks.
        btn_confirm.setOnClickListener(this);
        view_click.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);


        // The first load, so the grids stay empty until a QueryFilter comes back through
        // getBrandCode.
        initData(sourceQueryBuilder);
    }

    /**
     * Builds a new category adapter over newCategorySubs on each call. Its select callback shows
     * the chosen path and the back button, or hides them when the path is empty, and then reloads.
     * An empty list hides the whole category block instead.
     */
    private void updateCate() {
        if (newCategorySubs != null && newCategorySubs.size() > 0) {

            SearchFilterSourceCateAdapter.OnSelectedCateFilter onSelectedCateFilter = new SearchFilterSourceCateAdapter.OnSelectedCateFilter() {
                @Override
                public void select(ArrayList<Subs> arrayList) {
                    if (arrayList.size() > 0) {
                        tv_filter_category_back.setVisibility(View.VISIBLE);
                        tv_filter_category_selected.setText(getTextBySelected(arrayList));
                    } else {
                        tv_filter_category_back.setVisibility(View.GONE);
                        tv_filter_category_selected.setText("");
                    }
                    initData(sourceQueryBuilder);
                }
            };

            SearchFilterSourceCateAdapter searchFilterCateAdapter = new SearchFilterSourceCateAdapter(context, newCategorySubs, onSelectedCateFilter, sourceQueryBuilder);

            griview_category.setAdapter(searchFilterCateAdapter);

            // The listener captures the adapter just created, so each rebuild replaces it and back
            // always acts on the grid now shown.
            tv_filter_category_back.setOnClickListener(v -> searchFilterCateAdapter.clickBack());
        } else {
            tv_filter_category_back.setVisibility(View.GONE);
            ll_cate.setVisibility(View.GONE);
            tv_filter_category_selected.setText("");
        }
    }

    /**
     * Joins the category names with ">", so [Shoes, Sneakers] gives "Shoes>Sneakers" and a single
     * entry gives just its name; a null or empty list gives "".
     */
    private String getTextBySelected(ArrayList<Subs> selectedSubs) {
        String text = "";
        if (selectedSubs != null && selectedSubs.size() > 0) {
            StringBuilder textBuilder = new StringBuilder();
            for (int i = 0; i < selectedSubs.size(); i++) {
                Subs obj = selectedSubs.get(i);
                if (i == 0) {
                    textBuilder.append(obj.getCateName());
                } else {
                    textBuilder.append(">").append(obj.getCateName());
                }
            }
            text = textBuilder.toString();
        }

        return text;
    }

    /**
     * The check compares references, so passing the same builder instance again, even after
     * changing its fields, does not reload.
     */
    public void updateQuery(SourceQueryBuilder sourceQueryBuilder) {
        if (this.sourceQueryBuilder != sourceQueryBuilder) {
            this.sourceQueryBuilder = sourceQueryBuilder;
            initData(sourceQueryBuilder);
        }
    }

    /**
     * Rebuilds the type grid only when the type filter has at least one value; getValues() must
     * not return null. A new adapter replaces the old one on each call.
     */
    private void updateType() {
        if (subFilterType != null && subFilterType.getValues().size() > 0) {
            SearchFilterSourceAdapter.OnItemSelect onItemSelect = new SearchFilterSourceAdapter.OnItemSelect() {
                @Override
                public void select(int selectPosition) {
                    initData(sourceQueryBuilder);
                }
            };

            SearchFilterSourceAdapter subTypeAdapter = new SearchFilterSourceAdapter(context, subFilterType, onItemSelect, sourceQueryBuilder, true);
            griview_type.setAdapter(subTypeAdapter);
        }
    }


    /**
     * Set by cancel and used up by the next getBrandCode, which then rebuilds the category list
     * even though it is already filled.
     */
    private boolean isClear = false;

    private void initData(SourceQueryBuilder sourceQueryBuilder) {
        presenter.getBrandCode(sourceQueryBuilder);
    }

    /**
     * A level 0 current category shows its children, a level 1 category shows itself as the only
     * entry, and any other level shows nothing. With no current category the category grid is left
     * unchanged.
     */
    @Override
    public void getBrandCode(QueryFilter queryFilter) {
        List<Subs> showCategorySubs = new ArrayList<>();
        if (queryFilter.getCurrentCategory() != null) {
            if (queryFilter.getCurrentCategory().getLevel() == 0) {
                if (queryFilter.getCurrentCategory().getSubs() != null) {
                    showCategorySubs = queryFilter.getCurrentCategory().getSubs();
                }
            } else if (queryFilter.getCurrentCategory().getLevel() == 1) {
                showCategorySubs.add(queryFilter.getCurrentCategory());
            }
            // The flag is reset even when the list to show is empty, so a cancel forces at most
            // one rebuild.
            if (isClear) {
                if (showCategorySubs != null && showCategorySubs.size() > 0) {
                    newCategorySubs.clear();
                    newCategorySubs.addAll(showCategorySubs);
                    // Leading "all categories" entry
                    Subs clearSubs = new Subs();
                    clearSubs.setCateName("全部分类");
                    clearSubs.setChecked(false);
                    clearSubs.setCateId(-1);
                    clearSubs.setSubs(new ArrayList<Subs>());
                    newCategorySubs.add(0, clearSubs);
                    updateCate();
                }
                isClear = false;
            } else {
                // Without a cancel the list is filled only while it is still empty, so later
                // reloads leave the first category list and its adapter in place.
                if (showCategorySubs != null && showCategorySubs.size() > 0 && newCategorySubs.size() <= 0) {
                    newCategorySubs.clear();
                    newCategorySubs.addAll(showCategorySubs);
                    Subs clearSubs = new Subs();
                    clearSubs.setCateName("全部分类");
                    clearSubs.setChecked(false);
                    clearSubs.setCateId(-1);
                    clearSubs.setSubs(new ArrayList<Subs>());
                    newCategorySubs.add(0, clearSubs);
                    updateCate();
                }

            }
        }

        // Each sub-filter coded "contentType" gets a "全部" value inserted at index 0 of its own
        // values list and becomes the type filter. If there are several, the last one wins.
        // getCode() must not be null here.
        if (queryFilter.getSubFilters() != null && queryFilter.getSubFilters().size() > 0) {
            for (int i = 0; i < queryFilter.getSubFilters().size(); i++) {
                SubFilter subFilter = queryFilter.getSubFilters().get(i);
                if (subFilter.getCode().equals("contentType")) {
                    SubFilterValue subFilterValue = new SubFilterValue();
                    subFilterValue.setName("全部");
                    subFilterValue.setChecked(false);
                    subFilter.getValues().add(0, subFilterValue);
                    this.subFilterType = subFilter;

                    updateType();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Only these four fields carry over, so the category and type choices are dropped.
                // The new builder becomes the field, which means a later confirm sends it.
                SourceQueryBuilder sourceQueryBuilder1 = new SourceQueryBuilder();
                sourceQueryBuilder1.setWord(sourceQueryBuilder.getWord());
                sourceQueryBuilder1.setBrand(sourceQueryBuilder.getBrand());
                sourceQueryBuilder1.setChannelCode(sourceQueryBuilder.getChannelCode());
                sourceQueryBuilder1.setCreateUserType(sourceQueryBuilder.getCreateUserType());
                this.sourceQueryBuilder = sourceQueryBuilder1;
                isClear = true;
                initData(sourceQueryBuilder1);
                break;

            case R.id.btn_confirm:
                if (onPopupWindowSelect != null) {
                    onPopupWindowSelect.onSelect(sourceQueryBuilder);
                }
                // Because dismiss is called after onSelect, the listener sees onSelect first and
                // then onDismiss.
                this.dismiss();
                break;

            case R.id.view_click:
                this.dismiss();
                break;
        }
    }

    /**
     * Every close goes through here, including the backdrop tap and confirm, so onDismiss fires
     * once for each dismissal.
     */
    @Override
    public void dismiss() {
        if (onPopupWindowSelect != null) {
            onPopupWindowSelect.onDismiss();
        }
        super.dismiss();
    }

    /**
     * The toast and loading callbacks from ICommissionPopupView do nothing in this popup.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int resource) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns false for any input, null included; the same holds for isListEmpty below.
     */
    @Override
    public boolean isEmpty(String str) {
        return false;
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return false;
    }

    /**
     * onSelect gets the builder when confirm is pressed, and onDismiss runs on every close.
     */
    public interface OnPopupWindowSelect {
        void onSelect(SourceQueryBuilder sourceQueryBuilder);

        void onDismiss();
    }
}
