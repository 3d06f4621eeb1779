/*
 * Single callback receiving the whole level list as a List of LeveListBean.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.LeveListBean;

import java.util.List;

public interface IMemberLevelView extends IBaseView {
    void getLevelList(List<LeveListBean> levelList);
}
