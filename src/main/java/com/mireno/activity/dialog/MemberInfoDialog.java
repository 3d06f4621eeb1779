/*
 * Bottom sheet, full width and 60% of the height, that shows a list of Double values through
 * MemberInfoAdapter in a RecyclerView. The confirm text is the only view wired to onClick, and
 * onClick dismisses the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogCustomMemberInfoBinding;
import com.mireno.activity.ui.adapter.MemberInfoAdapter;

import java.util.List;

public class MemberInfoDialog extends BaseDialog<LayoutDialogCustomMemberInfoBinding> implements View.OnClickListener {

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_custom_member_info;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    public MemberInfoDialog(Context context, List<Double> list) {
        super(context);


        binding.tvSure.setOnClickListener(this);
        MemberInfoAdapter adapter = new MemberInfoAdapter(list);
        // A LinearLayoutManager built from only a context lays the rows out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }
}
