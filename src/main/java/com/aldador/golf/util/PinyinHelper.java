package com.aldador.golf.util;

/**
 * First letters of names by their pinyin.
 */
public class PinyinHelper {

	/**
	 * The upper-case first letter of the text's pinyin ("张三" gives "Z"), or "#" when that is not
	 * a letter A to Z or the text is null or empty.
	 */
	public static String getFirstLetter(String text) {
		if (text == null || text.length() == 0) {
			return "#";
		}
		String letter = common.net.tool.pinyin.PinyinHelper.getInstance().getSelling(text).substring(0, 1).toUpperCase();
		return letter.matches("[A-Z]") ? letter : "#";
	}
}
