/*
 * Works out which items of an order a customer may still return, and groups free gifts and
 * zero-payment promotion items apart from the rest. checkOrderReturn handles a detailed order: it
 * checks the order's own items, then the delivered items from each shipment. checkOrderListReturn
 * applies the same item rules to an order from a list, with no delivery step. Both methods write
 * their results into shared static fields. They set orderInfo or orderInfoNew first, because
 * canReturn and canReturnList read those fields. They end with checkPresent and then
 * checkPromotion, which move items out of returnGoodsList into presentMap and promotionMap.
 */
package com.mireno.activity.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderInfoNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单赠品促销等退货处理
 */

public class OrderServiceUtil {
    /**
     * Set on every checkOrderReturn call before any item is tested, because canReturn reads the
     * logic status from here.
     */
    private static OrderInfoDetailResult orderInfo;
    /**
     * Set on every checkOrderListReturn call before any item is tested, because canReturnList
     * reads the logic status from here.
     */
    private static OrderInfoNew orderInfoNew;
    /**
     * Display list of order items; any item whose refund status is not NO_REFUND is removed from
     * it during the item loop.
     */
    private static List<OrderInfoItemsBean> orderGoodsInfoList;
    /**
     * Result list shared by the whole pass: the item loop and delivery loop fill it, then presents
     * and zero-payment promotion items are moved out of it before it is returned.
     */
    private static List<OrderInfoItemsBean> returnGoodsList;
    private static List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos;
    /**
     * Copy of returnGoodsList taken before grouping, so it still holds presents and promotion
     * items; the same list object is cleared and refilled on each call.
     */
    private static List<OrderInfoItemsBean> goodsInfoBeans;
    //存储所有的赠品的 key：mainSkuId  value：赠品列表
    private static Map<String, ArrayList<OrderInfoItemsBean>> presentMap = new HashMap<>();
    // 0元促销商品 key：promotionId  value：商品列表
    private static Map<String, ArrayList<OrderInfoItemsBean>> promotionMap = new HashMap<>();
    // 1：待付款或待发货，2：其他状态
    private static int type = 1;

