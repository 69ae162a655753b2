/*
 * Limits a name field by its GBK byte length rather than its character count, rejecting input that
 * would push it past 12 bytes.
 */
package com.aldador.golf.ui.activity.mine;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

/**
 * 输入名称的过滤器，按GBK编码最多12个字节
 */
class NameInputFilter implements InputFilter {

    final ActivityInputName activity;

    NameInputFilter(ActivityInputName activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try {
            // The byte count covers all of the current text, including any part being replaced,
            // plus the inserted text. For example, ten ASCII letters are 10 bytes, and adding two
            // Chinese characters adds 4, making 14, so that insertion is dropped.
            if (dest.toString().getBytes("gbk").length + source.toString().getBytes("gbk").length > 12) {
                source = "";
            } else if (source.length() < 1 && dend - dstart >= 1) {
                source = "";
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the encoding is not available, all input is rejected.
            source = "";
        }


        return source;
    }
}
