/*
 * Supplies the factory that the lazy singleton uses: invoking the shared INSTANCE builds a new
 * GifMakerManager through its marker constructor.
 */
package com.app.gif;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<GifMakerManager> implements Function0<GifMakerManager> {
   public static final InstanceInitializer INSTANCE = new InstanceInitializer();

   @Override
   public final GifMakerManager invoke() {
      return new GifMakerManager((DefaultConstructorMarker)null);
   }

   public InstanceInitializer() {
      super(0);
   }
}
