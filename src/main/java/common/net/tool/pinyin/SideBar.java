/*
 * Draws 27 letters in equal slots stacked from top to bottom and maps a touch's height to the slot
 * under it. choose is shared by drawing and touch handling and holds the highlighted slot, or -1
 * for none.
 */
package common.net.tool.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of the letters A to Z and "#". Touching or sliding over a letter highlights it, shows
 * it in the given TextView and tells the listener; lifting the finger hides the TextView.
 */
public class SideBar extends View
{
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int choose = -1;
	private TextView textDialog;
	private OnTouchingLetterChangedListener listener;

	public SideBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				context.getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textDialog)
	{
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float slot = (float) getHeight() / LETTERS.length;
		// Half of ascent plus descent shifts each baseline so the glyph is centred on its slot's
		// middle.
		float textOffset = -(paint.ascent() + paint.descent()) / 2;
		for (int i = 0; i < LETTERS.length; i++)
		{
			paint.setColor(i == choose ? 0xFF3399FF : 0xFF666666);
			paint.setFakeBoldText(i == choose);
			canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + slot / 2 + textOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			// Resetting to -1 makes the next touch report its letter again, even if it is the same
			// one.
			choose = -1;
			if (textDialog != null)
			{
				textDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		// In a 540 px view each slot is 20 px, so y = 45 gives 45 / 540 × 27 = 2.25, index 2, "C".
		// The cast truncates toward zero, so a touch less than one slot above the top still counts
		// as "A".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index != choose && index >= 0 && index < LETTERS.length)
		{
			choose = index;
			if (listener != null)
			{
				listener.onTouchingLetterChanged(LETTERS[index]);
			}
			if (textDialog != null)
			{
				textDialog.setText(LETTERS[index]);
				textDialog.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		return true;
	}
}
