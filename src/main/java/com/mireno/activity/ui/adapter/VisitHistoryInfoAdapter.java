/*
 * Renders recently visited products as rows, each with a square image a quarter of the screen
 * wide, a "brand|product" name and a price with a ¥ sign. Taps and long presses are passed to the
 * IItemLongClick callback given to the constructor. That callback may be null, and each listener
 * checks for null before calling it. A tap passes the whole row bean, while a long press passes
 * only the product id.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterVisithistoryItemBinding;
import com.mireno.activity.ui.entity.VisitHistoryInfoBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

public class VisitHistoryInfoAdapter extends BaseSingleHolderAdapter<VisitHistoryInfoBean.ListBean, VisitHistoryInfoAdapter.ViewHolder> {
    /**
     * Receives row taps and long presses. It may be null, in which case both gestures do nothing.
     */
    private IItemLongClick mIItemLongClick;

    public VisitHistoryInfoAdapter(List<VisitHistoryInfoBean.ListBean> updateCodeBeans, IItemLongClick itemLongClick) {
        super(updateCodeBeans);
        mIItemLongClick = itemLongClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((AdapterVisithistoryItemBinding) getHolderBinding(parent, R.layout.adapter_visithistory_item));
    }

    public interface IItemLongClick {
        void onItemLongClick(String productId);

        void onItemClick(VisitHistoryInfoBean.ListBean listBean);
    }

    class ViewHolder extends BaseViewHolder<VisitHistoryInfoBean.ListBean, AdapterVisithistoryItemBinding> implements View.OnClickListener {
        public ViewHolder(AdapterVisithistoryItemBinding binding) {
            super(binding);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void setData(VisitHistoryInfoBean.ListBean listBean, int position) {
            super.setData(listBean, position);
            int width = ScreenUtils.getScreenWidth() / 4;
            int imageWidth = ScreenUtils.getScreenWidth() / 4;
            int margin = SizeUtils.dp2px(21);
            // The image is square at a quarter of the screen width. The same size goes to
            // ImageUrlUtil, so the requested image matches the view: a 1080 px screen gives 270 x
            // 270.
            binding.ivGoodsIcon.getLayoutParams().width = width;
            binding.ivGoodsIcon.getLayoutParams().height = width;
            String url = ImageUrlUtil.getImageUrl(listBean.getImgUrl(), width, width);
            GlideUtil.loadImage(binding.ivGoodsIcon, url, GlideUtil.HolderType.LAND_IMAGE);
            // Brand and product names are joined by a vertical bar.
            binding.tvName.setText(listBean.getBrandName() + "|" + listBean.getProductName());
            binding.price.setText("¥" + NumberUtil.numberFormat(listBean.getSalesPrice()));
            // Both listeners are set again on every bind and capture this bind's bean. A recycled
            // row therefore reports its current item, not one it showed earlier.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIItemLongClick != null) {
                        mIItemLongClick.onItemClick(listBean);
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mIItemLongClick != null) {
                        mIItemLongClick.onItemLongClick(listBean.getProductId());
                    }
                    // Returning true consumes the long press, so lifting the finger does not
                    // also fire the click listener.
                    return true;
                }
            });

        }
    }

}
