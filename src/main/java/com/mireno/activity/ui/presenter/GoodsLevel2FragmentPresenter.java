/*
 * Fetches level-2 and level-3 categories for a level-1 code and passes them to the
 * IGoodsLevel2FragmentView, using the same HttpManager call as GoodsFragmentPresenter.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.Level23Classify;
import com.mireno.activity.ui.iView.IGoodsLevel2FragmentView;

public class GoodsLevel2FragmentPresenter extends BasePresenter<IGoodsLevel2FragmentView> {
    public GoodsLevel2FragmentPresenter(IGoodsLevel2FragmentView view) {
        super(view);
    }

    /**
     * 获取2、3级分类列表
     *
     * @param categoryCode 1级分类code
     */
    public void get2and3LevelClassify(String categoryCode) {
        HttpManager.get2and3LevelClassify(categoryCode, new ResultCallback<Level23Classify>() {
            @Override
            protected void onResult(Level23Classify level23Classify) {
                // The combined Level23Classify reply is delivered unchanged.
                view.get2and3LevelClassify(level23Classify);
            }
        });
    }
}
