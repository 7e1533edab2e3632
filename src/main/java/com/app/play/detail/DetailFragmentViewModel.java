/*
 * Holds the observable state that a detail screen binds to for its download area, and drives the
 * title shown by the shared DetailFragmentHeadViewModel. The screen passes a position integer to
 * setTitle and initAllView, and both branch on its value. For position 5, initAllView hides the
 * bottom container while setTitle shows it, so the container's final visibility depends on which
 * of the two runs last. showDownloadNum updates a count badge, and downloadAllVideos only posts an
 * event for other subscribers to act on.
 */
package com.app.play.detail;

import android.app.Activity;
import android.text.format.Formatter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.downloadcenter.DownloadHelper;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;

import org.greenrobot.eventbus.EventBus;

public final class DetailFragmentViewModel {
   /**
    * Neither event name is final, and the Companion getters read whatever value the field holds
    * when they are called.
    */
   public static String ON_CHECK_DOWNLOAD = "on_check_download";
   public static String ON_DOWNLOAD_ALL = "on_download_all";
   public static final DetailFragmentViewModel.Companion Companion = new DetailFragmentViewModel.Companion();
   /**
    * These fields are public and also have setters that replace the observable object itself, so
    * listeners registered on the old object get no further changes.
    */
   public ObservableBoolean mBottomContainerVisibility;
   public ObservableField<String> mDownNumText;
   public ObservableBoolean mDownNumVisibility;
   public ObservableInt mSpaceProgress;
   public ObservableInt mSpaceProgressMax;
   public ObservableField<String> mSpaceText;
   public final Activity mActivity;
   public final DetailFragmentHeadViewModel mDetailFragmentHeadViewModel;

   /**
    * Posts to the default EventBus and changes no state here; the download work is done by
    * whatever subscribes to ON_DOWNLOAD_ALL.
    */
   public final void downloadAllVideos() {
      EventBus.getDefault().post(new EventMessage<Object>(ON_DOWNLOAD_ALL));
   }

   public final ObservableBoolean getMBottomContainerVisibility() {
      return this.mBottomContainerVisibility;
   }

   public final ObservableField<String> getMDownNumText() {
      return this.mDownNumText;
   }

   public final ObservableBoolean getMDownNumVisibility() {
      return this.mDownNumVisibility;
   }

   public final ObservableInt getMSpaceProgress() {
      return this.mSpaceProgress;
   }

   public final ObservableInt getMSpaceProgressMax() {
      return this.mSpaceProgressMax;
   }

   public final ObservableField<String> getMSpaceText() {
      return this.mSpaceText;
   }

   /**
    * Only position 5 fills the storage fields; any other value just shows the head title and
    * leaves the bottom container and space fields as they were.
    */
   public final void initAllView(int currentPosition) {
      if (currentPosition == 5) {
         this.mBottomContainerVisibility.set(false);
         this.mDetailFragmentHeadViewModel.getMTitleVisibility().set(false);
         // The maximum is reset on every call, so the value from DownloadHelper is always read
         // against a scale of 100.
         this.mSpaceProgressMax.set(100);
         this.mSpaceProgress.set(DownloadHelper.Companion.getProgress());
         StringBuilder builder = new StringBuilder();
         // The formatted size is appended directly after this label, with no separator.
         builder.append("可用空间");
         String availableSize = Formatter.formatFileSize(this.mActivity, DownloadHelper.Companion.getSdAvailableSize());
         builder.append(availableSize);
         String spaceText = builder.toString();
         this.mSpaceText.set(spaceText);
      } else {
         this.mDetailFragmentHeadViewModel.getMTitleVisibility().set(true);
      }
   }

   public final void jumpDownload() {
      ExtendedKt.toast("请升级新版本");
   }

   public final void setMBottomContainerVisibility(ObservableBoolean mBottomContainerVisibility) {
      this.mBottomContainerVisibility = mBottomContainerVisibility;
   }

   public final void setMDownNumText(ObservableField<String> mDownNumText) {
      this.mDownNumText = mDownNumText;
   }

   public final void setMDownNumVisibility(ObservableBoolean mDownNumVisibility) {
      this.mDownNumVisibility = mDownNumVisibility;
   }

   public final void setMSpaceProgress(ObservableInt mSpaceProgress) {
      this.mSpaceProgress = mSpaceProgress;
   }

   public final void setMSpaceProgressMax(ObservableInt mSpaceProgressMax) {
      this.mSpaceProgressMax = mSpaceProgressMax;
   }

   public final void setMSpaceText(ObservableField<String> mSpaceText) {
      this.mSpaceText = mSpaceText;
   }

   /**
    * Values other than 3, 4 and 5 leave the previous title in place, and position 5 also shows the
    * bottom container.
    */
   public final void setTitle(int currentPosition) {
      switch(currentPosition) {
      case 3:
         this.mDetailFragmentHeadViewModel.getMTitleText().set("剧集");
         break;
      case 4:
         this.mDetailFragmentHeadViewModel.getMTitleText().set("猜你喜欢");
         break;
      case 5:
         this.mDetailFragmentHeadViewModel.getMTitleText().set("下载");
         this.mBottomContainerVisibility.set(true);
      }

   }

   /**
    * A zero count hides the badge and keeps the old text; any other count, negative included, is
    * shown as a decimal string, so 12 becomes "12".
    */
   public final void showDownloadNum(int totalCount) {
      if (totalCount == 0) {
         this.mDownNumVisibility.set(false);
      } else {
         this.mDownNumVisibility.set(true);
         this.mDownNumText.set(String.valueOf(totalCount));
      }

   }

   /**
    * The initial state has the badge hidden with empty text, progress at 0 of 100, empty space
    * text and the bottom container hidden.
    */
   public DetailFragmentViewModel(Activity mActivity, DetailFragmentHeadViewModel mDetailFragmentHeadViewModel) {
      super();
      this.mActivity = mActivity;
      this.mDetailFragmentHeadViewModel = mDetailFragmentHeadViewModel;
      this.mDownNumText = new ObservableField<>("");
      this.mDownNumVisibility = new ObservableBoolean(false);
      this.mSpaceProgress = new ObservableInt(0);
      this.mSpaceProgressMax = new ObservableInt(100);
      this.mSpaceText = new ObservableField<>("");
      this.mBottomContainerVisibility = new ObservableBoolean(false);
   }

   /**
    * Provides getters for the two static event names.
    */
   public static final class Companion {
      public final String getON_CHECK_DOWNLOAD() {
         return DetailFragmentViewModel.ON_CHECK_DOWNLOAD;
      }

      public final String getON_DOWNLOAD_ALL() {
         return DetailFragmentViewModel.ON_DOWNLOAD_ALL;
      }

      public Companion() {
      }
   }
}
