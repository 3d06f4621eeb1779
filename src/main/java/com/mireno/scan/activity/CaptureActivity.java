/*
 * Runs the camera scan screen and turns each decoded string into navigation. Once a preview
 * surface exists, the camera is opened through CameraManager and a CaptureActivityHandler is
 * created; handleDecode receives camera results, while gallery images are decoded by ImgDcodeTask
 * and reported through imgHandler. Both paths store the decoded string in the shared field text
 * and then call analyticContent. That method sends 13-digit codes to a barcode lookup whose reply
 * lands on codeHandler, opens goods detail or a web view for mall links, and shows any other
 * content in ScanHintDialog. The camera is released in onPause and reopened in onResume, and
 * hasSurface decides whether that happens at once or in surfaceCreated.
 */
package com.mireno.scan.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.GoodsDetailService;
import com.blueware.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.ScanHintDialog;
import com.mireno.scan.ScanConstant;
import com.mireno.scan.camera.CameraManager;
import com.mireno.scan.dcoding.CaptureActivityHandler;
import com.mireno.scan.dcoding.ImgDcodeTask;
import com.mireno.scan.dcoding.InactivityTimer;
import com.mireno.scan.view.ViewfinderView;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.GetBarcodeInfoResponse;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread. It draws a viewfinder to help the user place the barcode correctly,
 * and then handles the scanned content.
 * 
 */
@SuppressLint("HandlerLeak")
public class CaptureActivity  extends AbBaseFragmentActivity implements SurfaceHolder.Callback {
	static final String TAG = CaptureActivity.class.getSimpleName(); 
	
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;

	/**
	 * Notified on every decode in handleDecode and shut down in onDestroy.
	 */
	private InactivityTimer inactivityTimer;
	/**
	 * Created lazily in initCamera and nulled in onPause, so each resume builds a fresh handler
	 * after the camera is reopened.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Set only by the camera probe in isCameraCanUse; the camera used for scanning is owned by
	 * CameraManager.
	 */
	private Camera mCamera;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume relies on it because
	 * surfaceCreated is not called again for a surface that survived a pause.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null on every resume together with characterSet, then handed to the
	 * CaptureActivityHandler constructor.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private FrameLayout captureView;
	private MediaPlayer mediaPlayer;
	/**
	 * Recomputed on each resume: false unless the ringer is in normal mode.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private float BEEP_VOLUME = 0.10f;
	
	/**
	 * Last decoded content; it must be assigned before analyticContent runs, which reads it.
	 */
	String text;
	ImageView inputBtn;
	ImageView imgDcodeBtn;
	
