package com.seltara.dlna;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070050;
        public static final int activity_vertical_margin = 0x7f070051;
    }

    public static final class string {
        public static final int app_name = 0x7f11002f;
    }
}
