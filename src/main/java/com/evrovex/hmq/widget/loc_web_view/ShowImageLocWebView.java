/*
 * Extends WebView so pages can save a long-pressed image and report the image URLs found in their
 * HTML. init turns on JavaScript and registers two bridges, imageListener and local_obj. The host
 * calls injectClickListeners and extractHtml after a page loads; the extract script sends the page
 * markup back through local_obj.showSource, which parses img tags and appends their http: URLs to
 * imageUrls. A long press runs a hit test, asks for confirmation, downloads on a worker thread,
 * and reports success or failure to the handler for a toast.
 */
package com.evrovex.hmq.widget.loc_web_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowImageLocWebView extends WebView {
    private Context context;

    private String lastImageUrl;
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Created without a Looper, so it uses the constructing thread's looper; the download helper
     * sends what 0 for success and 1 for failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.showToast("保存成功");
                    break;
                case 1:
                    ToastUtils.showToast("保存失败");
                    break;
            }
        }
    };

    public ShowImageLocWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShowImageLocWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowImageLocWebView(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("JavascriptInterface")
    private void init(Context context) {
        this.context = context;

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // 设置webview图片的长按监听
                setWebImageLongClickListener(v);
                // Returning false lets the WebView's default long-press handling still run.
                return false;
            }
        });
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        //设置响应js 的Click事件
        addJavascriptInterface(new ImageListenerBridge(context), "imageListener");
        addJavascriptInterface(new JsSourceBridge(), "local_obj");

    }

    private class JsSourceBridge {// 与js交互的接口
        /**
         * WebView invokes bridge methods on its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public void showSource(String html) {
            parseImageUrls(html);
        }

    }

    private class ImageListenerBridge { // 与js交互的接口
        private Context context;

        public ImageListenerBridge(Context context) {
            this.context = context;
        }

        // 申明该方法于js调用，注意必须加@JavascriptInterface方法标识
        @JavascriptInterface
        public void startShowImageActivity(String imgUrl) {

        }

    }

    private void setWebImageLongClickListener(View v) {
        if (v instanceof WebView) {

            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result)
                return;

            int type = result.getType();
            switch (type) {
                case WebView.HitTestResult.IMAGE_TYPE: // 处理长按图片的菜单项
                // Plain images and linked images both take the save path; getExtra gives the image
                // address in these cases.
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 长按链接并且链接里
                    // 图片的处理
                    // 得到当前长按的图片地址
                    lastImageUrl = result.getExtra();
                    // 弹出是否下载图片的对话框
                    showSaveDialog(lastImageUrl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取h5内容
     *
     * @param webView
     */
    public void extractHtml(WebView webView) {
        // Runs the script in the given view, so that view must have local_obj registered; the
        // markup is wrapped in head tags before it is sent back.
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    /**
     * 设置本地js 中Click 的响应事件
     */
    public void injectClickListeners() {
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {" +
                "          window.imageListener.startShowImageActivity(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    private List<String> parseImageUrls(String html) {

        // The greedy .* does not cross line breaks, so img tags on one line come out as one match,
        // from the first tag to the end of the last; collectImageUrls still finds each address
        // inside it.
        String reg = "<img.*src=(.*?)[^>]*?>"; // 正则表达式，获取html页面中的所有图片
        Pattern p_image = Pattern.compile(reg);
        Matcher m_image = p_image.matcher(html);
        List<String> pics = new ArrayList<>();

        while (m_image.find()) {
            pics.add(m_image.group());
        }

        collectImageUrls(pics);

        return pics;
    }

    private List<String> collectImageUrls(List<String> pics) {

        for (String pic : pics) {
            Pattern patternNum = Pattern.compile("http:\"?(.*?)(\"|>|\\s+)");

            Matcher m_image = patternNum.matcher(pic);

            while (m_image.find()) {
                // The list is never cleared in this class, so URLs from earlier pages and repeat
                // calls accumulate.
                imageUrls.add(m_image.group().substring(0,m_image.group().length()-1));
            }
        }
        return imageUrls;
    }

    private void showSaveDialog(final String imageUrl) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), "提示，是否下载图片 ？", "确定", "取消");
        dialog.show();
        dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {

                saveImage(imageUrl);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

                dialog.dismiss();
            }
        });
        // Set after show; back and outside taps then cannot close the dialog, which leaves only
        // its two buttons.
        dialog.setCancelable(false);
    }

    private void saveImage(final String imageUrl) {
        // 开启新线程下载
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A gif address is passed to the download helper as is; other images pass the path
                // built by CommonUtils from the file name.
                if (imageUrl.endsWith("gif")) {
                    // 下载网络图片
                    CommonUtils.downloadImage(handler, getContext(), imageUrl);
                } else {
                    // 下载网络图片
                    CommonUtils.downloadImage(handler, getContext(), CommonUtils.getImagePath(CommonUtils.getFileName(imageUrl)));
                }

            }
        }).start();
    }
}
