/*
 * Lists membership tiers with a purchase price, one row per Double in the data. A row's tier
 * label, icon and label colour come only from its position, 0 to 5, in the fixed label list. The
 * price comes from the row's own value. The data is therefore expected to hold at most six prices,
 * in tier order.
 */
package com.mireno.activity.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.DialogMemberInfoItemBinding;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoAdapter extends BaseSingleHolderAdapter<Double, MemberInfoAdapter.ViewHolder> {

    public MemberInfoAdapter(List<Double> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogMemberInfoItemBinding binding = getHolderBinding(parent, R.layout.dialog_member_info_item);
        return new ViewHolder(binding);
    }

    class ViewHolder extends BaseViewHolder<Double, DialogMemberInfoItemBinding> {

        public ViewHolder(DialogMemberInfoItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(Double aDouble, int position) {
            super.setData(aDouble, position);

            // Rebuilt on every bind and indexed by position, the same index that picks the icon
            // and colour below.
            List<String> textList = new ArrayList<>();
            textList.add("普通会员");
            textList.add("铜卡会员");
            textList.add("银卡会员");
            textList.add("金卡会员");
            textList.add("白金会员");
            textList.add("黑卡会员");

            // Despite its name, this drawable is passed as the left compound drawable below.
            Drawable rightDrawable = null;
            if (position == 0) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_one);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.EC5F59));
            } else if (position == 1) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_two);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.C49267));
            } else if (position == 2) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_three);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.f9296B7));
            } else if (position == 3) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_four);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.DD9659));
            } else if (position == 4) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_five);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.f575A71));
            } else if (position == 5) {
                rightDrawable = context.getResources().getDrawable(R.mipmap.icon_member_six);
                binding.tvMemberFlag.setTextColor(context.getResources().getColor(R.color.f666666));
            }
            // Positions 0 to 5 each get a label here, so the label order and the icon order above
            // must stay in step.
            binding.tvMemberFlag.setText(textList.get(position));
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            binding.tvMemberFlag.setCompoundDrawables(rightDrawable, null, null, null);
            // The padding value is in pixels, not dp.
            binding.tvMemberFlag.setCompoundDrawablePadding(10);


            // formatMoney shapes the row's price, which follows the fixed purchase-price prefix.
            binding.tvMemberPrice.setText("购买价 ￥" + NumberUtil.formatMoney(aDouble));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }
}
