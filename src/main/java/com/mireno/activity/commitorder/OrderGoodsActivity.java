/*
 * Shows the goods list for order confirmation, using cart data held in the shared
 * CommitOrderDataRebuildFactory singleton. onAbCreate reads source type, suite id, order type and
 * shipping fee from the intent, adds a "共N件" counter to the title bar and sets up a one-column
 * RecyclerView whose adapter receives the shipping fee. If the factory already holds cart info, it
 * refills the adapter data from that cart map and shows the total count. getCartListHandler
 * handles a cart response by rewriting the factory's cart info and refreshing the list, showing
 * toasts on failure and opening login when the session has expired.
 */
package com.mireno.activity.commitorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.SecondGoodService;
import com.dalbelix.service.bean.cart.CartInfo;
import com.dalbelix.service.bean.cart.CartInfoResponse;
import com.mireno.activity.R;
import com.mireno.adapter.OrderConfirmGoodsListAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.commitorder.CommitOrderDataRebuildFactory;
import com.mireno.view.recyclerview.MarginDecoration;

/**
 * 确认订单商品清单页
 */
@SuppressLint("HandlerLeak")
public class OrderGoodsActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.rl_root_layout_orderconfirm_goods_list)
    private LinearLayout rl_root_layout_orderconfirm_goods_list;

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.ll_title_right)
    private LinearLayout rightLayout;
    private TextView rightView;

    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    @ViewInject(R.id.recyclerview_goodslist)
    private RecyclerView recyclerview_goodslist;

    private GridLayoutManager mLayoutManager;

    private OrderConfirmGoodsListAdapter mOrderConfirmGoodsListAdapter;
    private Context mContext;
    /**
     * Total goods count from the cart info, shown in the title bar counter.
     */
    private int totalGoodsNumber = 0;

    private double mShipFee;// 运费

    private String orderType;
    // 来源类型，默认为0
    private int fromType;
    // 套装diyId
    private String diyId;
    private CartService mCartService;

    private SecondGoodService mSecondGoodService;

    /**
     * Handles a cart reply: code 17 carries a CartInfoResponse, while the other listed codes show
     * a toast or send the user to login.
     */
    private Handler getCartListHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The loading layout and factory data are cleared before any branch runs, so a failed
            // reply also leaves the factory empty.
            dismissLoadingLayout(rl_root_layout_orderconfirm_goods_list);
            CommitOrderDataRebuildFactory.getInstance().clearData();
            switch (msg.what) {
                case 0:// 访问接口失败
                case 18:// 访问接口失败
                    if (msg != null && msg.obj != null)
                        showToast(OrderGoodsActivity.this,
                                msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
                case 17:
                    CartInfoResponse cartInfoResponse = (CartInfoResponse) msg.obj;
                    if (cartInfoResponse != null) {
                        // Only isOk "0" with a non-null result counts as success; otherwise the
                        // server message is shown, and string concatenation turns a null message
                        // into "null".
                        if ("0".equals(cartInfoResponse.getIsOk()) && cartInfoResponse.getResult() != null) {
                            CartInfo cartInfo = cartInfoResponse.getResult().getData();
                            // The factory keeps this cart, so later readOrderCartInfo calls return
                            // it.
                            CommitOrderDataRebuildFactory.getInstance().writeOrderCartInfo(cartInfo);

                            totalGoodsNumber = cartInfo.getTotalGoodsNumber();
                            rightView.setText("共" + totalGoodsNumber + "件");
                            if (cartInfo.getCartMap() != null
                                    && cartInfo.getCartMap().size() != 0) {
                                // addAdapterData is chained on what fillOrderCartData returns; the
                                // adapter is told to redraw afterward.
                                CommitOrderDataRebuildFactory.getInstance()
                                        .fillOrderCartData(cartInfo.getCartMap()).addAdapterData();
                                mOrderConfirmGoodsListAdapter.notifyDataSetChanged();
                            } else {
                                // 数据清除
                                CommitOrderDataRebuildFactory.getInstance().clearData();
                            }
                        } else {
                            showToast(OrderGoodsActivity.this, "" + cartInfoResponse.getMsg(),
                                    Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (msg != null && msg.obj != null)
                            showToast(OrderGoodsActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case 21:// 登录失效
                    UIDataUtil.goLogin(OrderGoodsActivity.this);
                    break;
            }
        };
    };

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {

        ll_title_layout.setOnClickListener(mOnClickListener);
        title.setText("商品清单");
        // fromType defaults to 0 when the extra is absent.
        fromType = getIntent().getIntExtra("fromType", 0);
        diyId = getIntent().getStringExtra("diyId");
        orderType = getIntent().getStringExtra("orderType");
        // Defaults to 0.0 when absent and is handed to the adapter at creation.
        mShipFee = getIntent().getDoubleExtra("shipFee", 0.0);// 运费
        // Must be set before initAbTitleRightView, which builds the counter TextView with this
        // context.
        mContext = this;
        mCartService = new CartService(mBaseGsonService);
        // Replaces the title text set above with the goods_num string resource.
        title.setText(getResources().getString(R.string.goods_num));

        // Clears the right title area so the counter view added next is its only child.
        if (rightLayout != null)
            rightLayout.removeAllViews();
        initAbTitleRightView();

        recyclerview_goodslist.addItemDecoration(new MarginDecoration(this, 0));
        recyclerview_goodslist.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single-column list.
        mLayoutManager = new GridLayoutManager(OrderGoodsActivity.this, 1);

        recyclerview_goodslist.setLayoutManager(mLayoutManager);
        mOrderConfirmGoodsListAdapter = new OrderConfirmGoodsListAdapter(this, mShipFee);
        recyclerview_goodslist.setAdapter(mOrderConfirmGoodsListAdapter);

        // Reuses cart info already stored in the factory, so the list can show it without a new
        // reply.
        if (CommitOrderDataRebuildFactory.getInstance().readOrderCartInfo() != null) {
            CommitOrderDataRebuildFactory.getInstance()
                    .fillOrderCartData(
                            CommitOrderDataRebuildFactory.getInstance().readOrderCartInfo()
                                    .getCartMap()).addAdapterData();
            CartInfo cartInfo = CommitOrderDataRebuildFactory.getInstance().readOrderCartInfo();

            totalGoodsNumber = cartInfo.getTotalGoodsNumber();
            rightView.setText("共" + totalGoodsNumber + "件");
            mOrderConfirmGoodsListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 各个点击事件监听
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping anywhere on the title bar closes the screen.
                case R.id.ll_title_layout:// 标题栏，点击返回
                    finish();
                    break;
            }
        }
    };

    /**
     * 共几件右侧视图
     */
    private void initAbTitleRightView() {

        // Size 18 is in sp, and the 32 of right padding is in pixels.
        rightView = new TextView(mContext);
        rightView.setTextSize(18);
        rightView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightView.setPadding(0, 0, 32, 0);
        rightLayout.addView(rightView);
    }

    @Override
    public void onResume() {
        super.onResume();
        int DISTANCE = (int) (AndroidUtil.getDensity(this) * 120);
    }

    @Override
    protected int getLayoutResID() {

        return R.layout.activity_order_goods_num;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handleMessage does not touch views or the factory after
        // destroy.
        if (getCartListHandler != null) {
            getCartListHandler.removeCallbacksAndMessages(null);
            getCartListHandler = null;
        }
    }
}
