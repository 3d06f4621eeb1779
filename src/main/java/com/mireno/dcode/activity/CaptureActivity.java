/*
 * Runs a camera barcode scan screen and routes each piece of decoded text to a product page, an
 * in-app web page or a result screen. Text arrives three ways: handleDecode with a camera decode
 * result, imgHandler messages from ImgDcodeTask after the user picks an image, and codeHandler
 * replies from BarcodeTask. Each of these ends in the shared text field and analyticContent.
 * Camera startup waits for the preview surface: onResume opens the camera at once if hasSurface is
 * set, and otherwise surfaceCreated does. onPause quits the CaptureActivityHandler and closes the
 * camera driver, so each resume builds a new handler.
 */
package com.mireno.dcode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.ActivityProductDetailNew;
import com.mireno.activity.R;
import com.mireno.dcode.camera.CameraManager;
import com.mireno.dcode.decoding.BarcodeTask;
import com.mireno.dcode.decoding.CaptureActivityHandler;
import com.mireno.dcode.decoding.ImgDcodeTask;
import com.mireno.dcode.decoding.InactivityTimer;
import com.mireno.dcode.view.ViewfinderView;
import com.mireno.listener.CloseOnclickListener;
import com.mireno.web.activity.BGWebActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly and handles the decoded
 * result when a scan is successful.
 * 
 */
