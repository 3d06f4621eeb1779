/*
 * Keeps a process-wide stack of at most three ActivityTuanProductDetail screens and a list of
 * goods serials, both reached through a lazily created singleton. pushActivity adds screens. Once
 * three are held, it finishes and drops the oldest and appends that screen's goods serial to the
 * list. getLastGoodsn and popGoodsn read and remove the newest recorded serial. init clears both
 * collections, and it or pushActivity must run before currentActivity, either popActivity or
 * pushAllActivityExceptionOne, which use the stack without a null check.
 */
package com.mireno.util;

import android.app.Activity;

import com.mireno.activity.ActivityTuanProductDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class GoupProductDetailStack {

	private static Stack<ActivityTuanProductDetail> activityStack;

	private static List<String> listGoodsn;

	private static GoupProductDetailStack instance;

	/**
	 * Per-instance count kept in step with activityStack; it stops at 3 because the full-stack
	 * branch of pushActivity swaps one entry for another instead of adding.
	 */
	private int stackSize = 0;

	public static GoupProductDetailStack getTuanProductDetailStack() {
		if (instance == null) {
			instance = new GoupProductDetailStack();
		}
		return instance;
	}

	public void pushGoodsn(String goodSn) {
		if (listGoodsn == null) {
			listGoodsn = new ArrayList<String>();
		}
		listGoodsn.add(goodSn);
	}

	public String getLastGoodsn() {
		String goodsn = null;
		if (listGoodsn != null && listGoodsn.size() > 0) {
			goodsn = listGoodsn.get(listGoodsn.size() - 1);
		}
		return goodsn;
	}

	public void init() {
		if (activityStack != null && !activityStack.empty()) {
			activityStack.removeAllElements();
		} else {
			activityStack = new Stack<ActivityTuanProductDetail>();
		}
		if (listGoodsn != null && !listGoodsn.isEmpty()) {
			listGoodsn.clear();
		} else {
			listGoodsn = new ArrayList<String>();
		}
		stackSize = 0;
	}

	public void popGoodsn() {
		if (listGoodsn != null && listGoodsn.size() > 0) {
			listGoodsn.remove(listGoodsn.size() - 1);
		}
	}

	public ActivityTuanProductDetail currentActivity() {
		// Stack.lastElement throws NoSuchElementException when the stack is empty.
		return activityStack.lastElement();
	}

	public void popActivity() {
		Activity activity = activityStack.lastElement();
		activityStack.remove(activity);
		stackSize = activityStack.size();
		if (activity != null) {
			activity.finish();
		}
	}

	public void popActivity(ActivityTuanProductDetail activity) {
		if (activity != null) {
			activityStack.remove(activity);
			stackSize = activityStack.size();
			activity.finish();
		}

	}

	public void pushActivity(ActivityTuanProductDetail activity) {
		if (activityStack == null) {
			activityStack = new Stack<ActivityTuanProductDetail>();
		}
		// Example: holding A, B, C with stackSize 3, pushing D records A's goods serial, finishes
		// and removes A, and leaves B, C, D with stackSize still 3.
		if (stackSize < 3) {
			activityStack.add(activity);
			++stackSize;
		} else {
			if (listGoodsn == null) {
				listGoodsn = new ArrayList<String>();
			}
			listGoodsn.add(activityStack.get(0).getGoodsSn());
			activityStack.get(0).finish();
			activityStack.remove(activityStack.get(0));
			activityStack.push(activity);
		}

	}

	public void pushAllActivityExceptionOne(Class cls) {
		// Pops from the top until the top screen's class equals cls; if none matches, the stack
		// ends empty and each popped screen has been finished.
		while (!activityStack.empty()) {
			ActivityTuanProductDetail activity = currentActivity();
			if (activity == null) {
				break;
			}
			if (activity.getClass().equals(cls)) {
				break;
			}
			popActivity(activity);
		}
	}

}
