/*
 * Lists the user's collected goods with a blank 30 dp footer row after them, and has a selection
 * mode in which each row shows a checkbox. Positions inside the list use the product row type, and
 * the single position just past the end uses the footer type. The footer is counted only when the
 * list is non-empty. Outside selection mode, taps and long presses go to the listener supplied by
 * the collect-goods activity. Inside selection mode, a tap toggles the product in
 * mCheckedGoodsList, which binding reads back to restore each row's checkbox, and the listener is
 * asked to update its buttons. setShowCheckBox switches the mode and rebinds every row.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.UserCollectGoodsActivity;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.Collection;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM_0 marks a collected-product row and ITEM_1 marks the footer spacer.
     */
    private static final int ITEM_0 = 0;
    private static final int ITEM_1 = 1;

    private Activity context;
    private List<Collection> mCollectGoodsList;
    /**
     * Read both at bind time and inside the click handlers, so a tap follows the current mode even
     * on a row that has not been rebound.
     */
    private boolean isShowCheckBox;
    private UserCollectGoodsActivity.CollectGoodsLitener mLitener;
    /**
     * Holds the selected products and decides each checkbox's state on bind; lookups and removals
     * match items through Collection.equals.
     */
    private List<Collection> mCheckedGoodsList;

    public CollectGoodsAdapter(Activity context, List<Collection> mCollectGoodsList,
            UserCollectGoodsActivity.CollectGoodsLitener mLitener) {
        super();
        this.context = context;
        this.mCollectGoodsList = mCollectGoodsList;
        this.mCheckedGoodsList = new ArrayList<Collection>();
        this.mLitener = mLitener;
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    public void setShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        // A full refresh is needed because every visible row has to show or hide its checkbox
        // frame.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHodler = null;
        View view = null;
        switch (viewType) {
            case ITEM_0:
                view = LayoutInflater.from(context).inflate(R.layout.my_collect_goods_item, parent, false);
                mViewHodler = new ItemViewHolder(view);
                break;
            case ITEM_1:
                // The footer is a plain empty View, 30 dp high and as wide as the parent, with
                // nothing bound to it.
                view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 30)));
                mViewHodler = new BaseViewHolder(view);
                break;
        }
        return mViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are left as they are.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder mItemViewHolder = (ItemViewHolder) holder;
            final Collection mCollectGoods = mCollectGoodsList.get(position);
            //复用CheckBox解决方案
            if (mCheckedGoodsList.contains(mCollectGoods)) {
                mItemViewHolder.cb_select_collect_good.setChecked(true);
            } else {
                mItemViewHolder.cb_select_collect_good.setChecked(false);
            }
            if (isShowCheckBox) {
                mItemViewHolder.fl_select_collect_good.setVisibility(View.VISIBLE);
            } else {
                mItemViewHolder.fl_select_collect_good.setVisibility(View.GONE);
            }
            mItemViewHolder.my_collect_name.setText(mCollectGoods.getCollectProductName());
            // The price arrives as a string, is parsed to a double and formatted by numberFormat;
            // a blank price shows as "¥0.0".
            if (StringUtils.isNotBlank(mCollectGoods.getCollectProductSaleprice())) {
                mItemViewHolder.my_collect_price.setText("¥" + AndroidUtil.numberFormat(Double.parseDouble(mCollectGoods.getCollectProductSaleprice())));
            } else {
                mItemViewHolder.my_collect_price.setText("¥" + 0.0);
            }
            // Requests a square image, 100 dp converted to px on each side.
            int w = AndroidUtil.dip2px(context, 100);
            String url = ImageUrlUtil.getImgUrl(mCollectGoods.getCollectProductImg(), w + "", w + "", context);
            GlideUtils.loadImage(Glide.with(context), url, mItemViewHolder.my_collect_image, 3);
            // Both branches set all four views, so a recycled row never keeps the out-of-stock
            // icon, tag or grey text from another product; stock of 0 or less counts as out of
            // stock.
            if (mCollectGoods.getStock() > 0) {
                mItemViewHolder.iv_goods_icon_nostock.setVisibility(View.GONE);
                mItemViewHolder.tv_goods_tag.setVisibility(View.GONE);
                mItemViewHolder.my_collect_name.setTextColor(Color.parseColor("#454545"));
                mItemViewHolder.my_collect_price.setTextColor(Color.parseColor("#454545"));
            } else {
                mItemViewHolder.iv_goods_icon_nostock.setVisibility(View.VISIBLE);
                mItemViewHolder.tv_goods_tag.setVisibility(View.VISIBLE);
                mItemViewHolder.my_collect_name.setTextColor(Color.parseColor("#919191"));
                mItemViewHolder.my_collect_price.setTextColor(Color.parseColor("#919191"));
            }
            mItemViewHolder.ll_collect_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowCheckBox) {
                        if (mLitener != null) {
                            mLitener.onItemClick(mCollectGoods);
                        }
                    } else {
                        // Flips the current state: an unchecked row is added to the selection and
                        // becomes checked, and a checked row is removed and becomes unchecked. The
                        // product's own checked flag is updated too, so the flag and the list stay
                        // in step.
                        boolean isChecked = mItemViewHolder.cb_select_collect_good.isChecked();
                        if (!isChecked) {
                            mCheckedGoodsList.add(mCollectGoods);
                        } else {
                            mCheckedGoodsList.remove(mCollectGoods);
                        }
                        mCollectGoods.setChecked(!isChecked);
                        mItemViewHolder.cb_select_collect_good.setChecked(mCollectGoods.isChecked());
                        if (mLitener != null) {
                            mLitener.onUpdateButtonStatus();
                        }
                    }
                }
            });
            mItemViewHolder.ll_collect_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isShowCheckBox) {
                        if (mLitener != null) {
                            mLitener.onItemOnLongClick(mCollectGoods);
                        }
                    }
                    // Returning true consumes the long press in both modes, so releasing the
                    // finger does not also fire the click handler.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 products, positions 0 to 3 are product rows and position 4, which equals the
        // size, is the footer.
        if (position < mCollectGoodsList.size()) {
            return ITEM_0;
        } else {
            return ITEM_1;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so the footer never appears on its own; otherwise the
        // count is the size plus 1 for the footer.
        return mCollectGoodsList == null || mCollectGoodsList.size() == 0 ? 0 : mCollectGoodsList.size() + 1;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter, and the
     * selection list is left as it was.
     */
    public void setCollectGoodsList(List<Collection> mCollectGoodsList) {
        this.mCollectGoodsList = mCollectGoodsList;
    }

    /**
     * Each annotated field names the view id in my_collect_goods_item that it stands for; this
     * constructor only hands the row to BaseViewHolder.
     */
    class ItemViewHolder extends BaseViewHolder {
        @ViewInject(R.id.ll_collect_item)
        ViewGroup ll_collect_item;
        @ViewInject(R.id.fl_select_collect_good)
        FrameLayout fl_select_collect_good;
        @ViewInject(R.id.cb_select_collect_good)
        CheckBox cb_select_collect_good;
        @ViewInject(R.id.my_collect_image)
        ImageView my_collect_image;
        @ViewInject(R.id.my_collect_name)
        TextView my_collect_name;
        @ViewInject(R.id.my_collect_price)
        TextView my_collect_price;
        @ViewInject(R.id.iv_goods_icon_nostock)
        private View iv_goods_icon_nostock;
        @ViewInject(R.id.tv_goods_tag)
        private TextView tv_goods_tag;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it change which rows bind as
     * checked.
     */
    public List<Collection> getCheckedGoodsList() {
        return mCheckedGoodsList;
    }

    /**
     * Does not notify, so visible checkboxes keep their ticks until their rows are bound again.
     */
    public void clearCheckedGoodsList() {
        mCheckedGoodsList.clear();
    }
}
