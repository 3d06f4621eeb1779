/*
 * Main screen with a five-slot bottom tab over a four-page view pager. Slot 2 is not a page: it
 * fetches a theme code and opens ThemeActivity, and slots 3 and 4 map to pages 2 and 3. The
 * "position" extra picks a tab on launch and on new intents. A notification reward is requested
 * once a logged-in user who had notifications off turns them on and returns. Back exits only from
 * the store page with a second press within 2 seconds.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BaseFragmentAdapter;
import com.mireno.activity.databinding.ActivtyMainBinding;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.fragment.GoodsFragment;
import com.mireno.activity.ui.fragment.MeFragment;
import com.mireno.activity.ui.fragment.ShoppingCartFragment;
import com.mireno.activity.ui.fragment.StoreFragment;
import com.mireno.activity.ui.iView.IMainView;
import com.mireno.activity.ui.presenter.MainPresenter;
import com.mireno.activity.view.BottomTabView;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivtyMainBinding, MainPresenter> implements BottomTabView.TabSelectListener,IMainView {
    /**
     * Current page index, or 2 after the theme slot was chosen; onResumeFragments uses that 2 to
     * restore a real tab.
     */
    private int current;
    /**
     * Starts at 0, so the first back press always shows the exit toast.
     */
    private long exitTime;

    @Override
    protected MainPresenter setupPresenter() {
        return new MainPresenter(this);
    }

    public static void start(Bundle bundle) {
        ActivityUtils.startActivity(bundle, MainActivity.class);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activty_main;
    }

    private boolean showNotificationTip = false;

    @Override
    protected void initView() {
        PushAgent.getInstance(this).onAppStart();
        initFragment();
        //如果已登录，系统没有打开消息，在之后检查是否奖励
        if (UserCenter.isLogin() && !NotificationManagerCompat.from(this).areNotificationsEnabled()){
            showNotificationTip = true;
        }
        if (UserCenter.isLogin() ) {
            presenter.updateDeviceToken();
        }
        presenter.checkUpdate();
        binding.bottomTabView.setOnTabSelectListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dealWithIntent(intent);
    }

    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        // With no "position" extra the first tab is selected.
        binding.bottomTabView.tab(intent.getIntExtra("position", 0));
    }

    public void getCartCount() {
        if (UserCenter.isLogin()) {
            presenter.getCartGoodsNum();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCartCount();
        // The reward request is sent at most once per flag, because the flag is cleared before the
        // call.
        if (UserCenter.isLogin() && NotificationManagerCompat.from(this).areNotificationsEnabled() && showNotificationTip){
            showNotificationTip = false;
            presenter.appNoticeReward();
        }
    }

    private void initFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Page order 0 to 3: store, goods, cart, me; onTabSelected and onResumeFragments depend on
        // this order.
        fragments.add(StoreFragment.newInstance());
        fragments.add(GoodsFragment.newInstance());
        fragments.add(ShoppingCartFragment.newInstance());
        fragments.add(MeFragment.newInstance());
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Coming back from the theme screen, the tab is reset to match the shown page: store 0,
        // cart 3, me 4, otherwise 1.
        if (current == 2) {
            Fragment fragment = FragmentUtils.getTopShow(getSupportFragmentManager());
            int item = 1;
            if (fragment instanceof StoreFragment) {
                item = 0;
            } else if (fragment instanceof ShoppingCartFragment) {
                item = 3;
            } else if (fragment instanceof MeFragment) {
                item = 4;
            }
            binding.bottomTabView.tab(item);
        }
    }

    @Override
    public void onTabSelected(int position) {
        if (position != 2) {
            // Slots above 2 shift down one page: slot 3 opens the cart (page 2) and slot 4 opens
            // me (page 3).
            if (position > 2) {
                position--;
            }
            if (current != position) {
                current = position;
                // The change is instant, with no smooth scroll, and is skipped when the page is
                // already current.
                binding.viewPager.setCurrentItem(current, false);
            }
        } else {
            // No page changes here; the theme code is fetched and getThemeCode opens ThemeActivity
            // with it.
            current = position;
            presenter.getThemeCode();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtils.getTopShow(getSupportFragmentManager());
        if (fragment instanceof StoreFragment) {
            // A second press within 2000 ms exits; a slower one resets the timer and shows the
            // toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(R.string.click_exit);
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
        } else {
            // On any other page, back returns to the store tab instead of leaving.
            binding.bottomTabView.tab(0);
        }
    }

    @Override
    public void onCartCountReturn(int result) {
        binding.bottomTabView.setCartCount(result);
    }

    @Override
    public void getThemeCode(ConfigKeyResponse result) {
        Bundle bundle=new Bundle();
        // The config value is passed on under "themeCode" for ThemeActivity.
        bundle.putString("themeCode",result.getConfigValue());
        ThemeActivity.start(bundle);
    }

    @Override
    public void appNoticeReward(String message) {
        showToast(message);
    }
}
