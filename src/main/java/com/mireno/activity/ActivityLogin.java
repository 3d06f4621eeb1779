/*
 * Runs the login screen, which offers three ways to sign in: account and password, Alipay trusted
 * login, and Sina Weibo OAuth. The password and Weibo paths both run LoginTask against
 * DataManager. On success the user is cached in CacheData, and GetUnReadMSGTask fetches the
 * unread-message and cart counts before the screen closes. The Alipay path is a chain of steps:
 * AlipayTask gets a signed string from the server, handler passes it to MobileSecurePayer, and
 * mHandler parses the Alipay client's reply and uses the counter i to start the next step, ending
 * in UserCartCountTask. Both success endings either show the fast-register splash, start the
 * forwarded intent, or set RESULT_OK, and then finish.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.aplipay.MobileSecurePayHelper;
import com.talnolin.dalbelix.aplipay.MobileSecurePayer;
import com.talnolin.dalbelix.bean.User;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.IMBDataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.GetCartCountResult;
import com.talnolin.dalbelix.net.result.GetMessageIsReadCountResult;
import com.talnolin.dalbelix.net.result.LoginUserResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.util.validate.BaseValidator;
import com.talnolin.dalbelix.util.validate.ValidatorManager;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.StringUtil;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

/**
 * 用户登录界面
 */
@SuppressLint("HandlerLeak")
public class ActivityLogin extends MyActivity{

    private Context mContext = this;
    /**
     * Passed to MobileSecurePayer.pay in handler as the activity that the Alipay client call runs
     * against.
     */
    private ActivityLogin act = this;
	private static final String TAG = ActivityLogin.class.getSimpleName();

    /**
     * 快速登录
     */
    public static final int FASTLOGON = 0;
    /**
     * 获取data Auth token
     */
    public static final int DATAAUTH = 1;
    /**
     * 获取支付宝用户的详细信息
     */
    public static final int GETUSER = 2;

    /**
     * Shared progress dialog. It is created by the Weibo callback or by LoginTask.onPreExecute,
     * reused by GetUnReadMSGTask, and dismissed by whichever step ends the flow or by onDestroy.
     */
    private ProgressDialog dialog;

    /**
     * Extra key under which actionLogin stores the intent to open after login; both success paths
     * read it back from getIntent().
     */
    private static final String EXTRA_FORWARD_INTENT = "forward_intent";

    private TextView mBackBtn;
    private TextView mTitle;
    private TextView mNextBtn;
    private TextView mLogin;
    private TextView mRegister;
    private EditText mUserId;
    private EditText mPassword;

    private ValidatorManager mValidatorManager;

    /**
     * Only one instance of each task is kept; starting a new one first cancels the previous one
     * through Utility.cancelTaskInterrupt.
     */
    private GetUnReadMSGTask mGetUnReadMSGTask;
    private LoginTask mLoginTask;

    //支付宝登录
    RelativeLayout alipayLogin;
    /**
     * Holds the current Alipay step task; each new step cancels the previous one before replacing
     * this reference.
     */
    AlipayTask alipayTask;
    private AlertDialog alertDialog;

    /**
     * Filled from the Alipay client's replies in mHandler, then passed to the next AlipayTask
     * step.
     */
    private String token;
    /**
     * Alipay user id taken from the first successful client reply and persisted by saveAccount.
     * When the Alipay button is clicked it is still null unless an earlier round in this activity
     * set it.
     */
    private String appUid;

    /**
     * Name of the private SharedPreferences file that saveAccount writes to.
     */
    public static final String PREFS_NAME = "perfAccount";
    
    //新浪微博相关授权参数
    private Weibo mWeibo;
    RelativeLayout sinaWeiBoLogin;
    /**
     * Static, so the Weibo token set in AuthDialogListener.onComplete outlives this activity
     * instance and is shared across instances.
     */
    public static Oauth2AccessToken accessToken;
    private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://www.shop.example";

