/*
 * Shows group-purchase deals for the chosen region as swipeable tabs, one tab per category
 * returned by the server. Picking a region in the spinner cancels any running page loads, empties
 * the stored lists and fetches that region's categories. The handler then drives the rest in
 * order: it loads page one of the first category, then page one of the second category when there
 * are at least two, and only then installs the pager adapter. Each tab's fragment binds a
 * GroupAdapter to its ListView, and scroll listeners fetch the next page when the last row becomes
 * visible. A runnable that reposts itself takes a minute off every item's remaining time each
 * minute and redraws both lists.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.GroupPuchaseInfo;
import com.talnolin.dalbelix.bean.GroupTeamSorts;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.bean.Region;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.GetGroupPurchaseInfoResult;
import com.talnolin.dalbelix.net.result.GetGroupTeamSortsResult;
import com.talnolin.dalbelix.util.SpinnerOption;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.ImgLoader;
import com.mireno.util.ImgLoader.ImgCallback;
import com.mireno.util.MException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class GroupPurchaseListActivity extends FragmentActivity {
	private Context mContext = GroupPurchaseListActivity.this;
	private GroupAdapter all_group_adapter,all_group_adapterSecond;
	/**
	 * A null slot means that tab has not been fetched yet, which getItem and onPageSelected both
	 * test. Slot 0 ends up pointing at the same list object as firstGroupData.
	 */
	private Map<Integer,List<GroupPuchaseInfo>> mapData = new HashMap<Integer,List<GroupPuchaseInfo>>();// 二级页面的数据，key代表哪一组，value代表商品的list
	private List<GroupPuchaseInfo> firstGroupData = new ArrayList<GroupPuchaseInfo>();//一级页面的数据
	private DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	private ViewPager viewPager;
	int oldPosition = 0;
	private LinearLayout loading_progress;
	/**
	 * Page size passed to the task constructors. The network calls inside the tasks send a literal
	 * 5 rather than this field.
	 */
	private int mPageSize = 5;
	/**
	 * Paging state per tab index, filled in from GetGroupPurchaseTask and
	 * GetGroupPurchaseTaskSecond responses. Tab 0 keeps its paging state in firstPager instead.
	 */
	private Map<Integer,Pager> allPagers = new HashMap<Integer,Pager>();
	private Pager firstPager = new Pager();
	public ListView group_lv,group_lv_second;
	private GetGroupPurchaseTaskFirst getGroupPurchaseTaskFirst;
	private GetGroupPurchaseTask getGroupPurchase;
	private Button to_newEvent_btn;
	private RelativeLayout to_newEvent_rl;
	/**
	 * firstPageflag and pageflag stop a second page fetch from starting while one is running, for
	 * tab 0 and for the other tabs. Each is cleared when a fetch starts and set back to true only
	 * when a successful page arrives.
	 */
	private boolean pageflag = true,firstPageflag = true,loadingFlag = true;
	private static final int CWJ_HEAP_SIZE = 6291456;
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	/**
	 * Index of the selected tab, set in onPageSelected. The second scroll listener and the second
	 * item-click listener use it to pick the tab's list and pager.
	 */
	private int currentActivity = 0;
	private Spinner zoon_list_sp;
	/**
	 * Gates the minute tick. It is false while a region is loading and set true only by handler
	 * messages 1 and 2, after the category request has filled teamSortslist.
	 */
	private boolean isRun = true;
	/**
	 * Holds the regionId of the chosen spinner entry and is sent with every request.
	 */
	private String currentCityId = "0";
	/**
	 * This is a spinner position, not a region id. It stays 0 when no region matches the cached
	 * default.
	 */
	private int currentRegionId = 0;
	private ProgressDialog pd;
	/**
	 * gpix is the "width*height" image size built by getGpix and sent with list requests. from
	 * holds the launching intent's "from" extra, which myFinish checks.
	 */
	private String gpix,from = null;
	/**
	 * Besides feeding gpix, these size the image view of every list row.
	 */
	int picwidth, picheight;
	private Button toSecondShow_btn;
	private int prePage;
	
	private ArrayList<Region> regions;
	/**
	 * Categories for the current region. Entry i supplies the title of tab i and the id that tab
	 * i's list requests send.
	 */
	private List<GroupTeamSorts> teamSortslist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_purchase_list_activity);
		// Views and the spinner must exist before the guide screen is started or the extras are
		// read.
		setInit();
