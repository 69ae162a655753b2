/*
 * Shows a sectioned contact list in which each row has an avatar, a shared-friend count and one
 * action button that depends on the contact's status. getView chooses the button: an SMS invite
 * through SmsClickListener, a disabled added label, or an add button through
 * AddFriendClickListener, which calls addFriend to post an AddFriendRequest handled by
 * AddFriendResponseHandler. getSections builds the two section maps that getPositionForSection and
 * getSectionForPosition read, so it must run before either of them. Filtering goes through one
 * ContactFilter built on the same list passed to the constructor.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aldador.golf.R;
import com.easemob.util.EMLog;
import common.net.api.model.Friend;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter<Friend> implements SectionIndexer {
    private LayoutInflater inflater;
    private SparseIntArray positionToSection;
    private SparseIntArray sectionToPosition;
    /**
     * 短信邀请内容
     */
    public  static  String smsInviteText = "跟我一起玩“高球出没”吧，认识更多的高尔夫球友，一起进入高尔夫生活http://static.fairway.example/d/d.html";

    private ContactFilter filter;
    List<String> sections;
    List<Friend> contacts;
    List<Friend> contactsCopy;
    boolean filtering;
    Activity activity;
    private ImageDownloader imageLoader;
    private ColorStateList addButtonTextColors;

    public ContactAdapter(Activity context, int textViewResourceId,
                          List<Friend> objects) {
        super(context, textViewResourceId, objects);
        this.activity = context;
        this.resourceId = textViewResourceId;
        this.contacts = objects;
        // A separate list of the constructor's items as they stood at construction. Later changes
        // to contacts do not alter it, although both lists share the same Friend objects.
        contactsCopy = new ArrayList<Friend>();

        contactsCopy.addAll(objects);
        inflater = LayoutInflater.from(context);
        if (imageLoader == null) {
            imageLoader = new ImageDownloader(context, R.drawable.default_avatar);
        }
    }


    /**
     * Position of the row whose add button was clicked last; it stays -1 until the first click.
     */
    int clickedPosition = -1;

    public void addFriend(int uid) {
        CommonUtils.showLoading(activity);
        AddFriendRequest api = new AddFriendRequest(this, uid);
        AddFriendResponseHandler callback = new AddFriendResponseHandler(this);
        RequestManager.requestPost(activity, api, callback);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Filter getFilter() {
        // Built once and then reused, so every caller shares the same ContactFilter.
        if (filter == null) {
            filter = new ContactFilter(this, contacts);
        }
        return filter;
    }

    @Override
    public Friend getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPositionForSection(int section) {
        // Reads the map that getSections fills. A section with no entry returns 0, because
        // SparseIntArray.get defaults to 0.
        return sectionToPosition.get(section);

    }

    @Override
    public int getSectionForPosition(int position) {
        return positionToSection.get(position);
    }

    private int resourceId;

    /**
     * Rebuilds both maps on every call. Section 0 is the search header and always owns position 0.
     * Each later row opens a new section when its header differs from the last section label.
     * Example: headers A, A, B at positions 1 to 3 give sections [search, A, B], sectionToPosition
     * {0:0, 1:1, 2:3} and positionToSection {0:0, 1:1, 2:1, 3:2}.
     */
    @Override
    public String[] getSections() {
        sectionToPosition = new SparseIntArray();
        positionToSection = new SparseIntArray();
        int count = getCount();
        sections = new ArrayList<String>();
        sections.add(getContext().getString(R.string.search_header));
        sectionToPosition.put(0, 0);
        positionToSection.put(0, 0);
        // Starting at 1 ignores the header of the item at position 0, which always stays in the
        // search section. A header that returns after a different one opens a second section with
        // the same label.
        for (int i = 1; i < count; i++) {
            String letter = getItem(i).getHeader();
            EMLog.d("ContactAdapter", "contactadapter getsection getHeader:" + letter + " name:" + getItem(i).nick_name);
            int section = sections.size() - 1;
            if (sections.get(section) != null && !sections.get(section).equals(letter)) {
                sections.add(letter);
                section++;
                sectionToPosition.put(section, i);
            }
            positionToSection.put(i, section);
        }
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder(this);
            convertView = inflater.inflate(R.layout.item_contacts, null);

            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.addButton = (Button) convertView.findViewById(R.id.button_add);
            // Captured once from the first newly inflated button, before any setTextColor call.
            // Rows that were drawn grey can then get the layout's original colours back when they
            // are recycled.
            if (addButtonTextColors == null) {
                addButtonTextColors = holder.addButton.getTextColors();
            }
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.infoText = (TextView) convertView.findViewById(R.id.text_info);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        final Friend item = contacts.get(position);
        // When there is no photo, the default avatar is set explicitly so that a recycled row does
        // not keep the previous contact's image.
        if (!CommonUtils.isNullOrEmpty(item.photo)) {
            holder.avatar.setTag(item.photo);
            imageLoader.DisplayImage(item.photo, activity, holder.avatar);
        }else{
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }
        holder.nameText.setText(item.nick_name);
        // A negative count hides the info line; INVISIBLE still keeps the line's space in the
        // layout.
        if(item.shared_friends_count<0){
            holder.infoText.setVisibility(View.INVISIBLE);
        }else{
            holder.infoText.setText(new StringBuilder().append(item.shared_friends_count).append("个共同好友").toString());
            holder.infoText.setVisibility(View.VISIBLE);
        }
        // An invite offers an SMS invite and always hides the info line. A friend shows a disabled
        // "added" label. Anyone else offers adding as a friend.
        switch (item.status) {
            case Friend.STATUS_INVITE:
                holder.addButton.setVisibility(View.VISIBLE);
                holder.infoText.setVisibility(View.INVISIBLE);
                holder.addButton.setBackgroundResource(R.drawable.bg_button_invite);
                holder.addButton.setText("短信邀请");
                holder.addButton.setTextColor(addButtonTextColors);
                holder.addButton.setEnabled(true);
                holder.addButton.setOnClickListener(new SmsClickListener(this, item));
                break;
            case Friend.STATUS_FRIEND:
                holder.addButton.setVisibility(View.VISIBLE);
                holder.addButton.setBackgroundResource(R.drawable.transparence);
                holder.addButton.setText("已添加");
                holder.addButton.setTextColor(activity.getResources().getColor(R.color.gray));
                // A disabled button fires no clicks, so a listener left over from a recycled row
                // is never called.
                holder.addButton.setEnabled(false);
                break;
            case Friend.STATUS_NOT_FRIEND:
                holder.addButton.setVisibility(View.VISIBLE);
                holder.addButton.setBackgroundResource(R.drawable.bg_button_add);
                holder.addButton.setText("加为好友");
                holder.addButton.setTextColor(addButtonTextColors);
                holder.addButton.setEnabled(true);
                holder.addButton.setOnClickListener(new AddFriendClickListener(this, position, item));
                break;
            // Any other status leaves the button untouched, so it keeps whatever state the
            // recycled row last set.
            default:
                break;
        }

        convertView.setTag(holder);
        return convertView;
    }
}
