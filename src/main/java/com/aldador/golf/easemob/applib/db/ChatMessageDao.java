/*
 * Stores and reads server system messages in the system_messages table of the shared DbManager
 * database. The constructor keeps nothing, so every call goes through DbManager.getInstance().
 * Rows are added by saveMessage and read back in reverse order of insertion.
 */
package com.aldador.golf.easemob.applib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.aldador.golf.easemob.applib.domain.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored system messages, newest first.
 */
public class ChatMessageDao {

    public ChatMessageDao(Context context) {
    }

    public void saveMessage(SystemMessage message) {
        ContentValues values = new ContentValues();
        values.put("title", message.getTitle());
        values.put("time", message.getTime());
        values.put("url", message.getUrl());
        // The AUTOINCREMENT id column is left out here, so each save adds a new row, even when the
        // title, time and url match an existing row.
        DbManager.getInstance().getWritableDatabase().insert(DbManager.SYSTEM_MESSAGE_TABLE, null, values);
    }

    public List<SystemMessage> getMessagesList() {
        // Ordering by id DESC gives reverse insertion order, not the order of the time text:
        // saving A and then B returns [B, A].
        Cursor cursor = DbManager.getInstance().getReadableDatabase().query(DbManager.SYSTEM_MESSAGE_TABLE, null, null,
                null, null, null, "id DESC");
        List<SystemMessage> messages = new ArrayList<SystemMessage>();
        while (cursor.moveToNext()) {
            SystemMessage message = new SystemMessage();
            message.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            message.setTime(cursor.getString(cursor.getColumnIndex("time")));
            message.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    public void deleteAllSystemMessage() {
        DbManager.getInstance().getWritableDatabase().delete(DbManager.SYSTEM_MESSAGE_TABLE, null, null);
    }
}
