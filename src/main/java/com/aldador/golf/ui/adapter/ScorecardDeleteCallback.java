/*
 * Handles the reply to a scorecard delete: it cancels the loading indicator and shows a success or
 * failure toast depending on OperationResponse.isOK. On success it also sends empty message 0 to
 * the owning adapter's handler. Server errors are ignored.
 */
package com.aldador.golf.ui.adapter;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScorecardDeleteCallback extends HttpCallback<OperationResponse>
{
    final ScoreGameAdapter owner;

    ScorecardDeleteCallback(ScoreGameAdapter scoregameadapter)
    {
        this.owner = scoregameadapter;
    }

    @Override
    public void handleResponse(Object obj)
    {
        CommonUtils.cancelLoading();
        OperationResponse operationResponse = (OperationResponse)obj;
        if (operationResponse.isOK())
        {
            CommonUtils.showToast(owner.activity, "删除记分卡成功", true);
            owner.handler.sendEmptyMessage(0);
        }
        else
        {
            CommonUtils.showToast(owner.activity, "删除记分卡失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String message)
    {
    }

}
