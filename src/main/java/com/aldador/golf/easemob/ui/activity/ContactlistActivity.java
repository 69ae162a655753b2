/*
 * Shows friends from MyApplication's contact map, leaving out blacklisted usernames and the
 * "item_" placeholder rows, sorted by ContactNickComparator; when isShowGroup is set, the groups
 * and new-friends rows go on top. onCreate reads the extras, finds the views, builds the list and
 * wires the listeners for item clicks, search, the context menu and the chat service's contact
 * events. It also registers two sync listeners with AppInstance, and onDestroy removes those same
 * instances. refresh posts a RefreshContactsRunnable to the UI thread, and the context menu
 * deletes or blacklists the long-pressed contact on a worker thread behind a progress dialog.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.db.ContactDao;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.ui.adapter.SearchableAdapter;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMContactManager;

import common.net.api.model.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 通讯录：好友按昵称排序，可搜索。从"我的"进入时上方有申请与通知、群聊两行，"+"弹出菜单；带 UserProfile
 * 进入时点好友把这张名片发给他
 */
public class ContactlistActivity extends TitleBarActivity {
    /**
     * These fields are package-private so that the listener classes built with this activity in
     * the same package can read them.
     */
    boolean isFromMine;
    boolean isShowGroup;
    PopupWindow popupWindow;
    ProgressBar progressBar;
    ContactDao userDao;
    ImageCache chatDao;
    InputMethodManager inputMethodManager;
    SearchableAdapter contactAdapter;
    View layoutInfo;
    View emptyView;
    View searchClearButton;
    EditText searchEdit;
    /**
     * Stays null unless the caller passed a "UserProfile" extra.
     */
    UserProfile userProfile;
    /**
     * Replaced on every loadContacts call, so it holds the blacklist as of the last load.
     */
    List<String> blackList;
    private ListView listView;
    /**
     * Both listeners are kept in fields so onDestroy can remove the exact instances that were
     * added.
     */
    private ContactListSyncListener contactSyncListener;
    private ContactSyncListener blackListSyncListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_contact_list);
        initTitleBar();
        // Both flags default to false when the extra is absent.
        isFromMine = getIntent().getBooleanExtra("KEY_IS_FROM_MINE", false);
        isShowGroup = getIntent().getBooleanExtra("isShowGroup", false);
        userProfile = (UserProfile) getIntent().getSerializableExtra("UserProfile");
        userDao = new ContactDao(this);
        chatDao = new ImageCache(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        layoutInfo = findViewById(R.id.layout_info);
        emptyView = findViewById(R.id.empty);
        searchEdit = (EditText) findViewById(R.id.query);
        searchClearButton = findViewById(R.id.search_clear);
        listView = (ListView) findViewById(R.id.list);
        // Runs only after listView and searchEdit are found, because loadContacts sets the adapter
        // and reads the search text.
        loadContacts();
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
        registerForContextMenu(listView);
        searchEdit.addTextChangedListener(new ContactSearchWatcher(this));
        searchClearButton.setOnClickListener(new ClearContactSearchClickListener(this));
        rightText.setOnClickListener(new AddContactClickListener(this));
        // setContactListener holds one listener at a time, and onDestroy clears it with null.
        EMContactManager.getInstance().setContactListener(new ContactEventListener(this));
        contactSyncListener = new ContactListSyncListener(this);
        AppInstance.getInstance().addSyncContactListener(contactSyncListener);
        // The blacklist is read again once the friends have synced.
        blackListSyncListener = new ContactSyncListener(this);
        AppInstance.getInstance().addSyncContactListener(blackListSyncListener);
        // The bar stays until the friend list has come from the server.
        progressBar.setVisibility(AppInstance.getInstance().isContactsSyncedWithServer() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initTitle() {
        titleText.setText("通讯录");
        showBackButton();
        setRightText("+");
        showRightText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so changes made on other screens show when the user comes back.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Clears the global contact listener so that contact events no longer reach this destroyed
        // activity.
        EMContactManager.getInstance().setContactListener(null);
        AppInstance.getInstance().removeSyncContactListener(contactSyncListener);
        AppInstance.getInstance().removeSyncContactListener(blackListSyncListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, because the "+" text has its own listener set in
        // onCreate.
        if (v == backButton) {
            finish();
        }
    }

    Activity getActivity() {
        return this;
    }

    /** Safe from any thread. */
    void refresh() {
        // If the caller is already on the UI thread, runOnUiThread runs the runnable at once;
        // otherwise it queues the runnable.
        runOnUiThread(new RefreshContactsRunnable(this));
    }

    /**
     * Friends not on the blacklist, by nick; the new-friends and groups rows go first when the
     * caller asked for groups. The adapter searches the contacts it is made with, so each load
     * makes a new one, searched again for the text typed.
     */
    void loadContacts() {
        // The blacklist is fetched again on each load, so a contact moved to the blacklist
        // disappears on the next refresh.
        blackList = EMContactManager.getInstance().getBlackListUsernames();
        Map<String, ChatUser> contacts = MyApplication.getInstance().getContactList();
        List<ChatUser> contactList = new ArrayList<ChatUser>();
        for (ChatUser user : contacts.values()) {
            // "item_" rows are always left out here; the isShowGroup loop below puts two of them
            // back.
            if (!user.getUsername().startsWith("item_") && !blackList.contains(user.getUsername())) {
                contactList.add(user);
            }
        }
        // Sorting happens before the fixed rows are inserted, so they stay on top instead of being
        // sorted among the friends.
        Collections.sort(contactList, new ContactNickComparator(this));
        // Each row is inserted at index 0, so the one inserted last ends up first: with both rows
        // present the order is new friends, groups, then the sorted friends.
        for (String row : new String[] { "item_groups", "item_new_friends" }) {
            // A row missing from the map is skipped, so the list may have zero, one or two fixed
            // rows.
            if (isShowGroup && contacts.get(row) != null) {
                contactList.add(0, contacts.get(row));
            }
        }
        // A new adapter is built on every load, and the list view's previous adapter is replaced.
        contactAdapter = new SearchableAdapter(this, contactList);
        listView.setAdapter(contactAdapter);
        // Applies the typed text again; without this, a reload would show every contact while the
        // search box still holds a query.
        if (searchEdit.length() > 0) {
            contactAdapter.getFilter().filter(searchEdit.getText());
        }
    }

    void showPopupWindow(View anchor) {
        View menu = getLayoutInflater().inflate(R.layout.em_popup_new_chat, null);
        TextView[] items = { (TextView) menu.findViewById(R.id.menu_start_chat), (TextView) menu.findViewById(R.id.menu_group_chat),
                (TextView) menu.findViewById(R.id.menu_add_friend), (TextView) menu.findViewById(R.id.menu_scan) };
        // One listener instance serves all four menu items.
        ContactMenuClickListener listener = new ContactMenuClickListener(this, items[0], items[1], items[2], items[3]);
        for (TextView item : items) {
            item.setOnClickListener(listener);
        }
        // The previous window is passed in and the returned one is stored, so the next call hands
        // it back again.
        popupWindow = GolfUtils.showMenuPopupWindow(this, menu, anchor, popupWindow);
    }

    /** A request from a contact event of the chat service is kept and counted on the new-friends row. */
    void notifyNewIviteMessage(FriendRequest request) {
        // The request is saved before the unread count changes, so it persists even when the
        // new-friends row is absent.
        chatDao.saveMessage(request);
        ChatUser newFriends = MyApplication.getInstance().getContactList().get("item_new_friends");
        if (newFriends != null) {
            // For example, an unread count of 2 becomes 3, and the refresh below redraws the row.
            newFriends.setUnreadMsgCount(newFriends.getUnreadMsgCount() + 1);
        }
        refresh();
    }

    void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode isn't already state-hidden and
        // some view has focus; a null focus would throw at getWindowToken.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Not for the search row (no contact) nor the fixed rows.
        ChatUser user = contactAdapter.getItem(((AdapterContextMenuInfo) menuInfo).position);
        // The menu is inflated only for real contacts; with no menu items, no context menu
        // appears.
        if (user != null && !user.getUsername().startsWith("item_")) {
            getMenuInflater().inflate(R.menu.context_contact_list, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position refers to the adapter that loadContacts last built, which is the one the
        // long-pressed row came from.
        ChatUser user = contactAdapter.getItem(((AdapterContextMenuInfo) item.getMenuInfo()).position);
        // A dialog is built on each selection but shown only for the two items handled below.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        if (item.getItemId() == R.id.delete_contact) {
            progressDialog.setMessage("正在删除…");
            progressDialog.show();
            // The delete runs on a new thread that receives the dialog and the message prefix for
            // errors, so the UI thread isn't blocked.
            new Thread(new DeleteContactRunnable(this, user, progressDialog, "删除失败：")).start();
            return true;
        } else if (item.getItemId() == R.id.add_to_blacklist) {
            progressDialog.setMessage(getString(R.string.Are_moving_to_blacklist));
            progressDialog.show();
            new Thread(new AddToBlacklistRunnable(this, user.getUsername(), progressDialog,
                    getString(R.string.Move_into_blacklist_success), getString(R.string.failed_to_move_into))).start();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onContextItemSelected(item);
    }
}