	/**
	 * Opens the manual barcode entry screen.
	 */
	View.OnClickListener inputOnClockListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent it = new Intent(CaptureActivity.this, DcodeInputActivity.class);
			startActivity(it);
		}
	};
	
	/**
	 * Launches any openable image picker; the chosen image comes back to onActivityResult under
	 * ACTIVITY_GET_IMAGE.
	 */
	View.OnClickListener imgDcodeBtnOnclickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
			mIntent.addCategory(Intent.CATEGORY_OPENABLE);
			mIntent.setType(ScanConstant.MIME_TYPE_IMAGE_JPEG);//"image/*"
			//indicate image type and Intent for result already handle it
			startActivityForResult(mIntent, ScanConstant.ACTIVITY_GET_IMAGE);
		}
	};
	
	/**
	 * Receives progress from the gallery decode task: what 0 shows a progress dialog, 1 reads the
	 * "text" entry from the bundle and analyzes it, and 2 analyzes without changing text, so the
	 * previous value is used (a null value opens the hint screen).
	 */
	Handler imgHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (dialog != null)
					dialog.dismiss();
				// Any older dialog is dismissed first, so only one progress dialog exists at a
				// time.
				dialog = new ProgressDialog(CaptureActivity.this);
				((ProgressDialog)dialog).setMessage("正在解码中...");
				dialog.show();
				break;
			case 1:
				// hide keeps the dialog object alive; it is finally dismissed in onDestroy.
				if (dialog != null && dialog.isShowing())
					dialog.hide();
				text = msg.getData().getString("text");
				analyticContent();
				break;
				
			case 2:
				if (dialog != null && dialog.isShowing())
					dialog.hide();
				analyticContent();
				break;
				
			default:
				break;
			}
		}
	};
	/**
	 * Handles replies to getBarcodeInfo. what 0 and 18 open the hint screen. For 17, a reply with
	 * isOk "0" and a non-null result opens goods detail and closes the scanner, and any other
	 * reply opens the hint screen. Other codes, or a 17 whose obj is not a GetBarcodeInfoResponse,
	 * do nothing.
	 */
	Handler codeHandler = new Handler() {
		public void handleMessage(Message msg) {
			Intent rtIt = new Intent(CaptureActivity.this, ScanHintDialog.class);
			switch (msg.what) {
			case 0:
			case 18:
				startActivity(rtIt);
			break;
			case 17:
				if(msg.obj instanceof GetBarcodeInfoResponse){
					GetBarcodeInfoResponse response = (GetBarcodeInfoResponse) msg.obj;
					if(response != null && StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null){
						String goodSn = response.getResult();
						Intent goodIntent = new Intent(CaptureActivity.this,GoodsDetailActivity.class);
						goodIntent.putExtra("productId", goodSn);
						goodIntent.putExtra("from",0);
						goodIntent.putExtra("isIndex", true);
						startActivity(goodIntent);
						finish();
					} else {
						startActivity(rtIt);
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * A picked image is decoded only when the result is RESULT_OK; result code 99 (the
	 * FINISH_CAPTURE value) closes the scanner for any request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Activity.RESULT_OK == resultCode) {
			switch(requestCode) {
			// get image from gallery
			case ScanConstant.ACTIVITY_GET_IMAGE:
				Uri uri = data.getData();
				ContentResolver cr = getContentResolver();
				
				// The task reports through imgHandler and reads the image through the content
				// resolver.
				ImgDcodeTask iTask = new ImgDcodeTask(imgHandler, cr);
				// When the task is an AsyncTask, it runs through AsyncTaskInstrumentation.execute;
				// otherwise its own execute is called with the same Uri array.
				if(!(iTask instanceof AsyncTask)) {
					iTask.execute(new Uri[]{uri});
				} else {
					AsyncTaskInstrumentation.execute(iTask, new Uri[]{uri});
				}
				break;
			}
		} else if(resultCode == 99){
			finish();
		}
	}
	
	/**
	 * 
	 * 解析扫描内容
	 * 
	 */
	@SuppressLint({ "WrongCall", "NewApi" })
	private void analyticContent(){
		
		// Default destination: the hint screen without extras, used for empty text and for links
		// outside the mall.
		Intent intent = new Intent(this, ScanHintDialog.class);
		
		if(text != null && !text.equals("")) {
			/**
			 * text 不为空 截取相关内容
			 */
			boolean code = Pattern.matches("^[\\d]{13}", text);
			
			// Pattern.matches must match the whole string, so only exactly 13 digits qualify:
			// "6901234567892" is looked up, but a 14-digit code or "A690123456789" falls through
			// to the link and text branches.
			if (code){
				catService.getBarcodeInfo(codeHandler, text);
			} else {
				// getMatcher returns null when nothing in the text looks like a scheme, "://" and
				// a dotted host.
				String url = getMatcher("[http|https]+://(\\w+(-\\w+)*)(\\.(\\w+(-\\w+)*))(\\S+)", text);
				if(url != null && !url.equals("")) {
					//如果urul不为空
					//如果 解析的url为商城自己的链接
					if(isMallUrl(text)) {
						// Takes a keyword followed by six digits and keeps the last six characters
						// of the joined matches. For example, "goods_sn=123456" gives temp
						// "goods_sn=123456" and goodSn "123456". "product/1234567" yields
						// "123456", because nothing has to follow the six digits.
						String temp = getMatcher("\\b(goods_sn=|goodsSn=|Goods/|product/)(\\d{6})", text);
						String goodSn = "";
						if (temp != null && temp.length() > 6) {
							goodSn = temp.substring(temp.length() - 6, temp.length());
						}
						XLog.e("e_shouldOver", goodSn);
						if(goodSn != null && goodSn.length() > 0) {
							Intent GoDetail =  new Intent(this, GoodsDetailActivity.class);
							
							GoDetail.putExtra("productId", goodSn);
							GoDetail.putExtra("from", 0);
							HashMap<String, Object> pullData = new HashMap<String, Object>();
							pullData.put("position", 1);
							pullData.put("plist", "");
							pullData.put("condition", "");
							GoDetail.putExtra("pullData", "");
							GoDetail.putExtra("isIndex", true);
							startActivity(GoDetail);
							finish();
						} else {
							// A mall link without a goods id opens in the web view with JavaScript
							// enabled, using the full scanned text as the address.
							Intent it = new Intent(this, WebViewActivity.class);
							it.putExtra("from", "capture");
							it.putExtra("title", "扫描结果");
							it.putExtra("url", text);
							XLog.i("url", text+"=====================");
							it.putExtra("canUseJs", true);
							startActivity(it);
							finish();
						}
					} else {
						startActivity(intent);
					}
				}
				//非链接文本，直接展示
				else {
					// Plain text is passed to the hint screen with flags telling it to display the
					// text.
					intent.putExtra("hasText", true);
					intent.putExtra("isUrl", false);
					intent.putExtra("text", text);
					startActivity(intent);
				}
				
			} 
			
		} 
		// 为空
		else {
			startActivity(intent);
		}
		
		
	}
	
	/**
	 * Accepts only an http or https link, with any case in the scheme, that has a host and no
	 * user-info part, and that contains no backslash. The host must end with the mall domain
	 * preceded by a dot, so subdomains pass but the bare domain fails. Lowercasing uses Locale.US
	 * so that locale-specific case rules cannot change the comparison.
	 */
	private boolean isMallUrl(String url) {
		String value = url.trim();
		if (value.indexOf('\\') >= 0) return false;
		Uri uri = Uri.parse(value);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (scheme == null || host == null || uri.getUserInfo() != null) return false;
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return false;
		return host.toLowerCase(Locale.US).endsWith(".dalbelix.com");
	}
	
	/**
	 * Joins every match in order with no separator and returns null when there is none; the
	 * pattern is compiled on every call.
	 */
	private String getMatcher(String regex, String source) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(source);
		StringBuffer sb = new StringBuffer("");
		while(matcher.find()) {
			sb.append(matcher.group());
		}
		if(sb.length() <= 0) return null;
		return sb.toString();
	}
	
	/**
	 * Closes the activity passed to the constructor.
	 */
	public class CloseOnclickListener implements View.OnClickListener{
		Context context;
		Activity activity;
		public CloseOnclickListener(Context context, Activity activity) {
			super();
			this.context = context;
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// Push buffers are needed for camera preview on older Android versions; newer versions set
		// this type automatically.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
		}

		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		// Silent and vibrate ringer modes turn the beep off; vibration is still enabled.
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	/**
	 * Decoding is stopped synchronously before the camera driver is closed, so the handler does
	 * not keep using a closed camera.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		if (CameraManager.get() != null) {
			CameraManager.get().closeDriver();
		}
	}

	/**
	 * Dismissing the dialog here prevents a leaked window after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		if(dialog != null) {
			dialog.dismiss();
		}
		if (inactivityTimer != null) {
			inactivityTimer.shutdown();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * If opening the camera fails, the method returns quietly and no handler is created, so
	 * scanning never starts and no message is shown.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Guards against initializing twice for the same surface.
			if (!hasSurface) {
				hasSurface = true;
				initCamera(holder);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next resume registers the callback and waits for a new surface.
		hasSurface = false;
		if (mCamera != null) {

			holder.removeCallback(this);
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.lock();
			mCamera.release();
			mCamera = null;
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Resets the inactivity timer, gives beep and vibration feedback, and then routes the decoded
	 * text.
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();

		playBeepSoundAndVibrate();

		text = result.getText();
		analyticContent();
		return;

	}

	/**
	 * Builds the beep player only once. Using the music stream lets the volume keys control it. If
	 * loading fails, the player is dropped, so later scans skip the beep and only vibrate.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for VIBRATE_DURATION, which is 200 ms.
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Static, so the torch flag outlives a single activity instance; the light button toggles
	 * based on it.
	 */
	static boolean openLight = false;
	private long VIBRATE_DURATION = 200L;
	/**
	 * Rewinds after each beep so the next start plays from the beginning.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};
	Dialog dialog;
	Handler dialogHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				finish();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Checks camera access by opening the default camera and releasing it at once; any exception,
	 * such as a denied permission or a busy camera, counts as unusable.
	 */
	public boolean isCameraCanUse() {
		boolean canUse = true;
		try {
			mCamera = Camera.open();
		} catch (Exception e) {
			canUse = false;
		}
		if (canUse) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}

		return canUse;
	}
	
	/**
	 * Swaps the button icon and the torch state together with the static flag; exceptions are only
	 * printed.
	 */
	View.OnClickListener lightBtnOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				ImageView bt = (ImageView) v ;
				boolean isOpen = openLight;
				if (isOpen) {
					bt.setImageResource(R.drawable.scan_button_light);
					CameraManager.get().openLight(false);
					openLight = false;
				} else {
					bt.setImageResource(R.drawable.selected_scan_button_light);
					CameraManager.get().openLight(true);
					openLight = true;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	ImageView lightBtn;
	TextView tv_openLight;
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_capture;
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
		return "扫一扫";
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {

		// finish only schedules closing, so the rest of setup still runs when the camera is
		// unusable.
		if (!isCameraCanUse()) {
			Toast toast = Toast.makeText(this, "摄像权限未开通", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, -150);
			toast.show();
			finish();
		}
		// 初始
		CameraManager.init(getApplication());
		
		ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
		
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		
		tv_activity_title.setText("扫一扫");

		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		captureView = (FrameLayout) findViewById(R.id.captureView);
		
		// The tip's top padding is three fifths of the screen height minus 30 px; for example, a
		// height of 1920 gives 1152 - 30 = 1122, which places the tip below the viewfinder center.
		int height = AndroidUtil.getScreenHeight(this);
		TextView tips = new TextView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tips.setLayoutParams(params);
		tips.setTextColor(Color.WHITE);
		tips.setText("将二维码/条形码放置在屏幕中央");
		tips.setPadding(0, height*3/5 - 30, 0, 0);
		tips.setGravity(Gravity.CENTER);
		captureView.addView(tips);
		
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		
		// Stays false until surfaceCreated fires.
		hasSurface = false;
		
		inactivityTimer = new InactivityTimer(this);
		
		lightBtn =  (ImageView) findViewById(R.id.openLight);
		
		lightBtn.setOnClickListener(lightBtnOnclickListener);
		
		inputBtn = (ImageView) findViewById(R.id.inputDcode);
		
		inputBtn.setOnClickListener(inputOnClockListener);
		
		imgDcodeBtn = (ImageView) findViewById(R.id.imgDcode);
		
		imgDcodeBtn.setOnClickListener(imgDcodeBtnOnclickListener);
		
		tv_openLight = (TextView) findViewById(R.id.tv_openLight);
		
		// The lookup service must exist before the first 13-digit decode, because analyticContent
		// calls it.
		BaseGsonService mBaseGsonService = new BaseGsonService(this, generateTag());
		catService = new GoodsDetailService(mBaseGsonService);
	}
	private GoodsDetailService catService;

	@Override
	protected void networkConnectted() {
		
	}

	@Override
	protected void networkDisconnectted() {
		
	}

}
