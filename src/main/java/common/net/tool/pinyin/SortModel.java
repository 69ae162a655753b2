package common.net.tool.pinyin;

/**
 * One row of the letter-indexed list: a name and the letter ("A" to "Z" or "#") it is filed under.
 */
public class SortModel
{
	private String name;
	private String sortLetters;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getSortLetters()
	{
		return sortLetters;
	}

	public void setSortLetters(String sortLetters)
	{
		this.sortLetters = sortLetters;
	}
}
