/*
 * Lists search suggestions as tappable rows and reports the tapped suggestion to an
 * OnSearchSelectListener through click. Rows are created from the search_list_auto_new layout
 * through the base adapter's getHolderBinding. Each bind shows the bean's getWord text and
 * attaches a new click listener for that bean.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.SearchListAutoNewBinding;
import com.mireno.activity.ui.entity.SearchWordBean;
import com.mireno.activity.ui.listener.OnSearchSelectListener;

import java.util.List;

public class SearchAutoAdapterNew extends BaseRecyclerAdapter<SearchWordBean, SearchAutoAdapterNew.SearchAutoViewHolder> {

    public SearchAutoAdapterNew(List<SearchWordBean> list, OnSearchSelectListener listener) {
        super(list);
        this.onAutoClickListener = listener;
    }

    /**
     * May be null. In that case taps on a suggestion are ignored.
     */
    private OnSearchSelectListener onAutoClickListener;

    @NonNull
    @Override
    public SearchAutoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is cast to this row's binding class so that searchLeftView can be reached.
        SearchListAutoNewBinding binding = (SearchListAutoNewBinding) getHolderBinding(parent, R.layout.search_list_auto_new);
        return new SearchAutoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAutoViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    public class SearchAutoViewHolder extends BaseViewHolder<SearchWordBean, SearchListAutoNewBinding> {

        public SearchAutoViewHolder(SearchListAutoNewBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SearchWordBean searchWordBean) {
            super.setData(searchWordBean);
            binding.searchLeftView.setText(searchWordBean.getWord());
            // The listener is attached again on every bind so that a recycled row reports the
            // suggestion it now shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAutoClickListener != null) {
                        onAutoClickListener.click(searchWordBean);
                    }
                }
            });
        }
    }
}
