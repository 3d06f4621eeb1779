/*
 * Collects up to six entries typed into a single EditText and shows a "*" in one of six TextViews
 * for each entry. Every change to the EditText is moved into the codes list and the field is
 * cleared again, so the list, not the field, holds the input. A delete key press removes the last
 * entry. The codes and pasCodes lists grow and shrink together, and showCode redraws all six slots
 * from them. When the sixth entry arrives, the registered ICallBack receives the joined code,
 * which getPhoneCode also returns on demand; onClearEdittext resets everything.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

public class PwsCode extends RelativeLayout {
    private Context context;

    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private TextView tv_code5;
    private TextView tv_code6;

    /**
     * Raw entries in input order, one entry per text change, so a paste of several characters
     * becomes a single entry; the watcher caps the list at six.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Mask strings shown in the slots, kept the same length as codes because both lists are added
     * to and removed from in the same steps.
     */
    private List<String> pasCodes = new ArrayList<>();
    private EditText et_code;
    private InputMethodManager imm;
    /**
     * Receives the joined code when the sixth entry is added; while null, completion is silent.
     */
    private ICallBack mCallBack;

    public PwsCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PwsCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    /**
     * Inflates pwd_code directly into this layout, so the six TextViews and the EditText are
     * children of this view; listeners are wired only after the views are found.
     */
    private void loadView() {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.pwd_code, this);
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        tv_code1 = (TextView) view.findViewById(R.id.tv_code1);
        tv_code2 = (TextView) view.findViewById(R.id.tv_code2);
        tv_code3 = (TextView) view.findViewById(R.id.tv_code3);
        tv_code4 = (TextView) view.findViewById(R.id.tv_code4);
        tv_code5 = (TextView) view.findViewById(R.id.tv_code5);
        tv_code6 = (TextView) view.findViewById(R.id.tv_code6);
        et_code = (EditText) view.findViewById(R.id.et_code);
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // Clearing the field fires this watcher again with empty text, which the
                    // length check skips; clearing comes before the size check, so input past six
                    // entries is discarded rather than left in the field.
                    et_code.setText("");
                    if (codes.size() < 6) {
                        codes.add(s.toString());
                        pasCodes.add("*");
                        showCode();
                        // Fires only on the step to six entries: typing 1 to 6 one at a time calls
                        // enterNext once with "123456", and later input is dropped, so it cannot
                        // fire again until an entry is removed.
                        if (codes.size() == 6) {
                            if (mCallBack != null) {
                                mCallBack.enterNext(getPhoneCode());
                            }
                        }
                    }
                }
            }
        });
        et_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event is handled, so one press removes one entry, not two; since
                // the field is kept empty this is the only way entries are removed, and with
                // nothing stored, false lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        pasCodes.remove(pasCodes.size() - 1);
                        showCode();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInput() {
        if (imm != null && et_code != null) {
            // The keyboard request is posted to run 200 ms later rather than made at once; nothing
            // happens if the manager or field was not found.
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            }, 200);
        }
    }

    /**
     * 显示出来
     */
    private void showCode() {
        // Slot n shows a mask only when at least n entries exist and is blanked otherwise, so
        // after a delete the vacated slot is cleared.
        String c1 = codes.size() >= 1 ? pasCodes.get(0) : "";
        String c2 = codes.size() >= 2 ? pasCodes.get(1) : "";
        String c3 = codes.size() >= 3 ? pasCodes.get(2) : "";
        String c4 = codes.size() >= 4 ? pasCodes.get(3) : "";
        String c5 = codes.size() >= 5 ? pasCodes.get(4) : "";
        String c6 = codes.size() >= 6 ? pasCodes.get(5) : "";
        tv_code1.setText(c1);
        tv_code2.setText(c2);
        tv_code3.setText(c3);
        tv_code4.setText(c4);
        tv_code5.setText(c5);
        tv_code6.setText(c6);
    }

    /**
     * 获取手机验证码
     */
    public String getPhoneCode(){
        // Joins the entries in input order; with no entries the result is an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (String temp:codes) {
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }

    /**
     * 清空输入框中的内容
     */
    public void onClearEdittext(){
        if(!codes.isEmpty()){
            codes.clear();
        }
        if(!pasCodes.isEmpty()){
            pasCodes.clear();
        }
        // Resets both lists, the field and all six slots without calling the callback.
        et_code.setText("");
        tv_code1.setText("");
        tv_code2.setText("");
        tv_code3.setText("");
        tv_code4.setText("");
        tv_code5.setText("");
        tv_code6.setText("");
    }

    public void setICallback(ICallBack cb) {
        this.mCallBack = cb;
    }

    public interface ICallBack {
        void enterNext(String s);
    }
}
