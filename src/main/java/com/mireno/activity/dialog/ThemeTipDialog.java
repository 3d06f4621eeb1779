package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogThemeTipBinding;

/**
 * The tip behind the theme page's tip icon; any tap on its buttons closes it.
 */
public class ThemeTipDialog extends BaseDialog<LayoutDialogThemeTipBinding> implements View.OnClickListener {

    public ThemeTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_theme_tip;
    }
}
