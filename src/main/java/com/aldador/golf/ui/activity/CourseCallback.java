/*
 * Receives course detail, stores it on ActivityScoring and builds the course rows of the scoring
 * table once player data is also present.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class CourseCallback extends HttpCallback<CourseDetail> {
	final ActivityScoring scoring;

	CourseCallback(ActivityScoring scoring) {
		this.scoring = scoring;
	}

	@Override
	public void handleResponse(Object arg) {
		CommonUtils.cancelLoading();// 取消加载中
		// groundDetail is overwritten even when arg is null. Rows are built only when both
		// groundDetail and myPlayer are set, and the row methods run in table order before the
		// hole and give-par requests are sent.
		scoring.groundDetail = (CourseDetail) arg;
		// Used for logging only; the null checks stop a missing par map from throwing here.
		if (scoring.groundDetail != null && scoring.groundDetail.hole_par != null) {
			CommonUtils.log("hole_par count = " + scoring.groundDetail.hole_par.size());
			CommonUtils.log("hole_par A1 = " + scoring.groundDetail.hole_par.get("A1"));
		}
		// 如果球场信息和选手信息都获得了，添加相关信息列
		if (scoring.groundDetail != null && scoring.myPlayer != null) {
			// 各打点的距离
			scoring.addDistanceRow();
			// 杆数
			scoring.addParRow();
			// 难度
			scoring.addIndexRow();
			// 选手信息
			scoring.addPlayerRows();
			// 发送获得当前选手获得的全部洞列表
			scoring.getAllScoreHole();
			// 更新界面上所有洞的给杆结果
			scoring.getGiveParDetail(null);
		}
	}

	@Override
	public void handleServerError(int errorCode, String errorMessage) {

	}

}
