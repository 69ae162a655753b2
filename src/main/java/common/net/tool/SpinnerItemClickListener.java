/*
 * Looks up the clicked position in CustomSpinner's static items and passes the index and text to
 * the static holder when one is set. The spinner is finished afterwards either way.
 */
package common.net.tool;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener{
	final CustomSpinner spinner;
	
	SpinnerItemClickListener(CustomSpinner spinner){
		this.spinner = spinner;
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
		String string = CustomSpinner.items[pos];
		if(CustomSpinner.holder != null) {
			CustomSpinner.holder.handleSelected(pos, string);
		}
		spinner.finish();
	}
	
}
