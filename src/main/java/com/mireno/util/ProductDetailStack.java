/*
 * Singleton tracking a static stack of at most three ActivityProductDetail screens and a list of
 * goods serials from screens pushed off the bottom. When three are held, pushActivity records the
 * oldest screen's serial, finishes and removes it, then pushes the new one. The pop methods finish
 * screens and resync stackSize from the stack. init resets both collections and stackSize, and it
 * or pushActivity must precede any pop or currentActivity call, since those assume the stack
 * exists.
 */
package com.mireno.util;

import android.app.Activity;

import com.mireno.activity.ActivityProductDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ProductDetailStack {

	private static Stack<ActivityProductDetail> activityStack;

	private static List<String> listGoodsn;

	private static ProductDetailStack instance;

	private int stackSize = 0;

	public static ProductDetailStack getProductDetailManager() {
		if (instance == null) {
			instance = new ProductDetailStack();
		}
		return instance;
	}

	private ProductDetailStack() {
	}

	/**
	 * 退出栈顶Activity
	 */
	public void popActivity() {
		// Throws NoSuchElementException if the stack is empty.
		Activity activity = activityStack.lastElement();
		activityStack.remove(activity);
		stackSize = activityStack.size();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * 退出指定Activity
	 * 
	 * @param activity
	 */
	public void popActivity(ActivityProductDetail activity) {
		if (activity != null) {
			// Finishes before removal; remove leaves the stack unchanged if the screen was not on
			// it.
			activity.finish();
			activityStack.remove(activity);
			stackSize = activityStack.size();
		}
	}

	/**
	 * 获得栈顶Activity（但没有出栈）
	 * 
	 * @return
	 */
	public ActivityProductDetail currentActivity() {
		ActivityProductDetail activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * 入栈
	 * 
	 * @param activity
	 */
	public void pushActivity(ActivityProductDetail activity) {
		if (activityStack == null) {
			activityStack = new Stack<ActivityProductDetail>();
		}

		// Example: with A, B, C held, pushing D appends A's serial, finishes A, and leaves B, C, D
		// with stackSize 3.
		if (stackSize < 3) {
			activityStack.add(activity);
			++stackSize;

		} else {
			if (listGoodsn == null) {
				listGoodsn = new ArrayList<String>();
			}
			listGoodsn.add(activityStack.get(0).getGoodSn());

			activityStack.get(0).finish();
			activityStack.remove(activityStack.get(0));
			activityStack.push(activity);
		}
	}

	/**
	 * 出栈Activity，直到栈顶为指定类
	 * 
	 * @param endClass
	 */
	public void popAllActivityExceptOne(Class endClass) {

		while (true) {
			// Stops at an empty stack or at the first screen of endClass from the top; if none
			// matches, every screen is popped and finished.
			ActivityProductDetail activity = activityStack.empty() ? null : currentActivity();
			if (activity == null) {
				break;
			}
			if (activity.getClass().equals(endClass)) {
				break;
			}
			popActivity(activity);
		}
	}

	public Stack<ActivityProductDetail> getActivityStack() {
		// Returns the live static stack; changes made through it do not update stackSize.
		return activityStack;
	}

	public List<String> getListGoodsn() {
		return listGoodsn;
	}

	public void init() {
		if (activityStack != null && !activityStack.empty()) {
			activityStack.removeAllElements();
		} else {
			activityStack = new Stack<ActivityProductDetail>();
		}
		if (listGoodsn != null && !listGoodsn.isEmpty()) {
			listGoodsn.clear();
		} else {
			listGoodsn = new ArrayList<String>();
		}

		stackSize = 0;
	}

}
