/*
 * Downloads a file on a background thread and, if the download succeeds, opens it with the package
 * installer. The task and its UpdateDialogManager share the progress fields. doInBackground sets
 * maxProgress and adds to progressValue, and onProgressUpdate, on the UI thread, shows those
 * values in a horizontal progress dialog. onPostExecute closes whichever indicator is left, then
 * launches the installer or, when the result is null, shows a toast.
 */
package common.net.tool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the new version (url, file name, save folder under the SD card root) showing the
 * manager's progress dialog, then hands the file to the package installer.
 */
class UpdateDownloadTask extends AsyncTask<String, Integer, File> {
	final UpdateDialogManager manager;

	UpdateDownloadTask(UpdateDialogManager manager) {
		this.manager = manager;
	}

	@Override
	protected File doInBackground(String... params) {
		File dir = new File(Environment.getExternalStorageDirectory(), params[2]);
		dir.mkdirs();
		File file = new File(dir, params[1]);
		InputStream in = null;
		FileOutputStream out = null;
		try {
			URLConnection connection = new URL(params[0]).openConnection();
			// getContentLength is -1 when the server sends no length; onProgressUpdate then leaves
			// the bar's maximum unchanged.
			manager.maxProgress = connection.getContentLength();
			manager.progressValue = 0;
			in = connection.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			// Stops at the end of the stream, when read returns -1.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				manager.progressValue += n;
				publishProgress(manager.progressValue);
			}
			out.close();
			in.close();
			return file;
		} catch (IOException e) {
			CommonUtils.logE("download " + params[0] + ": " + e);
			try {
				if (out != null) out.close();
			} catch (IOException ignored) {
			}
			try {
				if (in != null) in.close();
			} catch (IOException ignored) {
			}
			// A failed download deletes the partial file and returns null, which onPostExecute
			// reports.
			file.delete();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// The loading indicator covers the connection; the progress bar replaces it at the first bytes.
		if (manager.progressDialog == null) {
			CommonUtils.cancelLoading();
			manager.progressDialog = new ProgressDialog(manager.activity);
			manager.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			manager.progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d");
			manager.progressDialog.setCancelable(false);
			manager.progressDialog.show();
		}
		if (manager.maxProgress > 0) {
			manager.progressDialog.setMax(manager.maxProgress);
		}
		manager.progressDialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(File file) {
		// Also closes the loading indicator, which is still up if no byte ever arrived.
		CommonUtils.cancelLoading();
		if (manager.progressDialog != null) {
			manager.progressDialog.dismiss();
			manager.progressDialog = null;
		}
		if (file == null) {
			CommonUtils.showToast(manager.activity, "\u4e0b\u8f7d\u5931\u8d25", false);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		manager.activity.startActivity(intent);
	}
}
