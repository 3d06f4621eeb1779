/*
 * Centred list dialog for picking male or female. The constructor builds two SexCheckBean rows and
 * pre-checks the one that matches the given sex. Each row tap flips that row's check mark, sends
 * the row's sex string as what 17 to the Handler when there is one, and closes the dialog one
 * second later.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.SexChooseDialogAdapter;
import com.mireno.bean.SexCheckBean;
import com.mireno.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class SexChooseDialog extends Dialog {
	private List<SexCheckBean> mSexList;
	private Handler mHandler;
	private String mSexChecked;
	private SexChooseDialogAdapter mSexChooseDialogAdapter;

	public SexChooseDialog(Context context, String sex, Handler handler) {
		super(context, R.style.myDialog);
		this.setContentView(R.layout.common_list_dialog);
		final Window window = this.getWindow();
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams wl = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		wl.width = (int) (screenWidth / 1.2);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		TextView view = (TextView) findViewById(R.id.common_list_dialog_title);
		view.setText("性别");

		mSexList = new ArrayList<>();
		mHandler = handler;

		SexCheckBean bean1 = new SexCheckBean();
		// sex must be non-null, since equals is called on it; any other value leaves both rows
		// unchecked.
		if (sex.equals("男")) {
			bean1.setChecked(true);
		} else {
			bean1.setChecked(false);
		}
		bean1.setSex("男");

		SexCheckBean bean2 = new SexCheckBean();
		if (sex.equals("女")) {
			bean2.setChecked(true);
		} else {
			bean2.setChecked(false);
		}
		bean2.setSex("女");

		mSexList.add(bean1);
		mSexList.add(bean2);

		ListView listView = (ListView) findViewById(R.id.common_list_dialog_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mSexList.get(position) != null) {
					// Relies on the adapter storing a ViewHolder as each row's tag.
					SexChooseDialogAdapter.ViewHolder holder = (SexChooseDialogAdapter.ViewHolder) view.getTag();
					SexCheckBean item = mSexList.get(position);
					if (item.isChecked()) {
						mSexList.get(position).setChecked(false);
						holder.iv_sex_chooose.setImageResource(R.drawable.checkbox_normal);
					} else {
						mSexList.get(position).setChecked(true);
						holder.iv_sex_chooose.setImageResource(R.drawable.checkbox_pressed);
					}
					mSexChooseDialogAdapter.notifyDataSetChanged();
					// The row's sex is sent whether the tap checked or unchecked it, and the other
					// row's flag is not changed.
					mSexChecked = ((SexCheckBean) parent.getAdapter().getItem(position)).getSex();
					if (mHandler != null) {
						Message msg = new Message();
						msg.what = 17;
						msg.obj = mSexChecked;
						mHandler.sendMessage(msg);
					}

					// 一秒后关闭对话框
					Handler handler = new Handler();
					// A new Handler on the calling thread delays dismissal by 1000 ms, which
					// leaves the updated tick visible for one second.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							SexChooseDialog.this.dismiss();
						}
					}, 1000);
				}
			}
		});

		// Assigned after the click listener is registered. This works because the listener only
		// reads the field when a row is tapped.
		mSexChooseDialogAdapter = new SexChooseDialogAdapter(context, mSexList);
		listView.setAdapter(mSexChooseDialogAdapter);
	}

}
