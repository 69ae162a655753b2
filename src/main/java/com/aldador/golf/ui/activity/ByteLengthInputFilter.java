package com.aldador.golf.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

class ByteLengthInputFilter implements InputFilter {
    final ActivityRegisterNext registerActivity;

    ByteLengthInputFilter(ActivityRegisterNext next) {
        registerActivity = next;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The whole current text and the new text are both measured. In GBK an ASCII character
        // takes 1 byte and a Chinese one takes 2, so "ab" plus two Chinese characters is 2 + 4 = 6
        // and is accepted, while seven Chinese characters (14 bytes) are refused.
        try {
            if ((dest.toString().getBytes("gbk").length + source.toString()
                    .getBytes("gbk").length) > 12) {
                return "";
            } else {
                // An empty source over a non-empty range is a deletion, and returning an empty
                // string lets it go through.
                if ((source.length() < 1) && (dend - dstart >= 1)) {
                    return "";
                }
                return source;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when GBK encoding throws, and then the edit is refused.
        return "";
    }
}
