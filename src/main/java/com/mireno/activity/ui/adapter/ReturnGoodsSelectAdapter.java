/*
 * Keeps the list of media the user picks for a return, shown as a grid in which an entry with an
 * empty path is the "add" tile. setList and addList rebuild the list and append that tile when the
 * list has fewer than MAX_COUNT entries and none is present; tapping remove on an entry drops it
 * and puts the tile back when needed. Paths are compared without case, and addList skips paths
 * already held. After each change the callback hears whether any real media remains. Item count
 * and binding read selectBeans, which the constructor shares with the caller's list and setList
 * replaces with a copy.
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

public class ReturnGoodsSelectAdapter extends BaseRecyclerAdapter<LocalMedia, ReturnGoodsSelectAdapter.ViewHolder> {
    /**
     * The list is treated as full at this many entries: two photos give two tiles plus the add
     * tile, while three photos give no add tile.
     */
    public static final int MAX_COUNT = 3;

    private SelectCallback callback;
    private List<LocalMedia> selectBeans;

    public ReturnGoodsSelectAdapter(SelectCallback selectCallback, List<LocalMedia> data) {
        super(data);
        this.callback = selectCallback;
        this.selectBeans = data;
        // Reports the starting state at once, before the first change.
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }

    /**
     * Notifies the removal at the matched index, then removes that entry; the break stops the scan
     * at the first path that matches.
     */
    private void removeItem(LocalMedia bean) {
        for (int i = 0; i < selectBeans.size(); i++) {
            LocalMedia selectBean = selectBeans.get(i);
            if (selectBean.getPath().equalsIgnoreCase(bean.getPath())) {
                notifyItemRemoved(i);
                selectBeans.remove(selectBean);
                break;
            }
        }
    }


    public void setList(List<LocalMedia> beans) {
        // A new list, so later changes to the caller's list do not affect this adapter.
        selectBeans = new ArrayList<>();
        for (LocalMedia bean : beans) {
            selectBeans.add(bean);
        }
        if (!containsAdd()) {
            LocalMedia bean = new LocalMedia();
            selectBeans.add(bean);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }

    public void addList(List<LocalMedia> beans) {
        // The add tile is dropped first so that the new entries are appended before it and the
        // tile, if re-added, ends up last.
        removeDefault();
        List<LocalMedia> lastBeans = new ArrayList<>();
        for (LocalMedia bean : beans) {
            // Existing entries are checked without case, so /x/a.jpg already held causes /X/A.jpg
            // to be skipped; only the path is copied into a new entry.
            if (!isPathExist(bean)) {
                LocalMedia newBean = new LocalMedia();
                newBean.setPath(bean.getPath());
                lastBeans.add(newBean);
            }
        }
        selectBeans.addAll(lastBeans);
        if (!containsAdd()) {
            LocalMedia bean = new LocalMedia();
            selectBeans.add(bean);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onItemChanged(hasItem());
        }
    }


    /**
     * True when at least one entry has a non-empty path; a list holding only the add tile gives
     * false.
     */
    private boolean hasItem() {
        boolean hasItem = false;
        for (LocalMedia selectBean : selectBeans) {
            if (!TextUtils.isEmpty(selectBean.getPath())) {
                hasItem = true;
                break;
            }
        }
        return hasItem;
    }

    /**
     * True means no add tile should be appended: the list is already at MAX_COUNT or already holds
     * one.
     */
    private boolean containsAdd() {
        if (selectBeans.size() == MAX_COUNT) {
            return true;
        }
        boolean contains = false;
        for (LocalMedia selectBean : selectBeans) {
            if (TextUtils.isEmpty(selectBean.getPath())) {
                contains = true;
                break;
            }
        }
        return contains;
    }


    private void removeDefault() {
        for (LocalMedia selectBean : selectBeans) {
            if (TextUtils.isEmpty(selectBean.getPath())) {
                // Breaking straight after the removal keeps the for-each loop from stepping on in
                // a list it has just changed, which would throw ConcurrentModificationException.
                selectBeans.remove(selectBean);
                break;
            }
        }
    }

    private void addDefault() {
        LocalMedia bean = new LocalMedia();
        selectBeans.add(bean);
        // The tile is appended at the end and only that position is notified.
        notifyItemInserted(selectBeans.size() - 1);
    }

    private boolean isPathExist(LocalMedia bean) {
        boolean exist = false;
        for (LocalMedia item : selectBeans) {
            if (item.getPath().equalsIgnoreCase(bean.getPath())) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Returns a new list holding only the real entries, in order, with the add tile left out.
     */
    public ArrayList<LocalMedia> getPaths() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < selectBeans.size(); i++) {
            LocalMedia bean = selectBeans.get(i);
            if (!TextUtils.isEmpty(bean.getPath())) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublishSelecteViewLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.publish_selecte_view_layout,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(selectBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return selectBeans.size();
    }

    /**
     * Binds LocalMedia entries through its own setData and keeps the bound entry so that a click
     * knows which one to remove.
     */
    class ViewHolder extends BaseViewHolder<SelectBean, PublishSelecteViewLayoutBinding> implements View.OnClickListener {
        private PublishSelecteViewLayoutBinding binding;
        private LocalMedia bean;
        private Context context;

        ViewHolder(PublishSelecteViewLayoutBinding binding) {
            super(binding);
            this.binding = binding;
            // Routes the layout's add and remove clicks to onClick below.
            binding.setListener(this);
            this.context = binding.getRoot().getContext();
        }

        public void setData(LocalMedia bean) {
            this.bean = bean;
            String data = bean.getPath();
            // An empty path marks the add tile: the add view replaces the remove button and image.
            if (TextUtils.isEmpty(data)) {
                binding.remove.setVisibility(View.GONE);
                binding.add.setVisibility(View.VISIBLE);
                binding.image.setImageResource(R.drawable.publish_add_shape);
            } else {
                binding.remove.setVisibility(View.VISIBLE);
                binding.add.setVisibility(View.GONE);
                // Loads the picture with all four corners rounded by 4 dp, converted to pixels for
                // the device.
                GlideUtil.loadCornerImage(binding.image, data, null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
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
                    removeItem(bean);
                    if (!containsAdd()) {
                        // When a full list of three loses one entry, there is no add tile yet, so
                        // one is appended and the grid shows two photos and the tile.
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

        void onItemChanged(boolean hasSelectItem);
    }


}
