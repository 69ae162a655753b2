/*
 * Describes the enroll-cancel DELETE, which has no body parameters and a URL built from the
 * activity's gameId.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class CancelEnrollRequest implements RequestSpec {
	CancelEnrollRequest(CancelEnrollDialogListener cancelEnrollDialogListener) {
		owner = cancelEnrollDialogListener;
	}

	final CancelEnrollDialogListener owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		// gameId is read when the URL is built, so gameId 42 gives apiHost + /v1/game/42/enroll.
		return ApiConfig.apiHost + "/v1/game" + "/" + owner.owner.gameId
				+ "/enroll";
	}
}
