package common.net.tool.pinyin;

/**
 * Told which SideBar letter the finger moved onto.
 */
public interface OnTouchingLetterChangedListener
{
	void onTouchingLetterChanged(String s);
}
