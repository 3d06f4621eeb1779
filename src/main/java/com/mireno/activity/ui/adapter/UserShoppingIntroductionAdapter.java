/*
 * Shows question articles as title and content rows in a RecyclerView. Callers append a page with
 * addCurrentCollectionList or empty the list with cleanAll, and both refresh every row. setList
 * swaps the backing list without a refresh. Each bind turns escaped HTML entities back into
 * markup, drops one trailing line break and renders the text with Html.fromHtml. The divider is
 * hidden on the last row.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.UserShoppingQuestionItemBinding;
import com.mireno.activity.ui.entity.ArticleBean;

import java.util.ArrayList;
import java.util.List;

public class UserShoppingIntroductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ArticleBean.ResultsBean> list;
    private Context context;

    public UserShoppingIntroductionAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * This appends instead of replacing, so paged loads pile up. The null check covers a list that
     * was set to null through setList.
     */
    public void addCurrentCollectionList(List<ArticleBean.ResultsBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared in place, so a list handed in through setList is emptied for its owner
     * too.
     */
    public void cleanAll() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.user_shopping_question_item, parent, false);
        return new ItemHolder((UserShoppingQuestionItemBinding) bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.setInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts whenever rows are inserted above it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty because setList accepts null.
        return list == null ? 0 : list.size();
    }


    public class ItemHolder extends BaseViewHolder {
        private UserShoppingQuestionItemBinding binding;

        public ItemHolder(UserShoppingQuestionItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        private void setInfo(int position) {
            // The divider is reset to visible first because holders are recycled. Only the final
            // position hides it.
            binding.viewDivide.setVisibility(View.VISIBLE);
            if (position == (list.size() - 1)) {
                binding.viewDivide.setVisibility(View.GONE);
            }

            ArticleBean.ResultsBean bean = null;

            if (position < list.size()) {
                bean = list.get(position);
            }

            // Rows with an empty title or content clear the text views and return here.
            if (StringUtils.isEmpty(bean.getTitle()) || StringUtils.isEmpty(bean.getContent())) {
                binding.tvQuestionTitle.setText("");
                binding.tvQuestionContent.setText("");
                return;
            }
            String title = bean.getTitle();
            // The title only turns escaped br tags into real ones. Other escaped entities in the
            // title stay as literal text.
            if (title.contains("&lt;br /&gt;")) {
                title = title.replaceAll("&lt;br /&gt;", "<br/>");
            }
            if (title.endsWith("<br/>")) {
                title = title.substring(0, title.lastIndexOf("<br/>"));
            }
            String content = bean.getContent();
            // The escaped br is converted before the general &lt; and &gt; pass. Doing it first
            // yields the exact <br/> form that the trailing-break check below looks for.
            if (content.contains("&lt;br /&gt;")) {
                content = content.replaceAll("&lt;br /&gt;", "<br/>");
            }
            // Remaining escapes become real markup. For example, &lt;b&gt;Hi&lt;/b&gt; turns into
            // <b>Hi</b>, which Html.fromHtml renders bold.
            if (content.contains("&lt;")) {
                content = content.replaceAll("&lt;", "<");
            }
            if (content.contains("&gt;")) {
                content = content.replaceAll("&gt;", ">");
            }
            if (content.contains("&quot;")) {
                content = content.replaceAll("&quot;", "\"");
            }
            if (content.endsWith("<br/>")) {
                // Only one trailing break is removed. lastIndexOf finds the start of that suffix
                // because the string ends with it.
                content = content.substring(0, content.lastIndexOf("<br/>"));
            }
            binding.tvQuestionTitle.setText(Html.fromHtml(title));
            binding.tvQuestionContent.setText(Html.fromHtml(content));
        }


    }

    public List<ArticleBean.ResultsBean> getList() {
        return list;
    }

    /**
     * The reference is replaced without notifying the adapter, so no rows refresh here.
     */
    public void setList(List<ArticleBean.ResultsBean> list) {
        this.list = list;
    }
}
