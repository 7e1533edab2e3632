/*
 * A Kotlin function object with no arguments, whose one shared INSTANCE can serve as the
 * initializer of a lazy delegate; super(0) declares that arity.
 */
package com.app.play.pip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

/**
 * Supplies the value behind labelPlay$delegate and always returns "play".
 */
@Metadata
public final class PlayLabelInitializer extends Lambda<String> implements Function0<String> {

    public static final PlayLabelInitializer INSTANCE = new PlayLabelInitializer();

    public PlayLabelInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "play";
    }
}