    /**
     * Starts the login screen and carries forwardIntent as a Parcelable extra. After a successful
     * login that intent is started only if isOwnActivity accepts it; otherwise RESULT_OK is set
     * for the caller.
     */
    public static void actionLogin(Context context, Intent forwardIntent) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.putExtra(EXTRA_FORWARD_INTENT, forwardIntent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        MobclickAgent.onEvent(this, "LoginActivityPV");
        dialogFactory = new DialogFactory(mContext);

        mBackBtn = (TextView) findViewById(R.id.textViewBack);
        mTitle = (TextView) findViewById(R.id.textView1);
        mTitle.setText(R.string.use_login);
        mNextBtn = (TextView) findViewById(R.id.textView2);
        mNextBtn.setVisibility(View.GONE);
        mLogin = (TextView) findViewById(R.id.loginBtn);
        mUserId = (EditText) findViewById(R.id.userId);
        mPassword = (EditText) findViewById(R.id.password);
        mRegister=(TextView) findViewById(R.id.freeReg);
        mRegister.setOnClickListener(mOnClickListener);
        mBackBtn.setOnClickListener(mOnClickListener);
        mLogin.setOnClickListener(mOnClickListener);

        // The validators keep a reference to the EditTexts and read their text when validation
        // runs, so building them once here is enough.
        UserNameValidator mUserNameValidator = new UserNameValidator(mUserId);
        PasswordValidator mPasswordValidator = new PasswordValidator(mPassword);
        mValidatorManager = new ValidatorManager();
        mValidatorManager.addValidator(mUserNameValidator);
        mValidatorManager.addValidator(mPasswordValidator);

        //支付宝登录
        alipayLogin = (RelativeLayout)findViewById(R.id.alipayLogin);
        alipayLogin.setOnClickListener(aliClickListener);
        
        //新浪微博事件绑定
        mWeibo = Weibo.getInstance(CONSUMER_KEY, REDIRECT_URL);
        sinaWeiBoLogin = (RelativeLayout)findViewById(R.id.sinaWeiBoLogin);
        sinaWeiBoLogin.setOnClickListener(sinaWeiBoClickListener);
    }
    
