/*
 * Receives a SourceLikeBean and a MaterialSourceDetailBean, the types IGoodsDetailVedioView
 * handles, here through getMallMaterialSourceDetail.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;

public interface IImageTextView extends IBaseView {
    void getSourceLikeBean(SourceLikeBean sourceLikeBean);

    void getMallMaterialSourceDetail(MaterialSourceDetailBean mallMaterialSourceDetail);
}
