/*
 * Lets the user edit an invoice title passed in through the "invoice" extra and returns the
 * trimmed text to the caller with RESULT_OK when the finish button is pressed. Every way of
 * leaving without finishing, whether the back button, the system back key, or the bottom bar's
 * exit, goes through a confirmation dialog, and confirming finishes with no result set.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.view.DialogFactory;

public class ActivityInvoiceHead extends MyActivity {

	private EditText editTextInvoice;
	private static final int DIALOG_EXIT_CONFIRM = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityinvoicehead);
		BottomBar mBottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(R.id.rlfooter, false, 3);
		// Makes the bottom bar ask before leaving, matching the back button's confirmation.
		mBottomBar.setIsExitNeedConfirm(true);
		TextView textViewBack = (TextView)findViewById(R.id.textViewBack);
		textViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialog(DIALOG_EXIT_CONFIRM);
			}
		});
		editTextInvoice = (EditText)findViewById(R.id.editTextInvoice);
		Intent intent=getIntent();  
		// With no extra the field is set to null text, which shows as empty.
		editTextInvoice.setText(intent.getStringExtra("invoice"));
		TextView title=(TextView)findViewById(R.id.textView1);
		title.setText("发票抬头");
		TextView textViewFinish = (TextView)findViewById(R.id.textView2);
		textViewFinish.setText("完成");
		textViewFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String invoice = editTextInvoice.getText().toString();
				Intent intent = new Intent();
				// Surrounding spaces are removed before the text is handed back; an empty field
				// returns an empty string.
				intent.putExtra("invoice", invoice.trim());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Overridden so the system back key also asks before discarding edits instead of closing
		// at once.
		showDialog(DIALOG_EXIT_CONFIRM);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs created here are cached by the activity per id, so the factory and listener are
		// built only on the first showDialog call.
		Dialog dialog = null;
		switch (id) {
			case DIALOG_EXIT_CONFIRM:
				DialogFactory dialogFactory = new DialogFactory(this);
				// Confirmation dialog for leaving without saving
				dialog = dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, getString(R.string.dialog_confirm_exit_edit));
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						ActivityInvoiceHead.this.finish();
					}
				});
				break;
			default:
				// Unknown ids fall back to the base activity's dialogs.
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
