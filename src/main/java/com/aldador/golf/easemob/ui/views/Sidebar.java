/*
 * Draws 27 equal slots, A to Z then #, down the view, and on touch turns the y position into a
 * slot and scrolls the list to the first section whose name equals that letter, ignoring case.
 * Nothing happens without a list, with an adapter that is not a SectionIndexer, or when no section
 * matches.
 */
package com.aldador.golf.easemob.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Letter bar beside a list: touching a letter scrolls the list to the first section of that letter,
 * when the list's adapter is a SectionIndexer.
 */
public class Sidebar extends View {
    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slot height; a 540 px view gives 20 px slots.
        float height = getHeight() / (float) LETTERS.length;
        paint.setTextSize(height * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // Baseline at 80% of the slot: with 20 px slots, A sits at 16 and B at 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y 270 in a 540 px view gives 13.5, cut to 13, the letter N.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (index >= 0 && index < LETTERS.length && adapter instanceof SectionIndexer) {
            SectionIndexer indexer = (SectionIndexer) adapter;
            Object[] sections = indexer.getSections();
            for (int i = 0; i < sections.length; i++) {
                if (LETTERS[index].equalsIgnoreCase(String.valueOf(sections[i]))) {
                    listView.setSelection(indexer.getPositionForSection(i));
                    break;
                }
            }
        }
        // Always true, so the view keeps getting the move events of the gesture.
        return true;
    }
}
