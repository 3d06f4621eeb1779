/*
 * Keeps a process-wide stack of Activity objects that callers push onto, and finishes and removes
 * activities from the top, by identity or by index. moveActivityToStacktop and popAll repeatedly
 * take the top element and hand it to popActivity until they reach their stop condition, so every
 * removal is a finish followed by a remove. The stack is a static field shared by every caller,
 * and getService creates the single instance lazily without locking.
 */
package com.mireno.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager stackManager;
    private static Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getService() {
        if (stackManager == null) {
            stackManager = new ActivityStackManager();
            return stackManager;
        }
        return stackManager;
    }

    /**
     * 获取activitystack中的活动
     *
     * @return
     */
    public Stack<Activity> getActivityStack() {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        return activityStack;
    }

    /**
     * 移除并结束顶部的activity
     */
    public void popStacktopActivity() {
        if (activityStack.size() > 0) {
            Activity activity = activityStack.lastElement();
            if (activity != null) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 移除并结束指定的activity
     *
     * @param activity
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Stack.remove(Object) drops the first element equal to the argument; an activity that
            // is not in the stack is still finished.
            activityStack.remove(activity);
        }
    }

    public void popActivity(int index) {
    	if(index>=activityStack.size() || index < 0)
    		return;
        Activity activity = activityStack.get(index);
        popActivity(activity);
    }

    /**
     * 获取activitystack顶部的activity
     *
     * @return
     */
    public Activity getStacktopActivity() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 向activitystack顶部以加入该activity
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Pops from the top until the top activity's class equals cls exactly; when no activity of
     * that class is on the stack, the whole stack is emptied.
     */
    public void moveActivityToStacktop(Class<?> cls){
        Activity topActivity = null;
        while((topActivity = getStacktopActivity()) != null && !topActivity.getClass().equals(cls)){
            popActivity(topActivity);
        }
    }


    public void popAll(){
        Activity topActivity = null;
        while((topActivity = getStacktopActivity()) != null){
            popActivity(topActivity);
        }
    }
}
