/*
 * Shows a full-screen, swipeable preview of gallery images passed in as MediaStore ids. The user
 * can tick or untick each image, and the ticked ids go back to the caller. onAbCreate reads the
 * "images" int array. initData turns each id into a content URI and a CameraImage marked as
 * checked. MyPagerAdapter then renders one zoomable PhotoView per entry. The shared position
 * field, set by the page listener, tells the checkbox, counter and title which entry is current.
 * Confirm returns the checked ids under "data" with result code CHOOSE_PICTURE, and back returns
 * an empty array with the same code.
 */
package com.mireno.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.mireno.util.AlbumHelper;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.tv_left_title)
    TextView tv_left_title;
    @ViewInject(R.id.tv_count)
    TextView tv_count;
    @ViewInject(R.id.img_selected)
    ImageView img_selected;
    @ViewInject(R.id.id_preview_viewpager)
    ViewPager mViewPager;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    MyPagerAdapter mAdapter;

    /**
     * Index of the entry currently on screen. Every checkbox toggle and every title or checkbox
     * refresh reads it, and onPageScrolled keeps it in step with the pager.
     */
    private int position = 0;//处理viewpager的滚动问题
    private boolean mIsChanged = false;
    /**
     * Result code set on both the confirm path and the back path, so the caller can tell them
     * apart only by the contents of "data".
     */
    public static final int CHOOSE_PICTURE = 3;

    /**
     * One entry per id passed in, in the same order as the pages. Each entry carries its own
     * checked flag, which is the only selection state the activity keeps.
     */
    List<CameraImage> mCameraImages = new ArrayList<CameraImage>();

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        int[] images = (int[])getIntent().getSerializableExtra("images");
        initData(images);
        if (mCameraImages != null) {
            // All entries start checked in initData, so the full size is also the initial checked
            // count: three ids show "3".
            tv_count.setText(String.valueOf(mCameraImages.size()));
            // With position 0 and three entries the title reads "1/3".
            updateLeftText();

            mAdapter = new MyPagerAdapter();
            mViewPager.setAdapter(mAdapter);
            mViewPager.setAdapter(mAdapter);

            mViewPager.setCurrentItem(position);//跳转到指定页面

            mViewPager.setOnPageChangeListener(mBannersOnPageChangeListener);

            img_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no entries there is no page and index 0 has no element, so the toggle
                    // returns here instead of throwing.
                    if (mCameraImages.isEmpty()) {
                        return;
                    }
                    // Flips only the current entry. The counter is then recounted from all flags
                    // rather than adjusted by one.
                    mCameraImages.get(position).setChecked(!mCameraImages.get(position).isChecked());
                    updateImgSelected();
                    updateCount();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: for ids 11, 12 and 13 with 12 unticked, [11, 13] is sent back.
                    int []selectImages = getSelectedArr( );
                    Intent intent = new Intent();
                    intent.putExtra("data", selectImages);
                    setResult(CHOOSE_PICTURE, intent);
                    ImagePreviewActivity.this.finish();
                }
            });
        }
    }


    /**
     * Collects the ids of checked entries in list order, then copies them into a primitive array
     * of exactly that size. With nothing checked the result is an empty array, not null.
     */
    private int[] getSelectedArr() {
        ArrayList<Integer> selectImages = new ArrayList<Integer>();

        for (int i = 0; i < mCameraImages.size(); i++) {
            if (mCameraImages.get(i).isChecked()) {
                selectImages.add(mCameraImages.get(i).get_id());
            }
        }

        int[] images = new int[selectImages.size()];

        if(selectImages.size() > 0){
            for (int i = 0; i < selectImages.size(); i++) {
                images[i] = selectImages.get(i);
            }
        }

        return images;
    }

    /**
     * Builds each URI as the external images content URI plus "/" plus the id, looks the image up
     * through AlbumHelper and marks it checked, so the preview opens with everything selected. An
     * empty array leaves the list empty.
     */
    private void initData(int[] images){
        if(images.length>0){
            Uri[] uris = new Uri[images.length];
            for (int i = 0; i < images.length; i++)
            {
                uris[i] = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI+"/"+images[i]);// 路径

            }

            if(uris != null && uris.length>0){
                String []  str = new String[images.length];
                for (int i = 0; i < images.length; i++) {
                    Uri uri = uris[i];
                    CameraImage mCameraImage = AlbumHelper.getInstance().getImageByUri(uri);
                    mCameraImage.setChecked(true);
                    mCameraImages.add(mCameraImage);
                }
            }
        }
    }


    /**
     * Page adapter over mCameraImages. Each page object is the view itself, which is why
     * isViewFromObject compares identity.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCameraImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Removes the page view, then clears the bitmap when it is an ImageView (PhotoView is
         * one), dropping its reference to the decoded image once the page leaves the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
            View view = (View) object;
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(null);
            }
        }

        /**
         * Builds a black, match-parent PhotoView, loads the entry's image path into it through
         * GlideUtils, and inserts it at child index 0. If any step throws, it returns a bare View
         * that was never added to the container, so the pager still gets an object for that
         * position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            try {
                ViewPager mViewPager = (ViewPager) container;
                PhotoView photoView = new PhotoView(getApplicationContext());

                view = photoView;
                photoView.setBackgroundColor(Color.BLACK);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


                String imageUrl = mCameraImages.get(position).getImagePath();

                // ExifInterface opens a filesystem path, but getImagePath returns a file:// URI.
                // If reading it throws, the orientation stays -1 and the image is still loaded.
                int orientation = -1;
                try {
                    ExifInterface exifInterface = new ExifInterface(imageUrl);
                    orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    // 竖屏拍图不做旋转处理
                }

                GlideUtils.loadImage(Glide.with(mContext),imageUrl,photoView,0);

                mViewPager.addView(view, 0);
            } catch (Exception e) {
                e.printStackTrace();
                view = new View(container.getContext());
            }
            return view;
        }

    }

    ViewPager.OnPageChangeListener mBannersOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            // Runs repeatedly while the pager moves; i is the index of the leftmost page in view.
            // Each call refreshes the title, counter and checkbox for that page.
            position = i % mAdapter.getCount();
            updateView();
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
            /**
             * 处理viewpager的滚动问题(循环的时候)
             */
           try {
               if (i == 0 && mIsChanged) {
                   mIsChanged = false;
                   mViewPager.setCurrentItem(position, false);

               }
           } catch (Exception e) {
               e.printStackTrace();
           }
        }
    };

    /**
     * Refreshes all three indicators from position and the checked flags. It needs at least one
     * entry, because updateImgSelected indexes the list.
     */
    private void updateView(){
        updateLeftText();
        updateCount();
        updateImgSelected();
    }

    /**
     * Counts checked flags across all entries; an empty list shows "0".
     */
    private void updateCount() {
        int count =0 ;
        if(mCameraImages != null && mCameraImages.size() > 0){
            for (int i = 0; i <mCameraImages.size() ; i++) {
                if(mCameraImages.get(i).isChecked()){
                    count ++;
                }
            }
        }
        tv_count.setText(String.valueOf(count));
    }

    private void updateLeftText(){
        tv_left_title.setText((position+1)+"/"+mCameraImages.size());
    }

    /**
     * Picks the pressed or normal checkbox drawable from the current entry's flag. Callers must
     * make sure position is a valid index.
     */
    private void updateImgSelected(){
        if (mCameraImages.get(position).isChecked()) {
            img_selected.setImageDrawable( getResources().getDrawable( R.drawable.checkbox_pressed ));
        } else {
            img_selected.setImageDrawable( getResources().getDrawable( R.drawable.checkbox_normal ));
        }
    }


    @Override
    public void onBackPressed ( ) {
        int[] selectImages = getSelectedArr();
        Intent intent = new Intent();
        // Back always sends an empty "data" array, so leaving this way reports no selection
        // whatever the ticks are.
        intent.putExtra("data", new int[]{});
        setResult(CHOOSE_PICTURE, intent);
        ImagePreviewActivity.this.finish();
    }



    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onDestroy() {
        UIDataUtil.isClick = false;
        super.onDestroy();
        if (mViewPager != null) {
            // Clears the bitmap of each remaining ImageView page, then removes all pages and drops
            // the pager reference.
            for (int i = 0; i < mViewPager.getChildCount(); i++) {
                if (mViewPager.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) mViewPager.getChildAt(i);
                    imageView.setImageBitmap(null);
                }
            }
            mViewPager.removeAllViews();
            mViewPager = null;
        }
    }


}
