package com.evrovex.hmq.widget.loc_web_view;

import com.evrovex.hmq.activity.HomeLekuAdWebViewActivity;

/** A leku ad page on the module's own hosts; shown like any ad page (extras h5_link, ad_id). */
public class HomeLekuAdLocWebViewActivity extends HomeLekuAdWebViewActivity {
}
