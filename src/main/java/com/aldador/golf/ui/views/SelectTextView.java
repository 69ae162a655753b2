/*
 * TextView with a checked flag that swaps its colours: checked shows white text on offical_color,
 * unchecked shows offical_color text on white.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aldador.golf.R;

public class SelectTextView extends TextView {

    /**
     * Starts false, but the colours are only applied once setChecked is called, so until then the
     * view keeps its colours from XML or the defaults.
     */
    private boolean checked;

    public SelectTextView(Context context) {
        super(context);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            this.setTextColor(getResources().getColor(R.color.white));
            this.setBackgroundColor(getResources().getColor(R.color.offical_color));
        } else {
            this.setTextColor(getResources().getColor(R.color.offical_color));
            this.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

}
