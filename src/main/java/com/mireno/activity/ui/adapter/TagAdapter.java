/*
 * Shows tags in a RecyclerView that the user can toggle, with at most three checked at once. A tap
 * on an unchecked tag first counts the checked tags. At the cap a toast is shown; otherwise
 * matching items are flipped and redrawn. getGroupIds reads the checked flags back as a list of
 * IDs.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.PublishTagItemLayoutBinding;
import com.mireno.activity.ui.entity.TagBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseSingleHolderAdapter<TagBean, TagAdapter.ViewHolder> {
    public TagAdapter(List<TagBean> list) {
        super(list);
    }

    /**
     * 最多选中3个
     */
    private boolean isOverSelected() {
        // Stops scanning at the third checked tag; for example, two checked returns false and
        // three returns true.
        int count = 0;
        for (TagBean tagBean : list) {
            if (tagBean.isChecked()) {
                count++;
                if (count >= 3) {
                    return true;
                }
            }
        }
        return false;
    }

    private void resetItem(TagBean tagBean) {
        for (int i = 0; i < list.size(); i++) {
            TagBean bean = list.get(i);
            // Every item equal to the tapped bean is toggled and redrawn, not only the first
            // match.
            if (ObjectUtils.equals(bean, tagBean)) {
                bean.setChecked(!bean.isChecked());
                notifyItemChanged(i);
            }
        }
    }

    public List<Long> getGroupIds() {
        List<Long> groupIdList = new ArrayList<>();
        // An empty or null list yields an empty result.
        if (CollectionUtils.isNotEmpty(list)) {
            for (TagBean tagBean : list) {
                if (tagBean.isChecked()) {
                    // Converts each checked tag's ID with Long.valueOf, in list order.
                    groupIdList.add(Long.valueOf(tagBean.getTagId()));
                }
            }
        }
        return groupIdList;
    }

    class ViewHolder extends BaseViewHolder<TagBean, PublishTagItemLayoutBinding> implements View.OnClickListener {
        public ViewHolder(PublishTagItemLayoutBinding binding) {
            super(binding);
            // The layout's binding calls onClick on this holder when the item is tapped.
            binding.setListener(this);
        }

        @Override
        public void setData(TagBean tagBean) {
            super.setData(tagBean);
            binding.text.setText(tagBean.getTagName());
            binding.text.setSelected(tagBean.isChecked());
        }

        @Override
        public void onClick(View v) {
            // Unchecking is always allowed; only checking a fourth tag is blocked.
            if (!bean.isChecked() && isOverSelected()) {
                showToast(R.string.tag_count);
            } else {
                resetItem(bean);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((PublishTagItemLayoutBinding) getHolderBinding(parent, R.layout.publish_tag_item_layout));
    }
}
