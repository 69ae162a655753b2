/*
 * Supplies the game-cancel DELETE with no parameters and the URL apiHost + /v1/game/ + gameId, for
 * example /v1/game/42, reading gameId when asked.
 */
package com.aldador.golf.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class CancelGameRequest implements RequestSpec {
	CancelGameRequest(CancelGameDialogListener cancelGameDialogListener) {
		owner = cancelGameDialogListener;
	}

	final CancelGameDialogListener owner;

	@Override
	public HashMap<String, Object> getRequst() {
		return null;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/game" + "/" + owner.owner.gameId;
	}
}
