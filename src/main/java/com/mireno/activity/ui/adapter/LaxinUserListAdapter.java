/*
 * Shows a team as a fixed number of slots. The item count comes from the constructor rather than
 * the list, so slots past the list bind with a null member and show an add icon. Slot 0 always
 * carries the leader tag. A click listener set through setListener is handed to each row's binding
 * when that row is bound.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.LaxinUserItemBinding;
import com.mireno.activity.ui.entity.LaxinUserResponse;
import com.mireno.activity.util.GlideUtil;

import java.util.List;

public class LaxinUserListAdapter extends BaseRecyclerAdapter<LaxinUserResponse.TeamItem, LaxinUserListAdapter.UserViewHolder> {
    /**
     * Overwritten by the constructor. A count below the list size hides the later members, and one
     * above it adds empty slots.
     */
    private int count = 5;
    private View.OnClickListener listener;

    public LaxinUserListAdapter(List<LaxinUserResponse.TeamItem> list, int count) {
        super(list);
        this.count = count;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LaxinUserItemBinding binding = getHolderBinding(parent, R.layout.laxin_user_item);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // Guards list.get so that positions past the end bind null instead of throwing.
        if (position < list.size()) {
            holder.setData(list.get(position), position);
        } else  {
            holder.setData(null, position);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class UserViewHolder extends BaseViewHolder<LaxinUserResponse.TeamItem, LaxinUserItemBinding> {

        public UserViewHolder(LaxinUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(LaxinUserResponse.TeamItem item, int position) {
            super.setData(item, position);
            // A null listener leaves whatever the binding already holds, so clearing it does not
            // remove it from rows bound earlier.
            if (listener != null ) {
                binding.setListener(listener);
            }
            // Reset first because holders are recycled; a filled slot reused as an empty one would
            // otherwise keep the old avatar and name.
            binding.imgUser.setVisibility(View.GONE);
            binding.imgLeaderTag.setVisibility(View.GONE);
            binding.imgAdd.setVisibility(View.GONE);
            binding.tvName.setText("");
            if (position == 0) {
                binding.imgLeaderTag.setVisibility(View.VISIBLE);
            }
            if (bean != null) {
                binding.imgUser.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(binding.imgUser, item.getHeadportrait());
                binding.tvName.setText(item.getNickname());
            } else {
                binding.imgAdd.setVisibility(View.VISIBLE);
            }
        }
    }
}
