// Stand-in for the Easemob chat SDK's pinyin entry (the name the app imports): one character and its pinyin.
package com.easemob.util;

public class p {
    /** The pinyin in lower case without tone, or the character itself when it has none. */
    public String c;

    p(String c) {
        this.c = c;
    }
}
