/*
 * Lists coupons with one checkbox each and caps how many can be checked at uplimit. Items are held
 * as T in the base adapter's mList but cast to Coupon, so the list must hold Coupon objects. A tap
 * on a row's check area flips both the checkbox and the coupon's checked flag; before checking,
 * upLimit counts the checked coupons across the whole list and, once the cap is reached, a Toast
 * is shown instead. Unchecking is never blocked.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.service.bean.cart.Coupon;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;

import java.util.List;

public class DiscountCouponsAdapter<T> extends AbBaseAdapter<T> {
    /**
     * Maximum number of coupons that may be checked at once, fixed at construction.
     */
    private int uplimit;

    public DiscountCouponsAdapter(Context context, List<T> list,int upLimit) {
        super(context, list);
        this.uplimit=upLimit;
    }

    @Override
    public View getAbView(final Context context, int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_cart_coupon_lv_item, null);
            hodler.tv_coupon_value = (TextView) convertView.findViewById(R.id.tv_coupon_value);
            hodler.tv_coupon_effective_date = (TextView) convertView.findViewById(R.id.tv_coupon_effective_date);
            hodler.cb_checked = (CheckBox) convertView.findViewById(R.id.cb_checked);
            hodler.rl_checked = (ViewGroup) convertView.findViewById(R.id.rl_checked);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // A list entry that is not a Coupon throws ClassCastException here.
        final Coupon mCoupon = (Coupon) mList.get(position);
        if (mCoupon != null) {
            hodler.tv_coupon_value.setText(mCoupon.getCardMoney() + "");
            hodler.tv_coupon_effective_date.setText("有效期至：" + mCoupon.getExpireTimeStr());
            // The checkbox is set from the coupon on each bind, so a recycled row shows this
            // coupon's state and not the last one's.
            hodler.cb_checked.setChecked(mCoupon.isChecked());
            final ViewHodler finalHodler = hodler;
            // Each bind replaces the listener, so it always acts on the coupon now shown in this
            // row.
            hodler.rl_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean ischecked = finalHodler.cb_checked.isChecked();
                    // With uplimit 2 and two coupons checked, tapping a third shows the Toast and
                    // changes nothing, while tapping a checked one unchecks it.
                    if(!ischecked && upLimit()){
                        Toast.makeText(context, "最多能选用"+uplimit+"张打折券！", Toast.LENGTH_LONG).show();
                    }else{
                        // View and model change together so the next upLimit count sees this
                        // coupon's new state.
                        finalHodler.cb_checked.setChecked(!ischecked);
                        mCoupon.setChecked(!ischecked);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Counts checked coupons and stops as soon as the count reaches uplimit. With uplimit 0 it
     * returns true even while no coupon is checked.
     */
    private boolean upLimit(){
        int current =0;
        // Scans the whole list, not only the rows on screen.
        for(int i = 0;i<mList.size();i++){
            if(((Coupon)mList.get(i)).isChecked()){
                current++;
                if(current>=uplimit){
                    return true;
                }
            }
        }
        // When uplimit is positive this line is reached only with current still below it, so it
        // returns false.
        return current>=uplimit;
    }
    class ViewHodler {
        TextView tv_coupon_value;
        TextView tv_coupon_effective_date;
        CheckBox cb_checked;
        ViewGroup rl_checked;
    }
}
