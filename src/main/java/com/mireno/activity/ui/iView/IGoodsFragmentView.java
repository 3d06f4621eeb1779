/*
 * Receives the level-one classify list and a Level23Classify; the second callback matches
 * IGoodsLevel2FragmentView's only method.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.Level1Classify;
import com.mireno.activity.ui.entity.Level23Classify;

import java.util.List;

public interface IGoodsFragmentView extends IBaseView {

    void get1LevelClassify(List<Level1Classify> classifyList);

    void get2and3LevelClassify(Level23Classify classify);
}
