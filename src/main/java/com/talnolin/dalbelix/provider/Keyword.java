/*
 * Models one row of the keyword search-history table and records searches. toContentValues and
 * restore move data between the fields and the database, and restore's index constants follow the
 * order of CONTENT_PROJECTION. saveOrUpdateKeywords looks a keyword up through the content
 * resolver, raises its count, stamps its time and writes it back. getKeywordList reads the ranked
 * list straight from the database file through its own DatabaseHelper.
 */
package com.talnolin.dalbelix.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.talnolin.dalbelix.util.XLog;

public class Keyword extends DalbelixContent implements KeywordColumns {
	
	private static final String TAG = Keyword.class.getSimpleName();
	
	public static final String TABLE_NAME = "keyword";

    /**
     * The uri for this table
     */
    public static final Uri CONTENT_URI = Uri.parse(DalbelixContent.CONTENT_URI 
            + "/keyword");


    public static final String CONTENT_TYPE = 
    	"vnd.android.cursor.dir/keyword";

    /**
     * The MIME type for a single item
     */
    public static final String CONTENT_ITEM_TYPE = 
            "vnd.android.cursor.item/keyword";
    
	public static final String[] CONTENT_PROJECTION = new String[] { COLUMN_ID,
			COLUMN_KEYWORD, COLUMN_SEARCH_COUNT, COLUMN_SEARCH_TIME};


	public static final int INDEX_ID = 0;
	public static final int INDEX_KEYWORD = 1;
	public static final int INDEX_SEARCH_COUNT = 2;
	public static final int INDEX_SEARCH_TIME = 3;
	
	public String mKeyword;
	public int mSearchCount;
	public long mSearchTime;

	public Keyword() {
		super();
		// Points the inherited base URI at the keyword table's URI.
		mBaseUri = CONTENT_URI;
	}

	/**
	 * Leaves out _id, so these values never set the row id; the database assigns it on insert.
	 */
	public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(KeywordColumns.COLUMN_KEYWORD, mKeyword);
        values.put(KeywordColumns.COLUMN_SEARCH_COUNT, mSearchCount);
        values.put(KeywordColumns.COLUMN_SEARCH_TIME, mSearchTime);
        return values;
	}
	
	/**
	 * Returns keyword texts ranked by search count, with ties broken by latest search time, both
	 * descending. limit is passed as the SQL LIMIT row count, and null returns all rows. Example:
	 * rows (a, 3, 100), (b, 3, 200) and (c, 5, 50) come back as c, b, a.
	 */
	public static String[] getKeywordList(Context context, String limit){
		//排序条件
		String sortOrder = KeywordColumns.COLUMN_SEARCH_COUNT+" DESC" +
			", "+KeywordColumns.COLUMN_SEARCH_TIME+" DESC" ;

        // Opens the database directly rather than through the content resolver; this helper is
        // closed in the finally block below.
        final SQLiteOpenHelper mOpenHelper = new DalbelixProvider.DatabaseHelper(context);
        final SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(TABLE_NAME);//根据表名查询
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final String selection = null;
        final String[] selectionArgs = null;
        final String groupBy = null;
        final String having = null;
        
        final Cursor c = sqb.query(db, CONTENT_PROJECTION, selection,
                selectionArgs, groupBy, having, sortOrder, limit);//查询结果赋值给游标
        
        XLog.d(TAG, DatabaseUtils.dumpCursorToString(c));
        
		try{
	        // The array length equals the row count, so an empty table gives an empty array rather
	        // than null.
	        String[] result = new String[c.getCount()];
	        for(int i=0;i<result.length;i++){
	        	if(c.moveToPosition(i)){
	        		result[i] = c.getString(Keyword.INDEX_KEYWORD);
	        	}
	        }
	        return result;
		}finally{
			c.close();
			mOpenHelper.close();
		}
	}
	
	
	/**
	 * Expects a cursor positioned on a row whose columns follow CONTENT_PROJECTION's order.
	 */
	public Keyword restore(Cursor cursor) {
		mId = cursor.getLong(INDEX_ID);
		mKeyword = cursor.getString(INDEX_KEYWORD);
		mSearchCount = cursor.getInt(INDEX_SEARCH_COUNT);
		mSearchTime = cursor.getLong(INDEX_SEARCH_TIME);
		return this;
	}
	
	public static Keyword restoreKeywordByName(Context context, String name) {
		// Matches the exact keyword text through a bound argument; if several rows share it, only
		// the first one returned is used.
		Cursor cursor = context.getContentResolver().query(
				CONTENT_URI, 
				CONTENT_PROJECTION,
				KeywordColumns.COLUMN_KEYWORD + " = ?",
				new String[] { name }, null);

		try {
			if (!cursor.moveToFirst()){
				return null;
			}
			return getContent(cursor, Keyword.class);
		} finally {
			cursor.close();
		}
	}
	
	public static void saveOrUpdateKeywords(Context context, String keyword) {
		XLog.d(TAG, "saveOrUpdateKeywords()");
		Keyword key = Keyword.restoreKeywordByName(context, keyword);
		if(key == null){
			key = new Keyword();
			key.mKeyword = keyword;
		}
		// A new Keyword starts at count 0, so its first save stores 1; a found row builds on its
		// stored count, so 4 becomes 5.
		key.mSearchCount ++;//搜索次数增加
		// Milliseconds since the epoch; getKeywordList uses it to order keywords that have equal
		// counts.
		key.mSearchTime = System.currentTimeMillis();
		//有id为更新，无id为添加
		if(key.isSaved()){
			key.update(context, key.toContentValues());
		}else{
			key.save(context);
		}
	}
}
