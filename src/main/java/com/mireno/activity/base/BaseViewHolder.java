/*
 * Recycler view holder that keeps the item's data binding, its context, the bound item and its
 * position, and routes toasts and emptiness checks to shared utility classes.
 */
package com.mireno.activity.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.util.ToastUtil;

import java.util.List;

public class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder implements ICommon{
    protected Context context;
    protected B binding;
    protected int position;
    protected T bean;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void setData(T t) {
        bean = t;
    }

    /**
     * Stores the position, then calls the one-argument setData, so a subclass overriding that
     * overload receives both item and position.
     */
    public void setData(T t, int position) {
        bean = t;
        this.position = position;
        setData(t);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    public void showToast(String content) {
        ToastUtil.show(content);
    }

    @Override
    public boolean isEmpty(String text) {
        // Uses a trimmed check, so a whitespace-only string counts as empty.
        return StringUtils.isTrimEmpty(text);
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }
}
