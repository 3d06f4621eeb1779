/*
 * Shows the user's saved products as a grid of image cells sized for two columns, loading them
 * page by page from DataManager through GetCollectionTask and appending each page to
 * CollectionAdapter. Scrolling to the last cell, while the stored Pager reports more items than
 * the adapter holds, requests the next page. The first page shows a modal progress dialog and
 * later pages show a progress panel. The top-bar action toggles edit mode, which reveals a delete
 * button on each cell; a confirmed delete runs DelCollectionTask, and after its success dialog the
 * list, cache and pager are cleared and page one is reloaded. Cell images come from ImgLoader and
 * are kept in a bitmap cache keyed by position, which is trimmed while binding and recycled on
 * destroy.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Collection;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.DelCollectionResult;
import com.talnolin.dalbelix.net.result.GetCollectionsListResult;
import com.talnolin.dalbelix.util.OnInternalItemClickListener;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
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
import java.util.Set;

/***
 * 我的收藏
 */
public class ActivityCollection extends MyActivity implements 
OnItemClickListener,OnInternalItemClickListener,OnClickListener,OnScrollListener{
	/**
	 * Page size, kept as a string because it is passed straight into the page request together
	 * with the page number string.
	 */
	private static final String PSIZE = "10";
	
	/**
	 * Dialog id shared by the first-page load and by deletes; onCreateDialog builds it, and both
	 * tasks show and dismiss it.
	 */
	private static final int DIALOG_LOAD = 0;
	
	/**
	 * Latest delete request; each confirmed delete cancels and replaces it, and onDestroy cancels
	 * it.
	 */
	private DelCollectionTask mDelCollectionTask;
	/**
	 * Current page request; loadCollection cancels and replaces it, and onDestroy cancels it.
	 */
	private GetCollectionTask mGetCollectionTask;
	
	/**
	 * Read once in onCreate and reused for every page and delete request.
	 */
	private String mUserId;
	
	private TextView mTextView1;
	private TextView mTextView2;
	
	/**
	 * Shown while a page after the first is loading; the first page uses the DIALOG_LOAD dialog
	 * instead.
	 */
	private View mProgressPannel;
	private TextView mEmptyView;
	private GridView mGridView;
	private CollectionAdapter mAdapter;
	
	/**
	 * Paging data from the last successful page. It is null before the first load and after a
	 * delete reset, and while null, scroll paging is disabled.
	 */
	private Pager mPager;
	/**
	 * Image size and network hint sent with each page request, computed once in onCreate; see
	 * getGpixString.
	 */
	private String mGpixStr;
	
	private TextView mBackBtn;
	
	/**
	 * Builds the intent without starting it, so a caller can add extras or start it itself;
	 * actionCollectionActivityIntent starts it directly.
	 */
	public static Intent getIntent(Context pContext){
		Intent i = new Intent(pContext,ActivityCollection.class);
		return i;
	}
	
	public static void actionCollectionActivityIntent(Context context){
		Intent intent = new Intent(context,ActivityCollection.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		
		MobclickAgent.onEvent(this, "CollectionActivityPV");
		
		mUserId = CacheData.getUserId(this);
		
		initBottomBar(R.id.bottom_bar, true, -1);
		
		//top bar
		mBackBtn = (TextView)findViewById(R.id.textViewBack);
		mTextView1 = (TextView)findViewById(R.id.textView1);
		mTextView2 = (TextView)findViewById(R.id.textView2);
		
		mGridView = (GridView)findViewById(R.id.grid);
		mEmptyView = (TextView)findViewById(R.id.empty);
		mProgressPannel = findViewById(R.id.progress_pannel);
		
		
		mTextView1.setText("我的收藏");
		mTextView2.setText("编辑");
		
		mBackBtn.setOnClickListener(this);
		mTextView2.setOnClickListener(this);
		
		// The same side length sets the adapter's image view size and the size sent in the request
		// string, so both agree.
		int gpix = getGpix(this);
		mGpixStr = getGpixString();
		
		mAdapter = new CollectionAdapter(this);
		mAdapter.setOnInternalItemClickListener(this);
		mAdapter.setItemImageSize(gpix, gpix);
		
		// The empty view starts blank so that nothing reads as no content while the first page
		// loads; GetCollectionTask sets the text once a load ends with zero items.
		mEmptyView.setText(null);
		mGridView.setEmptyView(mEmptyView);
		mGridView.setOnItemClickListener(this);
		mGridView.setOnScrollListener(this);
		mGridView.setAdapter(mAdapter);
		
		
		setAnimationToGridView();
		
        // Loads page one; later pages are requested from onScrollStateChanged.
        loadCollection(mUserId, "1", PSIZE);
	}

	@Override
	protected void onDestroy() {
		// Tasks are cancelled first so their onPostExecute never runs against the adapter or
		// dialogs of a destroyed activity.
		Utility.cancelTaskInterrupt(mGetCollectionTask);
		Utility.cancelTaskInterrupt(mDelCollectionTask);
		
		// Detaching the adapter removes the grid's cells before the cached bitmaps they may
		// display are recycled.
		mGridView.setAdapter(null);
		mAdapter.clearAllCacheMap();
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Each cell fades from 30% to full opacity over 500 ms while sliding in from above and
	 * slightly left over 300 ms. The controller staggers cells with a column delay of 0.3 and a
	 * row delay of 0.5, both fractions of the animation duration.
	 */
	private void setAnimationToGridView(){
		//定义动画效果的时间
        
        final float time = 0.5f;
         
        //所有动画效果的集合
        AnimationSet as;
        //透明动画
        Animation anim = new AlphaAnimation(0.3f, 1.0f);
        anim.setDuration((int)(1000f*time));
        
        //平移动画效果
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.1f, Animation.RELATIVE_TO_SELF, 0.0f, 
        		Animation.RELATIVE_TO_PARENT, -1.5f,Animation.RELATIVE_TO_SELF, 0.0f);
        
        translate.setDuration(300);
         
        as = new AnimationSet(true);
        as.addAnimation(anim);
        as.addAnimation(translate);
         
        // The constructor takes the 0.5 time value as the row delay; its zero column delay is
        // replaced on the next line.
        GridLayoutAnimationController lac = new GridLayoutAnimationController(as,0.0f,time);
        lac.setColumnDelay(time*0.6f);//列与列之间的动画延迟比率
        //行优先
        lac.setDirectionPriority(2);
        // 从左到右、从上到下执行动画
        lac.setDirection(0);
         
         
        mGridView.setLayoutAnimation(lac);
	}
	
	private void loadCollection(String userId,String p,String psize){
		// Only one page request runs at a time. A new request cancels the one in flight.
		// A cancelled task skips onPostExecute, so its indicator is hidden here.
		if(mGetCollectionTask != null && mGetCollectionTask.getStatus() == AsyncTask.Status.RUNNING){
			if("1".equals(mGetCollectionTask.p))
				dismissDialog(DIALOG_LOAD);
			else
				mProgressPannel.setVisibility(View.INVISIBLE);
		}
		Utility.cancelTaskInterrupt(mGetCollectionTask);
		mGetCollectionTask = new GetCollectionTask(userId, p, psize);
		mGetCollectionTask.execute();
	}
	
	/**
	 * Called through showDialog(DIALOG_LOAD); the Activity keeps the returned dialog per id, so
	 * later showDialog and dismissDialog calls act on this same dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_LOAD:
			dialog = ProgressDialog.show(this, null, getString(R.string.load));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textViewBack:
			finish();
			break;
		case R.id.textView2:
			toggleEditOrComplete();
			break;
		default:
			break;
		}
	}

	/**
	 * Flips edit mode on the adapter, which redraws every cell with delete buttons shown or
	 * hidden, and relabels the top-bar action to match.
	 */
	private void toggleEditOrComplete(){
		mAdapter.setOperatable(!mAdapter.isOperatable());
		mTextView2.setText(mAdapter.isOperatable() ? "完成" : "编辑");
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// Runs only when scrolling stops with the last cell visible and pager data known, and
			// requests only while the server's count exceeds the loaded items. Example: count 25
			// with 20 items loaded and cpage 2 requests page "3"; at 25 loaded nothing is sent.
			if(view.getLastVisiblePosition() == view.getCount() - 1 && mPager != null){
				if(mPager.count.intValue() > mAdapter.getCount()){
					loadCollection(mUserId,String.valueOf(mPager.cpage + 1), PSIZE);
				}
			}
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens product detail for the tapped item, keyed by its goodsSn, with a fixed "5" as the
		// from extra.
		Collection collection = (Collection)parent.getItemAtPosition(position);
		Intent intent = new Intent(this,ActivityProductDetail.class);
		intent.putExtra("goodSn", collection.goodsSn);
		intent.putExtra("from", String.valueOf(5));
		startActivity(intent);
	}

	@Override
	public void onInternalItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		// The position comes from the adapter's delete button, which passes mGridView as the
		// parent. The item is captured as final so that the confirm listener deletes exactly that
		// record by recId.
		final Collection collection = (Collection)mGridView.getItemAtPosition(position);
		createDialog(this, 
						"您确定要删除该收藏吗？", 
						true, 
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Utility.cancelTaskInterrupt(mDelCollectionTask);
								mDelCollectionTask = new DelCollectionTask(mUserId, collection.recId);
								mDelCollectionTask.execute();
							}
						}, 
						null)
					.show();
	}
	
	/**
	 * Grid adapter holding the loaded collections, the edit-mode flag and the bitmap cache keyed
	 * by position; it passes itself to ImgLoader as the ImgCallback.
	 */
	private class CollectionAdapter extends BaseAdapter implements ImgCallback{
		private Context context;
		private ImgLoader imgLoader;
		private List<Collection> collections = new ArrayList<Collection>();
		private LayoutInflater infalter;
		private boolean isOperatable = false;
		private OnInternalItemClickListener mOnInternalItemClickListener;
		private LayoutParams params;
		
		/**
		 * Keys are boxed Integer positions and entries are added only in refresh;
		 * clearCacheMapIfOverSize casts the keys back to Integer.
		 */
		private Map<Object,Bitmap> cacheMap = new HashMap<Object,Bitmap>();
		
		public CollectionAdapter(Context context){
			this.context = context;
			this.imgLoader = new ImgLoader(context); 
			this.infalter = LayoutInflater.from(context);
			// Default wrap-content size, which onCreate replaces through setItemImageSize before
			// the adapter is set on the grid.
			this.params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		}
		
		/**
		 * Appends one page. The list may be null after changeCollecions(null) in a delete reset,
		 * so it is recreated first; a null page adds nothing and triggers no redraw.
		 */
		public void addCollections(List<Collection> collections) {
			if(this.collections == null)
				this.collections = new ArrayList<Collection>();
			
			if(collections != null){
				this.collections.addAll(collections);
				notifyDataSetChanged();
			}
		}

		/**
		 * Replaces the whole list; null is allowed, and getCount then reports zero.
		 */
		public void changeCollecions(List<Collection> collections) {
			this.collections = collections;
			notifyDataSetChanged();
		}

		public void setOperatable(boolean operatable) {
			this.isOperatable = operatable;
			notifyDataSetChanged();
		}
		
		public boolean isOperatable(){
			return this.isOperatable;
		}
		
		public void setOnInternalItemClickListener(OnInternalItemClickListener l){
			mOnInternalItemClickListener = l;
		}
		
		/**
		 * Recycles every cached bitmap and empties the map. It is used on destroy and before a
		 * delete reload, because positions then refer to different items.
		 */
		public void clearAllCacheMap(){
			Set<Entry<Object, Bitmap>> entrySet = cacheMap.entrySet();
			Iterator<Entry<Object, Bitmap>> iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Entry<Object, Bitmap> entry = iterator.next();
				Bitmap bitmap = entry.getValue();
				recycleBitmap(bitmap);
			}
			cacheMap.clear();
		}
		
		/**
		 * Once more than size bitmaps are cached, recycles those whose positions lie outside the
		 * grid's visible range. The entries stay in the map, so getView's isRecycled check sends
		 * those positions back to ImgLoader. Example: with size 20 and 21 entries, 8 of them at
		 * visible positions 8..15, the other 13 bitmaps are recycled.
		 */
		public void clearCacheMapIfOverSize(int size){
			if(cacheMap.size() > size){
				int firstVisiblePosition = mGridView.getFirstVisiblePosition();
				int lastVisiblePosition = mGridView.getLastVisiblePosition();
				Set<Entry<Object, Bitmap>> entrySet = cacheMap.entrySet();
				Iterator<Entry<Object, Bitmap>> iterator = entrySet.iterator();
				while(iterator.hasNext()){
					Entry<Object, Bitmap> entry = iterator.next();
					Integer position = (Integer)entry.getKey();
					Bitmap bitmap = entry.getValue();
					if(position >= firstVisiblePosition && position <= lastVisiblePosition)
						continue;
					else
						recycleBitmap(bitmap);
				}
			}
		}
		
		/**
		 * Affects only cells inflated afterwards, because existing holders keep the params they
		 * were given at inflation.
		 */
		public void setItemImageSize(int width,int height){
			this.params = new LayoutParams(width, height);
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return collections == null ? 0 : collections.size();
		}

		@Override
		public Object getItem(int position) {
			return collections.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A view is inflated only when no recycled cell is offered. The holder keeps the child
			// lookups, and the image view carries its progress bar under the R.id.progress key so
			// that refresh can hide it.
			if(convertView == null){
				convertView = infalter.inflate(R.layout.grid_item_collection, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				
				holder.mProgressBar = (ProgressBar)convertView.findViewById(R.id.progress);
				holder.mImageView = (ImageView)convertView.findViewById(R.id.image);
				holder.mImageView.setTag(R.id.progress, holder.mProgressBar);
				holder.mPriceView = (TextView)convertView.findViewById(R.id.price);
				holder.mDeleteButton = (Button)convertView.findViewById(R.id.btn_delete);
				
				holder.mImageView.setLayoutParams(params);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			Collection collection = (Collection)getItem(position);
			holder.mPriceView.setText(context.getString(R.string.price, collection.salePrice));
			holder.mDeleteButton.setVisibility(isOperatable ? View.VISIBLE : View.INVISIBLE);
			// A new listener is attached on every bind, so a recycled cell always reports its
			// current position.
			holder.mDeleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnInternalItemClickListener != null)
						mOnInternalItemClickListener.onInternalItemClick(mGridView,v, position, getItemId(position));
				}
			});
			
			// The cell is reset before the cache lookup so a recycled cell never shows the
			// previous position's image.
			holder.mProgressBar.setVisibility(View.VISIBLE);
			holder.mImageView.setImageBitmap(null);
			// The plain tag now holds the position. refresh finds the view by this tag, so a late
			// image for a cell that has since been bound to another position is not applied.
			holder.mImageView.setTag(Integer.valueOf(position));
			
			// Trims the cache before this lookup, using the grid's visible range at this moment.
			clearCacheMapIfOverSize(20);
			Bitmap bitmap = cacheMap.get(position);
			// A cached bitmap may have been recycled by the trim, so it is used only while still
			// valid; otherwise the image is requested again.
			if(bitmap != null && !bitmap.isRecycled()){
				holder.mImageView.setImageBitmap(bitmap);
				holder.mProgressBar.setVisibility(View.INVISIBLE);
			}else{
				Bitmap bm = null;
				try {
					// Whatever loadImg returns is shown at once. The progress bar stays visible
					// unless loading throws, and refresh hides it when it receives the image.
					bm = imgLoader.loadImg(position, "/dalbelix/content/collection", collection.imgUrl, this);
				} catch (MException e) {
					e.printStackTrace();
					holder.mProgressBar.setVisibility(View.INVISIBLE);
				}
				holder.mImageView.setImageBitmap(bm);
			}
			
			return convertView;
		}
		
		/**
		 * Skips null bitmaps and bitmaps already recycled by an earlier trim, so no bitmap is
		 * recycled twice.
		 */
		private void recycleBitmap(Bitmap bitmap){
			if(bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
		}

		@Override
		public void refresh(Bitmap bitmap, int position) {
			// The bitmap is shown, cached and its progress bar hidden only if some view still
			// carries this position as its tag; otherwise it is dropped uncached.
			ImageView imageView = (ImageView)mGridView.findViewWithTag(position);
			if(imageView != null){
				imageView.setImageBitmap(bitmap);
				cacheMap.put(position, bitmap);
				((View) imageView.getTag(R.id.progress)).setVisibility(View.INVISIBLE);
			}
		}
		
		private class ViewHolder{
			public ProgressBar mProgressBar;
			public ImageView mImageView;
			public TextView mPriceView;
			public Button mDeleteButton;
		}
	}
	
	/**
	 * Loads one page. A p of "1" selects the modal dialog over the progress panel, both here and
	 * in loadCollection's cancel path.
	 */
	private class GetCollectionTask extends AsyncTask<Void, Void, Object>{
		private String userId;
		private String p;
		private String psize;
		
		public GetCollectionTask(String userId,String p,String psize){
			this.userId = userId;
			this.p = p;
			this.psize = psize;
		}
		
		@Override
		protected void onPreExecute() {
			if("1".equals(p))
				showDialog(DIALOG_LOAD);
			else
				mProgressPannel.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected Object doInBackground(Void... params) {
			// A StopException is returned as the result instead of thrown, so onPostExecute can
			// show its error dialog on the UI thread.
			Object object = null;
			try {
				String terNo = CacheData.getTerNo(ActivityCollection.this);
				String weblogId = CacheData.getWeblogId();
				object = DataManager.getInstance(ActivityCollection.this).getCollectionsList(terNo,weblogId,this.userId,this.p,this.psize, mGpixStr);
			} catch (StopException e) {
				object = e;
				e.printStackTrace();
			}
			return object;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// The indicator is hidden here; for a task cancelled by loadCollection it is hidden there.
			if("1".equals(p))
				dismissDialog(DIALOG_LOAD);
			else
				mProgressPannel.setVisibility(View.INVISIBLE);
			if(isCancelled())
				return;
			
			if(result instanceof GetCollectionsListResult){
				GetCollectionsListResult  gclr = (GetCollectionsListResult)result;
				// Only rsc "1001" counts as success: the page is appended and its pager replaces
				// the stored one, which drives the next scroll request.
				if("1001".equals(gclr.rsc)){
					mAdapter.addCollections(gclr.list);
					mPager = gclr.pager;
				}else{
					// Any other code shows the message sent with the result.
					getDialog(gclr.msg);
				}
			}else{
				if(result instanceof StopException){
					StopException e = (StopException)result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}else{
					// Any other result, including null, shows a generic empty-data dialog.
					createDialog(ActivityCollection.this, "返回数据为空。", false, null, null)
					.show();
				}
			}
			// Checked after every outcome, so a failed first load also shows the no-content text.
			if(mAdapter.getCount() == 0)
				mEmptyView.setText(R.string.no_content);
		}
	}
	
	/**
	 * Deletes one record by recId behind the shared load dialog; on success it shows the returned
	 * message and reloads when the user confirms.
	 */
	private class DelCollectionTask extends AsyncTask<Void, Void, Object>{
		private String userId;
		private String recId;
		
		public DelCollectionTask(String userId,String recId){
			this.userId = userId;
			this.recId = recId;
		}
		
		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_LOAD);
		}
		
		@Override
		protected Object doInBackground(Void... params) {
			Object object = null;
			try {
				String terNo = CacheData.getTerNo(ActivityCollection.this);
				String weblogId = CacheData.getWeblogId();
				object = DataManager.getInstance(ActivityCollection.this).delCollection(terNo, weblogId, userId, recId);
			} catch (StopException e) {
				object = e;
				e.printStackTrace();
			}
			return object;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_LOAD);
			
			if(isCancelled())
				return;
			
			if(result instanceof DelCollectionResult){
				final DelCollectionResult  dcr = (DelCollectionResult)result;
				// On success the reset waits until the user presses the dialog's button.
				if("1001".equals(dcr.rsc)){
					createDialog(ActivityCollection.this, dcr.msg, false, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Delete buttons are visible only in edit mode, so this toggle leaves
							// it. The list, bitmap cache and pager are then cleared so that page
							// one reloads into an empty adapter, and bitmaps cached under old
							// positions cannot show against shifted items.
							toggleEditOrComplete();
							mAdapter.changeCollecions(null);
							mAdapter.clearAllCacheMap();
							mPager = null;
							loadCollection(mUserId, "1", PSIZE);
						}
					}, null).show();
				}else{
					getDialog(dcr.msg);
				}
			}else{
				if(result instanceof StopException){
					StopException e = (StopException)result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}else{
					createDialog(ActivityCollection.this, "返回数据为空。", false, null, null)
					.show();
				}
			}
		}
	}
	
	/**
	 * Side of one square cell: screen width minus 5dp padding on each side, four 4dp shadow
	 * borders and one 5dp gap, halved for two columns. Example: 720 px at density 2 gives (720 -
	 * 20 - 32 - 10) / 2 = 329.
	 */
	private static int getGpix(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int paddingLeftRight = (int)(5 * dm.density);
        int boxShadowBorder = (int)(4 * 1 * dm.density);
        int horizontalSpacing = (int)(5 * dm.density);
        
        int wh = (dm.widthPixels - paddingLeftRight*2 - boxShadowBorder*4 - horizontalSpacing)/2;
        return wh;
	}
	
	/**
	 * Formats the size as "size*size", then appends "|W" when Utility.isWifi reports wifi and "|G"
	 * otherwise, giving for example "329*329|W".
	 */
	private String getGpixString(){
		int size = getGpix(this);
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(size).append("*").append(size);
		sBuilder.append(Utility.isWifi(getBaseContext()) ? "|W" : "|G");
		return sBuilder.toString();
	}
	
	/**
	 * Builds a borderless message dialog without showing it. button1 runs btn1Listener and button2
	 * runs btn2Listener, and each button then dismisses the dialog; button2 is hidden unless
	 * isShowCancelButton is true.
	 */
	private static Dialog createDialog(Context context,String message,boolean isShowCancelButton,final View.OnClickListener btn1Listener,final View.OnClickListener btn2Listener){
		final Dialog dialog = new Dialog(context);
		// The no-title request must come before setContentView, because the window's features are
		// fixed once content is set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);
		
		View common = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		
		dialog.setContentView(common);
		
		TextView messageView = (TextView)common.findViewById(R.id.message);
		messageView.setText(message);
		
		final TextView button1 = (TextView)common.findViewById(R.id.button1);
		final TextView button2 = (TextView)common.findViewById(R.id.button2);
		if(!isShowCancelButton)
			button2.setVisibility(View.GONE);

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(btn1Listener != null){
					btn1Listener.onClick(button1);
				}
				if(dialog.isShowing())
					dialog.dismiss();
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(btn2Listener != null)
					btn2Listener.onClick(button2);
				if(dialog.isShowing())
					dialog.dismiss();
			}
		});
		return dialog;
	}
}
