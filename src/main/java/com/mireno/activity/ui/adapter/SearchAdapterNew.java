/*
 * Lists hot search keywords as tappable rows and reports the tapped keyword to an
 * OnSearchSelectListener through clickHot. Rows are created from the search_history_item_new
 * layout through the base adapter's getHolderBinding. Each bind sets the row text from
 * getTextContent and attaches a new click listener for that keyword.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.SearchHistoryItemNewBinding;
import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.listener.OnSearchSelectListener;

import java.util.List;

public class SearchAdapterNew extends BaseSingleHolderAdapter<SearchHotKey, SearchAdapterNew.SearchHistoryViewHolder> {

    public SearchAdapterNew(List<SearchHotKey> list, OnSearchSelectListener listener) {
        super(list);
        this.onHistoryClickListener = listener;
    }

    /**
     * May be null. In that case taps on a row do nothing.
     */
    private OnSearchSelectListener onHistoryClickListener;

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is cast to the row's own binding class so that its views can be reached by
        // name.
        SearchHistoryItemNewBinding binding = (SearchHistoryItemNewBinding) getHolderBinding(parent, R.layout.search_history_item_new);
        return new SearchHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryViewHolder holder, int position) {
        holder.setData(list.get(position));
    }


    public class SearchHistoryViewHolder extends BaseViewHolder<SearchHotKey, SearchHistoryItemNewBinding> {

        public SearchHistoryViewHolder(SearchHistoryItemNewBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SearchHotKey searchWordBean) {
            super.setData(searchWordBean);
            binding.searchLeftView.setText(searchWordBean.getTextContent());
            // The listener is attached again on each bind so it reports the keyword now shown, not
            // the one a recycled holder showed earlier.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if (onHistoryClickListener != null) {
                            onHistoryClickListener.clickHot(searchWordBean);
                        }
                }
            });
        }
    }
}
