/*
 * Lets the user rate and comment on each item of one order, then sends all comments in a single
 * batch. onAbCreate binds the views and starts an order-detail request, and the reply arrives on
 * mHandler. On success, addView inflates one row per ordered item and creates a matching
 * GoodsComment in goodsComments. Each row's text watcher and rating bar write straight into that
 * row's GoodsComment, so the list tracks what is on screen. The submit listener fills in blank
 * contents, stamps the time and sends the list; commHandler handles the answer and re-arms the
 * submit guard.
 */
package com.mireno.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.OrderService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.OrderGoodsInfo;
import com.talnetra.bg.bean.product.GoodsComment;
import com.talnetra.bg.bean.response.BatchCommitCommentRepsponse;
import com.talnetra.bg.bean.response.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity extends AbBaseFragmentActivity {
	private GoodsDetailService mGoodsDetailService;
	/**
	 * Holds one entry per inflated item row, in the order of the order's goods list. addView fills
	 * it and submit reads all of it; nothing clears it, so each addView call appends.
	 */
	private List<GoodsComment> goodsComments = new ArrayList<GoodsComment>();
	private LinearLayout ll_evaluation_goods;
	private TextView tv_activity_title;
	private RelativeLayout ll_title_layout;
	public Button submitComment;
	private String userId;
	/**
	 * Guards against double submission: true means a submit may start. The click clears it, and
	 * only commHandler sets it back, once a reply arrives.
	 */
	private boolean isClickSubmit = true;
	private ViewGroup fl_evaluation_container;
	private LinearLayout ly_bottom;
	private String orderSn;
	private String status;// 订单状态
	private List<OrderGoodsInfo> orderGoodsInfos; // 订单商品列表
	private RequestManager requestManager;

	@Override
	protected void registerBroadcast() {
	}

	@Override
	protected void unregisterBroadcast() {
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_evaluation;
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
	protected void onAbCreate(Bundle savedInstanceState) {
		mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
		initTitleView();
		fl_evaluation_container = (ViewGroup) findViewById(R.id.fl_evaluation_container);
		ly_bottom = (LinearLayout) findViewById(R.id.ly_bottom);
		ll_evaluation_goods = (LinearLayout) findViewById(R.id.ll_evaluation_goods);
		submitComment = (Button) findViewById(R.id.submitComment);
		requestManager = Glide.with(this);
		initData();
		submitComment.setOnClickListener(submitConmmentOnClickListener);
	}

	/**
	 * Shows the loading overlay and reads userId and orderSn from the launching intent. It then
	 * requests the order detail with an image size spec for 80x80 thumbnails; the result comes
	 * back as a Message on mHandler.
	 */
	private void initData() {
		if (fl_evaluation_container != null) {
			showLoadingLayout(fl_evaluation_container);
		}
		userId = getIntent().getStringExtra("userId");
		orderSn = getIntent().getStringExtra("orderSn");
		OrderService orderService = new OrderService(mBaseGsonService);
		String gpx = ImageUrlUtil.getGpx(80, 80, this);
		orderService.getOrderDetail(mHandler, userId, orderSn,gpx, 0);
	}

	private void initTitleView() {
		ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("评价");
		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();

			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (fl_evaluation_container != null) {
				dismissLoadingLayout(fl_evaluation_container);
			}
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof OrderDetailResponse) {
					OrderDetailResponse response = (OrderDetailResponse) msg.obj;
					// A reply counts as success only when isOk is "0" and the result is non-null.
					// Any other reply adds no rows and leaves the bottom bar untouched.
					if (response != null && StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null) {
						orderGoodsInfos = response.getResult().getGoodsInfo();
						if (response.getResult().getOrderInfo() != null) {
							status = AndroidUtil.getStatus(response.getResult().getOrderInfo());
							// When the derived status is the evaluated one, only the button label
							// changes; the button itself stays clickable.
							if (StringUtils.equals("已评价", status)) {
								submitComment.setText("已评论");
							}
						}
						ly_bottom.setVisibility(View.VISIBLE);
						addView(orderGoodsInfos);
					}
				}

				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				Toast.makeText(getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(EvaluationActivity.this);
				break;
			}
		}

	};

	@SuppressLint("InflateParams")
	public void addView(List<OrderGoodsInfo> orderGoodsInfos) {
		for (int i = 0; i < orderGoodsInfos.size(); i++) {
			// Declared final so the listeners created below can capture it; each row's listeners
			// write only into that row's own comment.
			final GoodsComment goodsComment = new GoodsComment();
			goodsComment.setUserId(userId);
			goodsComment.setGoodsSn(orderGoodsInfos.get(i).getGoodsSn());
			goodsComment.setOrderSn(orderSn);
			goodsComment.setSuit("2");
			goodsComment.setGoodsName(orderGoodsInfos.get(i).getGoodsName());
			goodsComment.setSizeName(orderGoodsInfos.get(i).getGoodsSizeName());
			goodsComment.setColorName(orderGoodsInfos.get(i).getGoodsColorName());
			goodsComment.setSkuSn(orderGoodsInfos.get(i).getSkuSn());

			View v = LayoutInflater.from(this).inflate(R.layout.evaluation_item, null);
			ImageView goodsImage = (ImageView) v.findViewById(R.id.goodsImage);
			TextView goodsName = (TextView) v.findViewById(R.id.goodsName);
			TextView goodsId = (TextView) v.findViewById(R.id.goodsId);
			RatingBar room_ratingbar = (RatingBar) v.findViewById(R.id.room_ratingbar);
			final EditText evalution = (EditText) v.findViewById(R.id.evalution);
			evalution.setHint(" 250个字符以内");
			evalution.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (toast != null) {
						toast.cancel();
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Empty text is stored too, so clearing the field clears the saved content in
					// goodsComment.
					if (s != null) {
						// The limit is checked on the trimmed text, but the cut is made on the
						// untrimmed text. Example: 260 characters typed leads to setText with the
						// first 250, which fires this watcher again. The second pass sees at most
						// 250 and stores the content through the else branch.
						if (evalution.getText().toString().trim().length() > 250) {
							evalution.setText(evalution.getText().toString().substring(0, 250));
							// Moves the cursor to the end, because setText places it back at the
							// start.
							evalution.setSelection(evalution.getText().toString().length());
							toast = Toast.makeText(EvaluationActivity.this, "评论超过250个字符了", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							submitComment.setEnabled(true);
						} else {
							goodsComment.setContent(evalution.getText().toString().trim());
							submitComment.setEnabled(true);
						}
					}
				}
			});
			OrderGoodsInfo orderGoodsInfo = orderGoodsInfos.get(i);
			// The row image size is 100dp converted to pixels and adjusted by
			// getSmallGoodsPicWidthFix. The same value is requested for both width and height.
			int dimensionPixelsCollection = AndroidUtil.dip2px(this, 100);
			int smallGoodsPicWidthFix = AndroidUtil.getSmallGoodsPicWidthFix(dimensionPixelsCollection);
			String img = orderGoodsInfo.getImgUrl();
			if (StringUtils.isNotBlank(img)) {
				img = ImageUrlUtil.getImgUrl(orderGoodsInfo.getImgUrl(), smallGoodsPicWidthFix + "", smallGoodsPicWidthFix + "", mContext);
			} else {
				// Items without an image URL use the bundled placeholder through an
				// android.resource URI, so one Glide call covers both cases.
				img = "android.resource://" + getPackageName() + "/" + R.mipmap.default_image_square;
			}
			GlideUtils.loadImage(requestManager,img,goodsImage,R.mipmap.default_image_square);
			goodsName.setText(orderGoodsInfo.getGoodsName());
			goodsId.setText(orderGoodsInfo.getGoodsSn());
			room_ratingbar.setNumStars(5);
			// The rank defaults to 5 to match the five stars, so a row whose bar is never touched
			// submits rank 5.
			goodsComment.setSatisfactionRank("5");
			room_ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					XLog.i("ratingBarNum", "" + ratingBar.getRating());
					float ratingNum = ratingBar.getRating();
					// The cast truncates, so a fractional rating such as 3.5 is stored as "3".
					int num = (int) ratingNum;
					goodsComment.setSatisfactionRank(num + "");
				}

			});
			if(goodsComment.getSatisfactionRank()==null){
				goodsComment.setSatisfactionRank("5");
			}
			ll_evaluation_goods.addView(v);
			XLog.i("ratingBarNum", "修改后的：" + goodsComment.getSatisfactionRank());
			goodsComments.add(goodsComment);
		}
	}

	/**
	 * Holds the last length-warning toast. All rows share it, so typing in any row cancels it.
	 */
	private Toast toast;

	/**
	 * Builds the payload from every entry of goodsComments. A blank content is replaced by a
	 * default text, and each entry gets the current time in milliseconds. The entries are changed
	 * in place, so the defaults remain if the submit fails and the user tries again.
	 */
	private View.OnClickListener submitConmmentOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (isClickSubmit) {
				isClickSubmit = false;
			} else {
				return;
			}
			List<GoodsComment> comments = new ArrayList<GoodsComment>();
			int size = goodsComments.size();
			for (int i = 0; i < size; i++) {
				GoodsComment goodsComment = goodsComments.get(i);
				if (StringUtils.isBlank(goodsComment.getContent())) {
					goodsComment.setContent("默认好评！");
				}
				goodsComment.setAddTime(System.currentTimeMillis());
				XLog.e("e", "goodsComment:" + goodsComment.getContent() + "satisfactionRank:" + goodsComment.getSatisfactionRank() + "goodsSn:" + goodsComment.getGoodsSn() + "orderSn:" + orderSn);
				comments.add(goodsComment);
			}
			mGoodsDetailService.groupGoodsComment(commHandler, userId, orderSn, comments);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler commHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isClickSubmit = true;
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof BatchCommitCommentRepsponse) {
					BatchCommitCommentRepsponse baseResponse = (BatchCommitCommentRepsponse) msg.obj;
					// An isOk of "0" means success: it shows a toast and closes the screen.
					// Otherwise the server's result text is shown when present, else a generic
					// failure message.
					if (baseResponse != null && StringUtils.equals(baseResponse.getIsOk(), "0")) {
						showToast(getBaseContext(), "商品评价成功！", Toast.LENGTH_SHORT);
						finish();
					} else if (baseResponse != null && StringUtils.isNotBlank(baseResponse.getResult())) {
						showToast(EvaluationActivity.this, baseResponse.getResult(), Toast.LENGTH_SHORT);
					} else {
						showToast(EvaluationActivity.this, "提交评论失败", Toast.LENGTH_SHORT);
					}
				}

				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				Toast.makeText(getBaseContext(), msg.obj != null ? msg.obj.toString() : "连接服务器失败!", Toast.LENGTH_SHORT).show();
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(EvaluationActivity.this);
				break;
			}
		}
	};

	@Override
	public void finish() {
		super.finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mHandler != null){
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if(commHandler != null){
			commHandler.removeCallbacksAndMessages(null);
		}
		if(requestManager != null){
			requestManager = null;
		}
	}
}
