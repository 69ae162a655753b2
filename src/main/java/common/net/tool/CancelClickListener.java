/*
 * Dismisses the static dialog held by DateTimePicker when the view is clicked.
 */
package common.net.tool;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener{

	@Override
	public void onClick(View v) {
		 DateTimePicker.dialog.dismiss();//消失dialog
	}
}
