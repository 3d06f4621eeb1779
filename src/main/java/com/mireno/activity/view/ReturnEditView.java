/*
 * Builds a horizontal row of minus, number field and plus in code, and keeps mValue between 1 and
 * mMaxValue. A button reads the number currently typed through getmValue and steps it by one.
 * change then stores it, rewrites the field, updates which buttons are enabled and calls the
 * callback. Typed text does not reach mValue by itself; it is only read back through getEditData
 * and getmValue.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: minus, the number, plus. The number stays between 1 and the maximum; each
 * change is reported to the callback.
 */
public class ReturnEditView extends LinearLayout {
    private final TextView minus;
    private final EditText edit;
    private final TextView plus;
    private int mValue = 1;
    /**
     * No upper limit until setmMaxValue is called.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private ICallCack callCack;

    public interface ICallCack {
        void update(int value);
    }

    public ReturnEditView(Context context) {
        this(context, null);
    }

    public ReturnEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = button(context, "-");
        edit = new EditText(context);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        edit.setMinEms(2);
        plus = button(context, "+");
        addView(minus);
        addView(edit);
        addView(plus);
        minus.setOnClickListener(v -> change(getmValue() - 1));
        plus.setOnClickListener(v -> change(getmValue() + 1));
        show();
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(24, 8, 24, 8);
        return view;
    }

    private void change(int value) {
        // Steps outside 1..mMaxValue are ignored, with no callback.
        if (value < 1 || value > mMaxValue) {
            return;
        }
        mValue = value;
        show();
        if (callCack != null) {
            callCack.update(mValue);
        }
    }

    private void show() {
        edit.setText(String.valueOf(mValue));
        minus.setEnabled(mValue > 1);
        plus.setEnabled(mValue < mMaxValue);
    }

    /**
     * The number as typed, or the last set value when the field is empty.
     */
    public String getEditData() {
        String text = edit.getText().toString().trim();
        return text.isEmpty() ? String.valueOf(mValue) : text;
    }

    public void setEditData(String data) {
        // Integer.parseInt throws NumberFormatException for text that is not a whole number; the
        // value is shown without clamping or a callback.
        mValue = Integer.parseInt(data);
        show();
    }

    public int getmValue() {
        String text = getEditData();
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Parsing fails either for all-digit text too long for an int, which is treated as the
            // maximum, or for anything else, which falls back to mValue.
            value = text.matches("\\d+") ? mMaxValue : mValue;
        }
        // Clamped into 1..mMaxValue: with a maximum of 5, typed 9 gives 5 and typed 0 gives 1.
        return Math.max(1, Math.min(value, mMaxValue));
    }

    public void setmValue(int value) {
        mValue = value;
        show();
    }

    public void setmMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > mMaxValue) {
            // The floor of 1 keeps the value at least 1 even when the maximum is 0 or below.
            mValue = Math.max(1, mMaxValue);
        }
        show();
    }

    public void setICallCack(ICallCack callCack) {
        this.callCack = callCack;
    }

    public void setClickEnable(boolean enable) {
        minus.setEnabled(enable && mValue > 1);
        plus.setEnabled(enable && mValue < mMaxValue);
        edit.setEnabled(enable);
    }
}
