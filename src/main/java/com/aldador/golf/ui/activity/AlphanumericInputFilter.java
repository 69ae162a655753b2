/*
 * Input filter that lets an edit through only when every inserted character is a letter or digit.
 */
package com.aldador.golf.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericInputFilter implements InputFilter {
	AlphanumericInputFilter(BaseActivity owner) {
		this.owner = owner;
	}

	final BaseActivity owner;

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		for (int i = start; i < end; i++) {
			if (!Character.isLetterOrDigit(source.charAt(i))) {
				// One bad character discards the whole insertion: pasting "ab-c" inserts nothing.
				return "";
			}
		}
		return source;
	}
}