    View.OnClickListener sinaWeiBoClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
	        // The OAuth result comes back to AuthDialogListener, which then fetches the Weibo
	        // profile and starts the union login.
	        mWeibo.authorize(ActivityLogin.this, new AuthDialogListener());
		}
	};

    /**
     * Stores appUid under the key "account". commit writes synchronously, and saveAccount is
     * called from mHandler on the main thread.
     */
    private void saveAccount() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("account", appUid);
        // Commit the edits!
        editor.commit();
    }

    //支付宝登录
    View.OnClickListener aliClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Runs the secure-pay helper's detection before the login chain begins.
            MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(
                    ActivityLogin.this);
            mspHelper.detectMobile_sp();
            Utility.cancelTaskInterrupt(alipayTask);
            // Resets the step counter so that mHandler treats the next successful client reply as
            // the first one, which carries the token and userid.
            i = 1;
            // The token is null because no authorization exists yet; FASTLOGON asks the server to
            // sign using appUid alone.
            alipayTask = new AlipayTask(appUid, null);
            alipayTask.execute(FASTLOGON);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: any child activity that returns RESULT_OK makes this screen
        // report RESULT_OK and close.
        switch(resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling these tasks keeps their onPostExecute from working on a destroyed activity.
        Utility.cancelTaskInterrupt(mGetUnReadMSGTask);
        Utility.cancelTaskInterrupt(mLoginTask);
        if (alertDialog != null)
            alertDialog.dismiss();
        if (dialog != null)
        	dialog.dismiss();
        super.onDestroy();
    }

    /**
     * The result comes entirely from the validators, which read the EditTexts directly; each
     * failing validator shows its own toast.
     */
    private boolean check(String userName, String password) {
        return mValidatorManager.validateAll();
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives AlipayTask results on the main thread. For DATAAUTH, the signed info string goes to
     * MobileSecurePayer with mHandler and what=1, so the client's reply lands in mHandler case 1.
     * For GETUSER, the user is cached and the cart count is fetched. Any other what value,
     * including the FASTLOGON (0) that AlipayTask sends on failure, shows the signature error
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATAAUTH:
                	String info = msg.getData().getString("info");
                	XLog.i(TAG, info);
                    MobileSecurePayer msp = new MobileSecurePayer();
                    msp.pay(info, mHandler, 1, act);
                    break;
                case GETUSER:
                	LoginUserResult lresult = (LoginUserResult) msg.getData().getSerializable("userInfo");
                    // Alipay users get userName filled from userId when it is null or empty, and a
                    // fixed password string, before the user is cached.
                    if(lresult.userInfo.comeFrome!= null && lresult.userInfo.comeFrome.equals("ALIPAY")){
                    	lresult.userInfo.userName = ( lresult.userInfo.userName != null && !lresult.userInfo.userName.equals("") )? lresult.userInfo.userName: lresult.userInfo.userId;
                    	lresult.userInfo.password = "123456";
                    }
    				CacheData.saveUserInfo(getBaseContext(), Utility.convertUserToUserInfo(lresult.userInfo) ,true);
    				// Cancels any earlier cart-count task so that only one can finish the login.
    				Utility.cancelTaskInterrupt(userCartCountTask);
    				userCartCountTask = new UserCartCountTask(lresult.userInfo, lresult.quickRegFirstLogin);
    				userCartCountTask.execute();
                    break;
                default:
                    alertDialog = createDialog(ActivityLogin.this, "抱歉！", "数字签名发生错误，请稍后再试.", null);
                    alertDialog.show();
                    break;
            }
        }
    };
    UserCartCountTask userCartCountTask;

    /**
     * 处理支付宝客户端返回的结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every failure here, such as a missing marker making substring throw or a missing
            // JSON key, is caught at the bottom and only logged, so the chain stops silently.
            try {
                String ret = (String) msg.obj;
                XLog.e(TAG, "alipay result received, what = " + msg.what);
                switch (msg.what) {
                    case 1:
                        // Example: for a reply
                        // "resultStatus={9000};memo={};result={token="t"&userid="u"}", the start
                        // index is the index of "resultStatus=" plus 14, which is just past "{".
                        // The end index is the index of "};memo=", so the substring is "9000".
                        String tradeStatus = "resultStatus={";
                        int imemoStart = ret.indexOf("resultStatus=");
                        imemoStart += tradeStatus.length();
                        int imemoEnd = ret.indexOf("};memo=");
                        tradeStatus = ret.substring(imemoStart, imemoEnd);
                        // Only status 9000 advances the chain; any other status falls through
                        // without a message.
                        if (tradeStatus != null && tradeStatus.equals("9000")) {
                            String content = "result={";
                            // "result=" does not match inside "resultStatus=", so this finds the
                            // real result field. Its start plus 8 skips "result={", and the next
                            // "}" closes it. In the example above this yields the text
                            // token="t"&userid="u".
                            int iresultStart = ret.indexOf("result=");
                            iresultStart += content.length();
                            int iresultEnd = ret.indexOf("}", iresultStart);
                            // The inner text is handed to StringUtil.string2JSON with & as the
                            // separator. Values may keep their double quotes, which the lines
                            // below strip.
                            JSONObject cmap = StringUtil.string2JSON(ret.substring(iresultStart, iresultEnd), "&");
                            if (cmap == null) {
                                createDialog(ActivityLogin.this, "提示:", "支付宝无数据相应，请稍后再试", null).show();
                                break;
                            }
                            // 第一次返回取授权token，第二次返回取用户信息
                            switch (i) {
                                // The first 9000 reply gives the token and user id. appUid is
                                // saved, then the server is asked to sign the authorization
                                // request (DATAAUTH).
                                case 1:
                                    token = cmap.getString("token").replaceAll("\"", "");
                                    appUid = cmap.getString("userid").replaceAll("\"", "");
                                    saveAccount();
                                    Utility.cancelTaskInterrupt(alipayTask);
                                    alipayTask = new AlipayTask(appUid, token);
                                    alipayTask.execute(DATAAUTH);
                                    break;
                                // The second reply gives a new token, which is used to fetch the
                                // user profile (GETUSER). Later replies with i of 3 or more match
                                // no case.
                                case 2:
                                    token = cmap.getString("token").replaceAll("\"", "");
                                    Utility.cancelTaskInterrupt(alipayTask);
                                    alipayTask = new AlipayTask(appUid, token);
                                    alipayTask.execute(GETUSER);
                                    break;
                                default:
                                    break;
                            }
                            // Advances the step only after a 9000 reply whose data parsed; the
                            // cmap == null path breaks out before this point.
                            i++;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                XLog.e(TAG, "alipay mHandler error", e);
            }
        }
    };


    /**
     * Final step of the Alipay path. It loads the cart count for the user returned by GETUSER and
     * then leaves the screen the same way the password path does.
     */
    private class UserCartCountTask extends AsyncTask<Void, Void, GetCartCountResult> {
        User user;
        boolean quickRegFirstLogin ;
        public UserCartCountTask(User user, boolean quickRegFirstLogin) {
            this.user = user;
            this.quickRegFirstLogin = quickRegFirstLogin ;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected GetCartCountResult doInBackground(Void... params) {
            // Runs off the main thread. A StopException is logged and null is returned, which
            // onPostExecute reports with the generic failure toast.
            DataManager dm = DataManager.getInstance(getBaseContext());
            GetCartCountResult result = null;
            String terNo = CacheData.getTerNo(getBaseContext());
            String weblogId = CacheData.getWeblogId();
            try {
                result = dm.getCartCount(terNo, weblogId, user.userId);
            } catch (StopException e) {
            	XLog.e(TAG, "get cart count error:" + user.userId, e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(GetCartCountResult result) {
            // The server code "1001" is treated as success here, as in every other server call on
            // this screen.
            if (result != null && result.rsc.equals("1001")) {
                handler.sendEmptyMessage(3);
                CacheData.getInstance().cartCount = result.cartNum;
                // The toast labels the user as an Alipay user, using the userName that handler may
                // have filled from userId.
                Toast.makeText(
                        ActivityLogin.this, getString(R.string.login_success_info, "支付宝用户:"+user.userName), Toast.LENGTH_SHORT
                ).show();
                // The first login after quick registration goes to the fast-register splash
                // instead of the forwarded intent.
                if (quickRegFirstLogin) {
                    ActivityFastRegisterSplash.actionFastRegisterSplash(ActivityLogin.this);
                } else {
                    // Forwarding happens only when the intent resolves to this app's package;
                    // otherwise the caller just receives RESULT_OK.
                    Intent forwardIntent = getIntent().getParcelableExtra(EXTRA_FORWARD_INTENT);
                    if (forwardIntent == null || !isOwnActivity(forwardIntent)) {
                        setResult(RESULT_OK);
                    } else {
                        XLog.d(TAG,"forwardIntent toString()"+forwardIntent.toString()) ;
                        XLog.d(TAG ,"forwardIntent toURI()"+forwardIntent.toURI()) ;
                        startActivity(forwardIntent);
                    }
                }
                finish();
            } else {
                Toast.makeText(ActivityLogin.this, "发生点小意外，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Step counter for Alipay client replies. The Alipay button resets it to 1 and mHandler
     * advances it after each successful reply.
     */
    int i = 1;

    /**
     * 支付宝远程调用任务
     */
    class AlipayTask extends AsyncTask<Integer, Object, Object> {


        String appUid;
        String token;
        
        /**
         * Saved from params in doInBackground so that onPostExecute knows which step produced the
         * result.
         */
        int type;
        /**
         * Just call new AlipayTask(appUid, token), The token is null when login with alipay
         * @param appUid
         * @param token
         */
        public AlipayTask(String appUid, String token) {
            this.appUid = appUid;
            this.token = token;
        }

        @Override
        protected Object doInBackground(Integer... params) {
        	// The caller passes exactly one step code: FASTLOGON, DATAAUTH or GETUSER.
        	type = params[0];
            IMBDataManager dMag = MBDataManager.getInstance(ActivityLogin.this);
            Map<String, String> rt = null;
            try {
                switch (type) {
                    case FASTLOGON:
                        rt = dMag.alipayTrustLoginSign(appUid);
                        break;
                    case DATAAUTH:
                        rt = dMag.alipayTrustAuthSign(token, appUid);
                        break;
                    case GETUSER:
                        // GETUSER returns the server's result object as is, while the other steps
                        // reduce their map to the "info" string below.
                        return dMag.alipayTrustLoginGetUser(token, appUid);
                    default:
                        break;
                }
            } catch (StopException e) {
            	// A StopException leaves rt null, so the step yields null and onPostExecute
            	// reports failure.
            	XLog.e(TAG, "call alipayTrustLoginSign faild, appUid = " + appUid, e);
            }
            // Example: {rsc=1001, info=S} returns S, while any other rsc, or a null map, returns
            // null.
            return  (rt != null && rt.get("rsc").equals("1001"))? rt.get("info") : null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // A null result sends FASTLOGON, which handler handles in its default branch with the
            // error dialog. A non-null result that matches neither branch below is dropped.
            if (result != null) {
            	if(type != GETUSER && result instanceof String) {
            		String sresult = (String) result;
            		Message msg = new Message();
                    // Signed strings from both FASTLOGON and DATAAUTH go to handler's DATAAUTH
                    // branch. The step that follows is decided by i in mHandler, not by this
                    // message.
                    msg.what = DATAAUTH;
                    Bundle data = new Bundle();
                    data.putString("info", sresult);
                    msg.setData(data);
                    handler.sendMessage(msg);
            	} else if(type ==GETUSER && result instanceof LoginUserResult) {
            		LoginUserResult lresult = (LoginUserResult) result;
            		Message msg = new Message();
            		Bundle bd = new Bundle();
            		bd.putSerializable("userInfo", lresult);
            		msg.what = GETUSER;
                    msg.setData(bd);
                    handler.sendMessage(msg);
            	}
            } else {
                handler.sendEmptyMessage(FASTLOGON);
            }
        }
    }
    
    /**
     * 微博授权回调
     *
     */
    class AuthDialogListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // Reads the uid, access_token and expires_in values from the OAuth result bundle.
            String sina_uid = values.getString("uid");
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            // ProgressDialog.show already displays the dialog. It is kept in the field so that
            // LoginTask.onPreExecute sees it showing and does not open a second one.
            dialog = ProgressDialog.show(ActivityLogin.this, "请稍候", getString(R.string.login_wait));
            dialog.show();//显示登录进度提示
            ActivityLogin.accessToken = new Oauth2AccessToken(token, expires_in);
            // The profile is requested only when the new token forms a valid session.
            if (ActivityLogin.accessToken.isSessionValid()) {
				UsersAPI usersAPI=new UsersAPI(ActivityLogin.accessToken);
				// The Weibo uid arrives as a string and is parsed to a long for the profile
				// request.
				usersAPI.show(Long.parseLong(sina_uid),
				new RequestListener() {
					//取用户信息失败：关掉登录进度提示并告诉用户（回调不在主线程）
					private final Runnable loginFailed = new Runnable() {
						@Override
						public void run() {
							ActivityUtil.dismissDialog(dialog);
							showToast("新浪微博登录失败，请稍后再试");
						}
					};

					@Override
					public void onIOException(IOException e) {
						XLog.e(TAG, "sina weibo login error", e);
						// Both error callbacks share the same Runnable, so the dialog and the
						// toast are handled alike for I/O and API errors.
						runOnUiThread(loginFailed);
					}

					@Override
					public void onError(WeiboException e) {
						XLog.e(TAG, "sina weibo login error", e);
						runOnUiThread(loginFailed);
					}

					@Override
					public void onComplete(String response) {
						ObjectMapper mapper =new ObjectMapper();
						try {
							// The profile JSON is parsed into a map with Jackson. Its "id" becomes
							// the openId and its "screen_name" becomes the nickname; a missing key
							// throws and is only logged below.
							Map<String, Object> map =mapper.readValue(response, new HashMap<String, Object>().getClass());
							String openId =  map.get("id").toString();
							String email="";
							String nickName =   map.get("screen_name").toString();
							// A non-empty comeFrom is what makes LoginTask call unionLoginUser
							// instead of the password login.
							String comeFrom = "sina";
							  Utility.cancelTaskInterrupt(mLoginTask);
							  //回调线程没有Looper，需先准备Looper才能创建并执行异步任务
							  Looper.prepare();
		                      mLoginTask = new LoginTask(openId, email, nickName,comeFrom);
		                      mLoginTask.execute();
		                      // Looper.loop keeps this callback thread serving its looper and does
		                      // not return unless that looper is quit.
		                      Looper.loop();
		                     
						} catch (Exception e) {
							XLog.e(TAG, "AuthDialogListener.onComplete", e);
						}  
					}
				});
            }
        }

        @Override
        public void onError(WeiboDialogError e) {
            // These toasts use the application context; the Weibo auth error, cancel and exception
            // callbacks only show a toast.
            Toast.makeText(getApplicationContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * 登录成功后加载未读消息数和购物车数
     * 
     */
    private class GetUnReadMSGTask extends AsyncTask<String, Object, Object[]> {
        /**
         * Second step of the password and Weibo paths, started by LoginTask after the user has
         * been cached.
         */
        private User user;
        private boolean quickRegFirstLogin;

        public GetUnReadMSGTask(User user, boolean quickRegFirstLogin) {
            this.user = user;
            this.quickRegFirstLogin = quickRegFirstLogin;
        }

        @Override
        protected void onPreExecute() {
            // Needs dialog to be non-null, which LoginTask.onPreExecute or the Weibo callback
            // ensures before this task starts.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        protected Object[] doInBackground(String... params) {
            String terNo = CacheData.getTerNo(getBaseContext());
            String weblogId = CacheData.getWeblogId();
            // The user id comes from CacheData, so this task must run after LoginTask has saved
            // the user.
            String userId = CacheData.getUserId(getBaseContext());
            // Slot 0 holds the unread-message result and slot 1 the cart result. Each slot holds
            // either the result or its StopException, so one failed call does not skip the other.
            Object[] result = new Object[2];
            // 获取未读消息数
            try {
                GetMessageIsReadCountResult gmircr = DataManager.getInstance(getBaseContext())
                        .getMessageIsReadCount(terNo, weblogId, userId);
                result[0] = gmircr;
            } catch(StopException e1) {
                e1.printStackTrace();
                result[0] = e1;
            }
            // 获取购物车数目
            try {
                GetCartCountResult gccr = DataManager.getInstance(getBaseContext())
                        .getCartCount(terNo, weblogId, userId);
                result[1] = gccr;
            } catch(StopException e1) {
                e1.printStackTrace();
                result[1] = e1;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            // The dialog is dismissed first so that every outcome below leaves no progress dialog
            // on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            GetMessageIsReadCountResult gmirc = null;
            GetCartCountResult gccr = null;
            StopException msgException = null ;
            int i = 0;
            // Example: if the message call threw, gmirc stays null and msgException is set, which
            // leads to the failure dialog below.
            if (!(result[0] instanceof StopException)) {
                gmirc = (GetMessageIsReadCountResult) result[0] ;
            } else {
                msgException = (StopException) result[0] ;
            }
            if (!(result[1] instanceof StopException)) {
                gccr = (GetCartCountResult) result[1] ;
            }
            if (gmirc != null && gccr != null) { // 都成功
                if ("1001".equals(gmirc.rsc)
                        && "1001".equals(gccr.rsc)) { // 都成功
                    // Both counts are stored in the CacheData singleton only when both calls
                    // returned "1001".
                    CacheData.getInstance().msgCount = gmirc.count.count;
                    CacheData.getInstance().cartCount = gccr.cartNum;
                    //消息提示成功
                    Toast
                    .makeText(getBaseContext(), getString(R.string.login_success_info, user.userName),
                            Toast.LENGTH_SHORT).show();
                    // The same ending as UserCartCountTask: splash on the first quick-registration
                    // login, otherwise forward or set RESULT_OK, then finish.
                    if (quickRegFirstLogin) {
                        ActivityFastRegisterSplash.actionFastRegisterSplash(ActivityLogin.this);
                    } else {
                        Intent forwardIntent = getIntent().getParcelableExtra(EXTRA_FORWARD_INTENT);
                        XLog.d("forwardIntent", "forwardIntent" + forwardIntent);
                        if (forwardIntent == null || !isOwnActivity(forwardIntent)) {
                            setResult(RESULT_OK);
                        } else {
                            startActivity(forwardIntent);
                        }
                    }
                    finish();
                } else {
                    getDialog("获取未读消息数目或购物袋数目失败！");
                }
            } else if (msgException != null || i != 0) {
                getDialog("获取未读消息数目或购物袋数目失败！");
            }
        }

    }

    /**
     * Runs in one of two modes chosen by the constructor: a password login with userId and
     * password, or a union login (used by the Weibo path) with openId, email, nickName and
     * comeFrom.
     */
    private class LoginTask extends AsyncTask<Void, Void, Object> {
        private String userId;
        private String password;
        
        private String openId;
        private String email;
        private String nickName;
        private String comeFrom;

        public LoginTask(String userId, String pwd) {
            this.userId = userId;
            this.password = pwd;
        }
        
        public LoginTask(String openId,String email,String nickName,String comeFrome) {
            this.openId = openId;
            this.email = email;
            this.nickName = nickName;
            this.comeFrom = comeFrome;
            // The union-login constructor sets a fixed password so that the cached user info built
            // in onPostExecute has a password value.
            this.password = "123456";
            
        }

        @Override
        protected void onPreExecute() {
            // Reuses the dialog that the Weibo callback already shows, and creates one only when
            // none is visible.
            if (dialog == null || !dialog.isShowing()) {
                dialog = ProgressDialog.show(ActivityLogin.this, "请稍候", getString(R.string.login_wait));
                dialog.show();//显示登录进度提示
            }
        }

        @Override
        protected Object doInBackground(Void... params) {
            Object o = null ;
            
            try {
                String terNo = CacheData.getTerNo(getBaseContext());
                String weblogId = CacheData.getWeblogId();
                //新浪微博的登录接口
                if(comeFrom!=null && !comeFrom.equals("") ){
                	o = DataManager.getInstance(getBaseContext()).unionLoginUser(terNo, weblogId, openId, email, nickName, comeFrom);
                }else{
                	o = DataManager.getInstance(getBaseContext()).
                        loginUser(terNo, weblogId, userId, password);
                }
            } catch (StopException e) {
                // The exception is returned as the result so that onPostExecute can show it on the
                // main thread.
                o = e ;
                e.printStackTrace();
            }
            return o ;
        }

        @Override
        protected void onPostExecute(Object result) {
            // A task cancelled by a newer login or by onDestroy does nothing here.
            if (isCancelled()) {
                return;
            }
            if (result instanceof LoginUserResult) {
                LoginUserResult lur = (LoginUserResult) result ;
                if ("1001".equals(lur.rsc)) {
                    // The password this task was built with replaces the one in the server's user
                    // info before caching.
                    lur.userInfo.password = password ;
			    CacheData.saveUserInfo(ActivityLogin.this, Utility.convertUserToUserInfo(lur.userInfo) ,true);
                    Utility.cancelTaskInterrupt(mGetUnReadMSGTask);
                    
                    mGetUnReadMSGTask = new GetUnReadMSGTask(lur.userInfo, lur.quickRegFirstLogin);
                    mGetUnReadMSGTask.execute();

                } else {
                    // On a non-1001 code the cached user is cleared, so no half-finished login
                    // remains, and the server's message is shown.
                    CacheData.clearUserInfo(getBaseContext());
                    ActivityUtil.dismissDialog(dialog);
                    showToast(lur.msg);
                }
                Log.i(TAG, lur.toString());
            } else if (result instanceof StopException) {
                StopException e = (StopException) result ;
                // The StopException's error code is converted before the exception dialog is
                // built.
                getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode())) ;
                ActivityUtil.dismissDialog(dialog);
            } else {
                ActivityUtil.dismissDialog(dialog);
            }
        }
    }

    private class UserNameValidator extends BaseValidator {

        public UserNameValidator(EditText edit) {
            super(edit);
        }

        @Override
        public boolean isValid() {
            String userName = (String) getValue();
            boolean passed = true;
            if (TextUtils.isEmpty(userName)) {
                showToast("用户名不能为空");
                passed = false;
            } 
            return passed;
        }

        @Override
        public Object getValue() {
            EditText et = (EditText) getView();
            return et.getText().toString();
        }
    }

    private class PasswordValidator extends BaseValidator {

        public PasswordValidator(EditText edit) {
            super(edit);
        }

        @Override
        public boolean isValid() {
            String password = (String) getValue();
            boolean passed = true;
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                passed = false;
            }
            return passed;
        }

        @Override
        public Object getValue() {
            EditText et = (EditText) getView();
            return et.getText().toString();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
            case R.id.textViewBack:
                returnBack();
                break;
            // The keyboard is closed before validation. A valid form cancels any running login
            // before a new LoginTask starts.
            case R.id.loginBtn:
                ActivityIndex.closeInputMethodWindow(mContext, mPassword);
                String userId = mUserId.getText().toString();
                String password = mPassword.getText().toString();
                if (check(userId, password)) {
                    Utility.cancelTaskInterrupt(mLoginTask);
                    mLoginTask = new LoginTask(userId, password);
                    mLoginTask.execute();
                }
                break;
            case R.id.freeReg:  
            	// Opening registration finishes this screen, so the forward intent and the pending
            	// result are dropped with it.
            	Intent intent=new Intent(ActivityLogin.this,ActivityFastRegister.class);
            	startActivity(intent);
            	finish();
            	break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen the same way the back button does. Menu is consumed with no
        // action, and every other key falls through to the default handling.
        boolean result = true ;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            returnBack();
            break;
        case KeyEvent.KEYCODE_MENU:
            break;
        default:
            result = super.onKeyDown(keyCode, event);
            break;
        }
        return result;
    }

    private void returnBack() {
        finish();
    }

    private boolean isOwnActivity(Intent intent) {
        // The URI read and write grant flags are removed from the intent itself. The same object
        // is then started by the caller, so forwarded intents never carry those grants.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        ComponentName component = intent.resolveActivity(getPackageManager());
        // True only if the intent resolves to an activity in this app's own package. Example: an
        // intent that resolves to another package returns false, so the caller gets RESULT_OK
        // instead.
        return component != null && getPackageName().equals(component.getPackageName());
    }

}
