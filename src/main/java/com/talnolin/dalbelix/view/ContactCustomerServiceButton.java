/*
 * Button with a fixed background that, when tapped, asks for confirmation in a dialog and then
 * opens the phone dialer with the support number filled in.
 */
package com.talnolin.dalbelix.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.mireno.activity.R;
import com.mireno.view.DialogFactory;

/**
 * ClassName: ContactCustomerServiceButton <br/>
 * Function: 拨打客服电话按钮 <br/>
 */
public class ContactCustomerServiceButton extends Button implements
		android.view.View.OnClickListener {

    public ContactCustomerServiceButton(Context context) {
        this(context, null);
    }

    public ContactCustomerServiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The background and click listener are set after super, so they replace any given in XML; a
     * listener set later would replace the dialog behaviour.
     */
    public ContactCustomerServiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.contact_customer_service);
        setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		DialogFactory dialogFactory=new DialogFactory(getContext());
		dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME, "拨打4001234567");
		dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
			@Override
			public void btnOnClickListener(View v) {
				// ACTION_DIAL only opens the dialer with the number, so the user still places the
				// call.
				Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:4001234567"));
				getContext().startActivity(myIntentDial);
			}
		});

	}



}
