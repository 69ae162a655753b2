/*
 * Sorts ChatUser objects by comparing the strings that PinyinHelper.getFirstLetter returns for
 * each user's nick.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.PinyinHelper;

import java.util.Comparator;

/**
 * Orders contacts by the first letter of their nick.
 */
class ContactComparator implements Comparator<ChatUser> {
    final GroupPickContactsActivity activity;

    ContactComparator(GroupPickContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ChatUser lhs, ChatUser rhs) {
        // String.compareTo is case-sensitive, and two nicks with the same first-letter string give
        // 0, so they count as equal.
        return PinyinHelper.getFirstLetter(lhs.getNick()).compareTo(PinyinHelper.getFirstLetter(rhs.getNick()));
    }
}
