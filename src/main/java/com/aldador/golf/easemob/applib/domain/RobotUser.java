package com.aldador.golf.easemob.applib.domain;

/**
 * A chat account answered by a program rather than a person.
 */
public class RobotUser extends ChatUser {
}
