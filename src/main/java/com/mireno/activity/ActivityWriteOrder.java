/*
 * Drives the order-entry screen: it gathers a delivery address, a payment method, a shipping
 * method, a delivery time, an invoice, a red packet and account balance, shows the running total,
 * and submits the order. Startup restores the last saved choices from a per-user cache file, then
 * starts background tasks for the balance, the red-packet list and, when no cache exists, the
 * default address. Choosing an address runs GetPayAndSendTask, then setPayAndSend, then
 * getShipping, which starts GetShipTask; that task passes its result back into getShipping, so
 * payment must be chosen before shipping can load. Submitting runs AddOrderTask, which checks the
 * cart with isEffect and then inserts the order; background failures reach the UI through
 * mHandler. The selected ids and the money fields are shared by all these steps, and setMoney
 * recomputes the payable total from them.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.BaseResult;
import com.talnolin.dalbelix.net.result.GetAddressCountResult;
import com.talnolin.dalbelix.net.result.GetCartListResult;
import com.talnolin.dalbelix.net.result.GetDefaultAddressResult;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.GetPackageListResult;
import com.talnolin.dalbelix.net.result.GetShipAndPaymentResult;
import com.talnolin.dalbelix.net.result.GetShipResult;
import com.talnolin.dalbelix.net.result.GetUserMoneyResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.PaymentListAdapter;
import com.mireno.adapter.ShippingListAdapter;
import com.mireno.model.CardInfo;
import com.mireno.model.ModelOrderShip;
import com.mireno.model.ModelPayAndSend;
import com.mireno.model.OrderInfo;
import com.mireno.model.PackageInfo;
import com.mireno.model.Payment;
import com.mireno.model.Shipping;
import com.mireno.model.UpdateCartInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.IntegerUtil;
import com.mireno.view.AccountPayDialog;
import com.mireno.view.DialogFactory;
import com.mireno.view.MarqueeTextView;
import com.mireno.view.SecondListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单填写并提交页面
 * 
 */

public class ActivityWriteOrder extends MyActivity {
    /**
     * Log tag passed to every XLog call in this activity.
     */
    private static final String TAG = "ActivityWriteOrder";
    // Handler 消息
    private static final int USE_PACKAGE_FAIL = 0;
    /**
     * mHandler compares msg.what against these codes, so they only need to differ from each other.
     * CANCEL_PACKAGE_FAIL is accepted but does nothing.
     */
    private static final int USE_PACKAGE_SUCCESS = 3;
    private static final int CANCEL_PACKAGE_FAIL = 4;
    private static final int CANCEL_PACKAGE_SUCCESS = 5;
    private static final int HAS_ERROR = 6;
    private static final int SUBMIT_ERROR = 7;
    /**
     * Activity context, captured so that inner listeners and AsyncTask callbacks can build
     * dialogs, toasts and DataManager requests.
     */
    private Context mContext = this;
    /**
     * Shared footer; onActivityResult calls refreshCartNum on it after every returning screen.
     */
    BottomBar bottomBar;

    // 用户的账目（余额）
    double remain_Money;
    /**
     * Total account balance loaded by GetUserMoneyTask. remain_Money is derived from it as
     * account_Money minus surplus, rounded to two decimals.
     */
    double account_Money;
    /**
     * Goods amount read from the intent extra "account"; setMoney uses it as the base of every
     * total.
     */
    double pro_Money;
    /**
     * Label text for the red packet in use. When it is non-null at startup, a packet came in
     * through the intent, and initDefaultInfo marks the packet as used instead of loading the card
     * list.
     */
    public String usePackage = null;
    private TextView textViewBack, textViewOrder, tvTitle;
    /**
     * Row that opens AccountPayDialog, where the user picks how much balance to spend.
     */
    RelativeLayout rlAccountFee;
    private TextView tvAvailableAccountMoney;
    private TextView tvUseAccountFee;
    private TextView tvInvoice, tvOrderAddress, tvOrderPackage;
    private TextView tVProMoney;
    private TextView tVTranMoney;
    private TextView tvAccountMoney;
    private TextView tVMoney;
    private TextView tvPackMoney;
    /**
     * Message text shared between threads: isEffect and AddOrderTask write it in the background
     * before sending HAS_ERROR or SUBMIT_ERROR, and mHandler reads it on the UI thread.
     */
    private String error = "";
    // 地址
    private String addressText;
    /**
     * Close button of the rules banner; tapping it hides the whole mflLipper frame.
     */
    private ImageView mImgClose;
    // 判断地址是是从服务端取的
    private boolean isAddressFromServer = false;
    // 付款方式列表
    List<Payment> payList = null;
    // 配送方式列表
    List<Shipping> shipList = new ArrayList<Shipping>();

    // 送货时间列表
    List<Payment> shipTimeList = new ArrayList<Payment>();
    /**
     * Index into list, the card list. When a packet is already in use, mPackageArray has an extra
     * first row, "不使用红包", so listIndex is arrayIndex minus one; for example, row 2 maps to card 1.
     */
    private int listIndex;
    /**
     * Index into mPackageArray of the row the user picked; the success message in mHandler reads
     * the packet label through it.
     */
    private int arrayIndex;
    /**
     * Read before UsePackageTask is started from the chooser, and reset to false on each failure
     * or success path.
     */
    private boolean isUsingPackage = false;
    /**
     * Single progress dialog shared by several requests; its isShowing state is checked so that a
     * tap does not start a second request while one is pending.
     */
    ProgressDialog mProgressDialog = null;
    // 地址,付款 id 用来提交订单请求的
    String addressId = "", payId = "", sendCode = "", payCode = "", invoice = "", bestTime = "", bestTimeId = "";
    // terNo
    String terNo;
    // 浏览者ID
    String weblogId;
    // user_id
    private String userId;
    // 余额
    double surplus = 0;
    /**
     * Payable amount from setMoney, rounded to two decimals. When it is below zero, submitting is
     * refused.
     */
    private double allMoney;
    /**
     * Frame around the rule flipper; it is hidden when ruleList is empty or when the close button
     * is tapped.
     */
    FrameLayout mflLipper;
    /**
     * Display names of the chosen shipping and payment methods, passed on to ActivitySubmitOrder.
     * AddOrderTask may replace payWay with the name the server returns.
     */
    private String sendWay, payWay;
    /**
     * Expandable lists whose rows carry their index as the view tag; the click listeners set up in
     * onCreate read that tag.
     */
    SecondListView mPaySecondView, mShippingSecondView, mShipTimeSecondView;
    // 选择效果
    PaymentListAdapter paySecondAdapter;
    /**
     * Rotates one MarqueeTextView per rule from ruleList.
     */
    private ViewFlipper mViewFlipper;
    /**
     * Adapters are rebuilt on every setPayView, setShipView or setShipTimeView call, so they
     * always wrap the current list object.
     */
    ShippingListAdapter shipSecondAdapter;
    /**
     * Delivery times reuse the Payment model and its adapter: the name holds the time text and the
     * id holds "1" to "3".
     */
    PaymentListAdapter shipTimeSecondAdatper;

    /** 标题 */
    TextView mPayText, mShipText, mShipTimeText;

    /** 标题指示器 */
    ImageView mPayTitleArrow, mShipTitleArrow, mShipTimeTitleArrow;

    /** 标题头 */
    RelativeLayout rlPayHead, rlShipHead, rlShipTimeHead;

    /** 提示信息 */
    RelativeLayout rlPayHint, rlShipHint, rlShipTimeHint;

    /** 内容区域*/
    LinearLayout llPayContent, llShipContent, llShipTimeContent;

    // 上次保存的默认信息
    private String defaultAddressId, defaultPayId, defaultBestTimeId, defaultSendCode, defaultAddressText;
    /**
     * Promotion texts from the intent extra "ruleList"; each one becomes a line in the flipper.
     */
    private List<String> ruleList;
    // 对话框工厂
    private DialogFactory dialogFactory;
    // 获取默认地址 task
    GetDefaultAddressTask mGetDefaultAddressTask = null;
    // 获取地址个数 task
    GetAddressCountTask mGetAddressCountTask;
    // 是否是第一次加载
    private boolean isInit = true;
    // 是否显示提示
    private boolean isShowView = false;
    // 是否是使用过红包
    private boolean isUsedPackage = false;
    // 红包列表
    ArrayList<CardInfo> list = null;
    // 获取卡列表
    GetCardListTask mGetCardListTask;
    // 使用红包Task
    private UsePackageTask mUsePackageTask = null;
    // 取消红包
    private CancelUsePackageTask mCancelUsePackageTask = null;
    // 使用红包临时arrayIndex
    int temp = 0;
    // 订单金额
    double order_Money;
    // 配送金额
    double tran_Money;
    /**
     * Value of the red packet in use; setMoney subtracts it from the total.
     */
    double package_Money;
    // cardNo
    private String cardNo;
    // 红包描述列表
    private String[] mPackageArray;

