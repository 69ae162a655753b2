/*
 * Single-method callback interface; implementers put the work to run in doHandler.
 */
package common.net.tool;

public interface HandlerCallback {
	void doHandler();
}
