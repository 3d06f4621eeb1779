/*
 * Collected goods callbacks for the initial bean and for more beans, plus a clear result delivered
 * as a message string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.CollectGoodsBean;

public interface ICollectGoodsView extends IBaseView {

    void sendCollectGoodsBeans(CollectGoodsBean collectGoodsBean);

    void sendClearResult(String msg);
    void sendMoreCollectGoodsBeans(CollectGoodsBean collectGoodsBean);
}
