/*
 * Adapter base holding a mutable list along with the common toast and emptiness helpers. Changes
 * to the list go through resetList, deleteItem and addItems, each followed by the matching notify
 * call so the RecyclerView stays in step. getHolderBinding inflates row layouts, and
 * getPathFromLocalMedia picks a file path from a picker result.
 */
package com.mireno.activity.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 *
 * 所有rv适配器基类
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements ICommon {

    protected List<T> list;

    public BaseRecyclerAdapter(List<T> items) {
        list = items;
    }

    public void resetList(List<T> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void deleteItem(T t) {

        // Removes only the first item equal to t, compared with ObjectUtils.equals so that null
        // matches null, and notifies that index.
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                T item = list.get(i);
                if (ObjectUtils.equals(t, item)) {
                    list.remove(item);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    public void addItems(List<T> items) {
        if (isListEmpty(items)) return;
        // Example: with 3 rows and 2 new items, the list grows to 5 and rows 3 to 4 are reported
        // as inserted.
        int itemCount = getItemCount();
        if (list != null) {
            list.addAll(items);
        } else {
            // A null list takes the incoming list object itself.
            list = items;
        }
        notifyItemRangeInserted(itemCount, getItemCount() - itemCount);
    }

    @Override
    public int getItemCount() {
        return isListEmpty(list) ? 0 : list.size();
    }

    @Override
    public void showToast(int id) {
        ToastUtil.show(id);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public boolean isEmpty(String text) {
        return StringUtils.isTrimEmpty(text);
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }

    protected <B extends ViewDataBinding> B getHolderBinding(ViewGroup parent, int layoutId) {

        // Not attached here; RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    public String getPathFromLocalMedia(LocalMedia media) {
        if (ObjectUtils.isEmpty(media))
            return null;
        // Path order: the AndroidQ path if non-blank, then the compressed path, then the cut path,
        // then the plain path.
        if (!isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }

        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }
}
