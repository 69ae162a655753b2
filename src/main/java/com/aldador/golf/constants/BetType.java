/*
 * Enumerates four bet command kinds, each carrying a display title.
 */
package com.aldador.golf.constants;

/**
 * 投注命令类型
 * 
 *
 */
public enum BetType {
    bitou("比头"), bihe("比和"), biwei("比尾"), all("合计");
    /**
     * Set only by the constructor.
     */
    private String title;

    BetType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
