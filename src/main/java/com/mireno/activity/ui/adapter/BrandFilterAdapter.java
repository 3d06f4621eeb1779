/*
 * Lists brands in sort-letter order, shows a letter header above the first brand of each letter
 * group, and hands the tapped brand's filter value to a BrandFilterItemClick callback. As a
 * SectionIndexer, it uses the character code of a row's first sort letter as the section number.
 * The holder compares its row with the first row of that section to decide whether to show the
 * header.
 */
package com.mireno.activity.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.BrandFilterItemBinding;
import com.mireno.activity.ui.entity.BrandsSortModel;
import com.mireno.activity.ui.entity.SubFilterValue;

import java.util.List;

public class BrandFilterAdapter extends BaseRecyclerAdapter<BrandsSortModel, BrandFilterAdapter.BrandViewHolder> implements SectionIndexer {

    private BrandFilterItemClick brandFilterItemClick;

    public BrandFilterAdapter(List<BrandsSortModel> data,BrandFilterItemClick brandFilterItemClick) {
        super(data);
        this.brandFilterItemClick = brandFilterItemClick;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder((BrandFilterItemBinding) getHolderBinding(parent, R.layout.brand_filter_item));
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    /**
     * Row ids are simply positions, so an id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter as stored, for example "B" gives
        // 66. An empty sort string throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans rows in order for the first one whose uppercased first sort letter has this code.
     * Returns -1 when no row matches, or when a null or empty sort string makes the loop throw.
     */
    @Override
    public int getPositionForSection(int section) {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = list.get(i).getSortLetters().toUpperCase();
                int firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the first character after trimming, uppercased, when it is A to Z, and "#"
     * otherwise. For example, " apple" gives "A" and "3M" gives "#". A blank string makes
     * substring throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    class BrandViewHolder extends BaseViewHolder<BrandsSortModel, BrandFilterItemBinding> {

        public BrandViewHolder(BrandFilterItemBinding itemView) {
            super(itemView);
        }

        public void setData(final BrandsSortModel brandsSortModel, int position) {
            super.setData(brandsSortModel, position);
            // Example with sort letters A, A, B: rows 0 and 2 are the first rows of their sections
            // and show headers. Row 1 finds row 0 for section 65, so its header is hidden.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                binding.catalog.setVisibility(View.VISIBLE);
                binding.catalog.setText(list.get(position).getSortLetters());
            } else {
                binding.catalog.setVisibility(View.GONE);
            }
            if(brandsSortModel.getName()!=null){
                binding.title.setText(Html.fromHtml(brandsSortModel.getName()));
            }
            // The callback receives the brand's SubFilterValue rather than the row model. With no
            // callback set, a tap does nothing.
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(brandFilterItemClick!=null){
                        brandFilterItemClick.select(brandsSortModel.getValue());
                    }
                }
            });
        }
    }

    public interface BrandFilterItemClick{
        void select(SubFilterValue brandSort);
    }

}
