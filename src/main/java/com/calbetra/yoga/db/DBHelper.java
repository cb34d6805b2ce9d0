/*
 * Opens the local SQLite file scott.db at schema version 1 and creates its userInfos table the
 * first time the file is built. UserManager uses this helper to get its database.
 */
package com.calbetra.yoga.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
	private static final String DATABASE_NAME = "scott.db";
	private static final int DATABASE_VERSION = 1;
	
	public DBHelper(Context context) {
		//CursorFactory设置为null,使用默认值
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	//数据库第一次被创建时onCreate会被调用
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes the statement harmless if the table is already there. _id is the
		// only key, so user_name values may repeat.
		db.execSQL("CREATE TABLE IF NOT EXISTS userInfos" +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT,user_name varchar,user_nick_name varchar,user_avatar varchar)");
	}
	
	//如果DATABASE_VERSION值被改为2,系统发现现有数据库版本不同,即会调用onUpgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
