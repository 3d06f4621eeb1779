/*
 * Shows the user's collected goods as a paged list with pull-to-refresh, an edit mode for removing
 * checked items, and a long-press dialog for removing one item. onAbCreate wires the views and
 * calls loadData. Pulling down runs onRefreshing, pulling up runs onLoadding, and each sends a
 * list request whose reply arrives on mRefreshDataHandler or mLoadDataHandler. Those handlers, and
 * mUnfavoriteHandler for removals, change the shared fields mCollectionGoodsList, pageNo and
 * pageCount, then update the adapter, the pull layout and the empty page. pageNo must be set
 * before each request, because the request reads it.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.CollectGoodsAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.listener.DialogOnClickListener;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.recyclerview.MarginDecoration;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.Collection;
import com.talnetra.bg.bean.response.CollectGoodsListResponse;
import com.talnetra.bg.bean.response.CollectionsListResponse;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the pull layout's refresh listener and as the click listener for the go-look text and
 * the cancel-collection button. Both clicks are routed through onClick by view id.
 */
public class UserCollectGoodsActivity extends AbBaseFragmentActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Created lazily by loadData or refreshData. unfavorite uses it without a null check, which
     * works because onAbCreate calls loadData before any item or button can be used.
     */
    private MemberService mMemberService;
    private String userId;
    /**
     * One-based number of the page last requested or loaded. Requests send it, and it is compared
     * with pageCount to tell whether the last page has been reached.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Stored from each reply, but nothing in this class reads it.
     */
    private int totalCount;
    /**
     * Total page count from the server's pager. When it equals pageNo, the pull layout is told
     * that no more pages remain.
     */
    private int pageCount;
    /**
     * Every loaded item, in load order. It is handed to the adapter, and the handlers change it
     * before calling notifyDataSetChanged.
     */
    private List<Collection> mCollectionGoodsList = new ArrayList<>();
    /**
     * True while edit mode is on, that is, while checkboxes and the cancel-collection bar are
     * shown.
     */
    private boolean isClickEdit = false;
    /**
     * Created on the first long press and reused afterwards. Each long press only swaps its target
     * item.
     */
    private CancelCollectionListener mCancelCollectionListener;
    /**
     * Created once on the first long press with fixed texts and the listener above, then shown
     * again for later long presses.
     */
    private GrayAndBlackButtonDialog mGrayAndBlackButtonDialog = null;
    //------------------------------------------------页面UI控件--------------------------------
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    @ViewInject(R.id.ll_title_right)
    private LinearLayout ll_title_right;
    @ViewInject(R.id.my_collect_list)
    private IPullableRecyclerView mIPullableRecyclerView;
    @ViewInject(R.id.refreshLayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(R.id.noneCollectPage)
    private RelativeLayout noCollectPage;
    private CollectGoodsAdapter mCollectGoodsAdapter;
    @ViewInject(R.id.tv_go_look)
    private TextView tv_go_look;
    @ViewInject(R.id.ll_cancel_collection_goods)
    private LinearLayout ll_cancel_collection_goods;
    @ViewInject(R.id.btn_cancel_collection_goods)
    private Button btn_cancel_collection_goods;
    @ViewInject(R.id.fl_user_collect_container)
    private FrameLayout fl_user_collect_container;
    @ViewInject(R.id.tv_right_content)
    private TextView tv_right_content;

    /**
     * Handles replies to loadData, both the first load and each pull-up load more. Successful
     * items are appended to the list instead of replacing it.
     */
    private Handler mLoadDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every status, so the loading layout shown by onAbCreate is always removed.
            dismissLoadingLayout(fl_user_collect_container);
            switch (msg.what) {
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(mContext);
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof CollectionsListResponse) {
                        CollectionsListResponse collectionsListResponse = (CollectionsListResponse) msg.obj;
                        // A reply counts as usable only when isOk is "0" and a result is present.
                        // Any other reply falls through to the error branch below.
                        if (StringUtils.equals(collectionsListResponse.getIsOk(), "0")
                                && collectionsListResponse.getResult() != null) {
                            if (collectionsListResponse.getResult().getPager() != null) {
                                // The pager is optional. Without it, pageCount keeps its previous
                                // value.
                                totalCount = collectionsListResponse.getResult().getPager().getCount();
                                pageCount = collectionsListResponse.getResult().getPager().getPages();
                            }
                            if (collectionsListResponse.getResult().getList() != null) {
                                mCollectionGoodsList.addAll(collectionsListResponse.getResult().getList());
                            }
                            // The adapter is built on the first usable reply. Later replies only
                            // notify it, because it already holds the list.
                            if (mCollectGoodsAdapter == null) {
                                mCollectGoodsAdapter = new CollectGoodsAdapter(mContext, mCollectionGoodsList, mLitener);
                                mIPullableRecyclerView.setAdapter(mCollectGoodsAdapter);
                            } else {
                                mCollectGoodsAdapter.notifyDataSetChanged();
                            }
                            // The second argument is true when the page just loaded is the last
                            // one. For example, with pageCount 3 and pageNo 3 it is true.
                            mPullToRefreshLayout.loadFinihsed(0, pageCount == pageNo);
                            empty();
                            break;
                        }
                    }
                    // falls through when the response is not usable
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // The requested page was not loaded, so pageNo goes back to the last loaded page.
                    pageNo--;
                    mPullToRefreshLayout.loadFinihsed(0, pageCount == pageNo);
                    empty();
                    break;
            }
        }
    };

    /**
     * Handles replies to refreshData, which always asks for page 1 (onRefreshing and onResume set
     * pageNo to 1 first). Success replaces the list.
     */
    private Handler mRefreshDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only login expiry and success change the list. Other statuses leave the list and
            // the empty page as they were and only end the refresh.
            switch (msg.what) {
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(mContext);
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof CollectionsListResponse) {
                        CollectionsListResponse collectionsListResponse = (CollectionsListResponse) msg.obj;
                        if (StringUtils.equals(collectionsListResponse.getIsOk(), "0")
                                && collectionsListResponse.getResult() != null) {
                            if (collectionsListResponse.getResult().getPager() != null) {
                                totalCount = collectionsListResponse.getResult().getPager().getCount();
                                pageCount = collectionsListResponse.getResult().getPager().getPages();
                            }
                            // Cleared only after a usable reply arrives, so a failed refresh keeps
                            // the items already on screen.
                            mCollectionGoodsList.clear();
                            if (collectionsListResponse.getResult().getList() != null) {
                                mCollectionGoodsList.addAll(collectionsListResponse.getResult().getList());
                            }
                            if (mCollectGoodsAdapter == null) {
                                mCollectGoodsAdapter = new CollectGoodsAdapter(mContext, mCollectionGoodsList, mLitener);
                                mIPullableRecyclerView.setAdapter(mCollectGoodsAdapter);
                            } else {
                                mCollectGoodsAdapter.notifyDataSetChanged();
                            }
                            mPullToRefreshLayout.refreshFinished(0, pageCount == pageNo);
                            empty();
                            break;
                        }
                    }
                    // falls through when the response is not usable
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // Page 1 was requested but the list still holds earlier pages, so pageNo is
                    // rebuilt from the list size. For example, 23 items with pageSize 10 give 23 %
                    // 10 = 3, so 23 / 10 + 1 = 3; 20 items give 2; an empty list gives 0.
                    pageNo = mCollectionGoodsList.size() % pageSize == 0 ? mCollectionGoodsList.size() / pageSize : mCollectionGoodsList.size() / pageSize + 1;//已加载页数
                    mPullToRefreshLayout.refreshFinished(0, pageCount == pageNo);
                    break;
            }
        }
    };

    /**
     * Handles replies to unfavorite, from both the edit-mode button and the long-press dialog. On
     * success it drops the checked items, appends the items the reply returns, and resyncs the
     * paging.
     */
    Handler mUnfavoriteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.RELOGIN://登录失效
                    UIDataUtil.goLogin(mContext);
                    break;
                // A failed removal changes nothing. The checked items stay checked and stay in the
                // list.
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    break;
                case ResponseCode.SUCCESS://成功
                    if (msg.obj instanceof CollectGoodsListResponse) {
                        CollectGoodsListResponse res = (CollectGoodsListResponse) msg.obj;
                        // The toast, removal and paging update run only when isOk is "0" and a
                        // result is present.
                        if (StringUtils.equals(res.getIsOk(), "0") && null != res.getResult()) {
                            showToast(mContext, "取消成功", Toast.LENGTH_SHORT);
                            // Removes exactly the adapter's checked items. For a long press, the
                            // dialog listener has made that one item the only checked one.
                            for (Collection c : mCollectGoodsAdapter.getCheckedGoodsList()) {
                                mCollectionGoodsList.remove(c);
                            }
                            mCollectGoodsAdapter.clearCheckedGoodsList();
                            // These totals come from the unfavorite reply's own result fields, not
                            // from a pager.
                            totalCount = res.getResult().getTotal_count();
                            pageCount = res.getResult().getTotal_page();
                            // Items the reply returns are appended after the removal, so the list
                            // can grow back toward whole pages.
                            if (res.getResult().getList() != null && res.getResult().getList().size() > 0) {
                                mCollectionGoodsList.addAll(res.getResult().getList());
                            }
                            mCollectGoodsAdapter.notifyDataSetChanged();
                            // Same page count as in the refresh handler. For example, 15 items
                            // remaining with pageSize 10 give pageNo 2, and with pageCount 2
                            // loading is reported as over.
                            pageNo = mCollectionGoodsList.size() % pageSize == 0 ? mCollectionGoodsList.size() / pageSize : mCollectionGoodsList.size() / pageSize + 1;//已加载页数
                            //判断是否已经加载完
                            mPullToRefreshLayout.loadOver(pageCount == pageNo);
                        }
                        // Runs for every reply of the right type, even when isOk is not "0". The
                        // button state and empty page then always match the current checked list
                        // and item list.
                        refreshButton();
                        empty();
                    }
                    break;
            }
        }
    };

    /**
     * Receives the long-press dialog's button clicks. The left button only closes the dialog; the
     * right button removes the item set by setCollection.
     */
    private class CancelCollectionListener implements DialogOnClickListener {
        /**
         * The item to remove. It is replaced on each long press, because the dialog and this
         * listener are reused.
         */
        private Collection mCollection;

        public void setCollection(Collection mCollection) {
            this.mCollection = mCollection;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.common_dialog_left_btn:
                    if (mGrayAndBlackButtonDialog != null && mGrayAndBlackButtonDialog.isShowing()) {
                        mGrayAndBlackButtonDialog.dismiss();
                    }
                    break;
                case R.id.common_dialog_right_btn:
                    // Making the long-pressed item the only checked item lets the unfavorite success
                    // handler remove it the same way it removes items chosen in edit mode.
                    mCollectGoodsAdapter.clearCheckedGoodsList();
                    // The adapter's checked list is changed directly here, so the unfavorite
                    // success handler removes this item.
                    mCollectGoodsAdapter.getCheckedGoodsList().add(mCollection);
                    // Sends just this item's product id, with the current pageNo and pageSize.
                    unfavorite(mCollection.getCollectProductId());
                    if (mGrayAndBlackButtonDialog != null && mGrayAndBlackButtonDialog.isShowing()) {
                        mGrayAndBlackButtonDialog.dismiss();
                    }
                    break;
            }
        }

        @Override
        public void onBack() {

        }
    }

    /**
     * Callbacks that the adapter calls for checkbox changes, taps and long presses on list items.
     */
    CollectGoodsLitener mLitener = new CollectGoodsLitener() {
        @Override
        public void onUpdateButtonStatus() {
            refreshButton();
        }

        @Override
        public void onItemClick(Collection c) {
            // Opens the goods detail screen for the tapped item. It passes the product id, a
            // "from" value of 0, isIndex true and the item image url as extras.
            String goodSn = c.getCollectProductId();
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("productId", goodSn);
            intent.putExtra("from", 0);
            intent.putExtra("isIndex", true);
            intent.putExtra("imageUrl", c.getCollectProductImg());
            startActivity(intent);
        }

        @Override
        public void onItemOnLongClick(Collection c) {
            // Both the listener and the dialog are created once and reused. Only the target item
            // is updated for each press.
            if (mCancelCollectionListener == null) {
                mCancelCollectionListener = new CancelCollectionListener();
            }
            mCancelCollectionListener.setCollection(c);
            if (mGrayAndBlackButtonDialog == null) {
                mGrayAndBlackButtonDialog = new GrayAndBlackButtonDialog(mContext,
                        "确认取消赞",
                        "确定要取消这条赞吗？",
                        "取消",
                        "确定",
                        mCancelCollectionListener);
            }
            // The check keeps a press that arrives while the dialog is already open from showing
            // it a second time.
            if (!mGrayAndBlackButtonDialog.isShowing()) {
                mGrayAndBlackButtonDialog.show();
            }
        }
    };

    /**
     * Implemented by mLitener and handed to CollectGoodsAdapter, so the adapter can report item
     * events back to this activity.
     */
    public interface CollectGoodsLitener {
        void onItemClick(Collection c);

        void onUpdateButtonStatus();

        void onItemOnLongClick(Collection c);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_collect_goods;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Runs the startup steps: sets up the title bar, list and listeners, shows the loading layout,
     * and loads page 1.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Clears the shared reload flag, so the first onResume does not start a refresh on top of
        // this first load.
        UIDataUtil.refreshingCollectList = false;
        // Logs an analytics event for opening this screen.
        TCAgent.onEvent(this, "我赞过的");
        userId = UIDataUtil.getUserId(this);
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_activity_title.setText("我赞过的");
        ll_title_right = (LinearLayout) findViewById(R.id.ll_title_right);
        // The right-hand title label is a TextView built here and added to ll_title_right. It
        // replaces the view in the injected field of the same name.
        tv_right_content = new TextView(getBaseContext());
        tv_right_content.setText("编辑");
        tv_right_content.setTextSize(18);
        tv_right_content.setTextColor(getResources().getColor(R.color.black));
        ll_title_right.addView(tv_right_content);
        // Toggles edit mode. Entering it clears the checked items and shows checkboxes and the
        // cancel bar; leaving hides them but keeps the checked items. If no adapter exists yet,
        // only the label and the bar change.
        ll_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickEdit) {
                    isClickEdit = true;
                    if (mCollectGoodsAdapter != null) {
                        mCollectGoodsAdapter.clearCheckedGoodsList();
                        mCollectGoodsAdapter.setShowCheckBox(true);
                    }
                    tv_right_content.setText("完成");
                    ll_cancel_collection_goods.setVisibility(View.VISIBLE);
                } else {
                    isClickEdit = false;
                    if (mCollectGoodsAdapter != null) {
                        mCollectGoodsAdapter.setShowCheckBox(false);
                    }
                    tv_right_content.setText("编辑");
                    ll_cancel_collection_goods.setVisibility(View.GONE);
                }
            }
        });
        // A tap anywhere on the title bar outside ll_title_right closes the screen.
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Enables both pull down to refresh and pull up to load the next page. A single-column
        // grid makes the list one item per row.
        mIPullableRecyclerView.setCanPulldown(true);
        mIPullableRecyclerView.setCanPullup(true);
        mIPullableRecyclerView.addItemDecoration(new MarginDecoration(this, 0));
        mIPullableRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mIPullableRecyclerView.setLayoutManager(manager);
        tv_go_look.setOnClickListener(this);
        btn_cancel_collection_goods.setOnClickListener(this);
        mPullToRefreshLayout.setOnRefreshListener(this);
        // The loading layout stays visible until mLoadDataHandler receives the first reply.
        showLoadingLayout(fl_user_collect_container);
        loadData();
    }

    /**
     * Requests page pageNo with 200x200 image sizing. The reply goes to mLoadDataHandler, which
     * appends the items.
     */
    private void loadData() {
        if (mMemberService == null) {
            mMemberService = new MemberService(mBaseGsonService);
        }
        mMemberService.getCollectionsList(mLoadDataHandler, userId, pageNo, pageSize, ImageUrlUtil.getGpx(200, 200, mContext));
    }

    /**
     * Same request as loadData, but the reply goes to mRefreshDataHandler, which replaces the
     * list.
     */
    private void refreshData() {
        if (mMemberService == null) {
            mMemberService = new MemberService(mBaseGsonService);
        }
        mMemberService.getCollectionsList(mRefreshDataHandler, userId, pageNo, pageSize, ImageUrlUtil.getGpx(200, 200, mContext));
    }

    /**
     * goodsSn may hold one product id or several joined by commas. pageNo and pageSize are sent so
     * the reply can carry the list's paging totals.
     */
    private void unfavorite(String goodsSn) {
        mMemberService.unfavorite(mUnfavoriteHandler, userId, goodsSn, pageNo, pageSize, ImageUrlUtil.getGpx(200, 200, mContext));
    }

    /**
     * Pull down always restarts at page 1.
     */
    @Override
    public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
        pageNo = 1;
        refreshData();
    }

    /**
     * pageNo is raised before the request. If the request fails, mLoadDataHandler lowers it again,
     * for example from 3 back to 2.
     */
    @Override
    public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
        pageNo++;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Broadcasts the go-home action and closes this screen.
            case R.id.tv_go_look:
                sendBroadcast(new Intent("com.dalbelix.action.gohome"));
                finish();
                break;
            case R.id.btn_cancel_collection_goods:
                if (mCollectGoodsAdapter != null) {
                    // Joins the checked items' product ids into one comma-separated string, so a
                    // single request removes all of them.
                    List<Collection> mCollecGoodsList = mCollectGoodsAdapter.getCheckedGoodsList();
                    StringBuilder builder = new StringBuilder();
                    for (Collection goods : mCollecGoodsList) {
                        builder.append(goods.getCollectProductId());
                        builder.append(",");
                    }
                    // Drops the trailing comma, so "a,b," becomes "a,b". With nothing checked the
                    // builder is empty and no request is sent.
                    if (builder.toString().length() > 0) {
                        builder.deleteCharAt(builder.toString().length() - 1);
                        unfavorite(builder.toString());
                    }
                }
                break;
        }
    }

    /**
     * Styles the cancel-collection button by the number of checked items. With one or more, it
     * gets dark text and the normal selector; with none, or before the adapter exists, it gets
     * white text and the disabled-looking background.
     */
    private void refreshButton() {
        if (mCollectGoodsAdapter != null) {
            int size = mCollectGoodsAdapter.getCheckedGoodsList().size();
            if (size > 0) {
                btn_cancel_collection_goods.setTextColor(Color.parseColor("#454545"));
                btn_cancel_collection_goods.setBackgroundResource(R.drawable.btn_selector);
                return;
            }
        }
        btn_cancel_collection_goods.setTextColor(Color.parseColor("#ffffff"));
        btn_cancel_collection_goods.setBackgroundResource(R.drawable.enable_btn_selected_bg);
    }


    /**
     * Shows the empty page and hides the list when there are no items, and the reverse otherwise.
     */
    private void empty() {
        if (mCollectionGoodsList == null || mCollectionGoodsList.size() == 0) {
            noCollectPage.setVisibility(View.VISIBLE);
            mPullToRefreshLayout.setVisibility(View.GONE);
            // INVISIBLE hides the edit entry but keeps its space in the title bar, so an empty
            // list cannot be put into edit mode.
            ll_title_right.setVisibility(View.INVISIBLE);
        } else {
            noCollectPage.setVisibility(View.GONE);
            mPullToRefreshLayout.setVisibility(View.VISIBLE);
            ll_title_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared static flag asks for a reload. When it is set on return to this screen, the
        // flag is cleared and page 1 is fetched again.
        if (UIDataUtil.refreshingCollectList) {
            UIDataUtil.refreshingCollectList = false;
            pageNo = 1;
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
