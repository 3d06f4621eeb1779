/*
 * Shows every album image in a four-column grid. The RecyclerView gets its margin decoration,
 * scroll listener and grid manager first. AlbumHelper then reads the images on a background
 * thread, and the adapter is attached back on the UI thread, so the grid stays empty until loading
 * finishes.
 */
package com.mireno.activity.picture;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.adapter.AllPictureAdpater;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.CameraImage;
import com.mireno.util.AlbumHelper;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.recyclerview.PauseOnScrollListener4RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllPictureActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.all_picture_recyclerview)
    private RecyclerView mPictureRecyclerView;
    AllPictureAdpater mAllPictureAdpater;

    GridLayoutManager mLayoutManager;
    /**
     * 图片列表
     */
    List<CameraImage> mCameraImages = new ArrayList<>();


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_all_picture;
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
        mPictureRecyclerView.addItemDecoration(new MarginDecoration(this, 5));
        mPictureRecyclerView.setHasFixedSize(true);
        mPictureRecyclerView.addOnScrollListener(new PauseOnScrollListener4RecyclerView());
        // Four columns; together with a span size of 1 per item, every row holds four images.
        mLayoutManager = new GridLayoutManager(this, 4);
        mPictureRecyclerView.setLayoutManager(mLayoutManager);
        // Every item takes one of the four spans, so no image spans a full row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        //在子线程中读取相册图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The read runs off the main thread; the field is replaced here, so the adapter
                // below gets the loaded list and not the empty initial one.
                mCameraImages = AlbumHelper.getInstance().getAllImage();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may only be touched on the UI thread, so the adapter is created
                        // and attached here, only after the list has loaded.
                        mPictureRecyclerView.setAdapter(mAllPictureAdpater = new AllPictureAdpater(mContext, mCameraImages));
                    }
                });
            }
        }).start();
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }
}