@SuppressLint("HandlerLeak")
public class CaptureActivity extends Activity implements
		SurfaceHolder.Callback {

	/**
	 * onActivityResult never tests this value; a result code of 99 from any request finishes this
	 * screen.
	 */
	private static final int REQUEST_CODE = 100;

	static final String TAG = "CaptureActivity";

	/**
	 * Created by initCamera and set back to null in onPause, so getHandler returns null while the
	 * camera is closed or failed to open.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed, which lets onResume reuse a surface that
	 * survived the pause instead of waiting for a callback.
	 */
	private boolean hasSurface;
	/**
	 * This and characterSet are only ever assigned null, so CaptureActivityHandler is always built
	 * with null formats and charset here.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Set in onResume: false whenever the ringer mode is not normal.
	 */
	private boolean playBeep;
	private boolean vibrate;

	Button backBtn;
	TextView titleText;
	Button topBtn;
	Button lightBtn;
	Button cancelBtn;
	Button inputBtn;
	Button imgDcodeBtn;

	/**
	 * Holds the latest decoded text; codeHandler reads it again when a BarcodeTask reply arrives,
	 * so it must not change while a lookup is running.
	 */
	String text;

	static boolean openLight = false;
	Dialog dialog;

	/**
	 * Opens manual entry; when that screen ends with result 99, onActivityResult finishes this
	 * screen too.
	 */
	OnClickListener inputOnClockListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent it = new Intent(CaptureActivity.this,DcodeInputActivity.class);
			startActivityForResult(it, REQUEST_CODE);
		}
	};

	OnClickListener imgDcodeBtnOnclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
				Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
				mIntent.addCategory(Intent.CATEGORY_OPENABLE);
				mIntent.setType("image/*");
				// 91 is the request code onActivityResult checks to start image decoding.
				startActivityForResult(mIntent, 91); 
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful pick with request 91 starts decoding, and a cancelled pick does
		// nothing; 99 is the result DcodeInputActivity sets after opening a product page.
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode == 91){
				Uri uri = data.getData();
				XLog.i(TAG, "img url:"+uri.toString());
				ContentResolver cr = this.getContentResolver();
				// The task reports progress and results back through imgHandler message codes 0, 1
				// and 2.
				ImgDcodeTask iTask = new ImgDcodeTask(imgHandler,cr);
				iTask.execute(uri);
			}
		}else if(resultCode == 99){
			this.finish();
		}
	}

	/**
	 * Code 0 shows progress, code 1 carries decoded text in the "text" bundle entry, and code 2
	 * analyzes the text field unchanged, which gives the no-content result when text is still
	 * null.
	 */
	Handler imgHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			case 0:
				// Each code 0 dismisses the previous dialog and replaces the field, so only the
				// latest dialog is hidden here or dismissed in onDestroy.
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = new ProgressDialog(CaptureActivity.this);
				((ProgressDialog) dialog).setMessage("正在解码中...");
				dialog.show();
			    break;
			case 1:
				if(dialog!=null && dialog.isShowing()){
					dialog.hide();
				}
				text = msg.getData().getString("text");
				analyticContent();
			    break;
			case 2:
				if(dialog!=null && dialog.isShowing()){
					dialog.hide();
				}
				analyticContent();
				break;
			default:
				break;
			}
			
		};
	};

	/**
	 * Handles BarcodeTask replies for camera and image scans: code 1 opens the product page for
	 * text and closes the scanner; every other code, 0 and 2 included, opens DcodeResultActivity
	 * in its no-content state.
	 */
	Handler codeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			Intent rtIt = new Intent(CaptureActivity.this,
					DcodeResultActivity.class);
			rtIt.putExtra("hasText", false);
			rtIt.putExtra("isUrl", false);
			switch (msg.what) {
			case 0:
				startActivity(rtIt);
				break;
			case 1: {// 跳转到商品详情页
				Intent it = new Intent(CaptureActivity.this,
						ActivityProductDetailNew.class);
				Bundle bd = new Bundle();
				bd.putBoolean("isBack", true);
				bd.putBoolean("isNeedInit", false);
				bd.putString("barcode", text);
				it.putExtras(bd);
				startActivity(it);
				// Finishing here means going back from the product page skips the scanner.
				CaptureActivity.this.finish();
				break;
			}
			case 2:
				startActivity(rtIt);
				break;
			default:
				startActivity(rtIt);
				break;
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * If CameraManager throws an IOException, it is logged and openLight keeps its old value.
	 */
	OnClickListener lightBtnOnclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				Button bt = (Button) v;
				// openLight is static, so the torch state is shared by all instances; onPause sets
				// it back to off, since closing the camera turns the torch off.
				if (openLight) {
					bt.setBackgroundResource(R.drawable.btn_gray);
					bt.setText("打开");
					CameraManager.get().openLight(false);
					openLight = false;
				} else {
					bt.setBackgroundResource(R.drawable.btn_gray_tap);
					bt.setText("关闭");
					CameraManager.get().openLight(true);
					openLight = true;
				}
			} catch (IOException e) {
				XLog.e(TAG, e.getMessage(), e);
			}
		}
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_capture);

		// CameraManager.init must run before any CameraManager.get() call in initCamera, onPause
		// or the light button.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		backBtn = (Button) findViewById(R.id.map_top_back);
		backBtn.setOnClickListener(new CloseOnclickListener(this,this));
		titleText = (TextView) findViewById(R.id.map_top_title);
		titleText.setText("扫描");
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBtn.setVisibility(View.INVISIBLE);

		lightBtn = (Button) findViewById(R.id.openLight);
		lightBtn.setOnClickListener(lightBtnOnclickListener);

		cancelBtn = (Button) findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new CloseOnclickListener(this,this));

		inputBtn = (Button) findViewById(R.id.inputDcode);
		inputBtn.setOnClickListener(inputOnClockListener);
		imgDcodeBtn = (Button) findViewById(R.id.imgDcode);
		imgDcodeBtn.setOnClickListener(imgDcodeBtnOnclickListener);
	}

	/**
	 * Routes text in four ways. Null or empty text gives a no-content result. Exactly 13 digits go
	 * to BarcodeTask: Pattern.matches needs the whole string, so "1234567890123" is sent there
	 * while a 14-digit string falls through to the URL checks. A URL-like substring on the site
	 * goes to BGWebActivity with JavaScript on, and any other URL goes to the result screen with a
	 * link. Any other text goes to the result screen as plain text.
	 */
	@SuppressLint({"WrongCall", "NewApi"})
	private void analyticContent() {
		Intent intent = new Intent(CaptureActivity.this,
				DcodeResultActivity.class);
		if (text == null || text.equals("")) {// 没有文本内容,直接展示
			intent.putExtra("hasText", false);
			intent.putExtra("isUrl", false);
			startActivity(intent);
		} else {// 有内容
			boolean ret = Pattern.matches("^[\\d]{13}", text);
			if (ret) {// 如果是商品条码，跳转到商品详情页
				BarcodeTask bdTask = new BarcodeTask(this, codeHandler);
				bdTask.execute(text);
			} else {
				// getMatcher keeps only the first matching substring, so words around a link are
				// dropped and only the link is passed on.
				String url = getMatcher(
						"[http|https]+://(\\w+(-\\w+)*)(\\.(\\w+(-\\w+)*))(\\S+)",
						text);
				if (url == null || url.equals("")) {// 不是网址
					intent.putExtra("hasText", true);
					intent.putExtra("isUrl", false);
					intent.putExtra("text", text);
					startActivity(intent);
				} else {// 是网址
					// The pattern only extracts a candidate; isSiteUrl must then also accept the
					// parsed URL before the page opens with JavaScript allowed.
					String bgUrl = getMatcher(
							"[http|https]+://(\\w+(-\\w+)*)(\\.(shop\\.example*))(\\S+)",
							text);
					if (bgUrl == null || bgUrl.equals("") || !isSiteUrl(bgUrl)) {// 非本站网址
						intent.putExtra("hasText", true);
						intent.putExtra("isUrl", true);
						intent.putExtra("text", url);
						startActivity(intent);
					} else {// 本站网址
						Intent it = new Intent(CaptureActivity.this,
								BGWebActivity.class);
						Bundle bd = new Bundle();
						bd.putString("url", bgUrl);
						bd.putBoolean("canUseJs", true);
						it.putExtras(bd);
						startActivity(it);
					}
				}
			}
		}
	}

	/**
	 * Accepts only an http or https scheme whose host ends with the site suffix including its
	 * leading dot, so a host equal to the bare suffix, or one that merely contains it elsewhere,
	 * is rejected. A backslash anywhere, or a missing scheme or host, also returns false.
	 */
	private static boolean isSiteUrl(String url) {
		if (url.indexOf('\\') >= 0) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (scheme == null || host == null) {
			return false;
		}
		// Locale.US keeps lowercasing stable under locales with special case rules.
		scheme = scheme.toLowerCase(Locale.US);
		host = host.toLowerCase(Locale.US);
		return ("http".equals(scheme) || "https".equals(scheme))
				&& host.endsWith(".shop.example");
	}

	/**
	 * Returns the first match in source. Returns null when
	 * nothing matches, never an empty string.
	 */
	private static String getMatcher(String regex, String source) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(source);
		// Only the first find is used; an empty match also leaves sb empty and yields null, so
		// callers never see "".
		StringBuffer sb = new StringBuffer("");
		if (matcher.find()) {
			sb.append(matcher.group());
		}
		if (sb.length() > 0) {
			return sb.toString();
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause sends no new surfaceCreated, so the camera is opened
		// directly.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push buffers are required for camera preview on old platform versions and ignored on
			// newer ones.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent or vibrate ringer mode turns off only the beep; vibrate is set to true on every
		// resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// initBeepSound builds the player only when none exists, so later resumes reuse it.
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped before the driver closes and then dropped, so the next initCamera
		// creates a fresh one.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
		openLight = false;
		lightBtn.setBackgroundResource(R.drawable.btn_gray);
		lightBtn.setText("打开");
	}

	@Override
	protected void onDestroy() {
		if (dialog != null) {
			dialog.dismiss();
		}
		if (mediaPlayer != null) {
			// Nulling the released player lets a later initBeepSound build a new one.
			mediaPlayer.release();
			mediaPlayer = null;
		}
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * If opening the driver throws, it returns without creating a handler, so no decoding runs and
	 * getHandler stays null until a later successful call.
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
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard opens the camera only once per surface, even if this callback repeats.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is not closed here; onPause does that.
		hasSurface = false;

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
	 * 接收扫描结果
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		// Feedback comes before routing because analyticContent may start another activity.
		inactivityTimer.onActivity();
		viewfinderView.drawResultBitmap(barcode);
		playBeepSoundAndVibrate();
		text = result.getText();
		analyticContent();
	}

	/**
	 * 放声音
	 */
	private static final float BEEP_VOLUME = 0.10f;
	/**
	 * Vibration length in milliseconds, passed to Vibrator.vibrate.
	 */
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * Loads the raw beep resource at BEEP_VOLUME, 10% on each channel; on IOException the player
	 * is dropped, and playBeepSoundAndVibrate then skips the sound.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			// Makes the hardware volume keys adjust the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 放声音和震动
	 */
	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

}
