/*
 * Base screen for picking one friend: onCreate copies the app's contact list, drops pseudo-rows
 * whose username starts with "item_", and shows the rest through a SearchableAdapter. Taps on rows
 * below the search row are passed to the subclass's onItemChosen, and the back button finishes the
 * screen.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.adapter.SearchableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the friends (not the "item_" rows of the contact list) to pick one; a subclass handles
 * the pick in onItemChosen.
 */
public abstract class BaseContactListActivity extends Activity implements AdapterView.OnItemClickListener {
    protected SearchableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_pick_contact);
        List<ChatUser> friends = new ArrayList<ChatUser>();
        for (ChatUser user : MyApplication.getInstance().getContactList().values()) {
            // For example, "item_new_friends" is left out, while a real username is kept.
            if (!user.getUsername().startsWith("item_")) {
                friends.add(user);
            }
        }
        adapter = new SearchableAdapter(this, friends);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /** Position 0 is the search row. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // The position is passed as is, not shifted past the search row; tapping the row just
            // below it passes 1.
            onItemChosen(position);
        }
    }

    protected abstract void onItemChosen(int position);

    public void back(View view) {
        finish();
    }
}
