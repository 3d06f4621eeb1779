/*
 * Lays out comment photos as a horizontal row of 70 dp square thumbnails loaded through Glide.
 * Each row item gets a margin pattern so the gap between neighbours and the outer edge padding
 * both come to 10 dp. A click listener can be registered through setOnGalleryItemClickListener.
 */
package com.mireno.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;
import com.talnetra.bg.bean.product.ProductDetailCommentNew;

import java.util.List;

public class CommentGalleryAdapter extends RecyclerView.Adapter<CommentGalleryAdapter.MyViewHolder> {

    private Activity context;
    private int currentPage;
    private List<ProductDetailCommentNew.DisplayListObj> colorProductList;

    private OnGalleryItemClickListener clicklistener;

    public CommentGalleryAdapter(Activity context, List<ProductDetailCommentNew.DisplayListObj> list) {
        this.context = context;
        this.colorProductList = list;
    }

    @Override
    public CommentGalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated against the parent without attaching it, so the RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_gallery, parent, false);

        CommentGalleryAdapter.MyViewHolder holder = new CommentGalleryAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(CommentGalleryAdapter.MyViewHolder holder, int position) {

        ProductDetailCommentNew.DisplayListObj discoverProductBean = colorProductList.get(position);
        // A null entry leaves the holder as it was, including any image from an earlier binding.
        if (discoverProductBean != null) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 70), AndroidUtil.dip2px(context, 70));
            // The first item gets 10 dp left and 5 dp right, the last gets 5 dp left and 10 dp
            // right, and the middle items get 5 dp on each side. Neighbours therefore sit 5 + 5 =
            // 10 dp apart. For a single item the first-item branch wins, which gives 5 dp on the
            // right.
            if (position == 0) {
                p.leftMargin = AndroidUtil.dip2px(context, 10);
                p.rightMargin = AndroidUtil.dip2px(context, 5);
            } else if (position == colorProductList.size() - 1) {
                p.rightMargin = AndroidUtil.dip2px(context, 10);
                p.leftMargin = AndroidUtil.dip2px(context, 5);
            } else {
                p.leftMargin = AndroidUtil.dip2px(context, 5);
                p.rightMargin = AndroidUtil.dip2px(context, 5);
            }
            holder.icon.setLayoutParams(p);
            GlideUtils.loadImage(Glide.with(context), discoverProductBean.getPicUrl(), holder.icon, 3);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return colorProductList == null ? 0 : colorProductList.size();
    }

    public void setOnGalleryItemClickListener(CommentGalleryAdapter.OnGalleryItemClickListener listener) {
        this.clicklistener = listener;
    }

    /**
     * Reports the tapped index along with its data object.
     */
    public interface OnGalleryItemClickListener {
        void onItemClick(int index, Object data);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
