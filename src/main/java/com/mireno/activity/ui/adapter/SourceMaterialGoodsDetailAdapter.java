/*
 * Renders product cards for a material entry, each showing a thumbnail, price, combined brand and
 * product name, commission and an out-of-stock marker. Tapping a card opens a page whose path is
 * built from the product id. Items are added to the adapter's own list at construction. When the
 * list holds more than one product, each card's width is set to the app screen width minus 90dp.
 * With a single product, the layout's own width is left as it is.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceMaterialGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void addMore() {
    }

    /**
     * Backing list owned by the adapter. It stays empty for null or empty constructor input.
     */
    private List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> mProductList = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();

    private Context mContext;

    public SourceMaterialGoodsDetailAdapter(Context context, List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> productList) {
        super();
        // Null or empty input is skipped, so the adapter starts with zero items instead of
        // failing.
        if (productList != null && productList.size() > 0) {
            mProductList.clear();
            mProductList.addAll(productList);
        }
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_goods, parent, false);
        return new GoodsViewDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewDetailHolder goodsViewHolder = (GoodsViewDetailHolder) holder;
        // The width is overridden only when there are several items. For example, a 1080px app
        // width at 3x density gives 1080 - 270 = 810px. The item count does not change after
        // construction in this code, so every holder takes the same branch.
        if (getItemCount() > 1) {
            int width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(90);
            goodsViewHolder.itemView.getLayoutParams().width = width;
        }
        final SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean productListBean = mProductList.get(position);

        // The thumbnail is requested as a 70dp square, which is 210px at 3x density.
        String imgUrl = ImageUrlUtil.getImageUrl(productListBean.getProductUrl(), SizeUtils.dp2px(70), SizeUtils.dp2px(70));

        GlideUtil.loadImage(goodsViewHolder.img_goods, imgUrl, GlideUtil.HolderType.DEFAULT_IMAGE);
        // Price text is the currency sign followed by the spec price formatted by
        // NumberUtil.formatMoney.
        goodsViewHolder.tv_goods_price.setText("￥" + NumberUtil.formatMoney(productListBean.getSpecPrice()));
        // StringConcatUtil builds the display name from brand and product name.
        goodsViewHolder.tv_goods_name.setText(StringConcatUtil.concatGoodsName(productListBean.getBrandName(), productListBean.getProductName()));
        // The commission is formatted the same way as the price and follows fixed label text, so
        // it reads after the price in the same row.
        goodsViewHolder.tv_goods_share.setText("/返佣￥" + NumberUtil.formatMoney(productListBean.getCommission()));

        // The marker is hidden first so a recycled holder does not keep it from an earlier item.
        // It is shown again only when stock is below or at zero.
        goodsViewHolder.ll_nostock.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing stock value leaves the
        // marker hidden.
        if (!TextUtils.isEmpty(productListBean.getStock())) {
            // Stock arrives as a string. It is parsed as a double and truncated toward zero, so
            // "0.5" becomes 0 and shows the marker, and "3.9" becomes 3.
            int stock = Double.valueOf(productListBean.getStock()).intValue();
            if (stock <= 0) {
                goodsViewHolder.ll_nostock.setVisibility(View.VISIBLE);
            }
        }
        goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page path is built from the product id captured in the final local, so each
                // card opens its own product.
                PlateUtil.skip("/pages/goods/" + productListBean.getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Caches the card's child views so each bind avoids repeated findViewById calls.
     */
    public class GoodsViewDetailHolder extends RecyclerView.ViewHolder {

        public ImageView img_goods;
        public TextView tv_goods_name;
        public TextView tv_goods_price;
        public TextView tv_goods_share;
        public LinearLayout ll_nostock;

        public GoodsViewDetailHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_share = itemView.findViewById(R.id.tv_goods_share);
            ll_nostock = itemView.findViewById(R.id.ll_nostock);
        }
    }

    private ArrayList<String> getImages() {
        if (images.size() < mProductList.size()) {
            images.clear();
            for (int i = 0; i < mProductList.size(); i++) {
                SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean hotProduct = mProductList.get(i);
                images.add(hotProduct.getProductUrl());
            }
        }
        return images;
    }
}
