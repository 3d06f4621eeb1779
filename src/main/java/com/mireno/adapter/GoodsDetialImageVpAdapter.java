/*
 * Serves a caller-built list of fragments as pager pages. getItem returns the fragment at the
 * requested index and getCount reports the list size. The list is held by reference, so the
 * caller's list decides which pages exist.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.service.bean.goods.detail.ResultProductImageDetail;
import com.mireno.listener.OnViewVisibiltyLoadImageListener;

import java.util.List;
import java.util.Map;

public class GoodsDetialImageVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> listTitle;
    private String productId;
    private ResultProductImageDetail resultProductImageDetail;
    private Map<View, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;

    public GoodsDetialImageVpAdapter(FragmentManager fm, String productId, List<Fragment> listTitle, ResultProductImageDetail resultProductImageDetail, Map<View, OnViewVisibiltyLoadImageListener> mOnLoadImageListeners) {
        super(fm);
        this.productId = productId;
        this.listTitle = listTitle;
        this.resultProductImageDetail = resultProductImageDetail;
        this.mOnLoadImageListeners = mOnLoadImageListeners;
    }

    @Override
    public Fragment getItem(int position) {
        return listTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never calls getItem in that case.
        return listTitle != null ? listTitle.size() : 0;
    }

    /**
     * The empty body replaces the base class's destroy step, so fragments leaving the pager's
     * window are neither detached nor removed by this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {

    }

}
