/*
 * Plays one material's video and shows its author, date, description, tags, like count and
 * attached products. initView reads "sourceId" and "source" from the Intent and asks the presenter
 * for the details, which come back through sendMaterialSourceDetailBean; that method fills every
 * view and starts playback. A like tap goes through the presenter and comes back through
 * getSourceLikeBean, with likePending blocking repeat taps until hideLoading runs. Taps on the
 * video, from onClick or the player's onClickAction, first close the product list, then the
 * expanded description, and otherwise toggle the info overlays. The flags isShowProduct,
 * isShowDesc, isGoodsLayoutHidden and isClick carry this UI state between callbacks.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityGoodsDetailVedioBinding;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;
import com.mireno.activity.ui.iView.IGoodsDetailVedioView;
import com.mireno.activity.ui.presenter.GoodsDetailVedioPresenter;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.CustomJzvd;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailVedioNewActivity extends BaseActivity<ActivityGoodsDetailVedioBinding, GoodsDetailVedioPresenter> implements IGoodsDetailVedioView, View.OnClickListener, CustomJzvd.ISendClickAction {
    /**
     * Comes from the "source" Intent extra, 0 when absent, and is passed unchanged to the detail
     * request.
     */
    private int source = 0;

    private LayoutInflater mInflater;//加载器
    private String mSourceId;
    private MaterialSourceDetailBean sourceMaterialResultsBean;
    /**
     * Set while the full product list replaces the thumbnail strip; a video tap clears it first.
     */
    private boolean isShowProduct = false;
    /**
     * Set while the expanded description (llOpen) is showing.
     */
    private boolean isShowDesc = false;
    private boolean isGoodsLayoutHidden = false;
    /**
     * Kept across detail callbacks: if a later detail's first media item has a blank URL, the
     * earlier vedio and thumbImg are set up again.
     */
    private String vedio;
    private String thumbImg;
    /**
     * Product ids in list order, cleared and refilled each time the product rows are built.
     */
    private ArrayList<String> products = new ArrayList<>();

    @Override
    protected GoodsDetailVedioPresenter setupPresenter() {
        return new GoodsDetailVedioPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_goods_detail_vedio;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        mSourceId = getIntent().getStringExtra("sourceId");
        source = getIntent().getIntExtra("source", 0);
        // The reply arrives in sendMaterialSourceDetailBean.
        presenter.getMallMaterialSourceDetail(mSourceId, "HQ01S116", source);
        // The overlays start visible, so the top progress stays hidden to match
        // hideGoodsLayout(false).
        binding.viewMv.setProgressVisibility(false);
        // Taps on the player surface are routed to onClickAction.
        binding.viewMv.setISendClickAction(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Decides whether the one-line description can be expanded: it measures the full text with the
     * view's paint and compares that with the view width on every layout pass. For example, text
     * measuring 420px in a 300px-wide view shows tvIsCorr and makes llClose tappable; text
     * measuring 200px hides the hint and disables the tap.
     */
    private void setAddOnGlobalLayoutListener() {
        binding.tvSubProductTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextPaint paint = binding.tvSubProductTitle.getPaint();
                // The measurement must use the view's current text size, or the width comparison
                // is made at the wrong scale.
                paint.setTextSize(binding.tvSubProductTitle.getTextSize());
                int measureTextWidth = (int) paint.measureText(binding.tvSubProductTitle.getText().toString());
                int width = binding.tvSubProductTitle.getWidth();
                if (measureTextWidth > width) {
                    binding.tvIsCorr.setVisibility(View.VISIBLE);
                    binding.llClose.setClickable(true);
                } else {
                    binding.tvIsCorr.setVisibility(View.INVISIBLE);
                    binding.llClose.setClickable(false);
                }
            }
        });
    }

    /**
     * Whether the current user has liked this material: seeded from the detail and flipped in
     * getSourceLikeBean.
     */
    boolean isClick = false;

    // True while a like request is waiting for its response.
    private boolean likePending = false;

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Each request ends here, a failed one too, so a failed like does not block the next tap.
        likePending = false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_first_pic:
            // Either thumbnail opens the full product list in place of the thumbnails.
            case R.id.im_second_goods:
                binding.linGoodsPic.setVisibility(View.GONE);
                binding.svLayout.setVisibility(View.VISIBLE);
                isShowProduct = true;
                break;
            case R.id.im_zan:
                if (likePending) {
                    break;
                }
                likePending = true;
                // Sends 0 when isClick is set and 1 otherwise; the icon and count change only when
                // getSourceLikeBean answers.
                presenter.mallMaterialSourceLike(mSourceId, isClick ? 0 : 1);
                break;
            // One tap undoes one layer at a time: the product list first, then the expanded
            // description, and only then the overlays toggle.
            case R.id.view_mv:
                if (isShowProduct) {
                    isShowProduct = !isShowProduct;
                    updateProduct();
                    break;
                }
                if (isShowDesc) {
                    isShowDesc = !isShowDesc;
                    hideDesc();
                    break;
                }
                isGoodsLayoutHidden = !isGoodsLayoutHidden;
                hideGoodsLayout(isGoodsLayoutHidden);
                break;
            // Tapping the collapsed description swaps in the expanded one.
            case R.id.ll_close:
                binding.llClose.setVisibility(View.GONE);
                binding.llOpen.setVisibility(View.VISIBLE);
                isShowDesc = true;
                break;
            case R.id.ll_open:
                binding.llOpen.setVisibility(View.GONE);
                binding.llClose.setVisibility(View.VISIBLE);
                isShowDesc = false;
                break;
        }
    }

    /**
     * Same order as the view_mv branch of onClick, for taps the player reports itself.
     */
    @Override
    public void onClickAction() {
        if (isShowProduct) {
            isShowProduct = !isShowProduct;
            updateProduct();
            return;
        }
        if (isShowDesc) {
            isShowDesc = !isShowDesc;
            hideDesc();
            return;
        }
        isGoodsLayoutHidden = !isGoodsLayoutHidden;
        hideGoodsLayout(isGoodsLayoutHidden);
    }


    /**
     * Collapses the description; the caller has already cleared isShowDesc.
     */
    private void hideDesc() {
        binding.llOpen.setVisibility(View.GONE);
        binding.llClose.setVisibility(View.VISIBLE);
    }

    /**
     * hide true hides the info overlays and shows the player's progress; false restores the overlays
     * and its bottom progress bar.
     */
    private void hideGoodsLayout(boolean hide) {
        binding.linInclude.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.rlInclude.setVisibility(hide ? View.GONE : View.VISIBLE);
        // The player's progress and its bottom bar are always set to opposite states, so exactly
        // one of them is visible.
        binding.viewMv.setProgressVisibility(hide);
        binding.viewMv.setmBottomProgresssVisibility(!hide);
    }

    /**
     * Returns from the full list to the thumbnail strip; the caller has already cleared
     * isShowProduct.
     */
    private void updateProduct() {
        binding.linGoodsPic.setVisibility(View.VISIBLE);
        binding.svLayout.setVisibility(View.GONE);
    }

    @Override
    public void sendMaterialSourceDetailBean(MaterialSourceDetailBean bean) {
        sourceMaterialResultsBean = bean;
        List<MaterialSourceDetailBean.MediaListBean> mediaLists = sourceMaterialResultsBean.getMediaList();
        GlideUtil.loadImage(binding.imgTitle, ImageUrlUtil.getImageUrl(sourceMaterialResultsBean.getHeadImage()), GlideUtil.HolderType.AVATAR_DEFAULT);
        // Only the first media item is used; with no media the player is left as it was.
        if (mediaLists != null && mediaLists.size() > 0) {
            MaterialSourceDetailBean.MediaListBean mediaListBean = mediaLists.get(0);
            if (StringUtils.isNotBlank(mediaListBean.getMediaUrl())) {
                vedio = ImageUrlUtil.getVedioUrl(mediaListBean.getMediaUrl());
                thumbImg = sourceMaterialResultsBean.getSourceCoverImage();
                binding.viewMv.setUp(vedio, "", JzvdStd.SCREEN_NORMAL);
                Glide.with(this).load(thumbImg).into(binding.viewMv.posterImageView); //加载缩略图
                binding.viewMv.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER); //设置图片的填充类型
            } else if (vedio != null) {
                binding.viewMv.setUp(vedio, "", JzvdStd.SCREEN_NORMAL);
                Glide.with(this).load(thumbImg).into(binding.viewMv.posterImageView); //加载缩略图
                binding.viewMv.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER); //设置图片的填充类型
            }
            // Playback starts only once a URL is known, from this detail or an earlier one.
            if (vedio != null) {
                binding.viewMv.startVideo();
            }
        }
        binding.tvName.setText(sourceMaterialResultsBean.getCreateUser());
        if (sourceMaterialResultsBean.getCreateDate() != null) {
            // createDate must be a numeric timestamp string; Long.valueOf throws
            // NumberFormatException on any other text.
            binding.tvTime.setText(DateUtils.getDateByTamp(Long.valueOf(sourceMaterialResultsBean.getCreateDate()), "yyyy.MM.dd"));
        }
        binding.tvProductTitle.setText(sourceMaterialResultsBean.getSourceName());
        binding.tvProductTitle.setTextColor(getResources().getColor(R.color.white));
        binding.tvSubProductTitle.setText(sourceMaterialResultsBean.getSourceDesc());
        binding.tvSubProductTitleOpen.setText(sourceMaterialResultsBean.getSourceDesc());
        // Registered after the text is set, so the measurement sees the new description.
        setAddOnGlobalLayoutListener();
        setLinearLayoutTagListItemData(sourceMaterialResultsBean.getTagList(), binding.linTag);
        MaterialSourceDetailBean.SourceLikeInfoBean sourceLikeInfo = sourceMaterialResultsBean.getSourceLikeInfo();
        if (sourceLikeInfo != null) {

            // Zero or negative totals show the "点赞" label instead of a number.
            binding.tvZanNum.setText(sourceLikeInfo.getTotal() <= 0 ? "点赞" : resetCount(sourceLikeInfo.getTotal()));
        }
        binding.imZan.setImageDrawable(sourceMaterialResultsBean.isIsLike() ? getResources().getDrawable(R.mipmap.icon_vedio_zan_red) : getResources().getDrawable(R.mipmap.icon_zan_white));
        // Seeding isClick here makes the next tap send the opposite of the server's current state.
        isClick = sourceMaterialResultsBean.isIsLike();
        List<MaterialSourceDetailBean.ProductListBean> productLists = sourceMaterialResultsBean.getProductList();
        // With one product only the first thumbnail shows; with two or more the second shows too,
        // and extras are counted on the badge: 5 products gives "+3".
        if (productLists != null && productLists.size() > 0) {
            binding.linGoodsPic.setVisibility(View.VISIBLE);
            binding.rlFirstPic.setVisibility(View.VISIBLE);
            binding.rlSecondPic.setVisibility(View.GONE);
            String productUrl = productLists.get(0).getProductUrl();
            productUrl = ImageUrlUtil.getImageUrl(productUrl, SizeUtils.dp2px(81), SizeUtils.dp2px(81));
            GlideUtil.loadImage(binding.imFirstGoods, productUrl, GlideUtil.HolderType.SQUARE_IMAGE);
            // The thumbnail price is the raw value, while the full list formats it with
            // NumberUtil.formatMoney.
            binding.tvFirstGoodsPrice.setText("¥" + productLists.get(0).getSpecPrice());
            if (productLists.size() > 1) {
                binding.rlFirstPic.setVisibility(View.VISIBLE);
                binding.rlSecondPic.setVisibility(View.VISIBLE);
                productUrl = productLists.get(1).getProductUrl();
                productUrl = ImageUrlUtil.getImageUrl(productUrl, SizeUtils.dp2px(81), SizeUtils.dp2px(81));
                GlideUtil.loadImage(binding.imSecondGoods, productUrl, GlideUtil.HolderType.SQUARE_IMAGE);
            }
            if (productLists.size() > 2) {
                binding.tvFirstSecondNum.setText("+" + (productLists.size() - 2));
            }
            setLinearLayoutProductItemData(productLists);
        } else {
            // With no products the thumbnail strip is hidden entirely.
            binding.rlFirstPic.setVisibility(View.GONE);
            binding.linGoodsPic.setVisibility(View.GONE);
        }
    }


    /**
     * 添加List<String>子元素
     *
     * @param data
     * @param linearLayout
     */
    public void setLinearLayoutTagListItemData(List<String> data, LinearLayout linearLayout) {
        // A null list hides the tag row; an empty list leaves any earlier tag views in place.
        if (data == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // The inflater is created once and shared with setLinearLayoutProductItemData.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(this);
        }
        if (data != null && data.size() > 0 && mInflater != null) {
            linearLayout.removeAllViews();
            TextView textViews;
            for (int i = 0; i < data.size(); i++) {
                textViews = (TextView) mInflater.inflate(R.layout.tag_video_list_item, linearLayout, false);
                // Each tag is shown as "#name" followed by two spaces, all in one row.
                textViews.setText("#" + data.get(i) + "  ");
                linearLayout.addView(textViews);
            }
        }
    }


    @Override
    public void getSourceLikeBean(SourceLikeBean sourceLikeBean) {
        isClick = !isClick;
        if (isClick) {
            binding.imZan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vedio_zan_red));
        } else {
            binding.imZan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zan_white));
        }
        binding.tvZanNum.setText(sourceLikeBean.getTotal() <= 0 ? "点赞" : resetCount(sourceLikeBean.getTotal()));
    }

    /**
     * Caps the displayed count: 42 gives "42", 12345 gives "9999+", and zero or negative gives ""
     * (callers show "点赞" before reaching that case).
     */
    private String resetCount(int count) {
        if (count > 0 && count <= 9999) {
            return String.valueOf(count);
        } else if (count > 9999) {
            return "9999+";
        } else {
            return "";
        }
    }

    /**
     * 添加商品列表子元素
     */
    public void setLinearLayoutProductItemData(List<MaterialSourceDetailBean.ProductListBean> data) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(this);
        }
        // A null or empty list leaves the earlier rows and the products list unchanged.
        if (data != null && data.size() > 0 && mInflater != null) {
            // Old rows and ids are cleared first, so a repeated detail callback does not duplicate
            // them.
            binding.linGoodsList.removeAllViews();
            products.clear();
            for (int i = 0; i < data.size(); i++) {
                LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.vedio_goods_detail_item, binding.linGoodsList, false);
                ImageView imageView = inflate.findViewById(R.id.im_header);
                TextView tv_item_name = inflate.findViewById(R.id.tv_item_name);
                TextView tv_item_price = inflate.findViewById(R.id.tv_item_price);
                TextView tv_item_commission = inflate.findViewById(R.id.tv_item_commission);
                LinearLayout ll_nostock = inflate.findViewById(R.id.ll_nostock);
                LinearLayout linShare = inflate.findViewById(R.id.lin_share);
                ll_nostock.setVisibility(View.GONE);
                String productUrl = data.get(i).getProductUrl();
                productUrl = ImageUrlUtil.getImageUrl(productUrl, SizeUtils.dp2px(80), SizeUtils.dp2px(80));
                GlideUtil.loadImage(imageView, productUrl, GlideUtil.HolderType.SQUARE_IMAGE);
                products.add(data.get(i).getProductId());
                // Zero or negative stock shows the out-of-stock badge on that row.
                if (data.get(i).getStock() <= 0) {
                    ll_nostock.setVisibility(View.VISIBLE);
                }
                tv_item_name.setText(data.get(i).getBrandName() + "|" + data.get(i).getProductName());
                tv_item_name.setTextColor(getResources().getColor(R.color.white));
                tv_item_price.setText("¥" + NumberUtil.formatMoney(data.get(i).getSpecPrice()));
                tv_item_commission.setText("/返佣¥" + NumberUtil.formatMoney(data.get(i).getCommission()));
                // The loop index is copied into a final local so each row's listener opens its own
                // product, passed as "productSysCode".
                final int index = i;
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GoodsDetailVedioNewActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("productSysCode", data.get(index).getProductId());
                        startActivity(intent);
                    }
                });
                binding.linGoodsList.addView(inflate);
            }

            // The scroll area is 100dp tall for a single product and 212dp for two or more.
            if (data.size() <= 1) {
                binding.svLayout.getLayoutParams().height = SizeUtils.dp2px(100);

            } else if (data.size() > 1) {
                binding.svLayout.getLayoutParams().height = SizeUtils.dp2px(212);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Gives the player the first chance to consume Back, such as leaving full screen, before
        // the activity closes.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released on pause so nothing keeps playing while the screen is not in
        // front.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
