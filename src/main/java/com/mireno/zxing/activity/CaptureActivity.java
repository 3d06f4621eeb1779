/*
 * Runs the camera barcode scanner screen and routes each decoded text to a product page, a web
 * view or a hint dialog. The camera opens from onResume or surfaceCreated, whichever comes when a
 * surface exists, and onPause tears it down again. initCamera builds the decode handler and the
 * crop rectangle, and handleDecode later reads that rectangle. Scanned or gallery-decoded text
 * goes through analyticResult. A 13-digit code is looked up through the goods service, and
 * mGetGoodSnHandler handles the reply. A matching link has its six-digit product code pulled out
 * locally.
 */
package com.mireno.zxing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.blueware.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.google.zxing.Result;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.ScanHintDialog;
import com.mireno.zxing.camera.CameraManager;
import com.mireno.zxing.decode.ImgDecodeTask;
import com.mireno.zxing.utils.BeepManager;
import com.mireno.zxing.utils.CaptureActivityHandler;
import com.mireno.zxing.utils.InactivityTimer;
import com.elrelio.core.util.StringUtils;
import com.mbcore.R;
import com.talnetra.bg.bean.member.GetBarcodeInfoResponse;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CaptureActivity extends AbBaseFragmentActivity implements SurfaceHolder.Callback, View.OnClickListener {
	private static final String TAG = CaptureActivity.class.getSimpleName();

	private CameraManager mCameraManager;
	private CaptureActivityHandler mHandler;
	private Rect mCropRect = null;
	      /**
	       * True only between surfaceCreated and surfaceDestroyed; onResume uses it to pick
	       * between opening the camera at once and waiting for the callback.
	       */
	      private boolean isHasSurface = false;
	      private InactivityTimer mInactivityTimer;
	      private BeepManager mBeepManager;

	      private SurfaceView mScanPreview = null;
	      private RelativeLayout mScanContainer;
	      private RelativeLayout mScanCropView;
	      private ImageView mScanLine;
	      private TextView mTitleTextView;

	      private ImageView mOpenGallery;
	      private ImageView mOpenLight;
	      private ImageView mInputCode;

	private GoodsDetailService mGoodsDetailService;
	private Dialog mDialog;

	private TranslateAnimation mAnimation;

	public Handler getHandler() {
		return mHandler;
	}

	public CameraManager getCameraManager() {
		return mCameraManager;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onPause clears the scan-line animation, so it is restarted here on every resume.
		if (mScanLine != null) {
			mScanLine.startAnimation(mAnimation);
		}
		// A fresh CameraManager is made on each resume because onPause closed the previous driver;
		// clearing mHandler makes initCamera build a new decode handler for it.
		mCameraManager = new CameraManager(getApplication());
		mHandler = null;

		if (isHasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(mScanPreview.getHolder());
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// mCamera.
			mScanPreview.getHolder().addCallback(this);
		}

		mInactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		// The handler is shut down and cleared before the driver closes. A null mHandler also
		// makes restartPreviewAfterDelay do nothing while paused.
		mScanLine.clearAnimation();

		if (mHandler != null) {
			mHandler.quitSynchronously();
			mHandler = null;
		}
		mInactivityTimer.onPause();
		mBeepManager.close();
		mCameraManager.closeDriver();

		// With a live surface the callback stays registered so surfaceDestroyed can still reset
		// isHasSurface.
		if (!isHasSurface) {
			mScanPreview.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mInactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The flag stops a second camera init if surfaceCreated arrives after onResume already
		// opened the camera.
		if (!isHasSurface) {
			isHasSurface = true;

			// 初始化相机
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isHasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Needs a non-null bundle whenever rawResult is non-null, and relies on mCropRect having been
	 * set by initCrop during initCamera.
	 */
	public void handleDecode(Result rawResult, Bundle bundle) {
		// 重置计时器
		mInactivityTimer.onActivity();
		// 开始振动，响铃
		mBeepManager.playBeepSoundAndVibrate();

		if (rawResult != null) {
			bundle.putInt("width", mCropRect.width());
			bundle.putInt("height", mCropRect.height());
			bundle.putString("result", rawResult.getText());
			// 分析结果处理
			analyticResult(rawResult.getText());
		}
	}

		/**
		 * 初始化Camera
		 *
		 * @param surfaceHolder
		 */
	    private void initCamera(SurfaceHolder surfaceHolder) {
	        if (surfaceHolder == null) {
	            throw new IllegalStateException("No SurfaceHolder provided");
	        }
	        // An already open camera means init ran before, so returning keeps the existing
	        // handler and crop rectangle.
	        if (mCameraManager.isOpen()) {
	            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
	            return;
	        }
	        try {
	            mCameraManager.openDriver(surfaceHolder);
	            if (mHandler == null) {
	            	 mHandler = new CaptureActivityHandler(this,mCameraManager,768);
	            }
	            // Runs after openDriver because the crop maths needs the camera resolution. Any
	            // RuntimeException here, including one from initCrop, ends in the error dialog.
	            initCrop();
	        } catch (IOException ioe) {
	            Log.w(TAG, ioe);
	            displayFrameworkBugMessageAndExit();
	        } catch (RuntimeException e) {
	            Log.w(TAG, "Unexpected error initializing camera", e);
	            displayFrameworkBugMessageAndExit();
	        }
	    }
	/**
	 * 扫描纠错显示
	 */
	    private void displayFrameworkBugMessageAndExit() {
	        // Either pressing the button or cancelling the dialog finishes the activity, so the
	        // user never stays on a screen without a camera.
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(getString(R.string.app_name));
	        builder.setMessage("相机打开出错，请稍后重试");
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
	        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
	        builder.show();
	    }

	public void restartPreviewAfterDelay(long delayMS) {
		if (mHandler != null) {
			// Only queues the restart message; nothing happens if no decode handler exists.
			mHandler.sendEmptyMessageDelayed(com.mireno.activity.R.id.restart_preview, delayMS);
		}
	}

	public Rect getCropRect() {
		return mCropRect;
	}

		/**
		 * 初始化截取的矩形区域
		 */
		private void initCrop() {
			// Resolution x and y are swapped, so the layout's width is scaled against the
			// resolution's y and its height against x.
			int cameraWidth = mCameraManager.getCameraResolution().y;
			int cameraHeight = mCameraManager.getCameraResolution().x;

			/** 获取布局中扫描框的位置信息 */
			int[] location = new int[2];
			mScanCropView.getLocationInWindow(location);

			int cropLeft = location[0];
			// getLocationInWindow includes the status bar, so its height is removed to match the
			// container's coordinates.
			int cropTop = location[1] - getStatusBarHeight();

			int cropWidth = mScanCropView.getWidth();
			int cropHeight = mScanCropView.getHeight();

			/** 获取布局容器的宽高 */
			int containerWidth = mScanContainer.getWidth();
			int containerHeight = mScanContainer.getHeight();

			/** 计算最终截取的矩形的左上角顶点x坐标 */
			int x = cropLeft * cameraWidth / containerWidth;
			/** 计算最终截取的矩形的左上角顶点y坐标 */
			int y = cropTop * cameraHeight / containerHeight;

			/** 计算最终截取的矩形的宽度 */
			int width = cropWidth * cameraWidth / containerWidth;
			/** 计算最终截取的矩形的高度 */
			int height = cropHeight * cameraHeight / containerHeight;

			/** 生成最终的截取的矩形 */
			mCropRect = new Rect(x, y, width + x, height + y);
		}

		private int getStatusBarHeight() {
			try {

				// Reads the platform's internal status-bar dimension id by reflection and converts
				// it to pixels. Any failure is printed, and the method falls back to 0, so the
				// crop is then not shifted.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				return getResources().getDimensionPixelSize(x);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}

		/**
		 * Receives the barcode lookup started by analyticResult. The intent built first is the
		 * hint dialog, used for ERROR, WARN and a response that is not OK. A SUCCESS whose obj is
		 * not a GetBarcodeInfoResponse does nothing.
		 */
		Handler mGetGoodSnHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Intent intent = new Intent(CaptureActivity.this,ScanHintDialog.class);
				switch (msg.what) {
				case ResponseCode.ERROR:
				case ResponseCode.WARN:
					startActivity(intent);
					break;
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof GetBarcodeInfoResponse) {
						GetBarcodeInfoResponse response = (GetBarcodeInfoResponse )msg.obj;
						// Only isOk equal to "0" with a non-null result counts as found. In that
						// case the product page opens and the scanner closes.
						if (response != null && StringUtils.equals(response.getIsOk(), "0")  && response.getResult() != null) {
							String goodSn = response.getResult();
							 intent = new Intent(CaptureActivity.this,GoodsDetailActivity.class);
							intent.putExtra("productId", goodSn);
							intent.putExtra("from", 0);
							startActivity(intent);
							finish();
						}else {
							startActivity(intent);
						}
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * 处理结果分析
		 * @param result
		 */
		private void analyticResult(String result) {
			// The hint dialog is the default outcome for blank text and for text that matches no
			// rule below.
			Intent intent = new Intent(CaptureActivity.this,ScanHintDialog.class);
			if (StringUtils.isBlank(result)) {
				startActivity(intent);
				return;
			}
			// Pattern.matches needs the whole string to match, so exactly 13 digits and nothing
			// else goes to the remote lookup.
			if(Pattern.matches("^[\\d]{13}", result)){
				mGoodsDetailService.getBarcodeInfo(mGetGoodSnHandler, result);
			}else{
				// A null result from getMatcher means the text holds no link, so the hint dialog
				// is shown.
				String result1 = getMatcher("[http|https]+://(\\w+(-\\w+)*)(\\.(\\w+(-\\w+)*))(\\S+)",result);
				if(TextUtils.isEmpty(result1)){
					startActivity(intent);
				}else{
					// Only dalbelix.com links are parsed for a product code. Other links show the
					// hint.
					String result2 = getMatcher("[http|https]+://(\\w+(-\\w+)*)(\\.(banggo\\.com*))(\\S+)",result);
					if (!TextUtils.isEmpty(result2)) {
						// Takes the first known prefix followed by six digits, then pulls out the
						// digits. For example, ".../goods/123456.shtml" gives "123456". If none is
						// found, the link opens in the web view.
						Pattern p = Pattern.compile("\\b(goods_sn=|Goods_sn=|Goods_Sn=|goods_Sn=|goodsSn=|GoodsSn=|goods_|Goods_|GOODS_|GOODS/|Goods/|goods/|product/)(\\d{6})");
						Matcher m = p.matcher(result);
						if (m.find()) {
							// The first match is the prefix plus six digits, and this second pass
							// keeps only the digits.
							p = Pattern.compile("\\d{6}");
							m = p.matcher(m.group());
							if (m.find()) {
								String goodSn = m.group();
								if (goodSn != null && goodSn.length() > 0) {
									intent = new Intent(CaptureActivity.this, GoodsDetailActivity.class);
									intent.putExtra("productId", goodSn);
									intent.putExtra("from", 0);
									startActivity(intent);
									finish();
								}else {
									intent = new Intent(CaptureActivity.this, WebViewActivity.class);
									intent.putExtra("title", "扫描结果");
									intent.putExtra("url", result);
									startActivity(intent);
									finish();
								}
							}
						} else {
							intent = new Intent(CaptureActivity.this, WebViewActivity.class);
							intent.putExtra("title", "扫描结果");
							intent.putExtra("url", result);
							startActivity(intent);
							finish();
						}

					}else {
						startActivity(intent);
					}
				}
			}
		}

		/**
		 * Joins every match of regex in source into one string. It returns null, not an empty
		 * string, when nothing matches, which is the case the callers test for.
		 */
		private String getMatcher(String regex, String source) {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(source);
			StringBuffer sb = new StringBuffer("");
			while (matcher.find()) {
				sb.append(matcher.group());
			}
			return sb.length() > 0 ? sb.toString() : null;
		}

		/**
		 * 相册扫码结果
		 */
		Handler mImgHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						String result = msg.getData().getString("result");
						analyticResult(result);
						break;
					case 2:
						analyticResult(null);
						break;
					default:
						break;
				}
			}
		};

		@Override
		protected void onAbCreate(Bundle savedInstanceState) {
			mGoodsDetailService = new GoodsDetailService(this.mBaseGsonService);
			mTitleTextView = (TextView)findViewById(com.mireno.activity.R.id.tv_activity_title);
			mScanPreview = (SurfaceView) findViewById(com.mireno.activity.R.id.capture_preview);
			mScanContainer = (RelativeLayout) findViewById(com.mireno.activity.R.id.capture_container);
			mScanCropView = (RelativeLayout) findViewById(com.mireno.activity.R.id.capture_crop_view);
			mScanLine = (ImageView) findViewById(com.mireno.activity.R.id.capture_scan_line);
			mOpenGallery = (ImageView)findViewById(com.mireno.activity.R.id.iv_open_gallery);
			mOpenLight = (ImageView)findViewById(com.mireno.activity.R.id.iv_openlight);
			mInputCode = (ImageView)findViewById(com.mireno.activity.R.id.iv_inputcode);
			mInactivityTimer = new InactivityTimer(this);
			mBeepManager = new BeepManager(this);

			// Moves the scan line from the top of its parent to 90% of the parent's height every
			// 4.5 seconds. A repeat count of -1 means it loops until cleared.
			mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
			mAnimation.setDuration(4500);
			mAnimation.setRepeatCount(-1);
			mAnimation.setRepeatMode(Animation.RESTART);
			mScanLine.startAnimation(mAnimation);
			mTitleTextView.setText("扫一扫");
			mOpenGallery.setOnClickListener(this);
			mOpenLight.setOnClickListener(this);
			mInputCode.setOnClickListener(this);
			// Tapping the title closes the scanner (see onClick).
			mTitleTextView.setOnClickListener(this);
		}

		@Override
		protected int getLayoutResID() {
			return com.mireno.activity.R.layout.activity_capture;
		}

		@Override
		protected View getLayoutView() {
			return null;
		}

		@Override
		protected void registerBroadcast() {
		}

		@Override
		protected void unregisterBroadcast() {
		}

		@Override
		protected String getMobclickAgentPagerTag() {
			return null;
		}

		@Override
		protected void networkConnectted() {
		}

		@Override
		protected void networkDisconnectted() {
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (resultCode == RESULT_OK) {
				// 解析相册中选中的图片
				if (requestCode == 91) {
					Uri uri = data.getData();
					ContentResolver cr = getContentResolver();
					ImgDecodeTask iTask = new ImgDecodeTask(mContext, mImgHandler, cr);
					Uri[] uris = {uri};
					if (!(iTask instanceof AsyncTask))
						iTask.execute(uris);
					else
						AsyncTaskInstrumentation.execute(iTask, uris);
				}
			} else if (resultCode == 99) {
				finish();
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case com.mireno.activity.R.id.iv_open_gallery:
					//打开手机中的相册
					Intent mIntent =  new Intent(Intent.ACTION_GET_CONTENT);
					mIntent.addCategory(Intent.CATEGORY_OPENABLE);
					mIntent.setType("image/*");
					startActivityForResult(mIntent, 91);
					break;
				case com.mireno.activity.R.id.iv_openlight:
					try {
						// The icon is changed before the light call. If openLight throws, the
						// exception is only printed, and the icon can then disagree with the
						// light.
						if(mCameraManager.isOpenLight()){
							mOpenLight.setImageResource(com.mireno.activity.R.drawable.scan_button_light);
							mCameraManager.openLight(false);
						}else{
							mOpenLight.setImageResource(com.mireno.activity.R.drawable.selected_scan_button_light);
							mCameraManager.openLight(true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case com.mireno.activity.R.id.iv_inputcode:
					Intent it = new Intent(CaptureActivity.this,DcodeInputActivity.class);
					startActivity(it);
					break;
				case com.mireno.activity.R.id.tv_activity_title:
					finish();
					break;
				default:
					break;
			}
		}
}
