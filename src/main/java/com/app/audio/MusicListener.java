package com.app.audio;

/**
 * 播放回调
 */
public interface MusicListener {

	/**
	 * 加载进度
	 * 
	 * @param progress
	 */
	void onBufferingUpdate(int progress);

	/**
	 * 播放对象改变
	 * 
	 * @param music
	 */
	void onMusicChanged(Music music);

	/**
	 * Forwarded from PlayService to every registered listener through MediaPlayer.
	 */
	void onNotificationShow(boolean isShow);

	/**
	 * 播放器暂停回调
	 */
	void onPlayerPause();

	/**
	 * 播放器开始回调
	 */
	void onPlayerStart();

	/**
	 * 播放器停止回调
	 */
	void onPlayerStop();

	/**
	 * 播放器异步准备完成
	 */
	void onPrepared();

	/**
	 * Progress reaches every registered listener unchanged, in registration order.
	 */
	void onProgressUpdate(int progress);

}
