package com.aldador.golf.easemob.ui.adapter;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

/**
 * On success the tapped row shows as added.
 */
class AddFriendResponseHandler extends HttpCallback<OperationResponse> {
    final ContactAdapter adapter;

    AddFriendResponseHandler(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        if (((OperationResponse) response).isOK()) {
            CommonUtils.showToast(adapter.activity, "添加好友成功", true);
            adapter.getItem(adapter.clickedPosition).status = 1;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.showToast(adapter.activity, "添加好友失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String message) {
    }
}
