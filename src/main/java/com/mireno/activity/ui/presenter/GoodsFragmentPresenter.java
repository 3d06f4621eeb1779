/*
 * Loads the category tree in two steps for the IGoodsFragmentView. One request fetches the level-1
 * list; another, keyed by a level-1 code, fetches levels 2 and 3 together. Each reply goes to the
 * view method of the same name.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.Level1Classify;
import com.mireno.activity.ui.entity.Level23Classify;
import com.mireno.activity.ui.iView.IGoodsFragmentView;

import java.util.ArrayList;

public class GoodsFragmentPresenter extends BasePresenter<IGoodsFragmentView> {
    public GoodsFragmentPresenter(IGoodsFragmentView view) {
        super(view);
    }

    /**
     * 获取1级分类列表
     */
    public void get1LevelClassify() {
        // The reply is typed as an ArrayList of Level1Classify and delivered unchanged.
        HttpManager.get1LevelClassify(new ResultCallback<ArrayList<Level1Classify>>() {
            @Override
            protected void onResult(ArrayList<Level1Classify> level1Classifies) {
                view.get1LevelClassify(level1Classifies);
            }
        });
    }

    /**
     * 获取2、3级分类列表
     *
     * @param categoryCode 1级分类code
     */
    public void get2and3LevelClassify(String categoryCode) {
        // One request returns both lower levels in a single Level23Classify object.
        HttpManager.get2and3LevelClassify(categoryCode, new ResultCallback<Level23Classify>() {
            @Override
            protected void onResult(Level23Classify level23Classify) {
                view.get2and3LevelClassify(level23Classify);
            }
        });
    }

}
