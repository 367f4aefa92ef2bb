/*
 * Provides the shared static key string "Language" for the language setting.
 */
package app.language.core;

public class LanguageKeys {

    public static String languageKey = "Language";

}
