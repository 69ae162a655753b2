/*
 * Orders chat users by the first pinyin letter of their nickname, as returned by
 * PinyinHelper.getFirstLetter; users whose nicknames share a first letter compare equal.
 */
package com.aldador.golf.ui.activity;

import java.util.Comparator;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.PinyinHelper;

class NickComparator implements Comparator<ChatUser> {
    final ActivityScoreSetting activity;

    NickComparator(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ChatUser u1, ChatUser u2) {
        return PinyinHelper.getFirstLetter(u1.getNick()).compareTo(PinyinHelper.getFirstLetter(u2.getNick()));
    }
}
