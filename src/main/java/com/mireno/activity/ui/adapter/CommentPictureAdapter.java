/*
 * Shows a grid for attaching up to MAX_COUNT pictures to a new comment. When isSuccess is false, a
 * trailing cell with null media shows a camera icon and calls onChoosePictureClicked. Filled cells
 * in that mode show a remove button and report taps through onItemClick. When isSuccess is true,
 * only the pictures are shown, with no add cell and no remove buttons. The list is set by the
 * caller through setPaths and changed in place by removals.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.util.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 发表评论-选择图片
  */
public class CommentPictureAdapter extends RecyclerView.Adapter<CommentPictureAdapter.ViewHolder> {
    /**
     * The picture limit; once paths holds this many, getItemCount drops the add cell.
     */
    public static final int MAX_COUNT = 9;

    /**
     * The caller's list itself, not a copy; it stays null until setPaths, and getPaths requires it
     * to be an ArrayList.
     */
    private List<LocalMedia> paths;
    private SelectPictureCallback callback;
    private boolean isSuccess;

    public CommentPictureAdapter(SelectPictureCallback callback,boolean isSuccess) {
        this.callback = callback;
        this.isSuccess = isSuccess;
    }

    public ArrayList<LocalMedia> getPaths() {
        return (ArrayList<LocalMedia>) paths;
    }

    public void setPaths(List<LocalMedia> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to path; e.g. removing one of 9 leaves 8 plus the add cell,
     * so the count becomes 9 and the add cell is announced as inserted at index 8.
     */
    private void removeItem(LocalMedia path) {
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(path)) {
                paths.remove(path);
                notifyItemRemoved(i);
                if (getItemCount() == MAX_COUNT) {
                    notifyItemInserted(MAX_COUNT - 1);
                }
                return;
            }
        }
    }

    /**
     * Does the same by index and ignores positions outside 0..size−1.
     */
    public void remove(int position) {
        if (paths.size() > position && position >= 0) {
            paths.remove(position);
            notifyItemRemoved(position);
            if (getItemCount() == MAX_COUNT) {
                notifyItemInserted(MAX_COUNT - 1);
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_picture_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int index = position;
        if(isSuccess){
            holder.setData(paths.get(index), index);
        }else{
            // In edit mode, an index below paths.size() gets its media and the index equal to the
            // size gets null, which marks the add cell.
            holder.setData((paths != null && (paths.size() == MAX_COUNT || index < paths.size())) ? paths.get(index) : null, index);
        }
    }

    @Override
    public int getItemCount() {
        if(isSuccess){
            return paths.size();
        }else {
            // In edit mode the count is 1 for null or empty (add cell only), size + 1 below the
            // limit (3 → 4), and size at the limit (9 → 9).
            return (paths != null && !paths.isEmpty()) ? (paths.size() < MAX_COUNT ? paths.size() + 1 : paths.size()) : 1;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LocalMedia media;
        private ImageView remove;
        private ImageView imageView;
        private Context context;
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            remove = itemView.findViewById(R.id.remove);
            imageView = itemView.findViewById(R.id.image);
            remove.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        public void setData(LocalMedia media, int position) {
            this.media = media;
            this.position = position;
            String url = "";

            if (media != null) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    url = "file://" + media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    url = "file://" + media.getCompressPath();
                } else {
                    url = media.getPath();
                }
            }

            // An empty url means the add cell, which gets a centered camera icon on a shaped
            // background instead of a loaded image.
            if (TextUtils.isEmpty(url)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(R.mipmap.comment_camera);
                imageView.setBackgroundResource(R.drawable.comment_picture_shape);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadCornerImage(imageView, url , null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(3));
            }
            // The remove button shows only in edit mode on cells that have an image.
            remove.setVisibility(isSuccess || TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        }

        /**
         * Remove works by media equality, not the position stored at bind time. A picture tap uses
         * getAdapterPosition and is ignored while the holder has NO_POSITION.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.remove) {
                removeItem(this.media);
            } else {
                if(callback != null){
                    if(media != null){
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            callback.onItemClick(adapterPosition);
                        }
                    }else{
                        callback.onChoosePictureClicked();
                    }
                }
            }
        }
    }

    /**
     * The caller gets add-cell taps and picture taps through this interface, with the picture's
     * current adapter position.
     */
    public interface SelectPictureCallback {

        void onChoosePictureClicked();

        void onItemClick(int position);
    }


}
