package com.mireno.base.activity;

import android.widget.AbsListView;

/**
 * Base of screens built around one list or grid, which they assign to mAbsListView.
 */
public abstract class AbsListViewBaseActivity extends AbBaseFragmentActivity {

    protected AbsListView mAbsListView;
}
