/*
 * Backs the download center screen: reads every task from DownloadManager, groups the tasks into
 * albums, and publishes the album list and the selected album's tasks through LiveData for the
 * activity. getTaskList feeds handleDownloadTask, which rebuilds albumMap and albumList.
 * selectAlbum picks one album and sets index to 2, after which deleteTask and selectAllTask work
 * on downloadList, which is that album's own task list. Edit and check flags live on the Album and
 * DownloadBean objects, and changes are republished with setValue, so these methods must run on
 * the main thread.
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
import com.app.mine.download.Album;
import com.app.mine.download.DownloadListActivity;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DownloadCenterActivityViewModel extends AndroidViewModel {
   public final MutableLiveData<ArrayList<Album>> albumList = new MutableLiveData<>();
   public final MutableLiveData<List<DownloadBean>> downloadList = new MutableLiveData<>();
   /**
    * Keyed by show id for finished albums and by KEY_DOWNLONGING for the unfinished one; rebuilt
    * by each non-empty handleDownloadTask call.
    */
   public final HashMap<Integer, Album> albumMap = new HashMap<>();
   public MutableLiveData<Integer> index = new MutableLiveData<>();
   /**
    * Starts as an empty Album with id 0 and no tasks.
    */
   public Album selectAlbum = new Album();
   public MutableLiveData<Boolean> isEdit = new MutableLiveData<>();

   public DownloadCenterActivityViewModel(Application application) {
      super(application);
   }

   // groups unfinished tasks into one album and finished tasks into albums by show
   private final void handleDownloadTask(List<? extends DownloadBean> list) {
      // A null or empty list returns at once, leaving albumMap, albumList and downloadList as they
      // were.
      if (list != null && !list.isEmpty()) {
         this.albumMap.clear();
         // Example: A (state 3, show 7), B (state 4, show 7) and C (state 4, show 9) give the
         // KEY_DOWNLONGING album [A], album 7 [B] and album 9 [C]; the first task of each group
         // supplies its image.
         for (DownloadBean bean : list) {
            if (bean.getDownLoadState() != 4) {
               if (this.albumMap.containsKey(DownloadListActivity.Companion.getKEY_DOWNLONGING())) {
                  Album album = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
                  if (album != null) {
                     album.addTask(bean);
                  }
                  continue;
               }
               Album album = new Album();
               album.setType(Album.Companion.getTYPE_DOWNLODING());
               album.setName("正在缓存");
               album.setImageUrl(bean.getImageUrl());
               album.addTask(bean);
               album.setId(DownloadListActivity.Companion.getKEY_DOWNLONGING());
               this.albumMap.put(DownloadListActivity.Companion.getKEY_DOWNLONGING(), album);
               continue;
            }
            if (this.albumMap.containsKey(bean.getShowId())) {
               Album album = this.albumMap.get(bean.getShowId());
               if (album != null) {
                  album.addTask(bean);
               }
               continue;
            }
            Album album = new Album();
            album.setType(bean.getCategory() == 1 ? Album.Companion.getTYPE_SINGLE()
                  : Album.Companion.getTYPE_MULTIPLE());
            album.setName(bean.getShowName());
            album.setImageUrl(bean.getImageUrl());
            album.addTask(bean);
            album.setId(bean.getShowId());
            this.albumMap.put(bean.getShowId(), album);
         }

         // the downloading album, if it has tasks, goes first
         ArrayList<Album> albums = new ArrayList<>();
         if (this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING()) != null) {
            Album album = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
            if (album == null || album.getFileNum() != 0) {
               Album downloadingAlbum = this.albumMap.get(DownloadListActivity.Companion.getKEY_DOWNLONGING());
               if (downloadingAlbum == null) {
                  return;
               }
               albums.add(downloadingAlbum);
            }
         }

         // After the downloading album come the rest, in HashMap iteration order, which is
         // unspecified. The KEY_DOWNLONGING entry is skipped here so it is not added twice.
         for (Map.Entry<Integer, Album> entry : this.albumMap.entrySet()) {
            int albumId = entry.getKey();
            Album album = entry.getValue();
            if (albumId == DownloadListActivity.Companion.getKEY_DOWNLONGING()) {
               continue;
            }
            albums.add(album);
         }

         this.albumList.setValue(albums);
         Integer currentIndex = this.index.getValue();
         // index 2 shows the task list of the selected album
         if (currentIndex != null && currentIndex.intValue() == 2) {
            // On the task list page, the selection is swapped for the freshly built album with the
            // same id, so downloadList shows the new objects. If that album no longer exists, the
            // old one is emptied instead.
            if (this.albumMap.get(this.selectAlbum.getId()) != null) {
               Album album = this.albumMap.get(this.selectAlbum.getId());
               if (album == null) {
                  return;
               }
               this.selectAlbum = album;
            } else {
               this.selectAlbum.clearTask();
            }
            List<DownloadBean> selectedTasks = this.selectAlbum.getDownloadList();
            if (selectedTasks != null) {
               this.downloadList.setValue(selectedTasks);
            }
         }
      }
   }

   public final void deleteAlbum() {
      // Works on the published list in place: checked albums are removed from that same ArrayList,
      // which is then set again to notify observers. albumMap keeps them until the next
      // handleDownloadTask.
      ArrayList<Album> albums = this.albumList.getValue();
      Iterator<Album> iterator;
      if (albums != null) {
         iterator = albums.iterator();
      } else {
         iterator = null;
      }

      boolean deleted = false;
      if (iterator != null) {
         while (iterator.hasNext()) {
            Album album = iterator.next();
            if (album.isCheck()) {
               deleted = true;
               album.deleteAllTask();
               iterator.remove();
            }
         }
      }

      this.albumList.setValue(albums);
      if (!deleted) {
         ExtendedKt.toast("请选择一个选项进行删除");
      }
   }

   /**
    * Deletes every checked task from DownloadManager, the database and the selected album, then
    * drops the album from albumList once it has no tasks left.
    */
   public final void deleteTask() {
      // Normally this is the selected album's own list (selectAlbum sets it), so removeTask
      // shrinks it during the loop.
      List<DownloadBean> tasks = this.downloadList.getValue();
      boolean deleted = false;
      if (tasks != null) {
         // Example with [a checked, b, c checked]: a is removed at i=0 and i comes back to 0 to
         // check b; then c is removed at i=1, and the loop ends with [b].
         for (int i = 0; i < tasks.size(); i++) {
            DownloadBean bean = tasks.get(i);
            if (bean.isCheck()) {
               if (bean.getDownLoadState() != 4) {
                  DownloadManager.Companion.getInstance().clear(bean);
               } else {
                  DownloadManager.Companion.getInstance().removeDownloadedTask(bean);
               }
               DbBizService.Companion.get().deleteDownloadTask(bean.getId());
               this.selectAlbum.removeTask(bean);
               // the removed task shifts the following ones down by one
               i--;
               deleted = true;
            }
         }
      }

      if (this.selectAlbum.getFileNum() == 0) {
         ArrayList<Album> albums = this.albumList.getValue();
         if (albums != null) {
            albums.remove(this.selectAlbum);
         }
         this.albumList.setValue(albums);
      }

      if (!deleted) {
         ExtendedKt.toast("请选择一个选项进行删除");
      } else {
         this.downloadList.setValue(this.selectAlbum.getDownloadList());
      }
   }

   public final MutableLiveData<ArrayList<Album>> getAlbumList() {
      return this.albumList;
   }

   public final MutableLiveData<List<DownloadBean>> getDownloadList() {
      return this.downloadList;
   }

   public final MutableLiveData<Integer> getIndex() {
      return this.index;
   }

   public final Album getSelectAlbum() {
      return this.selectAlbum;
   }

   /**
    * Unfinished tasks are added before finished ones, so the downloading album is created first
    * and takes its image from the first unfinished task.
    */
   public final void getTaskList() {
      ArrayList<DownloadBean> tasks = new ArrayList<>();
      tasks.addAll(DownloadManager.Companion.getInstance().getDownloadingList());
      tasks.addAll(DownloadManager.Companion.getDownloadedList());
      this.handleDownloadTask(tasks);
   }

   // updates progress and state of the matching task in the first album
   public final void invalidateAlbum(DownloadEvent message) {
      // Only albums.get(0) is searched; handleDownloadTask puts the KEY_DOWNLONGING album there
      // whenever unfinished tasks exist.
      ArrayList<Album> albums = this.albumList.getValue();
      Album album;
      List<DownloadBean> tasks;
      if (albums != null && !albums.isEmpty() && (album = albums.get(0)) != null) {
         tasks = album.getDownloadList();
      } else {
         tasks = null;
      }

      if (tasks != null) {
         for (DownloadBean bean : tasks) {
            if (bean.getDownLoadId() == message.getDownloadData().getDownLoadId()) {
               // Byte counts are copied only for state 3, the state getDownloadingTask looks for;
               // the state itself is always copied.
               if (message.getDownloadData().getDownLoadState() == 3) {
                  bean.setSoFarBytes(message.getDownloadData().getSoFarBytes());
                  bean.setTotalBytes(message.getDownloadData().getTotalBytes());
               }
               bean.setDownLoadState(message.getDownloadData().getDownLoadState());
               bean.setDownLoadId(message.getDownloadData().getDownLoadId());
            }
         }
      }

      // Setting the same values again notifies observers, because the beans were changed in place
      // and the list objects themselves did not change.
      this.albumList.setValue(this.albumList.getValue());
      this.downloadList.setValue(this.downloadList.getValue());
   }

   public final MutableLiveData<Boolean> isEdit() {
      return this.isEdit;
   }

   /**
    * Switches edit mode on every task and album. Leaving edit mode (false) also clears their check
    * marks, so a later delete starts with nothing selected.
    */
   public final void reStart(boolean edit) {
      List<DownloadBean> tasks = this.downloadList.getValue();
      if (tasks != null) {
         for (DownloadBean bean : tasks) {
            if (!edit && bean.isCheck()) {
               bean.setCheck(false);
            }
            bean.setEdit(edit);
         }
      }

      this.downloadList.setValue(tasks);
      ArrayList<Album> albums = this.albumList.getValue();
      if (albums != null) {
         for (Album album : albums) {
            if (!edit && album.isCheck()) {
               album.setCheck(false);
            }
            album.setEdit(edit);
         }
      }

      this.albumList.setValue(albums);
   }

   /**
    * Albums of unfinished tasks are shown as they are, others pass through CollectionsKt.b first. Index 2
    * then switches to the task list page.
    */
   public final void selectAlbum(Album album) {
      this.selectAlbum = album;
      List<DownloadBean> tasks = album.getDownloadList();
      if (this.selectAlbum.getType() == Album.Companion.getTYPE_DOWNLODING()) {
         this.downloadList.setValue(tasks);
      } else {
         // Kotlin's reverse works on the album's own list in place, so the album and downloadList
         // share the reversed order.
         CollectionsKt.reverse(tasks);
         this.downloadList.setValue(tasks);
      }

      this.index.setValue(2);
   }

   public final void selectAllAlbum() {
      ArrayList<Album> albums = this.albumList.getValue();
      if (albums != null) {
         for (Album album : albums) {
            album.setCheck(true);
         }
      }

      this.albumList.setValue(albums);
   }

   /**
    * Marks every task of the selected album as checked; a following deleteTask removes them all
    * and drops the album.
    */
   public final void selectAllTask() {
      List<DownloadBean> tasks = this.downloadList.getValue();
      if (tasks != null) {
         for (DownloadBean bean : tasks) {
            bean.setCheck(true);
         }
      }

      this.downloadList.setValue(tasks);
   }

   /**
    * Replaces the LiveData object itself, so observers attached to the previous object receive no
    * further values; setIndex behaves the same way.
    */
   public final void setEdit(MutableLiveData<Boolean> isEdit) {
      this.isEdit = isEdit;
   }

   public final void setIndex(MutableLiveData<Integer> index) {
      this.index = index;
   }

   public final void setSelectAlbum(Album selectAlbum) {
      this.selectAlbum = selectAlbum;
   }
}
