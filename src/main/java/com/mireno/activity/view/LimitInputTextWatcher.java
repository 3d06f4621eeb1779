package com.mireno.activity.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps a name input to Chinese characters and letters: anything else is taken out as it is typed,
 * and the tip view shows while something had to be taken out.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String ALLOWED = "[^\\u4e00-\\u9fa5a-zA-Z·]";
    private final EditText editText;
    private final TextView tipView;

    public LimitInputTextWatcher(EditText editText, TextView tipView) {
        this.editText = editText;
        this.tipView = tipView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String kept = text.replaceAll(ALLOWED, "");
        if (tipView != null) {
            tipView.setVisibility(kept.equals(text) ? View.GONE : View.VISIBLE);
        }
        if (!kept.equals(text)) {
            editText.removeTextChangedListener(this);
            editText.setText(kept);
            editText.addTextChangedListener(this);
            editText.setSelection(kept.length());
        }
    }
}