    // 使用红包对话框
    private AlertDialog mAlertDialog;
    /**
     * Created on the main thread, so handleMessage runs on the UI thread. This is how
     * AddOrderTask.doInBackground can report HAS_ERROR and SUBMIT_ERROR and still show dialogs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The USE_ and CANCEL_ messages come from the packet tasks' onPostExecute; HAS_ERROR
            // and SUBMIT_ERROR come from the order submission running in the background.
            switch (msg.what) {
                case USE_PACKAGE_FAIL:// 使用红包失败
                    // Failure of the use request with no result object; the isUsingPackage flag
                    // was already cleared by the task.
                    Toast.makeText(mContext, "使用红包失败", 3000).show();
                    break;
                case CANCEL_PACKAGE_FAIL:
                    break;
                case USE_PACKAGE_SUCCESS:// 使用红包成功
                    // arrayIndex and listIndex were set by the chooser row in initAlertView; both
                    // point at the same card, offset by one when a "不使用红包" row exists.
                    XLog.d(TAG, "使用红包成功index=:" + arrayIndex + "  红包描述:" + mPackageArray[arrayIndex]);
                    usePackage = "已使用红包:" + mPackageArray[arrayIndex] + "元";
                    tvOrderPackage.setText(usePackage);
                    // The card's value becomes package_Money and the totals are redrawn. For
                    // example, goods 200, shipping 10, packet 20 and balance 0 give a payable
                    // amount of 190.
                    package_Money = list.get(listIndex).getCardMoney();
                    setMoney(pro_Money, tran_Money, package_Money);
                    Toast.makeText(mContext, mPackageArray[arrayIndex], 3000).show();
                    isUsingPackage = false;
                    isUsedPackage = true;
                    break;

                // After a successful cancel, the packet state is only reset once the user confirms
                // the dialog.
                case CANCEL_PACKAGE_SUCCESS:

                    dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "取消使用红包成功");
                    dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                        @Override
                        public void btnOnClickListener(View v) {
                            XLog.d(TAG, "onClick()");
                            usePackage = null;
                            isUsedPackage = false;
                            // Setting isInit to true and isShowView to false makes the reload only
                            // refresh the "使用红包(n)" label; it does not reopen the chooser.
                            isInit = true;
                            isShowView = false;
                            package_Money = 0;
                            setMoney(pro_Money, tran_Money, package_Money);
                            GetCardListTask mGetCardListTask = new GetCardListTask();
                            mGetCardListTask.execute("");

                        }
                    });

                    break;
                // The cart holds invalid goods (text built by isEffect); the only way forward is
                // to leave this screen and edit the cart.
                case HAS_ERROR:
                    ActivityUtil.dismissDialog(mProgressDialog);
                    dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "订单中" + error + "，不能结算，请返回购物袋进行编辑");
                    dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                        @Override
                        public void btnOnClickListener(View v) {
                            finish();

                        }
                    });
                    break;
                // The server refused the order; clearing isClickAdd lets the submit button start a
                // new AddOrderTask.
                case SUBMIT_ERROR:
                    ActivityUtil.dismissDialog(mProgressDialog);
                    isClickAdd = false;
                    getDialog(error);

                    break;
            }
        };
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activitywriteorder);
        // 友盟统计
        MobclickAgent.onEvent(this, "WriteOrderActivityPV");
        // =======底部公共部分========
        bottomBar = (BottomBar) findViewById(R.id.rlfooter);
        initBottomBar(bottomBar, true, 3);

        // These three identifiers go with every DataManager request made by this screen.
        terNo = Utility.getTerNo(mContext);
        weblogId = Utility.getWeblogId();
        userId = CacheData.getUserId(getBaseContext());
        // Must run before the views are filled: it supplies defaultAddressText, the cached payList
        // and shipList, and isAddressFromServer, which initDefaultInfo reads later.
        readDefaultInfo();

        // 初始化一个对话框工厂初始化对话框
        dialogFactory = new DialogFactory(mContext);
        // 红包标识View
        ivUsePackage = (ImageView) findViewById(R.id.usePackageArrow);

        // 滚动广告
        mViewFlipper = (ViewFlipper) findViewById(R.id.flipper);
        // 获取FameLayout
        mflLipper = (FrameLayout) findViewById(R.id.fllipper);

        mImgClose = (ImageView) findViewById(R.id.close);
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mflLipper.setVisibility(View.GONE);
            }
        });

        // Must precede initDefaultInfo and the first setMoney call, because it fills pro_Money,
        // package_Money, usePackage and ruleList.
        getIntentAccount();

        // =======头布局开始========
        // 返回
        textViewBack = (TextView) findViewById(R.id.textViewBack);
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下订单
        textViewOrder = (TextView) findViewById(R.id.textView2);
        textViewOrder.setText(R.string.submit);
        // 标题
        tvTitle = (TextView) findViewById(R.id.textView1);
        tvTitle.setText(R.string.write_order);

        // Submit button; mOnClickListener tells it apart from the other rows by view id.
        textViewOrder.setOnClickListener(mOnClickListener);

        // 地址
        RelativeLayout rladdress = (RelativeLayout) findViewById(R.id.rladdress);
        rladdress.setOnClickListener(mOnClickListener);
        tvOrderAddress = (TextView) findViewById(R.id.tvOrderAddress);
        // Shows the address cached from the last successful order; otherwise only a hint is shown
        // until an address is chosen.
        if (defaultAddressText != null) {
            addressText = defaultAddressText;
            tvOrderAddress.setText(defaultAddressText);
        } else {
            tvOrderAddress.setHint("请选择收货人");
        }
        // 发票
        RelativeLayout rlinvoice = (RelativeLayout) findViewById(R.id.rlinvoice);
        rlinvoice.setOnClickListener(mOnClickListener);
        // 余额
        rlAccountFee = (RelativeLayout) findViewById(R.id.rlAccountFeePay);
        // 可用余额
        tvAvailableAccountMoney = (TextView) findViewById(R.id.tvAvailableAccountFee);
        // account_Money is still 0 here; GetUserMoneyTask rewrites this label when the balance
        // arrives.
        tvAvailableAccountMoney.setText(mContext.getString(R.string.canUseFee, ActivityUtil.getStringPrice(account_Money)));
        // 发票
        tvInvoice = (TextView) findViewById(R.id.tvInvoice);
        // 红包
        tvOrderPackage = (TextView) findViewById(R.id.tvOrderPackage);
        // 判断是否支持红包
        rlPackage = (RelativeLayout) findViewById(R.id.rlPackage);
        // The intent decides whether red packets apply; when they do not, the row is hidden and
        // given no click listener.
        boolean isSupportPack = getIntent().getExtras().getBoolean("isSupportPack");
        if (!isSupportPack) {
            rlPackage.setVisibility(View.GONE);
            rlPackage.setOnClickListener(null);
        } else {
            rlPackage.setOnClickListener(mOnClickListener);
        }

        tVProMoney = (TextView) findViewById(R.id.tVProMoney);
        tVTranMoney = (TextView) findViewById(R.id.tVTranMoney);
        tvAccountMoney = (TextView) findViewById(R.id.tVAccountMoney);
        tvUseAccountFee = (TextView) findViewById(R.id.tvOrderAccountFee);
        tVMoney = (TextView) findViewById(R.id.tVMoney);
        tvPackMoney = (TextView) findViewById(R.id.tVPackMoney);
        // The balance row opens AccountPayDialog from mOnClickListener.
        rlAccountFee.setOnClickListener(mOnClickListener);
        // 内容布局
        mPaySecondView = (SecondListView) findViewById(R.id.paySecondView);
        mShippingSecondView = (SecondListView) findViewById(R.id.shippingSecondView);
        mShipTimeSecondView = (SecondListView) findViewById(R.id.shipTimeSecondView);
        // 标题
        mPayText = (TextView) findViewById(R.id.tvPay);
        mShipText = (TextView) findViewById(R.id.tvShip);
        mShipTimeText = (TextView) findViewById(R.id.tvShipTime);
        // 内容所在布局
        llPayContent = (LinearLayout) findViewById(R.id.llPayContent);
        llShipContent = (LinearLayout) findViewById(R.id.llShipContent);
        llShipTimeContent = (LinearLayout) findViewById(R.id.llShipTimeContent);
        /** 标题指示器 */
        mPayTitleArrow = (ImageView) findViewById(R.id.payTitleArrow);
        mShipTitleArrow = (ImageView) findViewById(R.id.shipTitleArrow);
        mShipTimeTitleArrow = (ImageView) findViewById(R.id.shipTimeTitleArrow);

        /** 标题头 */
        rlPayHead = (RelativeLayout) findViewById(R.id.rlPayHead);
        rlShipHead = (RelativeLayout) findViewById(R.id.rlShippingHead);
        rlShipTimeHead = (RelativeLayout) findViewById(R.id.rlShipTimeHead);
        /** 提示信息 */
        rlPayHint = (RelativeLayout) findViewById(R.id.paySelectHint);
        rlShipHint = (RelativeLayout) findViewById(R.id.shipSelectHint);
        rlShipTimeHint = (RelativeLayout) findViewById(R.id.shipTimeSelectHint);

