/*
 * Shows a product's comments one page at a time, with pull-to-refresh and load-more. The product
 * is given by the "goodsSn" intent extra. onAbCreate sets the title, shows the loading layout,
 * attaches the adapter and reads goodsSn, and onResume then requests page 1. mHandler handles each
 * reply: it replaces currentList with that page's items, records the page count, and appends the
 * items to the adapter (clearing it first on page 1), or shows the empty view. The pull listener
 * changes currentPage before requesting, and two delayed handlers end the refresh or load
 * animation 900 ms later by comparing currentPage with pageNo.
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
import com.mireno.adapter.CommentAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.ProductCommentsInfo;
import com.talnetra.bg.bean.product.ProductDetailComment;
import com.talnetra.bg.bean.response.GoodsDescCommentResponse;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.product_detail_comment_list)
    private IPullableListView listViewComment;

    @ViewInject(R.id.refreshLayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(R.id.empty)
    private LinearLayout empty;
    @ViewInject(R.id.no_content)
    private TextView textViewEmpty;

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    private GoodsDetailService mGoodsDetailService;

    private CommentAdapter mAdapter;
    // 获取商品属性时 的商品编码值
    private String goodsSn;
    // 每页展示数据数量
    private int pageSize = 20;
    // 总页数
    private int pageNo;
    // 当前页
    private int currentPage = 1;
    /**
     * Holds only the latest page's items. It is cleared on each reply and then appended to the
     * adapter.
     */
    private List<ProductDetailComment> currentList = new ArrayList<ProductDetailComment>();

    @ViewInject(R.id.fl_goods_comment_container)
    private FrameLayout fl_goods_comment_container;
    // 控制显示数据是否显示
    private boolean isShowing = false;
    private boolean isFirstLoading = true;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading view is dismissed for every reply code before the reply is handled.
            dismissLoadingDialog();
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof GoodsDescCommentResponse) {
                    GoodsDescCommentResponse response = (GoodsDescCommentResponse) msg.obj;
                    // Only an isOk value of "0" counts as success. Any other value shows the empty
                    // view.
                    if (response != null && StringUtils.equals(response.getIsOk(), "0")) {
                        ProductCommentsInfo productCommentsInfo = response.getResult();

                        if (currentList != null) {
                            currentList.clear();
                        } else {
                            currentList = new ArrayList<ProductDetailComment>();
                        }
                        if (productCommentsInfo != null) {
                            if (productCommentsInfo.getList() != null
                                    && productCommentsInfo.getList().size() > 0) {
                                currentList.addAll(productCommentsInfo.getList());
                                // pageNo changes only when the page had items, so an empty page
                                // keeps the previous count.
                                pageNo = productCommentsInfo.getPageCount();
                            }
                        }

                        if (currentList != null && currentList.size() > 0) {
                            // 显示数据
                            mPullToRefreshLayout.setVisibility(View.VISIBLE);
                            listViewComment.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            if (mAdapter == null) {
                                mAdapter = new CommentAdapter(GoodsCommentActivity.this);
                                listViewComment.setAdapter(mAdapter);
                            } else {
                                // Page 1 empties the adapter first, so a refresh replaces the
                                // list. Later pages append, so page 2 of 20 items brings the
                                // adapter to 40.
                                if (currentPage == 1) {
                                    mAdapter.cleanAll();
                                }
                                mAdapter.addCurrentCollectionList(currentList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else { // 返回报文请求数据为空
                            listViewComment.setMode(false, false);
                            mPullToRefreshLayout.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        empty.setVisibility(View.VISIBLE);
                        listViewComment.setVisibility(View.GONE);
                    }
                }
                break;
            case ResponseCode.WARN:
                // For WARN, msg.obj is the text shown in the empty view.
                String message = (String) msg.obj;
                textViewEmpty.setText(message);
                empty.setVisibility(View.VISIBLE);
                listViewComment.setVisibility(View.GONE);
                break;
            case ResponseCode.ERROR:
                // Errors are passed to UIDataUtil.requestError, with true as its second argument.
                UIDataUtil.requestError(GoodsCommentActivity.this, true);
                break;
            default:
                break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler mLoadingHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The flag is true once the last page has been reached. For example, currentPage 3
            // with pageNo 3 gives true.
            mPullToRefreshLayout.loadFinihsed(0, currentPage >= pageNo);

        };
    };
    @SuppressLint("HandlerLeak")
    private Handler mRefreshingHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Unlike load-more, refresh compares with == rather than >=.
            mPullToRefreshLayout.refreshFinished(0, currentPage == pageNo);
        };
    };

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_comment;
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
    protected void onAbCreate(Bundle savedInstanceState) {

        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        initTitleView();
        initUI();
        // getData only reads goodsSn and sends no request. The first request comes from onResume.
        getData();
    }

    private void loadProductDetailComment() {
        if (mGoodsDetailService == null) {
            mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        }

        // No request is sent when goodsSn is blank. Page number and size go to the service as
        // strings.
        if (StringUtils.isNotBlank(goodsSn)) {
            mGoodsDetailService.goodsDescComment(mHandler, goodsSn, "" + currentPage, ""
                    + pageSize);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onAbCreate, so getData has already set goodsSn. Page 1 is
        // reloaded each time the screen returns to the foreground.
        currentPage = 1;
        loadProductDetailComment();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsSn = intent.getStringExtra("goodsSn");

            // A missing or blank goodsSn shows the empty view and hides the list.
            if (StringUtils.isBlank(goodsSn)) {
                empty.setVisibility(View.VISIBLE);
                listViewComment.setVisibility(View.GONE);
                return;
            }
        } else {
            empty.setVisibility(View.VISIBLE);
            listViewComment.setVisibility(View.GONE);
            return;
        }

    }

    /**
     * 初始化ui
     */
    private void initUI() {
        // 初始化刷新时的样式和刷新监听事件
        showLoadingDialog();
        // The listener moves currentPage and reloads, and the reply lands in mHandler.
        mPullToRefreshLayout.setOnRefreshListener(new CommentRefreshListener());

        mAdapter = new CommentAdapter(this);
        listViewComment.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Detaches the adapter and removes queued messages so the delayed 900 ms finish messages
        // and late replies don't run on a destroyed screen.
        if (listViewComment != null) {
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

            // 下拉刷新操作
            currentPage = 1;
            loadProductDetailComment();
            // The finish message fires after 900 ms whether or not the reply has arrived.
            mRefreshingHandler.sendEmptyMessageDelayed(0, 900);
        }

        @Override
        public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if (currentPage < pageNo) {
                currentPage++;
                loadProductDetailComment();

            }
            mLoadingHandler.sendEmptyMessageDelayed(0, 900);
        }
    }

    private void initTitleView() {
        // The title is fixed text set in code rather than a resource.
        tv_activity_title.setText("评价详情");
        ll_title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * @Description 往window上添加加载窗口
     * @return void
     */
    public void showLoadingDialog() {
        // The first call shows the full loading layout. Later calls show the lighter animation
        // layout.
        if (!isShowing) {
            isShowing = true;
            if (isFirstLoading) {
                showLoadingLayout(fl_goods_comment_container);
            } else {
                showLoadingAnimationLayout(fl_goods_comment_container);
            }
        }

    }

    /**
     * @Description 移除window上的加载窗口
     * @return void
     */
    public void dismissLoadingDialog() {
        // Dismisses whichever layout showDialog chose, and the first dismiss switches later loads
        // to the animation layout.
        if (isShowing) {
            isShowing = false;
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_goods_comment_container);
            } else {
                dismissLoadingAnimationLayout(fl_goods_comment_container);
            }
        }
    }
}
