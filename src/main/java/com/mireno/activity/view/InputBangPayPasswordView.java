/*
 * Shows a payment amount and a six-box password entry whose boxes mirror the text typed into a
 * separate EditText. The constructor sets the click listener and writes the amount. initView shows
 * the keyboard, attaches the text watcher and collects the boxes, and every edit then repaints
 * them. getPassword hides the keyboard and returns the raw text.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewInputBangpayPasswordLayoutBinding;
import com.mireno.activity.util.NumberUtil;

public class InputBangPayPasswordView extends BaseView<ViewInputBangpayPasswordLayoutBinding> implements TextWatcher {

    /**
     * The six mask boxes in display order, filled in by initView.
     */
    private TextView views[];

    public InputBangPayPasswordView(Context context, double money, View.OnClickListener listener) {
        super(context);
        binding.setListener(listener);
        // Currency symbol at size 24 and the formatted amount at 34, both in dp.
        SpanUtils.with(binding.money)
                .append(getContext().getString(R.string.rmb))
                .setFontSize(24, true)
                .append(NumberUtil.formatMoney(money))
                .setFontSize(34, true)
                .create();
    }

    @Override
    protected void initView() {
        super.initView();
        KeyboardUtils.showSoftInput(binding.editText);
        binding.editText.addTextChangedListener(this);
        views = new TextView[]{binding.one, binding.two, binding.three, binding.four, binding.five, binding.six};
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_input_bangpay_password_layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fillTexts(s.toString());
    }

    /**
     * Returns a mask for a box only when the text reaches that far, so the typed character itself
     * is never shown.
     */
    private String getIndexText(String text, int index) {
        if (isEmpty(text) || index >= text.length()) {
            return "";
        }
        return "*";
    }

    /**
     * Example: for "123", boxes 0 to 2 show * and boxes 3 to 5 are blank. Characters past the
     * sixth have no box.
     */
    private void fillTexts(String text) {
        for (int i = 0; i < views.length; i++) {
            views[i].setText(getIndexText(text, i));
        }
    }

    /**
     * Returns the full text, including any characters beyond the six boxes.
     */
    public String getPassword() {
        KeyboardUtils.hideSoftInput(binding.editText);
        return binding.editText.getText().toString();
    }
}
