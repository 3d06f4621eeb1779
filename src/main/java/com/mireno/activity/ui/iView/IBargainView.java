/*
 * Two callbacks: one delivering all bargain page data in a single call, one for the product bean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.entity.BargainResultsBean;
import com.mireno.activity.ui.entity.HorseBean;

import java.util.List;

public interface IBargainView extends IBaseView {

    /**
     * Passes all five values in one call, so an implementer can update them together instead of
     * tracking partial arrivals.
     */
    void onBargainDataAllReturn(BargainInfo info, int todayBargainNum, List<HorseBean> bargainHorseList, BargainResultsBean latestData, List<BargainResultsBean> dataList);

    void onBargainProductListReturn(BargainProductBean bargainProductBean);
}
