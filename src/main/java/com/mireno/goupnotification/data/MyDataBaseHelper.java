/*
 * Creates the single-table reminder database bgdb.db at version 1. onCreate builds the
 * goupnotification table with _id as the integer primary key. onUpgrade does nothing, so raising
 * the version leaves the schema unchanged. getInstance provides a lazily created shared helper.
 */
package com.mireno.goupnotification.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库并操作数据库的帮助类
 * 
 */
public class MyDataBaseHelper extends SQLiteOpenHelper {
	/**
	 * 版本号
	 */
	public static final int DATABASE_VERSION = 1;
	/**
	 * 数据库名字
	 */
	public static final String DATABASE_NAME = "bgdb.db";
	/*
	 * 字段 "_id":id 主键,类别编号
	 * 
	 * "title":商品标题
	 * 
	 * "goodsSn"：商品id
	 * 
	 * "channel"：团购活动id
	 * 
	 * "dtime":开始时间
	 */

	/**
	 * 创建goupnotification表sql
	 */
	public static final String CREATE_TABLE = "create table goupnotification"
			+ "(_id INTEGER PRIMARY KEY, title TEXT," + "goodsSn VARCHAR(15),"
			+ "channel VARCHAR(2), dtime LONG) ";

	/**
	 * Filled only by getInstance. The DAO calls the package-private constructor directly, so it
	 * does not share this instance.
	 */
	private static MyDataBaseHelper mInstance = null;

	/**
	 * 获取单例模式
	 */
	public synchronized static MyDataBaseHelper getInstance(Context context) {
		// Synchronization keeps concurrent first calls from creating two helpers.
		if (mInstance == null) {
			mInstance = new MyDataBaseHelper(context);
		}
		return mInstance;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	MyDataBaseHelper(Context context) {
		// The file name matches the DAO's DATABASE_NAME, so delDataBase removes this database.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the database file does not yet exist.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建一个表
		db.execSQL(CREATE_TABLE);
	}

	/**
	 * 数据库升级时使用
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
