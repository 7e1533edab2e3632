/*
 * Catches every setText call and, when the app config's search jump_enabled flag is true, turns
 * web addresses in the text into clickable spans. The config is read again on each call, so the
 * flag's current value decides. When it is false, null or missing, the text is set as given, and
 * this class sets no link movement method.
 */
package com.app.customview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.cast.link.CustomUrlClickableSpan;
import com.app.data.source.AppConfigManager;
import com.app.extended.ExtendedKt;
import com.app.service.response.RspConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebLinkTextView extends TextView {

    public WebLinkTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }


    @Override
    public void setText(CharSequence str, BufferType type) {
        CharSequence pSt = str;
        SpannableStringBuilder builder;
        // Null text becomes an empty string, so the matcher and the builder always get input.
        String content = pSt == null ? "" : pSt.toString();
        builder = new SpannableStringBuilder(pSt == null ? "" : pSt);

        RspConfig configInfo = AppConfigManager.Companion.getInstance().getConfigInfo();
        Boolean jumpEnabled = null;
        if (configInfo != null) {
            RspConfig.DataBean data = configInfo.getData();
            RspConfig.DataBean.SearchBean search;
            if ((data != null) && (search = data.getSearch()) != null) {
                jumpEnabled = search.getJump_enabled();
            }
        }
        // Boolean.TRUE.equals treats a null flag as false.
        boolean is_enabled = Boolean.TRUE.equals(jumpEnabled);
        if (is_enabled) {
            // LinkMovementMethod is needed for clickable spans to receive taps.
            super.setMovementMethod(LinkMovementMethod.getInstance());
            // Flag 2 is Pattern.CASE_INSENSITIVE; the pattern matches a scheme, then a host name
            // or dotted IPv4 address, optional ports and an optional path.
            Matcher mathcer = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?", 2)
                    .matcher(content);
            while (mathcer.find()) {
                String url = mathcer.group();
                int start = mathcer.start();
                int end = mathcer.end();
                URLSpan urlSpan = new URLSpan(url);

                builder.setSpan(urlSpan, start, end, 0);

                builder.removeSpan(urlSpan);

                // Each match gets a CustomUrlClickableSpan over its range; INCLUSIVE_EXCLUSIVE
                // lets text inserted at the span's start join it.
                builder.setSpan(new CustomUrlClickableSpan(ExtendedKt.context(), url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // The text is made selectable on every call, whether or not links were found.
        setTextIsSelectable(true);
        super.setText(builder, type);
    }
}
