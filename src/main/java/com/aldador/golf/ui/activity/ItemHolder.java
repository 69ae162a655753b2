/*
 * Holds one list row's icon, title and arrow views for CheckablePlayerAdapter.
 */
package com.aldador.golf.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	final CheckablePlayerAdapter owner;
	ItemHolder(CheckablePlayerAdapter owner) {
		this .owner = owner;
	}
	ImageView iconView;
	TextView titleView;
	ImageView arrowView;
}
