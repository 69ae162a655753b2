/*
 * Avatar click handler for one member row: unless GolfUtils.isMe matches the member's user_id, it
 * has ContactManager fetch that user's friend information and open the user info screen.
 */
package com.aldador.golf.ui.adapter;

import android.view.View;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.easemob.avatar.ContactManager;

import common.net.api.model.scorecard.Member;

class MemberClickListener
implements View.OnClickListener
{
private final Member member;
final MemberListAdapter adapter;

MemberClickListener(MemberListAdapter memberlistadapter, Member member)
{
adapter = memberlistadapter;
this.member = member;
}
@Override
public void onClick(View view)
{
if (!GolfUtils.isMe(this.member.user_id))
    ContactManager.getInstance(this.adapter.activity).getFriendInfoAndGotoUserInfoActivity(this.adapter.activity, this.member.user_id);
}

}
