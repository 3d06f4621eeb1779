/*
 * Switches the fragment shown in one container by tab position and tells a subclass through
 * changePosition. Mode 0 caches one fragment per position, hides the others and shows or adds the
 * selected one. Mode 1 replaces the container's content with a newly created fragment. Selecting
 * the current position again only notifies a Base_1RecycleAddTypeFragment. Subclasses supply the
 * fragments by overriding createFragment.
 */
package com.mireno.base.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mireno.base.fragment.Base_1RecycleAddTypeFragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseTabFragmentActivity extends AbBaseFragmentActivity {
    Map<Integer, Fragment> mFragments = new ConcurrentHashMap<>();
    /**
     * Starts at -1, so the first selection always goes through the full switch.
     */
    int prePosition = -1;

    private void setFragment(int fragment_id_res, int position, int type) {
        Fragment f = mFragments.get(position);
        // Re-selecting the current tab changes nothing on screen. It only calls repeatClicked when
        // the cached fragment is a Base_1RecycleAddTypeFragment.
        if (prePosition == position) {
            if (f instanceof Base_1RecycleAddTypeFragment) {
                Base_1RecycleAddTypeFragment fc = (Base_1RecycleAddTypeFragment) f;
                fc.repeatClicked();
            }
            return;
        }
        // Called before prePosition is updated, so the hook receives both the old and the new
        // position.
        changePosition(fragment_id_res, prePosition, position);
        prePosition = position;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 0:
                hide(ft);
                if (f == null) {
                    f = getFragment(fragment_id_res, position);
                    ft.add(fragment_id_res, f);
                } else {
                    ft.show(f);
                }
                break;
            case 1:
                // Replaced fragments are not put in mFragments, so mode 1 creates a new fragment
                // on every switch.
                ft.replace(fragment_id_res, createFragment(fragment_id_res, position));
                break;

        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change can then be lost on restore.
        ft.commitAllowingStateLoss();
    }
    // ===================================================Fragment
    // 管理====================================================

    /**
     * 初始化 Fragment
     *
     * @param fragment_id_res
     * @param position
     */
    public void addFragment(int fragment_id_res, int position) {
        setFragment(fragment_id_res, position, 0);
    }

    /**
     * 刷新 Fragment
     *
     * @param fragment_id_res
     * @param position
     */
    public void replaceFragment(int fragment_id_res, int position) {
        setFragment(fragment_id_res, position, 1);
    }

    /**
     * 隐藏全部Fragment
     *
     * @param ft FragmentTransaction
     */
    private void hide(FragmentTransaction ft) {
        for (Fragment f : mFragments.values()) {
            ft.hide(f);
        }
    }

    private Fragment getFragment(int fragment_id_res, int position) {
        // ConcurrentHashMap rejects null values, so createFragment must return a non-null fragment
        // for mode 0.
        mFragments.put(position, createFragment(fragment_id_res, position));
        return mFragments.get(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.clear();
    }

    public void changePosition(int id_fragment, int prePosition, int curPostion) {

    }

    /**
     * Returns null by default, so subclasses must override it before using either mode.
     */
    protected Fragment createFragment(int fragment_id_res, int position) {
        return null;
    }
}
