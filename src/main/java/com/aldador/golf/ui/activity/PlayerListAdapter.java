/*
 * Lists a game's players on the detail screen. The constructor copies the players into users with
 * the creator moved to the front. getView binds each row with its avatar, name and creator badge,
 * plus approve and reject buttons shown only to the creator for players of type 2 and status 0.
 * Row listeners hold this adapter and the row position, and they read users and detailActivity
 * back from it when clicked.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.adapter.BaseListAdapter;

import common.net.api.model.venue.SelectableItem;
import common.net.tool.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class PlayerListAdapter extends BaseListAdapter {
    /**
     * constructor
     * @param activitymygamedetail game detail screen
     * @param activity host activity
     * @param array players of the game
     */
    public PlayerListAdapter(final ActivityMyGameDetail activitymygamedetail, final Activity activity, final List<SelectableItem> array) {
        super(activity);
        detailActivity = activitymygamedetail;
        // creator_id is captured once here and drives both the ordering and the badge, while the
        // approve permission check reads gameDetail.create_uid afresh on each bind.
        creator_id = activitymygamedetail.gameDetail.create_uid;
        // For a null or empty list, users stays null and getCount reports 0.
        if (array != null && array.size() > 0) {
            users = new ArrayList<SelectableItem>();
            // the creator is always shown first
            for (int i = 0; i < array.size(); i++) {
                // Inserting at index 0 puts the creator first, so [B, A (creator), C] becomes [A,
                // B, C]. If several entries matched creator_id, the last one would end up first.
                if (array.get(i).user_id == creator_id) {
                    users.add(0, array.get(i));
                } else {
                    users.add(array.get(i));
                }
            }
        }
    }

    public int getCount() {
        if (users == null) {
            return 0;
        } else {
            return users.size();
        }
    }

    public Object getItem(final int position) {
        // Returns the position itself rather than the player, so code that needs the player reads
        // users directly.
        return position;
    }

    public long getItemId(final int id) {
        return id;
    }

    public View getView(final int position, View view, final ViewGroup viewgroup) {
        PlayerViewHolder holder = null;
        // Rows are recycled. A new row is inflated and its holder filled only when no view is
        // passed in; otherwise the holder comes from the tag set at the end of this method.
        if (view == null) {
            holder = new PlayerViewHolder(this);
            view = inflater.inflate(R.layout.golf_mygame_list_item_person_item, null);
            holder.icon = (ImageView)view.findViewById(R.id.person_item_icon);
            holder.name = (TextView)view.findViewById(R.id.person_item_name);
            holder.faqirenIcon = (TextView)view.findViewById(R.id.person_item_faqiren_icon);
            holder.passButton = (TextView)view.findViewById(R.id.person_item_tongguo);
            holder.deleteButton = (TextView)view.findViewById(R.id.person_item_delete);
        } else {
            holder = (PlayerViewHolder)view.getTag();
        }
        SelectableItem item = users.get(position);
        ImageLoader.DisplayImage(item.photo, detailActivity, holder.icon, true);
        holder.name.setText(item.nick_name);
        if (creator_id == item.user_id) {
            holder.faqirenIcon.setVisibility(View.VISIBLE);
        } else {
            holder.faqirenIcon.setVisibility(View.GONE);
        }
        // Both buttons are hidden again on every bind, because a recycled row may still show them
        // from a pending player bound earlier.
        holder.passButton.setVisibility(View.GONE);
        holder.passButton.setTag(Integer.valueOf(position));
        holder.deleteButton.setVisibility(View.GONE);
        holder.deleteButton.setTag(Integer.valueOf(position));
        // Only a type 2 player with status 0 can get the buttons; every other combination leaves
        // them hidden.
        switch (item.type) {
            case 2:
                switch (item.status) {
                    case 0:
                        // only the creator may approve or reject pending players
                        if (detailActivity.gameDetail.create_uid == MyApplication.getInstance().getGolfUserName()) {
                            holder.passButton.setVisibility(View.VISIBLE);
                            holder.deleteButton.setVisibility(View.VISIBLE);
                            holder.passButton.setOnClickListener(new ApproveClickListener(this, position));
                            holder.deleteButton.setOnClickListener(new RejectClickListener(this, position));
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Listeners are recreated on every bind, so a recycled row points at its current position
        // and not at the one it was first built for.
        holder.icon.setOnClickListener(new PlayerInfoClickListener(this, position));
        view.setTag(holder);
        return view;
    }

    final ActivityMyGameDetail detailActivity;
    private int creator_id;
    List<SelectableItem> users;
}
