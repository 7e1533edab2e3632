/*
 * Groups every download task known to DownloadManager into albums and publishes them through
 * albumList for the download list screen. getTaskList gathers the unfinished and finished tasks
 * and hands them to handleDownloadTask, which rebuilds albumMap from scratch and publishes the
 * downloading album first, then one album per show. The selection, edit-mode and delete methods
 * change the Album objects of the published list in place and then set the same list again so
 * observers redraw. invalidateAlbum applies progress events to the tasks of the first listed album
 * only.
 */
package com.app.mine.download.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.downloadcenter.DownloadBean;
import com.app.downloadcenter.DownloadEvent;
import com.app.downloadcenter.DownloadManager;
import com.app.extended.ExtendedKt;
import com.app.mine.download.Album;
import com.app.mine.download.DownloadListActivity;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Metadata
public final class DownloadAlbumViewModel extends AndroidViewModel {
    /**
     * Rebuilt only by handleDownloadTask; deleteAlbum removes entries from this same list object
     * rather than replacing it.
     */
    public final MutableLiveData<ArrayList<Album>> albumList = new MutableLiveData<>();
    /**
     * Keyed by show id, plus the shared KEY_DOWNLONGING key for unfinished tasks; cleared at the
     * start of every rebuild, so it only mirrors the latest getTaskList call.
     */
    public final HashMap<Integer, Album> albumMap = new HashMap<>();
    public MutableLiveData<Boolean> isEdit = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isEdit() {
        return isEdit;
    }

    public final void setEdit(MutableLiveData<Boolean> mutableLiveData) {
        this.isEdit = mutableLiveData;
    }

    public final MutableLiveData<ArrayList<Album>> getAlbumList() {
        return this.albumList;
    }

    public DownloadAlbumViewModel(Application application) {
        super(application);
    }

