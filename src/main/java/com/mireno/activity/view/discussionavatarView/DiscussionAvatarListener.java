/*
 * Callback pair signalling when an avatar animation starts and ends.
 */
package com.mireno.activity.view.discussionavatarView;

public interface DiscussionAvatarListener {

    void onAnimationStart();

    void onAnimationEnd();

}
