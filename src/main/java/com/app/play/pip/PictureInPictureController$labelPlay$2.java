package com.app.play.pip;

import com.app.b41;
import com.app.k41;
import com.app.q21;

/**
 * Supplies the value behind labelPlay$delegate and always returns "play".
 */
@q21
public final class PictureInPictureController$labelPlay$2 extends k41 implements b41<String> {

    public static final PictureInPictureController$labelPlay$2 INSTANCE = new PictureInPictureController$labelPlay$2();

    public PictureInPictureController$labelPlay$2() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "play";
    }
}
