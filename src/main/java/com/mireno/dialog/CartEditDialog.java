/*
 * Offers per-item cart actions in a centred dialog: moving the goods to favourites and deleting
 * the cart item. The type passed in decides whether the favourites option and its divider are
 * shown. Each choice dismisses the dialog and then calls OnEditLinstener, with goodsn for
 * favourites or cartItemId for delete.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class CartEditDialog extends Dialog implements View.OnClickListener {
	private TextView tv_edit_move_favorites, tv_edit_delete;
	private View v_driver_line2;
	private int type;
	private OnEditLinstener mLinstener;
	private String goodsn;
	private String cartItemId;
	public CartEditDialog(Context context, int type, String cartItemId,
			String goodsn) {
		super(context, R.style.Customdialog_theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cart_edit);
		Window window = this.getWindow();
		this.setCanceledOnTouchOutside(true);
		this.type = type;
		this.cartItemId = cartItemId;
		this.goodsn = goodsn;
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		initView();
	}

	private void initView() {
		tv_edit_move_favorites = (TextView) findViewById(R.id.tv_edit_move_favorites);
		tv_edit_delete = (TextView) findViewById(R.id.tv_edit_delete);
		v_driver_line2 = findViewById(R.id.v_driver_line2);
		tv_edit_move_favorites.setOnClickListener(this);
		tv_edit_delete.setOnClickListener(this);
		// Type 1 shows the favourites entry and its divider, and type 2 hides both; any other
		// value leaves them as the layout defines them.
		if (1 == type) {
			tv_edit_move_favorites.setVisibility(View.VISIBLE);
			v_driver_line2.setVisibility(View.VISIBLE);
		} else if (2 == type) {
			tv_edit_move_favorites.setVisibility(View.GONE);
			v_driver_line2.setVisibility(View.GONE);
		}

	}

	public interface OnEditLinstener {
		public void onMoveFavorites(String goodsn);

		public void onDelete(String id);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_edit_move_favorites:
			// Both actions do nothing, and leave the dialog open, until setEditLinstener has
			// supplied a listener.
			if (mLinstener != null) {
				dismiss();
				mLinstener.onMoveFavorites(goodsn);
			}
			break;
		case R.id.tv_edit_delete:
			if (mLinstener != null) {
				dismiss();
				mLinstener.onDelete(cartItemId);
			}
			break;
		}

	}

	/**
	 * Can be called any time after construction, since the listener is only read when an option is
	 * clicked.
	 */
	public void setEditLinstener(OnEditLinstener mLinstener) {
		this.mLinstener = mLinstener;
	}
}
