/*
 * Drives the app's chat contact screens end to end under Robolectric. Each test creates players
 * through the backend API with Golfer, makes friendships or requests over that API as the other
 * players' phones would, then reaches screens by clicking through from Mine and follows each
 * started activity with next. Helpers turn list rows into names, positions or laid-out child
 * views, pick context-menu items, and answer the app's confirmation activities by building the
 * requested activity and handing its result back. Asynchronous work is awaited with waitUntil
 * polling. The @Before step clears the phone-book screen's static fields so no value from an
 * earlier test is read.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.activity.ActivityChatGroupName;
import com.aldador.golf.easemob.ui.activity.ActivityChatReport;
import com.aldador.golf.easemob.ui.activity.ActivityUserDetail;
import com.aldador.golf.easemob.ui.activity.AddContactActivity;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.easemob.ui.activity.ContactlistActivity;
import com.aldador.golf.easemob.ui.activity.ContextMenu;
import com.aldador.golf.easemob.ui.activity.ExitGroupDialog;
import com.aldador.golf.easemob.ui.activity.ForwardMessageActivity;
import com.aldador.golf.easemob.ui.activity.GroupBlacklistActivity;
import com.aldador.golf.easemob.ui.activity.GroupDetailsCreateActivity;
import com.aldador.golf.easemob.ui.activity.GroupPickContactsActivity;
import com.aldador.golf.easemob.ui.activity.GroupsActivity;
import com.aldador.golf.easemob.ui.activity.NewFriendsMsgActivity;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.mine.ActivityContactList;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import common.net.api.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat contacts: the contact list, adding friends by search and from the phone book, friend
 * requests, groups and their details, reports, forwarding and a chat partner's details.
 * Friendships and the other side's requests are made on the stand-in, as the other players'
 * screens would.
 */
public class ContactsTest extends AppTestBase {

    /** A player whose nick is the given name and the phone's last digits; the last one made is logged in. */
    static class Golfer extends MineTest.Player {
        /**
         * Set once in the constructor; the same string is posted to the backend and later matched
         * against the text the screens show.
         */
        final String nick;
        /**
         * The chat account name for this player, built from the numeric id; tests match it against
         * contact-map keys, conversation ids and ChatUser usernames.
         */
        final String im = "hlsports_" + id;

        Golfer(String name) {
            // substring(7) keeps the phone's characters after the seventh, so phone 13800001234
            // with name 张 gives nick 张1234; players whose phones differ in their last digits get
            // different nicks for the same name.
            nick = name + phone.substring(7);
            // Posted with this player's own token, so the nick is stored on the backend before any
            // screen asks for the profile.
            MineTest.api(token, "POST", "/v1/user/profile", "nick_name", nick);
        }

        /** 1 friends, 2 none, 3 asked, as the stand-in sees it from me. */
        int statusWith(Golfer other) {
            // Reads the other player's profile with this player's token and returns its status;
            // fastjson's getIntValue gives 0 when the field is missing. Tests check it after
            // deleting, asking or accepting.
            return MineTest.api(token, "GET", "/v1/user/profile", "user_id", other.id).getIntValue("status");
        }
    }

    /** A new process: the phone-book screen's static list starts empty and the chat database is the new app's. */
    @Before
    public void freshContactList() {
        // Both fields are static, so without clearing them a list or listener left by an earlier
        // test in the same run could be read by this one.
        ActivityContactList.contactList = null;
        ActivityContactList.pickListener = null;
    }

    /** Friends with each of the others, as their screens would make them; the app has synced them. */
    static void befriend(Golfer me, Golfer... others) {
        // Befriends one at a time and waits after each, so the next friendship only starts once
        // the app's contact map holds the previous friend.
        for (Golfer other : others) {
            me.befriend(other);
            // The app's contact map is keyed by chat name; the backend friendship alone does not
            // put the row on screen, so this polls until the app has it.
            waitUntil(() -> MyApplication.getInstance().getContactList().containsKey(other.im));
        }
    }

