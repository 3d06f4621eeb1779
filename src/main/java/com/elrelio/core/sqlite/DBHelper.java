/*
 * Base SQLite helper over OrmLite that lazily builds and caches one read-write connection and one
 * DAO for the entity class passed in at construction. The database name and version are static and
 * shared by every subclass. The four-argument constructor writes them, and the two-argument
 * constructor reads whatever they hold at that moment, so it depends on an earlier four-argument
 * construction having set them.
 */
package com.elrelio.core.sqlite;

import android.content.Context;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.elrelio.core.util.XLog;

import java.sql.SQLException;

/**
 * <p>对sqlite操作基类</p>
 * Class T对应表中的数据字段
 *
 */
public abstract class DBHelper<T> extends OrmLiteSqliteOpenHelper {
	private static final String TAG = DBHelper.class.getSimpleName();
	public static int dataBase_version;
	public static String dataName;
	protected Class<T> clazz;
	private AndroidDatabaseConnection connection;
	
	/**
	 * get database connection
	 */
	public AndroidDatabaseConnection getConnection(){
		//read-write connection
		if(connection == null){
			// Opened on the first call and reused afterwards; the true flag asks for a read-write
			// connection.
			connection = new AndroidDatabaseConnection(getWritableDatabase(), true);
		}
		return connection;
	}

	public DBHelper(Context context,Class<T> clazz){
		super(context, dataName, null, dataBase_version);
		this.clazz = clazz;
	}


	private Dao<T, Integer> tDao = null;

	/**
	 * constructors
	 * @param context
	 * @param clazz
	 * @param dbVersion 版本
	 * @param dataName 数据库名字
	 */
	public DBHelper(Context context, Class<T> clazz,int dbVersion,String dataName) {
		super(context, dataName, null, dbVersion);
		this.clazz = clazz;
		dataBase_version = dbVersion;
		DBHelper.dataName = dataName;
	}

	public Dao<T, Integer> getTDao(){
		if (null == tDao) {
			try {
				tDao = getDao(clazz);
			} catch (SQLException e) {
				XLog.e(TAG, "getDao error for class["+clazz.getSimpleName()+"]", e);
				// After a failure the DAO stays null, so the caller gets null and the next call
				// tries getDao again.
				tDao = null;
			}
		}
		return tDao;
	}
}
