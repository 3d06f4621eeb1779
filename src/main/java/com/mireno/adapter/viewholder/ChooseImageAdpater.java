/*
 * Shows a grid of images from picData, with a camera cell always at position 0, and reports taps
 * to a ChooseImageActivity.onImageSelectedListener. Camera taps call showCamera, and image taps
 * call selected or cancle with the adapter position. Those positions index straight into picData,
 * so the listener and this adapter must agree on the same list. The adapter never flips a
 * CameraImage's checked flag itself. A new checked state appears only when the caller changes the
 * data and rebinds, for example through updateData with that index.
 */
package com.mireno.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.order.ChooseImageActivity;
import com.mireno.bean.CameraImage;
import com.mireno.util.AndroidUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;

    private ChooseImageActivity.onImageSelectedListener imageSelectedListener;

    private RequestManager requestManager;
    /**
     * View type codes returned by getItemViewType: 0 for the camera cell, 1 for every other cell.
     */
    private static int CAMERA_VIEW = 0;
    private static int IMAGE_VIEW = 1;
    /**
     * After construction this is the caller's own list object, so clear and addAll in updateData
     * change that list too.
     */
    private List<CameraImage> picData = new ArrayList<>();

    public ChooseImageAdpater(Activity context, List<CameraImage> data, ChooseImageActivity.onImageSelectedListener imageSelectedListener) {
        this.context = context;
        requestManager = Glide.with(context);
        this.imageSelectedListener = imageSelectedListener;
        picData = data;
    }

    /**
     * A null or empty list is ignored and the old contents stay. Otherwise picData is replaced
     * wholesale.
     */
    public void updateData(List<CameraImage> list, int index) {
        if (list != null && list.size() > 0) {
            if (picData == null) {
                picData = new ArrayList<>();
            }
            picData.clear();
            picData.addAll(list);
            // An index of -1 redraws every cell. Any other index rebinds only that position, even
            // though the whole list was swapped.
            if (index == -1) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Drops the Glide request manager reference so the activity it was built from is no longer
     * held through this adapter.
     */
    public void onDestroy() {
        if (requestManager != null) {
            requestManager = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The item is inflated with a null parent, so the layout's root size attributes are not
        // applied. Any type other than the two codes yields null, but getItemViewType only returns
        // those two.
        if (viewType == CAMERA_VIEW) {
            return new CameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_camera, null));
        } else if (viewType == IMAGE_VIEW) {
            return new ImageViewHolder1(LayoutInflater.from(context).inflate(R.layout.item_image1, null));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the camera cell. As a result, picData's entry 0 is never bound as
        // an image, and image cells start at index 1.
        if (position == 0) {
            return CAMERA_VIEW;
        } else {
            return IMAGE_VIEW;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //LayoutParams不可以直接使用系统提供的布局参数，因为不同的容器需要不同的布局参数
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(AndroidUtil.getScreenWidth(context) / 3, AndroidUtil.getScreenWidth(context) / 3);
        // Both llp and rlp are squares one third of the screen wide. For example, a 1080 px screen
        // gives 360 by 360 px. llp is used for a child of a LinearLayout and rlp for a child of a
        // RelativeLayout.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(AndroidUtil.getScreenWidth(context) / 3, AndroidUtil.getScreenWidth(context) / 3);
        if (holder instanceof CameViewHolder) {
            CameViewHolder cvh = (CameViewHolder) holder;
            // The camera cell only forwards the tap, and does so only when a listener was
            // supplied.
            cvh.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectedListener != null) {
                        imageSelectedListener.showCamera();
                    }
                }
            });
        } else if (holder instanceof ChooseImageAdpater.ImageViewHolder) {
            ChooseImageAdpater.ImageViewHolder imageViewHolder = (ChooseImageAdpater.ImageViewHolder) holder;
            final CameraImage cameraImage = picData.get(position);
            imageViewHolder.ly_selected.setLayoutParams(rlp);
            imageViewHolder.img_selected.setLayoutParams(llp);
            if (cameraImage != null) {
                String imgUrl;
                // The thumbnail path is preferred, and the full image path is used only when there
                // is no thumbnail.
                if (cameraImage.getThumbnailPath() == null) {
                    imgUrl = cameraImage.getImagePath();
                } else {
                    imgUrl = cameraImage.getThumbnailPath();
                }
                GlideUtils.loadImage(requestManager,imgUrl,imageViewHolder.img,0);
                // The selection overlay is shown or hidden from the item's checked flag.
                if (cameraImage.isChecked()) {
                    imageViewHolder.ly_selected.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.ly_selected.setVisibility(View.GONE);
                }
            }
            // The listener is called without a null check here. The position captured at bind time
            // is passed on.
            imageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cameraImage != null) {
                        if (cameraImage.isChecked()) {
                            imageSelectedListener.cancle(position);
                        } else {
                            imageSelectedListener.selected(position);
                        }
                    }
                }
            });
        }else if (holder instanceof ChooseImageAdpater.ImageViewHolder1) {
            // ImageViewHolder1 is the holder that onCreateViewHolder creates for image cells.
            ChooseImageAdpater.ImageViewHolder1 imageViewHolder = (ChooseImageAdpater.ImageViewHolder1) holder;
            final CameraImage cameraImage = picData.get(position);
            imageViewHolder.img.setLayoutParams(rlp);
            if (cameraImage != null) {
                String imgUrl;
                if (cameraImage.getThumbnailPath() == null) {
                    imgUrl = cameraImage.getImagePath();
                } else {
                    imgUrl = cameraImage.getThumbnailPath();
                }
                GlideUtils.loadImage(requestManager,imgUrl,imageViewHolder.img,0);
                // The checkbox only mirrors the item's checked flag. A tap on the whole cell asks
                // the listener to change it.
                if (cameraImage.isChecked()) {
                    imageViewHolder.checkbox.setChecked(true);
                } else {
                    imageViewHolder.checkbox.setChecked(false);
                }
            }
            imageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cameraImage != null) {
                        if (cameraImage.isChecked()) {
                            imageSelectedListener.cancle(position);
                        } else {
                            imageSelectedListener.selected(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so the camera cell takes the slot of picData's first
        // entry.
        return picData.size();
    }

    public class CameViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;

        public CameViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public ImageView img_selected;
        public LinearLayout ly_selected;
        public RelativeLayout rootView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            img_selected = (ImageView) itemView.findViewById(R.id.img_selected);
            ly_selected = (LinearLayout) itemView.findViewById(R.id.ly_selected);
            rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
        }

    }

    public class ImageViewHolder1 extends RecyclerView.ViewHolder {

        public ImageView img;
        public CheckBox checkbox;
        public RelativeLayout rootView;

        public ImageViewHolder1(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            // The checkbox id comes from com.mbcore.R, not from the app's own R class.
            checkbox = (CheckBox) itemView.findViewById(com.mbcore.R.id.checkbox);
            rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
        }

    }

}
