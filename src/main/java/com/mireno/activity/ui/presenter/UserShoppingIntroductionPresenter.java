/*
 * Loads the article list over HTTP and passes the parsed ArticleBean straight to the attached
 * view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ArticleBean;
import com.mireno.activity.ui.iView.IUserShoppingIntroductionView;

public class UserShoppingIntroductionPresenter extends BasePresenter<IUserShoppingIntroductionView> {
    public UserShoppingIntroductionPresenter(IUserShoppingIntroductionView iView) {
        super(iView);
    }

    /**
     * Only onResult is overridden here, so a server error gets the callback's default handling
     * rather than a toast.
     */
    public void getArticleList() {
        HttpManager.getArticleList(new ResultCallback<ArticleBean>() {
            @Override
            protected void onResult(ArticleBean result) {
                view.sendResultArticleBean(result);
            }
        });
    }
}
