/*
 * Presents a bottom sheet of share targets. It sends the content described by its Builder to
 * WeChat, WeChat Moments or QQ, copies the link, or opens the poster dialog. Callers configure a
 * Builder through with() and the fluent setters, then call show(), which constructs the dialog
 * around that Builder. The constructor hides targets according to the share type, and onClick
 * routes each tap and then cancels the dialog. Webpage shares go through share(), typed WeChat
 * shares go through shareMiniProgram(), and both register this dialog as the ShareSDK listener,
 * which only logs errors.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mireno.base.BGApplication;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogShareBinding;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.List;

public class ShareDialog extends BaseDialog<DialogShareBinding> implements View.OnClickListener, PlatformActionListener {
    private final Builder builder;

    /**
     * BRING_NEW and BARGAIN hide the QQ, link and Moments targets, and GOODS_DETAIL hides nothing;
     * a null type is also accepted and hides only the poster.
     */
    public enum ShareType {
        BRING_NEW, BARGAIN, GOODS_DETAIL
    }


    /**
     * Holds every value that the share paths and ShareContentDialog read. The same instance is
     * passed on to the poster dialog, so poster fields such as prices, promos and brand matter
     * only there.
     */
    public static class Builder {
        /**
         * The constructor is private, so this is the only way to start a Builder; the context and
         * share type are fixed at this point.
         */
        public static Builder with(Context context, ShareType shareType) {
            return new Builder(context, shareType);
        }

        private Builder(Context context, ShareType shareType) {
            this.context = context;
            this.shareType = shareType;
        }

        private final Context context;
        private final ShareType shareType;
        /**
         * Because of this default, url is non-null for link copying and webpage shares unless
         * setUrl passes null.
         */
        private String url = "http://www.baidu.com";
        private String text;
        private String title;
        private String imageUrl;
        private String codePath;
        private String scene;
        private String wxPath;
        private String bgImageUrl;
        /**
         * Zero means the poster dialog keeps its default button background.
         */
        private int buttonRes;
        /**
         * The poster dialog parses this with Color.parseColor, so it must be in a form such as
         * #RRGGBB.
         */
        private String posterButtonColor;
        private String brand;
        private boolean change;
        private String brandUrl;
        /**
         * In the poster, the sale price is compared with marketPrice, and a crossed-out market
         * price appears only when the sale price is lower.
         */
        private double salePrice;
        private boolean postFree;
        private double marketPrice;
        private String productCode;
        private List<ProductInfoBean.PromoListBean> promoList;
        private String tagName;
        /**
         * A non-empty icon switches the goods-detail poster to its tagged layout.
         */
        private String icon;
        private boolean abadonPackages;

        public boolean isAbadonPackages() {
            return abadonPackages;
        }

        public Builder setAbadonPackages(boolean abadonPackages) {
            this.abadonPackages = abadonPackages;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public String getTagName() {
            return tagName;
        }

        public Builder setTagName(String mTagName) {
            tagName = mTagName;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCodePath(String codePath) {
            this.codePath = codePath;
            return this;
        }

        public Builder setWxPath(String wxPath) {
            this.wxPath = wxPath;
            return this;
        }

        public String getWxPath() {
            return wxPath;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setBgImageUrl(String bgImageUrl) {
            this.bgImageUrl = bgImageUrl;
            return this;
        }

        public Builder setButtonRes(int buttonRes) {
            this.buttonRes = buttonRes;
            return this;
        }

        public Builder setPosterButtonColor(String posterButtonColor) {
            this.posterButtonColor = posterButtonColor;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCodePath() {
            return codePath;
        }

        public String getScene() {
            return scene;
        }

        public ShareType getShareType() {
            return shareType;
        }

        public String getBgImageUrl() {
            return bgImageUrl;
        }

        public int getButtonRes() {
            return buttonRes;
        }

        public String getPosterButtonColor() {
            return posterButtonColor;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public String getBrand() {
            return brand;
        }

        public Builder setChange(boolean change) {
            this.change = change;
            return this;
        }

        public boolean isChange() {
            return change;
        }

        public Builder setBrandUrl(String brandUrl) {
            this.brandUrl = brandUrl;
            return this;
        }

        public String getBrandUrl() {
            return brandUrl;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public Builder setSalePrice(double salePrice) {
            this.salePrice = salePrice;
            return this;
        }

        public boolean isPostFree() {
            return postFree;
        }

        public Builder setPostFree(boolean postFree) {
            this.postFree = postFree;
            return this;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public Builder setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
            return this;
        }

        public String getProductCode() {
            return productCode;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public List<ProductInfoBean.PromoListBean> getPromoList() {
            return promoList;
        }

        public Builder setPromoList(List<ProductInfoBean.PromoListBean> promoList) {
            this.promoList = promoList;
            return this;
        }

        /**
         * Each call builds and shows a new dialog that keeps a reference to this Builder rather
         * than a copy.
         */
        public void show() {
            new ShareDialog(context, this).show();
        }
    }

    private ShareDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // With no share type, the poster entry is hidden, and the WeChat button uses the webpage
        // share() instead of the mini-program path.
        if (builder.shareType == null) {
            binding.poster.setVisibility(View.GONE);
        } else if (builder.shareType == ShareType.BRING_NEW || builder.shareType == ShareType.BARGAIN) {
            binding.qq.setVisibility(View.GONE);
            binding.link.setVisibility(View.GONE);
            binding.friendCircle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected double setupWidthPercent() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Every case reaches cancel(), including poster, which has no break but is last. The sheet
        // therefore closes after any tap, even when only a toast was shown.
        switch (v.getId()) {
            case R.id.friendCircle:
                if (isWeChatInstalled()) {
                    share(WechatMoments.NAME);
                } else {
                    showToast(R.string.no_we_chat);
                }
                break;
            case R.id.weChat:
                if (isWeChatInstalled()) {
                    // A set share type sends a mini-program card; without one, WeChat gets the
                    // same webpage share as Moments and QQ.
                    if (builder.shareType == null) {
                        share(Wechat.NAME);
                    } else {
                        shareMiniProgram();
                    }
                } else {
                    showToast(R.string.no_we_chat);
                }
                break;
            case R.id.qq:
                if (isQQInstalled()) {
                    share(QQ.NAME);
                } else {
                    showToast(R.string.no_qq);
                }
                break;
            case R.id.link:
                // Copies url, which is the Builder's default link unless setUrl changed it.
                ClipboardUtils.copyText(builder.url);
                showToast(R.string.link_copied);
                break;
            case R.id.poster:
                // The poster dialog gets the same Builder and is shown before this sheet cancels
                // itself.
                new ShareContentDialog(getContext(), builder).show();
        }
        cancel();
    }

    private void share(String platformName) {
        // Reports privacy-policy consent to MobSDK before the share call.
        MobSDK.submitPolicyGrantResult(true, null);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(builder.text);
        params.setTitle(builder.title);
        params.setImageUrl(builder.imageUrl);
        params.setShareType(Platform.SHARE_WEBPAGE);
        // QQ takes the link through the title URL field, while WeChat and Moments take it through
        // setUrl.
        if (platformName.equalsIgnoreCase(QQ.NAME)) {
            params.setTitleUrl(builder.url);
        } else {
            params.setUrl(builder.url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);

        // Registers this dialog for the result; of the three callbacks, only onError does
        // anything.
        platform.setPlatformActionListener(this);

        platform.share(params);
    }

    private void shareMiniProgram() {
        MobSDK.submitPolicyGrantResult(true, null);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setUrl(builder.url);//微信消息页面打开的链接
        params.setText(builder.text);
        params.setTitle(builder.title);
        params.setImageUrl(builder.imageUrl);
        // wxPath is the page opened inside the mini-program, and url is sent alongside it.
        params.setWxPath(builder.getWxPath());
        params.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        params.setScence(0);
        params.setWxMiniProgramType(BGApplication.isDebug() ? 2 : 0);//设置小程序的环境
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failures are only logged at debug level.
        LogUtils.d(throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }


}
