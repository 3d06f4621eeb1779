/*
 * Shows one product passed in through the launching intent, with five tabs of its details and an
 * action that adds it to the user's favourites. Each tab button goes through one shared click
 * listener, which posts a message whose code is that button's view id. The handler then calls the
 * matching setter, which resets all tab buttons, highlights the chosen one and swaps a freshly
 * inflated view into the single content container. Size data and the favourite save run in
 * AsyncTasks, and the detail tab loads a web page. One progress dialog field is shared by the
 * detail page load and the save, and each of those paths dismisses it when it ends.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.ListAdapterfroSizeTable;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BaseInfo;
import com.mireno.model.GoodsInfo;
import com.mireno.model.SizeTableInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.SizeTableListView;

import java.util.List;

/**
 * 商品详情activity
 * 
 */
public class ActivityProductInfo extends MyActivity {

	/**
	 * Holds exactly one tab's view at a time, because every tab setter clears it before adding its
	 * own view.
	 */
	private LinearLayout linearLayoutProductDetailView;
	private TextView textViewBrandName;
	private TextView textViewGoodsName;
	private TextView textViewGoodSn;
	private TextView textViewCatName;
	private TextView textViewMarketPrice;
	private TextView textViewSalePoint;
	private TextView textViewMaterial;


	private Button productDetail;
	private Button productInfo;
	private Button productMaterial;
	private Button productSalePoint;
	private Button productSizeTable;

	private LayoutInflater inflater;

	private TextView textViewBack;
	private TextView textViewSave;

	/**
	 * Read from the "goodsInfo" intent extra and may be null; in that case each tab only restyles
	 * its button and leaves the container as it was.
	 */
	private GoodsInfo goodsInfo;

	/**
	 * Message codes for save results. They share the handler with the tab messages, whose codes
	 * are button view ids, so they must not equal any of those ids.
	 */
	private final int GOOD_SAVE_SUCCESS = 1;
	private final int GOOD_EXIST = 2;

	private SizeTableListView lv;

	private LinearLayout.LayoutParams params;

	private int buttonID = 0;
	
	/**
	 * Used by both the detail page load and the favourites save; a second show replaces the
	 * reference, so only the latest dialog can be dismissed through this field.
	 */
	private ProgressDialog dialog = null;

	/**
	 * Set before a save starts and cleared in the save task's finally block, so taps on save are
	 * ignored while a request runs.
	 */
	private boolean isSave = false;
	
	private GetSizeTableTask gstTask;
	
	private SaveGoodsTask mSaveGoodsTask = null;

