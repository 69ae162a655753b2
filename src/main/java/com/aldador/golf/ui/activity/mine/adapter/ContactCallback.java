/*
 * Callback contract that hands one Friend contact to its implementer.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import common.net.api.model.Friend;

public interface ContactCallback {
    void handleContact(Friend contact);
}
