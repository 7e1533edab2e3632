/*
 * Holds one ranking tab as an immutable pair of a display name and an integer id.
 */
package com.app.rank;

import kotlin.jvm.internal.Intrinsics;

public final class RankPage {
    public final int id;
    public final String name;

    /**
     * Takes the name first and the id second, and a null name throws.
     */
    public RankPage(String name, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
