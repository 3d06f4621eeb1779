package com.mireno.activity.commitorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.OrderService;
import com.dalbelix.service.api.PayService;
import com.dalbelix.service.api.SecondGoodService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.Cart;
import com.dalbelix.service.bean.cart.CartInfo;
import com.dalbelix.service.bean.cart.CartInfoResponse;
import com.dalbelix.service.bean.cart.CartItem;
import com.mireno.activity.R;
import com.mireno.activity.order.OrderListActivity;
import com.mireno.activity.usercenter.MyAddressActivity;
import com.mireno.activity.usercenter.SetBangPayPwdOneActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.FreePostCardAttach;
import com.mireno.bean.Invoice;
import com.mireno.bean.PackageForCartAttach;
import com.mireno.bean.PayMethod;
import com.mireno.bean.ShippingMethod;
import com.mireno.dialog.BanggobiPayDialog;
import com.mireno.dialog.CommonDialog;
import com.mireno.dialog.FreePostCardListDialog;
import com.mireno.dialog.InvoiceDialog;
import com.mireno.dialog.PayMethodDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.PayResult;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.cart.CartDataRebuildFactory;
import com.mireno.util.commitorder.CommitOrderDataRebuildFactory;
import com.elrelio.core.util.NumberUtils;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.MCardCoupon;
import com.talnetra.bg.bean.order.FreePostCardBean;
import com.talnetra.bg.bean.order.InsertOrderResultData;
import com.talnetra.bg.bean.order.SysShipping;
import com.talnetra.bg.bean.order.SystemPayment;
import com.talnetra.bg.bean.pay.AliPaySignResponse;
import com.talnetra.bg.bean.pay.WXPaySignResponse;
import com.talnetra.bg.bean.request.InsertOrderRequest;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.response.CheckPackageResponse;
import com.talnetra.bg.bean.response.DefaultAddressResponse;
import com.talnetra.bg.bean.response.FreePostCardListForOrderResponse;
import com.talnetra.bg.bean.response.GetUserMoneyResponse;
import com.talnetra.bg.bean.response.InsertOrderResponse;
import com.talnetra.bg.bean.response.PackageForCartResponse;
import com.talnetra.bg.bean.response.ShipAndPaymentResponse;
import com.talnetra.bg.bean.user.UserAddressBean;
import com.talnetra.bg.bean.user.UserInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面
 */
@SuppressLint("HandlerLeak")
public class OrderConfirmActivity extends AbBaseFragmentActivity implements IWXAPIEventHandler {

    @ViewInject(R.id.address_layout)
    private RelativeLayout address_layout;

    @ViewInject(R.id.pay_method_layout)
    private RelativeLayout pay_method_layout;

    /**
     * Shown or hidden together with free_post_card_line by the cart handler. Tapping the row or
     * its arrow rebuilds the card list and opens FreePostCardListDialog when at least one usable
     * card exists.
     */
    @ViewInject(R.id.free_post_card_layout)
    private RelativeLayout free_post_card_layout;

    @ViewInject(R.id.free_post_card_line)
    private View free_post_card_line;

    @ViewInject(R.id.banggobi_layout)
    private RelativeLayout banggobi_layout;

    @ViewInject(R.id.goods_count_layout)
    private RelativeLayout goods_count_layout;

    @ViewInject(R.id.red_package_layout)
    private RelativeLayout red_package_layout;

    /**
     * Holds either the number of usable cards from the card list response or a used label that the
     * cart handler writes once cardFreeList is non-empty. The card list handler only writes the
     * count while no card is applied, so the used label is not overwritten.
     */
    @ViewInject(R.id.free_post_card_count)
    private TextView free_post_card_count;

    /**
     * Shows the applied red packet amount when usedRedPackageMoney is above 0, otherwise the
     * number of usable packets. The cart handler writes 0 here for fromType 1 or 2 and when there
     * are no dalbelix goods.
     */
    @ViewInject(R.id.red_packet_count)
    private TextView red_packet_count;

    @ViewInject(R.id.invoice_layout)
    private RelativeLayout invoice_layout;

    /**
     * Acts as a checkbox through its background only: checkbox_pressed while banggobiChecked,
     * checkbox_normal while usable but unticked, checkbox_disable when isCanUseBanggobi is false
     * or the cap is 0. The code paths that change banggobiChecked set the drawable alongside,
     * because the drawable is the only visible state.
     */
    @ViewInject(R.id.banggobi_check)
    private ImageView banggobi_check;

    /**
     * Uses the same drawable scheme as banggobi_check, driven by integralChecked and
     * isCanUseIntegral. setEnabled(false) is applied together with the disabled drawable whenever
     * integral cannot be used.
     */
    @ViewInject(R.id.integral_check)
    private ImageView integral_check;

    @ViewInject(R.id.iv_red_right)
    private ImageView iv_red_right;

    @ViewInject(R.id.iv_goods_right)
    private ImageView iv_goods_right;

    /**
     * The cart handler enables it only when totalMoney is above 0. Taps are ignored while
     * isCommitOrder is true, which is set just before the insert request.
     */
    @ViewInject(R.id.commit_order)
    private Button commit_order;

    /**
     * Shows totalMoney, the total price reported by the cart response, before shipping, red
     * packets, integral or banggobi are taken off.
     */
    @ViewInject(R.id.total_goods_money)
    private TextView total_goods_money;

    /**
     * Shows the usable points and their money value, or a no-integral text for fromType 1 or 2 and
     * when userUsedOrderIntegral is 0.
     */
    @ViewInject(R.id.tv_integral)
    private TextView tv_integral;

    /**
     * 商品数量
     */
    @ViewInject(R.id.tv_goods_count)
    private TextView tv_goods_count;

    /**
     * 合计金额
     */
    @ViewInject(R.id.tv_total_money)
    private TextView tv_total_money;

    /**
     * 帮购币
     */
    @ViewInject(R.id.tv_coin_value)
    private TextView tv_coin_value;
    // 配送说明 即邦购配送 闪购店配送
    @ViewInject(R.id.tv_send_shipfee_detail)
    private TextView tv_send_shipfee_detail;

    // 配送费用
    @ViewInject(R.id.tv_send_shipfee)
    private TextView tv_send_shipfee;

    /**
     * 收货人
     */
    @ViewInject(R.id.tv_consignee)
    private TextView tv_consignee;

    /**
     * 收货人地址
     */
    @ViewInject(R.id.tv_consignee_address)
    private TextView tv_consignee_address;

    /**
     * 收货人电话
     */
    @ViewInject(R.id.tv_consignee_phone)
    private TextView tv_consignee_phone;

    /**
     * Its text also serves as a required field: commit refuses to proceed while it is empty. It
     * receives the first payment name from the ship-and-payment response or the method picked in
     * PayMethodDialog.
     */
    @ViewInject(R.id.tv_pay_way)
    private TextView tv_pay_way;

    /**
     * 默认标志
     */
    @ViewInject(R.id.tv_default)
    private TextView tv_default;

    /**
     * Visible only when the chosen address reports isEmployees, both for the default address and
     * for one returned from the address list.
     */
    @ViewInject(R.id.tv_inner)
    private TextView tv_inner;

    /**
     * 发票抬头
     */
    @ViewInject(R.id.tv_invoice_choose)
    private TextView tv_invoice_choose;

    /**
     * 优惠金额
     */
    @ViewInject(R.id.tv_discount_money)
    private TextView tv_discount_money;

    /**
     * 左边的返回布局
     */
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    /**
     * 下单配送右箭头
     */
    @ViewInject(R.id.iv_consignee_right)
    private ImageView iv_consignee_right;

    /**
     * 支付方式右箭头
     */
    @ViewInject(R.id.iv_pay_right)
    private ImageView iv_pay_right;
    /**
     * 发票右箭头
     */
    @ViewInject(R.id.iv_invoice_right)
    private ImageView iv_invoice_right;

    @ViewInject(R.id.iv_free_post_card_right)
    private ImageView iv_free_post_card_right;

    /**
     * 收货人地址信息
     */
    private UserAddressBean mConsigeeAddressFromList;

    /**
     * 帮购币支付框
     */
    private BanggobiPayDialog mBanggobiPayDialog;

    /**
     * 显示中间文字布局
     */
    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    /**
     * Items of the dalbelix channel cart. When the cart response leaves it null or empty, the red
     * packet count is reset, the commit button is disabled and the application is asked to refresh
     * the cart.
     */
    private List<CartItem> mMallList = new ArrayList<CartItem>();// 商品清单列表

    /**
     * Red packets the server has already applied to the dalbelix cart. Each one is wrapped into
     * UIDataUtil.cartNoList as checked and its money is added to usedRedPackageMoney, and their
     * card numbers are sent for validation.
     */
    private List<MCardCoupon> mPackageForCarts = new ArrayList<MCardCoupon>();// 购物车
                                                                              // 使用的红包

    private String mPayCode = null;// 支付编码

    /**
     * -1 means no address id has been resolved yet. The payment method dialog and the commit both
     * refuse to proceed while it holds -1. The field is boxed, so comparisons go through
     * intValue().
     */
    private Integer mAddressId = -1;// 地址id

    /**
     * Created on the first invoice tap and reused afterwards, so the isHasShopGoods value handed
     * to it is the one current at that first tap.
     */
    private InvoiceDialog mInvoiceDialog;// 发票

    private BGApplication mApplication;

    private CartService mCartService;

    /**
     * Built once and reused. Its two buttons are wired to mOnClickListener and arrive there as
     * common_dialog_left_btn and common_dialog_right_btn.
     */
    private Dialog mSetDalbelixPayPasswordDialog;// 没有设置帮付宝密码

    /**
     * Guards the loading overlay. A request that shows the overlay sets it, and the response
     * handlers clear it and dismiss the overlay, so a second request started while the overlay is
     * up does not show another one.
     */
    private boolean isShowLoadingDialog = false;// 是否已经显示LoadingDialog

    private List<ShippingMethod> sList = new ArrayList<ShippingMethod>();

    private OrderService orderService;

    private PayService mPayService;

    private MemberService mMemberService;

    private UserService mUserService;

    private SecondGoodService mSecondGoodService;// 打底裤，闪购下单

    private PayMethod mPayMethod;

    /**
     * Raw payment list from the ship-and-payment response. Its first entry becomes the default pay
     * name and mPayCode, and its enabled entries are copied into mPayMethodsFromServer.
     */
    private List<SystemPayment> mSystemPayments;// 系统支付类型

    /**
     * Only the first entry is used: its price becomes shipFeeAccordingAddress and its shipping
     * code is sent with the order.
     */
    private List<SysShipping> mShippingMethodList;// 系统配送方式

    /**
     * Enabled methods copied from mSystemPayments, cleared and rebuilt on each ship-and-payment
     * response. PayMethodDialog is only opened while this list is non-empty.
     */
    private List<PayMethod> mPayMethodsFromServer = new ArrayList<PayMethod>();// 服务器端获取的支持的支付类型列表

    /**
     * Set just before insertOrder and cleared by the commit, signing and Alipay result handlers
     * and by finish. While it is true, a further commit tap does nothing.
     */
    private boolean isCommitOrder = false;// 是否提交订单

    /**
     * Becomes true after a successful insert. With fromType 0 it stops refreshDataRequests from
     * reloading the cart on resume, unless isRefreshOrder is set.
     */
    private boolean isOrderCommitSuccess = false;// 订单提交成功

    private int totalGoodsNumber = 0;// 购买商品总数量

    /**
     * Decided by the cart response: false for fromType 1 or 2, when no points are usable, or when
     * any coupon is in use. The integral checkbox only sends a request while it is true.
     */
    private boolean isCanUseIntegral = true;// 是否使用积分

    /**
     * Becomes true only when the balance request reports an amount above 0. It is set false when a
     * change listener finds the recomputed cap at 0 or below, and when the cart has no dalbelix
     * goods.
     */
    private boolean isCanUseBanggobi = false;// 是否可以使用邦购币

    /**
     * Set true only after the banggobi password dialog reports success. The commit sends
     * usedBanggobi as surplus only while this is true, and needPayMoney subtracts it only then.
     */
    private boolean banggobiChecked = false;// 是否选中使用帮购币

    private boolean integralChecked = false;// 是否选中使用积分

    /**
     * Also the cart map key of the dalbelix channel. It is sent with the cart, red packet and
     * order requests and with the signing requests.
     */
    private String channelCode = UIDataUtil.channelCode;// 渠道编码

    /**
     * Card numbers the red packet check rejected. The red packet list handler disables matching
     * entries in redDataList, but only when some packet is already applied.
     */
    private List<String> badNos = new ArrayList<String>();

    /**
     * 用户收货地址标志（1：普通地址，2：员工地址）
     */
    private int addressType = 1;

    /**
     * 优惠金额
     */
    private double mDiscountPrice = 0;

    /**
     * 可用的红包数
     */
    private int canUsePackageCount = 0;

    /**
     * 0 for a regular cart order. 1 and 2 choose the other cart sources in refreshDataRequests,
     * force a normal address type, and switch off integral and red packets.
     */
    private int fromType = 0;

    /**
     * Required, together with a logged-in userId, for the fromType 2 cart request. It is also
     * passed on to OrderGoodsActivity.
     */
    private String diyId;// 商品id

    private SharedPreferences sp;

