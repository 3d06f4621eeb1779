/*
 * Shows a search box and reacts when the keyboard sends a search or enter action. If the text is
 * empty after trimming, it shows a dialog with the no-search-key message; in every handled case it
 * writes start and end log lines.
 */
package com.mireno.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;

public class ActivitySeacher extends MyActivity{
	private static final String TAG = "ActivitySeacher";
	//输入框seach
	private EditText editTextSeacher;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityseacher);
		editTextSeacher = (EditText)findViewById(R.id.editTextSeacher);
        editTextSeacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	// The key event is null when the soft keyboard sends an editor action, so a null
            	// event is handled as well as a key press.
            	if(event == null || event.getAction()==KeyEvent.ACTION_DOWN){
		            	// Only the search action or IME_NULL (the plain enter key) is acted on,
		            	// but any other action arriving on a down or null event is still consumed
		            	// by the return below.
		            	if((actionId==EditorInfo.IME_ACTION_SEARCH)||(actionId==EditorInfo.IME_NULL)){                      //判断是搜索或回车
		            		XLog.d(TAG,"搜索启动");
		            		XLog.d(TAG,""+actionId);
		            		String sea = editTextSeacher.getText().toString();
		                    if(TextUtils.isEmpty(sea.trim())){
		                    	//检查输入框信息
		                        getDialog(ActivityUtil.getStr(ActivitySeacher.this, R.string.noseacherkey));
		                    }
		            		XLog.d(TAG,"搜索结束");
		            	}
		            	// Returning true consumes the action so the editor's default handling does
		            	// not run; key-up events skip this branch and return false.
		            	return true;
            	}
            	return false;
            }  
        }); 
	}
	public void setBar(){}
}
