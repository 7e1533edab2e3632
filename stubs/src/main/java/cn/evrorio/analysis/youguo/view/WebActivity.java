// Stand-in for the Testin "youguo" ad SDK: opens an ad's landing page in the browser.
package cn.evrorio.analysis.youguo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebActivity {
    public static void start(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