//		初始化结束之后，如果是首次进入则跳转到引导页
		SharedPreferences sharePre = getSharedPreferences("groupFirstLoad", MODE_PRIVATE);
		if(sharePre == null){
			Intent intent = new Intent();
			intent.setClass(GroupPurchaseListActivity.this, GroupShowPicActivity.class);
			startActivity(intent);
		}else{
			boolean isGroupFirstLoad = sharePre.getBoolean("isGroupFirstLoad", true);
			if(isGroupFirstLoad){
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListActivity.this, GroupShowPicActivity.class);
				startActivity(intent);
			}
		}
		
		// The "from" extra decides in myFinish whether leaving also opens ActivityIndexThrid.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			from = bundle.getString("from");
		}
		MobclickAgent.onEvent(GroupPurchaseListActivity.this, "GroupListActivity",  "列表页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session timing is paired across onResume and onPause.
		MobclickAgent.onResume(GroupPurchaseListActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(GroupPurchaseListActivity.this);
	}


	/**
	 * Binds the views, builds the region spinner and starts the minute tick. The first data load
	 * is not started here; only the spinner's selection listener starts GetGroupTeamSorts.
	 */
	public void setInit() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		Region regin = new Region();
		// The size of this region list fixes how many options the spinner has.
		regions = regin.getRegion(this);
		loading_progress = (LinearLayout)findViewById(R.id.loading_progress);
		getGpix();
		TextView textViewBack = (TextView)findViewById(R.id.textViewBack);
		textViewBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myFinish();
			}
		});
		toSecondShow_btn = (Button)findViewById(R.id.toSecondShow_btn);
		// Opens GroupPurchaseListSecondActivity with a cross-fade and finishes this activity, so
		// Back will not return here.
		toSecondShow_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListActivity.this,GroupPurchaseListSecondActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
				finish();
			}
		});
        to_newEvent_rl = (RelativeLayout)findViewById(R.id.to_newEvent_rl);
        to_newEvent_btn = (Button)findViewById(R.id.to_newEvent_btn);
        to_newEvent_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListActivity.this,ActivityEventList.class);
				startActivity(intent);
			}
		});
		
		zoon_list_sp = (Spinner) findViewById(R.id.zoon_list_sp);
		zoon_list_sp.setPrompt("请选择所在区域");
		// Each region becomes a spinner option. The cached default id is compared as a string, so
		// a cached 12 matches regionId "12". If several regions match, the last match wins.
		int  defaultRegionId = CacheData.getInstance().getRegionId(this);
		SpinnerOption[] checkFrequencies = new SpinnerOption[regions.size()];
		for (int i1 = 0; i1 < regions.size(); i1++) {
			checkFrequencies[i1] = new SpinnerOption(regions.get(i1).regionId,regions.get(i1).regionName);
			XLog.i("~~~regionName~~", "~regions.get(i).regionName:"+regions.get(i1).regionName);
			if(String.valueOf(defaultRegionId).equalsIgnoreCase(regions.get(i1).regionId)){
				currentRegionId = i1;
			}
		}
		ArrayAdapter<SpinnerOption> zoonAdapter = new ArrayAdapter<SpinnerOption>(this,R.layout.spinner_item, checkFrequencies);
		zoonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zoon_list_sp.setAdapter(zoonAdapter);
		zoon_list_sp.setSelection(currentRegionId);
		// Cancels both paging tasks and shows the pager again. Swapping in new empty containers
		// keeps pages from the previous region out of the new lists. It then requests the new
		// region's categories.
		zoon_list_sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View view,int position, long arg3) {
				isRun = false;
  				ActivityUtil.cancelTask(getGroupPurchase);
				ActivityUtil.cancelTask(getGroupPurchaseTaskFirst);
				viewPager.setVisibility(View.VISIBLE);
				to_newEvent_rl.setVisibility(View.GONE);
				firstGroupData = new ArrayList<GroupPuchaseInfo>();
				mapData = new HashMap<Integer,List<GroupPuchaseInfo>>();
				// The position indexes regions directly, because the spinner options were built in
				// the same order.
				currentCityId = regions.get(position).regionId;
				GetGroupTeamSorts getGroupTeamSorts = new GetGroupTeamSorts();
				getGroupTeamSorts.execute();
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// The runnable reposts itself every time it runs, so this single post keeps the tick going
		// until onDestroy removes it.
		isRun = false;
		handler.post(mRunnable);
	}
	
	/**
	 * Derives the thumbnail size from the screen width. For a width of 1080 px, picwidth =
	 * 1080*11/20 = 594 and picheight = 594*182/350 = 308 after integer division, giving gpix
	 * "594*308".
	 */
	public void getGpix(){ 
        DisplayMetrics dm = ActivityUtil.getDisplayMetrics(mContext);
        picwidth = dm.widthPixels*11/20;
        picheight = (picwidth*182)/350;
    	gpix = picwidth+"*"+picheight;
        // isHD already holds "0" from its field initializer. It changes to "1" only when
        // Utility.isWifiOr3G returns true.
        if(Utility.isWifiOr3G(mContext)){
        	isHD = "1";
        }
	}

	/**
	 * Loads tab 0's next page once scrolling stops with the last row visible. With cpage 2 of 4
	 * pages it requests page 3; at cpage 4 it does nothing.
	 */
	OnScrollListener onScrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch(scrollState){
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				if((firstGroupData != null)&&(view.getCount() != 0)){
					if( (view.getLastVisiblePosition() == view.getCount()-1) &&(scrollState == SCROLL_STATE_IDLE)){
						if(firstPager.cpage < firstPager.pages ){
							// firstPageflag stays false until a successful page resets it, so
							// repeated idle events cannot start duplicate requests.
							if(firstPageflag){
									firstPageflag = false;
									loading_progress.setVisibility(View.VISIBLE);
									getGroupPurchaseTaskFirst = new GetGroupPurchaseTaskFirst(firstPager.cpage+1,mPageSize);
									getGroupPurchaseTaskFirst.execute();	
							}
						}
					}
				}
				break;
				default:	break;
			}
		}

		@Override
		public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		}
	};
	
	/**
	 * Works like the tab 0 listener, but for the selected secondary tab. It reads that tab's pager
	 * from allPagers and sends that tab's category id and index, so the response is stored in the
	 * right slot.
	 */
	OnScrollListener onScrollListenerSecond = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch(scrollState){
			case OnScrollListener.SCROLL_STATE_IDLE:
				if((mapData.get(currentActivity) != null)&&(view.getCount() != 0)){
					if( (view.getLastVisiblePosition() == view.getCount()-1) &&(scrollState == SCROLL_STATE_IDLE)){
						if(allPagers.get(currentActivity).cpage < allPagers.get(currentActivity).pages ){
							if(pageflag){
								pageflag = false;
								// Both flags are set back to true by GetGroupPurchaseTask's
								// successful onPostExecute.
								loadingFlag = false;
								loading_progress.setVisibility(View.VISIBLE);
								getGroupPurchase = new GetGroupPurchaseTask(allPagers.get(currentActivity).cpage+1,mPageSize,
										teamSortslist.get(currentActivity).id,currentActivity);
								getGroupPurchase.execute();	
							}
						}
					}
				}
				break;
				default:break;
			}
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};
	
	
	/**
	 * Runs the load sequence on the main thread. Message 0 follows the category list, 1 follows
	 * tab 0's first page, 2 follows tab 1's first page, and 3 comes from the tick to redraw the
	 * lists. Any other value dismisses the progress dialog.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Clearing every slot to null marks each tab as unfetched before tab 0's first
				// page is requested.
				for(int n=0;n<teamSortslist.size();n++){
					mapData.put(n, null);
					allPagers.put(n, null);
				}
				getGroupPurchaseTaskFirst = new GetGroupPurchaseTaskFirst(1,mPageSize);
				getGroupPurchaseTaskFirst.execute();
			} else if(msg.what == 1) {
				// With two or more categories, tab 1 is prefetched before the pager appears.
				// Otherwise the adapter is installed right away and the dialog is closed.
				if(teamSortslist.size() > 1){
					GetGroupPurchaseTaskSecond getGroupPurchaseTaskSecond = new GetGroupPurchaseTaskSecond(1, 5);
					getGroupPurchaseTaskSecond.execute();
				}else{
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
//					设置adapter
					mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getSupportFragmentManager());
					viewPager.setAdapter(mDemoCollectionPagerAdapter);
					viewPager.setOnPageChangeListener(onPageChangeListener);
					isRun = true;
					
				}
			}else if (msg.what == 2){
				// Reached after tab 1's first page is stored. The adapter is installed only now,
				// so the first two fragments find their data already in place.
				mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getSupportFragmentManager());;
				viewPager = (ViewPager) findViewById(R.id.pager);
				viewPager.setAdapter(mDemoCollectionPagerAdapter);
				viewPager.setOnPageChangeListener(onPageChangeListener);
				isRun = true;
			}else if(msg.what ==3)	{
				// Either adapter may not exist yet if its fragment has not created its view, hence
				// the null checks.
				if (all_group_adapter != null) {
					all_group_adapter.notifyDataSetChanged();
				}
				if (all_group_adapterSecond != null) {
					all_group_adapterSecond.notifyDataSetChanged();
				}
		} else {
				ActivityUtil.dismissDialog(pd);
			}
		}
	};
	
	// 每分钟把各组商品的剩余时间减去一分钟并刷新列表
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// The tick reschedules before it checks isRun. While a load runs it keeps ticking but
			// skips the work.
			handler.postDelayed(mRunnable, 60 * 1000);
			if(isRun){
			// Only lists held in mapData are updated; tab 0 ticks through the shared slot 0. Items
			// whose r is zero or less, or whose status is 5 or 6, are left alone. An item at
			// 90,000 ms drops to 30,000, then to -30,000 on the next tick, and after that it
			// stays.
			for (int j = 0; j < teamSortslist.size(); j++) {
				if (mapData.get(j) != null) {
					for (int i = 0; i < mapData.get(j).size(); i++) {
						long currentTime = mapData.get(j).get(i).r;
						if (mapData.get(j).get(i).r > 0&& mapData.get(j).get(i).status != 5 && mapData.get(j).get(i).status != 6) {
							mapData.get(j).get(i).r = currentTime - 60 * 1000;
							XLog.i("", "~time has changed..");
						}
					}
				}
			}
			Message msg = handler.obtainMessage();
			msg.what = 3;
			msg.sendToTarget();
			}
		}
	};
	
	/**
	 * Tab 0 gets a DemoObjectFragment. Every other index gets a DemoObjectFragmentSecond, which
	 * starts fetching its first page as the fragment is created if its slot is still null.
	 */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
		public DemoCollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public int getItemPosition(Object object) {
		    return super.getItemPosition(object);
		}
		@Override
		public Fragment getItem(int i) {
			Fragment fragment ;
			prePage = i;
			XLog.i("", "~FragmentStatePagerAdapter page:"+i);
			switch (i) {
			case 0:
				fragment = new DemoObjectFragment();
				Bundle args1 = new Bundle();
				fragment.setArguments(args1);
				break;
			default:
				Fragment fragmentSecond = new DemoObjectFragmentSecond();
				Bundle args2 = new Bundle();
				if (mapData.get(i) == null) {
				// The fetched list is shown when GetGroupPurchaseTask sees cpage 1 and binds a new
				// adapter to group_lv_second.
				getGroupPurchase = new GetGroupPurchaseTask(1,mPageSize, teamSortslist.get(i).id,i);
					getGroupPurchase.execute();
				} else {
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
				}
				args2.putInt(DemoObjectFragmentSecond.ARG_OBJECT, i);
				fragmentSecond.setArguments(args2);
				fragment = fragmentSecond;
			}
			return fragment;
		}
		@Override
		public int getCount() {
			// teamSortslist must be filled before this adapter is installed, and the handler
			// installs it only after the categories have loaded.
			return teamSortslist.size()>0 ? teamSortslist.size() :  0;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// A category named Food with num 12 gets the title " Food(12) ".
			return " "+teamSortslist.get(position).name +"("+teamSortslist.get(position).num +") ";
		}
	
	}
	OnPageChangeListener  onPageChangeListener = new OnPageChangeListener() {
		// When the tab to the right has no data yet, the dialog is shown and pageflag is cleared,
		// so the current tab cannot page while that neighbour loads. pd already exists here,
		// because GetGroupTeamSorts creates it before any adapter is installed.
		public void onPageSelected(int position) {
			currentActivity = position;
			if ((currentActivity + 1 < teamSortslist.size()) && (mapData.get(currentActivity+1) == null)) {
				pageflag = false;
				if(!pd.isShowing()){
					pd = ProgressDialog.show(GroupPurchaseListActivity.this, "",ActivityUtil.getStr(GroupPurchaseListActivity.this, R.string.load));
				}
			}
			// Tab 0 always has its data by this point, so returning to it closes any dialog still
			// open.
			if(currentActivity == 0 ){
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
			}
		}
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	// Static, as the fragment manager requires of the fragments it adds; the list belongs to the
	// activity hosting it.
	public static class DemoObjectFragment extends Fragment {
		 public static final String ARG_OBJECT = "object";
		 @Override
		 public View onCreateView(LayoutInflater inflater, ViewGroup container,
				 Bundle savedInstanceState) {
			 // The fragment writes the list view and adapter into fields of the hosting activity,
			 // where the scroll listener and the tasks reach them.
			 GroupPurchaseListActivity host = (GroupPurchaseListActivity) getActivity();
			 View rootView = inflater.inflate( R.layout.group_purchase_item, container, false);
			 Bundle args = getArguments();
			 host.group_lv = (ListView) rootView.findViewById(R.id.group_lv);
			 // The adapter wraps firstGroupData itself, so pages that GetGroupPurchaseTaskFirst
			 // appends appear after notifyDataSetChanged.
			 host.all_group_adapter = host.new GroupAdapter(host,host.firstGroupData, host.group_lv);
			 host.group_lv.setAdapter(host.all_group_adapter);
			 host.group_lv.setOnScrollListener(host.onScrollListener);
			 host.group_lv.setOnItemClickListener(host.onItemClickListener);
			 return rootView;
			}
		}
	
		public static class DemoObjectFragmentSecond extends Fragment {
			public static final String ARG_OBJECT = "object";
			@Override
			public View onCreateView(LayoutInflater inflater,
					ViewGroup container, Bundle savedInstanceState) {
				GroupPurchaseListActivity host = (GroupPurchaseListActivity) getActivity();
				View rootView = null ;
				// Without a container no view is inflated, and the fragment returns null.
				if(container == null){
					XLog.i("", "container == null...");
				}else{
					 rootView = inflater.inflate(
								R.layout.group_purchase_item, container, false);
						Bundle args = getArguments();
						// The tab index stored by getItem selects this fragment's slot in mapData.
						int pg = args.getInt(ARG_OBJECT);
						host.group_lv_second = (ListView) rootView.findViewById(R.id.group_lv);
						// group_lv_second and all_group_adapterSecond are single fields shared by
						// every secondary tab. They point at whichever such fragment created its
						// view last.
						host.all_group_adapterSecond = host.new GroupAdapter(host,host.mapData.get(pg), host.group_lv_second);
						 host.group_lv_second.setAdapter(host.all_group_adapterSecond );
						 host.group_lv_second.setOnScrollListener(host.onScrollListenerSecond);
						 host.group_lv_second.setOnItemClickListener(host.onItemClickListenerSecond);
				}
				return rootView;
			}
		}
		
		/**
		 * Opens the product detail for a tab 0 row with four extras: goodsSn, teamCode, teamType
		 * and id, with id sent as a string.
		 */
		OnItemClickListener onItemClickListener = new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				GroupPuchaseInfo info = (GroupPuchaseInfo) all_group_adapter.getItem(position);
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListActivity.this,ActivityTuanProductDetail.class);
				Bundle bundle = new Bundle();
				bundle.putString("goodsSn", info.goodsSn);
				bundle.putString("teamCode", info.teamCode);
				bundle.putByte("teamType", info.teamType);
				bundle.putString("id", ""+info.id);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		};
		
		
		OnItemClickListener onItemClickListenerSecond = new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Reads the row from the selected tab's slot, which getView also reads through the
				// adapter's shared list reference.
				GroupPuchaseInfo info = mapData.get(currentActivity).get(position);
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListActivity.this,ActivityTuanProductDetail.class);
				Bundle bundle = new Bundle();
				bundle.putString("goodsSn", info.goodsSn);
				bundle.putString("teamCode", info.teamCode);
				bundle.putByte("teamType", info.teamType);
				bundle.putString("id", ""+info.id);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		};
		
		/**
		 * Renders deal rows from a list it holds by reference. Loaded thumbnails are cached in
		 * cacheMap, keyed by row position.
		 */
		class GroupAdapter extends BaseAdapter {
			private Map<Object,Bitmap> cacheMap = new HashMap<Object,Bitmap>();
			private Context mContext;
			private List<GroupPuchaseInfo> list ;
			private LayoutInflater inflater ;
			private ListView listView;
			private ImgLoader imgLoader;
			private int ss,mi,hh,dd; 
			private ViewHolder viewholder;
			public GroupAdapter(Context context,List<GroupPuchaseInfo> list,ListView listView) {
				this.mContext = context;
				this.list = list;
				this.listView = listView;
				imgLoader = new ImgLoader(mContext);
				
				// Millisecond units: ss is one second, mi one minute (60,000) and hh one hour
				// (3,600,000).
				ss = 1000;
				mi = ss * 60;
				hh = mi * 60;
				dd = hh * 24;
			}

			public int getCount() {
				// A null list gives zero rows. This happens when a secondary tab's view is built
				// before its slot has been filled.
				return list == null ? 0 : list.size();
				}

			public Object getItem(int position) {
				return list.get(position);
			}
			public long getItemId(int position) {
				return position;
			}
			public View getView(int position, View convertView, ViewGroup parent) {
				// New rows inflate the layout and store their views in a ViewHolder tag. Recycled
				// rows reuse the tag and skip the lookups.
				if(null == convertView){
					if(null == inflater){
						inflater = (LayoutInflater) GroupPurchaseListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					}
					convertView = inflater.inflate(R.layout.group_purchase_listview_item, null);
					viewholder = new ViewHolder();
					viewholder.price_tv = (TextView)convertView.findViewById(R.id.price_tv);
					viewholder.banggou_price_tv = (TextView)convertView.findViewById(R.id.banggou_price_tv);
					viewholder.product_list_ll = (LinearLayout)convertView.findViewById(R.id.product_list_ll);
					viewholder.down_time_tv = (TextView)convertView.findViewById(R.id.down_time_tv);
					viewholder.tehui_iv = (ImageView)convertView.findViewById(R.id.tehui_iv);
					viewholder.product_list_iv = (ImageView)convertView.findViewById(R.id.product_list_iv);
					viewholder.product_name_tv = (TextView)convertView.findViewById(R.id.product_name_tv);
					viewholder.buy_num_tv = (TextView)convertView.findViewById(R.id.buy_num_tv);
					convertView.setTag(viewholder);
				}else{
					viewholder = (ViewHolder) convertView.getTag();
				}
			   viewholder.product_list_iv.getLayoutParams().width = picwidth;
			   viewholder.product_list_iv.getLayoutParams().height = picheight;
			   
			   GroupPuchaseInfo purchaseInfo = (GroupPuchaseInfo) getItem(position);
			   viewholder.price_tv.setText("￥"+ActivityUtil.getStringPrice(purchaseInfo.teamPrice)+"元");
			   viewholder.banggou_price_tv.setText(ActivityUtil.getStringPrice(purchaseInfo.marketPrice)+"元");
			   viewholder.product_name_tv.setText(purchaseInfo.seoKeyword);
			   viewholder.buy_num_tv.setText((purchaseInfo.sellNumber)+"人已购买");
			   
			   // Splits the remaining time into hours and minutes. For example, r = 7,500,000
			   // gives hour 2 and minute (7,500,000 - 7,200,000) / 60,000 = 5, so the row shows
			   // "2小时5分".
			   long time = purchaseInfo.r;
			   long hour = time / hh;  
			   long minute = (time - hh * hour) / mi;
			   
			   viewholder.down_time_tv.setTextColor(0xff666666);
			   if (purchaseInfo.status == 2) {
					// 259,200,000 ms is 72 hours. Times above 72 hours show a fixed text, and any
					// time between 1 and 60,000 ms shows "0小时01分" instead of zero minutes.
					if (time > 259200000) {
						viewholder.down_time_tv.setText("开团倒计时：大于3天");
					} else if (time > 60000) {
						viewholder.down_time_tv.setText("开团倒计时："+hour+"小时"+ minute+"分");
					} else if(time > 0){
						viewholder.down_time_tv.setText("开团倒计时："+hour+"小时"+"01分");
					}else{
						viewholder.down_time_tv.setText("团购已开始");
					}
				} else if (purchaseInfo.status == 3) {
					if (time > 259200000) {
						viewholder.down_time_tv.setText("剩余时间：大于3天");
					} else if (time > 60000) {
						viewholder.down_time_tv.setText("剩余时间：" + hour
								+ "小时" + minute + "分");
					} else if(time > 0){
						viewholder.down_time_tv.setText("剩余时间：" + hour
								+"小时"+"01分");
					} else {
						viewholder.down_time_tv.setText("团购已结束");
					}
				} else if (purchaseInfo.status == 5) {
					// Statuses 5 and 6 share the same grey text, which matches the statuses the
					// tick skips.
					viewholder.down_time_tv.setTextColor(0xff999999);
					viewholder.down_time_tv.setText("该商品已售罄");
				} else if (purchaseInfo.status == 6) {
					viewholder.down_time_tv.setTextColor(0xff999999);
					viewholder.down_time_tv.setText("该商品已售罄");
				}else if (purchaseInfo.status == 4) {
					viewholder.down_time_tv.setText("团购已结束");
			}
			// For teamType 3 with teamCode "03", the row shows the img_title_xianshi1 badge and
			// shows the buyer count only when ownerId is 2. Every other row shows the count, plus
			// the img_owner_shouji badge when ownerId is 2.
			if (purchaseInfo.teamType == (byte) 3&& "03".equalsIgnoreCase(purchaseInfo.teamCode)) {
				viewholder.tehui_iv.setVisibility(View.VISIBLE);
				if (purchaseInfo.ownerId == 2) {
					viewholder.buy_num_tv.setVisibility(View.VISIBLE);
				} else {
					viewholder.buy_num_tv.setVisibility(View.GONE);
				}
				viewholder.tehui_iv.setBackgroundResource(R.drawable.img_title_xianshi1);
			 }else{
					viewholder.tehui_iv.setVisibility(View.GONE);
					viewholder.buy_num_tv.setVisibility(View.VISIBLE);
					if (purchaseInfo.ownerId == 2) {
						viewholder.tehui_iv.setVisibility(View.VISIBLE);
						viewholder.tehui_iv.setBackgroundResource(R.drawable.img_owner_shouji);
					}else{
						viewholder.tehui_iv.setVisibility(View.GONE);
					}
			    }
			    ActivityUtil.toStrikeText(viewholder.banggou_price_tv);
				// The position tag lets the image callback find this row again with
				// findViewWithTag after a recycled view has moved to another position.
				viewholder.product_list_iv.setTag(position);
				viewholder.product_list_iv.setImageBitmap(null);
				// Pruning runs before the lookup, so a bitmap just recycled by the pruning is
				// caught by the isRecycled check below.
				clearCacheMapIfOverSize(10);
				Bitmap bitmap = null;
				bitmap = cacheMap.get(position);
				if(null != bitmap && !bitmap.isRecycled()){
					viewholder.product_list_iv.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}else {
					   Bitmap bm = null;
					// A blank URL goes straight to the placeholder, and bm stays null, so the
					// placeholder is set again below.
					if (!"".equals(purchaseInfo.pictureUrl.trim())) {
						try {
							bm = imgLoader.loadImg(position,
									"/dalbelix/content/tuanico", purchaseInfo.pictureUrl,
									new ImgCallback() {
								public void refresh(final Bitmap bitmap, final int position) {
									// A loaded image is cached whether or not a row tagged with
									// its position is still on screen.
									ImageView view = (ImageView) listView.findViewWithTag(position);
									if (view != null) {
										view.findViewById(R.id.product_list_iv).setBackgroundDrawable(new BitmapDrawable(bitmap));
										cacheMap.put(position, bitmap);
									}else{
										cacheMap.put(position, bitmap);
									}
								}
							});
						} catch (MException e) {
							e.printStackTrace();
						}
				    }else{
				    	viewholder.product_list_iv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.img_banner_nopic));
				    }
					// A null return from loadImg leaves the placeholder in place until the
					// callback supplies the bitmap.
					if (bm != null) {
						viewholder.product_list_iv.setBackgroundDrawable(new BitmapDrawable(bm));
					}else{
				    	viewholder.product_list_iv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.img_banner_nopic));
				    }
				  }
				   return convertView;
			    }
			/**
			 * Only once the cache holds more than maxSize bitmaps, it recycles those whose
			 * position is outside the visible range, and they stay in the map. For example, with
			 * 11 entries and rows 4 to 8 visible, positions 0 to 3 and 9 and up are recycled.
			 * getView then treats them as missing and loads them again.
			 */
			public void clearCacheMapIfOverSize(int maxSize) {
				Map<Object,Bitmap> cMap = cacheMap;
				if (cMap.size() > maxSize) {
					int firstVisibleItemPosition = listView
							.getFirstVisiblePosition();
					int lastVisibleItemPosition = listView
							.getLastVisiblePosition();
					Iterator<Entry<Object, Bitmap>> it = cMap.entrySet()
							.iterator();
					while (it.hasNext()) {
						Entry<Object, Bitmap> entry = it.next();
						Integer position = (Integer) entry.getKey();
						Bitmap bitmap = entry.getValue();
						if (position < firstVisibleItemPosition|| position > lastVisibleItemPosition) {
							recycleBitmap(bitmap);
						}
					}
				}
			}
			/**
			 * The isRecycled guard makes a second recycle of the same bitmap a no-op.
			 */
			private void recycleBitmap(Bitmap bitmap){
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			/**
			 * Recycles every cached bitmap and empties the map. onDestroy calls it.
			 */
			public void clearAllCacheMap() {
				Map<Object,Bitmap> cMap = cacheMap;
				Iterator<Entry<Object, Bitmap>> it = cMap.entrySet().iterator();
				while (it.hasNext()) {
					Entry<Object, Bitmap> entry = it.next();
					Bitmap bitmap = entry.getValue();
						recycleBitmap(bitmap);
				}
				cMap.clear();
			}
		}
		
		/**
		 * Holds one row's views so a recycled row skips findViewById. It is static, so it keeps no
		 * link to an adapter.
		 */
		static class ViewHolder {
			TextView price_tv;
			TextView down_time_tv;
			TextView product_name_tv;
			ImageView product_list_iv;
			LinearLayout product_list_ll;
			TextView banggou_price_tv;
			ImageView tehui_iv;
			TextView buy_num_tv;
		}

	/**
	 * Fetches one page of the first category for tab 0. pageSize is stored, but the request sends
	 * 5.
	 */
	class GetGroupPurchaseTaskFirst extends AsyncTask<String, Object, Object>{
		private int currentPage;
		private int pageSize;
		
		public GetGroupPurchaseTaskFirst(int currentPage,int pageSize){
			this.currentPage = currentPage;
			this.pageSize = pageSize;
		}
		
    	protected void onPreExecute(){
    	}
		@Override
		protected Object doInBackground(String... params) {
			Object result = null ;
			try {
				// With no categories the result stays null, and onPostExecute shows the empty-data
				// dialog.
				if( (teamSortslist != null) && (teamSortslist.size() >0)){
				result =   MBDataManager.getInstance(GroupPurchaseListActivity.this).
				getGroupPurchaseInfo("",currentCityId, teamSortslist.get(0).id+"",currentPage,5,"",gpix,isHD);
				}
			} catch (StopException exception) {
				if (pd != null && pd.isShowing()) {	
					pd.dismiss();
					}
				exception.printStackTrace();
				result = exception;
			}
			return result;
		}
    	protected void onPostExecute(Object result) {
		if(result instanceof GetGroupPurchaseInfoResult){
			GetGroupPurchaseInfoResult getGroupPurchaseInfoResult = (GetGroupPurchaseInfoResult)result;
			// On an rsc of "1001" the page is appended to firstGroupData and firstPager is
			// updated. Page 1 continues the startup chain with message 1, and later pages only
			// refresh the list.
			if("1001".equalsIgnoreCase(getGroupPurchaseInfoResult.rsc)){
				firstPager.count = getGroupPurchaseInfoResult.pager.count;
				firstPager.cpage = getGroupPurchaseInfoResult.pager.cpage;
				firstPager.pages = getGroupPurchaseInfoResult.pager.pages;
				List<GroupPuchaseInfo> list = getGroupPurchaseInfoResult.list;
				for(int i=0;i<list.size();i++){
					firstGroupData.add(list.get(i));
				}
				mapData.put(0, firstGroupData);
				firstPageflag = true;
				loading_progress.setVisibility(View.GONE);
				if (currentPage == 1) {
					handler.sendEmptyMessage(1);
				}else{
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					all_group_adapter.notifyDataSetChanged();
				}
			}else{
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				viewPager.setVisibility(View.GONE);
				to_newEvent_rl.setVisibility(View.VISIBLE);
			}
		}else if(result instanceof StopException){
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			StopException exception = (StopException)result;
			Dialog dialog  = createDialog(GroupPurchaseListActivity.this,exception.getErrorCodeDesc(), null, false, null, null);
			dialog.show();
		}else{
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			Dialog dialog  = createDialog(GroupPurchaseListActivity.this,"返回数据为空.", null, false, null, null);
			dialog.show();
		}
    	}
	}

	/**
	 * Loads one page for the tab at index whichPage, using that tab's category id. getItem starts
	 * it for first pages and onScrollListenerSecond for the pages after.
	 */
	class GetGroupPurchaseTask extends AsyncTask<String, Object, Object> {
		private int currentPage;
		private int pageSize;
		private int id,whichPage;

		public GetGroupPurchaseTask(int currentPage, int pageSize, int id,int whichPage) {
			this.currentPage = currentPage;
			this.pageSize = pageSize;
			this.id = id;
			this.whichPage = whichPage;
		}
		protected void onPreExecute() {
		}
		@Override
		protected Object doInBackground(String... params) {
			Object result = null ;
			try {
				if( (teamSortslist != null) && (teamSortslist.size() >0)){
				result = MBDataManager.getInstance(GroupPurchaseListActivity.this).
				getGroupPurchaseInfo("",currentCityId, id+"",currentPage,5,"",gpix,isHD);
				}
			} catch (StopException exception) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				exception.printStackTrace();
				result = exception;
			}
			return result;
		}

		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if(result instanceof GetGroupPurchaseInfoResult){
				GetGroupPurchaseInfoResult getGroupPurchaseInfoResult = (GetGroupPurchaseInfoResult)result;
				if("1001".equalsIgnoreCase(getGroupPurchaseInfoResult.rsc)){
					// The server pager replaces the tab's entry. Items are appended to the
					// existing list, or to a new one when the slot is still null.
					allPagers.put(whichPage, getGroupPurchaseInfoResult.pager);
					List<GroupPuchaseInfo> onegroupData = null;
					if (mapData.get(whichPage) == null) {
						onegroupData = new ArrayList<GroupPuchaseInfo>();
					}else{
						onegroupData = mapData.get(whichPage);
					}
					List<GroupPuchaseInfo> list = getGroupPurchaseInfoResult.list;
					for (int i = 0; i < list.size(); i++) {
						onegroupData.add(list.get(i));
					}
					mapData.put(whichPage, onegroupData);
					
					// All three flags are reset, so paging can resume on any tab.
					pageflag = true;
					firstPageflag = true;
					loadingFlag = true;
					loading_progress.setVisibility(View.GONE);
					// cpage 1 means a freshly fetched tab, so a new adapter is bound to the shared
					// group_lv_second. Later pages notify the existing adapter.
					if (allPagers.get(whichPage).cpage == 1) {
						all_group_adapterSecond = new GroupAdapter(
								GroupPurchaseListActivity.this, mapData
										.get(whichPage), group_lv_second);
						group_lv_second.setAdapter(all_group_adapterSecond);
					}else {
						all_group_adapterSecond.notifyDataSetChanged();
					}
				}else{
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
				}
				}else if(result instanceof StopException){
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					StopException exception = (StopException)result;
					Dialog dialog  = createDialog(GroupPurchaseListActivity.this,exception.getErrorCodeDesc(), null, false, null, null);
					dialog.show();
				}else{
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					Dialog dialog  = createDialog(GroupPurchaseListActivity.this,"返回数据为空.", null, false, null, null);
					dialog.show();
				} 
			}
		}
		/**
		 * Prefetches page 1 of the second category into slot 1, then sends message 2 so the
		 * handler installs the pager. It replaces the slot rather than appending to it.
		 */
		class GetGroupPurchaseTaskSecond extends AsyncTask<String, Object, Object>{
			private int currentPage;
			private int pageSize;
			
			public GetGroupPurchaseTaskSecond(int currentPage,int pageSize){
			this.currentPage = currentPage;
			this.pageSize = pageSize;
		}
		protected void onPreExecute() {
		}
		@Override
		protected Object doInBackground(String... params) {
			Object result = null;
			try {
				if( (teamSortslist != null) && (teamSortslist.size() >0)){
				result = MBDataManager.getInstance(GroupPurchaseListActivity.this).
				getGroupPurchaseInfo("",currentCityId, teamSortslist.get(1).id+"",currentPage,5,"",gpix,isHD);
				}
			} catch (StopException exception) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				exception.printStackTrace();
				result = exception;
			}
			return result;
		}
	
		protected void onPostExecute(Object result) {
			if(result instanceof GetGroupPurchaseInfoResult){
				GetGroupPurchaseInfoResult getGroupPurchaseInfoResult = (GetGroupPurchaseInfoResult)result;
				if("1001".equalsIgnoreCase(getGroupPurchaseInfoResult.rsc)){
					allPagers.put(1, getGroupPurchaseInfoResult.pager);
					List<GroupPuchaseInfo> list = getGroupPurchaseInfoResult.list;
					mapData.put(1, list);
					handler.sendEmptyMessage(2);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
				}else{
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					viewPager.setVisibility(View.GONE);
					to_newEvent_rl.setVisibility(View.VISIBLE);
				}
			}else if(result instanceof StopException){
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				StopException exception = (StopException)result;
				Dialog dialog  = createDialog(GroupPurchaseListActivity.this,exception.getErrorCodeDesc(), null, false, null, null);
				dialog.show();
			}else{
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				Dialog dialog  = createDialog(GroupPurchaseListActivity.this,"返回数据为空.", null, false, null, null);
				dialog.show();
			} 
			}
		}
	
	/**
	 * Opens the progress dialog, then asks for the region's categories. On success it stores them
	 * and sends message 0, which starts tab 0's first page.
	 */
	class GetGroupTeamSorts  extends AsyncTask<String, Object, Object>{
	    protected void onPreExecute(){
			pd = ProgressDialog.show(GroupPurchaseListActivity.this, "", ActivityUtil.getStr(GroupPurchaseListActivity.this, R.string.load));
	    }

		@Override
		protected Object doInBackground(String... params) {
			Object result = null;
			try {
				result = MBDataManager.getInstance(GroupPurchaseListActivity.this).
				getGroupTeamSorts("", currentCityId);
			} catch (StopException exception) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				exception.printStackTrace();
				result = exception;
			}
			return result;
		}
    	protected void onPostExecute(Object result) {
    		if(result instanceof GetGroupTeamSortsResult){
    			GetGroupTeamSortsResult getGroupTeamSortsResult = (GetGroupTeamSortsResult)result;
    			if("1001".equalsIgnoreCase(getGroupTeamSortsResult.rsc)){
    				teamSortslist  = getGroupTeamSortsResult.list;
    				handler.sendEmptyMessage(0);
    			}else{
    				if (pd != null && pd.isShowing()) {
    					pd.dismiss();
    				}
    				viewPager.setVisibility(View.GONE);
    				to_newEvent_rl.setVisibility(View.VISIBLE);
    			}
    		}else if(result instanceof StopException){
    			if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
    			StopException exception = (StopException)result;
    			Dialog dialog  = createDialog(GroupPurchaseListActivity.this,exception.getErrorCodeDesc(), null, false, null, null);
    			dialog.show();
    		}else{
    			if (pd != null && pd.isShowing()) {
    				pd.dismiss();
    			}
    			Dialog dialog  = createDialog(GroupPurchaseListActivity.this,"返回数据为空.", null, false, null, null);
    			dialog.show();
    		}
    	}
	}

		/**
		 * Builds a full-screen dialog with no title from dialog_with_content_layout. The content
		 * row appears only for non-blank content, and the second button only when
		 * isShowCancelButton is true. Each button runs its listener, if one is given, then
		 * dismisses the dialog.
		 */
		public Dialog createDialog(Context context,
				String message, String content, boolean isShowCancelButton,
				android.view.View.OnClickListener btn1Listener,
				android.view.View.OnClickListener btn2Listener) {
			final Dialog dialog = new Dialog(context);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);
			View common = LayoutInflater.from(context).inflate(R.layout.dialog_with_content_layout,null);
			dialog.setContentView(common);
			TextView messageView = (TextView) common.findViewById(R.id.message);
			messageView.setText(message);
			final TextView button1 = (TextView) common.findViewById(R.id.button1);
			final TextView button2 = (TextView) common.findViewById(R.id.button2);
			final TextView textViewcontent = (TextView) common.findViewById(R.id.content);
			LinearLayout linearLayoutContent = (LinearLayout) common.findViewById(R.id.dilaog_content);
			if(content != null && !"".equals(content.trim())){
				linearLayoutContent.setVisibility(View.VISIBLE);
				textViewcontent.setText(content);
			}
			if (!isShowCancelButton) {
				button2.setVisibility(View.GONE);
			}
			button1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (btn1Listener != null) {
						btn1Listener.onClick(button1);
					}
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			button2.setOnClickListener(new OnClickListener() {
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
		/**
		 * The tick is stopped first, so no redraw runs while bitmaps are being recycled. Any
		 * exception during cleanup is caught and printed, so super.onDestroy still runs, though
		 * the steps after the throwing call are skipped.
		 */
		@Override
		protected void onDestroy() {
			isRun = false;
			handler.removeCallbacks(mRunnable);
			try {
				all_group_adapter.clearAllCacheMap();
				all_group_adapterSecond.clearAllCacheMap();
				CacheData.getInstance().listActivity.remove(GroupPurchaseListActivity.this);
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onDestroy();
		}

		/**
		 * Menu returns true without further handling. Back calls myFinish, and with no break it
		 * then falls into the default branch, which passes the key to the superclass.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				myFinish();
			default:
				return super.onKeyDown(keyCode, event);

			}
			return true;
		}
		/**
		 * Sent as the HD flag with every list request. getGpix sets it to "1" under the condition
		 * noted there.
		 */
		private String isHD = "0";
		
		public void myFinish(){
			// A launch that passed "from" as "receiver" opens ActivityIndexThrid before finishing.
			// Every other launch just finishes.
			if(from != null && from.equalsIgnoreCase("receiver")){
				Intent intent = new Intent(this,ActivityIndexThrid.class);
				startActivity(intent);
				finish();
			}else{
				finish();
			}
		}
}
