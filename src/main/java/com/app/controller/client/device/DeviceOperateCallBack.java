/*
 * Turns server responses and request failures for device bind, connect, disconnect, unbind,
 * rename, switch and command operations into DeviceManager state changes, EventBus posts and
 * toasts. Most operations have a response handler that treats err_code 0 as success and otherwise
 * hands the server message to the matching failure handler, which also accepts a Throwable from
 * the request itself. Error codes 40006 and 40007 from connect, send-command and pull-last-command
 * responses all end in onNoDeviceConnected, which resets DeviceManager and posts
 * "remote_control_quit". handleThrowable chooses the toast for most failure paths.
 */
package com.app.controller.client.device;

import android.content.Context;
import android.text.TextUtils;

import com.app.controller.R;
import com.app.controller.client.response.RspBoundDevice;
import com.app.controller.client.response.RspCommand;
import com.app.controller.client.response.RspDevice;
import com.app.controller.client.response.RspErrCode;
import com.app.controller.client.response.RspPullCommand;
import com.app.controller.client.service.ControllerManager;
import com.app.controller.client.util.ToastUtils;
import com.app.event.EventMessage;
import com.app.utils.Log;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceOperateCallBack {
  public static final String TAG = "DeviceOperateCallBack";

  /**
   * Event keys wrapped in EventMessage; each success/failure pair is posted only by the handlers
   * of the same operation, so subscribers can tell outcomes apart by key.
   */
  public static final String BIND_DEVICE_SUCCESS = "bind_device_success";
  public static final String BIND_DEVICE_FAILURE = "bind_device_failure";

  public static final String DEVICE_HAS_BOUND = "device_has_bound";

  public static final String CONNECT_DEVICE_SUCCESS = "connect_device_success";
  public static final String CONNECT_DEVICE_FAILURE = "connect_device_failure";

  public static final String DISCONNECT_DEVICE_SUCCESS = "disconnect_device_success";
  public static final String DISCONNECT_DEVICE_FAILURE = "disconnect_device_failure";

  public static final String UNBIND_DEVICE_SUCCESS = "unbind_device_success";
  public static final String UNBIND_DEVICE_FAILURE = "unbind_device_failure";

  public static final String SWITCH_CONNECT_DEVICE_SUCCESS = "switch_connect_device_success";
  public static final String SWITCH_CONNECT_DEVICE_FAILURE = "switch_connect_device_failure";

  public static final String UPDATE_DEVICE_NAME_SUCCESS = "update_device_name_success";
  public static final String UPDATE_DEVICE_NAME_FAILURE = "update_device_name_failure";

  public static final String PULL_LAST_COMMAND = "pull_last_command";

  /**
   * A null list counts as empty, so callers can pass a response's data without a separate null
   * check.
   */
  public static boolean isListEmpty(List list) {
    return list == null || list.isEmpty();
  }

  /**
   * A ConnectException gives a network-bad toast when ControllerManager reports no network, else a
   * server-down toast; any other Throwable, including null, falls through to showErrMsg with the
   * server text and the default resource.
   */
  public static void handleThrowable(Throwable throwable, String errMsg, int defaultVal) {
    if (throwable != null && throwable instanceof ConnectException) {
      if (!ControllerManager.getInstance().isNetworkAvailable()) {
        ToastUtils.show(R.string.network_bad);
      } else {
        ToastUtils.show(R.string.remote_control_server_die);
      }
    } else {
      ToastUtils.showErrMsg(errMsg, defaultVal);
    }
  }

  /**
   * Calls onConnectedToBound(false), where a successful disconnect passes true; an empty errMsg
   * falls back to the squeezed-out string resource.
   */
  public static void onNoDeviceConnected(String errMsg) {
    DeviceManager.getInstance().onConnectedToBound(false);
    EventBus.getDefault().post(new EventMessage<>("remote_control_quit"));
    if (TextUtils.isEmpty(errMsg)) {
      ToastUtils.show(R.string.connect_squeezed_out);
    } else {
      ToastUtils.show(errMsg);
    }
  }

  /**
   * An empty errMsg is replaced by a fixed text before delegating, so this path never reaches
   * onNoDeviceConnected's resource fallback.
   */
  public static void onDeviceNotGet(String errMsg) {
    if (TextUtils.isEmpty(errMsg)) {
      onNoDeviceConnected("TV端出现故障或者TV端应用已经退出，请重启TV端应用");
    } else {
      onNoDeviceConnected(errMsg);
    }
  }

  public static void onBoundDevicesFailure() {
    DeviceManager.getInstance().onPullBoundDeviceFailure();
  }

  /**
   * An empty device list is handled exactly like a failed request, so onPullBoundDeviceSuccess
   * only ever gets a non-empty list.
   */
  public static void onBoundDeviceResponse(RspBoundDevice rsp) {
    if (rsp == null || isListEmpty(rsp.getData())) {
      DeviceManager.getInstance().onPullBoundDeviceFailure();
    } else {
      DeviceManager.getInstance().onPullBoundDeviceSuccess(rsp.getData());
    }
  }

  /**
   * Rechecks device state before posting the failure event, then toasts.
   */
  public static void onConnectDeviceFailure(Throwable throwable, String errMsg) {
    Log.i(TAG, "connectDevice throwable! BOUNDED.");
    DeviceManager.getInstance().checkDeviceState();
    EventBus.getDefault().post(new EventMessage<>(CONNECT_DEVICE_FAILURE));
    handleThrowable(throwable, errMsg, R.string.connect_device_error);
  }

  /**
   * A null response goes through onConnectDeviceFailure(null, null), which toasts via showErrMsg
   * with the connect error resource.
   */
  public static void onConnectDeviceResponse(RspDevice rsp) {
    if (rsp != null) {
      if (rsp.getErr_code() == 0) {
        DeviceManager.getInstance().onConnectDeviceSuccess(rsp.getData());
        EventBus.getDefault().post(new EventMessage<>(CONNECT_DEVICE_SUCCESS));
      } else {
        // Whatever the non-zero code, CONNECT_DEVICE_FAILURE is posted after the switch; e.g.
        // 40007 with empty text toasts the fixed fallback and then posts the failure.
        switch (rsp.getErr_code()) {
          case 40006:
            onNoDeviceConnected(rsp.getErr_msg());
            break;
          case 40007:
            onDeviceNotGet(rsp.getErr_msg());
            break;
          default:
            DeviceManager.getInstance().checkDeviceState();
            ToastUtils.showErrMsg(rsp.getErr_msg(), R.string.connect_device_error);
            break;
        }

        EventBus.getDefault().post(new EventMessage<>(CONNECT_DEVICE_FAILURE));
      }
    } else {
      onConnectDeviceFailure(null, null);
    }
  }

  /**
   * On failure the server text comes from getErr_message, the RspErrCode getter, not getErr_msg as
   * on RspDevice.
   */
  public static void onDisconnectDeviceResponse(RspErrCode rsp) {
    if (rsp != null && rsp.getErr_code() == 0) {
      DeviceManager.getInstance().onConnectedToBound(true);
      EventBus.getDefault().post(new EventMessage<>(DISCONNECT_DEVICE_SUCCESS));
    } else {
      onDisconnectDeviceFailure(null, rsp == null ? null : rsp.getErr_message());
    }
  }

  /**
   * Toasts before posting, the reverse of the connect-failure order.
   */
  public static void onDisconnectDeviceFailure(Throwable throwable, String errMsg) {
    handleThrowable(throwable, errMsg, R.string.disconnect_error);
    EventBus.getDefault().post(new EventMessage<>(DISCONNECT_DEVICE_FAILURE));
  }

  /**
   * The device is removed by the caller-supplied id and only when err_code is 0.
   */
  public static void onUnbindDeviceResponse(RspErrCode rsp, long deviceID) {
    if (rsp != null && rsp.getErr_code() == 0) {
      DeviceManager.getInstance().removeDevice(deviceID);
      EventBus.getDefault().post(new EventMessage<>(UNBIND_DEVICE_SUCCESS));
    } else {
      onUnbindDeviceFailure(null, rsp == null ? null : rsp.getErr_message());
    }
  }

  public static void onUnbindDeviceFailure(Throwable throwable, String errMsg) {
    handleThrowable(throwable, errMsg, R.string.un_bind_error);
    EventBus.getDefault().post(new EventMessage<>(UNBIND_DEVICE_FAILURE));
  }

  /**
   * Same sequence as connect failure, but the toast comes before the event post.
   */
  public static void onBindDeviceFailure(Throwable throwable, String errMsg) {
    Log.i(TAG, "bindDevice throwable! UN_BOUND.");
    DeviceManager.getInstance().checkDeviceState();
    handleThrowable(throwable, errMsg, R.string.bind_device_error);
    EventBus.getDefault().post(new EventMessage<>(BIND_DEVICE_FAILURE));
  }

  /**
   * Without a Context the method returns at once, so neither success nor failure handling runs.
   */
  public static void onBindDeviceResponse(RspDevice rsp) {
    if (ControllerManager.getInstance().getContext() == null) {
      return;
    }

    Context context = ControllerManager.getInstance().getContext();
    if (rsp != null && rsp.getErr_code() == 0) {
      Log.i(TAG, "bindDevice success! BOUNDED.");
      DeviceManager.getInstance().checkDeviceState();
      // A false return means the device was already bound: DEVICE_HAS_BOUND is posted and no
      // analytics event is sent.
      if (DeviceManager.getInstance().onBindDeviceSuccess(rsp.getData())) {
        EventBus.getDefault().post(new EventMessage<>(BIND_DEVICE_SUCCESS, rsp.getData()));
        // report the add-projection-device analytics event
        MobclickAgent.onEvent(context, "cool_tv_mobile_add_projection_device");
      } else { // device has bound
        EventBus.getDefault().post(new EventMessage<>(DEVICE_HAS_BOUND, rsp.getData()));
      }
    } else {
      // A null response passes a null message, so the bind error resource is shown.
      onBindDeviceFailure(null, rsp == null ? null : rsp.getErr_msg());
    }
  }

  /**
   * A null response is ignored, and code 0 needs no action; any other code shows the server text
   * only when it is non-empty.
   */
  public static void onSendCommandResponse(RspCommand rsp) {
    if (rsp != null) {
      Log.d(TAG, "send command result:" + rsp.getErr_code());
      switch (rsp.getErr_code()) {
        case 0:
          break;
        case 40006:
          onNoDeviceConnected(rsp.getErr_msg());
          break;
        case 40007:
          onDeviceNotGet(rsp.getErr_msg());
          break;
        default:
          if (!TextUtils.isEmpty(rsp.getErr_msg())) {
            ToastUtils.show(rsp.getErr_msg());
          }
          break;
      }
    }
  }

  /**
   * Only ConnectException is acted on; other Throwables produce nothing. With the network up, the
   * command server is treated as down and the quit event posted.
   */
  public static void onSendCommandFailure(Throwable throwable) {
    if (throwable instanceof ConnectException) {
      if (!ControllerManager.getInstance().isNetworkAvailable()) {
        ToastUtils.show(R.string.network_bad);
      } else {
        DeviceManager.getInstance().onCommandServerDie();
        EventBus.getDefault().post(new EventMessage<>("remote_control_quit"));
        ToastUtils.show(R.string.remote_control_server_die);
      }
    }
  }

  /**
   * Only the first command is posted; for data [a, b] subscribers get a under PULL_LAST_COMMAND.
   */
  public static void onPullLastCommandResponse(RspPullCommand rsp) {
    if (rsp != null) {
      switch (rsp.getErr_code()) {
        case 0:
          if (!isListEmpty(rsp.getData())) {
            EventBus.getDefault().post(new EventMessage<>(PULL_LAST_COMMAND, rsp.getData().get(0)));
          }
          break;
        case 40006:
          onNoDeviceConnected(rsp.getErr_msg());
          break;
        case 40007:
          onDeviceNotGet(rsp.getErr_msg());
          break;
        default:
          if (!TextUtils.isEmpty(rsp.getErr_msg())) {
            ToastUtils.show(rsp.getErr_msg());
          }
          break;
      }
    }
  }

  /**
   * Posts the last command itself rather than an EventMessage; for data [a, b, c] c is posted.
   * Non-zero codes and empty lists are ignored.
   */
  public static void onPullCommandResponse(RspPullCommand rsp) {
    if (rsp != null) {
      if (rsp.getErr_code() == 0 && !isListEmpty(rsp.getData())) {
        Log.d(TAG, "pull command success");
        EventBus.getDefault().post(rsp.getData().get(rsp.getData().size() - 1));
      }
    }
  }

  /**
   * Success carries the returned device as payload; failure posts no payload and shows no toast.
   */
  public static void onUpdateDeviceNameResponse(RspDevice rsp) {
    if (rsp != null && rsp.getErr_code() == 0) {
      EventBus.getDefault().post(new EventMessage<>(UPDATE_DEVICE_NAME_SUCCESS, rsp.getData()));
    } else {
      EventBus.getDefault().post(new EventMessage<>(UPDATE_DEVICE_NAME_FAILURE));
    }
  }

  /**
   * Success also requires non-null data; otherwise only the failure event is posted.
   */
  public static void onSwitchConnectDeviceResponse(RspDevice rsp) {
    if (rsp != null && rsp.getErr_code() == 0 && rsp.getData() != null) {
      DeviceManager.getInstance().onSwitchConnectDeviceSuccess(rsp.getData());
      EventBus.getDefault().post(new EventMessage<>(SWITCH_CONNECT_DEVICE_SUCCESS));
    } else {
      EventBus.getDefault().post(new EventMessage<>(SWITCH_CONNECT_DEVICE_FAILURE));
    }
  }

  /**
   * The Throwable must be non-null because its message is logged.
   */
  public static void onSwitchConnectDeviceFailure(Throwable throwable) {
    Log.d(TAG, "switch connect device error:" + throwable.getMessage());
    EventBus.getDefault().post(new EventMessage<>(SWITCH_CONNECT_DEVICE_FAILURE));
  }

  public static void onUpdateDeviceNameFailure(Throwable throwable) {
    Log.d(TAG, "update device name failure:" + throwable.getMessage());
    EventBus.getDefault().post(new EventMessage<>(UPDATE_DEVICE_NAME_FAILURE));
  }

  /**
   * Only success has an effect; every other response is ignored.
   */
  public static void onLocalAutoConnectResponse(RspDevice rsp) {
    if (rsp != null && rsp.getErr_code() == 0 && rsp.getData() != null) {
      DeviceManager.getInstance().onAutoConnectSuccess(rsp.getData());
    }
  }
}
