package com.mireno.activity.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Caps an EditText by weighted length: chars 0 to 127 count 1, any other char counts 2. Attach it
 * to the same EditText given to the constructor, since it removes and re-adds itself there.
 */
public class BaseTextChangedListener implements TextWatcher {

    /**
     * 控制最大长度
     */
    protected int mMaxLength = 10;//最大长度
    protected int mCurrentLength = 0;//当前长度
    /**
     * 当前输入框
     */
    EditText mEditText;

    /**
     * The count starts at 0 even if the field already holds text; the first full recount corrects
     * it.
     */
    public BaseTextChangedListener(int maxLength, EditText editText) {
        this.mMaxLength = maxLength;
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEditText == null) {
            return;
        }
        // count is 0 on pure deletion, so only the full recount below runs.
        if (count != 0) {
            // Starts from the weight of the text outside the inserted range, so replaced text is not counted.
            mCurrentLength = 0;
            for (int j = 0; j < s.length(); j++) {
                if (j < start || j >= start + count) {
                    mCurrentLength += s.charAt(j) != (char) (byte) s.charAt(j) ? 2 : 1;
                }
            }
            for (int i = start; i < start + count; i++) {
                // The byte round trip keeps only chars 0 to 127, so "ab中" weighs 1+1+2 = 4.
                if (s.charAt(i) != (char) (byte) s.charAt(i)) {// 为全角字符（汉字）
                    mCurrentLength += 2;// 当前长度增加2个单位
                } else {
                    mCurrentLength += 1;// 当前长度增加1个单位
                }
                if (mCurrentLength > mMaxLength) {
                    // 当前长度大于最大长度，限制输入框内容
                    // 先去掉监听器，否则会出现栈溢出
                    mEditText.removeTextChangedListener(this);
                    // Keeps the characters before i and the original text after the inserted range. With max 10,
                    // "abcdefgh" plus pasted "中中" keeps "abcdefgh中" and puts the cursor at 9.
                    String newStr = s.subSequence(0, i).toString()
                            + s.subSequence(start + count, s.length()).toString();
                    // 设置新的字符进EditText
                    mEditText.setText(newStr);
                    // 新的光标所在位置
                    mEditText.setSelection(i);
                    // 重新添加监听器
                    mEditText.addTextChangedListener(this);

                    // Backs out the rejected char so the count returns to its value before it; the
                    // return skips the recount.
                    if (s.charAt(i) != (char) (byte) s.charAt(i)) {
                        mCurrentLength -= 2;
                    } else {
                        mCurrentLength -= 1;
                    }
                    return;
                }
            }
        }
        // 重新统计整个输入内容的长度
        mCurrentLength = 0;
        // Needed because the incremental pass above does not run when text is only deleted.
        for (char temp : s.toString().toCharArray()) {
            if (temp != (char) (byte) temp) {// 为全角字符（汉字）
                mCurrentLength += 2;
            } else {
                mCurrentLength += 1;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
