/*
 * Shows a swipeable full-screen preview of images passed in the intent. The "images" extra
 * supplies the list and "position" supplies the page to open first. Each page is a black PhotoView
 * built in instantiateItem and filled by Glide from the image's path, then removed again in
 * destroyItem. The title bar has a back label that finishes the activity and a bold label added to
 * its right container in code.
 */
package com.mireno.activity.picture;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.CameraImage;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PicturePreviewActivity extends AbBaseFragmentActivity {
    ViewPager mViewPager;
    MyPagerAdapter mAdapter;
    @ViewInject(R.id.ll_title_right)
    ViewGroup mRightTitleContainer;
    @ViewInject(R.id.tv_activity_title)
    TextView mLeftTitleTextView;
    List<CameraImage> mCameraImages;
    int mCurPosition;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_preview;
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
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The cast is unchecked; the pager's page count is this list's size, so the extra must be
        // a List of CameraImage.
        mCameraImages = (List<CameraImage>) getIntent().getSerializableExtra("images");
        // With a value of 3 the preview opens on the fourth image.
        mCurPosition = getIntent().getIntExtra("position", 0);
        mViewPager = (ViewPager) findViewById(R.id.id_preview_viewpager);
        mViewPager.setAdapter(mAdapter = new MyPagerAdapter());
        mViewPager.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the target page exists.
        mViewPager.setCurrentItem(mCurPosition);

        initTitle();
    }

    private void initTitle() {
        mLeftTitleTextView.setText("返回");

        mLeftTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置点击右边选择事件
        mRightTitleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // setTextSize(18) is in sp, and the 32 of right padding is in pixels.
        TextView mDelete = new TextView(this);
        mDelete.setTextSize(18);
        mDelete.setText("删除");
        mDelete.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mDelete.setPadding(0, 0, 32, 0);
        mRightTitleContainer.addView(mDelete);

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Creates one view per image when the pager needs it and removes it when the pager drops it;
     * the view itself is the page key.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mCameraImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as its key, so comparing the two references is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            ViewPager viewPager = (ViewPager) container;
            View view = (View) object;
            viewPager.removeView(view);
            // PhotoView is an ImageView, so normal pages take this branch and release their bitmap
            // when they leave.
            if (view instanceof ImageView) ((ImageView) view).setImageBitmap(null);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            try {
                ViewPager mViewPager = (ViewPager) container;
                PhotoView photoView = new PhotoView(getApplicationContext());
                view = photoView;
                photoView.setBackgroundColor(Color.BLACK);
                // MATCH_PARENT on both axes makes each page fill the pager.
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                String imageUrl = mCameraImages.get(position).getImagePath();
                // ExifInterface reads the file at this path. If that throws, the orientation
                // stays -1 and the image is still loaded.
                int orientation = -1;
                try {
                    ExifInterface exif = new ExifInterface(imageUrl);
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                }
                GlideUtils.loadImage(Glide.with(mContext), imageUrl, photoView, 0);
                // The page has to be added to the container before it is returned, or the pager
                // shows nothing for it.
                mViewPager.addView(view, 0);
            } catch (Exception e) {
                e.printStackTrace();
                // If anything above throws, this blank view is returned in place of the page, so
                // the pager gets a key back and does not crash.
                view = new View(container.getContext());
            }
            return view;
        }
    }
}
