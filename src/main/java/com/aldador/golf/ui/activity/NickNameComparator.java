/*
 * Orders chat users by the first pinyin letter of their nickname, as PinyinHelper computes it.
 */
package com.aldador.golf.ui.activity;

import java.util.Comparator;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.PinyinHelper;

class NickNameComparator implements Comparator<ChatUser> {
    final AddMemberCallback owner;

    NickNameComparator(final AddMemberCallback value) {
        owner = value;
    }

    @Override
    public int compare(final ChatUser lhs, final ChatUser rhs) {
        String firstLetter;
        String nextLetter;

        firstLetter = PinyinHelper.getFirstLetter(lhs.getNick());
        nextLetter = PinyinHelper.getFirstLetter(rhs.getNick());
        // Users who share an initial compare as equal, so a stable sort such as Collections.sort
        // keeps their previous order.
        return firstLetter.compareTo(nextLetter);
    }
}
