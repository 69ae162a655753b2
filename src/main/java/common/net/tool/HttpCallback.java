/*
 * Base for request callbacks: RequestTask passes parsed results to handleResponse and server
 * errors to handleServerError, using getResultClazz to pick the JSON target class.
 */
package common.net.tool;

import java.lang.reflect.ParameterizedType;

public abstract class HttpCallback<T> {

	public abstract void handleResponse(Object responseBean);

	public abstract void handleServerError(int statusCode, String errectMsg);

	public void handleError(Object cause) {

	}

	public boolean isCancelLoading() {
		return true;
	}

	
	private Class<T> resultClazz;

	/**
	 * Reads T from the generic superclass, so only a subclass that fixes T works; otherwise the
	 * cast fails and null is returned. The class is cached after the first success.
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getResultClazz() {
		try {
			if (resultClazz == null) {
				ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
				resultClazz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultClazz = null;
		}
		return resultClazz;

	}

	/**
	 * Any code but 200 with a non-null body, including 1003 and 1004, goes to handleError.
	 */
	public void handleResponse(int page, int pageCount, Object responseBean) {
		if (isCancelLoading())
			CommonUtils.cancelLoading();

		if (page == 200 && responseBean != null) {
			handleResponse(responseBean);
		} else if (page == 1003) {
			handleError(responseBean);
		} else if (page == 1004) {
			handleError(responseBean);
		} else {
			handleError(responseBean);

		}
	}

}
