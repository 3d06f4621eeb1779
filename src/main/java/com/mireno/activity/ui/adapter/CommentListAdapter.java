/*
 * Shows the complete comment list from a private copy of the beans. updateList replaces that copy
 * and addList appends to it. Each row shows the avatar, the name, the add time with the colour
 * name, and the text. Its pictures go in a nested list backed by a fresh CommentListImageAdapter.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemCommentListBinding;
import com.mireno.activity.ui.entity.CommentListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**全部评论列表
 */
public class CommentListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the adapter's own copy; the constructors and updateList copy elements in, so later
     * edits to the caller's list don't appear until passed in again.
     */
    private List<CommentListBean> commentListBeans = new ArrayList<>();

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public CommentListAdapter(Context context, List<CommentListBean> commentListBeans) {
        this.context = context;
        if (commentListBeans != null && commentListBeans.size() > 0) {
            this.commentListBeans.clear();
            this.commentListBeans.addAll(commentListBeans);
        }
    }

    /**
     * Clears the list first, so a null or empty argument empties the view; it always notifies.
     */
    public void updateList(List<CommentListBean> list) {
        commentListBeans.clear();
        if (list != null && list.size() > 0) {
            commentListBeans.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list; a null or empty argument leaves the data unchanged and sends no
     * notification.
     */
    public void addList(List<CommentListBean> list) {
        if (list != null && list.size() > 0) {
            commentListBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentListBinding bindingCommentList = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_list, parent, false);
        return new CommentItemViewHolder(bindingCommentList);
    }

    /**
     * onCreateViewHolder only creates CommentItemViewHolder, so the cast in onBindViewHolder
     * always holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommentItemViewHolder) holder).setInfo(position);
    }

    @Override
    public int getItemCount() {
        return commentListBeans.size();
    }

    //加载数据
    public class CommentItemViewHolder extends BaseViewHolder {
        private ItemCommentListBinding bindingCommentList;

        public CommentItemViewHolder(ItemCommentListBinding bindingCommentList) {
            super(bindingCommentList);
            this.bindingCommentList = bindingCommentList;
        }

        private void setInfo(int position) {
            CommentListBean commentListBean = commentListBeans.get(position);
            // Uses the same avatar rule as the detail adapter: keep "http" URLs, otherwise resolve
            // through ImageUrlUtil.
            String imageUrl = commentListBean.getAvatarUrl() != null && commentListBean.getAvatarUrl().startsWith("http") ? commentListBean.getAvatarUrl() : ImageUrlUtil.getImageUrl(commentListBean.getAvatarUrl());
            GlideUtil.loadImage(bindingCommentList.img, imageUrl, GlideUtil.HolderType.LAND_IMAGE);
            bindingCommentList.name.setText(StringUtils.isEmpty(commentListBean.getUserName()) ? "" : commentListBean.getUserName());
            // The add time and colour name are joined directly with no separator.
            bindingCommentList.detail.setText(commentListBean.getAddTime() + commentListBean.getColorName());
            bindingCommentList.comment.setText(commentListBean.getComments());
            if (commentListBean.getPicList() != null && commentListBean.getPicList().size() > 0) {
                // Each bind builds a new image adapter over this comment's picture list.
                CommentListImageAdapter adapter = new CommentListImageAdapter(context,commentListBean.getPicList());
                bindingCommentList.imgList.setAdapter(adapter);
                bindingCommentList.imgList.setVisibility(View.VISIBLE);
            } else {
                // A reused row may still hold picture views from another comment, so the layout
                // manager's children are cleared before hiding; imgList must already have a layout
                // manager.
                bindingCommentList.imgList.getLayoutManager().removeAllViews();
                bindingCommentList.imgList.setVisibility(View.GONE);
            }
        }
    }

}
