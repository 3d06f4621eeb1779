/*
 * Product detail contract with eleven callbacks, each delivering one piece on its own: product
 * info, an error signal, goods count, detail images, freight, collect status, a message, address
 * list, buy result, history search results and bargain activity.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.DetailImageBean;
import com.mireno.activity.ui.entity.FreightInfoBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;

import java.util.List;

public interface IDetailsView extends IBaseView {

    void sendProductResultBean(ProductInfoBean productResultBean);

    /**
     * No argument, so only the fact of an error reaches the view.
     */
    void sendProductErrorStatus();

    /**
     * Boxed Integer, so it may be null and unboxing it would throw.
     */
    void sendGoodsNum(Integer integer);
    void sendDetailImageBean(DetailImageBean detailImageBean);

    void sendFreightInfo(FreightInfoBean freightInfoBean);

    /**
     * Plain Object; the implementer must know its runtime type.
     */
    void sendCollectRecordStatus(Object object);
    void sendMSG(String msg);
    void sendAddressListBean(List<AddressListBean> addressListBeans);
    void sendBuyResult(String msg);
    void sendSearchHistoryProduct(SearchGoodsInfoResponse searchGoodsInfoResponse);

    void getBargainActivity(BargainDetailBean bargainDetailBean);
}
