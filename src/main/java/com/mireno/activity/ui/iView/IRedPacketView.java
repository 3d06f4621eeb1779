/*
 * Declares two view callbacks that both take a RedPacketBean. The Javadoc separates a first send
 * of red packet messages from sending more.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.RedPacketBean;

public interface IRedPacketView extends IBaseView {
    /**
     * 发送红包消息
     * @param result
     */
    void sendRedPacketBean(RedPacketBean result);

    /**
     * 发送更多红包消息
     * @param result
     */
    void sendMoreRedPacketBean(RedPacketBean result);
}
