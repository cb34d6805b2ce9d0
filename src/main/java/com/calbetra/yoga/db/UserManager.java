/*
 * Stores cached chat users in the userInfos table and reads them back as EaseUser objects. It
 * opens one writable database in the constructor and keeps it until closeDB. Each write runs in
 * its own transaction: a SQLException is printed, and the transaction then ends without being
 * marked successful, so that write is rolled back.
 */
package com.calbetra.yoga.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;

public class UserManager {
	private DBHelper dbHelper;
	private SQLiteDatabase db;
	
	public UserManager(Context context) {
		dbHelper = new DBHelper(context);
		// getWritableDatabase creates scott.db on first use, and that runs DBHelper.onCreate to
		// build the table.
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * 插入
	 */
	public void add(EaseUser users) {
		db.beginTransaction();
		try {
			// Passing null for _id lets AUTOINCREMENT assign the key. Nothing checks for an
			// existing user_name, so adding the same user twice stores two rows.
			db.execSQL("INSERT INTO userinfos VALUES(null,?,?,?)", new Object[] {
					users.getUsername(), users.getNickname(), users.getAvatar() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 更新用户
	 */
	public void update(EaseUser users) {
		db.beginTransaction();
		try {
			// This matches on user_name, so every row sharing that name is updated. If no row
			// matches, no error is raised.
			db.execSQL(
					"UPDATE userInfos SET user_nick_name =?,user_avatar=? WHERE user_name=?",
					new Object[] {users.getNickname(), users.getAvatar(),users.getUsername() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	public void deleteOldPerson(EaseUser users) {
		db.beginTransaction();
		try {
			// Deletes all rows with the user's name, including any duplicates left by add.
			db.execSQL("DELETE FROM userInfos WHERE user_name=?",
					new Object[] { users.getUsername()});
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 查找所有用户
	 */
	public ArrayList<EaseUser> query() {
		ArrayList<EaseUser> users = new ArrayList<EaseUser>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			// Columns are found by name, so the order of the SELECT * columns does not matter.
			EaseUser person = new EaseUser(c.getString(c.getColumnIndex("user_name")));
			person.setAvatar(c.getString(c.getColumnIndex("user_avatar")));
			person.setNickname(c.getString(c.getColumnIndex("user_nick_name")));
			users.add(person);
		}
		c.close();
		return users;
	}

	/**
	 * 查找所有用户
	 */
	public Cursor queryTheCursor() {
		// The caller owns the returned Cursor and must close it; query does this after reading.
		return db.rawQuery("SELECT * FROM userInfos", null);
	}

	/**
	 * 根据名字查找用户
	 */
	public ArrayList<EaseUser> queryWhere(String name) {
		ArrayList<EaseUser> persons = new ArrayList<EaseUser>();
		System.out.println("execute_sql：" + "SELECT * FROM caselog where username='" + name + "'");
		Cursor c = db.rawQuery("SELECT * FROM userInfos where user_name=?", new String[] { String.valueOf(name) });
		// if rather than while: at most one matching user is returned even when duplicates exist,
		// and an unknown name gives an empty list.
		if (c.moveToNext()) {
			EaseUser person = new EaseUser(c.getString(c.getColumnIndex("user_name")));
			person.setAvatar(c.getString(c.getColumnIndex("user_avatar")));
			person.setNickname(c.getString(c.getColumnIndex("user_nick_name")));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	public void closeDB() {
		db.close();
	}
}
