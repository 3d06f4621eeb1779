/*
 * Declares three view callbacks. One receives a VisitHistoryInfoBean; the other two receive
 * untyped Object results, one after clearing and one after batch deletion.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.VisitHistoryInfoBean;

public interface IUserVisitHistoryView extends IBaseView {
    /**
     * 发送VisitHistoryInfoBean
     * @param result
     */
    void sendVisitHistoryInfoBean(VisitHistoryInfoBean result);

    /**
     * 发送清空结果
     *
     * @param result
     */
    void sendClearResult(Object result);

    /**
     * 发送批量删除结果
     *
     * @param result
     */
    void sendBatchDelResult(Object result);
}
