/*
 * Shows the shipping status of one order and lets the user pay for it or cancel it. On create, the
 * order number is read from the intent, and GetOrderShipTask fetches the order and its shipments
 * in the background. On the UI thread, getOrderStatus maps the order status to a picture and a
 * label, may add a track entry, and may reveal the pay buttons; the shipments are then bound to
 * AdapterforOrderTrack. The adapter's clicks go to mOnClickListener, which cancels the order or
 * opens its details. The pay buttons create an IPay that reports back through onCallback, which
 * forwards the paid order to ActivityPaySuccess.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.sharedpreferences.OrderReaderShared;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterforOrderTrack;
import com.mireno.model.ModelOrderInfo;
import com.mireno.model.OrderGoodsInfo;
import com.mireno.model.OrderInfo;
import com.mireno.model.Ship;
import com.mireno.model.TrackInfo;
import com.mireno.pay.IPay;
import com.mireno.pay.IPayCallback;
import com.mireno.pay.PayFactory;
import com.mireno.pay.UnionPay;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.mireno.view.OrderTrackListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看订单物流
 */
public class ActivityOrderTrack extends MyActivity implements IPayCallback {
    private static final String TAG = "ActivityOrderTrack";
    private ImageView imageViewStatus;
    private TextView textViewDisplay;
    private TextView textViewTitle;
    private TextView textViewOrderNo;
    private TextView textViewOrderState;
    private Context mContext;
    /**
     * Comes from the "orderSn" extra and stays null when that extra is absent; the fetch, cancel
     * and pay calls all use it as it stands.
     */
    private String orderSn;
    /**
     * Null until GetOrderShipTask returns a result; getOrderStatus and onCallback read it, so both
     * rely on the fetch having finished first.
     */
    private GetOrderShipResult mOrderShipResult;
    private TextView textViewBack;
    private DialogFactory dialogFactory;
    int[] stateImageInt = {R.drawable.order_state_bg};
    private GetOrderShipTask mGetOrderShipTask;
    /**
     * The order part of mOrderShipResult, set only when the fetch returns code "1001".
     */
    private OrderInfo orderInfo;
    ModelOrderInfo modelOrderInfo;
    ProgressDialog mProgressDialog;
    /**
     * Loading dialog for the shipment fetch, while pd below covers the cancel request; each is
     * checked before showing so a second dialog is not stacked on one still visible.
     */
    private ProgressDialog dialog = null;
    private ProgressDialog pd = null;
    private LinearLayout mPayLayout;
    private TextView mAlipayBtn;
    private TextView mUnionBtn;
    /**
     * Set on each pay button click before the payment starts, so onCallback can pass it on to the
     * success screen.
     */
    private String payWay;
    private RelativeLayout mContent;
    /**
     * The raw "isHistory" extra, which may be null; it goes to the fetch and to the detail screen
     * unchanged.
     */
    private String isHistory;
    /**
     * Null until a pay button is clicked; kept so onResume can forward the lifecycle call to a
     * UnionPay instance.
     */
    private IPay pay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.d(TAG, "onCreate");
        setContentView(R.layout.activityordertrack);
        initBottomBar(R.id.rlfooter, true, -1);
        mContext = this;
        dialogFactory = new DialogFactory(mContext);
        // Must run before setView, because setView starts the fetch, which reads orderSn.
        getIntentWord();
        setView();
    }

    /**
     * Stores an empty string under this order number in OrderReaderShared; it is called only when
     * the pay buttons are revealed.
     */
    private void setOrderReader() {
        OrderReaderShared.getInstance().saveData(mContext, orderSn, "");
    }

    private void setView() {
        isHistory = getIntent().getStringExtra("isHistory");
        mContent = (RelativeLayout) findViewById(R.id.rlcontent);
        textViewBack = (TextView) findViewById(R.id.textViewBack);
        textViewTitle = (TextView) findViewById(R.id.textView1);
        textViewTitle.setText(R.string.order_track);
        imageViewStatus = (ImageView) findViewById(R.id.image);
        // 支付按钮
        mAlipayBtn = (TextView) findViewById(R.id.alipayBtn);
        mUnionBtn = (TextView) findViewById(R.id.unionBtn);
        mAlipayBtn.setOnClickListener(payListener);
        mUnionBtn.setOnClickListener(payListener);
        textViewDisplay = (TextView) findViewById(R.id.textView2);
        textViewDisplay.setText(R.string.order_detail);
        textViewOrderNo = (TextView) findViewById(R.id.textViewOrderNo);
        textViewOrderState = (TextView) findViewById(R.id.textViewOrderState);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityOrderDetailDisplay.class);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("isHistory", isHistory);
                startActivity(intent);
            }
        });
        // GetOrderShipTask.onPostExecute dismisses this dialog whatever the outcome.
        if (dialog == null || (!dialog.isShowing()))
            dialog = ProgressDialog.show(mContext, "", getString(R.string.load));
        mGetOrderShipTask = new GetOrderShipTask();
        // doInBackground reads orderSn and isHistory from the fields.
        mGetOrderShipTask.execute(isHistory);
    }

    /**
     * Integer.parseInt throws on a status that is not numeric. Before the switch, the first
     * shipment is made to hold a non-null track list, so any entry added below reaches the
     * adapter.
     */
    private void getOrderStatus(String status, TextView tv) {
        int sta = Integer.parseInt(status);
        List<Ship> listShip = mOrderShipResult.ship;
        List<TrackInfo> listTrack = null;
        // With no ship records, an empty, unshipped ship holding the track list is stored in
        // mOrderShipResult.ship, so the adapter also sees an entry appended below.
        if (listShip == null || listShip.size() == 0) {
            listTrack = new ArrayList<TrackInfo>();
            Ship emptyShip = new Ship();
            emptyShip.status = "0";
            emptyShip.goods = new ArrayList<OrderGoodsInfo>();
            emptyShip.shipDetail = listTrack;
            ArrayList<Ship> newShipList = new ArrayList<Ship>();
            newShipList.add(emptyShip);
            mOrderShipResult.ship = newShipList;
        } else {
            // Only the first shipment's track list can receive the extra entry; later shipments
            // are left as they are.
            Ship ship = listShip.get(0);
            listTrack = ship.shipDetail;
            // A null track list is replaced by an empty one and written back onto the shipment, or
            // the entry added below would be lost.
            if (listTrack == null) {
                listTrack = new ArrayList<TrackInfo>();
            }
            ship.shipDetail = listTrack;
        }
        // ti is added only for statuses 0, 2, 3 and 11; for the others it is dropped.
        TrackInfo ti = new TrackInfo();
        int text_str_int;
        switch (sta) {
            case 0:
                ti.time = mOrderShipResult.order.addTime;
                ti.mark = getString(R.string.confirm_desc);
                listTrack.add(ti);
                imageViewStatus.setImageResource(R.drawable.wait_confirm);
                text_str_int = R.string.wait_confirm;
                // For example, payStatus "1" with trans_type "1" switches to the wait_pay picture
                // and label and shows the pay layout, while payStatus "2" keeps wait_confirm.
                if ((orderInfo.payStatus.equals("0") || orderInfo.payStatus.equals("1")) && orderInfo.trans_type.equals("1")) {
                    imageViewStatus.setImageResource(R.drawable.wait_pay);
                    text_str_int = R.string.wait_pay;
                    mPayLayout = (LinearLayout) findViewById(R.id.payllLayout);
                    mPayLayout.setVisibility(View.VISIBLE);
                    setOrderReader();
                }
                break;
            case 1:
                imageViewStatus.setImageResource(R.drawable.wait_receive);
                text_str_int = R.string.wait_receive;
                break;
            case 7:
                imageViewStatus.setImageResource(R.drawable.have_done);
                text_str_int = R.string.done;
                break;
            // Case 2 has no body and falls through, so 2, 3 and 11 all add a close entry stamped
            // with the order's add time.
            case 2:
                //取消和关闭的都是显示
                //关闭订单和取消订单
            case 3:
            case 11:
                ti.time = mOrderShipResult.order.addTime;
                ti.mark = getString(R.string.close_desc);
                listTrack.add(ti);
                imageViewStatus.setImageResource(R.drawable.close);
                text_str_int = R.string.close;
                break;
            // Any other status, such as 4, shows the handler label, leaves the picture unchanged
            // and adds no track entry.
            default:
                text_str_int = R.string.handler;
                break;
        }
        tv.setText(getString(text_str_int));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pay is null until a button is clicked, and instanceof is false for null, so nothing is
        // forwarded before then.
        if (pay instanceof UnionPay) {
            ((UnionPay) pay).onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the pending fetch and its dialog are handed to
        // ActivityUtil while the activity still exists.
        ActivityUtil.cancelTask(mGetOrderShipTask);
        ActivityUtil.dismissDialog(dialog);
        super.onDestroy();
    }

    /**
     * get returns any type, which String.valueOf turns into text, so a long 123 becomes "123".
     */
    private void getIntentWord() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("orderSn") != null) {
                orderSn = String.valueOf(getIntent().getExtras().get("orderSn"));
            }
        }
    }

    /**
     * Given to the track adapter and serving its cancel button and its order and time row.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.cancelOrderBtn:
                    // Cancelling needs confirmation: the request starts only from the dialog's
                    // button, and only when pd is not showing, so repeated taps do not send
                    // parallel cancels.
                    dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_CANCEL_ORDER_DIALOG, getString(R.string.confrim_cancel_order));
                    dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                        @Override
                        public void btnOnClickListener(View view) {
                            if (pd == null || (!pd.isShowing())) {
                                pd = ProgressDialog.show(mContext, "", getString(R.string.wait));
                                CancelOrderTask mCancelOrderTask = new CancelOrderTask();
                                mCancelOrderTask.execute("");
                            }

                        }
                    });
                    break;
                case R.id.llOrderandTime:
                    Intent intent = new Intent(mContext, ActivityOrderDetailDisplay.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("isHistory", isHistory);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Returns either the server result or the caught StopException, so onPostExecute can choose
     * what to do by the type of the result.
     */
    class CancelOrderTask extends AsyncTask<Object, String, Object> {
        boolean isSuccess = false;

        @Override
        protected Object doInBackground(Object... params) {
            Object cancelOrder = null;
            try {
                cancelOrder = DataManager.getInstance(mContext).getCancelOrder(
                        CacheData.getTerNo(mContext), CacheData.getWeblogId(),
                        CacheData.getUserId(mContext), orderSn);
            } catch (StopException e) {
                // Returning the exception instead of handling it here moves the error dialog to
                // the UI thread.
                cancelOrder = e;
                e.printStackTrace();
            }
            return cancelOrder;
        }

        @Override
        protected void onPostExecute(Object result) {
            ActivityUtil.dismissDialog(pd);
            if (result instanceof InsertOrderResult) {
                InsertOrderResult ior = (InsertOrderResult) result;
                // "1001" marks success, as it does for the fetch; on success the dialog's button
                // closes this screen, and otherwise the server's message is shown.
                if (ior.rsc.equals("1001")) {
                    dialogFactory.showDialog(DialogFactory.TYPE_CANCEL_ORDER_SUCCESS_DIALOG, "订单取消成功");
                    dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                        @Override
                        public void btnOnClickListener(View view) {
                            finish();
                        }
                    });
                } else {
                    dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, ior.msg);
                }
            } else if (result instanceof StopException) {
                StopException e = (StopException) result;
                // The error code is converted before getExceptionDialog picks the message.
                getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
            } else {
                // Any other result, including null, shows a generic failure.
                dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, "取消订单失败");
            }
        }
    }

    class GetOrderShipTask extends AsyncTask<Object, String, Object> {
        boolean isSuccess = false;

        @Override
        protected Object doInBackground(Object... params) {
            Object orderShip = null;
            try {
                orderShip = DataManager.getInstance(mContext).getOrderShip(
                        Utility.getTerNo(mContext), Utility.getWeblogId(),
                        CacheData.getUserId(mContext), orderSn, isHistory);
            } catch (StopException e) {
                orderShip = e;
                e.printStackTrace();
            }
            return orderShip;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Dismissed first, so the loading dialog goes away on success, on a server error and
            // on an exception alike.
            ActivityUtil.dismissDialog(dialog);
            if (result instanceof GetOrderShipResult) {
                XLog.d(TAG, "gerOrderShipResult()");
                mOrderShipResult = (GetOrderShipResult) result;
                XLog.d(TAG, "rsc=" + mOrderShipResult.rsc);
                // Only this branch makes mContent visible; on any other outcome the content stays
                // hidden.
                if (mOrderShipResult.rsc.equals("1001")) {
                    mContent.setVisibility(View.VISIBLE);
                    orderInfo = mOrderShipResult.order;
                    textViewOrderNo.setText("订单编号:" + orderInfo.orderSn);
                    XLog.d(TAG, "orderSn=" + orderInfo.orderSn);
                    XLog.d(TAG, "visible=" + mContent.getVisibility());
                    // Must run before the adapter is built, since it may replace
                    // mOrderShipResult.ship with a one-entry list and add a track entry.
                    getOrderStatus(orderInfo.orderStatus, textViewOrderState);
                    AdapterforOrderTrack adapterforOrderTrack = new AdapterforOrderTrack(mContext,
                            mOrderShipResult.ship, mOrderShipResult.order);
                    adapterforOrderTrack.setOnClickListener(mOnClickListener);
                    OrderTrackListView orderTrackListView = (OrderTrackListView) findViewById(R.id.trackListView);
                    orderTrackListView.setAdapter(adapterforOrderTrack);
                } else {
                    getDialog(mOrderShipResult.msg);
                }
            } else if (result instanceof StopException) {
                StopException e = (StopException) result;
                getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
            }
        }
    }

    /**
     * 支付按钮点击：支付宝或银联在线支付
     */
    View.OnClickListener payListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // PayFactory receives 1 for Alipay and 5 for UnionPay online payment; the callback is
            // set before pay() so the result reaches onCallback.
            PayFactory payFactory = new PayFactory();
            switch (v.getId()) {
                case R.id.alipayBtn:
                    payWay = "支付宝";
                    pay = payFactory.createPay(ActivityOrderTrack.this, 1);
                    pay.setPayCallback(ActivityOrderTrack.this);
                    pay.pay(orderSn, CacheData.getUserId(getBaseContext()));
                    break;
                case R.id.unionBtn:
                    payWay = "银联在线支付";
                    pay = payFactory.createPay(ActivityOrderTrack.this, 5);
                    pay.setPayCallback(ActivityOrderTrack.this);
                    pay.pay(orderSn, CacheData.getUserId(getBaseContext()));
                    break;
            }
        }
    };

    @Override
    public void onCallback(boolean success) {
        if (success) {
            dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "支付成功");
            dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
                @Override
                public void btnOnClickListener(View view) {
                    Intent intent = new Intent(mContext, ActivityPaySuccess.class);
                    intent.putExtra("orderNo", orderInfo.orderSn);
                    // The amount paid is the order's payable total, which the next screen shows.
                    intent.putExtra("payMoney", ActivityUtil.getStringPrice(orderInfo.totalPayable));
                    intent.putExtra("payWay", payWay);
                    // 未发货的订单可能没有物流信息
                    String sendWay = null;
                    // sendWay stays null when there are no shipments; ActivityPaySuccess then
                    // reads the missing extra as "null" and shows its default label.
                    if (mOrderShipResult.ship != null && mOrderShipResult.ship.size() != 0) {
                        sendWay = mOrderShipResult.ship.get(0).shipping_name;
                    }
                    intent.putExtra("sendWay", sendWay);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            getDialog("支付失败");
        }
    }
}
