// Stand-in for Baidu Mobads SDK: native ad request parameters.
package com.baidu.mobad.feeds;

public class RequestParameters {
    private final int width;
    private final int height;
    private final int downloadAppConfirmPolicy;

    RequestParameters(int width, int height, int downloadAppConfirmPolicy) {
        this.width = width;
        this.height = height;
        this.downloadAppConfirmPolicy = downloadAppConfirmPolicy;
    }

    public static class Builder {
        private int width;
        private int height;
        private int downloadAppConfirmPolicy;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(width, height, downloadAppConfirmPolicy);
        }
    }
}
