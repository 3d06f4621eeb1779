/*
 * Declares one view callback through which an implementer receives an ArticleBean result.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ArticleBean;

public interface IUserShoppingIntroductionView extends IBaseView {
    /**
     * 发送ArticleBean
     * @param result
     */
    void sendResultArticleBean(ArticleBean result);
}
