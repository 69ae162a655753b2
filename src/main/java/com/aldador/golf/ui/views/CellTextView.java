/*
 * Centered text cell limited to two lines, used as the fixed-size building block of the table
 * rows.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class CellTextView extends TextView {

	public CellTextView(Context context) {
		super(context);
		setMaxLines(2);
	}

	/**
	 * font_size is in scaled pixels via setTextSize; width and height are pixels.
	 */
	public CellTextView(Context context, int resId, int font_size, int font_c,
			int width, int height) {
		super(context);
		setMaxLines(2);
		setBackgroundResource(resId);
		setTextSize(font_size);
		setTextColor(font_c);
		setWidth(width);
		setHeight(height);
		setGravity(Gravity.CENTER);
	}
}
