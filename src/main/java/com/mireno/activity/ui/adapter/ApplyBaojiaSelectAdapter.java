/*
 * Keeps up to MAX_COUNT picked media entries for a RecyclerView grid, plus at most one placeholder
 * entry whose path is empty and which draws as an add button. All operations work on one list,
 * selectBeans. setList and addList rebuild or extend it and append the placeholder when there is
 * room, and a row's remove button deletes an entry and brings the placeholder back. Construction
 * and each of these changes tell SelectCallback whether any real entry remains, and tapping the
 * placeholder asks the callback to pick more. getPaths returns the real entries without the
 * placeholder.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.PublishSelecteViewLayoutBinding;
import com.mireno.activity.ui.entity.SelectBean;
import com.mireno.activity.util.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ApplyBaojiaSelectAdapter extends BaseRecyclerAdapter<LocalMedia, ApplyBaojiaSelectAdapter.ViewHolder> {
    public static final int MAX_COUNT = 3;
    private List<LocalMedia> selectBeans;
    private SelectCallback callback;

    /**
     * Keeps the caller's list itself, so later removals and additions change that list. The
     * callback learns at once whether it already holds a real entry. No placeholder is added here.
     */
    public ApplyBaojiaSelectAdapter(SelectCallback callback, List<LocalMedia> list) {
        super(list);
        this.callback = callback;
        selectBeans = list;
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }

    /**
     * Without a callback, rows show no remove button and taps on the add button do nothing.
     */
    public ApplyBaojiaSelectAdapter(List<LocalMedia> list) {
        super(list);
        selectBeans = list;
    }

    /**
     * Matches by path, ignoring case, and removes only the first match. The removal is announced
     * for index i before the entry is taken out.
     */
    private void removeItem(LocalMedia bean) {

        for (int i = 0; i < selectBeans.size(); i++) {
            LocalMedia select = selectBeans.get(i);
            if (select.getPath().equalsIgnoreCase(bean.getPath())) {
                notifyItemRemoved(i);
                selectBeans.remove(select);
                break;
            }
        }

    }

    /**
     * Copies the entries into a new list, so later edits leave the caller's list alone. It then
     * appends a placeholder if there is room and none is present.
     */
    public void setList(List<LocalMedia> list) {
        selectBeans = new ArrayList<>();
        for (LocalMedia bean : list) {
            selectBeans.add(bean);
        }
        if (!containsAdd()) {
            LocalMedia addPath = new LocalMedia();
            selectBeans.add(addPath);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }

    public void addList(List<LocalMedia> list) {
        // The placeholder comes out first so that new entries go before it. It also means
        // isPathExist, which calls getPath() on every entry, sees only real entries.
        removeDefault();
        List<LocalMedia> beans = new ArrayList<>();
        for (LocalMedia bean : list) {
            if (!isPathExist(bean)) {
                // Only the path is carried over into a fresh LocalMedia. Entries whose path
                // already exists, ignoring case, are skipped.
                LocalMedia path = new LocalMedia();
                path.setPath(bean.getPath());
                beans.add(path);
            }
        }
        selectBeans.addAll(beans);
        if (!containsAdd()) {
            LocalMedia addPath = new LocalMedia();
            selectBeans.add(addPath);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }

    /**
     * A list holding only the placeholder reports false.
     */
    private boolean hasItem() {
        for (LocalMedia path : selectBeans) {
            if (!TextUtils.isEmpty(path.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no placeholder should be appended: the list already has MAX_COUNT entries, or an
     * entry with an empty path exists. Two images give false, so one placeholder is added for
     * three rows; three images give true.
     */
    private boolean containsAdd() {
        if (selectBeans.size() == MAX_COUNT) {
            return true;
        }
        for (LocalMedia path : selectBeans) {
            if (TextUtils.isEmpty(path.getPath())) {
                return true;
            }
        }
        return false;
    }

    private void removeDefault() {
        // Breaking right after remove ends the for-each before its iterator is used again, which
        // avoids a ConcurrentModificationException.
        for (LocalMedia path : selectBeans) {
            if (TextUtils.isEmpty(path.getPath())) {
                selectBeans.remove(path);
                break;
            }
        }
    }

    private void addDefault() {
        LocalMedia addPath = new LocalMedia();
        selectBeans.add(addPath);
        // The placeholder always goes at the end, so the insert is reported at the last index.
        notifyItemInserted(selectBeans.size() - 1);
    }

    private boolean isPathExist(LocalMedia bean) {
        boolean exist = false;
        for (LocalMedia select : selectBeans) {
            if (select.getPath().equalsIgnoreCase(bean.getPath())) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Returns a new list holding the same LocalMedia objects, skipping the placeholder.
     */
    public ArrayList<LocalMedia> getPaths() {
        ArrayList<LocalMedia> beans = new ArrayList<>();
        for (int i = 0; i < selectBeans.size(); i++) {
            LocalMedia bean = selectBeans.get(i);
            if (!TextUtils.isEmpty(bean.getPath())) {
                beans.add(bean);
            }
        }
        return beans;
    }

    @Override
    public ApplyBaojiaSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublishSelecteViewLayoutBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.publish_selecte_view_layout, parent, false);
        return new ApplyBaojiaSelectAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ApplyBaojiaSelectAdapter.ViewHolder holder, int position) {
        holder.setData(selectBeans.get(position));
    }

    /**
     * Counts selectBeans, which setList may have replaced, so counting and binding both follow
     * that field.
     */
    @Override
    public int getItemCount() {
        return selectBeans.size();
    }

    class ViewHolder extends BaseViewHolder<SelectBean, PublishSelecteViewLayoutBinding> implements View.OnClickListener {
        private PublishSelecteViewLayoutBinding binding;
        private Context context;
        private LocalMedia path;

        ViewHolder(PublishSelecteViewLayoutBinding itemView) {
            super(itemView);
            binding = itemView;
            itemView.setListener(this);
            context = itemView.getRoot().getContext();
        }

        /**
         * onBindViewHolder calls this LocalMedia overload directly. An empty path draws the add
         * placeholder; otherwise the image loads with 4 dp rounded corners.
         */
        public void setData(LocalMedia path) {
            this.path = path;
            String path1 = path.getPath();
            if (TextUtils.isEmpty(path1)) {
                binding.remove.setVisibility(View.GONE);
                binding.add.setVisibility(View.VISIBLE);
                binding.image.setImageResource(R.drawable.publish_add_shape);
            } else {
                if (callback != null) {
                    binding.remove.setVisibility(View.VISIBLE);
                } else {
                    binding.remove.setVisibility(View.GONE);
                }
                binding.add.setVisibility(View.GONE);
                GlideUtil.loadCornerImage(binding.image, path1, null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add:
                    if (callback != null) {
                        callback.onAddClick();
                    }
                    break;
                case R.id.remove:
                    // After a removal, a list without a placeholder gets one again. For example,
                    // three images minus one leave two, and the placeholder is inserted at index
                    // 2.
                    removeItem(path);
                    if (!containsAdd()) {
                        addDefault();
                    }
                    if (callback != null) {
                        callback.onItemChanged(hasItem());
                    }
                    break;
            }
        }
    }

    public interface SelectCallback {
        void onAddClick();

        void onItemChanged(boolean hasItem);
    }
}
