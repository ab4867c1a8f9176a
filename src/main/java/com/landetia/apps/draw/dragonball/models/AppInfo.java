/*
 * Set only through the constructor and read afterwards. The cover is an int drawable resource id,
 * not an image.
 */
package com.landetia.apps.draw.dragonball.models;

/**
 * Model for one app of the More apps dialog: name, cover image and store address
 */
public class AppInfo {
    private String appName;
    private int drawableCover;
    private String appUrl;

    public AppInfo(String appName, int drawableCover, String appUrl) {
        this.appName = appName;
        this.drawableCover = drawableCover;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public int getDrawableCover() {
        return drawableCover;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
