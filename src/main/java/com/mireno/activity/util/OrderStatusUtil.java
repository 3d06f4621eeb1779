/*
 * Maps order and refund status strings to icons, labels, reasons and filter lists for the order
 * and return screens. RefundStatus and OrderStatusResult hold the strings these methods compare
 * against, and OrderServiceUtil uses them too. The two filter lists are built on first use and
 * then kept in static fields. Apart from those cached lists, each method depends only on its
 * arguments.
 */
package com.mireno.activity.util;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明:订单状态处理
 */
public final class OrderStatusUtil {

    /**
     * <p>说明 : 返回退货商品状态icon
     *
     * @param type   1代表退款。其他代表退货
     * @param status
     */
    public static int getRefundStatusIcon(int type, String status) {
        // type 1 picks the money-refund icon set and any other value picks the goods-return set.
        // In either set, SUCCESS gives the complete icon, CLOSED gives the closed icon, and any
        // other status except NO_REFUND gives the in-progress icon.
        if (type == 1) {
            if (status.equals(RefundStatus.SUCCESS)) {
                return R.mipmap.icon_order_return_money_status_complete;
            } else if (status.equals(RefundStatus.CLOSED)) {
                return R.mipmap.icon_order_return_money_status_close;
            } else if (!status.equals(RefundStatus.NO_REFUND)) {
                return R.mipmap.icon_order_return_money_status_on;
            }
        } else {
            if (status.equals(RefundStatus.SUCCESS)) {
                return R.mipmap.icon_order_return_goods_status_complete;
            } else if (status.equals(RefundStatus.CLOSED)) {
                return R.mipmap.icon_order_return_goods_status_close;
            } else if (!status.equals(RefundStatus.NO_REFUND)) {
                return R.mipmap.icon_order_return_goods_status_on;
            }
        }
        // NO_REFUND, in either set, falls through to the launcher icon.
        return R.mipmap.ic_launcher;
    }

    /**
     * <p>说明 : 获取退货类型
     */
    public static String getReturnType(String returnType) {
        // Only "1" and "2" get their own labels; any other code, including empty or null, gets the
        // default original-route label.
        if (!StringUtils.isEmpty(returnType)) {
            switch (returnType) {
                case "1":
                    return "现金退款";
                case "2":
                    return "一键退款";
                default:
                    return "原路返回";
            }
        }
        return "原路返回";
    }


