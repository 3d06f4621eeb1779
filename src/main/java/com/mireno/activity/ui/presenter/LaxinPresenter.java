/*
 * Drives three requests for the ILaxinView. The first fetches an activity, the second makes an
 * assistance for a team, and the third lists assistance users for an activity. Each reply goes to
 * the view method of the same name.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.LaxinResponse;
import com.mireno.activity.ui.entity.LaxinTeamResponse;
import com.mireno.activity.ui.entity.LaxinUserResponse;
import com.mireno.activity.ui.iView.ILaxinView;

public class LaxinPresenter extends BasePresenter<ILaxinView> {

    public LaxinPresenter(ILaxinView view) {
        super(view);
    }

    public void userGetActivity(String activityId) {
        // Keyed by activity id; the LaxinResponse goes to the view unchanged.
        HttpManager.userGetActivity(activityId, new ResultCallback<LaxinResponse>() {
            @Override
            protected void onResult(LaxinResponse laxinResponse) {
                view.userGetActivity(laxinResponse);
            }
        });
    }


    public void userMakeAssistance(String teamId) {
        // This call takes a team id rather than an activity id, and replies with a
        // LaxinTeamResponse.
        HttpManager.userMakeAssistance(teamId, new ResultCallback<LaxinTeamResponse>() {
            @Override
            protected void onResult(LaxinTeamResponse laxinResponse) {
                view.userMakeAssistance(laxinResponse);
            }
        });
    }

    public void getAssistanceUser(String activityId) {
        // Uses the same activity id key as userGetActivity but returns a LaxinUserResponse.
        HttpManager.getAssistanceUser(activityId, new ResultCallback<LaxinUserResponse>() {
            @Override
            protected void onResult(LaxinUserResponse laxinResponse) {
                view.getAssistanceUser(laxinResponse);
            }
        });
    }

}
