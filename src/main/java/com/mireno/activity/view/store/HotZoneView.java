/*
 * Draws a promotional image and lays tappable or countdown regions over it, each placed from
 * source-image pixel coordinates scaled to the on-screen width. The first content item supplies
 * the picture and, optionally, a JSON size; each later item becomes one overlay through
 * createTemplate. The static X_max is the divisor for all that scaling, so it must be set from the
 * JSON or the decoded bitmap before initContentList runs. Because it is static, the most recently
 * initialised instance's width is the one every instance reads.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreHotzoneBinding;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.ZoneBean;
import com.mireno.activity.ui.entity.ZoneImageBean;
import com.mireno.activity.ui.iView.IHotZoneView;
import com.mireno.activity.ui.presenter.HotZonePresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.util.ToastUtil;

public class HotZoneView extends BaseRequestView<FragmentStoreHotzoneBinding, HotZonePresenter> implements IHotZoneView {

    /**
     * Source-image width in pixels; 959 is only the starting value until initData or
     * MsgImageTarget overwrites it.
     */
    private static float X_max = 959f;
    private Context context;
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    private CountDownCallback callback;

    /**
     * Only this constructor sets the plate data and callback; the other two reach initData with a
     * null bean and return at once.
     */
    public HotZoneView(Context context, ResultByThemeCode.MallPlateContentBeanListBean beansBean,
                       CountDownCallback callback) {
        super(context);
        this.context = context;
        this.beanListBean = beansBean;
        this.callback = callback;
        initData();
    }

    public HotZoneView(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public HotZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    /**
     * If the first item's content parses to a ZoneImageBean with a positive width, the image is
     * sized and the overlays built immediately. Otherwise the bitmap is loaded at full size and
     * layout waits for its real dimensions.
     */
    private void initData() {
        if (beanListBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(beanListBean.getMallPlateContentList())) {
            return;
        }
        ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean = beanListBean.getMallPlateContentList().get(0);

        ZoneImageBean imageBean = null;
        if (!StringUtils.isEmpty(bean.getContent())) {
            // Malformed JSON is swallowed and leaves imageBean null, which routes to
            // loadLongImage.
            try {
                imageBean = GsonUtil.json2Object(bean.getContent(), ZoneImageBean.class);
            } catch (Exception ignore) {

            }
        }
        if (imageBean == null || imageBean.getWidth() <= 0) {
            loadLongImage();
        } else {
            X_max = imageBean.getWidth();
            initBg(imageBean.getHeight());
            String imageUrl = bean.getImageUrl();
            Glide.with(context).load(imageUrl).fitCenter().into(binding.img);
            initContentList();
        }
    }

    private void initContentList() {
        if (beanListBean.getMallPlateContentList().size() > 1) {
            for (int i = 1; i < beanListBean.getMallPlateContentList().size(); i++) {
                ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean contentBean = beanListBean.getMallPlateContentList().get(i);
                createTemplate(contentBean, i);
            }
        }
    }

    /**
     * Sets the image height to keep its aspect ratio at the available width. Example: X_max 750,
     * height 1500, areaWidth 984 gives round(1500 * 984 / 750) = 1968. A height of zero or less
     * leaves the height unchanged.
     */
    private void initBg(int height) {
        if (height > 0) {
            // The same width formula as createTemplate, so the image and the overlays share one
            // scale.
            float areaWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
            int imgHeight = Math.round(height * areaWidth / X_max);
            binding.img.getLayoutParams().height = imgHeight;
        }
    }

    /**
     * Loads at original size so MsgImageTarget can read true pixel dimensions. Overlays are
     * created only in onResourceReady, so none appear if the load fails.
     */
    public void loadLongImage() {
        String imageUrl = null;
        imageUrl = beanListBean.getMallPlateContentList().get(0).getImageUrl();
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(new MsgImageTarget(binding.img));
    }

    /**
     * On success, stores the bitmap width in X_max and sizes the image before showing the bitmap,
     * then builds the overlays against that width.
     */
    class MsgImageTarget extends BitmapImageViewTarget {

        public MsgImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            super.onResourceReady(resolveBitmap(resource), transition);
            initContentList();
        }

        private Bitmap resolveBitmap(Bitmap resource) {
            X_max = resource.getWidth();
            initBg(resource.getHeight());
            return resource;
        }
    }


    /**
     * The content JSON gives x, y, w and h in source-image pixels, each scaled by areaWidth /
     * X_max. Example: areaWidth 984, X_max 750, x 150, w 300 gives a start margin of 196 (196.8
     * truncated by the cast) and a width of round(393.6) = 394.
     */
    private void createTemplate(ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean bean, int index) {
        if (bean == null || StringUtils.isEmpty(bean.getContent())) {
            return;
        }
        ZoneBean zoneBean = GsonUtil.json2Object(bean.getContent(), ZoneBean.class);

        float areaWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        int width = Math.round(zoneBean.getW() * areaWidth / X_max);
        int height = Math.round(zoneBean.getH() * areaWidth / X_max);
        float x = zoneBean.getX() * areaWidth / X_max;
        float y = zoneBean.getY() * areaWidth / X_max;

        if (bean.getPlateType() != 2) {
            HotZoneClickListener listener = new HotZoneClickListener(bean);

            // ConstraintSet addresses views by id, so each overlay needs a generated one.
            View view = new View(context);
            view.setId(View.generateViewId());
            view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            // Adding first matters: a new view has no layout params until addView assigns them.
            binding.frameLayout.addView(view);
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;

            // Cloning the current layout each time keeps the constraints of overlays already
            // placed. clone takes a ConstraintLayout, so frameLayout has to be one.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.frameLayout);
            set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (int) y);
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (int) x);
            set.applyTo(binding.frameLayout);
            view.setOnClickListener(listener);
        } else {
            // Here urlWebsite carries a millisecond timestamp as text; empty values or values of
            // two characters or fewer after trimming add nothing.
            if (StringUtils.isEmpty(bean.getUrlWebsite()) || bean.getUrlWebsite().trim().length() <= 2) {
                return;
            }
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            HotZoneCountDownView countDownView = new HotZoneCountDownView(context);
            countDownView.setStyle(bean.getStyleName());
            // getMills returns -1 for anything that is not a whole number, including null, which
            // stops here.
            long mills = getMills(bean.getUrlWebsite());
            if (mills < 0) {
                return;
            }
            // A timestamp already in the past gives a negative remaining time, passed on
            // unchanged.
            countDownView.setRemainTime(mills - System.currentTimeMillis());
            countDownView.setOnCountDownListener(callback);
            linearLayout.setId(LinearLayout.generateViewId());
            countDownView.setId(HotZoneCountDownView.generateViewId());

            // The transparent box is sized to the zone and is the only view positioned against the
            // parent. The countdown is tied to all four of its edges, so it sits centred inside
            // it.
            binding.frameLayout.addView(linearLayout);
            linearLayout.getLayoutParams().width = width;
            linearLayout.getLayoutParams().height = height;
            binding.frameLayout.addView(countDownView);

            ConstraintSet set = new ConstraintSet();
            set.clone(binding.frameLayout);
            set.connect(countDownView.getId(), ConstraintSet.TOP, linearLayout.getId(), ConstraintSet.TOP);
            set.connect(countDownView.getId(), ConstraintSet.START, linearLayout.getId(), ConstraintSet.START);
            set.connect(countDownView.getId(), ConstraintSet.END, linearLayout.getId(), ConstraintSet.END);
            set.connect(countDownView.getId(), ConstraintSet.BOTTOM, linearLayout.getId(), ConstraintSet.BOTTOM);

            set.connect(linearLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (int) y);
            set.connect(linearLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (int) x);
            set.applyTo(binding.frameLayout);
        }
    }

    private long getMills(String url) {
        long time = -1;
        try {
            time = Long.parseLong(url);
        } catch (Exception ignore) {

        }
        return time;
    }

    @Override
    protected HotZonePresenter setupPresenter() {
        return new HotZonePresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_hotzone;
    }

    private class HotZoneClickListener implements OnClickListener {
        ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean mallPlateContentListBean;

        public HotZoneClickListener(ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean mallPlateContentListBean) {
            this.mallPlateContentListBean = mallPlateContentListBean;
        }

        @Override
        public void onClick(View v) {
            // Type 3 sends a package request with urlWebsite and exName parsed as an int, but only
            // for a logged-in user; anyone else goes to login. Every other type navigates to
            // urlWebsite.
            if (mallPlateContentListBean.getPlateType() == 3) {
                if (UserCenter.isLogin()) {
                    presenter.sendPackage(mallPlateContentListBean.getUrlWebsite(), Integer.parseInt(mallPlateContentListBean.getExName()));
                } else {
                    ActivityUtil.startLogin();
                }
            } else {
                PlateUtil.skip(mallPlateContentListBean.getUrlWebsite());
            }
        }
    }

    @Override
    public void sendPackage(Object param) {
        // The presenter's result is shown as a toast; null shows as "null".
        ToastUtil.show(String.valueOf(param));
    }
}
