/*
 * Edits the nickname passed in as "nickName" and returns it under "editNickName" with RESULT_OK.
 * Length is weighed with ASCII characters counting 1 and all others counting 2. While typing,
 * MaxTextTwoLengthFilter caps the text at maxLen, and on confirm checkName requires a weight of at
 * least 3.
 */
package com.mireno.activity.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityEditNickNameBinding;
import com.mireno.activity.ui.iView.IEditNickNameView;
import com.mireno.activity.ui.presenter.EditNickNamePresenter;
import com.mireno.activity.util.ToastUtil;

public class EditNickNameActivity extends BaseActivity<ActivityEditNickNameBinding, EditNickNamePresenter> implements IEditNickNameView {

    /**
     * A weight cap of 50 allows 50 ASCII characters or 25 other characters. The filter's toast
     * text is derived from it.
     */
    private final int maxLen = 50;
    private String mNickName;

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected EditNickNamePresenter setupPresenter() {
        return new EditNickNamePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        mNickName = getIntent().getStringExtra("nickName");
        if (!mNickName.isEmpty()) {
            binding.etNickName.setText(mNickName);
        }

        // The filter is installed after setText, so the preset nickname is not cut by it.
        binding.etNickName.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(EditNickNameActivity.this, maxLen)});
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                ToastUtil.show("完成");
                // The text is trimmed before the checks, so input made only of spaces counts as
                // empty.
                String nickName = binding.etNickName.getText().toString().trim();
                if (nickName.isEmpty()) {
                    ToastUtil.show("昵称不能为空");
                    return;
                }
                if (!checkName(nickName)) {
                    ToastUtil.show("昵称格式为3-50个字符");
                    return;
                }
                //返回编辑界面并更新昵称
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("editNickName", nickName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.im_delete:
                binding.etNickName.setText("");
                break;
        }
    }

    /**
     * 判断昵称长度是否足够，非ASCII字符计2个长度，ASCII字符计1个长度
     */
    private boolean checkName(String strName) {
        boolean strResult = false;// 初始设为不可用
        // A single character is always rejected. For two or more characters the weight must exceed
        // 2, so "ab" (2) fails and "a中" (3) passes.
        if (strName.length() > 1) {
            int valueLength = 0;
            for (int i = 0; i < strName.length(); i++) {
                // 判断是否为ASCII字符
                if (strName.charAt(i) < 128) {
                    // ASCII字符长度为1
                    valueLength += 1;
                } else {
                    // 其他字符长度为2
                    valueLength += 2;
                }
            }
            //昵称至少3个字符
            if (valueLength > 2) {
                // 设置为可用
                strResult = true;
            }
        }
        return strResult;
    }

    /**
     * Weighs the kept existing text (dest) and the incoming text (source) together with the same
     * weights as checkName. The total exceeding mMaxLength shows the toast.
     */
    public class MaxTextTwoLengthFilter implements InputFilter {
        private int mMaxLength;
        /**
         * Built once in the constructor and reused for every rejection.
         */
        private Toast toast;

        public MaxTextTwoLengthFilter(Context context, int maxlength) {
            mMaxLength = maxlength;
            toast = Toast.makeText(context, "限" + (mMaxLength / 2) + "个汉字或" + mMaxLength + "个数字英文！)", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int nLenSrc = 0;//source字符串的长度
            int nLenDest = 0;//dest字符串的长度
            int i = 0;

            // Stops at the first char that pushes the weight past the maximum. The replaced
            // range dstart..dend is not counted.
            while (nLenDest <= mMaxLength && i < dest.length()) {//非ASCII字符加两个长度
                char c = dest.charAt(i);
                if (i >= dstart && i < dend) {
                    i++;
                    continue;
                }
                if (c < 128) {
                    nLenDest++;
                } else {
                    nLenDest += 2;
                }
                i++;
            }
            // If the kept text alone is already over the limit, all new input is rejected.
            if (nLenDest > mMaxLength) {
                toast.show();
                return "";
            }

            // The source is weighed on top of dest's total, so the cap applies to the combined
            // text.
            nLenSrc = nLenDest;
            int j = 0;
            // The loop stops after the character that pushes the weight past the maximum, so j
            // includes that character.
            while (nLenSrc <= mMaxLength && j < source.length()) {
                char c = source.charAt(j);
                if (c < 128) {
                    nLenSrc++;
                } else {
                    nLenSrc += 2;
                }
                j++;
            }
            if (nLenSrc > mMaxLength) {
                toast.show();
                // Drops the character that overflowed. Example: dest weighs 48 and source is
                // "ab中"; a makes 49, b makes 50, 中 makes 52, so j is 3 and "ab" is kept.
                return source.subSequence(0, j - 1);
            }
            return source.subSequence(0, j);
        }
    }
}
