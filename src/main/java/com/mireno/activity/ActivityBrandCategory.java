/*
 * Shows a brand's two-level category browser: a first-level list is loaded at start, a
 * second-level list is loaded when a first-level row is tapped, and tapping a second-level row
 * opens ActivityProductList. Both loads run as AsyncTasks that fill a list of catId/catName maps
 * off the UI thread and post numbered messages to one Handler. That Handler builds the adapters,
 * runs the slide animations and dismisses the shared ProgressDialog. A failed load is reported
 * from onPostExecute instead of through the Handler. Selection state lives in static fields,
 * exposed through static getters and reset in onDestroy.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.adapter.Cat1Adapter;
import com.mireno.adapter.Cat2Adapter;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.CategoryInfo;
import com.mireno.model.ModelGetCategories;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌分类详细
 */
public class ActivityBrandCategory extends MyActivity {

	/**
	 * First-level rows as maps with "catId" and "catName". Replaced with a new list at the start
	 * of each GetBrandCategoryInfoTask run and read by the row click listener.
	 */
	private List<Map<String, Object>> listBrandCategory;

	/**
	 * Second-level rows in the same shape. Replaced on every detail load and read by the
	 * second-level click listener when it builds the product-list Intent.
	 */
	private List<Map<String, Object>> listBrandCategoryDetail;
	/**
	 * Shared by both tasks: the detail task replaces it in onPreExecute, and the Handler dismisses
	 * whichever dialog is current when any message arrives.
	 */
	private ProgressDialog pd;
	private GetBrandCategoryInfoTask getBrandCategoryInfoTask;

	private GetBrandCategoryDetailInfoTask getBrandCategoryDetailInfoTask;

	private ListView brandListView;

	private TextView backTextView;

	private String brandName;

	private String brandCode;
	private String catId;
	/**
	 * Background drawable chosen by setBackground from brandCode; it stays 0 when the code matches
	 * none of the six known values.
	 */
	private int picId;

	private TextView brandIconTextView;

	private String brandDetailName;

	private ListView brandDetailListView;

	private Cat1Adapter cat1Adapter;

	private Cat2Adapter cat2Adapter;

	/**
	 * True once any second-level list has been shown; case 4 uses it to choose between the switch
	 * animation and the first-time animation. Because it is static, onDestroy resets it.
	 */
	private static boolean isSelected = false;

	/**
	 * Index of the first-level row whose sub-categories are shown; it is 100 until the first
	 * successful detail load and again after onDestroy. A click on the row at this index starts no
	 * new load.
	 */
	private static int tempPosition = 100;

	private static int lastPositon = 100;

