package common.net.tool.pinyin;

import java.util.Comparator;

/**
 * Orders rows by their letter, A to Z, with "#" after Z.
 */
public class PinyinComparator implements Comparator<SortModel>
{
	@Override
	public int compare(SortModel lhs, SortModel rhs)
	{
		boolean lhsOther = "#".equals(lhs.getSortLetters());
		boolean rhsOther = "#".equals(rhs.getSortLetters());
		if (lhsOther || rhsOther)
		{
			return Boolean.compare(lhsOther, rhsOther);
		}
		return lhs.getSortLetters().compareTo(rhs.getSortLetters());
	}
}
