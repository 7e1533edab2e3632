/*
 * Holds the playlist, the current song and the play mode, and works out previous and next songs.
 * In random mode mCurrentIndex is a position in mPlayListIndexes, a shuffled list of positions in
 * mMusicList; otherwise it indexes mMusicList directly. The private lookups only stage the chosen
 * position in tempIndex, and setCurrentMusic(music, false) commits it, so a lookup must come
 * before that call. mListId lets setMusicList skip reloading the list it already holds.
 */
package com.app.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayInfoManager {

	public static PlayInfoManager sInstance;// 单例模式

	public static PlayInfoManager getInstance() {
		if (sInstance == null) {
			synchronized (PlayInfoManager.class) {
				if (sInstance == null) sInstance = new PlayInfoManager();
			}
		}
		return sInstance;
	}

	public Music mCurrentMusic;// 当前歌曲
	/**
	 * -1 after clearing means nothing is selected.
	 */
	public int mCurrentIndex;
	/**
	 * Position picked by the last previous or next lookup.
	 */
	public int tempIndex;

	public int mPlayType = 0; // 播放方式
	/**
	 * Used only in random mode.
	 */
	public List<Integer> mPlayListIndexes = new ArrayList<Integer>();
	public List<Music> mMusicList = new ArrayList<Music>(); // 音乐数组

	/**
	 * -1 means no list is loaded; 0 marks a list edited by add or delete.
	 */
	public int mListId = -1; // 当前的音乐列表id 判断是否是当前音乐列表
	public final static int PLAY_TYPE_LOOP = 0;// 循环播放

	public final static int PLAY_TYPE_ONE_LOOP = 2;// 单曲播放

	public final static int PLAY_TYPE_RANDOM = 1;

	/**
	 * 清除播放列表
	 */
	public void clearMusicList() {
		mMusicList.clear();
		mPlayListIndexes.clear();
		mCurrentMusic = null;
		mCurrentIndex = -1;
		mListId = -1;
	}

	/**
	 * 删除歌曲
	 * 
	 * @param music
	 */
	public void deleteMusic(Music music) {
		// Lookup is by Music identity, since Music does not override equals; if the deleted song
		// was current, mCurrentIndex becomes -1, so the next loop lookup starts at 0.
		int i = mMusicList.indexOf(music);
		if (i != -1) {
			mMusicList.remove(i);
			mListId = 0;
			if (mPlayType == PLAY_TYPE_RANDOM) {
				mPlayListIndexes.clear();
				randomList(null);
				int cur = mMusicList.indexOf(mCurrentMusic);
				mCurrentIndex = mPlayListIndexes.indexOf(cur);
			} else {
				mCurrentIndex = mMusicList.indexOf(mCurrentMusic);
			}
		}
	}

	/**
	 * 获得播放完毕后下一首歌曲
	 * 
	 * @return
	 */
	public Music getAutoNextMusic() {
		switch (mPlayType) {
		case PLAY_TYPE_LOOP:
			return getLoopNext();

		case PLAY_TYPE_RANDOM:
			return getRandomNext();

		case PLAY_TYPE_ONE_LOOP:
			// Repeats the current song without touching tempIndex, so a later
			// setCurrentMusic(music, false) commits whatever tempIndex already held.
			return mCurrentMusic;

		default:
			break;
		}
		return getLoopNext();
	}

	/**
	 * 获取当前歌曲
	 * 
	 * @return
	 */
	public Music getCurrentMusic() {
		return mCurrentMusic;
	}

	public int getCurrentPlayIndex() {
		// Maps the random-order position back to mMusicList: with mPlayListIndexes [3, 2, 0, 1]
		// and mCurrentIndex 1 it returns 2.
		if (mPlayType == PLAY_TYPE_RANDOM)
			return mPlayListIndexes.get(mCurrentIndex);
		return mCurrentIndex;
	}

	/**
	 * 获取音乐列表
	 * 
	 * @return
	 */
	public List<Music> getMusicList() {
		return mMusicList;
	}

	/**
	 * 下一首
	 * 
	 * @return
	 */
	public Music getNextMusic() {
		// Manual skip: single-loop mode still moves through the list, unlike getAutoNextMusic, and
		// an unknown mode returns null here.
		switch (mPlayType) {
		case PLAY_TYPE_LOOP:
		case PLAY_TYPE_ONE_LOOP:
			return getLoopNext();

		case PLAY_TYPE_RANDOM:
			return getRandomNext();

		default:
			break;
		}
		return null;
	}

	public int getPlayType() {
		return mPlayType;
	}

	/**
	 * 上一首
	 * 
	 * @return
	 */
	public Music getPreMusic() {
		switch (mPlayType) {
		case PLAY_TYPE_LOOP:
		case PLAY_TYPE_ONE_LOOP:
			return getLoopPre();

		case PLAY_TYPE_RANDOM:
			return getRandomPre();

		default:
			break;
		}
		return getLoopPre();
	}

	/**
	 * 是否匹配当前播放歌曲
	 * 
	 * @param music
	 * @return
	 */
	public boolean isCurrentMusic(Music music) {
		if (mCurrentMusic == null) {
			return false;
		}
		return mCurrentMusic.equals(music);
	}

	public boolean isCurrentMusicList(int listId) {
		return mListId == listId;
	}

	/**
	 * 设置当前歌曲
	 * 
	 * @param music
	 * @param isSearch
	 */
	public void setCurrentMusic(Music music, boolean isSearch) {
		// With isSearch false this commits the staged tempIndex; with isSearch true the position
		// comes from the song itself, matched by id in loop modes and left unchanged if no id
		// matches.
		mCurrentMusic = music;
		if (isSearch) {
			if (mPlayType == PLAY_TYPE_RANDOM) {
				// 随机
				mCurrentIndex = 0;
				// The index list is not cleared here, so it must be empty or match the size of
				// mMusicList.
				randomList(mCurrentMusic);
			} else {
				for (int i = 0; i < mMusicList.size(); i++) {
					if (mCurrentMusic.id == mMusicList.get(i).id) {
						mCurrentIndex = i;
						break;
					}
				}
			}
		} else {
			mCurrentIndex = tempIndex;
		}
	}

	/**
	 * 设置音乐列表
	 * 
	 * @param musics
	 * @param listId
	 */
	public void setMusicList(List<Music> musics, int listId) {
		// A matching id returns early even if musics differs; with null musics the id still
		// changes but the old songs stay.
		if (mListId == listId) {
			return;
		}
		mListId = listId;
		if (musics != null) {
			mMusicList.clear();
			mMusicList.addAll(musics);
			if (mPlayType == PLAY_TYPE_RANDOM) {
				mPlayListIndexes.clear();
				randomList(null);
			}
		}
	}

	/**
	 * 添加歌曲列表
	 * 
	 * @param musics
	 */
	public void addMusics(List<Music> musics) {
		// 添加歌曲
		if (musics != null) {
			mMusicList.addAll(musics);
			// In loop modes the appended songs come after the current one, so mCurrentIndex needs
			// no update.
			mListId = 0;
			if (mPlayType == PLAY_TYPE_RANDOM) {
				mPlayListIndexes.clear();
				randomList(null);
				int cur = mMusicList.indexOf(mCurrentMusic);
				mCurrentIndex = mPlayListIndexes.indexOf(cur);
			}
		}
	}

	/**
	 * 将播放列表设为指定的歌曲
	 * 
	 * @param musics
	 */
	public void setMusicList(Music musics) {
		if (musics != null) {
			mMusicList.clear();
			mMusicList.add(musics);
			if (mPlayType == PLAY_TYPE_RANDOM) {
				mPlayListIndexes.clear();
				randomList(null);
			}
		}
	}
	
	/**
	 * 设置播放类型
	 * 
	 * @param playType
	 */
	public void setPlayType(int playType) {
		mPlayType = playType;
		// Random mode puts the current song first; other modes use its list position, -1 if it is
		// absent.
		if (mPlayType == PLAY_TYPE_RANDOM) {
			mPlayListIndexes.clear();
			randomList(mCurrentMusic);
			mCurrentIndex = 0;
		} else {
			mCurrentIndex = mMusicList.indexOf(mCurrentMusic);
		}
	}

	/**
	 * 获取下一个播放音乐
	 * 
	 * @return
	 */
	private Music getLoopNext() {
		// Wraps at the end: with 3 songs, index 2 gives 0, and -1 gives 0; an empty list makes
		// get(0) throw IndexOutOfBoundsException.
		if (mCurrentIndex < mMusicList.size() - 1) {
			tempIndex = mCurrentIndex + 1;
		} else {
			tempIndex = 0;
		}
		return mMusicList.get(tempIndex);
	}

	/**
	 * 获取前一个播放音乐
	 * 
	 * @return
	 */
	private Music getLoopPre() {
		// With 3 songs, index 0 wraps to 2.
		if (mCurrentIndex > 0) {
			tempIndex = mCurrentIndex - 1;
		} else {
			tempIndex = mMusicList.size() - 1;
		}
		return mMusicList.get(tempIndex);
	}

	/**
	 * 获取下一个播放音乐
	 * 
	 * @return
	 */
	private Music getRandomNext() {
		if (mCurrentIndex < mPlayListIndexes.size() - 1) {
			tempIndex = mCurrentIndex + 1;
		} else {
			tempIndex = 0;
			// Reshuffles the same positions at the end of each pass, so the next pass plays every
			// song again in a new order, starting at position 0.
			randomList(null);
		}
		return mMusicList.get(mPlayListIndexes.get(tempIndex));
	}

	/**
	 * 获取上一个播放音乐
	 * 
	 * @return
	 */
	private Music getRandomPre() {
		if (mCurrentIndex > 0) {
			tempIndex = mCurrentIndex - 1;
		} else {
			tempIndex = mPlayListIndexes.size() - 1;
		}
		return mMusicList.get(mPlayListIndexes.get(tempIndex));
	}

	/**
	 * 随机列表
	 * 
	 * @param music
	 */
	private void randomList(Music music) {
		// Positions 0 to n-1 are rebuilt only when the list is empty, which is why callers clear
		// it whenever mMusicList changes.
		if (mPlayListIndexes.size() < 1) {
			for (int index = 0; index < mMusicList.size(); index++)
				mPlayListIndexes.add(index);
		}
		// 打乱顺序
		Collections.shuffle(mPlayListIndexes);

		// Moves the song's position to the front: if it sits at mMusicList index 3 and the shuffle
		// gives [2, 3, 0, 1], the result is [3, 2, 0, 1].
		if (music != null) {
			int musicIndex = mMusicList.indexOf(music);
			int index = mPlayListIndexes.indexOf(musicIndex);
			if (index != -1) {
				mPlayListIndexes.remove(index);
				mPlayListIndexes.add(0, musicIndex);
			}
		}
	}
}
