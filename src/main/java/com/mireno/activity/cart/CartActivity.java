/*
 * Screen that hosts the shopping cart as a fragment. On creation it uses the layout given by its
 * resource id and places a CartFragment, built with newInstance(true), into that layout's fragment
 * container.
 */
package com.mireno.activity.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.fragment.CartFragment;

public class CartActivity extends AbBaseFragmentActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cart_layout;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Flag inherited from the base activity, set before the fragment transaction runs.
        isMobclickAgentFragment = true;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, CartFragment.newInstance(true));
        // commitAllowingStateLoss still commits if the activity's state has already been saved,
        // instead of throwing; the transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

}
