/*
 * HorizontalScrollView that works with ActivityScoring to keep several scroll views in step. The
 * view the user last touched marks itself as headerScroll, and only that view forwards its scroll
 * changes to the activity.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.aldador.golf.ui.activity.ActivityScoring;

public class ScoringSyncScrollView extends HorizontalScrollView {

    ActivityScoring activity;
    public ScoringSyncScrollView(Context context) {
        super(context);
        // The context must be an ActivityScoring; any other context throws ClassCastException
        // here.
        activity = (ActivityScoring) context;
    }

    public ScoringSyncScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (ActivityScoring) context;
    }

    public ScoringSyncScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (ActivityScoring) context;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //自定义了滑动的监听器,解决联动的问题
        if(activity.headerScroll == this){
            // The active view forwards instead of calling super, so its own scroll-change callback
            // is skipped; every other view takes the normal path.
            activity.onScrollChanged(l, t, oldl, oldt);
        }else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    //用户滑动时显示该控件是哪个
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        activity.headerScroll = this;
        return super.onTouchEvent(ev);
    }
}
