// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's settings: its folder on external storage and its server's URL, which
 * points at this machine.
 */
public final class AppConfig {
    /** Ends with a separator, so an ad's id follows it directly. */
    public static String appDir = "galtano/";
    /** The theme folder under appDir/ui. */
    public static String uiDir = "default";
    public static String urlPrefix = "http://localhost:8080/ad/detail?post.id=";
    public static String urlSuffix = "&post.from=float";
}