    static View popupItem(int id) {
        // Looks only in the most recent popup window the application showed, so call it right
        // after the click that opens that popup and before another one appears.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Mine's title menu -> contacts. */
    static ContactlistActivity openContacts() {
        ActivityMine mine = MineTest.openMine();
        // The right title icon on Mine opens the popup that holds the contacts item; the item
        // lookup below depends on that popup being the latest.
        mine.findViewById(R.id.title_iv_right).performClick();
        popupItem(R.id.button_contact).performClick();
        return next(mine, ContactlistActivity.class);
    }

    static ListView list(Activity activity, int id) {
        // Casts without checking: a missing id gives null, a view of another type a
        // ClassCastException.
        return (ListView) activity.findViewById(id);
    }

    /** The names on the rows under the contact list's search row. */
    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<String>();
        // Starts at 1 to skip the search row; with the two fixed rows and three friends the
        // adapter holds six items and this returns five names.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            // Builds each row fresh from the adapter rather than reading on-screen children, so
            // rows below the visible area are read too.
            names.add(MineTest.text(list.getAdapter().getView(i, null, list), R.id.name));
        }
        return names;
    }

    /** The position of the friend's row in a list of chat users. */
    static int position(ListView list, Golfer friend) {
        // Walks every position, headers included; null items are skipped and every other item is
        // cast to ChatUser, so the adapter must hold only ChatUser or null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && friend.im.equals(((ChatUser) item).getUsername())) {
                return i;
            }
        }
        // Fails here with the friend's nick instead of returning a position, so a missing row is
        // reported where it is looked up.
        throw new AssertionError("no row for " + friend.nick);
    }

    /** The row as laid out on a tall screen. */
    static View row(ListView list, int position) {
        // A measure and layout pass at 480 by 2000 pixels makes the list create its child views;
        // without it getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Children are indexed from the first visible position, so position 5 with first visible 0
        // is child 5; a position beyond the laid-out rows gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Long-presses the row and picks the context menu item with this title. */
    static void contextMenu(ListView list, int position, String title) {
        // The long click opens the row's context menu, which is then read as the latest alert
        // dialog's list of menu items.
        row(list, position).performLongClick();
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // getTitle returns a CharSequence, so it is turned into a String before comparing; the
            // first matching item is clicked and the method returns.
            if (title.equals(String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** Opens the confirmation the activity asked for, answers it and hands its result back. */
    static com.aldador.golf.easemob.ui.activity.AlertDialog confirm(Activity from, boolean ok) {
        // Takes the intent the activity started for its dialog; it is consumed from the queue, so
        // later getNextStartedActivity calls see what comes after it.
        Intent request = shadowOf(from).getNextStartedActivity();
        com.aldador.golf.easemob.ui.activity.AlertDialog dialog = Robolectric
                .buildActivity(com.aldador.golf.easemob.ui.activity.AlertDialog.class, request).setup().get();
        // Either button must finish the dialog, which the next line checks before its result is
        // used.
        dialog.findViewById(ok ? R.id.btn_ok : R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
        // Hands the dialog's result code and data to from, so its onActivityResult runs with the
        // answer as it would after a real dialog.
        shadowOf(from).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        return dialog;
    }

    /** Contacts -> the friend's chat -> the chat's details. */
    static GroupDetailsCreateActivity openChatDetails(Golfer friend) {
        // Each call opens a new Mine and contacts screen, so repeated calls stack fresh activities
        // instead of reusing earlier ones.
        ContactlistActivity contacts = openContacts();
        ListView list = list(contacts, R.id.list);
        // The friend must already be in the contact list, otherwise position fails the test.
        list.performItemClick(null, position(list, friend), 0);
        ChatActivity chat = next(contacts, ChatActivity.class);
        chat.findViewById(R.id.btn_details).performClick();
        return next(chat, GroupDetailsCreateActivity.class);
    }

    /** Contacts -> 群聊: the groups I am in. */
    static GroupsActivity openGroups() {
        ContactlistActivity contacts = openContacts();
        // Position 2 is the 群聊 row: 0 is the search row and 1 is 申请与通知.
        list(contacts, R.id.list).performItemClick(null, 2, 0);
        return next(contacts, GroupsActivity.class);
    }

    /** The chat's details button. */
    static GroupDetailsCreateActivity openDetails(ChatActivity chat) {
        // Unlike openChatDetails, this starts from a chat already open, such as a group chat
        // reached from the groups list.
        chat.findViewById(R.id.btn_details).performClick();
        return next(chat, GroupDetailsCreateActivity.class);
    }

    @Test
    public void contactsAreSortedSearchedDeletedBlacklistedAndSendACard() {
        // Created in the order a, b, c but expected as b, c, a below the fixed rows, so the
        // assertion checks the list's own sorting rather than insertion order.
        Golfer a = new Golfer("张"), b = new Golfer("安"), c = new Golfer("Bob");
        Golfer me = new Golfer("我");
        befriend(me, a, b, c);
        ContactlistActivity contacts = openContacts();
        ListView list = list(contacts, R.id.list);
        assertEquals(Arrays.asList("申请与通知", "群聊", b.nick, c.nick, a.nick), rows(list));

        EditText search = (EditText) contacts.findViewById(R.id.query);
        // substring(3) drops the first three characters, so Bob1234 becomes 1234 and the query
        // matches on c's phone digits alone.
        search.setText(c.nick.substring(3));
        // Filtering runs off the click, hence the polling until only c's row is left.
        waitUntil(() -> rows(list).equals(Arrays.asList(c.nick)));
        contacts.findViewById(R.id.search_clear).performClick();
        // Clearing brings back the two fixed rows and the three friends: five names.
        waitUntil(() -> rows(list).size() == 5);

        // Position 5 is a's row: search row 0, fixed rows 1 and 2, then b, c and a.
        contextMenu(list, 5, "删除联系人");
        waitUntil(() -> rows(list).size() == 4);
        assertFalse(MyApplication.getInstance().getContactList().containsKey(a.im));
        // Deleting also ends the friendship on the backend, which then reports 2.
        assertEquals(2, me.statusWith(a));
        // With a gone, position 4 is c's row; blacklisting removes c from the list and puts c's
        // chat name on the chat library's blacklist.
        contextMenu(list, 4, "移入黑名单");
        waitUntil(() -> rows(list).equals(Arrays.asList("申请与通知", "群聊", b.nick)));
        assertEquals("移入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(EMContactManager.getInstance().getBlackListUsernames().contains(c.im));

        // a's profile menu: send a's card to a chosen friend
        ActivityMine profile = MineTest.openProfile(a);
        // mineView is static and filled once the profile loads; polling on it waits until a's nick
        // is shown.
        waitUntil(() -> ActivityMine.mineView != null && a.nick.equals(MineTest.text(ActivityMine.mineView, R.id.name)));
        profile.findViewById(R.id.title_iv_right).performClick();
        // The send_contact popup item opens the contact list for picking a recipient; only b is
        // offered, since a was deleted and c blacklisted.
        popupItem(R.id.send_contact).performClick();
        ContactlistActivity pick = next(profile, ContactlistActivity.class);
        assertEquals(Arrays.asList(b.nick), rows(list(pick, R.id.list)));
        // Position 1 is b's row: this list keeps the search row at 0 but has no fixed rows.
        list(pick, R.id.list).performItemClick(null, 1, 0);
        ChatActivity chat = next(pick, ChatActivity.class);
        // Picking a recipient closes the picker and opens the chat with b.
        assertTrue(pick.isFinishing());
        assertEquals(b.nick, MineTest.text(chat, R.id.name));
        // The card is the last message in b's conversation; waiting for SUCCESS makes sure it was
        // sent before its row is read.
        EMMessage card = EMChatManager.getInstance().getConversation(b.im).getLastMessage();
        waitUntil(() -> card.status == EMMessage.Status.SUCCESS);
        // The card's row text is [名片] followed by the nick of the player whose card was sent.
        assertEquals("[名片]" + a.nick, MineTest.text(row(list(chat, R.id.list), 0), R.id.tv_chatcontent));
    }

    /** The device's phone book: a contact per entry of name and phone. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Rows of name then phone, set by the test before the phone-book screen queries; entry i
         * is the contact whose _id is i.
         */
        static String[][] entries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Paths starting with /contacts get one row per entry, each flagged as having a phone
            // number; every other query is answered as a phone lookup.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor contacts = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number" });
                for (int i = 0; i < entries.length; i++) {
                    contacts.addRow(new Object[] { i, entries[i][0], 1 });
                }
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[] { "data1", "data2", "data3" });
            // The contact index is taken by stripping every non-digit from the selection, so a
            // selection naming contact 2 returns entry 2's phone; a selection with no digits makes
            // parseInt throw.
            phones.addRow(new Object[] { entries[Integer.parseInt(selection.replaceAll("\\D", ""))][1], "2", null });
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are given for any URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String buttonText(ListView list, int position, int id) {
        // Reads a text view from a freshly built row, so it shows the adapter's current data even
        // for rows off the screen.
        return MineTest.text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void searchAsksAStrangerAndThePhoneBookOffersAddingAndInviting() {
        // spaced's nick has a space inside it, as in 老 王1234, to check the search sends the text
        // as typed.
        Golfer friend = new Golfer("老友"), stranger = new Golfer("路人"), caddie = new Golfer("球童"), spaced = new Golfer("老 王");
        Golfer me = new Golfer("我");
        // Only friend is befriended; stranger, caddie and spaced stay strangers to me.
        befriend(me, friend);
        ContactlistActivity contacts = openContacts();
        contacts.findViewById(R.id.title_tv_right).performClick();
        popupItem(R.id.menu_add_friend).performClick();
        AddContactActivity add = next(contacts, AddContactActivity.class);

        ((EditText) add.findViewById(R.id.edit_note)).setText(stranger.nick);
        // Searching an exact nick gives one result row whose indicator offers 添加.
        add.findViewById(R.id.search).performClick();
        ListView results = list(add, R.id.list);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("添加", MineTest.text(row, R.id.indicator));
        // The indicator sends a friend request; the backend then reports status 3 for stranger.
        row.findViewById(R.id.indicator).performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, me.statusWith(stranger));
        // Clicking the row itself, not its indicator, opens the player's profile with the
        // UserProfile serialized into the intent.
        row.performClick();
        Intent profile = AccountsTest.waitForStart(add);
        assertEquals(ActivityMine.class.getName(), profile.getComponent().getClassName());
        assertEquals(stranger.nick, ((UserProfile) profile.getSerializableExtra("UserProfile")).nick_name);

        ((EditText) add.findViewById(R.id.edit_note)).setText(friend.nick);
        add.findViewById(R.id.search).performClick();
        // For an existing friend the same indicator reads 已是好友.
        waitUntil(() -> "已是好友".equals(buttonText(results, 0, R.id.indicator)));

        // a nick with a space in it is found as typed
        ((EditText) add.findViewById(R.id.edit_note)).setText(spaced.nick);
        add.findViewById(R.id.search).performClick();
        waitUntil(() -> results.getAdapter().getCount() == 1 && "添加".equals(buttonText(results, 0, R.id.indicator)));

        // the phone book: a friend, a player, someone without an account and a landline
        PhoneBook.entries = new String[][] { { "老朋友", friend.phone }, { "球童小王", caddie.phone }, { "王阿姨", "13912345678" },
                { "公司", "075512345678" } };
        // Registered under the contacts authority so the phone-book screen's queries reach
        // PhoneBook; entries is set first so the query sees all four rows.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        add.findViewById(R.id.phone_contacts).performClick();
        ActivityContactList book = next(add, ActivityContactList.class);
        ListView people = list(book, R.id.contacts_pick_list);
        waitUntil(() -> people.getAdapter() != null);
        // Four entries give three rows: the friend, the player and the number without an account
        // stay, the landline does not.
        assertEquals(3, people.getAdapter().getCount());
        assertEquals("老朋友", buttonText(people, 0, R.id.name));
        assertEquals("已添加", buttonText(people, 0, R.id.button_add));
        assertEquals("加为好友", buttonText(people, 1, R.id.button_add));
        assertEquals("短信邀请", buttonText(people, 2, R.id.button_add));
        // Row 1 is built into row 0's view, checking that a recycled view's add button is enabled
        // again for a non-friend.
        View reused = people.getAdapter().getView(1, people.getAdapter().getView(0, null, people), people);
        assertTrue(reused.findViewById(R.id.button_add).isEnabled());

        // Asks caddie as a friend; the wait is on the backend status, not on the screen.
        people.getAdapter().getView(1, null, people).findViewById(R.id.button_add).performClick();
        waitUntil(() -> me.statusWith(caddie) == 3);
        people.getAdapter().getView(2, null, people).findViewById(R.id.button_add).performClick();
        // Inviting opens an SMS compose intent addressed to the entry's number.
        Intent sms = AccountsTest.waitForStart(book);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678", sms.getDataString());
        // A non-friend's row opens that player's profile straight from the phone-book screen.
        people.performItemClick(null, 1, 1);
        Intent caddieProfile = AccountsTest.waitForStart(book);
        assertEquals(caddie.id, ((UserProfile) caddieProfile.getSerializableExtra("UserProfile")).user_id);

        // a friend goes back to the add screen, which opens the friend's profile
        people.performItemClick(null, 0, 0);
        // A friend's row closes the phone book instead; the add screen then opens the friend's
        // profile, so its start is read from add, not from book.
        assertTrue(book.isFinishing());
        Intent friendProfile = AccountsTest.waitForStart(add);
        assertEquals(friend.id, ((UserProfile) friendProfile.getSerializableExtra("UserProfile")).user_id);
    }

    @Test
    public void anAcceptedRequestAddsTheFriendToTheContacts() {
        Golfer asker = new Golfer("想认识你");
        Golfer me = new Golfer("我");
        // Sent with asker's token, as asker's phone would send it.
        MineTest.api(asker.token, "POST", "/v1/user/friend/" + me.id);
        // ImageCache is read here for its stored friend-request messages; polling until one is
        // there waits for the app to receive the request.
        ImageCache requests = new ImageCache(RuntimeEnvironment.getApplication());
        waitUntil(() -> requests.getMessagesList().size() == 1);

        ContactlistActivity contacts = openContacts();
        ListView list = list(contacts, R.id.list);
        // The 申请与通知 row at position 1 shows one unread request.
        assertEquals("1", buttonText(list, 1, R.id.unread_msg_number));
        list.performItemClick(null, 1, 0);
        NewFriendsMsgActivity news = next(contacts, NewFriendsMsgActivity.class);
        // Opening the requests screen clears that count on the row's ChatUser.
        assertEquals(0, ((ChatUser) list.getAdapter().getItem(1)).getUnreadMsgCount());
        ListView rows = list(news, R.id.list);
        assertEquals(asker.nick, buttonText(rows, 0, R.id.name));
        assertEquals("请求加你为好友", buttonText(rows, 0, R.id.message));
        assertEquals("同意", buttonText(rows, 0, R.id.user_state));

        // Accepting turns the button to 已同意, makes them friends on the backend (status 1) and adds
        // the asker to the contact list.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.user_state).performClick();
        waitUntil(() -> "已同意".equals(buttonText(rows, 0, R.id.user_state)));
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.statusWith(asker));
        waitUntil(() -> rows(list).contains(asker.nick));
    }

    @Test
    public void aRequestSentWhileSignedOutArrivesAtSignIn() {
        // me is made before asker, so it is asker who is signed in when the request is sent.
        Golfer me = new Golfer("我");
        Golfer asker = new Golfer("想认识你");
        MineTest.api(asker.token, "POST", "/v1/user/friend/" + me.id);
        // Signing in as me must fetch the request that arrived while me was away.
        AccountsTest.waitForStart(AccountsTest.login(me.phone, "abc123"));
        waitUntil(() -> new ImageCache(RuntimeEnvironment.getApplication()).getMessagesList().size() == 1);
        ContactlistActivity contacts = openContacts();
        list(contacts, R.id.list).performItemClick(null, 1, 0);
        ListView rows = list(next(contacts, NewFriendsMsgActivity.class), R.id.list);
        assertEquals(asker.nick, buttonText(rows, 0, R.id.name));
        assertEquals("同意", buttonText(rows, 0, R.id.user_state));
    }

    @Test
    public void aNewGroupIsListedAndItsDetailsShowMembersRenameBlockClearReportAndShowTheBlacklist() {
        Golfer a = new Golfer("甲"), b = new Golfer("乙");
        Golfer me = new Golfer("我");
        befriend(me, a, b);
        ContactlistActivity contacts = openContacts();
        contacts.findViewById(R.id.title_tv_right).performClick();
        popupItem(R.id.menu_group_chat).performClick();
        GroupPickContactsActivity pick = next(contacts, GroupPickContactsActivity.class);
        // save with nobody checked shows a toast and keeps the picker open.
        pick.save(null);
        assertEquals("请至少选择一个好友", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        ListView friends = list(pick, R.id.list);
        // Checks a; the row laid out afterwards shows a ticked checkbox.
        friends.performItemClick(null, position(friends, a), 0);
        assertTrue(((CheckBox) row(friends, position(friends, a)).findViewById(R.id.checkbox)).isChecked());
        pick.save(null);
        // Creating the group finishes the picker asynchronously.
        waitUntil(pick::isFinishing);

        ListView list = list(contacts, R.id.list);
        list.performItemClick(null, 2, 0);
        GroupsActivity groups = next(contacts, GroupsActivity.class);
        ListView groupList = list(groups, R.id.list);
        // One group, listed by its default name 群聊天; the adapter's items are the names themselves.
        assertEquals(1, groupList.getAdapter().getCount());
        assertEquals("群聊天", groupList.getAdapter().getItem(0));
        groupList.performItemClick(null, 0, 0);
        ChatActivity chat = next(groups, ChatActivity.class);
        waitUntil(() -> "群聊天".equals(MineTest.text(chat, R.id.name)));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周六打球");
        chat.findViewById(R.id.btn_send).performClick();
        // The group's conversation is keyed by the group id the chat was opened with.
        EMConversation conversation = EMChatManager.getInstance().getConversation(chat.getToChatUsername());
        EMMessage sent = conversation.getLastMessage();
        waitUntil(() -> sent.status == EMMessage.Status.SUCCESS);
        // Members are me then a, in that order.
        assertEquals(Arrays.asList(me.im, a.im), EMGroupManager.getInstance().getGroup(chat.getToChatUsername()).getMembers());

        GroupDetailsCreateActivity details = openDetails(chat);
        assertEquals("群聊天", MineTest.text(details, R.id.group_name));
        GridView members = (GridView) details.findViewById(R.id.gridview);
        assertEquals(2, members.getAdapter().getCount());
        // Tiles follow the member order: my own at 0, a's at 1.
        assertEquals(a.nick, MineTest.text(members.getAdapter().getView(1, null, members), R.id.tv_name));
        // my own tile shows my nick, and a tile opens that member's profile
        View own = members.getAdapter().getView(0, null, members);
        // My own tile's nick is filled in later, hence the polling.
        waitUntil(() -> me.nick.equals(MineTest.text(own, R.id.tv_name)));
        members.getAdapter().getView(1, null, members).performClick();
        assertEquals(a.id, ((UserProfile) next(details, ActivityMine.class).getIntent().getSerializableExtra("UserProfile")).user_id);

        // renamed: on the page, the chat's title and the groups list
        details.findViewById(R.id.rl_change_group_name).performClick();
        ActivityChatGroupName rename = next(details, ActivityChatGroupName.class);
        EditText name = (EditText) rename.findViewById(R.id.chat_group_name_et);
        assertEquals("群聊天", name.getText().toString());
        name.setText("周六球友");
        rename.findViewById(R.id.title_tv_right).performClick();
        Intent renameRequest = shadowOf(details).getNextStartedActivityForResult().intent;
        // The rename screen finishes with its result, which is handed back to details by hand as
        // confirm does.
        shadowOf(details).receiveResult(renameRequest, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        waitUntil(() -> "周六球友".equals(MineTest.text(details, R.id.group_name)));
        assertEquals("修改群名称成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周六球友", MineTest.text(chat, R.id.name));
        // openGroups opens fresh contacts and groups screens, so the new name is read after a
        // reload.
        assertEquals("周六球友", list(openGroups(), R.id.list).getAdapter().getItem(0));

        // blocked, a's messages do not reach me; unblocked, they do
        details.findViewById(R.id.rl_switch_block_groupmsg).performClick();
        // The two icons swap visibility; the block icon visible means the group is blocked.
        waitUntil(() -> details.findViewById(R.id.iv_switch_block_groupmsg).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, details.findViewById(R.id.iv_switch_unblock_groupmsg).getVisibility());
        // Sent while blocked, so it is not stored; the count of two is my 周六打球 plus 解除了.
        ChatServer.sendText(a.im, chat.getToChatUsername(), "屏蔽了吗");
        details.findViewById(R.id.rl_switch_block_groupmsg).performClick();
        waitUntil(() -> details.findViewById(R.id.iv_switch_unblock_groupmsg).getVisibility() == View.VISIBLE);
        ChatServer.sendText(a.im, chat.getToChatUsername(), "解除了");
        assertEquals("解除了", ((TextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertEquals(2, conversation.getAllMessages().size());

        details.findViewById(R.id.clear_all_history).performClick();
        // confirm answers OK; the message is read from the finished dialog's view.
        assertEquals("确定清空此群的聊天记录吗？", MineTest.text(confirm(details, true), R.id.alert_message));
        assertEquals(0, conversation.getAllMessages().size());

        // the group is reported, by its id
        details.findViewById(R.id.rl_jubao).performClick();
        // The report screen is started with the group flag and the group id.
        Intent report = AccountsTest.waitForStart(details);
        assertEquals(ActivityChatReport.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("KEY_IS_GROUP", false));
        assertEquals(chat.getToChatUsername(), report.getStringExtra("groupId"));
        details.findViewById(R.id.btn_exitdel_grp).performClick();
        ExitGroupDialog dissolve = next(details, ExitGroupDialog.class);
        // A touch-down at 0,0 finishes the owner's dissolve dialog with RESULT_CANCELED; that
        // result is not handed back here, so the group stays.
        dissolve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(dissolve.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dissolve).getResultCode());

        details.findViewById(R.id.rl_blacklist).performClick();
        GroupBlacklistActivity blacklist = next(details, GroupBlacklistActivity.class);
        ListView blocked = list(blacklist, R.id.list);
        waitUntil(() -> blocked.getAdapter() != null);
        // A new group's blacklist is empty.
        assertEquals(0, blocked.getAdapter().getCount());
    }

    /** Exits (or dissolves) the group from its chat's details, confirmed; the page and the chat close. */
    static ExitGroupDialog exit(int button) {
        // Uses the first listed group, so it relies on the signed-in player's wanted group being
        // at position 0.
        GroupsActivity groups = openGroups();
        list(groups, R.id.list).performItemClick(null, 0, 0);
        ChatActivity chat = next(groups, ChatActivity.class);
        GroupDetailsCreateActivity details = openDetails(chat);
        details.findViewById(button).performClick();
        // The button starts ExitGroupDialog for a result; its text tells exit from dissolve.
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        ExitGroupDialog dialog = Robolectric.buildActivity(ExitGroupDialog.class, request).setup().get();
        dialog.findViewById(R.id.btn_exit).performClick();
        shadowOf(details).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // A confirmed exit finishes both the details page and the chat.
        waitUntil(() -> details.isFinishing() && chat.isFinishing());
        return dialog;
    }

    @Test
    public void aMemberExitsTheGroupAndItsOwnerDissolvesIt() throws Exception {
        Golfer b = new Golfer("乙"), c = new Golfer("丙");
        Golfer me = new Golfer("我");
        befriend(me, b, c);
        // made as the group picker makes it
        EMGroupManager.getInstance().createPrivateGroup("群聊天", "", new String[] { b.im, c.im });

        // b signs in and exits; the dialog shows the exit wording.
        AccountsTest.waitForStart(AccountsTest.login(b.phone, "abc123"));
        assertEquals("退出后将不再接收此群消息", MineTest.text(exit(R.id.btn_exit_grp), R.id.tv_text));
        assertEquals(0, list(openGroups(), R.id.list).getAdapter().getCount());

        AccountsTest.waitForStart(AccountsTest.login(me.phone, "abc123"));
        // me, the creator, dissolves the group; afterwards c, also a member, no longer has it
        // either.
        assertEquals("解散后将不再接收此群消息", MineTest.text(exit(R.id.btn_exitdel_grp), R.id.tv_text));
        assertEquals(0, list(openGroups(), R.id.list).getAdapter().getCount());
        AccountsTest.waitForStart(AccountsTest.login(c.phone, "abc123"));
        assertEquals(0, list(openGroups(), R.id.list).getAdapter().getCount());
    }

    @Test
    public void aReportNeedsReasonsAndAPictureAndIsSentAsMultipart() throws Exception {
        Golfer rude = new Golfer("粗鲁");
        Golfer me = new Golfer("我");
        befriend(me, rude);
        GroupDetailsCreateActivity details = openChatDetails(rude);
        details.findViewById(R.id.rl_jubao).performClick();
        ActivityChatReport report = next(details, ActivityChatReport.class);
        // With no reason checked the toast asks for a type; with reasons but no picture it asks
        // for a picture.
        report.findViewById(R.id.title_tv_right).performClick();
        assertEquals("请选择一种举报类型", ShadowToast.getTextOfLatestToast());
        for (int reason : new int[] { R.id.report_cb_seqing, R.id.report_cb_zuzhoumanma, R.id.report_cb_zhengzhi }) {
            // These three boxes are stored as reasons 1,3,5.
            report.findViewById(reason).performClick();
        }
        report.findViewById(R.id.title_tv_right).performClick();
        assertEquals("请选择一张证据图片", ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.chat_zhengju_upload).performClick();
        Intent gallery = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // a pick that no gallery answers leaves the report without a picture
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nothing/3")));
        report.findViewById(R.id.title_tv_right).performClick();
        assertEquals("请选择一张证据图片", ShadowToast.getTextOfLatestToast());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 JPEG is written to the cache directory so the gallery pick can return a
            // real file path.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MineTest.Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(MineTest.Gallery.class, "media");
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        report.findViewById(R.id.title_tv_right).performClick();
        waitUntil(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = null;
        // Scans report rows from 1 until one is missing, keeping the last row filed by me; stored
        // stays null if none, and the next line then throws a NullPointerException.
        for (int i = 1; backend.row("report", i) != null; i++) {
            if (backend.row("report", i).getIntValue("user_id") == me.id) {
                stored = backend.row("report", i);
            }
        }
        assertEquals(1, stored.getIntValue("type"));
        // report_id is the reported player's id as a string.
        assertEquals(String.valueOf(rude.id), stored.getString("report_id"));
        assertEquals("1,3,5", stored.getString("reason"));
        assertEquals(1, stored.getJSONArray("pic_url").size());
    }

    @Test
    public void aVoiceMessageIsForwardedToTheConfirmedFriend() throws Exception {
        Golfer a = new Golfer("甲"), b = new Golfer("乙");
        Golfer me = new Golfer("我");
        befriend(me, a, b);
        // A short file in the files directory gives the voice body a real path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] { 35, 33, 65, 77, 82, 10 });
        }
        // a's phone sends a voice message
        EMMessage voice = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        voice.setFrom(a.im);
        voice.setReceipt(me.im);
        voice.addBody(new VoiceMessageBody(file, 3));
        // Addressed from a to me and handed to ChatServer.deliver, so it reaches me as a received
        // message.
        ChatServer.deliver(voice);

        ContactlistActivity contacts = openContacts();
        list(contacts, R.id.list).performItemClick(null, position(list(contacts, R.id.list), a), 0);
        ChatActivity chat = next(contacts, ChatActivity.class);
        ListView messages = list(chat, R.id.list);
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        // A long press on the bubble opens ContextMenu as an activity, unlike the contact list's
        // dialog menu.
        row(messages, 0).findViewById(R.id.tv_chatcontent).performLongClick();
        ContextMenu menu = next(chat, ContextMenu.class);
        menu.findViewById(R.id.forward).performClick();
        ForwardMessageActivity forward = next(menu, ForwardMessageActivity.class);
        ListView friends = list(forward, R.id.list);

        friends.performItemClick(null, position(friends, a), 0);
        // Choosing a and cancelling starts nothing and keeps the forward screen open.
        confirm(forward, false);
        assertNull(shadowOf(forward).getNextStartedActivity());
        assertFalse(forward.isFinishing());
        friends.performItemClick(null, position(friends, b), 0);
        // Confirming b opens a chat with b and closes both the old chat and the forward screen.
        confirm(forward, true);
        ChatActivity toB = next(forward, ChatActivity.class);
        assertTrue(chat.isFinishing());
        assertTrue(forward.isFinishing());
        assertEquals(b.nick, MineTest.text(toB, R.id.name));
        EMMessage sent = EMChatManager.getInstance().getConversation(b.im).getLastMessage();
        assertEquals(EMMessage.Type.VOICE, sent.getType());
        waitUntil(() -> sent.status == EMMessage.Status.SUCCESS);
        // The forwarded body keeps the length of 3 given to VoiceMessageBody.
        assertEquals(3, ((VoiceMessageBody) sent.getBody()).getLength());
    }

    @Test
    public void theChatPartnersDetailsDeleteTheFriend() {
        Golfer friend = new Golfer("旧友");
        Golfer me = new Golfer("我");
        befriend(me, friend);
        // For a one-to-one chat the details page shows the partner's nick as its title and a
        // single tile.
        GroupDetailsCreateActivity details = openChatDetails(friend);
        assertEquals(friend.nick, MineTest.text(details, R.id.group_name));
        GridView members = (GridView) details.findViewById(R.id.gridview);
        View member = members.getAdapter().getView(0, null, members);
        assertEquals(friend.nick, MineTest.text(member, R.id.tv_name));
        member.performClick();
        // The tile opens the user detail screen, which shows the chat name as the user id.
        ActivityUserDetail user = next(details, ActivityUserDetail.class);
        assertEquals(friend.nick, MineTest.text(user, R.id.name));
        assertEquals(friend.im, MineTest.text(user, R.id.user_id));
        user.findViewById(R.id.title_iv_right).performClick();
        // The delete item is in a dialog opened from the title icon.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_friend).performClick();
        waitUntil(user::isFinishing);
        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes with result code 8900 after deleting, and the backend reports 2.
        assertEquals(8900, shadowOf(user).getResultCode());
        assertEquals(2, me.statusWith(friend));
    }

    @Test
    public void aGoneRequestNoMatchAndAChatsGroupBlacklistShowWhatFailed() {
        Golfer asker = new Golfer("想认识你"), friend = new Golfer("老友");
        Golfer me = new Golfer("我");
        befriend(me, friend);
        MineTest.api(asker.token, "POST", "/v1/user/friend/" + me.id);
        // Two messages: friend's acceptance from befriend and asker's request.
        waitUntil(() -> new ImageCache(RuntimeEnvironment.getApplication()).getMessagesList().size() == 2);
        // answered elsewhere first: asking them back makes us friends
        MineTest.api(me.token, "POST", "/v1/user/friend/" + asker.id);
        ContactlistActivity contacts = openContacts();
        list(contacts, R.id.list).performItemClick(null, 1, 0);
        NewFriendsMsgActivity news = next(contacts, NewFriendsMsgActivity.class);
        ListView rows = list(news, R.id.list);
        // Row order is not fixed, so the asker's row is found by nick and the other row is 1 -
        // row.
        int row = asker.nick.equals(buttonText(rows, 0, R.id.name)) ? 0 : 1;
        assertEquals("已同意", buttonText(rows, 1 - row, R.id.user_state));
        // The acceptance row is built into the request row's view, checking a recycled view shows
        // the acceptance message.
        View reused = rows.getAdapter().getView(1 - row, rows.getAdapter().getView(row, null, rows), rows);
        assertEquals("已同意你的好友请求", MineTest.text(reused, R.id.message));
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.user_state).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Accepting the gone request shows an error dialog and leaves the button at 同意.
        assertEquals("没有这个好友申请",
                MineTest.text(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message), android.R.id.message));
        assertEquals("同意", buttonText(rows, row, R.id.user_state));

        // the chat list's new chat -> contacts, whose "+" adds a friend: nobody has this name
        ActivityCircle circle = Robolectric.buildActivity(ActivityCircle.class).setup().get();
        circle.findViewById(R.id.circle_chat).performClick();
        ChatAllHistoryActivity chats = next(circle, ChatAllHistoryActivity.class);
        chats.findViewById(R.id.title_tv_right).performClick();
        popupItem(R.id.menu_start_chat).performClick();
        ContactlistActivity newChat = next(chats, ContactlistActivity.class);
        // In this contacts screen the right title opens the add screen directly, with no popup.
        newChat.findViewById(R.id.title_tv_right).performClick();
        AddContactActivity add = next(newChat, AddContactActivity.class);
        ((EditText) add.findViewById(R.id.edit_note)).setText("没有这个人" + me.phone);
        add.findViewById(R.id.search).performClick();
        // No match shows only the empty view; the hint and the user row stay gone.
        waitUntil(() -> add.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_user).getVisibility());

        // a one-to-one chat has no group blacklist
        GroupDetailsCreateActivity details = openChatDetails(friend);
        details.findViewById(R.id.rl_blacklist).performClick();
        next(details, GroupBlacklistActivity.class);
        // A one-to-one chat's blacklist screen cannot load and shows the network-failure toast.
        waitUntil(() -> "获取失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
