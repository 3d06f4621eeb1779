/*
 * Dialog for choosing a goods quantity from 1 up to a cap taken from the inventory. The
 * constructor sizes the window and calls initView. initView seeds the field from the passed
 * TextView, wires the minus, plus, sure and cancel controls, and installs the clamping watcher.
 * Minus and plus turn gray at the bounds. Sure writes the number back to the TextView and hands it
 * to the listener.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class ModifyGoodsNumDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * MIN_MARK stays 1. MAX_MARK starts at 50, acts as the upper cap inside the constructor, and
	 * is then replaced by the clamped inventory.
	 */
	private int MIN_MARK = 1;
	private int MAX_MARK = 50;
	private Context context;
	private TextView tv;
	private TextView tv_goods_num_sub;
	private TextView tv_goods_num_add;
	private EditText ed_goods_nums;
	private Button bt_sure;
	private Button bt_cancel;
	private onSureLinstener mLinstener;

	public ModifyGoodsNumDialog(Context context, TextView tv,int inventory,
			onSureLinstener linstenr) {
		super(context, R.style.Customdialog_theme);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_modify_goods_num);
		// Worked cases: inventory 8 gives 8; inventory 120 gives 50; inventory 0 or -3 passes the
		// first line unchanged and is raised to 1 by the next line.
		this.MAX_MARK = inventory>=MAX_MARK?MAX_MARK:inventory;
		this.MAX_MARK = MAX_MARK<1?1:MAX_MARK;
		this.tv = tv;
		this.context = context;
		this.mLinstener = linstenr;
		Window window = getWindow();
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		// The dialog takes 1/1.2 of the screen width, for example 900 pixels on a 1080-pixel
		// screen.
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		initView();
	}

	private void initView() {
		tv_goods_num_sub = (TextView) findViewById(R.id.tv_goods_num_sub);
		tv_goods_num_add = (TextView) findViewById(R.id.tv_goods_num_add);
		ed_goods_nums = (EditText) findViewById(R.id.ed_goods_nums);
		// With a null TextView the field starts empty, and Sure later writes only to the listener.
		if (tv != null) {
			ed_goods_nums.setText(tv.getText().toString());
			ed_goods_nums.setSelection(ed_goods_nums.length());
		}
		bt_sure = (Button) findViewById(R.id.bt_sure);
		bt_cancel = (Button) findViewById(R.id.bt_cancel);
		tv_goods_num_sub.setOnClickListener(this);
		tv_goods_num_add.setOnClickListener(this);
		bt_sure.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
		// The watcher is added after the field is seeded, so the initial text is not clamped. That
		// is why the initial gray state is worked out by hand below.
		setRegion(ed_goods_nums);
		// The soft keyboard is requested only once the dialog window is showing, and it targets
		// the quantity field.
		this.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(ed_goods_nums, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		String s_num = ed_goods_nums.getText().toString().trim();
		if (!TextUtils.isEmpty(s_num)) {
			int i_num = Integer.parseInt(s_num);
			// Grays minus at 1 and plus at MAX_MARK; values in between keep the layout's colors.
			if (i_num == 1) {
				tv_goods_num_sub.setTextColor(context.getResources().getColor(
						R.color.gray));
			}

			if (i_num == MAX_MARK) {
				tv_goods_num_add.setTextColor(context.getResources().getColor(
						R.color.gray));
			}
		}
	}

	/**
	 * Clamps typed values into range. setText here re-enters this watcher, and that second pass
	 * finds the value in range and stops. Text that fails to parse as an int is caught: spaces
	 * around digits are trimmed, digits still too long become MAX_MARK and anything else is cleared.
	 */
	private void setRegion(final EditText et) {
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					if (!TextUtils.isEmpty(s.toString().trim())) {
						// The parse uses the untrimmed text, so digits with surrounding spaces
						// fail here and are handled in the catch block.
						int num = Integer.parseInt(s.toString());
						// Example with MAX_MARK 8: typing "12" replaces the text with "8", and the
						// re-entered watcher finds 8 in range.
						if (num > MAX_MARK) {
							s = String.valueOf(MAX_MARK);
							et.setText(s);
							et.setSelection(s.length());
						} else if(num< MIN_MARK){
							s = String.valueOf(MIN_MARK);
							et.setText(s);
							et.setSelection(1);
						}
						// Both buttons are reset to black first, so a bound reached earlier does
						// not leave a button gray after the value moves away from it.
						if (!TextUtils.isEmpty(s)) {
							tv_goods_num_sub.setTextColor(context
									.getResources().getColor(R.color.black));
							tv_goods_num_add.setTextColor(context
									.getResources().getColor(R.color.black));

							int i_num = Integer.parseInt(s.toString());
							if (i_num == 1) {
								tv_goods_num_sub.setTextColor(context
										.getResources().getColor(R.color.gray));
							}

							if (i_num == MAX_MARK) {
								tv_goods_num_add.setTextColor(context
										.getResources().getColor(R.color.gray));
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					String text = s.toString().trim();
					et.setText(!TextUtils.isDigitsOnly(text) ? ""
							: text.equals(s.toString()) ? String.valueOf(MAX_MARK) : text);
					et.setSelection(et.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view. Each setText below passes through the watcher,
		// which redoes the button colors.
		switch (v.getId()) {
		case R.id.tv_goods_num_sub:
			String s_num = ed_goods_nums.getText().toString().trim();
			// An empty field is set to MIN_MARK by either minus or plus.
			if (TextUtils.isEmpty(s_num)) {
				 this.ed_goods_nums.setText(String.valueOf(MIN_MARK));
				this.ed_goods_nums.setSelection(1);
			} else {
				int i_num = Integer.parseInt(s_num);
				// At MIN_MARK the click does nothing, so the value never drops below 1.
				if (i_num > MIN_MARK) {
					this.ed_goods_nums.setText(String.valueOf(i_num - 1));
					this.ed_goods_nums.setSelection(this.ed_goods_nums
							.length());
				}
			}
			break;
		case R.id.tv_goods_num_add:
			String s_num1 = ed_goods_nums.getText().toString().trim();
			if (TextUtils.isEmpty(s_num1)) {
				ed_goods_nums.setText(String.valueOf(MIN_MARK));
				ed_goods_nums.setSelection(1);
			} else {
				int i_num = Integer.parseInt(s_num1);
				// At MAX_MARK the click does nothing, so plus never passes the cap.
				if (i_num < MAX_MARK) {
					ed_goods_nums.setText(String.valueOf(i_num + 1));
					ed_goods_nums
							.setSelection(this.ed_goods_nums.length());
				}
			}
			break;
		case R.id.bt_cancel:
			dismiss();
			break;
		case R.id.bt_sure:
			String newNums = ed_goods_nums.getText().toString().trim();
			// With an empty field Sure does nothing and the dialog stays open. A value above
			// MAX_MARK is capped again before it is written back and reported.
			if (!TextUtils.isEmpty(newNums)) {
				if (Integer.parseInt(newNums) > MAX_MARK) {
					newNums = String.valueOf(MAX_MARK);
				}
				if (tv != null) {
					tv.setText(newNums);
				}
				if (mLinstener != null) {
					mLinstener.onSure(Integer.parseInt(newNums));
				}
				dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Receives the confirmed quantity after it has been written to the TextView.
	 */
	public interface onSureLinstener {
		void onSure(int num);
	}

}
