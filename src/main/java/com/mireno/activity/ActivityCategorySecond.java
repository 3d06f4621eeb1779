/*
 * Shows a two-column grid of categories for a category id taken from the launching intent. The
 * list is loaded on a background task and handed to the main thread through a Handler. onCreate
 * reads the extras, shows a progress dialog, binds the views and sets up the grid, then starts
 * GetCategoryTask. The task fills the shared list field and posts message 0, so the handler either
 * builds the adapter or reports an empty result. A tap opens the product list when extras were
 * present, otherwise another instance of this screen. onDestroy nulls the handler and cancels the
 * task.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AsynchAdapterForActivityCategorySecond;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.CategoryInfo;
import com.mireno.model.ModelGetCategories;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//二级页面
public class ActivityCategorySecond extends MyActivity {
	/**
	 * Replaced by the background task and then read by the handler and by item clicks, whose
	 * positions index this same list that the adapter was built from.
	 */
	private List<CategoryInfo> list;// 存放数据
	private GridView categoryGridView;// 定义一个gridview
	private TextView backTextView;// 定义返回按钮
	private TextView titleTextView;
	/**
	 * Filled through String.valueOf, so an extras bundle without the key gives the text "null",
	 * not null.
	 */
	private String catId;//接收的二级数据的id
	private String catName;
	private ProgressDialog waitDialog;// 定义一个对话框
	private GetCategoryTask categoryTask;
	private Map<Integer, Bitmap> cacheMap;// 定义一个图片缓存
	private AsynchAdapterForActivityCategorySecond adapterForActivityCategorySecond;
	/**
	 * Set inside getGpix on the worker thread before message 0 is posted, so the handler can size
	 * the cells with it.
	 */
	private int gridItemWidth;
	/**
	 * Stays true when the intent has no extras, which hides the back button in setInit.
	 */
	private boolean isFirstToCategory = true;
	/**
	 * Becomes true whenever extras exist, and decides where a grid tap leads.
	 */
	private boolean isShouldToProductList = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitycategorysecond);
		// Must run before setInit, which reads isFirstToCategory and catName; waitDialog is still
		// null here, so its dismiss branch does nothing.
		getIntentWord();
		showWaitDialog();
		// 模块
		setInit();
		// gridview
		setGridView();
		// 取得一二集的请求
		Utility.cancelTaskInterrupt(categoryTask);
		categoryTask = new GetCategoryTask();
		categoryTask.execute("");
		initBottomBar(R.id.rlfooter, true, 1);
		MobclickAgent.onEvent(this, "CategoryActivityPV");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Created on the main thread, so adapter creation and dialog handling run there; message 0 is
	 * the only case handled.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (list == null || list.size() == 0) {
					XLog.d("ActivityCategorySecond", "分类结果出错");
					ActivityUtil.dismissDialog(waitDialog);
					getDialog("暂无分类结果");
				} else {
					// Width is passed twice, giving square cells of gridItemWidth pixels.
					adapterForActivityCategorySecond = new AsynchAdapterForActivityCategorySecond(
							categoryGridView, list,
							ActivityCategorySecond.this, gridItemWidth,
							gridItemWidth);
					categoryGridView.setAdapter(adapterForActivityCategorySecond);
				}
				ActivityUtil.dismissDialog(waitDialog);
				break;
			}
		}
	};

	private void setInit() {
		titleTextView = (TextView) findViewById(R.id.title);
		categoryGridView = (GridView) findViewById(R.id.categoryGridView);
		backTextView = (TextView) findViewById(R.id.back);
		// With extras but no isFirstToCategory key the flag is false, so the back button is shown
		// and finishes this screen.
		if (!isFirstToCategory) {
			backTextView.setVisibility(View.VISIBLE);
			backTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.back) {
						ActivityCategorySecond.this.finish();
					}
				}
			});
		} else {
			backTextView.setVisibility(View.GONE);
		}
		// catName is null only when there were no extras at all, because String.valueOf turns a
		// missing key into "null".
		if (catName == null) {
			titleTextView.setText("全部分类");
		} else {
			titleTextView.setText(catName);
		}

	}

	private void showWaitDialog() {
		waitDialog = ProgressDialog.show(this, "",
				ActivityUtil.getStr(this, R.string.load));
	}

	/**
	 * 数据类
	 */
	// 取得一，二级分类请求的类
	class GetCategoryTask extends AsyncTask<String, Object, Object[]> {
		private ModelGetCategories modelGetCategories;

		@Override
		protected Object[] doInBackground(String... params) {
			// Only index 1 is used, holding the MException on failure; onPostExecute reads nothing
			// else.
			Object[] objs = new Object[2];
			// Reset before the request, so a failure leaves an empty list rather than an earlier
			// one.
			list = new ArrayList<CategoryInfo>();
			try {
				// 图片尺寸 像素
				String gpix = getGpixString();
				modelGetCategories = ManageDataParse.getModelGetCategories(
						getBaseContext(), null, catId, null, "1", gpix);
				list = modelGetCategories.getListCategoryInfo();
				// The handler is copied to a local so that onDestroy nulling the field between the
				// check and the call cannot cause a NullPointerException.
				Handler h = handler;
				if (h != null) {
					h.sendEmptyMessage(0);
				}
			} catch (MException e) {
				if (waitDialog != null) {
					ActivityUtil.dismissDialog(waitDialog);
				}
				e.printStackTrace();
				// On failure no message 0 is sent, so the error reaches the main thread only
				// through this slot.
				objs[1] = e;
			}
			return objs;
		}

		protected void onPostExecute(Object[] result) {
			if (result == null) {
				ActivityUtil.dismissDialog(waitDialog);
			} else {
				// Null on success, in which case nothing happens here because the handler already
				// updated the grid.
				MException e = (MException) result[1];
				if (e != null) {
					ActivityUtil.dismissDialog(waitDialog);
					getExceptionDialog(e.getExceptionCode());
				}
			}
		}
	}

	private void getIntentWord() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			catId = String.valueOf(getIntent().getExtras().get("catId"));
			catName = String.valueOf(getIntent().getExtras().get("catName"));
			// Defaults to false when extras exist but lack this key.
			isFirstToCategory = getIntent().getBooleanExtra("isFirstToCategory",
					false);
			initBottomBar(R.id.rlfooter, true, 1);
			isShouldToProductList = true;
		} else {
			if (waitDialog != null) {
				ActivityUtil.dismissDialog(waitDialog);
			}
		}

	}

	private int getGpix() {
		DisplayMetrics dm = getDisplayMetrics(this);
		int columnWidth = 0;
		// Integer division on the screen width, e.g. 1080 px gives (1080-35)/2 = 522 and 1081 px
		// gives 523.
		columnWidth = (dm.widthPixels - 35) / 2;
		gridItemWidth = columnWidth;
		return gridItemWidth;
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}

	/**
	 * 图片尺寸及网络类型
	 */
	private String getGpixString() {
		int gpix = getGpix();
		// Produces text such as "522*522|W" on Wi-Fi and "522*522|G" otherwise.
		return new StringBuilder().append(gpix).append("*").append(gpix)
				.append(Utility.isWifi(getBaseContext()) ? "|W" : "|G")
				.toString();
	}

	private void setGridView() {
		categoryGridView.setNumColumns(2);
		categoryGridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去黄
		// 平移加淡入动画
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -0.1f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_PARENT, -1.5f,
				Animation.RELATIVE_TO_SELF, 0f);
		ta.setDuration(300);
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(500);
		AnimationSet aset = new AnimationSet(true);
		aset.addAnimation(aa);
		aset.addAnimation(ta);
		// The column delay of 0 set here is overridden to 0.3 below; priority 2 is row priority
		// and direction 0 is left to right, top to bottom.
		GridLayoutAnimationController controller = new GridLayoutAnimationController(
				aset, 0.0f, 0.5f);
		controller.setColumnDelay(0.3f);
		controller.setDirectionPriority(2);
		controller.setDirection(0);
		categoryGridView.setLayoutAnimation(controller);
		categoryGridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去黄
		categoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// When extras existed the tap opens the product list with from "2"; otherwise it
				// opens another category screen for the tapped item.
				if (isShouldToProductList) {
					MobclickAgent.onEvent(ActivityCategorySecond.this,
							"categoryCLickRate", list.get(position).getCatName());
					MobclickAgent.onEvent(ActivityCategorySecond.this, "catId:"
							+ list.get(position).getCatId());
					Intent gotoProductListIntent = new Intent(
							ActivityCategorySecond.this,
							ActivityProductList.class);
					gotoProductListIntent.putExtra("from", "2");
					// Appending to a StringBuilder turns the id into a string whatever its type.
					gotoProductListIntent.putExtra("catId",
							new StringBuilder().append(
									list.get(position).getCatId()).toString());
					gotoProductListIntent.putExtra("catName",
							new StringBuilder().append(
									list.get(position).getCatName()).toString());
					startActivity(gotoProductListIntent);
				} else {
					MobclickAgent.onEvent(ActivityCategorySecond.this,
							"categoryCLickRate", list.get(position).getCatName());
					Intent categorysecond = new Intent(
							ActivityCategorySecond.this,
							ActivityCategorySecond.class);
					categorysecond.putExtra("catId",
							new StringBuilder().append(
									list.get(position).getCatId()).toString());
					categorysecond.putExtra("catName",
							new StringBuilder().append(
									list.get(position).getCatName()).toString());
					categorysecond.putExtra("isFrestToCategory", false);
					startActivity(categorysecond);
				}
			}
		});
	}

	// 子类实现，设置Activity
	protected void setBar() {
	}

	@Override
	protected void onDestroy() {
		// Nulled first so a running doInBackground skips posting to a destroyed screen.
		handler = null;
		Utility.cancelTaskInterrupt(categoryTask);
		// The adapter is detached before its cache is cleared.
		categoryGridView.setAdapter(null);
		if (adapterForActivityCategorySecond != null) {
			adapterForActivityCategorySecond.clearAllCacheMap();
		}
		// Drops this screen from the shared activity list kept in CacheData.
		CacheData.getInstance().listActivity.remove(this);
		super.onDestroy();
	}
}
