/*
 * Shows a centred invoice dialog where the user ticks either a personal or a company title, types
 * the title and confirms. The shared click listener keeps the two flags isPerson and isCompany
 * mutually exclusive, and the confirm branch reads them together with the title field to decide
 * what to send. Results go back only as Messages on the Handler given to the constructor: what 17
 * carries an Invoice in obj, what 18 carries no obj, and cancel sends nothing.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.bean.Invoice;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;

/**
 * 发票dialog
 * 
 */
public class InvoiceDialog extends Dialog {

	private Activity context;
	private ImageView iv_person, iv_company;
	private EditText et_company_name;
	private Button btn_invoice_comfirm, btn_invoice_cancel;
	private TextView tv_invoice_third_part;// 发票标签

	private Handler mHandler;
	/**
	 * Both false means no invoice is wanted; the click listener never leaves both true at once.
	 */
	private boolean isPerson, isCompany;
	/**
	 * Only decides whether the tv_invoice_third_part label is shown, so it must be assigned before
	 * initView runs, which the constructor does.
	 */
	private boolean ishasStoreGoods = false;

	public InvoiceDialog(final Activity context, final Handler handler, boolean ishasStoreGoods) {
		super(context, R.style.myDialog);
		this.context = context;
		setContentView(R.layout.invoice_dialog);
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams wl = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		this.ishasStoreGoods = ishasStoreGoods;
		// The width is the screen width divided by 1.2 and truncated, so a 1080 px screen gives a
		// 900 px wide dialog.
		wl.width = (int) (screenWidth / 1.2);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		mHandler = handler;
		initView();
	}

	/**
	 * 初始化View以及事件绑定
	 */
	private void initView() {
		iv_person = (ImageView) findViewById(R.id.iv_person);
		iv_person.setOnClickListener(mClickListener);
		iv_company = (ImageView) findViewById(R.id.iv_company);
		iv_company.setOnClickListener(mClickListener);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		tv_invoice_third_part = (TextView) findViewById(R.id.tv_invoice_third_part);
		// Hidden by default and shown only when the constructor was told ishasStoreGoods is true.
		tv_invoice_third_part.setVisibility(View.GONE);
		if (ishasStoreGoods) {
			tv_invoice_third_part.setVisibility(View.VISIBLE);
		}
		et_company_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btn_invoice_comfirm = (Button) findViewById(R.id.invoice_dialog_btn_confirm);
		btn_invoice_comfirm.setOnClickListener(mClickListener);
		btn_invoice_cancel = (Button) findViewById(R.id.invoice_dialog_btn_cancel);
		btn_invoice_cancel.setOnClickListener(mClickListener);
	}

	/**
	 * 事件绑定
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_person:
				// Tapping the person box toggles it. Selecting it also clears the company flag and
				// pre-fills the title, and deselecting it empties the title.
				if (isPerson) {
					isPerson = false;
					iv_person.setImageResource(R.drawable.checkbox_normal);
					et_company_name.setText("");
				} else {
					isPerson = true;
					iv_person.setImageResource(R.drawable.checkbox_pressed);
					iv_company.setImageResource(R.drawable.checkbox_normal);
					isCompany = false;
					// 自动填充发票抬头
					et_company_name.setText("个人");
					//光标定位到末尾
					et_company_name.setSelection(et_company_name.getText().toString().length());
				}
				break;
			case R.id.iv_company:
				// Tapping the company box toggles it and clears the person flag on selection. The
				// title is emptied either way, so a pre-filled personal title never carries over.
				if (isCompany) {
					isCompany = false;
					iv_company.setImageResource(R.drawable.checkbox_normal);
				} else {
					isCompany = true;
					iv_company.setImageResource(R.drawable.checkbox_pressed);
					iv_person.setImageResource(R.drawable.checkbox_normal);
					isPerson = false;
				}
				et_company_name.setText("");
				break;
			case R.id.invoice_dialog_btn_confirm:
				// 既没选个人也没选单位
				if (!(isPerson || isCompany)) {
					// 就不开发票了
					Message msg = new Message();
					// Sent when neither box is ticked; the dialog closes with no Invoice object
					// attached.
					msg.what = 18;
					mHandler.sendMessage(msg);
					Toast.makeText(context, "未使用发票", Toast.LENGTH_SHORT).show();
					dismiss();
				}
				// 选了个人或者单位才能输入发票抬头
				else {
					String invoiceTitle = et_company_name.getText().toString();
					// An empty title keeps the dialog open with a prompt, whichever box is ticked,
					// and no message is sent.
					if (StringUtils.isEmpty(invoiceTitle) || invoiceTitle == null) {
						if (isCompany) {
							Toast.makeText(context, "请输入发票抬头", Toast.LENGTH_SHORT).show();
						}
						if (isPerson) {
							Toast.makeText(context, "请输入发票抬头", Toast.LENGTH_SHORT).show();
						}
						// 让抬头获取焦点
						et_company_name.setFocusable(true);
					} else {
						Invoice invoice = new Invoice();
						invoice.setCompany(invoiceTitle);
						// isPrivate is true only when the personal box was ticked; otherwise the
						// title is treated as a company name.
						invoice.setIsPrivate(isPerson);
						Message msg = new Message();
						msg.what = 17;
						msg.obj = invoice;
						mHandler.sendMessage(msg);
						dismiss();
					}
				}
				break;
			case R.id.invoice_dialog_btn_cancel:
				// Cancel closes the dialog without sending any message to the handler.
				dismiss();
				break;
			default:
				break;
			}
		}
	};

}
