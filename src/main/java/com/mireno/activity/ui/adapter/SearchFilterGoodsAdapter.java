/*
 * Shows the values of one goods filter as selectable chips and turns taps into query changes.
 * initSelected picks which values to list. Each holder draws a value as selected when its code is
 * in codeList. A tap edits codeList and calls update, which encodes the codes into one string and
 * writes it to the QueryBuilder field chosen by the filter's code, or to the attribute rebuilder
 * for other codes. update then hands the query to OnFilterSelectListener, and codeList is the one
 * selection state that drawing, tapping and update share.
 */
package com.mireno.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemFilterSubBinding;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.listener.OnFilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterGoodsAdapter extends BaseRecyclerAdapter<SubFilterValue, SearchFilterGoodsAdapter.FilterViewHodler> {
    private SubFilter subFilter;
    /**
     * Selection as value codes. The constructors replace this with the caller's list, so adds,
     * removes and clears here are seen by the caller too. A null list is swapped for a fresh one
     * in initSelected.
     */
    private ArrayList<String> codeList = new ArrayList<>();
    private QueryBuilder query;
    /**
     * When false, getShowList caps the visible values at six. It only takes effect in single mode
     * with nothing selected.
     */
    private boolean isShow = true;
    private OnFilterSelectListener onFilterSelectListener;
    private boolean isSingle = true;


    /**
     * This constructor keeps isShow at its default of true, so a single-select filter with nothing
     * chosen lists all of its values.
     */
    public SearchFilterGoodsAdapter(SubFilter subFilter, ArrayList<String> codeList, QueryBuilder query, boolean isSingle, OnFilterSelectListener onFilterSelectListener) {
        super(null);
        this.subFilter = subFilter;
        this.codeList = codeList;
        this.query = query;
        this.isSingle = isSingle;
        this.onFilterSelectListener = onFilterSelectListener;
        initSelected();
    }

    public SearchFilterGoodsAdapter(SubFilter subFilter, ArrayList<String> codeList, QueryBuilder query, boolean isSingle, OnFilterSelectListener onFilterSelectListener, boolean isShow) {
        super(null);
        this.subFilter = subFilter;
        this.isShow = isShow;
        this.codeList = codeList;
        this.query = query;
        this.isSingle = isSingle;
        this.onFilterSelectListener = onFilterSelectListener;
        initSelected();
    }

    /**
     * Picks what the adapter lists: in single mode only the chosen value when codeList has one,
     * otherwise the values from getShowList; in multi mode every value. It reads fields set by the
     * constructors, which is why both call it last.
     */
    private void initSelected() {
        if (codeList==null) {
            codeList=new ArrayList<>();
        }
        switch (subFilter.getCode()) {
            case "brand":
                break;
            case "color":
                break;
            case "size":
                break;
            case "saleDate":
                break;
            default:
                break;
        }
        if (isSingle) {
            if (CollectionUtils.isNotEmpty(codeList)) {
                resetList(getSelected());
            } else {
                resetList(getShowList());
            }
        } else {
            resetList(subFilter.getValues());
        }
    }

    /**
     * Re-runs initSelected so the list grows or shrinks at once. In single mode with a value
     * already selected, the list stays that one value.
     */
    public void updateShow(boolean isShow) {
        this.isShow = isShow;
        initSelected();
    }

    /**
     * Example: 10 values with isShow false give the first 6 as a subList view over the filter's
     * own list; 4 values give all 4.
     */
    private List<SubFilterValue> getShowList() {
        if (!isShow) {
            if (subFilter.getValues().size() > 6) {
                return subFilter.getValues().subList(0, 6);
            } else {
                return subFilter.getValues();
            }
        } else {

            return subFilter.getValues();
        }
    }

    /**
     * Looks up the first code in codeList. On a match the result holds just that value. With no
     * match or no values, the stale code is cleared so later draws and update see nothing
     * selected, and the empty list is returned.
     */
    private List<SubFilterValue> getSelected() {
        List<SubFilterValue> list = new ArrayList<>();


        if (CollectionUtils.isNotEmpty(subFilter.getValues())) {
            for (SubFilterValue filterValue : subFilter.getValues()) {
                if (filterValue.getCode().equals(codeList.get(0))) {
                    list.add(filterValue);
                    return list;
                }
            }
        }
        codeList.clear();
        return list;
    }


    /**
     * Encodes codeList and routes it by filter code. Single mode sends only the first code. Multi
     * mode joins all codes with a pipe, so ["red","blue"] becomes "red|blue". An empty list sends
     * "".
     */
    public void update() {
        String code = "";
        if (isSingle) {
            if (codeList.size() > 0) {
                code = codeList.get(0);
            } else {
                code = "";
            }
        } else {
            if (codeList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < codeList.size(); i++) {
                    String value = codeList.get(i);
                    if (i == 0) {
                        builder.append(value);
                    } else {
                        builder.append("|" + value);
                    }
                }
                code = builder.toString();
            } else {
                code = "";
            }
        }
        switch (subFilter.getCode()) {
            case "brand":
                query.setBrand(code);
                break;
            case "color":
                query.setColor(code);
                break;
            case "size":
                query.setSizeCode(code);
                break;
            case "saleDate":
                query.setSaleDate(code);
                break;
            case "promo":
                query.setPromoType(code);
                break;
            // Codes without a dedicated QueryBuilder field go through the shared rebuilder
            // singleton: resetCode in single mode, addCode in multi mode. The rebuilt attr string
            // is then copied into the query.
            default:
                if (isSingle) {
                    GoodsFilterRebuilderFactory.getInstance().resetCode(subFilter.getCode(), code);
                } else {
                    GoodsFilterRebuilderFactory.getInstance().addCode(subFilter.getCode(), code);
                }
                query.setAttr(GoodsFilterRebuilderFactory.getInstance().getAttr());
                break;
        }
        // Called on every change, including a cleared selection, so the listener always gets the
        // current query.
        onFilterSelectListener.select(query);
    }

    @Override
    public FilterViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHodler(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHodler holder, int position) {
        holder.setData(list.get(position));
    }

    class FilterViewHodler extends BaseViewHolder<SubFilterValue, ItemFilterSubBinding> {

        public FilterViewHodler(ItemFilterSubBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SubFilterValue subFilterValue) {
            super.setData(subFilterValue);
            // Reset before drawing because holders are recycled and may still show a previous
            // value's checkmark.
            binding.imgSelected.setVisibility(View.GONE);
            binding.tvItem.setText(subFilterValue.getName());
            if (codeList.size() > 0 && codeList.contains(subFilterValue.getCode())) {
                binding.tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_item_filter_selected));
                binding.imgSelected.setVisibility(View.VISIBLE);
            } else {
                binding.tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_item_filter_unselect));
            }
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single mode: a tap with any code already chosen clears the selection,
                    // whichever value was tapped. Only a tap with nothing chosen selects this
                    // value.
                    if (isSingle) {
                        if (codeList.size() > 0) {
                            codeList.clear();
                        } else {
                            codeList.add(subFilterValue.getCode());
                        }
                    } else {
                        // Multi mode toggles just this value's code and leaves the others in
                        // place.
                        if (codeList.size() > 0 && codeList.contains(subFilterValue.getCode())) {
                            codeList.remove(subFilterValue.getCode());
                        } else {
                            codeList.add(subFilterValue.getCode());
                        }
                    }
                    update();
                }
            });
        }
    }

    public interface OnItemSelect {
        public void select(int pos);
    }
}
