/*
 * Carries one system message's title, time and url between ChatMessageDao and its callers; time
 * stays the text stored in the database and is not parsed.
 */
package com.aldador.golf.easemob.applib.domain;

/**
 * A system message from the server, kept by ChatMessageDao.
 */
public class SystemMessage {
    private String title;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
