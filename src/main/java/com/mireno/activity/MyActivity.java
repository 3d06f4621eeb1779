/*
 * Base activity for the app's screens. Each instance is added to the shared CacheData activity
 * list in onCreate and removed in onDestroy, and Umeng analytics calls are paired with onResume
 * and onPause. It builds plain alert dialogs and custom two-button dialogs, and sends message and
 * exception prompts through one DialogFactory held per activity. The BottomBar passed to
 * initBottomBar is kept so that the menu key can toggle its popup, so a subclass that receives the
 * menu key must call initBottomBar first.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.activity.background.BaseBackgroundActivity;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;

public abstract class MyActivity extends BaseBackgroundActivity{

	/**
	 * Set only by initBottomBar and read by onKeyDown when the menu key is pressed.
	 */
	private BottomBar mBottomBar;

	/** debug标签 */
	private final static String TAG = "MyActivity";

    /**
     * One factory per activity, built with the activity as its context and reused by both
     * getDialog overloads and by getExceptionDialog, so all of these prompts go through the same
     * instance.
     */
    DialogFactory dialogFactory = new DialogFactory(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Registered here and removed in onDestroy, so the list holds this activity only between
        // those two callbacks.
        CacheData.getInstance().listActivity.add(this);
    }

    /**
     * Builds the dialog but does not show it; its single positive button, labelled "确定", calls the
     * given listener.
     */
    public AlertDialog createDialog(Context context, String title, String msg,
            android.content.DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", listener);
        AlertDialog dia = builder.create();
        return dia;
    }


    /**
     * Looks the bar up by id in the current content view, so setContentView must run first; an id
     * that is not found passes null on to the overload.
     */
    public void initBottomBar(int bottomBarId, boolean showLine, int imageViewIndex) {
        BottomBar bottomBar = (BottomBar)this.findViewById(bottomBarId);
        initBottomBar(bottomBar, showLine, imageViewIndex);
    }

    /**
     * 菜单栏初始化
     * @param bottomBar 菜单栏
     * @param imageViewIndex 点亮按钮
     */
    public void initBottomBar(BottomBar bottomBar, boolean showLine, int imageViewIndex) {
        // Stored before setup so that onKeyDown reaches the same bar.
        mBottomBar = bottomBar;
        bottomBar.setBottomBar(this, showLine, imageViewIndex);
    }

    /**
     * 网络通信对话框
     * @param string 显示的文字
     * @return
     */
    protected DialogFactory getDialog(String string) {
        dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, string);
        return dialogFactory;
    }
    protected DialogFactory getDialog(int stringId) {
        dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, getString(stringId));
        return dialogFactory;
    }
    
    /**
     * 异常对话框
     * @param type 异常类型
     * @return
     */
    protected Dialog getExceptionDialog(int type){
    	String str = "";
    	// Each listed MException code maps to its own message; any other type, such as an unknown
    	// code, gets the generic network message.
    	if(type == MException.NOT_SD_CARD){
    		str = "未安装SD卡";
    	}else if(type == MException.NOT_ENOUGHT_SPACE){
    		str = "SD卡存储空间不足10M";
    	}else if(type == MException.EXCEPTION_JSON_PARSE){
    		str = "数据获取失败";
    	}else if(type == MException.EXCEPTION_NET_SOCKET_EXCEPTION){
    		str = "网络连接异常";
    	}else if(type == MException.EXCEPTION_NET_TIMEOUT){
    		str = "网络连接超时";
    	}else{
    		str = "网络异常";
    	}
        // The button closes the activity only when this is an ActivityProductDetail; in any other
        // activity the listener does nothing.
        dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
            @Override
            public void btnOnClickListener(View v) {
                if(MyActivity.this instanceof ActivityProductDetail){
        		   finish();
        		}
            }
        });
    	return dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, str);
    }

    /**
     * Returns the builder unshown, already titled with the notice string, so callers can add
     * buttons before calling show.
     */
    protected AlertDialog.Builder getDialogBuilder(int stringId){
        return new AlertDialog.Builder(this)
                .setTitle(ActivityUtil.getStr(this, R.string.notice))
                .setMessage(getString(stringId));
     }

    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
    
    @Override
	protected void onDestroy() {
    	// Unregistered before super.onDestroy, matching the add in onCreate.
    	CacheData.getInstance().listActivity.remove(this);
		super.onDestroy();
	}

    //提示信息
	public void displayToast(Context context,String data){
    	Toast toast = Toast.makeText(context, data, Toast.LENGTH_SHORT);
     	// Places the toast at the center of the screen with no offset instead of at its default
     	// position.
     	toast.setGravity(Gravity.CENTER, 0, 0);
     	toast.show();
	}

 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		boolean result = false;
 		switch(keyCode) {
 	      case KeyEvent.KEYCODE_MENU :
 	    	 // The menu key is consumed by returning true, so the superclass never sees it; every
 	    	 // other key goes to super.onKeyDown.
 	    	 mBottomBar.togglePopup();
 	         result = true;
 	         break;
 	      default :
 	         result = super.onKeyDown(keyCode, event);
 	         break;
 	   }
 	   return result;
	 } 

    public Dialog createDialog(Context context, String title, String content, boolean isShowCancelButton, final android.view.View.OnClickListener btn1Listener,
            final android.view.View.OnClickListener btn2Listener) {

        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the content being set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);

        LayoutInflater ll = LayoutInflater.from(context);
        View commonView = ll.inflate(R.layout.dialog_with_content_layout, null);
        dialog.setContentView(commonView);
        /** dialog的文本信息显示 */
        TextView txtMsg = (TextView) commonView.findViewById(R.id.message);
        // The title argument fills the message view, while the separate content text goes into the
        // content view below it.
        txtMsg.setText(title);
        final TextView button1 = (TextView) commonView.findViewById(R.id.button1);
        final TextView button2 = (TextView) commonView.findViewById(R.id.button2);
        final TextView textViewcontent = (TextView) commonView.findViewById(R.id.content);
        LinearLayout linearLayoutContent = (LinearLayout)commonView.findViewById(R.id.dilaog_content);
        // The content row is made visible only for text that is non-empty after trimming; null or
        // blank content leaves the row as the layout defines it.
        if(content!=null && !"".equals(content.trim())){
        	 linearLayoutContent.setVisibility(View.VISIBLE);
        	 textViewcontent.setText(content);
        }
        
        // Without the cancel button only button1 remains.
        if (isShowCancelButton == false) {
            button2.setVisibility(View.GONE);
        }
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs first with the tapped button as its view, then the
                // dialog dismisses itself, so callers never need to dismiss it.
                if (btn1Listener != null) {
                    btn1Listener.onClick(button1);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btn2Listener != null) {
                    btn2Listener.onClick(button2);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

}
