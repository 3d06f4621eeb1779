/*
 * Runs the home screen: a horizontal Flow gallery of images, a caption and a search box. Every
 * onResume shows a progress dialog and starts a worker thread that fetches the index model, saves
 * each image locally and posts the list to the handler. On the UI thread the handler fills the
 * gallery through ImageAdapter and restores the last selected position. Clicking an image routes
 * by its api field to a product or grid screen, and the back key asks before ending the whole app.
 * The list, the picture size and the selected index are shared by the worker, the handler and the
 * adapter.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.IndexInfo;
import com.mireno.model.ModelIndex;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.FileUtil;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.mireno.view.Flow;

import java.util.List;

/**
 * 首页
 *
 */
public class ActivityIndex extends MyActivity {
    private List<IndexInfo> list;// 首页图片信息的集合
    private int picwidth;// 图片的显示的宽度
    private int picheight;// 图片显示的高度
    private static final String TAG="ActivityIndex";
    ProgressDialog pd;//下载的时候显示
    /**
     * Set in onDestroy, so the handler drops any message the worker posts after the screen is
     * gone.
     */
    private boolean destroyed;
    Flow 	cf;
    /**
     * Static, so the last selected gallery position survives a new instance of this activity and
     * is restored after the next load.
     */
    private static int index=0;
    RelativeLayout rlcontent; 	
    TextView tvMsg;
    TextView tvMsg2;
    EditText editTextSeacher;//搜索的文本框
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityindex);
        XLog.d(TAG, "onCreate");
        rlcontent=(RelativeLayout) findViewById(R.id.rlcontent);
        cf = (Flow) findViewById(R.id.viewflow);
        cf.setAnimationDuration(1500);
        cf.setOnItemClickListener(icl);
        //注册选择事件
        cf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

    		@Override
    		public void onItemSelected(AdapterView<?> parent, View view,
    				int position, long id) {
    			// 获取对应的数据
    			IndexInfo info = list.get(position);
    			tvMsg.setText(info.getTitle());
    			index=position;
    		}

    		@Override
    		public void onNothingSelected(AdapterView<?> parent) {
    		}}); 
        tvMsg=(TextView) findViewById(R.id.tvMsg);
        editTextSeacher=(EditText) findViewById(R.id.editTextSeacher);
        editTextSeacher.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean s= false;
				// The event can be null for some editor actions. Only a key-down event whose
				// actionId is the search action or equals KEYCODE_UNKNOWN is acted on, and every
				// key-down is consumed by returning true.
				if(event!=null&&event.getAction()==KeyEvent.ACTION_DOWN){
					if(actionId==EditorInfo.IME_ACTION_SEARCH||actionId==KeyEvent.KEYCODE_UNKNOWN){
						XLog.d(TAG,"搜索启动");
						String key=editTextSeacher.getText().toString();
						// A blank or whitespace-only query shows the no-keyword prompt.
						if("".equals(key.trim())){
							getDialog(ActivityUtil.getStr(ActivityIndex.this, R.string.noseacherkey));
						}
						XLog.d(TAG,"搜索结束");
					}
					s= true;
				}
				return s;
			}});
        getPicWidthAndHeight();
    }
    
    /**
	 * 根据屏幕宽度获取图片的显示的长度和宽度
	 */
	private void getPicWidthAndHeight(){
		DisplayMetrics dm = ActivityUtil.getDisplayMetrics(this);
		// The three width bands all keep a 5:6 width-to-height ratio. For example, a
		// 360-pixel-wide screen falls in the middle band and gets 260 by 312.
		if(dm.widthPixels<320){
			picwidth=150;
			picheight=180;
		}else if(dm.widthPixels>319&&dm.widthPixels<400){
			picwidth=260;
			picheight=312;
		}else{
			picwidth=400;
			picheight=480;
		}
	}

    @Override
    protected void onDestroy() {
    	XLog.d(TAG,"onDestroy");
    	destroyed=true;
    	// Clears queued messages. Together with destroyed, this keeps a worker that finishes later
    	// from touching views or dialogs.
    	handler.removeCallbacksAndMessages(null);
    	ActivityUtil.dismissDialog(pd);
        super.onDestroy();
    }
    
    @Override
	protected void onStart() {
		XLog.d(TAG,"onStart");
		super.onStart();
	}

	private AdapterView.OnItemClickListener icl = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int p,
				long id) {
			IndexInfo info = list.get(p);
			if (info != null) {
				changeActivity(info);
			}
		}
	};
	
	/**
	 * 根据Api的状态，跳转到相应的界面
	 * @param info
	 */
	private void changeActivity(IndexInfo info) {
		Intent intent = null;
		String goodsSn = info.getGoodsSn();
		String apiId = info.getApiId();
		String catId = info.getCatId();
		String brandCode = info.getBrandCode();
		// The api name is matched case-insensitively through toLowerCase, and the first branch
		// whose id field is non-empty and whose api name matches wins.
		String api = info.getApi();
		if (!ActivityUtil.isNullorEmpty(goodsSn)
				&& api.toLowerCase().equals("getgoodsinfo")) {
			// A goodsSn holding the text "null", in any case, builds no Intent.
			if (!TextUtils.isEmpty(goodsSn) && !"null".equals(goodsSn.toLowerCase())) {
				intent = new Intent(this, ActivityProductDetail.class);
				intent.putExtra("goodSn", goodsSn);
			} 
		} else if (!ActivityUtil.isNullorEmpty(apiId)
				&& api.toLowerCase().equals("boxshow")) {
			intent = new Intent(this, ActivityGridView.class);
			intent.putExtra("apiId", apiId);
		} else if (!ActivityUtil.isNullorEmpty(brandCode)
				&& !ActivityUtil.isNullorEmpty(catId)
				&& api.toLowerCase().equals("search")) {
			if (!"null".equals(brandCode.toLowerCase())) {
				// 搜索类型不跳转
			}
		}
		// The Intent stays null for unmatched and search items, so those clicks do nothing.
		if(intent!=null)
			startActivity(intent);
	}

	/**
	 * 关闭输入法窗口
	 * @param context
	 * @param currView
	 */ 
	public static void closeInputMethodWindow(Context context,View currView){
		InputMethodManager imm=(InputMethodManager)context.getSystemService(INPUT_METHOD_SERVICE);
		if(null!=imm){
			imm.hideSoftInputFromWindow(currView.getWindowToken(),0);
		}
	}

	protected void setBar() {
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 设置图片
			ImageView imageView = new ImageView(mContext);
			// A new ImageView is built on every call. It shows the local URI saved by
			// storeIndexImg and uses the size band chosen by getPicWidthAndHeight.
			imageView.setImageURI(list.get(position).getUri());
			imageView.setLayoutParams(new Gallery.LayoutParams(picwidth,picheight));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return imageView;
		}
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK== keyCode){
			// Returning true consumes the back key, so leaving is only possible through the
			// dialog's confirm button.
			dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "退出程序");
			dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener(){

				@Override
				public void btnOnClickListener(View wgtObj) {
					// Finishes each tracked activity that is not already finishing, then kills
					// this process, so the whole app ends and not just this screen.
					if(CacheData.getInstance().listActivity!=null&&CacheData.getInstance().listActivity.size()!=0){
						for(int i=0;i<CacheData.getInstance().listActivity.size();i++){
							if(!CacheData.getInstance().listActivity.get(i).isFinishing())
								CacheData.getInstance().listActivity.get(i).finish();
						}
					}
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}});
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onRestart(){
		XLog.d(TAG,"onRestart()");
		super.onRestart();
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop(){
		XLog.d(TAG, "onStop");
		super.onStop();
	}
	
	@Override
	public void onResume() {
		XLog.d(TAG,"onResume()");
		// Every return to this screen reloads, because each onResume creates a new dialog and a
		// new worker thread.
		pd=ProgressDialog.show(this, "", ActivityUtil.getStr(this, R.string.load));
		new Thread(runnable).start();
		super.onResume();
	}

	//启动加载的线程
	Runnable runnable=new Runnable(){

		@Override
		public void run() {
			try{
				// Recomputed on the worker so the sizes ImageAdapter uses match the current
				// screen.
				getPicWidthAndHeight();//获取图片的显示长度宽度
				DisplayMetrics dm = ActivityUtil.getDisplayMetrics(ActivityIndex.this);
				ModelIndex amodels;
				// Screens narrower than 300 pixels request the first of the two parameter sets.
				if(dm.widthPixels<300){
					amodels=ManageDataParse.getIndexModel(110,200);
				}else{
					amodels=ManageDataParse.getIndexModel(210, 300);
				}
				
				List<IndexInfo> loaded=null;
				// Any rsc other than "1001" leaves loaded null. The handler then keeps the
				// previous list, or shows the download error if there is none.
				if(amodels!=null&&"1001".equals(amodels.getRsc())){
					loaded=amodels.getListindexInfo();
					storeIndexImg(loaded);
				}
				// Sent even after storeIndexImg has reported a failure, so the handler can get an
				// error code followed by message 0.
				handler.obtainMessage(0, loaded).sendToTarget();
			}catch(MException mexception){
				mexception.printStackTrace();
				handler.sendEmptyMessage(mexception.getExceptionCode());
			}
		}
		/**
		 * 保存index图片到指定位置,并把路径保存到相应的实体
		 * @param list
		 */
		private void storeIndexImg(List<IndexInfo> list){
			for(int i=0;i<list.size();i++){
				try {
					// Stops at the first image that fails, which leaves the later entries without
					// a local URI.
					list.get(i).setUri(FileUtil.getSinglUriPerPath("/dalbelix/content/index", list.get(i).getImgUrl()));
				} catch (MException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(e.getExceptionCode());
					break;
				}
			}
		}
	};
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(destroyed){
				return;
			}
			// Runs for every message while the screen is alive, including both in the failure case above.
			ActivityUtil.dismissDialog(pd);
			// A what of 0 is the load result. Any other value is an MException code, shown by
			// getExceptionDialog.
			if (msg.what == 0) {
				// A null obj keeps the list from the previous load, so a failed refresh still
				// shows the old images.
				if(msg.obj!=null){
					list=(List<IndexInfo>) msg.obj;
				}
				if(list==null){
					getDialog("图片下载出错");
				}else{
					ImageAdapter imageAdapter; 
					imageAdapter = new ImageAdapter(ActivityIndex.this);
					cf.setAdapter(imageAdapter);
					cf.setSelection(index);
				}
			}else{					
				getExceptionDialog(msg.what);
			}
		}
	};
}
