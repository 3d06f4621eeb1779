/*
 * Feeds a RecyclerView with visit history items, each showing a product image, name and price.
 * Whenever the list is non-empty, one blank spacer row follows the items. Two modes are switched
 * by setShowCheckbox. In normal mode a tap or long press goes to the VisitHistoryItemListener. In
 * selection mode a tap toggles the row's checkbox, adds or removes the item in checkedHistoryList,
 * then asks the listener to update its button state. The selection survives mode switches and list
 * replacement, since nothing here clears it.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.talnetra.bg.bean.user.VisitHistory;

import java.util.ArrayList;
import java.util.List;

public class VisitHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VisitHistory> historyList;
    /**
     * Selected items, matched through List.contains and remove, so by equals. The adapter owns
     * this list and hands it out by reference through getCheckedHistoryList.
     */
    private List<VisitHistory> checkedHistoryList;

    private boolean            showCheckbox;

    private Context            context;
    
    private VisitHistoryItemListener    listener;

    /**
     * View types: a regular history row and the trailing spacer.
     */
    private static final int            ITEM_BASE                = 0;
    private static final int            ITEM_LAST_SPACE          = 1;

    public VisitHistoryAdapter(Context context, List<VisitHistory> historyList, VisitHistoryItemListener listener) {
        this.context        = context;
        this.historyList    = historyList;
        this.checkedHistoryList = new ArrayList<>();
        
        this.listener       = listener;
    }

    /**Item数据修改*/
    public void setHistoryList(List<VisitHistory> historyList) {
        // Only swaps the reference. The adapter must be notified separately for the new items to
        // appear.
        this.historyList = historyList;
    }

    /**获取已选商品list*/
    public List<VisitHistory> getCheckedHistoryList() {
        return checkedHistoryList;
    }

    /**显示选择按钮*/
    public void setShowCheckbox(boolean showCheckbox) {
        // Redraws every row so each checkbox area appears or disappears with the mode.
        this.showCheckbox = showCheckbox;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHodler = null;
        switch (viewType) {
            case ITEM_BASE:
                View view = LayoutInflater.from(context).inflate(R.layout.item_visit_history, parent, false);
                mViewHodler = new VisitHistoryItemViewHolder(view);
                break;
            case ITEM_LAST_SPACE:
                // The spacer is a plain View 30dp tall, built in code and wrapped in a
                // BaseViewHolder. It therefore fails the type check in onBindViewHolder and is
                // never bound.
                View space = new View(context);
                space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 30)));
                mViewHodler = new BaseViewHolder(space);
                break;
            default:
                break;
        }
        return mViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only real rows are bound. A null history entry leaves its recycled row showing what it
        // had before.
        if (holder instanceof VisitHistoryItemViewHolder) {
            final VisitHistoryItemViewHolder mViewHolder = (VisitHistoryItemViewHolder) holder;
            final VisitHistory history = historyList.get(position);
            if (history != null) {
            	//选择框
            	if(showCheckbox) {
            		mViewHolder.rl_goods_checkbox.setVisibility(View.VISIBLE);
            	} else {
            		mViewHolder.rl_goods_checkbox.setVisibility(View.GONE);
            	}
            	
            	//已选商品
            	if(checkedHistoryList.contains(history)) {
            		mViewHolder.cb_goods_checkbox.setChecked(true);
            	} else {
            		mViewHolder.cb_goods_checkbox.setChecked(false);
            	}
            	//商品名称
                String goodsName = "";
                goodsName += history.getGoodsName();
                mViewHolder.tv_goods_name.setText(Html.fromHtml(goodsName));
                //商品价格
                mViewHolder.tv_goods_price.setText(AndroidUtil.numberFormat(history.getPrice()));
                //加载商品图片
                int width = AndroidUtil.dip2px(context, 100);
                int height = width;
                String imgUrl = ImageUrlUtil.getImgUrl(history.getUrl(), String.valueOf(width), String.valueOf(height), context);
                GlideUtils.loadImage(Glide.with(context), imgUrl, mViewHolder.iv_goods_icon, 3);

                mViewHolder.rl_goods_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!showCheckbox) {
                            if (listener != null) {
                                listener.onItemClick(history);
                            }
                        } else {
                            // The toggle reads the checkbox's current state. An unchecked box
                            // becomes checked and the item is added; a checked box becomes
                            // unchecked and the item is removed.
                            boolean checked = mViewHolder.cb_goods_checkbox.isChecked();
                            mViewHolder.cb_goods_checkbox.setChecked(!checked);
                            if (checked) {
                                checkedHistoryList.remove(history);
                            } else {
                                checkedHistoryList.add(history);
                            }
                            if (listener != null && showCheckbox) {
                                listener.onUpdateButtonStatus();
                            }
                        }
                    }
                });

                mViewHolder.rl_goods_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null && !showCheckbox) {
                            listener.onItemOnLongClick(history);
                        }
                        // The long press is always consumed, even in selection mode where it does
                        // nothing, so it never also counts as a tap.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing at all, not even the spacer. Five items give six
        // rows.
        return (historyList == null || historyList.size() == 0) ? 0 : (historyList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last item is the spacer; with the count above, that is only the
        // position right after the last item.
        if (historyList == null || position >= historyList.size()) {
            return ITEM_LAST_SPACE;
        } else {
            return ITEM_BASE;
        }
    }

    /**
     * Fields are tied to layout ids through ViewInject. This constructor only passes the view up
     * to BaseViewHolder.
     */
    static class VisitHistoryItemViewHolder extends BaseViewHolder {

        @ViewInject(R.id.rl_goods_layout)
        private View        rl_goods_layout;

        @ViewInject(R.id.iv_goods_icon)
        private ImageView   iv_goods_icon;

        @ViewInject(R.id.tv_goods_name)
        private TextView    tv_goods_name;

        @ViewInject(R.id.tv_goods_price)
        private TextView    tv_goods_price;

        @ViewInject(R.id.rl_goods_checkbox)
        private View        rl_goods_checkbox;

        @ViewInject(R.id.cb_goods_checkbox)
        private CheckBox    cb_goods_checkbox;

        public VisitHistoryItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick and onItemOnLongClick fire only outside selection mode. onUpdateButtonStatus
     * fires only after a selection toggle.
     */
    public interface VisitHistoryItemListener {
        
        /**Item可点击时的操作*/
        public void onItemClick(VisitHistory history);

        /**Item长按时的操作*/
        public void onItemOnLongClick(VisitHistory history);

        /**更新按钮状态*/
        public void onUpdateButtonStatus();
    }
}
