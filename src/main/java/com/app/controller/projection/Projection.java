/*
 * A singleton that turns device projection actions into network requests: binding, connecting,
 * disconnecting, unbinding, renaming, pulling and sending commands, and reading device scores.
 * Each request is built from a ParamsBuilder, runs on the RxJava IO scheduler, and reports back on
 * the Android main thread, mostly through static DeviceOperateCallBack handlers. The constructor
 * registers the instance with PullCommandTimer, ControllerManager and DeviceManager, so those
 * objects can call back into pullCommand, isLogin, localAutoBind, localAutoConnect and
 * getBoundDevice. The three connect variants share one private request method and differ only in
 * the listener they pass.
 */
package com.app.controller.projection;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.app.TvApplication;
import com.app.controller.client.bean.CommandBean;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.client.device.DeviceOperateCallBack;
import com.app.controller.client.device.DeviceState;
import com.app.controller.client.projection.IBoundDeviceListener;
import com.app.controller.client.projection.ILocalAutoListener;
import com.app.controller.client.projection.IPullCommand;
import com.app.controller.client.projection.IUserInfo;
import com.app.controller.client.receiver.PullCommandTimer;
import com.app.controller.client.response.RspDevice;
import com.app.controller.client.service.ControllerManager;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.ParamsBuilder;
import com.app.service.ProjectionNetworkService;
import com.app.service.ResponseListener;
import com.app.service.request.DeviceCommandRequest;
import com.app.service.request.DeviceScoreRequest;
import com.app.service.request.ProjectionRequest;
import com.app.service.response.RspDeviceScore;
import com.app.util.Log;
import com.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the four listener interfaces so that the collaborators registered in the constructor
 * can drive it. The shared instance comes from instanceDelegate.
 */
public final class Projection implements IPullCommand, ILocalAutoListener, IUserInfo, IBoundDeviceListener {
   public static final String PROJECTION_CONFIRM = "projection_confirm";
   /**
    * Holds the static accessors. getInstance goes through here to the lazy delegate.
    */
   public static final Companion Companion;
   public static String TAG;
   public static String DEVICE_SCORE_QUERY_SUCCESS;
   /**
    * Kotlin Lazy created in the static block. The first getValue runs the initializer and builds
    * the Projection, and later calls return that same object. The default LazyKt.lazy mode is
    * synchronized.
    */
   public static final Lazy instanceDelegate;

   public static Projection getInstance() {
      return Companion.getInstance();
   }

   /**
    * Returns a new builder carrying user_id on each call, so callers can add their own keys
    * without sharing state. getConnectedDeviceScore does not use it and sends no user_id.
    */
   private final ParamsBuilder getParamBuilder() {
      ParamsBuilder paramsBuilder = new ParamsBuilder();
      paramsBuilder.add("user_id", UserInfoUtil.INSTANCE.getUserId());
      return paramsBuilder;
   }

   /**
    * When updateState is true, the device state is set to 2 and listeners are notified before the
    * request is sent. A failure reaches onBindDeviceFailure with null as its second argument.
    */
   public final void bindDevice(String authCode, boolean updateState) {
      if (updateState) {
         DeviceState.setDeviceStateAndNotify(2);
      }

      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("auth_code", authCode);
      ProjectionNetworkService.Companion.get().create(ProjectionRequest.class).bindDevice(paramBuilder.getRequestBody())
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(device -> DeviceOperateCallBack.onBindDeviceResponse(device),
                      e -> DeviceOperateCallBack.onBindDeviceFailure(e, null));
   }

   /**
    * When updateState is true, the device state is set to 4 first. The request goes through the
    * private overload, and a success also shows a debug toast that includes the response.
    */
   public final void connectDevice(long deviceId, boolean updateState) {
      if (updateState) {
         DeviceState.setDeviceStateAndNotify(4);
      }

      connectDevice(new ResponseListener<RspDevice>() {
         @Override
         public void onFail(Throwable t) {
            DeviceOperateCallBack.onConnectDeviceFailure(t, null);
         }

         @Override
         public void onSuccess(RspDevice rsp) {
            DeviceOperateCallBack.onConnectDeviceResponse(rsp);
            ToastUtils.INSTANCE.showDebug("公网连接成功--" + rsp);
         }
      }, deviceId);
   }

