/*
 * Lists search results that can be linked as related goods. Each bind checks the bean's product
 * code against addedList, ignoring case, and marks matching beans as related, which disables their
 * button and switches its label. Clicking the button appends the bean to addedList and calls the
 * optional callback, but does not redraw the row, so it shows as related only once bound again.
 * getRelatedInfo hands back that same list object, clicks included.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.RelatedRecyclerItemLayoutBinding;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RelatedAdapter extends BaseSingleHolderAdapter<SearchStoreGoodsInfo, RelatedAdapter.ViewHolder> {

    private final OnRelatedClickCallback callback;
    private List<SearchStoreGoodsInfo> addedList;

    public RelatedAdapter(List<SearchStoreGoodsInfo> list, List<SearchStoreGoodsInfo> addedList, OnRelatedClickCallback callback) {
        super(list);
        this.addedList = addedList;
        this.callback = callback;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getHolderBinding(parent, R.layout.related_recycler_item_layout));
    }

    public void setAddedList(List<SearchStoreGoodsInfo> addedList){
        this.addedList = addedList;
    }

    /**
     * Only ever sets the flag to true, so a bean marked earlier stays marked even if addedList
     * later loses its match. A null or empty addedList leaves flags unchanged. Codes "ab12" and
     * "AB12" count as a match.
     */
    private void isAdded(SearchStoreGoodsInfo bean) {
        if (CollectionUtils.isNotEmpty(addedList)) {
            for (SearchStoreGoodsInfo item : addedList) {
                if (item.getProductCode().equalsIgnoreCase(bean.getProductCode())) {
                    bean.setRelated(true);
                    break;
                }
            }
        }
    }

    public List<SearchStoreGoodsInfo> getRelatedInfo() {
        return addedList;
    }

    /**
     * Creates the list on first use when none was given; beans are appended without a duplicate
     * check.
     */
    private void insert2Added(SearchStoreGoodsInfo bean) {
        if (addedList == null) {
            addedList = new ArrayList<>();
        }
        addedList.add(bean);
    }


    class ViewHolder extends BaseViewHolder<SearchStoreGoodsInfo, RelatedRecyclerItemLayoutBinding> implements View.OnClickListener {
        public ViewHolder(RelatedRecyclerItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SearchStoreGoodsInfo bean) {
            super.setData(bean);

            isAdded(bean);

            GlideUtil.loadCornerImage(binding.image, bean.getImgUrl(), GlideUtil.HolderType.SQUARE_IMAGE,
                    RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
            binding.title.setText(bean.getProductName());
            binding.content.setText(NumberUtil.formatMoneyWithRmb(bean.getSalesPrice()));
            binding.related.setEnabled(!bean.isRelated());
            binding.related.setText(bean.isRelated() ? context.getString(R.string.related) : context.getString(R.string.relate));
            // The out-of-stock mark shows only when stock is non-empty and its integer part is 0
            // or less. For example, "0.5" becomes 0 and is shown, "3" is hidden, and an empty
            // stock hides it.
            binding.imgNostock.setVisibility(TextUtils.isEmpty(bean.getStock()) ? View.GONE : Double.valueOf(bean.getStock()).intValue() > 0 ? View.GONE : View.VISIBLE);
            binding.related.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            insert2Added(bean);
            if (null != callback) {
                // The caller's refresh happens through this callback, since the row itself is not
                // rebound here.
                callback.onRelatedClick();
            }
        }
    }

    public interface OnRelatedClickCallback {
        void onRelatedClick();
    }

}
