/*
 * Builds a centred list dialog from the common_list_dialog layout, with an optional styled title
 * and a ListView backed by the caller's DialogListAdapter. The window uses the same screen-width
 * divided by 1.2 sizing as the confirmation dialogs. The data list is appended to the adapter
 * before the adapter is attached, and item clicks go to the caller's listener when one is given.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.DialogListAdapter;
import com.mireno.bean.BeanForDialogAddress;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class EditAddressDialog extends Dialog {

	/** titleTextPosition、titleTextColor 传 -11 时使用默认值 **/
	public EditAddressDialog(Activity context, String title,
			int titleTextPosition, int titleTextColor,
			List<BeanForDialogAddress> dataSource, DialogListAdapter adapter,
			AdapterView.OnItemClickListener onItemClickListener) {
		super(context, R.style.myDialog);
		// 设置布局文件
		setContentView(R.layout.common_list_dialog);
		// 获取对话框当前的参数值
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		TextView tvTitle = (TextView) findViewById(R.id.common_list_dialog_title);
		if (StringUtils.isEmpty(title)) {
			tvTitle.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
			// -11 selects left alignment and a grey resource colour. Other values are used as
			// Gravity flags and a colour resource id respectively.
			if (titleTextPosition == -11) {
				tvTitle.setGravity(Gravity.LEFT);
			} else {
				tvTitle.setGravity(titleTextPosition);
			}
			if (titleTextColor == -11) {
				tvTitle.setTextColor(context.getResources().getColor(
						R.color.e919191));
			} else {
				tvTitle.setTextColor(context.getResources().getColor(
						titleTextColor));
			}
		}

		ListView listView = (ListView) findViewById(R.id.common_list_dialog_listview);
		// Rows are appended only when there is both an adapter and a non-empty list. A null
		// adapter is still passed to setAdapter, which leaves the list empty.
		if (adapter != null && dataSource != null && dataSource.size() > 0) {
			adapter.addToList(dataSource);
		}
		listView.setAdapter(adapter);
		if (onItemClickListener != null) {
			listView.setOnItemClickListener(onItemClickListener);
		}
	}
}
