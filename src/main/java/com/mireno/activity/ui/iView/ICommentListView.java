/*
 * Comment list callbacks: one initialises and one loads more, both with a CommentListResult; a
 * third receives comment counts as an ArrayList.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.CommentCountBean;
import com.mireno.activity.ui.entity.CommentListResult;

import java.util.ArrayList;

public interface ICommentListView extends IBaseView {


    void initCommentList(CommentListResult commentListResult);

    void loadMoreCommentList(CommentListResult commentListResult);

    void getCountByGoodSn(ArrayList<CommentCountBean> commentCount);
}
