/*
 * Plays a list of music tracks in a background service with an IjkMediaPlayer, driven entirely by
 * broadcast actions. onStartCommand stores the list and the play context in static fields, then
 * rebroadcasts a play, pause, resume or stop action to the service's own receiver. The receiver
 * moves currentIndex and calls playCurrent, pauseCurrent, resumeCurrent or stopPlayback. Online
 * tracks are first resolved by JsParser into a stream url plus headers; local tracks go straight
 * to the player. Once prepared, playback starts, a handler broadcasts progress every 100 ms, and
 * loadCover rebuilds notification 100, whose buttons send the same actions back.
 */
package com.evrovex.hmq.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmsq.parser.js.JsParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放原声服务
 */
public class OSTService extends Service{

    /**
     * One player instance serves every track; each new source calls reset() on it first, and it is
     * released only in onDestroy.
     */
    private IjkMediaPlayer player = new IjkMediaPlayer();
    private Context context;
    /**
     * Static so screens can read the queue through the getters below while the service runs; the
     * delete action edits this same list in place.
     */
    private static ArrayList<OstCollection> ostList;
    private static ArrayList<MusicItem> musicList;
    /**
     * Index into musicList of the track being played; onDestroy sets it to -1.
     */
    private static int currentIndex;
    private String currentUrl;
    /**
     * Url of the track most recently started, compared with currentUrl so that a switch to another
     * track first pauses and rewinds the old one.
     */
    private String lastUrl;
    /**
     * ready turns true once a source is prepared, and paused turns true after a pause; isPlaying
     * combines the two.
     */
    public static boolean ready;
    public static boolean paused;
    private static String lyric;
    public int playMode = 1;
	public static long duration;
    private AudioManager audioManager;
	private static String title;
    private static String playTitle;
	/**
	 * These stay at -1 until the first onStartCommand copies them from the intent extras; a stop
	 * resets playSource to -1.
	 */
	private static int cardPosition = -1;
	private static boolean online;
	private static int playType = -1;
	private static int playSource = -1;
	/**
	 * JSON object text of request headers from the parser, turned into raw header lines in playAt.
	 */
	private String headers;
    public int focusResult;
	private JsParser jsParser;
	private NotificationManager notificationManager;

	@Override
	public void onCreate() {
		super.onCreate();
		// Used for the changelrc broadcast, for the notification builders and for the
		// PendingIntents.
		context = getBaseContext();
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        jsParser = new JsParser();
		notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Registered before any start command runs, so the action that onStartCommand rebroadcasts
		// reaches this service's receiver; onDestroy unregisters it.
		registerActionReceiver();
		initNotificationChannel();
	}

