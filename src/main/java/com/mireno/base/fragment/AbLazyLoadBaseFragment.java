package com.mireno.base.fragment;

/**
 * A fragment of a pager that loads its data only once it is shown: lazyLoad runs when the page
 * becomes visible; the subclass sets isPrepared once its views exist and checks both flags.
 */
public abstract class AbLazyLoadBaseFragment extends AbBaseFragment {

    protected boolean isVisible;
    protected boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();
}
