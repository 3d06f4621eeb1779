/*
 * Shows the signed-in user's free-post coupons in a pull-to-refresh list that loads page by page.
 * onAbCreate wires the title bar, the refresh listener and the adapter, reads the user id from
 * shared preferences and, if one is stored, requests the first page through MemberService. A
 * pull-down or an accepted activity result resets currentPage to 1 and is answered through
 * mInitHandler; a pull-up advances currentPage and is answered through mLoadHandler, so both
 * handlers share currentPage, pageCount and the adapter. Each request shows a loading view that
 * the handler dismisses before acting on the reply, and onDestroy drops both handlers and the
 * refresh layout.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.adapter.MyCouponsAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.MCardCoupon;
import com.talnetra.bg.bean.response.GetPackageListResponse;

import java.util.List;

/**
 * 包邮券列表
 */
public class UserFreePostCardListActivity extends AbBaseFragmentActivity {

    /**
     * 加载布局容器
     */
    @ViewInject(R.id.fl_red_packet_container)
    private FrameLayout fl_red_packet_container;

    /**
     * Title bar; onAbCreate makes a tap anywhere on it close the activity.
     */
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    /** 活动标题 **/
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    /**
     * 刷新列表容器
     */
    @ViewInject(R.id.refreshLayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    /**
     * List fed by the adapter; the init error path hides it and the init success path shows it
     * again.
     */
    @ViewInject(R.id.my_bonus_list)
    private IPullableListView my_bonus_list;
    @ViewInject(R.id.ll_title_right)
    private LinearLayout ll_title_right;
    /**
     * 无包邮券时显示的布局
     */
    @ViewInject(R.id.noneBonusPage)
    private RelativeLayout noBonusPage;
    /**
     * 会员服务接口
     */
    private MemberService mbService;
    /**
     * 共享参数
     */
    private SharedPreferences sp;
    /**
     * Read once in onAbCreate; when it is null no request is ever sent from there, only a toast is
     * shown.
     */
    private String userId;

    /**
     * 无包邮券时提示文字
     */
    @ViewInject(R.id.nonBonusImage)
    private TextView nonFreePostCardTextView;
    /**
     * 无包邮券时提示图片
     */
    @ViewInject(R.id.iv_noBonus)
    private ImageView iv_noBonus ;

    /** 当前页码 **/
    private int currentPage = 1;
    /** 总页数 **/
    private int pageCount = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_red_packet;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    /**
     * Setup order matters: the adapter must be attached before the first request, because the
     * handlers fill it as soon as a reply arrives.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        tv_activity_title.setText("我的包邮券");

        ll_title_right.setVisibility(View.GONE);
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //注册刷新
        mPullToRefreshLayout.setOnRefreshListener(new FreePostCardRefreshListener());
        adapter = new MyCouponsAdapter(this , 50);
        my_bonus_list.setAdapter(adapter);

        // The user id is looked up under the key "userId" in this private preference file.
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        userId = sp.getString("userId", null);
        mbService = new MemberService(mBaseGsonService);
        // Without a stored user id the list stays untouched and the loading view is never shown.
        if (userId != null) {
            initFreePostCardData();
        } else {
            showToast(getBaseContext(), "用户未登录", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shared by both handlers; pages are appended to it, and it is cleared only when page 1
     * arrives.
     */
    private MyCouponsAdapter adapter;

    /**
     * 加载下一页包邮券数据
     */
    private void loadRedPacketData() {
        // The caller must advance currentPage first (onLoadding does), since the page sent is
        // whatever the field holds now; the reply goes to mLoadHandler.
        showLoadingDialog();
        mbService.getFreePostCardList(mLoadHandler, userId, "1", "" + currentPage, "10");
    }

    /**
     * 初始化包邮券数据
     */
    private void initFreePostCardData() {
        showLoadingDialog();
        // Resetting to 1 makes the handler clear the adapter, so a refresh replaces the rows
        // instead of appending to them.
        currentPage = 1;
        mbService.getFreePostCardList(mInitHandler, userId, "1", "" + currentPage, "10");
    }

    /**
     * 加载更多的页调用logic 当获取的响应对象错误时进行提示 当获取的响应对象正确时,进行分页展示
     */
    @SuppressLint("HandlerLeak")
    public Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading view is dismissed first, whatever the reply code.
            dismissLoadingDialog();
            switch (msg.what) {

                case ResponseCode.SUCCESS:
                    // Because onDestroy sets mPullToRefreshLayout to null, this check skips a
                    // reply that arrives after the activity is destroyed.
                    if (msg.obj != null && msg.obj instanceof GetPackageListResponse && mPullToRefreshLayout != null) {
                        GetPackageListResponse packageListResponse = (GetPackageListResponse) msg.obj;
                        if (null != packageListResponse) {
                            // Only an isOk of "0" counts as success; any other value hides both
                            // the list and the empty page and shows the server message if it is
                            // not blank.
                            if (packageListResponse.getIsOk().equals("0")) {
                                List<MCardCoupon> freePostCardList = packageListResponse.getResult().getList();
                                if (packageListResponse.getResult().getPager() != null) {
                                    // pageCount keeps its old value when the reply has no pager,
                                    // so the last-page check below uses the previous total.
                                    pageCount = packageListResponse.getResult().getPager().getPages();
                                }
                                if (freePostCardList != null && freePostCardList.size() > 0) {
                                    mPullToRefreshLayout.setVisibility(View.VISIBLE);
                                    noBonusPage.setVisibility(View.GONE);
                                    // With pageCount 3, a reply for page 3 is appended and
                                    // currentPage == pageCount tells the footer that everything is
                                    // loaded.
                                    if (currentPage == 1) {
                                        adapter.cleanAll();
                                    }
                                    adapter.addCurrentCollectionList(freePostCardList);
                                    //结束刷新
                                    mPullToRefreshLayout.loadFinihsed(0, currentPage == pageCount);

                                } else {
                                    // An empty page swaps the list for the empty-state layout,
                                    // even if earlier pages were already shown.
                                    mPullToRefreshLayout.setVisibility(View.GONE);
                                    noBonusPage.setVisibility(View.VISIBLE);
                                    nonFreePostCardTextView.setText("暂无包邮券");
                                    iv_noBonus.setImageResource(R.drawable.icon_no_free_post_card);
                                }
                            } else {
                                mPullToRefreshLayout.setVisibility(View.GONE);
                                noBonusPage.setVisibility(View.GONE);
                                if (StringUtils.isNotBlank(packageListResponse.getMsg())) {
                                    showToast(UserFreePostCardListActivity.this, packageListResponse.getMsg() + "", Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(UserFreePostCardListActivity.this, "" + msg.obj.toString(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                // Codes 0 and 18 share one path: any text from msg.obj is shown as a toast, then
                // the page counter steps back and the loading footer finishes, keeping loaded rows.
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(UserFreePostCardListActivity.this, "" + msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    if (mPullToRefreshLayout != null) {
                        // Example: pageCount 3, page 2 requested after currentPage went 1 to 2; on
                        // failure currentPage drops back to 1, so the next pull-up asks for page 2
                        // again.
                        currentPage--;
                        mPullToRefreshLayout.loadFinihsed(0, false);
                    }
                    break;
                // The session is no longer valid, so the user is sent to the login screen and
                // nothing else on the page changes.
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(UserFreePostCardListActivity.this);
                    break;

            }
        }
    };

    /**
     * 初始化页调用logic 当获取的响应对象错误时进行提示 当获取的响应对象正确时,进行分页展示
     */
    @SuppressLint("HandlerLeak")
    public Handler mInitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same dismissal as in mLoadHandler, so a pull-down reply also clears the loading
            // view.
            dismissLoadingDialog();
            switch (msg.what) {

                case ResponseCode.SUCCESS:
                    if (msg.obj != null && msg.obj instanceof GetPackageListResponse) {
                        GetPackageListResponse packageListResponse = (GetPackageListResponse) msg.obj;
                        if (null != packageListResponse && mPullToRefreshLayout != null) {
                            if (packageListResponse.getIsOk().equals("0")) {
                                List<MCardCoupon> freePostCardList = packageListResponse.getResult().getList();
                                if (packageListResponse.getResult().getPager() != null) {
                                    pageCount = packageListResponse.getResult().getPager().getPages();
                                }
                                if (freePostCardList != null && freePostCardList.size() > 0) {
                                    mPullToRefreshLayout.setVisibility(View.VISIBLE);
                                    // The list is made visible again explicitly, because the error
                                    // branch of this handler sets it to GONE.
                                    my_bonus_list.setVisibility(View.VISIBLE);
                                    noBonusPage.setVisibility(View.GONE);
                                    if (currentPage == 1) {
                                        adapter.cleanAll();
                                    }
                                    // On a refresh the adapter was just cleared, so this list
                                    // becomes the whole content.
                                    adapter.addCurrentCollectionList(freePostCardList);
                                    //结束刷新
                                    mPullToRefreshLayout.refreshFinished(0,currentPage == pageCount);
                                } else {
                                    // An empty first page shows the empty-state text and image
                                    // instead of the list.
                                    mPullToRefreshLayout.setVisibility(View.GONE);
                                    noBonusPage.setVisibility(View.VISIBLE);
                                    nonFreePostCardTextView.setText("暂无包邮券");
                                    iv_noBonus.setImageResource(R.drawable.icon_no_free_post_card);
                                }
                            } else {
                                mPullToRefreshLayout.setVisibility(View.GONE);
                                noBonusPage.setVisibility(View.GONE);
                                if (StringUtils.isNotBlank(packageListResponse.getMsg())) {
                                    showToast(UserFreePostCardListActivity.this, packageListResponse.getMsg() + "", Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(UserFreePostCardListActivity.this, "" + msg.obj.toString(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                // Unlike the load-more path, a failed first load hides the list and shows the
                // empty-state page; currentPage stays at 1.
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(UserFreePostCardListActivity.this, "" + msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i("", msg.obj.toString());
                    }
                    my_bonus_list.setVisibility(View.GONE);
                    noBonusPage.setVisibility(View.VISIBLE);
                    nonFreePostCardTextView.setText("暂无包邮券");
                    iv_noBonus.setImageResource(R.drawable.icon_no_free_post_card);
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(UserFreePostCardListActivity.this);
                    break;
            }
        }
    };

    //定义显示是否正在加载的标示
    private boolean isShowing = false;

    /**
     * The isShowing flag keeps a second request from stacking another loading view; the first load
     * uses the full loading layout and later loads only the animation.
     */
    public void showLoadingDialog() {
        if (!isShowing) {
            isShowing = true;
            if (isFirstLoading) {
                showLoadingLayout(fl_red_packet_container);
            } else {
                showLoadingAnimationLayout(fl_red_packet_container);
            }
        }
    }

    /**
     * Stays true until the first reply is handled, which picks the layout variant in both show and
     * dismiss.
     */
    private boolean isFirstLoading = true;

    /**
     * The first dismissal clears isFirstLoading, so every later request uses the lighter animation
     * view.
     */
    public void dismissLoadingDialog() {
        if (isShowing) {
            isShowing = false;
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_red_packet_container);
            } else {
                dismissLoadingAnimationLayout(fl_red_packet_container);
            }
        }
    }

    /**
     * Only request code 102 with RESULT_OK reloads the list from page 1; every other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                initFreePostCardData();
            }
        }
    }

    /**
     * 刷新事件
     */
    class FreePostCardRefreshListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * A pull-down always reloads from page 1 through mInitHandler.
         */
        @Override
        public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            initFreePostCardData();
        }
        /**
         * Example: currentPage 1 and pageCount 3 leads to currentPage 2 and a request for page 2;
         * at currentPage 3 no request is made.
         */
        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if (currentPage < pageCount) {
                currentPage++;
                loadRedPacketData();
            } else {//如果当前页数已达到总页数，则全部加载完成
                // With currentPage equal to pageCount the footer is told that all pages are
                // loaded.
                mPullToRefreshLayout.loadOver(currentPage == pageCount);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The base cleanup runs first, then the fields used by late replies are released.
        super.onDestroy();
        //释放刷新布局和Handler
        if(mPullToRefreshLayout != null){
            // Nulling the layout is what makes the guards in both handlers skip any reply that
            // still arrives.
            mPullToRefreshLayout.removeAllViews();
            mPullToRefreshLayout = null;
        }
        if(mInitHandler != null){
            // Passing null removes every pending message and callback, so no queued reply reaches
            // a destroyed activity.
            mInitHandler.removeCallbacksAndMessages(null);
            mInitHandler = null;
        }
        if(mLoadHandler != null){
            // Same release for the load-more handler, whose replies would otherwise still touch
            // the adapter and currentPage.
            mLoadHandler.removeCallbacksAndMessages(null);
            mLoadHandler = null;
        }

    }
}
