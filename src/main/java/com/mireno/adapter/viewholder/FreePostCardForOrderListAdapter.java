/*
 * Lists free-shipping cards for an order and enforces single selection among them. A checkbox tap
 * rewrites the check and disable flags on the shared FreePostCardAttach list, calls
 * notifyDataSetChanged, and then forwards the tap to the caller's listener. getView draws each row
 * from those flags, so the list is the only state. The caller must read the result from the list
 * after its listener fires.
 */
package com.mireno.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.bean.FreePostCardAttach;

import java.util.List;

/***
 * 免邮卡
 */
public class FreePostCardForOrderListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FreePostCardAttach> mList;
    private View.OnClickListener mCheckListener;

    public FreePostCardForOrderListAdapter(Context context, List<FreePostCardAttach> freeCardList, View.OnClickListener checkListener) {
        this.mContext = context;
        this.mList = freeCardList;
        this.mCheckListener = checkListener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty. Otherwise an out-of-range position still
        // throws from get.
        return mList != null && mList.size() > 0 ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return mList != null && mList.size() > 0 ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Row views are inflated once and their children are cached in a ViewHolder stored as
            // the tag. Recycled rows skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_card_list_item, null);
            holder = new ViewHolder();
            holder.rl_free_post_card_item_layout = (RelativeLayout) convertView.findViewById(R.id.rl_free_post_card_item_layout);
            holder.tv_free_post_card_label = (TextView) convertView.findViewById(R.id.tv_free_post_card_label);
            holder.checkbox_free_post_card_check = (CheckBox) convertView.findViewById(R.id.checkbox_free_post_card_check);
            holder.tv_free_post_card_limit = (TextView) convertView.findViewById(R.id.tv_free_post_card_limit);
            holder.tv_free_post_card_time = (TextView) convertView.findViewById(R.id.tv_free_post_card_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // get is called without a null check on mList, unlike getCount, so this method is only
        // reached while the list is non-null.
        FreePostCardAttach freePostCardAttach = mList.get(position);

        // The holder is copied to a final local so the click handler can read the checkbox state
        // after the toggle.
        final ViewHolder clickHolder = holder;
        // The listener is replaced on every bind, so a recycled row always acts on its current
        // position.
        holder.checkbox_free_post_card_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isChecked = clickHolder.checkbox_free_post_card_check.isChecked();

                // Checking a card unchecks and disables every other card. For example, with three
                // cards, ticking card 1 leaves card 1 checked and cards 0 and 2 disabled.
                if (isChecked) {
                    mList.get(position).setCheck(true);
                    for (int i = 0; i < mList.size(); i++) {
                        if (position != i) {
                            mList.get(i).setDisable(true);
                            mList.get(i).setCheck(false);
                        }
                    }
                } else {//勾上的，当取消
                    mList.get(position).setCheck(false);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setDisable(false);
                        mList.get(i).setCheck(false);
                    }
                }
                // All rows are redrawn before the outside listener runs, so their enabled state
                // and checkbox images match the new flags.
                notifyDataSetChanged();
                if (mCheckListener != null) {
                    mCheckListener.onClick(v);
                }
            }
        });

        // With no card data, the texts and checkbox state are left unchanged and a recycled row
        // keeps its earlier content.
        if (freePostCardAttach != null && freePostCardAttach.getFreePostCardBean() != null) {
            // The limit line reads "order reaches N yuan to use", and the validity line joins the
            // effective and expiry strings with a hyphen.
            holder.tv_free_post_card_limit.setText("订单满" + freePostCardAttach.getFreePostCardBean().getCardLimitMoney() + "元可用");
            holder.tv_free_post_card_time.setText("有效期 " + freePostCardAttach.getFreePostCardBean().getEffectDateStr() + "-" + freePostCardAttach.getFreePostCardBean().getExpireTimeStr());
            // A disabled card gets a disabled checkbox, the disabled image, a grey background and
            // grey label text. Its checked state is not touched here.
            if (freePostCardAttach.isDisable()) {
                holder.checkbox_free_post_card_check.setEnabled(false);
                holder.checkbox_free_post_card_check.setButtonDrawable(R.drawable.checkbox_disable);
                holder.rl_free_post_card_item_layout.setBackgroundResource(R.color.cf7f7f7);
                holder.tv_free_post_card_label.setTextColor(mContext.getResources().getColor(R.color.e919191));
            } else {
                holder.checkbox_free_post_card_check.setEnabled(true);
                holder.rl_free_post_card_item_layout.setBackgroundResource(R.color.white);
                holder.tv_free_post_card_label.setTextColor(mContext.getResources().getColor(R.color.e333333));
                // An enabled card's checkbox and button image follow its check flag.
                if (freePostCardAttach.isCheck()) {
                    mList.get(position).setCheck(true);
                    holder.checkbox_free_post_card_check.setChecked(true);
                    holder.checkbox_free_post_card_check.setButtonDrawable(R.drawable.checkbox_pressed);
                } else {
                    mList.get(position).setCheck(false);
                    holder.checkbox_free_post_card_check.setChecked(false);
                    holder.checkbox_free_post_card_check.setButtonDrawable(R.drawable.checkbox_normal);
                }
            }

        }


        return convertView;
    }

    static class ViewHolder {
        RelativeLayout rl_free_post_card_item_layout;
        TextView tv_free_post_card_label;
        CheckBox checkbox_free_post_card_check;
        TextView tv_free_post_card_limit;
        TextView tv_free_post_card_time;
    }

}
