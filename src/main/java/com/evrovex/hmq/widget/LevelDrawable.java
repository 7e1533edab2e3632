package com.evrovex.hmq.widget;

import android.content.res.Resources;
import android.graphics.drawable.InsetDrawable;

/** The user-level badge (level1..level6 pictures) shown next to a user name; textColor is the badge text colour. */
public class LevelDrawable extends InsetDrawable {
    public final int textColor;

    public LevelDrawable(Resources resources, int drawableId, int textColor) {
        super(resources.getDrawable(drawableId), 0);
        this.textColor = textColor;
    }
}
