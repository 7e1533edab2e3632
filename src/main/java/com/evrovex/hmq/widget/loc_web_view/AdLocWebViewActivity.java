package com.evrovex.hmq.widget.loc_web_view;

/** An ad page on the module's own hosts, shown like any local page (extras id, h5_link, share_image, lekuAd). */
public class AdLocWebViewActivity extends LocWebViewActivity {
}
