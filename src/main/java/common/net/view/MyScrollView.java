package common.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that also shows its GestureDetector the touches passing on to its children; the
 * touches it keeps for itself reach the detector through the OnTouchListener the caller sets.
 */
public class MyScrollView extends ScrollView {
	private GestureDetector gestureDetector;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
