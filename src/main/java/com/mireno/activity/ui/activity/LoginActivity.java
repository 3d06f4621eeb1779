/*
 * Sends the back press to whichever fragment shows on top. The login fragment gets the default
 * back behaviour. The bind-phone fragment clears the cached user and closes the screen. Any other
 * fragment moves up in the navigation graph.
 */
package com.mireno.activity.ui.activity;

import androidx.navigation.Navigation;

import com.blankj.utilcode.util.FragmentUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.ActivityLoginNewBinding;
import com.mireno.activity.ui.fragment.BindPhoneFragment;
import com.mireno.activity.ui.fragment.LoginFragment;

public class LoginActivity extends BaseActivity<ActivityLoginNewBinding,BasePresenter> {

    @Override
    public void onBackPressed() {
        if (FragmentUtils.getTopShow(getSupportFragmentManager()) instanceof LoginFragment){
            super.onBackPressed();
        } else if (FragmentUtils.getTopShow(getSupportFragmentManager()) instanceof BindPhoneFragment){
            // Clearing the cache first keeps a half-finished login, still without a bound phone,
            // from staying active after the screen closes.
            UserCenter.clearCache();
            finish();
        } else {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_login_new;
    }
}