	/**
	 * On API 26 and up this creates the low-importance channel and promotes the service to the
	 * foreground with a bare notification, id 1002, kept apart from the player notification id
	 * 100; it runs from both onCreate and onStartCommand.
	 */
	private void initNotificationChannel() {
		if(Build.VERSION.SDK_INT >= 26) {
			String CHANNEL_ID = "ost_channel_id";
			String CHANNEL_NAME = "ost_channel_name";
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(notificationChannel);
			startForeground(1002, new Notification.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.hmsq_icon).build());
		}
	}

	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrovex.hmsq.nextmusic.action");
		filter.addAction("com.evrovex.hmsq.previousmusic.action");
		filter.addAction("com.evrovex.hmsq.pausemusic.action");
		filter.addAction("com.evrovex.hmsq.resumemusic.action");
		filter.addAction("com.evrovex.hmsq.stopmusic.action");
		filter.addAction("com.evrovex.hmsq.playmusic.action");
		filter.addAction("com.evrovex.hmsq.deletemusic.action");
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		if(Build.VERSION.SDK_INT >= 33) {
			// Context.RECEIVER_NOT_EXPORTED
			registerReceiver(actionReceiver, filter, 0x4);
		} else {
			registerReceiver(actionReceiver, filter);
		}
	}

	/**
	 * Single dispatcher for every playback action, whether it comes from onStartCommand, the
	 * notification buttons, the focus listener or track completion.
	 */
	private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
				// Pending progress ticks are dropped so that only one tick loop runs; onPrepared
				// starts a new one for the next track.
				if(progressHandler.hasMessages(0)) {
					progressHandler.removeMessages(0);
				}

				// Wraps forward: with 3 tracks, index 2 becomes 3, which is past the end, so it
				// goes back to 0.
				currentIndex ++;
				if(currentIndex > musicList.size() - 1) {
					currentIndex = 0;
				}

				currentUrl = musicList.get(currentIndex).url;
                playTitle = musicList.get(currentIndex).name;
				// Play, switch and resume actions first ask for transient focus and run only if focus is granted.
				focusResult = audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					playCurrent();
				}
			} else if(intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
				if(progressHandler.hasMessages(0)) {
					progressHandler.removeMessages(0);
				}

				// Wraps backward: with 3 tracks, index 0 becomes -1, so it becomes 2.
				currentIndex --;
				if(currentIndex < 0) {
					currentIndex = musicList.size() - 1;
				}

				currentUrl = musicList.get(currentIndex).url;
                playTitle = musicList.get(currentIndex).name;
				focusResult = audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					playCurrent();
				}
			} else if(intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
				if(progressHandler.hasMessages(0)) {
					progressHandler.removeMessages(0);
				}


				pauseCurrent();
			} else if(intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
				// Ticks restart 100 ms later, before the focus request, so the seek bar resumes
				// updating.
				progressHandler.sendEmptyMessageDelayed(0, 100);


				focusResult = audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    resumeCurrent();
                }
			} else if(intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
				if(progressHandler.hasMessages(0)) {
					progressHandler.removeMessages(0);
				}

				// Stop rewinds the player, drops audio focus, removes notification 100 and leaves
				// the foreground, but the service itself keeps running.
				stopPlayback();
				playSource = -1;
				notificationManager.cancel(100);

				if(Build.VERSION.SDK_INT >= 26) {
					stopForeground(true);
				}
			} else if(intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
				if(progressHandler.hasMessages(0)) {
					progressHandler.removeMessages(0);
				}

				focusResult = audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					playCurrent();
				}
			} else if(intent.getAction().equals("com.evrovex.hmsq.deletemusic.action")) {
                // Items are matched by name, so every queue entry sharing a name with a deleted
                // item is removed.
                ArrayList<MusicItem> needDelList = (ArrayList<MusicItem>)intent.getSerializableExtra("needDelList");
                if(needDelList == null || musicList == null) {
                    return;
                }
                ArrayList<MusicItem> needRemoveList = new ArrayList<>();
                for(MusicItem needDelItem : needDelList) {
                    for(MusicItem item : musicList) {
                        if(item.name.equals(needDelItem.name)) {
                            needRemoveList.add(item);
                        }
                    }
                }

                musicList.removeAll(needRemoveList);
                // Finds the playing track again by playTitle, so currentIndex follows it after
                // removals shift the list; for example, playing index 3 and deleting index 1
                // leaves it at 2. With duplicate names, the last match wins.
                for(int i = 0; i < musicList.size(); i++) {
                    if (musicList.get(i).name.equals(playTitle)){
                        currentIndex = i;
                    }
                }
                // An emptied queue stops playback; if the playing track itself was removed and the
                // index now lies past the end, it goes back to 0.
                if(musicList.isEmpty()) {
                    sendBroadcast(new Intent("com.evrovex.hmsq.stopmusic.action"));
                } else if(currentIndex >= musicList.size()) {
                    currentIndex = 0;
                }
            }
		}
	};

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		// Started only, never bound; clients talk to it through intents, broadcasts and the static
		// getters.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Run again on each start, so every start command also calls startForeground.
		initNotificationChannel();

		if(intent != null) {
			// Each start replaces the queue and context; the musicList extra must be present and
			// position must be a valid index into it.
			musicList = (ArrayList<MusicItem>) intent.getSerializableExtra("musicList");
			ostList = (ArrayList<OstCollection>) intent.getSerializableExtra("ostList");
			currentIndex = intent.getIntExtra("position", 0);
			currentUrl = musicList.get(currentIndex).url;

			int msg = intent.getIntExtra("msg", 0);
			online = intent.getBooleanExtra("isOnline", false);

			cardPosition = intent.getIntExtra("cardPosition", 0);
			playType = intent.getIntExtra("playType", 0);
			playSource = intent.getIntExtra("playSource", 0);

			title = intent.getStringExtra("title");
            playTitle = intent.getStringExtra("playtitle");

			// msg 0 means play, 1 pause, 2 resume and 3 stop; any other value only updates the
			// stored state.
			if(msg == 0) {
				sendBroadcast(new Intent("com.evrovex.hmsq.playmusic.action"));
			} else if(msg == 1) {
				sendBroadcast(new Intent("com.evrovex.hmsq.pausemusic.action"));
			} else if(msg == 2) {
				sendBroadcast(new Intent("com.evrovex.hmsq.resumemusic.action"));
			} else if(msg == 3) {
				sendBroadcast(new Intent("com.evrovex.hmsq.stopmusic.action"));
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Loads the cover asynchronously, then posts the custom notification; the callback reads
	 * musicList and currentIndex when it fires, so it shows whatever track is current then. If the
	 * cover fails to load, the notification is not posted or updated.
	 */
	private void loadCover(String url) {
		CommonUtils.loadImageFile(HMSQApplication.getAppContext(), url, new ImageLoader.ImageCallback() {
			@Override
			public void onFailed() {

			}

			@Override
			public void onLoaded(File file) {
				Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

				RemoteViews view = new RemoteViews(getPackageName(), R.layout.ost_notification);
				view.setTextViewText(R.id.current_play_name, musicList.get(currentIndex).name);
				view.setTextViewText(R.id.current_play_actor, musicList.get(currentIndex).actor);
				view.setImageViewBitmap(R.id.current_play_img, bitmap);

				// The same isPlaying test also picks whether the middle button sends pause or
				// resume.
				if(isPlaying()) {
					view.setImageViewResource(R.id.current_pause, R.drawable.music_pause_gray);
				} else {
					view.setImageViewResource(R.id.current_pause, R.drawable.current_ost_play_gray);
				}

				Notification notification;

				if(Build.VERSION.SDK_INT >= 26) {
					String CHANNEL_ID = "ost_channel_id";
					String CHANNEL_NAME = "ost_channel_name";
					NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
					notificationManager.createNotificationChannel(notificationChannel);

					notification = new Notification.Builder(context).setChannelId(CHANNEL_ID).setSmallIcon(R.drawable.hmsq_icon).build();
				} else {
					NotificationCompat.Builder builder =
							new NotificationCompat.Builder(context)
									.setSmallIcon(R.drawable.hmsq_icon)
									.setOngoing(true);
					notification = builder.build();
				}

				// Assignment replaces every other flag, so the notification cannot be swiped away;
				// the close button is the way to remove it.
				notification.flags = Notification.FLAG_NO_CLEAR;
				notification.contentView = view;
				notification.icon = R.drawable.hmsq_icon;

				Intent intent1;

				// Tapping the notification reopens the online collection screen or the local
				// screen, with extras that restore the queue and position.
				if(OSTService.isOnline()) {
					intent1 = new Intent(context, OSTCollectionActivity.class);

					Bundle bundle = new Bundle();
					bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
					bundle.putSerializable("ostList", OSTService.getOstList());
					intent1.putExtras(bundle);
				} else {
					intent1 = new Intent(context, LocalOSTActivity.class);

					Bundle bundle = new Bundle();
					bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
					intent1.putExtras(bundle);
				}

				intent1.putExtra("title", OSTService.getTitle());
				intent1.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
				intent1.putExtra("cardPosition", OSTService.getCardPosition());
				intent1.putExtra("playType", OSTService.getPlayType());
				intent1.putExtra("playSource", OSTService.getPlaySource());
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// All PendingIntents use request code 0; the broadcast ones stay distinct because
				// their actions differ, and FLAG_UPDATE_CURRENT refreshes the activity intent's
				// extras on each rebuild.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
				view.setOnClickPendingIntent(R.id.notification_container, pendingIntent);

				Intent previousIntent = new Intent("com.evrovex.hmsq.previousmusic.action");
				PendingIntent previousPendingIntent = PendingIntent.getBroadcast(context, 0, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentView.setOnClickPendingIntent(R.id.rl_previous_ost, previousPendingIntent);

				Intent nextIntent = new Intent("com.evrovex.hmsq.nextmusic.action");
				PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentView.setOnClickPendingIntent(R.id.rl_next_ost, nextPendingIntent);

				if(isPlaying()) {
					Intent pauseIntent = new Intent("com.evrovex.hmsq.pausemusic.action");
					PendingIntent pausePendingIntent = PendingIntent.getBroadcast(context, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentView.setOnClickPendingIntent(R.id.rl_current_pause, pausePendingIntent);
				} else {
					Intent resumeIntent = new Intent("com.evrovex.hmsq.resumemusic.action");
					PendingIntent resumePendingIntent = PendingIntent.getBroadcast(context, 0, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentView.setOnClickPendingIntent(R.id.rl_current_pause, resumePendingIntent);
				}

				Intent closeIntent = new Intent("com.evrovex.hmsq.stopmusic.action");
				PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentView.setOnClickPendingIntent(R.id.rl_close_notification, closePendingIntent);

				// Id 100 is the id the stop action and onDestroy cancel.
				notificationManager.notify(100, notification);
			}
		});
	}

	/**
	 * Asks JsParser to resolve the track's page url as music; only onListReady acts, and the other
	 * callbacks do nothing.
	 */
	private void playAt(final int position) {
		jsParser.startParse(musicList.get(position).url, false, "", JsParser.TYPE_MUSIC);
		jsParser.setParseListener(new JsParser.ParseListener() {
			@Override
			public void onVideoReady(ParseResult result) {

			}

			@Override
			public void onListReady(PlayInfo info) {
				try {
					ArrayList<String> urls = info.urls;
					// The lyric is stored before changelrc is broadcast, so receivers that call
					// getLyric see the new text.
					lyric = info.lyric;
					headers = info.headers;

					Intent intent = new Intent("com.evrovex.hmsq.changelrc.action");
					context.sendBroadcast(intent);

					player.reset();
					// Only the first resolved url is played.
					player.setDataSource(urls.get(0), 0);

					// Converts the header JSON into raw lines, for example {"Referer":"x"} becomes
					// "Referer: x\r\n"; when there are none, a fixed user-agent line is sent
					// instead.
					String headers = "";
					if (!TextUtils.isEmpty(OSTService.this.headers)) {
						JSONObject jsonObject = new JSONObject(OSTService.this.headers);
						Iterator it = jsonObject.keys();
						while (it.hasNext()) {
							String key = (String) it.next();
							headers += key + ": " + jsonObject.getString(key) + "\r\n";
						}
					}
					if (TextUtils.isEmpty(headers))
						headers = "user-agent: Dalvik/1.6.0 (Linux; U; Android 4.4.2; GT-I9500 MIUI/4.11.28)\r\n";
					player.setOption(1, "headers", headers);
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					// Preparation is asynchronous; playback begins in PreparedListener, and
					// ErrorListener shows a toast if the stream fails.
					player.prepareAsync();
					player.setOnPreparedListener(new PreparedListener(0));
					player.setOnErrorListener(new ErrorListener());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onMusicReady(Bundle bundle) {

			}

			@Override
			public void onError() {

			}

			@Override
			public void onBundleReady(Bundle bundle) {

			}
		});
	}

	/**
	 * Starts currentUrl, pausing and rewinding the previous track first when the url differs.
	 */
	private void playCurrent() {
		if(!TextUtils.isEmpty(lastUrl)) {
			if(!lastUrl.equals(currentUrl)) {
				player.pause();
				player.seekTo(0);
			}
		}

		if(online) {
            // Without a network the online track is not played; only the notification is
            // refreshed.
            if(CommonUtils.isNetworkAvailable(context)) {
                playAt(currentIndex);
            } else {
                loadCover(musicList.get(currentIndex).coverUrl);
            }
		} else {
			try {
				// Local tracks skip the parser and play currentUrl directly, with no headers.
				Intent intent = new Intent("com.evrovex.hmsq.changelrc.action");
				context.sendBroadcast(intent);

				player.reset();
				player.setDataSource(currentUrl, 0);
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.prepareAsync();
				player.setOnPreparedListener(new PreparedListener(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Recorded even when the online branch found no network.
		lastUrl = musicList.get(currentIndex).url;
	}

	/**
	 * Pauses only when actually playing; the notification is rebuilt either way so its button
	 * matches the state.
	 */
	private void pauseCurrent() {
	    if(player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
        loadCover(musicList.get(currentIndex).coverUrl);
	}

	/**
	 * Resumes only after a pause by this service, since playback cannot start unprepared.
	 */
	private  void resumeCurrent() {
	    if(paused && player != null) {
            player.start();
            paused = false;
        }
        loadCover(musicList.get(currentIndex).coverUrl);
	}

	/**
	 * Keeps the player unreleased so a later play can reset and reuse it, and gives up audio
	 * focus.
	 */
	private void stopPlayback() {
	    if(player != null) {
            player.pause();
            player.seekTo(0);
            ready = false;
            paused = false;
        }
		audioManager.abandonAudioFocus(focusListener);
	}

	/**
	 * Transient or lasting focus loss becomes a pause broadcast, so it goes through the same
	 * receiver path as the notification button; ducking is ignored.
	 */
	AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
			   //暂时失去Audio Focus，并会很快再次获得
			   sendBroadcast(new Intent("com.evrovex.hmsq.pausemusic.action"));
			 }else if(focusChange ==AudioManager.AUDIOFOCUS_GAIN){
			 //获取到Audio Focus
			 } else if(focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
			 //暂时失去Audio Focus，但是可以持续播放音频（以很小的音量），不需要完全静音
			 } else if(focusChange==AudioManager.AUDIOFOCUS_LOSS) {
				 //失去Audio Focus，并将会持续很长的时间
                 sendBroadcast(new Intent("com.evrovex.hmsq.pausemusic.action"));
			 } else if(focusChange==AudioManager.AUDIOFOCUS_NONE){
				 sendBroadcast(new Intent("com.evrovex.hmsq.stopmusic.action"));
			 } else if(focusChange==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
				 sendBroadcast(new Intent("com.evrovex.hmsq.stopmusic.action"));
			 }
         }
	};

	/**
	 * Message 0 broadcasts the current position in ms and reschedules itself, looping every 100 ms
	 * until something removes message 0.
	 */
	private Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					Intent intent = new Intent("com.evrovex.hmsq.progress.action");
					intent.putExtra("progress", player.getCurrentPosition());
					sendBroadcast(intent);

					sendEmptyMessageDelayed(0, 100);
					break;

				default:
					break;
			}
		}
	};
	
	/**
	 * startPosition is an offset in ms that is applied after start only when it is above 0.
	 */
	private final class PreparedListener implements IMediaPlayer.OnPreparedListener {
		private int startPosition;

		public PreparedListener(int startPosition) {
			this.startPosition = startPosition;
		}

		@Override
		public void onPrepared(IMediaPlayer mp) {
            player.start();

            // On completion, ticks stop and a next broadcast advances the queue, wrapping past the
            // last track.
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if (progressHandler.hasMessages(0)) {
                        progressHandler.removeMessages(0);
                    }
                    if (playMode == 0) {

                    } else if (playMode == 1) {
                    }
                    DebugLog.log("next_music");
                    Intent intent = new Intent("com.evrovex.hmsq.nextmusic.action");
                    sendBroadcast(intent);
                }
            });

            Intent intent = new Intent("com.evrovex.hmsq.maxprogress.action");
            // The duration is kept in the static field and broadcast as maxprogress so screens can
            // size their seek bar.
            duration = player.getDuration();
            intent.putExtra("maxprogress", duration);
            sendBroadcast(intent);

            progressHandler.sendEmptyMessageDelayed(0, 100);
            // Setting ready here makes isPlaying true, so the notification posted just below shows
            // the pause button.
            ready = true;
            paused = false;

            if (startPosition > 0) {
                player.seekTo(startPosition);
            }
            loadCover(musicList.get(currentIndex).coverUrl);
		}
	}

    /**
     * Returning true marks the error as handled, so only the toast is shown.
     */
    private class ErrorListener implements IMediaPlayer.OnErrorListener {

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            ToastUtils.showToast(musicList.get(currentIndex).name + "无法播放");
            return true;
        }
    }

	@Override
	public void onDestroy() {
		// Full teardown: releases the player and resets the static flags, and currentIndex -1
		// tells readers that no track is selected.
		if(player != null) {
			player.stop();
			player.release();
			ready = false;
			paused = false;
			cardPosition = -1;
			currentIndex = -1;
		}

		if(progressHandler.hasMessages(0)) {
			progressHandler.removeMessages(0);
		}

		if(notificationManager != null) {
			notificationManager.cancel(100);
		}

		unregisterReceiver(actionReceiver);
		audioManager.abandonAudioFocus(focusListener);

		if(Build.VERSION.SDK_INT >= 26) {
			stopForeground(true);
		}
	}

	public static String getLyric() {
		return lyric;
	}

	public static String getTitle() {
		return title;
	}

    public static String getPlayTitle() {
        return playTitle;
    }

	/**
	 * False before the first prepare, after a pause and after a stop.
	 */
	public static boolean isPlaying() {
		return ready && !paused;
	}
	
	public static int getPlayType() {
		return playType;
	}
	
	public static int getPlaySource() {
		return playSource;
	}

	public static boolean isPaused() {
		return paused;
	}
	
	public static boolean isOnline() {
		return online;
	}
	
	/**
	 * Returns the live queue, not a copy, so it reflects deletions made by the receiver.
	 */
	public static ArrayList<MusicItem> getMusicList() {
		return musicList;
	}

	public static ArrayList<OstCollection> getOstList() {
		return ostList;
	}
	
	public static long getDuration() {
		return duration;
	}

	public static int getCurrentIndex() {
		return currentIndex;
	}

	public static int getCardPosition() {
		return cardPosition;
	}

	// Other names the screens use for the same state.
	public static ArrayList<MusicItem> getCommonItemList() { return musicList; }
	public static ArrayList<MusicItem> getCommonItemArrayList() { return musicList; }
	public static int getCurrentPlayPosition() { return currentIndex; }
	/**
	 * Each of these aliases returns the same online flag, which decides whether tracks go through
	 * JsParser.
	 */
	public static boolean isPlayingCollection() { return online; }
	public static boolean isCollectionMode() { return online; }
	public static boolean isCollectionPlay() { return online; }
	public static boolean isCollectionSource() { return online; }
	public static boolean isOnlinePlaylist() { return online; }
	public static boolean isOstList() { return online; }
	public static boolean isOstCollection() { return online; }
}
