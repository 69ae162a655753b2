/*
 * Horizontal LinearLayout holding each scorecard row's hole cells, exposed through getScrollArea.
 */
package com.aldador.golf.ui.views.scorecard;

import android.content.Context;
import android.widget.LinearLayout;

public class ScrollArea extends LinearLayout{
	
	public ScrollArea(Context context){
		super(context);
		setOrientation(HORIZONTAL);
	}
	
}
