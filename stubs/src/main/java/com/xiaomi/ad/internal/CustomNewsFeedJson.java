// Stand-in for Xiaomi (MiMo) ad SDK: describes which app layout and view ids an ad view is built into.
package com.xiaomi.ad.internal;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomNewsFeedJson {
    private final Builder b;

    private CustomNewsFeedJson(Builder b) {
        this.b = b;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("templateType", b.templateType);
        o.put("layoutId", b.layoutId);
        o.put("titleId", b.titleId);
        o.put("summaryId", b.summaryId);
        o.put("popularizeId", b.popularizeId);
        o.put("installId", b.installId);
        o.put("bigImageIds", new JSONArray(b.bigImageIds));
        o.put("isInstallApp", b.isInstallApp);
        return o;
    }

    public static class Builder {
        private final int templateType;
        private int layoutId;
        private int titleId;
        private int summaryId;
        private int popularizeId;
        private int installId;
        private ArrayList<Integer> bigImageIds = new ArrayList<>();
        private boolean isInstallApp;

        public Builder(int templateType) {
            this.templateType = templateType;
        }

        public Builder setLayoutId(int id) {
            layoutId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            titleId = id;
            return this;
        }

        public Builder setSumaryId(int id) {
            summaryId = id;
            return this;
        }

        public Builder setPopularizeId(int id) {
            popularizeId = id;
            return this;
        }

        public Builder setInstallId(int id) {
            installId = id;
            return this;
        }

        public Builder setBigImageIds(ArrayList<Integer> ids) {
            bigImageIds = ids;
            return this;
        }

        public Builder setIsInstallApp(boolean installApp) {
            isInstallApp = installApp;
            return this;
        }

        public CustomNewsFeedJson build() {
            return new CustomNewsFeedJson(this);
        }
    }
}