	/**
	 * Row view of the latest first-level click, animated in case 4 once its detail load returns.
	 */
	private View clickView;

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private static final int CWJ_HEAP_SIZE = 6 * 1024 * 1024;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitybrandcategory);

		// Order matters here: initView reads brandCode and sets picId, so the extras must be read
		// first, and initBackground below uses the picId that initView set.
		getIntentWord();
		initView();

		MobclickAgent.onEvent(this, "BrandCategoryActivityPV");
		// 初始化背景图
		initBackground(R.id.background_container, "7", null, brandCode,
				catId,picId);
		// 初始化底部
		initBottomBar(R.id.rlfooter, false, 0);
		// Closed by the Handler on message 3, or by onPostExecute if the load throws.
		pd = ProgressDialog.show(this, "", ActivityUtil.getStr(this,
				R.string.load));
		getBrandCategoryInfoTask = new GetBrandCategoryInfoTask();
		// The string argument is not read by doInBackground.
		getBrandCategoryInfoTask.execute("");

	}

	/**
	 * Copies brand name, brand code and category id from the launching Intent's extras, leaving
	 * each field null when its extra is missing. catName goes through String.valueOf, so a
	 * non-String extra still yields text. catId is taken only when the extras also contain an
	 * "api" entry.
	 */
	private void getIntentWord() {
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().get("catName") != null) {

			brandName = String.valueOf(getIntent().getExtras().get("catName"));
		}

		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().get("brandCode") != null) {

			brandCode = getIntent().getExtras().getString("brandCode");
		}

		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().get("api") != null) {

			catId = getIntent().getExtras().getString("catId");
		}
		MobclickAgent.onEvent(this, "whichBrand", brandName);
	}

	private void initView() {
		backTextView = (TextView) findViewById(R.id.back);
		backTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backTextView.getId() == v.getId()) {
					finish();
				}
			}
		});
		brandIconTextView = (TextView) findViewById(R.id.brand_icon);
		setBackground();
		// The logo uses the same brandCode values as setBackground, compared after trim; an
		// unmatched code leaves the view's layout background.
		if (brandCode.trim().equals("MB")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_mb);
		} else if (brandCode.trim().equals("CHIN")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_chi);
		} else if (brandCode.trim().equals("MC")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_me_city);
		} else if (brandCode.trim().equals("B2C")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_ap_pm);
		} else if (brandCode.trim().equals("KIDS")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_me_kids);
		} else if (brandCode.trim().equals("MM")) {
			brandIconTextView.setBackgroundResource(R.drawable.brand_moomoo);
		}
		brandListView = (ListView) findViewById(R.id.listViewBrand);
		brandDetailListView = (ListView) findViewById(R.id.listViewBrandDetail);
		brandListView.setDividerHeight(10);
		brandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Recorded on every click, even a repeat of the current row, and later passed to
				// ActivityProductList as brandDetailName.
				brandDetailName = "" + listBrandCategory.get(position).get("catName");
				// A tap on the row already shown is skipped. For any other row, the first-level
				// list is disabled so a second tap cannot start an overlapping task. It is enabled
				// again when the detail layout animation ends, when the result is empty, or when
				// the load throws.
				if (position != tempPosition) {
					brandListView.setEnabled(false);
					clickView = view;
					catId = "";
					// The detail task reads this field, so it must be set before execute is
					// called.
					catId = "" + listBrandCategory.get(position).get("catId");
					getBrandCategoryDetailInfoTask = new GetBrandCategoryDetailInfoTask();
					getBrandCategoryDetailInfoTask
							.execute(String.valueOf(position));
				}
			}

		});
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
	 * Picks the per-brand background drawable into picId for initBackground, using the same six
	 * codes as the logo.
	 */
	private void setBackground() {
		picId = 0;
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.background_container);
		if (brandCode.trim().equals("MB")) {
			picId=R.drawable.bg_mb1;
		} else if (brandCode.trim().equals("CHIN")) {
			picId=R.drawable.bg_chi1;
		} else if (brandCode.trim().equals("MC")) {
			picId=R.drawable.bg_city1;
		} else if (brandCode.trim().equals("B2C")) {
			picId=R.drawable.bg_ampm1;
		} else if (brandCode.trim().equals("KIDS")) {
			picId=R.drawable.bg_kids1;
		} else if (brandCode.trim().equals("MM")) {
			picId=R.drawable.bg_moomoo1;
		}
	}

	/**
	 * These read the static selection state without an instance; they return the values left by
	 * the latest instance until its onDestroy resets them.
	 */
	public static int getTempPosition() {
		return tempPosition;
	}

	public static boolean getIsSelected() {
		return isSelected;
	}

	public static int getLastPositon() {
		return lastPositon;
	}

	/**
	 * Runs on the main thread. Message 0 refreshes the first-level adapter, 1 installs the detail
	 * list's layout animation, 2 attaches the detail adapter, 3 builds the first-level adapter and
	 * 4 handles a finished detail load. Any other what value is treated as an exception code.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Every message closes the progress dialog first, including the delayed 0, 1 and 2
			// messages, by which time it is usually already gone.
			if (pd.isShowing())
				pd.dismiss();
			switch (msg.what) {
			case 0:
			    cat1Adapter.notifyDataSetChanged();
				break;
			case 1:
				// The listener also controls touch: the detail list stays disabled while its rows
				// slide in, and both lists are enabled again when the animation ends.
				LayoutAnimationController controller = AnimationUtils
						.loadLayoutAnimation(ActivityBrandCategory.this,
								R.anim.layout_bottom_to_top_slide_cat2);
				brandDetailListView.setLayoutAnimation(controller);
				brandDetailListView
						.setLayoutAnimationListener(new Animation.AnimationListener() {

							public void onAnimationStart(Animation animation) {
							    brandDetailListView.setEnabled(false);
							}

							public void onAnimationRepeat(Animation animation) {
							}

							public void onAnimationEnd(Animation animation) {
							    brandListView.setEnabled(true);
							    brandDetailListView.setEnabled(true);
							}
						});
				break;
			case 2:
			    brandDetailListView.setAdapter(cat2Adapter);
				break;
			case 3:
				// An empty list covers both a response code other than "1001" and a successful
				// response with no categories.
				if (listBrandCategory != null && listBrandCategory.size() > 0) {
				    cat1Adapter=new Cat1Adapter(ActivityBrandCategory.this, listBrandCategory);
				    brandListView.setAdapter(cat1Adapter);
				} else {
					getDialog("信息获取不到");
				}
				break;
			case 4:
				// The clicked first-level row, parsed from the String passed to execute.
				int position = msg.arg1;
				if (listBrandCategoryDetail != null
						&& listBrandCategoryDetail.size() > 0) {
				    // Detached at once so old rows are not shown during the 500 ms wait before
				    // message 2 attaches the new adapter.
				    brandDetailListView.setAdapter(null);
					cat2Adapter = null;
					// Set only on a non-empty result, so after an empty or failed load the
					// previous row stays current and the same row can be tapped again.
					tempPosition = position;
					cat2Adapter = new Cat2Adapter(
							ActivityBrandCategory.this, listBrandCategoryDetail);
					// When switching rows, the previously highlighted view slides left and the
					// tapped view slides right; setAnimation only attaches them, so they play on
					// the next draw. On the first selection only the tapped view animates, and it
					// starts at once.
					if (isSelected == true) {
						handler.sendEmptyMessageDelayed(2, 500);
						if(cat1Adapter.getLastSelectedView() != null) {							
							cat1Adapter.getLastSelectedView()
									.setAnimation(
											AnimationUtils
													.loadAnimation(
															ActivityBrandCategory.this,
															R.anim.slide_cat1_left));
						}
						clickView
								.setAnimation(AnimationUtils
										.loadAnimation(
												ActivityBrandCategory.this,
												R.anim.slide_cat1_right));
					} else {

						clickView
								.startAnimation(AnimationUtils
										.loadAnimation(
												ActivityBrandCategory.this,
												R.anim.slide_cat1_right));
						handler.sendEmptyMessageDelayed(2, 500);
					}
					// All three follow-up messages use the same 500 ms delay, so they arrive in
					// the order sent: 2, then 0, then 1.
					handler.sendEmptyMessageDelayed(0, 500);
					isSelected = true;
					brandDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
						    // Positions at or beyond the current detail list size open nothing.
						    if (position < listBrandCategoryDetail.size()) {
	                            Intent intent = new Intent(ActivityBrandCategory.this, ActivityProductList.class);
	                            intent.putExtra("brandName", brandName);
	                            intent.putExtra("brandDetailName", brandDetailName);
	                            intent.putExtra("brandCode", brandCode);
	                            // catId and catName come from the tapped second-level row; "from"
	                            // is passed as the literal "1".
	                            intent.putExtra("catId",""+ listBrandCategoryDetail.get(position).get("catId"));
	                            intent.putExtra("catName",""+ listBrandCategoryDetail.get(position).get("catName"));
	                            intent.putExtra("from", "1");
	                            startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	                        }
						}
					});
					handler.sendEmptyMessageDelayed(1, 500);
				} else {
					getDialog("信息获取不到");
					// Clears the previous detail list and lets the user pick another row.
					brandDetailListView.setAdapter(null);
					brandListView.setEnabled(true);
				}
				break;
            default:
                // Exception codes arrive as the message's what value.
                getExceptionDialog(msg.what);
			}
		};
	};

	/** 获取品牌分类信息 **/
	class GetBrandCategoryInfoTask extends
			AsyncTask<String, Object, Object[]> {

		/**
		 * Fetches the categories for brandCode and the current catId, fills listBrandCategory,
		 * then posts message 3 whether or not anything was added. The returned array holds the
		 * parsed model at 0 and any MException at 1. On an exception, message 3 is never sent and
		 * onPostExecute reports the error.
		 */
		@Override
		protected Object[] doInBackground(String... params) {
			Object[] objs = new Object[2];
			// Replaced before the request, so the Handler sees a non-null list when message 3
			// arrives.
			listBrandCategory = new ArrayList<Map<String, Object>>();
			try {
				ModelGetCategories modelGetCategories = ManageDataParse
						.getModelGetCategories(getBaseContext(),
								ActivityBrandCategory.this.brandCode,
								ActivityBrandCategory.this.catId, null, null,
								null);
				objs[0] = modelGetCategories;
				if (null != modelGetCategories
						&& "1001".equals(modelGetCategories
								.getRsc())) {
					List<CategoryInfo> listCategoryInfo = modelGetCategories
							.getListCategoryInfo();
					if (listCategoryInfo != null && listCategoryInfo.size() > 0) {
						for (int j = 0; j < listCategoryInfo.size(); j++) {
							CategoryInfo info = listCategoryInfo.get(j);
							HashMap<String, Object> hash = new HashMap<String, Object>();
							hash.put("catId", info.getCatId());
							hash.put("catName", info.getCatName());
							listBrandCategory.add(hash);
						}
					}
				}

				// Sent from the background thread; the Handler then builds the adapter on the main
				// thread.
				handler.sendEmptyMessage(3);
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}
			return objs;
		}

		/**
		 * Runs on the main thread. Only a captured MException leads to closing the dialog and
		 * showing the error for its code, because success is handled by message 3.
		 */
		@Override
		protected void onPostExecute(Object[] result) {
			if (null == result) {
				ActivityUtil.dismissDialog(pd);
			} else {
				MException mException2 = (MException) result[1];
				if (null != mException2) {
					ActivityUtil.dismissDialog(pd);
					int exceptionCode = mException2.getExceptionCode();
					getExceptionDialog(exceptionCode);
				}
			}

		}
	}

	class GetBrandCategoryDetailInfoTask extends
			AsyncTask<String, Object, Object[]> {

		@Override
		protected void onPreExecute() {
			// Replaces pd so that the Handler and onPostExecute close this dialog; a click is only
			// possible after message 3, which closed the earlier one.
			pd = ProgressDialog.show(ActivityBrandCategory.this, "",
					ActivityUtil.getStr(ActivityBrandCategory.this,
							R.string.load));
			super.onPreExecute();
		}

		/**
		 * Makes the same request and mapping as the first-level task, but with the catId set by
		 * the row click, so it returns that row's sub-categories into listBrandCategoryDetail.
		 * Message 4 carries the clicked position in arg1; for example, execute("3") gives arg1 =
		 * 3.
		 */
		@Override
		protected Object[] doInBackground(String... params) {
			String position = params[0];

			Object[] objs = new Object[2];
			listBrandCategoryDetail = new ArrayList<Map<String, Object>>();
			try {
				// 获取子分类
				ModelGetCategories modelGetCategories = ManageDataParse
						.getModelGetCategories(getBaseContext(),
								ActivityBrandCategory.this.brandCode,
								ActivityBrandCategory.this.catId, null, null,
								null);
				objs[0] = modelGetCategories;
				if (null != modelGetCategories
						&& "1001".equals(modelGetCategories
								.getRsc())) {

					List<CategoryInfo> listCategoryInfo = modelGetCategories
							.getListCategoryInfo();
					if (listCategoryInfo != null && listCategoryInfo.size() > 0) {
						for (int j = 0; j < listCategoryInfo.size(); j++) {
							CategoryInfo info = listCategoryInfo.get(j);
							HashMap<String, Object> hash = new HashMap<String, Object>();
							hash.put("catId", info.getCatId());
							hash.put("catName", info.getCatName());
							listBrandCategoryDetail.add(hash);
						}
					}
				}
				Message msg=Message.obtain();
				msg.what=4;
				// new Integer(String) parses the decimal text, and auto-unboxing stores it as an
				// int.
				msg.arg1=new Integer(position);
				handler.sendMessage(msg);
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}
			return objs;
		}

		/**
		 * On failure it also enables the first-level list again, since the click disabled it.
		 */
		@Override
		protected void onPostExecute(Object[] result) {
			if (null == result) {
				ActivityUtil.dismissDialog(pd);
			} else {
				MException mException2 = (MException) result[1];
				if (null != mException2) {
					ActivityUtil.dismissDialog(pd);
					int exceptionCode = mException2.getExceptionCode();
					getExceptionDialog(exceptionCode);
					brandListView.setEnabled(true);
				}
			}

		}
	}
	
	/**
	 * Cancels both tasks and detaches the first-level adapter. It also resets the static selection
	 * fields so the next instance starts with no row chosen and takes the first-selection
	 * animation path.
	 */
	@Override
	protected void onDestroy() {
	    ActivityUtil.cancelTask(getBrandCategoryInfoTask);
	    ActivityUtil.cancelTask(getBrandCategoryDetailInfoTask);
	    this.brandListView.setAdapter(null);
	    tempPosition = 100;
	    lastPositon = 100;
	    isSelected = false;
	    System.gc();
		super.onDestroy();
	}

	
}
