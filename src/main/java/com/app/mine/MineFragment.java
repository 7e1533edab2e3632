/*
 * Builds the personal page around one inflated binding that is kept for the fragment's life and
 * handed back on later view creations. initView runs once per binding: it wires click handlers
 * that route to app schemes, some of which also send analytics, and it sets up horizontal lists
 * for history, services and followed videos. A fragment-scoped MineVM supplies history, the
 * current user and followed videos as LiveData observed with the fragment as owner. onResume asks
 * it to refresh, and those observers then push fresh data into the adapters and the header. The
 * services list comes once from the cached app config and is shown only when it is non-empty.
 */
package com.app.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.BaseFragment;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.base.BaseSimpleAdapter;
import com.app.customevent.EventPost;
import com.app.data.entity.VideoItem;
import com.app.data.source.AppConfigManager;
import com.app.databinding.FragmentMineBinding;
import com.app.databinding.LayoutTitleBinding;
import com.app.extended.ExtendedKt;
import com.app.libuser.bean.User;
import com.app.mine.myFollowedVideo.MineFollowedVideoAdapter;
import com.app.mine.record.MyHistoryWatchAdapter;
import com.app.mine.viewmodel.MineVM;
import com.app.mine.wonderful.MyWonderfulAdapter;
import com.app.route.RouterManager;
import com.app.service.response.RspConfig;
import com.app.service.response.RspFollowedVideo;
import com.app.util.FeedbackUtil;
import com.app.util.SharedPreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class MineFragment extends BaseFragment {
   
   /**
    * Reads the two static strings through getters; the fields are not final, so the getters return
    * whatever value is current.
    */
   public static final Companion Companion = new Companion();
   
   public static String REFRESH = "refresh";
   
   public static String USER_INFO_REFRESH_BROADCAST = "com.app.REFRESH_USER_INFO_BROADCAST";
   
   /**
    * Set on the first onCreateView and never cleared here; a non-null value means initView has
    * already run, so listeners and observers are not registered a second time.
    */
   public FragmentMineBinding mBinding;
   
   public MineFollowedVideoAdapter mMineFollowedVideoAdapter;
   
   public MyWonderfulAdapter mMyWonderfulAdapter;
   
   /**
    * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment instance rather
    * than to the host activity.
    */
   public MineVM mMineVM;
   
   /**
    * Fed by the history LiveData observer registered in initView.
    */
   public MyHistoryWatchAdapter mAdapter;
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A kept binding means the view is being created again; its root may still sit in the
      // previous container, and adding a view that already has a parent throws
      // IllegalStateException, so it is detached first.
      if (this.mBinding != null) {
         // Reuse the existing view: detach it from its previous parent first
         RelativeLayout root = this.mBinding.getRoot();
         ViewParent parent = root != null ? root.getParent() : null;
         ViewGroup parentGroup = (ViewGroup) parent;
         if (parentGroup != null) {
            FragmentMineBinding binding = this.mBinding;
            parentGroup.removeView(binding != null ? binding.getRoot() : null);
         }
      } else {
         // Inflated without the container; the framework attaches the returned root itself.
         this.mBinding = FragmentMineBinding.inflate(this.getLayoutInflater());
         // Must come before initView, which throws IllegalStateException when mMineVM is still
         // null.
         this.mMineVM = ViewModelProviders.of(this).get(MineVM.class);
         this.initView();
      }

      FragmentMineBinding currentBinding = this.mBinding;
      // The same root object is returned on every call once the binding exists.
      return currentBinding != null ? currentBinding.getRoot() : null;
   }
   
   private final void goIntegral() {
      RouterManager.INSTANCE.handleScheme("hjsq://integral");
   }
   
   /**
    * Needs the fragment to be attached, because each getActivity() check below throws
    * NullPointerException on null. Entries hidden in review mode stay hidden, since nothing later
    * in this method makes them visible again.
    */
   private final void initView() {
      // Hide these entries while the app is in review
      if (SharedPreferencesUtils.INSTANCE.getInReview()) {
         FragmentMineBinding binding = this.mBinding;
         if (binding != null) {
            LinearLayout checkIn = binding.checkIn;
            if (checkIn != null) {
               // 8 is View.GONE, so hidden entries take no layout space; every hide in this method
               // uses this value.
               checkIn.setVisibility(8);
            }
            LinearLayout history = binding.history;
            if (history != null) {
               history.setVisibility(8);
            }
            RecyclerView rvHistory = binding.rvHistory;
            if (rvHistory != null) {
               rvHistory.setVisibility(8);
            }
            LinearLayout myFavs = binding.myFavs;
            if (myFavs != null) {
               myFavs.setVisibility(8);
            }
            RecyclerView rvFav = binding.rvFav;
            if (rvFav != null) {
               rvFav.setVisibility(8);
            }
            LinearLayout download = binding.download;
            if (download != null) {
               download.setVisibility(8);
            }
         }
      }

      // Captured once and reused for the rest of the method; click listeners below are still
      // attached to entries hidden above.
      FragmentMineBinding binding = this.mBinding;
      if (binding != null) {
         LayoutTitleBinding viewTitle = binding.viewTitle;
         if (viewTitle != null) {
            TextView title = viewTitle.title;
            if (title != null) {
               title.setText("我的");
            }
            RelativeLayout btnBack = viewTitle.btnBack;
            if (btnBack != null) {
               // Only the back button is hidden; the title bar itself stays visible.
               btnBack.setVisibility(8);
            }
         }
      }

      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         throw new NullPointerException();
      }
      this.mAdapter = new MyHistoryWatchAdapter(activity);
      LinearLayoutManager historyManager = new LinearLayoutManager(this.getActivity());
      // 0 is the horizontal orientation; all three lists here scroll sideways.
      historyManager.setOrientation(0);
      if (binding != null) {
         RecyclerView rvHistory = binding.rvHistory;
         if (rvHistory != null) {
            rvHistory.setLayoutManager(historyManager);
            rvHistory.setAdapter(this.mAdapter);
         }
      }

      if (binding != null) {
         LinearLayout download = binding.download;
         if (download != null) {
            // Each listener delegates to a method below that routes a scheme, so changing a
            // destination means editing only that method.
            download.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.myDownload();
               }
            });
         }

         LinearLayout comment = binding.comment;
         if (comment != null) {
            comment.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.goMyComment();
               }
            });
         }

         LinearLayout setting = binding.setting;
         if (setting != null) {
            setting.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.setting();
               }
            });
         }

         LinearLayout history = binding.history;
         if (history != null) {
            history.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.historyVideo();
               }
            });
         }

         LinearLayout myFavs = binding.myFavs;
         if (myFavs != null) {
            myFavs.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.favoriteVideo();
               }
            });
         }

         RelativeLayout login = binding.login;
         if (login != null) {
            login.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.login();
               }
            });
         }

         LinearLayout myThread = binding.myThread;
         if (myThread != null) {
            myThread.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.goMineThread();
               }
            });
         }

         LinearLayout feedback = binding.feedback;
         if (feedback != null) {
            feedback.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  // The activity is read again at click time, and the click does nothing if the
                  // fragment has been detached, unlike the setup path, which throws.
                  FragmentActivity current = MineFragment.this.getActivity();
                  if (current != null) {
                     FeedbackUtil.INSTANCE.goToFeedBack(current);
                  }
               }
            });
         }

         LinearLayout checkIn = binding.checkIn;
         if (checkIn != null) {
            checkIn.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  MineFragment.this.goIntegral();
               }
            });
         }

         LinearLayout upload = binding.upload;
         if (upload != null) {
            upload.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  // Upload routes directly and sends no analytics event.
                  RouterManager.INSTANCE.handleScheme("hjsq://upload_video");
               }
            });
         }
      }

      MineVM viewModel = this.mMineVM;
      if (viewModel == null) {
         throw new IllegalStateException("mMineVM has not been initialized");
      }
      // With the fragment as LifecycleOwner, updates are delivered only while it is at least
      // started, and the observer is removed when the fragment is destroyed.
      viewModel.getMHistoryVideos().observe(this, new Observer<ArrayList<VideoItem>>() {
         @Override
         public final void onChanged(ArrayList<VideoItem> it) {
            BaseSimpleAdapter adapter = MineFragment.this.mAdapter;
            if (adapter != null) {
               adapter.setDatas(it);
            }
         }
      });
      viewModel.getMUser().observe(this, new Observer<User>() {
         @Override
         public final void onChanged(User it) {
            FragmentMineBinding userBinding = MineFragment.this.mBinding;
            if (userBinding == null) {
               return;
            }
            TextView userName = userBinding.userName;
            SimpleDraweeView ivAvatar = userBinding.ivAvatar;
            // A null user is treated as logged out: the name shows a login prompt and the avatar
            // image is reset.
            if (it != null) {
               if (userName != null) {
                  ExtendedKt.textEmoji(userName, it.getUsername());
               }
               if (ivAvatar != null) {
                  ivAvatar.setImageURI(Uri.parse(it.getAvatar()), null);
               }
            } else {
               if (userName != null) {
                  userName.setText("点击登录");
               }
               if (ivAvatar != null) {
                  ivAvatar.setImageURI(Uri.parse(""), null);
               }
            }
         }
      });

      // Services are read once from the cached config. Any null along config, data or services
      // changes nothing, so the section keeps its layout visibility. An empty list hides the
      // section; a list of three services shows it with three items in the adapter.
      RspConfig configInfo = AppConfigManager.Companion.getInstance().getConfigInfo();
      if (configInfo != null) {
         RspConfig.DataBean data = configInfo.getData();
         if (data != null) {
            List<RspConfig.DataBean.ServicesBean> services = data.getServices();
            if (services != null) {
               if (!services.isEmpty()) {
                  if (binding != null) {
                     LinearLayout llWonderfulLife = binding.llWonderfulLife;
                     if (llWonderfulLife != null) {
                        // 0 is View.VISIBLE.
                        llWonderfulLife.setVisibility(0);
                     }
                  }

                  FragmentActivity wonderfulActivity = this.getActivity();
                  if (wonderfulActivity == null) {
                     throw new NullPointerException();
                  }
                  this.mMyWonderfulAdapter = new MyWonderfulAdapter(wonderfulActivity);
                  LinearLayoutManager wonderfulManager = new LinearLayoutManager(this.getActivity());
                  wonderfulManager.setOrientation(0);
                  if (binding != null) {
                     RecyclerView rvWonderfulLife = binding.rvWonderfulLife;
                     if (rvWonderfulLife != null) {
                        rvWonderfulLife.setLayoutManager(wonderfulManager);
                        rvWonderfulLife.setAdapter(this.mMyWonderfulAdapter);
                     }
                  }

                  BaseSimpleAdapter wonderfulAdapter = this.mMyWonderfulAdapter;
                  if (wonderfulAdapter != null) {
                     wonderfulAdapter.setDatas(services);
                  }
               } else {
                  if (binding != null) {
                     LinearLayout llWonderfulLife = binding.llWonderfulLife;
                     if (llWonderfulLife != null) {
                        llWonderfulLife.setVisibility(8);
                     }
                  }
               }
            }
         }
      }

      // A third attachment check; this list is set up whether or not the services section was
      // shown.
      FragmentActivity followedActivity = this.getActivity();
      if (followedActivity == null) {
         throw new NullPointerException();
      }
      this.mMineFollowedVideoAdapter = new MineFollowedVideoAdapter(followedActivity);
      LinearLayoutManager favManager = new LinearLayoutManager(this.getActivity());
      favManager.setOrientation(0);
      if (binding != null) {
         RecyclerView rvFav = binding.rvFav;
         if (rvFav != null) {
            rvFav.setLayoutManager(favManager);
            rvFav.setAdapter(this.mMineFollowedVideoAdapter);
         }
      }

      // Read again, with the same check as before, before the followed-videos observer is
      // registered.
      viewModel = this.mMineVM;
      if (viewModel == null) {
         throw new IllegalStateException("mMineVM has not been initialized");
      }
      viewModel.getMFollowedVideos().observe(this, new Observer<List<RspFollowedVideo.DataBean>>() {
         @Override
         public final void onChanged(List<RspFollowedVideo.DataBean> it) {
            BaseSimpleAdapter adapter = MineFragment.this.mMineFollowedVideoAdapter;
            if (adapter != null) {
               adapter.setDatas(it);
            }
         }
      });
   }
   
   /**
    * Routes first, then reports the click to two trackers; the MobclickAgent event id comes from
    * EventPost rather than a literal.
    */
   public final void favoriteVideo() {
      RouterManager.INSTANCE.handleScheme("hjsq://favorite");
      AnalyticsTracker.sendEvent(this.getActivity(), "con_myfavorite", null);
      MobclickAgent.onEvent(this.getActivity(), EventPost.INSTANCE.getCON_MYFAVORITE());
   }
   
   public final void goMineThread() {
      RouterManager.INSTANCE.handleScheme("hjsq://thread_mine");
   }
   
   public final void goMyComment() {
      RouterManager.INSTANCE.handleScheme("hjsq://post_mine");
   }
   
   /**
    * Reports to both trackers, each under its own event name.
    */
   public final void historyVideo() {
      RouterManager.INSTANCE.handleScheme("hjsq://history");
      AnalyticsTracker.sendEvent(this.getActivity(), "fun_lastview", null);
      MobclickAgent.onEvent(this.getActivity(), "click_last_play");
   }
   
   /**
    * Tapping the header login area routes to the user_profile scheme and reports a login event.
    */
   public final void login() {
      RouterManager.INSTANCE.handleScheme("hjsq://user_profile");
      AnalyticsTracker.sendEvent(this.getActivity(), "con_login", null);
   }
   
   public final void myDownload() {
      RouterManager.INSTANCE.handleScheme("hjsq://download_list");
      AnalyticsTracker.sendEvent(this.getActivity(), "con_mydownloads", null);
   }
   
   /**
    * Refreshes on every resume, so returning from any page routed to above reloads the data.
    * Results reach the views only through the observers registered in initView, which has already
    * run because onCreateView comes before onResume.
    */
   @Override
   public void onResume() {
      super.onResume();
      MineVM viewModel = this.mMineVM;
      if (viewModel == null) {
         throw new IllegalStateException("mMineVM has not been initialized");
      }
      viewModel.refresh();
   }
   
   /**
    * Opens settings through its scheme and sends one analytics event.
    */
   public final void setting() {
      RouterManager.INSTANCE.handleScheme("hjsq://setting");
      AnalyticsTracker.sendEvent(this.getActivity(), "con_setting", null);
   }
   
   /**
    * Getters for REFRESH and USER_INFO_REFRESH_BROADCAST; this class defines them but does not use
    * them.
    */
   public static final class Companion {

      public Companion() {
      }
      
      public final String getREFRESH() {
         return MineFragment.REFRESH;
      }
      
      public final String getUSER_INFO_REFRESH_BROADCAST() {
         return MineFragment.USER_INFO_REFRESH_BROADCAST;
      }
   }
}
