/*
 * Declares three view callbacks. Two take a MineMaterialListByPageBean, one for the initial data
 * and one for loading more. The third takes a delete result as a string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.MineMaterialListByPageBean;

public interface ISourceManageView extends IBaseView {
    /**
     * 初始化素材数据
     * @param result
     */
    void initMineMaterialListByPageBean(MineMaterialListByPageBean result);

    /**
     * 加载更多素材数据
     * @param result
     */
    void loadMoreMineMaterialListByPageBean(MineMaterialListByPageBean result);

    /**
     * 发送删除结果
     * @param result
     */
    void sendDeleteResult(String result);
}
