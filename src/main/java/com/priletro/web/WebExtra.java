/*
 * Serializable parameters for WebAct, written into the intent by WebAct.start and read back in
 * onCreate under the same KEY.
 */
package com.priletro.web;

import java.io.Serializable;

/**
 * What WebAct shows: the page URL and the drawable behind its title bar. Travels in the intent
 * under KEY.
 */
public class WebExtra implements Serializable {
    public static final String KEY = "webExtra";

    private String url;
    /**
     * A drawable resource id, set as the title bar's background.
     */
    private int titleBackground;

    public WebExtra(String url, int titleBackground) {
        this.url = url;
        this.titleBackground = titleBackground;
    }

    public String getUrl() {
        return url;
    }

    public int getTitleBackground() {
        return titleBackground;
    }
}
