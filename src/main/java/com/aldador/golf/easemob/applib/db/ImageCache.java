/*
 * Stores and reads friend requests in the friend_requests table of the shared DbManager database;
 * the constructor keeps nothing. Each FriendRequest field maps to one column. The status is kept
 * as its enum constant name so getMessagesList can rebuild it, and rows come back with the newest
 * time first.
 */
package com.aldador.golf.easemob.applib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.applib.domain.FriendStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored friend requests, newest first.
 */
public class ImageCache {

    public ImageCache(Context context) {
    }

    public void saveMessage(FriendRequest request) {
        ContentValues values = new ContentValues();
        values.put("from_user", request.getFrom());
        values.put("time", request.getTime());
        values.put("reason", request.getReason());
        values.put("nick_name", request.getNick_name());
        values.put("avatar", request.getAvata());
        // getStatus must not be null here, since name() is called on it. The stored text is the
        // constant's name, for example "BEAGREED".
        values.put("status", request.getStatus().name());
        // The table has no key, so each call adds a row, even when the same user already has one.
        DbManager.getInstance().getWritableDatabase().insert(DbManager.FRIEND_REQUEST_TABLE, null, values);
    }

    public List<FriendRequest> getMessagesList() {
        Cursor cursor = DbManager.getInstance().getReadableDatabase().query(DbManager.FRIEND_REQUEST_TABLE, null, null,
                null, null, null, "time DESC");
        List<FriendRequest> requests = new ArrayList<FriendRequest>();
        while (cursor.moveToNext()) {
            FriendRequest request = new FriendRequest();
            request.setFrom(cursor.getString(cursor.getColumnIndex("from_user")));
            request.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            request.setReason(cursor.getString(cursor.getColumnIndex("reason")));
            request.setNick_name(cursor.getString(cursor.getColumnIndex("nick_name")));
            request.setAvata(cursor.getString(cursor.getColumnIndex("avatar")));
            // valueOf needs the stored text to match a current FriendStatus constant exactly. Any
            // other text throws IllegalArgumentException and ends the whole read.
            request.setStatus(FriendStatus.valueOf(cursor.getString(cursor.getColumnIndex("status"))));
            requests.add(request);
        }
        cursor.close();
        return requests;
    }

    public void deleteMessage(String from) {
        // Removes every row from that user, including duplicates left by repeated requests.
        DbManager.getInstance().getWritableDatabase().delete(DbManager.FRIEND_REQUEST_TABLE, "from_user = ?",
                new String[] { from });
    }
}
