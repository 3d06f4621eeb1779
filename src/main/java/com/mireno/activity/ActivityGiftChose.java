/*
 * Lets the user pick a colour and a size for a gift item and then adds it to the cart. The static
 * entry point shows a wait dialog and fetches the goods details on a plain thread. It stores them
 * in a static field and only then starts the activity, so onCreate reads data that is already
 * loaded. Each gallery tap runs GetModelChooseGoodsTask, which asks the backend which options of
 * the other dimension fit the pick, and ColorAndSizeBind narrows the lists and records the
 * confirmed picks. The confirm button needs both picks before AddCarTask sends the cart entry,
 * whose outcome reaches mHandler as message 2 or 3.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.adapter.AsyncImageAdapterForColor;
import com.mireno.adapter.AsyncImageAdapterForSize;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.ColorsInfo;
import com.mireno.model.GiftInfo;
import com.mireno.model.ModelAddCart;
import com.mireno.model.ModelChooseGoods;
import com.mireno.model.ModelGetGoodsInfo;
import com.mireno.model.SizesInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.mireno.view.OneGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：ActivityGiftChose <br>
 * 类描述：赠品颜色 尺码选择<br>
 */
@SuppressLint("ResourceAsColor")
public class ActivityGiftChose extends MyActivity {

	/**
	 * Static so the details fetched before the activity exists can be read in onCreate; the
	 * callback in activityGiftChose sets it.
	 */
	private static ModelGetGoodsInfo modelGetGoodsInfo = null;
	/**
	 * Shared wait dialog, replaced by each showWaitDialog call and dismissed by mHandler, by the
	 * loader callback or by an add-cart failure.
	 */
	private static ProgressDialog pd;
	/**
	 * Set in MyRunnable's constructor, before the thread starts, and sent by both background
	 * tasks.
	 */
	private static String goodsSn;
	/**
	 * Supplies the quantity and rule name that AddCarTask puts into the cart entry.
	 */
	private static GiftInfo gift;
	private OneGallery giftSizeGallery;
	private OneGallery giftColorGallery;
	/**
	 * The all lists hold every option shown in a gallery; the current lists hold only those still
	 * available after the last pick in the other gallery, and taps on items outside them are
	 * ignored.
	 */
	private List<SizesInfo> currentSizeList = new ArrayList<SizesInfo>();
	private List<ColorsInfo> currentColorList = new ArrayList<ColorsInfo>();
	private List<SizesInfo> allSizeList = new ArrayList<SizesInfo>();
	private List<ColorsInfo> allColorList = new ArrayList<ColorsInfo>();
	private AsyncImageAdapterForSize adapterForSize;
	private AsyncImageAdapterForColor adapterForColor;
	private TextView giftSureTextView;
	private TextView giftCancleTextView;
	/**
	 * Both are set to 48 in MyRunnable.run and reused by the size lookup in
	 * GetModelChooseGoodsTask.
	 */
	private static int colorPicHeight;
	private static int colorPicWidth;
	private DialogFactory dialogFactory;
	/**
	 * Last tapped view in each gallery, restyled when the next valid tap arrives.
	 */
	private View viewChecked;
	private View viewSizeChecked;
	/**
	 * Codes of the most recent taps, sent to the lookup task; the confirmed picks sent to the cart
	 * are kept separately in cColor and cSize.
	 */
	private String colorCode;
	private String sizeCode;
	private String sizeName;
	/**
	 * Empty until a lookup confirms a pick, so the confirm button first asks for a colour, then
	 * for a size.
	 */
	private String cColor = "";
	private String cSize = "";
	private Context mContext = this;

