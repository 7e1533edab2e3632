// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): one received ad.
package com.app;

public class AdInfo {
    public int width;
    public int height;
    public String imageUrl;
    public String landingUrl;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }
}
