/*
 * List adapter for cart promotion choices: each row shows the rule text and a check image whose
 * selected state mirrors the item's flag. Although generic in T, it casts every element to
 * PromotionsInfo, so the list must hold only those.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.cart.PromotionsInfo;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;

import java.util.List;

public class CartPromoInfoListAdapter<T> extends AbBaseAdapter<T> {

	public CartPromoInfoListAdapter(Context context, List<T> list) {
		super(context, list);

	}

	@Override
	public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		// A new row creates its holder and stores it in the tag; a recycled row takes the holder
		// back from the tag.
		if (convertView == null) {
			hodler = new ViewHodler();
			convertView = LayoutInflater.from(context).inflate(R.layout.menu_cart_promo_lv_item, null);
			hodler.tv_promo_value = (TextView) convertView.findViewById(R.id.tv_promo_value);
			hodler.rb_promo_checked = (ImageView) convertView.findViewById(R.id.rb_promo_checked);

			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}

		// mList comes from AbBaseAdapter; any element that is not a PromotionsInfo throws
		// ClassCastException here.
		PromotionsInfo promoinfo = (PromotionsInfo) mList.get(position);
		if (promoinfo != null) {
			// Both branches set the state so that a recycled row never keeps the previous item's
			// selection.
			if (promoinfo.isSelected()) {
				hodler.rb_promo_checked.setSelected(true);
			} else {
				hodler.rb_promo_checked.setSelected(false);
			}
			hodler.tv_promo_value.setText(promoinfo.getPromoRuleInfo());
		}
		return convertView;
	}

	class ViewHodler {

		ImageView rb_promo_checked;
		TextView tv_promo_value;
	}

}
