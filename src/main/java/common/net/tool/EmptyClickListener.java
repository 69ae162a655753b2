/*
 * Dialog click listener that takes no action for any button.
 */
package common.net.tool;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/*空操作*/
	}
	
}
