/*
 * Hosts any Fragment, chosen by class name, under a title bar in a generic container screen. Every
 * `start` overload funnels into the String/boolean/Class/Bundle version. That version packs the
 * title, the fragment's canonical class name, the customer-service flag and an optional argument
 * bundle into extras. `dealWithIntent` reads the same keys back, builds the fragment by reflection
 * and adds it into `baseContentLayout`. The extra key strings must therefore stay identical in
 * both places.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.LayoutBaseBinding;

public class FragmentContainerActivity extends BaseActivity<LayoutBaseBinding, BasePresenter> {

    /**
     * Resource-id overloads resolve the string first, and overloads without the flag pass false,
     * so each call ends in the five-argument version.
     */
    public static <T extends Fragment> void start(int titleResId, Class<T> clazz) {
        start(StringUtils.getString(titleResId), clazz, null);
    }

    public static <T extends Fragment> void start(int titleResId, Class<T> clazz, Bundle bundle) {
        start(StringUtils.getString(titleResId), clazz, bundle);
    }

    public static <T extends Fragment> void start(String title, Class<T> clazz, Bundle bundle) {
        start(title, false, clazz, bundle);
    }

    public static <T extends Fragment> void start(int titleResId, boolean showCustomerService, Class<T> clazz, Bundle bundle) {
        start(StringUtils.getString(titleResId), showCustomerService, clazz, bundle);
    }

    public static <T extends Fragment> void start(String title, boolean showCustomerService, Class<T> clazz, Bundle bundle) {
        Bundle stringBundle = new Bundle();
        stringBundle.putString("title", title);
        // `ReflectUtils` later loads the class by this name, so the fragment class needs a
        // canonical name and a no-argument constructor.
        stringBundle.putString("fragmentName", clazz.getCanonicalName());
        stringBundle.putBoolean("showCustomerService", showCustomerService);
        // When no arguments are given the nested extra is left out, so `getBundleExtra` returns
        // null and the fragment's arguments stay unset.
        if (bundle != null) stringBundle.putBundle("bundle", bundle);
        ActivityUtils.startActivity(stringBundle, FragmentContainerActivity.class);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_base;
    }

    @Override
    protected void initView() {
        binding.title.setListener(this);
    }

    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        binding.title.setBackTitle(intent.getStringExtra("title"));
        // Intents that lack the flag fall back to false, which hides the customer-service view.
        binding.customerService.setVisibility(intent.getBooleanExtra("showCustomerService", false) ? View.VISIBLE : View.GONE);

        String fragmentName = intent.getStringExtra("fragmentName");
        if (!isEmpty(fragmentName)) {
            ReflectUtils reflect = ReflectUtils.reflect(fragmentName);
            // `newInstance()` with no arguments invokes the fragment's no-argument constructor.
            Fragment fragment = (Fragment) reflect.newInstance().get();
            if (fragment != null) {
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) fragment.setArguments(bundle);
                FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.baseContentLayout);
            }
        }
    }

}
