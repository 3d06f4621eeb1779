/*
 * Shows picked photos as square thumbnails, capped at a given count, with an extra add-photo cell
 * at the end while the cap is not reached. Each photo cell has a delete button that removes the
 * image from the shared list and redraws. Tapping a photo asks the listener to crop it, and
 * tapping the add cell asks it to add a picture. The image list is kept by reference and must not
 * be null, since getCount reads its size.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.bean.CameraImage;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

/**
 * 图片预览adapter
 * 
 */
public class ThumbnailAdapter extends BaseAdapter {

    List<CameraImage> mCameraImages;
    OnThumbnailClickListener mListener;

    Activity mContext;
    //imageview宽高
    private int mImageViewWidth = 0;

    //图片显示个数
    private int mTotalCount = 6;

    /**
     * Replaces the image list and redraws at once.
     */
    public void setCameraImages(List<CameraImage> mCameraImages) {
        this.mCameraImages = mCameraImages;
        notifyDataSetChanged();
    }

    public ThumbnailAdapter(Activity context, List<CameraImage> cameraImages, OnThumbnailClickListener listener, int count) {
        int srceenWidth = AndroidUtil.getScreenWidth(context);
        // Side length of each thumbnail in pixels: a fifth of the screen width minus 20, e.g. 1080
        // / 5 - 20 = 196.
        mImageViewWidth = (srceenWidth / 5) - 20;
        mCameraImages = cameraImages;
        mContext = context;
        mListener = listener;
        // The count argument overrides the default cap of six.
        mTotalCount = count;
    }

    @Override
    public int getCount() {
        // With a cap of 6, three images give 4 cells, the fourth being the add cell. Six images
        // give 6 cells with no add cell, and a longer list still shows only 6.
        return mCameraImages.size() < mTotalCount ? (mCameraImages.size() + 1) : mTotalCount;
    }

    @Override
    public Object getItem(int position) {
        // Always null. The image objects reach the listener through the click callbacks instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler mViewHodler;
        if (convertView == null) {
            mViewHodler = new ViewHodler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.thumbnail_item, null);
            mViewHodler.mThumbnailView = (ImageView) convertView.findViewById(R.id.id_thumbnail);
            mViewHodler.mDeleteThumbnailView = (ImageView) convertView.findViewById(R.id.id_delete_thumbnail);
            mViewHodler.mLy_img = (ViewGroup) convertView.findViewById(R.id.ly_img);
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHodler) convertView.getTag();
        }
        // The old bitmap is cleared before reuse so a recycled cell does not keep the previous
        // image until the new load arrives.
        mViewHodler.mThumbnailView.setImageBitmap(null);
        mViewHodler.mThumbnailView.getLayoutParams().height = mImageViewWidth;
        mViewHodler.mThumbnailView.getLayoutParams().width  = mImageViewWidth;


        //图片个数未满时最后一项为添加位:隐藏删除按钮,显示相机图标
        if (position == mCameraImages.size() && mCameraImages.size() < mTotalCount) {
            mViewHodler.mDeleteThumbnailView.setVisibility(View.GONE);
            mViewHodler.mThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAddPictrue();
                }
            });
            Glide.with(mContext).load(R.drawable.camera_icon).into(mViewHodler.mThumbnailView);
        } else {
            mViewHodler.mDeleteThumbnailView.setVisibility(View.VISIBLE);
            mViewHodler.mThumbnailView.setOnClickListener(null);
            mViewHodler.mThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCrop(position, mCameraImages.get(position));
                }
            });
            // The thumbnail path is preferred; the full image path is used only when the thumbnail
            // path is null.
            String imagePath = mCameraImages.get(position).getThumbnailPath() == null ? mCameraImages.get(position).getImagePath() : mCameraImages.get(position).getThumbnailPath();
            GlideUtils.loadImage(Glide.with(mContext),imagePath, mViewHodler.mThumbnailView, 0);
        }

        // Removes the image at the bind-time position and passes the removed object to onDelete.
        // It then redraws so the remaining cells rebind to their new positions, e.g. deleting
        // index 1 of three shifts the old index 2 to 1.
        mViewHodler.mDeleteThumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDelete(position, mCameraImages.remove(position));
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHodler {
        ImageView mThumbnailView;

        ImageView mDeleteThumbnailView;
        ViewGroup mLy_img;
    }

    /**
     * Callbacks for the add cell, photo taps and deletes. The index and object passed are the
     * bind-time position and its CameraImage.
     */
    public interface OnThumbnailClickListener {
        public void onAddPictrue();

        public void onPreview(int index, Object obj);

        public void onDelete(int index, Object obj);

        public void onCrop(int index, Object obj);
    }
}
