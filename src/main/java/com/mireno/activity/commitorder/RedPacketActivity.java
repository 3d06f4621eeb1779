/*
 * Shows the red packets passed in through the launching intent and lets the user choose which to
 * apply to the cart. Each tap on an enabled row toggles its checked state and sends the
 * comma-joined checked card numbers to a server check. The reply disables the packets whose
 * numbers come back as conflicting, or unchecks the tapped row if the check fails. The use button
 * writes the checked state into each packet's useValue and sends either an apply or a cancel
 * request. On success it copies the applied packets into the static UIDataUtil.cartNoList and
 * finishes. redList is shared by the listeners and both handlers, and onDestroy nulls it so later
 * replies are dropped.
 */
package com.mireno.activity.commitorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.CartService;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.RedPacketAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.PackageForCartAttach;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CheckPackageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 使用红包
 */
@SuppressLint("HandlerLeak")
public class RedPacketActivity extends AbBaseFragmentActivity {
	/**
	 * Title bar; clicking it finishes the activity through mOnClickListener.
	 */
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	/** 空白 */
	@ViewInject(R.id.no_cart_BonusPage)
	private LinearLayout no_cart_BonusPage;
	/** 正有数据的话再给visible */
	@ViewInject(R.id.ll_redpackage_for_cart)
	private LinearLayout ll_redpackage_for_cart;

	@ViewInject(R.id.btn_use_packet)
	private Button btn_use_packet;
	@ViewInject(R.id.lv_red_packet)
	private ListView lv_red_packet;
	/** 标题栏 */
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	private RedPacketAdapter adapter;
	private CartService mCartService;
	private String storeId;
	/**
	 * Card numbers of checked packets joined with commas. It is rebuilt on every row tap, where
	 * the trailing comma is kept for the check request, and on every button press, where it is
	 * stripped.
	 */
	private String cardNosString = "";
	/**
	 * Sum of getCardMoney over packets whose useValue is true, recomputed on each button press; a
	 * total of zero or less selects the cancel request.
	 */
	private float redPackageMoneyUsed = 0;
	/**
	 * Checked card numbers concatenated without separators; it is only ever tested for emptiness.
	 */
	private String currentCheckNoString = "";
	private List<PackageForCartAttach> redList;
	/**
	 * Card numbers reported as conflicting by the latest successful check; that reply replaces the
	 * list outright.
	 */
	private List<String> badNos;

	private String userId;

	/**
	 * Each flag pairs one loading overlay with its dismissal in the matching handler, so rapid
	 * taps do not stack overlays.
	 */
	private boolean isShowLoadingDialog = false;
	private boolean isShowLoadingAnimationDialog = false;
	// 是否选择了红包
	private boolean isSelect;
	// 根标签
	@ViewInject(R.id.fl_red_package_root_layout)
	private FrameLayout fl_red_package_root_layout;