    /**
     * 120 dp converted to pixels in onAbCreate. It is used as both dimensions of the image size
     * sent with every cart request.
     */
    private int width = 0;

    private String userId;// 用户id

    /**
     * Available banggobi from the balance request. It is set to 0 when that request fails and is
     * the upper bound in getBangbobiCanUseMoney.
     */
    private double mUserMoneyCount;// 用户可使用的帮购币

    /**
     * Taken from BGApplication when it holds one, otherwise created and registered in onAbCreate.
     * onNewIntent and the WeChat signing path call it.
     */
    private IWXAPI api;// 微信

    /**
     * 使用了几张优惠券
     */
    private int usedCouponCount = 0;

    /**
     * Passed through to the fromType 2 cart request and to OrderGoodsActivity.
     */
    private String orderType;// 订单类型 (当fromType为2，表示是商品详情传递的，需要orderType参数)

    /**
     * The banggobi that could be applied: the smaller of mUserMoneyCount and the dalbelix
     * remainder. It is recomputed after changes to red packets, integral, shipping, the balance or
     * the tick, and counts toward needPayMoney only while banggobiChecked.
     */
    private double usedBanggobi = 0;// 当前使用帮购币

    /**
     * Sum of getCardMoney over the applied packets. The cart handler rebuilds it from
     * mPackageForCarts, and the red packet list handler rebuilds it from UIDataUtil.cartNoList.
     */
    private double usedRedPackageMoney = 0;// 使用红包

    /**
     * Amount still due as last displayed. The commit handler skips payment signing when it is 0 or
     * below, and the WeChat path copies it into UIDataUtil.needPayMoney before closing the screen.
     */
    private double needPayMoney = 0;// 还需要多少钱

    private List<MCardCoupon> redList;// 返回的红包列表

    /**
     * Wrapped packets shown by RedPacketActivity, each carrying check and disable flags. It is
     * rebuilt by the red packet list handler and handed over as a Serializable list.
     */
    private List<PackageForCartAttach> redDataList;// 显示的红包列表包含选中的

    /**
     * True while onAbCreate runs up to the address request and then cleared. mGetUserMoneyHandler
     * forces banggobi off while it is true, and onDestroy clears it again.
     */
    private boolean firstCreate = false;// 是否第一次创建

    /**
     * 购物车里面是否有邦购商品
     */
    private boolean isHasDalbelixGoods = false;

    /**
     * 购物车里面是否有闪购商品
     */
    private boolean isHasShopGoods = false;

    /**
     * 根据不同的收货地址变化的配送费
     */
    private double shipFeeAccordingAddress = 0;;

    /**
     * 邦购配送费
     */
    private double dalbelixShipFee = 0;

    /**
     * 店铺的配送费
     */
    private double shopShipFee = 0;

    /**
     * 总的配送费
     */
    private double totalShipFee = 0;

    /**
     * 商品总额
     */
    private double totalMoney = 0;

    /**
     * 邦购商品总额
     */
    private double dalbelixTotalMoney = 0;

    /**
     * Values the cart response gives for the dalbelix cart: the points and money applied to the
     * order, and the points and money that could be applied. userUsedIntegralMoney is subtracted
     * in the needPayMoney and banggobi cap formulas.
     */
    private double userUsedIntegralMoney = 0;// 使用积分抵扣的钱
    private int userUsedIntegral = 0;// 使用积分
    private int userUsedOrderIntegral = 0;// 可使用积分
    private double userUsedOrderIntegralMoney = 0;// 可使用积分抵扣的钱

    /**
     * Dalbelix cart total price. The commit handler uses it with the dalbelix fee and deductions
     * to decide whether the dalbelix order still needs payment.
     */
    private double dalbelixNeedPay = 0;

    /**
     * 是否刷新订单
     */
    private boolean isRefreshOrder = false;

    /**
     * Cards usable for this order, from the card list response. initFreeCardList wraps them for
     * the dialog, and their count is shown while no card is applied.
     */
    private List<FreePostCardBean> freePostCardBeanList;

    /**
     * Cards already applied to the dalbelix cart. A match by card number marks that card checked
     * in initFreeCardList and disables the others.
     */
    private List<FreePostCardBean> cardFreeList;

    @ViewInject(R.id.fl_order_confirm_root_layout)
    private FrameLayout fl_order_confirm_root_layout;

    @ViewInject(R.id.ll_package_integeal_banggobi_layout)
    private LinearLayout ll_package_integeal_banggobi_layout;

    /**
     * Read from the dalbelix cart. With value 2 the card row stays visible even when that cart is
     * marked free-post.
     */
    private int freePostType;

    /**
     * Refilled in place by initFreeCardList instead of being replaced, so the same list object is
     * kept for the life of the screen.
     */
    private List<FreePostCardAttach> mFreePostCardAttachList = new ArrayList<FreePostCardAttach>();
    /**
     * Created on the first card-row tap with mFreePostCardAttachList and reused afterwards. Its
     * selection listener is set again on every tap.
     */
    private FreePostCardListDialog mFreePostCardBeanListDialog;

    /**
     * Hides the pay-time tip if it is still visible. It is posted with a 5000 ms delay on
     * mGetDefaultAddressHandler in onAbCreate, and that handler's removeCallbacksAndMessages in
     * onDestroy removes it if it has not run yet.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (tv_order_pay_time_tip.getVisibility() == View.VISIBLE) {
                tv_order_pay_time_tip.setVisibility(View.GONE);
            }
        }
    };

    @ViewInject(R.id.tv_order_pay_time_tip)
    private TextView tv_order_pay_time_tip;

    /**
     * Resets the static click flags, creates the services on mBaseGsonService, and reads fromType,
     * diyId and orderType from the intent before initView, because initView uses fromType to
     * choose the tip text. It then shows the loading overlay and requests the default address; the
     * cart itself is loaded by onResume through refreshDataRequests.
     */
    @Override
    protected void onAbCreate(Bundle savedInstanceState) {

        TAG = OrderConfirmActivity.class.getSimpleName();
        firstCreate = true;

        // Both flags live in UIDataUtil and outlive this screen. Clearing them lets the first
        // onResume take the normal cart refresh path and lets the address request below go out.
        UIDataUtil.fromIntegralClick = false;
        UIDataUtil.fromDalbelixBiClick = false;

        // Example: with a density of 2.0 this gives 240 pixels, used as both the width and the
        // height passed to ImageUrlUtil.getGpx.
        width = (int) (120.0F * AndroidUtil.getDensity(this));

        TCAgent.onEvent(this, "填写订单");
        ll_title_layout.setOnClickListener(mOnClickListener);
        title.setText(getResources().getString(R.string.order_confirm));
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        // 微信
        api = BGApplication.getWXApi();
        // Falls back to a fresh IWXAPI registered with WEIXIN_APP_ID when the application holds
        // none, so the WeChat signing path and onNewIntent have an instance to call.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, BGApplication.WEIXIN_APP_ID, false);
            api.registerApp(BGApplication.WEIXIN_APP_ID);
        }
        mApplication = (BGApplication) getApplication();
        // 已经登录
        userId = UserService.getCurrentUser(this).getUserId();
        // All services share mBaseGsonService. refreshDataRequests recreates any of them that are
        // null before it sends a cart request.
        mUserService = new UserService(mBaseGsonService);
        orderService = new OrderService(mBaseGsonService);
        mPayService = new PayService(mBaseGsonService);
        mCartService = new CartService(mBaseGsonService);
        mMemberService = new MemberService(mBaseGsonService);
        mInvoice = new Invoice();
        redList = new ArrayList<MCardCoupon>();// 返回的红包列表
        redDataList = new ArrayList<PackageForCartAttach>();// 显示的红包列表包含选中的
        mSecondGoodService = new SecondGoodService(mBaseGsonService);

        fromType = getIntent().getIntExtra("fromType", 0);// 如果fromType>0表示是闪购或打底裤下单
        diyId = getIntent().getStringExtra("diyId");
        orderType = getIntent().getStringExtra("orderType");
        mSystemPayments = new ArrayList<SystemPayment>();
        initView();
        if (!isShowLoadingDialog) {
            // Falls back to findViewById if injection left the root layout null, because every
            // loading overlay is attached to this layout.
            if (fl_order_confirm_root_layout == null) {
                fl_order_confirm_root_layout = (FrameLayout) findViewById(R.id.fl_order_confirm_root_layout);
            }

            showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
            isShowLoadingDialog = true;
        }

