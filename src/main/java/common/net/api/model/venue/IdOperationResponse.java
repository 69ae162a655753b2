/*
 * Adds an integer id to the OperationResponse success flag.
 */
package common.net.api.model.venue;

import common.net.api.model.OperationResponse;

public class IdOperationResponse extends OperationResponse {
	public int id;
}
