/*
 * Shows a toast for the add-friend request's result: success or failure from the response's isOK,
 * or the failure text joined with the server's message on a server error.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.widget.Toast;

import com.aldador.golf.R;

import common.net.api.model.OperationResponse;
import common.net.tool.HttpCallback;

/**
 * Result of the add-friend request sent from the row at the adapter's clickedPosition.
 */
class AddFriendResponseHandler extends HttpCallback<OperationResponse> {
    final ContactAdapter adapter;

    AddFriendResponseHandler(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleResponse(Object response) {
        // response is cast to OperationResponse, the type this callback is declared for.
        Toast.makeText(adapter.activity, ((OperationResponse) response).isOK() ? R.string.send_successful
                : R.string.Request_add_buddy_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleServerError(int statusCode, String message) {
        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.Request_add_buddy_failure) + message,
                Toast.LENGTH_SHORT).show();
    }
}
