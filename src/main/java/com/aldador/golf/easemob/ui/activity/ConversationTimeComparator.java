/*
 * Orders (time, conversation) pairs by their Long time key, largest first, for sorting the history
 * list.
 */
package com.aldador.golf.easemob.ui.activity;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements
		Comparator<Pair<Long, EMConversation>> {

	ConversationTimeComparator(ChatAllHistoryActivity chatallhistoryactivity) {
		historyActivity = chatallhistoryactivity;
	}

	// Newest conversation first
	@Override
	public int compare(Pair<Long, EMConversation> pair,
			Pair<Long, EMConversation> pair1) {
		// Example: times 5 and 9 give 1, which places the 9 pair first; equal times give 0.
		return pair.first == pair1.first || pair.first.equals(pair1.first) ? 0 : pair1.first > pair.first ? 1 : -1;
	}

	final ChatAllHistoryActivity historyActivity;

}
