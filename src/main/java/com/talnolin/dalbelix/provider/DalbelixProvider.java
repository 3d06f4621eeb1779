/*
 * Serves an SQLite database through a ContentProvider with three routed tables: background,
 * zonelist and keyword. Each table can be reached by a directory URI or by a numeric item URI. A
 * static UriMatcher turns each URI into an int code, and query, getType, insert, delete and update
 * all switch on that code, throwing IllegalArgumentException for any URI that does not match. The
 * nested DatabaseHelper builds the schema the first time a database is opened after onCreate has
 * set mOpenHelper. It also seeds a fourth table that no URI routes to. Each write that completes
 * notifies observers of the URI it was called with, so cursors returned by query can refresh.
 */
package com.talnolin.dalbelix.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.talnolin.dalbelix.util.XLog;

public class DalbelixProvider extends ContentProvider {

	private static final String TAG = "DalbelixProvider";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
	 * here drops and rebuilds every table.
	 */
	private static final int DATABASE_VERSION = 6;

	public static final String DALBELIX_AUTHORITY = "com.talnolin.dalbelix.provider.DalbelixProvider";
	private static final String DATABASE_NAME = "banggodatabase";
	/**
	 * Codes are spaced by shifting: 8 << 10 is 8192, so background is 8192 and its item form 8193;
	 * zonelist starts at 12288 (12 << 10) and keyword at 16384 (16 << 10), keeping all six codes
	 * distinct.
	 */
	private static final int BACKGROUND_BASE = 8 << 10;
	private static final int BACKGROUND = BACKGROUND_BASE;
	private static final int BACKGROUND_ID = BACKGROUND_BASE + 1;

	private static final int ZONELIST_BASE = 12 << 10;
	private static final int ZONELIST = ZONELIST_BASE;
	private static final int ZONELIST_ID = ZONELIST_BASE + 1;
	
