/*
 * Three callbacks, each with its own response type: a LaxinUserResponse, a LaxinTeamResponse from
 * userMakeAssistance, and a LaxinResponse from userGetActivity.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.LaxinResponse;
import com.mireno.activity.ui.entity.LaxinTeamResponse;
import com.mireno.activity.ui.entity.LaxinUserResponse;

public interface ILaxinView extends IBaseView {
    void getAssistanceUser(LaxinUserResponse laxinUserResponse);

    void userMakeAssistance(LaxinTeamResponse laxinTeamResponse);

    void userGetActivity(LaxinResponse laxinResponse);
}
