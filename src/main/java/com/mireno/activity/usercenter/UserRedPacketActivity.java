/*
 * Shows the user's red packets as a paged pull-to-refresh list and opens the screen where a tapped
 * packet can be used. initRedPacketData asks for page 1 and replies to mInitHandler, which ends a
 * refresh. loadRedPacketData asks for currentPage and replies to mLoadHandler, which appends rows
 * and ends a load-more. The user id comes from shared preferences; without it no request is sent.
 * A bind entry in the title bar starts another screen for result 102, and a successful return
 * reloads page 1.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.MyCouponsAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableListView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.MCardCoupon;
import com.talnetra.bg.bean.response.GetPackageListResponse;

import java.util.List;

/**
 * 我的红包主页面
 */
public class UserRedPacketActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	@ViewInject(R.id.tv_activity_title)
	private TextView tv_activity_title;
	@ViewInject(R.id.my_bonus_list)
	private IPullableListView my_bonus_list;
	@ViewInject(R.id.noneBonusPage)
	private RelativeLayout noBonusPage;
	@ViewInject(R.id.fl_red_packet_container)
	private FrameLayout fl_red_packet_container;
	
	@ViewInject(R.id.refreshLayout)
	private PullToRefreshLayout mPullToRefreshLayout;

	/**
	 * Keeps rows from every loaded page; it is cleared only when a page-1 reply with rows arrives.
	 */
	private MyCouponsAdapter adapter;
	/**
	 * Raised in onLoadding before a request and lowered again in mLoadHandler when that request
	 * fails.
	 */
	private int currentPage = 1;
	/**
	 * Starts at 1, so a pull-up sends no request until a reply reports more pages.
	 */
	private int pageCount = 1;
	private UserService userService;
	private SharedPreferences sp;
	private String userId;
	
	private boolean isShowing = false;
	private boolean isFirstLoading = true;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_red_packet;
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
	protected void onAbCreate(Bundle savedInstanceState) {
		
		TAG = UserRedPacketActivity.class.getSimpleName();
		
		tv_activity_title.setText("我的红包");
		
		// The label is built in code and placed in the right title container; the click listener
		// is on the container, so the whole area opens binding.
		TextView tv_right_content = new TextView(getBaseContext());
		tv_right_content.setText("绑定");
		tv_right_content.setTextSize(18);
		tv_right_content.setBackgroundResource(getResources().getColor(R.color.transparent));
		tv_right_content.setTextColor(getResources().getColor(R.color.black));
		ll_title_right.addView(tv_right_content);
		
		ll_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserRedPacketActivity.this,BindRedPacketActivity.class);
				// Request code 102 is the one onActivityResult checks before reloading.
				startActivityForResult(intent,102);
			}
		});
		
		ll_title_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		my_bonus_list.setOnItemClickListener(mOnItemClickListener);
		mPullToRefreshLayout.setOnRefreshListener(new RedPacketRefreshListener());
		adapter = new MyCouponsAdapter(this,20);
		
		my_bonus_list.setAdapter(adapter);
		// Without a stored userId only a toast is shown, the list is never requested and the
		// adapter stays empty.
		sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		userId = sp.getString("userId", null);
		userService = new UserService(mBaseGsonService);
		if(userId!=null){
			initRedPacketData();
		}else{
			showToast(getBaseContext(), "用户未登录", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * 获取下一页红包列表
	 */
	private void loadRedPacketData() {
		// Each request puts up the cover, and the reply handler takes it down.
		showLoadingDialog();
		userService.getPackageList(mLoadHandler, userId,"1","" + currentPage,"10");
	}
	
	/**
	 * 获取默认红包列表
	 */
	private void initRedPacketData() {
		showLoadingDialog();
		// Reset before the request so the reply's page-1 check clears the adapter.
		currentPage=1;
		userService.getPackageList(mInitHandler, userId,"1","" + currentPage,"10");
	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}
	
	@SuppressLint("HandlerLeak")
	public Handler mLoadHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (mPullToRefreshLayout == null) { // 页面已关闭
				return;
			}
			dismissLoadingDialog();
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg!=null&&msg.obj!=null) {
					showToast(UserRedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				// Undoes the increment from onLoadding: a failed page 2 returns the counter to 1,
				// so the next pull-up asks for page 2 again.
				currentPage--;
				mPullToRefreshLayout.loadFinihsed(0, false);
				break;
			case ResponseCode.SUCCESS://返回正确数据
				// A SUCCESS message carrying any other object type changes nothing apart from the
				// cover already dismissed.
				if (msg.obj != null && msg.obj instanceof GetPackageListResponse){
					GetPackageListResponse response = (GetPackageListResponse) msg.obj;
					if (response != null) {
						if (response.getIsOk().equals("0")) {
							List<MCardCoupon> list = response.getResult().getList();
							if(response.getResult().getPager()!=null){
								// Updated on each success, so later pull-ups use the latest total.
								pageCount = response.getResult().getPager().getPages();
							}
							
							if (list != null) {
								// An empty or null page hides the pull layout and shows the empty
								// page instead.
								if (list != null && list.size() > 0) {
									mPullToRefreshLayout.setVisibility(View.VISIBLE);
									noBonusPage.setVisibility(View.GONE);
									if (currentPage == 1) {
										adapter.cleanAll();
									}
									adapter.addCurrentCollectionList(list);
									// Passes true when this is the last page, for example page 3
									// of a pageCount of 3.
									mPullToRefreshLayout.loadFinihsed(
											0, currentPage == pageCount);
								} else {
									mPullToRefreshLayout.setVisibility(View.GONE);
									noBonusPage.setVisibility(View.VISIBLE);
								}
							} else {
								mPullToRefreshLayout.setVisibility(View.GONE);
								noBonusPage.setVisibility(View.VISIBLE);
							}

						} else {
							// When isOk is not "0", the rows already shown stay and the page
							// counter steps back, as on an error reply.
							currentPage--;
							mPullToRefreshLayout.loadFinihsed(0, false);
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(UserRedPacketActivity.this, response.getMsg()+"",
										Toast.LENGTH_SHORT);
							}
						}
					} else {
						if(msg!=null&&msg.obj!=null){
							showToast(UserRedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserRedPacketActivity.this);
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * 首次加载红包列表的回调
	 */
	@SuppressLint("HandlerLeak")
	public Handler mInitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Replies that arrive after onDestroy stop here, because onDestroy nulls this field
			// first.
			if (mPullToRefreshLayout == null) { // 页面已关闭
				return;
			}
			dismissLoadingDialog();
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if(msg!=null&&msg.obj!=null){
					showToast(UserRedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
					XLog.i("", msg.obj.toString());
				}
				// Only the inner list view is hidden on failure; a later successful first page
				// makes it visible again.
				my_bonus_list.setVisibility(View.GONE);
				noBonusPage.setVisibility(View.VISIBLE);
				if (mPullToRefreshLayout != null) {
					mPullToRefreshLayout.refreshFinished(0, false);
				}
				break;
			case ResponseCode.SUCCESS:
				if (msg.obj != null && msg.obj instanceof GetPackageListResponse) {
					GetPackageListResponse response = (GetPackageListResponse) msg.obj;
					if (response != null && mPullToRefreshLayout != null) {
						if (response.getIsOk().equals("0")) {
							List<MCardCoupon> list = response.getResult().getList();
							if(response.getResult().getPager()!=null){
								pageCount = response.getResult().getPager().getPages();
							}
							
							if (list != null) {
								if (list != null && list.size() > 0) {
									mPullToRefreshLayout.setVisibility(View.VISIBLE);
									my_bonus_list.setVisibility(View.VISIBLE);
									noBonusPage.setVisibility(View.GONE);
									if (currentPage == 1) {
										adapter.cleanAll();
									}
									adapter.addCurrentCollectionList(list);
									// For a single-page result pageCount is 1, so the first reply
									// already passes true.
									mPullToRefreshLayout.refreshFinished(
											0, currentPage == pageCount);
								} else {
									mPullToRefreshLayout.setVisibility(View.GONE);
									noBonusPage.setVisibility(View.VISIBLE);
									mPullToRefreshLayout.refreshFinished(0, false);
								}
							} else {
								mPullToRefreshLayout.setVisibility(View.GONE);
								noBonusPage.setVisibility(View.VISIBLE);
								mPullToRefreshLayout.refreshFinished(0, false);
							}

						} else {
							// A rejected first page hides both the list and the empty page and
							// leaves only the toast.
							mPullToRefreshLayout.setVisibility(View.GONE);
							noBonusPage.setVisibility(View.GONE);
							mPullToRefreshLayout.refreshFinished(0, false);
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(UserRedPacketActivity.this, response.getMsg()+"",
										Toast.LENGTH_SHORT);
							}
						}
					} else { 
						if(msg!=null&&msg.obj!=null){
							showToast(UserRedPacketActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
						}
					}
				}
				break;
			case ResponseCode.RELOGIN:
				UIDataUtil.goLogin(UserRedPacketActivity.this);
				break;
			default:
				break;
			}
		}
	};
	
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The packet's rangeCode picks the target screen; both targets receive cardLn and
			// cardType in a bundle.
			MCardCoupon cardCoupon = (MCardCoupon) adapter.getItem(position);
			if(cardCoupon.getRangeCode().equals("2")){//当前商品可用：If rangeCode=2=单品,可使用该红包的商品
				Intent intent = new Intent(UserRedPacketActivity.this,CanUseCouponGoodsListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("cardLn", cardCoupon.getCardLn());
				bundle.putString("cardType", cardCoupon.getCardType());
				intent.putExtras(bundle);
				startActivity(intent);
			}else if(cardCoupon.getRangeCode().equals("1")){//当前品牌可用：If rangeCode=1 品牌，可使用该红包的商品列表
				String[] brandCodes = cardCoupon.getBrandCode().split(",");
				// The brand list opens whether the packet names one brand code or several.
				if(brandCodes.length>1){//品牌红包有可能不是只对单一品牌用
					//do nothing
				}
				Intent intent = new Intent(UserRedPacketActivity.this,CanUseCouponBrandListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("cardLn", cardCoupon.getCardLn());
				bundle.putString("cardType", cardCoupon.getCardType());
				intent.putExtras(bundle);
				startActivity(intent);
			}else if(cardCoupon.getRangeCode().equals("0")){//0：购物车兑换码，不跳转，在购物车输入
				//do nothing
			}
		}
	};
	
	public void showLoadingDialog() {
		// Ignores a call while the cover is already up.
		if (!isShowing) {
			isShowing = true;
			if(isFirstLoading){
				showLoadingLayout(fl_red_packet_container);
			}else{
				showLoadingAnimationLayout(fl_red_packet_container);
			}
		}
	}

	public void dismissLoadingDialog() {
		if (isShowing) {
			isShowing = false;
			if(isFirstLoading){
				// Clearing the flag on the first dismissal makes later loads use the animation
				// layout.
				isFirstLoading = false;
				dismissLoadingLayout(fl_red_packet_container);
			}else{
				dismissLoadingAnimationLayout(fl_red_packet_container);
			}
		}
	}
	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Reloads only when the bind screen for request 102 returns RESULT_OK; other results
		 // leave the list as it is.
		 if (requestCode == 102 && resultCode == RESULT_OK) {
			 initRedPacketData();
		 }
	 }

	class RedPacketRefreshListener implements
			PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
			// A pull-down always goes back to page 1 through the init path.
			initRedPacketData();
		}

		@Override
		public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
			// With pageCount 4 and currentPage 3 the counter becomes 4 and page 4 is requested.
			if (currentPage < pageCount) {
				currentPage++;
				loadRedPacketData();
			} else {
				// At the last page no request is sent; the layout is told whether currentPage
				// equals pageCount.
				mPullToRefreshLayout.loadOver(currentPage == pageCount);
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulled before the handlers are cleared, so any message still being delivered returns
		// early.
		if(mPullToRefreshLayout!=null){
			mPullToRefreshLayout.removeAllViews();
			mPullToRefreshLayout = null;
		}
		
		if(mInitHandler!=null){
			// Removes queued messages so no reply is handled after destruction.
			mInitHandler.removeCallbacksAndMessages(null);
			mInitHandler  = null;
		}
		
		if(mLoadHandler!=null){
			mLoadHandler.removeCallbacksAndMessages(null);
			mLoadHandler  = null;
		}
	}
}
