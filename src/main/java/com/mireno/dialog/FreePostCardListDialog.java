/*
 * Shows a bottom sheet, full screen width and half the screen height, that lists free-postage
 * cards and reports which ones are checked. The adapter receives the card list and this dialog as
 * its click listener, and the header shows how many cards the list holds. On confirm the checked
 * cards' numbers are joined with commas and passed to the optional OnSelectedListener before the
 * dialog closes. Cancel or an outside tap closes it without a callback.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.viewholder.FreePostCardForOrderListAdapter;
import com.mireno.bean.FreePostCardAttach;
import com.mireno.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class FreePostCardListDialog extends Dialog implements View.OnClickListener {

    private List<FreePostCardAttach> mFreePostCardAttachList;
    private Context mContext;
    private FreePostCardForOrderListAdapter mFreePostCardForOrderListAdapter;

    private TextView tv_free_card_list_card_num;
    private ListView lv_free_card_list_listview;
    private Button mCancelButton;
    private Button mConfirmButton;
    private OnSelectedListener listener;


    public FreePostCardListDialog(Context context, List<FreePostCardAttach> freePostCardAttachList) {
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_free_card_list);
        mContext = context;
        mFreePostCardAttachList = new ArrayList<FreePostCardAttach>();
        // The caller's list is kept by reference, so check flags set on its items are the ones
        // read at confirm.
        mFreePostCardAttachList = freePostCardAttachList;
        mFreePostCardForOrderListAdapter = new FreePostCardForOrderListAdapter(context, mFreePostCardAttachList, this);

        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        final WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = AndroidUtil.getScreenWidth(context);

        params.width = screenWidth;
        // For example, a 1920 px tall screen gives a sheet 960 px high, anchored to the bottom
        // edge.
        params.height = AndroidUtil.getScreenHeight(context) / 2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        initView();
        // The count is the total number of cards passed in, not the number checked.
        tv_free_card_list_card_num.setText("共" + mFreePostCardAttachList.size() + "张可用");
        lv_free_card_list_listview.setAdapter(mFreePostCardForOrderListAdapter);
    }

    /**
     * Walks the list in order and joins the card numbers of checked items with commas. For
     * example, with cards X, Y and Z and only X and Z checked, it returns "X,Z". With none checked
     * it returns an empty string.
     */
    private String getCheckedCardNos() {
        String result = "";
        for (int i = 0; i < mFreePostCardAttachList.size(); i++) {
            if (mFreePostCardAttachList.get(i).isCheck()) {
                if ("".equals(result)) {
                    result = mFreePostCardAttachList.get(i).getFreePostCardBean().getCardNo();
                } else {
                    result += "," + mFreePostCardAttachList.get(i).getFreePostCardBean().getCardNo();
                }
            }
        }
        return result;
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the comma-joined card numbers when confirm is tapped.
     */
    public interface OnSelectedListener {
        void onChecked(String str);
    }


    private void initView() {
        tv_free_card_list_card_num = (TextView) findViewById(R.id.tv_free_card_list_card_num);
        lv_free_card_list_listview = (ListView) findViewById(R.id.lv_free_card_list_listview);

        mConfirmButton = (Button) findViewById(R.id.btn_free_card_list_confirm);
        mConfirmButton.setOnClickListener(this);
        mCancelButton = (Button) findViewById(R.id.btn_free_card_list_cancel);
        mCancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_free_card_list_cancel:
                dismiss();
                break;
            case R.id.btn_free_card_list_confirm:
                // With no listener set, confirm simply closes the dialog like cancel.
                if (listener != null) {
                    listener.onChecked(getCheckedCardNos());
                }
                dismiss();
                break;
        }
    }

    /**
     * Passes straight through to Dialog, with no added behaviour.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

}