        // 付款方式 监听事件
        mPaySecondView.setOnClickListener(new View.OnClickListener() {
            // Tapping a payment row stores its name, id and code, and marks only that row as
            // default. Shipping options depend on payId, so shipping is reloaded only when the
            // choice actually changes.
            @Override
            public void onClick(View v) {
                XLog.d(TAG, "onClick");
                // Reset to the cached id first; the payId of the tapped row overwrites it a few
                // lines down.
                payId = defaultPayId;
                int index = (Integer) v.getTag();
                // 拿到point中的信息
                Payment payInfo = payList.get(index);

                String temp = payInfo.getPayName();
                // Names longer than 13 characters are cut for the header; a 20-character name
                // shows as its first 13 characters followed by "...".
                if (temp.length() > 13) {
                    temp = temp.substring(0, 13) + "...";
                }
                mPayText.setText(":" + temp);
                payWay = payInfo.getPayName();
                payId = payInfo.getPayId();
                payCode = payInfo.getPayCode();
                // 设置选中状态
                if (!payInfo.isDefault()) {
                    payInfo.setDefault(true);
                    XLog.d(TAG, payList.toString());
                    for (int i = 0; i < payList.size(); i++) {
                        Payment single = payList.get(i);
                        if (i != index)
                            single.setDefault(false);
                    }
                    // Clears the current shipping choice and cost, then starts GetShipTask for the
                    // new payId.
                    getShipping(null);
                }

                // Passing VISIBLE makes setPayView close the list after a pick.
                setPayView(View.VISIBLE);
            }
        });
        // Tapping a shipping row stores its code, name and price, and redraws the totals straight
        // away.
        mShippingSecondView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int location = (Integer) v.getTag();
                Shipping shipping = shipList.get(location);
                // The header text is taken from the tapped row's own title view, not from the
                // Shipping model.
                TextView shipName = (TextView) v.findViewById(R.id.tvTitle);
                mShipText.setText(":" + shipName.getText());
                sendWay = shipping.shippingName;
                // The price is stored even for free-mail orders; setMoney leaves it out when
                // IS_FREE_MAIL is set.
                tran_Money = shipping.shippingPrice;
                sendCode = shipping.shippingCode;
                setMoney(pro_Money, tran_Money, package_Money);
                if (!shipping.isDefault) {
                    shipping.isDefault = true;
                    XLog.d(TAG, shipList.toString());
                    for (int i = 0; i < shipList.size(); i++) {
                        Shipping single = shipList.get(i);
                        if (i != location)
                            single.isDefault = false;
                    }
                }