	private static final int KEYWORD_BASE = 16 << 10;
	private static final int KEYWORD = KEYWORD_BASE;
	private static final int KEYWORD_ID = KEYWORD_BASE + 1;
	
	
	/**
	 * With NO_MATCH, match returns -1 for any URI not registered below, and -1 falls to each
	 * switch's default case.
	 */
	private static final UriMatcher sUriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "background", BACKGROUND);
		// The # wildcard matches only a numeric segment, so when a case below reads path segment 1
		// of an item URI it is digits.
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "background/#", BACKGROUND_ID);
		
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "zonelist", ZONELIST);
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "zonelist/#", ZONELIST_ID);
		
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "keyword", KEYWORD);
		sUriMatcher.addURI(DALBELIX_AUTHORITY, "keyword/#", KEYWORD_ID);
		
	}

	private DatabaseHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		// Only builds the helper; the database file is opened or created later, on the first
		// getReadableDatabase or getWritableDatabase call.
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// The builder holds the table and any id restriction; the caller's selection is added at
		// query time and joined to the appended WHERE with AND.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String groupby = null;
		switch (sUriMatcher.match(uri)) {
		case BACKGROUND:
			qb.setTables("background");
			break;
		case BACKGROUND_ID:
			qb.setTables("background");
			qb.appendWhere("_id" + "="
					+ uri.getPathSegments().get(1));
			break;
			
		case ZONELIST:
			qb.setTables(ZoneList.TABLE_NAME);
			break;
		case ZONELIST_ID:
			qb.setTables(ZoneList.TABLE_NAME);
			qb.appendWhere(ZoneListColumns.COLUMN_ID + "="
					+ uri.getPathSegments().get(1));
			break;
			
		case KEYWORD:
			qb.setTables(Keyword.TABLE_NAME);
			break;
		case KEYWORD_ID:
			qb.setTables(Keyword.TABLE_NAME);
			qb.appendWhere(KeywordColumns.COLUMN_ID + "="
					+ uri.getPathSegments().get(1));
			break;
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		SQLiteDatabase db = mOpenHelper.getReadableDatabase();

		// groupby stays null on every route and having is passed as null, so rows are not grouped.
		Cursor c = qb.query(db, projection, selection, selectionArgs, groupby,
				null, sortOrder);
		// Registering the request URI lets the notifyChange calls in insert, delete and update
		// tell holders of this cursor that the data changed.
		c.setNotificationUri(getContext().getContentResolver(), uri);

		return c;
	}

	/**
	 * Returns the dir MIME type for table URIs and the item type for numeric id URIs; zonelist and
	 * keyword take their strings from their content classes.
	 */
	@Override
	public String getType(Uri uri) {
		String type;
		switch (sUriMatcher.match(uri)) {
		case BACKGROUND:
			type = "vnd.android.cursor.dir/background";
			break;
		case BACKGROUND_ID:
			type = "vnd.android.cursor.item/background";
			break;

		case ZONELIST:
			type = ZoneList.CONTENT_TYPE;
			break;
		case ZONELIST_ID:
			type = ZoneList.CONTENT_ITEM_TYPE;
			break;
			
		case KEYWORD:
			type = Keyword.CONTENT_TYPE;
			break;
		case KEYWORD_ID:
			type = Keyword.CONTENT_ITEM_TYPE;
			break;
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return type;

	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {

		// Directory URIs insert a row and return the URI with the new row id appended; item URIs
		// copy the id from the path into the values and re-enter insert with that table's
		// directory URI.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		Uri result;
		switch (sUriMatcher.match(uri)) {
		case BACKGROUND: {
			long id = db.insert("background", null, initialValues);

			// db.insert returns -1 when the row cannot be inserted, and the returned URI then ends
			// in /-1.
			result = ContentUris.withAppendedId(uri, id);
			break;
		}
		case BACKGROUND_ID: {
			// This writes into the caller's ContentValues, which must be non-null here. The
			// recursive call notifies the directory URI, and the notifyChange below then notifies
			// this item URI as well.
			initialValues.put("_id",
					Long.parseLong(uri.getPathSegments().get(1)));
			result = insert(Background.CONTENT_URI, initialValues);
			break;
		}

		case ZONELIST: {
			long id = db.insert(ZoneList.TABLE_NAME, null, initialValues);

			result = ContentUris.withAppendedId(uri, id);
			break;
		}
		case ZONELIST_ID: {
			initialValues.put(ZoneListColumns.COLUMN_ID,
					Long.parseLong(uri.getPathSegments().get(1)));
			result = insert(ZoneList.CONTENT_URI, initialValues);
			break;
		}
		case KEYWORD: {
			long id = db.insert(Keyword.TABLE_NAME, null, initialValues);
			result = ContentUris.withAppendedId(uri, id);
			break;
		}
		case KEYWORD_ID: {
			// KeywordColumns.COLUMN_ID and ZoneListColumns.COLUMN_ID are both "_id", so this sets
			// the keyword row's id.
			initialValues.put(ZoneListColumns.COLUMN_ID,
					Long.parseLong(uri.getPathSegments().get(1)));
			result = insert(Keyword.CONTENT_URI, initialValues);
			break;
		}
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Runs after the switch, so observers of the exact URI passed in hear of the insert; an
		// exception above skips it.
		getContext().getContentResolver().notifyChange(uri, null);

		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Returns the number of rows removed; item URIs narrow the caller's selection with
		// whereWithId, while selectionArgs still bind the caller's ? placeholders.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int result = 0;
		switch (sUriMatcher.match(uri)) {
		case BACKGROUND:
			// A null selection deletes every row of the table.
			result = db.delete("background", selection, selectionArgs);
			break;
		case BACKGROUND_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.delete("background", whereWithId(id, selection), selectionArgs);
			break;
		}
		
		case ZONELIST:
			result = db.delete(ZoneList.TABLE_NAME, selection, selectionArgs);
			break;
		case ZONELIST_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.delete(ZoneList.TABLE_NAME, whereWithId(id, selection), selectionArgs);
			break;
		}
		case KEYWORD:
			result = db.delete(Keyword.TABLE_NAME, selection, selectionArgs);
			break;
		case KEYWORD_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.delete(Keyword.TABLE_NAME, whereWithId(id, selection), selectionArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Returns the number of rows changed, narrowing item URIs by id the same way delete does.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int result = 0;

		switch (sUriMatcher.match(uri)) {
		case BACKGROUND:
			result = db.update("background", values, selection,
					selectionArgs);
			break;
		case BACKGROUND_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.update("background", values,
					whereWithId(id, selection), selectionArgs);
			break;
		}

		case ZONELIST:
			result = db.update(ZoneList.TABLE_NAME, values, selection,
					selectionArgs);
			break;
		case ZONELIST_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.update(ZoneList.TABLE_NAME, values,
					whereWithId(id, selection), selectionArgs);
			break;
		}
		
		case KEYWORD:
			result = db.update(Keyword.TABLE_NAME, values, selection,
					selectionArgs);
			break;
		case KEYWORD_ID: {
			String id = uri.getPathSegments().get(1);
			result = db.update(Keyword.TABLE_NAME, values,
					whereWithId(id, selection), selectionArgs);
			break;
		}
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Observers of the given URI are notified even when no row matched and result is 0.
		getContext().getContentResolver().notifyChange(uri, null);

		return result;
	}

	/**
     * Combine a row id condition with the given selection.
     * Handle null selections also.
     */
    private String whereWithId(String id, String selection) {
        // Example: id "5" with selection "keyword = ?" gives "_id=5 AND (keyword = ?)", and with a
        // null selection just "_id=5". The parentheses stop an OR inside the caller's selection
        // from widening the match past the id.
        StringBuilder sb = new StringBuilder(256);
        sb.append("_id");
        sb.append("=");
        sb.append(id);

        if (selection != null) {
            sb.append(" AND (");
            sb.append(selection);
            sb.append(')');
        }

        return sb.toString();
    }
	
	/**
	 * Owns the schema of DATABASE_NAME. It is public static, and Keyword.getKeywordList builds its
	 * own instance of it to read the same file.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {


		public DatabaseHelper(Context context) {
			//  创建的数据库名称, null 为默认模式,数据库的版本(整形).  
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			XLog.i(TAG, "DATABASE_VERSION=" + DATABASE_VERSION);
		}

		/**
		 * SQLiteOpenHelper calls this when the database is first created, and onUpgrade calls it
		 * after dropping the tables. It creates all four tables in one pass and fills the region
		 * table with its fixed rows.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			XLog.i(TAG, "onCreate(SQLiteDatabase db)");
			createBackgroundTable(db);

			createZoneListTable(db);
			
			createKeywordTable(db);
			
			createRegionTable(db);
		}

		private void createRegionTable(SQLiteDatabase db){
			
			// The region table is seeded with 32 rows whose ids run '1' to '32'. The ids are
			// stored as text, so sorting on regionId would put '10' before '2'.
			final String TABLE_NAME_REGION = "spinner_province";  
			db.execSQL("create table " + TABLE_NAME_REGION + " ("
					+ RegionColumns.COLUMN_REGION_ID+ " text,"
					+ RegionColumns.COLUMN_REGION_NAME + " text)");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('1','全国')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('2','北京')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('3','天津')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('4','河北')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('5','山西')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('6','内蒙古')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('7','辽宁')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('8','吉林')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('9','黑龙江')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('10','上海')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('11','江苏')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('12','浙江')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('13','安徽')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('14','福建')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('15','江西')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('16','山东')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('17','河南')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('18','湖北')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('19','湖南')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('20','广东')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('21','广西')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('22','海南')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('23','重庆')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('24','四川')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('25','贵州')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('26','云南')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('27','西藏')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('28','陕西')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('29','甘肃')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('30','青海')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('31','宁夏')");
			db.execSQL("insert into " + TABLE_NAME_REGION + " values('32','新疆')");
		}
		
		private static void createBackgroundTable(SQLiteDatabase db) {
			// With autoincrement, SQLite does not reuse the _id of a deleted row; every other
			// column here, isUse included, is declared text.
			String sql = "CREATE TABLE " + "background" + " (" 
					+ "_id" + " integer primary key autoincrement, "
					+ "area" + " text, "
					+ "type" + " text, "
					+ "brandCode" + " text, "
					+ "catId" + " text, "
					+ "backGround" + " text,"
					+ "path" + " text, "
					+ "isUse" + " text )";
			db.execSQL(sql);
		}

		private static void createZoneListTable(SQLiteDatabase db) {
			String sql = "CREATE TABLE " + ZoneList.TABLE_NAME + " ("
					+ ZoneListColumns.COLUMN_ID + " integer primary key autoincrement, "
					+ ZoneListColumns.COLUMN_ZONE_ID + " text, "
					+ ZoneListColumns.COLUMN_DATA + " text )";
			db.execSQL(sql);
		}

		private static void createKeywordTable(SQLiteDatabase db) {
			// search_time is declared long, which SQLite maps to NUMERIC affinity, so the
			// millisecond timestamps Keyword writes still store as integers and sort numerically.
			String sql = "CREATE TABLE " + Keyword.TABLE_NAME + " ("
					+ KeywordColumns.COLUMN_ID + " integer primary key autoincrement, "
					+ KeywordColumns.COLUMN_KEYWORD + " text, "
					+ KeywordColumns.COLUMN_SEARCH_COUNT + " integer, "
					+ KeywordColumns.COLUMN_SEARCH_TIME + " long )";
			db.execSQL(sql);
		}
		
		/**
		 * Ignores both version numbers. Each upgrade drops every listed table with IF EXISTS,
		 * which skips names that are absent, then onCreate rebuilds the schema. Stored background,
		 * zone list and keyword rows are lost, and only the seeded region rows come back.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			XLog.i(TAG, " ～～～onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)=" 
					+ newVersion + "oldVersion::" + oldVersion);
			
			db.execSQL("DROP TABLE IF EXISTS spinner_region");
			db.execSQL("DROP TABLE IF EXISTS spinner_province");
			db.execSQL("DROP TABLE IF EXISTS background");
			db.execSQL("DROP TABLE IF EXISTS zonelist");
			db.execSQL("DROP TABLE IF EXISTS keyword");
			
			onCreate(db);
		}

	}
}