   /**
    * Sends user_id and device_id as the request body. Both the result code and any error go to the
    * disconnect handlers on the main thread.
    */
   public final void disconnectDevice(long deviceId) {
      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("device_id", deviceId);
      ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
              .unconnectDevice(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(code -> DeviceOperateCallBack.onDisconnectDeviceResponse(code),
                      e -> DeviceOperateCallBack.onDisconnectDeviceFailure(e, null));
   }

   /**
    * Does nothing when no user is logged in, and in that case no callback fires at all. Unlike
    * most calls here, it passes paramBuilder.build() instead of a request body.
    */
   @Override
   public void getBoundDevice() {
      if (UserInfoUtil.INSTANCE.isLogin()) {
         ParamsBuilder paramBuilder = getParamBuilder();
         ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
                 .getBoundDevice(paramBuilder.build()).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(device -> DeviceOperateCallBack.onBoundDeviceResponse(device),
                         e -> {
                            Log.INSTANCE.d(TAG, "get bound device error:" + e.getMessage());
                            DeviceOperateCallBack.onBoundDevicesFailure();
                         });
      }
   }

   /**
    * Skips the request when the connected device id is 0 or negative. A request error, a null
    * response or null data is dropped without any callback.
    */
   public final void getConnectedDeviceScore() {
      DeviceManager instance = DeviceManager.getInstance();
      long deviceId = instance.getConnectedDeviceId();
      if (deviceId > 0L) {
         ParamsBuilder paramsBuilder = new ParamsBuilder();
         paramsBuilder.add("tv_installation_id", deviceId);
         ProjectionNetworkService.Companion.get().create(DeviceScoreRequest.class)
                 .getConnectedDeviceScore(paramsBuilder.build()).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(it -> {
                    if (it != null) {
                       RspDeviceScore.DataBean bean = it.getData();
                       if (bean != null) {
                          DeviceManager.getInstance().setConnectedDeviceScore(bean.getInstallation_credit());
                          UserInfoUtil.INSTANCE.setCredit(bean.getUser_credit());
                          // Posted only after both credit setters have run, so subscribers
                          // handling DEVICE_SCORE_QUERY_SUCCESS read the updated values.
                          EventBus.getDefault().post(new EventMessage(DEVICE_SCORE_QUERY_SUCCESS));
                       }

                    }
                 }, e -> {});
      }

   }

   /**
    * Requests the bound device (only when logged in) and then tells ControllerManager that the
    * main activity was created. onDestroy sends the matching destroy notice.
    */
   public final void initDeviceState() {
      getBoundDevice();
      ControllerManager.getInstance().onMainActivityCreate();
   }

   @Override
   public boolean isLogin() {
      return UserInfoUtil.INSTANCE.isLogin();
   }

   /**
    * Does nothing for a null or empty auth code. Unlike bindDevice, it leaves the device state
    * alone and only logs errors. A result is applied only when err_code is 0 and the user is still
    * logged in when the response arrives; for example, a logout during the request means the bind
    * is dropped.
    */
   @Override
   public void localAutoBind(String authCode) {
      if (!TextUtils.isEmpty(authCode)) {
         ParamsBuilder paramBuilder = getParamBuilder();
         paramBuilder.add("auth_code", authCode);
         ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
                 .bindDevice(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(device -> {
                    if (device != null) {
                       if (device.getErr_code() == 0 && UserInfoUtil.INSTANCE.isLogin()) {
                          DeviceManager.getInstance().onAutoBindSuccess(device.getData());
                       }

                    }
                 }, e -> Log.INSTANCE.d(TAG, "auto bind error:" + e.getMessage()));
      }

   }

   /**
    * Failures are only logged. Only a success reaches DeviceOperateCallBack.
    */
   @Override
   public void localAutoConnect(long deviceId) {
      connectDevice(new ResponseListener<RspDevice>() {
         @Override
         public void onFail(Throwable t) {
            Log.INSTANCE.d(TAG, "local auto connect error:" + t.getMessage());
         }

         @Override
         public void onSuccess(RspDevice rsp) {
            DeviceOperateCallBack.onLocalAutoConnectResponse(rsp);
         }
      }, deviceId);
   }

   public final void onDestroy() {
      ControllerManager.getInstance().onMainActivityDestroy();
   }

   public final void onLoginSuccess() {
      DeviceManager.getInstance().onLoginSuccess();
   }

   public final void onLogout() {
      DeviceManager.getInstance().onLogout();
   }

   /**
    * Called through the IPullCommand registration made with PullCommandTimer. Unlike
    * pullLastCommand, it does not check that the id is positive.
    */
   @Override
   public void pullCommand(long deviceId) {
      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("device_id", deviceId);
      ProjectionNetworkService.Companion.get().create(DeviceCommandRequest.class)
              .pullCommand(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(command -> DeviceOperateCallBack.onPullCommandResponse(command),
                      e -> Log.INSTANCE.d(TAG, "pull command exception:" + e.getMessage()));
   }

   /**
    * Ids of 0 or below send nothing. The parameters go through build(), not a request body.
    */
   public final void pullLastCommand(long deviceId) {
      if (deviceId > 0L) {
         ParamsBuilder paramBuilder = getParamBuilder();
         paramBuilder.add("device_id", deviceId);
         ProjectionNetworkService.Companion.get().create(DeviceCommandRequest.class)
                 .pullLastCommand(paramBuilder.build()).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(command -> DeviceOperateCallBack.onPullLastCommandResponse(command),
                         e -> Log.INSTANCE.d(TAG, "pull last command failure:" + e.getMessage()));
      }
   }

   /**
    * A null bean is ignored. If DeviceManager reports a local connected device, the command is
    * queued in ControllerManager and nothing goes over the network. Otherwise it is posted with
    * is_async set to false.
    */
   public final void sendCommand(CommandBean bean) {
      if (bean != null) {
         DeviceManager instance = DeviceManager.getInstance();
         if (instance.isNotNullLocalConnectedDevice()) {
            ControllerManager.getInstance().addLocalCommandBean(bean);
         } else {
            ParamsBuilder paramBuilder = getParamBuilder();
            paramBuilder.add("is_async", false);
            paramBuilder.add("command", bean);
            ProjectionNetworkService.Companion.get().create(DeviceCommandRequest.class)
                    .sendCommand(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(command -> DeviceOperateCallBack.onSendCommandResponse(command),
                            e -> DeviceOperateCallBack.onSendCommandFailure(e));
         }
      }
   }

   /**
    * Fills a CommandBean with command_id 2 and hands it to sendCommand, so the same
    * local-or-network routing applies.
    */
   public final void switchChannel(int contentId, int videoId, long timestamp, String title, int contentType) {
      CommandBean commandBean = new CommandBean();
      commandBean.setContent_id(contentId);
      commandBean.setVideo_id(videoId);
      commandBean.setTimestamp(timestamp);
      commandBean.setTitle(title);
      commandBean.setContent_type(contentType);
      commandBean.setCommand_id(2);
      sendCommand(commandBean);
   }

   /**
    * Reports through the switch-specific handlers, so the outcome is handled separately from a
    * plain connectDevice.
    */
   public final void switchConnectDevice(long deviceId) {
      connectDevice(new ResponseListener<RspDevice>() {
         @Override
         public void onFail(Throwable throwable) {
            DeviceOperateCallBack.onSwitchConnectDeviceFailure(throwable);
         }

         @Override
         public void onSuccess(RspDevice rsp) {
            DeviceOperateCallBack.onSwitchConnectDeviceResponse(rsp);
         }
      }, deviceId);
   }

   /**
    * Passes deviceId on to the success handler along with the response code, so the handler knows
    * which device was unbound.
    */
   public final void unbindDevice(long deviceId) {
      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("device_id", deviceId);
      ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
              .unbindDevice(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(code -> DeviceOperateCallBack.onUnbindDeviceResponse(code, deviceId),
                      e -> DeviceOperateCallBack.onUnbindDeviceFailure(e, null));
   }

   /**
    * Sends device_id and custom_name with user_id. The response or error goes to the rename
    * handlers.
    */
   public final void updateDeviceName(long deviceId, String customName) {
      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("device_id", deviceId);
      paramBuilder.add("custom_name", customName);
      ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
              .updateDeviceName(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(device -> DeviceOperateCallBack.onUpdateDeviceNameResponse(device),
                      e -> DeviceOperateCallBack.onUpdateDeviceNameFailure(e));
   }

   /**
    * Shared by connectDevice, localAutoConnect and switchConnectDevice. The listener's onSuccess
    * or onFail is always invoked on the main thread.
    */
   private final void connectDevice(ResponseListener<? super RspDevice> listener, final long deviceId) {
      ParamsBuilder paramBuilder = getParamBuilder();
      paramBuilder.add("device_id", deviceId);
      ProjectionNetworkService.Companion.get().create(ProjectionRequest.class)
              .connectDevice(paramBuilder.getRequestBody()).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(rsp -> listener.onSuccess(rsp), e -> listener.onFail(e));
   }

   /**
    * Registers this instance as the pull-command target, user-info source, auto-connect listener
    * and bound-device listener. A direct call to new Projection() runs these registrations again,
    * outside getInstance.
    */
   public Projection() {
      PullCommandTimer.getInstance().setPullCommand(this);
      ControllerManager controllerManager = ControllerManager.getInstance();
      // ControllerManager receives the application context, not an activity.
      controllerManager.setContext(TvApplication.Companion.getApplication());
      ControllerManager.getInstance().setUserInfo(this);
      DeviceManager.getInstance().setLocalAutoConnectListener(this);
      DeviceManager.getInstance().setBoundDeviceListener(this);
   }

   static {
      DEVICE_SCORE_QUERY_SUCCESS = "device_score_query_success";
      TAG = "Projection";
      Companion = new Companion();
      TAG = "Projection";
      DEVICE_SCORE_QUERY_SUCCESS = "device_score_query_success";
      // The initializer only runs on the first getInstance, so no Projection is built when the
      // class loads.
      instanceDelegate = LazyKt.lazy(() -> new Projection());
   }

   public static final class Companion {
      /**
       * Reads the static field each time, so the caller gets whatever value it currently holds.
       */
      public final String getDEVICE_SCORE_QUERY_SUCCESS() {
         return Projection.DEVICE_SCORE_QUERY_SUCCESS;
      }

      public final Projection getInstance() {
         Lazy lazyValue = Projection.instanceDelegate;
         return (Projection) lazyValue.getValue();
      }

      public Companion() {
      }
   }
}
