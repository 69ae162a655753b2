/*
 * Follow-up task that, unless the scoring screen is finishing, calls showLetRodDetail with the
 * in_out_type and hole_number captured when the task was built.
 */
package com.aldador.golf.ui.activity;

class HoleUpdateTask implements Runnable {
    final ScoringMessageHandler handler;
    private final int inOutType;
    private final int holeNumber;

    HoleUpdateTask(ScoringMessageHandler handler, int in_out_type, int hole_number) {
        this.handler = handler;
        inOutType = in_out_type;
        holeNumber = hole_number;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinished())
            handler.activity.showLetRodDetail(inOutType, holeNumber);
    }
}
