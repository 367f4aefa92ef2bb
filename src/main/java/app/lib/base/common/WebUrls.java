/*
 * Holds the fixed web address that the app links to.
 */
package app.lib.base.common;

public class WebUrls {

    /**
     * 产品官网, opened by WebAct from the "My" and detail screens.
     */
    public static final String url = "https://www.example.com/";
}
