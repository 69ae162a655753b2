/*
 * Holds the text keys that stand for expressions and the drawable for each. getSmiledText wraps
 * the given text in a new Spannable and puts an ImageSpan over every occurrence of every key, so
 * the key text is drawn as its image. containsKey tells whether a string is exactly one of the
 * keys.
 */
package com.aldador.golf.easemob.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.aldador.golf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Expressions in chat text. Each public field is named as the expression grid item and holds the
 * text key that stands for it, which getSmiledText shows as the expression's image.
 */
public class SmileUtils {
    public static final String expression_smile = "[微笑]";
    public static final String expression_laugh = "[大笑]";
    public static final String expression_wink = "[眨眼]";
    public static final String expression_cry = "[流泪]";
    public static final String expression_angry = "[发怒]";
    public static final String expression_surprised = "[惊讶]";
    public static final String expression_love = "[爱心]";
    public static final String expression_thumbs_up = "[强]";

    /**
     * Filled once by the static block below, key text to drawable id.
     */
    private static final Map<String, Integer> images = new HashMap<String, Integer>();

    static {
        images.put(expression_smile, R.drawable.expression_smile);
        images.put(expression_laugh, R.drawable.expression_laugh);
        images.put(expression_wink, R.drawable.expression_wink);
        images.put(expression_cry, R.drawable.expression_cry);
        images.put(expression_angry, R.drawable.expression_angry);
        images.put(expression_surprised, R.drawable.expression_surprised);
        images.put(expression_love, R.drawable.expression_love);
        images.put(expression_thumbs_up, R.drawable.expression_thumbs_up);
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        String plain = text.toString();
        for (Map.Entry<String, Integer> entry : images.entrySet()) {
            // Searching again from start + 1 finds every occurrence: "[强][强]" gets spans at 0 and
            // 3.
            for (int start = plain.indexOf(entry.getKey()); start >= 0; start = plain.indexOf(entry.getKey(), start + 1)) {
                // Exclusive at both ends, so text typed right next to a key does not join its
                // image.
                spannable.setSpan(new ImageSpan(context, entry.getValue()), start, start + entry.getKey().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static boolean containsKey(String key) {
        // True only for an exact key, such as "[微笑]", not for text that contains one.
        return images.containsKey(key);
    }
}