    /**
     * Unfinished tasks are added before finished ones, so the downloading album's cover image
     * comes from the first task of getDownloadingList. Because it ends in LiveData.setValue, this
     * must run on the main thread.
     */
    public final void getTaskList() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(DownloadManager.Companion.getInstance().getDownloadingList());
        arrayList.addAll(DownloadManager.Companion.getDownloadedList());
        handleDownloadTask(arrayList);
    }

    // Unfinished tasks share one "downloading" album; finished ones are grouped per show.
    private final void handleDownloadTask(List<DownloadBean> list) {
        this.albumMap.clear();
        for (DownloadBean downloadBean : list) {
            // Any state other than 4 counts as unfinished, so a failed or paused task also goes
            // into the downloading album.
            if (downloadBean.getDownLoadState() != 4) {
                if (this.albumMap.containsKey(DownloadListActivity.Companion.getKEY_DOWNLONGING())) {
                    Album album = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
                    if (album != null) {
                        album.addTask(downloadBean);
                    }
                } else {
                    Album album = new Album();
                    album.setType(Album.Companion.getTYPE_DOWNLODING());
                    album.setName("正在缓存");
                    // Only the first unfinished task met sets the cover; later tasks are just
                    // appended.
                    album.setImageUrl(downloadBean.getImageUrl());
                    album.addTask(downloadBean);
                    album.setId(DownloadListActivity.Companion.getKEY_DOWNLONGING());
                    this.albumMap.put(DownloadListActivity.Companion.getKEY_DOWNLONGING(), album);
                }
            } else if (this.albumMap.containsKey(downloadBean.getShowId())) {
                Album album = this.albumMap.get(downloadBean.getShowId());
                if (album != null) {
                    album.addTask(downloadBean);
                }
            } else {
                Album album = new Album();
                // Category 1 makes a single-item album; every other category value makes a
                // multi-item one.
                album.setType(downloadBean.getCategory() == 1 ? Album.Companion.getTYPE_SINGLE() : Album.Companion.getTYPE_MULTIPLE());
                album.setName(downloadBean.getShowName());
                album.setImageUrl(downloadBean.getImageUrl());
                album.addTask(downloadBean);
                album.setId(downloadBean.getShowId());
                this.albumMap.put(downloadBean.getShowId(), album);
            }
        }
        ArrayList<Album> arrayList = new ArrayList<>();
        // The downloading album is listed first only when it holds at least one file, so with no
        // unfinished tasks index 0 is a show album.
        if (this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING()) != null) {
            Album album2 = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
            if (album2 == null || album2.getFileNum() != 0) {
                Album album3 = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
                if (album3 == null) {
                    return;
                }
                arrayList.add(album3);
            }
        }
        // Show albums follow in HashMap iteration order, which is neither by show id nor by the
        // order tasks arrived.
        for (Map.Entry<Integer, Album> entry : this.albumMap.entrySet()) {
            int intValue = entry.getKey().intValue();
            Album value = entry.getValue();
            if (intValue != DownloadListActivity.Companion.getKEY_DOWNLONGING()) {
                arrayList.add(value);
            }
        }
        this.albumList.setValue(arrayList);
    }

    /**
     * Reads index 0 on the assumption that it is the downloading album; when that album is absent,
     * the tasks of whichever show album is first are matched instead.
     */
    public final void invalidateAlbum(DownloadEvent downloadEvent) {
        List<DownloadBean> downloadList;
        Album album;
        ArrayList<Album> value = this.albumList.getValue();
        if (value != null && !value.isEmpty() && (album = value.get(0)) != null) {
            downloadList = album.getDownloadList();
        } else {
            downloadList = null;
        }
        if (downloadList != null) {
            for (DownloadBean downloadBean : downloadList) {
                if (downloadBean.getDownLoadId() == downloadEvent.getDownloadData().getDownLoadId()) {
                    // Byte counts are copied only for state 3 events; state and id are copied for
                    // any matching task.
                    if (downloadEvent.getDownloadData().getDownLoadState() == 3) {
                        downloadBean.setSoFarBytes(downloadEvent.getDownloadData().getSoFarBytes());
                        downloadBean.setTotalBytes(downloadEvent.getDownloadData().getTotalBytes());
                    }
                    downloadBean.setDownLoadState(downloadEvent.getDownloadData().getDownLoadState());
                    downloadBean.setDownLoadId(downloadEvent.getDownloadData().getDownLoadId());
                }
            }
        }
        MutableLiveData<ArrayList<Album>> mutableLiveData = this.albumList;
        // Setting the same list again is what notifies observers, since only fields inside it
        // changed.
        mutableLiveData.setValue(mutableLiveData.getValue());
    }

    /**
     * With no published list it sets null again and checks nothing.
     */
    public final void selectAllAlbum() {
        ArrayList<Album> value = this.albumList.getValue();
        if (value != null) {
            for (Album album : value) {
                album.setCheck(true);
            }
        }
        this.albumList.setValue(value);
    }

    /**
     * true turns on edit mode for every album; false turns it off and clears any checks so none
     * survive into the next edit session.
     */
    public final void reStart(boolean z) {
        ArrayList<Album> value = this.albumList.getValue();
        if (value != null) {
            for (Album album : value) {
                if (!z && album.isCheck()) {
                    album.setCheck(false);
                }
                album.setEdit(z);
            }
        }
        this.albumList.setValue(value);
    }

    /**
     * Checked albums are removed through the iterator, which avoids a
     * ConcurrentModificationException, and each one deletes its own tasks before removal. A toast
     * is shown when nothing was checked, but the list is published either way.
     */
    public final void deleteAlbum() {
        boolean z = false;
        ArrayList<Album> value = this.albumList.getValue();
        Iterator<Album> it = value != null ? value.iterator() : null;
        if (it != null) {
            while (it.hasNext()) {
                Album next = it.next();
                Album album = next;
                if (album.isCheck()) {
                    z = true;
                    album.deleteAllTask();
                    it.remove();
                }
            }
        }
        this.albumList.setValue(value);
        if (!z) {
            ExtendedKt.toast("请选择一个选项进行删除");
        }
    }
}
