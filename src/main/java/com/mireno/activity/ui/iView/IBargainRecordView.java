/*
 * One callback receiving a BargainProductBean; IBargainView declares the same method signature.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.BargainProductBean;

public interface IBargainRecordView extends IBaseView {

    void onBargainProductListReturn(BargainProductBean bargainProductBean);

}
