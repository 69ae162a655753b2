/*
 * Applies the point wheels of the win/loss statistics dialog to the picker. Any click closes the
 * dialog. Confirm reads the three wheels, while reset forces each point value to 1. Which picker
 * fields change, and the label written to resultView, depend on which of the picker's option views
 * resultView is.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import common.wheel.WheelView;

class PointsDialogClickListener implements View.OnClickListener {
	final ActivityScoreShengfuTongjiPicker picker;
	private final Dialog dialog;
	private final TextView confirmView;
	private final TextView resetView;
	private final WheelView headWheel;
	private final WheelView equalWheel;
	private final WheelView tailWheel;
	private final TextView resultView;

	PointsDialogClickListener(ActivityScoreShengfuTongjiPicker picker, Dialog dialog,
			TextView confirmView, TextView resetView, WheelView headWheel, WheelView equalWheel,
			WheelView tailWheel, TextView resultView) {
		this.picker = picker;
		this.dialog = dialog;
		this.confirmView = confirmView;
		this.resetView = resetView;
		this.headWheel = headWheel;
		this.equalWheel = equalWheel;
		this.tailWheel = tailWheel;
		this.resultView = resultView;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means every button closes the dialog, including any view not matched
		// below.
		dialog.dismiss();
		if (v == confirmView || v == resetView) {
			picker.setOptionLabels();
			// Wheel indexes start at 0 and points start at 1, so a head wheel at index 2 gives 3
			// points.
			int headPoints = headWheel.getCurrentItem() + 1;
			int equalPoints = equalWheel.getCurrentItem() + 1;
			int tailPoints = tailWheel.getCurrentItem() + 1;
			StringBuffer tip = new StringBuffer();

			// 如果是重置
			if (v == resetView) {
				// Reset ignores the wheels and writes 1 into every point field that the matched
				// option uses.
				headPoints = 1;
				equalPoints = 1;
				tailPoints = 1;
			}

			// Views are matched by identity. A resultView that matches none of them leaves both
			// the picker fields and the text unchanged.
			if (resultView == picker.bitouView) {
				picker.bitouPoints = headPoints;
				// With 3 head points the text becomes 比头(比头3点).
				tip.append("(").append("比头" + picker.bitouPoints + "点").append(")");
				resultView.setText("比头" + tip.toString());
			} else if (resultView == picker.biheView) {
				picker.bihePoints = equalPoints;
				tip.append("(").append("比和" + picker.bihePoints + "点").append(")");
				resultView.setText("比和" + tip.toString());
			} else if (resultView == picker.bitouBiheView) {
				// Combined options set two fields. For example, head 2 and equal 1 give
				// 先比头再比和(比头2点比和1点).
				picker.bitouPoints = headPoints;
				tip.append("(").append("比头" + picker.bitouPoints + "点");

				picker.bihePoints = equalPoints;
				tip.append("比和" + picker.bihePoints + "点").append(")");

				resultView.setText("先比头再比和" + tip.toString());

			} else if (resultView == picker.bitouBiweiView) {
				picker.bitouPoints = headPoints;
				tip.append("(").append("比头" + picker.bitouPoints + "点");

				picker.biweiPoints = tailPoints;
				tip.append("比尾" + picker.biweiPoints + "点").append(")");

				resultView.setText("先比头再比尾" + tip.toString());

			} else if (resultView == picker.secondBitouBiheView) {
				picker.bitouPoints = headPoints;
				tip.append("(").append("比头" + picker.bitouPoints + "点");

				picker.bihePoints = equalPoints;
				tip.append("比和" + picker.bihePoints + "点").append(")");

				resultView.setText("既比头又比和" + tip.toString());

			} else if (resultView == picker.secondBitouBiweiView) {
				picker.bitouPoints = headPoints;
				tip.append("(").append("比头" + picker.bitouPoints + "点");

				picker.biweiPoints = tailPoints;
				tip.append("比尾" + picker.biweiPoints + "点").append(")");

				resultView.setText("既比头又比尾" + tip.toString());

			} else if (resultView == picker.sanfuView) {
				// The three-way option sets all three point fields from the wheels.
				picker.bitouPoints = headPoints;
				tip.append("(").append("比头" + picker.bitouPoints + "点");

				picker.bihePoints = equalPoints;
				tip.append("比和" + picker.bihePoints + "点");

				picker.biweiPoints = tailPoints;
				tip.append("比尾" + picker.biweiPoints + "点").append(")");

				resultView.setText("比头+比尾+比和" + tip.toString());
			}
		}
	}
}
