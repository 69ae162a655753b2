/*
 * Lists the device's phone contacts as friend candidates, with search and an index sidebar. On
 * start it posts a contact list request if the device has contacts. mergeContacts folds
 * server-returned friends into contactList, replacing entries that share a phone, dropping hidden
 * ones and sorting. convertContacts turns raw contacts into invite-status Friend entries,
 * joinPhones builds a comma-separated phone string, and addFriend and loadContacts send requests
 * for single entries.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.adapter.ContactAdapter;
import com.aldador.golf.easemob.ui.views.Sidebar;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.adapter.ContactCallback;
import common.contacts.ContactHelper;
import common.contacts.ContactInfo;
import common.net.api.model.Friend;
import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Phone-contact friends screen. contactList and pickListener are static, so they are shared across
 * instances and outlive this activity.
 */
public class ActivityContactList extends BaseActivity {
    public static String inviteMessage = "跟我一起玩“高球出没”吧，认识更多的高尔夫球友，一起进入高尔夫生活http://static.golfapp.example/d/d.html";
    public static ArrayList<Friend> contactList;
    public static ContactCallback pickListener;

    int selectedIndex;
    InputMethodManager inputMethodManager;
    ListView contactListView;
    FriendListResponse contactsResponse;
    ArrayList<Friend> friendList;
    private ImageDownloader avatarLoader;
    private Sidebar sidebar;
    AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(
            this);
    ImageButton clearButton;
    EditText queryEdit;
    ContactAdapter searchAdapter;

    /**
     * Shows a loading indicator, then sends a GET through FriendProfileRequest for the entry at
     * idx.
     */
    void loadContacts(final int idx) {
        final FriendProfileRequest request;
        final FriendProfileResponseHandler responseHandler;

        CommonUtils.showLoading(self);
        request = new FriendProfileRequest(this, idx);
        responseHandler = new FriendProfileResponseHandler(this);
        RequestManager.requestGet(self, request, responseHandler);
    }

