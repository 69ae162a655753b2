package com.aldador.golf.easemob.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * The expression grid: each item is the name of an expression field of SmileUtils and of its image,
 * and the last one deletes.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context) {
        super(context, 0, Arrays.asList("expression_smile", "expression_laugh", "expression_wink", "expression_cry",
                "expression_angry", "expression_surprised", "expression_love", "expression_thumbs_up", "delete_expression"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable",
                getContext().getPackageName()));
        return imageView;
    }
}
