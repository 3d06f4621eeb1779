/*
 * Bottom-docked, full-width four-digit PIN pad that checks the entry against a stored password for
 * one user. The constructor loads and decodes the saved password, then binds the views and click
 * listeners. Digit taps fill four boxes in order through clickEvent. On the fourth digit the entry
 * is compared and the result is posted to the caller's Handler. count is the shared cursor into
 * tvs, and both the digit keys and the delete key move it.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.service.util.BGUtil;

import java.util.ArrayList;
import java.util.List;

public class BanggobiPayDialog extends Dialog {
    private Context mContext;
    private ImageView dialog_banggobi_close;

    private RelativeLayout rl_pwd1;
    private RelativeLayout rl_pwd2;
    private RelativeLayout rl_pwd3;
    private RelativeLayout rl_pwd4;

    private TextView password_one;
    private TextView password_two;
    private TextView password_three;
    private TextView password_four;

    private TextView button_one;
    private TextView button_two;
    private TextView button_three;
    private TextView button_four;
    private TextView button_five;
    private TextView button_six;
    private TextView button_seven;
    private TextView button_eight;
    private TextView button_nine;
    private TextView button_zero;

    private RelativeLayout rl_delete;

    /**
     * Index of the next empty box, 0 to 4; at 4 every box is full and further digits are ignored.
     */
    private int count = 0;
    /**
     * Digit boxes in entry order; filled by initView, so it must be allocated before initView
     * runs.
     */
    private List<TextView> tvs = null;
    private String passwordInput = "";
    /**
     * Decoded stored password; keeps its initial value when nothing is stored or decoding throws.
     */
    private String passwordTrue = "";
    /**
     * Receives the result messages; may be null, in which case no result is sent and neither the
     * delayed dismiss nor the delayed clear is scheduled.
     */
    private Handler mHandler;
    private String mUserId;

    public BanggobiPayDialog(Activity context, String userId, Handler handler) {
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_banggoubi_pay);
        this.mUserId = userId;
        this.mContext = context;
        this.mHandler = handler;
        // Full screen width with bottom gravity makes the pad sit along the lower edge.
        Window dialogWindow = getWindow();
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int screenWidth_ = AndroidUtil.getScreenWidth(context);
        p.width = screenWidth_;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);

        // The saved password is read from the bangpay store, keyed by the user id followed by
        // bangPayPwd.
        String password = SharedPreferencesHelper.getCacheObject(context, "bangpay", mUserId + "bangPayPwd", "", String.class);
        try {
            // A blank value skips decoding, and a decode exception is logged instead of thrown, so
            // the dialog still opens.
            if (StringUtils.isNotBlank(password)) {
                passwordTrue = BGUtil.decodeDES(mUserId, password);
            }
        } catch (Exception e) {
            XLog.e(BanggobiPayDialog.class.getSimpleName(), "banggobi password decode exception");
            e.printStackTrace();
        }

        // Order matters: tvs must exist before initView adds to it, and initOnClick needs the
        // views that initView looks up.
        tvs = new ArrayList<TextView>();
        initView();
        initOnClick();
    }

    private void initOnClick() {
        dialog_banggobi_close.setOnClickListener(mOnClickListener);
        button_one.setOnClickListener(mOnClickListener);
        button_two.setOnClickListener(mOnClickListener);
        button_three.setOnClickListener(mOnClickListener);
        button_four.setOnClickListener(mOnClickListener);
        button_five.setOnClickListener(mOnClickListener);
        button_six.setOnClickListener(mOnClickListener);
        button_seven.setOnClickListener(mOnClickListener);
        button_eight.setOnClickListener(mOnClickListener);
        button_nine.setOnClickListener(mOnClickListener);
        button_zero.setOnClickListener(mOnClickListener);
        rl_delete.setOnClickListener(mOnClickListener);
    }

    private void initView() {
        dialog_banggobi_close = (ImageView) findViewById(R.id.dialog_banggobi_close);
        rl_pwd1 = (RelativeLayout) findViewById(R.id.rl_pwd1);
        password_one = (TextView) findViewById(R.id.tv_pwd1);
        // Each box swaps its frame between filled and empty images as its text changes, so
        // clearing a box's text also resets its frame.
        password_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    rl_pwd1.setBackgroundResource(R.drawable.icon_passcode_filled);
                } else {
                    rl_pwd1.setBackgroundResource(R.drawable.icon_passcode_empty);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password_two = (TextView) findViewById(R.id.tv_pwd2);
        rl_pwd2 = (RelativeLayout) findViewById(R.id.rl_pwd2);
        password_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    rl_pwd2.setBackgroundResource(R.drawable.icon_passcode_filled);
                } else {
                    rl_pwd2.setBackgroundResource(R.drawable.icon_passcode_empty);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password_three = (TextView) findViewById(R.id.tv_pwd3);
        rl_pwd3 = (RelativeLayout) findViewById(R.id.rl_pwd3);
        password_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    rl_pwd3.setBackgroundResource(R.drawable.icon_passcode_filled);
                } else {
                    rl_pwd3.setBackgroundResource(R.drawable.icon_passcode_empty);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password_four = (TextView) findViewById(R.id.tv_pwd4);
        rl_pwd4 = (RelativeLayout) findViewById(R.id.rl_pwd4);
        password_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    rl_pwd4.setBackgroundResource(R.drawable.icon_passcode_filled);
                } else {
                    rl_pwd4.setBackgroundResource(R.drawable.icon_passcode_empty);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        button_one = (TextView) findViewById(R.id.bt_number_1);
        button_two = (TextView) findViewById(R.id.bt_number_2);
        button_three = (TextView) findViewById(R.id.bt_number_3);
        button_four = (TextView) findViewById(R.id.bt_number_4);
        button_five = (TextView) findViewById(R.id.bt_number_5);
        button_six = (TextView) findViewById(R.id.bt_number_6);
        button_seven = (TextView) findViewById(R.id.bt_number_7);
        button_eight = (TextView) findViewById(R.id.bt_number_8);
        button_nine = (TextView) findViewById(R.id.bt_number_9);
        button_zero = (TextView) findViewById(R.id.bt_number_0);
        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);

        // The order of these adds fixes entry order: count 0 writes tv_pwd1 and count 3 writes
        // tv_pwd4.
        tvs.add(password_one);
        tvs.add(password_two);
        tvs.add(password_three);
        tvs.add(password_four);
    }

    /**
     * Writes the digit into the box at count and advances count. When the fourth box fills, the
     * trimmed box texts are joined into passwordInput and compared with passwordTrue; e.g. taps 1,
     * 2, 3, 4 give 1234.
     */
    private void clickEvent(String number) {
        if (count < 4) {
            tvs.get(count).setText(number);
            count = count + 1;
            if (count == 4) {
                passwordInput = "";
                int size = tvs.size();
                for (int i = 0; i < size; i++) {
                    passwordInput = passwordInput + tvs.get(i).getText().toString().trim();
                }

                // On a match the handler gets message 17 and the dialog dismisses 100 ms later;
                // count stays at 4, so digits tapped before the dismiss are ignored.
                if (passwordInput.equals(passwordTrue)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(17);
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                dismiss();

                            }
                        }, 100);
                    }
                } else {
                    // On a mismatch the handler gets message 0 and the boxes are cleared 100 ms
                    // later, but count resets at once, so the next digit goes to the first box.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(0);
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                for (int i = 0; i < tvs.size(); i++) {
                                    tvs.get(i).setText("");
                                }
                            }
                        }, 100);
                    }
                    passwordInput = "";
                    count = 0;
                    // The error toast is shown centered whether or not a handler was supplied.
                    Toast toast = Toast.makeText(mContext, "邦付宝密码错误", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    }

    /**
     * One listener serves close, the ten digit keys and delete, dispatched by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.dialog_banggobi_close:
                BanggobiPayDialog.this.dismiss();
                break;
            case R.id.bt_number_1:
                clickEvent("1");
                break;
            case R.id.bt_number_2:
                clickEvent("2");
                break;
            case R.id.bt_number_3:
                clickEvent("3");
                break;
            case R.id.bt_number_4:
                clickEvent("4");
                break;
            case R.id.bt_number_5:
                clickEvent("5");
                break;
            case R.id.bt_number_6:
                clickEvent("6");
                break;
            case R.id.bt_number_7:
                clickEvent("7");
                break;
            case R.id.bt_number_8:
                clickEvent("8");
                break;
            case R.id.bt_number_9:
                clickEvent("9");
                break;
            case R.id.bt_number_0:
                clickEvent("0");
                break;
            // Steps count back one and blanks that box, which also resets its frame; at count 0 it
            // does nothing.
            case R.id.rl_delete:
                if (count > 0) {
                    count = count - 1;
                    tvs.get(count).setText("");
                }
                break;
            }
        }
    };

}
