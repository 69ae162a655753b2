/*
 * Base for the list adapters here: it keeps the host activity and a LayoutInflater built from it,
 * which subclasses use to inflate their rows.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class BaseListAdapter extends BaseAdapter

{
    public Activity hostActivity;
    protected LayoutInflater inflater;

    public BaseListAdapter(Activity activity)
    {
        hostActivity = activity;
        inflater = LayoutInflater.from(activity);
    }
}
