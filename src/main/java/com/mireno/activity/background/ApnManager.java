/*
 * Reads APN rows from the Android telephony carriers content provider and maps the first five
 * columns of PROJECTION into APN objects. A single shared instance is created on the first
 * getInstance call, and its constructor loads the full carrier list once. The preferred-APN URI is
 * queried separately each time the current APN is needed, so those results always reflect the
 * provider at call time.
 */
package com.mireno.activity.background;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.talnolin.dalbelix.util.XLog;

import java.util.ArrayList;

public class ApnManager {
	
	private static final String TAG = "ApnManager";
	
	public static String CTWAP = "ctwap@mycdma.cn";
	public static String CMNET = "cmnet";
	public static String GNET_3 = "3gnet";
	public static String CTNET = "ctnet";
	
	public static final String PREFERRED_APN_URI = "content://telephony/carriers/preferapn";
	
	public static final String APN_ID = "apn_id";

	/**
	 * Positions follow the order of PROJECTION, so reordering PROJECTION means updating these. The
	 * sixth column, "current", is fetched but no index reads it.
	 */
	private static final int ID_INDEX = 0;
	private static final int NAME_INDEX = 1;
	private static final int APN_INDEX = 2;
	private static final int USER_INDEX = 3;
	private static final int TYPES_INDEX = 4;
	
	/**
	 * Created lazily on the first getInstance call. Later calls return it unchanged and ignore the
	 * context they pass.
	 */
	private static ApnManager mApnManager;
	
	private Context mContext;
	
	/**
	 * Snapshot taken once in the constructor and never refreshed afterwards.
	 */
	private ArrayList<APN> apnList;
	
	private static final String[] PROJECTION = new String[] {
		"_id", "name", "apn", "user", "type", "current"
	};
	
	private Uri uri = Uri.parse("content://telephony/carriers");
	
	private static final Uri PREFERAPN_URI = Uri.parse(PREFERRED_APN_URI);
	
	public static class APN {
		
		public String id;
		public String name;
		public String apn;
		public String user;
		public String type;
		
	}
	
	private ApnManager(Context context) {
		mContext = context;
		apnList = getAPNList();
	}
	
	public static ApnManager getInstance(Context context) {
		if(mApnManager == null){
			mApnManager = new ApnManager(context);
		}
		return mApnManager;
	}
	
	private ArrayList<APN> getAPNList(){
		XLog.d(TAG, "getAPNList()");
		// When the resolver returns null, the loop below is skipped and an empty list is returned.
		Cursor cr = mContext.getContentResolver().query(uri,
				PROJECTION, null, null, null);
		ArrayList<APN> apnList = new ArrayList<APN>();
		if(cr != null){
			XLog.d(TAG, "cr.getCount():" + cr.getCount());
		}
		XLog.d(TAG, DatabaseUtils.dumpCursorToString(cr));
		while (cr != null && cr.moveToNext()) {
			APN apn = new APN();
			apn.id = cr.getString(ID_INDEX);
			apn.name = cr.getString(NAME_INDEX);
			apn.apn = cr.getString(APN_INDEX);
			apn.user = cr.getString(USER_INDEX);
			apn.type = cr.getString(TYPES_INDEX);
			
			apnList.add(apn);
		}
		if(cr != null){
			cr.close();
		}
		return apnList;
	}
	
	public String getCurrentApnName(){
		XLog.d(TAG, "getCurrentApnName()");
		String apnName = null;
		Cursor cr = mContext.getContentResolver().query(PREFERAPN_URI, 
				PROJECTION, null, null, null);
		XLog.d(TAG, DatabaseUtils.dumpCursorToString(cr));
		// Only the first row is read. Column 2 is the "apn" entry of PROJECTION, so the returned
		// value is the access-point string, not the "name" column. The result is null when there
		// is no cursor or no row.
		if(cr != null && cr.getCount()>0){
			cr.moveToFirst();
			apnName=cr.getString(2);
		}
		if(cr != null){
			cr.close();
		}
		XLog.d(TAG,"name =" + apnName);
		return apnName;
	}
	
	public APN getCurrentApn(){
		Cursor cr = mContext.getContentResolver().query(PREFERAPN_URI, 
				PROJECTION, null, null, null);
		XLog.d(TAG, DatabaseUtils.dumpCursorToString(cr));
		APN apn = null;
		// Builds an APN from the first preferred row the same way getAPNList does, and returns
		// null when the provider gives nothing.
		if(cr != null && cr.getCount()>0){
			cr.moveToFirst();
			apn = new APN();
			apn.id = cr.getString(ID_INDEX);
			apn.name = cr.getString(NAME_INDEX);
			apn.apn = cr.getString(APN_INDEX);
			apn.user = cr.getString(USER_INDEX);
			apn.type = cr.getString(TYPES_INDEX);
		}
		if(cr != null){
			cr.close();
		}
		return apn;
	}
	

}
