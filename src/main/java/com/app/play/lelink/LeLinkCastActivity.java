/*
 * Remote-control screen for media cast to a LeLink device through the LeLinkManager singleton.
 * onCreate reads the play URL from the intent, wires the buttons and seek bar in initView, and
 * pushes the URL. pushMedia registers a player listener whose callbacks keep mTVPlaying,
 * mTvPosition and mTvDuration current and refresh the play button label, the time texts and the
 * seek bar. User input reads those fields back: the play button toggles on mTVPlaying, and the
 * seek buttons step from mTvPosition. A seek-bar drag sets mUserSeeking, so position updates stop
 * moving the bar until the drag ends and a seekTo is sent.
 */
package com.app.play.lelink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityLeLinkCastBinding;
import com.app.util.TimeUtils;
import com.app.utils.Log;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public final class LeLinkCastActivity extends StatusActivity {
    /**
     * Seek-bar progress scale used when converting between bar positions and media time;
     * onPositionUpdate uses the same 100.
     */
    public static final float MAX_PROGRESS = 100.0f;
    public static final Companion Companion = new Companion();
    /**
     * Step for the seek buttons, in the unit of mTvPosition, which refreshProgressText treats as
     * seconds.
     */
    public static final int SEEK_UNIT = 30;
    public static final String TAG = "LeLinkCastActivity";
    public ActivityLeLinkCastBinding mBinding;
    public LeLinkBrowsePopupWindow mLeLinkBrowsePopupWindow;
    /**
     * onCreate replaces this with the "play_url" extra, which is null when the intent carries no
     * such extra.
     */
    public String mPlayUrl = "";
    public boolean mTVPlaying;
    public long mTvDuration;
    public long mTvPosition;
    public boolean mUserHadSeek;
    public boolean mUserSeeking;
    /**
     * -1 means there is no pending drag target; onStopTrackingTouch sends a seek only for values
     * of 0 or more.
     */
    public long mUserSeekingProgress = -1;

    public static final class Companion {
        public Companion() {
        }
    }

    public final ActivityLeLinkCastBinding getMBinding() {
        return this.mBinding;
    }

    public final void setMBinding(ActivityLeLinkCastBinding activityLeLinkCastBinding) {
        this.mBinding = activityLeLinkCastBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // mBinding must be set before initView and renderTitle, because both dereference it.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_le_link_cast);
        this.mPlayUrl = getIntent().getStringExtra("play_url");
        initView();
        View root = this.mBinding.getRoot();
        // Created after initView; the device button's listener reads this field at click time and
        // does nothing while it is null.
        this.mLeLinkBrowsePopupWindow = new LeLinkBrowsePopupWindow(this, root);
        pushMedia(this.mPlayUrl);
    }

    private final void initView() {
        renderTitle();
        this.mBinding.connectedDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LeLinkBrowsePopupWindow leLinkBrowsePopupWindow = LeLinkCastActivity.this.mLeLinkBrowsePopupWindow;
                if (leLinkBrowsePopupWindow != null) {
                    leLinkBrowsePopupWindow.show(new LeLinkBrowsePopupWindow.DeviceConnectListener() {
                        @Override
                        public void onDeviceConnected() {
                            // "999" marks playback on this phone instead of a TV
                            if ("999".equals(LeLinkManager.INSTANCE.getMSelectedDeviceUid())) {
                                Intent intent = new Intent();
                                // Returns result code 100 to the caller and closes without pushing
                                // the media to any device.
                                LeLinkCastActivity.this.setResult(100, intent);
                                LeLinkCastActivity.this.finish();
                                return;
                            }
                            // For any other device the same URL is pushed again, which resets the
                            // position state, and the title then shows the new device name.
                            LeLinkCastActivity.this.pushMedia(LeLinkCastActivity.this.mPlayUrl);
                            LeLinkCastActivity.this.renderTitle();
                        }
                    });
                }
            }
        });
        this.mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LeLinkCastActivity.this.exitLelink();
            }
        });
        this.mBinding.controlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // mTVPlaying is set only by player callbacks, so the button acts on the last state
                // the device reported; before any callback it is false and a click sends resume.
                if (LeLinkCastActivity.this.mTVPlaying) {
                    LeLinkManager.INSTANCE.pause();
                } else {
                    LeLinkManager.INSTANCE.resume();
                }
            }
        });
        this.mBinding.rlVolumeUp.setOnClickListener(VolumeUpClickListener.INSTANCE);
        this.mBinding.rlVolumeDown.setOnClickListener(VolumeDownClickListener.INSTANCE);
        this.mBinding.rlSeekLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clamped at 0: from position 20, 20 - 30 gives -10, so seekTo(0) is sent.
                LeLinkManager.INSTANCE.seekTo((int) Math.max(0L, LeLinkCastActivity.this.mTvPosition - SEEK_UNIT));
            }
        });
        this.mBinding.rlSeekRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Steps from the last reported position, so from 100 this sends seekTo(130).
                LeLinkManager.INSTANCE.seekTo((int) (LeLinkCastActivity.this.mTvPosition + SEEK_UNIT));
            }
        });
        this.mBinding.seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count. The setProgress calls from position updates also arrive
                // here, with fromUser false.
                if (fromUser) {
                    LeLinkCastActivity.this.mUserSeeking = true;
                    // Maps bar progress to media time: progress 25 with a duration of 600 gives 25
                    // / 100 * 600 = 150, which the time text shows during the drag.
                    LeLinkCastActivity.this.mUserSeekingProgress = (long) ((((float) progress) / LeLinkCastActivity.MAX_PROGRESS) * ((float) LeLinkCastActivity.this.mTvDuration));
                    LeLinkCastActivity.this.refreshProgressText(LeLinkCastActivity.this.mUserSeekingProgress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(LeLinkCastActivity.TAG, "onStopTrackingTouch, mUserSeekingProgress:" + LeLinkCastActivity.this.mUserSeekingProgress);
                // Clearing mUserSeeking lets later position updates move the bar and text again.
                LeLinkCastActivity.this.mUserSeeking = false;
                LeLinkCastActivity.this.mUserHadSeek = true;
                if (LeLinkCastActivity.this.mUserSeekingProgress >= 0) {
                    LeLinkManager.INSTANCE.seekTo((int) LeLinkCastActivity.this.mUserSeekingProgress);
                }
                // Reset so a later touch that does not change progress sends no seek.
                LeLinkCastActivity.this.mUserSeekingProgress = -1;
            }
        });
    }

    private final void exitLelink() {
        // Stops playback on the device before the screen closes.
        LeLinkManager.INSTANCE.stop();
        finish();
    }

    final void pushMedia(String url) {
        // Reset so the seek buttons step from the start of the new media until the first position
        // update arrives.
        this.mTvPosition = 0;
        this.mUserHadSeek = false;
        ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
            @Override
            public void onCompletion() {
                Log.i(TAG, "playerListener, onCompletion");
            }

            @Override
            public void onError(int what, int extra) {
                Log.e(TAG, "onError: " + what);
                LeLinkCastActivity.this.mTVPlaying = false;
                // View changes go through runOnUiThread so they run on the main thread, whichever
                // thread the SDK calls back on.
                LeLinkCastActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextView controlOk = LeLinkCastActivity.this.getMBinding().controlOk;
                        controlOk.setText("播放");
                    }
                });
            }

            @Override
            public void onLoading() {
                Log.i(TAG, "playerListener, onLoading");
            }

            @Override
            public void onPause() {
                Log.i(TAG, "playerListener, onPause");
                LeLinkCastActivity.this.mTVPlaying = false;
                LeLinkCastActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextView controlOk = LeLinkCastActivity.this.getMBinding().controlOk;
                        controlOk.setText("播放");
                    }
                });
            }

            @Override
            public void onPositionUpdate(long duration, long position) {
                Log.i(TAG, "playerListener, onPositionUpdate position:" + position + " | duration:" + duration);
                // Stored even during a drag, so the seek buttons and the drag mapping use the
                // latest values.
                LeLinkCastActivity.this.mTvPosition = position;
                LeLinkCastActivity.this.mTvDuration = duration;
                // While the user drags, the bar and time text are left to the drag handler.
                if (!LeLinkCastActivity.this.mUserSeeking) {
                    LeLinkCastActivity.this.refreshProgressText(position);
                    LeLinkCastActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Zero duration is skipped because it would divide by zero; position
                            // 150 of 600 sets progress 150 * 100 / 600 = 25.
                            if (duration != 0) {
                                SeekBar seekBarVideo = LeLinkCastActivity.this.getMBinding().seekBarVideo;
                                seekBarVideo.setProgress((int) (position * 100 / duration));
                            }
                        }
                    });
                }
            }

            @Override
            public void onSeekComplete(int position) {
                Log.i(TAG, "playerListener, onSeekComplete: " + position);
            }

            @Override
            public void onStart() {
                // Marks playback as running, so the next controlOk click sends pause; the label
                // set here differs from the one set by onPause, onStop and onError.
                LeLinkCastActivity.this.mTVPlaying = true;
                LeLinkCastActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextView controlOk = LeLinkCastActivity.this.getMBinding().controlOk;
                        controlOk.setText("暂停");
                    }
                });
            }

            @Override
            public void onStop() {
                Log.i(TAG, "playerListener, onStop");
                LeLinkCastActivity.this.mTVPlaying = false;
                LeLinkCastActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextView controlOk = LeLinkCastActivity.this.getMBinding().controlOk;
                        controlOk.setText("播放");
                    }
                });
            }

            @Override
            public void onVolumeChanged(float percent) {
                Log.i(TAG, "playerListener, onVolumeChanged: " + percent);
            }

            @Override
            public void onInfo(int what, int extra) {
            }
        };
        // Sets the listener and starts playback on whichever device LeLinkManager has connected.
        LeLinkManager.INSTANCE.pushMedia(url, playerListener);
        Log.i(TAG, "playUrl: " + url);
    }

    final void refreshProgressText(long progress) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Values are multiplied by 1000 because formatByMillisHHMMSS takes milliseconds,
                // so a position of 150 is passed as 150000.
                String time = TimeUtils.INSTANCE.formatByMillisHHMMSS(progress * 1000);
                String totalTime = TimeUtils.INSTANCE.formatByMillisHHMMSS(LeLinkCastActivity.this.mTvDuration * 1000);
                TextView currentPosView = LeLinkCastActivity.this.getMBinding().currentPos;
                currentPosView.setText(time);
                TextView durationView = LeLinkCastActivity.this.getMBinding().duration;
                durationView.setText(totalTime);
            }
        });
    }

    final void renderTitle() {
        // Null when no device is connected, and the placeholder text is then shown instead of a
        // name.
        LelinkServiceInfo connectedDevice = LeLinkManager.INSTANCE.getConnectedDevice();
        TextView textView = this.mBinding.connectedDevice;
        textView.setText(connectedDevice == null ? "请选择设备" : connectedDevice.getName());
    }
}
