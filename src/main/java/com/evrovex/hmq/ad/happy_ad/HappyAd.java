package com.evrovex.hmq.ad.happy_ad;

import java.util.List;

/** One ad of the "happy" ad network: title, pictures, the app it offers and its report addresses. */
public class HappyAd {
    public String title;
    public List<String> images;
    public String appName;
    public String downloadUrl;
    public String exposeUrl;
    public String clickUrl;
}
