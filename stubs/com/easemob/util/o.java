// Stand-in for the Easemob chat SDK's Hanzi-to-pinyin converter (the name the app imports), over pinyin4j.
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class o {
    private static final o instance = new o();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private o() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static o getInstance() {
        return instance;
    }

    /** One entry per character of text, with the first reading of a Hanzi. */
    public ArrayList<p> get(String text) {
        ArrayList<p> result = new ArrayList<p>();
        for (char ch : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            result.add(new p(readings != null && readings.length > 0 ? readings[0] : String.valueOf(ch)));
        }
        return result;
    }
}
