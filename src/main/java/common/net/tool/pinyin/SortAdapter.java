/*
 * Lists SortModel rows in the given order, each built in code as a vertical pair of TextViews:
 * child 0 is the letter header and child 1 the name. A header shows only at the first position
 * holding its letter, so each letter gets one header only if the list is sorted by letter, as
 * PinyinComparator sorts it.
 */
package common.net.tool.pinyin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows sorted rows by name; the first row of each letter also shows that letter as a header.
 * The rows are built in code.
 */
public class SortAdapter extends BaseAdapter
{
	private final Context context;
	private final List<SortModel> list;

	public SortAdapter(Context context, List<SortModel> list)
	{
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public SortModel getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * The first position whose letter is the given character, or -1 if none.
	 */
	public int getPositionForSection(int section)
	{
		for (int i = 0; i < list.size(); i++)
		{
			// section is compared as a character code, so 'B' finds the first row whose letter
			// starts with B; each call scans from the top.
			if (list.get(i).getSortLetters().charAt(0) == section)
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout row = (LinearLayout) convertView;
		if (row == null)
		{
			// 10 dp in pixels: at density 2 that is 20 px, and the header's top and bottom padding
			// is a quarter of that, 5 px.
			int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			TextView letterView = new TextView(context);
			letterView.setBackgroundColor(0xFFEEEEEE);
			letterView.setPadding(padding, padding / 4, padding, padding / 4);
			row.addView(letterView);
			TextView nameView = new TextView(context);
			nameView.setTextSize(16);
			nameView.setPadding(padding, padding, padding, padding);
			row.addView(nameView);
		}
		SortModel model = list.get(position);
		TextView letterView = (TextView) row.getChildAt(0);
		letterView.setText(model.getSortLetters());
		boolean firstOfLetter = getPositionForSection(model.getSortLetters().charAt(0)) == position;
		letterView.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
		((TextView) row.getChildAt(1)).setText(model.getName());
		return row;
	}
}
