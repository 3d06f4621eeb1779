/*
 * Lists selected media as thumbnails, plus a trailing add slot, for up to MAX_COUNT slots. The
 * slot count is derived from the list size, so after removals or resets the adapter adjusts
 * notifications and tells the callback that the count changed. Holder clicks either remove a
 * picture, report a tapped picture's position, or ask for more pictures.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.PublishSelecteViewLayoutBinding;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Description 显示选择图片的适配器
 **/
public class SelectAdapter extends BaseSingleHolderAdapter<LocalMedia, SelectAdapter.ViewHolder> {

   /**
    * Upper bound on slots. With 9 pictures every slot shows a picture and the add slot disappears.
    */
   public static final int MAX_COUNT = 9;
   private final SelectCallback callback;

   public SelectAdapter(List<LocalMedia> list, SelectCallback callback) {
      super(list);
      this.callback = callback;
   }

   @Override
   public int getItemCount() {
      // Example: an empty or null list gives 1 (only the add slot), 3 pictures give 4 slots, and 9
      // pictures give min(10, 9) = 9.
      return !CollectionUtils.isEmpty(list) ? Math.min((list.size() + 1), MAX_COUNT) : 1;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Pictures and the add slot share one layout; setData switches which parts are visible.
      return new ViewHolder((PublishSelecteViewLayoutBinding) getHolderBinding(parent, R.layout.publish_selecte_view_layout));
   }

   /**
    * 重置数据后通知个数变化
    */
   @Override
   public void resetList(List<LocalMedia> list) {
      super.resetList(list);
      if (callback != null) {
         callback.onItemCountChanged();
      }
   }

   private void removeItem(int pos) {
      // Rejects NO_POSITION (-1) and the add slot's index, which equals the list size.
      if (list.size() > pos && pos >= 0) {
         list.remove(pos);
         notifyItemRemoved(pos);
         // Going from 9 pictures to 8 keeps the count at 9, because the add slot returns at index
         // 8, so that slot is reported as inserted. Example: size 9 gives count 9; after removal,
         // size 8 gives count min(9, 9) = 9, so the slot at 8 is inserted.
         if (getItemCount() == MAX_COUNT) {  //item从9个 到8个
            notifyItemInserted(MAX_COUNT - 1);
         }
         if (callback != null) {
            callback.onItemCountChanged();
         }
      }
   }

   class ViewHolder extends BaseViewHolder<LocalMedia, PublishSelecteViewLayoutBinding> implements View.OnClickListener {

      public ViewHolder(PublishSelecteViewLayoutBinding binding) {
         super(binding);
         // Routes every clickable view in the layout that uses this listener to onClick below.
         binding.setListener(this);
      }

      @Override
      public void setData(LocalMedia localMedia, int position) {
         super.setData(localMedia, position);
         String picPath = getPathFromLocalMedia(localMedia);
         // An empty path turns the slot into the add button and swaps in the placeholder drawable;
         // otherwise the picture loads from its path.
         if (isEmpty(picPath)) {
            binding.remove.setVisibility(View.GONE);
            binding.add.setVisibility(View.VISIBLE);
            binding.image.setImageResource(R.drawable.publish_add_shape);
         } else {
            binding.remove.setVisibility(View.VISIBLE);
            binding.add.setVisibility(View.GONE);
            Glide.with(context).load(picPath).into(binding.image);
         }
      }

      @Override
      public void onClick(View v) {
         // The remove button deletes the picture at this holder's current position.
         if (v.getId() == R.id.remove) {
            removeItem(getAdapterPosition());
         } else {
            if (callback != null) {
               // With no bound media, the tap counts as a request to choose more pictures.
               // Otherwise the tapped picture's position is reported, unless the holder is in
               // layout transition and has no position.
               if (bean != null) {
                  if (getAdapterPosition() >= 0) {
                     callback.onItemClick(getAdapterPosition());
                  }
               } else {
                  callback.onChoosePictureClicked();
               }
            }
         }
      }
   }

   public interface SelectCallback {
      void onItemCountChanged();

      void onItemClick(int position);

      void onChoosePictureClicked();
   }

}