	/**
	 * 启动赠品颜色尺码选择页面
	 * 
	 * @param activity
	 */
	public static void activityGiftChose(final Activity activity,
			GiftInfo giftInfo, final Handler rHandler) {
		// Built now but started only from the callback, after the details have arrived.
		final Intent intent = new Intent(activity, ActivityGiftChose.class);
		gift = giftInfo;
		showWaitDialog(activity);
		// On an MException the runnable sends the error code to rHandler of the caller, and the
		// activity is never started.
		MyRunnable myRunnable = new MyRunnable(activity,
				new CallBackGetModelGoodsInfo() {
					@Override
					public void getModelGoodsInfo(
							ModelGetGoodsInfo cModelGetGoodsInfo) {
						// Runs on the worker thread started below; the result may be null and is
						// checked again in onCreate.
						modelGetGoodsInfo = cModelGetGoodsInfo;
						if (pd != null) {
							ActivityUtil.dismissDialog(pd);
						}
						activity.startActivity(intent);

					}
				}, giftInfo.goodsSn, rHandler);
		new Thread(myRunnable).start();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_giftchose);
		initUI();
		dialogFactory = new DialogFactory(this);
		// 适配器设置颜色等信息
		if (modelGetGoodsInfo != null
				&& "1001".equals(modelGetGoodsInfo.getRsc())) {
			mHandler.sendEmptyMessage(0);
		} else {
			mHandler.sendEmptyMessage(1);
		}
	}

	private void initUI() {
		giftSizeGallery = (OneGallery) findViewById(R.id.giftSize);
		giftColorGallery = (OneGallery) findViewById(R.id.giftColor);
		giftSureTextView = (TextView) findViewById(R.id.gift_sure);
		giftCancleTextView = (TextView) findViewById(R.id.gift_cancle);
		giftSureTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cColor == null || "".equals(cColor.trim())) {
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG,
							"请选择颜色");
					return;
				}
				if (cSize == null || "".equals(cSize.trim())) {
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG,
							"请选择尺码");
					return;
				}
				showWaitDialog(ActivityGiftChose.this);
				mAddCarTask = new AddCarTask();
				mAddCarTask.execute("");
			}
		});
		giftCancleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each message first dismisses the wait dialog, whichever path sent it.
			ActivityUtil.dismissDialog(pd);
			if (msg.what == 0) {
				if (modelGetGoodsInfo != null
						&& "1001".equals(modelGetGoodsInfo
								.getRsc())) {
					// A store value of "0" shows the out-of-stock dialog, and its button closes
					// the activity instead of building the galleries.
					if (modelGetGoodsInfo.getGoodsInfo().getStore()
							.equals("0")) {
						dialogFactory
								.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
										getString(R.string.no_store));
						dialogFactory
								.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

									@Override
									public void btnOnClickListener(View view) {
										finish();
									}
								});
					} else {
						// 适配器设置颜色等信息
						setColorGallery();
						setSizeGallery();
					}
				} else {
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
							getString(R.string.loaderror));
					dialogFactory
							.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

								@Override
								public void btnOnClickListener(View view) {
									finish();
								}
							});
				}
			} else if (msg.what == 1) {
				if (modelGetGoodsInfo != null) {
					Toast.makeText(mContext, modelGetGoodsInfo.getMsg(), 3000)
							.show();
				}
				finish();
			} else if (msg.what == 2) {
				Toast.makeText(mContext, "赠品领取成功", 3000).show();
					finish();
			} else if( msg.what == 3){
				getDialog(modelAddCart.getMsg());
			}

		}
	};
	private void setSizeGallery() {
		// All three lists start as the same full list, so every size is tappable until a colour
		// pick narrows them.
		sizeList = modelGetGoodsInfo.getListSizesInfo();
		allSizeList = modelGetGoodsInfo.getListSizesInfo();
		currentSizeList = modelGetGoodsInfo.getListSizesInfo();
		adapterForSize = new AsyncImageAdapterForSize(this, sizeList);

		adapterForSize.setCurrentSizeList(currentSizeList);
		giftSizeGallery.setAdapter(adapterForSize);
		giftSizeGallery.setSpacing(20);
		giftSizeGallery.setUnselectedAlpha(1.1f);

		// With three or more sizes the selection starts at index 1, for example the middle of
		// three.
		if (sizeList != null && sizeList.size() > 2) {
			giftSizeGallery.setSelection(1);
		}

		giftSizeGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// One flag guards both galleries, so while any lookup runs, taps on either gallery
				// do nothing.
				if (isColorGalleryClickAble) {
					// Only sizes whose code appears in the narrowed list react to a tap.
					if (isSizeContains(currentSizeList,
							allSizeList.get(position))) {
						// After an earlier pick the previous view is reset to padding 1; on the
						// first pick the tapped view itself gets padding 3.
						if (viewSizeChecked != null) {
						viewSizeChecked.setPadding(1, 1, 1, 1);
						((TextView) viewSizeChecked.findViewById(R.id.textView))
								.setTextColor(getResources().getColor(R.color.list_view_text_normal));
						((TextView) viewSizeChecked.findViewById(R.id.textView))
								.setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
						} else {
							view.setPadding(3, 3, 3, 3);
							((TextView) view.findViewById(R.id.textView))
									.setTextColor(getResources().getColor(R.color.list_view_text_normal));
							((TextView) view.findViewById(R.id.textView))
									.setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
							
						}

						if (position < allSizeList.size()) {
							sizeName = allSizeList.get(position).getSizeName();
							sizeCode = allSizeList.get(position).getSizeCode();
						}
						// The adapter is given the position and view of the pick, then redrawn by
						// notifyDataSetChanged below.
						adapterForSize.setLastCheckPosition(position);
						adapterForSize.setLastView(view);

						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						// Mode "0" asks which colours fit sizeCode; onPostExecute then narrows the
						// colour list.
						mGetModelChooseGoodsTask
								.execute(new String[] { "0" });
						viewSizeChecked = view;
						adapterForSize.notifyDataSetChanged();
					}
				}
			}

		});

	}

	/**
	 * Linear scan comparing size codes; a null or empty list yields false, so nothing is tappable
	 * before the lists are loaded.
	 */
	private boolean isSizeContains(List<SizesInfo> currentSizeList,
			SizesInfo sizesInfo) {
		if (currentSizeList != null && currentSizeList.size() > 0) {
			for (int i = 0; i < currentSizeList.size(); i++) {
				if (sizesInfo.getSizeCode().equals(
						currentSizeList.get(i).getSizeCode())) {
					return true;
				}
			}

		}
		return false;
	}

	private void setColorGallery() {
		// Mirrors setSizeGallery for colours, with the same start at index 1 and the same tap
		// lock.
		colorList = modelGetGoodsInfo.getListColorsInfo();
		allColorList = modelGetGoodsInfo.getListColorsInfo();
		currentColorList = modelGetGoodsInfo.getListColorsInfo();
		adapterForColor = new AsyncImageAdapterForColor(this, colorList);

		adapterForColor.setCurrentColorList(currentColorList);
		giftColorGallery.setAdapter(adapterForColor);

		giftColorGallery.setSpacing(20);
		giftColorGallery.setUnselectedAlpha(1.1f);

		if (colorList != null && colorList.size() > 2) {
			giftColorGallery.setSelection(1);
		}
		giftColorGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (isColorGalleryClickAble) {
					if (isColorContains(currentColorList,
							allColorList.get(position))) {
						if (viewChecked != null) {
							// recover previous state
							viewChecked.findViewById(R.id.imageView)
									.setBackgroundColor(
											getResources().getColor(R.color.list_view_text_normal));
							viewChecked.findViewById(R.id.imageView)
									.setPadding(1, 1, 1, 1);
							((TextView) viewChecked.findViewById(R.id.textView))
									.setTextColor(getResources().getColor(R.color.list_view_text_normal));
						} else {
							view.findViewById(R.id.imageView)
									.setBackgroundColor(
											getResources().getColor(R.color.list_view_text_normal));
							view.findViewById(R.id.imageView).setPadding(3, 3,
									3, 3);
							((TextView) view.findViewById(R.id.textView))
							.setTextColor(getResources().getColor(R.color.list_view_text_normal));

						}

						if (position < allColorList.size()) {
							colorCode = allColorList.get(position)
									.getColorCode();
						}
						adapterForColor.setLastCheckPosition(position);
						adapterForColor.setLastView(view);

						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						// Mode "1" asks which sizes fit colorCode; onPostExecute then narrows the
						// size list.
						mGetModelChooseGoodsTask
								.execute(new String[] { "1" });
						viewChecked = view;
						adapterForColor.notifyDataSetChanged();
					}
				}
			}

		});
	}

	/**
	 * Same code comparison as isSizeContains, on colour codes.
	 */
	protected boolean isColorContains(List<ColorsInfo> currentColorList,
			ColorsInfo colorsInfo) {
		if (currentColorList != null && currentColorList.size() > 0) {
			for (int i = 0; i < currentColorList.size(); i++) {
				if (colorsInfo.getColorCode().equals(
						currentColorList.get(i).getColorCode())) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Static nested class, so it keeps the launching activity and handler from the call rather
	 * than an instance of this activity; it writes the static goodsSn in its constructor.
	 */
	static class MyRunnable implements Runnable {
		private Context context;
		public CallBackGetModelGoodsInfo callBackGetModelGoodsInfo = null;
		private String rGoodsSn = null;
		private Handler rHandler = null;

		public MyRunnable(Context context,
				CallBackGetModelGoodsInfo callBackGetModelGoodsInfo,
				String rGoodsSn, Handler rHandler) {
			this.context = context;
			this.callBackGetModelGoodsInfo = callBackGetModelGoodsInfo;
			this.rGoodsSn = rGoodsSn;
			this.rHandler = rHandler;
			goodsSn = this.rGoodsSn;
		}

		@Override
		public void run() {
			try {
				// Fixed 48 by 48 picture size, passed to the details request and reused later by
				// the size lookup.
				colorPicHeight = 48;
				colorPicWidth = 48;
				// 向后台请求商品详情数据
				ModelGetGoodsInfo modelGetGoodsInfo = (ModelGetGoodsInfo) ManageDataParse
						.getModelGetGoodsInfo(context, rGoodsSn, 0, 0,
								colorPicWidth, colorPicHeight, 0, 0, null, "1");
				callBackGetModelGoodsInfo.getModelGoodsInfo(modelGetGoodsInfo);
			} catch (MException e) {
				if (pd != null) {
					ActivityUtil.dismissDialog(pd);
				}
				e.printStackTrace();
				// The exception code itself becomes the message number sent to the caller's
				// handler.
				rHandler.sendEmptyMessage(e.getExceptionCode());
			}
		}
	}

	interface CallBackGetModelGoodsInfo {
		public void getModelGoodsInfo(ModelGetGoodsInfo modelGetGoodsInfo);
	}

	List<ColorsInfo> colorList = null;
	List<SizesInfo> sizeList = null;
	/**
	 * Cleared before each lookup and set again only after a successful reply; after an error the
	 * exception dialog closes the activity instead.
	 */
	private boolean isColorGalleryClickAble = true;
	private GetModelChooseGoodsTask mGetModelChooseGoodsTask = null;

	/**
	 * Static because the entry point calls it before any instance exists; it replaces the shared
	 * pd.
	 */
	private static void showWaitDialog(Activity activity) {
		pd = ProgressDialog.show(activity, "",
				ActivityUtil.getStr(activity, R.string.load));

	}

	// ModelChooseGoods 任务
	class GetModelChooseGoodsTask extends
			AsyncTask<String, Object, Object[]> {

		@Override
		protected Object[] doInBackground(String... params) {
			// Slot 0 holds the reply, slot 1 any MException and slot 2 the mode flag, so
			// onPostExecute knows which gallery was tapped.
			Object[] objs = new Object[3];
			objs[2] = params[0];
			String userId = CacheData.getUserId(getBaseContext());
			try {
				ModelChooseGoods modelChooseGoods = null;
				// A colour pick queries by colorCode alone; a size pick sends sizeCode and a size
				// text built from colorPicHeight, "48*48" with the value set earlier.
				if (params[0].equals("1")) {
					modelChooseGoods = ManageDataParse
							.getModelChooseGoods(getBaseContext(), userId,
									goodsSn, colorCode, null, null);
				} else {
					modelChooseGoods = ManageDataParse
							.getModelChooseGoods(getBaseContext(), userId,
									goodsSn, null, sizeCode, colorPicHeight
											+ "*" + colorPicHeight);
				}
				objs[0] = modelChooseGoods;

			} catch (MException e) {
				objs[1] = e;
				e.printStackTrace();
			}
			return objs;

		}

		@Override
		protected void onPostExecute(Object[] result) {

			if (result != null) {
				MException e = (MException) result[1];
				if (e != null) {
					// Closing the exception dialog closes the activity, so the tap lock is never
					// released on this path.
					getExceptionDialog(e.getExceptionCode())
							.setOnDismissListener(
									new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(
												DialogInterface dialog) {
											finish();
										}
									});
				} else {
					ModelChooseGoods modelChooseGoods = (ModelChooseGoods) result[0];
					// The mode flag chooses which list ColorAndSizeBind narrows: "1" narrows
					// sizes, "0" narrows colours.
					if (((String) result[2]).equals("1")) {
						ColorAndSizeBind(modelChooseGoods, true);
					} else {
						ColorAndSizeBind(modelChooseGoods, false);
					}
					isColorGalleryClickAble = true;
				}
			}

		}

	}

	/**
	 * A colour pick narrows the sizes and confirms cColor. A size pick narrows the colours, resets
	 * colorCode to the first available one and confirms cSize. A confirmed pick missing from the
	 * narrowed list is dropped. An empty reply leaves the lists and confirmed picks unchanged.
	 */
	private void ColorAndSizeBind(ModelChooseGoods modelChooseGoods,
			boolean flagcolor) {
		if (flagcolor) {
			List<SizesInfo> chosenSizeList = modelChooseGoods.getListSizesInfo();
			if (chosenSizeList != null && chosenSizeList.size() > 0) {
				sizeList = chosenSizeList;
				currentSizeList = chosenSizeList;
				// The adapter keeps the full list and receives the narrowed list separately, so
				// unavailable sizes stay shown but cannot be picked.
				adapterForSize.setList(allSizeList, 0);

				adapterForSize.setCurrentSizeList(currentSizeList);
				if (cSize != "") {
					// With sizes A and B and cSize B the loop breaks at i = 1; with cSize C no
					// code matches, i reaches size - 1 = 1 and cSize is cleared.
					for (int i = 0; i < currentSizeList.size(); i++) {
						if (currentSizeList.get(i).getSizeCode()
								.equals(cSize)) {
							sizeName = currentSizeList.get(i).getSizeName();
							break;
						}
						if (i == currentSizeList.size() - 1) {
							cSize = "";
						}
					}
				}

				cColor = colorCode;
			}
		} else {
			List<ColorsInfo> chosenColorList = modelChooseGoods.getListColorsInfo();
			if (chosenColorList != null && chosenColorList.size() > 0) {
				colorList = chosenColorList;
				currentColorList = chosenColorList;
				// As for sizes, the full colour list stays shown and the narrowed list marks which
				// colours can be tapped.
				adapterForColor.setList(allColorList, 0);

				adapterForColor.setCurrentColorList(currentColorList);
				colorCode = currentColorList.get(0)
						.getColorCode();

				if (cColor != "") {
					// Same scan as for sizes: a match breaks the loop before the last-index check,
					// so only a missing colour clears cColor.
					for (int i = 0; i < currentColorList.size(); i++) {
						if (currentColorList.get(i).getColorCode()
								.equals(cColor)) {
							break;
						}
						if (i == currentColorList.size() - 1) {
							cColor = "";
						}
					}
				}
				cSize = sizeCode;
			}
		}
	}

	/**
	 * Written on the AddCarTask thread and read by mHandler when it handles message 3.
	 */
	ModelAddCart modelAddCart = null;
	
	AddCarTask mAddCarTask = null;
	
	class AddCarTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {
			// Builds the cart entry as text, for example goods "A1", colour "01", size "M" and
			// quantity "1" give
			// {goods_sn:"A1",color_code:"01",size_code:"M",goods_number:"1",extension_code:"gift",extension_id:...}.
			String cartInfo = String
					.format("{goods_sn:\"%s\",color_code:\"%s\",size_code:\"%s\",goods_number:\"%s\",extension_code:\"%s\",extension_id:\"%s\"}",
							goodsSn, cColor, cSize, gift.goodsNumber,
							"gift", gift.giftRuleName);
			try {
				modelAddCart = ManageDataParse.getmodelAddCart(
						getBaseContext(), cartInfo);
				// Success sends message 2, which shows a toast and closes; another code sends
				// message 3; a null reply sends no message.
				if (modelAddCart != null
						&& "1001".equals(modelAddCart.getRsc())) {
					mHandler.sendEmptyMessage(2);
				} else if (modelAddCart != null
						&& !"1001".equals(modelAddCart.getRsc())) {
					mHandler.sendEmptyMessage(3);
				}
			} catch (final MException e) {
				e.printStackTrace();
				// Posted to the main thread through mHandler because the dialogs must be shown
				// there; pd is dismissed here since no handler message is sent on this path.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						ActivityUtil.dismissDialog(pd);
						getExceptionDialog(e.getExceptionCode());
					}
				});
			}
			// The result is not used because the outcome is reported through mHandler.
			return null;
		}
	}
}
