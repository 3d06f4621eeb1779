/*
 * A labelled text block whose title comes from the viewTitle XML attribute and whose content comes
 * from setContent. A long press copies the content to the clipboard, using the title as the clip
 * label, and then shows a copied toast.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewCopyContentBinding;
import com.mireno.activity.util.ToastUtil;

public class CopyContentView extends BaseView<ViewCopyContentBinding> implements View.OnLongClickListener {
    public CopyContentView(Context context) {
        super(context);
    }

    public CopyContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CopyContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setOnLongClickListener(this);
    }

    @Override
    protected int[] setupStyleable() {
        // Points the base class at the View styleable, so setViewFromTypedArray can read
        // View_viewTitle from the XML attributes.
        return R.styleable.View;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray typedArray) {
        super.setViewFromTypedArray(typedArray);
        binding.title.setText(typedArray.getString(R.styleable.View_viewTitle));
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_copy_content;
    }

    private void copy() {
        LogUtils.d(binding.content.getText());
        // The first argument is the clip label, so the title names the copied entry and the
        // content is the copied text.
        ClipboardUtils.copyText(binding.title.getText(), binding.content.getText());
        ToastUtil.show(R.string.copied);
    }

    /**
     * This is the only way content is set; the title comes only from XML.
     */
    public void setContent(String content) {
        binding.content.setText(content);
    }

    @Override
    public boolean onLongClick(View v) {
        copy();
        // Returning false leaves the long click unconsumed, so other long-press handling on the
        // view can still run after the copy.
        return false;
    }
}
