/*
 * Base of the custom views: the constructor chain ends in the three-argument constructor, which
 * inflates the layout, reads XML attributes, then calls initView, in that order. Subclasses supply
 * setupLayoutId and may override setupStyleable, setViewFromTypedArray and initView; toast and
 * emptiness helpers come ready-made.
 */
package com.mireno.activity.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.util.ToastUtil;

import java.util.List;

/**
 * Base of the custom views: binds setupLayoutId() into itself, reads the attributes of
 * setupStyleable() through setViewFromTypedArray, then calls initView.
 */
public abstract class BaseView<B extends ViewDataBinding> extends FrameLayout implements ICommon {
    /**
     * Stays null when setupLayoutId returns 0, so a subclass without a layout must not touch it.
     */
    protected B binding;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setupLayoutId is called twice here, so it must return the same value each time; 0 means
        // no layout is inflated.
        if (setupLayoutId() != 0) {
            // attachToParent true adds the inflated layout as a child of this FrameLayout.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), setupLayoutId(), this, true);
        }
        // Attributes are read only for views built from XML with a non-null styleable; a view made
        // with the one-argument constructor skips setViewFromTypedArray.
        if (attrs != null && setupStyleable() != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, setupStyleable());
            setViewFromTypedArray(array);
            // The TypedArray is recycled right after reading, so setViewFromTypedArray must not
            // keep it.
            array.recycle();
        }
        // Runs last, so binding and attribute values are ready; but all these hooks run inside
        // this constructor, before the subclass's own field initializers, so such fields still
        // read as null or 0 here.
        initView();
    }

    protected abstract int setupLayoutId();

    protected int[] setupStyleable() {
        return null;
    }

    protected void setViewFromTypedArray(TypedArray array) {
    }

    protected void initView() {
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
    public boolean isEmpty(String content) {
        // Null, "" and whitespace-only text all count as empty, since the text is trimmed first.
        return StringUtils.isTrimEmpty(content);
    }

    @Override
    public boolean isListEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }
}