	/**
	 * Written by GetSizeTableTask on its worker thread and read in its onPostExecute to build the
	 * adapter.
	 */
	private List<SizeTableInfo> listsz;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityproductinfo);
		
		initBottomBar(R.id.rlfooter, false, 1);
		
		// Gives null if the caller put no extra under this key.
		goodsInfo = (GoodsInfo) getIntent()
				.getSerializableExtra("goodsInfo");
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setTopUi();
		// Must run before setProductInfoView, because buttonInit and the content container use the
		// buttons and layout looked up here.
		getButtonAndLayoutUI();
		// 初始化商品信息内容
		setProductInfoView();

	}

	/**
	 * 商品信息
	 */
	private void setProductInfoView() {
		buttonInit();
		// White marks the selected tab after buttonInit has reset all five.
		productInfo.setTextColor(Color.WHITE);
		productInfo.setText("商品信息");
		if (goodsInfo != null) {
			View view = inflater.inflate(R.layout.productinfo, null);
			textViewBrandName = (TextView) view
					.findViewById(R.id.textViewBrandName);
			// Only the literal text "null" is swapped for the placeholder; each field below
			// follows the same rule.
			if ("null".equals(goodsInfo.getBrandName())) {
				textViewBrandName.setText("暂无信息");
			} else {
				textViewBrandName.setText(goodsInfo.getBrandName());
			}

			textViewGoodsName = (TextView) view
					.findViewById(R.id.textViewGoodsName);
			if ("null".equals(goodsInfo.getGoodsName())) {
				textViewGoodsName.setText("暂无信息");
			} else {
				textViewGoodsName.setText((goodsInfo.getGoodsName()));
			}

			textViewGoodSn = (TextView) view.findViewById(R.id.textViewGoodSn);
			if ("null".equals(goodsInfo.getGoodSn())) {
				textViewGoodSn.setText("暂无信息");
			} else {
				textViewGoodSn.setText((goodsInfo.getGoodSn()));
			}

			textViewCatName = (TextView) view.findViewById(R.id.textViewCatName);
			if ("null".equals(goodsInfo.getCatName())) {
				textViewCatName.setText("暂无信息");
			} else {
				textViewCatName.setText((goodsInfo.getCatName()));
			}

			textViewMarketPrice = (TextView) view
					.findViewById(R.id.textViewMarketPrice);
			if ("null".equals(goodsInfo.getMarketPrice())) {
				textViewMarketPrice.setText("暂无信息");
			} else {
				// Concatenating with an empty string passes text to setText, whatever type the
				// price getter returns.
				textViewMarketPrice.setText((goodsInfo.getMarketPrice()) + "");
			}

			linearLayoutProductDetailView.removeAllViews();
			linearLayoutProductDetailView.addView(view);
		}

	}

	/**
	 * 商品推荐
	 */
	private void setSalePoint() {
		buttonInit();
		productSalePoint.setTextColor(Color.WHITE);
		productSalePoint.setText("商品推荐");
		if (goodsInfo != null) {
			View view = inflater.inflate(R.layout.productsalepoint, null);
			textViewSalePoint = (TextView) view
					.findViewById(R.id.textViewSalePoint);
			if ("null".equals(goodsInfo.getSalePoin())) {
				textViewSalePoint.setText("暂无信息");
			} else {
				textViewSalePoint.setText(goodsInfo.getSalePoin());
			}
			linearLayoutProductDetailView.removeAllViews();
			linearLayoutProductDetailView.addView(view);
		}
	}

	/**
	 * 面料
	 */

	private void setProductMaterial() {
		buttonInit();
		productMaterial.setTextColor(Color.WHITE);
		productMaterial.setText("面料");
		if (goodsInfo != null) {
			View view = inflater.inflate(R.layout.productmaterial, null);
			textViewMaterial = (TextView) view
					.findViewById(R.id.textViewMaterial);
			if ("null".equals(goodsInfo.getMaterial())) {
				textViewMaterial.setText("暂无信息");
			} else {
				textViewMaterial.setText(goodsInfo.getMaterial());
			}
			linearLayoutProductDetailView.removeAllViews();
			linearLayoutProductDetailView.addView(view);
		}
	}

	/**
	 * 产品细节
	 */
	@SuppressWarnings("deprecation")
	private void setProductDetail() {
		buttonInit();
		productDetail.setTextColor(Color.WHITE);
		productDetail.setText("产品细节");
		if (goodsInfo != null) {
			View view = inflater.inflate(R.layout.productdetail, null);
			WebView webViewProductDetail = (WebView) view
					.findViewById(R.id.webViewProductDetail);
			webViewProductDetail.getSettings().setBuiltInZoomControls(true);
			webViewProductDetail.getSettings().setSupportZoom(true);

			// setInitialScale takes a percentage, so the page opens at 35 percent of its size and
			// the built-in controls let the user zoom from there.
			webViewProductDetail.setInitialScale(35);
			webViewProductDetail.setWebChromeClient(new WebChromeClient() {

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// The wait dialog opened on click closes at exactly 50 percent progress, on a
					// load error or when the page finishes, whichever comes first; later callbacks
					// call dismissDialog again on the same reference.
					if (50 == newProgress)
						if (dialog != null) {
							ActivityUtil.dismissDialog(dialog);
						}
					super.onProgressChanged(view, newProgress);
				}
			});
			webViewProductDetail.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {

					if (dialog != null) {
						ActivityUtil.dismissDialog(dialog);
					}

					super.onReceivedError(view, errorCode, description,
							failingUrl);
				}
				@Override
				public void onPageFinished(WebView view, String url) {

					if (dialog != null) {
						ActivityUtil.dismissDialog(dialog);
					}
					super.onPageFinished(view, url);
				}
			});
			String url = "https://mobile.shop.example/MobileSrv/api/getGoodsDesc.do";
			// The address is first passed through Utility.toServer, then the cached weblog id and
			// this product's goodSn are appended as query parameters.
			webViewProductDetail.loadUrl(Utility.toServer(url)
					+ ("?weblogId=" + CacheData.getWeblogId()) + "&goodsSn="
					+ goodsInfo.getGoodSn());
			linearLayoutProductDetailView.removeAllViews();
			linearLayoutProductDetailView.addView(view);
		}
	}

	/**
	 * 尺码规格
	 */
	

	private void setSizeTable() {
		buttonInit();
		productSizeTable.setTextColor(Color.WHITE);
		productSizeTable.setText("尺码规格");
		if (goodsInfo != null) {
			View view = inflater.inflate(R.layout.productsizetable, null);
			lv = (SizeTableListView) view.findViewById(R.id.listViewSize);

			// A new task starts each time this tab is selected; the field keeps only the latest
			// one, which is the one onDestroy cancels.
			gstTask = new GetSizeTableTask();
			gstTask.execute("");
			linearLayoutProductDetailView.removeAllViews();
			linearLayoutProductDetailView.addView(view);
		}
	}

	/**
	 * Returns a two-slot array: slot 0 holds the size list on success and slot 1 holds the
	 * MException on failure, so exactly one slot is filled per run.
	 */
	class GetSizeTableTask extends AsyncTask<String, Object, Object[]> {
		Object[] objs = new Object[2];

		@Override
		protected Object[] doInBackground(String... params) {
			try {
				listsz = ManageDataParse.getListSizeTable(getBaseContext(),
						goodsInfo.getGoodSn());
				objs[0] = listsz;
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}
			return objs;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// doInBackground always returns objs, so the real test is slot 1, where null means
			// success. The adapter reads the listsz field, which holds the same list as result[0].
			if (result != null) {
				MException e = (MException) result[1];

				if (e != null) {
					getExceptionDialog(e.getExceptionCode());
				} else {

					ListAdapterfroSizeTable lt = new ListAdapterfroSizeTable(
							ActivityProductInfo.this, listsz);
					lv.setAdapter(lt);
				}
			}

		}

	}

	/**
	 * 按钮重置
	 */
	private void buttonInit() {
		// Puts all five tabs back to the normal colour and default label, so each tab setter only
		// has to highlight its own button afterwards.
		productInfo.setTextColor(getResources().getColor(R.color.button_normal));
		productInfo.setText("商品信息");
		productDetail.setTextColor(getResources().getColor(R.color.button_normal));
		productDetail.setText("产品细节");
		productSalePoint.setTextColor(getResources().getColor(R.color.button_normal));
		productSalePoint.setText("商品推荐");
		productSizeTable.setTextColor(getResources().getColor(R.color.button_normal));
		productSizeTable.setText("尺码规格");
		productMaterial.setTextColor(getResources().getColor(R.color.button_normal));
		productMaterial.setText("面料");

	}


	/**
	 * Records the chosen tab and leaves the view swap to the handler, using the button's view id
	 * as the message code.
	 */
	class MyOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.productInfo) {
				buttonID = R.id.productInfo;
				handler.sendEmptyMessage(R.id.productInfo);
			} else if (v.getId() == R.id.productSalePoint) {
				buttonID = R.id.productSalePoint;
				handler.sendEmptyMessage(R.id.productSalePoint);

			} else if (v.getId() == R.id.productDetail) {
				// The progress dialog is shown only when there is a product, matching
				// setProductDetail, which loads a page that will dismiss it only in that case.
				if (goodsInfo != null)
					dialog = ProgressDialog.show(ActivityProductInfo.this, "",
							getString(R.string.wait));
				buttonID = R.id.productDetail;
				handler.sendEmptyMessage(R.id.productDetail);
			} else if (v.getId() == R.id.productSizeTable) {
				buttonID = R.id.productSizeTable;
				handler.sendEmptyMessage(R.id.productSizeTable);

			} else if (v.getId() == R.id.productMaterial) {
				buttonID = R.id.productMaterial;
				handler.sendEmptyMessage(R.id.productMaterial);
			}

		}

	}

	/**
	 * Created while the activity is constructed, so the no-argument constructor binds it to the
	 * main thread's looper. Messages that SaveGoodsTask sends from its worker thread are therefore
	 * handled on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == R.id.productDetail) {
				setProductDetail();
			} else if (msg.what == R.id.productSalePoint) {
				setSalePoint();
			} else if (msg.what == R.id.productInfo) {
				setProductInfoView();
			} else if (msg.what == R.id.productSizeTable) {
				setSizeTable();
			} else if (msg.what == R.id.productMaterial) {
				setProductMaterial();
			} else if (msg.what == GOOD_SAVE_SUCCESS) {
				// Save results show a message and close the wait dialog;
				// SaveGoodsTask.onPostExecute dismisses it as well.
				getDialog(R.string.good_save_success);
				if (dialog != null) {
					ActivityUtil.dismissDialog(dialog);
				}
				
			} else if (msg.what == GOOD_EXIST) {
				getDialog(R.string.good_exist);
				if (dialog != null) {
					ActivityUtil.dismissDialog(dialog);
				}
				
			}
			super.handleMessage(msg);
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
	};

	private void getButtonAndLayoutUI() {
		MyOnclickListener l = new MyOnclickListener();
		productDetail = (Button) findViewById(R.id.productDetail);
		productDetail.setOnClickListener(l);
		productInfo = (Button) findViewById(R.id.productInfo);
		productInfo.setOnClickListener(l);
		productMaterial = (Button) findViewById(R.id.productMaterial);
		productMaterial.setOnClickListener(l);
		productSalePoint = (Button) findViewById(R.id.productSalePoint);
		productSalePoint.setOnClickListener(l);
		productSizeTable = (Button) findViewById(R.id.productSizeTable);
		productSizeTable.setOnClickListener(l);

		linearLayoutProductDetailView = (LinearLayout) findViewById(R.id.linearLayoutProductDetailView);
	}

	public void setBar() {

	}

	@Override
	protected void onDestroy() {
		// Cancels running tasks and drops queued handler messages, so no tab switch or save-result
		// dialog runs after the activity is destroyed.
		ActivityUtil.cancelTask(gstTask);
		if (mSaveGoodsTask != null) {
			mSaveGoodsTask.cancel(true);
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void setTopUi() {
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewSave = (TextView) findViewById(R.id.textViewSave);
		textViewBack.setOnClickListener(Topl);
		textViewSave.setOnClickListener(Topl);
	}

	/**
	 * Handles both top-bar actions: back closes the screen, and save adds the product to
	 * favourites.
	 */
	private View.OnClickListener Topl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			TextView tv = (TextView) v;
			int id = tv.getId();
			if (id == R.id.textViewBack) {
				finish();
			} else if (id == R.id.textViewSave) {
				// Saving needs a logged-in user; otherwise a dialog offers to open the login
				// screen.
				if (CacheData.isUserLogin(getBaseContext())) {
					// The isSave check drops repeated taps while a save is still running.
					if (goodsInfo != null && !isSave) {
						isSave = true;
						// This dialog is closed when SaveGoodsTask finishes.
						dialog = ProgressDialog.show(ActivityProductInfo.this,
								"", getString(R.string.wait));
						mSaveGoodsTask = new SaveGoodsTask();
						mSaveGoodsTask.execute(0);
						
					}
				} else {
					XLog.d("TAG", "收藏夹->用户没有登录");
					AlertDialog.Builder builder = getDialogBuilder(R.string.savelogin);

					builder.setNegativeButton(
							getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
					builder.setPositiveButton(
							getString(R.string.confirm),
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									XLog.d("TAG", "setPositiveButton->Login");
									Intent intent = new Intent(
											ActivityProductInfo.this, ActivityLogin.class);
									// Opens the login screen with request code 1.
									startActivityForResult(intent, 1);
								}
							});
					builder.show();
					
						
				}

			}

		}
	};
	/**
	 * Adds the current goods to the user's favourites in the background. Results go through the
	 * handler and onPostExecute, so the dialogs are shown on the UI thread.
	 */
	class SaveGoodsTask extends AsyncTask<Object, String, Object[]> {
		@Override
		protected Object[] doInBackground(Object... params) {

			try {

				BaseInfo baseInfo = ManageDataParse.getAddCollection(
						getBaseContext(), goodsInfo.getGoodSn());
				if (baseInfo != null) {
					// Result code "1001" posts the success message and "1002" the already-saved
					// message. Any other code posts nothing, but onPostExecute still closes the
					// wait dialog.
					if ("1001".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_SAVE_SUCCESS);
					} else if ("1002".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_EXIST);
					}
				}

			} catch (MException e) {
				e.printStackTrace();
				// The exception is returned so onPostExecute can show its error dialog.
				return new Object[] { e };
			} finally {
				// Runs on the worker thread whether the request succeeds or throws, so save is
				// accepted again once this request ends.
				isSave = false;
			}

			// Null tells onPostExecute that the request did not throw.
			return null;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// Dismissing here as well covers result codes that send no message and the failure
			// path.
			if (dialog != null) {
				ActivityUtil.dismissDialog(dialog);
			}
			if (result != null) {
				getExceptionDialog(((MException) result[0]).getExceptionCode());
			}
		}

	}

}
