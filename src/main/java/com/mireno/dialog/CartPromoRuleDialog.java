/*
 * Shows a full-width bottom dialog that lists promotions through CartPromoInfoListAdapter and lets
 * the user pick one. Tapping a row clears the selected flag on every entry of the list given to
 * the constructor and marks the tapped item. It then refreshes the adapter and reports the item to
 * OnCheckedListener. Selection is single-choice, and the dialog stays open after a pick.
 */
package com.mireno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalbelix.service.bean.cart.PromotionsInfo;
import com.mireno.activity.R;
import com.mireno.adapter.CartPromoInfoListAdapter;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class CartPromoRuleDialog extends Dialog {

	private ListView lv_cart_promoinfos;
	private CartPromoInfoListAdapter<PromotionsInfo> mCartPromoInfoListAdapter;
	private List<PromotionsInfo> mPromotionsInfos;
	private Context context;
	private OnCheckedListener listener;

	public CartPromoRuleDialog(Context context,
			List<PromotionsInfo> promotionsInfos) {
		super(context, R.style.myDialog);
		setContentView(R.layout.dialog_cart_promos_rule);
		this.mPromotionsInfos = promotionsInfos;
		this.context = context;
		Window window = this.getWindow();
		this.setCanceledOnTouchOutside(true);
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = screenWidth;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		initView();
		initData();
	}

	private void initView() {
		lv_cart_promoinfos = (ListView) findViewById(R.id.lv_cart_promoinfos);
	}

	/**
	 * Runs after initView, so the list view exists before the adapter and click handler are
	 * attached.
	 */
	private void initData() {
		mCartPromoInfoListAdapter = new CartPromoInfoListAdapter<PromotionsInfo>(
				context, mPromotionsInfos);
		lv_cart_promoinfos.setAdapter(mCartPromoInfoListAdapter);
		lv_cart_promoinfos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows whose item is not a PromotionsInfo, including a null item, are ignored
				// without changing any selection.
				if (parent.getItemAtPosition(position) instanceof PromotionsInfo) {
					PromotionsInfo mPromotionsInfo = (PromotionsInfo) parent
							.getItemAtPosition(position);
					// Clearing every flag before setting one keeps at most one promotion selected;
					// a null list skips the clearing.
					if (mPromotionsInfos != null) {
						for (int i = 0; i < mPromotionsInfos.size(); i++) {
							mPromotionsInfos.get(i).setSelected(false);
						}
					}
					if (mPromotionsInfo != null) {
						mPromotionsInfo.setSelected(true);
					}
					// Refreshes the rows so the new selection shows before the listener is told.
					mCartPromoInfoListAdapter.notifyDataSetChanged();
					if (listener != null) {
						listener.onChecked(mPromotionsInfo);
					}
				}
			}
		});
	}

	public interface OnCheckedListener {
		public void onChecked(PromotionsInfo val);
	}

	public void setListener(OnCheckedListener listener) {
		this.listener = listener;
	}

}
