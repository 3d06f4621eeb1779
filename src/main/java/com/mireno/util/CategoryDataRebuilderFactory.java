/*
 * Flattens a list of Level23Classify groups into one list of RebuilderBean rows, each tagged with
 * a view type, so the rows can be read by position. Callers pass data with fillData, call build,
 * then query getItemViewType, isCombineColumn or getRebuilderBeans. The instance is a lazily
 * created singleton, so its rows are shared by every caller, and build replaces them.
 */
package com.mireno.util;

import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.dalbelix.service.bean.goods.search.Level23Classify;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataRebuilderFactory {
	private static CategoryDataRebuilderFactory instance;
	private static Object lock = new Object();
	private List<Level23Classify> mLevel23Classifys;
	private List<RebuilderBean> mRebuilderBeans;

	private CategoryDataRebuilderFactory() {
		init();
	}

	private void init() {
		mRebuilderBeans = new ArrayList<CategoryDataRebuilderFactory.RebuilderBean>();
	}

	public static CategoryDataRebuilderFactory getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new CategoryDataRebuilderFactory();
				}
			}
		}
		return instance;
	}

	public static class ItemViewType {
		public static final int NONE = -1;
		public static final int ITME_VIEW_TYPE_TITLEIMG = 0;
		public static final int ITME_VIEW_TYPE_TITLETEXT = 1;
		public static final int ITME_VIEW_TYPE_GRIDITEM = 2;
	}

	public static class RebuilderBean {
		public Object o;
		public int itemViewType;

		public RebuilderBean(Object o, int itemViewType) {
			this.o = o;
			this.itemViewType = itemViewType;
		}
	}

	public CategoryDataRebuilderFactory fillData(
			List<Level23Classify> level23Classifys) {
		this.mLevel23Classifys = level23Classifys;
		return this;
	}
	
	public List<RebuilderBean> getRebuilderBeans(){
		if(this.mRebuilderBeans==null)
			init();
		return mRebuilderBeans;
	}

	/**
	 * The first group adds one TITLEIMG row from its category two; each later group adds a
	 * TITLETEXT row followed by one GRIDITEM row per category three entry. For example, three
	 * groups where the second and third have 2 and 3 entries give 1 + 3 + 4 = 8 rows.
	 */
	public void build() {
		mRebuilderBeans = new ArrayList<CategoryDataRebuilderFactory.RebuilderBean>();
		if (mLevel23Classifys != null) {
			for (int i = 0; i < mLevel23Classifys.size(); i++) {
				Level23Classify mLevel23Classify = mLevel23Classifys.get(i);
				if (i == 0) {
					Level1Classify img = mLevel23Classify
							.getMall_extend_category_two();
					mRebuilderBeans.add(reBuild(img, ItemViewType.ITME_VIEW_TYPE_TITLEIMG));
				} else {
					Level1Classify title = mLevel23Classify
							.getMall_extend_category_two();
					mRebuilderBeans.add(reBuild(title, ItemViewType.ITME_VIEW_TYPE_TITLETEXT));
					List<Level1Classify> mGridItems = mLevel23Classify
							.getMall_extend_category_three();
					for (Level1Classify item : mGridItems) {
						mRebuilderBeans
								.add(reBuild(item, ItemViewType.ITME_VIEW_TYPE_GRIDITEM));
					}
				}
			}
		}
	}

	private RebuilderBean reBuild(Object o, int itemViewType) {
		return new RebuilderBean(o, itemViewType);
	}

	/**
	 * Returns true for every row that is not a grid item, and also for null data or any position
	 * outside 0..size-1.
	 */
	public boolean isCombineColumn(int position) {
		return mRebuilderBeans == null || position >=mRebuilderBeans.size() || position < 0 ? true : ItemViewType.ITME_VIEW_TYPE_GRIDITEM != mRebuilderBeans
				.get(position).itemViewType;
	}

	/**
	 * Returns NONE (-1) when there are no rows or the position is outside 0..size-1.
	 */
	public synchronized int getItemViewType(int position) {
		return mRebuilderBeans == null || position >=mRebuilderBeans.size() || position < 0 ? ItemViewType.NONE :mRebuilderBeans.get(position).itemViewType;
	}

}
