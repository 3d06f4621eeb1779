/*
 * Shows a paged list of product comments for the goods identifier passed in the launching intent's
 * "goodsSn" extra. onAbCreate builds the service, title bar and list, then reads the extra, and
 * onResume sends the first request through loadProductDetailComment. The service answers
 * asynchronously by posting to mHandler with a ResponseCode in msg.what, and the handler fills the
 * adapter or shows the empty view. Pulling down reloads page 1 and pulling up requests the next
 * page while currentPage is below pageNo. Two delayed handlers end the pull animations after 900
 * ms, independently of when the response arrives.
 */
package com.mireno.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.mireno.activity.R;
import com.mireno.adapter.CommentAdapterNew;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.ProductCommentsInfoNew;
import com.talnetra.bg.bean.product.ProductDetailCommentNew;
import com.talnetra.bg.bean.response.GoodsDescCommentResponseNew;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity1 extends AbBaseFragmentActivity {

    private@ViewInject(R.id.product_detail_comment_list)
    IPullableListView listViewComment;
    private@ViewInject(R.id.refreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    private@ViewInject(R.id.ll_title_layout)
    RelativeLayout ll_title_layout;
    private@ViewInject(R.id.tv_activity_title)
    TextView tv_activity_title;
    private@ViewInject(R.id.empty)
    LinearLayout empty;
    private@ViewInject(R.id.no_content)
    TextView textViewEmpty;
    private@ViewInject(R.id.fl_goods_comment_container)
    FrameLayout fl_goods_comment_container;


    /**
     * Read once in getData; while it is blank, loadProductDetailComment sends no request.
     */
    private String goodsSn;
    /**
     * Page size and page number are sent to the service as decimal strings, for example "1" and
     * "20".
     */
    private int pageSize = 20;
    private int currentPage = 1;
    /**
     * Total page count from the last non-empty response; it stays 0 until then, so a pull-up
     * before any data arrives requests nothing.
     */
    private int pageNo;
    private CommentAdapterNew mAdapter;
    private GoodsDetailService mGoodsDetailService;
    /**
     * Holds only the page from the latest response, because it is cleared before each one; the
     * adapter keeps the pages accumulated so far.
     */
    private List<ProductDetailCommentNew> currentList = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_comment;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        initTitleView();
        initUI();
        // Runs during creation, before onResume fires, so goodsSn is already set when the first
        // request is made.
        getData();
    }

    private void loadProductDetailComment() {
        // Recreates the service if it is absent, so refresh callbacks can call this without
        // depending on onAbCreate having set it.
        if (mGoodsDetailService == null) {
            mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        }
         if(StringUtils.isNotBlank(goodsSn)){
             mGoodsDetailService.goodsDescCommentNew(mHandler, goodsSn, currentPage + "",
                     pageSize + "");
         }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list from page 1.
        currentPage = 1;
        loadProductDetailComment();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsSn = intent.getStringExtra("goodsSn");
            // With a blank id the empty view is shown at once, since no request will be made to
            // fill the list.
            if (StringUtils.isBlank(goodsSn)) {
                empty.setVisibility(View.VISIBLE);
                listViewComment.setVisibility(View.GONE);
            }
        }else {
            empty.setVisibility(View.VISIBLE);
            listViewComment.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        // The loading overlay stays up until the first message of any kind reaches mHandler.
        showLoadingDialog();
        mPullToRefreshLayout.setOnRefreshListener(new CommentRefreshListener());

        mAdapter = new CommentAdapterNew(this);
        listViewComment.setAdapter(mAdapter);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // Every response, whether it succeeds, warns or fails, removes the loading overlay
            // first.
            dismissLoadingDialog();
            switch (msg.what) {
                // business error: show the returned message
                case ResponseCode.WARN:
                    // For a WARN response the server's message text replaces the empty view's
                    // text.
                    String returnMsg = (String) msg.obj;
                    textViewEmpty.setText(returnMsg);
                    empty.setVisibility(View.VISIBLE);
                    listViewComment.setVisibility(View.GONE);
                    break;
                // network error
                case ResponseCode.ERROR:
                    UIDataUtil.requestError(GoodsCommentActivity1.this, true);
                    break;

                // comment list response
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof GoodsDescCommentResponseNew) {
                        GoodsDescCommentResponseNew gpdcr = (GoodsDescCommentResponseNew) msg.obj;
                        // Only an isOk value of "0" counts as success; any other value shows the
                        // empty view instead of the list.
                        if (gpdcr != null&&StringUtils.equals(gpdcr.getIsOk(),"0")) {
                            ProductCommentsInfoNew productCommentsInfo = gpdcr.getResult();
                            if(currentList!=null){
                                currentList.clear();
                            }else{
                                currentList = new ArrayList<ProductDetailCommentNew>();
                            }
                            if (productCommentsInfo != null && productCommentsInfo.getList()!=null&& productCommentsInfo.getList().size() > 0) {
                                currentList.addAll(productCommentsInfo.getList());
                                // pageNo changes only when the page has entries, so an empty page
                                // keeps the earlier page count.
                                pageNo=productCommentsInfo.getPageCount();
                            }
                            if (currentList != null && currentList.size() > 0) {
                                mPullToRefreshLayout.setVisibility(View.VISIBLE);
                                listViewComment.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                if (mAdapter == null) {
                                    mAdapter = new CommentAdapterNew(GoodsCommentActivity1.this);
                                    listViewComment.setAdapter(mAdapter);
                                } else {
                                    // Page 1 clears the adapter so a refresh replaces the list,
                                    // while later pages append. With pageCount 3, two pull-ups
                                    // move currentPage from 1 to 3 and leave three pages in the
                                    // adapter.
                                    if (currentPage == 1) {
                                        mAdapter.cleanAll();
                                    }
                                    mAdapter.addCurrentCollectionList(currentList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                listViewComment.setMode(false, false);
                                mPullToRefreshLayout.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        }else{
                            empty.setVisibility(View.VISIBLE);
                            listViewComment.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages on all three handlers are removed so delayed callbacks and late
        // responses do not touch views after destruction.
        if(listViewComment!=null){
            listViewComment.setAdapter(null);
        }
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        if (mRefreshingHandler != null) {
            mRefreshingHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    class CommentRefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            loadProductDetailComment();
            // The refresh animation ends 900 ms later whether or not the response has arrived.
            mRefreshingHandler.sendEmptyMessageDelayed(0, 900);
        }

        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {

            // With pageNo 3 and currentPage 3, no request is sent, but the loading animation is
            // still finished below.
            if (currentPage < pageNo) {
                currentPage++;
                loadProductDetailComment();
            }
            mLoadingHandler.sendEmptyMessageDelayed(0, 900);
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mLoadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The second argument is true once the last known page has been requested, that is
            // when currentPage >= pageNo.
            mPullToRefreshLayout.loadFinihsed(0,
                    currentPage >= pageNo);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mRefreshingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After a refresh currentPage is 1, so this passes true only when pageNo is exactly 1.
            mPullToRefreshLayout.refreshFinished(0, currentPage == pageNo);
        }
    };

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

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

    private void initTitleView() {
        tv_activity_title.setText("评价详情");
        // Tapping anywhere on the title bar closes the screen.
        ll_title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void showLoadingDialog() {

        // isShowing stops a second overlay being shown while one is already up. The first load
        // uses the full loading layout and later loads use the animation layout.
        if (!isShowing) {
            isShowing = true;
            if (isFirstLoading) {
                showLoadingLayout(fl_goods_comment_container);
            } else {
                showLoadingAnimationLayout(fl_goods_comment_container);
            }
        }

    }

    public void dismissLoadingDialog() {

        if (isShowing) {
            isShowing = false;
            // The first dismissal clears isFirstLoading, so any later showLoadingDialog call uses
            // the animation variant.
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_goods_comment_container);
            } else {
                dismissLoadingAnimationLayout(fl_goods_comment_container);
            }

        }
    }

    /**
     * Although declared last, these fields are initialised when the activity is constructed,
     * before onAbCreate calls showLoadingDialog.
     */
    private boolean isShowing = false;
    private boolean isFirstLoading = true;
}
