/*
 * Adds a foreground flag to the shared ad parameters, set by SplashView from loadAd's argument.
 */
package com.app.ad.placement.splash;

import com.app.ad.common.AdParams;

public class SplashAdParams extends AdParams {

  public boolean mIsForeground;

  public boolean isForeground() {
    return mIsForeground;
  }

  public void setIsForeground(boolean isForeground) {
    this.mIsForeground = isForeground;
  }
}
