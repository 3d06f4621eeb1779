/*
 * Full-screen, swipeable gallery of product images that starts at the index passed in the intent
 * and shows a "current/total" title. It reads the "scaleUrl" list and "position" extra, builds the
 * ViewPager with its adapter, and updates the title on each page change. It slides in from the
 * bottom and slides back out on finish. onDestroy clears a shared click flag and drops the page
 * bitmaps.
 */
package com.mireno.activity.goods;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductGallery;
import com.mireno.activity.R;
import com.mireno.adapter.GoodsDetialScaleVpAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;

import java.util.List;

public class ImageScaleActivity extends AbBaseFragmentActivity {
    private ViewPager mVerticalViewPager;
    private GoodsDetialScaleVpAdapter mGoodsDetialVpAdapter;
    private List<ProductGallery> gallerys;
    private int position;
    private TextView tv_activity_title;
    private RelativeLayout ll_title_layout;
    private boolean mIsChanged = false; // 轮播标记

    @Override
    protected int getLayoutResID() {
        // The layout comes from a resource, so getLayoutView returns null.
        return R.layout.activity_imagescale;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.push_bottom_enter, 0);
        // The list must not be null, because initTitleView reads its size.
        gallerys = (List<ProductGallery>) getIntent().getSerializableExtra("scaleUrl");
        position = getIntent().getIntExtra("position", 0);
        initTitleView();
        initView();
    }

    ViewPager.OnPageChangeListener mBannersOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                // The modulo keeps the stored index inside the adapter's range. Example: with 5
                // images a pager position of 7 stores 2 and shows "3/5". A count of 0 would throw,
                // and the catch only logs it.
                ImageScaleActivity.this.position = position % mGoodsDetialVpAdapter.getCount();
                tv_activity_title.setText((position % mGoodsDetialVpAdapter.getCount() + 1) + "/" + mGoodsDetialVpAdapter.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            try {
                // Re-centring happens only once scrolling has stopped and the flag is set, with a
                // jump that has no animation.
                if (ViewPager.SCROLL_STATE_IDLE == state && mIsChanged) {
                    mIsChanged = false;
                    mVerticalViewPager.setCurrentItem(position, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 初始化轮播ViewPager
    private void initView() {
        mVerticalViewPager = (ViewPager) findViewById(R.id.imageScale_vp);
        mGoodsDetialVpAdapter = new GoodsDetialScaleVpAdapter(this, gallerys);
        mVerticalViewPager.setAdapter(mGoodsDetialVpAdapter);
        // The listener is attached after the initial jump, so that jump does not fire
        // onPageSelected; initTitleView has already set the title for it.
        mVerticalViewPager.setCurrentItem(position, false);
        mVerticalViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);
    }

    @Override
    public void finish() {
        // The exit animation must be set after super.finish for it to replace the default
        // transition.
        super.finish();
        // 退出动画
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * 初始化头部控件
     */
    private void initTitleView() {
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        // Positions are 0-based, so 1 is added for display.
        tv_activity_title.setText((position + 1) + "/" + gallerys.size());
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets the shared click flag before the base teardown runs.
        UIDataUtil.isClick = false;
        super.onDestroy();
        if (mVerticalViewPager != null) {
            for (int i = 0; i < mVerticalViewPager.getChildCount(); i++) {
                // Only ImageView children hold bitmaps to release; other children are skipped.
                if (!(mVerticalViewPager.getChildAt(i) instanceof ImageView))
                    continue;
                ImageView iv = (ImageView) mVerticalViewPager.getChildAt(i);
                iv.setImageBitmap(null);
            }
            mVerticalViewPager.removeAllViews();
            mVerticalViewPager = null;
        }
        gallerys = null;
        if (mGoodsDetialVpAdapter != null) {
            mGoodsDetialVpAdapter = null;
        }
    }

}
