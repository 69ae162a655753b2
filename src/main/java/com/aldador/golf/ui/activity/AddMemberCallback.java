/*
 * Handles the server's reply to adding members to a game. On success it merges the owner's picked
 * contacts into its player list, re-sorts the list by nickname initial and refreshes it. Either
 * outcome shows a toast.
 */
package com.aldador.golf.ui.activity;

import java.util.Collections;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AddMemberCallback extends HttpCallback<OperationResponse> {
    final ActivityMyGameAdd owner;

    AddMemberCallback(final ActivityMyGameAdd value) {
        owner = value;
    }

    @Override
    public void handleResponse(final Object response) {
        // The loading indicator is dismissed before the reply is inspected, so it closes on
        // success and on failure.
        CommonUtils.cancelLoading();
        final OperationResponse data = (OperationResponse) response;
        if (data.isOK()) {
            owner.players.addAll(owner.pickedContacts);
            // Sorting must come after addAll and before notifyDataSetChanged, so that the adapter
            // redraws the merged and ordered list.
            Collections.sort(owner.players, new NickNameComparator(this));
            owner.adapter.notifyDataSetChanged();
            CommonUtils.showToast(owner.self, "添加球局人员成功", true);
        } else {
            CommonUtils.showToast(owner.self, "添加球局人员失败", true);
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