    /**
     * Returns the nick_name of the first friendList entry whose phone, with spaces removed, equals
     * the argument: a stored 12 34 matches 1234. The argument itself is not stripped. Returns null
     * when friendList is null or empty, or when nothing matches.
     */
    private String findNickName(final String phone) {
        if (friendList == null || friendList.size() <= 0) {
            return null;
        }
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).phone.replaceAll(" ", "").equals(phone)) {
                return friendList.get(i).nick_name;
            }
        }
        return null;
    }

    private void findViews() {
        super.bindTitleBar();
        contactListView = (ListView) findViewById(R.id.contacts_pick_list);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        sidebar.setListView(contactListView);
        contactListView.setOnTouchListener(new HideKeyboardTouchListener(this));
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    private void initSearch() {
        // The image loader is created once and reused if initSearch runs again.
        if (avatarLoader == null) {
            avatarLoader = new ImageDownloader(this, R.drawable.default_avatar);
        }
        // The contact list request is sent only when ContactHelper reports contacts on the device.
        if (hasContacts()) {
            searchContact();
        }
        queryEdit = (EditText) findViewById(R.id.query);
        this.queryEdit.setHint(R.string.search);
        clearButton = (ImageButton) findViewById(R.id.search_clear);
        queryEdit.addTextChangedListener(new ContactSearchWatcher(this));
        clearButton.setOnClickListener(new SearchClearListener(this));
    }

    private boolean hasContacts() {
        final boolean result;

        result = ContactHelper.hasContact(this);
        return result;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Contacts with no phone are skipped
     * and only the first number is kept, so a contact with numbers a and b becomes one
     * invite-status Friend with phone a.
     */
    final ArrayList<Friend> convertContacts(final ArrayList<ContactInfo> source) {
        ArrayList<Friend> dest;
        ContactInfo mobile;
        Friend item;

        dest = null;
        if (source == null || source.size() <= 0) {
            return dest;
        }
        dest = new ArrayList<Friend>();
        for (int i = 0; i < source.size(); i++) {
            mobile = source.get(i);
            if (mobile.phoneCount < 1 || mobile.phones == null
                    || mobile.phones.size() < 1) {
                continue;
            }
            item = new Friend();
            item.status = Friend.STATUS_INVITE;
            item.nick_name = mobile.name;
            item.phone = mobile.phones.get(0).number;
            dest.add(item);
        }
        return dest;
    }

    @Override
    protected void initViews() {
        titleName.setText("手机通讯录好友");
        showTitleBack();
    }

    /**
     * Precondition: contactList is non-null, because step 1 reads its size without a check.
     * Entries of target are changed in place: each one's nick_name is replaced by the friendList
     * nickname for its phone when one exists.
     */
    final void mergeContacts(final List<Friend> target) {
        int i;
        int j;
        Friend element;
        Friend unit;
        String nickName;

        if (target == null || target.size() <= 0) {
            return;
        }
        // step1 clear
        for (i = 0; i < target.size(); i++) {
            element = target.get(i);
            for (j = 0; j < contactList.size(); j++) {
                unit = contactList.get(j);
                // Phones must match exactly. j is stepped back after each remove so the element
                // that shifts into slot j is not skipped. For example, contactList [A:111, B:222]
                // with target [B':222] leaves [A].
                if (element.phone.equals(unit.phone)) {
                    contactList.remove(j);
                    j--;
                }
            }
        }
        // step2 add
        for (i = target.size() - 1; i >= 0; i--) {
            element = target.get(i);
            nickName = findNickName(element.phone);
            if (TextUtils.isEmpty(nickName)) {
                nickName = element.nick_name;
            }
            element.nick_name = nickName;
            // Walking target backwards while inserting at index 0 keeps target's order at the
            // front: contactList [A] with target [B, C] becomes [B, C, A].
            contactList.add(0, element);
        }
        // step3 clean
        final ArrayList<Friend> list = new ArrayList<>();
        if (contactList != null && contactList.size() > 0) {
            for (int idx = 0; idx < contactList.size(); idx++) {
                // Entries with STATUS_NOT_ALLOW_FIND_ME are dropped, including ones that came from
                // target.
                if (contactList.get(idx).status != Friend.STATUS_NOT_ALLOW_FIND_ME) {
                    list.add(contactList.get(idx));
                }
            }
        }
        // The filtered entries are copied back into the same list object, so other holders of
        // contactList see the result. The sort that follows uses Friend's natural ordering, so the
        // front placement from step 2 does not survive it.
        contactList.clear();
        contactList.addAll(list);
        // step4 sort
        Collections.sort(contactList);
    }

    /**
     * Shows a loading indicator and posts an add-friend request built from the given index. The
     * parameter shadows the selectedIndex field.
     */
    public void addFriend(final int selectedIndex) {
        final AddFriendRequest request;
        final AddFriendResponseHandler responseHandler;

        CommonUtils.showLoading(this);
        request = new AddFriendRequest(this, selectedIndex);
        responseHandler = new AddFriendResponseHandler(this);
        RequestManager.requestPost(this, request, responseHandler);
    }

    /**
     * Joins non-empty phones with commas and no trailing separator: phones 1, empty and 3 give
     * 1,3. A null or empty contactList gives an empty string.
     */
    final String joinPhones() {
        StringBuilder result;
        Friend element;

        result = new StringBuilder();
        if (contactList == null || contactList.size() <= 0) {
            return result.toString();
        }
        for (int i = 0; i < contactList.size(); i++) {
            element = contactList.get(i);
            if (CommonUtils.isNullOrEmpty(element.phone)) {
                continue;
            }
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(element.phone);
        }
        return result.toString();
    }

    void hideKeyboard() {
        // Acts only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and a view
        // has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == titleBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_contacts_pick);
        findViews();
        initSearch();
    }

    /**
     * Shows a loading indicator and posts the contact list request; its handler receives this
     * activity.
     */
    public void searchContact() {
        final ContactListRequest request;
        final ContactListResponseHandler responseHandler;

        CommonUtils.showLoading(this);
        request = new ContactListRequest(this);
        responseHandler = new ContactListResponseHandler(this);
        RequestManager.requestPost(this, request, responseHandler);
    }
}
