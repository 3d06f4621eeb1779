/*
 * Asks the user to confirm deleting one or more cart items identified by a comma-separated id
 * string. The constructor counts the ids and sizes a centred window at the screen width divided by
 * 1.2. initView then picks either a counted message or a generic one. Confirming dismisses and
 * hands the same id string back through OnDeleteLinstener, while cancelling just dismisses.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class CartDelDialog extends Dialog implements View.OnClickListener {
    private int num;
    private TextView sure_del_notice;
    private Button btn_cancel, btn_sure;
    private OnDeleteLinstener mLinstener;
    private String delCartItemIds;
    public CartDelDialog(Context context,String delCartItemIds) {
        super(context, R.style.Customdialog_theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cart_delete_notice);
        // Counts ids by splitting on commas, so the string must not be null; "a,b,c" gives 3, "a"
        // and even "" give 1, and only a string made of commas alone, such as ",", gives 0,
        // because split drops trailing empty pieces.
        num = delCartItemIds.split(",").length;
        this.delCartItemIds = delCartItemIds;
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
        sure_del_notice = (TextView) findViewById(R.id.sure_del_notice);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        if (num > 0) {
            String format = this.getContext().getString(R.string.sure_del_num_str);
            sure_del_notice.setText(String.format(format, num));
        } else {
        	String message = this.getContext().getString(R.string.sure_del_str);
            sure_del_notice.setText(message);
        }

    }

    public interface OnDeleteLinstener {
        public void onDelete(String id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_sure:
            	// With no listener set, confirming neither dismisses nor deletes. When a listener
            	// is set, the dialog closes before the callback runs.
            	if (mLinstener != null) {
            		dismiss();
            		mLinstener.onDelete(delCartItemIds);
            	}
            	break;
        }

    }

    public void setDeleteLinstener(OnDeleteLinstener mLinstener) {
        this.mLinstener = mLinstener;
    }

}
