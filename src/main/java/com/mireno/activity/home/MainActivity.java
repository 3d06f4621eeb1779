/*
 * Runs the app's main screen: a bottom tab bar whose five children each swap one fragment into a
 * shared container. Tab clicks, the go-home broadcast, network reconnection and the back key all
 * end in selectTab, which either rebuilds the container or, when the home or cart tab is tapped
 * again, scrolls that fragment back to its top. The field prePosition records which tab is
 * highlighted and curPosition records which fragment was last placed. Creation registers the
 * broadcast receiver, starts an online update check and sets UIDataUtil process flags, and
 * onDestroy clears those flags again.
 */
package com.mireno.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.fragment.CartFragment;
import com.mireno.fragment.DiscoverFragment;
import com.mireno.fragment.GoodsFragment;
import com.mireno.fragment.HomeFragment;
import com.mireno.fragment.UserCenterFragment;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.VersionUpdateHelper;
import com.mireno.util.ViewInject;
import com.tendcloud.tenddata.TCAgent;

public class MainActivity extends AbBaseFragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.tab_container)
    private ViewGroup mTabContainer;
    @ViewInject(R.id.id_overlay_container)
    private ViewGroup mOverlayContainer;
    @ViewInject(R.id.iv_tab_discover_red_dot)
    private View iv_tab_discover_red_dot;
    private VersionUpdateHelper mVersionUpdateHelper;
    /**
     * Time of the last back press on the home tab that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime;
    private HomeFragment mHomeFragment;
    private CartFragment mCartFragment;
    /**
     * Index of the currently highlighted tab, -1 before the first selection; only checkedTabLabel
     * writes it, and selectTab reads it as the old tab.
     */
    private int prePosition = -1;
    /**
     * Index whose fragment was last put in the container, -1 until then, so a reconnect before the
     * first tab is shown does nothing.
     */
    private int curPosition = -1;
    private View mCartOverlayView;
    /**
     * While true, the back key closes the cart overlay instead of navigating.
     */
    private boolean isNeedClosed = false;
    private GoHomeReceiver mGoHomeReceiver;
    @ViewInject(R.id.iv_tab_discover_icon)
    private ImageView iv_tab_discover_icon;

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        isMobclickAgentFragment = true;
        initView();
        // Launchers can open a given tab via the "mainposition" extra; without it the home tab (0)
        // is shown.
        int mainPosition = getIntent().getIntExtra("mainPosition", 0);
        selectTab(mainPosition);

        mGoHomeReceiver = new GoHomeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalbelix.action.gohome");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(mGoHomeReceiver, filter);
        AndroidUtil.verifyStoragePermissions(this);
        mVersionUpdateHelper = new VersionUpdateHelper(this.mContext, this.mBaseGsonService);
        mVersionUpdateHelper.checking();//检测在线更新
        // Tells the rest of the app that the main screen is running; onDestroy sets both flags
        // back to false.
        UIDataUtil.isFromAppRunningIMPush = true;
        UIDataUtil.isAppProcessStarted = true;
        // The IM-push flag is consumed once: it is reset before opening the consult screen, so a
        // later creation does not open it again.
        if(UIDataUtil.isFromIMPush){
            UIDataUtil.isFromIMPush = false;
            startIM();
        }
    }

    /**
     * 开启IM
     */
    private void startIM() {
        AndroidUtil.consultService(this,null,null);
        // Replacing the launch intent with an empty one means later getIntent reads see no extras,
        // for example mainPosition falls back to 0.
        setIntent(new Intent());
    }

    private void initOverlayView() {
        int bottomH = Tools.measuredHeight(mTabContainer);
        mCartOverlayView = LayoutInflater.from(mContext).inflate(R.layout.fragment_cart_overlay, null);
        ImageView mImageView = (ImageView) mCartOverlayView.findViewById(R.id.iv_switch_btn);
        TextView mTextView = (TextView) mCartOverlayView.findViewById(R.id.tv_notice);
        mTextView.setText("\u70b9\u51fb\u53ef\u5207\u6362\n\"\u8d2d\u7269\u888b\"\u548c\"\u95e8\u5e97\u8d2d\u7269\u888b\"\u54e6 ");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        params.bottomMargin += bottomH;
        mImageView.setLayoutParams(params);
        mCartOverlayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOverlayContainer.removeView(mCartOverlayView);
                isNeedClosed = false;
            }
        });
    }

    private void initView() {
        if (mTabContainer != null) {
            // Each tab child is tagged with its child index, so the layout's child order must
            // match the switch cases 0–4 in selectTab.
            for (int i = 0; i < mTabContainer.getChildCount(); i++) {
                if (mTabContainer.getChildAt(i) != null) {
                    mTabContainer.getChildAt(i).setTag(i);
                    mTabContainer.getChildAt(i).setOnClickListener(this);
                }
            }
        }

    }

    public void selectTab(int position) {
        // Rebuild or scroll only when the tab changes or the current tab is home or cart; for
        // example, with prePosition 1, tapping tab 1 does nothing, while with prePosition 0,
        // tapping 0 scrolls home to top.
        if (prePosition != position || // 切换Tab时
                0 == prePosition || // 主页时点击
                3 == prePosition) { // 购物车时点击

            if (prePosition == position && 0 == prePosition && mHomeFragment != null) {
                mHomeFragment.gobackTop();
            } else if (prePosition == position && 3 == prePosition && mCartFragment != null) {
                mCartFragment.gobackTop();
            } else {
                // Both references are dropped before the switch, so afterwards at most one of them
                // is non-null: the one for the fragment now shown.
                mHomeFragment = null;
                mCartFragment = null;

                curPosition = position;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Must run before prePosition changes, since it uses prePosition to un-highlight
                // the old tab and then stores the new index.
                checkedTabLabel(position);
                refreshDiscoverUpdate();

                switch (position) {
                    case 0: {
                        TCAgent.onEvent(this, "main");
                        mHomeFragment = HomeFragment.newInstance();
                        ft.replace(R.id.fragment_container, mHomeFragment);
                        break;
                    }
                    case 1: {
                        TCAgent.onEvent(this, "maingood");
                        ft.replace(R.id.fragment_container, GoodsFragment.newInstance());
                        break;
                    }
                    case 2: {
                        TCAgent.onEvent(this, "maindiscover");
                        ft.replace(R.id.fragment_container, DiscoverFragment.newInstance());
                        break;
                    }
                    case 3: {
                        TCAgent.onEvent(this, "mainshopcart");
                        mCartFragment = CartFragment.newInstance(false);
                        ft.replace(R.id.fragment_container, mCartFragment);
                        break;
                    }
                    case 4: {
                        TCAgent.onEvent(this, "mainusercenter");
                        ft.replace(R.id.fragment_container, UserCenterFragment.newInstance());
                        break;
                    }
                }
                // Allows the swap even after the activity's state is saved, e.g. when called from
                // the broadcast receiver or on reconnect, at the cost of that transaction possibly
                // not being restored.
                ft.commitAllowingStateLoss();
            }
        }
    }


    private boolean isFirstOpenNewVersionCart() {
        Boolean b = SharedPreferencesHelper.getCacheObject(mContext, "isFirstOpenNewVersionCart", Boolean.class);
        if (null == b) {
            b = true;
        }
        return b;
    }

    public void refreshDiscoverUpdate() {
        try {
            // Shows the Discover red dot when the application reports an update; any failure, such
            // as a failed cast, falls back to hiding the dot.
            if (((BGApplication) this.getApplication()).isHasUpdate() == true) {
                iv_tab_discover_red_dot.setVisibility(View.VISIBLE);
            } else {
                iv_tab_discover_red_dot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (iv_tab_discover_red_dot != null) {
                iv_tab_discover_red_dot.setVisibility(View.GONE);
            }
        }
    }

    private void checkedTabLabel(int position) {
        try {
            // On the first selection there is no previous tab to reset.
            if (-1 != prePosition) {// 初始化时不需要
                if (mTabContainer == null || mTabContainer.getChildCount() < prePosition || mTabContainer.getChildAt(prePosition) == null) {
                    return;
                }
                // Child 0 is the icon, reset by its selected state, and child 1 is the label,
                // reset to grey #666666; the new tab then gets a selected icon and red label
                // #F85555.
                if (((ViewGroup) mTabContainer.getChildAt(prePosition)).getChildAt(0) != null) {
                    ((ViewGroup) mTabContainer.getChildAt(prePosition)).getChildAt(0).setSelected(false);
                }
                if (((ViewGroup) mTabContainer.getChildAt(prePosition)).getChildAt(1) != null) {
                    ((TextView) ((ViewGroup) mTabContainer.getChildAt(prePosition)).getChildAt(1)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) ((ViewGroup) mTabContainer.getChildAt(prePosition)).getChildAt(1)).setVisibility(View.VISIBLE);
                }
            }
            ((ViewGroup) mTabContainer.getChildAt(position)).getChildAt(0).setSelected(true);
            ((TextView) ((ViewGroup) mTabContainer.getChildAt(position)).getChildAt(1)).setTextColor(Color.parseColor("#F85555"));
            // Set last, so if any cast or lookup above throws, the highlight index keeps its old
            // value.
            prePosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag()!=null) {
            // The tag is the boxed child index set in initView; views without a tag are ignored.
            int index = (int) v.getTag();
            selectTab(index);
        }
    }

    @Override
    protected void networkDisconnectted() {
    }

    @Override
    protected void networkConnectted() {
        // After reconnecting, the current tab is selected again; because it usually equals
        // prePosition, only home or cart react, by scrolling to top.
        if (-1 != curPosition) {// 未初始化完不用reSelect
            selectTab(curPosition);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "mainpager";
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIDataUtil.isFromAppRunningIMPush = false;
        UIDataUtil.isAppProcessStarted = false;
        if (mGoHomeReceiver != null) {
            unregisterReceiver(mGoHomeReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNeedClosed) {
                mOverlayContainer.removeView(mCartOverlayView);
                isNeedClosed = false;
            } else {
                if (curPosition != 0) {
                    selectTab(0);
                } else if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    // Closes every tracked activity, finishes this one, then ends the process.
                    ActivityStackManager.getService().popAll();
                    finish();
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected class GoHomeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dalbelix.action.gohome".equals(intent.getAction())) {
                // Brings this activity back to the top of the tracked stack before switching to
                // the home tab.
                ActivityStackManager.getService().moveActivityToStacktop(MainActivity.class);
                selectTab(0);
            }
        }
    }

}
