/*
 * Runs audio playback in an Android service around a single IjkMediaPlayer, driven by start
 * intents that carry an action code and by a bound PlayBinder. Commands flow through play, start,
 * pause and stop, which keep playState in step with the player and report each change to an
 * optional MusicListener. Every play call first stops and rebuilds the player, then prepares the
 * new track asynchronously; the prepared callback starts playback, and completion asks
 * PlayInfoManager for the next track. While playing, a handler loop reports the position, and
 * losing audio focus or the output becoming noisy pauses playback.
 */
package com.app.audio;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayService extends Service implements
		AudioManager.OnAudioFocusChangeListener {
	/**
	 * Extra keys and action codes read by onStartCommand; an intent without PLAY_ACTION yields 0,
	 * which matches no case and does nothing.
	 */
	public static final String PLAY_ACTION = "play_action";
	public static final String PLAY_ENTITY = "play_entity";
	public static final int ACTION_PLAY = 0x01;
	public static final int ACTION_PAUSE = 0x02;
	public static final int ACTION_STOP = 0x03;
	public static final int ACTION_PRE = 0x04;
	public static final int ACTION_NEXT = 0x05;

	public AudioManager mAudioMgr;
	public MusicListener mListener;
	public NetworkListener mNetListener;
	/**
	 * playState goes from IDLE to PREPARING in play, to PLAYING in start, to PAUSE in pause, and
	 * back to IDLE in stop or on completion.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_PREPARING = 1;
	public static final int STATE_PLAYING = 2;
	public static final int STATE_PAUSE = 3;
	/**
	 * Delay in milliseconds between progress reports, so about five reports per second while
	 * playing.
	 */
	public static final long TIME_UPDATE = 200L;
	public int playState = STATE_IDLE;
	public PendingIntent mPendingIntent;
	/**
	 * Replaced by a fresh instance on every stop, so code should read this field each time rather
	 * than keep an older reference.
	 */
	public IjkMediaPlayer mPlayer;

	public AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;

	/**
	 * Bound to the looper of the thread that constructs the service, so the progress runnable runs
	 * on that thread.
	 */
	public Handler mHandler = new Handler();

	public PlayBinder mBinder = new PlayBinder();

	// Reports the playback position periodically while playing
	public Runnable mProgressRunnable = new Runnable() {

		@Override
		public void run() {
			if (isPlaying() && mListener != null) {
				mListener.onProgressUpdate((int) mPlayer.getCurrentPosition());
			}
			// Reposts itself even when not playing or with no listener; the loop ends only when
			// pause or stop removes the callback.
			mHandler.postDelayed(this, TIME_UPDATE);
		}
	};

	/**
	 * Returned by onBind so bound clients share this service instance; each setter replaces the
	 * previous value, and passing null turns those callbacks off.
	 */
	public class PlayBinder extends Binder {
		public void setPendingIntent(PendingIntent pendingIntent) {
			mPendingIntent = pendingIntent;
		}

		public void setNetworkListenerr(NetworkListener listener) {
			mNetListener = listener;
		}

		public void setMusicListener(MusicListener listener) {
			mListener = listener;
		}

		public boolean isIdel() {
			return PlayService.this.isIdel();
		}

		public boolean isPause() {
			return PlayService.this.isPause();
		}

		public void seekTo(int progress) {
			PlayService.this.seekTo(progress);
		}

		public void showNotification(Bitmap bitmap, boolean isPlaying) {
			PlayService.this.showNotification(bitmap, isPlaying);
		}

		/**
		 * The player reports long values that are cast to int here, read from whatever instance
		 * mPlayer holds at the time.
		 */
		public int getCurrent() {
			return ((int) mPlayer.getCurrentPosition());
		}

		public int getDuration() {
			return (int) mPlayer.getDuration();
		}

		public boolean isPlaying() {
			return PlayService.this.isPlaying();
		}
	}

	private boolean isPause() {
		return this.playState == STATE_PAUSE;
	}

	private boolean isIdel() {
		return this.playState == STATE_IDLE;
	}

	private boolean isPlaying() {
		return this.playState == STATE_PLAYING;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	private void registerListener() {
		registerHeadsetPlugReceiver();
	}

	private void unregisterListener() {
		unregisterHeadsetPlugReceiver();
	}

	/**
	 * Native libraries are loaded before createPlayer constructs the first IjkMediaPlayer.
	 */
	private void init() {
		mAudioMgr = (AudioManager) getSystemService(AUDIO_SERVICE);
		registerListener();
		IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
		initPlayer();
	}

	private void initPlayer() {
		mPlayer = createPlayer();
		// Because createPlayer sets start-on-prepared to 0, playback begins only through the start
		// call in this callback.
		mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(IMediaPlayer mp) {
				Log.e("PlayService", "onPrepared");
				if (mListener != null) {
					mListener.onPrepared();
				}
				start();
			}
		});
		mPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(IMediaPlayer mp) {
				// If getAutoNextMusic returns null, play only resumes a paused player, and since
				// the state is already IDLE, playback simply ends.
				playState = STATE_IDLE;
				autoNext();
			}
		});
		mPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				Log.e("PlayService", "onError");
				// Returning true marks the error as handled; stop rebuilds the player so the next
				// play begins on a new instance.
				stop();
				return true;
			}
		});
		mPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				Log.e("PlayService", what + ".." + extra);
				return true;
			}
		});

		mPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(IMediaPlayer mp, int percent) {
				Log.e("PlayService", percent + "..");
				// The raw percent is always forwarded, and above 90 a second report of 100
				// follows: 95 gives 95 then 100, while 90 gives only 90.
				if (mListener != null){
					mListener.onBufferingUpdate(percent);
					if (percent > 90){
						mListener.onBufferingUpdate(100);
					}
				}
			}
		});
	}

	private IjkMediaPlayer createPlayer() {
		IjkMediaPlayer player = new IjkMediaPlayer();
		IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
		player.setOption(4, "mediacodec", 0L);
		player.setOption(4, "opensles", 0L);
		player.setOption(4, "overlay-format",
				IjkMediaPlayer.SDL_FCC_RV32);
		player.setOption(4, "framedrop", 1L);
		player.setOption(4, "start-on-prepared", 0L);
		player.setOption(1, "http-detect-range-support", 0L);
		player.setOption(2, "skip_loop_filter", -16L);
		player.setOption(2, "skip_idct", -16L);
		player.setOption(1, "probesize", 4096L);
		player.setOption(4, "packet-buffering", 0L);
		return player;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Dispatches on the action code; ACTION_PLAY marks the track as chosen by the user, unlike
		// pre and next.
		int flag = intent.getIntExtra(PLAY_ACTION, 0);
		switch (flag) {
		case ACTION_PLAY:
			Music music = (Music) intent.getSerializableExtra(PLAY_ENTITY);
			play(music, true);
			break;
		case ACTION_PAUSE:
			pause();
			break;
		case ACTION_STOP:
			stop();
			break;
		case ACTION_PRE:
			pre();
			break;
		case ACTION_NEXT:
			next();
			break;
		}
		// If the system kills the service, it restarts it and redelivers the last intent, so that
		// command runs again.
		return Service.START_REDELIVER_INTENT;
	}

	/**
	 * Track choice is delegated to PlayInfoManager, with isFromUser false.
	 */
	private void next() {
		play(PlayInfoManager.getInstance().getNextMusic(), false);
	}

	private void pre() {
		play(PlayInfoManager.getInstance().getPreMusic(), false);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// All three kinds of focus loss pause playback; regaining focus is not handled here, so
		// playback does not resume by itself.
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_LOSS:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			pause();
			break;
		}
	}

	/**
	 * Ignored while idle or preparing; the listener gets the new position at once instead of
	 * waiting for the next progress tick.
	 */
	public void seekTo(int progress) {
		if (isPlaying() || isPause()) {
			mPlayer.seekTo(progress);
			if (mListener != null) {
				mListener.onProgressUpdate(progress);
			}
		}
	}

	private void play(Music music, boolean isFromUser) {
		if (mPlayer == null) {
			return;
		}
		// A null track resumes a paused player and otherwise leaves everything unchanged.
		if (music == null) {
			if (isPause()) {
				start();
			}
			return;
		}
		try {
			// stop runs before the network check, so with no network the current track is stopped
			// and nothing new is loaded; it also gives setDataSource a freshly built player.
			stop();
			if (mNetListener != null && !mNetListener.isNetAvailable()) {
				return;
			}
			
			PlayInfoManager.getInstance().setCurrentMusic(music, isFromUser);
			if (mListener != null) {
				mListener.onMusicChanged(music);
			}
			mPlayer.setDataSource(music.playUrl);
			mPlayer.prepareAsync();
			// The state becomes PREPARING only after prepareAsync returns; onPrepared then moves
			// it to PLAYING through start.
			playState = STATE_PREPARING;
			Log.e("PlayService", "STATE_PREPARING");
		} catch (IOException e) {
			showError();
			e.printStackTrace();
		}
	}

	private void showError() {
	}

	/**
	 * Releases native resources before replacing the player; initPlayer attaches every listener
	 * again to the new instance.
	 */
	private void reNewPlayer() {
		if (mPlayer != null) {
			mPlayer.release();
		}
		mPlayer = null;
		initPlayer();
	}

	private void start() {
		// With no network, start returns without changing playState, so a prepared track stays in
		// PREPARING.
		if (mNetListener != null && !mNetListener.isNetAvailable()) {
			return;
		}
		mPlayer.start();
		playState = STATE_PLAYING;
		Log.e("PlayService", "STATE_PLAYING");
		mHandler.post(mProgressRunnable);
		if (mListener != null) {
			mListener.onPlayerStart();
		}
		// This service is passed as the focus listener, so later focus losses reach
		// onAudioFocusChange.
		mAudioMgr.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		showNotification(true);
	}

	private void pause() {
		// Checks the player's own isPlaying rather than playState, so the call does nothing while
		// preparing or already paused.
		if (mPlayer == null || !mPlayer.isPlaying()) {
			return;
		}
		mPlayer.pause();
		playState = STATE_PAUSE;
		Log.e("PlayService", "STATE_PAUSE");
		mHandler.removeCallbacks(mProgressRunnable);
		if (mListener != null) {
			mListener.onPlayerPause();
		}
		mAudioMgr.abandonAudioFocus(this);
		showNotification(false);
	}

	private void stop() {
		if (mPlayer == null) {
			return;
		}
		// Foreground, audio focus and the progress loop are released before the rebuild, and
		// playState is IDLE before onPlayerStop is called.
		mPlayer.stop();
		stopForeground(true);
		mAudioMgr.abandonAudioFocus(this);
		mHandler.removeCallbacks(mProgressRunnable);
		reNewPlayer();
		playState = STATE_IDLE;
		Log.e("PlayService", "STATE_IDLE");
		if (mListener != null) {
			mListener.onPlayerStop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// stop has already built a fresh player, so this releases that new instance and leaves
		// mPlayer null.
		stop();
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		unregisterListener();
	}

	public class ActionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

		}
	}

	private void autoNext() {
		play(PlayInfoManager.getInstance().getAutoNextMusic(), false);
	}

	/**
	 * When a listener exists it shows the notification; otherwise the bitmap overload is called
	 * with no image.
	 */
	private void showNotification(boolean isPlaying) {

		if (mListener != null) {
			mListener.onNotificationShow(isPlaying);
		} else {
			showNotification(null, isPlaying);
		}
	}

	private void showNotification(Bitmap bitmap, boolean isPlaying) {

	}

	private void registerHeadsetPlugReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		// Registered once from init and unregistered in onDestroy; the two calls must stay paired
		// because unregisterReceiver throws for a receiver that is not registered.
		registerReceiver(this.headsetPlugReceiver, intentFilter);
	}

	private void unregisterHeadsetPlugReceiver() {
		unregisterReceiver(this.headsetPlugReceiver);
	}

	// Pauses playback when the headset is unplugged
	public BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent
					.getAction())) {
				pause();
			}
		}
	};
}
