/*
 * Shows a list of media tiles, each a square image sized from the screen width, and reports any
 * tile tap through one callback that does not say which item was tapped. The constructor adds the
 * given items to the adapter's own list. Later structural changes to the caller's list are
 * therefore not seen. onBindViewHolder sizes the image view, builds a sized image URL and hands it
 * to GlideUtil for loading.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceMaterialGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every tile tap. It may be null, in which case taps do nothing.
     */
    private OnMaterialGoodsClick onMaterialGoodsClick;


    public void addMore() {
    }

    /**
     * Backing list owned by the adapter. It stays empty when the constructor gets null or an empty
     * list, which gives zero items.
     */
    private List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> mProductList = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();

    private Context mContext;

    public SourceMaterialGoodsAdapter(Context context, List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> productList, OnMaterialGoodsClick onMaterialGoodsClick) {
        super();
        // Null or empty input is skipped, so the adapter starts empty instead of failing.
        if (productList != null && productList.size() > 0) {
            mProductList.clear();
            mProductList.addAll(productList);
        }
        mContext = context;
        this.onMaterialGoodsClick = onMaterialGoodsClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_goods_list, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean mediaListBean = mProductList.get(position);
        final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;

        // Tile side is a third of the screen width minus 25dp. For example, a 1080px screen at 3x
        // density gives 360 - 75 = 285px.
        int tileWidth = (ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(25));

        // Width and height get the same value so the tile is square. The holder's existing layout
        // params are changed in place before the image is loaded.
        goodsViewHolder.img_good.getLayoutParams().width = tileWidth;
        goodsViewHolder.img_good.getLayoutParams().height = tileWidth;

        //加载图片
        String poster = mediaListBean.getMediaUrl();
        // The image is requested at the tile's pixel size, so the loaded image matches the view.
        String imgUrl = ImageUrlUtil.getImageUrl(poster, tileWidth, tileWidth);
        GlideUtil.loadImage(goodsViewHolder.img_good, imgUrl, GlideUtil.HolderType.SQUARE_IMAGE);
        // A new listener is set on every bind because holders are recycled between positions.
        goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMaterialGoodsClick != null) {
                    onMaterialGoodsClick.click();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView  img_good;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            img_good=itemView.findViewById(R.id.img_good);

        }
    }

    private ArrayList<String> getImages() {
        if (images.size() < mProductList.size()) {
            images.clear();
            for (int i = 0; i < mProductList.size(); i++) {
                SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean hotProduct = mProductList.get(i);
                images.add(hotProduct.getMediaUrl());
            }
        }
        return images;
    }


    public interface OnMaterialGoodsClick {
        void click();
    }
}
