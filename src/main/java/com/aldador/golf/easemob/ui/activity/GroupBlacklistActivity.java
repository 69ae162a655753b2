/*
 * Lists the users blocked in the group named by the "groupId" extra, and loads them on a
 * background thread through LoadBlacklistRunnable. Long-pressing a row opens a context menu whose
 * remove item unblocks that user with EMGroupManager. On success the row is dropped from the
 * adapter; on failure an error toast is posted to the UI thread.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.aldador.golf.R;
import com.easemob.chat.EMGroupManager;

/**
 * 显示群组黑名单列表
 * 
 */
public class GroupBlacklistActivity extends TitleBarActivity {
    ListView blacklistView;
    String groupId;
    /**
     * Read by the context-menu and removal code; it is not assigned anywhere in this class.
     */
    BlacklistAdapter adapter;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_blacklist);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        blacklistView = (ListView) findViewById(R.id.list);
        groupId = getIntent().getStringExtra("groupId");

        // Needed so that a long press on a row calls onCreateContextMenu, which inflates the
        // remove item.
        registerForContextMenu(blacklistView);

        // The failure text is resolved here on the main thread and handed to the loader, which
        // runs off it.
        String st1 = getResources().getString(R.string.get_failed_please_check);
        new Thread(new LoadBlacklistRunnable(this, st1)).start();
    }
    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.remove_from_blacklist, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.remove) {
            AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
            // info.position is the long-pressed row's index, so the user removed is the one under
            // the finger.
            String tobeRemoveUser = adapter.getItem(info.position);
            removeFromBlacklist(tobeRemoveUser);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Runs on the calling thread. The adapter changes only after unblockUser returns without
     * throwing, so a failed unblock leaves the row listed.
     */
    void removeFromBlacklist(final String username) {
        String st2 = getResources().getString(R.string.Removed_from_the_failure);
        try {
            EMGroupManager.getInstance().unblockUser(groupId, username);
            adapter.remove(username);
        } catch (final com.easemob.exceptions.EaseMobException e) {
            e.printStackTrace();
            // Posted with runOnUiThread, so the toast is shown on the UI thread whichever thread
            // called this method.
            runOnUiThread(new ShowToastRunnable(this, st2));
        }
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    @Override
    protected void initTitle() {
        
    }
}
