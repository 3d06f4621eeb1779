/*
 * Shows a single-choice list in a centred dialog, in one of two modes chosen by the constructor:
 * feedback types or return-goods reasons. Each constructor sizes the window, picks a starting
 * selection (the first item already checked, else the first item), and installs a click handler
 * that moves the checked mark to the tapped item on the caller's own list objects. Confirm posts a
 * Message with what=17 carrying the selected bean to the given Handler. Cancel and the back key
 * both post what=44 with the string "true". Each of these three actions then dismisses the dialog,
 * and the mode flag decides which selection field confirm reads.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.FeedBackTypeAdapter;
import com.mireno.adapter.ReturnGoodsReasonAdapter;
import com.mireno.bean.FeedBackType;
import com.mireno.bean.ReturnGoodsReasonForDialog;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class FeedBackTypeDialog extends Dialog {
    private ListView mListView;
    private FeedBackTypeAdapter mFeedBackTypeAdapter;
    private ReturnGoodsReasonAdapter mReturnGoodsReasonAdapter;
    private List<FeedBackType> mFeedBackTypeList;
    private List<ReturnGoodsReasonForDialog> mReturnGoodsReasons;
    private TextView feedback_type;
    private Button btn_comfirm;
    private Button btn_cancel;
    /**
     * Selection in feedback mode. It stays null when the list is empty, and then confirm does
     * nothing.
     */
    private FeedBackType mResult = null;
    /**
     * Selection in return-reason mode, with the same null rule as mResult.
     */
    private ReturnGoodsReasonForDialog mReturnResult = null;
    /**
     * The click handlers read this to decide whether an old mark must be cleared before the tapped
     * item is checked.
     */
    private boolean isOneClick = false;//是否点选过
    /**
     * Only confirm reads this, to choose between mResult and mReturnResult.
     */
    private boolean mIsFeedBack = false;//是否是意见反馈的dialog

    /**
     * Receives every outcome message. It is used without a null check, so callers must pass a real
     * Handler.
     */
    private Handler mHandler;

    /**
     * 意见反馈dialog
     *
     * @param context
     * @param title
     * @param isWrapcontent
     * @param handler
     * @param feedBackTypeList
     */
    public FeedBackTypeDialog(Activity context, String title, boolean isWrapcontent, Handler handler, List<FeedBackType> feedBackTypeList) {
        super(context, R.style.myDialog);
        mIsFeedBack = true;
        setContentView(R.layout.feedback_type_dialog);
        Window window = getWindow();
        // Outside taps are ignored, so the dialog can only close through confirm, cancel or back,
        // and each of these posts a message first.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = AndroidUtil.getScreenWidth(context);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // For example, a 1080 px wide screen gives a dialog 900 px wide.
        params.width = (int) (screenWidth / 1.2);
        // A fixed height leaves 40 dp of screen free. For example, 1920 px tall at density 3 gives
        // 1920 - 120 = 1800 px.
        if (isWrapcontent)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        else
            params.height = (int) (screenHeight - 40 * AndroidUtil.getDensity(context));
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        feedback_type = (TextView) findViewById(R.id.dialog_feedback_type_title);
        feedback_type.setText(title);

        mHandler = handler;
        mFeedBackTypeList = feedBackTypeList;

        // Adopts the first item already checked as the selection. The break means that if several
        // are checked, only the earliest becomes mResult, though the others keep their marks.
        for (int i = 0; i < mFeedBackTypeList.size(); i++) {
            if (mFeedBackTypeList.get(i).isChecked()) {
                isOneClick = true;
                mResult = mFeedBackTypeList.get(i);
                break;
            }
        }
        //如果list中没有项被选中，默认第一项被选中
        if (!isOneClick && mFeedBackTypeList != null && mFeedBackTypeList.size() > 0) {
            mFeedBackTypeList.get(0).setChecked(true);
            isOneClick = true;
            mResult = mFeedBackTypeList.get(0);
        }
        mFeedBackTypeAdapter = new FeedBackTypeAdapter(context, mFeedBackTypeList);
        mListView = (ListView) findViewById(R.id.dialog_listview_feedback_type);
        mFeedBackTypeAdapter.setList(mFeedBackTypeList);
        mListView.setAdapter(mFeedBackTypeAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long arg3) {
                // When the tapped item is not checked yet, the first other checked item is cleared
                // and the tapped one is marked. For example, with A checked, a tap on C unchecks
                // A, checks C and sets mResult to C. A tap on the item that is already checked
                // changes nothing.
                if (isOneClick) {
                    if (mFeedBackTypeList == null || !mFeedBackTypeList.get(position).isChecked()) {
                        for (int i = 0; i < mFeedBackTypeList.size(); i++) {
                            if (mFeedBackTypeList.get(i).isChecked() && i != position) {
                                mFeedBackTypeList.get(i).setChecked(false);
                                break;
                            }
                        }
                        mFeedBackTypeList.get(position).setChecked(true);
                        isOneClick = true;
                    }
                } else {
                    mFeedBackTypeList.get(position).setChecked(true);
                    isOneClick = true;
                }
                // The adapter is refreshed so the old and new marks are redrawn. mResult is
                // reassigned after the flags change, so it always points at the tapped item.
                mFeedBackTypeAdapter.setList(mFeedBackTypeList);
                mFeedBackTypeAdapter.notifyDataSetChanged();
                mResult = mFeedBackTypeList.get(position);
            }
        });

        btn_comfirm = (Button) findViewById(R.id.dialog_feedback_type_btn_confirm);
        btn_comfirm.setOnClickListener(mClickListener);
        btn_cancel = (Button) findViewById(R.id.dialog_feedback_type_btn_cancel);
        btn_cancel.setOnClickListener(mClickListener);
    }

    /**
     * 退货理由dialog
     *
     * @param context
     * @param title
     * @param handler
     * @param returnGoodsReasons
     */
    public FeedBackTypeDialog(Activity context, String title, Handler handler, List<ReturnGoodsReasonForDialog> returnGoodsReasons) {
        super(context, R.style.myDialog);
        mIsFeedBack = false;
        setContentView(R.layout.feedback_type_dialog);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = AndroidUtil.getScreenWidth(context);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        params.width = (int) (screenWidth / 1.2);
        // In this mode the height is always the fixed screen-minus-40 dp size, since there is no
        // wrap option.
        params.height = (int) (screenHeight - 40 * AndroidUtil.getDensity(context));
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        feedback_type = (TextView) findViewById(R.id.dialog_feedback_type_title);
        feedback_type.setText(title);

        mHandler = handler;
        // The list, the adapter, the click handler and both buttons are only set up inside this
        // block, when a list is given.
        if (returnGoodsReasons != null && returnGoodsReasons.size() >= 0) {
            mReturnGoodsReasons = returnGoodsReasons;
            for (int i = 0; i < mReturnGoodsReasons.size(); i++) {
                if (mReturnGoodsReasons.get(i).isChecked()) {
                    isOneClick = true;
                    mReturnResult = mReturnGoodsReasons.get(i);
                    break;
                }
            }
            //如果list中没有项被选中，默认第一项被选中
            if (!isOneClick && mReturnGoodsReasons != null && mReturnGoodsReasons.size() > 0) {
                mReturnGoodsReasons.get(0).setChecked(true);
                isOneClick = true;
                mReturnResult = mReturnGoodsReasons.get(0);
            }
            mReturnGoodsReasonAdapter = new ReturnGoodsReasonAdapter(context, returnGoodsReasons);
            mListView = (ListView) findViewById(R.id.dialog_listview_feedback_type);
            mReturnGoodsReasonAdapter.setList(mReturnGoodsReasons);
            mListView.setAdapter(mReturnGoodsReasonAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View convertView, int position, long arg3) {
                    // Same single-mark logic as the feedback handler, applied to the reason list
                    // and mReturnResult.
                    if (isOneClick) {
                        if (mReturnGoodsReasons == null || !mReturnGoodsReasons.get(position).isChecked()) {
                            for (int i = 0; i < mReturnGoodsReasons.size(); i++) {
                                if (mReturnGoodsReasons.get(i).isChecked() && i != position) {
                                    mReturnGoodsReasons.get(i).setChecked(false);
                                    break;
                                }
                            }
                            mReturnGoodsReasons.get(position).setChecked(true);
                            isOneClick = true;
                        }
                    } else {
                        mReturnGoodsReasons.get(position).setChecked(true);
                        isOneClick = true;
                    }
                    mReturnGoodsReasonAdapter.setList(mReturnGoodsReasons);
                    mReturnGoodsReasonAdapter.notifyDataSetChanged();
                    mReturnResult = mReturnGoodsReasons.get(position);
                }
            });

            btn_comfirm = (Button) findViewById(R.id.dialog_feedback_type_btn_confirm);
            btn_comfirm.setOnClickListener(mClickListener);
            btn_cancel = (Button) findViewById(R.id.dialog_feedback_type_btn_cancel);
            btn_cancel.setOnClickListener(mClickListener);
        }

    }

    /**
     * Back posts the same what=44 / "true" message as cancel, so the handler cannot tell these two
     * exits apart.
     */
    @Override
    public void onBackPressed() {
        Message msg = new Message();
        msg.what = 44;
        msg.obj = "true";
        mHandler.sendMessage(msg);
        dismiss();
    }

    /**
     * This instance field initializer runs after super() but before either constructor body, so
     * the listener already exists when the constructors attach it to the buttons.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The result is sent and the dialog dismissed only when a selection exists.
                // Otherwise a tap leaves the dialog open.
                case R.id.dialog_feedback_type_btn_confirm:
                    if (mIsFeedBack) {
                        if (mResult != null) {
                            Message msg = new Message();
                            msg.what = 17;
                            msg.obj = mResult;
                            mHandler.sendMessage(msg);
                            dismiss();
                        }
                    } else {
                        if (mReturnResult != null) {
                            Message msg = new Message();
                            msg.what = 17;
                            msg.obj = mReturnResult;
                            mHandler.sendMessage(msg);
                            dismiss();
                        }
                    }
                    break;

                // Cancel sends no selection. It only signals the exit with what=44 and the string
                // "true".
                case R.id.dialog_feedback_type_btn_cancel:
                    Message msg = new Message();
                    msg.what = 44;
                    msg.obj = "true";
                    mHandler.sendMessage(msg);
                    dismiss();
                    break;

                default:
                    break;
            }
        }
    };
}
