// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's ad record: the fields that the float, overlay, web and promo views
 * read.
 */
public class AdItem {
    public int adId;
    /** 1 icon that opens content, 2 icon that opens the detail, 3 content at once. */
    public int type;
    /** The ad's resource folder under its id. */
    public String resourceId;
    public String visibilityKey;
    /** Comma-separated frame durations in ms, one per frame; otherwise defaultDuration. */
    public String frameDurations;
    public int defaultDuration = 200;
    public int openMode;
    public int clickAction;
    public int trackingMode;
    /** 1 or 2: the overlay's layout. */
    public int layoutStyle;
    public int voiceAutoPlay;
    public int voiceLoop;
    public int closeAction;
    public int adType;
    public String title;
    public String subtitle;
    public String iconUrl;

    public String getDetailUrl() {
        return AppConfig.urlPrefix + adId + AppConfig.urlSuffix;
    }

    public String toExtra() {
        return String.valueOf(adId);
    }
}
