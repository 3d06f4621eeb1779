/*
 * Fetches data for the flash-sale screen through three separate requests: the list of sale time
 * slots, a paged list of goods for one channel, and a rolling list limited by a count. Each
 * success is passed straight to its own view callback, and no state is kept here.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.SpikeItemBean;
import com.mireno.activity.ui.entity.SpikeTimeBean;
import com.mireno.activity.ui.iView.ISpikeView;

import java.util.List;

public class SpikePresenter extends BasePresenter<ISpikeView> {
    public SpikePresenter(ISpikeView view) {
        super(view);
    }

    public void getSecondList() {
        HttpManager.getSecondList(new ResultCallback<List<SpikeTimeBean>>() {
            @Override
            protected void onResult(List<SpikeTimeBean> data) {
                view.onSecondListReturn(data);
            }
        });
    }

    /**
     * pageNo and pageSize are forwarded as given, so the view is responsible for tracking paging.
     */
    public void getSecondGoodsList(String channelCode, int pageNo, int pageSize) {
        HttpManager.getSecondGoodsList(channelCode, pageNo, pageSize, new ResultCallback<SpikeItemBean>() {
            @Override
            protected void onResult(SpikeItemBean data) {
                view.onSecondGoodsListReturn(data);
            }
        });
    }

    /**
     * number sets how many entries to request for the given channel code.
     */
    public void getHorseRaceList(int number, String channelCode) {
        HttpManager.getHorseRaceList(number, channelCode, new ResultCallback<List<HorseBean>>() {
            @Override
            protected void onResult(List<HorseBean> data) {
                view.onHorseRaceListReturn(data);
            }
        });
    }
}
