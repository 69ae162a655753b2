/*
 * Owns the local chat database golf_chat.db (schema version 1) through one lazily created,
 * application-wide SQLiteOpenHelper, and creates its three tables: contacts, friend requests and
 * system messages. ContactDao, ImageCache and ChatMessageDao reach the tables through getInstance
 * and the package-level table names. The contacts table is written and read here directly.
 */
package com.aldador.golf.easemob.applib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;

/**
 * 本地聊天数据库：好友表
 */
public class DbManager extends SQLiteOpenHelper {

	static final String CONTACT_TABLE = "contacts";
	static final String FRIEND_REQUEST_TABLE = "friend_requests";
	static final String SYSTEM_MESSAGE_TABLE = "system_messages";
	private static DbManager instance;

	private DbManager(Context context) {
		super(context, "golf_chat.db", null, 1);
	}

	/**
	 * Synchronized, so two threads making the first call at the same time still build only one
	 * helper. MyApplication.appContext must already be set before that first call.
	 */
	public static synchronized DbManager getInstance() {
		if (instance == null) {
			instance = new DbManager(MyApplication.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// username is the primary key, which saveContact relies on to overwrite an existing row.
		db.execSQL("CREATE TABLE " + CONTACT_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT, header TEXT, phone TEXT)");
		// This table has no key, so repeated requests from one user are stored as separate rows.
		db.execSQL("CREATE TABLE " + FRIEND_REQUEST_TABLE + " (from_user TEXT, time INTEGER, reason TEXT, nick_name TEXT, avatar TEXT, status TEXT)");
		db.execSQL("CREATE TABLE " + SYSTEM_MESSAGE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT, url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	void saveContact(ChatUser user) {
		ContentValues values = new ContentValues();
		values.put("username", user.getUsername());
		values.put("nick", user.getNick());
		values.put("avatar", user.getAvatar());
		values.put("header", user.getHeader());
		values.put("phone", user.getPhone());
		// replace is SQLite's INSERT OR REPLACE: saving user "a" twice leaves one row holding the
		// second call's values.
		getWritableDatabase().replace(CONTACT_TABLE, null, values);
	}

	void deleteContact(String username) {
		getWritableDatabase().delete(CONTACT_TABLE, "username = ?", new String[] { username });
	}

	public ChatUser getContactByUserName(String username) {
		Cursor cursor = getReadableDatabase().query(CONTACT_TABLE, null, "username = ?", new String[] { username }, null, null, null);
		ChatUser user = null;
		if (cursor.moveToFirst()) {
			user = new ChatUser();
			// The username is taken from the argument, which equals the key that matched.
			user.setUsername(username);
			user.setNick(cursor.getString(cursor.getColumnIndex("nick")));
			user.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
			user.setHeader(cursor.getString(cursor.getColumnIndex("header")));
			user.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
		}
		cursor.close();
		// Null when no row matches the username.
		return user;
	}
}
