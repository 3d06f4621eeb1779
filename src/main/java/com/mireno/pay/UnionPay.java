/*
 * Runs one payment through the UPOMP plugin in three stages. pay() records the order and user ids,
 * shows a progress dialog and starts a worker thread that submits the order through DataManager;
 * the worker stores the result in sor or error and posts 200, 0 or -1 to mHandler. On 200 the
 * handler serializes sor into the plugin's request XML, starts SplashActivity with it and sets
 * flag. A later onResume() call while flag is set reads UPOMP.getPayResult(), parses it with
 * parseXML into the instance fields, and reports to the IPayCallback, with true only for respCode
 * "0000".
 */
package com.mireno.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.SubmitOrderResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.unionpay.upomp.yidatec.controller.UPOMP;
import com.unionpay.upomp.yidatec.transactionmanage.SplashActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class UnionPay extends AbsPay {

	public static String TAG = UnionPay.class.getSimpleName();

	// 接收报文字段
	private String respCode;
	/**
	 * These fields, like respCode above, are filled by parseXML from elements of the same name,
	 * matched case-insensitively; onResume only reads respCode afterwards.
	 */
	private String merchant_name;
	private String merchant_Id;
	private String merchantOrder_Id;
	private String merchantOrder_Time;
	private String merchantOrder_Amt;
	private String merchantOrder_Desc;
	private String trans_Timeout;
	private String back_EndUrl;
	/**
	 * Start as empty strings and keep that value when the result XML has no sign or
	 * merchantPublicCert element.
	 */
	private String sign = "";
	private String merchantPublicCert = "";

	// 请求URL
	private String urlpath = "http://203.0.113.10:8080/pay/receive/mobile/submitorder.action";

	// 插件已打开标识
	private boolean flag = false;

	/**
	 * Set in pay() before the worker starts, and read by that worker as request arguments.
	 */
	String orderSn;
	String userId;
	/**
	 * Shown in pay() and dismissed in every mHandler branch, so the dialog closes whatever the
	 * outcome.
	 */
	private ProgressDialog progressDialog;

	public UnionPay(Activity parent) {
		super(parent);
		XLog.d("UnionPay", "parent=" + parent);
	}

	/**
	 * Stores the ids first because the worker started by submitOrder reads them; the dialog is
	 * shown before the request leaves.
	 */
	@Override
	public void pay(String orderSn, String userId) {
		this.orderSn = orderSn;
		this.userId = userId;
		progressDialog = ActivityUtil.getProgressDialog(getParent(), "正在加载银联控件");
		progressDialog.show();

		// Passes the mHandler field; a no-argument Handler binds to the Looper of the thread that
		// built this object, so handleMessage runs there, not on the worker.
		submitOrder(mHandler);
	}

	/**
	 * Written by the worker before it posts the message that makes mHandler read them.
	 */
	SubmitOrderResult sor;
	String error;

	/**
	 * Keeps the network call off the calling thread; the outcome is turned into a message code:
	 * rsc "1001" gives 200, any other rsc gives 0 with sor.error saved, and a StopException gives
	 * -1.
	 */
	private void submitOrder(final Handler mHandler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SubmitOrderResult datas = DataManager.getInstance(getParent())
							.getSubmitOrderResult(CacheData.getTerNo(getParent()), CacheData.getWeblogId(),
									orderSn, userId);
					if (datas instanceof SubmitOrderResult) {
						sor= datas;
						// Only "1001" counts as an accepted order; for example rsc "2000" stores
						// its error text and posts 0, which shows that text in a dialog.
						if (sor.rsc.equals("1001")) {
							XLog.d(TAG, "" + sor.error);
							mHandler.sendEmptyMessage(200);
						} else {
							error = sor.error;
							mHandler.sendEmptyMessage(0);
						}
					} else if ((Object) datas instanceof StopException) {
						mHandler.sendEmptyMessage(-1);
					}
				} catch (StopException e) {
					mHandler.sendEmptyMessage(-1);
					e.printStackTrace();
				}
			}
		}).start();
	}

	// 线程 结果处理
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				// Null here means serialization threw inside pluginXmlParameter, so the plugin is
				// not started and a toast is shown instead.
				String xml = pluginXmlParameter();
				if (xml == null) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					Toast.makeText(getParent(), "请求错误", Toast.LENGTH_SHORT).show();
					break;
				}
				// Starts the plugin with the request XML under "xml" and a fixed signature string
				// under "sign".
				Intent intent = new Intent(getParent(), SplashActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("xml", xml);
				// 签名数据
				mBundle.putString(
						"sign",
						"44C27E6A25E23BAE3391C0B3663BCFF37A59ED1505590FB5062C0E9C9E882255CE9CAC4AED172238C02FA7A7FD991279EB1F9D4793DFF95ECA6C1A55845FDB2BCD5B1AA04AD71C0C9AF27CEFB21F89C954EBAD232DF51A34E851CBF1DAA73B418E961E8EB09B9A5B8066512D57BCEAB092FA4971CE0B529CBDA68EC74BCBA4246C920C51B049DB6694A91A1B77DC5F21EC265D24AB7EEBC980C83396DD107F1EA42FB6513D710426B642D2A6EE0BD93D");
				intent.putExtras(mBundle);
				// Set before starting the plugin so the onResume call that follows its return
				// knows a result is waiting; without it onResume ignores the call.
				flag = true;
				XLog.d(TAG, "打开插件");
				getParent().startActivity(intent);

				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			// The server rejected the order; error holds the text saved by the worker.
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				ActivityUtil.getDialog(getParent(), error);
				break;

			// Handles -1 and any other unexpected code the same way.
			case -1:
			default:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				 Toast.makeText(getParent(), "请求错误", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	/**
	 * 将下单时获取到的参数组装成插件所需的xml
	 */
	private String pluginXmlParameter() {
		// Writes one upomp root carrying application="UpPay.Req", with one child element per sor
		// field, in the fixed order below. Any exception is logged and null returned, so the
		// caller only gets complete XML or null.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		String xmlParameter = null;
		try {
			serializer.setOutput(writer);
			serializer.startDocument("utf-8", true);
			serializer.startTag("", "upomp");// 标记开始
			serializer.attribute("", "application", "UpPay.Req");// 添加属性
			serializer.startTag("", "merchantName");
			serializer.text(sor.merchantName);
			serializer.endTag("", "merchantName");// 标记结束
			serializer.startTag("", "merchantId");
			serializer.text(sor.merchantId);
			serializer.endTag("", "merchantId");
			serializer.startTag("", "merchantOrderId");
			serializer.text(sor.merchantOrderId);
			serializer.endTag("", "merchantOrderId");

			serializer.startTag("", "merchantOrderTime");
			serializer.text(sor.merchantOrderTime);
			serializer.endTag("", "merchantOrderTime");

			serializer.startTag("", "merchantOrderAmt");
			serializer.text(sor.merchantOrderAmt);
			serializer.endTag("", "merchantOrderAmt");

			serializer.startTag("", "merchantOrderDesc");
			serializer.text(sor.merchantOrderDesc);
			serializer.endTag("", "merchantOrderDesc");

			serializer.startTag("", "transTimeout");
			serializer.text(sor.transTimeout);
			serializer.endTag("", "transTimeout");

			serializer.startTag("", "backEndUrl");
			serializer.text(sor.backEndUrl);
			serializer.endTag("", "backEndUrl");

			serializer.startTag("", "sign");
			serializer.text(sor.sign);
			serializer.endTag("", "sign");

			serializer.startTag("", "merchantPublicCert");
			serializer.text(sor.merchantPublicCert);
			serializer.endTag("", "merchantPublicCert");
			serializer.endTag("", "upomp");// 标记结束
			serializer.endDocument();
			// Reached only when every write succeeded, so a partial document is never returned.
			xmlParameter = writer.toString();
			XLog.d(TAG, "xmlParameter=" + xmlParameter);
		} catch (Exception e) {
			Log.e(TAG, "pluginXmlParameter failed", e);
		}
		return xmlParameter;
	}

	/**
	 * 返回参数解析
	 */
	protected void parseXML(InputStream in) throws Exception {
		// 实例化一个xml解析器
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入
		parser.setInput(in, "utf-8");

		// 取得当前事件
		int eventType = parser.getEventType();

		// Set at the closing upomp tag, so anything after the root element is not read.
		boolean done = false;

		while (eventType != XmlPullParser.END_DOCUMENT && !done) {

			switch (eventType) {
			case XmlPullParser.START_TAG:
				String nodename = parser.getName();
				// nextText moves the parser onto the element's END_TAG, and the next() at the loop
				// end moves past it; for example <upomp><respCode>0000</respCode></upomp> sets
				// respCode to "0000" and then stops at </upomp>.
				if (nodename.equalsIgnoreCase("respCode")) {
					respCode = parser.nextText();
				} else if (nodename.equalsIgnoreCase("sign")) {
					sign = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantPublicCert")) {
					merchantPublicCert = parser.nextText();
				} else if (nodename.equalsIgnoreCase("merchantName")) {
					merchant_name = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantId")) {
					merchant_Id = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantOrderId")) {
					merchantOrder_Id = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantOrderTime")) {
					merchantOrder_Time = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantOrderAmt")) {
					merchantOrder_Amt = parser.nextText();
				}else if (nodename.equalsIgnoreCase("merchantOrderDesc")) {
					merchantOrder_Desc = parser.nextText();
				}else if (nodename.equalsIgnoreCase("transTimeout")) {
					trans_Timeout = parser.nextText();
				}else if (nodename.equalsIgnoreCase("backEndUrl")) {
					back_EndUrl = parser.nextText();
				}
				break;
			case XmlPullParser.END_TAG:
				String nodeName = parser.getName();
				if (nodeName.equalsIgnoreCase("upomp")) {
					done = true;
				}
				break;
			}

			eventType = parser.next();
		}
	}

	/**
	 * Does its work once per plugin launch: flag is cleared first, so a second resume without a
	 * new launch does nothing.
	 */
	public void onResume() {
		IPayCallback callback = getPayCallback();
		if (flag == true) {
			flag = false;
			String prepayId = UPOMP.getPayResult();
			Log.d(TAG, "result=" + prepayId);
			// Cleared so a respCode from an earlier payment cannot turn this one into a success if
			// the new result lacks the element.
			respCode = null;
			// Parse errors are only printed; respCode then stays null or partly set, and the check
			// below reports failure unless "0000" was already read.
			try {
				ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(
						prepayId.getBytes());
				parseXML(tInputStringStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 返回码 respCode：0000 成功
			if ("0000".equals(respCode)) {
				callback.onCallback(true);
			}else{
				callback.onCallback(false);
			}
		}
	}
}
