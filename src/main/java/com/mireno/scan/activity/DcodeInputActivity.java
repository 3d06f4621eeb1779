/*
 * Lets the user type a barcode and look it up. A click requires at least 13 characters, shows a
 * loading overlay and sends the code to getBarcodeInfo with this screen's handler. Each reply
 * removes the overlay. A successful reply with isOk "0" and a result opens goods detail and closes
 * this screen, and other outcomes show a toast.
 */
package com.mireno.scan.activity;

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

@SuppressLint("HandlerLeak")
public class DcodeInputActivity extends AbBaseFragmentActivity {

	EditText inputText;
	Button inputBtn;
	Button topBtn;
	Button backBtn;
	TextView topTitle;
	static boolean INPUT_OPEN = false;
	private FrameLayout fl_dcodeinput_container;
	
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	
	View.OnClickListener inputBtnOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			CharSequence barcode = inputText.getText();
			// Only the length is checked: "1234567890123" is sent, longer input is accepted as
			// well, and a 12-character entry gets the error toast.
			if (barcode != null && barcode.length() >= 13) {
				showLoadingLayout(fl_dcodeinput_container, null, true, true);
				catService.getBarcodeInfo(handler, barcode.toString());
			} else {
				showToast(DcodeInputActivity.this, "您输入的条码有误，请重新输入", Toast.LENGTH_SHORT);
				return;
			}
			
			
		}
	};
	/**
	 * Every reply removes the loading overlay first, so the screen never stays blocked. ERROR
	 * shows the text of msg.obj, and WARN shows it or falls back to a generic failure message when
	 * it is null.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			dismissLoadingLayout(fl_dcodeinput_container);
			switch (msg.what) {
				case ResponseCode.ERROR:
					Toast.makeText(DcodeInputActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				case ResponseCode.SUCCESS:
					if(msg.obj instanceof GetBarcodeInfoResponse){
						GetBarcodeInfoResponse response = (GetBarcodeInfoResponse) msg.obj;
						// A reply that is not "0", or that has no result, means the product was
						// not found.
						if(response != null && StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null){
							String goodSn = response.getResult();
							Intent goodIntent = new Intent(DcodeInputActivity.this,GoodsDetailActivity.class);
							goodIntent.putExtra("productId", goodSn);
							goodIntent.putExtra("from",0);
							goodIntent.putExtra("isIndex", true);
							startActivity(goodIntent);
							finish();
						} else {
							showToast(DcodeInputActivity.this, "您查询的商品不存在", Toast.LENGTH_SHORT);
						}
					}
					break;
				case ResponseCode.WARN:
					showToast(DcodeInputActivity.this, msg != null && msg.obj != null ? msg.obj.toString() : "请求失败", Toast.LENGTH_SHORT);
			}

			super.handleMessage(msg);
		}

	};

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
		return R.layout.activity_decodeinput;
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
		tv_activity_title.setText("手动输入");
		
		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

		// Built here so that it exists before the entry button gets its listener.
		catService = new GoodsDetailService(mBaseGsonService);
		fl_dcodeinput_container = (FrameLayout) findViewById(R.id.fl_dcodeinput_container);
		inputText = (EditText) findViewById(R.id.inputDcodeText);
		inputBtn = (Button) findViewById(R.id.inputDcodeBtn);
		inputBtn.setOnClickListener(inputBtnOnClickListener);
	}

	@Override
	protected void networkConnectted() {
		
	}

	@Override
	protected void networkDisconnectted() {
		
	}

	private GoodsDetailService catService;
}
