/*
 * Centred dialog where the user enters how much coin balance to spend on an order. It prefills the
 * field, and sets the label, with the smaller of the available balance and the amount due. On
 * Confirm it checks the entry and sends the new running total of coins used to the caller's
 * Handler before dismissing. The handler is stored after initView, which works because only the
 * click listener reads it.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

/**
 * 用户绑币弹窗
 */
public class UseCoinDialog extends Dialog {
    private Button btn_get_comfirm;
    private TextView tv_available_money,banggobi_dialog_title;
    private EditText et_money;
    /**
     * Holds the last parsed entry. It only matters during a single Confirm click.
     */
    private double input_money = 0.0;
    private double mUserMoney = 0;//可用总余额
    private double mNeedPayMoney = 0;//应付总余额
    private Activity context;
    /**
     * Coins already applied before this dialog opened. Confirm adds the new entry to it and sends
     * the sum.
     */
    private double mUsedBanggobi = 0;
    private Handler mHandlerBanggobiHandler;

    public UseCoinDialog(Activity context,Handler handler,double mUserMoney,double mNeedPayMoney,double mUsedBanggobi){
        super(context, R.style.myDialog);
        this.context = context;
        setContentView(R.layout.bind_coin_dialog);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = AndroidUtil.getScreenWidth(context);
        lp.width = (int) (width / 1.2);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.mUserMoney = mUserMoney;
        this.mNeedPayMoney = mNeedPayMoney;
        this.mUsedBanggobi = mUsedBanggobi;
        initView();
        this.mHandlerBanggobiHandler = handler;
    }

    public void initView(){
        banggobi_dialog_title = (TextView)findViewById(R.id.banggobi_dialog_title);
        banggobi_dialog_title.setText(R.string.use_banggobi_dailog_title);
        tv_available_money = (TextView) findViewById(R.id.tv_available_money);
        et_money = (EditText) findViewById(R.id.et_money);
        // The prefill uses the cap. With a balance of 50 and 30 due, the field shows 30
        // (formatted). With a balance of 20 and 30 due, it shows 20.
        if (mNeedPayMoney > mUserMoney){
            et_money.setText(AndroidUtil.numberFormat(mUserMoney));
        }else{
            et_money.setText(AndroidUtil.numberFormat(mNeedPayMoney));
        }
        tv_available_money.setText(context.getResources().getString(R.string.available_money)+AndroidUtil.numberFormat(Math.min(mUserMoney, mNeedPayMoney)));
        btn_get_comfirm = (Button) findViewById(R.id.btn_get_comfirm);
        btn_get_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: empty text, text that can't be parsed, more than
                // the balance, more than the amount due. Each failure shows a toast and leaves the
                // dialog open for another try.
                if("".equals(et_money.getText().toString())){
                    Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        input_money = Double.parseDouble(et_money.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (input_money > mUserMoney){
                        Toast.makeText(context, "输入金额超过现有邦购币", Toast.LENGTH_SHORT).show();
                    } else if(mNeedPayMoney < input_money){
                        Toast.makeText(context, "输入金额超过应付金额", Toast.LENGTH_SHORT).show();
                    } else{
                        // The message carries the running total, not just the entry. With 5
                        // already used and 20 entered, msg.obj is the boxed Double 25.0. The field
                        // is updated too, so a later Confirm on the same dialog would add to it
                        // again.
                        mUsedBanggobi = mUsedBanggobi + input_money;
                        Message msg = new Message();
                        msg.what = 0x11;
                        msg.obj = mUsedBanggobi;
                        mHandlerBanggobiHandler.sendMessage(msg);
                        dismiss();
                    }
                }
            }
        });
    }
}
