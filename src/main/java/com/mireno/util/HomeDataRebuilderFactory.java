/*
 * Flattens a list of templates and a list of host-sell products into one ordered row list for a
 * list adapter. Each row is a RebuilderBean carrying its item view type and its index in its
 * source group. One shared instance comes from getInstance. Callers hand it data with
 * fillTemplateData and fillHostSellData, then call build, which recreates the rows from those
 * lists. addHostSellGoodsItems later appends more product rows in place, and getItemViewType and
 * isCombineColumn read a row by adapter position.
 */
package com.mireno.util;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.index.Template;

import java.util.ArrayList;
import java.util.List;

/*
 * 工厂方法将接口获取的数据重新拼装合成成listview的数据格式
 */
public class HomeDataRebuilderFactory {

	/**
	 * These codes are stored in RebuilderBean.itemViewType; NONE is only returned by
	 * getItemViewType for a position outside the row list.
	 */
	public static final class ItemViewType {
		public static final int NONE = -1;
		/** 轮播图 */
		public final static int ITEM_TYPE_BANNER = 0;
		/** 模板 */
		public final static int ITEM_TYPE_TEMPLATE = 1;
		/** 主推商品标题 */
		public final static int ITEM_TYPE_HOST_SELL_TITLE = 2;
		/** 主推商品 */
		public final static int ITEM_TYPE_HOST_SELL_ITEM = 3;
		/** 尾部空格 */
		public final static int ITEM_TYPE_LAST_SAPCE = 4;
		/** 提示 */
		public final static int ITEM_TYPE_TIPS = 5;
	}

	private List<Template> mTemplates;// 模板
	private List<SearchProduct> mProducts;// 主推商品
	/**
	 * True once the host-sell title, product rows and trailing space row are in the row list;
	 * addHostSellGoodsItems checks it to choose between creating that section and inserting into
	 * it.
	 */
	private boolean initHostSellTitle = false;

	/**
	 * One adapter row: o holds the Template or SearchProduct, or null for the tips, banner, title
	 * and trailing space rows; groupPosition is the item's index in its source list.
	 */
	public static class RebuilderBean {
		public int itemViewType;
		public Object o;
		public int groupPosition;

		public RebuilderBean(Object o, int itemViewType, int groupPosition) {
			this.o = o;
			this.itemViewType = itemViewType;
			this.groupPosition = groupPosition;
		}

	}

	/**
	 * build replaces this list with a new one, so a list obtained from getRebuildBeans before
	 * build keeps the old rows.
	 */
	private List<RebuilderBean> mRebuildBeans = new ArrayList<RebuilderBean>();

	private HomeDataRebuilderFactory() {
		super();
		init_();
	}

	private void init_() {
		mTemplates = new ArrayList<Template>();
		mProducts = new ArrayList<SearchProduct>();
	}

	/**
	 * 实例工厂对象
	 */
	private static HomeDataRebuilderFactory instance;

	private static Object lock = new Object();