    /**
     * <p>说明 : 查询订单中是否有可退货的商品
     *
     * @param logicStatus
     * @param orderServiceInfoItemsBeen
     */
    public static boolean canReturn(String logicStatus, List<OrderInfoItemsBean> orderServiceInfoItemsBeen) {
        // While the order awaits shipment, one item with NO_REFUND or CLOSED is enough, and the
        // loop returns at the first such item.
        if (logicStatus.equals(OrderStatusResult.WAIT_SELLER_SEND_GOODS)) {
            if (orderServiceInfoItemsBeen != null && orderServiceInfoItemsBeen.size() > 0) {
                OrderInfoItemsBean orderServiceInfoItemsBean;
                for (int i = 0; i < orderServiceInfoItemsBeen.size(); i++) {
                    orderServiceInfoItemsBean = orderServiceInfoItemsBeen.get(i);
                    //无退款或退款已关闭的商品才可以退货
                    if (orderServiceInfoItemsBean.getRefundStatus().equals(RefundStatus.NO_REFUND)||
                            orderServiceInfoItemsBean.getRefundStatus().equals(RefundStatus.CLOSED)) {
                        return true;
                    }
                }
            }
        } else if (!logicStatus.equals(OrderStatusResult.WAIT_SELLER_SEND_GOODS)) {
            // In any other state an item must also have isRefund equal to 1, and isPresent is not
            // consulted. An empty or null list gives false.
            if (orderServiceInfoItemsBeen != null && orderServiceInfoItemsBeen.size() > 0) {
                OrderInfoItemsBean orderServiceInfoItemsBean;
                for (int i = 0; i < orderServiceInfoItemsBeen.size(); i++) {
                    orderServiceInfoItemsBean = orderServiceInfoItemsBeen.get(i);
                    //无退款或退款已关闭的商品才可以退货
                    if ((orderServiceInfoItemsBean.getRefundStatus().equals(RefundStatus.NO_REFUND)||
                            orderServiceInfoItemsBean.getRefundStatus().equals(RefundStatus.CLOSED))
                            && orderServiceInfoItemsBean.getIsRefund() == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 退货状态
     */
    public class RefundStatus {
        // 退款关闭
        public static final String CLOSED = "CLOSED";
        // 入库校验中
        public static final String WAIT_SELLER_CONFIRM_GOODS = "WAIT_SELLER_CONFIRM_GOODS";
        /**
         * Grouped with WAIT_SELLER_AGREE under the same under-review filter in both status lists.
         */
        public static final String WAIT_CS_AGREE = "WAIT_CS_AGREE";
        // 没有退款
        public static final String NO_REFUND = "NO_REFUND";
        /**
         * Grouped with SELLER_REFUSE_BUYER under the failure filter in both status lists.
         */
        public static final String CS_REFUSE_BUYER = "CS_REFUSE_BUYER";
        /**
         * Selects the complete icon in getRefundStatusIcon.
         */
        public static final String SUCCESS = "SUCCESS";
        // 等待退款
        public static final String SELLER_AGREE_REFUND = "SELLER_AGREE_REFUND";
        // 等待买家寄出
        public static final String WAIT_BUYER_RETURN_GOODS = "WAIT_BUYER_RETURN_GOODS";
        public static final String SELLER_REFUSE_BUYER = "SELLER_REFUSE_BUYER";
        public static final String SELLER_REFUSE_BUYER_RETURN_GOODS = "SELLER_REFUSE_BUYER_RETURN_GOODS";
        /**
         * The only status behind the finished filter in both status lists.
         */
        public static final String SELLER_REFUSE_END = "SELLER_REFUSE_END";
        //  待商家确认申请
        public static final String WAIT_SELLER_AGREE = "WAIT_SELLER_AGREE";
    }

    /**
     * 订单逻辑状态
     */
    public class OrderStatusResult {
        //交易成功
        public static final String TRADE_SUCCESS = "TRADE_SUCCESS";
        //交易关闭
        public static final String TRADE_CLOSED = "TRADE_CLOSED";
        //等待付款
        public static final String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
        //等待发货
        public static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
        //待收货
        public static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
        //待评论
        public static final String WAIT_COMMENT = "WAIT_COMMENT";
    }

    /**
     * Built on the first call to its getter and reused after that; every call returns the same
     * list object, so changes made by one caller are seen by later callers.
     */
    private static List<ReturnGoodsReason> returnGoodsStatusList;
    private static List<ReturnGoodsReason> returnMoneyStatusList;

    /**
     * <p>说明 : 获取退货状态列表
     */
    public static List<ReturnGoodsReason> getReturnGoodsStatusList() {
        // Each entry pairs a label with a filter value: empty for all, otherwise one status or
        // several joined by commas, such as WAIT_SELLER_AGREE,WAIT_CS_AGREE for the review entry.
        if (returnGoodsStatusList == null) {
            returnGoodsStatusList = new ArrayList<>();
            ReturnGoodsReason returnGoodsReason;
            returnGoodsReason = new ReturnGoodsReason("全部", "");
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("审核中", RefundStatus.WAIT_SELLER_AGREE+","+RefundStatus.WAIT_CS_AGREE);
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("等待买家寄出", RefundStatus.WAIT_BUYER_RETURN_GOODS);
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("入库校验中", RefundStatus.WAIT_SELLER_CONFIRM_GOODS);
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("等待退款", RefundStatus.SELLER_AGREE_REFUND);
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("校验失败", RefundStatus.SELLER_REFUSE_BUYER+","+RefundStatus.CS_REFUSE_BUYER);
            returnGoodsStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("已完结的退货单", RefundStatus.SELLER_REFUSE_END);
            returnGoodsStatusList.add(returnGoodsReason);
        }
        return returnGoodsStatusList;
    }


    /**
     * <p>说明 : 获取退款状态列表
     */
    public static List<ReturnGoodsReason> getReturnMoneyStatusList() {
        // Same shape as the return-goods list, but without the two shipping stages
        // WAIT_BUYER_RETURN_GOODS and WAIT_SELLER_CONFIRM_GOODS.
        if (returnMoneyStatusList == null) {
            ReturnGoodsReason returnGoodsReason;
            returnMoneyStatusList = new ArrayList<>();
            returnGoodsReason = new ReturnGoodsReason("全部", "");
            returnMoneyStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("审核中", RefundStatus.WAIT_SELLER_AGREE+","+RefundStatus.WAIT_CS_AGREE);
            returnMoneyStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("等待退款", RefundStatus.SELLER_AGREE_REFUND);
            returnMoneyStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("审核失败", RefundStatus.SELLER_REFUSE_BUYER+","+RefundStatus.CS_REFUSE_BUYER);
            returnMoneyStatusList.add(returnGoodsReason);
            returnGoodsReason = new ReturnGoodsReason("已完结", RefundStatus.SELLER_REFUSE_END);
            returnMoneyStatusList.add(returnGoodsReason);
        }
        return returnMoneyStatusList;
    }

    /**
     * Returns 1 for awaiting receipt or awaiting comment, 0 for awaiting shipment, and 2 for any
     * other status, including empty or null.
     */
    public static int getTypeByOrderStatus(String logicStatus) {
        if (!StringUtils.isEmpty(logicStatus)) {
            if (logicStatus.equals(OrderStatusResult.WAIT_BUYER_CONFIRM_GOODS) || logicStatus.equals(OrderStatusResult.WAIT_COMMENT)) {
                return 1;
            } else if (logicStatus.equals(OrderStatusResult.WAIT_SELLER_SEND_GOODS)) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * <p>说明 : 获取退货原因
     */
    public static String getRturnReason(int logicStatus,int type) {
        // type selects message set 0, 1 or 2. Within a set, code 4 gives the cancellation text,
        // code 5 gives the refusal text (sets 1 and 2 only), and any other code gives the
        // expired-closed text. A type outside 0 to 2 returns an empty string.
        switch (type){
            case 0:
                switch (logicStatus){
                    case 4:
                        return "买家取消";
                }
                return "过期关闭";
            case 1:
                switch (logicStatus){
                    case 4:
                        return "您的申请已取消";
                    case 5:
                        return "商家拒绝了您的退款申请";
                }
                return "过期关闭";
            case 2:
                switch (logicStatus){
                    case 4:
                        return "您的申请已取消";
                    case 5:
                        return "您的退货申请被驳回";
                }
                return "过期关闭";
        }
        return "";
    }
}
