/*
 * Image-puzzle check shown before a flash-sale item is added to the cart, followed by routing the
 * user to login, address entry or order confirmation. initView lays out four distinct random
 * images in a row, one of them transformed. When Confirm finds all four correct, it calls
 * SecondGoodService with the BuyParams and closes the dialog. addCartHandler receives the result;
 * on success it notifies selectHandler and the listener, then opens login or asks MemberService
 * for the default address. That reply, on mGetDefaultAddressHandler, opens order confirmation or
 * the address picker.
 */
package com.mireno.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.SecondGoodService;
import com.mireno.activity.R;
import com.mireno.activity.commitorder.OrderConfirmActivity;
import com.mireno.activity.usercenter.ChooseProvinceCityAreaActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.bean.BuyParams;
import com.mireno.bean.VerifyImageItem;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.AddCartResponse;
import com.talnetra.bg.bean.response.DefaultAddressResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 验证码
 */
public class VerifyDialog extends Dialog {
	private Activity mContext;
	private CommonDialog hintDialog;
	private List<VerifyImageItem> imageList;
	/**
	 * Fixed at 1 here. It sets the address-type flag sent to MemberService ("0" for 1, "1" for 2)
	 * and is passed on to the address picker.
	 */
	private int addressType = 1;// 1普通商品 2员工服装
	private Button btn_ok;
	/**
	 * Twenty candidate drawables. The random index 0–19 in initView picks from this array, so the
	 * array length and that range must stay in step.
	 */
	private int[] intAttr = { R.drawable.verify_image_1,
			R.drawable.verify_image_2, R.drawable.verify_image_3,
			R.drawable.verify_image_4, R.drawable.verify_image_5,
			R.drawable.verify_image_6, R.drawable.verify_image_7,
			R.drawable.verify_image_8, R.drawable.verify_image_9,
			R.drawable.verify_image_10, R.drawable.verify_image_11,
			R.drawable.verify_image_12, R.drawable.verify_image_13,
			R.drawable.verify_image_14, R.drawable.verify_image_15,
			R.drawable.verify_image_16, R.drawable.verify_image_17,
			R.drawable.verify_image_18, R.drawable.verify_image_19,
			R.drawable.verify_image_20 };
	private ImageView iv_verify_delete;
	private boolean isBtnOk = true;
	private BuyParams buyParams;



	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_verify_delete:// 验证码删除
				dismiss();
				break;
			case R.id.btn_verify_ok:// 验证码确定
				if (isBtnOk) {
					isBtnOk = false;
					int count = 0;
					// The loop stops at the first image that fails, so count reaches 4 only when
					// every image in the four-item list is correct.
					for (VerifyImageItem image : imageList) {
						if (image.isCorrect()) {
							count++;
						} else {
							toast = Toast.makeText(mContext, "验证失败",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 10);
							toast.show();
							handler.postDelayed(runnable, 1000);
							break;
						}
					}
					// The dialog closes right away. The cart result arrives later on
					// addCartHandler, which still receives it after the dialog is closed.
					if (count >= 4) {
						toast = Toast.makeText(mContext, "验证成功",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 10);
						toast.show();
						handler.postDelayed(runnable, 1000);
						mCartService.addSecondGoodToCart(addCartHandler,
								buyParams.getUserId(),
								buyParams.getStoreId(), buyParams.getExtensionId(),
								buyParams.getGoods());

						dismiss();
					}
					isBtnOk = true;
				}
				break;
			default:
				break;
			}
		}
	};

	private Toast toast;
	private SecondGoodService mCartService;
	private MemberService mMemberService;
	private onCartAddSuccessListener mListener;
	private BaseGsonService mBaseGsonService;
	private Handler selectHandler;

	public VerifyDialog(Activity context, SecondGoodService cartService,
			BuyParams buyParams, Handler selectHandler) {
		super(context, R.style.myDialog);
		setContentView(R.layout.dialog_verify);
		Window window = getWindow();
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams lp = window.getAttributes();
		int width = AndroidUtil.getScreenWidth(context);
		lp.width = width;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		mContext = context;
		mBaseGsonService=new BaseGsonService(mContext, generateTag());
		mCartService = cartService;
		this.buyParams = buyParams;
		this.selectHandler=selectHandler;
		initView();
	}

	@SuppressLint("UseSparseArrays")
	private void initView() {
		iv_verify_delete = (ImageView) findViewById(R.id.iv_verify_delete);
		ll_verify = (LinearLayout) findViewById(R.id.ll_verify_image);
		btn_ok = (Button) findViewById(R.id.btn_verify_ok);

		imageList = new ArrayList<VerifyImageItem>();
		Map<Integer, Integer> randomMap = new HashMap<Integer, Integer>();
		// Picks which of the four images, 0–3 in the map's iteration order, is created
		// transformed.
		int transformInt = (int) (Math.random() * 4);
		// Draws indices 0–19 until the map holds four distinct ones. A repeated index finds its
		// key already present and is skipped, so the loop may run more than four times.
		while (randomMap.size() < 4) {// 随机图片
			int resId = (int) (Math.random() * 20);
			if (randomMap.get(resId) == null) {
				randomMap.put(resId, resId);
			}
		}
		int count = 0;
		for (Map.Entry<Integer, Integer> entity : randomMap.entrySet()) {
			VerifyImageItem imageUtil = new VerifyImageItem();
			boolean isTransform = false;
			if (transformInt == count) {
				isTransform = true;
			}
			View view = imageUtil.getImageView(mContext,
					intAttr[entity.getValue()], isTransform);
			ll_verify.addView(view);
			imageList.add(imageUtil);
			count++;
		}
		btn_ok.setOnClickListener(mClickListener);
		iv_verify_delete.setOnClickListener(mClickListener);
	}

	public void setListener(onCartAddSuccessListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	private Handler addCartHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				// Shows the server's message when the reply carries one, and a generic failure
				// text otherwise.
				toast = Toast.makeText(mContext,
						msg.obj == null ? "秒杀失败" : msg.obj.toString(),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 10);
				toast.show();
				handler.postDelayed(runnable, 1000);
				break;
			case ResponseCode.SUCCESS:
				Object obj = msg.obj;
				if (obj instanceof AddCartResponse) {
					AddCartResponse result = (AddCartResponse) obj;
					// An isOk of "0" means the add succeeded. Any other value opens a hint dialog
					// with the server message or a default text. A msg.obj that isn't an
					// AddCartResponse is ignored.
					if (result!=null&&"0".equals(result.getIsOk())) {
						toast = Toast.makeText(mContext, "秒杀成功",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 10);
						toast.show();
						handler.postDelayed(runnable, 1000);
						// Callers are notified before the login check, so they hear of the success
						// even when the user is sent to log in.
						if (selectHandler != null) {
							selectHandler
									.sendEmptyMessage(513);
						}
						if (mListener != null) {
							mListener.onSuccess();
						}
						// A blank stored user id sends the user to LoginActivity and stops here.
						// Otherwise the default-address lookup decides where checkout continues.
						if (StringUtils.isBlank(UIDataUtil.getUserId(mContext))) {
							Intent intent = new Intent(mContext,
									LoginActivity.class);
							mContext.startActivity(intent);
							dismiss();
							break;
						}
						mMemberService=new MemberService(mBaseGsonService);
						mMemberService.getDefaultAddress(
								mGetDefaultAddressHandler,
								UIDataUtil.getUserId(mContext),
								(addressType == 2 ? 1 : 0) + "");
					} else {
						String message = "该商品已被，去看看其他秒杀商品";
						if (result!=null&&StringUtils.isNotBlank(result.getMsg())) {
							message = result.getMsg();
						}
						// A one-button hint replaces the verify dialog. Its button only closes the
						// hint.
						hintDialog = new CommonDialog(mContext, null, message,
								"确定", R.color.e333333,
								R.drawable.one_pixs_border_black_corner_background_btn,
								"", -11, -11, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										UIDataUtil.dismissDialog(hintDialog);
									}
								});
						hintDialog.show();
						dismiss();
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	private LinearLayout ll_verify;
	private Handler handler = new Handler();
	/**
	 * Cancels the toast one second after it is shown, which cuts LENGTH_SHORT short. Because it
	 * reads the shared field, any newer toast shown in the meantime is the one cancelled.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (toast != null) {
				toast.cancel();
			}
			handler.removeCallbacks(runnable);
		}
	};

	private Handler mGetDefaultAddressHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// An error or warning opens the address picker in add mode with request code 4, so the
			// outcome goes to the host activity's onActivityResult. A success reply without a
			// usable address does the same.
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				Intent intentAdd1 = new Intent(mContext,
						ChooseProvinceCityAreaActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("flag", "add_address");
				bundle1.putInt("addressType", addressType);
				intentAdd1.putExtras(bundle1);
				mContext.startActivityForResult(intentAdd1, 4);
				break;
			case ResponseCode.SUCCESS:
				Object obj = msg.obj;
				if (obj instanceof DefaultAddressResponse) {
					DefaultAddressResponse defaultAddressResponse = (DefaultAddressResponse) obj;
					// A default address counts only when isOk is "0" and a result object is
					// present. In that case the order confirmation screen opens with fromType 1.
					if (defaultAddressResponse != null
							&& StringUtils.equals(
									defaultAddressResponse.getIsOk(), "0")
							&& defaultAddressResponse.getResult() != null) {
						Intent orderIntent = new Intent(mContext,
								OrderConfirmActivity.class);
						orderIntent.putExtra("fromType", 1);
						mContext.startActivity(orderIntent);
						break;
					} else {
						Intent intentAdd = new Intent(mContext,
								ChooseProvinceCityAreaActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("flag", "add_address");
						bundle.putInt("addressType", addressType);
						intentAdd.putExtras(bundle);
						mContext.startActivityForResult(intentAdd, 4);
						break;
					}
				}
				break;
			}
		}
	};
	/**
	 * Request tag unique to each dialog instance: the class name followed by a random UUID.
	 */
	protected String generateTag() {
		return getClass().getSimpleName() + UUID.randomUUID().toString();
	}

	public interface onCartAddSuccessListener {
		void onSuccess();
	}
}
