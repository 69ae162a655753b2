// Stand-in for the Easemob chat SDK's EaseMobException: a failed chat operation.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    protected int errorCode = -1;

    public EaseMobException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
