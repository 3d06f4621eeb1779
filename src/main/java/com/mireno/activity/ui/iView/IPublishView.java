/*
 * Two no-argument view callbacks, one for each publish outcome: failure or success.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IPublishView extends IBaseView {

    /**
     * 发布失败
     */
    void onPublishFailed();

    /**
     * 发布成功
     */
    void onPublishSucceed();
}