	/**
	 * Double-checked locking: the outer null check skips the lock once the instance exists, and
	 * the inner check stops two threads that both passed the outer check from each creating one.
	 */
	public static HomeDataRebuilderFactory getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new HomeDataRebuilderFactory();
				}
			}
		}
		return instance;
	}

	/**
	 * Empties the lists in place and resets the section flag, so a following addHostSellGoodsItems
	 * starts a new title section.
	 */
	public void clear() {
		if (mTemplates != null) {
			mTemplates.clear();
		}
		if (mProducts != null) {
			mProducts.clear();
		}
		if (mRebuildBeans != null) {
			mRebuildBeans.clear();
		}
		initHostSellTitle = false;
	}

	public synchronized void build() {
		buildAdapterData();
	}

	/**
	 * Returns false only for a host-sell product row; every other row and any position outside the
	 * list give true.
	 */
	public boolean isCombineColumn(int position) {
		if (mRebuildBeans == null || position >= mRebuildBeans.size()
				|| position < 0) {
			return true;
		}
		return ItemViewType.ITEM_TYPE_HOST_SELL_ITEM != mRebuildBeans.get(
				position).itemViewType;
	}

	/**
	 * Stores the list reference as given and returns the shared instance, so
	 * fillTemplateData(..).fillHostSellData(..).build() can be chained.
	 */
	public HomeDataRebuilderFactory fillTemplateData(List<Template> mTemplates) {
		this.mTemplates = mTemplates;
		return instance;
	}

	public HomeDataRebuilderFactory fillHostSellData(
			List<SearchProduct> mProducts) {
		this.mProducts = mProducts;
		return instance;
	}

	public List<RebuilderBean> getRebuildBeans() {
		if (mRebuildBeans == null) {
			mRebuildBeans = new ArrayList<RebuilderBean>();
		}
		return mRebuildBeans;
	}

	/**
	 * Example: two templates and products [A, null, B] give eight rows: tips, banner, template 0,
	 * template 1, title, A with groupPosition 0, B with groupPosition 2, trailing space. Null
	 * entries are skipped but their index still counts, and an empty or null product list adds no
	 * title or space row.
	 */
	private void buildAdapterData() {
		mRebuildBeans = new ArrayList<RebuilderBean>();
		initHostSellTitle = false;
		// 提示、轮播图
		mRebuildBeans.add(rebuildObejct(null, ItemViewType.ITEM_TYPE_TIPS, 0));
		mRebuildBeans.add(rebuildObejct(null, ItemViewType.ITEM_TYPE_BANNER, 0));
		// 模板
		if (mTemplates != null && mTemplates.size() > 0) {
			for (int i = 0; i < mTemplates.size(); i++) {
				Template mTemplate = mTemplates.get(i);
				if (mTemplate != null)
					mRebuildBeans.add(rebuildObejct(mTemplate,
							ItemViewType.ITEM_TYPE_TEMPLATE, i));
			}
		}
		// 商品推荐
		if (mProducts != null && mProducts.size() > 0) {
			// Set here so a later addHostSellGoodsItems inserts into this section instead of
			// adding a second title.
			initHostSellTitle = true;
			// 主推商品标题
			mRebuildBeans.add(rebuildObejct(null,
					ItemViewType.ITEM_TYPE_HOST_SELL_TITLE, 0));
			// 主推商品
			for (int i = 0; i < mProducts.size(); i++) {
				SearchProduct mProduct = mProducts.get(i);
				if (mProduct != null)
					mRebuildBeans.add(rebuildObejct(mProduct,
							ItemViewType.ITEM_TYPE_HOST_SELL_ITEM, i));
			}
			// 尾部空格
			mRebuildBeans.add(rebuildObejct(null,
					ItemViewType.ITEM_TYPE_LAST_SAPCE, 0));
		}
	}

	/**
	 * Unlike build, null products are not skipped. The new products are not added to the list
	 * given to fillHostSellData, so the next build drops them. The else branch relies on the last
	 * row being the trailing space row and the row before it the last product.
	 */
	public synchronized void addHostSellGoodsItems(
			List<SearchProduct> mProductsList) {
		if (mProductsList != null && mProductsList.size() > 0) {
			if (!initHostSellTitle) {
				initHostSellTitle = true;
				// 主推商品标题
				mRebuildBeans.add(rebuildObejct(null,
						ItemViewType.ITEM_TYPE_HOST_SELL_TITLE, 0));
				// 主推商品
				for (int i = 0; i < mProductsList.size(); i++) {
					mRebuildBeans.add(rebuildObejct(mProductsList.get(i),
							ItemViewType.ITEM_TYPE_HOST_SELL_ITEM, i));
				}
				// 尾部空格
				mRebuildBeans.add(rebuildObejct(null,
						ItemViewType.ITEM_TYPE_LAST_SAPCE, 0));
			} else {
				// 将新商品插入到尾部空格之前，位置接着上一个商品
				RebuilderBean mLast = mRebuildBeans.remove(mRebuildBeans.size() - 1);
				// Example: rows ending with products at groupPosition 0 and 1, then the space row;
				// after the space row is removed deff is 2, so two new products get 2 and 3 and
				// the space row goes back at the end.
				int deff = mRebuildBeans.get(mRebuildBeans.size() - 1).groupPosition + 1;
				for (int i = 0; i < mProductsList.size(); i++) {
					mRebuildBeans.add(rebuildObejct(mProductsList.get(i),
							ItemViewType.ITEM_TYPE_HOST_SELL_ITEM, deff + i));
				}
				mRebuildBeans.add(mLast);
			}
		}
	}

	/**
	 * 格式化数据对象
	 * 
	 * @param o
	 * @param itemViewType
	 * @param groupPosition
	 * @return
	 */
	private RebuilderBean rebuildObejct(Object o, int itemViewType,
			int groupPosition) {
		return new RebuilderBean(o, itemViewType, groupPosition);
	}

	/**
	 * Returns NONE for a position outside the list instead of throwing.
	 */
	public synchronized int getItemViewType(int position) {
		return mRebuildBeans != null && position < mRebuildBeans.size()
				&& position >= 0 ? mRebuildBeans.get(position).itemViewType
				: ItemViewType.NONE;
	}

}
