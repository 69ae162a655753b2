/*
 * Filters the adapter's full contact snapshot, contactsCopy, by nick on a worker thread, then
 * replaces the shown list with the result on the main thread and refreshes the adapter.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.widget.Filter;

import common.net.api.model.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the contacts whose nick contains the text. It filters the adapter's full snapshot and puts
 * the result into the shown list.
 */
class ContactFilter extends Filter {
    private final ContactAdapter adapter;
    private final List<Friend> contacts;

    ContactFilter(ContactAdapter adapter, List<Friend> contacts) {
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        List<Friend> found = new ArrayList<Friend>();
        // Iterating a copy keeps the worker thread off the snapshot while it may change.
        for (Friend friend : new ArrayList<Friend>(adapter.contactsCopy)) {
            // Null text keeps every contact; a contact with no nick never matches; the match is
            // case-sensitive.
            if (text == null || (friend.nick_name != null && friend.nick_name.contains(text))) {
                found.add(friend);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        contacts.clear();
        contacts.addAll((List<Friend>) results.values);
        adapter.notifyDataSetChanged();
    }
}
