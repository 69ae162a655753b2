/*
 * Shows the names of the groups the chat service has loaded, and opens a group chat when one is
 * tapped. onCreate loads all groups once; each onResume rebuilds the rows from getAllGroups, and a
 * tap starts ChatActivity with chatType 2 and that group's id.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldador.golf.R;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊：我所在的群，点一个进群聊天
 */
public class GroupsActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept in the same order as the adapter rows, so a row position is also an index into this
     * list.
     */
    private List<EMGroup> groups = new ArrayList<EMGroup>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_groups);
        initTitleBar();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Loaded once here; onResume only reads what is already loaded.
        EMGroupManager.getInstance().loadAllGroups();
    }

    @Override
    protected void initTitle() {
        titleText.setText(R.string.group_chat);
        showBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is replaced and the adapter cleared together, so rows and groups stay aligned
        // for onItemClick.
        groups = EMGroupManager.getInstance().getAllGroups();
        adapter.clear();
        for (EMGroup group : groups) {
            adapter.add(group.getGroupName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes groups directly, which works because onResume added the names in
        // the same order.
        startActivity(new Intent(this, ChatActivity.class).putExtra("chatType", 2)
                .putExtra("groupId", groups.get(position).getGroupId()));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }
}
