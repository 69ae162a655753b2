/*
 * Shows scorecard members as rows with avatar and name, and tapping an avatar opens that member's
 * info through MemberClickListener. A null member list gives no rows.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.scorecard.Member;
import common.net.tool.ImageLoader;

import java.util.ArrayList;

public class MemberListAdapter extends BaseListAdapter
{
	Activity activity;
    private ArrayList<Member> members;

    public MemberListAdapter(Activity activity, ArrayList<Member> members)
    {
        super(activity);
        this.activity = activity;
        this.members = members;
	}

	@Override
	public int getCount()
    {
        return this.members == null ? 0 : this.members.size();
    }

	@Override
	public Object getItem(int position)
	{
	    // Returns the position itself, not the member.
	    return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position)
	{
	    return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MemberViewHolder holder = null;
        if (convertView == null)
        {
            holder = new MemberViewHolder(this);
            convertView = this.inflater.inflate(R.layout.golf_mygame_list_item_person_item, null);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.person_item_icon));
            holder.nameView = ((TextView)convertView.findViewById(R.id.person_item_name));
            holder.badgeView = ((TextView)convertView.findViewById(R.id.person_item_faqiren_icon));
        }
        else 
        {
        	// A reused row gets its holder from the tag stored by the setTag call at the end of
        	// every getView.
        	holder = (MemberViewHolder)convertView.getTag();
		}
        Member member = this.members.get(position);
        // The default avatar is set before ImageLoader is asked for the member's icon, so a reused
        // row starts from the default rather than the previous member's picture.
        holder.iconView.setImageResource(R.drawable.default_avatar);
        ImageLoader.DisplayImage(member.user_icon, this.activity, holder.iconView, true);
        holder.nameView.setText(member.user_name);
        // The badge view is hidden for every member.
        holder.badgeView.setVisibility(View.GONE);
        // A new listener is attached on each bind, so a click refers to the member now shown.
        holder.iconView.setOnClickListener(new MemberClickListener(this, member));

        
        convertView.setTag(holder);

        return convertView;
    }
}
