package com.aldador.golf.easemob.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.adapter.SearchableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A searchable list of the friends; a subclass decides what choosing one does.
 */
public abstract class BaseContactListActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    protected SearchableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_pick_contact);
        initTitleBar();
        List<ChatUser> users = new ArrayList<ChatUser>();
        for (ChatUser user : MyApplication.getInstance().getContactList().values()) {
            // Leaves out the fixed rows (new friends, groups, chat room, robots).
            if (!user.getUsername().startsWith("item_")) {
                users.add(user);
            }
        }
        adapter = new SearchableAdapter(this, R.layout.em_row_contact, users);
        adapter.setSearchViews((EditText) findViewById(R.id.query), (ImageButton) findViewById(R.id.search_clear));
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    protected abstract void onItemChosen(int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemChosen(position);
    }

    @Override
    protected void initTitle() {
        titleText.setText("选择联系人");
        showBackButton();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }
}
