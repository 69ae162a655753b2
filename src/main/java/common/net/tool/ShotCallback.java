/*
 * Callback that receives a bitmap's file path through handleShot.
 */
package common.net.tool;

public interface ShotCallback
{
	void handleShot(String bitmapPath);
}
