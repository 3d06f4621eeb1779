/*
 * Shows collected goods, adds a trailing bottom row once there are four or more, and supports an
 * edit mode where tapping toggles a checkbox instead of opening the item. Two adapter-wide flags
 * steer every row. mIsCheckBoxVisibility selects edit mode, and mIsOnSale decides whether the
 * no-stock mark shows and whether normal taps are forwarded. Checked state lives in the
 * ResultsBean objects of the list, and each toggle calls sendSendCheckStatus on ISendCheckStatus.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterCollectGoodsItemBinding;
import com.mireno.activity.databinding.AddressBottomItemBinding;
import com.mireno.activity.ui.entity.CollectGoodsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.List;

public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as passed, not copied, and rows read and flip the checked flags on these
     * beans.
     */
    private List<CollectGoodsBean.ResultsBean> mDataList;

    private Context mContext;

    /**
     * Edit mode flag, off at start. While true, checkboxes are shown and taps toggle them.
     */
    private boolean mIsCheckBoxVisibility = false;

    private ISendCheckStatus mISendCheckStatus;
    /**
     * Applies to every row at once, not per item, and starts as true.
     */
    private boolean mIsOnSale = true;

    public CollectGoodsAdapter(Context context, List<CollectGoodsBean.ResultsBean> dataList, ISendCheckStatus ISendCheckStatus) {
        mDataList = dataList;
        mContext = context;
        mISendCheckStatus = ISendCheckStatus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which only returns TYPE_ITEM or TYPE_BOTTOM.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                AdapterCollectGoodsItemBinding collectGoodsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_collect_goods_item, parent, false);
                holder = new ItemHolder(collectGoodsItemBinding);
                break;
            case TYPE_BOTTOM:
                AddressBottomItemBinding bottomItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_bottom_item, parent, false);
                holder = new BottomItemHolder(bottomItemBinding);
                break;
        }
        return holder;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_BOTTOM = 1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bottom row has no data and is left as inflated.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).setInfo(position);
        }
    }

    /**
     * Five items give six rows, with the bottom row at position 5. Three items give exactly three
     * rows and no bottom row.
     */
    @Override
    public int getItemCount() {
        // a bottom row is appended once there are at least four items
        return mDataList.size() >= 4 ? mDataList.size() + 1 : mDataList.size();
    }

    /**
     * Rows are not refreshed here. The new value shows only when rows are next bound, so callers
     * must notify the adapter if rows are already on screen.
     */
    public void setIsOnSalse(boolean isOnSalse) {
        this.mIsOnSale = isOnSalse;
    }

    public class ItemHolder extends BaseViewHolder {

        private AdapterCollectGoodsItemBinding collectGoodsItemBinding;

        public ItemHolder(AdapterCollectGoodsItemBinding collectGoodsItemBinding) {
            super(collectGoodsItemBinding);
            this.collectGoodsItemBinding = collectGoodsItemBinding;
        }

        private void setInfo(int position) {
            // Item positions are always below the list size, since the only extra row is the
            // bottom one, which never reaches this method.
            if (mDataList != null && mDataList.size() > 0) {
                final CollectGoodsBean.ResultsBean collectGoodsBean = mDataList.get(position);
                // The image is a square one third of the screen width wide, and the same width and
                // height are passed to ImageUrlUtil to build the URL.
                int width = ScreenUtils.getScreenWidth() / 3;
                int widthPromote = ScreenUtils.getScreenWidth() / 4;
                int widthName = SizeUtils.dp2px(21);
                collectGoodsItemBinding.ivGoodsIcon.getLayoutParams().width = width;
                collectGoodsItemBinding.ivGoodsIcon.getLayoutParams().height = width;
                String imageUrl = collectGoodsBean.getCollectProductImg();
                imageUrl = ImageUrlUtil.getImageUrl(imageUrl, width, width);
                GlideUtil.loadImage(collectGoodsItemBinding.ivGoodsIcon, imageUrl, GlideUtil.HolderType.LAND_IMAGE);
                collectGoodsItemBinding.checkbox.setVisibility(mIsCheckBoxVisibility ? View.VISIBLE : View.GONE);
                // The checkbox state is set on every bind because holders are recycled across
                // beans.
                collectGoodsItemBinding.checkbox.setChecked(collectGoodsBean.isChecked());
                collectGoodsItemBinding.tvName.setText(collectGoodsBean.getCollectProductName());
                collectGoodsItemBinding.priceNew.setText("￥" + collectGoodsBean.getCollectProductSaleprice());
                // Promotion views are always hidden but keep their layout space.
                collectGoodsItemBinding.llPromote.setVisibility(View.INVISIBLE);
                collectGoodsItemBinding.promote1.setVisibility(View.INVISIBLE);
                collectGoodsItemBinding.promote2.setVisibility(View.INVISIBLE);
                // The no-stock mark follows the adapter-wide flag, so it shows on all rows or on
                // none.
                collectGoodsItemBinding.imgNostock.setVisibility(mIsOnSale ? View.GONE : View.VISIBLE);

                // The listener is replaced on every bind so it captures this row's bean, and a
                // recycled holder therefore acts on its current item.
                collectGoodsItemBinding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a tap flips the bean's flag, rebinds all rows and reports
                        // the change. Outside edit mode the tap is forwarded only while goods are
                        // on sale.
                        if (mIsCheckBoxVisibility) {
                            collectGoodsBean.setChecked(!collectGoodsBean.isChecked());
                            notifyDataSetChanged();
                            if (mISendCheckStatus != null)
                                mISendCheckStatus.sendSendCheckStatus();
                        } else {
                            if (mISendCheckStatus != null && mIsOnSale) {
                                mISendCheckStatus.onItemClick(collectGoodsBean);
                            }
                        }

                    }
                });

            }

        }
    }

    public class BottomItemHolder extends BaseViewHolder {

        private AddressBottomItemBinding bottomItemBinding;

        public BottomItemHolder(AddressBottomItemBinding bottomItemBinding) {
            super(bottomItemBinding);
            this.bottomItemBinding = bottomItemBinding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bottom type is used only at the position one past the last item. For example, four
        // items put the bottom row at position 4.
        return mDataList.size() != 0 && (mDataList.size() == position) ? TYPE_BOTTOM : TYPE_ITEM;
    }

    /**
     * Rebinds every row so checkboxes appear or disappear and taps switch between toggling and
     * opening.
     */
    public void setCheckBoxVisibility(boolean isVisibility) {
        this.mIsCheckBoxVisibility = isVisibility;
        notifyDataSetChanged();
    }

    /**
     * sendSendCheckStatus runs after each toggle in edit mode, and onItemClick runs for normal
     * taps while on sale.
     */
    public interface ISendCheckStatus {

        void sendSendCheckStatus();

        void onItemClick(CollectGoodsBean.ResultsBean goodsBean);
    }

}
