/*
 * Runs one HTTP request off the UI thread and turns the JSON reply into a result for an
 * HttpCallback. doInBackground sends the spec through FormUploader or HttpConnector and parses the
 * body; onPostExecute then routes null to a network-error toast, an ErrorResponse to
 * handleServerError, and anything else to handleResponse.
 */
package common.net.tool;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.aldador.golf.util.AppLog;

import common.net.api.model.ErrorResponse;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Set;

public class RequestTask<T> extends AsyncTask<RequestSpec, Integer, Object> {

	private HttpCallback<T> callback;
	private int method;
	private Context context;
	private int statusCode;

	public RequestTask(Context context, HttpCallback<T> callback, int method) {
		this.context = context;
		this.callback = callback;
		// 0: GET, 1: POST, 3: DELETE
		this.method = method;
	}

	private void logParams(HashMap<String, Object> requstParams) {
		if (requstParams != null) {
			StringBuffer sb = new StringBuffer();
			Set<String> keys = requstParams.keySet();
			for (String key : keys) {
				sb.append(key + ":" + requstParams.get(key) + "---");
			}
			AppLog.e("请求参数：" + sb.toString());
		}
	}

	/**
	 * Only the first spec is used. The status code is read from the shared HttpConnector after the
	 * call, for multipart uploads as well.
	 */
	protected Object performRequest(RequestSpec... params) {

		String url = params[0].getURL();
		AppLog.e("request_url:" + url);
		HashMap<String, Object> requstParams = params[0].getRequst();

		try {
			logParams(requstParams);
		} catch (Exception e) {
		}
		
		String json = null;
		if (params[0] instanceof MultipartRequestSpec) {
			json = FormUploader.formUpload(url, requstParams, ((MultipartRequestSpec) params[0]).getRequstMultipart());
		} else {
			json = HttpConnector.getInstance().HTTPConnect(url, requstParams, method);
		}
		statusCode = HttpConnector.getInstance().getResponseCode();
		// On 200 the body is first read as ErrorResponse; an empty err_msg means success, and the
		// body is re-parsed into the callback's result class, otherwise the ErrorResponse is kept.
		// If parsing fails, the raw JSON string is returned and later reaches handleResponse.
		if (statusCode == HttpURLConnection.HTTP_OK) {
			Object object = null;
			try {
				object = JSON.parseObject(json, ErrorResponse.class);
				AppLog.e("response = " + json);
				if (CommonUtils.isNullOrEmpty(((ErrorResponse) object).err_msg)) {
					object = JSON.parseObject(json, callback.getResultClazz());
				}

			} catch (Exception e) {
				e.printStackTrace();
				object = json;
			}

			return object;
		} else {
			// Non-200 replies become an ErrorResponse, or null when the body cannot be parsed,
			// which leads to the network-error toast.
			ErrorResponse errorResponse = null;
			try {
				errorResponse = JSON.parseObject(json, ErrorResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return errorResponse;
		}

	}

	@Override
	protected Object doInBackground(RequestSpec... param) {
		return performRequest(param);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		CommonUtils.logE("onCancelled");
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result == null) {
			CommonUtils.showToast(context, "网络错误", true);
			CommonUtils.cancelLoading();

		} else if (result instanceof ErrorResponse) {
			CommonUtils.cancelLoading();
			ErrorResponse errorResponse = (ErrorResponse) result;
			// Codes 1005 and 2034 skip the dialog, as does a context that is not an Activity, but
			// handleServerError is still called.
			if (errorResponse.err_code != 1005 && errorResponse.err_code != 2034 && context instanceof Activity) {
				try {
					CommonUtils.showHintDialog(context, (errorResponse).err_msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			callback.handleServerError(((ErrorResponse) result).err_code, ((ErrorResponse) result).err_msg);
		} else {
			callback.handleResponse(result);
		}
	}
}
