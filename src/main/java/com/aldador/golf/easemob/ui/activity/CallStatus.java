/*
 * Enumerates the states a call can end in, such as busy or offline.
 */
package com.aldador.golf.easemob.ui.activity;

enum CallStatus{CANCED,NORMAL,REFUESD,BEREFUESD,UNANSWERED,OFFLINE,NORESPONSE,BUSY }
