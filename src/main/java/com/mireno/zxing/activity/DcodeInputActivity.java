/*
 * Lets the user type a barcode by hand and look it up instead of scanning. The button listener
 * rejects short input, shows a loading layer over the container and passes the text to the goods
 * service together with handler. handler removes the loading layer on every reply and shows a
 * toast on failure. On a found product it opens the product page and closes this screen.
 */
package com.mireno.zxing.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.GetBarcodeInfoResponse;

/**
 * 输入条码界面
 */
@SuppressLint("HandlerLeak")
public class DcodeInputActivity extends AbBaseFragmentActivity {
	static boolean INPUT_OPEN = false;

	EditText inputText;
	Button inputBtn;
	Button topBtn;
	Button backBtn;
	TextView topTitle;

	private GoodsDetailService catService;
	private FrameLayout fl_dcodeinput_container;

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int getLayoutResID() {
		return com.mireno.activity.R.layout.activity_decodeinput;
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
	protected void onAbCreate(Bundle savedInstanceState) {
		// 设置标题
		tv_activity_title.setText("手动输入");
		// The whole title bar acts as a back button.
		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		// This must run before the button can be tapped, because the listener uses catService and
		// fl_dcodeinput_container.
		catService = new GoodsDetailService(mBaseGsonService);
		fl_dcodeinput_container = (FrameLayout)findViewById(com.mireno.activity.R.id.fl_dcodeinput_container);
		inputText = (EditText)findViewById(com.mireno.activity.R.id.inputDcodeText);
		inputBtn = (Button)findViewById(com.mireno.activity.R.id.inputDcodeBtn);
		inputBtn.setOnClickListener(inputBtnOnClickListener);
	}

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

    View.OnClickListener inputBtnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CharSequence barcode = inputText.getText();
			// Only the length is checked: fewer than 13 characters, for example "12345", shows a
			// toast. Longer or non-digit text is still sent to the service.
			if (barcode == null || barcode.length() < 13) {
				showToast(DcodeInputActivity.this, "您输入的条码有误，请重新输入", Toast.LENGTH_SHORT);
			}else {
				DcodeInputActivity.this.showLoadingLayout(fl_dcodeinput_container, null, true, true);
				catService.getBarcodeInfo(handler, barcode.toString());
			}
		}

    };

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading layer is removed before the switch, so it goes away for every message
			// code, including ones not handled below.
			DcodeInputActivity.this.dismissLoadingLayout(fl_dcodeinput_container);
			switch (msg.what) {
				case ResponseCode.ERROR:
					Toast.makeText(DcodeInputActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				case ResponseCode.WARN:
					// Falls back to a fixed message when the reply carries no object.
					showToast(DcodeInputActivity.this, msg != null && msg.obj != null ? msg.obj.toString() : "请求失败", Toast.LENGTH_SHORT);
					break;
				case ResponseCode.SUCCESS:
					if (msg.obj instanceof GetBarcodeInfoResponse) {
						GetBarcodeInfoResponse response = (GetBarcodeInfoResponse )msg.obj;
						// isOk "0" with a non-null result is the only found case. Any other reply,
						// including a missing result, shows the not-found toast.
						if (response != null && StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null) {
							String goodSn = response.getResult();
							Intent goodIntent = new Intent(DcodeInputActivity.this,
									GoodsDetailActivity.class);
							goodIntent.putExtra("productId", goodSn);
							goodIntent.putExtra("from", 0);
							// Unlike the scanner's path, this launch also sets isIndex to true.
							goodIntent.putExtra("isIndex", true);

							startActivity(goodIntent);

							DcodeInputActivity.this.finish();
						}else {
							showToast(DcodeInputActivity.this, "您查询的商品不存在", Toast.LENGTH_SHORT);
						}
					}
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

}
