/*
 * Shows a team's members in a grid, a countdown and a status badge, all taken from the
 * LaxinUserResponse passed to the first constructor. The other constructors have no response and
 * leave the layout defaults. The grid has at most five columns, and its adapter exists only when
 * the member list has entries.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.LaxinItemTeamBinding;
import com.mireno.activity.ui.adapter.LaxinUserListAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.LaxinUserResponse;

public class LaxinUserView extends BaseView<LaxinItemTeamBinding> {

    private LaxinUserResponse laxinUserResponse;
    private CountDownCallback callback;
    private LaxinUserListAdapter adapter;
    private int count;

    /**
     * count both sizes the grid and is handed to the adapter.
     */
    public LaxinUserView(Context context, LaxinUserResponse laxinUserResponse, int count, CountDownCallback callback) {
        super(context);
        this.laxinUserResponse = laxinUserResponse;
        this.count = count;
        this.callback = callback;

        initData();
    }

    public LaxinUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public LaxinUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        if (laxinUserResponse != null) {
            // Column count is count capped at five: count 3 gives 3 columns, count 8 gives 5.
            int span = 5;
            if (count < 5) {
                span = count;
            }
            if (laxinUserResponse.getList().size() > 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), span);
                binding.recyclerView.setLayoutManager(gridLayoutManager);
                adapter = new LaxinUserListAdapter(laxinUserResponse.getList(), count);
                binding.recyclerView.setAdapter(adapter);
            }
            // The end date is passed to setRemainTime as is, with no subtraction of the current
            // time.
            binding.countDownView.setRemainTime(laxinUserResponse.getEndDate());
            binding.countDownView.setOnCountDownListener(callback);

            // Status 3 reveals the failure image. Status 2 reveals the same image slot with the
            // success icon swapped in. Any other status leaves the image as the layout defines it.
            if (laxinUserResponse.getStatus() == 3) {
                binding.imgFail.setVisibility(View.VISIBLE);
                binding.btnShare.setText(getResources().getString(R.string.lx_team_status_fail));
            } else if (laxinUserResponse.getStatus() == 2) {
                binding.btnShare.setText(getResources().getString(R.string.lx_team_status_fail));
                binding.imgFail.setVisibility(View.VISIBLE);
                binding.imgFail.setImageDrawable(getResources().getDrawable(R.mipmap.icon_laxin_success));
            }
        }

    }

    /**
     * Call after construction; the listener reaches the binding and, when the adapter exists,
     * every grid item.
     */
    public void setListener(OnClickListener onClickListener) {
        binding.setListener(onClickListener);
        // the adapter only exists when the team list was not empty
        if (adapter != null) {
            adapter.setListener(onClickListener);
        }
    }


    @Override
    protected int setupLayoutId() {
        return R.layout.laxin_item_team;
    }
}
