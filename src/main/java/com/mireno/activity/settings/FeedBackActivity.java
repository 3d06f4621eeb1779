/*
 * Lets the user send feedback. On create it loads the feedback types from UserService and wraps
 * each one in a FeedBackType for FeedBackTypeDialog, and the chosen type comes back through
 * mHandler into mResult and the type label. Both text watchers and the type choice call
 * setButtonStatus, which enables submit only for 1 to 140 trimmed characters of feedback, a type
 * label that is not blank and an acceptable contact. Submitting builds FeedBackParams from the
 * fields, mResult and the current user. mSubmitFeedbackHandler then hides the loading layout and
 * finishes on success, and results from both calls arrive as Handler messages keyed by
 * ResponseCode.
 */
package com.mireno.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.FeedBackType;
import com.mireno.dialog.FeedBackTypeDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.NoContainsEmojiEditText;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.FeedBackTypeResponse;
import com.talnetra.bg.bean.user.FeedBackParams;
import com.talnetra.bg.bean.user.FeedBackTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends AbBaseFragmentActivity{
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.tv_feedback_choose_type)
	private TextView tv_feedback_choose_type;//题目
	@ViewInject(R.id.rl_feedback_type_layout)
	private RelativeLayout rl_feedback_type_layout;
	@ViewInject(R.id.et_feedback_suggestions)
	private NoContainsEmojiEditText et_feedback_suggestions;   //输入框
	@ViewInject(R.id.et_feedback_contact_method)
	private NoContainsEmojiEditText et_feedback_contact_method; //输入框下面内容
	@ViewInject(R.id.btn_feedback_submit)
	private Button btn_feedback_submit;//反馈该意见
	@ViewInject(R.id.tv_feedback_input_num)
	private TextView tv_feedback_input_num;
	@ViewInject(R.id.fl_feedback_root_layout)
	private FrameLayout fl_feedback_root_layout;
	
	/**
	 * Rebuilt on every tap of the type row from mFeedBackTypeList, so each dialog sees the list as
	 * it stands at that moment.
	 */
	private FeedBackTypeDialog mFeedBackTypeDialog;//反馈主题对话框
	/**
	 * Filled by mGetFeedbackTypeListHandler with one wrapper per server type and handed directly
	 * to each dialog that is created.
	 */
	private List<FeedBackType> mFeedBackTypeList; //意见反馈类型的model
	/**
	 * Set only by mHandler when the dialog reports a pick; while it is null the submitted params
	 * carry no type fields.
	 */
	private FeedBackType mResult = null;
	private List<FeedBackTypeBean> feedBackTypeListBean;//意见反馈 具体的model
	private UserService userService;
	/**
	 * True while the submit loading layout is shown, so that it is shown once and dismissed once.
	 */
	private boolean isShowLoadingDialog=false;
	
	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		userService=new UserService(this.mBaseGsonService);
		mFeedBackTypeList=new ArrayList<FeedBackType>();
		feedBackTypeListBean=new ArrayList<FeedBackTypeBean>();
		title.setText(getResources().getString(R.string.feedback_title));
		ll_title_layout.setOnClickListener(mOnClickListener);
		btn_feedback_submit.setOnClickListener(mOnClickListener);
		rl_feedback_type_layout.setOnClickListener(mOnClickListener);
		setButtonStatus();
		//监听反馈输入框内容变化
		et_feedback_suggestions.addTextChangedListener(new TextWatcher() {
			 @Override
	            public void onTextChanged(CharSequence s, int start, int before,
	                    int count) {
	            }
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count,
	                    int after) {
	            }
	            @Override
	            public void afterTextChanged(Editable s) {
	            	setButtonStatus();
	            }
		});
		//输入联系方式
		et_feedback_contact_method.addTextChangedListener(new TextWatcher() {
			 @Override
	            public void onTextChanged(CharSequence s, int start, int before,
	                    int count) {
	            }
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count,
	                    int after) {
	            }
	            @Override
	            public void afterTextChanged(Editable s) {
	            	setButtonStatus();
	            }
		});
		//加载反馈类型列表
		userService.getFeedBackTypeList(mGetFeedbackTypeListHandler);
	}
	
	/**
	 * Runs on create, after each edit of either field and after a type is picked. Lengths use the
	 * trimmed text, so "  ok  " counts as 2. When the trimmed feedback exceeds 140 characters the
	 * method returns without touching the button or the counter, which keep their last state.
	 */
	private void setButtonStatus(){
		if (et_feedback_suggestions.getText().toString().trim().length()<=140) {
			// All three must hold: feedback that is not empty, a type label that is not blank, and
			// a contact accepted by checkContackWay.
			if ((et_feedback_suggestions.getText().toString().trim().length()>0)&&StringUtils.isNotBlank(tv_feedback_choose_type.getText().toString())&&checkContackWay()) {
				btn_feedback_submit.setEnabled(true);
				btn_feedback_submit.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
			}else {
				btn_feedback_submit.setEnabled(false);
				btn_feedback_submit.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
			}
			tv_feedback_input_num.setText(String.valueOf(et_feedback_suggestions.getText().toString().trim().length()));
		}
	}
	
	/**
	 * Returns true for a blank contact, since the field is optional. Otherwise it returns true if
	 * any of the three checks accepts the trimmed text.
	 */
	private boolean checkContackWay() {
		boolean ret=false;
		String contactWayString=et_feedback_contact_method.getText().toString().trim();
		if (StringUtils.isNotBlank(contactWayString)) {
			//如果是邮箱 座机 手机 QQ号也符合这里 所以不作限制
			if (AndroidUtil.isEmail(et_feedback_contact_method.getText().toString().trim())) {
				ret=true;
			}
			if(AndroidUtil.IsMobilePhone(et_feedback_contact_method.getText().toString().trim())){
				ret=true;
			}
			// A numeric entry passes only up to 15 characters: a 15-digit string is accepted,
			// while a 16-digit one is accepted only if an earlier check already set ret.
			if (AndroidUtil.isNumberic(et_feedback_contact_method.getText().toString().trim())) {
				if (contactWayString.length()<=15) {
					ret=true;
				}
			}
		}else {
			//不输入 也能反馈
			ret=true;
		}
		return ret;
	}
	
	/**
	 * 获取反馈类型列表的Handler
	 */
	private Handler mGetFeedbackTypeListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Error and warning codes show the text of the message object, and a relogin code
			// sends the user to the login screen.
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(FeedBackActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;			
			case ResponseCode.SUCCESS:
				if (msg.obj != null && msg.obj instanceof FeedBackTypeResponse){
					FeedBackTypeResponse response=(FeedBackTypeResponse)msg.obj;
					if (response!=null) {
						// Only isOk "0" counts as success; any other value shows the server's msg
						// if it is not blank.
						if (response.getIsOk().equals("0")) {
							//api请求成功后，处理相关种类，同时为默认选择的种类传一个标识 
							feedBackTypeListBean=response.getResult();
							// Appends to the existing list rather than replacing it, so the
							// dialog's list holds everything each successful response added.
							if (feedBackTypeListBean!=null&&feedBackTypeListBean.size()>0&&mFeedBackTypeList!=null) {
								for (int i = 0; i < feedBackTypeListBean.size(); i++) {
									FeedBackType fbt=new FeedBackType();
									fbt.setChecked(false);
									// Only the first type is pre-checked. This sets neither
									// mResult nor the label, so submit stays disabled until a type
									// is picked through the dialog.
									if (i==0) {
										//第0个选中
										fbt.setChecked(true);
									}
									fbt.setType(feedBackTypeListBean.get(i));
									mFeedBackTypeList.add(fbt);
								}
							}
						}else {
							//请求未成功时提示服务端返回的信息
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(FeedBackActivity.this,response.getMsg().toString(), Toast.LENGTH_SHORT);
							}
						}
					}else {
						if (msg != null && msg.obj != null) {
							showToast(FeedBackActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				//未登录
				UIDataUtil.goLogin(FeedBackActivity.this);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 提交反馈意见的Handler
	 */
	private Handler mSubmitFeedbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismisses the loading layout before any response code is examined, so errors and
			// relogin also clear it.
			if (isShowLoadingDialog) {
				isShowLoadingDialog = false;
				dismissLoadingLayout(fl_feedback_root_layout);
			}
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(FeedBackActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;			
			case ResponseCode.SUCCESS:
				if (msg.obj != null && msg.obj instanceof BaseResponse) {
					BaseResponse bsr = (BaseResponse) msg.obj;
					if (bsr != null) {
						if (bsr.getIsOk().equals("0")) {
							// Closing the screen is the only step taken on success; the fields are
							// not reset.
							showToast(FeedBackActivity.this,"提交成功！谢谢亲的宝贵意见", Toast.LENGTH_SHORT);
							finish();
						} else {
							if (StringUtils.isNotBlank(bsr.getMsg())) {
								showToast(FeedBackActivity.this,bsr.getMsg().toString(), Toast.LENGTH_SHORT);
							}
						}
					} else {
						if (msg != null && msg.obj != null) {
							showToast(FeedBackActivity.this,msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				// 未登录
				UIDataUtil.goLogin(FeedBackActivity.this);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 反馈类型列表结果对应的Handler
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Messages with what 17 carry the dialog's selected FeedBackType in obj. After it is
			// copied into mResult, the label is updated and the button is re-evaluated.
			case 17:
				mResult = (FeedBackType) msg.obj;
				if (mResult != null && mResult.getType() != null) {
					tv_feedback_choose_type.setText(mResult.getType().getTypeName());
					setButtonStatus();
				}
				break;
			default:
				break;
			}
		};
	};
	
	private View.OnClickListener mOnClickListener=new View.OnClickListener() {
		
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.rl_feedback_type_layout:
				//显示反馈类型对话框
				mFeedBackTypeDialog=new FeedBackTypeDialog(FeedBackActivity.this,"反馈类型", false, mHandler, mFeedBackTypeList);
				if (mFeedBackTypeDialog!=null&&!mFeedBackTypeDialog.isShowing()) {
					mFeedBackTypeDialog.show();
				}
				break;
			case R.id.btn_feedback_submit:
				// The flag keeps the loading layout from being shown twice; the request below is
				// sent in either case.
				if (!isShowLoadingDialog) {
					isShowLoadingDialog = true;
					showLoadingLayout(fl_feedback_root_layout, "正在提交...", false, true);
				}
				FeedBackParams feedback=new FeedBackParams();
				feedback.setContactWay(et_feedback_contact_method.getText().toString().trim());
				// Type id, code and name come only from the selected type, and with no selection
				// they stay unset.
				if (mResult!=null) {
					if (mResult.getType()!=null) {
						feedback.setTypeId(mResult.getType().getTypeId());
						feedback.setTypeCode(mResult.getType().getTypeCode());
						feedback.setTypeName(mResult.getType().getTypeName());
					}
				}
				// The user id is set only when a current user exists.
				if (UserService.getCurrentUser(FeedBackActivity.this)!=null) {
					feedback.setUserId(UserService.getCurrentUser(FeedBackActivity.this).getUserId());
				}
				feedback.setFeedback(et_feedback_suggestions.getText().toString().trim());
				feedback.setAppVersion(AndroidUtil.getCurrentAppVersion(FeedBackActivity.this));
				userService.submitFeedBack(mSubmitFeedbackHandler, feedback);
				break;
			default:
				break;
			}
		}
	};

	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_feedback;
	}

	
	@Override
	protected View getLayoutView() {
		return null;
	}

	
	@Override
	protected void registerBroadcast() {

	}

	
	@Override
	protected void unregisterBroadcast() {

	}

	
	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	
	@Override
	protected void networkConnectted() {

	}

	
	@Override
	protected void networkDisconnectted() {

	}
	
	@Override
	protected void onDestroy() {
		// Clears both lists and drops any messages already queued on the three handlers, so
		// pending network results or dialog picks are not handled after destruction.
		super.onDestroy();
		if (feedBackTypeListBean!=null) {
			feedBackTypeListBean=null;
		}
		if (mFeedBackTypeList!=null) {
			mFeedBackTypeList=null;
		}
		if(mHandler!=null){
			mHandler.removeCallbacksAndMessages(null);
		}
		if(mGetFeedbackTypeListHandler!=null){
			mGetFeedbackTypeListHandler.removeCallbacksAndMessages(null);
		}
		if(mSubmitFeedbackHandler!=null){
			mSubmitFeedbackHandler.removeCallbacksAndMessages(null);
		}
	}

}
