// Stand-in for the Easemob chat SDK's EMCallStateChangeListener: voice and video call states.
package com.easemob.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNNECTED
    }

    enum CallError {
        REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE
    }

    /** error is null when the call ends without one. */
    void onCallStateChanged(CallState callState, CallError error);
}
