/*
 * Its only callback receives a Level23Classify, the same signature IGoodsFragmentView declares.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.Level23Classify;

public interface IGoodsLevel2FragmentView extends IBaseView {

    void get2and3LevelClassify(Level23Classify classify);
}
