/*
 * Update button of the prompt whose cancel does nothing. With an SD card present it shows a
 * loading indicator and starts UpdateDownloadTask with the manager's url, fileName and savePath.
 * Otherwise it shows a hint dialog.
 */
package common.net.tool;

import android.content.DialogInterface;

class UpdatePositiveListener implements DialogInterface.OnClickListener{
	final UpdateDialogManager manager;
	
	UpdatePositiveListener(UpdateDialogManager manager){
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (CommonUtils.hasSDCard()) {
			CommonUtils.showLoading(manager.activity);
			UpdateDownloadTask asy = new UpdateDownloadTask(manager);
			asy.execute(manager.url, manager.fileName, manager.savePath);
		} else {
			CommonUtils.showHintDialog(manager.activity, "\u63d0\u793a", "\u8bf7\u63d2\u5165SD\u5361\uff01");
		}
	}
	
}
