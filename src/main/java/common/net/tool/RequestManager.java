/*
 * Starts GET, POST and DELETE requests as RequestTask instances with method codes 0, 1 and 3, and
 * remembers only the most recently started task so cancelRequest can stop it.
 */
package common.net.tool;

import android.content.Context;

public class RequestManager {

	static RequestTask<?> currentTask;

	public static <T> void requestGet(final Context context, RequestSpec spec, final HttpCallback<T> callback) {
		currentTask = new RequestTask<T>(context, callback, 0);
		currentTask.execute(new RequestSpec[] { spec });
	}

	public static <T> void requestPost(final Context context, RequestSpec spec, final HttpCallback<T> callback) {
		currentTask = new RequestTask<T>(context, callback, 1);
		currentTask.execute(new RequestSpec[] { spec });
	}

	public static <T> void requestDelete(final Context context, RequestSpec spec, final HttpCallback<T> callback) {
		currentTask = new RequestTask<T>(context, callback, 3);
		currentTask.execute(new RequestSpec[] { spec });
	}
	
	/**
	 * Cancels any upload in the shared connector, then the last started task with interruption,
	 * and clears the reference; earlier tasks are no longer tracked.
	 */
	public static void cancelRequest() {
		HttpConnector.getInstance().cancelUpload();
		
		try {
			if(currentTask != null) {
				currentTask.cancel(true);
			
			}
		} catch (Exception e) {
			CommonUtils.logE("taskHTTP cancel Exception = " + e.toString());
		}
		currentTask = null;
	}
}
