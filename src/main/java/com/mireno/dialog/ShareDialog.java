/*
 * Full-width share sheet anchored to the bottom of the screen that sends a goods item's name, link
 * and image to WeChat chat, WeChat moments or QQ through ShareUtil. The constructor builds a sized
 * image URL, and initView attaches one shared click listener to every row. Each share branch logs
 * an analytics event, turns off its own flag so that row ignores taps, and turns the flag back on
 * three seconds later through clickHandler. The QQ row is shown only when a Tencent instance is
 * passed in, and the QQ result comes back through BaseUiListener.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ShareUtil;
import com.elrelio.core.util.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tendcloud.tenddata.TCAgent;

/**
 * 类功能描述：分享菜单对话框
 */
public class ShareDialog extends Dialog {
	private Activity context;
	private String url;
	private String goodsName;
	private String goodsImageUrl;
	private ShareUtil shareUtil;
	private Tencent mTencent;
	/**
	 * Each share target has its own gate. A share starts only while the flag is true, so taps on
	 * the same target within three seconds of a share are ignored, but the other targets still
	 * respond.
	 */
	private boolean isWxClick = true;
	private boolean isFCClick = true;
	private boolean isQQClick = true;
	/**
	 * Created with no looper argument, so the delayed re-enable runnables run on the looper of the
	 * thread that built the dialog.
	 */
	private Handler clickHandler = new Handler() {
	};

	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_share_weixin: {
				if (isWxClick) {
					isWxClick = false;
					TCAgent.onEvent(context, "share");
					// The link goes into two argument positions. The image is the sized URL built
					// in the constructor, or an empty string when no image was given.
					shareUtil.shareWX(context, goodsName, url, url,
							goodsImageUrl);
					clickHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isWxClick = true;
						}
					}, 3000);
				}
				break;
			}
			case R.id.ll_share_friends: {
				if (isFCClick) {
					isFCClick = false;
					TCAgent.onEvent(context, "shareweixin");
					shareUtil.shareWXF(context, goodsName, url, url,
							goodsImageUrl);
					clickHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isFCClick = true;
						}
					}, 3000);
				}
				break;
			}
			case R.id.ll_share_qq: {
				if (isQQClick) {
					isQQClick = false;
					TCAgent.onEvent(context, "shareQQ");
					// Unlike the WeChat branches, QQ sharing also needs the Tencent instance and a
					// listener for the outcome.
					shareUtil.shareToQQFriends(context, goodsName, url, url,
							goodsImageUrl, new BaseUiListener(), mTencent);
					clickHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isQQClick = true;
						}
					}, 3000);
				}
				break;
			}
			case R.id.tv_cancel_share: {
				dismiss();
				break;
			}
			}
		}

	};

	public ShareDialog(Activity context, String url, String goodsName,
			String goodsImageUrl, Tencent mTencent) {
		super(context, R.style.myDialog);
		setContentView(R.layout.goods_detail_share_dialog);
		Window window = getWindow();
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams lp = window.getAttributes();
		int width = AndroidUtil.getScreenWidth(context);
		lp.width = width;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
		isWxClick = true;
		isFCClick = true;
		// When no instance is passed, mTencent stays null. initView reads mTencent to hide the QQ
		// row, so this assignment has to come before initView().
		if (mTencent != null) {
			this.mTencent = mTencent;
			isQQClick = true;
		}
		this.context = context;
		this.url = url;
		this.goodsName = goodsName;
		// Requested image edge in pixels: 150 density-independent units, so a density of 2.0 gives
		// 300. The value is passed as a string for both width and height.
		int pixel = (int) (150 * AndroidUtil.getDensity(context));
		this.goodsImageUrl = "";
		// 获取分享图片
		if (StringUtils.isNotBlank(goodsImageUrl)) {
			if (!StringUtils.contains(goodsImageUrl, "http://")
					&& !StringUtils.contains(goodsImageUrl, "https://")) {
				goodsImageUrl = "http://m1.ibanggo.com" + goodsImageUrl;
			}
			this.goodsImageUrl = ImageUrlUtil.getImgUrl(goodsImageUrl, ""
					+ pixel, "" + pixel, context);
		}
		initView();
		// shareUtil is read only inside onClick, so it can be assigned after the listeners are
		// attached.
		shareUtil = ShareUtil.getInstance(context);
	}

	private void initView() {
		LinearLayout ll_share_weixin = (LinearLayout) findViewById(R.id.ll_share_weixin);
		ll_share_weixin.setOnClickListener(shareOnClickListener);
		LinearLayout ll_share_friends = (LinearLayout) findViewById(R.id.ll_share_friends);
		ll_share_friends.setOnClickListener(shareOnClickListener);
		LinearLayout ll_share_qq = (LinearLayout) findViewById(R.id.ll_share_qq);
		ll_share_qq.setOnClickListener(shareOnClickListener);
		if (mTencent != null) {
			ll_share_qq.setVisibility(View.VISIBLE);
		} else {
			ll_share_qq.setVisibility(View.GONE);
		}
		TextView tv_cancel_share = (TextView) findViewById(R.id.tv_cancel_share);
		tv_cancel_share.setOnClickListener(shareOnClickListener);
	}

	private class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			// On success the toast shows the raw response's string form. onError and onCancel do
			// nothing, so failures and cancellations give no feedback.
			Toast.makeText(getContext(), response.toString(), Toast.LENGTH_SHORT)
		     .show();
		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}
	}

}
