/*
 * Inflates the splash ad layout and keeps its views: a container that each ad type fills with its
 * own content, plus timer and skip text, the ad mark, an image content view and a logo.
 * showAdTimer reveals the countdown controls and starts a one-second countdown on the root view's
 * message queue. Both a tap on skip and the end of the countdown call the listener's finish, so
 * neither has any effect until setSplashAdListener has been called.
 */
package com.app.ad.placement.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ad.view.DraweeContentView;

public class SplashAdView {

  public RelativeLayout mRootView;
  public TextView mAdMark;

  public RelativeLayout mAdContainer;
  public TextView mAdTimerText;
  public TextView mAdSkipText;
  public View mAdSkipButton;

  public ImageView adLogo;

  /**
   * Seconds left; counts down from the showAdTimer duration to 0 and reaches -1 when the countdown
   * ends.
   */
  public int mCounter;
  public final Context mContext;
  public DraweeContentView adContentView;

  public BaseSplashAd.SplashAdListener mSplashAdListener;

  public Runnable mRunnable = new Runnable() {
    @Override
    public void run() {

      // Each run shows the counter and reschedules itself one second later; with duration 5 the
      // texts 5, 4, 3, 2, 1, 0 appear from 0 s to 5 s and finish is called at about 6 s.
      if (mCounter >= 0) {
        mAdTimerText.setText(String.valueOf(mCounter));
        mCounter--;
        mRootView.postDelayed(mRunnable, 1000);
      } else {
        if(mSplashAdListener != null){
          mSplashAdListener.finish();
        }
      }
    }
  };

  public SplashAdView(Context ctx) {
    mContext = ctx;
    init();
  }

  private void init() {

    // Inflated without a parent, so the caller decides where it goes, as SnmiSplashVideoAd does by
    // adding it to its root.
    mRootView = (RelativeLayout) LayoutInflater.from(mContext)
        .inflate(R.layout.activity_splash_ad, null, false);

    mAdContainer = mRootView.findViewById(R.id.splash_ad_container);
    mAdContainer.setVisibility(View.VISIBLE);

    mAdTimerText = mRootView.findViewById(R.id.tv_timer);
    mAdSkipText = mRootView.findViewById(R.id.tv_skip);
    mAdSkipButton = mRootView.findViewById(R.id.tv_skip_container);
    mAdMark = mRootView.findViewById(R.id.ad_mark);
    adContentView = mRootView.findViewById(R.id.ad_content_view);
    adLogo = mRootView.findViewById(R.id.ad_logo);
  }

  public ViewGroup getAdContainer() {
    return mAdContainer;
  }

  public DraweeContentView getAdContentView(){
    return adContentView;
  }

  public RelativeLayout getView() {
    return mRootView;
  }

  public void loadImage(String url) {
    adContentView.loadImage(url);
  }

  public void onTick(int millisUntilFinished) {
    mAdTimerText.setVisibility(View.VISIBLE);
    // The value is shown as given, with no conversion.
    mAdTimerText.setText(String.valueOf(millisUntilFinished));
  }

  public void setSplashAdListener(BaseSplashAd.SplashAdListener splashAdListener) {
    mSplashAdListener = splashAdListener;
  }

  public void showAdTimer(final int duration) {
    // The views are looked up again from the root, replacing the references set in init.
    mAdTimerText = mRootView.findViewById(R.id.tv_timer);
    mAdSkipText = mRootView.findViewById(R.id.tv_skip);
    mAdSkipText.setOnClickListener(view -> {
      if(mSplashAdListener != null) {
        mSplashAdListener.finish();
      }
    });
    mAdTimerText.setVisibility(View.VISIBLE);
    mAdSkipText.setVisibility(View.VISIBLE);
    mRootView.findViewById(R.id.tv_skip_container).setVisibility(View.VISIBLE);
    mAdMark.setVisibility(View.VISIBLE);
    mCounter = duration;
    // Cancelling any queued tick first keeps a repeated call from running two countdowns at once.
    mRootView.removeCallbacks(mRunnable);
    mRootView.post(mRunnable);
  }

  public void showBaiduLogo() {

    adLogo.setVisibility(View.VISIBLE);
    adLogo.setImageDrawable(mRootView.getResources().getDrawable(R.drawable.baidu_logo));
  }

  public void showGdtLogo() {

    adLogo.setVisibility(View.VISIBLE);
    adLogo.setImageDrawable(mRootView.getResources().getDrawable(R.drawable.gdt_logo));
  }
}
