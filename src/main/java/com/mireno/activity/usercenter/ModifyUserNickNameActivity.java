/*
 * Lets the signed-in user edit a nickname and submit it. The intent's "nickname" extra pre-fills
 * the field. A text watcher strips disallowed characters and enables the submit button only when
 * the text is 3–50 GBK bytes long. A click sends the text through UserService.modifyUserInfo with
 * this activity's handler. The handler hides the loading layout and, on acceptance, stores the new
 * nickname locally and closes the screen; otherwise it shows the server message in the tip line.
 * The isShowing flag is set on submit and cleared in the handler, so a second request cannot start
 * while one is pending.
 */
package com.mireno.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ModifyUserNickNameActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.et_modify_nickname_nickname)
	private EditText et_modify_nickname_nickname;
	@ViewInject(R.id.btn_modify_nickname)
	private Button btn_modify_nickname;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_modify_nickname_tip)
	private TextView tv_modify_nickname_tip;
	@ViewInject(R.id.ib_clear_modify_nickname_nickname)
	private ImageButton ib_clear_modify_nickname_nickname;
	@ViewInject(R.id.ll_root_modify_user_nickname)
	private LinearLayout ll_root_modify_user_nickname;
	/**
	 * True from a submit click until the handler receives a reply; while it is set, further submit
	 * clicks are ignored.
	 */
	private boolean isShowing = false;

	/**
	 * Filled from the current user near the end of onAbCreate; stays null when no user is signed
	 * in, in which case the activity opens login and finishes.
	 */
	private String userId;
	private UserService mUserService;

	/**
	 * Default used when the activity was started without an intent.
	 */
	private String oldNickname="";

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_modify_nickname;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		mUserService=new UserService(mBaseGsonService);
		title.setText("修改昵称");
		Intent mIntent=getIntent();
		if(mIntent!=null){
			oldNickname=mIntent.getStringExtra("nickname");
		}
		ll_title_layout.setOnClickListener(mOnClickListener);
		btn_modify_nickname.setOnClickListener(mOnClickListener);
		ib_clear_modify_nickname_nickname.setOnClickListener(mOnClickListener);
		// A non-blank incoming nickname is shown and submit is enabled at once. The text watcher
		// is attached only afterwards, so this setText does not run the watcher's filter or length
		// checks.
		if(StringUtils.isNotBlank(oldNickname)){
			et_modify_nickname_nickname.setText(oldNickname);
			ib_clear_modify_nickname_nickname.setVisibility(View.VISIBLE);
			btn_modify_nickname.setEnabled(true);
			btn_modify_nickname.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
		}else{
			ib_clear_modify_nickname_nickname.setVisibility(View.INVISIBLE);
			btn_modify_nickname.setEnabled(false);
			btn_modify_nickname.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
		}
		tv_modify_nickname_tip.setText("为了更好的购物，请取一个昵称吧");
		tv_modify_nickname_tip.setTextColor(getResources().getColor(
				R.color.e919191));
		et_modify_nickname_nickname.setTextColor(getResources().getColor(
				R.color.e333333));
		et_modify_nickname_nickname.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Re-reads the whole field rather than using s, filters it, and writes the
						// filtered text back only if something was removed. That setText fires
						// this method again, but the second pass finds nothing to strip, so it
						// does not loop. Example: typing "ab c!" becomes "abc" and the cursor
						// moves to the end, position 3.
						String editable=et_modify_nickname_nickname.getText().toString().trim();
						 String str = stringFilter(editable.toString());
						if(!editable.equals(str)){
							et_modify_nickname_nickname.setText(str);
							
							//设置新的光标所在位置  
		                    et_modify_nickname_nickname.setSelection(str.length());  
						}
						try {
							if(StringUtils.isBlank(str)){
								tv_modify_nickname_tip.setText("为了更好的购物，请取一个昵称吧");
								tv_modify_nickname_tip.setTextColor(getResources().getColor(
										R.color.e919191));
								et_modify_nickname_nickname.setTextColor(getResources().getColor(
										R.color.e333333));
								ib_clear_modify_nickname_nickname.setVisibility(View.INVISIBLE);
								btn_modify_nickname.setEnabled(false);
								btn_modify_nickname.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
							}else{
								// Length is measured in GBK bytes, where an ASCII letter or digit
								// takes one byte and a Chinese character takes two. Example: "ab"
								// is 2 bytes and keeps submit disabled, "张三" is 4 bytes and
								// enables it, and 26 Chinese characters make 52 bytes and are
								// rejected.
								if(str.getBytes("gbk").length<3
										||str.getBytes("gbk").length>50){
									tv_modify_nickname_tip.setText("请输入3-50个字符作为昵称");
									tv_modify_nickname_tip.setTextColor(getResources().getColor(
											R.color.red));
									et_modify_nickname_nickname.setTextColor(getResources().getColor(
											R.color.red));
									ib_clear_modify_nickname_nickname.setVisibility(View.VISIBLE);
									btn_modify_nickname.setEnabled(false);
									btn_modify_nickname.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
								}else{
									tv_modify_nickname_tip.setText("为了更好的购物，请取一个昵称吧");
									tv_modify_nickname_tip.setTextColor(getResources().getColor(
											R.color.e919191));
									et_modify_nickname_nickname.setTextColor(getResources().getColor(
											R.color.e333333));
									ib_clear_modify_nickname_nickname.setVisibility(View.VISIBLE);
									btn_modify_nickname.setEnabled(true);
									btn_modify_nickname.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
								}
							}
						} catch (UnsupportedEncodingException e) {
							// Reached only if the GBK charset is unavailable; the length is then
							// counted in characters instead of bytes.
							e.printStackTrace();
							if(et_modify_nickname_nickname.getText().toString().trim().length()<3
									||et_modify_nickname_nickname.getText().toString().trim().length()>50){
								tv_modify_nickname_tip.setText("请输入3-50个字符作为昵称");
								tv_modify_nickname_tip.setTextColor(getResources().getColor(
										R.color.red));
								et_modify_nickname_nickname.setTextColor(getResources().getColor(
										R.color.red));
								ib_clear_modify_nickname_nickname.setVisibility(View.VISIBLE);
								btn_modify_nickname.setEnabled(false);
								btn_modify_nickname.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
							}
						}
					}
				});
		// Runs after the listeners are set up. Without a signed-in user, the login screen is
		// opened and this activity finishes.
		if (UserService.getCurrentUser(this) != null) {
			userId = UserService.getCurrentUser(this).getUserId();
		} else {
			UIDataUtil.goLogin(this);
			finish();
		}
	}

	/**
	 * Shared by the title bar, the submit button and the clear button, and dispatched by view ID.
	 */
	View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				ModifyUserNickNameActivity.this.finish();
				break;
			case R.id.btn_modify_nickname:
				// 修改昵称
				if (!isShowing) {// 是否已经显示等待显示
					ModifyUserNickNameActivity.this
							.showLoadingAnimationLayout(ll_root_modify_user_nickname);
					isShowing = true;
					mUserService.modifyUserInfo(mHandler, userId, et_modify_nickname_nickname.getText().toString(), "", "");
				}
				break;
			case R.id.ib_clear_modify_nickname_nickname:
				// Clearing the text fires the text watcher, which hides this clear button and
				// disables submit; the following lines reset the tip and the colors.
				et_modify_nickname_nickname.setText("");
				tv_modify_nickname_tip.setText("为了更好的购物，请取一个昵称吧");
				tv_modify_nickname_tip.setTextColor(getResources().getColor(
						R.color.e919191));
				et_modify_nickname_nickname.setTextColor(getResources().getColor(
						R.color.e333333));
				break;
			}
		}
	};
	/**
	 * Created on the activity's thread and receives the modifyUserInfo reply there. Every message
	 * ends the pending state and removes the loading layout before its code is examined, so an
	 * unlisted code only ends loading.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			isShowing = false;
			ModifyUserNickNameActivity.this
					.dismissLoadingAnimationLayout(ll_root_modify_user_nickname);
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				showToast(ModifyUserNickNameActivity.this, "修改昵称出错", Toast.LENGTH_SHORT);
				break;
			case ResponseCode.SUCCESS:// api请求成功
				// SUCCESS only means the call completed. A getIsOk() of "0" marks acceptance. Any
				// other value that carries a message shows that message in red in the tip line and
				// leaves the screen open for another try.
				if (msg.obj instanceof BaseResponse) {
					BaseResponse response = (BaseResponse) msg.obj;
					if (response != null
							&& response.getIsOk().equals("0")) {//成功
						showToast(ModifyUserNickNameActivity.this, "昵称修改成功", Toast.LENGTH_SHORT);
						// Saves the trimmed nickname in the local user info under the "nickname"
						// key before closing.
						UserService.modifyUserInfo(ModifyUserNickNameActivity.this, "nickname", et_modify_nickname_nickname.getText().toString().trim());
						finish();
					}else{
						if(response != null && StringUtils.isNotBlank(response.getMsg())){
							tv_modify_nickname_tip.setText(""+response.getMsg());
							tv_modify_nickname_tip.setTextColor(getResources().getColor(
									R.color.red));
							et_modify_nickname_nickname.setTextColor(getResources().getColor(
									R.color.red));
							ib_clear_modify_nickname_nickname.setVisibility(
									View.VISIBLE);
						}
					}
				}
				break;
			}
		};
	};
	
	/**  
     * 去掉字母、数字和汉字以外的字符
     * 
     * @param str  
     * @return 过滤后的字符串
     * @throws java.util.regex.PatternSyntaxException  
     */  
    public static String stringFilter(String str)throws PatternSyntaxException{      
           
        // Removes every character outside ASCII letters, digits and the CJK ideograph range
        // U+4E00–U+9FA5, so spaces and punctuation are dropped too. The pattern is compiled again
        // on each call, which happens once per text change.
        String   regEx="[^a-zA-Z0-9\u4E00-\u9FA5]";                      
        Pattern   p   =   Pattern.compile(regEx);      
        Matcher   m   =   p.matcher(str);     
        return   m.replaceAll("").trim();    
    }   
}
