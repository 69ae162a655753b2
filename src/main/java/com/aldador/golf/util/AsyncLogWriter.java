/*
 * Thread whose run hands its array of items to AppLog.writeAll.
 */
package com.aldador.golf.util;

class AsyncLogWriter extends Thread {

	private final String[] items;

	AsyncLogWriter(String[] items) {
		super();
		this.items = items;
	}

	public void run() {
		AppLog.writeAll(items);
	}
}
