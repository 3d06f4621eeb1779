/*
 * Full-width bottom dialog where the user picks a return reason from a list and confirms it. The
 * constructor inflates dialog_return_reason through data binding, sizes and places the window,
 * chooses the title and calls initView. initView fills the list through ReturnReasonAdapter with
 * selectPosition preselected. Confirm passes the adapter's selected reason and its position to
 * SelectReturnReason and then dismisses, and back also dismisses.
 */
package com.mireno.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.DialogReturnReasonBinding;
import com.mireno.activity.ui.adapter.ReturnReasonAdapter;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.util.FastClickUtil;

import java.util.List;

public class ReturnReasonDialog extends Dialog {
    private TextView btn_confirm;
    private TextView tv_title;
    private String title = "";
    private Activity context;
    private List<ReturnGoodsReason> returnGoodsReasons;
    private ReturnReasonAdapter returnReasonAdapter;
    private SelectReturnReason selectReturnReason;
    private int selectPosition;
    private DialogReturnReasonBinding binding;

    public ReturnReasonDialog(Activity context, String title, List<ReturnGoodsReason> returnGoodsReasons, SelectReturnReason selectReturnReason, int selectPosition) {
        super(context, R.style.myDialog);
        this.context = context;
        this.returnGoodsReasons = returnGoodsReasons;
        this.selectReturnReason = selectReturnReason;
        this.selectPosition = selectPosition;
        // The layout is inflated without a parent and then set as the content, so the window
        // attributes below control its size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_return_reason, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is the full screen width in pixels, and the window sits at the bottom.
        wl.width = ScreenUtils.getScreenWidth();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // An empty title, as judged by StringUtils.isEmpty, falls back to the
        // dialog_return_reason_title string.
        if (!StringUtils.isEmpty(title)) {
            this.title = title;
        } else {
            this.title = context.getResources().getString(R.string.dialog_return_reason_title);
        }
        initView();
    }

    private void initView() {
        binding.tvTitle.setText(title);
        returnReasonAdapter = new ReturnReasonAdapter(returnGoodsReasons);
        binding.list.setAdapter(returnReasonAdapter);
        // The caller's index becomes the adapter's current selection before the first tap.
        returnReasonAdapter.setCurrentSelect(selectPosition);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Taps that FastClickUtil reports as too soon after the previous one are dropped,
                // without reporting or dismissing.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                if (selectReturnReason != null) {
                    // Reports both the reason object and its index as the adapter holds them when
                    // confirm is tapped.
                    selectReturnReason.select(returnReasonAdapter.getSeleced(),returnReasonAdapter.getCurrentSelect());
                }
                dismiss();
            }
        });
    }

    public interface SelectReturnReason{
        void select(ReturnGoodsReason returnGoodsReason,int position);
    }
    /**
     * Back dismisses instead of cancelling, so an OnCancelListener set on this dialog is not
     * called.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
