/*
 * Loads pages of the user's points records and a rules article for the IIntergralView. The paging
 * methods share one request and differ only in the view method that receives the result.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.UserPointsBean;
import com.mireno.activity.ui.iView.IIntergralView;

public class IntergralPresenter extends BasePresenter<IIntergralView> {
    public IntergralPresenter(IIntergralView view) {
        super(view);
    }

    public void getUserPointsList(String pageNo,String pageSize){
        // The third argument is always the literal "ALL"; callers cannot narrow the record type.
        HttpManager.getUserPointsList(pageNo,pageSize,"ALL", new ResultCallback<UserPointsBean>() {
            @Override
            protected void onResult(UserPointsBean userPointsBean) {
                view.sendUserPointsBeans(userPointsBean);
            }
        });
    }

    public void loadMoreUserPointsList(String pageNo,String pageSize){
        // The request is the same as in getUserPointsList; only the delivery to
        // sendMoreUserPointsBeans differs.
        HttpManager.getUserPointsList(pageNo,pageSize,"ALL", new ResultCallback<UserPointsBean>() {
            @Override
            protected void onResult(UserPointsBean userPointsBean) {
                view.sendMoreUserPointsBeans(userPointsBean);
            }
        });
    }


    public void queryArticleByArticleId(){
        // The article id is the fixed literal "166", so this method takes no parameters.
        HttpManager.queryArticleByArticleId("166", new ResultCallback<IntergralRuleBean>() {
            @Override
            protected void onResult(IntergralRuleBean intergralRuleBean) {
               view.queryArticleByArticleId(intergralRuleBean);
            }
        });
    }
}
