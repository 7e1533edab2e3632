/*
 * Feeds a profile screen through three LiveData values: the current user, play history and
 * followed videos. refresh sets the user at once from UserInfoUtil, then starts the history and
 * followed-video requests. Their callbacks publish results later, so observers may see the new
 * user before either list.
 */
package com.app.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.entity.VideoItem;
import com.app.data.source.MineRepository;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mine.myFollowedVideo.FollowedVideoService;
import com.app.service.CallBack;
import com.app.service.response.RspFollowedVideo;

import java.util.ArrayList;
import java.util.List;

public final class MineVM extends AndroidViewModel {
   public final MutableLiveData<List<RspFollowedVideo.DataBean>> mFollowedVideos;
   public final MutableLiveData<ArrayList<VideoItem>> mHistoryVideos;
   public MineRepository mMineRepository;
   public final MutableLiveData<User> mUser;

   public final MutableLiveData<List<RspFollowedVideo.DataBean>> getMFollowedVideos() {
      return this.mFollowedVideos;
   }

   public final MutableLiveData<ArrayList<VideoItem>> getMHistoryVideos() {
      return this.mHistoryVideos;
   }

   public final MutableLiveData<User> getMUser() {
      return this.mUser;
   }

   private final void refreshFollowedVideo() {
      // Without a login no request is made, and mFollowedVideos keeps whatever value it had.
      if (!UserInfoUtil.INSTANCE.isLogin()) {
         return;
      }

      FollowedVideoService followedVideoService = new FollowedVideoService();
      followedVideoService.getFollowedVideo(new CallBack<RspFollowedVideo>() {
         @Override
         public void onError(Throwable throwable) {
         }

         @Override
         public void response(RspFollowedVideo t) {
            // Only err_code 0 publishes data; any other code, like a failure passed to onError,
            // leaves the previous list in place.
            if (t.getErr_code() == 0) {
               List<RspFollowedVideo.DataBean> data = t.getData();
               // LiveData setValue is only allowed on the main thread, so this callback has to be
               // delivered there.
               MineVM.this.getMFollowedVideos().setValue(data);
            }

         }
      });
   }

   private final void refreshHistory() {
      this.mMineRepository.getPlayHistory(6, new CallBack<ArrayList<VideoItem>>() {
         @Override
         public void onError(Throwable throwable) {
         }

         @Override
         public void response(ArrayList<VideoItem> t) {
            // Whatever list the repository returns replaces the previous history value, including
            // an empty one; errors leave the old value.
            MineVM.this.getMHistoryVideos().setValue(t);
         }
      });
   }

   public final void refresh() {
      this.mUser.setValue(UserInfoUtil.INSTANCE.getUser());
      this.refreshHistory();
      this.refreshFollowedVideo();
   }

   public MineVM(Application application) {
      super(application);
      this.mMineRepository = new MineRepository();
      this.mHistoryVideos = new MutableLiveData<>();
      this.mFollowedVideos = new MutableLiveData<>();
      this.mUser = new MutableLiveData<>();
   }
}