	public void initData() {

		// Requires a Bundle extra named "bundle"; if it is absent, getBundleExtra returns null and
		// the next call throws NullPointerException.
		Bundle bundleSerializable = getIntent()
				.getBundleExtra("bundle");
		List<PackageForCartAttach> redpackageList = (List<PackageForCartAttach>) bundleSerializable
				.getSerializable("redpackageList");

		// For an empty or missing list, only the blank page is shown and no listeners are
		// attached.
		if (redpackageList == null || redpackageList.size() == 0) {
			no_cart_BonusPage.setVisibility(View.VISIBLE);
			ll_redpackage_for_cart.setVisibility(View.GONE);
			btn_use_packet.setVisibility(View.GONE);
		} else {
			no_cart_BonusPage.setVisibility(View.GONE);
			ll_redpackage_for_cart.setVisibility(View.VISIBLE);
			btn_use_packet.setVisibility(View.VISIBLE);

			// Null entries are skipped so that redList indices match the adapter positions the
			// click listener receives.
			for (PackageForCartAttach redpackage : redpackageList) {
				if (redpackage != null) {

					if (redpackage.isDisable()) {
						redpackage.setDisable(true);

					} else {
						redpackage.setDisable(false);
						// A packet starts checked only when its useValue is already true; isSelect
						// then records that a packet was in use on entry, and nothing resets it
						// later.
						if (redpackage.getPackageForCart().isUseValue()) {
							redpackage.setCheckd(true);
							isSelect = true;
						} else {
							redpackage.setCheckd(false);
						}
					}
					redList.add(redpackage);
				}
			}

			// The button is enabled only when some packet starts checked.
			if (isSelect) {
				btn_use_packet.setEnabled(true);
				btn_use_packet
						.setTextColor(getResources().getColor(R.color.e333333));
				btn_use_packet
						.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
			} else {
				btn_use_packet.setEnabled(false);
				btn_use_packet.setTextColor(getResources()
						.getColor(R.color.white));
				btn_use_packet
						.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
			}
			adapter.setRedList(redList);
			adapter.notifyDataSetChanged();

			lv_red_packet
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// 未被禁用的
							if (!redList.get(position).isDisable()) {
								// Unchecking re-enables every packet and clears badNos, because
								// conflicts computed for the old selection no longer apply.
								if (redList.get(position).isCheckd()) {
									// 已经选中的,那么就取消不使用
									for (int i = 0; i < redList.size(); i++) {
										redList.get(i).setDisable(false);
									}
									redList.get(position).setCheckd(false);
									badNos.clear();

								} else {
									redList.get(position).setCheckd(true);

								}
								// Example: with A and C checked, cardNosString becomes "A,C," and
								// is sent with the trailing comma.
								cardNosString = "";
								for (int i = 0; i < redList.size(); i++) {
									if (redList.get(i).isCheckd()) {
										cardNosString += redList.get(i)
												.getPackageForCart()
												.getCardNo()
												+ ",";
									}
								}
								// 取消使用
								if (StringUtils.isEmpty(cardNosString)) {
									btn_use_packet.setEnabled(false);
									btn_use_packet.setTextColor(getResources()
											.getColor(R.color.white));
									btn_use_packet
											.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
								} else {
									btn_use_packet.setEnabled(true);
									btn_use_packet.setTextColor(getResources()
											.getColor(R.color.e333333));
									btn_use_packet
											.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
								}
								adapter.setRedList(redList);
								adapter.notifyDataSetChanged();

								// Every tap still sends its own request; the flag only keeps the
								// overlay from being shown twice.
								if (!isShowLoadingDialog) {
									showLoadingLayout(
											fl_red_package_root_layout,
											"检查互斥中...", false, true);
									isShowLoadingDialog = true;
								}

								// The handler keeps the tapped position so a rejected check can
								// uncheck exactly that row.
								mCartService.checkPackageForCart(
										new CheckPackagesForCartHandler(
												position),
								userId, storeId, cardNosString);
				
							}
						}
					});

			btn_use_packet.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Every packet's useValue is overwritten from its checked state, so the total
					// reflects only the current selection.
					redPackageMoneyUsed = 0;
					for (int i = 0; i < redList.size(); i++) {
						if (redList.get(i).isCheckd()) {
							redList.get(i).getPackageForCart()
									.setUseValue(true);
						} else {
							redList.get(i).getPackageForCart()
									.setUseValue(false);
						}
						if (redList.get(i).getPackageForCart().isUseValue()) {
							redPackageMoneyUsed += redList.get(i)
									.getPackageForCart().getCardMoney();
						}

					}
					// With nothing in use, the cancel request is sent with an empty card list and
					// false.
					if (redPackageMoneyUsed <= 0) {
						showToast(RedPacketActivity.this, "正在取消使用红包", Toast.LENGTH_SHORT);

						if (!isShowLoadingAnimationDialog) {
							showLoadingAnimationLayout(
									fl_red_package_root_layout);
							isShowLoadingAnimationDialog = true;
						}

						mCartService.useOrCancelPackage(
								usePackagesForCartHandler, userId, storeId, "",
								false);
					} else {
						cardNosString = "";

						for (int i = 0; i < redList.size(); i++) {

							if (redList.get(i).getPackageForCart().isUseValue()) {
								cardNosString += redList.get(i)
										.getPackageForCart().getCardNo() + ",";
							}
						}
						// Drops the trailing comma, e.g. "A,C," becomes "A,C". The string cannot
						// be empty here, because a positive total needs at least one packet whose
						// useValue is true.
						cardNosString = cardNosString.substring(0,
								cardNosString.length() - 1);
						if (!isShowLoadingAnimationDialog) {
							showLoadingAnimationLayout(
									fl_red_package_root_layout);
							isShowLoadingAnimationDialog = true;
						}

						mCartService.useOrCancelPackage(
								usePackagesForCartHandler, userId, storeId,
								cardNosString, true);
					}

				}
			});

		}

	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_use_red_packet;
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
	protected void onAbCreate(Bundle abSavedInstanceState) {
		TAG = RedPacketActivity.class.getSimpleName();
		storeId = UIDataUtil.channelCode;
		mCartService = new CartService(mBaseGsonService);
		userId = UserService.getCurrentUser(RedPacketActivity.this).getUserId();
		title.setText(getResources().getString(R.string.use_red_packet));
		ll_title_layout.setOnClickListener(mOnClickListener);

		// The lists and the adapter must exist before initData, which appends to redList and calls
		// the adapter.
		redList = new ArrayList<PackageForCartAttach>();
		badNos = new ArrayList<String>();
		adapter = new RedPacketAdapter(this);
		adapter.setRedList(redList);
		lv_red_packet.setAdapter(adapter);
		initData();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;

			default:
				break;
			}

		}
	};

	/**
	 * One instance is created per check request; mPosition is the row that triggered it.
	 */
	class CheckPackagesForCartHandler extends Handler {

		private int mPosition;

		public CheckPackagesForCartHandler(int position) {

			mPosition = position;

		}

		@Override
		public void handleMessage(Message msg) {
			// onDestroy nulls these lists, so a reply arriving after destruction is ignored.
			if (null == redList || null == badNos) {
				return;
			}
			if (isShowLoadingDialog) {
				dismissLoadingLayout(fl_red_package_root_layout);
				isShowLoadingDialog = false;
			}

			switch (msg.what) {
			case ResponseCode.SUCCESS:
				// Reset so the checked numbers are rebuilt from this reply alone.
				currentCheckNoString = "";
				CheckPackageResponse checkResponse = (CheckPackageResponse) msg.obj;
				if (checkResponse != null) {
					// On "0", a packet is enabled only if its number is absent from badNos;
					// packets without a PackageForCart are disabled. Example: badNos [B] with
					// packets A, B, C disables only B.
					if (checkResponse.getIsOk().equalsIgnoreCase("0")) {
						badNos = checkResponse.getResult().getBadNos();

						HashMap<String, String> map = new HashMap<String, String>();
						for (int i = 0; i < badNos.size(); i++) {
							map.put(badNos.get(i), badNos.get(i));
						}
						for (int i = 0; i < redList.size(); i++) {
							if (redList.get(i) != null
									&& redList.get(i).getPackageForCart() != null
									&& StringUtils.isEmpty(map.get(redList.get(i).getPackageForCart().getCardNo()))) {
								redList.get(i).setDisable(false);
							} else {
								redList.get(i).setDisable(true);
							}
						}

						adapter.setRedList(redList);
						adapter.notifyDataSetChanged();
						for (int i = 0; i < redList.size(); i++) {
							if (redList.get(i).isCheckd())
								currentCheckNoString += redList.get(i)
										.getPackageForCart().getCardNo();
						}
						// Without an entry selection, the button is enabled only while something
						// is checked. With one, it stays enabled even when nothing is checked,
						// using the cancel label, so the user can submit a cancel.
						if (!isSelect) {
							if (!StringUtils.isBlank(currentCheckNoString)) {
								btn_use_packet.setEnabled(true);
								btn_use_packet.setTextColor(getResources()
										.getColor(R.color.e333333));
								btn_use_packet
										.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
								btn_use_packet.setText("使用红包");
							} else {
								btn_use_packet.setEnabled(false);
								btn_use_packet.setTextColor(getResources()
										.getColor(R.color.white));
								btn_use_packet
										.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
							}
						} else {
							btn_use_packet.setEnabled(true);
							btn_use_packet.setTextColor(getResources()
									.getColor(R.color.e333333));
							btn_use_packet
									.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
							if (StringUtils.isEmpty(currentCheckNoString)) {
								btn_use_packet.setText("确认取消");
							} else {
								btn_use_packet.setText("使用红包");
							}
						}

					} else {
						// A rejected check unchecks only the tapped row and shows the server
						// message; the disable flags stay as they were.
						redList.get(mPosition).setCheckd(false);
						adapter.setRedList(redList);
						adapter.notifyDataSetChanged();
						showToast(RedPacketActivity.this, ""
								+ checkResponse.getMsg(), Toast.LENGTH_SHORT);
						for (int i = 0; i < redList.size(); i++) {
							if (redList.get(i).isCheckd())
								currentCheckNoString += redList.get(i)
										.getPackageForCart().getCardNo();
						}
						if (!isSelect) {

							if (!StringUtils.isBlank(currentCheckNoString)) {
								btn_use_packet.setEnabled(true);
								btn_use_packet.setTextColor(getResources()
										.getColor(R.color.e333333));
								btn_use_packet
										.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
								btn_use_packet.setText("使用红包");
							} else {
								btn_use_packet.setEnabled(false);
								btn_use_packet.setTextColor(getResources()
										.getColor(R.color.white));
								btn_use_packet
										.setBackgroundResource(R.drawable.gray_rectangle_circle_box);
							}
						} else {
							btn_use_packet.setEnabled(true);
							btn_use_packet.setTextColor(getResources()
									.getColor(R.color.e333333));
							btn_use_packet
									.setBackgroundResource(R.drawable.two_pixs_border_black_corner_background_btn);
							if (StringUtils.isEmpty(currentCheckNoString)) {
								btn_use_packet.setText("确认取消");
							} else {
								btn_use_packet.setText("使用红包");
							}
						}

					}

				} else {
					if (msg != null && msg.obj != null) {
						showToast(RedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}

				}

				break;

			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(RedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;

			// The session is no longer valid, so control passes to the login screen.
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(RedPacketActivity.this);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Handles the reply to the apply or cancel request sent by the use button.
	 */
	private Handler usePackagesForCartHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (null == redList) {
				return;
			}
			if (isShowLoadingAnimationDialog) {
				dismissLoadingAnimationLayout(fl_red_package_root_layout);
				isShowLoadingAnimationDialog = false;
			}

			switch (msg.what) {
			case ResponseCode.SUCCESS:

				com.dalbelix.core.BaseResponse mBaseResponse = (com.dalbelix.core.BaseResponse) msg.obj;
				if (mBaseResponse != null) {
					// On "0", two static UIDataUtil flags are reset and cartNoList is refilled
					// with the packets whose useValue is true. After a cancel, that list is left
					// empty.
					if (mBaseResponse.getIsOk().equals("0")) {
						UIDataUtil.fromIntegralClick = false;
						UIDataUtil.fromDalbelixBiClick = false;
						showToast(RedPacketActivity.this, "操作成功", Toast.LENGTH_SHORT);
						UIDataUtil.cartNoList.clear();
						for (int i = 0; i < redList.size(); i++) {

							if (redList.get(i).getPackageForCart().isUseValue()) {
								UIDataUtil.cartNoList.add(redList.get(i));
							}
						}

						finish();

					} else {
						// On failure the activity stays open, and a message is shown only if it is
						// not blank.
						if (StringUtils.isNotBlank(mBaseResponse.getMsg())) {
							showToast(RedPacketActivity.this,
									"" + mBaseResponse.getMsg(), Toast.LENGTH_SHORT);
						}

					}
				} else {
					if (msg != null && msg.obj != null) {
						showToast(RedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					}
				}
				break;

			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && msg.obj != null) {
					showToast(RedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;

			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(RedPacketActivity.this);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Nulling the lists makes both handlers return early. Queued messages are removed only
		// from usePackagesForCartHandler; check handlers are not tracked and rely on the null
		// redList.
		if (null != badNos) {
			badNos = null;
		}
		if (null != redList) {
			redList = null;
		}
		if (null != usePackagesForCartHandler) {
			usePackagesForCartHandler.removeCallbacksAndMessages(null);
			usePackagesForCartHandler = null;
		}

	}
}
