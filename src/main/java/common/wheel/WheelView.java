package common.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing its adapter's current item between its neighbours, with the label to the
 * right of the current item. Dragging or flinging moves the current item, which then settles on the
 * nearest item; a cyclic wheel wraps from the last item to the first. A disabled wheel ignores touches.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION = 300;
	private static final int CURRENT_COLOR = 0xFF333333;
	private static final int OTHER_COLOR = 0xFFAAAAAA;
	private static final int LINE_COLOR = 0xFFDDDDDD;

	/** Item text size in pixels. */
	public int textSize;
	/** Space above and below each item's text, in pixels. */
	public int itemPadding;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private String label;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	/** How far, in pixels, the wheel has moved past the current item towards the next one: 0 to item height. */
	private int scrollingOffset;
	private int lastScrollY;
	/** Fraction of a pixel dragged but not yet applied. */
	private float dragRemainder;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		textSize = (int) (16 * density);
		itemPadding = (int) (10 * density);
		gestureDetector = new GestureDetector(context, new WheelGestureListener());
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	/**
	 * A current item beyond the new adapter's last item moves to that last item.
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		int count = adapter.getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * A cyclic wheel wraps the index into range; otherwise an index out of range is ignored.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		scroller.forceFinished(true);
		scrollingOffset = 0;
		changeItem(index);
		invalidate();
	}

	private void changeItem(int item) {
		if (item == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = item;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, item);
		}
	}

	private int getItemHeight() {
		return textSize + 2 * itemPadding;
	}

	/**
	 * Moves the wheel by dy pixels, positive towards the following items. A wheel that is not
	 * cyclic stops at its first and last items.
	 */
	private void scrollBy(int dy) {
		int count = adapter.getItemsCount();
		int height = getItemHeight();
		int position = currentItem * height + scrollingOffset + dy;
		if (!cyclic && (position < 0 || position > (count - 1) * height)) {
			position = Math.max(0, Math.min(position, (count - 1) * height));
			scroller.forceFinished(true);
		}
		int item = position >= 0 ? position / height : (position + 1) / height - 1;
		scrollingOffset = position - item * height;
		changeItem((item % count + count) % count);
		invalidate();
	}

	/**
	 * Settles on whichever item is nearer the centre.
	 */
	private void justify() {
		int height = getItemHeight();
		int distance = scrollingOffset < height / 2 ? -scrollingOffset : height - scrollingOffset;
		if (distance != 0) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (adapter == null || !scroller.computeScrollOffset()) {
			return;
		}
		int y = scroller.getCurrY();
		scrollBy(y - lastScrollY);
		lastScrollY = y;
		if (scroller.isFinished()) {
			justify();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		int action = event.getActionMasked();
		if (!gestureDetector.onTouchEvent(event)
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			justify();
		}
		return true;
	}

	private float getMaxItemWidth() {
		float width = 0;
		for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
			width = Math.max(width, paint.measureText(adapter.getItem(i)));
		}
		return width;
	}

	private float getLabelWidth() {
		return label == null || label.length() == 0 ? 0 : paint.measureText(label) + textSize / 4;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(textSize);
		int width = (int) (getMaxItemWidth() + 2 * getLabelWidth()) + 2 * itemPadding
				+ getPaddingLeft() + getPaddingRight();
		int height = VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		int height = getItemHeight();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		paint.setTextSize(textSize);
		float textOffset = -(paint.ascent() + paint.descent()) / 2;

		paint.setColor(LINE_COLOR);
		canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, paint);
		canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, paint);

		paint.setTextAlign(Paint.Align.CENTER);
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * height - scrollingOffset;
			paint.setColor(Math.abs(y - centerY) < height / 2f ? CURRENT_COLOR : OTHER_COLOR);
			canvas.drawText(adapter.getItem(index), centerX, y + textOffset, paint);
		}

		if (getLabelWidth() > 0) {
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setColor(CURRENT_COLOR);
			canvas.drawText(label, centerX + getMaxItemWidth() / 2 + textSize / 4, centerY + textOffset, paint);
		}
	}

	private class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			scroller.forceFinished(true);
			dragRemainder = 0;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			dragRemainder += distanceY;
			int dy = (int) dragRemainder;
			dragRemainder -= dy;
			scrollBy(dy);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			lastScrollY = 0;
			scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
			invalidate();
			return true;
		}
	}
}
