/*
 * Lazily created singleton holding the activity and download settings for the app-update prompts.
 * setActivity must be called before onCreateDialog, because every builder and button listener
 * reads activity, url, fileName and savePath from this instance. onCreateDialog chooses a prompt
 * by id: -1 is a notice with a single do-nothing button, -2 offers an update whose cancel does
 * nothing, and -3 offers an update whose cancel finishes and closes all activities. Any other id
 * shows nothing.
 */
package common.net.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * 升级用下载
 */
public class UpdateDialogManager {

	Activity activity;

	private static UpdateDialogManager instance = null;

	/**
	 * Created on the first call and reused afterwards, so every caller shares the same activity
	 * and download settings.
	 */
	public static UpdateDialogManager getInstance() {
		if (instance == null) {
			instance = new UpdateDialogManager();
		}
		return instance;
	}

	ProgressDialog progressDialog;
	int progressValue = 0;
	int maxProgress = 0;

	String url;
	String fileName;
	String savePath;

	public void onCreateDialog(int id, String msg) {
		switch (id) {
		// 提示正确版本建议
		case -1:
			new AlertDialog.Builder(activity).setTitle("\u63d0\u793a")
					.setMessage("\u53d1\u73b0\u65b0\u7684\u5ba2\u6237\u7aef\u7248\u672c\uff0c\u8bf7\u8fdb\u5165\u7535\u5b50\u5e02\u573a\u4e0b\u8f7d\u65b0\u7248\u5ba2\u6237\u7aef\u3002\u4e3a\u907f\u514d\u4e0b\u8f7d\u5931\u8d25\uff0c\u5efa\u8bae\u60a8\u5728\u6709Wi-Fi\u7f51\u7edc\u65f6\u5b8c\u6210\u5347\u7ea7\u3002")
					.setPositiveButton("\u786e\u5b9a", new UpdateNoOpListener(this)).create()
					.show();
			break;
		// 更新对话框
		case -2:
			// Cases -2 and -3 share the same download path on the positive button and differ only
			// in what the negative button does.
			new AlertDialog.Builder(activity).setTitle("\u63d0\u793a").setMessage(msg)
					.setPositiveButton("\u66f4\u65b0",new UpdatePositiveListener(this))
					.setNegativeButton("\u53d6\u6d88", new UpdateCancelListener(this))
					.create().show();
			break;
		// 更新对话框 退出app
		case -3:
			new AlertDialog.Builder(activity).setTitle("\u63d0\u793a").setMessage(msg)
					.setPositiveButton("\u66f4\u65b0", new UpdateConfirmListener(this))
					.setNegativeButton("\u53d6\u6d88", new ExitAppListener(this)).create()
					.show();
			break;
		}
	}

	// 设置activity
	public void setActivity(Activity a, String filename, String url,
			String savepath) {
		this.activity = a;
		this.fileName = filename;
		this.url = url;
		this.savePath = savepath;
	}

}
