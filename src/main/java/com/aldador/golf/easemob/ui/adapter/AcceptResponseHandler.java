/*
 * Handles the reply to the verify request that InviteMessageAdapter.verifyFriend posts. It hides
 * the loading indicator first. On success it shows a toast, has ContactManager rebuild the friends
 * list asynchronously and marks the contact accepted; otherwise it only shows a failure toast.
 */
package com.aldador.golf.easemob.ui.adapter;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.Contact;
import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class AcceptResponseHandler extends HttpCallback<OperationResponse> {
    private final Contact friend;
    final InviteMessageAdapter adapter;

    AcceptResponseHandler(InviteMessageAdapter adapter, Contact friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void handleServerError(int code, String msg) {
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse rsp = (OperationResponse) response;
        if (rsp.isOK()) {
            ToastUtil.show(adapter.activity, "添加好友成功", true, false);
            //刷新联系人列表
            ContactManager.getInstance(adapter.activity).asyncInitFriendsList();
            // Setting isAccepted before notifying the adapter makes getView redraw this row in the
            // disabled agreed state instead of with the accept button.
            friend.isAccepted = true;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(adapter.activity, "同意好友失败", true, false);
        }
    }
}
