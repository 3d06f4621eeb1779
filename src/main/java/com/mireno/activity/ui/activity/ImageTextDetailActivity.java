/*
 * Shows the detail of one material source, built from a single presenter response. initView reads
 * the source id and origin from the Intent and requests the detail. The detail arrives in
 * getMallMaterialSourceDetail, which fills the header and like info, then builds the image pager,
 * the tag row and the product rows. Tapping the like area sends a like or unlike request, guarded
 * by likePending. The reply arrives in getSourceLikeBean, which flips isClick and redraws the
 * icon, count and avatar strip; isClick and likePending are the state shared between the tap and
 * the reply.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityImagetextDetailBinding;
import com.mireno.activity.ui.adapter.AbBaseCyclePagerAdapter;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;
import com.mireno.activity.ui.iView.IImageTextView;
import com.mireno.activity.ui.presenter.ImageTextPresenter;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageTextDetailActivity extends BaseActivity<ActivityImagetextDetailBinding, ImageTextPresenter>
        implements IImageTextView, View.OnClickListener {


    /**
     * Created lazily by the first row builder that runs and reused by both the product and the tag
     * builders.
     */
    private LayoutInflater mInflater;

    private int source = 0;
    private String mSourceId;
    private String mChannelCode;
    /**
     * Product ids in the order their rows were added; cleared each time the product rows are
     * rebuilt.
     */
    private ArrayList<String> productList = new ArrayList<>();


    /**
     * Holds the last detail response; it is set after the header and like views have been filled.
     */
    private MaterialSourceDetailBean materialSourceDetailBean = null;

    private ArrayList<String> mDatas = new ArrayList<>();

    @Override
    protected ImageTextPresenter setupPresenter() {
        return new ImageTextPresenter(this);
    }

    @Override
    protected void initView() {
        binding.titleView.setBackTitle(getResources().getString(R.string.image_text_title));
        binding.setListener(this);
        // The source id is kept because later like requests for this screen are sent with it.
        mSourceId = getIntent().getStringExtra("sourceId");
        mChannelCode = getIntent().getStringExtra("channelCode");
        // Defaults to 0 when the launching Intent carries no "source" extra.
        source = getIntent().getIntExtra("source", 0);
        presenter.getMallMaterialSourceDetail(mSourceId, "HQ01S116",source);

        binding.daview.setMaxCount(4);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {   //  1是点赞  0是取消点赞

            case R.id.fl_zan:
                if (likePending) {
                    break;
                }
                likePending = true;
                // Sends the opposite of the current state: a liked source (isClick true) sends 0
                // and an unliked one sends 1. The guard above drops repeated taps until the reply
                // or hideLoading clears likePending.
                presenter.mallMaterialSourceLike(mSourceId,  isClick ? 0:1);
                break;
            default:
                break;
        }

    }

    public void setLinearLayoutProductItemData(List<MaterialSourceDetailBean.ProductListBean> data) {
        if (data == null) {

            binding.linProducts.setVisibility(View.GONE);
            binding.tvRelationFlag.setVisibility(View.GONE);

        }
        if (this.mInflater == null)
            this.mInflater = LayoutInflater.from(this);
        if (data != null && data.size() > 0 && this.mInflater != null) {

            // Clears earlier rows and ids first, so a second detail response replaces the list
            // instead of appending to it.
            binding.linProducts.removeAllViews();
            productList.clear();
            for (int i = 0; i < data.size(); i++) {
                View convertView = this.mInflater.inflate(R.layout.image_text_detail_item, binding.linProducts, false);

                ImageView imHeader = convertView.findViewById(R.id.im_header);
                TextView  imTitle  = convertView.findViewById(R.id.tv_item_name);
                TextView  imPrice  = convertView.findViewById(R.id.tv_item_price);
                TextView  tvShare  = convertView.findViewById(R.id.tv_goods_share);
                LinearLayout linearLayout = convertView.findViewById(R.id.lin_share);
                LinearLayout llNostock = convertView.findViewById(R.id.ll_nostock);

                //商品信息
                final MaterialSourceDetailBean.ProductListBean productListBean = data.get(i);
                productList.add(productListBean.getProductId());
                String url = ImageUrlUtil.getImageUrl(productListBean.getProductUrl(), SizeUtils.dp2px(80f), SizeUtils.dp2px(80f));
                GlideUtil.loadImage(imHeader, url, GlideUtil.HolderType.SQUARE_IMAGE);

                // Each row starts with the no-stock overlay hidden and shows it only when stock is
                // zero or negative.
                llNostock.setVisibility(View.GONE);
                if (productListBean.getStock() <= 0) {
                    llNostock.setVisibility(View.VISIBLE);
                }
                // The title joins brand and product name with a bar, e.g. "Brand|Name".
                imTitle.setText(productListBean.getBrandName() + "|" + productListBean.getProductName());
                imPrice.setText("¥" + NumberUtil.formatMoney(productListBean.getSpecPrice()));
                tvShare.setText("/返佣¥"+ NumberUtil.formatMoney(productListBean.getCommission()));

                // Captures this row's bean, so a tap opens the goods detail for that product id
                // under the "productSysCode" key.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ImageTextDetailActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("productSysCode", productListBean.getProductId());
                        startActivity(intent);
                    }
                });


                binding.linProducts.addView(convertView);
            }
        }
    }


    /**
     * Feeds the media list to the banner pager. Every tap opens the full preview with all media
     * URLs, starting at the tapped position.
     */
    private class CyclePagerAdapter extends AbBaseCyclePagerAdapter<MaterialSourceDetailBean.MediaListBean> {

        private int mCurrentIndex = -1;

        private List<MaterialSourceDetailBean.MediaListBean> lst;

        /**
         * Media URLs in the same order as the pager pages; this list goes to the preview screen.
         */
        private ArrayList<String> imgs = new ArrayList<>();

        public CyclePagerAdapter(ViewPager viewPager, List<MaterialSourceDetailBean.MediaListBean> data, boolean isInfinite) {
            super(viewPager, data, isInfinite);
            this.lst = data;
            if (data != null && data.size() > 0) {
                imgs.clear();
                for (int i = 0; i < data.size(); i++) {
                    imgs.add(data.get(i).getMediaUrl());
                }
            }
        }

        @Override
        protected void setCurrentDot(int index) {
            Log.i("mip_testd", "setCurrentDot: ||" + index);

            // The index is zero-based and the counter is one-based, e.g. index 2 of 5 images shows
            // "3/5".
            binding.vp.tvNum.setText(index + 1 + "/" + lst.size());
        }

        @Override
        protected View getView(final MaterialSourceDetailBean.MediaListBean mediaListBean, final int position) {
            ImageView imView = null;


            try {
                imView = new ImageView(ImageTextDetailActivity.this);
                imView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                String mediaUrl = mediaListBean.getMediaUrl();
                // The image is requested at screen width and 375dp high.
                String url = ImageUrlUtil.getImageUrl(mediaUrl, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(375f));

                GlideUtil.loadImage(imView, url, GlideUtil.HolderType.SQUARE_IMAGE);
                imView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ImageTextDetailActivity.this, PicturePreviewActivity.class);
                        intent.putStringArrayListExtra("images",imgs);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });

                return imView;
            } catch (Exception ex) {
                // Any failure while building the page gives the adapter base null instead of a
                // view.
                return null;
            }
        }

    }



    private void setBannerView(final List<MaterialSourceDetailBean.MediaListBean> data) {
        int width = ScreenUtils.getScreenWidth();
        width = ScreenUtils.getScreenWidth() * 4 / 8;
        binding.vp.lvpBanner.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.vp.lvpBanner.getLayoutParams().width = ScreenUtils.getScreenWidth();
        if(data.size()>0){
            binding.vp.tvNum.setVisibility(View.VISIBLE);
        }


        // Seeds the counter with "1/n" before the adapter reports its first page.
        binding.vp.tvNum.setText("1" + "/" + data.size());


        // The false flag turns off infinite cycling, so the pager runs from the first to the last
        // image.
        CyclePagerAdapter adapter = new CyclePagerAdapter(binding.vp.lvpBanner, data, false);
        // The offscreen limit equals the image count, so every page stays built once it has been
        // created.
        binding.vp.lvpBanner.setOffscreenPageLimit(data.size());
        binding.vp.lvpBanner.setAdapter(adapter);
        binding.vp.lvpBanner.setCurrentItem(0, false);
    }

    /**
     * Current like state; it is seeded from the detail response and then flipped by each
     * successful like reply.
     */
    boolean isClick = false;

    /**
     * True while a like request is waiting for its response.
     */
    private boolean likePending = false;

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Each request ends here, a failed one too, so a failed like does not block the next tap.
        likePending = false;
    }

    @Override
    public void getMallMaterialSourceDetail(MaterialSourceDetailBean bean) {
        String url = ImageUrlUtil.getImageUrl(bean.getHeadImage());
        GlideUtil.loadImage(binding.imUserHeader, url, GlideUtil.HolderType.SQUARE_IMAGE);

        //产品名称
        binding.tvProductName.setText(bean.getSourceName());
        //用户名
        binding.tvUserName.setText(bean.getCreateUser());
        //点赞个数
        MaterialSourceDetailBean.SourceLikeInfoBean sourceLikeInfo = bean.getSourceLikeInfo();
        // When the total is 0, resetCount gives an empty string and the next line hides the label.
        binding.tvUserNum.setText(resetCount(sourceLikeInfo.getTotal())+ "人点赞");
        binding.tvUserNum.setVisibility(sourceLikeInfo.getTotal() > 0 ? View.VISIBLE : View.GONE);
        Drawable drawable = bean.isIsLike() ?
                getResources().getDrawable(R.mipmap.icon_zan_red) : getResources().getDrawable(R.mipmap.icon_zan_gray);
        binding.imZan.setImageDrawable(drawable);
        if(sourceLikeInfo.getHeadImages() != null){
            final List<String> headImages = sourceLikeInfo.getHeadImages();
            // Reverses the list that the getter returns in place, before it is handed to the
            // avatar strip.
            Collections.reverse(headImages);
            binding.daview.initDatas((ArrayList<String>) headImages);
            binding.daview.setMaxCount(4);
        }
        //是否点赞
        isClick = bean.isIsLike();
        //创建时间

        if (bean.getCreateDate() != null) {
            // The create date arrives as a numeric string timestamp and is shown as, e.g.,
            // "2020.01.31".
            String dateStr = DateUtils.getDateByTamp(Long.valueOf(bean.getCreateDate()),"yyyy.MM.dd");
            binding.tvUserDate.setText(dateStr);
        }

        binding.tvSubTitle.setText(bean.getSourceDesc());

        materialSourceDetailBean = bean;

        if (bean.getMediaList() != null)
            setBannerView(bean.getMediaList());
        if (bean.getTagList() != null)
            setLinearLayoutTagListItemData(bean.getTagList(), binding.linTag);
        // Called even when the product list is null, because the method itself hides the product
        // area in that case.
        setLinearLayoutProductItemData(bean.getProductList());

    }

    //展示标签
    public void setLinearLayoutTagListItemData(List<String> data, LinearLayout linearLayout) {
        if (data == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        if (mInflater == null)
            mInflater = LayoutInflater.from(this);
        if (data != null && data.size() > 0 && mInflater != null) {

            linearLayout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                View convertView = mInflater.inflate(R.layout.tag_image_text_list_item, linearLayout, false);
                TextView tvTagName = (TextView) convertView;
                // Each tag gets a leading "#" and two trailing spaces that separate it from the
                // next tag.
                tvTagName.setText("#" + data.get(i) + "  ");


                linearLayout.addView(convertView);

            }
        }
    }

    @Override
    public void getSourceLikeBean(SourceLikeBean bean) {
        likePending = false;
        // The new state is the old state flipped locally, not read from the reply; the count and
        // avatars, by contrast, come from the reply.
        isClick=!isClick;
        if (isClick) {//点击状态
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_zan_red) ;
            binding.imZan.setImageDrawable(drawable);
        } else {
            Drawable drawable =     getResources().getDrawable(R.mipmap.icon_zan_gray) ;
            binding.imZan.setImageDrawable(drawable);
        }

        binding.tvUserNum.setText(resetCount(bean.getTotal())+ "人点赞");
        binding.tvUserNum.setVisibility(bean.getTotal() > 0 ?View.VISIBLE :View.GONE);

        if (bean.getHeadImages() != null && bean.getHeadImages().size() > 0) {
            final List<String> headImages = new ArrayList<>();
            for(String url:bean.getHeadImages()){
                // Unlike the detail path, reply avatars are passed through ImageUrlUtil before
                // being shown.
                headImages.add(ImageUrlUtil.getImageUrl(url));
            }
            Collections.reverse(headImages);
            binding.daview.initDatas((ArrayList<String>) headImages);
            binding.daview.setMaxCount(4);

            binding.daview.setVisibility(View.VISIBLE);
        } else {
            binding.daview.setVisibility(View.GONE);
        }
    }



    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_imagetext_detail;
    }


    /**
     * Values 1 to 9999 are shown as-is, values above 9999 become "9999+" (e.g. 12345 shows
     * "9999+"), and zero or a negative count gives an empty string.
     */
    private String resetCount(int  count){
        String countString ="";
        if(count > 0 && count <= 9999){
            countString = String.valueOf(count);
        }else if(count > 9999){
            countString = "9999+";
        }
        return countString;
    }
}
