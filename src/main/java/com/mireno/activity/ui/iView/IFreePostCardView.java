/*
 * Two callbacks taking a FreePostCradBean, one for the initial data and one for more data.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.FreePostCradBean;

public interface IFreePostCardView extends IBaseView {

    void sendFreePostBean(FreePostCradBean freePostCradBean);

    void sendMoreFreePostBean(FreePostCradBean freePostCradBean);

}
