package com.aldador.golf.easemob.ui.adapter;

import android.widget.Filter;

import common.net.api.model.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the contacts whose nick contains the typed text, taken from the adapter's full copy, in
 * the adapter's own list.
 */
class ContactFilter extends Filter {
    final ContactAdapter adapter;
    private final List<Friend> contacts;

    ContactFilter(ContactAdapter adapter, List<Friend> contacts) {
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        List<Friend> found = new ArrayList<Friend>();
        for (Friend friend : adapter.contactsCopy) {
            if (prefix == null || String.valueOf(friend.nick_name).contains(prefix)) {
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
    protected void publishResults(CharSequence prefix, FilterResults results) {
        contacts.clear();
        contacts.addAll((List<Friend>) results.values);
        adapter.notifyDataSetChanged();
    }
}
