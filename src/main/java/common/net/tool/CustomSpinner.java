/*
 * Activity that lists the strings in the static items array and hands clicks to a
 * SpinnerItemClickListener built with this activity. Callers set items before launching it;
 * onCreate picks a layout from the optional Small extra and then fills the list.
 */
package common.net.tool;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.aldador.golf.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomSpinner extends Activity
{
	public static String[] items;
	public static SelectionListener holder;
	
	ListView listView;
	SimpleAdapter adapter;

	AdapterView.OnItemClickListener itemClickListener = new SpinnerItemClickListener(this);

	/**
	 * Wraps each string in its own map under key type_tv, which the adapter binds to the type_tv
	 * text view; items must be non-null, or this throws.
	 */
	private ArrayList<HashMap<String, Object>> buildItems()
	{
		ArrayList<HashMap<String, Object>> items2Select = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < items.length; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("type_tv", items[i]);
			items2Select.add(map);
		}

		return items2Select;
	}

	public int getLayoutResId()
	{
		return R.layout.custom_spinner;
	}

	public void initViewProperty()
	{
		listView = (ListView) findViewById(R.id.list_main);

		adapter = new SimpleAdapter(this, buildItems(), R.layout.custom_spinner_item, new String[] { "type_tv" }, new int[] { R.id.type_tv });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		String small = null;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			small = bundle.getString("Small");
			if (CommonUtils.isNullOrEmpty(small))
			{
				setContentView(getLayoutResId());
				CommonUtils.logE("no small");
			}
			else
			{
				setContentView(R.layout.custom_spinner_small);
				CommonUtils.logE("small = " + small);
			}
		}
		else
		{
			setContentView(getLayoutResId());
		}

		initViewProperty();
	}
}
