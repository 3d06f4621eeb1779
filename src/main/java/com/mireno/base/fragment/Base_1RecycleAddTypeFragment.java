/*
 * Switches between child fragments inside one or more container views and passes show and hide
 * events on to them. addFragment keeps one FragmentGroup per container id and remembers the last
 * position shown in it. When the position changes, it hides every cached fragment of that group,
 * then adds or shows the chosen one in a single child transaction. Calling it again with the same
 * position only calls repeatClicked on that child. onResume runs init_ once after each onCreate,
 * onHiddenChanged maps visibility to recover or recycle, and onDestroy empties the group cache.
 */
package com.mireno.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.elrelio.core.util.XLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * FragmentGroup 机制， 做生命周期的递归
 * 提供了生命周期的回调  onCreate -- init 初始化数据以及回调方法  -- recover 此fragment被显示
 *                                    recycle 此fragment被隐藏
 */
public abstract class Base_1RecycleAddTypeFragment extends AbBaseFragment {


    /** 联动组缓存 */
    private final Map<Integer, FragmentGroup> mFragmentGroups = new ConcurrentHashMap<>();

    /**
     * 创建对应位置的Fragment
     *
     * @param position 位置
     * @return Fragment
     */
    public Fragment createFragment(int container_view_res, int position) {
        // The default returns null, and subclasses override it to build the fragment for a
        // container and position. addFragment calls it only the first time a position is shown in
        // a container, then caches the result.
        return null;
    }

    /**
     * fragment 切换时被调用
     * @param prePosition  切换前的位置
     * @param curPostion  切换后的位置
     */
    public  void  changePosition(int container_view_res ,int prePosition,int curPostion){

    }

    /**
     * 重复点击的回调
     */
    public void repeatClicked() {

    }


    /**
     * 显示指定Fragment，隐藏其它Fragment
     *
     * @param container_view_res fragment的容器view
     * @param position  要显示的Fragment
     */
    protected void addFragment(int container_view_res, int position) {
        // Groups are created lazily, one per container id, so several containers inside the same
        // fragment switch independently.
        FragmentGroup fragmentGroup = mFragmentGroups.get(container_view_res);
        if (fragmentGroup == null) {
            fragmentGroup = new FragmentGroup();
            mFragmentGroups.put(container_view_res, fragmentGroup);
        }
        // Null when this position has never been shown in this container.
        Fragment f = fragmentGroup.mFragments.get(position);

        // 重复点击
        if (fragmentGroup.prePosition == position) {
            if (f instanceof Base_1RecycleAddTypeFragment) {
                Base_1RecycleAddTypeFragment af = (Base_1RecycleAddTypeFragment) f;
                af.repeatClicked();
            }
        } else {
            // changePosition gets the old position before prePosition is overwritten; on the first
            // switch in a container the old position is -1.
            changePosition(container_view_res ,fragmentGroup.prePosition,position);
            fragmentGroup.prePosition = position;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Every cached fragment, including the target, is hidden first; the show or add queued
            // after it in the same transaction leaves only the target visible.
            hide(fragmentGroup.mFragments, ft);
            if (f == null) {
                // First visit: the fragment is created, added to the container and cached, so
                // later visits reuse the same instance.
                f = getFragment(container_view_res, position);
                ft.add(container_view_res, f);
                fragmentGroup.mFragments.put(position, f);
            } else {
                // A cached instance that is no longer added to the manager is added again rather
                // than shown.
                if (!f.isAdded()) {
                    ft.add(container_view_res, f);
                } else {
                    ft.show(f);
                }
            }
            // commitAllowingStateLoss lets the switch run even after the host state has been
            // saved; if that state is later restored, this change is not part of it.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 将所有Fragment隐藏
     *
     * @param fragments Fragments组
     * @param ft        FragmentTransaction
     */
    private void hide(Map<Integer, Fragment> fragments, FragmentTransaction ft) {
        for (Fragment f : fragments.values()) {
            ft.hide(f);
        }
    }

    /**
     * 根据position获取对应的Fragment
     *
     * @param position 位置
     * @return Fragment
     */
    private Fragment getFragment(int container_view_res, int position) {
        Fragment f = createFragment(container_view_res, position);
        return f;
    }


    //************ 对fragment（自身）按照生命周期进行递归调用


    public void init_() {
        XLog.v(TAG, "基础类的init_");
    }

    public void recover() {
        XLog.v(TAG, "基础类的recover");
    }

    public void recycle() {
        XLog.v(TAG, "基础类的recycle");
    }

    /**
     * Calls recover only on the fragment at each group's last shown position, and only if it is a
     * Base_1RecycleAddTypeFragment; a group that was never switched has prePosition -1 and finds
     * no fragment.
     */
    public void recoverChilds() {
        FragmentGroup fg;
        Fragment f;

        Iterator<FragmentGroup> fit = mFragmentGroups.values()
                .iterator();
        while (fit.hasNext()) {
            fg = fit.next();
            f = fg.mFragments.get(fg.prePosition);
            if (f instanceof Base_1RecycleAddTypeFragment) {
                Base_1RecycleAddTypeFragment af = (Base_1RecycleAddTypeFragment) f;
                af.recover();
            }
        }
    }

    /**
     * Mirror of recoverChilds that calls recycle on the current child of each group.
     */
    public void recycleChilds() {
        FragmentGroup fg;
        Fragment f;

        Iterator<FragmentGroup> fit = mFragmentGroups.values()
                .iterator();
        while (fit.hasNext()) {
            fg = fit.next();
            f = fg.mFragments.get(fg.prePosition);
            if (f instanceof Base_1RecycleAddTypeFragment) {
                Base_1RecycleAddTypeFragment af = (Base_1RecycleAddTypeFragment) f;
                af.recycle();
            }
        }
    }


    /**
     * Set in onCreate and cleared on the first onResume, so init_ runs once per creation, not on
     * every resume.
     */
    private boolean mFirstCreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirstCreate = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mFirstCreate) {
            init_();
            mFirstCreate = false;
        }
        XLog.v(TAG, getClass().getSimpleName() + " --------onResume------");
    }

    @Override
    public void onStop() {
        super.onStop();
        XLog.v(TAG, getClass().getSimpleName() + " --------onStop------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every group together with its cached fragment references.
        mFragmentGroups.clear();
        XLog.v(TAG, getClass().getSimpleName() + " --------onDestroy------");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The base recover and recycle only log; children are reached through recoverChilds or
        // recycleChilds, which these base methods do not call.
        if (!hidden) {
            recover();
        } else {
            recycle();
        }

    }


    /**
     * 联动组
     */
    private class FragmentGroup {
        /**
         * Maps each position shown in this container to the fragment created for it.
         */
        Map<Integer, Fragment> mFragments = new ConcurrentHashMap<Integer, Fragment>();
        /**
         * Stays -1 until the first switch in this container.
         */
        public int prePosition = -1;
    }
}
