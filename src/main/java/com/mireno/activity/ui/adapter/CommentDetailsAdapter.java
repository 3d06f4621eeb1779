/*
 * Shows comment summaries as cards that each open the full comment list when tapped.
 * onCreateViewHolder inflates the data-bound comment layout. onBindViewHolder narrows the card
 * when there is more than one comment, passes the bean to ItemViewHolder.setData, and sets a tap
 * handler that starts GoodsCommentListActivity with the goods serial and the tapped bean. setData
 * fills in the name, the text, a round avatar and a thumbnail of the first picture with a "+count"
 * badge. The rows come from the base adapter's `list`, which the constructor supplies.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.LayoutCommentItemBinding;
import com.mireno.activity.ui.activity.GoodsCommentListActivity;
import com.mireno.activity.ui.entity.CommentListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description 评论详情的适配器
 *
 */

public class CommentDetailsAdapter extends BaseRecyclerAdapter<CommentListBean, CommentDetailsAdapter.ItemViewHolder> {
    /**
     * The click handler starts activities from this context, and Glide loads the avatar with it.
     */
    private Context mContext;
    /**
     * Passed unchanged as the "goodsSn" extra to the comment list screen.
     */
    private String goodsSn;
    public CommentDetailsAdapter(Context context,List<CommentListBean> data,String goodsSn) {
        super(data);
        mContext=context;
        this.goodsSn=goodsSn;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutCommentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_comment_item, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With two or more comments each card is the screen width minus 90dp, e.g. 1080px minus
        // 270px at 3x density gives 810px; a single card keeps the width from its layout.
        if(getItemCount()>1){
           int w= ScreenUtils.getScreenWidth()-SizeUtils.dp2px(90);
            holder.itemView.getLayoutParams().width=w;
        }
        holder.setData(list.get(position),position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsCommentListActivity.class);
                intent.putExtra("goodsSn",goodsSn);
                // The bean is cast to Parcelable for the extra, so CommentListBean must implement
                // it or the cast throws ClassCastException.
                intent.putExtra("commentListBean", (Parcelable) list.get(position));
                mContext.startActivity(intent);

            }
        });


    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends BaseViewHolder<CommentListBean, LayoutCommentItemBinding> {

        private Context context;
        private LayoutCommentItemBinding binding;

        public ItemViewHolder(LayoutCommentItemBinding binding) {
            super(binding);
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        @Override
        public void setData(CommentListBean data, int position) {
            binding.tvName.setText(StringUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
            binding.tvContent.setText(StringUtils.isEmpty(data.getComments()) ? "" : data.getComments());
            // An avatar URL that starts with "http" is used as is; anything else, including null,
            // is turned into a full address by ImageUrlUtil.getImageUrl.
            String imageUrl = data.getAvatarUrl() != null && data.getAvatarUrl().startsWith("http") ? data.getAvatarUrl() : ImageUrlUtil.getImageUrl(data.getAvatarUrl());
            Glide.with(mContext).asBitmap().load(imageUrl).placeholder(R.mipmap.icon_head_default).circleCrop().into(binding.profileImage);
            // Only the first picture is shown; a relative picture path is resolved at a 44dp
            // square size.
            if (data.getPicList()!=null && data.getPicList().size() > 0) {
                binding.imPic.setVisibility(View.VISIBLE);

                if (data.getPicList() != null && data.getPicList().size() > 0) {
                    imageUrl = data.getPicList().get(0) != null && data.getPicList().get(0).startsWith("http") ? data.getPicList().get(0) : ImageUrlUtil.getImageUrl(data.getPicList().get(0), SizeUtils.dp2px(44), SizeUtils.dp2px(44));
                }
                GlideUtil.loadCornerImage(binding.imPic, imageUrl, null, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(10));
                // The badge shows the total count rather than the extra ones, e.g. 3 pictures give
                // "+3"; one picture hides the badge and its backing view.
                if (data.getPicList().size() > 1) {
                    binding.tvCommentPicNum.setVisibility(View.VISIBLE);
                    binding.viewComment.setVisibility(View.VISIBLE);
                    binding.tvCommentPicNum.setText("+"+data.getPicList().size());
                } else {
                    binding.tvCommentPicNum.setVisibility(View.GONE);
                    binding.viewComment.setVisibility(View.GONE);
                }
            } else {
                // All three picture views are hidden here because a reused holder may still show a
                // previous comment's picture.
                binding.imPic.setVisibility(View.GONE);
                binding.tvCommentPicNum.setVisibility(View.GONE);
                binding.viewComment.setVisibility(View.GONE);
            }
        }
    }

}
