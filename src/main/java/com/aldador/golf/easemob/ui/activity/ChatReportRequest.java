/*
 * Builds the report submission for an ActivityChatReport as a MultipartRequestSpec. getRequst
 * supplies the form fields, getRequstMultipart supplies the image path under "pic", and getURL
 * supplies the report endpoint under ApiConfig.apiHost.
 */
package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.MultipartRequestSpec;

class ChatReportRequest implements MultipartRequestSpec {

	final ActivityChatReport report;

	ChatReportRequest(final ActivityChatReport report) {

		this.report = report;
	}

	@Override
	public HashMap<String, Object> getRequst() {

		final HashMap<String, Object> request = new HashMap<String, Object>();
		// type 1.用户 2.群组
		// report_id 被举报ID
		// reason 举报类型
		request.put("type", report.isGroup ? 2 : 1);
		request.put("report_id", report.groupId);
		// The content field is sent empty; the report type comes from getReportTypes instead.
		request.put("content", "");
		request.put("reason", report.getReportTypes());
		return request;
	}

	@Override
	public HashMap<String, String> getRequstMultipart() {

		final HashMap<String, String> multiparts = new HashMap<String, String>();
		// Only one file part is sent. The report field is read when this method runs, so imagePath
		// should hold its final value before the request is built.
		multiparts.put("pic", report.imagePath);
		return multiparts;
	}

	@Override
	public String getURL() {
		return new StringBuilder().append(ApiConfig.apiHost)
				.append("/v1/support/report").toString();
	}
}
