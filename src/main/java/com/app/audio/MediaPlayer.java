/*
 * Client-side facade for a background playback service: a lazily created singleton that starts and
 * binds PlayService, sends commands as startService intents carrying a play_action code, and reads
 * playback state through the binder once it is connected. When the binder arrives,
 * setMusicListener registers one relay listener that forwards every service callback to all
 * registered MusicListeners, plus a network hook that defers to mNetListener. init must run before
 * the first getInstance, because the constructor uses the static context.
 */
package com.app.audio;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器
 */
public class MediaPlayer {
	public static Context mCtx;
	public static MediaPlayer sInstance;

	public static void init(Context appCtx) {
		// Keeps the application context so the singleton does not hold an Activity; calling
		// getInstance before this makes the constructor dereference a null mCtx.
		mCtx = appCtx.getApplicationContext();
	}

	public static MediaPlayer getInstance() {
		if (sInstance == null) {
			synchronized (MediaPlayer.class) {
				if (sInstance == null) sInstance = new MediaPlayer();
			}
		}
		return sInstance;
	}

	public PlayService.PlayBinder playBinder;
	public List<MusicListener> mListeners = new ArrayList<>();
	public NetworkListener mNetListener;

	/**
	 * Binding is asynchronous: until onServiceConnected runs, playBinder is null, so the getters
	 * below return 0 or false and setPendingIntent and showNotification do nothing.
	 */
	public ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (service instanceof PlayService.PlayBinder) {
				playBinder = (PlayService.PlayBinder) service;
				setMusicListener();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

	};

	/**
	 * Starting the service as well as binding it keeps it running after unbinding, which is why
	 * destroy stops it explicitly.
	 */
	public MediaPlayer() {
		Intent intent = new Intent(mCtx, PlayService.class);
		mCtx.startService(intent);
		mCtx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Sends the stop command first, then clears sInstance so the next getInstance builds a new
	 * player that starts and binds the service again.
	 */
	public void destroy() {
		stop();
		sInstance = null;
		mCtx.unbindService(connection);
		Intent intent = new Intent(mCtx, PlayService.class);
		mCtx.stopService(intent);
	}

	public int getCurrent() {
		return playBinder == null ? 0 : playBinder.getCurrent();
	}

	public int getDuration() {
		return playBinder == null ? 0 : playBinder.getDuration();
	}

	public boolean isIdel() {
		return playBinder == null ? false : playBinder.isIdel();
	}

	public boolean isPause() {
		return playBinder == null ? false : playBinder.isPause();
	}

	public boolean isPlaying() {
		return playBinder == null ? false : playBinder.isPlaying();
	}

	/**
	 * Commands go through startService rather than the binder, so they are delivered even before
	 * the binding completes; the service reads the play_action extra.
	 */
	public void next() {
		Intent intent = new Intent(mCtx, PlayService.class);
		intent.putExtra("play_action", 5);
		mCtx.startService(intent);
	}

	public void pause() {
		Intent intent = new Intent(mCtx, PlayService.class);
		intent.putExtra("play_action", 2);
		mCtx.startService(intent);
	}

	public void play(Music music) {
		Intent intent = new Intent(mCtx, PlayService.class);
		intent.putExtra("play_action", 1);
		intent.putExtra("play_entity", music);
		mCtx.startService(intent);
	}

	/**
	 * When not playing, including while unbound, this sends play with no entity, leaving the
	 * service to decide what to resume.
	 */
	public void playOrPause() {
		if (isPlaying()) {
			pause();
		} else {
			play(null);
		}
	}

	public void pre() {
		Intent intent = new Intent(mCtx, PlayService.class);
		intent.putExtra("play_action", 4);
		mCtx.startService(intent);
	}

	/**
	 * Unlike the other methods this calls the binder directly; the catch swallows the
	 * NullPointerException raised before binding, so a seek then does nothing.
	 */
	public void seekTo(int position) {
		try {
			playBinder.seekTo(position);
		} catch (Exception e) {
		}
	}

	/**
	 * Duplicates are ignored, so registering the same listener twice still gives one callback per
	 * event.
	 */
	public void setMusicListener(MusicListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void setNetworkListener(NetworkListener listener) {
		mNetListener = listener;
	}

	public void setPendingIntent(PendingIntent intent) {
		if (playBinder != null)
			playBinder.setPendingIntent(intent);
	}

	public void showNotification(Bitmap bitmap, boolean isShow) {
		if (playBinder != null)
			playBinder.showNotification(bitmap, isShow);
	}

	public void stop() {
		Intent intent = new Intent(mCtx, PlayService.class);
		intent.putExtra("play_action", 3);
		mCtx.startService(intent);
	}

	public void unregisterMusicListener(MusicListener listener) {
		mListeners.remove(listener);
	}

	/**
	 * 绑定service监听
	 */
	private void setMusicListener() {
		playBinder.setNetworkListenerr(new NetworkListener() {
			@Override
			public boolean isNetAvailable() {
				// A null mNetListener is treated as the network being available.
				return mNetListener == null ? true : mNetListener
						.isNetAvailable();
			}
		});
		// Listeners must not register or unregister from inside these callbacks, since the
		// for-each loops would then throw ConcurrentModificationException.
		playBinder.setMusicListener(new MusicListener() {
			@Override
			public void onBufferingUpdate(int percent) {
				for (MusicListener listener : mListeners) {
					listener.onBufferingUpdate(percent);
				}
			}

			@Override
			public void onMusicChanged(Music music) {
				for (MusicListener listener : mListeners) {
					listener.onMusicChanged(music);
				}
			}

			@Override
			public void onNotificationShow(boolean isShow) {
				for (MusicListener listener : mListeners) {
					listener.onNotificationShow(isShow);
				}
			}

			@Override
			public void onPlayerPause() {
				for (MusicListener listener : mListeners) {
					listener.onPlayerPause();
				}
			}

			@Override
			public void onPlayerStart() {
				for (MusicListener listener : mListeners) {
					listener.onPlayerStart();
				}
			}

			@Override
			public void onPlayerStop() {
				for (MusicListener listener : mListeners) {
					listener.onPlayerStop();
				}
			}

			@Override
			public void onPrepared() {
				for (MusicListener listener : mListeners) {
					listener.onPrepared();
				}
			}

			@Override
			public void onProgressUpdate(int progress) {
				for (MusicListener listener : mListeners) {
					listener.onProgressUpdate(progress);
				}
			}
		});
	}
}
