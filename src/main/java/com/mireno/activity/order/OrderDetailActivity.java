/*
 * Shows a single order's details and lets the user act on it. Each time the screen resumes,
 * getData asks OrderService for the order by orderSn, and mHandler fills the status, placement
 * time, channel, action buttons, shipment groups, invoice and fees, then asks for the pay code
 * list that GetPayCodeListHandler turns into a PayMethodDialog. Buttons start cancel,
 * confirm-receipt, review, logistics or payment flows, each answered by its own Handler. Payment
 * signs through PayService, then goes to Alipay's PayTask on a worker thread or to a WeChat
 * PayReq. The shared state is orderInfo, status, channelCode, the goods map and the isClick tap
 * gate.
 */
package com.mireno.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.dalbelix.service.api.PayService;
import com.mireno.activity.R;
import com.mireno.activity.commitorder.PaySuccessActivity;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.OrderDetailAdapter;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.PayMethod;
import com.mireno.dialog.CommonDialog;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.dialog.PayMethodDialog;
import com.mireno.listener.DialogOnClickListener;
import com.mireno.util.AndroidUtil;
import com.mireno.util.DalbeLixDataManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.PayResult;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.NoScrollListView;
import com.elrelio.core.util.NumberUtils;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.OrderGoodsInfo;
import com.talnetra.bg.bean.order.OrderInfo;
import com.talnetra.bg.bean.order.OrderShip;
import com.talnetra.bg.bean.order.SystemPayment;
import com.talnetra.bg.bean.pay.AliPaySignResponse;
import com.talnetra.bg.bean.pay.WXPaySignResponse;
import com.talnetra.bg.bean.response.CannelOrderResponse;
import com.talnetra.bg.bean.response.OrderDetailResponse;
import com.talnetra.bg.bean.response.PayCodeListResponse;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends AbBaseFragmentActivity implements IWXAPIEventHandler {

    // 界面头部容器
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    // 订单详情联系客服条目
    @ViewInject(R.id.ll_order_detail_call_service)
    private LinearLayout ll_order_detail_call_service;

    // 背景容器
    @ViewInject(R.id.ll_order_detail_container)
    private FrameLayout ll_order_detail_container;

    // 订单状态所在的部分
    @ViewInject(R.id.order_detail_order_status_layout)
    private LinearLayout order_detail_order_status_layout;

    // 包裹控件容器
    @ViewInject(R.id.ll_order_detail_package_goods_layout)
    private LinearLayout ll_order_detail_package_goods_layout;

    // 包裹&物流条目
    @ViewInject(R.id.ll_drawback_left_right_layout1)
    private LinearLayout ll_drawback_left_right_layout1;

    /**
     * Shows the shipment count, written as ships.size() in initOrderShipInfo.
     */
    @ViewInject(R.id.tv_drawback_layout1_right)
    private TextView tv_drawback_layout1_right;

    // 发票信息
    @ViewInject(R.id.ll_invoice_layout)
    private LinearLayout ll_invoice_layout;

    /**
     * Divider that is shown and hidden together with ll_invoice_layout. It is hidden at creation
     * and revealed only by fillInvoiceInfo.
     */
    @ViewInject(R.id.invoice_line_layout)
    private View invoice_line_layout;

    /**
     * Filled from orderInfo.getInvPayee() when an invoice is shown.
     */
    @ViewInject(R.id.tv_order_detail_invoice_title)
    private TextView tv_order_detail_invoice_title;

    /**
     * Filled from orderInfo.getInvContent() when an invoice is shown.
     */
    @ViewInject(R.id.tv_order_detail_invoice_content)
    private TextView tv_order_detail_invoice_content;

    // 详情控制中心
    @ViewInject(R.id.ll_order_detail_root_content_layout)
    private LinearLayout ll_order_detail_root_content_layout;

    // 详情应付
    @ViewInject(R.id.tv_real_pay)
    private TextView tv_real_pay;

    // 订单状态按钮
    @ViewInject(R.id.ll_order_detail_two_buttom)
    private LinearLayout ll_order_detail_two_buttom;

    /**
     * Not injected. It points at the "action" view of the package group that fillOrderPackageInfo
     * inflated most recently, and initActionTv writes into whatever it holds, so it must be
     * reassigned just before each initActionTv call.
     */
    private TextView textView;

    // 左侧按钮
    @ViewInject(R.id.tv_order_detail_left_button)
    private TextView tv_order_detail_left_button;

    // 右侧按钮
    @ViewInject(R.id.tv_order_detail_right_button)
    private TextView tv_order_detail_right_button;

    // 运费
    @ViewInject(R.id.tv_order_detail_shipping_price)
    private TextView tv_order_detail_shipping_price;

    // 红包
    @ViewInject(R.id.rl_order_detail_package_layout)
    private RelativeLayout rl_order_detail_package_layout;

    /**
     * Bonus amount; its row is visible only when the bonus is above zero.
     */
    @ViewInject(R.id.tv_order_detail_package_price)
    private TextView tv_order_detail_package_price;

    // 订单状态
    @ViewInject(R.id.tv_order_detail_status)
    private TextView tv_order_detail_status;

    // 余额
    @ViewInject(R.id.rl_order_detail_banggobi_layout)
    private RelativeLayout rl_order_detail_banggobi_layout;

    /**
     * Balance deduction amount; its row is visible only when surplus is above zero.
     */
    @ViewInject(R.id.tv_order_detali_banggopay_price)
    private TextView tv_order_detali_banggopay_price;

    // 积分
    @ViewInject(R.id.rl_order_detail_integeral_layout)
    private RelativeLayout rl_order_detail_integeral_layout;

    /**
     * Points deduction amount; its row is visible only when integral money is above zero.
     */
    @ViewInject(R.id.tv_order_detail_integeral_price)
    private TextView tv_order_detail_integeral_price;

    // 采购渠道
    @ViewInject(R.id.ll_order_detail_left_right_layout0)
    private LinearLayout ll_order_detail_left_right_layout0;

    /**
     * Channel name; its row is shown only when the order's channel code is non-blank and differs
     * from UIDataUtil.channelCode.
     */
    @ViewInject(R.id.tv_order_detail_layout0_right)
    private TextView tv_order_detail_layout0_right;

    // 下单时间
    @ViewInject(R.id.order_detail_layout2_right)
    private TextView order_detail_layout2_right;

    // 收货人
    @ViewInject(R.id.tv_order_detail_consigee)
    private TextView tv_order_detail_consigee;

    // 地址
    @ViewInject(R.id.tv_order_detail_consigee_address)
    private TextView tv_order_detail_consigee_address;

    // 物流方式
    @ViewInject(R.id.tv_shipping_method)
    private TextView tv_shipping_method;

    // 标题
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;

    // 收获人电话
    @ViewInject(R.id.tv_order_detail_consignee_phone)
    private TextView tv_order_detail_consignee_phone;

    // 商品总价
    @ViewInject(R.id.tv_order_detail_goods_total_price)
    private TextView tv_order_detail_goods_total_price;

    // 付款方式
    @ViewInject(R.id.tv_order_detail_paymethod)
    private TextView tv_order_detail_paymethod;

    /**
     * Created in onAbCreate, and also rebuilt lazily in getData and mHandler if null. It serves
     * the detail, pay-code-list, cancel and confirm-delivery requests.
     */
    private OrderService orderService;
    /**
     * Used only for the sign requests that precede Alipay or WeChat payment.
     */
    private PayService mPayService;// 支付service

    /**
     * A new CommonDialog is built on every tap of the service row. Its buttons report back to
     * mOnClickListener, which dismisses it or dials.
     */
    private Dialog contactDialog;// 客服联系电话

    /**
     * Guards showLoadingDialog and dismissLoadingDialog so that repeated calls neither stack
     * overlays nor dismiss one that is not shown.
     */
    private boolean isShowing = false;// 是否在请求数据

    /**
     * True until the first dismiss. The first fetch gets the full loading layout, and later
     * fetches get the lighter animation overlay.
     */
    private boolean isFirstLoading = true;// 是否是第一次加载

    /**
     * Read from the intent with default 0 and passed unchanged to getOrderDetail.
     */
    private int isHistory;// 从哪个界面进入

    /**
     * Stays null until the pay code list arrives with at least one entry. It is replaced each time
     * a reload returns the list again.
     */
    private PayMethodDialog payMethodDialog = null;// 订单详情里的支付选择对话框

    /**
     * Replaced on every successful detail response. Every fill method, initButtons and the Alipay
     * success path read it.
     */
    private OrderInfo orderInfo;// 订单详情数据信息

    /**
     * The order's full goods list. It is shown directly when the order has exactly one shipment,
     * and it feeds the key lookup map when there are several.
     */
    private List<OrderGoodsInfo> orderGoodsInfoList = null;// 订单详情里的商品列表

    /**
     * Taken from the intent in onAbCreate. getData reads the intent again if it is still blank.
     */
    private String orderSn;// 订单编号

    private PayMethod mPayMethod;// 支付方式

    /**
     * Action label from AndroidUtil.getStatus. It drives initButtons and initActionTv. The cancel
     * and confirm handlers overwrite it locally with "已关闭" or "评价" until the next reload.
     */
    private String status;// 订单状态

    /**
     * Replaced wholesale by the response's ship list in initOrderShipInfo, so it can become null.
     */
    private List<OrderShip> ships = new ArrayList<OrderShip>();// 包裹列表

    /**
     * Reuses the application-wide WeChat API when one exists; otherwise onAbCreate creates and
     * registers its own.
     */
    private IWXAPI api;// 微信支付api

    /**
     * Goods keyed by orderSn + shipSn + skuSn concatenated with no separator. For example, "A1",
     * "S2" and "K3" give the key "A1S2K3". initShopView uses it to find each shipment's goods in
     * the full list.
     */
    private Map<String, OrderGoodsInfo> maps = new HashMap<String, OrderGoodsInfo>();// 订单商品

    /**
     * Set in fillOrderInfo. When false, all shipments' goods are merged into one untitled group;
     * when true, each shipment gets its own titled group with a logistics button.
     */
    private boolean isDisplayPackage = false;// 是否显示包裹

    /**
     * From the intent, or from UIDataUtil.getUserId when blank. It is sent with every order and
     * payment request.
     */
    private String userId;

    /**
     * Shared by the cancel and confirm-receipt flows. Whichever flow opens a dialog overwrites it,
     * and UIDataUtil.dismissDialog closes it from either flow's buttons.
     */
    private GrayAndBlackButtonDialog cancelOrderDialog;

    /**
     * Resolved in fillOrderInfo, falling back to UIDataUtil.channelCode when the order has none.
     * It is sent as storeId to goods detail and review screens and as a parameter of payment
     * signing.
     */
    private String channelCode;
    /**
     * Image size parameter computed once in onAbCreate and sent with every detail request.
     */
    private String gpx;

    /**
     * Only wires views and reads extras here. No data is requested, because onResume calls
     * getData, and the optional fee, invoice and package sections stay hidden until a response
     * fills them.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        tv_activity_title.setText("订单详情");
        ll_invoice_layout.setVisibility(View.GONE);
        invoice_line_layout.setVisibility(View.GONE);
        rl_order_detail_package_layout.setVisibility(View.GONE);
        rl_order_detail_banggobi_layout.setVisibility(View.GONE);
        rl_order_detail_integeral_layout.setVisibility(View.GONE);
        ll_title_layout.setOnClickListener(mOnClickListener);
        ll_order_detail_call_service.setOnClickListener(mOnClickListener);
        ll_order_detail_package_goods_layout.setVisibility(View.GONE);
        // The key is absent in the intent? Then this defaults to 0.
        isHistory = getIntent().getIntExtra("isHistory", 0);
        orderSn = getIntent().getStringExtra("orderSn");
        userId = getIntent().getStringExtra("userId");

        // 初始化
        orderService = new OrderService(mBaseGsonService);
        mPayService = new PayService(mBaseGsonService);

        // When the application already holds an API instance, registerApp is skipped, so
        // registration happens only for an instance created here.
        api = BGApplication.getWXApi();
        if (null == api) {
            api = WXAPIFactory.createWXAPI(OrderDetailActivity.this, BGApplication.WEIXIN_APP_ID, false);
            // 将该app注册到微信
            api.registerApp(BGApplication.WEIXIN_APP_ID);
        }
        // Thumbnail size is 60 density-independent pixels per side; for example, density 2.0 gives
        // 120 by 120 pixels, which ImageUrlUtil.getGpx turns into the image parameter.
        int gpw = (int) (60 * AndroidUtil.getDensity(this));
        int gph = (int) (60 * AndroidUtil.getDensity(this));
        gpx = ImageUrlUtil.getGpx(gpw, gph, OrderDetailActivity.this);
    }

    /**
     * Shows the loading overlay, fills in a missing userId or orderSn, and starts the detail
     * request. Results arrive at mHandler. When orderSn is still blank, no request is made.
     */
    public void getData() {
        showLoadingDialog();
        if (null == orderService) {
            orderService = new OrderService(mBaseGsonService);
        }
        // The intent may carry no user id; the stored login user is used then.
        if (StringUtils.isBlank(userId)) {
            userId = UIDataUtil.getUserId(this);
        }

        if (StringUtils.isBlank(orderSn)) {
            orderSn = getIntent().getStringExtra("orderSn");
        }

        // The log line prints the previous status, because status is only recomputed after the
        // response arrives.
        if (StringUtils.isNotBlank(orderSn)) {
            XLog.i("订单详情请求数据", "orderSn:" + orderSn + "userId:" + userId + "status:" + status);
            orderService.getOrderDetail(mHandler, userId, orderSn, gpx, isHistory);
        }
    }

    /**
     * 填充订单信息模块
     */
    private void fillOrderInfo(List<String> payList) {

        // 支付方式
        if (payList != null && payList.size() > 0) {
            // Only the first pay method name is shown. A null or empty list shows "支付宝" instead.
            tv_order_detail_paymethod.setText(payList.get(0));
        } else {
            tv_order_detail_paymethod.setText("支付宝");
        }

        // 实付款
        tv_real_pay.setText("¥"
                + AndroidUtil.numberFormat(orderInfo != null && orderInfo.getTotalPayable() != null ? orderInfo
                        .getTotalPayable().doubleValue() : 0) + "");

        // Placement time: a non-blank getAddTimeDate is used as is. Otherwise getAddTime is parsed
        // as epoch milliseconds and formatted as "yyyy-MM-dd HH:mm:ss" in the device time zone;
        // for example, "1000" gives 1970-01-01 00:00:01 at UTC.
        String addTime = orderInfo.getAddTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (StringUtils.isNotBlank(orderInfo.getAddTimeDate())) {
            addTime = orderInfo.getAddTimeDate();
        } else {
            if (StringUtils.isBlank(orderInfo.getAddTimeDate())) {
                if (StringUtils.isNotBlank(addTime)) {
                    Date dt;
                    try {
                        dt = new Date((Long.parseLong(addTime)));
                        addTime = df.format(dt);
                    } catch (Exception e) {
                        // A non-numeric getAddTime makes Long.parseLong throw, so the current time
                        // is shown instead.
                        dt = new Date();
                        addTime = df.format(dt);
                    }
                } else {
                    // With both time fields blank, the current time is shown.
                    Date dt = new Date();
                    addTime = df.format(dt);
                }
            }
        }
        order_detail_layout2_right.setText(addTime);
        // Must run before initButtons here and before initOrderShipInfo, because
        // fillOrderPackageInfo passes status on to initActionTv.
        status = AndroidUtil.getStatus(orderInfo);
        // Kept before the fallback below, so that a blank channel code keeps the channel row
        // hidden.
        channelCode = orderInfo.getChannelCode();
        // 采购渠道
        if (StringUtils.isNotBlank(orderInfo.getChannelCode())
                && !orderInfo.getChannelCode().equals(UIDataUtil.channelCode)) {
            ll_order_detail_left_right_layout0.setVisibility(View.VISIBLE);
            tv_order_detail_layout0_right.setText(orderInfo.getChannelName());
        } else {
            ll_order_detail_left_right_layout0.setVisibility(View.GONE);
        }

        // A blank order channel falls back to the app's channel, so goods detail, review and
        // signing always get a value.
        if (StringUtils.isBlank(channelCode)) {
            channelCode = UIDataUtil.channelCode;
        }
        initButtons(tv_order_detail_left_button, tv_order_detail_right_button, status);
        // For partial payment, awaiting payment or awaiting shipment, the shipment row is hidden
        // and goods are merged into one group. All other statuses list each shipment separately.
        if (AndroidUtil.getLastStatus(status, orderInfo).equals("部分付款")
                || AndroidUtil.getLastStatus(status, orderInfo).equals("等待付款")
                || AndroidUtil.getLastStatus(status, orderInfo).equals("等待发货")) {
            ll_drawback_left_right_layout1.setVisibility(View.GONE);
            isDisplayPackage = false;
        } else {
            ll_drawback_left_right_layout1.setVisibility(View.VISIBLE);
            isDisplayPackage = true;
        }
        // "已关闭" turns the status bar grey; every other status shows it red.
        String st = AndroidUtil.getLastStatus(status, orderInfo);
        tv_order_detail_status.setText(st);
        if (st.equals("已关闭")) {
            order_detail_order_status_layout.setBackgroundColor(getResources().getColor(R.color.ec7c7c7));
        } else {
            order_detail_order_status_layout.setBackgroundColor(getResources().getColor(R.color.order_detail_red));
        }

    }

    /**
     * 填充发票信息模块
     */
    private void fillInvoiceInfo() {
        // 需要发票
        if (StringUtils.equals(orderInfo.getIsOrderPrint(), "1") && StringUtils.isNotBlank(orderInfo.getInvPayee())
                && StringUtils.isNotBlank(orderInfo.getInvContent())) {
            // An invoice is shown only when isOrderPrint is "1" and both payee and content are
            // non-blank. Any other combination hides the section and its divider.
            ll_invoice_layout.setVisibility(View.VISIBLE);
            invoice_line_layout.setVisibility(View.VISIBLE);
            tv_order_detail_invoice_title.setText(orderInfo.getInvPayee());
            tv_order_detail_invoice_content.setText(orderInfo.getInvContent());
        } else {
            ll_invoice_layout.setVisibility(View.GONE);
            invoice_line_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 填充收货信息模块
     */
    private void initOrderShipInfo(List<OrderShip> orderShipList) {
        // A null or empty ship list hides the package container and skips fillOrderPackageInfo, so
        // no goods are listed for that order.
        ships = orderShipList;
        if (ships != null && ships.size() > 0) {
            ll_order_detail_package_goods_layout.setVisibility(View.VISIBLE);
            // For example, three shipments show "3".
            tv_drawback_layout1_right.setText(ships.size() + "");
            StringBuffer addressSb = new StringBuffer();
            // Only the first shipment supplies the shipping method and the address, even when
            // there are several.
            if (ships.get(0) != null) {

                OrderShip orderShip = ships.get(0);

                if (orderShip != null && StringUtils.isNotBlank(orderShip.getShipping_name())) {
                    tv_shipping_method.setText(orderShip.getShipping_name());
                } else {
                    // A blank shipping name falls back to "快递".
                    tv_shipping_method.setText("快递");
                }

                // 收货人姓名
                if (orderInfo != null && StringUtils.isNotBlank(orderInfo.getConsignee())) {
                    String consigneeInfo = orderInfo.getConsignee();
                    if (StringUtils.isNotBlank(consigneeInfo)) {
                        // Names longer than 12 characters are cut. For example, a 15-character
                        // name shows its first 12 characters followed by "...".
                        if (consigneeInfo.length() > 12) {
                            consigneeInfo = StringUtils.substring(consigneeInfo, 0, 12) + "...";
                        }
                    }
                    tv_order_detail_consigee.setText(consigneeInfo);
                }

                if (orderInfo != null && StringUtils.isNotBlank(orderInfo.getMobile())) {
                    tv_order_detail_consignee_phone.setText(orderInfo.getMobile());
                }
                if (orderShip != null) {
                    // Parts are joined with no separator in the order province, city, district,
                    // street, and blank parts are skipped. If every part is blank, the address
                    // view keeps its earlier text.
                    String province = orderShip.getProvinceN();
                    String city = orderShip.getCityN();
                    String distruct = orderShip.getDistrictN();
                    String detailAddress = orderShip.getAddress();
                    if (StringUtils.isNotBlank(province)) {
                        addressSb.append(province);
                    }
                    if (StringUtils.isNotBlank(city)) {
                        addressSb.append(city);
                    }
                    if (StringUtils.isNotBlank(distruct)) {
                        addressSb.append(distruct);
                    }
                    if (StringUtils.isNotBlank(detailAddress)) {
                        addressSb.append(detailAddress);
                    }
                }
                if (StringUtils.isNotBlank(addressSb.toString())) {
                    tv_order_detail_consigee_address.setText(addressSb.toString());
                }
            }
            // 填充商品信息
            fillOrderPackageInfo();
        } else {
            ll_order_detail_package_goods_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 填充购物信息
     */
    private void fillOrderPackageInfo() {

        // Clears earlier groups, so a reload in onResume does not append a second copy of every
        // shipment.
        ll_order_detail_package_goods_layout.removeAllViews();
        if (isDisplayPackage) {
            int j = ships.size();

            // i runs from 1 to the ship count, so the labels read 包裹1, 包裹2 and so on, while
            // ships.get(i - 1) fetches the matching shipment.
            for (int i = 1; i <= j; i++) {
                OrderShip orderShip = ships.get(i - 1);

                // Each shipment inflates its own group view with no parent; addView below attaches
                // it to the container.
                View view = getLayoutInflater().inflate(R.layout.order_detail_group, null);

                View order_goods_package_line1 = view.findViewById(R.id.order_goods_package_line1);
                View order_goods_package_line = view.findViewById(R.id.order_goods_package_line);
                LinearLayout ll_order_goods_package_title_layout = (LinearLayout) view
                        .findViewById(R.id.ll_order_goods_package_title_layout);

                NoScrollListView orderGoodsList = (NoScrollListView) view.findViewById(R.id.orderGoodsList);
                // 包裹
                if (isDisplayPackage) {
                    order_goods_package_line.setVisibility(View.VISIBLE);

                    ll_order_goods_package_title_layout.setVisibility(View.VISIBLE);
                    order_goods_package_line1.setVisibility(View.VISIBLE);

                    TextView logistNameTV = (TextView) view.findViewById(R.id.logistName);
                    // Points the shared textView at this group's action view before initActionTv
                    // styles it. Without this, every call would restyle the first group's button.
                    textView = (TextView) view.findViewById(R.id.action);
                    initActionTv(status, orderShip);

                    // For example, the third shipment is titled "包裹3".
                    logistNameTV.setText("包裹" + i);
                } else {
                    order_goods_package_line.setVisibility(View.GONE);

                    ll_order_goods_package_title_layout.setVisibility(View.GONE);
                }

                List<OrderGoodsInfo> goods = new ArrayList<OrderGoodsInfo>();
                // With one shipment, the whole order goods list is shown. With several, each
                // shipment shows only the goods that initShopView matches by key, so goods missing
                // from the map are left out.
                if (ships.size() == 1) {
                    goods.addAll(orderGoodsInfoList);
                } else {
                    goods.addAll(initShopView(orderShip));
                }

                XLog.e("goodsSize", goods.size() + "");
                // The adapter and the click listener get the same list, so a tapped position maps
                // to the item drawn at that row.
                OrderDetailAdapter goodsAdapter = new OrderDetailAdapter(this, goods, orderInfo);
                orderGoodsList.setAdapter(goodsAdapter);
                orderGoodsList.setOnItemClickListener(new MyOnItemClickListenter(goods));

                ll_order_detail_package_goods_layout.addView(view);
                ll_order_detail_root_content_layout.invalidate();
            }
        } else {
            // Merged mode: a single untitled group collects the goods of every shipment in
            // shipment order.
            List<OrderGoodsInfo> goods = new ArrayList<OrderGoodsInfo>();
            View view = getLayoutInflater().inflate(R.layout.order_detail_group, null);
            View order_goods_package_line1 = view.findViewById(R.id.order_goods_package_line1);
            View order_goods_package_line = view.findViewById(R.id.order_goods_package_line);
            LinearLayout ll_order_goods_package_title_layout = (LinearLayout) view
                    .findViewById(R.id.ll_order_goods_package_title_layout);
            NoScrollListView orderGoodsList = (NoScrollListView) view.findViewById(R.id.orderGoodsList);
            order_goods_package_line.setVisibility(View.GONE);
            ll_order_goods_package_title_layout.setVisibility(View.GONE);
            int j = ships.size();
            // A single shipment adds the whole order goods list once. Several shipments add each
            // shipment's matched goods one after another.
            for (int i = 1; i <= j; i++) {
                OrderShip orderShip = ships.get(i - 1);
                if (ships.size() == 1) {
                    goods.addAll(orderGoodsInfoList);
                } else {
                    goods.addAll(initShopView(orderShip));
                }
            }
            XLog.e("goodsSize", goods.size() + "");
            OrderDetailAdapter goodsAdapter = new OrderDetailAdapter(this, goods, orderInfo);
            orderGoodsList.setAdapter(goodsAdapter);
            orderGoodsList.setOnItemClickListener(new MyOnItemClickListenter(goods));
            ll_order_detail_package_goods_layout.addView(view);
            ll_order_detail_root_content_layout.invalidate();
        }
    }

    /**
     * 初始化物流
     * 
     * @param status
     * @param orderShip
     */
    public void initActionTv(final String status, final OrderShip orderShip) {
        // "已关闭" shows a disabled-looking label with no listener. Payment statuses hide the button.
        // Every other status shows "查看物流" and opens the logistics screen when the shipment is
        // present.
        if ("已关闭".equals(status)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("已关闭");
            textView.setTextColor(getResources().getColor(R.color.cf9f9f9));
            textView.setBackgroundResource(R.drawable.light_circle_border_unable);
        } else if ("继续付款".equals(status) || "付款".equals(status)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("查看物流");
            textView.setTextColor(getResources().getColor(R.color.c454545));
            textView.setBackgroundResource(R.drawable.light_circle_border);
            if (orderShip != null) {
                textView.setOnClickListener(new LogistOnClickListener(orderShip));
            }
        }
    }

    /**
     * 初始化商品详情信息
     * 
     * @param orderShip
     */
    public List<OrderGoodsInfo> initShopView(final OrderShip orderShip) {
        // Maps each goods entry of the shipment to the full goods item through the shared key.
        // Entries with no match are dropped, and a null shipment or goods list gives an empty
        // list.
        OrderGoodsInfo currentOrderGoodsInfo;
        List<OrderGoodsInfo> goods = new ArrayList<OrderGoodsInfo>();
        if (orderShip != null) {
            List<OrderGoodsInfo> orderGoods = orderShip.getGoods();
            if (orderGoods != null) {
                int goodSize = orderGoods.size();
                for (int i = 0; i < goodSize; i++) {
                    currentOrderGoodsInfo = new OrderGoodsInfo();
                    // Must match the key built in getMapByGoods exactly: orderSn, shipSn and skuSn
                    // concatenated.
                    String key = orderGoods.get(i).getOrderSn() + orderGoods.get(i).getShipSn()
                            + orderGoods.get(i).getSkuSn();
                    if (maps.get(key) != null) {
                        OrderGoodsInfo good = maps.get(key);
                        goods.add(good);
                    }
                }
            }
        }
        return goods;
    }

    /**
     * Builds the lookup map used by initShopView. When two goods produce the same key, the later
     * one replaces the earlier.
     */
    private Map<String, OrderGoodsInfo> getMapByGoods(List<OrderGoodsInfo> goods) {
        Map<String, OrderGoodsInfo> maps = new HashMap<String, OrderGoodsInfo>();
        for (OrderGoodsInfo good : goods) {
            String key = good.getOrderSn() + good.getShipSn() + good.getSkuSn();
            maps.put(key, good);
        }
        return maps;
    }

    /**
     * 初始化左右两个按钮
     */
    private void initButtons(TextView btn1, TextView btn2, String status) {
        // The button bar starts visible on every call, and btn2 gets the red background back, so a
        // rebuild after cancel or confirm starts from a known state before a branch hides or
        // restyles parts.
        ll_order_detail_two_buttom.setVisibility(View.VISIBLE);
        btn2.setBackgroundResource(R.drawable.select_red_btn);
        if (status.equals("付款") || status.equals("继续付款")) {
            btn2.setText("去付款");
            // For plain payment on an order type other than 2, the left button offers
            // cancellation. Continued payment, or type 2, skips it.
            int orderType = orderInfo.getOrderType();
            if ("付款".equals(status) && orderType != 2) {
                btn1.setText("取消订单");
                btn1.setVisibility(View.VISIBLE);
                // A cancel flag of 1 wires the real cancel dialog. Any other value greys the
                // button and only shows the ten-minute toast.
                if (orderInfo.getIsCancelOrder() == 1) {
                    btn1.setOnClickListener(cancelOrder);

                    btn1.setTextColor(getResources().getColor(R.color.c454545));
                    btn1.setBackgroundResource(R.drawable.light_circle_border);
                } else {
                    btn1.setTextColor(getResources().getColor(R.color.white));
                    btn1.setBackgroundResource(R.drawable.light_circle_border_unable);
                    btn1.setOnClickListener(cancelTenMinutesLaterOrder);
                }

            } else {
                // When nothing is payable (total zero or below), the whole bar is hidden.
                // Otherwise only the left button goes, leaving "去付款".
                if (orderInfo != null && orderInfo.getTotalPayable() != null && orderInfo.getTotalPayable() <= 0) {
                    ll_order_detail_two_buttom.setVisibility(View.GONE);
                } else {
                    btn1.setVisibility(View.GONE);
                }
            }
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(payOnClickListener);
        } else if ("确认收货".equals(status) || StringUtils.equals("部分发货", status) || "查看详情".equals(status)) {
            int orderStatus = NumberUtils.toInt(orderInfo.getOrderStatus());
            int payStatus = NumberUtils.toInt(orderInfo.getPayStatus());
            int shipStatus = NumberUtils.toInt(orderInfo.getShipStatus());
            if (("查看详情".equals(status)) || (StringUtils.equals("部分发货", status))) {
                // Only when order, pay and ship status are all 0 is a cancel button offered for
                // these statuses. Any other combination hides the whole bar.
                if (orderStatus == 0 && payStatus == 0 && shipStatus == 0) {
                    btn1.setText("取消订单");
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setOnClickListener(cancelOrder);
                    btn2.setVisibility(View.GONE);
                    if (orderInfo.getIsCancelOrder() == 1) {
                        btn1.setOnClickListener(cancelOrder);
                        btn1.setTextColor(getResources().getColor(R.color.c454545));
                        btn1.setBackgroundResource(R.drawable.light_circle_border);
                    } else {
                        btn1.setTextColor(getResources().getColor(R.color.cffffff));
                        btn1.setBackgroundResource(R.drawable.light_circle_border_unable);
                        btn1.setOnClickListener(cancelTenMinutesLaterOrder);
                    }

                } else {
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    ll_order_detail_two_buttom.setVisibility(View.GONE);
                }
            } else {
                // Status "确认收货" shows only the right button, which opens the receipt confirmation
                // dialog.
                btn2.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.GONE);
                btn2.setText("确认收货");
                btn2.setOnClickListener(confirmReceiptOnClickListener);
            }
        } else if (status.equals("评价")) {
            // Status "评价" shows only the right button, which opens the review screen.
            btn2.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.GONE);
            btn2.setText("评价");
            btn2.setOnClickListener(commentOnClickListener);
        } else if (status.equals("已关闭")) {
            // A closed order hides the whole button bar.
            ll_order_detail_two_buttom.setVisibility(View.GONE);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
        } else if ("已评价".equals(status)) {
            // An already reviewed order shows a disabled right button with its click listener
            // removed.
            btn2.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.GONE);
            btn2.setText("已评价");

            btn2.setBackgroundResource(R.drawable.light_circle_border_unable);
            btn2.setOnClickListener(null);
        }
    }

    /**
     * 价格信息填充
     */
    private void fillAllFeeData() {
        // 商品总价
        tv_order_detail_goods_total_price.setText("¥"
                + AndroidUtil.numberFormat(Double.parseDouble(orderInfo.getGoodsAmount()) - orderInfo.getDiscount()));
        // 运费金额
        tv_order_detail_shipping_price.setText("¥" + orderInfo.getShippingTotalFee());
        // 红包
        if (AndroidUtil.getPrice(orderInfo.getBonus()) > 0) {
            // Goods total shown above is goodsAmount parsed as a double minus the discount; for
            // example, "100.00" minus 15 shows 85 formatted. Bonus, surplus and integral rows each
            // appear only when AndroidUtil.getPrice of their amount is above zero.
            rl_order_detail_package_layout.setVisibility(View.VISIBLE);
            tv_order_detail_package_price.setText("¥" + AndroidUtil.numberFormat(orderInfo.getBonus().doubleValue()));
        } else {
            rl_order_detail_package_layout.setVisibility(View.GONE);
        }
        // 余额抵扣
        if (AndroidUtil.getPrice(orderInfo.getSurplus()) > 0) {
            // Balance deduction row, shown only when the surplus amount is positive.
            rl_order_detail_banggobi_layout.setVisibility(View.VISIBLE);
            tv_order_detali_banggopay_price
                    .setText("¥" + AndroidUtil.numberFormat(orderInfo.getSurplus().doubleValue()));
        } else {
            rl_order_detail_banggobi_layout.setVisibility(View.GONE);
        }
        // 积分抵扣
        if (AndroidUtil.getPrice(orderInfo.getIntegralMoney()) > 0) {
            // Points deduction row, shown only when the integral money is positive.
            rl_order_detail_integeral_layout.setVisibility(View.VISIBLE);
            tv_order_detail_integeral_price.setText("¥"
                    + AndroidUtil.numberFormat(orderInfo.getIntegralMoney().doubleValue()));
        } else {
            rl_order_detail_integeral_layout.setVisibility(View.GONE);
        }

    }

    /**
     * 请求数据消息
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            // Error and warning messages show the message object's text, if any, and close the
            // loading overlay so the screen is not left blocked.
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if (msg != null && msg.obj != null) {
                    showToast(getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
                }
                dismissLoadingDialog();
                break;
            case ResponseCode.SUCCESS:
                // Only an OrderDetailResponse with isOk "0" fills the screen. The goods list and
                // key map are set first because initOrderShipInfo reads them, and fillOrderInfo
                // runs before it because it sets status and isDisplayPackage.
                if (msg.obj instanceof OrderDetailResponse) {
                    OrderDetailResponse response = (OrderDetailResponse) msg.obj;
                    if (null != response && StringUtils.equals(response.getIsOk(), "0")) {
                        orderGoodsInfoList = response.getResult().getGoodsInfo();
                        if (orderGoodsInfoList != null) {
                            XLog.i("orderGoodsInfoList", orderGoodsInfoList.toString());
                            // The map is rebuilt only when the response carries a goods list;
                            // otherwise the map from an earlier load stays in use.
                            maps = getMapByGoods(orderGoodsInfoList);
                        }
                        orderInfo = response.getResult().getOrderInfo();
                        if (null != orderInfo) {
                            fillOrderInfo(response.getResult().getPayList());
                            initOrderShipInfo(response.getResult().getShipInfo());
                            fillInvoiceInfo();
                            // 填充价格信息
                            fillAllFeeData();

                            if (null == orderService) {
                                orderService = new OrderService(mBaseGsonService);
                            }
                            if (orderInfo != null) {
                                // The pay code list is fetched after every successful detail load.
                                // The order's current pay id goes to the handler so that
                                // translatePayMethod can relate the list to it.
                                orderService.getPayCodeList(new GetPayCodeListHandler(orderInfo.getPayId()));
                            }

                        }
                    } else {
                        if (null != response && StringUtils.isNotBlank(response.getMsg())) {
                            showToast(getBaseContext(), response.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            // A response that is not OK and carries no message falls back to a
                            // generic order error toast.
                            showToast(getBaseContext(), "订单信息有误", Toast.LENGTH_SHORT);
                        }
                    }
                    // Runs for both the OK and the failed response, but only when the message
                    // object is an OrderDetailResponse.
                    dismissLoadingDialog();
                }
                break;

            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(OrderDetailActivity.this);
                break;

            }
        }
    };

    /**
     * Opens the goods detail screen for the tapped row. It reads image URL and goods number from
     * its own list, which must be the same list the adapter draws.
     */
    private class MyOnItemClickListenter implements OnItemClickListener {

        private List<OrderGoodsInfo> orderGoodsInfos;

        public MyOnItemClickListenter(List<OrderGoodsInfo> orderGoodsInfos) {
            this.orderGoodsInfos = orderGoodsInfos;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
            intent.putExtra("imageUrl", orderGoodsInfos.get(position).getImgUrl());
            intent.putExtra("productId", orderGoodsInfos.get(position).getGoodsSn());
            // 商店ID
            intent.putExtra("storeId", channelCode);
            intent.putExtra("from", 0);
            intent.putExtra("isIndex", true);
            startActivity(intent);
        }
    }

    /**
     * Does nothing while an overlay is already up. The first call uses the full loading layout and
     * later calls use the animation overlay, depending on isFirstLoading.
     */
    public void showLoadingDialog() {
        if (isShowing == false) {
            // The injected container may not be set when this is called, so the view is looked up
            // by id as a fallback.
            if (null == ll_order_detail_container) {
                ll_order_detail_container = (FrameLayout) findViewById(R.id.ll_order_detail_container);
            }
            isShowing = true;
            if (ll_order_detail_container != null) {
                if (isFirstLoading) {
                    showLoadingLayout(ll_order_detail_container);
                } else {
                    showLoadingAnimationLayout(ll_order_detail_container);
                }
            }
        }
    }

    /**
     * The first dismiss also clears isFirstLoading, so every later load uses the lighter animation
     * overlay.
     */
    public void dismissLoadingDialog() {
        if (isShowing == true) {
            isShowing = false;
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(ll_order_detail_container);
            } else {
                dismissLoadingAnimationLayout(ll_order_detail_container);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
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

    /**
     * Handles the title bar (close screen), the service row (open dialog) and the contact dialog's
     * two buttons, told apart by view id.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.ll_order_detail_call_service:// 拨打电话
                // A new dialog is built on each tap and given this same listener, so its left and
                // right buttons come back to the cases below.
                contactDialog = new CommonDialog(OrderDetailActivity.this, "拨打电话", "400-000-0000", mOnClickListener);
                if (contactDialog != null && !contactDialog.isShowing()) {
                    contactDialog.show();
                }
                break;
            case R.id.ll_title_layout:
                finish();
                break;
            case R.id.common_dialog_left_btn:
                if (contactDialog != null && contactDialog.isShowing()) {
                    contactDialog.dismiss();
                }
                break;
            case R.id.common_dialog_right_btn:
                if (contactDialog != null && contactDialog.isShowing()) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in without placing
                        // the call. A device with no dialer throws, which is logged, and the
                        // dialog is still dismissed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    } catch (Exception e) {
                        XLog.e(TAG, "您的设备可能不支持电话功能");
                    }
                    contactDialog.dismiss();
                }
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {

        return null;
    }

    // 确认收货按钮点击事件
    private DialogOnClickListener confirmReceiptOnClickListener = new DialogOnClickListener() {

        @Override
        public void onClick(View v) {
            // The first tap on the right button clears isClick and opens the confirmation dialog.
            // The dialog's buttons return here, and either button or onBack sets isClick again.
            switch (v.getId()) {
            case R.id.tv_order_detail_right_button:
                if (isClick) {
                    isClick = false;
                    TCAgent.onEvent(OrderDetailActivity.this, "确认收货");
                    cancelOrderDialog = new GrayAndBlackButtonDialog(OrderDetailActivity.this, "提示",
                            "亲，请确认宝贝是否已经收到了哦~", "稍后再说", "确定收货", confirmReceiptOnClickListener);
                    cancelOrderDialog.show();
                }
                break;
            case R.id.common_dialog_left_btn:
                isClick = true;
                UIDataUtil.dismissDialog(cancelOrderDialog);
                break;
            case R.id.common_dialog_right_btn:
                isClick = true;
                // The result arrives at confirmDeliveryHandler, which reloads the order on
                // success.
                orderService.confirmDelivery(confirmDeliveryHandler, userId, orderSn, null);
                UIDataUtil.dismissDialog(cancelOrderDialog);
                break;
            default:
                break;
            }
        }

        @Override
        public void onBack() {
            isClick = true;
        }

    };

    // 订单详情页点击评价按钮
    private OnClickListener commentOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // isClick is cleared and set again around the start of the review screen, so a double
            // tap during this handler is ignored. A missing orderInfo only shows a wait toast.
            if (isClick) {
                isClick = false;
                TCAgent.onEvent(OrderDetailActivity.this, "写评价");
                Intent intent = new Intent(OrderDetailActivity.this, EvaluationActivity.class);
                if (null != orderInfo) {
                    intent.putExtra("orderSn", orderInfo.getOrderSn());
                    intent.putExtra("userId", orderInfo.getUserId());
                    intent.putExtra("storeId", channelCode);
                    startActivity(intent);
                } else {
                    showToast(getBaseContext(), "数据未加载完，请稍后", Toast.LENGTH_SHORT);
                }
                isClick = true;
            }
        }

    };

    /**
     * One tap gate shared by the pay, confirm-receipt, cancel, review and logistics listeners.
     * While any flow leaves it false, taps on the others are ignored until that flow sets it true
     * again.
     */
    private boolean isClick = true;

    private DialogOnClickListener cancelOrder = new DialogOnClickListener() {

        @Override
        public void onClick(View v) {
            // The left button opens the confirmation dialog. The dialog's own left and right
            // buttons come back to this same listener, as cancel and confirm.
            switch (v.getId()) {
            case R.id.tv_order_detail_left_button:
                if (isClick) {
                    isClick = false;
                    TCAgent.onEvent(OrderDetailActivity.this, "cancellation");
                    cancelOrderDialog = new GrayAndBlackButtonDialog(OrderDetailActivity.this, "取消订单", "确定要删除该订单吗？",
                            "取消", "确定", cancelOrder);
                    cancelOrderDialog.show();
                }
                break;
            case R.id.common_dialog_left_btn:
                isClick = true;
                UIDataUtil.dismissDialog(cancelOrderDialog);
                break;
            case R.id.common_dialog_right_btn:
                isClick = true;
                // A loading layout with a message covers the screen while cancellation runs;
                // cancelHandler removes it first thing whatever the outcome.
                showLoadingLayout(ll_order_detail_container, "正在取消订单...", false, true);
                TCAgent.onEvent(OrderDetailActivity.this, "cancellation");
                orderService.cancleOrder(cancelHandler, userId, orderSn, "无");
                UIDataUtil.dismissDialog(cancelOrderDialog);
                break;
            default:
                break;
            }

        }

        @Override
        public void onBack() {

            isClick = true;
        }

    };

    // 订单提交10分钟内不能取消
    private OnClickListener cancelTenMinutesLaterOrder = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Listener for a cancel button shown while the order cannot yet be cancelled; it only
            // informs the user.
            showToast(getApplicationContext(), "订单提交10分钟后才能取消", Toast.LENGTH_SHORT);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before inspecting the result, so error, success and relogin all release
            // the overlay.
            dismissLoadingLayout(ll_order_detail_container);
            switch (msg.what) {
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                showToast(getBaseContext(), "订单" + orderSn + "取消失败", Toast.LENGTH_SHORT);
                break;
            case ResponseCode.SUCCESS:
                CannelOrderResponse cannelOrderResponse = (CannelOrderResponse) msg.obj;
                if (null != cannelOrderResponse && StringUtils.equals(cannelOrderResponse.getIsOk(), "0")) {
                    // On success the status is set to closed locally and the buttons and status
                    // text are rebuilt without reloading the order from the server.
                    status = "已关闭";
                    initButtons(tv_order_detail_left_button, tv_order_detail_right_button, status);
                    tv_order_detail_status.setText(AndroidUtil.getLastStatus(status, orderInfo));
                    showToast(getBaseContext(), "订单" + cannelOrderResponse.getOrderSn() + "取消成功", Toast.LENGTH_SHORT);
                    TCAgent.onEvent(OrderDetailActivity.this, "cancellationsuccess");
                } else {
                    if (null != cannelOrderResponse && StringUtils.isNotBlank(cannelOrderResponse.getMsg())) {
                        showToast(getBaseContext(), cannelOrderResponse.getMsg(), Toast.LENGTH_SHORT);
                    } else {
                        showToast(getBaseContext(), "订单" + orderSn + "取消失败", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(OrderDetailActivity.this);
                break;
            }

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler confirmDeliveryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ResponseCode.ERROR:
            case ResponseCode.WARN:

                // The server's message is shown when there is one; otherwise a generic failure
                // toast.
                if (null != msg && null != msg.obj && StringUtils.isNotBlank(msg.obj.toString())) {
                    showToast(getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
                } else {
                    showToast(getApplicationContext(), "确认收货失败！", Toast.LENGTH_SHORT);
                }

                break;
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof BaseResponse) {
                    BaseResponse response = (BaseResponse) msg.obj;

                    if (null != response && StringUtils.equals(response.getIsOk(), "0")) {
                        // The local "评价" status gives the review button at once. getData then
                        // reloads, and the server's status replaces it when the response arrives.
                        status = "评价";
                        initButtons(tv_order_detail_left_button, tv_order_detail_right_button, status);
                        tv_order_detail_status.setText(AndroidUtil.getLastStatus(status, orderInfo));
                        // 重新加载数据
                        getData();
                        showToast(getApplicationContext(), "确认收货成功！", Toast.LENGTH_SHORT);

                    } else {
                        if (null != response && StringUtils.isNotBlank(response.getMsg())) {
                            showToast(getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            showToast(getApplicationContext(), "确认收货失败！", Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(OrderDetailActivity.this);
                break;
            }
        }
    };

    /**
     * The dialog exists only after GetPayCodeListHandler has built it. The flag is set again once
     * the tap has been handled.
     */
    private OnClickListener payOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                TCAgent.onEvent(OrderDetailActivity.this, "去付款");
                // If the pay code list failed or was empty, no dialog exists and the tap does
                // nothing. isClick is set back straight away, because the dialog handles its own
                // selection.
                if (payMethodDialog != null && !payMethodDialog.isShowing()) {
                    payMethodDialog.show();
                }
                isClick = true;
            }
        }

    };

    /**
     * 获取支付方式
     */
    private class GetPayCodeListHandler extends Handler {
        /**
         * The pay id of the order at the time the list was requested, used to build the dialog's
         * method list.
         */
        private String payId;

        public GetPayCodeListHandler(String payId) {
            this.payId = payId;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                // On error no dialog is built. isClick is reset so that other buttons keep
                // working.
                isClick = true;
                break;
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof PayCodeListResponse) {
                    PayCodeListResponse payCodeListResponse = (PayCodeListResponse) msg.obj;
                    if (null != payCodeListResponse && StringUtils.equals(payCodeListResponse.getIsOk(), "0")) {
                        List<SystemPayment> payList = payCodeListResponse.getResult();
                        if (null != payList && payList.size() > 0) {
                            // Converts the server's payments into dialog entries in relation to
                            // this order's pay id. The dialog reports the chosen entry to
                            // mGetPayMethodHandler.
                            List<PayMethod> payMethodList = DalbeLixDataManager.getInstance().translatePayMethod(payList,
                                    payId);
                            payMethodDialog = new PayMethodDialog(OrderDetailActivity.this, mGetPayMethodHandler,
                                    payMethodList);
                        }
                    } else {
                        // A response whose isOk is not "0" builds no dialog and reopens the tap
                        // gate.
                        isClick = true;
                    }
                } else {
                    isClick = true;
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * 获取支付方式点击
     */
    @SuppressLint("HandlerLeak")
    private Handler mGetPayMethodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reset before the switch, so every message from the dialog reopens the tap gate
            // whatever its code.
            isClick = true;
            switch (msg.what) {
            // Code 17 carries the chosen PayMethod in msg.obj, which is dispatched by pay code
            // "alipay" or "weixin"; other codes leave nothing to do. Code 21 sends the user to
            // login.
            case 17:
                mPayMethod = (PayMethod) msg.obj;
                if (null != mPayMethod) {
                    if (StringUtils.equals(mPayMethod.getSystemPayment().getPayCode(), "alipay")) {
                        // Alipay signing; the signed order text arrives at mPayHandler.
                        mPayService.sign(mPayHandler, userId, "", orderSn, 0, channelCode);
                    } else if (StringUtils.equals(mPayMethod.getSystemPayment().getPayCode(), "weixin")) {
                        // WeChat payment is attempted only if the app is installed and supports
                        // the API; otherwise a toast says it is missing.
                        if (null != api && api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
                            // The order number and user are copied into UIDataUtil's shared static
                            // fields before the sign request is sent.
                            UIDataUtil.orderSn = orderSn;
                            UIDataUtil.userId = userId;
                            mPayService.sign(mWXPayHandler, userId, "", orderSn, 2, channelCode);
                        } else {
                            showToast(getApplicationContext(), "微信未安装", Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            case 21:
                UIDataUtil.goLogin(OrderDetailActivity.this);
                break;
            }
        }
    };

    /**
     * 调用微信支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mWXPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message with no object skips the switch entirely and shows the cannot-pay toast,
            // whatever its code.
            if (null != msg && null != msg.obj) {
                switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (null != msg && null != msg.obj) {
                        showToast(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    // Every field of the signed result is copied into a PayReq, and sendReq hands
                    // it to the WeChat app.
                    WXPaySignResponse wxPaySignResponse = new WXPaySignResponse();
                    wxPaySignResponse = (WXPaySignResponse) msg.obj;
                    if (null != wxPaySignResponse && StringUtils.equals(wxPaySignResponse.getIsOk(), "0")) {
                        String appId = wxPaySignResponse.getResult().getAppId();
                        String partnerId = wxPaySignResponse.getResult().getPartnerId();
                        String prepayId = wxPaySignResponse.getResult().getPrepayId();
                        String packageValue = wxPaySignResponse.getResult().getPackageValue();
                        String nonceStr = wxPaySignResponse.getResult().getNoncestr();
                        String timeStamp = wxPaySignResponse.getResult().getTimestamp();
                        String sign = wxPaySignResponse.getResult().getSign();
                        PayReq req = new PayReq();
                        req.appId = appId;
                        req.partnerId = partnerId;
                        req.prepayId = prepayId;
                        req.packageValue = packageValue;
                        req.nonceStr = nonceStr;
                        req.timeStamp = timeStamp;
                        req.sign = sign;
                        api.sendReq(req);
                        // Registers this activity as the event handler for the current intent; its
                        // onReq and onResp do nothing.
                        api.handleIntent(getIntent(), OrderDetailActivity.this);
                        // Sets UIDataUtil.fromPage to 1 after the request is sent.
                        UIDataUtil.fromPage = 1;
                    } else {
                        if (null != wxPaySignResponse && StringUtils.isNotBlank(wxPaySignResponse.getMsg())) {
                            showToast(getBaseContext(), wxPaySignResponse.getMsg(), Toast.LENGTH_SHORT);
                        } else {
                            showToast(getApplicationContext(), "调用微信支付失败！", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(OrderDetailActivity.this);
                    break;
                }
            } else {
                showToast(getBaseContext(), "订单中包含错误信息，不能支付", Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * 调用支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != msg && null != msg.obj) {
                switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (null != msg && null != msg.obj) {
                        showToast(OrderDetailActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    if (null != payMethodDialog) {
                        payMethodDialog.cancel();
                    }
                    break;
                case ResponseCode.SUCCESS:
                    AliPaySignResponse aliPaySignResponse = new AliPaySignResponse();
                    aliPaySignResponse = (AliPaySignResponse) msg.obj;
                    if (null != aliPaySignResponse && StringUtils.equals(aliPaySignResponse.getIsOk(), "0")) {
                        String partner_Content = aliPaySignResponse.getResult().getContent();
                        String partner_Sign = aliPaySignResponse.getResult().getSign();
                        partner_Content = aliPaySignResponse.getResult().getContent();
                        partner_Sign = aliPaySignResponse.getResult().getSign();
                        // 完整的符合支付宝参数规范的订单信息
                        String orderInfo = partner_Content + "&sign=\"" + partner_Sign + "\"&" + getSignType();
                        // Payment runs on a worker thread, and the pay method dialog is closed
                        // right after it starts.
                        pay(orderInfo);
                        if (null != payMethodDialog) {
                            payMethodDialog.cancel();
                        }
                    } else {
                        if (null != aliPaySignResponse && StringUtils.isNotBlank(aliPaySignResponse.getMsg())) {
                            showToast(getBaseContext(), aliPaySignResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(OrderDetailActivity.this);
                    break;
                // Any other code also closes the pay method dialog.
                default:
                    if (null != payMethodDialog) {
                        payMethodDialog.cancel();
                    }
                    break;
                }
            } else {
                showToast(getBaseContext(), "订单中包含错误信息，不能支付", Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Empty: WeChat requests passed to this handler are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Empty: WeChat responses passed to this handler are ignored here.
     */
    @Override
    public void onResp(BaseResp resp) {

    }

    /**
     * Opens the logistics screen for one shipment, passing the OrderShip as an extra. It is
     * guarded by isClick and resets it right after starting.
     */
    private class LogistOnClickListener implements OnClickListener {
        private OrderShip orderShip;

        public LogistOnClickListener(OrderShip orderShip) {
            this.orderShip = orderShip;
        }

        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                Intent intent1 = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                intent1.putExtra("orderShip", orderShip);
                startActivity(intent1);
                isClick = true;
            }
        }
    }

    /**
     * PayTask.pay blocks until Alipay finishes, so it runs on a new thread. The result string goes
     * back through mAlipayPayResultHandler, which was created with the activity and so handles it
     * on the main thread.
     */
    private void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // 调用支付接口，获取支付结果
                if (alipay != null && StringUtils.isNotBlank(payInfo)) {
                    // A blank payInfo skips the call, so no result message is ever sent.
                    String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.obj = result;
                    mAlipayPayResultHandler.sendMessage(msg);
                }

            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * get the sign type we use. 获取签名方式
     * 
     */
    public String getSignType() {
        // Appended to the signed content in mPayHandler to complete the order text.
        return "sign_type=\"RSA\"";
    }

    /**
     * 支付宝结果判定处理回掉
     */
    private Handler mAlipayPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // PayResult parses the raw SDK result string. Only its result status decides which
            // screen or toast follows.
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Intent intent = new Intent(OrderDetailActivity.this, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", orderSn);
                // The amount shown on the success screen is read from the order field that the
                // latest detail load set.
                bundle.putString("payMoney", AndroidUtil.numberFormat(orderInfo.getTotalPayable()));
                bundle.putString("userId", userId);
                bundle.putString("payMethod", "在线支付");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    showToast(getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // “6001”代表用户中途取消
                    showToast(getApplicationContext(), "支付已取消", Toast.LENGTH_SHORT);
                } else {
                    if (TextUtils.equals(resultStatus, "4000")) {
                        // “4000”代表支付失败
                        showToast(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT);
                    } else {
                        // Any other result status is reported as a network error.
                        showToast(getApplicationContext(), "网络连接错误", Toast.LENGTH_SHORT);
                    }
                }
            }
        };
    };

    @Override
    protected void onResume() {
        // The first fetch happens here, not in onAbCreate. Returning from payment, review,
        // logistics or the dialer also reloads the order and rebuilds every section.
        getData();
        super.onResume();
    }

}
