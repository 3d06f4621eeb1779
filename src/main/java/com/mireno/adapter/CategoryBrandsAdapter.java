/*
 * Shows a grid of brand logos followed by one empty footer row, supports appending further pages,
 * and reports logo taps to an optional listener. The footer is a 30 dp tall blank View of type 2;
 * item rows inflate the grid cell layout with icons sized to one third of the screen width. Images
 * load through Glide bound to the fragment's activity, from CDN URLs built for that size.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

public class CategoryBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int ITEM_VIEW_TYPE_ITEM = 1;
    private int ITEM_VIEW_TYPE_FOOTER = 2;

    /**
     * The same list object the caller passed in; addItems appends to it, so the caller's list
     * grows too.
     */
    List<CategoryBrandsItem> mCategoryBrandsItems;
    private Context context;
    private Fragment fragment;
    private OnGridItemClickListener listener;

    public CategoryBrandsAdapter(List<CategoryBrandsItem> categoryBrandsItems, Context context, Fragment fragment) {
        mCategoryBrandsItems = categoryBrandsItems;
        this.context = context;
        this.fragment=fragment;

    }

    /**
     * New items are appended after the existing ones and the whole list is refreshed, moving the
     * footer to the new end.
     */
    public void addItems(List<CategoryBrandsItem> categoryBrandsItems) {
        mCategoryBrandsItems.addAll(categoryBrandsItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 6 brands give 7 rows with the footer at position 6; an empty list gives 0 rows,
        // so no footer shows.
        return mCategoryBrandsItems.size() == 0 ? 0 : mCategoryBrandsItems.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, leaving that row unbound instead
        // of crashing the list.
        try {
            if (isFooter(position)) {
                return;
            }
            if (holder instanceof GridItemViewHolder) {
                // Safe to index because the footer position, equal to the size, has already
                // returned.
                final CategoryBrandsItem item = mCategoryBrandsItems.get(position);

                int width = AndroidUtil.getScreenWidth(context) / 3;
                ((GridItemViewHolder) holder).mBrandsIcon.getLayoutParams().width = width;
                ((GridItemViewHolder) holder).mBrandsIcon.getLayoutParams().height = width;
                // With a blank URL no load is started, so a recycled icon keeps its previous
                // image.
                if(!TextUtils.isEmpty(item.getImageUrl())){
                    String imageUrl = item.getImageUrl();
                    imageUrl= ImageUrlUtil.getCdnImgUrl(imageUrl,width+"",width+"",context);
                    GlideUtils.loadImage(Glide.with(fragment.getActivity()), imageUrl, ((GridItemViewHolder) holder).mBrandsIcon, 3);
                }

                ((GridItemViewHolder) holder).mBrandsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at click time, so one set after binding still
                        // receives taps; the position and item are captured at bind time.
                        if(listener!=null){
                            listener.onItemClick(position,item);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The footer needs no layout resource; its only role is the 30 dp of blank space below the
        // grid.
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            View mFooter = new View(parent.getContext());
            mFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(parent.getContext(), 30)));
            holder = new FooterViewHolder(mFooter);
        } else if (viewType == ITEM_VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_category_gv, parent, false);
            holder = new GridItemViewHolder(view);
        }
        // Only types 1 and 2 are produced by getItemViewType, and any other value would return
        // null.
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? ITEM_VIEW_TYPE_FOOTER : ITEM_VIEW_TYPE_ITEM;
    }

    public boolean isFooter(int position) {
        // The footer sits exactly one past the last item.
        return position == mCategoryBrandsItems.size();
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    public  interface OnGridItemClickListener {
        /**
         * 点击了某条。
         * @param position
         * @param item
         */
        void onItemClick(int position, Object item);
    }
    class GridItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mBrandsIcon;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            mBrandsIcon = (ImageView) itemView.findViewById(R.id.brands_icon);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
