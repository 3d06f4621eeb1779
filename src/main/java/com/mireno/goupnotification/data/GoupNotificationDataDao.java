/*
 * Stores group-buy reminders (id, title, goods number, channel and start time) in the
 * goupnotification table through static methods. These methods all share one static helper and one
 * static database field. The constructor must be called first to set the helper. Each method opens
 * the database, runs a single query or change, and closes it. addDate works as an upsert: isExists
 * decides whether to update an existing row or insert a new one.
 */
package com.mireno.goupnotification.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoupNotificationDataDao {

	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "goupnotification";
	/**
	 * 数据库名称
	 */
	public static final String DATABASE_NAME = "bgdb.db";
	/**
	 * 删除表sql语句
	 */
	public static final String DROP_TABLE = "DROP TABLE " + TABLE_NAME;
	/**
	 * 数据库操作帮助类对象
	 */
	private static MyDataBaseHelper mDbHelper = null;
	/**
	 * 数据库对象
	 */
	private static SQLiteDatabase mDb = null;
	static final String TAG = "myDataDao";

	/**
	 * Each construction replaces the shared static helper with a new instance, rather than using
	 * MyDataBaseHelper.getInstance.
	 */
	public GoupNotificationDataDao(Context context) {
		mDbHelper = new MyDataBaseHelper(context);
	}

	/**
	 * 删除数据库
	 */
	public boolean delDataBase(Context context) {// 删除数据库
		// This deletes the whole bgdb.db file, which also holds the table created by
		// MyDataBaseHelper.
		return context.deleteDatabase(DATABASE_NAME);
	}

	/**
	 * 向表中添加数据，已存在时改为修改
	 * 
	 * @param _id
	 * @param title
	 * @param dtime
	 * @return 返回添加数据的行id,0表示数据已存在并已修改
	 */
	public static long addDate(String _id, String title, String goodsSn,
			String channel, long dtime) {
		// Returns 0 when an existing row was updated. Otherwise it returns the insert result,
		// which SQLiteDatabase.insert sets to -1 on failure.
		long rowid = 0;
		// isExists opens and closes its own connection before this method opens another one for
		// writing.
		if (isExists(_id)) {
			modifyDate(title, goodsSn, channel, dtime, _id);
			Log.v(TAG, "_id:" + _id + ":_title:" + title + ":_dtime" + dtime
					+ ":没添加成功");
		} else {
			mDb = mDbHelper.getWritableDatabase();// 打开数据库连接
			ContentValues cv = new ContentValues();// 封装内容值（大多数string类型）
			cv.put("_id", _id);
			cv.put("title", title);
			cv.put("goodsSn", goodsSn);
			cv.put("channel", channel);
			cv.put("dtime", dtime);
			rowid = mDb.insert(TABLE_NAME, null, cv);//添加表数据
			mDb.close();// 关闭数据库连接
			Log.i(TAG + "_add", TABLE_NAME + "表数据添加成功");
		}
		return rowid;
	}

	/**
	 * 判断在表是否已经存在某条数据
	 * 
	 * @param _id
	 *            ：条件，数据id
	 * @return true:存在，false：不存在
	 */
	public static boolean isExists(String _id) {
		boolean flag = false;
		mDb = mDbHelper.getReadableDatabase();// 打开数据库连接
		// 封装条件sql语句
		String sql = "select * from " + TABLE_NAME + " where _id =?";
		// 条件数据
		String[] args = { _id };
		Cursor cursor = mDb.rawQuery(sql, args);// 获得结果集
		// 遍历结果集
		while (cursor.moveToNext()) {
			flag = true;
		}
		cursor.close();// 关闭结果集
		mDb.close();// 关闭数据库连接
		return flag;
	}

	/**
	 * 删除表中某条数据
	 * 
	 * @param field
	 *            :筛选条件的字段
	 * @param value
	 *            :条件
	 */
	public static void delDate(String field, String value) {
		mDb = mDbHelper.getWritableDatabase();// 打开数据库连接
		// The column name is joined into the WHERE clause as text and only the value is bound, so
		// callers must pass a real column name. raw is the count of rows deleted.
		int raw = mDb.delete(TABLE_NAME, field + "=?", new String[] { value });
		mDb.close();// 关闭数据库
		Log.i(TAG + "_del", TABLE_NAME + "表数据删除:" + raw + "--key:" + field + "="
				+ value);
	}

	/**
	 * 修改某条数据
	 * 
	 * @param _title
	 *            ：修改的标题
	 * @param dtime
	 *            :修改的开始时间
	 * @param keyvalue
	 *            ：条件_id的筛选值
	 */
	public static void modifyDate(String _title, String goodsSn,
			String channel, long dtime, String keyvalue) {
		mDb = mDbHelper.getWritableDatabase();// 打开数据库连接
		ContentValues cv = new ContentValues();// 封装内容值（大多数string类型）
		cv.put("title", _title);
		cv.put("goodsSn", goodsSn);
		cv.put("channel", channel);
		cv.put("dtime", dtime);
		// raw is the number of rows changed, which is 0 when no row has this _id.
		int raw = mDb.update(TABLE_NAME, cv, "_id" + "=?",
				new String[] { keyvalue });// 更新表数据
		mDb.close();// 关闭数据库连接
		Log.i(TAG + "_update", "修改数据成功  " + raw);
	}

	/**
	 * 获取小于等于指定时间的通知列表
	 * 
	 * @param currentTime
	 * @return
	 */
	public static List<GoupNotificationBean> getListByTime(String currentTime) {
		List<GoupNotificationBean> items = new ArrayList<GoupNotificationBean>();
		mDb = mDbHelper.getReadableDatabase();// 打开数据库连接
		// Returns all reminders whose dtime is at or before the given value, with one bean per
		// row.
		Cursor cursor = mDb.query(TABLE_NAME, null, "dtime" + "<=?",
				new String[] { currentTime }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				GoupNotificationBean bean = new GoupNotificationBean();
				bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bean.setGoodsSn(cursor.getString(cursor
						.getColumnIndex("goodsSn")));
				bean.setChannel(cursor
						.getString(cursor.getColumnIndex("channel")));
				bean.setDtime(cursor.getLong(cursor.getColumnIndex("dtime")));
				items.add(bean);
			}
		}

		cursor.close();
		mDb.close();// 关闭数据库连接
		return items;
	}

	/**
	 * 获取id大于等于指定值的第一条数据
	 * 
	 * @param id
	 * @return
	 */
	public static GoupNotificationBean getBeanByTime(String id) {
		// When no row matches, the empty bean created above is returned, so callers never receive
		// null.
		GoupNotificationBean bean = new GoupNotificationBean();
		mDb = mDbHelper.getReadableDatabase();// 打开数据库连接
		// The query has no ORDER BY, so the "first" matching row is whatever SQLite returns first,
		// and the loop breaks after reading it.
		Cursor cursor = mDb.query(TABLE_NAME, null, "_id" + ">=?",
				new String[] { id }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				bean = new GoupNotificationBean();
				bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bean.setGoodsSn(cursor.getString(cursor
						.getColumnIndex("goodsSn")));
				bean.setChannel(cursor
						.getString(cursor.getColumnIndex("channel")));
				bean.setDtime(cursor.getLong(cursor.getColumnIndex("dtime")));
				break;
			}
		}

		cursor.close();
		mDb.close();// 关闭数据库连接
		return bean;
	}

	/**
	 * 获取全部通知
	 * 
	 * @return
	 */
	public static List<GoupNotificationBean> getAll() {
		List<GoupNotificationBean> items = new ArrayList<GoupNotificationBean>();
		GoupNotificationBean bean = new GoupNotificationBean();
		mDb = mDbHelper.getReadableDatabase();// 打开数据库连接
		// The filter _id >= 0 selects every row with a non-negative id, which is how getAll loads
		// all reminders.
		Cursor cursor = mDb.query(TABLE_NAME, null, "_id" + ">=?",
				new String[] { "0" }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				bean = new GoupNotificationBean();
				bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bean.setGoodsSn(cursor.getString(cursor
						.getColumnIndex("goodsSn")));
				bean.setChannel(cursor
						.getString(cursor.getColumnIndex("channel")));
				bean.setDtime(cursor.getLong(cursor.getColumnIndex("dtime")));
				items.add(bean);
			}
		}

		cursor.close();
		mDb.close();// 关闭数据库连接
		return items;
	}
}
