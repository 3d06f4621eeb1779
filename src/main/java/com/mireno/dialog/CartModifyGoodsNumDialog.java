/*
 * Lets the user edit a goods quantity between 1 and a ceiling derived from inventory, then writes
 * the result back. The constructor computes the ceiling before initView, so the text watcher, the
 * plus/minus labels and the grey bound colours all use it. Typed text is clamped as it changes,
 * and the minus and plus labels step the value inside the bounds. Confirming copies the number
 * into the TextView passed in and reports it through onSureLinstener. The soft keyboard is
 * requested when the dialog is shown.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class CartModifyGoodsNumDialog extends Dialog implements
        View.OnClickListener {

    private EditText ed_goods_nums;
    private TextView tv_goods_num_sub, tv_goods_num_add, tv;
    private Button bt_sure, bt_cancel;
    /**
     * Lower bound of the quantity; the minus label turns grey when the value equals it.
     */
    private int MIN_MARK = 1;
    /**
     * Starts as the hard cap of 50 and is replaced in the constructor by the per-dialog ceiling.
     */
    private int MAX_MARK = 50;
    private Context context;
    private onSureLinstener mLinstener;

    public CartModifyGoodsNumDialog(Context context, TextView tv, int inventory,
                                    onSureLinstener linstenr) {
        super(context, R.style.Customdialog_theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify_goods_num);
        // 设置最大购买量
        MAX_MARK = (inventory >= this.MAX_MARK ? this.MAX_MARK : inventory);
        // Caps at the inventory but never goes below 1: inventory 12 gives 12, inventory 80 gives
        // 50, and inventory 0 or negative gives 1, so the range MIN_MARK..MAX_MARK is never empty.
        MAX_MARK = (MAX_MARK < 1 ? 1 : MAX_MARK);
        this.tv = tv;
        this.context = context;
        this.mLinstener = linstenr;
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = AndroidUtil.getScreenWidth(context);
        params.width = (int) (screenWidth / 1.2);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        tv_goods_num_sub = (TextView) findViewById(R.id.tv_goods_num_sub);
        tv_goods_num_add = (TextView) findViewById(R.id.tv_goods_num_add);
        ed_goods_nums = (EditText) findViewById(R.id.ed_goods_nums);
        // Seeds the field from the caller's TextView and puts the cursor at the end. A null
        // TextView leaves the field as the layout defines it, and confirming then only notifies
        // the listener.
        if (tv != null) {
            ed_goods_nums.setText(tv.getText().toString());
            ed_goods_nums.setSelection(ed_goods_nums.length());
        }

        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);

        tv_goods_num_sub.setOnClickListener(this);
        tv_goods_num_add.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

        setRegion(ed_goods_nums);
        // The keyboard is requested once the dialog is shown, when the field sits in a visible
        // window.
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(ed_goods_nums, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Greys the minus or plus label when the starting value already sits on a bound; e.g. 1
        // greys minus, and with a ceiling of 1 it greys plus as well.
        String strNum = ed_goods_nums.getText().toString().trim();
        if (!TextUtils.isEmpty(strNum)) {
            int num = Integer.parseInt(strNum);
            if (num == MIN_MARK) {
                tv_goods_num_sub.setTextColor(context.getResources().getColor(
                        R.color.gray));
            }
            if (num == MAX_MARK) {
                tv_goods_num_add.setTextColor(context.getResources().getColor(
                        R.color.gray));
            }
        }

    }

    private void setRegion(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        return;
                    } else {
                        // Text that is not a number, including values beyond int range, throws
                        // here. The catch trims spaces off digits, replaces all-digit text that is
                        // still too long with MAX_MARK and clears the rest.
                        int num = Integer.parseInt(s.toString());
                        // Out-of-range input is replaced by the nearest bound, e.g. typing 75 with
                        // a ceiling of 50 shows 50, and "-3" or "0" shows 1. setText re-enters
                        // this watcher with the replacement, which is then in range and passes
                        // through.
                        if (num > MAX_MARK) {
                            s = String.valueOf(MAX_MARK);
                            et.setText(s);
                            et.setSelection(s.length());
                        } else if (num < MIN_MARK) {
                            s = String.valueOf(MIN_MARK);
                            et.setText(s);
                            et.setSelection(1);
                        }
                        // Resets both labels to black and then greys only the one whose bound the
                        // value equals, so the colours track every change, including a clamped
                        // one.
                        if (!TextUtils.isEmpty(s)) {
                            tv_goods_num_sub.setTextColor(context.getResources()
                                    .getColor(R.color.black));
                            tv_goods_num_add.setTextColor(context.getResources()
                                    .getColor(R.color.black));
                            int n = Integer.parseInt(s.toString());
                            if (n == MIN_MARK) {
                                tv_goods_num_sub.setTextColor(context
                                        .getResources().getColor(R.color.gray));
                            }
                            if (n == MAX_MARK) {
                                tv_goods_num_add.setTextColor(context
                                        .getResources().getColor(R.color.gray));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String text = s.toString().trim();
                    // E.g. "12a" becomes empty, " 7" becomes "7", and a digit string too long for
                    // an int, such as 99999999999, becomes the ceiling.
                    et.setText(!TextUtils.isDigitsOnly(text) ? ""
                            : text.equals(s.toString()) ? String.valueOf(MAX_MARK) : text);
                    et.setSelection(et.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_num_sub:
                String strNum = ed_goods_nums.getText().toString().trim();
                if (!TextUtils.isEmpty(strNum)) {
                    int num = Integer.parseInt(strNum);
                    if (num > MIN_MARK) { // 数量要大于最小值才减
                        // The new text again passes through the watcher, which updates the label
                        // colours for the stepped value.
                        ed_goods_nums.setText(String.valueOf(--num));
                        ed_goods_nums.setSelection(ed_goods_nums.length());
                    }
                } else {
                    // An empty field is set to the minimum by either label rather than stepped.
                    ed_goods_nums.setText(String.valueOf(MIN_MARK));
                    ed_goods_nums.setSelection(1);
                }
                break;
            case R.id.tv_goods_num_add:
                strNum = ed_goods_nums.getText().toString().trim();
                if (!TextUtils.isEmpty(strNum)) {
                    int num = Integer.parseInt(strNum);
                    if (num < MAX_MARK) { // 数量要小于最大值才加
                        ed_goods_nums.setText(String.valueOf(++num));
                        ed_goods_nums.setSelection(ed_goods_nums.length());
                    }
                } else {
                    ed_goods_nums.setText(String.valueOf(MIN_MARK));
                    ed_goods_nums.setSelection(1);
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                // With an empty field, confirming does nothing and the dialog stays open.
                strNum = ed_goods_nums.getText().toString().trim();
                if (!TextUtils.isEmpty(strNum)) {
                    // Clamps once more before writing back, so the value handed out is at most the
                    // ceiling.
                    if (Integer.parseInt(strNum) > MAX_MARK) {
                        strNum = String.valueOf(MAX_MARK);
                    }
                    if (tv != null) {
                        // The caller's TextView is updated before the listener runs, so the
                        // listener already sees the new text there.
                        tv.setText(strNum);
                    }
                    if (mLinstener != null) {
                        mLinstener.onSure(Integer.parseInt(strNum));
                    }
                    dismiss();
                }
                break;

        }

    }

    public interface onSureLinstener {
        public void onSure(int num);
    }

}
