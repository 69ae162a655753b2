/*
 * Request spec with string form parts; RequestTask sends such specs through FormUploader.
 */
package common.net.tool;

import java.util.HashMap;

public interface MultipartRequestSpec extends RequestSpec {
	HashMap<String, String> getRequstMultipart();
}
