/*
 * A plain LinearLayout fixed to horizontal orientation, so cells added to it sit side by side.
 */
package com.aldador.golf.ui.views.scoremark;

import android.content.Context;
import android.widget.LinearLayout;

public class ScoreRowLayout extends LinearLayout {
    public ScoreRowLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
