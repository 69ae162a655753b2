package common.net.tool.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin through pinyin4j.
 */
public class PinyinHelper
{
	private static PinyinHelper instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper()
	{
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static synchronized PinyinHelper getInstance()
	{
		if (instance == null)
		{
			instance = new PinyinHelper();
		}
		return instance;
	}

	/**
	 * The lower-case, toneless pinyin of each Chinese character, one after another ("北京" gives
	 * "beijing"); a character with several readings takes the first. Other characters are kept.
	 */
	public String getSelling(String text)
	{
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			String[] readings = null;
			try
			{
				readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			}
			catch (BadHanyuPinyinOutputFormatCombination e)
			{
				e.printStackTrace();
			}
			if (readings != null && readings.length > 0)
			{
				builder.append(readings[0]);
			}
			else
			{
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
