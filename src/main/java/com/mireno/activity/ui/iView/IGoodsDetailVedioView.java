/*
 * Receives a SourceLikeBean and a MaterialSourceDetailBean; IImageTextView handles the same two
 * types, naming the detail callback differently.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.MaterialSourceDetailBean;
import com.mireno.activity.ui.entity.SourceLikeBean;

public interface IGoodsDetailVedioView extends IBaseView {
    void getSourceLikeBean(SourceLikeBean sourceLikeBean);
    void sendMaterialSourceDetailBean(MaterialSourceDetailBean sourceDetailBean);
}
