/*
 * Callback that receives a chosen position together with its string value.
 */
package common.net.tool;

public interface SelectionListener
{
	public void handleSelected(int selection, String value);
}