                setShipView(View.VISIBLE);

            }
        });

        // Tapping a delivery-time row stores its text as bestTime and its id as bestTimeId;
        // AddOrderTask sends bestTime, and saveDefaultInfo stores bestTimeId.
        mShipTimeSecondView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int location = (Integer) v.getTag();
                Payment point = shipTimeList.get(location);
                String shipTime = point.getPayName();
                if (shipTime.length() > 13) {
                    shipTime = shipTime.subSequence(0, 13) + "...";
                }
                mShipTimeText.setText(":" + shipTime);
                bestTime = point.getPayName();
                bestTimeId = point.getPayId();
                if (!point.isDefault()) {
                    point.setDefault(true);
                    for (int i = 0; i < shipTimeList.size(); i++) {
                        Payment single = shipTimeList.get(i);
                        if (i != location) {
                            single.setDefault(false);
                        }
                    }
                }
                setShipTimeView(View.VISIBLE);

            }
        });

        // 初始化默认信息
        initDefaultInfo();
        // 设置金额
        setMoney(pro_Money, tran_Money, package_Money);
        // Each header passes its content's current visibility to the set*View methods, which open
        // the section on GONE and close it otherwise, so a tap toggles the section.
        rlPayHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayView(llPayContent.getVisibility());
            }
        });
        rlShipHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShipView(llShipContent.getVisibility());

            }
        });
        rlShipTimeHead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setShipTimeView(llShipTimeContent.getVisibility());

            }
        });
    }

    /**
     * 设置商品金额
     * 
     * @param pro_Money
     */
    private void setMoney(double pro_Money, double tran_Money, double package_Money) {

        // Recomputes the shown amounts. Without free mail, order_Money is goods plus shipping and
        // allMoney is that minus packet and balance; with free mail, shipping is dropped from
        // both. Example: goods 100, shipping 8, packet 10, balance 5 give order 108 and payable
        // 93, or with free mail order 100 and payable 85.
        tVProMoney.setText("商品金额:￥" + ActivityUtil.getStringPrice(pro_Money));
        // 判断是否能免邮
        if (ActivityShopCart.IS_FREE_MAIL) {
            order_Money = pro_Money;
            allMoney = pro_Money - package_Money - surplus;
            tVTranMoney.setText("运       费:￥0.00");
        } else {
            order_Money = pro_Money + tran_Money;
            tVTranMoney.setText("运       费:￥" + ActivityUtil.getStringPrice(tran_Money));
            allMoney = pro_Money + tran_Money - package_Money - surplus;

        }
        // Rounded to two decimals, which also clears double noise such as 92.99999999 before the
        // negative check on submit.
        allMoney = IntegerUtil.round(allMoney, 2);
        tvPackMoney.setText("红       包:￥" + ActivityUtil.getStringPrice(package_Money));
        tvAccountMoney.setText("余       额:￥" + ActivityUtil.getStringPrice(surplus));
        tVMoney.setText("应付金额: ￥" + ActivityUtil.getStringPrice(allMoney));

    }

    // 判断是否能提交订单
    // 购物袋类
    private GetCartListResult mGetCartListResult;

    /**
     * 获取购物车列表信息
     */
    public boolean isEffect() throws StopException {
        // Runs on AddOrderTask's background thread. It reloads the cart and collects every problem
        // into error, one per line, and returns true only when no problem was found.
        XLog.d(TAG, "isEffect()");
        boolean flag = true;
        // 是否有无效商品
        boolean hasEffect = false;
        // 错误信息
        error = "";
        try {
            // 购物车
            GetCartListResult result = DataManager.getInstance(mContext).getCartList(terNo, weblogId, userId, "");
            // The request result is checked for both the cart type and StopException; a
            // StopException is rethrown with its error code.
            if (result instanceof GetCartListResult) {
                // 购物车列表
                mGetCartListResult = result;
                // Server error lines take precedence: out-of-stock goods are only listed when
                // errorInfo is empty.
                if (mGetCartListResult.errorInfo != null && mGetCartListResult.errorInfo.size() != 0) {
                    for (int i = 0; i < mGetCartListResult.errorInfo.size(); i++) {
                        error += mGetCartListResult.errorInfo.get(i) + "\n";
                    }
                } else if (mGetCartListResult.list != null && mGetCartListResult.list.size() != 0) {
                    List<UpdateCartInfo> listDetailCartInfo = mGetCartListResult.list;
                    for (UpdateCartInfo updateCartInfo : listDetailCartInfo) {
                        // outStock "1" marks an item as out of stock; its name, colour and size go
                        // into the message.
                        if (updateCartInfo.outStock.equals("1")) {
                            error += "商品" + updateCartInfo.goods_name + "(" + updateCartInfo.color_name + updateCartInfo.size_name + ")缺货"
                                    + "\n";
                        }
                    }
                }
                // Items whose isEffective is "1" are listed as expired, whatever the earlier
                // branch added.
                if (mGetCartListResult.list != null && mGetCartListResult.list.size() != 0) {
                    for (int i = 0; i < mGetCartListResult.list.size(); i++) {
                        UpdateCartInfo ui = mGetCartListResult.list.get(i);
                        if (ui.isEffective.equals("1")) {
                            hasEffect = true;
                            error += "商品" + ui.goods_name + "(" + ui.color_name + ui.size_name + ")" + "已过期\n";
                        }
                    }

                    // Drops the final newline, so "A\nB\n" becomes "A\nB". This trim only happens
                    // when the cart list is non-empty; error lines with an empty list keep their
                    // trailing newline.
                    if (error != null && !error.equals("")) {
                        error = error.substring(0, error.lastIndexOf("\n"));
                    }
                }
                // An empty error text is the only case that allows the order to go through.
                if (error == null || error.equals("")) {
                    // 没有错误信息
                    flag = true;
                } else {
                    flag = false;

                }

            } else if ((Object) result instanceof StopException) {
                StopException e = (StopException) (Object) result;
                throw new StopException(e.getErrorCode(), e);
            }
            return flag;
        } catch (StopException e) {
            e.printStackTrace();
            // AddOrderTask shows the notice from onPostExecute, on the UI thread.
            throw e;
        }

    }

    /**
     * 点击监听器
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves every row: submit, address, invoice, red packet and balance,
            // told apart by view id.
            int i = v.getId();
            /**
             * 下订单
             */
            if (i == R.id.textView2) {
                // Collects the names of missing fields joined by "、". With address and payment
                // missing, the text is "收货地址、付款方式、", and the trim below gives "收货地址、付款方式".
                StringBuffer temp = new StringBuffer();
                boolean isSubmit = true;
                if ("".equals(addressId)) {

                    temp.append("收货地址、");
                    isSubmit = false;
                }
                if ("".equals(payId)) {
                    temp.append("付款方式、");
                    isSubmit = false;
                }
                if ("".equals(sendCode)) {
                    temp.append("配送方式、");
                    isSubmit = false;
                }
                if ("".equals(bestTime)) {

                    temp.append("送货时间、");
                    isSubmit = false;
                }
                String alertInfo = temp.toString();
                if (alertInfo != null && !alertInfo.equals("")) {
                    alertInfo = temp.substring(0, alertInfo.lastIndexOf("、"));
                }
                // Submission needs all four fields; a negative payable amount means balance and
                // packet together exceed the order, and the user is asked to redo the balance.
                if (isSubmit) {
                    // 如果订单为负 则出错
                    if (allMoney < 0) {
                        getDialog("余额使用不正确，请重新使用余额");
                    } else {

                        // A visible progress dialog means another request is still running.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {

                            return;
                        }
                        mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.wait));
                        // isClickAdd blocks a second AddOrderTask. It is cleared in onPostExecute
                        // when there is a result, and by SUBMIT_ERROR when there is none.
                        if (!isClickAdd) {
                            isClickAdd = true;
                            mAddOrderTask = new AddOrderTask();
                            mAddOrderTask.execute();
                        } else {
                            ActivityUtil.dismissDialog(mProgressDialog);
                        }
                    }

                } else {
                    dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, "请填写(" + alertInfo + ")");

                }
            } else if (R.id.rladdress == i) {
                // The address count decides whether GetAddressCountTask opens the address list or
                // the new-address form.
                XLog.d(TAG, "===pd=" + mProgressDialog);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    return;
                }
                mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.wait));
                mGetAddressCountTask = new GetAddressCountTask();
                mGetAddressCountTask.execute("");
            } else if (R.id.rlinvoice == i) {
                // REQUEST_TYPE_INVOICE

                Intent intent = new Intent(ActivityWriteOrder.this, ActivityInvoiceHead.class);
                // 传入发票
                intent.putExtra("invoice", tvInvoice.getText());
                // The current invoice text goes to the invoice screen; its result comes back under
                // REQUEST_TYPE_INVOICE.
                startActivityForResult(intent, REQUEST_TYPE_INVOICE);

            } else if (R.id.rlPackage == i) {
                // The arrow is visible only after a card-list load found cards, or a packet is
                // already in use. isShowView true with isInit false makes the next list result
                // open the chooser.
                if (ivUsePackage.getVisibility() == View.VISIBLE) {
                    isShowView = true;
                    isInit = false;
                    XLog.d(TAG, "onClick()");
                    mProgressDialog = ActivityUtil.getProgressDialog(mContext, "正在加载红包");

                    GetCardListTask mGetCardListTask = new GetCardListTask();
                    mGetCardListTask.execute("1");
                } else {
                    getDialog("无可使用的红包");
                }

            } else if (R.id.rlAccountFeePay == i) {
                // The dialog gets the current payable amount and the remaining balance, so the
                // user can spend at most what is left.
                final AccountPayDialog apDialog = new AccountPayDialog(mContext, allMoney, remain_Money);
                apDialog.show();
                // 设置按钮监听
                apDialog.setOnBtnClick(new AccountPayDialog.DialogBtnListener() {

                    @Override
                    public void onBtnClick(View v) {
                        switch (v.getId()) {
                        case R.id.tv_confirm:
                            XLog.d(TAG, "confrim()");
                            // A valid entry is added to surplus rather than replacing it. For
                            // example, balance 50, an earlier 10, and a new 15 give surplus 25 and
                            // remaining 25.
                            if (apDialog.isUseAccountMoney) {
                                if (apDialog.checkMoney()) {
                                    apDialog.dismiss();
                                    XLog.d(TAG, "使用余额" + apDialog.getAccountMoney());
                                    surplus += apDialog.getAccountMoney();
                                    remain_Money = IntegerUtil.round(account_Money - surplus, 2);
                                    // 设置所用余额
                                    setMoney(pro_Money, tran_Money, package_Money);

                                } else {
                                    // The check failed: the balance is fully restored, surplus
                                    // goes back to 0, and the dialog stays open.
                                    remain_Money = account_Money;
                                    surplus = 0;
                                }
                            } else {
                                // Unchecking balance use drops every amount applied so far.
                                apDialog.dismiss();
                                surplus = 0;
                                remain_Money = account_Money;

                                setMoney(pro_Money, tran_Money, package_Money);
                            }
                            // Both labels are rewritten on every confirm, whichever branch ran.
                            tvUseAccountFee.setText(mContext.getString(R.string.useAccountFee, surplus));
                            tvAvailableAccountMoney.setText(mContext.getString(R.string.canUseFee, remain_Money));

                            break;

                        case R.id.tv_cancel:
                            apDialog.dismiss();
                            break;
                        }

                    }
                });
            }
        }
    };

    /**
     * 取消使用红包Task
     * 
     */
    class CancelUsePackageTask extends AsyncTask<Object, String, Object> {

        /**
         * Asks the server to release the packet in use. A StopException is returned as the result
         * so that onPostExecute, on the UI thread, can show it.
         */
        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getCancelUsePackage(terNo, weblogId, userId);
            } catch (StopException e) {
                e.printStackTrace();
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            // The result is skipped when the task was cancelled. "1001" is the success code
            // checked by every request on this screen.
            if (mCancelUsePackageTask == null || !mCancelUsePackageTask.isCancelled()) {

                if (result == null) {

                    mHandler.sendEmptyMessage(CANCEL_PACKAGE_FAIL);
                } else if (result instanceof BaseResult) {
                    BaseResult br = (BaseResult) result;
                    if ("1001".equals(br.rsc)) {
                        mHandler.sendEmptyMessage(CANCEL_PACKAGE_SUCCESS);

                    } else {
                        Toast.makeText(mContext, br.msg, 3000).show();
                    }
                } else if (result instanceof StopException) {
                    StopException e = (StopException) result;
                    // Maps the request error code to the code getExceptionDialog uses to pick its
                    // message.
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                }
            }

        }
    }

    /**
     * 使用红包Task
     * 
     */
    class UsePackageTask extends AsyncTask<Object, String, Object> {

        /**
         * params[0] is the cardNo chosen in initAlertView.
         */
        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getUsePackage(terNo, weblogId, userId, (String) params[0]);
            } catch (StopException e) {
                e.printStackTrace();
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            // The "正在使用红包" dialog is dismissed before the cancel check, so it closes even for a
            // cancelled task.
            ActivityUtil.dismissDialog(mProgressDialog);
            if (mUsePackageTask == null || !mUsePackageTask.isCancelled()) {
                // 如果失败就为空
                if (result == null) {

                    isUsingPackage = false;
                    mHandler.sendEmptyMessage(USE_PACKAGE_FAIL);
                } else if (result instanceof BaseResult) {
                    BaseResult br = (BaseResult) result;
                    if ("1001".equals(br.rsc)) {
                        mHandler.sendEmptyMessage(USE_PACKAGE_SUCCESS);
                    } else {
                        isUsingPackage = false;
                        Toast.makeText(mContext, br.msg, 3000).show();
                    }
                } else if (result instanceof StopException) {
                    isUsingPackage = false;
                    StopException e = (StopException) result;
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                }
            }
        }
    }

    /**
     * 获取红包列表Task
     * 
     */
    class GetCardListTask extends AsyncTask<Object, String, Object> {

        /**
         * Loads the user's usable cards with fixed arguments; the task's own parameters are not
         * passed on.
         */
        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getCartPackageList(terNo, weblogId, userId, null, "desc", "1");
            } catch (StopException e) {
                e.printStackTrace();
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Also closes the "正在加载红包" dialog shown when the packet row is tapped.
            if (mGetCardListTask == null || !mGetCardListTask.isCancelled()) {
                ActivityUtil.dismissDialog(mProgressDialog);
                if (result == null) {

                } else if (result instanceof GetPackageListResult) {
                    GetPackageListResult gplr = (GetPackageListResult) result;
                    if ("1001".equals(gplr.rsc)) {
                        // list is kept for the chooser; initAlertView and the USE_PACKAGE_SUCCESS
                        // message read the picked card from it.
                        list = (ArrayList<CardInfo>) gplr.list;
                        if (list != null && list.size() != 0) {
                            // 如果当前有使用红包则长度+1否则 相等
                            int startIndex = 0;
                            // With a packet in use, row 0 is "不使用红包" and cards shift down one. Two
                            // cards give ["不使用红包", card0, card1].
                            if (isUsedPackage) {
                                mPackageArray = new String[list.size() + 1];
                                mPackageArray[0] = "不使用红包";
                                startIndex = 1;
                            } else {
                                mPackageArray = new String[list.size()];
                            }
                            for (int i = 0; i < list.size(); i++) {
                                CardInfo cardInfo = list.get(i);
                                StringBuffer sb = new StringBuffer();
                                // Each row reads "订单满<limit>减<value>" from the card.
                                sb.append("订单满" + cardInfo.getCardLimitMoney() + "减" + cardInfo.getCardMoney());
                                mPackageArray[i + startIndex] = sb.toString();
                            }
                            // 如果可以使用则显示
                            ivUsePackage.setVisibility(View.VISIBLE);
                            // On the first load only the count label changes; a load started by
                            // tapping the row opens the chooser instead.
                            if (isInit) {
                                tvOrderPackage.setText("使用红包(" + list.size() + ")");
                            } else {
                                if (isShowView) {
                                    initAlertView();
                                }
                            }
                        } else {
                            // 如果是已使用的
                            if (isUsedPackage) {
                                mPackageArray = new String[1];
                                mPackageArray[0] = "不使用红包";
                                if (isShowView) {
                                    initAlertView();
                                }
                            } else {
                                // 无红包可使用状态
                                if (!isInit) {
                                    getDialog(R.string.no_redpackage);
                                }
                                tvOrderPackage.setText("使用红包(0)");
                                ivUsePackage.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // The server refused the list; its message is shown.
                        getDialog(gplr.msg);
                    }
                } else if (result instanceof StopException) {
                    StopException e = (StopException) result;
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                }
            }
        }
    }

    /**
     * Its visibility also decides whether tapping the packet row loads the chooser.
     */
    private ImageView ivUsePackage;
    RelativeLayout rlPackage;
    /**
     * 初始化默认信息
     */
    public void initDefaultInfo() {
        // Adds the three fixed delivery-time choices, with ids "1" to "3"; each call appends
        // another three. It then reapplies the cached time, address, shipping and payment choices,
        // and starts the startup requests.
        Payment time1 = new Payment();
        time1.setPayId("1");
        time1.setPayName("工作日，节假日，双休日均可送货");
        time1.setDefault(false);
        shipTimeList.add(time1);
        Payment time2 = new Payment();
        time2.setPayId("2");
        time2.setPayName("工作日送货(节假日，双休日不配送)");
        time2.setDefault(false);
        shipTimeList.add(time2);
        Payment time3 = new Payment();
        time3.setPayId("3");
        time3.setPayName("节假日，双休日送货(工作日不配送)");
        time3.setDefault(false);
        shipTimeList.add(time3);

        XLog.d(TAG, "init() defaultBestTimeId=" + defaultBestTimeId);
        // The cached time id is matched by equals; when nothing is cached, no row matches, and
        // bestTime stays "", which blocks submission until a time is picked.
        for (Payment point : shipTimeList) {
            XLog.d(TAG, "bestTimeid = " + point.getPayId());
            if (!point.getPayId().equals(defaultBestTimeId)) {
                continue;
            } else {
                String shipTime = point.getPayName();
                mShipTimeText.setText(":" + shipTime);
                point.setDefault(true);
                bestTime = point.getPayName();
                bestTimeId = point.getPayId();
                break;
            }
        }

        // A cached address is used as-is for submission, without asking the server again.
        if (defaultAddressId != null) {
            addressId = defaultAddressId;
        }

        // 有地址时展开送货时间
        if (addressId != null && !"".equals(addressId)) {
            // With an address, passing GONE opens the time list; without one, the call toggles the
            // "choose an address first" hint instead.
            setShipTimeView(View.GONE);
        } else {
            setShipTimeView(View.VISIBLE);
        }

        // 如果配送方式不为空
        if (shipList != null && shipList.size() != 0) {
            // shipList is the cached list here; the matching code fills sendCode, sendWay and
            // tran_Money, with the price shown as zero under free mail.
            for (Shipping ship : shipList) {
                if (ship.shippingCode.equals(defaultSendCode)) {
                    if (ActivityShopCart.IS_FREE_MAIL) {
                        mShipText.setText(":" + ship.shippingName + " (免邮" + " ￥" + 0.0 + ")");

                    } else {
                        mShipText.setText(":" + ship.shippingName + " (配送费" + "  ￥" + ship.shippingPrice + ")");
                    }
                    sendCode = defaultSendCode;
                    sendWay = ship.shippingName;
                    tran_Money = ship.shippingPrice;
                    ship.isDefault = true;
                    break;
                }
            }
            setShipView(View.GONE);
        }

        if (payList != null && payList.size() != 0) {
            // Reselects the cached payment from the cached payList, cutting the header name to 13
            // characters as the click handler does.
            for (Payment payInfo : payList) {
                if (!payInfo.getPayId().equals(defaultPayId)) {
                    continue;
                } else {
                    String temp = payInfo.getPayName();
                    if (temp.length() > 13) {
                        temp = temp.substring(0, 13) + "...";
                    }
                    mPayText.setText(":" + temp);
                    payId = defaultPayId;
                    payWay = payInfo.getPayName();
                    payCode = payInfo.getPayCode();
                    payInfo.setDefault(true);
                    break;
                }
            }
            setPayView(View.GONE);
        }
        // The balance is always loaded; the default address is only fetched when readDefaultInfo
        // found no cache file.
        mGetUserMoneyTask = new GetUserMoneyTask();
        mGetUserMoneyTask.execute("");
        if (isAddressFromServer) {
            mGetDefaultAddressTask = new GetDefaultAddressTask();
            mGetDefaultAddressTask.execute("");
        }
        // 判断是否使用红包
        XLog.d(TAG, "usePackage=" + usePackage);
        // A packet from the intent is treated as already applied, so the chooser will offer
        // "不使用红包" first; otherwise the card list is loaded just to show the count.
        if (this.usePackage != null) {
            isInit = false;
            tvOrderPackage.setText(usePackage);

            isUsedPackage = true;

        } else {
            isShowView = false;
            isInit = true;
            mGetCardListTask = new GetCardListTask();
            mGetCardListTask.execute("");
        }

        // The banner is shown only when the intent carried rules.
        if (ruleList == null || ruleList.size() == 0) {
            mflLipper.setVisibility(View.GONE);
        } else {
            mflLipper.setVisibility(View.VISIBLE);

            // Fill-parent parameters with weight 16, passed to addView for every marquee line.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    16f);
            for (String ruleInfo : ruleList) {
                MarqueeTextView adView = new MarqueeTextView(mContext);

                adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

                adView.setText(ruleInfo);
                adView.setTextColor(Color.WHITE);
                adView.setTextSize(16);
                adView.setGravity(Gravity.CENTER);
                adView.setSingleLine(true);
                adView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A repeat limit of -1 makes the marquee scroll without end.
                adView.setMarqueeRepeatLimit(-1);

                mViewFlipper.addView(adView, lp);
                // Switches to the next rule every 3000 ms; setting the same value on each loop
                // pass changes nothing.
                mViewFlipper.setFlipInterval(3000);
            }

            // Starts rotating once all rules are added; the push-up animations set next are used
            // for each switch.
            mViewFlipper.startFlipping();
            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_up_in));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_up_out));
        }

    }

    /**
     * Shows mPackageArray as a single-choice list with row 0 checked. Picking a row either cancels
     * the packet in use or checks the card's rules and starts UsePackageTask; Cancel restores
     * arrayIndex.
     */
    public void initAlertView() {
        XLog.d(TAG, "=============initAlertView()===========");
        if (mPackageArray != null) {
            // Until a row is picked, arrayIndex holds the array length, which no row has.
            arrayIndex = mPackageArray.length;
            XLog.d(TAG, "packageArray.length=" + mPackageArray.length);
        }
        ActivityUtil.dismissDialog(mProgressDialog);
        mAlertDialog = new AlertDialog.Builder(mContext).setTitle("使用红包").setSingleChoiceItems(mPackageArray, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Stored before the offset is removed, since USE_PACKAGE_SUCCESS reads the label
                // through arrayIndex.
                arrayIndex = whichButton;
                // 如果之前有使用红包的话
                if (isUsedPackage) {
                    // 如果是第一个的话就是不使用
                    if (whichButton == 0) {
                        // Row 0 in the used-packet layout starts CancelUsePackageTask and closes
                        // the chooser.
                        mCancelUsePackageTask = new CancelUsePackageTask();
                        mCancelUsePackageTask.execute("");
                        if (mAlertDialog != null && mAlertDialog.isShowing())
                            mAlertDialog.dismiss();
                        return;
                    } else {
                        // 如果不是第一个
                        whichButton--;
                    }

                }

                // After the one-row shift, whichButton indexes list directly.
                listIndex = whichButton;
                XLog.d(TAG, "当前选中第" + (whichButton + 1) + "个红包");
                // 此处是用集合
                double limitMoney = list.get(listIndex).getCardLimitMoney();
                double cardMoney = list.get(listIndex).getCardMoney();
                cardNo = list.get(listIndex).getCardNo();
                XLog.d(TAG, "cardNo=" + list.get(listIndex).getCardNo() + "\nlimitMoney=" + limitMoney + "\ncardMoney=" + list.get(listIndex).getCardMoney()
                        + "\npro_Money=" + pro_Money);
                // Saves the picked row so that the Cancel button can restore arrayIndex from it.
                temp = arrayIndex;
                XLog.d(TAG, "orderMoney=" + order_Money);
                XLog.d(TAG, "limitMoney=" + limitMoney + " cardMoney=" + cardMoney + " surplus=" + surplus);
                // Two rules: the order amount must reach the card's limit, and the amount left
                // after balance must cover the card's value. Order 120, balance 30 and a "100 less
                // 20" card pass (90 ≥ 20); with balance 110 the card is refused (10 < 20).
                if (order_Money >= limitMoney && order_Money - surplus >= cardMoney) {

                    if (!isUsingPackage) {
                        mProgressDialog = ProgressDialog.show(mContext, "", "正在使用红包");
                        mUsePackageTask = new UsePackageTask();
                        mUsePackageTask.execute(cardNo);
                    }
                } else {
                    Toast.makeText(mContext, "不符合红包使用规则", 3000).show();
                }

                if (mAlertDialog != null && mAlertDialog.isShowing())
                    mAlertDialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancelling leaves the last picked index in place.
                arrayIndex = temp;
                if (mAlertDialog != null && mAlertDialog.isShowing())
                    mAlertDialog.dismiss();
            }
        }).create();
        // Window features have to be requested before the dialog's content is installed, which
        // happens on show, so this comes after create and before show.
        mAlertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAlertDialog.show();
    }

    // 显示付款方式
    public void setPayView(int visbale) {
        // The argument is the content's current visibility: GONE opens the list, anything else
        // closes it. With no payments, the hint row toggles instead and the adapter is left alone.
        XLog.d(TAG, "setPayView visible=" + visbale);
        if (visbale == View.GONE) {
            mPayTitleArrow.setImageResource(R.drawable.down_arrow);
            llPayContent.setVisibility(View.VISIBLE);
        } else {
            mPayTitleArrow.setImageResource(R.drawable.right_arrow);
            llPayContent.setVisibility(View.GONE);
        }
        if (payList == null || payList.size() == 0) {
            if (rlPayHint.getVisibility() == View.GONE) {
                mPayTitleArrow.setImageResource(R.drawable.down_arrow);
                rlPayHint.setVisibility(View.VISIBLE);
            } else {

                mPayTitleArrow.setImageResource(R.drawable.right_arrow);
                rlPayHint.setVisibility(View.GONE);
            }
        } else {
            rlPayHint.setVisibility(View.GONE);
            paySecondAdapter = new PaymentListAdapter(mContext, payList);
            mPaySecondView.setAdapter(paySecondAdapter);
        }
    }

    // 设置配送方式
    public void setShipView(int visible) {

        // Same toggle rules as setPayView; the hint appears when shipList is null or empty, which
        // happens while no payment is chosen.
        if (visible == View.GONE) {
            mShipTitleArrow.setImageResource(R.drawable.down_arrow);
            llShipContent.setVisibility(View.VISIBLE);
        } else {
            mShipTitleArrow.setImageResource(R.drawable.right_arrow);
            llShipContent.setVisibility(View.GONE);
        }

        if (shipList == null || shipList.size() == 0) {
            if (rlShipHint.getVisibility() == View.GONE) {
                mShipTitleArrow.setImageResource(R.drawable.down_arrow);
                rlShipHint.setVisibility(View.VISIBLE);
            } else {
                mShipTitleArrow.setImageResource(R.drawable.right_arrow);
                rlShipHint.setVisibility(View.GONE);

            }
        } else {
            rlShipHint.setVisibility(View.GONE);
            shipSecondAdapter = new ShippingListAdapter(mContext, shipList);
            mShippingSecondView.setAdapter(shipSecondAdapter);
        }
    }

    // 设置配送时间
    public void setShipTimeView(int visible) {
        // Delivery times need an address: without addressId the hint toggles instead of the list,
        // even though shipTimeList is always filled.
        XLog.d(TAG, "setShipTimeView()  visible=" + visible);
        if (visible == View.GONE) {

            mShipTimeTitleArrow.setImageResource(R.drawable.down_arrow);
            llShipTimeContent.setVisibility(View.VISIBLE);

        } else {
            mShipTimeTitleArrow.setImageResource(R.drawable.right_arrow);
            llShipTimeContent.setVisibility(View.GONE);

        }
        // An address is present only once addressId is non-empty, from the cache, the
        // default-address task or the address screen.
        if (addressId == null || addressId.equals("")) {
            if (rlShipTimeHint.getVisibility() == View.GONE) {
                mShipTimeTitleArrow.setImageResource(R.drawable.down_arrow);
                rlShipTimeHint.setVisibility(View.VISIBLE);
            } else {
                mShipTimeTitleArrow.setImageResource(R.drawable.right_arrow);
                rlShipTimeHint.setVisibility(View.GONE);

            }
        } else {
            rlShipTimeHint.setVisibility(View.GONE);
            shipTimeSecondAdatper = new PaymentListAdapter(mContext, shipTimeList);
            mShipTimeSecondView.setAdapter(shipTimeSecondAdatper);
        }
    }

    /**
     * 获取intent 中余额和红包
     */
    private void getIntentAccount() {
        // pro_Money is parsed from the text form of the extra, so a numeric string or a boxed
        // number both work; text that is not a number throws NumberFormatException.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("account") != null) {

                pro_Money = Double.parseDouble(String.valueOf(getIntent().getExtras().get("account")));

            }

            // A packet already applied upstream sets both its label text, built from its limit and
            // value, and package_Money.
            if (getIntent().getExtras().get("packageInfo") != null) {
                PackageInfo packageInfo = (PackageInfo) getIntent().getExtras().get("packageInfo");
                usePackage = "已使用红包:" + "订单满" + packageInfo.cardLimitMoney + "元减" + packageInfo.cardMoney + "元";
                package_Money = (packageInfo.cardMoney);

            }

            // The rule list arrives as a serialized ArrayList of strings; it may be null, and
            // initDefaultInfo treats null as no rules.
            ruleList = (ArrayList<String>) getIntent().getExtras().get("ruleList");

        }

    }

    /**
     * Request codes for the address and invoice screens; REQUEST_TYPE_LOGIN is used when the order
     * reply says the user is not logged in.
     */
    private static final int REQUEST_TYPE_ADDRESS = 0x01;
    private static final int REQUEST_TYPE_INVOICE = 0x02;
    // 未登录
    private static final int REQUEST_TYPE_LOGIN = 7;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new address changes which payments apply, so GetPayAndSendTask is started; the address
        // label itself is only updated in setPayAndSend.
        if (requestCode == REQUEST_TYPE_ADDRESS) {
            XLog.d(TAG, "REQUEST_TYPE_ADDRESS");
            XLog.d(TAG, "resultCode=" + resultCode);
            if (resultCode == RESULT_OK) {
                XLog.d(TAG, "data.getExtras=" + data.getExtras());
                if (null != data && null != data.getExtras()) {

                    addressId = data.getExtras().getString("addressId");
                    XLog.d(TAG, "===========onActivityResult  addressId=" + addressId);
                    addressText = data.getExtras().getString("addressText");
                    // The refresh only starts when no other request holds the progress dialog.
                    if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                        mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.update_add_pay));
                        // 使用地址
                        mGetPayAndSendTask = new GetPayAndSendTask();
                        mGetPayAndSendTask.execute("");
                    }
                }
            }
        } else if (requestCode == REQUEST_TYPE_INVOICE && resultCode == RESULT_OK) {
            // The returned invoice text is sent with the order; when it is non-empty, AddOrderTask
            // marks the invoice as needed.
            XLog.d(TAG, "REQUEST_TYPE_INVOICE");
            invoice = data.getExtras().getString("invoice");
            tvInvoice.setText(invoice);
        }
        // The cart count can change on any returning screen, so the footer is refreshed for every
        // request code.
        bottomBar.refreshCartNum();

    }

    /**
     * Order details fetched after a successful insert, then passed to ActivitySubmitOrder.
     */
    private OrderInfo orderInfo = null;

    /**
     * Applies a new address's payment list: it clears the current payment choice, reselects the
     * cached payment if it is offered, and warns when no method supports cash on delivery. It then
     * opens the payment and time lists and reloads shipping.
     */
    private void setPayAndSend(GetShipAndPaymentResult gsapr) {
        ModelPayAndSend mps = new ModelPayAndSend();
        mps.getListPayment();
        // With an empty payment list, the earlier payment and shipping choices are kept and only
        // the address label is updated.
        if (gsapr.payment != null && gsapr.payment.size() != 0) {
            payList = new ArrayList<Payment>();
            payList.addAll(gsapr.payment);
            mPayText.setText(":请选择");
            payWay = "";
            payId = "";
            payCode = "";
            boolean flag = false;
            // The loop does not stop at the match, because every entry must be checked for cash on
            // delivery.
            for (Payment payInfo : payList) {
                if (payInfo.isCod()) {
                    flag = true;
                }
                if (!payInfo.getPayId().equals(defaultPayId)) {
                    continue;
                } else {
                    String temp = payInfo.getPayName();
                    mPayText.setText(":" + temp);
                    payId = defaultPayId;
                    payWay = payInfo.getPayName();
                    payCode = payInfo.getPayCode();
                    payInfo.setDefault(true);

                }
            }
            if (!flag) {
                dialogFactory.showDialog(DialogFactory.TYPE_NO_COD_DIALOG, getString(R.string.no_support_cod));
            }
            setPayView(View.GONE);
            setShipTimeView(View.GONE);
            rlShipHint.setVisibility(View.GONE);
            // The payment choice was just reset to the cached one, so shipping has to be reloaded
            // for it.
            getShipping(null);
        }
        tvOrderAddress.setText(addressText);
    }

    /**
     * Writes seven objects in a fixed order to <userId>.txt in the cache directory.
     * readDefaultInfo reads them back in the same order, so the two lists must stay in step. It is
     * only called after an order succeeds; write errors are printed and otherwise ignored.
     */
    private void saveDefaultInfo() {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(new File(this.getCacheDir(), userId + ".txt")));
            XLog.d(TAG, "=========saveDefaultInfo()============");
            XLog.d(TAG, "=========addressId=" + addressId);
            XLog.d(TAG, "=========payId=" + payId);
            XLog.d(TAG, "=========endCode=" + sendCode);
            XLog.d(TAG, "=========bestTimeId=" + bestTimeId);
            XLog.d(TAG, "=========addressText=" + addressText);
            oos.writeObject(addressId);
            oos.writeObject(payId);
            oos.writeObject(sendCode);
            oos.writeObject(bestTimeId);
            oos.writeObject(addressText);
            oos.writeObject(shipList);
            oos.writeObject(payList);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Restores the choices written by saveDefaultInfo, in the same order. A missing file sets
     * isAddressFromServer so that the default address is fetched. On a read error, the fields read
     * so far keep their values and isAddressFromServer stays false.
     */
    private void readDefaultInfo() {
        ObjectInputStream ois = null;
        XLog.d(TAG, "============readDefaultInfo() start===========");
        try {
            File file = new File(this.getCacheDir(), CacheData.getUserId(this.getBaseContext()) + ".txt");
            if (!file.exists()) {
                isAddressFromServer = true;
                return;
            }
            ois = new ObjectInputStream(new FileInputStream(file));
            defaultAddressId = (String) ois.readObject();

            defaultPayId = (String) ois.readObject();
            defaultSendCode = (String) ois.readObject();
            defaultBestTimeId = (String) ois.readObject();
            defaultAddressText = (String) ois.readObject();
            // Replaces the empty shipList created at construction with the cached list, which may
            // itself be null.
            shipList = (ArrayList<Shipping>) ois.readObject();
            payList = (ArrayList<Payment>) ois.readObject();
            isAddressFromServer = false;
            XLog.d(TAG, "=========================defaultPayId=" + defaultPayId);
            XLog.d(TAG, "=========================defaultSendCode=" + defaultSendCode);
            XLog.d(TAG, "=========================defaultBestTimeId=" + defaultBestTimeId);
            XLog.d(TAG, "=========================defaultAddressText=" + defaultAddressText);

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                XLog.d(TAG, "============readDefaultInfo() end===========");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 获得默认配送方式
    ModelOrderShip modelOrderShip = null;

    /**
     * Blocks a second submission while one is pending; it is cleared when the order finishes or
     * fails.
     */
    private boolean isClickAdd = false;

    private AddOrderTask mAddOrderTask = null;

    /**
     * Cancelling the tasks makes their onPostExecute checks skip UI work after the views are gone;
     * the progress dialog is dismissed so it is not left attached to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        ActivityUtil.cancelTask(mGetCardListTask);
        ActivityUtil.cancelTask(mAddOrderTask);
        ActivityUtil.cancelTask(mUsePackageTask);
        ActivityUtil.cancelTask(mGetPayAndSendTask);
        ActivityUtil.cancelTask(mCancelUsePackageTask);
        ActivityUtil.cancelTask(mGetDefaultAddressTask);
        ActivityUtil.cancelTask(mGetShipTask);
        ActivityUtil.dismissDialog(mProgressDialog);
        super.onDestroy();

    }

    /**
     * Fetches the user's default address. On "1001" it builds a four-line label (name, phone,
     * address, postcode), stores the id, and chains GetPayAndSendTask to load payments for it.
     */
    class GetDefaultAddressTask extends AsyncTask<Object, String, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getDefaultAddressInfo(terNo, weblogId, userId);
            } catch (StopException e) {
                e.printStackTrace();
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (mGetDefaultAddressTask == null || !mGetDefaultAddressTask.isCancelled()) {

                if (result == null) {
                    ActivityUtil.dismissDialog(mProgressDialog);
                } else if (result instanceof GetDefaultAddressResult) {
                    GetDefaultAddressResult gdar = (GetDefaultAddressResult) result;
                    if (gdar.rsc.equals("1001")) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("姓名：" + gdar.defaultAdd.consignee);
                        // The mobile number is preferred; the landline is used only when the
                        // mobile field is empty.
                        if (!"".equals(gdar.defaultAdd.mobile)) {
                            stringBuffer.append("\n电话：" + gdar.defaultAdd.mobile);
                        } else {
                            stringBuffer.append("\n电话：" + gdar.defaultAdd.tel);

                        }
                        stringBuffer.append("\n地址：" + gdar.defaultAdd.address);
                        stringBuffer.append("\n邮编：" + gdar.defaultAdd.zipcode);
                        addressId = gdar.defaultAdd.addressId;
                        addressText = stringBuffer.toString();
                        tvOrderAddress.setText(addressText);
                        mGetPayAndSendTask = new GetPayAndSendTask();
                        mGetPayAndSendTask.execute("");
                    }
                }
            }
        }
    }

    /**
     * 加入订单TASK
     * 
     */
    class AddOrderTask extends AsyncTask<Void, Void, Object> {

        /**
         * Runs the whole submission off the UI thread: cart check, then order insert, then order
         * details. Errors the handler reports are sent through mHandler and answered with null, so
         * onPostExecute only closes the dialog.
         */
        @Override
        protected Object doInBackground(Void... params) {
            Object obj = null;
            try {
                if (isEffect()) {
                    String invoiceneed;
                    // The invoice flag follows the invoice text: "1" when a title was entered, "0"
                    // when it is empty.
                    if (!"".equals(invoice)) {
                        invoiceneed = "1";
                    } else {
                        invoiceneed = "0";
                    }
                    // surplus is the balance amount the user chose to spend on this order.
                    obj = DataManager.getInstance(mContext).insertOrder(terNo, weblogId, userId, addressId, payId, sendCode, bestTime, invoiceneed, invoice,
                            surplus);
                    if (obj instanceof InsertOrderResult) {
                        InsertOrderResult ior = (InsertOrderResult) obj;
                        if (ior.rsc.equals("1001")) {
                            // Fetched only after the order is accepted. obj stays the
                            // InsertOrderResult, also when this request fails, and the first
                            // pay_name replaces payWay for the next page.
                            GetOrderShipResult gosr = null;
                            try {
                                gosr = DataManager.getInstance(mContext).getOrderShip(terNo, weblogId, userId, ior.orderSn, "0");
                            } catch (StopException e) {
                                e.printStackTrace();
                            }
                            if (gosr != null) {
                                ActivityWriteOrder.this.orderInfo = gosr.order;
                                if (gosr.pay_name != null && gosr.pay_name.size() != 0) {
                                    payWay = gosr.pay_name.get(0);
                                }
                                XLog.d(TAG, "==============填写订单并提交orderInfo=" + String.valueOf(orderInfo));
                            }
                        } else {
                            // error is written before the message is sent, because SUBMIT_ERROR
                            // shows it.
                            error = ior.msg;
                            mHandler.sendEmptyMessage(SUBMIT_ERROR);
                            obj = null;
                        }
                    } else if (obj instanceof StopException) {
                        obj = (StopException) obj;
                    }
                } else {
                    // isEffect found problems and left them in error; HAS_ERROR tells the user to
                    // leave this screen.
                    mHandler.sendEmptyMessage(HAS_ERROR);
                    obj = null;
                }
            } catch (StopException e) {
                // Cart or network failures come back as the StopException itself, and
                // onPostExecute shows them.
                e.printStackTrace();
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            // A null result means mHandler already took charge of the error; isClickAdd is left
            // for the handler to reset.
            if (result == null) {
                // 关闭Dialog
                ActivityUtil.dismissDialog(mProgressDialog);
            } else {
                if (result instanceof InsertOrderResult) {
                    // 添加提交订单成功
                    InsertOrderResult ior = (InsertOrderResult) result;
                    // On success, the choices are cached for next time and the cart count is
                    // zeroed before opening the submit page; this screen then finishes.
                    if ("1001".equals(ior.rsc)) {
                        // 跳转到提交订单情况
                        saveDefaultInfo();
                        CacheData.getInstance().cartCount = 0;
                        Intent intent = new Intent(ActivityWriteOrder.this, ActivitySubmitOrder.class);
                        intent.putExtra("orderSn", ior.orderSn);
                        intent.putExtra("payId", payId);
                        intent.putExtra("sendWay", sendWay);
                        intent.putExtra("payWay", payWay);
                        // The payable amount is passed on as formatted text, not as a number.
                        intent.putExtra("allMoney", ActivityUtil.getStringPrice(allMoney));
                        intent.putExtra("orderInfo", orderInfo);
                        ActivityWriteOrder.this.startActivity(intent);
                        // 关掉自己
                        ActivityWriteOrder.this.finish();
                    } else if ("1005".equals(ior.rsc)) {
                        // 没有登录
                        dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, ior.msg);
                        // "1005" means the session is not logged in; confirming the dialog opens
                        // the login screen.
                        dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

                            @Override
                            public void btnOnClickListener(View v) {
                                Intent loginIntent = new Intent(mContext, ActivityLogin.class);
                                startActivityForResult(loginIntent, REQUEST_TYPE_LOGIN);
                            }
                        });
                    } else {
                        dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, ior.msg);
                    }
                } else if (result instanceof StopException) {
                    StopException e = (StopException) result;
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                }

                // Any non-null outcome closes the dialog and allows a new submission.
                ActivityUtil.dismissDialog(mProgressDialog);
                isClickAdd = false;
            }
        }
    }

    /**
     * 获得配送
     */
    private void getShipping(Object loaded) {

        // Works in two passes. Called with null, it clears the shipping choice and starts
        // GetShipTask; GetShipTask calls it again with the server result, which is then applied.
        // Without a payId, shipping is cleared and only the hint toggles.
        try {
            mShipText.setText(":请选择");
            sendWay = "";
            tran_Money = 0;
            sendCode = "";
            if (payId == null || "".equals(payId)) {
                shipList = null;
                rlShipHint.setVisibility(View.GONE);
                setMoney(pro_Money, tran_Money, package_Money);
                setShipView(View.VISIBLE);
                return;
            }
            // GetShipTask asks the server off the UI thread and hands its answer back here.
            if (loaded == null) {
                mGetShipTask = new GetShipTask();
                mGetShipTask.execute("");
                return;
            } else if (loaded instanceof StopException) {
                // Rethrown so the shared catch below handles it; it is only printed.
                throw (StopException) loaded;
            }
            GetShipResult result = (GetShipResult) loaded;

            if (result instanceof GetShipResult) {
                GetShipResult gsr = result;
                // On a refused reply, the server message is shown and shipping is left empty, the
                // same as having no payment.
                if (!gsr.rsc.equals("1001")) {
                    getDialog(gsr.msg);
                    shipList = null;
                    rlShipHint.setVisibility(View.GONE);
                    setMoney(pro_Money, tran_Money, package_Money);
                    setShipView(View.VISIBLE);
                    return;
                } else {
                    shipList = gsr.shipList;
                }

            }
            // Reselects the cached shipping code when the new list offers it; otherwise sendCode
            // stays "" and the user must pick one.
            if (shipList != null) {
                for (Shipping ship : shipList) {
                    if (ship.shippingCode.equals(defaultSendCode)) {
                        if (ActivityShopCart.IS_FREE_MAIL) {
                            mShipText.setText(":" + ship.shippingName + " (免邮" + "  ￥" + 0.0 + ")");

                        } else {
                            mShipText.setText(":" + ship.shippingName + " (配送费" + "   ￥" + ship.shippingPrice + ")");
                        }
                        sendCode = defaultSendCode;
                        sendWay = ship.shippingName;
                        tran_Money = ship.shippingPrice;
                        ship.isDefault = true;
                        break;
                    }

                }

            }
            // Totals are redrawn and the shipping list opened, with or without a preselected
            // method.
            setMoney(pro_Money, tran_Money, package_Money);
            setShipView(View.GONE);
        } catch (StopException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获得配送方式
     */
    GetShipTask mGetShipTask;

    /**
     * Asks for the shipping options that fit the current addressId and payId, read when the task
     * runs. A non-null result, data or StopException, goes back through getShipping.
     */
    class GetShipTask extends AsyncTask<Object, String, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getPayShipping(terNo, weblogId, addressId, payId, "");
            } catch (StopException e) {
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result != null) {
                getShipping(result);
            }
        }
    }

    /**
     * 获得地址个数
     */
    class GetAddressCountTask extends AsyncTask<Object, String, Object> {

        /**
         * Counts the user's saved addresses so the address row can open the right screen.
         */
        @Override
        protected Object doInBackground(Object... params) {
            Object obj = null;
            try {
                obj = DataManager.getInstance(mContext).getAddressCount(terNo, weblogId, userId);
                return obj;
            } catch (StopException e) {
                e.printStackTrace();
                obj = e;

            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (mGetAddressCountTask == null || !mGetAddressCountTask.isCancelled()) {
                ActivityUtil.dismissDialog(mProgressDialog);
                if (result == null) {

                } else if (result instanceof GetAddressCountResult) {
                    GetAddressCountResult gacr = (GetAddressCountResult) result;
                    if ("1001".equals(gacr.rsc)) {
                        // With saved addresses, the list screen opens; with none, the new-address
                        // form opens in mode 1. Both report back under REQUEST_TYPE_ADDRESS.
                        if (gacr.count > 0) {
                            Intent intent = new Intent(ActivityWriteOrder.this, ActivityAddressList.class);
                            intent.putExtra("type", "order");
                            startActivityForResult(intent, REQUEST_TYPE_ADDRESS);

                        } else {
                            Intent intent = new Intent(mContext, ActivityAddress.class);
                            intent.putExtra("type", "order");
                            intent.putExtra("mode", 1);
                            startActivityForResult(intent, REQUEST_TYPE_ADDRESS);
                        }

                    } else {
                        getDialog(gacr.msg);

                    }
                } else if (result instanceof StopException) {
                    StopException e = (StopException) result;
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                }
            }
        }
    }

    /**
     * 获取地址与付款方式
     */
    GetPayAndSendTask mGetPayAndSendTask;

    /**
     * Loads the payment and shipping options for addressId. Success goes to setPayAndSend; a
     * refusal clears the address and restores the cached label.
     */
    class GetPayAndSendTask extends AsyncTask<String, Object, Object> {

        @Override
        protected Object doInBackground(String... params) {
            Object object = null;
            try {
                GetShipAndPaymentResult gsapr = DataManager.getInstance(mContext).getShipAndPayment(terNo, weblogId, addressId,
                        "");
                object = gsapr;
            } catch (StopException e) {
                object = e;
                e.printStackTrace();
            }
            return object;
        }

        @Override
        protected void onPostExecute(Object result) {
            XLog.d(TAG, "onPostExecute()");
            if (mGetPayAndSendTask == null || !mGetPayAndSendTask.isCancelled()) {
                if (result == null) {
                    ActivityUtil.dismissDialog(mProgressDialog);
                } else {
                    if (result instanceof GetShipAndPaymentResult) {
                        GetShipAndPaymentResult gsapr = (GetShipAndPaymentResult) result;
                        if ("1001".equals(gsapr.rsc)) {
                            setPayAndSend(gsapr);
                        } else {
                            // addressId is cleared even when the cached label text is shown again,
                            // so submission asks for an address until a new one is accepted.
                            addressId = "";
                            addressText = null;
                            if (defaultAddressText != null) {
                                addressText = defaultAddressText;
                                tvOrderAddress.setText(defaultAddressText);
                            } else {
                                tvOrderAddress.setText("请选择收货人");
                            }
                            getDialog(gsapr.msg);
                        }

                    } else if (result instanceof StopException) {
                        StopException e = (StopException) result;
                        getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                    }
                    // Closes the dialog shown by onActivityResult or left by the address flow,
                    // after either outcome.
                    ActivityUtil.dismissDialog(mProgressDialog);
                }
            }
        }

    };

    /**
     * 获取用户余额
     */
    private GetUserMoneyTask mGetUserMoneyTask;

    /**
     * 获取用户余额
     */
    class GetUserMoneyTask extends AsyncTask<String, Object, Object> {

        /**
         * Loads the account balance shown by the balance row; a refused reply counts as zero
         * balance.
         */
        @Override
        protected Object doInBackground(String... params) {
            Object object = null;
            try {
                GetUserMoneyResult gumr = DataManager.getInstance(mContext).getUserMoney(terNo, weblogId, userId);
                object = gumr;
            } catch (StopException e) {
                object = e;
                e.printStackTrace();
            }
            return object;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result == null) {
                ActivityUtil.dismissDialog(mProgressDialog);
            } else {
                if (result instanceof GetUserMoneyResult) {
                    GetUserMoneyResult gumr = (GetUserMoneyResult) result;
                    if (gumr.rsc.equals("1001")) {
                        // remain_Money is reset to the full balance here, without subtracting any
                        // surplus already chosen.
                        account_Money = gumr.userMoney;
                        remain_Money = account_Money;
                    } else {
                        account_Money = 0;
                        remain_Money = 0;
                    }
                } else if (result instanceof StopException) {
                    ActivityUtil.dismissDialog(mProgressDialog);
                    StopException e = (StopException) result;
                    getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
                    return;
                }

                // Both balance labels are refreshed after a data reply; the StopException path
                // returns before reaching them.
                tvUseAccountFee.setText(mContext.getString(R.string.useAccountFee, surplus));
                tvAvailableAccountMoney.setText(mContext.getString(R.string.canUseFee, remain_Money));

            }
        }

    };
}
