// Stand-in for MSA OAID SDK (miitmdid): native library entry; there is no native library here.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
