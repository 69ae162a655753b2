/*
 * Caches the avatar, name and badge views of one member row; MemberListAdapter stores it as the
 * row's tag.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder
{
public ImageView iconView;
public TextView nameView;
public TextView badgeView;
final MemberListAdapter owner;

MemberViewHolder(MemberListAdapter memberlistadapter)
{
owner = memberlistadapter;
}

}
