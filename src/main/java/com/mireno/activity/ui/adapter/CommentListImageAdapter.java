/*
 * Shows comment pictures as square cells, each about a third of the screen width. A tap opens
 * PicturePreviewActivity with every URL and the tapped index. The URLs are copied in through the
 * constructor.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.mireno.activity.databinding.ItemCommentListImgBinding;
import com.mireno.activity.ui.activity.PicturePreviewActivity;
import com.mireno.activity.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**全部评论列表图片
 */
public class CommentListImageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Always an ArrayList created here, which makes the ArrayList cast for the "images" extra
     * valid.
     */
    private List<String> commentListPics = new ArrayList<>();

    public CommentListImageAdapter(Context context) {
        this.context = context;
    }

    public CommentListImageAdapter(Context context, List<String> commentListPics) {
        this.context = context;
        if (commentListPics != null && commentListPics.size() > 0) {
            this.commentListPics.clear();
            this.commentListPics.addAll(commentListPics);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentListImgBinding bindingCommentList = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_list_img, parent, false);
        return new CommentItemImageViewHolder(bindingCommentList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommentItemImageViewHolder) holder).setInfo(position);
    }

    @Override
    public int getItemCount() {
        return commentListPics.size();
    }

    //加载数据
    public class CommentItemImageViewHolder extends BaseViewHolder {
        private ItemCommentListImgBinding bindingCommentList;

        public CommentItemImageViewHolder(ItemCommentListImgBinding bindingCommentList) {
            super(bindingCommentList);
            this.bindingCommentList = bindingCommentList;
        }

        private void setInfo(int position) {
            // Each side is (screen width − 52dp) / 3 with integer division, e.g. (1080 − 156) / 3
            // = 308px at 3x density.
            int imageW3 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52)) / 3;
            bindingCommentList.image.getLayoutParams().width = imageW3;
            bindingCommentList.image.getLayoutParams().height = imageW3;
            final String imageUrl = commentListPics.get(position);
            // The URL is loaded as given, with no "http" check, and has 4-unit rounded corners on
            // all sides.
            GlideUtil.loadImage(bindingCommentList.image, imageUrl , GlideUtil.HolderType.LAND_IMAGE, RoundedCornersTransformation.CornerType.ALL, 4);
            // The intent is built at bind time, and its extras are filled in when the tap happens.
            Intent it = new Intent(context, PicturePreviewActivity.class);
            bindingCommentList.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    it.putStringArrayListExtra("images", (ArrayList<String>) commentListPics);
                    it.putExtra("position", position);
                    // Starts the preview with the context inherited from BaseViewHolder.
                    CommentItemImageViewHolder.this.context.startActivity(it);
                }
            });
        }
    }

}
