// Stand-in for the tag flow layout that ships inside the QiYu SDK (com.qiyukf.unicorn, not served
// by any registry): a FlowLayout whose tags come from a TagAdapter and can be selected by a tap,
// up to a maximum count (-1: no limit; 1: a tap moves the selection).
package com.qiyukf.unicorn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selected.size() > count) {
            for (int p : new ArrayList<>(selected)) {
                setChecked(p, false);
            }
        }
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void onChanged() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> {
                toggle(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(view);
            if (pre.contains(i)) {
                setChecked(i, true);
            }
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            setChecked(position, true);
        }
    }

    private void setChecked(int position, boolean checked) {
        View view = getChildAt(position);
        view.setSelected(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, view);
        } else {
            selected.remove(position);
            adapter.unSelected(position, position, view);
        }
    }
}
