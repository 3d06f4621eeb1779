/*
 * Full-screen pager of product colour images. It opens at the index passed in the intent and shows
 * an "n/total" title. The image list comes from the "scaleUrl" extra and the start index from
 * "position". The page-change listener keeps position within the adapter's count and updates the
 * title. Tapping the title bar or an image closes the screen with a slide-down animation, and
 * onDestroy clears image bitmaps and resets UIDataUtil.isClick.
 */
package com.mireno.activity.goods;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.mireno.activity.R;
import com.mireno.adapter.viewholder.ColorImageScaleAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;

import java.util.List;

public class ColorImageScaleActivity extends AbBaseFragmentActivity {

    private ViewPager mVerticalViewPager;
    private TextView tv_activity_title;
    private ColorImageScaleAdapter mGoodsDetialVpAdapter;
    private List<ProductColor> productShowColors;
    private RelativeLayout ll_title_layout;
    // 放大图片选择的条幅
    private int position;
    /**
     * When true at scroll idle, the pager jumps back to position without animation and the flag is
     * cleared.
     */
    private boolean mIsChanged = false;

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_imagescale;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The enter animation is set here and the matching exit animation in finish.
        overridePendingTransition(R.anim.push_bottom_enter, 0);

        productShowColors = (List<ProductColor>) getIntent().getSerializableExtra("scaleUrl");
        position = getIntent().getIntExtra("position", 0);
        // Must run after the two intent reads, because the title uses position and the list size.
        initTitleView();
        initView();

    }

    private void initView() {
        mVerticalViewPager = (ViewPager) findViewById(R.id.imageScale_vp);
        mGoodsDetialVpAdapter = new ColorImageScaleAdapter(this, productShowColors,
                onColorImgScaleItemClick);
        mVerticalViewPager.setAdapter(mGoodsDetialVpAdapter);
        // Passing false jumps straight to the start image with no smooth scroll.
        mVerticalViewPager.setCurrentItem(position, false);
        mVerticalViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
    }

    ViewPager.OnPageChangeListener mBannersOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            try {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mIsChanged) {
                        mIsChanged = false;
                        mVerticalViewPager.setCurrentItem(position, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // The page index is wrapped by the adapter count. For example, with 5 images and
                // page 7, position becomes 2 and the title reads "3/5". The catch also covers a
                // zero count, where % throws ArithmeticException.
                ColorImageScaleActivity.this.position = position
                        % mGoodsDetialVpAdapter.getCount();
                tv_activity_title.setText((position % mGoodsDetialVpAdapter.getCount()) + 1 + "/"
                        + mGoodsDetialVpAdapter.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void finish() {

        super.finish();
        // Called after super.finish so the slide-down exit animation replaces the default one.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    private void initTitleView() {
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        // For example, a start position of 0 with 4 colours shows "1/4".
        tv_activity_title.setText((position + 1) + "/" + productShowColors.size());
        ll_title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Passed to the adapter, which calls onClick to close the screen when an image is tapped.
     */
    private onColorImgScaleItemClick onColorImgScaleItemClick=new onColorImgScaleItemClick() {
        
        @Override
        public void onClick() {
            finish();  
        }
    };
    
    public interface onColorImgScaleItemClick{
        void onClick();
    }
    @Override
    protected void onDestroy() {
        // Clears the shared static click flag in UIDataUtil when this screen goes away.
        UIDataUtil.isClick=false;
        super.onDestroy();
        if (mVerticalViewPager != null) {
            // Bitmaps of any ImageView pages are released before all pages are removed from the
            // pager.
            for (int i = 0; i < mVerticalViewPager.getChildCount(); i++) {
                if (mVerticalViewPager.getChildAt(i) instanceof ImageView) {
                    ImageView iv = (ImageView) mVerticalViewPager.getChildAt(i);
                    iv.setImageBitmap(null);
                }
            }
            mVerticalViewPager.removeAllViews();
            mVerticalViewPager = null;
        }
        productShowColors =null;
    }
}
