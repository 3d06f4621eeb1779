/*
 * Shows a full-screen, swipeable gallery of the image addresses passed in the launching Intent
 * under "images", opening at the page given by "position" (default 0). initView reads both extras,
 * attaches an inner PagerAdapter that builds one zoomable PhotoView per page, and keeps a
 * "current/total" counter in step with the selected page. Tapping any image closes the screen.
 */
package com.mireno.activity.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PicturePreviewActivity extends BaseActivity {

    /**
     * Filled by an unchecked cast of the "images" extra; getCount and both counter updates call
     * size() on it, so it must be a non-null list of strings.
     */
    List<String> mCameraImages;

    MyPagerAdapter mAdapter;
    ViewPager mViewPager;
    TextView mTv_num;

    int mCurPosition;

    @Override
    protected void initView() {

        mCameraImages = (List<String>) getIntent().getSerializableExtra("images");
        mCurPosition = getIntent().getIntExtra("position", 0);
        mViewPager = findViewById(R.id.id_preview_viewpager);
        mTv_num = findViewById(R.id.tv_num);
        addMarginTopEqualStatusBarHeight(mTv_num);
        mViewPager.setAdapter(mAdapter = new MyPagerAdapter());
        mViewPager.setAdapter(mAdapter);

        // The start page is selected before the label is set, so both agree at launch: position 2
        // with 5 images opens the third page and shows "3/5".
        mViewPager.setCurrentItem(mCurPosition);
        mTv_num.setText((mCurPosition + 1) + "/" + mCameraImages.size());

        // Only onPageSelected does any work; it turns the zero-based page into a one-based label,
        // so page 0 of 4 reads "1/4".
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                mTv_num.setText((position + 1) + "/" + mCameraImages.size());
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_preview_new;
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCameraImages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the pager; for PhotoView pages the bitmap is then
            // cleared so the view no longer holds the image.
            ViewPager pViewPager = ((ViewPager) container);
            View view = ((View) object);
            pViewPager.removeView(view);
            if (view instanceof ImageView)
                ((ImageView) view).setImageBitmap(null);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                ViewPager viewPager = ((ViewPager) container);
                // Each page gets a new PhotoView with a black background, and a tap anywhere on it
                // finishes the activity.
                PhotoView photoView = new PhotoView(getApplicationContext());
                photoView.setBackgroundColor(Color.BLACK);
                photoView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The stored string is turned into a load address sized to the screen's width and
                // height before the image is loaded.
                GlideUtil.loadLongImage(photoView,
                        ImageUrlUtil.getImageUrl(mCameraImages.get(position), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
                viewPager.addView(photoView, 0);
                return photoView;
            } catch (Exception e) {
                e.printStackTrace();
                return new View(container.getContext());
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so a view matches a page only by identity.
            return view == object;
        }
    }

}
