package com.mireno.activity.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity picker: "-", the number, "+". The number stays between 1 and the maximum; each change
 * is told to the callback.
 */
public class ReturnEditView extends LinearLayout {

    public interface ICallCack {
        void update(int value);
    }

    private final TextView minus;
    private final TextView plus;
    private final EditText edit;
    private int mValue = 1;
    private int mMaxValue = Integer.MAX_VALUE;
    private ICallCack callCack;

    public ReturnEditView(Context context) {
        this(context, null);
    }

    public ReturnEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = button("-");
        edit = new EditText(context);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        edit.setMinEms(2);
        plus = button("+");
        addView(minus);
        addView(edit);
        addView(plus);
        edit.setText(String.valueOf(mValue));
        minus.setOnClickListener(v -> setmValue(mValue - 1));
        plus.setOnClickListener(v -> setmValue(mValue + 1));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int value = Integer.parseInt(s.toString());
                    if (value != mValue) {
                        setmValue(value);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinEms(2);
        return view;
    }

    public int getmValue() {
        return mValue;
    }

    public void setmValue(int value) {
        mValue = Math.max(1, Math.min(value, mMaxValue));
        if (!String.valueOf(mValue).equals(edit.getText().toString())) {
            edit.setText(String.valueOf(mValue));
            edit.setSelection(edit.getText().length());
        }
        if (callCack != null) {
            callCack.update(mValue);
        }
    }

    public void setmMaxValue(int maxValue) {
        mMaxValue = Math.max(1, maxValue);
        if (mValue > mMaxValue) {
            setmValue(mMaxValue);
        }
    }

    public String getEditData() {
        return edit.getText().toString();
    }

    public void setEditData(String data) {
        edit.setText(data);
    }

    public void setClickEnable(boolean enable) {
        minus.setEnabled(enable);
        plus.setEnabled(enable);
        edit.setEnabled(enable);
    }

    public void setICallCack(ICallCack callCack) {
        this.callCack = callCack;
    }
}
