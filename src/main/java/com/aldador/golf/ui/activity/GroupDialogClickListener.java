/*
 * Drives the team-split dialog of the scoring screen: the random button draws a split, confirm
 * checks the split against the current play rule and saves it, and cancel closes the dialog. The
 * split lives in playerAdapter's checked-position set, which this listener changes in place and
 * then redraws.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.util.ToastUtil;

import java.util.Random;
import java.util.Set;

class GroupDialogClickListener implements View.OnClickListener {
	final ActivityScoring scoring;
	private final TextView randomButton;
	private final TextView confirmButton;
	private final Dialog dialog;
	private final TextView cancelButton;

	GroupDialogClickListener(ActivityScoring scoring, TextView randomButton, TextView confirmButton,
			Dialog dialog, TextView cancelButton) {
		this.scoring = scoring;
		this.randomButton = randomButton;
		this.confirmButton = confirmButton;
		this.dialog = dialog;
		this.cancelButton = cancelButton;
	}

	@Override
	public void onClick(View v) {
		if (v == randomButton) {
			// 随机分组
			Random ran = new Random();

			Set<Integer> checkedPositions = scoring.playerAdapter.getCheckedPositions();
			// Removing the set from itself empties it, so every random draw starts with no player
			// checked.
			checkedPositions.removeAll(checkedPositions);
			// 根据不同玩法，不同的分组规则
			switch (scoring.subScorecard.play_rules) {
			// Rules 4 and 5 check one of positions 0 to 2, while rule 7 checks one of positions 0
			// to 3.
			case 4:
				checkedPositions.add(ran.nextInt(3));// 只要产生一人的位置
				break;
			case 5:
				checkedPositions.add(ran.nextInt(3));// 只要产生一人的位置
				break;
			case 6:
			case 8:
				// next is redrawn until it differs from pos, which gives two distinct positions in
				// 0 to 3. For example, pos 1 with draws of 1 and then 3 gives {1, 3}.
				int pos = ran.nextInt(4);
				int next = ran.nextInt(4);
				while (next == pos)
					next = ran.nextInt(4);
				checkedPositions.add(pos);
				checkedPositions.add(next);
				break;
			case 7:
				checkedPositions.add(ran.nextInt(4));// 只要产生一人的位置即可
				break;
			default:
				break;
			}
			// 刷新数据源
			scoring.playerAdapter.notifyDataSetChanged();
		} else if (v == confirmButton) {
			// 不同玩法的数据有效性验证
			Set<Integer> checkedPositions = scoring.playerAdapter.getCheckedPositions();
			switch (scoring.subScorecard.play_rules) {
			case 4:
				// Rule 4 accepts one or two checked players. Each failed check returns early, so
				// the dialog stays open for another try.
				if (checkedPositions.size() <= 0 || checkedPositions.size() >= 3) {
					ToastUtil.show(scoring.self, "分队不正确，请重新分队", true, false);
					return;
				} 
				break;
			case 6:
				if (checkedPositions.size() != 2) {
					ToastUtil.show(scoring.self, "分队不正确，请重新分队", true, false);
					return;
				} 
				break;
			case 5:
				if (checkedPositions.size() != 1) {
					// 单人为地主
					ToastUtil.show(scoring.self, "请选择一人为地主", true, false);
					return;
				} 
				break;
			case 7:
				// Rule 7 accepts either one or three checked players.
				if (checkedPositions.size() != 1 && checkedPositions.size() != 3) {
					ToastUtil.show(scoring.self, "分队不正确，请重新分队", true, false);
					return;
				} 
				break;
			case 8:
				if (checkedPositions.size() != 2) {
					ToastUtil.show(scoring.self, "此玩法要求分别两个人一队", true, false);
					return;
				} 
				break;
			default:
				break;
			}
			// Rules with no check also reach this point. An empty set skips the save but the
			// dialog still closes.
			if (checkedPositions != null && checkedPositions.size() > 0) {
				// 更新选手的分组
				scoring.changeSubScoreCardGroup();
			}
			// 消失对话框
			dialog.dismiss();
		} else if (v == cancelButton) {
			// 消失对话框
			dialog.dismiss();
		}
	}
}
