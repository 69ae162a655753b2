package com.aldador.golf.easemob.applib.domain;

/**
 * State of a stored friend request: received from the user, or the user accepted ours.
 */
public enum FriendStatus {
    BEINVITEED, BEAGREED
}
