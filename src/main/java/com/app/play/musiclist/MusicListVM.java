/*
 * Holds the album response for the list screen in LiveData and converts its tracks into Music
 * items for playback.
 */
package com.app.play.musiclist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.audio.Music;
import com.app.service.CallBack;
import com.app.service.response.RspOst;

import java.util.ArrayList;
import java.util.List;

public final class MusicListVM extends AndroidViewModel {

    private final MutableLiveData<RspOst.DataBean> mData;

    public final MutableLiveData<RspOst.DataBean> getMData() {
        return mData;
    }

    public final List<Music> parse(List<RspOst.DataBean.TracksBean> tracks) {
        List<Music> musicList = new ArrayList();
        for (RspOst.DataBean.TracksBean track : tracks) {
            Music music = new Music();
            music.id = track.getId();
            music.title = track.getTitle();
            music.sort = track.getSort();
            music.artist = track.getArtist();
            music.duration = (long) track.getDuration();
            List<String> urls = track.getUrls();
            // Only the first URL is kept; a track with no URLs gets a null playUrl.
            music.playUrl = urls != null && !urls.isEmpty() ? urls.get(0) : null;
            musicList.add(music);
        }
        return musicList;
    }

    /**
     * Each call builds a new service; a reply is posted only when err_code is 0, so a non-zero
     * code leaves the LiveData unchanged and observers are not called, while a failure posts null.
     */
    public final void request(int id) {
        MusicListService mService = new MusicListService();
        mService.getOst(id, new CallBack<RspOst>() {
            @Override
            public void response(RspOst rsp) {
                if (rsp.getErr_code() == 0) {
                    getMData().setValue(rsp.getData());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                getMData().setValue(null);
            }
        });
    }

    public MusicListVM(Application application) {
        super(application);
        // Starts empty, which is how onCreate tells a fresh view model that still needs a request.
        mData = new MutableLiveData<>();
    }
}
