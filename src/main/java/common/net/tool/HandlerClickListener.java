/*
 * Dialog button listener that forwards any click to the HandlerCallback's doHandler and discards
 * any exception it throws.
 */
package common.net.tool;

import android.content.DialogInterface;

class HandlerClickListener implements DialogInterface.OnClickListener{
	private final HandlerCallback handler;
	
	HandlerClickListener(HandlerCallback handler){
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			handler.doHandler();
		} catch (Exception e) {
			
		}
	}
}
