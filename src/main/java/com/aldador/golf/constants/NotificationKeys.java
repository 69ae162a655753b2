/*
 * Holds one shared notification key constant, declared as Object.
 */
package com.aldador.golf.constants;

public class NotificationKeys {
	public static final Object notificationKey = "notification";

}
