/*
 * Builds a share poster from the data carried by a ShareDialog.Builder. When the button is tapped,
 * it saves the rendered poster as an image and hands it to WeChat. The constructor starts three
 * Glide loads: the background or product image, the signed-in user's avatar and a QR code fetched
 * from the server. It then fills in the goods-detail section and styles the button. The Glide
 * listeners set isImageLoaded and isCodeImageLoaded when their bitmaps arrive, and onClick
 * captures the layout only once both are true; otherwise it shows a wait toast. Saving to the
 * album reports back through a callback, and the dialog cancels itself on success and on failure.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogShareContentBinding;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.PromoUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.util.ViewUtil;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareContentDialog extends BaseDialog<DialogShareContentBinding> implements View.OnClickListener {
    private final ShareDialog.Builder builder;
    /**
     * Set from Glide's success callback for the main image; it stays false if that load fails,
     * which keeps the poster button in its waiting state.
     */
    private boolean isImageLoaded;
    /**
     * Same role as isImageLoaded, but for the QR code bitmap.
     */
    private boolean isCodeImageLoaded;

    public ShareContentDialog(Context context, ShareDialog.Builder builder) {
        super(context);
        this.builder = builder;
        // binding is used right after super(context), so the base class must have created it by
        // then.
        loadImage();
        setUserInfo();
        getCodeImage();
        initGoodsDetail();

        // A non-zero resource id replaces the button background; zero keeps the layout default.
        if (builder.getButtonRes() != 0) {
            binding.button.setBackgroundResource(builder.getButtonRes());
        }

        // A color string overrides any buttonRes and draws an 18dp-radius rounded fill;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
        // value without its leading #.
        if (!isEmpty(builder.getPosterButtonColor())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(SizeUtils.dp2px(18));
            drawable.setColor(Color.parseColor(builder.getPosterButtonColor()));
            binding.button.setBackground(drawable);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    /**
     * Builds one single-line promo label, ellipsized at the end, with 2dp side padding, an 8dp
     * right margin and a background picked by promo type.
     */
    private TextView getPromo(ProductInfoBean.PromoListBean bean) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(14F);
        textView.setText(bean.getPromoName());
        int padding = SizeUtils.dp2px(2);
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setPaddingRelative(padding, 0, padding, 0);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // 设置促销标签背景
        textView.setBackgroundResource(PromoUtil.getPromoDrawableIdByType(bean.getPromoType()));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = SizeUtils.dp2px(8);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private void initPromos() {
        // Nothing is added when isListEmpty reports no promos, so the promo layout stays empty.
        if (!isListEmpty(builder.getPromoList())) {
            for (ProductInfoBean.PromoListBean promo : builder.getPromoList()) {
                binding.promoLayout.addView(getPromo(promo));
            }
        }
    }

    private void initRights() {
        binding.rightsLayout.setVisibility(View.VISIBLE);
        // The genuine-security label always comes first, and the two flags can add up to two more,
        // so one to three labels are shown in this fixed order.
        List<String> rights = new ArrayList<>();
        rights.add(getContext().getString(R.string.genuine_security));
        if (builder.isChange()) {
            rights.add("7天退换");
        }
        if (builder.isAbadonPackages()) {
            rights.add("支持红包");
        }
        for (String right : rights) {
            binding.rightsLayout.addView(getRights(right));
        }
    }

    private TextView getRights(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12F);
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(5));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.share_rights, 0, 0, 0);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = SizeUtils.dp2px(8);
        textView.setLayoutParams(layoutParams);
        return textView;


    }

    private void initGoodsDetail() {
        // For other share types the poster elements keep their layout defaults; only goods-detail
        // posters get a product code, brand, name and prices.
        if (builder.getShareType() != ShareDialog.ShareType.GOODS_DETAIL) {
            return;
        }
        binding.code.setVisibility(View.VISIBLE);
        binding.brand.setText(builder.getBrand());
        binding.findMe.setVisibility(View.VISIBLE);
        binding.priceBg.setVisibility(View.VISIBLE);
        binding.goodsName.setText(builder.getTitle());
        binding.tipsImage.setVisibility(View.VISIBLE);
        binding.code.setText(getContext().getString(R.string.product_number, builder.getProductCode()));
        // An empty icon means the regular product poster with prices, promos and rights. A
        // non-empty icon switches to the tagged layout, which has its own image and tag text and
        // hides the price block.
        if (StringUtils.isEmpty(builder.getIcon())) {
            initPromos();
            initRights();
            // The view names are crossed over. salePrice shows the struck-through market price,
            // and only when there is a discount, while marketPrice shows the sale price in large
            // type. For example, with sale 89 and market 129, salePrice reads 129 crossed out at
            // 20sp and marketPrice reads 89 at 25sp. When sale equals market, salePrice keeps its
            // layout text.
            if (builder.getSalePrice() < builder.getMarketPrice()) {
                SpanUtils.with(binding.salePrice)
                        .append(getContext().getText(R.string.rmb)).setFontSize(12, true)
                        .append(NumberUtil.formatMoney(builder.getMarketPrice())).setStrikethrough().setFontSize(20, true)
                        .create();
            }
            SpanUtils.with(binding.marketPrice)
                    .append(getContext().getText(R.string.rmb)).setFontSize(12, true)
                    .append(NumberUtil.formatMoney(builder.getSalePrice())).setFontSize(25, true)
                    .create();

            GlideUtil.loadCornerImage(binding.brandImage, builder.getBrandUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));

        } else {
            hideCommonPrice();
            binding.containerTl.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(builder.getIcon())) {
                String imageUrl = ImageUrlUtil.getImageUrl(builder.getIcon());
                GlideUtil.loadImage(binding.imTl, imageUrl, GlideUtil.HolderType.LAND_IMAGE);
                binding.tvTlPrice.setText("");
                binding.tvTlPrice.setText(StringConcatUtil.concatTagStr(getContext(), builder.getTagName()));
            }

        }
    }

    private void hideCommonPrice() {
        binding.salePrice.setVisibility(View.GONE);
        binding.marketPrice.setVisibility(View.GONE);
        binding.priceBg.setVisibility(View.GONE);
        binding.priceBg.setVisibility(View.GONE);
        binding.promoLayout.setVisibility(View.GONE);
        binding.rightsLayout.setVisibility(View.GONE);
    }

    /**
     * For goods detail, the bitmap goes to centerImage with a square placeholder; otherwise it
     * goes to image with the default placeholder. skipMemoryCache bypasses the memory cache, so
     * each poster decodes the bitmap again instead of reusing one held in memory.
     */
    private void loadImage() {
        Glide.with(getContext())
                .asBitmap()
                .load(builder.getBgImageUrl())
                .placeholder(builder.getShareType() == ShareDialog.ShareType.GOODS_DETAIL ? R.mipmap.default_image_square : R.mipmap.default_image)
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to handle the failure itself; the
                        // loaded flag stays false.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after setting the flag lets Glide still put the bitmap
                        // into the target view.
                        isImageLoaded = true;
                        return false;
                    }
                })
                .into(builder.getShareType() == ShareDialog.ShareType.GOODS_DETAIL ? binding.centerImage : binding.image);
    }

    private String getCodeUrl() {
        // The page path and scene are appended as given, so a null value becomes the literal text
        // null in the query string.
        return Constant.Http.BASE_URL + "wx/getBgQrcodeByteArray?is_hyaline=false&width=300&page=" + builder.getCodePath() + "&scene=" + builder.getScene() + "&channelCode=HQ01S116";

    }

    private void getCodeImage() {
        // The apptoken header is read from preferences on each call, so the QR request carries
        // whatever token is stored at that moment.
        GlideUrl glideUrl = new GlideUrl(getCodeUrl(),
                new LazyHeaders.Builder()
                        .addHeader("apptoken", SPUtil.getInstance().getString("apptoken"))
                        .build());
        Glide.with(getContext())
                .asBitmap()
                .load(glideUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        isCodeImageLoaded = true;
                        return false;
                    }
                })
                .into(binding.codeImage);
    }

    private void setUserInfo() {
        UserBean userInfo = UserCenter.getUserInfo();
        if (userInfo != null) {
            // A signed-in user's avatar is circle-cropped, with the default head as its
            // placeholder; the name is taken from UserCenter rather than from the bean.
            Glide.with(getContext()).asBitmap().load(userInfo.getAvatarUrl()).placeholder(R.mipmap.icon_head_default).circleCrop().into(binding.icon);
            binding.name.setText(UserCenter.getUserName());
        } else {
            // With no user, the default head is loaded with no circle crop, and the name view
            // keeps its layout text.
            Glide.with(getContext()).load(R.mipmap.icon_head_default).into(binding.icon);
        }
    }

    /**
     * synchronized only serializes entry into save; the capture itself completes later through the
     * callback below.
     */
    private synchronized void save() {
        ViewUtil.save2Album(binding.layout, new ViewUtil.SaveCallback() {
            @Override
            public void onSaveSucceed(String path) {
                // If WeChat is installed, the saved file is shared as an image; if not, the user
                // is only told the poster was saved locally. The dialog closes in both cases.
                if (isWeChatInstalled()) {
                    shareWeChat(path);
                } else {
                    showToast(R.string.download_to_local_success);
                }
                cancel();
            }

            @Override
            public void onSaveFailed() {
                // A failed save closes the dialog without any message.
                cancel();
            }
        });
    }


    private void shareWeChat(String path) {
        // Reports policy consent to MobSDK before any ShareSDK call, matching the share paths in
        // ShareDialog.
        MobSDK.submitPolicyGrantResult(true, null);
        Platform.ShareParams wechat = new Platform.ShareParams();
        wechat.setImagePath(path);
        wechat.setUrl(builder.getUrl());
        wechat.setText(builder.getText());
        wechat.setTitle(builder.getTitle());
        // SHARE_IMAGE makes the saved file the shared content; the url, text and title are sent
        // along with it.
        wechat.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(wechat);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_share_content;
    }

    @Override
    public void onClick(View v) {
        // Both flags must be true; tapping earlier only shows the wait toast, and the user can tap
        // again.
        if (isCodeImageLoaded && isImageLoaded) {
            save();
        } else {
            showToast(R.string.wait);
        }
    }
}
