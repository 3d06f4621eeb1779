/*
 * Displays a second-level category panel as one list that mixes three row kinds: a banner image, a
 * section title and icon-and-name grid cells. The caller hands in a prepared list of BuilderBean
 * through resetList. Each bean's view type picks the layout in onCreateViewHolder, and
 * onBindViewHolder passes the bean's payload object to the matching holder. A banner tap opens the
 * order list screen, while a grid cell tap goes through toGoodsList to open the goods search
 * screen for that category.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemCategoryLevel2typeGriditemBinding;
import com.mireno.activity.databinding.ItemCategoryLevel2typeImgBinding;
import com.mireno.activity.databinding.ItemCategoryLevel2typeTitleBinding;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.entity.CategoryDataFactory;
import com.mireno.activity.ui.entity.Level1Classify;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 二级分类adapter
 * </pre>
 */


public class GoodsCategoryLevel2Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows. resetList refills it in place rather than keeping the
     * caller's list, so later changes to the caller's list don't reach the adapter until the next
     * reset.
     */
    private List<CategoryDataFactory.BuilderBean> builderBeans = new ArrayList<>();


    public GoodsCategoryLevel2Adapter(){

    }

    public void resetList(List<CategoryDataFactory.BuilderBean> builderBeans){
        // An equal list (same size, element-wise equals) means nothing changed, so the full redraw
        // is skipped. A null argument is not equal, so it falls through and leaves the list empty.
        if(this.builderBeans.equals(builderBeans)){
            return;
        }

        this.builderBeans.clear();
        if(CollectionUtils.isNotEmpty(builderBeans)){
            this.builderBeans.addAll(builderBeans);
        }
        // Redraws every row, since no finer-grained change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return builderBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean, so it must match a constant handled in
        // onCreateViewHolder; any other value gets the grid cell layout.
        return builderBeans.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == CategoryDataFactory.ItemViewType.ITEM_VIEW_TYPE_TITLE_IMG){//图片
            ItemCategoryLevel2typeImgBinding itemCategoryLevel2typeTitleBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_category_level2type_img,parent,false);
            return new ImageViewHolder(itemCategoryLevel2typeTitleBinding);
        }else if(viewType == CategoryDataFactory.ItemViewType.ITEM_VIEW_TYPE_TITLE_TEXT){//title
            ItemCategoryLevel2typeTitleBinding itemCategoryLevel2typeTitleBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_category_level2type_title,parent,false);
            return new TitleViewHolder(itemCategoryLevel2typeTitleBinding);
        }else{//icon and name
            ItemCategoryLevel2typeGriditemBinding itemCategoryLevel2typeGriditemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_category_level2type_griditem,parent,false);
            return new GridItemViewHolder(itemCategoryLevel2typeGriditemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryDataFactory.BuilderBean data = builderBeans.get(position);

        // A holder is filled only when its kind and the payload's class agree: a String URL for
        // the image row and a Level1Classify otherwise. On a mismatch the recycled holder keeps
        // whatever it showed before.
        if(holder instanceof ImageViewHolder && data.getObject() instanceof String){//图片
            ((ImageViewHolder)holder).setData((String)data.getObject());
        }else if(holder instanceof  TitleViewHolder
                && data.getObject() instanceof Level1Classify){//title
            ((TitleViewHolder)holder).setData((Level1Classify) data.getObject());
        }else if(holder instanceof GridItemViewHolder
                && data.getObject() instanceof Level1Classify){//icon and name
            ((GridItemViewHolder)holder).setData((Level1Classify) data.getObject());
        }

    }


    public class ImageViewHolder extends BaseViewHolder<String, ItemCategoryLevel2typeImgBinding> {

        public ImageViewHolder(ItemCategoryLevel2typeImgBinding itemCategoryLevel2typeImgBinding) {
            super(itemCategoryLevel2typeImgBinding);
        }

        @Override
        public void setData(String data) {

            // Clearing first stops a recycled row from showing the previous banner while the new
            // one loads.
            binding.ivCategoryLlevel2Img.setImageBitmap(null);

            //处理下url 图片处理

            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(103);
            // The requested size is the screen width less 103dp, at a 2:1 ratio; on a 1080px-wide
            // screen at density 3 that is 1080 - 309 = 771 by 385 pixels.
            int height = width / 2;
            String imgUrl = ImageUrlUtil.getImageUrl(data,width,height);
            GlideUtil.loadImage(binding.ivCategoryLlevel2Img,imgUrl,
                    GlideUtil.HolderType.LAND_IMAGE);

            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on every bind, replacing the one from the holder's
                    // earlier row.
                    context.startActivity(new Intent(context, OrderListActivity.class));
                }
            });

        }
    }

    public class TitleViewHolder extends BaseViewHolder<Level1Classify, ItemCategoryLevel2typeTitleBinding>{

        public TitleViewHolder(ItemCategoryLevel2typeTitleBinding itemCategoryLevel2typeTitleBinding) {
            super(itemCategoryLevel2typeTitleBinding);
        }

        @Override
        public void setData(Level1Classify data) {

            // The name is parsed as HTML, so markup in it is rendered; an empty or null name
            // clears the text so a recycled title shows nothing stale.
            if(!TextUtils.isEmpty(data.getSiteCateName())){
                binding.tvCategoryLevel2Title.setText(Html.fromHtml(data.getSiteCateName()));
            }else{
                binding.tvCategoryLevel2Title.setText("");
            }

        }

    }

    public class GridItemViewHolder extends BaseViewHolder<Level1Classify, ItemCategoryLevel2typeGriditemBinding>{

        public GridItemViewHolder(ItemCategoryLevel2typeGriditemBinding itemCategoryLevel2typeGriditemBinding) {
            super(itemCategoryLevel2typeGriditemBinding);
        }

        @Override
        public void setData(Level1Classify data) {

            // Three cells share the width left after 119dp of margins: on a 1080px screen at
            // density 3, (1080 - 357) / 3 = 241 pixels, requested as a square.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(119))/3;

            String imgUrl = ImageUrlUtil.getImageUrl(data.getIcon(),width,width);

            binding.ivCategoryLevel2Icon.setImageBitmap(null);
            GlideUtil.loadImage(binding.ivCategoryLevel2Icon,imgUrl,
                    GlideUtil.HolderType.SQUARE_IMAGE);


            // An empty name clears the label so a recycled cell shows no stale name.
            if(!TextUtils.isEmpty(data.getSiteCateName())){
                binding.tvCategoryLevel2Label.setText(Html.fromHtml(data.getSiteCateName()));
            }else{
                binding.tvCategoryLevel2Label.setText("");
            }


            binding.rootView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      // data is captured at this bind, so the click opens the category currently
                      // shown in the cell.
                      toGoodsList(data,context);

                  }
              });

        }

    }

    /**
     * Passes the category id and name as string extras under cid and cname for the search screen
     * to read.
     */
    private void toGoodsList(Level1Classify item,Context context){
        Intent it = new Intent(context, SearchGoodsActivity.class);
        Bundle bd = new Bundle();
        bd.putString("cid",item.getProductCategoryId());
        bd.putString("cname",item.getSiteCateName());
        it.putExtras(bd);
        context.startActivity(it);
    }
}
