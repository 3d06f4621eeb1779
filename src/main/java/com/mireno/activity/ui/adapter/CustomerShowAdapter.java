/*
 * Shows a grid of user show posts, each with a cover image, author, title and up to three tags.
 * initItems replaces the data and addItems appends a page with a ranged insert. Each holder sizes
 * its cover to half the screen width, completes relative image paths with the image host, and
 * opens a video detail or image-text detail screen depending on the content type.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.FragmentHomeShowItemBinding;
import com.mireno.activity.ui.activity.GoodsDetailVedioNewActivity;
import com.mireno.activity.ui.activity.ImageTextDetailActivity;
import com.mireno.activity.ui.entity.ShowMaterialResponse;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerShowAdapter extends BaseRecyclerAdapter<ShowMaterialResponse.ShowResultsBean, CustomerShowAdapter.ShowViewHolder> {

    /**
     * Used for resources, and as the starting context for the detail screens opened on click.
     */
    private Context context;

    public CustomerShowAdapter(Context context, List<ShowMaterialResponse.ShowResultsBean> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Null or empty input leaves the list empty; the full notify then clears whatever was shown.
     */
    public void initItems(List<ShowMaterialResponse.ShowResultsBean> datas) {
        list.clear();
        if (null != datas && datas.size() > 0) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<ShowMaterialResponse.ShowResultsBean> datas) {
        // The insert starts at the old count. Example: 10 items plus 5 new gives an insert at 10
        // with a count of 5. Null or empty input changes nothing and sends no notify.
        int preSize = getItemCount();
        if (null != datas && datas.size() > 0) {
            list.addAll(datas);
            notifyItemRangeInserted(preSize, datas.size());
        }
    }


    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowViewHolder(getHolderBinding(parent, R.layout.fragment_home_show_item));
    }

    @Override
    public void onBindViewHolder(ShowViewHolder holder, int position) {
        ShowMaterialResponse.ShowResultsBean item = list.get(position);
        holder.setData(item, position);
    }


    /**
     * Collects product ids in list order; the bean's product list must be non-null.
     */
    private ArrayList<String> getProductList(ShowMaterialResponse.ShowResultsBean showResultsBean) {
        ArrayList<String> productIdList = new ArrayList<>();
        List<ShowMaterialResponse.ShowResultsBean.ProductListBean> productList = showResultsBean.getProductList();
        for (ShowMaterialResponse.ShowResultsBean.ProductListBean productItem : productList) {
            productIdList.add(productItem.getProductId());
        }
        return productIdList;
    }


    /**
     * The position is ignored, so every row gets the same type, which depends only on screen
     * dimensions.
     */
    @Override
    public int getItemViewType(int pos) {
        //屏幕宽高比乘以10作为viewType
        return Math.round(ScreenUtils.getScreenWidth() / ScreenUtils.getAppScreenHeight() * 10.0F);
    }

    public class ShowViewHolder extends BaseViewHolder<ShowMaterialResponse.ShowResultsBean, FragmentHomeShowItemBinding> {

        /**
         * Field initializers run after super(binding) returns, so the base class's binding is
         * already usable here. These three views are the fixed tag slots.
         */
        public TextView brandArr[] = {binding.tvBrand0, binding.tvBrand1, binding.tvBrand2};

        public ShowViewHolder(FragmentHomeShowItemBinding binding) {
            super(binding);
        }


        @Override
        public void setData(ShowMaterialResponse.ShowResultsBean showResultsBean, int position) {
            super.setData(showResultsBean, position);
            //图片宽度是（总宽度）除以2减去两边的间距之和
            int imageWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
            binding.imgTitle.getLayoutParams().width = imageWidth;
            binding.imgTitle.getLayoutParams().height = (int) (imageWidth * 1.5);
            // The placeholder replaces a recycled holder's previous cover before the new image
            // loads.
            binding.imgTitle.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_image));

            binding.tvAuthor.setText(showResultsBean.getCreateUser());
            binding.name.setText(showResultsBean.getSourceName());

            String imageUrl = "";
            // Type 3 is treated as video: its cover comes from the video-image URL helper and the
            // play icon is shown. An empty media list leaves the URL empty.
            if (showResultsBean.getSourceContentType() == 3) {
                if (showResultsBean.getMediaList().size() > 0) {
                    imageUrl = ImageUrlUtil.getVedioImageUrl(showResultsBean.getMediaList().get(0).getMediaUrl(), imageWidth, 0);
                }
                binding.imgStart.setVisibility(View.VISIBLE);
            } else {
                binding.imgStart.setVisibility(View.GONE);
                if (showResultsBean.getMediaList().size() > 0) {
                    imageUrl = ImageUrlUtil.getImageUrl(showResultsBean.getMediaList().get(0).getMediaUrl(), imageWidth, 0);
                }
            }

            // A path that does not start with "http" gets the image host, with a "/" inserted only
            // when the path lacks one. An empty path therefore becomes the host root.
            if (!imageUrl.startsWith("http")) {
                StringBuilder builder = new StringBuilder();
                if (imageUrl.startsWith("/", 0)) {
                    builder.append("https://img.mall.example").append(imageUrl);
                } else {
                    builder.append("https://img.mall.example").append("/").append(imageUrl);
                }
                imageUrl = builder.toString();
            }
            GlideUtil.loadLongImage(binding.imgTitle, imageUrl);

            List<ShowMaterialResponse.ShowResultsBean.TagListBean> tagList = showResultsBean.getTagList();
            // All three slots are cleared first, so a recycled row does not keep tags from its
            // previous item.
            for (int i = 0; i < brandArr.length; i++) {
                brandArr[i].setText("");
            }
            if (null != tagList && tagList.size() > 0) {
                int tagCount = tagList.size();
                // The count is capped at the three slots. Blank or null tags leave their slot
                // empty instead of shifting later tags forward.
                if (tagCount > brandArr.length) {
                    tagCount = brandArr.length;
                } else {
                    tagCount = tagList.size();
                }
                binding.llBrand.setVisibility(View.VISIBLE);
                for (int i = 0; i < tagCount; i++) {
                    ShowMaterialResponse.ShowResultsBean.TagListBean tagListBean = tagList.get(i);
                    if (null != tagListBean && StringUtils.isNotBlank(tagListBean.getName())) {
                        brandArr[i].setText("#" + tagListBean.getName());
                    }
                }
            } else {
                // INVISIBLE keeps the tag row's space, so rows with and without tags stay the same
                // height.
                binding.llBrand.setVisibility(View.INVISIBLE);
            }

            // The avatar is requested at an 18 dp square to match its view.
            String url = ImageUrlUtil.getImageUrl(showResultsBean.getHeadImage(), SizeUtils.dp2px(18), SizeUtils.dp2px(18));
            GlideUtil.loadImage(binding.imgAuthor, url, GlideUtil.HolderType.AVATAR_DEFAULT);


            binding.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same type-3 test as above chooses the video detail screen; every other
                    // type opens the image-text detail. Both receive sourceId as a string.
                    if (showResultsBean.getSourceContentType() == 3) {
                        Intent intent = new Intent(context, GoodsDetailVedioNewActivity.class);
                        intent.putExtra("sourceId", String.valueOf(showResultsBean.getSourceId()));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ImageTextDetailActivity.class);
                        intent.putExtra("sourceId", String.valueOf(showResultsBean.getSourceId()));
                        context.startActivity(intent);
                    }

                }
            });


            // A click listener makes the money view consume its own taps, so they do not reach
            // itemView's listener.
            binding.money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

    }
}
