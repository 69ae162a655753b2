/*
 * Describes one request: the URL and the parameter map RequestTask sends.
 */
package common.net.tool;

import java.util.HashMap;

public interface RequestSpec {

	String getURL();

	HashMap<String, Object> getRequst();
}
