/*
 * Serializable group of download tasks shown as one entry in the download center: either the
 * single album of unfinished tasks or one album per show. The task list drives everything else:
 * the file count is its size, and the file size is summed from it again on each read. addTask and
 * removeTask match tasks by id. deleteAllTask also cancels or removes each task in DownloadManager
 * and deletes its database row before dropping it from the list.
 */
package com.app.mine.download;

import com.app.db.DbBizService;
import com.app.downloadcenter.DownloadBean;
import com.app.downloadcenter.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Album implements java.io.Serializable {
   public static final int TYPE_DOWNLODING = 0;
   public static int TYPE_SINGLE = 1;
   public static int TYPE_MULTIPLE = 2;
   public static final Album.Companion Companion = new Album.Companion();
   public int id;
   public boolean isCheck;
   public boolean isEdit;
   /**
    * Not read by getFileNum, which returns the list size instead.
    */
   public int mFileNum;
   public long mFileSize;
   public int type;
   public String name = "";
   public String imageUrl = "";
   public List<DownloadBean> mDownloadList = new ArrayList<>();

   // sums the total bytes of all tasks and caches the result in mFileSize
   private final long getAlbumFileSize() {
      long totalBytes = 0L;
      for (DownloadBean bean : this.mDownloadList) {
         totalBytes += bean.getTotalBytes();
      }

      // Example: tasks of 100 and 250 bytes give 350, which overwrites any value stored earlier
      // through setFileSize.
      return this.mFileSize = totalBytes;
   }

   // adds the task unless a task with the same id is already in the album
   public final void addTask(DownloadBean bean) {
      if (bean == null) {
         return;
      }

      for (DownloadBean existing : this.mDownloadList) {
         if (bean.getId() == existing.getId()) {
            return;
         }
      }

      this.mDownloadList.add(bean);
   }

   public final void clearTask() {
      this.mDownloadList.clear();
   }

   public final void deleteAllTask() {
      // An explicit iterator lets each task be removed while walking the list without a
      // ConcurrentModificationException.
      Iterator<DownloadBean> iterator = this.mDownloadList.iterator();
      while (iterator.hasNext()) {
         DownloadBean bean = iterator.next();
         // state 4 means the download has finished
         if (bean.getDownLoadState() != 4) {
            DownloadManager.Companion.getInstance().clear(bean);
         } else {
            DownloadManager.Companion.getInstance().removeDownloadedTask(bean);
         }
         // The database row is deleted in both branches, keyed by the task id.
         DbBizService.Companion.get().deleteDownloadTask(bean.getId());
         iterator.remove();
      }
   }

   public final List<DownloadBean> getDownloadList() {
      return this.mDownloadList;
   }

   // first task whose state is 3, or null if there is none
   public final DownloadBean getDownloadingTask() {
      for (DownloadBean bean : this.mDownloadList) {
         if (bean.getDownLoadState() == 3) {
            return bean;
         }
      }

      return null;
   }

   public final int getFileNum() {
      return this.mDownloadList.size();
   }

   public final long getFileSize() {
      return this.getAlbumFileSize();
   }

   public final int getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getName() {
      return this.name;
   }

   public final int getType() {
      return this.type;
   }

   public final boolean isCheck() {
      return this.isCheck;
   }

   public final boolean isEdit() {
      return this.isEdit;
   }

   /**
    * Collects the position of every task with the same id, then removes them from the highest
    * index down, so earlier removals do not shift positions still waiting to be removed; for [x,
    * y, x] index 2 goes first, then index 0.
    */
   public final void removeTask(DownloadBean downloadTask) {
      List<Integer> matchingIndices = new ArrayList<>();
      for (int i = 0; i < this.mDownloadList.size(); i++) {
         if (downloadTask.getId() == this.mDownloadList.get(i).getId()) {
            matchingIndices.add(i);
         }
      }

      for (int j = matchingIndices.size() - 1; j >= 0; j--) {
         int index = matchingIndices.get(j);
         // index is an int, so this calls List.remove(int) by position rather than remove(Object).
         this.mDownloadList.remove(index);
      }
   }

   public final void setCheck(boolean isCheck) {
      this.isCheck = isCheck;
   }

   /**
    * Stores the given list reference itself, so later changes through either reference affect the
    * album.
    */
   public final void setDownloadList(List<DownloadBean> downloadList) {
      this.mDownloadList = downloadList;
   }

   public final void setEdit(boolean isEdit) {
      this.isEdit = isEdit;
   }

   public final void setFileSize(long fileSize) {
      this.mFileSize = fileSize;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setType(int type) {
      this.type = type;
   }

   /**
    * Static accessors for the type constants, used by the view model both to set Album.type and to
    * compare against it.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getTYPE_DOWNLODING() {
         return Album.TYPE_DOWNLODING;
      }

      public final int getTYPE_MULTIPLE() {
         return Album.TYPE_MULTIPLE;
      }

      public final int getTYPE_SINGLE() {
         return Album.TYPE_SINGLE;
      }
   }
}
