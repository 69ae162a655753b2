/*
 * Orders contacts by the first pinyin letter of their nicknames, using String.compareTo. Two names
 * with the same initial compare as equal.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.PinyinHelper;

import java.util.Comparator;

class ContactNickComparator implements Comparator<ChatUser> {
    final ContactlistActivity activity;

    ContactNickComparator(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public int compare(ChatUser lhs, ChatUser rhs) {
        return PinyinHelper.getFirstLetter(lhs.getNick()).compareTo(PinyinHelper.getFirstLetter(rhs.getNick()));
    }
}
