/*
 * Callback that receives a date string together with a millisecond value.
 */
package common.net.tool;

public interface TimeCallback
{
	void handleTime(String dateYMD, long milliSeconds);
}
