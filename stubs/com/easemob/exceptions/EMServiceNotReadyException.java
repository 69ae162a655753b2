// Stand-in for the Easemob chat SDK's "service not ready" exception: no user is logged in.
package com.easemob.exceptions;

public class EMServiceNotReadyException extends EaseMobException {
    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
