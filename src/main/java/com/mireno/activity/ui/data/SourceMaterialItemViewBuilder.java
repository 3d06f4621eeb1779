/*
 * Fills recycled list rows for material posts: bindView picks the layout from the row's view type,
 * and the matching init method sizes that layout's images from the screen width and loads them
 * with Glide. Every layout first goes through initCommonData, which sets the title, description,
 * view count, up to three tags, a horizontal product strip and the row click. Clicks open a detail
 * screen chosen by content type: the video screen for type 3 and the image-text screen for any
 * other type. Image sizes are set again on each bind, so a reused holder gets the sizes for its
 * current row.
 */
package com.mireno.activity.ui.data;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.ui.activity.GoodsDetailVedioNewActivity;
import com.mireno.activity.ui.activity.ImageTextDetailActivity;
import com.mireno.activity.ui.activity.PicturePreviewActivity;
import com.mireno.activity.ui.adapter.SourceMaterialAdapter;
import com.mireno.activity.ui.adapter.SourceMaterialGoodsAdapter;
import com.mireno.activity.ui.adapter.SourceMaterialGoodsDetailAdapter;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.view.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class SourceMaterialItemViewBuilder {

    /**
     * Used to build layout managers and adapters, and to start the detail and preview screens.
     */
    private Context context;
    private int mScreenWidth;
    int mBannerHeight;
    int mBannerWidth;

    public SourceMaterialItemViewBuilder(Context context) {
        this.context = context;
        this.mScreenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * The payload is taken only when it is a SourceMaterialResultsBean, otherwise it stays null;
     * the holder passed in must be of the class that matches itemViewType, or the cast in the
     * switch throws ClassCastException.
     */
    public void bindView(RecyclerView.ViewHolder viewHolder, RebuilderBean bean) {
        SourceMaterialResponse.SourceMaterialResultsBean resultsBean = null;
        if (bean != null && bean.o instanceof SourceMaterialResponse.SourceMaterialResultsBean) {
            resultsBean = (SourceMaterialResponse.SourceMaterialResultsBean) bean.o;
        }
        // A view type with no matching case leaves the holder untouched.
        switch (bean.itemViewType) {
/**
 * 0、无图内容-->
 * 1、一大图内容
 * 2、一大图两小图内容
 * 3、一大图三小图内容
 * 4、四张图内容
 * 5、图视频混合内容(大于等于2张图)
 */
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_ZERO://0、无图内容
                initSourceMaterialZeroViewHolder((SourceMaterialAdapter.SourceMaterialZeroViewHolder) viewHolder, resultsBean);
                break;
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_ONE://1、一大图内容
                initSourceMaterialOneViewHolder((SourceMaterialAdapter.SourceMaterialOneViewHolder) viewHolder, resultsBean);
                break;
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_TWO://2、一大图两小图内容
                initSourceMaterialTwoViewHolder((SourceMaterialAdapter.SourceMaterialTwoViewHolder) viewHolder, resultsBean);
                break;
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_THREE://3、一大图三小图内容
                initSourceMaterialThreeViewHolder((SourceMaterialAdapter.SourceMaterialThreeViewHolder) viewHolder, resultsBean);
                break;
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_FOUR://4、四张图内容
                initSourceMaterialFourViewHolder((SourceMaterialAdapter.SourceMaterialFourViewHolder) viewHolder, resultsBean);
                break;
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_FIVE://5、图视频混合内容(大于等于2张图)
                initSourceMaterialFiveViewHolder((SourceMaterialAdapter.SourceMaterialFiveViewHolder) viewHolder, resultsBean);
                break;
        }
    }

    /**
     * The text-only layout needs nothing beyond the shared fields.
     */
    private void initSourceMaterialZeroViewHolder(SourceMaterialAdapter.SourceMaterialZeroViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);

    }

    private void initSourceMaterialOneViewHolder(SourceMaterialAdapter.SourceMaterialOneViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);
        // Only the first media entry is shown; a missing or empty list leaves the image view
        // unchanged.
        if (resultsBean != null && resultsBean.getMediaList() != null && resultsBean.getMediaList().size() > 0) {
            SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean listBean = resultsBean.getMediaList().get(0);
            String url = "";
            int width = 0;
            // Content type 3 (video) gets a square the row width less 60dp wide, with the play
            // icon shown and the thumbnail URL built from the width alone (height 0). Other types
            // use two thirds of the width left after 65dp. At 1080px and density 3 that is 1080 -
            // 180 = 900px for video and (1080 - 195) * 2 / 3 = 590px for images.
            if (resultsBean.getSourceContentType() == 3) {//3、视频内容
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(53 + 7);
                url = ImageUrlUtil.getVedioImageUrl(resultsBean.getMediaList().get(0).getMediaUrl(), width, 0);
                viewHolder.img_start.setVisibility(View.VISIBLE);
            } else {
                width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65)) * 2 / 3;
                viewHolder.img_start.setVisibility(View.GONE);
                url = ImageUrlUtil.getImageUrl(listBean.getMediaUrl(), width, width);
            }
            // Width and height get the same value, so the image view is square.
            viewHolder.img_title_1.getLayoutParams().height = width;
            viewHolder.img_title_1.getLayoutParams().width = width;
            GlideUtil.loadImage(viewHolder.img_title_1, url, GlideUtil.HolderType.SQUARE_IMAGE);

        }

    }

    private void initSourceMaterialTwoViewHolder(SourceMaterialAdapter.SourceMaterialTwoViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);
        // The large image is two thirds of the width left after 65dp and the small one a third; at
        // 1080px and density 3, 885 * 2 / 3 = 590px and 885 / 3 = 295px.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65)) / 3;
        int width2 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65)) * 2 / 3;
        viewHolder.img_title_1.getLayoutParams().height = width2;
        viewHolder.img_title_1.getLayoutParams().width = width2;
        viewHolder.img_title_2.getLayoutParams().height = width;
        viewHolder.img_title_2.getLayoutParams().width = width;
        // The check only excludes an empty list; index 1 is read too, so this layout expects at
        // least two media entries.
        if (resultsBean != null && resultsBean.getMediaList() != null && resultsBean.getMediaList().size() > 0) {
            String url = ImageUrlUtil.getImageUrl(resultsBean.getMediaList().get(0).getMediaUrl(), width2, width2);
            GlideUtil.loadImage(viewHolder.img_title_1, url, GlideUtil.HolderType.SQUARE_IMAGE);

            String url2 = ImageUrlUtil.getImageUrl(resultsBean.getMediaList().get(1).getMediaUrl(), width, width);
            GlideUtil.loadImage(viewHolder.img_title_2, url2, GlideUtil.HolderType.SQUARE_IMAGE);
            ArrayList<String> productLists = new ArrayList<>();
        }
    }

    private void initSourceMaterialThreeViewHolder(SourceMaterialAdapter.SourceMaterialThreeViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);
        // Uses the same large and small sizes as the two-image layout, and expects at least three
        // media entries because indexes 0 to 2 are read.
        if (resultsBean != null && resultsBean.getMediaList() != null && resultsBean.getMediaList().size() > 0) {
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65)) / 3;
            int width2 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65)) * 2 / 3;

            viewHolder.img_title_1.getLayoutParams().width = width2;
            viewHolder.img_title_1.getLayoutParams().height = width2;
            viewHolder.img_title_2.getLayoutParams().width = width;
            viewHolder.img_title_2.getLayoutParams().height = width;
            viewHolder.img_title_3.getLayoutParams().width = width;
            viewHolder.img_title_3.getLayoutParams().height = width;

            String url = ImageUrlUtil.getImageUrl(resultsBean.getMediaList().get(0).getMediaUrl(), width2, width2);
            GlideUtil.loadImage(viewHolder.img_title_1, url, GlideUtil.HolderType.SQUARE_IMAGE);

            String url2 = ImageUrlUtil.getImageUrl(resultsBean.getMediaList().get(1).getMediaUrl(), width, width);
            GlideUtil.loadImage(viewHolder.img_title_2, url2, GlideUtil.HolderType.SQUARE_IMAGE);

            String url3 = ImageUrlUtil.getImageUrl(resultsBean.getMediaList().get(2).getMediaUrl(), width, width);
            GlideUtil.loadImage(viewHolder.img_title_3, url3, GlideUtil.HolderType.SQUARE_IMAGE);
        }
    }

    private void initSourceMaterialFourViewHolder(SourceMaterialAdapter.SourceMaterialFourViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);
        // Each cell is half the screen less 25dp, for example 540 - 75 = 465px at 1080px and
        // density 3.
        int cellWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(25);
        List<String> by = new ArrayList<>();
        if (resultsBean != null && resultsBean.getMediaList() != null && resultsBean.getMediaList().size() > 0) {
            // Fills exactly four cells, so both the holder's imageViews and the media list need at
            // least four entries.
            for (int i = 0; i < 4; i++) {//四图内容

                ImageView imageView = viewHolder.imageViews.get(i);
                imageView.getLayoutParams().width = cellWidth;
                imageView.getLayoutParams().height = cellWidth;
                String url = resultsBean.getMediaList().get(i).getMediaUrl();
                GlideUtil.loadImage(imageView, ImageUrlUtil.getGlideUrl(url, cellWidth, cellWidth), GlideUtil.HolderType.SQUARE_IMAGE);
            }
        }
    }

    private void initSourceMaterialFiveViewHolder(SourceMaterialAdapter.SourceMaterialFiveViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        initCommonData(viewHolder, resultsBean);
        if (resultsBean != null && resultsBean.getMediaList() != null && resultsBean.getMediaList().size() > 0) {
            // Three-column grid whose height is set here from the media count rather than
            // measured.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            viewHolder.recyclerview.setLayoutManager(layoutManager);

            //GridLayoutManager布局由两张图产生的高度
            int height = (ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(25)) * 2 + SizeUtils.dp2px(30);

            // Two rows of cells for up to six media, three rows above six. A cell is a third of
            // the screen less 25dp, 360 - 75 = 285px at 1080px and density 3, so two rows give 285
            // * 2 + 90 = 660px and three rows give 285 * 3 + 105 = 960px.
            int height2 = (resultsBean.getMediaList().size() > 6) ?
                    (ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(25)) * 3 + SizeUtils.dp2px(30 + 5) :
                    height;

            // Full width less 30dp, 990px on that screen.
            int width2 = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            viewHolder.recyclerview.addItemDecoration(new MarginDecoration(context, 0));
            viewHolder.recyclerview.getLayoutParams().height = height2;
            viewHolder.recyclerview.getLayoutParams().width = width2;
            // Tapping inside the grid opens the same detail screen as tapping the row.
            SourceMaterialGoodsAdapter.OnMaterialGoodsClick onMaterialGoodsClick = new SourceMaterialGoodsAdapter.OnMaterialGoodsClick() {
                @Override
                public void click() {
                    skipDetailActivity(resultsBean.getSourceContentType(), String.valueOf(resultsBean.getSourceId()), resultsBean.getSourceMark());
                }
            };
            SourceMaterialGoodsAdapter merchandiseAdapter = new SourceMaterialGoodsAdapter(context, resultsBean.getMediaList(), onMaterialGoodsClick);
            viewHolder.recyclerview.setAdapter(merchandiseAdapter);
        }
    }

    /**
     * Takes the zero-type holder, so every holder passed in is that class or a subclass of it, and
     * the shared views come from there.
     */
    private void initCommonData(SourceMaterialAdapter.SourceMaterialZeroViewHolder viewHolder, SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        viewHolder.tv_desc.setText(resultsBean.getSourceDesc());
        viewHolder.tv_title.setText(resultsBean.getSourceName());
        viewHolder.tv_look.setText("观看：" + resultsBean.getViewCount());
        // Every tag slot is blanked first, because the holder may come from another row, and fewer
        // tags than slots would otherwise leave that row's text behind.
        for (int i = 0; i < viewHolder.tagArr.length; i++) {
            viewHolder.tagArr[i].setText("");
        }
        if (resultsBean.getTagList() != null && resultsBean.getTagList().size() > 0) {
            viewHolder.ll_tag.setVisibility(View.VISIBLE);
            ArrayList<String> tagList = resultsBean.getTagList();

            // Shows at most three tags, also capped by the number of tag views, each prefixed with
            // "#"; five tags and three slots show the first three.
            int n = 3;
            if (tagList.size() <= 3) {
                n = tagList.size();
            }
            for (int i = 0; i < n && i < viewHolder.tagArr.length; i++) {
                viewHolder.tagArr[i].setText("#" + tagList.get(i));
            }
        } else {
            viewHolder.ll_tag.setVisibility(View.GONE);
        }
        // The adapter is set to null when there are no products, so a reused holder stops showing
        // the previous row's products.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.goods_list.setLayoutManager(layoutManager);
        if (resultsBean.getProductList() != null && resultsBean.getProductList().size() > 0) {
            SourceMaterialGoodsDetailAdapter goodsDetailAdapter = new SourceMaterialGoodsDetailAdapter(context, resultsBean.getProductList());
            viewHolder.goods_list.setAdapter(goodsDetailAdapter);
        } else {
            viewHolder.goods_list.setAdapter(null);
        }

        // The listener is set on each bind so that it uses this row's source id and content type.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipDetailActivity(resultsBean.getSourceContentType(), String.valueOf(resultsBean.getSourceId()), resultsBean.getSourceMark());
            }
        });
        viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Collects the product ids in list order and returns an empty list when there are no products.
     */
    private ArrayList<String> getProductLists(SourceMaterialResponse.SourceMaterialResultsBean resultsBean) {
        ArrayList<String> ids = new ArrayList<>();
        List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> productLists = resultsBean.getProductList();
        if (productLists == null || productLists.isEmpty())
            return ids;

        for (SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean productListsBean : productLists) {
            ids.add(productListsBean.getProductId());
        }
        return ids;
    }

    /**
     * Opens the picture preview with the URLs under "images" and the start index under "position".
     */
    private void skipPicturePreview(ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putStringArrayListExtra("images", urls);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }

    /**
     * Type 3 opens the video detail screen and any other type opens the image-text one; both get
     * the source id as the "sourceId" extra.
     */
    private void skipDetailActivity(int type, String sourceId, String sourceMark) {
        if (type == 3) {//视频素材详情页
            Intent intent = new Intent(context, GoodsDetailVedioNewActivity.class);
            intent.putExtra("sourceId", sourceId);
            context.startActivity(intent);
        } else {//图文素材详情页
            Intent intent = new Intent(context, ImageTextDetailActivity.class);
            intent.putExtra("sourceId", sourceId);
            context.startActivity(intent);
        }
    }
}
