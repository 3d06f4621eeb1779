/*
 * Shows a list of CameraImage entries in a RecyclerView as square thumbnails, each a quarter of
 * the screen width. Binding loads the thumbnail path, or the full image path when no thumbnail is
 * set, through Glide. Taps are reported to an optional OnGridItemClickListener with the position
 * and the image.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.bean.CameraImage;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AllPictureAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list, kept as given.
     */
    private List<CameraImage> mCameraImages = new ArrayList<CameraImage>();
    private Activity context;
    int mItemW = 0;
    int mItemH = 0;

    public AllPictureAdpater(Activity context, List<CameraImage> mCameraImages) {
        this.context = context;
        this.mCameraImages = mCameraImages;
        // Width and height are both a quarter of the screen width; for example, a 1080 px screen
        // gives 270 by 270 cells.
        mItemW = mItemH = AndroidUtil.getScreenWidth(context) / 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder always returns a GridItemViewHolder, so this check always passes
        // here.
        if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).mThumbnailView.getLayoutParams().height = mItemH;
            ((GridItemViewHolder) holder).mThumbnailView.getLayoutParams().width = mItemW;
            // Only a null thumbnail path falls back to the image path; an empty string is used as
            // it is.
            String path = null == mCameraImages.get(position).getThumbnailPath() ? mCameraImages.get(position).getImagePath() : mCameraImages.
                    get(position).getThumbnailPath();
            GlideUtils.loadImage(Glide.with(context), path, ((GridItemViewHolder) holder).mThumbnailView, 0);
            ((GridItemViewHolder) holder).mThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnGridItemClickListener has supplied a listener.
                    if (null != listener) {
                        listener.onItemClick(position, mCameraImages.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture_thumbnail, parent, false);
        return new GridItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mCameraImages.size();
    }

    private OnGridItemClickListener listener;

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnGridItemClickListener {
        void onItemClick(int position, Object item);
    }

    class GridItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mThumbnailView;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            // The thumbnail field stays null if no item view is given.
            if (null != itemView) {
                mThumbnailView = (ImageView) itemView.findViewById(R.id.picture_imageview);
            }
        }
    }

}
