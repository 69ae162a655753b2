/*
 * Runs after the give-in details load. Unless the scorecard status is open, it shows the give-in
 * detail dialog for the stored in/out type and hole number.
 */
package com.aldador.golf.ui.activity;

class InOutHoleRunnable implements Runnable {
	final ScoringHandler handler;
	private final int inOutType;
	private final int holeNumber;

	InOutHoleRunnable(ScoringHandler handler, int inOutType, int holeNumber) {
		this.handler = handler;
		this.inOutType = inOutType;
		this.holeNumber = holeNumber;
	}

	@Override
	public void run() {
		if (!handler.activity.isStatusOpen()) {
			handler.activity.showGiveInDetailDialog(inOutType, holeNumber);
		}
	}
}
