package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

/**
 * 绑定VIP卡接口
 */

public interface IBindCardFinishView extends IBaseView {
}
