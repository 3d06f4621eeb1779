/*
 * Brand list screen: a background thread fetches the brand list and copies each brand into a map
 * with "Img", "brandCode", "brandName" and "api" keys. It then signals a Handler, which builds an
 * AsyncAdapterForCategory on the main thread and dismisses the loading dialog. A failed fetch
 * sends its exception code through the same Handler for an error dialog. The search text opens
 * ActivitySeacher, and the back key asks for confirmation before finishing every cached activity,
 * stopping MBService and killing the process.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AsyncAdapterForCategory;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BrandInfo;
import com.mireno.model.ModelGetBrandsList;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该类的功能描述： 该类是完成 分类 界面
 */
public class ActivityCategory extends MyActivity {
	private static final String TAG = "ActivityCategory";
	/**
	 * Null until storeIndexImg finds at least one brand. Written by the loader thread and read on
	 * the main thread after message 0.
	 */
	private List<HashMap<String, Object>> list = null;
	private TextView textViewSeacher;
	
	// 声明ListView对象
	private ListView lv;
	ModelGetBrandsList modelGetBrandsList;
	private ProgressDialog pd;

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap<String, Object> hash = list.get(position);
			String brandCode = String.valueOf(hash.get("brandCode"));
			String brandName = String.valueOf(hash.get("brandName"));
		}
	};

	/**
	 * One thread per activity instance, started once in onCreate; a Thread cannot be started
	 * twice. It sends 0 after a normal finish, even when nothing was stored, or the exception code
	 * on MException.
	 */
	Thread thread = new Thread() {
		public void run() {
		try {
			modelGetBrandsList = ManageDataParse
					.getModelGetBrandsList(getBaseContext());
			// list is filled only for a "1001" response with brands; anything else still sends 0,
			// which then shows nothing.
			if (modelGetBrandsList != null && !TextUtils.isEmpty(modelGetBrandsList.getRsc())) {
				if ("1001".equals(modelGetBrandsList
						.getRsc())) {
					List<BrandInfo> listBrandInfo = modelGetBrandsList
							.getListbrandInfo();
					storeIndexImg(listBrandInfo);
					
				}
			}
			handler.sendEmptyMessage(0);
			} catch (MException e) {
			    e.printStackTrace();
			    handler.sendEmptyMessage(e.getExceptionCode());
			}	
		};
					
		// Copies each BrandInfo into a fresh list. A null or empty input returns early and leaves
		// list as it was.
		private void storeIndexImg(List<BrandInfo> listBrandInfo) {
			if (listBrandInfo == null || listBrandInfo.size() == 0) {
				return;
			}
			list = new ArrayList<HashMap<String, Object>>();
			list.clear();
			for (int j = 0; j < listBrandInfo.size(); j++) {
				HashMap<String, Object> hash = new HashMap<String, Object>();
				hash.put("Img", listBrandInfo.get(j).getImgUrl());
				hash.put("brandCode", listBrandInfo.get(j).getBrandCode());
				hash.put("brandName", listBrandInfo.get(j).getBrandName());
				hash.put("api", listBrandInfo.get(j).getApi());
				list.add(hash);
			}
		}
	};

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Closes the loading dialog on success and on error alike.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (msg.what == 0) {
				// 将数据list和布局提交给适配器,这样我们可以在哪自己定样式的item
				if (list == null || list.size() == 0) {
					// An empty result leaves the ListView without an adapter and shows no message.
					return;
				}
				AsyncAdapterForCategory asyncAdapterForCategory = new AsyncAdapterForCategory(
						ActivityCategory.this, list);
				lv.setAdapter(asyncAdapterForCategory);
				lv.setOnItemClickListener(listener);
			} else {
			    // Non-zero what values are the MException codes sent by the loader thread.
			    getExceptionDialog(msg.what);
			}

		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		XLog.d(TAG, "ActivityCategoryonCreate开始");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activitycategory);
		lv = (ListView) findViewById(R.id.listViewType);
		textViewSeacher = (TextView) findViewById(R.id.textViewSeacher);
		textViewSeacher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityCategory.this,
						ActivitySeacher.class);
				startActivity(intent);
				
			}
		});
		// Shown before the thread starts so that the Handler has a dialog to close.
		pd = ProgressDialog.show(this, "", ActivityUtil.getStr(this,
				R.string.load));
		thread.start();
		
		}

	public void setBar() {
	}

	/**
	 * 按返回键时弹出退出程序的确认对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			DialogFactory df = new DialogFactory(ActivityCategory.this);
			df.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "退出程序");
			df.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
				@Override
				public void btnOnClickListener(View view) {
					//退出APP
		            if(CacheData.getInstance().listActivity!=null
		            		&&CacheData.getInstance().listActivity.size()!=0){
		            	// Each cached activity that is not already finishing is finished before
		            	// the service is stopped and the process is killed.
		            	for(int i=0;i<CacheData.getInstance().listActivity.size();i++){
		            		if(!CacheData.getInstance().listActivity.get(i).isFinishing()){
		            			CacheData.getInstance().listActivity.get(i).finish();
		            		}
		            	}
		            } 
		            stopService(new Intent(ActivityCategory.this, MBService.class));
		            android.os.Process.killProcess(android.os.Process.myPid());
		            System.exit(0);
				}
			
			});
			// Returning true consumes the back key, so the activity stays open unless the user
			// confirms.
			return true;
		} else {			
		return super.onKeyDown(keyCode, event);
		}
	}
}