    /**
     * 返回订单中可退货的商品列表
     */
    public static List<OrderInfoItemsBean> checkOrderReturn(OrderInfoDetailResult orderInfo) {
        OrderServiceUtil.orderInfo = orderInfo;

        // type is 1 for unpaid or awaiting-shipment orders and 2 otherwise; only
        // checkReturnMoneyByDelivery reads it.
        if (OrderServiceUtil.orderInfo.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_BUYER_PAY) ||
                OrderServiceUtil.orderInfo.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS)) {
            type = 1;
        } else {
            type = 2;
        }
        //订单中的商品
        orderGoodsInfoList = orderInfo.getItems();
        //快递的商品列表
        deliveryInfos = orderInfo.getDeliveryInfos();
        //最终返回的可退货商品列表
        returnGoodsList = new ArrayList<>();

        //订单中的所有商品
        if (orderGoodsInfoList != null && orderGoodsInfoList.size() > 0) {
            for (int i = 0; i < orderGoodsInfoList.size(); i++) {
                OrderInfoItemsBean itemBean = orderGoodsInfoList.get(i);
                if (itemBean != null) {

                    // The returnable test runs before the refund-status removal below, so an item
                    // with a CLOSED refund is both collected here and dropped from the display
                    // list.
                    if (canReturn(itemBean)) {
                        returnGoodsList.add(itemBean);
                    }

                    //有退款就不显示
                    if (!itemBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND)) {
                        // Stepping i back after remove stops the next element being skipped: with
                        // [A, B, C] and B refunded, i goes from 1 to 0, and the loop increment
                        // lands on C at index 1.
                        orderGoodsInfoList.remove(i);
                        i--;
                    }

                }
            }
        }

        // 已发货的商品
        if (deliveryInfos != null && deliveryInfos.size() > 0) {
            for (int i = 0; i < deliveryInfos.size(); i++) {

                List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> detailsBeans =
                        deliveryInfos.get(i).getNewDetails();

                for (int j = 0; j < detailsBeans.size(); j++) {
                    OrderInfoItemsBean orderItem = detailsBeans.get(j).getOrderInfo();

                    // The shipped count overwrites the item's num, so a partly shipped line is
                    // offered for return with only the quantity in this delivery.
                    orderItem.setNum(detailsBeans.get(j).getNum());

                    checkReturnMoneyByDelivery(orderItem);
                }
            }
        }


        if (goodsInfoBeans == null) {
            goodsInfoBeans = new ArrayList<>();
        }

        goodsInfoBeans.clear();

        // Snapshot taken before checkPresent and checkPromotion remove entries from
        // returnGoodsList.
        if (returnGoodsList.size() > 0) {
            goodsInfoBeans.addAll(returnGoodsList);
        }

        // 将赠品和促销商品分组取出
        checkPresent();
        // Presents are grouped first, so a zero-payment present that also has a promotionId ends
        // up in presentMap and is gone before checkPromotion runs.
        checkPromotion();

        return returnGoodsList;
    }

    // 判断商品是否可退
    private static boolean canReturn(OrderInfoItemsBean orderInfoItemsBean) {
        // While the order awaits shipment, NO_REFUND or CLOSED is enough; in any other state the
        // item must also have isRefund or isPresent equal to 1.
        if (orderInfo.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS) &&
                (orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND) ||
                        orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.CLOSED))) {
            return true;
        } else if (!orderInfo.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS) &&
                (orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND) ||
                        orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.CLOSED)) &&
                (orderInfoItemsBean.getIsRefund() == 1 || orderInfoItemsBean.getIsPresent() == 1)) {
            return true;
        }
        return false;
    }

    // 检查已发货商品是否可退
    private static void checkReturnMoneyByDelivery(OrderInfoItemsBean orderInfoItemsBean) {
        if (canReturn(orderInfoItemsBean)) {
            // For an unpaid or awaiting-shipment order, a delivered present removes its main
            // product, the entry whose skuId equals the present's mainSkuId, instead of being
            // added itself.
            if (orderInfoItemsBean != null && orderInfoItemsBean.getIsPresent() == 1 && !TextUtils.isEmpty(orderInfoItemsBean.getMainSkuId())
                    && type == 1) { // 赠品
                removeItemBySku(returnGoodsList, orderInfoItemsBean.getMainSkuId());
            } else if (orderInfoItemsBean != null && orderInfoItemsBean.getPromotionType() != null
                    && orderInfoItemsBean.getPromotionType().equals("fullToFree")
                    && isZero(orderInfoItemsBean.getPayment())
                    && type == 1) { // 促销赠品
                // Under type 1, a delivered fullToFree item with zero payment removes every entry
                // that shares its promotionId.
                removeItemByPromotionId(returnGoodsList, orderInfoItemsBean.getPromotionId());
            } else {
                // Any other returnable delivered item is added, with no check for an entry already
                // collected from the order's item list.
                returnGoodsList.add(orderInfoItemsBean);
            }
        }
    }

    private static void removeItemByPromotionId(List<OrderInfoItemsBean> returnGoodsList, String promotionId) {
        // A null or empty promotionId leaves the list untouched.
        if (TextUtils.isEmpty(promotionId)) {
            return;
        }

        // Removal goes through the iterator so the list can shrink while it is walked; every match
        // is removed, not just the first.
        for (Iterator<OrderInfoItemsBean> it = returnGoodsList.iterator(); it.hasNext(); ) {

            OrderInfoItemsBean mainOrderInfoItemsBean = it.next();

            if (promotionId.equals(mainOrderInfoItemsBean.getPromotionId())) {
                it.remove();
            }
        }
    }

    private static void removeItemBySku(List<OrderInfoItemsBean> returnGoodsList, String sku) {
        for (Iterator<OrderInfoItemsBean> it = returnGoodsList.iterator(); it.hasNext(); ) {

            OrderInfoItemsBean mainOrderInfoItemsBean = it.next();

            // Matches the exact skuId against the present's mainSkuId and removes every matching
            // entry.
            if (mainOrderInfoItemsBean.getSkuId().equals(sku)) {
                it.remove();
            }
        }
    }

    private static void checkPresent() {
        // 清空数据
        presentMap.clear();

        if (CollectionUtils.isNotEmpty(returnGoodsList)) {

            for (Iterator<OrderInfoItemsBean> it = returnGoodsList.iterator(); it.hasNext(); ) {
                OrderInfoItemsBean mOrderInfoItemsBean = it.next();

                // Moves rather than copies: each present that has a mainSkuId is appended under
                // that key in presentMap and removed from returnGoodsList by the iterator.
                if (mOrderInfoItemsBean != null && mOrderInfoItemsBean.getIsPresent() == 1 && !TextUtils.isEmpty(mOrderInfoItemsBean.getMainSkuId())) {
                    ArrayList<OrderInfoItemsBean> presentList = presentMap.get(mOrderInfoItemsBean.getMainSkuId());

                    if (presentList == null) {
                        presentList = new ArrayList<>();
                        presentMap.put(mOrderInfoItemsBean.getMainSkuId(), presentList);
                    }

                    presentList.add(mOrderInfoItemsBean);

                    it.remove();
                }
            }

        }
    }


    private static void checkPromotion() {
        // 清空数据
        promotionMap.clear();

        if (CollectionUtils.isNotEmpty(returnGoodsList)) {

            for (Iterator<OrderInfoItemsBean> it = returnGoodsList.iterator(); it.hasNext(); ) {
                OrderInfoItemsBean mOrderInfoItemsBean = it.next();

                // Items whose payment parses to zero, such as "0" or "0.00", and that have a
                // promotionId are moved into promotionMap under that id; a missing payment does
                // not count as zero.
                if (mOrderInfoItemsBean != null && isZero(mOrderInfoItemsBean.getPayment()) && !TextUtils.isEmpty(mOrderInfoItemsBean.getPromotionId())) {
                    ArrayList<OrderInfoItemsBean> promotionList = promotionMap.get(mOrderInfoItemsBean.getPromotionId());

                    if (promotionList == null) {
                        promotionList = new ArrayList<>();
                        promotionMap.put(mOrderInfoItemsBean.getPromotionId(), promotionList);
                    }

                    promotionList.add(mOrderInfoItemsBean);

                    it.remove();
                }
            }
        }
    }

    private static boolean isZero(String payment) {
        if (!TextUtils.isEmpty(payment)) {
            // Double.valueOf accepts forms like "0.00" that equal 0.0; text that is not a number
            // throws NumberFormatException to the caller.
            return (Double.valueOf(payment) == 0.0d);
        }

        return false;
    }

    public static boolean checkOrderListReturn(OrderInfoNew orderInfoNew) {
        OrderServiceUtil.orderInfoNew = orderInfoNew;

        // deliveryInfos holds what an earlier checkOrderReturn call left; it is cleared here and
        // not read again in this method.
        if (CollectionUtils.isNotEmpty(deliveryInfos)) {
            deliveryInfos.clear();
        }

        if (OrderServiceUtil.orderInfoNew.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_BUYER_PAY) ||
                OrderServiceUtil.orderInfoNew.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS)) {
            type = 1;
        } else {
            type = 2;
        }

        //订单中的商品

        orderGoodsInfoList = new ArrayList<>();
        // Items are copied into a fresh list, so the removals below do not change the list held by
        // orderInfoNew.
        orderGoodsInfoList.addAll(orderInfoNew.getItems());
        //最终返回的可退货商品列表
        returnGoodsList = new ArrayList<>();
        //订单中的所有商品
        if (orderGoodsInfoList != null && orderGoodsInfoList.size() > 0) {
            for (int i = 0; i < orderGoodsInfoList.size(); i++) {
                OrderInfoItemsBean itemBean = orderGoodsInfoList.get(i);
                if (itemBean != null) {
                    // There is no delivery pass here, so only the order's own items are
                    // considered.
                    if (canReturnList(itemBean)) {
                        returnGoodsList.add(itemBean);
                    }

                    //有退款就不显示
                    if (!itemBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND)) {
                        orderGoodsInfoList.remove(i);
                        --i;
                    }
                }
            }
        }

        if (goodsInfoBeans == null) {
            goodsInfoBeans = new ArrayList<>();
        }
        goodsInfoBeans.clear();
        if (returnGoodsList.size() > 0) {
            goodsInfoBeans.addAll(returnGoodsList);
        }
        // 赠品
        checkPresent();
        // 促销赠品
        checkPromotion();
        // The result is taken after grouping, so an order whose only returnable items are presents
        // or zero-payment promotion items gives false: returnable [present P with mainSkuId] → P
        // moved to presentMap → empty list → false.
        return !CollectionUtils.isEmpty(returnGoodsList);
    }

    // 判断列表中的商品是否可退
    private static boolean canReturnList(OrderInfoItemsBean orderInfoItemsBean) {
        // Same rules as canReturn, but reads the status of orderInfoNew, which must be set first.
        if (orderInfoNew.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS) &&
                (orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND) ||
                        orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.CLOSED))) {
            return true;
        } else if (!orderInfoNew.getLogicStatus().equals(OrderStatusUtil.OrderStatusResult.WAIT_SELLER_SEND_GOODS) &&
                (orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.NO_REFUND) ||
                        orderInfoItemsBean.getRefundStatus().equals(OrderStatusUtil.RefundStatus.CLOSED)) &&
                (orderInfoItemsBean.getIsRefund() == 1 || orderInfoItemsBean.getIsPresent() == 1)) {
            return true;
        }
        return false;
    }
}
