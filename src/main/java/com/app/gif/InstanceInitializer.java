package com.app.gif;

import com.app.dz0;
import com.app.mz0;
import com.app.pz0;

public final class InstanceInitializer extends pz0 implements dz0<GifMakerManager> {
   public static final InstanceInitializer INSTANCE = new InstanceInitializer();

   @Override
   public final GifMakerManager invoke() {
      return new GifMakerManager((mz0)null);
   }

   public InstanceInitializer() {
      super(0);
   }
}
