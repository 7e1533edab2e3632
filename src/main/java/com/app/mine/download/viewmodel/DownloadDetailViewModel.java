/*
 * Backs the task list of a single album: selectAlbum stores the album and publishes its task list,
 * and the other methods edit that published list in place and publish it again. deleteTask removes
 * the checked tasks from the download manager, the database and the album, then publishes the
 * remaining tasks. invalidateAlbum applies progress events and, for the downloading album, hides
 * tasks that have reached state 4. selectAlbum must run before deleteTask, because until then
 * selectAlbum holds an empty Album.
 */
package com.app.mine.download.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.db.DbBizService;
import com.app.downloadcenter.DownloadBean;
import com.app.downloadcenter.DownloadEvent;
import com.app.downloadcenter.DownloadManager;
import com.app.extended.ExtendedKt;
import kotlin.collections.CollectionsKt;
import com.app.mine.download.Album;
import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class DownloadDetailViewModel extends AndroidViewModel {
    public final MutableLiveData<List<DownloadBean>> downloadList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEdit = new MutableLiveData<>();
    public Album selectAlbum = new Album();

    public DownloadDetailViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<List<DownloadBean>> getDownloadList() {
        return this.downloadList;
    }

    public final MutableLiveData<Boolean> isEdit() {
        return isEdit;
    }

    public final void setEdit(MutableLiveData<Boolean> mutableLiveData) {
        this.isEdit = mutableLiveData;
    }

    public final Album getSelectAlbum() {
        return this.selectAlbum;
    }

    public final void setSelectAlbum(Album album) {
        this.selectAlbum = album;
    }

    /**
     * Checks every task of the published list; a null list is published again unchanged.
     */
    public final void selectAllTask() {
        List<DownloadBean> value = this.downloadList.getValue();
        if (value != null) {
            for (DownloadBean downloadBean : value) {
                downloadBean.setCheck(true);
            }
        }
        this.downloadList.setValue(value);
    }

    /**
     * false also clears checks, so leaving edit mode forgets the current selection.
     */
    public final void reStart(boolean z) {
        List<DownloadBean> value = this.downloadList.getValue();
        if (value != null) {
            for (DownloadBean downloadBean : value) {
                if (!z && downloadBean.isCheck()) {
                    downloadBean.setCheck(false);
                }
                downloadBean.setEdit(z);
            }
        }
        this.downloadList.setValue(value);
    }

    public final void deleteTask() {
        List<DownloadBean> value = this.downloadList.getValue();
        if (value != null) {
            // Checked tasks are collected into their own list first, so that removal works from a
            // separate list rather than from value while tasks are being removed.
            List<DownloadBean> arrayList = new ArrayList<>();
            for (DownloadBean next : value) {
                if (next.isCheck()) {
                    arrayList.add(next);
                }
            }
            boolean z = false;
            for (DownloadBean downloadBean : arrayList) {
                // Unfinished tasks, meaning any state but 4, are cleared as active downloads, and
                // finished ones are removed from the downloaded set; the database row goes in both
                // cases.
                if (downloadBean.getDownLoadState() != 4) {
                    DownloadManager.Companion.getInstance().clear(downloadBean);
                } else {
                    DownloadManager.Companion.getInstance().removeDownloadedTask(downloadBean);
                }
                DbBizService.Companion.get().deleteDownloadTask(downloadBean.getId());
                this.selectAlbum.removeTask(downloadBean);
                z = true;
            }
            if (!z) {
                ExtendedKt.toast("请选择一个选项进行删除");
            } else {
                // Publishing the shown list again without the removed tasks keeps its filtering.
                List<DownloadBean> shown = new ArrayList<>(value);
                // removeAll matches through DownloadBean.equals, so it removes the same objects
                // that were collected above.
                shown.removeAll(arrayList);
                this.downloadList.setValue(shown);
            }
        }
    }

    public final void selectAlbum(Album album) {
        this.selectAlbum = album;
        List<DownloadBean> downloadList = album.getDownloadList();
        // The downloading album's list is published as is; other albums pass through CollectionsKt.c first.
        if (this.selectAlbum.getType() == Album.Companion.getTYPE_DOWNLODING()) {
            this.downloadList.setValue(downloadList);
            return;
        }
        // reverse works in place on the album's own list, so choosing the same album twice
        // restores its order: [a, b, c] becomes [c, b, a] and then [a, b, c] again.
        CollectionsKt.reverse(downloadList);
        this.downloadList.setValue(downloadList);
    }

    public final void invalidateAlbum(DownloadEvent downloadEvent) {
        List<DownloadBean> value = this.downloadList.getValue();
        if (value != null) {
            for (DownloadBean downloadBean : value) {
                if (downloadBean.getDownLoadId() == downloadEvent.getDownloadData().getDownLoadId()) {
                    // As in the album screen, byte counts change only for state 3 events.
                    if (downloadEvent.getDownloadData().getDownLoadState() == 3) {
                        downloadBean.setSoFarBytes(downloadEvent.getDownloadData().getSoFarBytes());
                        downloadBean.setTotalBytes(downloadEvent.getDownloadData().getTotalBytes());
                    }
                    downloadBean.setDownLoadState(downloadEvent.getDownloadData().getDownLoadState());
                    downloadBean.setDownLoadId(downloadEvent.getDownloadData().getDownLoadId());
                }
            }
        }
        // The downloading album only lists tasks that have not finished yet.
        if (this.selectAlbum.getType() == Album.Companion.getTYPE_DOWNLODING()) {
            if (value != null) {
                List<DownloadBean> arrayList = new ArrayList<>();
                for (DownloadBean downloadBean2 : value) {
                    if (downloadBean2.getDownLoadState() != 4) {
                        arrayList.add(downloadBean2);
                    }
                }
                // The filtered copy is published, so a task that reaches state 4 drops out of the
                // screen but stays in the album's own list.
                value = CollectionsKt.toMutableList(arrayList);
            } else {
                value = null;
            }
        }
        this.downloadList.setValue(value);
    }
}