        // Requests the default address once per creation. firstCreate is then cleared, which also
        // stops mGetUserMoneyHandler from forcing banggobi off on later balance responses.
        if (firstCreate && !UIDataUtil.fromIntegralClick) {
            getUserAddress();
            firstCreate = false;
        }
        // The tip disappears 5 seconds after creation unless it was already hidden.
        mGetDefaultAddressHandler.postDelayed(runnable, 5000);
    }

    /**
     * Receives the default address response. what 17 with an ok result stores the address id in
     * the banggouser preferences and continues with the shipping and payment request. A non-ok
     * result, and messages with what 0 or 18, show the server message or the message object as a
     * toast. what 21 sends the user to login.
     */
    private Handler mGetDefaultAddressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 17:
                if (msg.obj instanceof DefaultAddressResponse) {
                    DefaultAddressResponse defaultAddressResponse = (DefaultAddressResponse) msg.obj;
                    if ((defaultAddressResponse != null) && StringUtils.equals(defaultAddressResponse.getIsOk(), "0")
                            && (defaultAddressResponse.getResult() != null)) {
                        UserAddressBean userAddress = defaultAddressResponse.getResult();
                        // commit() writes synchronously before the next request is sent.
                        sp.edit().putString("addressId", userAddress.getAddressId()).commit();
                        // true makes getShipAndPaymentDataByAddressId prefix the province, city
                        // and district names onto the street address.
                        getShipAndPaymentDataByAddressId(userAddress, true);
                    }
                    else {
                        if ((defaultAddressResponse != null) && (defaultAddressResponse.getMsg() != null)) {
                            showToast(OrderConfirmActivity.this, defaultAddressResponse.getMsg().toString(), Toast.LENGTH_SHORT);
                        }
                        else {
                            if ((msg != null) && (msg.obj != null)) {
                                showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                                XLog.i(TAG, msg.obj.toString());
                            }
                        }
                    }
                }
                break;
            case 0:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            case 18:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            case 21:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;
            }
        };
    };

    /**
     * 通过地址id请求配送方式和支付方式
     * 
     * @param userAddress
     */
    private void getShipAndPaymentDataByAddressId(UserAddressBean userAddress, boolean fromDefaultInterface) {
        // With fromDefaultInterface true, the region names are prefixed onto the street address in
        // the bean itself. Example: province P, city C, district D and address "Road 1" become
        // "PCDRoad 1". The method then fills the consignee labels, stores the parsed address id in
        // mAddressId, which lifts the -1 guard on the payment dialog and commit, and asks for
        // shipping and payment, answered in mGetShipAndPaymentHandler. The address list result in
        // onActivityResult repeats the label logic itself instead of calling here.
        if (fromDefaultInterface) {
            // 设置地址格式
            userAddress.setAddress(userAddress.getProvinceName() + userAddress.getCityName() + userAddress.getDistrictName() + userAddress.getAddress());
        }
        // 填写下单信息
        String consigneeName = userAddress.getConsignee();
        // Names over 12 characters are cut to the first 12 plus "...", so a 15-character name
        // shows 12 characters and the dots. onActivityResult applies the same rule to an address
        // picked from the list.
        if (StringUtils.isNotBlank(consigneeName) && consigneeName.length() > 12) {
            consigneeName = StringUtils.substring(consigneeName, 0, 12) + "...";
        }
        tv_consignee.setText(consigneeName);
        tv_consignee_address.setText(userAddress.getAddress());
        tv_consignee_phone.setText(userAddress.getMobile());
        if (userAddress.isIsdefault()) {
            tv_default.setVisibility(View.VISIBLE);
        }
        else {
            tv_default.setVisibility(View.GONE);
        }
        if (userAddress.isEmployees()) {
            tv_inner.setVisibility(View.VISIBLE);
        }
        else {
            tv_inner.setVisibility(View.GONE);
        }
        // 获取配送方式及支付方式
        mAddressId = NumberUtils.toInt(userAddress.getAddressId());
        // 请求配送方式和支付方式
        orderService.getShipAndPayment(mGetShipAndPaymentHandler, String.valueOf(mAddressId), false);
    }

    /**
     * 根据不同的用户收货地址返回不同的配送方式
     */
    private Handler mGetShipAndPaymentHandler = new Handler() {
        // Handles the shipping and payment methods for the current address. On success it takes
        // the first shipping price as shipFeeAccordingAddress, refreshes the integral and banggobi
        // states, recomputes the cap and the total, and rebuilds the enabled payment list. It does
        // not touch dalbelixShipFee or totalShipFee, which change only in the cart handler, and
        // the cart handler reads shipFeeAccordingAddress as it stands when the cart response
        // arrives.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求错误
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 登录超时
            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            // 请求成功
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof ShipAndPaymentResponse) {
                    ShipAndPaymentResponse shipAndPaymentResponse = (ShipAndPaymentResponse) msg.obj;
                    if ((shipAndPaymentResponse != null) && StringUtils.equals(shipAndPaymentResponse.getIsOk(), "0") && (shipAndPaymentResponse.getResult() != null)) {
                        mSystemPayments = shipAndPaymentResponse.getResult().getPayment();
                        // 配送方式
                        mShippingMethodList = shipAndPaymentResponse.getResult().getShipping();
                        if ((mShippingMethodList != null) && (mShippingMethodList.size() > 0) && (mShippingMethodList.get(0) != null)) {
                            shipFeeAccordingAddress = mShippingMethodList.get(0).getShippingPrice();
                            // Caches the address fee under refreshCoin/myShipFee.
                            // shipFeeChangeListener reads the same key when it is called below.
                            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myShipFee", shipFeeAccordingAddress);
                            // Runs with the fees and totals left by the last cart response; the
                            // lines after it recompute needPayMoney and the cap once more.
                            refreshCanIntergalAndCanDalbelixBi();
                            needPayMoney = totalMoney + totalShipFee - usedRedPackageMoney - userUsedIntegralMoney;
                            // Coins can only cover the dalbelix-channel part of the order. Their cap
                            // is therefore built from dalbelix goods and dalbelix shipping, not from
                            // totalMoney. Example: dalbelix goods 120, dalbelix shipping 10, red
                            // packets 20, integral 5 give a cap of 105.
                            double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - usedRedPackageMoney - userUsedIntegralMoney;
                            usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
                            // needPayMoney subtracts usedBanggobi only while the box is ticked.
                            // Example with goods 200, shipping 10, red packets 20, integral 5 and
                            // a cap of 50: 185 unticked, 135 ticked.
                            if (banggobiChecked) {
                                needPayMoney = totalMoney + totalShipFee - usedRedPackageMoney - userUsedIntegralMoney - usedBanggobi;
                            }
                            tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                            tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
                            // The cast drops the fraction before the comparison, so a fee of 12.5
                            // is passed as 12.
                            shipFeeChangeListener((int) dalbelixShipFee);
                        } else {
                            showToast(OrderConfirmActivity.this, shipAndPaymentResponse != null ? shipAndPaymentResponse.getMsg() : "服务器返回的配送方式为空", Toast.LENGTH_SHORT);
                        }
                        // 支付方式
                        if ((mSystemPayments != null) && (mSystemPayments.size() > 0)) {
                            // 默认第一个
                            if (mSystemPayments.size() > 0) {
                                // The default comes from the raw list, before the enabled filter
                                // below.
                                tv_pay_way.setText(mSystemPayments.get(0).getPayName());
                                mPayCode = mSystemPayments.get(0).getPayCode();
                            }
                            // Cleared so that choosing another address replaces the list instead
                            // of appending to it.
                            mPayMethodsFromServer.clear();// 归零
                            for (int i = 0; i < mSystemPayments.size(); i++) {
                                // 此支付方式可用时，添加
                                if (mSystemPayments.get(i).getEnabled()) {
                                    // Each enabled method is copied into a new SystemPayment. A
                                    // blank name falls back to a fixed name, a null code falls
                                    // back to alipay, and isCod is set false for every copy.
                                    PayMethod payMethod = new PayMethod();
                                    SystemPayment systemPayment = new SystemPayment();
                                    String payMethodName = mSystemPayments.get(i).getPayName();
                                    if (StringUtils.isBlank(payMethodName)) {
                                        payMethodName = "支付宝";
                                    }
                                    systemPayment.setPayName(payMethodName);
                                    systemPayment.setPayCode(mSystemPayments.get(i).getPayCode() == null ? "alipay" : mSystemPayments.get(i).getPayCode());
                                    systemPayment.setPayId(mSystemPayments.get(i).getPayId());
                                    systemPayment.setIsCod(false);
                                    payMethod.setSystemPayment(systemPayment);
                                    mPayMethodsFromServer.add(payMethod);
                                }
                            }
                        }
                        else {
                            showToast(OrderConfirmActivity.this, shipAndPaymentResponse != null ? shipAndPaymentResponse.getMsg() : "服务器返回的支付方式为空", Toast.LENGTH_SHORT);
                        }
                    }
                    // 请求的数据为空
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Compares the whole-number red packet amount with the value cached under
     * refreshCoin/myPackageMoney. A cached -1 means nothing stored yet, and the amount is only
     * recorded; an equal value is stored again. On a change the integral tick is cleared when
     * integral is usable, the banggobi cap is recomputed and handled as in shipFeeChangeListener,
     * and the total is shown without banggobi. Example: cached 20 and new 30 take the change
     * branch; cached 30 and new 30 do not.
     */
    private void redPackageChangeListener(int packageMoney) {
        int oldMoney = -1;
        Integer oldMoneyInteger = SharedPreferencesHelper.getCacheObject(mContext, "refreshCoin", "myPackageMoney", "-1", Integer.class);
        if (oldMoneyInteger != null) {
            oldMoney = oldMoneyInteger.intValue();
        }
        if (oldMoney == -1) {
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myPackageMoney", packageMoney);
        }
        else if (oldMoney != packageMoney) {
            // 当改变红包时，取消积分选择
            if (isCanUseIntegral) {
                integralChecked = false;
                integral_check.setEnabled(true);
                integral_check.setBackgroundResource(R.drawable.checkbox_normal);
            }
            // 红包改变，判断帮购币是否可用
            double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
            // 更新使用帮购币
            usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
            // A cap of zero or less means the dalbelix part is already covered, so coins are
            // disabled and unticked.
            if (usedBanggobi <= 0) {
                isCanUseBanggobi = false;
                banggobiChecked = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
            }

            // Reached with isCanUseBanggobi still true only when the cap stayed above 0. The tick
            // is cleared anyway, so banggobi has to be ticked again, through the password check,
            // before it counts against the new cap.
            if (isCanUseBanggobi) {// 能使用帮购币时，更新选中状态
                banggobiChecked = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
            }

            tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
            // 总价格改变
            needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney;
            tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myPackageMoney", packageMoney);
        }
        else {
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myPackageMoney", packageMoney);
        }
    }

    /**
     * Compares the dalbelix shipping fee with the value cached under "refreshCoin"/"myShipFee". A
     * cached -1 means nothing was stored yet, and the fee is only recorded. On a real change the
     * coin cap is recomputed and the total is shown without coins. The coin tick is cleared when
     * the new cap is zero or less, or when coins stay usable.
     */
    private void shipFeeChangeListener(int shipFee) {
        int oldShipFee = -1;
        Integer oldShipInteger = SharedPreferencesHelper.getCacheObject(mContext, "refreshCoin", "myShipFee", "-1", Integer.class);
        if (oldShipInteger != null) {
            oldShipFee = oldShipInteger.intValue();
        }
        if (oldShipFee == -1) {
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myShipFee", shipFee);
        }
        else if (oldShipFee != shipFee) {
            // 邮费改变，判断帮购币是否可用
            double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
            // 更新使用帮购币
            usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
            // Example: dalbelix goods 80, dalbelix shipping 10, no integral and red packets 15
            // give a remainder of 75. With a balance of 50 the cap is 50; with a balance of 0 the
            // cap is 0 and banggobi is disabled and unticked.
            if (usedBanggobi <= 0) {
                isCanUseBanggobi = false;
                banggobiChecked = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
            }
            if (isCanUseBanggobi) {// 能使用帮购币时，更新选中状态
                banggobiChecked = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
            }
            tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
            // 总价格改变
            needPayMoney = totalMoney + totalShipFee - usedRedPackageMoney - userUsedIntegralMoney;
            tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myShipFee", shipFee);
        }
        else {
            SharedPreferencesHelper.cacheObject(mContext, "refreshCoin", "myShipFee", shipFee);
        }
    }

    /**
     * 刷新积分和邦购币的可用状态
     */
    private void refreshCanIntergalAndCanDalbelixBi() {
        // Starts from the amount due without banggobi. When the last cart request came from the
        // integral checkbox, the tick follows the server's userUsedIntegral and banggobi is reset
        // to unticked. Otherwise integral availability follows userUsedOrderIntegral with its tick
        // cleared, and a ticked banggobi is subtracted from the total.
        needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney;
        if (isHasDalbelixGoods) {
            if (UIDataUtil.fromIntegralClick) {
                integral_check.setEnabled(true);
                // The server reports the points it actually applied, so a positive
                // userUsedIntegral means the toggle turned integral on, and 0 means it is off.
                if (userUsedIntegral > 0) {
                    integralChecked = true;
                    integral_check.setBackgroundResource(R.drawable.checkbox_pressed);
                }
                else {
                    integralChecked = false;
                    integral_check.setBackgroundResource(R.drawable.checkbox_normal);
                }
                double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                // 更新使用邦购币
                usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
                tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
                // An integral toggle leaves banggobi unticked whenever the cap is not exactly 0.0,
                // so banggobi has to be ticked again through the password check.
                if (usedBanggobi == 0.0) {
                    isCanUseBanggobi = false;
                    banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
                }
                else {
                    isCanUseBanggobi = true;
                    banggobiChecked = false;
                    banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
                }
            }
            else {
                // 取消积分或邦购币操作
                if (userUsedOrderIntegral > 0) {// 可用积分
                    // On this path the integral tick is cleared even when points are usable; only
                    // the response to an integral toggle can tick it.
                    isCanUseIntegral = true;
                    integralChecked = false;
                    integral_check.setEnabled(true);
                    integral_check.setBackgroundResource(R.drawable.checkbox_normal);
                }
                else {// 不可用积分
                    integralChecked = false;
                    isCanUseIntegral = false;
                    integral_check.setEnabled(false);
                    integral_check.setBackgroundResource(R.drawable.checkbox_disable);
                }

                // Example: a due amount of 150 with a ticked cap of 40 shows 110. With the box
                // unticked it shows 150 and only the cap label changes.
                if (isCanUseBanggobi) {// 可用帮购币
                    double needPayMoneyForBanggobi = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                    // 更新使用邦购币
                    usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneyForBanggobi);
                    if (usedBanggobi > 0) {
                        banggobi_check.setEnabled(true);
                        if (banggobiChecked) {
                            banggobi_check.setBackgroundResource(R.drawable.checkbox_pressed);
                            needPayMoney = needPayMoney - usedBanggobi;
                        }
                        else {
                            banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
                        }
                        tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                    }
                    else {
                        banggobi_check.setEnabled(false);
                        banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
                        tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(0.0) + ")");
                    }

                }
                else {
                    banggobi_check.setEnabled(false);
                    banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
                    tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(0.0) + ")");
                }
                tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
            }

        }
        else {
            // Without dalbelix goods, integral and coins are left as they are and only the total is
            // shown.
            tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
        }
    }

    /**
     * 获取默认的地址
     */
    private void getUserAddress() {
        // fromType 1 and 2 always use a normal address. Otherwise CartDataRebuildFactory decides,
        // and type 2 sends isEmployees "1" with the default address request. addressType is also
        // handed to MyAddressActivity when the user changes the address.
        if ((fromType == 1) || (fromType == 2)) {
            addressType = 1;
        }
        else {
            // 得到该用户是否是邦购员工
            addressType = CartDataRebuildFactory.getInstance().getUserAddressType(this);
        }
        int isEmployees = 0;
        if (addressType == 2) {
            isEmployees = 1;
        }
        // 请求默认地址
        mMemberService.getDefaultAddress(mGetDefaultAddressHandler, userId, "" + isEmployees);
    }

    /**
     * Returns the smaller of the balance and the amount it may cover. Examples: balance 200 and
     * need 105 give 105; balance 50 and need 105 give 50; balance 10 and need -5 give -5, which
     * the change listeners treat as unusable through their <= 0 checks.
     */
    private double getBangbobiCanUseMoney(double banggobi, double needPay) {
        return banggobi > needPay ? needPay : banggobi;
    }

    /**
     * 初始信息
     */
    private void initView() {
        // fromType has to be read from the intent before this runs, since it chooses the tip text.
        // Every clickable row and arrow is routed to the single mOnClickListener, and the money
        // labels start at zero until responses arrive.
        if (fromType == 1) {
            tv_order_pay_time_tip.setText(getResources().getString(R.string.second_time_order_hint));
        }
        else {
            tv_order_pay_time_tip.setText(getResources().getString(R.string.order_confirm_pay_time_tip_text));
        }
        address_layout.setOnClickListener(mOnClickListener);
        pay_method_layout.setOnClickListener(mOnClickListener);
        free_post_card_layout.setOnClickListener(mOnClickListener);
        iv_free_post_card_right.setOnClickListener(mOnClickListener);
        banggobi_layout.setOnClickListener(mOnClickListener);
        goods_count_layout.setOnClickListener(mOnClickListener);
        red_package_layout.setOnClickListener(mOnClickListener);
        invoice_layout.setOnClickListener(mOnClickListener);
        iv_consignee_right.setOnClickListener(mOnClickListener);
        iv_pay_right.setOnClickListener(mOnClickListener);
        banggobi_check.setOnClickListener(mOnClickListener);
        integral_check.setOnClickListener(mOnClickListener);
        iv_red_right.setOnClickListener(mOnClickListener);
        iv_goods_right.setOnClickListener(mOnClickListener);
        iv_invoice_right.setOnClickListener(mOnClickListener);
        tv_total_money.setText("¥0.00");
        tv_discount_money.setText("¥0.00");
        commit_order.setOnClickListener(mOnClickListener);
    }

    /**
     * 点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // One listener serves the screen's rows and arrows and the buttons of the CommonDialog
        // built for the password prompt, so cases are matched by view id alone.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            // 选择收货地址
            case R.id.address_layout:
            case R.id.iv_consignee_right:
                // Clearing both flags makes the resume after the address screen reload the cart on
                // the normal path.
                UIDataUtil.fromIntegralClick = false;
                UIDataUtil.fromDalbelixBiClick = false;
                Intent intent = new Intent(getBaseContext(), MyAddressActivity.class);
                intent.putExtra("fromOrder", true);
                intent.putExtra("address_type", addressType);
                // Request code 2 comes back to onActivityResult with the chosen address or a
                // request to close.
                startActivityForResult(intent, 2);
                break;
            // 选择支付类型
            case R.id.pay_method_layout:
            case R.id.iv_pay_right:
                TCAgent.onEvent(OrderConfirmActivity.this, "支付方式");
                // -1 means the ship-and-payment request has not run for any address, so there is
                // no payment list to offer.
                if (mAddressId.intValue() == -1) {
                    showToast(OrderConfirmActivity.this, "默认地址不正确或不存在", Toast.LENGTH_SHORT);
                }
                else {
                    if ((mPayMethodsFromServer != null) && (mPayMethodsFromServer.size() > 0)) {
                        // A new dialog is built on each tap; the chosen method returns as what 17
                        // on mGetPayMethodHandler.
                        PayMethodDialog payMethodDialog = new PayMethodDialog(OrderConfirmActivity.this, mGetPayMethodHandler, mPayMethodsFromServer);
                        if (!payMethodDialog.isShowing()) {
                            payMethodDialog.show();
                        }
                    }
                }
                break;

            // 商品清单
            case R.id.goods_count_layout:
            case R.id.iv_goods_right:
                TCAgent.onEvent(OrderConfirmActivity.this, "商品清单");
                Intent intent2 = new Intent(getBaseContext(), OrderGoodsActivity.class);
                intent2.putExtra("fromType", fromType);
                intent2.putExtra("diyId", diyId);
                intent2.putExtra("orderType", orderType);
                intent2.putExtra("channelCode", channelCode);
                // shipFee carries the raw address fee, not the combined totalShipFee shown on this
                // screen.
                intent2.putExtra("shipFee", shipFeeAccordingAddress);
                startActivity(intent2);
                break;
            // 选择红包
            case R.id.red_package_layout:
            case R.id.iv_red_right:
                Intent redIntent = new Intent(OrderConfirmActivity.this, RedPacketActivity.class);
                Bundle bundle = new Bundle();
                // The list travels as a Serializable bundle entry. When the user comes back,
                // onResume calls refreshDataRequests again.
                bundle.putSerializable("redpackageList", (Serializable) redDataList);
                redIntent.putExtra("bundle", bundle);
                startActivityForResult(redIntent, 6);
                break;
            // 选择免邮券
            case R.id.free_post_card_layout:
            case R.id.iv_free_post_card_right:
                // Rebuilt before each display so the checked and disabled states follow the latest
                // card list and cardFreeList.
                initFreeCardList();
                if ((mFreePostCardAttachList != null) && (mFreePostCardAttachList.size() > 0)) {
                    if ((mFreePostCardBeanListDialog == null) && (mFreePostCardAttachList != null)) {
                        mFreePostCardBeanListDialog = new FreePostCardListDialog(OrderConfirmActivity.this, mFreePostCardAttachList);
                    }
                    if ((mFreePostCardBeanListDialog != null) && (!mFreePostCardBeanListDialog.isShowing())) {
                        mFreePostCardBeanListDialog.show();
                    }
                    // The selected card numbers go to userFreePostCardForOrder;
                    // mGetFreePostCardResultHandler then sets isRefreshOrder and reloads the cart
                    // so the new shipping takes effect.
                    mFreePostCardBeanListDialog.setListener(new FreePostCardListDialog.OnSelectedListener() {
                        @Override
                        public void onChecked(String cardNos) {
                            mFreePostCardBeanListDialog.dismiss();
                            if (!isShowLoadingDialog) {
                                isShowLoadingDialog = true;
                                showLoadingAnimationLayout(fl_order_confirm_root_layout);
                            }
                            orderService.userFreePostCardForOrder(userId, "" + UIDataUtil.channelCode, cardNos, mGetFreePostCardResultHandler);
                        }
                    });
                }
                else {
                    showToast(OrderConfirmActivity.this, "没有满足条件的免邮券", Toast.LENGTH_SHORT);
                }

                break;
            // 点击是否使用积分
            case R.id.integral_check:
                // A ticked box sends 0 points to remove integral, and an unticked one sends
                // userUsedOrderIntegral to apply it, for example 500 when 500 points are usable.
                // The server recomputes the cart, and the checkbox changes only when
                // getCartListHandler handles the reply.
                if (isCanUseIntegral) {
                    // Makes the next cart response take the integral-toggle branch in
                    // refreshCanIntergalAndCanDalbelixBi.
                    UIDataUtil.fromIntegralClick = true;
                    if (integralChecked) {
                        if (!isShowLoadingDialog) {
                            showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
                            isShowLoadingDialog = true;
                        }
                        mCartService.refreashCartToOrderService(getCartListHandler, UIDataUtil.getUserId(OrderConfirmActivity.this), ImageUrlUtil.getGpx(width, width, OrderConfirmActivity.this), 0);
                    }
                    else {
                        if (!isShowLoadingDialog) {
                            showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
                            isShowLoadingDialog = true;
                        }
                        mCartService.refreashCartToOrderService(getCartListHandler, UIDataUtil.getUserId(OrderConfirmActivity.this), ImageUrlUtil.getGpx(width, width, OrderConfirmActivity.this), userUsedOrderIntegral);
                    }
                }
                else {
                    // When integral is not usable, a tap only locks the box and clears the flag;
                    // no request is sent.
                    UIDataUtil.fromIntegralClick = false;
                    integral_check.setEnabled(false);
                    integral_check.setBackgroundResource(R.drawable.checkbox_disable);
                    integralChecked = false;
                }
                break;

            // 点击是否使用帮购币
            case R.id.banggobi_check:
                // Set on every tap and left set. refreshDataRequests then skips the normal cart
                // reload on later resumes until a flag-clearing path runs, such as an address or
                // commit tap.
                UIDataUtil.fromDalbelixBiClick = true;
                UserInfo userInfo = UserService.getCurrentUser(OrderConfirmActivity.this);
                if (userInfo != null) {
                    if (isCanUseBanggobi) {
                        // Unticking needs no password: the cap is recomputed and the total is
                        // shown without banggobi.
                        if (banggobiChecked) {
                            // 当点击选择后取消逻辑
                            banggobiChecked = false;
                            banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
                            double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                            usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
                            tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                            needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                            tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
                        }
                        // 点击选中的逻辑
                        else {
                            // Ticking never sets banggobiChecked here. It only opens a dialog, and
                            // mGetUsedBanggobiPasswordHandler ticks the box after a successful
                            // check. A cap of 0 or below shows a toast instead, and the mobile
                            // check below has to pass first.
                            double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                            // 更新使用帮购币
                            usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
                            tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                            needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                            if (usedBanggobi > 0) {
                                // 若已经绑定手机号
                                if (userInfo.getCheckMobile() == 1) {

                                    // A bangpay flag cached per userId decides which dialog
                                    // appears. With no flag, or with lockMode hand, the
                                    // set-password prompt opens; with lockMode number the password
                                    // dialog opens; any other lockMode opens nothing.
                                    Boolean isStartBangPay = SharedPreferencesHelper.getCacheObject(mContext, "bangpay", userId, "false", Boolean.class);
                                    if ((isStartBangPay != null) && isStartBangPay) {
                                        String lockMode = SharedPreferencesHelper.getCacheObject(mContext, "bangpay", userId + "lockMode", "", String.class);
                                        if ((lockMode != null) && lockMode.equals("hand")) {
                                            // 显示设置密码对话框
                                            if (mSetDalbelixPayPasswordDialog == null) {
                                                mSetDalbelixPayPasswordDialog = new CommonDialog(OrderConfirmActivity.this, "您还没有设置邦购币支付密码", "是否现在设置邦付宝密码？", "取消", "去设置",
                                                        mOnClickListener);
                                            }
                                            if ((mSetDalbelixPayPasswordDialog != null) && !mSetDalbelixPayPasswordDialog.isShowing()) {
                                                mSetDalbelixPayPasswordDialog.show();
                                            }
                                        }
                                        else if ((lockMode != null) && lockMode.equals("number")) {
                                            // 显示输入密码对话框
                                            mBanggobiPayDialog = new BanggobiPayDialog(OrderConfirmActivity.this, userId, mGetUsedBanggobiPasswordHandler);
                                            // The dialog was built just above for userId and
                                            // reports its result to
                                            // mGetUsedBanggobiPasswordHandler.
                                            if ((mBanggobiPayDialog != null) && !mBanggobiPayDialog.isShowing()) {
                                                mBanggobiPayDialog.show();
                                            }
                                        }
                                    }
                                    else {
                                        // 显示设置密码对话框
                                        if (mSetDalbelixPayPasswordDialog == null) {
                                            mSetDalbelixPayPasswordDialog = new CommonDialog(OrderConfirmActivity.this, "您还没有设置邦购币支付密码", "是否现在设置邦付宝密码？", "取消", "去设置", mOnClickListener);
                                        }
                                        if ((mSetDalbelixPayPasswordDialog != null) && !mSetDalbelixPayPasswordDialog.isShowing()) {
                                            mSetDalbelixPayPasswordDialog.show();
                                        }
                                    }
                                }
                                // 未绑定手机号
                                else {
                                    showToast(OrderConfirmActivity.this, "没有绑定手机", Toast.LENGTH_SHORT);
                                }
                            }
                            else {
                                // A cap of 0 or below means nothing is left on the dalbelix part
                                // for banggobi to cover.
                                showToast(OrderConfirmActivity.this, "无需使用邦购币", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    else {
                        banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
                        showToast(OrderConfirmActivity.this, "没有可用邦购币", Toast.LENGTH_SHORT);
                    }
                }
                break;

            // 发票
            case R.id.invoice_layout:
            case R.id.iv_invoice_right:
                if (mInvoiceDialog == null) {
                    mInvoiceDialog = new InvoiceDialog(OrderConfirmActivity.this, mGetInvoiceHandler, isHasShopGoods);
                }
                if ((mInvoiceDialog != null) && !mInvoiceDialog.isShowing()) {
                    mInvoiceDialog.show();
                }
                break;

            // 点击结算事件
            case R.id.commit_order:
                // The address text, the pay name text and mAddressId are checked before
                // isCommitOrder is set, so a failed check leaves the button usable for another
                // try.
                if (!isCommitOrder) {
                    if (isCommitOrder) {
                        OrderConfirmActivity.this.showToast(OrderConfirmActivity.this, "订单提交中，请稍等", Toast.LENGTH_SHORT);
                        break;
                    }
                    UIDataUtil.fromIntegralClick = false;
                    UIDataUtil.fromDalbelixBiClick = false;
                    // 收货地址信息
                    if (StringUtils.isEmpty(tv_consignee_address.getText().toString())) {
                        OrderConfirmActivity.this.showToast(OrderConfirmActivity.this, "请先选择地址！", Toast.LENGTH_SHORT);
                        return;
                    }
                    // 支付方式信息
                    if (StringUtils.isEmpty(tv_pay_way.getText().toString())) {
                        OrderConfirmActivity.this.showToast(OrderConfirmActivity.this, "请先选择支付方式！", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (mAddressId.intValue() == -1) {
                        OrderConfirmActivity.this.showToast(OrderConfirmActivity.this, "没有选择正确的地址信息", Toast.LENGTH_SHORT);
                        return;
                    }
                    // From here until commitOrderHandler replies, further commit taps are ignored.
                    isCommitOrder = true;
                    // 提交结算
                    InsertOrderRequest insertOrderRequest = new InsertOrderRequest();
                    insertOrderRequest.setAddressId(String.valueOf(mAddressId));
                    XLog.e("e", "mPayCode:" + mPayCode);
                    insertOrderRequest.setPayCodeStr(mPayCode);
                    // Only the first shipping method's code is sent, matching the fee used for
                    // display. Points and banggobi below are sent only while their boxes are
                    // ticked, so an unticked cap of 30 goes out as 0.
                    if ((mShippingMethodList != null) && (mShippingMethodList.size() > 0)) {
                        insertOrderRequest.setShippingCode(mShippingMethodList.get(0).getShippingCode());
                    }
                    // 已经登录
                    insertOrderRequest.setUserId(UserService.getCurrentUser(OrderConfirmActivity.this).getUserId());
                    // 使用的积分
                    insertOrderRequest.setUserPoints(integralChecked ? userUsedIntegral : 0);
                    // 使用的邦购币
                    insertOrderRequest.setSurplus(banggobiChecked ? usedBanggobi : 0);

                    // 发票抬头
                    XLog.i("invPayee", tv_invoice_choose.getText().toString());
                    // The payee falls back to a fixed text when the label is blank, and the print
                    // flag is "1" whenever the label has text. The invoice handler empties the
                    // label to withdraw the invoice.
                    insertOrderRequest.setInvPayee(StringUtils.isNotBlank(tv_invoice_choose.getText().toString()) ? tv_invoice_choose.getText().toString() : "未使用");
                    // 是否开发票
                    insertOrderRequest.setIsOrderPrint(StringUtils.isEmpty(tv_invoice_choose.getText().toString()) ? "0" : "1");
                    XLog.i("发票抬头", tv_invoice_choose.getText().toString());
                    // Sends "1" or "2" for fromType 1 and 2, and an empty string for a regular
                    // cart.
                    insertOrderRequest.setIsSecKill(fromType == 1 || fromType == 2 ? fromType + "" : "");
                    insertOrderRequest.setChannelCode(channelCode);

                    // This overlay does not set isShowLoadingDialog; commitOrderHandler dismisses
                    // it directly when the reply arrives.
                    showLoadingLayout(fl_order_confirm_root_layout, "订单提交中...", false, true);
                    orderService.insertOrder(commitOrderHandler, insertOrderRequest);
                    TCAgent.onEvent(OrderConfirmActivity.this, "提交订单");
                }
                break;

            // 左边的返回键
            case R.id.ll_title_layout:
                finish();
                break;

            // 对话框 取消
            case R.id.common_dialog_left_btn:
                if ((mSetDalbelixPayPasswordDialog != null) && mSetDalbelixPayPasswordDialog.isShowing()) {
                    mSetDalbelixPayPasswordDialog.dismiss();
                }
                break;

            // 对话框 设置
            case R.id.common_dialog_right_btn:
                if ((mSetDalbelixPayPasswordDialog != null) && mSetDalbelixPayPasswordDialog.isShowing()) {
                    // 跳转到设置邦付宝密码页面
                    Intent setPattern = new Intent(OrderConfirmActivity.this, SetBangPayPwdOneActivity.class);
                    startActivity(setPattern);
                    mSetDalbelixPayPasswordDialog.dismiss();
                }
                break;

            case R.id.dialog_banggobi_close:
                if ((mBanggobiPayDialog != null) && mBanggobiPayDialog.isShowing()) {
                    mBanggobiPayDialog.dismiss();
                }
                break;

            default:
                break;
            }
        }
    };

    /**
     * 初始化免邮券列表
     */
    private void initFreeCardList() {
        // Wraps each usable card for the dialog. If any card number matches a card in
        // cardFreeList, that card is checked and every other card is disabled, so only one card is
        // in use; with several matches the last index wins. Example: cards A, B and C with B
        // applied give B checked and A and C disabled; with none applied, all are enabled and
        // unchecked.
        if (mFreePostCardAttachList == null) {
            mFreePostCardAttachList = new ArrayList<FreePostCardAttach>();
        }
        else {
            mFreePostCardAttachList.clear();
        }
        boolean isHasChecked = false;
        int checkNoIndex = -1;
        if ((freePostCardBeanList != null) && (freePostCardBeanList.size() > 0)) {
            for (int i = 0; i < freePostCardBeanList.size(); i++) {
                for (int j = 0; (cardFreeList != null) && (j < cardFreeList.size()); j++) {
                    if (cardFreeList.get(j) != null && cardFreeList.get(j).getCardNo() != null && cardFreeList.get(j).getCardNo().equals(freePostCardBeanList.get(i).getCardNo())) {
                        isHasChecked = true;
                        checkNoIndex = i;
                    }
                }
            }
            for (int i = 0; i < freePostCardBeanList.size(); i++) {
                FreePostCardAttach freePostCardAttachTmp = new FreePostCardAttach();
                if (isHasChecked) {
                    if (i == checkNoIndex) {
                        freePostCardAttachTmp.setCheck(true);
                        freePostCardAttachTmp.setDisable(false);
                    }
                    else {
                        freePostCardAttachTmp.setCheck(false);
                        freePostCardAttachTmp.setDisable(true);
                    }
                }
                else {
                    freePostCardAttachTmp.setCheck(false);
                    freePostCardAttachTmp.setDisable(false);
                }
                freePostCardAttachTmp.setFreePostCardBean(freePostCardBeanList.get(i));
                mFreePostCardAttachList.add(freePostCardAttachTmp);
            }
        }
    }

    /**
     * 邦购币支付密码验证结果
     */
    private Handler mGetUsedBanggobiPasswordHandler = new Handler() {

        // what 17 means the password check passed: the box is ticked and the cap is subtracted.
        // Example: goods 200, shipping 10, integral 5, red packets 20 and a cap of 50 give 135.
        // Any other what leaves banggobi unticked.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 17:
                banggobiChecked = true;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_pressed);
                double needPayMoneyNew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                // 更新使用帮购币
                usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneyNew);
                tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedBanggobi - usedRedPackageMoney;
                tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
                break;
            default:
                banggobiChecked = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_normal);
                break;
            }

        }
    };

    /**
     * what 17 stores the chosen Invoice and shows a personal label or the company name, but only
     * when the company is non-null. what 18 empties the label, which makes the commit send no
     * invoice.
     */
    private Handler mGetInvoiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case 17:
                mInvoice = (Invoice) msg.obj;
                if ((tv_invoice_choose != null) && (mInvoice != null) && (mInvoice.getCompany() != null)) {
                    String s = mInvoice.isIsPrivate() ? "个人" : mInvoice.getCompany();
                    tv_invoice_choose.setText(s);
                }
                break;
            case 18:
                if (tv_invoice_choose != null) {
                    tv_invoice_choose.setText("");
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Set by the invoice dialog. The commit builds its invoice fields from the label text, not
     * from this object.
     */
    private Invoice mInvoice;// 当前发票

    /**
     * Result of applying the chosen free-post cards. Every reply first removes the animation
     * overlay and clears isRefreshOrder. An ok result then sets isRefreshOrder, so
     * refreshDataRequests reloads the cart even when the click flags would have skipped it.
     */
    private Handler mGetFreePostCardResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingAnimationLayout(fl_order_confirm_root_layout);
            }
            isRefreshOrder = false;
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof BaseResponse) {
                    BaseResponse response = (BaseResponse) msg.obj;
                    if ((response != null) && response.getIsOk().equals("0")) {
                        isRefreshOrder = true;
                        // 刷新列表
                        refreshDataRequests();
                    }
                    else {
                        if ((response != null) && StringUtils.isNotBlank(response.getMsg())) {
                            showToast(OrderConfirmActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            case ResponseCode.WARN:
                showToast(OrderConfirmActivity.this, "使用包邮券出错", Toast.LENGTH_SHORT);
                break;
            }
        }
    };
    /**
     * what 17 carries the PayMethod picked in PayMethodDialog. A blank code falls back to alipay,
     * so the commit can still choose a signing path.
     */
    private Handler mGetPayMethodHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            // 请求成功
            case 17:
                mPayMethod = (PayMethod) msg.obj;
                if ((tv_pay_way != null) && (mPayMethod != null)) {
                    tv_pay_way.setText(mPayMethod.getSystemPayment().getPayName());
                    mPayCode = mPayMethod.getSystemPayment().getPayCode();
                    if (StringUtils.isBlank(mPayCode)) {
                        mPayCode = "alipay";
                    }
                }
                break;
            default:
                break;
            }
        };
    };

    /**
     * 查询购物车可用红包列表回应
     */
    private Handler getPackagesForCartHandler = new Handler() {
        // Builds redDataList from the packets the server offers, all enabled, then marks those in
        // UIDataUtil.cartNoList as checked, sums their money and disables any listed in badNos.
        // The amount goes to redPackageChangeListener. The cap and the total including integral
        // are then recomputed whenever a response object arrived, even one that was not ok.
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                dismissLoadingLayout(fl_order_confirm_root_layout);
                isShowLoadingDialog = false;
            }
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求成功
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof PackageForCartResponse) {
                    PackageForCartResponse response = (PackageForCartResponse) msg.obj;
                    if (response != null) {
                        if (response.getIsOk().equals("0")) {
                            // 返回的红包列表
                            if (redDataList == null) {
                                redDataList = new ArrayList<PackageForCartAttach>();
                            }
                            redDataList.clear();
                            redList = response.getResult();
                            if (redList != null) {
                                canUsePackageCount = redList.size();
                                for (int i = 0; i < redList.size(); i++) {
                                    PackageForCartAttach pCartAttach = new PackageForCartAttach();
                                    pCartAttach.setPackageForCart(redList.get(i));
                                    pCartAttach.setDisable(false);
                                    redDataList.add(pCartAttach);
                                }
                                usedRedPackageMoney = 0;
                                // Example: applied packets of 10 and 5 give usedRedPackageMoney
                                // 15. The totals set inside this loop leave out integral and are
                                // replaced by the calculation after the ok branch.
                                if ((UIDataUtil.cartNoList != null) && (UIDataUtil.cartNoList.size() > 0)) {
                                    for (int i = 0; i < UIDataUtil.cartNoList.size(); i++) {
                                        usedRedPackageMoney += UIDataUtil.cartNoList.get(i).getPackageForCart().getCardMoney();
                                        if (banggobiChecked) {
                                            needPayMoney = totalMoney + totalShipFee - usedBanggobi - usedRedPackageMoney;
                                        }
                                        else {
                                            needPayMoney = totalMoney + totalShipFee - usedRedPackageMoney;
                                        }
                                        for (int m = 0; m < redDataList.size(); m++) {
                                            if (redDataList.get(m).getPackageForCart().getCardNo().equals(UIDataUtil.cartNoList.get(i).getPackageForCart().getCardNo())) {
                                                redDataList.get(m).setCheckd(true);
                                                redDataList.get(m).getPackageForCart().setUseValue(true);
                                                redDataList.get(m).setDisable(false);
                                            }
                                        }
                                    }
                                    // 校验不通过的红包设为不可用
                                    if ((badNos != null) && (badNos.size() > 0)) {
                                        // Uses the card numbers the earlier check rejected, and
                                        // runs only when some packet is applied.
                                        for (int j = 0; j < badNos.size(); j++) {
                                            for (int m = 0; m < redDataList.size(); m++) {
                                                if (redDataList.get(m).getPackageForCart().getCardNo().equals(badNos.get(j))) {
                                                    redDataList.get(m).setDisable(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                else {
                                    usedRedPackageMoney = 0;
                                }
                            }
                            else {
                                usedRedPackageMoney = 0;
                            }
                            if (usedRedPackageMoney > 0) {
                                red_packet_count.setText("已使用 ¥" + AndroidUtil.numberFormat(usedRedPackageMoney));
                            }
                            else {
                                red_packet_count.setText("" + canUsePackageCount);
                            }
                            // Whole-number amount, so 15.8 is passed as 15.
                            redPackageChangeListener((int) usedRedPackageMoney);
                        }
                        else {
                            showToast(OrderConfirmActivity.this.getBaseContext(), "" + response.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // 获取帮币
                        double needPayMoneynew = dalbelixTotalMoney + dalbelixShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                        usedBanggobi = getBangbobiCanUseMoney(mUserMoneyCount, needPayMoneynew);
                        tv_coin_value.setText(" (可用 ¥" + AndroidUtil.numberFormat(usedBanggobi) + ")");
                        if (banggobiChecked) {
                            needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney - usedBanggobi;
                        }
                        else {
                            needPayMoney = totalMoney + totalShipFee - userUsedIntegralMoney - usedRedPackageMoney;
                        }
                        tv_total_money.setText("¥" + AndroidUtil.numberFormat(needPayMoney));
                    }
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            }
        };
    };

    /**
     * 验证购物车红包
     */
    private Handler checkPackagesForCartHandler = new Handler() {
        // Result of validating the packets already on the cart. On ok it keeps the rejected
        // numbers in badNos and requests the packet list with the overlay shown. A non-ok result
        // shows the message and stops, so the packet list is not requested.
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                dismissLoadingLayout(fl_order_confirm_root_layout);
                isShowLoadingDialog = false;
            }
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求成功
            case ResponseCode.SUCCESS:
                CheckPackageResponse response = (CheckPackageResponse) msg.obj;
                if (response != null) {
                    if (response.getIsOk().equals("0")) {
                        badNos = response.getResult().getBadNos();
                        // 获取红包
                        if (!isShowLoadingDialog) {
                            showLoadingLayout(fl_order_confirm_root_layout, "获取购物车可用红包...", false, true);
                            isShowLoadingDialog = true;
                        }
                        mCartService.getCartPackageList(getPackagesForCartHandler, userId, channelCode);
                    }
                    else {
                        showToast(OrderConfirmActivity.this.getBaseContext(), "" + response.getMsg(), Toast.LENGTH_SHORT);
                        return;
                    }
                }
                else {
                    if ((msg != null) && (msg.obj != null)) {
                        showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i(TAG, msg.obj.toString());
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            }
        };
    };

    /**
     * 获取可用积分和优惠券使用列表,包括邦币的信息
     */
    private Handler getCartListHandler = new Handler() {
        // Central handler for all three cart sources and for integral toggles. It records which
        // channels are present, derives the per-channel shipping from shipFeeAccordingAddress,
        // starts the balance, free-post card and red packet requests for dalbelix goods, sets
        // integral availability and the commit state, shows shipping and totals, and ends in
        // refreshCanIntergalAndCanDalbelixBi. The whole body runs in one try block, so an
        // exception stops the update partway and is only printed.
        @Override
        public void handleMessage(Message msg) {
            try {
                if (isShowLoadingDialog) {
                    dismissLoadingLayout(fl_order_confirm_root_layout);
                    isShowLoadingDialog = false;
                }
                switch (msg.what) {
                // 请求失败
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if ((msg != null) && (msg.obj != null)) {
                        showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i(TAG, msg.obj.toString());
                    }
                    break;
                // 请求成功
                case ResponseCode.SUCCESS:

                    CartInfoResponse cartListResponse = (CartInfoResponse) msg.obj;
                    if (cartListResponse != null) {
                        if (cartListResponse.getIsOk().equals("0")) {
                            if (cartListResponse.getResult() != null) {
                                // A non-zero result code stops all updates; only code 517 shows a
                                // toast.
                                if (cartListResponse.getResult().getCode() != 0) {
                                    if (cartListResponse.getResult().getCode() == 517) {
                                        showToast(mContext, "您的积分没有这么多了", Toast.LENGTH_SHORT);
                                    }
                                }
                                else {
                                    CartInfo cartInfo = cartListResponse.getResult().getData();
                                    if ((cartInfo != null) && (cartInfo.getCartMap() != null) && (cartInfo.getCartMap().size() != 0)) {
                                        // Hands the cart to CommitOrderDataRebuildFactory; that
                                        // data is cleared again for an empty cart and in
                                        // onDestroy.
                                        CommitOrderDataRebuildFactory.getInstance().writeOrderCartInfo(cartInfo);
                                        isHasDalbelixGoods = false;
                                        isHasShopGoods = false;// 默认没有
                                        // Fees are reset first so a repeated response does not add
                                        // the address fee twice. The += below therefore leaves
                                        // dalbelixShipFee equal to the address fee.
                                        dalbelixShipFee = 0;
                                        shopShipFee = 0;
                                        Iterator<Map.Entry<String, Cart>> iterator = cartInfo.getCartMap().entrySet().iterator();
                                        // 判断购物车里面是否含有邦购商品和闪购商品
                                        while (iterator.hasNext()) {
                                            // The cart map is keyed by channel code. The key equal
                                            // to UIDataUtil.channelCode holds dalbelix goods, and
                                            // every other key is counted as a shop channel.
                                            Map.Entry<String, Cart> entry = iterator.next();
                                            // 邦购渠道
                                            if (entry.getKey().equals(UIDataUtil.channelCode)) {
                                                isHasDalbelixGoods = true;
                                            }
                                            // 闪购
                                            else {
                                                isHasShopGoods = true;
                                            }
                                        }

                                        if (isHasDalbelixGoods) {
                                            ll_package_integeal_banggobi_layout.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            ll_package_integeal_banggobi_layout.setVisibility(View.GONE);
                                        }
                                        // The map lookup below is only reached when
                                        // isHasDalbelixGoods is true, which means the dalbelix key
                                        // exists. A free-post dalbelix cart pays no shipping.
                                        if (isHasDalbelixGoods && !cartInfo.getCartMap().get("" + UIDataUtil.channelCode).isFreePost()) {
                                            dalbelixShipFee += shipFeeAccordingAddress;
                                        }
                                        else {
                                            dalbelixShipFee = 0;
                                        }
                                        // 闪购店运费
                                        iterator = cartInfo.getCartMap().entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, Cart> entry = iterator.next();
                                            if (!entry.getKey().equals(UIDataUtil.channelCode)) {
                                                if (!entry.getValue().isFreePost()) {
                                                    // Each non-dalbelix channel that is not free-post adds
                                                    // one address fee. Example: two such shops and a fee
                                                    // of 10 give shopShipFee 20.
                                                    shopShipFee += shipFeeAccordingAddress;
                                                }
                                            }
                                        }

                                        // The coin balance is only fetched when the cart holds
                                        // dalbelix goods. Otherwise coins stay off.
                                        if (isHasDalbelixGoods) {
                                            // 获取会员中心的邦币
                                            mUserService.getUserMoney(mGetUserMoneyHandler, userId);
                                        }
                                        else {
                                            isCanUseBanggobi = false;
                                        }

                                        // 设置打折信息
                                        mDiscountPrice = cartInfo.getTotaldiscountPrice();
                                        // 商品金额
                                        totalMoney = cartInfo.getTotalPrice();

                                        tv_discount_money.setText("¥" + AndroidUtil.numberFormat(mDiscountPrice));

                                        // When the cart has no dalbelix channel, the fields
                                        // assigned below keep the values of the previous response.
                                        if (isHasDalbelixGoods && (cartInfo.getCartMap().get("" + UIDataUtil.channelCode) != null)) {
                                            mPackageForCarts = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getCardPackageList();
                                            dalbelixNeedPay = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getTotalPrice();
                                            mMallList = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getCartItem();
                                            dalbelixTotalMoney = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getTotalPrice();
                                            // 用户使用过的积分钱
                                            userUsedIntegralMoney = cartInfo.getUserUsedIntegralMoney();
                                            // 使用积分
                                            userUsedIntegral = cartInfo.getUserUsedIntegral();
                                            // 可使用积分
                                            userUsedOrderIntegral = cartInfo.getUserUsedOrderIntegral();
                                            // 可使用积分抵扣的钱
                                            userUsedOrderIntegralMoney = cartInfo.getUserUsedOrderIntegralMoney();

                                            cardFreeList = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getCardFreeList();
                                            freePostType = cartInfo.getCartMap().get("" + UIDataUtil.channelCode).getFreePostType();
                                            // The card row is hidden when the dalbelix cart is
                                            // already free-post (other than through freePostType
                                            // 2) or when the address fee is 0. Otherwise it is
                                            // shown and the usable cards are fetched.
                                            if (((freePostType != 2) && (cartInfo.getCartMap().get("" + UIDataUtil.channelCode).isFreePost())) || (shipFeeAccordingAddress == 0)) {
                                                free_post_card_layout.setVisibility(View.GONE);
                                                free_post_card_line.setVisibility(View.GONE);
                                            }
                                            else {
                                                free_post_card_layout.setVisibility(View.VISIBLE);
                                                free_post_card_line.setVisibility(View.VISIBLE);
                                                if ((cardFreeList != null) && (cardFreeList.size() > 0)) {
                                                    free_post_card_count.setText("已使用包邮券");
                                                }
                                                else {
                                                    free_post_card_count.setText("0");
                                                }
                                                // Answered by mGetFreePostCardForOrderHandler, which
                                                // fills freePostCardBeanList and the card count.
                                                orderService.getFreePostCardForOrder(userId, "" + UIDataUtil.channelCode, mGetFreePostCardForOrderHandler);
                                            }

                                            // 判断是否可使用积分
                                            if ((fromType == 1) || (fromType == 2)) {
                                                tv_integral.setText("无可用积分");
                                                isCanUseIntegral = false;
                                            }
                                            else if (isHasDalbelixGoods && (userUsedOrderIntegral > 0)) {
                                                // Points and money are concatenated as they are, so
                                                // a money value of 5.0 prints as 5.0.
                                                tv_integral.setText("可用" + userUsedOrderIntegral + "积分抵用" + userUsedOrderIntegralMoney + "元");
                                                isCanUseIntegral = true;
                                            }
                                            else {
                                                tv_integral.setText("无可用积分");
                                                isCanUseIntegral = false;
                                            }
                                            // 如果fromType>0表示闪购或打底裤，不使用红包
                                            usedRedPackageMoney = 0;
                                            // The red packet total is reset, and the global list
                                            // is rebuilt from the packages already on the dalbelix
                                            // cart.
                                            UIDataUtil.cartNoList.clear();
                                            // fromType 1 and 2 use no red packets, so only the
                                            // count is reset and no packet request is sent.
                                            if ((fromType == 1) || (fromType == 2) || !isHasDalbelixGoods) {
                                                red_packet_count.setText("0");
                                            }
                                            else {
                                                if ((mPackageForCarts != null) && (mPackageForCarts.size() > 0)) {
                                                    // Applied packets are marked checked in cartNoList
                                                    // and their card numbers are joined with a trailing
                                                    // comma, so A1 and B2 give "A1,B2,", which is sent
                                                    // for checking. The check is requested only when no
                                                    // overlay is showing at that moment.
                                                    String cardNoTemp = "";
                                                    for (int i = 0; i < mPackageForCarts.size(); i++) {
                                                        PackageForCartAttach packageForCartAttach = new PackageForCartAttach();
                                                        usedRedPackageMoney += mPackageForCarts.get(i).getCardMoney();
                                                        packageForCartAttach.setCheckd(true);
                                                        packageForCartAttach.setDisable(false);
                                                        packageForCartAttach.setPackageForCart(mPackageForCarts.get(i));
                                                        UIDataUtil.cartNoList.add(packageForCartAttach);
                                                        cardNoTemp += mPackageForCarts.get(i).getCardNo() + ",";
                                                    }
                                                    if (!isShowLoadingDialog) {
                                                        showLoadingLayout(fl_order_confirm_root_layout, "", false, true);
                                                        isShowLoadingDialog = true;
                                                        mCartService.checkPackageForCart(checkPackagesForCartHandler, userId, channelCode, cardNoTemp);
                                                    }
                                                }
                                                else {
                                                    // 获取购物车红包列表
                                                    mCartService.getCartPackageList(getPackagesForCartHandler, userId, channelCode);
                                                }
                                            }
                                            // 获取使用优惠券的数量
                                            usedCouponCount = CartDataRebuildFactory.getInstance().getUesdCouponNum();
                                            // Integral is off for fromType 1 and 2, follows the
                                            // usable points otherwise, and any used coupon turns
                                            // it off even when points are available. The checkbox
                                            // drawable and enabled state follow the result.
                                            if ((mMallList != null) && (mMallList.size() > 0)) {
                                                if (usedCouponCount > 0) {
                                                    isCanUseIntegral = false;
                                                }
                                                else if ((fromType != 1) && (fromType != 2) && (userUsedOrderIntegral > 0)) {
                                                    isCanUseIntegral = true;
                                                }
                                                else {
                                                    isCanUseIntegral = false;
                                                }
                                                if (isCanUseIntegral) {// 可用积分
                                                    integral_check.setEnabled(true);
                                                    integral_check.setBackgroundResource(R.drawable.checkbox_normal);
                                                }
                                                else {// 不可用积分
                                                    integral_check.setEnabled(false);
                                                    integral_check.setBackgroundResource(R.drawable.checkbox_disable);
                                                }
                                            }
                                            else {
                                                // No dalbelix items: commit is disabled, the cart is
                                                // flagged for refresh and the user is told that
                                                // goods have expired.
                                                usedRedPackageMoney = 0;
                                                red_packet_count.setText("" + canUsePackageCount);
                                                commit_order.setEnabled(false);
                                                mApplication.setRefreshCart(true);// 刷新购物车
                                                showToast(OrderConfirmActivity.this, "有商品失效", Toast.LENGTH_SHORT);
                                            }
                                        }
                                        // Runs after the branch above, so it decides the final
                                        // enabled state of the commit button.
                                        if (totalMoney <= 0) {
                                            commit_order.setEnabled(false);
                                        }
                                        else {
                                            commit_order.setEnabled(true);
                                        }
                                        total_goods_money.setText("¥" + AndroidUtil.numberFormat(totalMoney));
                                        totalGoodsNumber = cartInfo.getTotalGoodsNumber();
                                        tv_goods_count.setText("共" + totalGoodsNumber + "件商品");
                                        // 按渠道显示配送费
                                        totalShipFee = 0;
                                        // The shipping text and totalShipFee depend on which
                                        // channels are present. Dalbelix only, shop only, or both
                                        // are summed. With neither, the total stays 0 and shows as
                                        // free.
                                        if (isHasDalbelixGoods && !isHasShopGoods) {
                                            // Example: a dalbelix fee of 10 and two non-free shop
                                            // channels at 10 each give dalbelix 10, shop 20 and
                                            // totalShipFee 30.
                                            tv_send_shipfee_detail.setText("邦购配送 " + (dalbelixShipFee > 0 ? "¥" + AndroidUtil.numberFormat(dalbelixShipFee) : "免运费"));
                                            totalShipFee += dalbelixShipFee;
                                        }
                                        else if (!isHasDalbelixGoods && isHasShopGoods) {
                                            tv_send_shipfee_detail.setText("闪购店配送 " + (shopShipFee > 0 ? "¥" + AndroidUtil.numberFormat(shopShipFee) : "免运费"));
                                            totalShipFee += shopShipFee;
                                        }
                                        else if (isHasDalbelixGoods && isHasShopGoods) {
                                            tv_send_shipfee_detail.setText("邦购配送 " + (dalbelixShipFee > 0 ? "¥" + AndroidUtil.numberFormat(dalbelixShipFee) : "免运费")
                                                    + " 闪购店配送 " + (shopShipFee > 0 ? "¥" + AndroidUtil.numberFormat(shopShipFee) : "免运费"));
                                            totalShipFee += dalbelixShipFee + shopShipFee;
                                        }
                                        tv_send_shipfee.setText("快递 " + (totalShipFee > 0 ? "¥" + AndroidUtil.numberFormat(totalShipFee) : "免运费"));
                                        // Recomputes the due amount and the checkbox states from
                                        // the values just set.
                                        refreshCanIntergalAndCanDalbelixBi();
                                    }

                                    else {
                                        // An empty cart map clears the stored cart and leaves
                                        // every other field unchanged.
                                        CommitOrderDataRebuildFactory.getInstance().clearData();
                                    }
                                }
                            }
                        }
                        else {
                            // A non-ok cart result sets the application's refresh-cart flag and
                            // shows the server message.
                            mApplication.setRefreshCart(true);// 刷新购物车
                            showToast(OrderConfirmActivity.this, "" + cartListResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                    }
                    break;
                case ResponseCode.RELOGIN:
                    // 登录超时
                    UIDataUtil.goLogin(OrderConfirmActivity.this);
                    break;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Balance response. A positive balance makes banggobi usable and reruns
     * refreshCanIntergalAndCanDalbelixBi to show the cap. A failed request sets the balance to 0,
     * while an ok zero balance leaves isCanUseBanggobi as it was.
     */
    private Handler mGetUserMoneyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                dismissLoadingLayout(fl_order_confirm_root_layout);
                isShowLoadingDialog = false;
            }
            if (firstCreate) {
                isCanUseBanggobi = false;
                banggobi_check.setBackgroundResource(R.drawable.checkbox_disable);
            }
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求成功
            case ResponseCode.SUCCESS:

                if (msg.obj instanceof GetUserMoneyResponse) {
                    GetUserMoneyResponse getUserMoneyResponse = (GetUserMoneyResponse) msg.obj;
                    if (getUserMoneyResponse != null) {
                        if (getUserMoneyResponse.getIsOk().equals("0")) {
                            mUserMoneyCount = getUserMoneyResponse.getResult().getAvailableSurplus();
                            if (mUserMoneyCount > 0) {
                                isCanUseBanggobi = true;
                                refreshCanIntergalAndCanDalbelixBi();
                            }

                        }
                        else {
                            showToast(OrderConfirmActivity.this, "" + getUserMoneyResponse.getMsg(), Toast.LENGTH_SHORT);
                            mUserMoneyCount = 0;
                        }
                    }
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                        mUserMoneyCount = 0;
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            }
        }
    };

    /**
     * Usable free-post card list. A non-null list is stored and wrapped, and the count is written
     * only while no card is applied, so the used label set by the cart handler stays.
     */
    private Handler mGetFreePostCardForOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                dismissLoadingLayout(fl_order_confirm_root_layout);
                isShowLoadingDialog = false;
            }
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求成功
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof FreePostCardListForOrderResponse) {
                    FreePostCardListForOrderResponse freePostCardListForOrderResponse = (FreePostCardListForOrderResponse) msg.obj;
                    if (freePostCardListForOrderResponse != null) {
                        if (freePostCardListForOrderResponse.getIsOk().equals("0")) {
                            // 返回的免邮券列表
                            freePostCardBeanList = freePostCardListForOrderResponse.getResult();
                            if (freePostCardBeanList != null) {
                                initFreeCardList();
                                // 未使用免邮券时显示可用数量
                                if ((cardFreeList == null) || (cardFreeList.size() <= 0)) {
                                    free_post_card_count.setText("" + freePostCardBeanList.size());
                                }
                            }
                        }
                    }
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            }
        }
    };

    /**
     * 支付宝签名结果，成功后调起支付宝支付
     */
    private Handler mPayHandler = new Handler() {
        // Alipay signing result. On ok it clears UIDataUtil.cartNoList, appends the signature and
        // sign type to the content and starts pay. A not-ok result shows the message and opens
        // OrderListActivity at position 1.
        @Override
        public void handleMessage(Message msg) {
            XLog.i("msgConfirm", "msg:" + msg.toString());
            // Cleared on every signing reply so a later commit tap works again.
            isCommitOrder = false;
            switch (msg.what) {

            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;
            // 请求成功
            case ResponseCode.SUCCESS:
                AliPaySignResponse response = (AliPaySignResponse) msg.obj;
                if (response != null) {
                    if (response.getIsOk().equals("0") && (response.getResult() != null)) {
                        if (UIDataUtil.cartNoList != null) {
                            UIDataUtil.cartNoList.clear();
                        }
                        String orderInfo = response.getResult().getContent();
                        // Example: content a=1 and sign S become a=1&sign="S"&sign_type="RSA".
                        orderInfo += "&sign=\"" + response.getResult().getSign() + "\"&" + getSignType();
                        pay(orderInfo);
                    }
                    else {
                        showToast(OrderConfirmActivity.this.mContext, response != null ? response.getMsg() : "支付服务器返回异常", Toast.LENGTH_SHORT);
                        Intent intentPay = new Intent(OrderConfirmActivity.this, OrderListActivity.class);
                        intentPay.putExtra("position", 1);
                        startActivity(intentPay);
                        finish();
                    }
                }
                else {
                    if ((response != null) && StringUtils.isNotBlank(response.getMsg())) {
                        showToast(OrderConfirmActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
                    }
                    else {
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            }
        }
    };

    /**
     * Parses the string returned by PayTask.pay. Status 9000 opens the success screen with goods
     * plus shipping minus red packets, minus banggobi when ticked, for example 200 + 10 − 20 − 50
     * = 140. Every other status shows a message and opens OrderListActivity at position 1.
     */
    private Handler mAlipayPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 支付宝支付完毕后返回结果
            PayResult payResult = new PayResult((String) msg.obj);
            isCommitOrder = false;

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                if (banggobiChecked) {
                    AndroidUtil.startPaySuccessActivity(OrderConfirmActivity.this, "支付宝", userId, AndroidUtil.numberFormat(totalMoney + totalShipFee - usedRedPackageMoney - usedBanggobi));
                }
                else {
                    AndroidUtil.startPaySuccessActivity(OrderConfirmActivity.this, "支付宝", userId, AndroidUtil.numberFormat(totalMoney + totalShipFee - usedRedPackageMoney));
                }
                finish();
            }
            else {
                // “8000” 代表支付结果确认中
                if (TextUtils.equals(resultStatus, "8000")) {
                    showToast(OrderConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT);

                }
                else if (TextUtils.equals(resultStatus, "6001")) {
                    showToast(OrderConfirmActivity.this, "支付已取消", Toast.LENGTH_SHORT);

                }
                else if (TextUtils.equals(resultStatus, "4000")) {
                    showToast(OrderConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT);

                }
                else {
                    if ((msg != null) && (msg.obj != null)) {
                        showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i(TAG, msg.obj.toString());
                    }
                }
                Intent intentPay = new Intent(OrderConfirmActivity.this, OrderListActivity.class);
                intentPay.putExtra("position", 1);
                startActivity(intentPay);
                finish();
            }
        }
    };

    /**
     * Required by IWXAPIEventHandler. Requests and responses that api.handleIntent routes to this
     * activity are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }

    /**
     * WeChat signing result. On ok the PayReq is filled field by field from the result and sent,
     * fromPage 3 and needPayMoney are stored in UIDataUtil, and the screen closes. A not-ok result
     * clears the click flags and opens OrderListActivity; a missing response, api or ok flag just
     * closes the screen.
     */
    private Handler mWXPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isCommitOrder = false;
            // Removes the overlay shown before the WeChat signing request.
            dismissLoadingLayout(fl_order_confirm_root_layout);
            switch (msg.what) {
            // 请求失败
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                break;

            // 请求成功
            case ResponseCode.SUCCESS:
                WXPaySignResponse response = (WXPaySignResponse) msg.obj;
                if ((response != null) && (api != null) && (response.getIsOk() != null)) {
                    if (response.getIsOk().equals("0")) {
                        if (UIDataUtil.cartNoList != null) {
                            UIDataUtil.cartNoList.clear();
                        }
                        String appId = response.getResult().getAppId();
                        String partnerId = response.getResult().getPartnerId();
                        String prepayId = response.getResult().getPrepayId();
                        String packageValue = response.getResult().getPackageValue();
                        String nonceStr = response.getResult().getNoncestr();
                        String timeStamp = response.getResult().getTimestamp();
                        String sign = response.getResult().getSign();

                        PayReq req = new PayReq();
                        req.appId = appId;
                        req.partnerId = partnerId;
                        req.prepayId = prepayId;
                        req.packageValue = packageValue;
                        req.nonceStr = nonceStr;
                        req.timeStamp = timeStamp;
                        req.sign = sign;

                        api.sendReq(req);

                        // Passes the current intent to the WeChat API with this activity as event
                        // handler.
                        api.handleIntent(getIntent(), OrderConfirmActivity.this);

                        UIDataUtil.fromPage = 3;// 微信支付
                        UIDataUtil.needPayMoney = needPayMoney;
                        finish();

                    }
                    else {
                        UIDataUtil.fromIntegralClick = false;
                        UIDataUtil.fromDalbelixBiClick = false;
                        if ((msg != null) && (msg.obj != null)) {
                            showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            XLog.i(TAG, msg.obj.toString());
                        }
                        Intent intentPay = new Intent(OrderConfirmActivity.this, OrderListActivity.class);
                        intentPay.putExtra("position", 1);
                        startActivity(intentPay);
                        finish();
                    }
                }
                else {

                    if ((msg != null) && (msg.obj != null)) {
                        showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i(TAG, msg.obj.toString());
                    }
                    finish();
                }
                break;
            }
        }
    };

    /**
     * Handles the insert result. Every reply removes the overlay and clears isCommitOrder. On ok
     * it gathers the returned order numbers into a comma list, skipping a dalbelix order that
     * needs no further payment. With needPayMoney at 0 or below it opens the success screen with
     * usedBanggobi; otherwise it signs the list through Alipay with 0 or WeChat with 2, chosen by
     * mPayCode.
     */
    private Handler commitOrderHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            dismissLoadingLayout(fl_order_confirm_root_layout);
            isCommitOrder = false;
            isOrderCommitSuccess = false;
            switch (msg.what) {
            // 有错误发生
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                if ((msg != null) && (msg.obj != null)) {
                    showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    XLog.i(TAG, msg.obj.toString());
                }
                isCommitOrder = false;
                break;
            // 请求成功
            case ResponseCode.SUCCESS:
                InsertOrderResponse inserOrderResponse = (InsertOrderResponse) msg.obj;
                if (inserOrderResponse != null) {
                    if (inserOrderResponse.getIsOk().equals("0") && (inserOrderResponse != null)) {
                        isOrderCommitSuccess = true;
                        mApplication.setRefreshCart(true);
                        String orderSns = "";
                        List<InsertOrderResultData> insertOrderResultDatas = inserOrderResponse.getResultDatas();
                        if ((insertOrderResultDatas != null) && (insertOrderResultDatas.size() > 0)) {
                            for (int i = 0; i < insertOrderResultDatas.size(); i++) {
                                InsertOrderResultData data = insertOrderResultDatas.get(i);
                                if ((data != null) && StringUtils.isNotBlank(data.getOrderSn())) {
                                    // Coins count here only when they were both usable and ticked.
                                    // Otherwise usedBanggobi is reset to 0, which is also the
                                    // amount the success screen below shows. A dalbelix order whose
                                    // goods plus shipping is fully covered by coins, red packets
                                    // and integral is left out of the signing. Example: 100 + 0 −
                                    // 60 − 30 − 10 = 0, so that order number is skipped while shop
                                    // orders are still signed.
                                    if (!isCanUseBanggobi || !banggobiChecked) {
                                        usedBanggobi = 0;
                                    }
                                    // 邦购订单无需再支付时不参与签名
                                    if ((dalbelixNeedPay + dalbelixShipFee - usedBanggobi - usedRedPackageMoney - userUsedIntegralMoney) <= 0 && data.getOrderFrom().equals(UIDataUtil.channelCode)) {
                                        continue;
                                    }
                                    orderSns += data.getOrderSn() + ",";
                                }
                            }
                        }
                        // Drops the trailing comma, so "S1,S2," becomes "S1,S2".
                        if (StringUtils.isNotBlank(orderSns) && orderSns.endsWith(",")) {
                            orderSns = orderSns.substring(0, orderSns.length() - 1);
                        }
                        // needPayMoney is the last displayed value; 0 or below means banggobi, red
                        // packets and integral cover the whole amount, so no signing request is
                        // sent.
                        if (needPayMoney <= 0) {// 剩余的钱为0并跳转
                            mApplication.setRefreshCart(true);
                            AndroidUtil.startPaySuccessActivity(OrderConfirmActivity.this, "邦购币", userId, AndroidUtil.numberFormat(usedBanggobi));
                            finish();
                        }
                        else {

                            if (!StringUtils.isBlank(mPayCode) && mPayCode.equalsIgnoreCase("alipay")) {
                                XLog.i("支付", "支付宝");
                                mPayService.sign(mPayHandler, userId, "", orderSns, 0, channelCode);
                            }
                            else if (!StringUtils.isBlank(mPayCode) && mPayCode.equalsIgnoreCase("weixin")) {
                                // WeChat must be installed and support the API; otherwise a toast
                                // is shown and the user is sent to the order list.
                                if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
                                    showLoadingLayout(fl_order_confirm_root_layout, "正在调用微信...", false, true);
                                    mPayService.sign(mWXPayHandler, userId, "", orderSns, 2, channelCode);
                                }
                                else {
                                    showToast(OrderConfirmActivity.this, "微信未安装", Toast.LENGTH_SHORT);
                                    Intent intentPay = new Intent(OrderConfirmActivity.this, OrderListActivity.class);
                                    intentPay.putExtra("position", 1);
                                    startActivity(intentPay);
                                    finish();
                                }
                            }
                        }
                    }
                    else {
                        mApplication.setRefreshCart(true);
                        Toast.makeText(OrderConfirmActivity.this, "" + inserOrderResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if ((msg != null) && (msg.obj != null)) {
                        showToast(OrderConfirmActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        XLog.i(TAG, msg.obj.toString());
                    }
                }
                break;
            case ResponseCode.RELOGIN:
                // 登录超时
                UIDataUtil.goLogin(OrderConfirmActivity.this);
                break;

            default:
                isCommitOrder = false;
                break;
            }
        };
    };

    /**
     * 接收外部返回的Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent keeps the new intent for later getIntent calls, such as the one in
        // mWXPayHandler. The intent is then passed to the WeChat API for dispatch to onReq and
        // onResp.
        super.onNewIntent(intent);
        setIntent(intent);
        UIDataUtil.fromIntegralClick = false;
        UIDataUtil.fromDalbelixBiClick = false;
        api.handleIntent(intent, this);
    }

    /**
     * 得到例如sign_type="RSA"标示的签名类型
     * 
     * @return
     */
    public String getSignType() {
        // Appended after the signature in the Alipay order string built in mPayHandler.
        return "sign_type=\"RSA\"";
    }

    /**
     * 获取SDK版本号
     * 
     */
    public void getSDKVersion() {
        // Shows the Alipay SDK version as a toast.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        showToast(this, version, Toast.LENGTH_SHORT);
    }

    /**
     * 提交支付功能
     * 
     * @param payInfo
     *        希望提交的订单信息
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result string is posted to mAlipayPayResultHandler on the main thread. A blank payInfo
        // still starts the thread but posts nothing.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                // 调用支付接口，获取支付结果
                if ((alipay != null) && StringUtils.isNotBlank(payInfo)) {
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    msg.obj = result;
                    // mAlipayPayResultHandler is set to null in onDestroy, so a payment that ends
                    // after the screen is gone posts nothing.
                    if ((mAlipayPayResultHandler != null) && (msg != null)) {
                        mAlipayPayResultHandler.sendMessage(msg);
                    }
                }
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 returns an address: the returnData bundle holds the UserAddressBean under
        // defaultAddress and the display string under address, and the labels are refreshed before
        // shipping and payment are requested. Result code 1 with addressNo true closes the screen.
        // Code 3 shows a message for resultStatus and opens the order list; code 4 closes the
        // screen unless the result is RESULT_OK.
        switch (requestCode) {
        // 修改地址,有返回地址
        case 2:
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    Bundle bundle = data.getBundleExtra("returnData");
                    mConsigeeAddressFromList = (UserAddressBean) bundle.getSerializable("defaultAddress");
                    // 地址信息
                    tv_consignee_address.setText(bundle.getString("address"));
                    // 收货人信息
                    String consignee = mConsigeeAddressFromList.getConsignee();
                    if (StringUtils.isNotBlank(consignee) && consignee.length() > 12) {
                        consignee = StringUtils.substring(consignee, 0, 12) + "...";
                    }
                    tv_consignee.setText(consignee);
                    // 收货人的电话
                    tv_consignee_phone.setText(mConsigeeAddressFromList.getMobile());
                    // 默认标志
                    if (!mConsigeeAddressFromList.isIsdefault()) {
                        tv_default.setVisibility(View.GONE);
                    }
                    else {
                        tv_default.setVisibility(View.VISIBLE);
                    }
                    // 员工地址标志
                    if (mConsigeeAddressFromList.isEmployees()) {
                        tv_inner.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv_inner.setVisibility(View.GONE);
                    }

                    // 获取地址id和当前用户id,请求配送方式和支付方式
                    mAddressId = NumberUtils.toInt(mConsigeeAddressFromList.getAddressId());
                    // 请求配送方式和支付方式
                    orderService.getShipAndPayment(mGetShipAndPaymentHandler, String.valueOf(mAddressId), false);
                }
            }
            else if ((resultCode == 1) && (data != null)) {
                boolean isFinish = data.getBooleanExtra("addressNo", false);
                if (isFinish) {
                    finish();
                }
            }
            break;
        // 支付结果返回
        case 3: {
            // Precondition: data is non-null and carries a resultStatus extra.
            String resultStatus = data.getStringExtra("resultStatus");

            if (resultStatus.equals("6001")) {
                showToast(this.getBaseContext(), "支付已取消", Toast.LENGTH_SHORT);
            }
            else if (resultStatus.equals("9000")) {
                showToast(this.getBaseContext(), "订单支付成功", Toast.LENGTH_SHORT);
                TCAgent.onEvent(this, "paysuccess");
            }
            else if (resultStatus.equals("8000")) {
                showToast(this.getBaseContext(), "正在处理中", Toast.LENGTH_SHORT);
            }
            else if (resultStatus.equals("4000")) {
                showToast(this.getBaseContext(), "订单支付失败", Toast.LENGTH_SHORT);
            }
            else {
                showToast(this.getBaseContext(), "网络连接错误", Toast.LENGTH_SHORT);
            }

            Intent intentPay = new Intent(this, OrderListActivity.class);
            intentPay.putExtra("position", 1);
            startActivity(intentPay);
            finish();
        }
            break;
        // 未返回成功时关闭页面
        case 4:

            if (resultCode != RESULT_OK) {
                finish();
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshDataRequests() {

        // Recreates any service or user id that is null, then loads the cart from the source given
        // by fromType. Every source answers in getCartListHandler.
        if (mBaseGsonService == null) {
            mBaseGsonService = new BaseGsonService(this, generateTag());
        }
        if (mMemberService == null) {
            mMemberService = new MemberService(mBaseGsonService);
        }
        if (mUserService == null) {
            mUserService = new UserService(mBaseGsonService);
        }
        if (userId == null) {
            userId = UserService.getCurrentUser(this).getUserId();
        }
        if (fromType == 1) {
            if (mSecondGoodService == null) {
                mSecondGoodService = new SecondGoodService(mBaseGsonService);
            }

            if (!isShowLoadingDialog) {
                showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
                isShowLoadingDialog = true;
            }
            mSecondGoodService.getSecondCartToOrderService(getCartListHandler, UIDataUtil.getUserId(this), ImageUrlUtil.getGpx(width, width, this));
        }
        else if (fromType == 2) {
            if (mCartService == null) {
                mCartService = new CartService(mBaseGsonService);
            }
            // 用户未登录或没有商品时给出提示
            if (StringUtils.isNotBlank(userId) && StringUtils.isNotBlank(diyId)) {
                if (!isShowLoadingDialog) {
                    showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
                    isShowLoadingDialog = true;
                }
                mCartService.getRefreshWapCartToOrderCommit(getCartListHandler, userId, diyId, orderType, ImageUrlUtil.getGpx(width, width, this));
            }
            else {
                showToast(mContext, "用户未登录或没有购买商品", Toast.LENGTH_SHORT);
            }
        }
        else {
            if (mCartService == null) {
                mCartService = new CartService(mBaseGsonService);
            }
            // Default path: reload when neither click flag is set and no order has been committed,
            // or whenever isRefreshOrder is set. Example: after a banggobi tap,
            // fromDalbelixBiClick stays true, so a resume from the red packet screen sends no cart
            // request.
            if ((!UIDataUtil.fromIntegralClick && !UIDataUtil.fromDalbelixBiClick && !isOrderCommitSuccess) || isRefreshOrder) {
                if (!isShowLoadingDialog) {
                    showLoadingLayout(fl_order_confirm_root_layout, "正在加载数据...", false, true);
                    isShowLoadingDialog = true;
                }
                // Sends 0 points, the same value the integral checkbox uses to remove integral.
                mCartService.refreashCartToOrderService(getCartListHandler, UIDataUtil.getUserId(this), ImageUrlUtil.getGpx(width, width, this), 0);
            }
        }

    }

    /**
     * Every resume goes through refreshDataRequests, including returns from the address, goods,
     * red packet and password screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 下单第一步是加载购物车数据
        refreshDataRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resets shared and local state before closing: clears cartNoList and fromIntegralClick,
     * zeroes usedBanggobi and needPayMoney, and removes the refreshCoin cache that both change
     * listeners compare against. It also asks the server to clean the second-goods cart; since
     * mSecondGoodService is created in onAbCreate, that request is sent whatever fromType is.
     */
    @Override
    public void finish() {
        if (UIDataUtil.cartNoList != null) {
            UIDataUtil.cartNoList.clear();
        }
        isCommitOrder = false;// 是否提交订单
        isRefreshOrder = false;// 是否需要刷新order

        isOrderCommitSuccess = false;// 订单提交成功
        UIDataUtil.fromIntegralClick = false;
        UIDataUtil.fromDalbelixBiClick = true;

        if (usedBanggobi > 0) {
            usedBanggobi = 0;
        }
        if (needPayMoney > 0) {
            needPayMoney = 0;
        }
        SharedPreferencesHelper.clearCacheName(mContext, "refreshCoin");
        if (mSecondGoodService != null) {
            mSecondGoodService.cleanSecondCartData(cleanSecondCartHandler, UIDataUtil.getUserId(this));
        }
        super.finish();
    }

    /**
     * Result of cleanSecondCartData; it only logs success or failure.
     */
    private Handler cleanSecondCartHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof AddCartResponse) {
                    AddCartResponse cleanSecondReponse = (AddCartResponse) msg.obj;
                    if ((cleanSecondReponse != null) && StringUtils.equals(cleanSecondReponse.getIsOk(), "0")) {
                        XLog.v(TAG, "清除闪购购物车成功！");
                    }
                    else {
                        XLog.v(TAG, "清除闪购购物车失败！");
                    }
                }
                break;
            default:
                break;
            }
        };
    };

    /**
     * finish is called after the default back handling, so its cleanup also runs on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Clears the factory cart data, then removes pending messages and callbacks from the handlers
     * and nulls them, which also drops the delayed tip runnable queued on
     * mGetDefaultAddressHandler, and finally releases the lists.
     */
    @Override
    protected void onDestroy() {
        firstCreate = false;
        isCommitOrder = false;// 是否提交订单
        CommitOrderDataRebuildFactory.getInstance().clearData();
        if (checkPackagesForCartHandler != null) {
            checkPackagesForCartHandler.removeCallbacksAndMessages(null);
            checkPackagesForCartHandler = null;
        }
        if (cleanSecondCartHandler != null) {
            cleanSecondCartHandler.removeCallbacksAndMessages(null);
            cleanSecondCartHandler = null;
        }

        if (commitOrderHandler != null) {
            commitOrderHandler.removeCallbacksAndMessages(null);
            commitOrderHandler = null;
        }
        if (getCartListHandler != null) {
            getCartListHandler.removeCallbacksAndMessages(null);
            getCartListHandler = null;
        }
        if (getPackagesForCartHandler != null) {
            getPackagesForCartHandler.removeCallbacksAndMessages(null);
            getPackagesForCartHandler = null;
        }
        if (mAlipayPayResultHandler != null) {
            mAlipayPayResultHandler.removeCallbacksAndMessages(null);
            mAlipayPayResultHandler = null;
        }
        if (mGetDefaultAddressHandler != null) {
            mGetDefaultAddressHandler.removeCallbacksAndMessages(null);
            mGetDefaultAddressHandler = null;
        }
        if (mGetInvoiceHandler != null) {
            mGetInvoiceHandler.removeCallbacksAndMessages(null);
            mGetInvoiceHandler = null;
        }
        if (mGetPayMethodHandler != null) {
            mGetPayMethodHandler.removeCallbacksAndMessages(null);
            mGetPayMethodHandler = null;
        }
        if (mGetShipAndPaymentHandler != null) {
            mGetShipAndPaymentHandler.removeCallbacksAndMessages(null);
            mGetShipAndPaymentHandler = null;
        }
        if (mGetUsedBanggobiPasswordHandler != null) {
            mGetUsedBanggobiPasswordHandler.removeCallbacksAndMessages(null);
            mGetUsedBanggobiPasswordHandler = null;
        }
        if (mGetUserMoneyHandler != null) {
            mGetUserMoneyHandler.removeCallbacksAndMessages(null);
            mGetUserMoneyHandler = null;
        }
        if (mPayHandler != null) {
            mPayHandler.removeCallbacksAndMessages(null);
            mPayHandler = null;
        }
        if (mWXPayHandler != null) {
            mWXPayHandler.removeCallbacksAndMessages(null);
            mWXPayHandler = null;
        }
        if (badNos != null) {
            badNos = null;
        }
        if (mConsigeeAddressFromList != null) {
            mConsigeeAddressFromList = null;
        }
        if (mMallList != null) {
            mMallList = null;
        }
        if (mSystemPayments != null) {
            mSystemPayments = null;
        }
        if (mShippingMethodList != null) {
            mShippingMethodList = null;
        }
        if (redDataList != null) {
            redDataList = null;
        }
        if (redList != null) {
            redList = null;
        }
        if (sList != null) {
            sList = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "填写订单";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }
}
