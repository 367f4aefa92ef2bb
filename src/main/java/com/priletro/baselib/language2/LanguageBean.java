/*
 * Immutable value for one language choice. The dialog compares state, not language, with the
 * current locale to mark the active row.
 */
package com.priletro.baselib.language2;

/**
 * One row of the language dialog: the name shown, the language tag saved when chosen, and the
 * state that is compared with the current locale's "language" string to mark the row in use.
 */
public class LanguageBean {
    private String name;
    private String language;
    /**
     * Compared as a string, so it must spell the locale's language exactly.
     */
    private String state;

    public LanguageBean(String name, String language, String state) {
        this.name = name;
        this.language = language;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getState() {
        return state;
    }
}
